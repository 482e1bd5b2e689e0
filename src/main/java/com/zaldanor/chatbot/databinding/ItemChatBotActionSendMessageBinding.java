/*
 * Binds the message-entry card: a CardView root holding a text field and a send button. inflate
 * creates the view and optionally attaches it, then bind looks up both children by ID. bind
 * returns the binding only if both are found, and otherwise throws an exception naming the missing
 * ID.
 */
package com.zaldanor.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.chatbot.R;

public final class ItemChatBotActionSendMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageButton sendMsgBt;

  private ItemChatBotActionSendMessageBinding(@NonNull CardView rootView, @NonNull EditText et,
      @NonNull ImageButton sendMsgBt) {
    this.rootView = rootView;
    this.et = et;
    this.sendMsgBt = sendMsgBt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotActionSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotActionSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is done below so that bind always gets the
    // CardView root.
    View root = inflater.inflate(R.layout.item_chat_bot_action_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotActionSendMessageBinding bind(@NonNull View rootView) {
    int id;
    // et is checked before send_msg_bt, so when both are absent the exception names et.
    missingId: {
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.send_msg_bt;
      ImageButton sendMsgBt = rootView.findViewById(id);
      if (sendMsgBt == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a CardView
      // raises ClassCastException only in that case.
      return new ItemChatBotActionSendMessageBinding((CardView) rootView, et, sendMsgBt);
    }
    // id still holds the ID that failed when execution leaves the block, so the resource name
    // points at the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
