/*
 * Declares the single id'd view of cms_custom_discord_forum_item, llJoinUs, and the static entry
 * points that produce a binding for that layout. The inflate overloads build a new tree, and the
 * bind overloads wrap one that already exists. Overloads without a component fetch
 * DataBindingUtil's default and delegate to the deprecated ones, which name
 * R.layout.cms_custom_discord_forum_item.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.cms_custom_discord_forum_item.
 * Each public field is a view with an id in that layout.
 */
public abstract class CmsCustomDiscordForumItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llJoinUs;

  /**
   * The subclass passes llJoinUs already cast from its mapped view array, along with a local field
   * count of 0.
   */
  protected CmsCustomDiscordForumItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llJoinUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llJoinUs = llJoinUs;
  }

  @NonNull
  public static CmsCustomDiscordForumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsCustomDiscordForumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout id selects which tree is inflated
    // and bound.
    return ViewDataBinding.<CmsCustomDiscordForumItemBinding>inflateInternal(inflater, R.layout.cms_custom_discord_forum_item, root, attachToRoot, component);
  }

  @NonNull
  public static CmsCustomDiscordForumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsCustomDiscordForumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached; the caller adds it to a
    // parent later.
    return ViewDataBinding.<CmsCustomDiscordForumItemBinding>inflateInternal(inflater, R.layout.cms_custom_discord_forum_item, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from cms_custom_discord_forum_item.
   */
  public static CmsCustomDiscordForumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsCustomDiscordForumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by the superclass to this type.
    return (CmsCustomDiscordForumItemBinding)bind(component, view, R.layout.cms_custom_discord_forum_item);
  }
}
