/*
 * Binds one item_chat_bot_multi_card_item card: a CardView root with the image_text_iv ImageView
 * and the msg and title_tv TextViews. bind looks up the three children in that order and stops at
 * the first missing one, whose resource name goes into a NullPointerException.
 */
package com.zaldanor.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.chatbot.R;

public final class ItemChatBotMultiCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The ImageView from R.id.image_text_iv, the first view bind checks.
   */
  @NonNull
  public final ImageView imageTextIv;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private ItemChatBotMultiCardItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageTextIv, @NonNull TextView msg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.imageTextIv = imageTextIv;
    this.msg = msg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotMultiCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotMultiCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the CardView itself. addView attaches it when
    // requested.
    View root = inflater.inflate(R.layout.item_chat_bot_multi_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotMultiCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_text_iv;
      ImageView imageTextIv = rootView.findViewById(id);
      if (imageTextIv == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // This is the last lookup. Reaching it means image_text_iv and msg were both found, so a
      // failure here reports title_tv alone.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a CardView root; a different root type throws ClassCastException.
      return new ItemChatBotMultiCardItemBinding((CardView) rootView, imageTextIv, msg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
