/*
 * Holds typed access to the privilege page's views, plus the static inflate and bind entry points.
 * Each entry point hands off to the data binding library, which builds
 * FragmentMembershipManagePrivilegePageBindingImpl through the settings module's mapper. The
 * overloads that take a component are deprecated; the others pass DataBindingUtil's default
 * component.
 */
package com.zaldanor.android.picturexx.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.settings.R;
import com.zaldanor.base.databinding.LayoutNaviBarBinding;

/**
 * Binds R.layout.fragment_membership_manage_privilege_page: the navigation bar (an included layout held as
 * its binding), the title over the membership's privileges and the keep-plan and end-plan buttons.
 */
public abstract class FragmentMembershipManagePrivilegePageBinding extends ViewDataBinding {

    /**
     * This is the included layout's binding, not a view; the navigation bar's own views are
     * reached through it.
     */
    public final LayoutNaviBarBinding naviBar;
    public final TextView tvEndPlanBtn;
    public final TextView tvKeepPlanBtn;
    public final TextView tvPrivilegeTitle;

    /**
     * The Impl passes these in the order of its slots 1 to 4.
     */
    protected FragmentMembershipManagePrivilegePageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LayoutNaviBarBinding naviBar, TextView tvEndPlanBtn, TextView tvKeepPlanBtn, TextView tvPrivilegeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.naviBar = naviBar;
        this.tvEndPlanBtn = tvEndPlanBtn;
        this.tvKeepPlanBtn = tvKeepPlanBtn;
        this.tvPrivilegeTitle = tvPrivilegeTitle;
    }

    /**
     * attachToRoot works as in LayoutInflater: when true, the inflated layout is added to root.
     */
    public static FragmentMembershipManagePrivilegePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMembershipManagePrivilegePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates the page layout and returns the binding created for its root.
        return ViewDataBinding.<FragmentMembershipManagePrivilegePageBinding>inflateInternal(inflater, R.layout.fragment_membership_manage_privilege_page, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root is not attached to anything.
     */
    public static FragmentMembershipManagePrivilegePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMembershipManagePrivilegePageBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout params declared on the root are not applied.
        return ViewDataBinding.<FragmentMembershipManagePrivilegePageBinding>inflateInternal(inflater, R.layout.fragment_membership_manage_privilege_page, null, false, component);
    }

    /**
     * Binds a view that has already been inflated from this layout.
     */
    public static FragmentMembershipManagePrivilegePageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper checks the root's tag; a view from another layout causes a throw or a null, not a
     * binding.
     */
    @Deprecated
    public static FragmentMembershipManagePrivilegePageBinding bind(View view, @Nullable Object component) {
        // view must be the root of fragment_membership_manage_privilege_page.
        return (FragmentMembershipManagePrivilegePageBinding) bind(component, view, R.layout.fragment_membership_manage_privilege_page);
    }
}
