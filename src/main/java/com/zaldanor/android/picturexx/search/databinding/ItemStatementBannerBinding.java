package com.zaldanor.android.picturexx.search.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds R.layout.item_statement_banner: the safety statement shown above edible-mushroom results.
 */
public abstract class ItemStatementBannerBinding extends ViewDataBinding {

    protected ItemStatementBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
