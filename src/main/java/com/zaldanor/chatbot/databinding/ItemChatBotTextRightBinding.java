/*
 * Binds the item_chat_bot_text_right layout, in which the root view is the message TextView, so
 * msgTv and getRoot refer to one object. inflate builds it detached, attaches it to the parent
 * only if asked, and then calls bind.
 */
package com.zaldanor.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.chatbot.R;

public final class ItemChatBotTextRightBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView msgTv;

  private ItemChatBotTextRightBinding(@NonNull TextView rootView, @NonNull TextView msgTv) {
    this.rootView = rootView;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the inflated view rather
    // than the parent. The addView below then performs the attach.
    View root = inflater.inflate(R.layout.item_chat_bot_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotTextRightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView msgTv = (TextView) rootView;

    return new ItemChatBotTextRightBinding((TextView) rootView, msgTv);
  }
}
