/*
 * Typed handle on the fragment_profile view tree. The five public fields give callers direct
 * access to the navigation bar's own binding and to the avatar, nickname and e-mail views. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id,
 * and the short forms only fill in DataBindingUtil's default component. The concrete subclass
 * finds the views and hands them to the protected constructor.
 */
package com.zaldanor.android.picturexx.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.settings.R;
import com.zaldanor.base.databinding.LayoutNaviBarBinding;

/**
 * Binds R.layout.fragment_profile: the navigation bar (an included layout held as its binding), the avatar,
 * the nickname field and the e-mail row.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

    /**
     * Held as the included layout's binding, not as a View, so the bar's own views and bindings
     * are reached through it.
     */
    public final LayoutNaviBarBinding naviBar;
    public final ImageView ivAvatar;
    public final EditText etName;
    public final LinearLayout clEmailContainer;
    public final EditText etEmail;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * views arrive already found.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
                                     , LayoutNaviBarBinding naviBar, ImageView ivAvatar, EditText etName
                                     , LinearLayout clEmailContainer, EditText etEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.naviBar = naviBar;
        this.ivAvatar = ivAvatar;
        this.etName = etName;
        this.clEmailContainer = clEmailContainer;
        this.etEmail = etEmail;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        // root supplies the layout parameters, and attachToRoot decides whether the new tree is
        // also added to it.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so layout parameters that would come from a
        // parent are not applied.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    public static FragmentProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bind(View view, @Nullable Object component) {
        // view must be the root of fragment_profile.
        return (FragmentProfileBinding) bind(component, view, R.layout.fragment_profile);
    }
}
