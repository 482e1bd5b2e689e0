/*
 * Binds the item_chat_bot_richtext_button layout to typed fields: a LinearLayout root with an
 * action TextView and a divider View. inflate creates the view detached, adds it to the parent
 * only on request, and hands it to bind, which resolves both children by ID.
 */
package com.zaldanor.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.chatbot.R;

public final class ItemChatBotRichtextButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBt;

  @NonNull
  public final View divider;

  private ItemChatBotRichtextButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBt, @NonNull View divider) {
    this.rootView = rootView;
    this.actionBt = actionBt;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotRichtextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotRichtextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_bot_richtext_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotRichtextButtonBinding bind(@NonNull View rootView) {
    // Lookups run in order, action_bt and then divider. id holds the ID last tried, so a null
    // result breaks out of the block and the error names that ID.
    int id;
    missingId: {
      id = R.id.action_bt;
      TextView actionBt = rootView.findViewById(id);
      if (actionBt == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemChatBotRichtextButtonBinding((LinearLayout) rootView, actionBt, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
