/*
 * Binds a CardView that combines an image, a title, message text, a divider and an action
 * container. inflate creates and optionally attaches the card, then bind looks up the five
 * children by ID. bind returns a binding only when all five exist, and otherwise throws naming the
 * first one absent.
 */
package com.zaldanor.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.chatbot.R;

public final class ItemChatBotImageTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout actionContainer;

  /**
   * Typed as a plain View, so the layout may use any widget for the divider without changing this
   * class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageTextIv;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView titleTv;

  private ItemChatBotImageTextBinding(@NonNull CardView rootView,
      @NonNull LinearLayout actionContainer, @NonNull View divider, @NonNull ImageView imageTextIv,
      @NonNull TextView msg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.divider = divider;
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
  public static ItemChatBotImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below so bind receives the CardView
    // itself.
    View root = inflater.inflate(R.layout.item_chat_bot_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is action_container, divider, image_text_iv, msg, title_tv; a break at any
      // step skips the later checks.
      id = R.id.action_container;
      LinearLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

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

      // title_tv is found only within this card's tree, so the same ID in other layouts does not
      // clash.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root that is not a CardView
      // then throws ClassCastException.
      return new ItemChatBotImageTextBinding((CardView) rootView, actionContainer, divider,
          imageTextIv, msg, titleTv);
    }
    // id holds the ID of the lookup that returned null, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
