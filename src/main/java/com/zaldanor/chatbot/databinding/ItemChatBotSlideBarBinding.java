/*
 * Binds the item_chat_bot_slide_bar layout to typed fields: a FrameLayout root holding a
 * LinearLayout container. inflate produces the view detached, adds it to the parent only if asked,
 * and calls bind. bind finds the container by ID and throws if it is missing.
 */
package com.zaldanor.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.chatbot.R;

public final class ItemChatBotSlideBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Refers to the same FrameLayout as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout slideBar;

  private ItemChatBotSlideBarBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout slideBar) {
    this.rootView = rootView;
    this.container = container;
    this.slideBar = slideBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotSlideBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotSlideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater apply the parent's layout params to
    // the root without adding it.
    View root = inflater.inflate(R.layout.item_chat_bot_slide_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotSlideBarBinding bind(@NonNull View rootView) {
    int id;
    // Only container is looked up, so it is the only ID that can appear in the missing-view
    // message. The root itself is never searched for.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      FrameLayout slideBar = (FrameLayout) rootView;

      return new ItemChatBotSlideBarBinding((FrameLayout) rootView, container, slideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
