/*
 * Gives typed access to the fragment_billing_a layout. The inflate overloads and bind each return
 * a binding whose tvSvcPvc field holds the layout's text view with id tv_svc_pvc. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, and those
 * do the inflating or binding through ViewDataBinding.
 */
package com.zaldanor.android.picturexx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.payment.R;

/**
 * Binds R.layout.fragment_billing_a: billing page A, the terms text under the plan.
 */
public abstract class FragmentBillingABinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the view mapped for tv_svc_pvc, and final, so it stays the
     * same view for the life of the binding.
     */
    public final TextView tvSvcPvc;

    protected FragmentBillingABinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvSvcPvc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSvcPvc = tvSvcPvc;
    }

    /**
     * With attachToRoot false the parent only supplies layout params; with true the inflated
     * layout is also added to it.
     */
    public static FragmentBillingABinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBillingABinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBillingABinding>inflateInternal(inflater, R.layout.fragment_billing_a, root, attachToRoot, component);
    }

    public static FragmentBillingABinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBillingABinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_* params on the layout's root are not applied until some
        // parent adds the view.
        return ViewDataBinding.<FragmentBillingABinding>inflateInternal(inflater, R.layout.fragment_billing_a, null, false, component);
    }

    /**
     * Uses the default component, as the inflate overloads without one do.
     */
    public static FragmentBillingABinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBillingABinding bind(View view, @Nullable Object component) {
        // view must be the root of fragment_billing_a.
        return (FragmentBillingABinding) bind(component, view, R.layout.fragment_billing_a);
    }
}
