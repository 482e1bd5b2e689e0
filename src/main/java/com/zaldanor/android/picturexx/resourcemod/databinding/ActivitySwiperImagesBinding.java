/*
 * Abstract binding of the full-screen image viewer layout that exposes its description text view
 * and its image pager as fields. The inflate and bind factories all go through ViewDataBinding,
 * which looks up the concrete binding for R.layout.activity_swiper_images. The overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.zaldanor.android.picturexx.resourcemod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldanor.android.picturexx.R;

/**
 * Binds R.layout.activity_swiper_images, the full-screen image viewer: the image pager and the description.
 * The build has no R class of its own for this module, so the app's R is used.
 */
public abstract class ActivitySwiperImagesBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the views that the subclass mapped out of the layout.
     */
    public final TextView tvDesc;
    public final ViewPager2 vpImages;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the subclass
     * passes 0.
     */
    protected ActivitySwiperImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
                                          , TextView tvDesc, ViewPager2 vpImages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
        this.vpImages = vpImages;
    }

    public static ActivitySwiperImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySwiperImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ActivitySwiperImagesBinding>inflateInternal(inflater, R.layout.activity_swiper_images, root, attachToRoot, component);
    }

    public static ActivitySwiperImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySwiperImagesBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is neither attached nor given layout parameters
        // from one.
        return ViewDataBinding.<ActivitySwiperImagesBinding>inflateInternal(inflater, R.layout.activity_swiper_images, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ActivitySwiperImagesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySwiperImagesBinding bind(View view, @Nullable Object component) {
        // view must be the root of activity_swiper_images.
        return (ActivitySwiperImagesBinding) bind(component, view, R.layout.activity_swiper_images);
    }
}
