package com.zaldanor.android.cms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldanor.android.cms.base.BaseItem;
import com.zaldanor.android.cms.base.CmsMultiEntity;
import com.zaldanor.android.cms.base.ExtraData;
import com.zaldanor.android.cms.listener.CmsLinkClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonConfiguration;

/**
 * The list of a CMS page. The page fills {@link #getLayoutDataList} with rows (each a
 * {@link CmsMultiEntity} whose item is a {@link BaseItem} card) and calls {@link #show}; each card
 * is drawn in its own layout. Links in the markdown of the cards go to the
 * {@link #getCmsLinkClickListener}.
 */
public class CmsRecyclerView extends RecyclerView {

    private List<CmsMultiEntity> layoutDataList = new ArrayList<>();
    private CmsLinkClickListener cmsLinkClickListener;
    private Markwon markdown;
    private final Adapter adapter = new Adapter();

    public CmsRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CmsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public List<CmsMultiEntity> getLayoutDataList() {
        return layoutDataList;
    }

    public void setLayoutDataList(List<CmsMultiEntity> layoutDataList) {
        this.layoutDataList = layoutDataList;
    }

    public CmsLinkClickListener getCmsLinkClickListener() {
        return cmsLinkClickListener;
    }

    public void setCmsLinkClickListener(CmsLinkClickListener cmsLinkClickListener) {
        this.cmsLinkClickListener = cmsLinkClickListener;
    }

    /**
     * The markdown renderer of this page's cards; its links go to the link click listener.
     */
    public Markwon getMarkdown() {
        if (markdown == null) {
            markdown = Markwon.builder(getContext()).usePlugin(new AbstractMarkwonPlugin() {
                @Override
                public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
                    builder.linkResolver((view, link) -> {
                        if (cmsLinkClickListener != null) {
                            cmsLinkClickListener.click(link);
                        }
                    });
                }
            }).build();
        }
        return markdown;
    }

    public void addItem(CmsMultiEntity entity) {
        layoutDataList.add(entity);
    }

    public void insert(int index, CmsMultiEntity entity) {
        layoutDataList.add(index, entity);
    }

    /**
     * Empties the list, also on screen.
     */
    public void reset() {
        layoutDataList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the rows as they are now.
     */
    public void show() {
        if (getAdapter() != adapter) {
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The first row of this type, or null.
     */
    public CmsMultiEntity getItemByType(int type) {
        for (CmsMultiEntity entity : layoutDataList) {
            if (entity.getItemType() == type) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Removes the rows of this type, also on screen.
     */
    public void removeItem(int type) {
        deleteItemBeforeShow(type);
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the rows of this type from a list not shown yet.
     */
    public void deleteItemBeforeShow(int type) {
        Iterator<CmsMultiEntity> iterator = layoutDataList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getItemType() == type) {
                iterator.remove();
            }
        }
    }

    private class Adapter extends RecyclerView.Adapter<BaseViewHolder> {

        private BaseItem itemAt(int position) {
            return (BaseItem) layoutDataList.get(position).getItem();
        }

        @Override
        public int getItemViewType(int position) {
            return itemAt(position).getLayoutId();
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            itemAt(position).render(getContext(), holder, new ExtraData());
        }

        @Override
        public int getItemCount() {
            return layoutDataList.size();
        }
    }
}
