/*
 * Keeps a BaseMultiItemQuickAdapter in step with a RefreshableViewModel. The constructor wires
 * pull to refresh and observes the view model's list LiveData. refresh() itself only drives the
 * spinner, because new lists reach the adapter through that observer and show(). update() then
 * either replaces the data or applies a DiffUtil result shifted past the header rows. Subclasses
 * change what is shown through convertDataList and judgeItemTheSame.
 */
package com.zaldanor.android.picturexx.splash.controller;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldanor.android.picturexx.splash.vm.RefreshableViewModel;
import com.zaldanor.base.entity.BaseMultiEntity;
import com.zaldanor.network.model.Status;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Joins a RefreshableViewModel to a list: refresh() loads the view model's list, converts it into
 * the adapter's entities (convertDataList) and updates only the rows that changed
 * (judgeItemTheSame). Pull to refresh on the SwipeRefreshLayout does the same; on an error with
 * nothing to show, the error view takes the list's place.
 */
public class BaseRefreshableController {
    private final LifecycleOwner lifecycleOwner;
    private final RefreshableViewModel vm;
    private final BaseMultiItemQuickAdapter<BaseMultiEntity, ? extends BaseViewHolder> adapter;
    private final SwipeRefreshLayout srl;
    /**
     * Optional extra work run before each pull-to-refresh reload.
     */
    private Function0<Unit> onRefreshListener;
    /**
     * Unset by default, in which case a failure leaves the list as it is.
     */
    private View errorView;

    public BaseRefreshableController(LifecycleOwner lifecycleOwner, RefreshableViewModel vm,
                                     BaseMultiItemQuickAdapter<BaseMultiEntity, ? extends BaseViewHolder> adapter,
                                     SwipeRefreshLayout srl) {
        this.lifecycleOwner = lifecycleOwner;
        this.vm = vm;
        this.adapter = adapter;
        this.srl = srl;
        // Without a SwipeRefreshLayout there is no pull gesture, and refresh() shows no spinner.
        if (srl != null) {
            srl.setOnRefreshListener(() -> {
                if (onRefreshListener != null) {
                    onRefreshListener.invoke();
                }
                // Reloads with the controller's own owner, not one passed in by a caller.
                refresh(this.lifecycleOwner);
            });
        }
        // Every new list of the view model is shown: a refresh's, and one changed in place
        // (an item added by the view model).
        vm.getListObservable(vm.getItemClass()).observe(lifecycleOwner, this::show);
    }

    public void setOnRefreshListener(Function0<Unit> listener) {
        onRefreshListener = listener;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    public void refresh(LifecycleOwner owner) {
        if (srl != null) {
            srl.setRefreshing(true);
        }
        // The spinner stops when this LiveData emits; the rows are filled by the list observer,
        // not here.
        vm.refresh().observe(owner, resource -> {
            if (srl != null) {
                srl.setRefreshing(false);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void show(Object resource) {
        com.zaldanor.network.model.Resource<List<?>> result = (com.zaldanor.network.model.Resource<List<?>>) resource;
        if (result.getStatus() == Status.SUCCESS) {
            // A null list from convertDataList counts as empty, which clears the adapter.
            List<BaseMultiEntity> entities = (List<BaseMultiEntity>) convertDataList(result.getData());
            update(entities == null ? new ArrayList<>() : entities);
        } else if (adapter.getData().isEmpty() && errorView != null) {
            adapter.setEmptyView(errorView);
        }
    }

    private void update(List<BaseMultiEntity> entities) {
        // When either side is empty there is nothing to diff, so the data is simply replaced; for
        // example, a first load of 20 items goes straight in.
        if (adapter.getData().isEmpty() || entities.isEmpty()) {
            adapter.setNewData(new ArrayList<>(entities));
            return;
        }
        // A copy of the old rows, taken before the adapter's list is cleared below, because the
        // diff callbacks still read it.
        List<BaseMultiEntity> old = new ArrayList<>(adapter.getData());
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return entities.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // With the default judgeItemTheSame, rows match only when their entities are
                // equal, so matched rows never count as changed.
                return judgeItemTheSame(old.get(oldPosition), entities.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                // Content is compared with equals, so a subclass that matches rows by id gets a
                // change notice when any other field differs.
                return old.get(oldPosition).equals(entities.get(newPosition));
            }
        });
        List<BaseMultiEntity> fresh = new ArrayList<>(entities);
        // The adapter's list is swapped in place before the notices go out, so each notice sees
        // the new data.
        adapter.getData().clear();
        adapter.getData().addAll(fresh);
        // The diff counts data rows; the adapter's rows start after its header row.
        int offset = adapter.getHeaderLayoutCount();
        diff.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                // Example: old [A, B], new [A, C, B] and one header give an insert of 1 at
                // position 1, notified at position 2.
                adapter.notifyItemRangeInserted(position + offset, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                adapter.notifyItemRangeRemoved(position + offset, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                adapter.notifyItemMoved(fromPosition + offset, toPosition + offset);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                adapter.notifyItemRangeChanged(position + offset, count, payload);
            }
        });
    }

    /** Turns the view model's items into the adapter's entities. */
    protected List convertDataList(List dataList) {
        // By default the list goes through unchanged, so its items must already be
        // BaseMultiEntity.
        return dataList;
    }

    /** Whether two entities stand for the same row. */
    protected boolean judgeItemTheSame(Object oldItem, Object newItem) {
        // Null equals only null; otherwise the old item's equals decides.
        return oldItem == null ? newItem == null : oldItem.equals(newItem);
    }
}
