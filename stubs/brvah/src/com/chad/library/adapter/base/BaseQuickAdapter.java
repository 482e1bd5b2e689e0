// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): only what this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a data list with one row layout. Rows run: one header row (all header
 * views in a LinearLayout), the data rows, one footer row, then the load-more row. While the data is
 * empty and an empty view is set, that view is the only row. Listener positions are data indices.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, FOOTER_VIEW = 0x333, EMPTY_VIEW = 0x555;
    private static final int STATUS_DEFAULT = 1, STATUS_LOADING = 2, STATUS_FAIL = 3, STATUS_END = 4;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private RecyclerView recyclerView;
    private LinearLayout headerLayout, footerLayout;
    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loading, nextLoadEnable, loadMoreEndGone;
    private int loadMoreStatus = STATUS_DEFAULT;
    private int animationType;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data row; item is the row's element of the data list. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The element at this data index, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Shows this list itself (not a copy; null means a new empty list) and reopens loading more. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (loadMoreListener != null) {
            nextLoadEnable = true;
            loading = false;
            loadMoreStatus = STATUS_DEFAULT;
        }
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    // ---- header, footer, empty view ----

    public int addHeaderView(View header) {
        return addHeaderView(header, -1, LinearLayout.VERTICAL);
    }

    /** Inserts header at index (-1 appends) into the header row, laid out in orientation. */
    public int addHeaderView(View header, int index, int orientation) {
        if (headerLayout == null) headerLayout = newFixedLayout(header.getContext(), orientation);
        return addToLayout(headerLayout, header, index);
    }

    public int setHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) return addHeaderView(header);
        headerLayout.removeViewAt(0);
        headerLayout.addView(header, 0);
        return 0;
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) return;
        headerLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /** Inserts footer at index (-1 appends) into the footer row, laid out in orientation. */
    public int addFooterView(View footer, int index, int orientation) {
        if (footerLayout == null) footerLayout = newFixedLayout(footer.getContext(), orientation);
        return addToLayout(footerLayout, footer, index);
    }

    /** The view shown as the only row while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            // The row's size comes from the first empty view.
            emptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** The row that holds the empty view, or null before setEmptyView. */
    public View getEmptyView() {
        return emptyLayout;
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean showsEmptyView() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private LinearLayout newFixedLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        boolean vertical = orientation == LinearLayout.VERTICAL;
        layout.setLayoutParams(new RecyclerView.LayoutParams(vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private int addToLayout(LinearLayout layout, View view, int index) {
        int count = layout.getChildCount();
        if (index < 0 || index > count) index = count;
        layout.addView(view, index);
        if (count == 0) notifyDataSetChanged();
        return index;
    }

    // ---- load more ----

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** Turns on the load-more row: binding it asks listener for the next page, posted on recyclerView. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        nextLoadEnable = true;
        loading = false;
        loadMoreStatus = STATUS_DEFAULT;
        if (this.recyclerView == null) this.recyclerView = recyclerView;
    }

    /** The page arrived; the next request comes when the load-more row is bound again. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) return;
        loading = false;
        nextLoadEnable = true;
        loadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** The page failed; the row offers a retry on tap. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) return;
        loading = false;
        loadMoreStatus = STATUS_FAIL;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** Everything is loaded: the row goes away when gone, else it says so. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) return;
        loading = false;
        nextLoadEnable = false;
        loadMoreEndGone = gone;
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            loadMoreStatus = STATUS_END;
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    private int getLoadMoreViewCount() {
        if (loadMoreListener == null || mData.isEmpty()) return 0;
        return !nextLoadEnable && loadMoreEndGone ? 0 : 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1 || loadMoreStatus != STATUS_DEFAULT) return;
        loadMoreStatus = STATUS_LOADING;
        if (!loading) {
            loading = true;
            RequestLoadMoreListener listener = loadMoreListener;
            if (recyclerView != null) recyclerView.post(listener::onLoadMoreRequested);
            else listener.onLoadMoreRequested();
        }
    }

    private View createLoadMoreView(Context context) {
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void bindLoadMoreView(K holder) {
        TextView view = (TextView) holder.itemView;
        view.setText(loadMoreStatus == STATUS_LOADING ? "Loading…" : loadMoreStatus == STATUS_FAIL ? "Load failed, tap to retry"
                : loadMoreStatus == STATUS_END ? "No more data" : "");
        view.setOnClickListener(loadMoreStatus != STATUS_FAIL ? null : v -> {
            loadMoreStatus = STATUS_DEFAULT;
            notifyItemChanged(getLoadMoreViewPosition());
        });
    }

    // ---- listeners and animation ----

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    /** Set before the rows are created: only rows created afterwards report clicks. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Set before the rows are created: only rows created afterwards report long clicks. */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** Receives clicks on the child views that convert registered with helper.addOnClickListener. */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** Animates each data row the first time it appears: 1 fade in, 2 scale in, 3 slide in from the bottom, 4 from the left, 5 from the right. */
    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    // ---- RecyclerView.Adapter ----

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @LayoutRes
    protected int getItemLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) return 1;
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) return EMPTY_VIEW;
        int index = position - getHeaderLayoutCount();
        if (index < 0) return HEADER_VIEW;
        if (index < mData.size()) return getDefItemViewType(index);
        return index - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) view = detach(headerLayout);
        else if (viewType == FOOTER_VIEW) view = detach(footerLayout);
        else if (viewType == EMPTY_VIEW) view = detach(emptyLayout);
        else if (viewType == LOADING_VIEW) view = createLoadMoreView(mContext);
        else view = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        @SuppressWarnings("unchecked")
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (!isFixedViewType(viewType)) {
            if (onItemClickListener != null) view.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
            });
            if (onItemLongClickListener != null) view.setOnLongClickListener(v -> onItemLongClickListener != null
                    && onItemLongClickListener.onItemLongClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) bindLoadMoreView(holder);
        else if (!isFixedViewType(viewType)) convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        View view = holder.itemView;
        if (isFixedViewType(holder.getItemViewType())) {
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
            }
        } else if (animationType != 0 && holder.getLayoutPosition() > lastAnimatedPosition) {
            lastAnimatedPosition = holder.getLayoutPosition();
            switch (animationType) {
                case 1: view.setAlpha(0f); view.animate().alpha(1f); break;
                case 2: view.setScaleX(.5f); view.setScaleY(.5f); view.animate().scaleX(1f).scaleY(1f); break;
                case 3: view.setTranslationY(view.getMeasuredHeight()); view.animate().translationY(0f); break;
                case 4: view.setTranslationX(-view.getRootView().getWidth()); view.animate().translationX(0f); break;
                case 5: view.setTranslationX(view.getRootView().getWidth()); view.animate().translationX(0f); break;
                default: return;
            }
            view.animate().setDuration(300).setInterpolator(new LinearInterpolator()).start();
        }
    }

    private static boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW || viewType == LOADING_VIEW;
    }

    /** Header, footer and empty rows reuse one view each, so a new holder takes it from the old one. */
    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
        return view;
    }
}
