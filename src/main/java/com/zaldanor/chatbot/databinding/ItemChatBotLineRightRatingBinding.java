/*
 * Binds the item_chat_bot_line_right_rating layout, exposing its LinearLayout root, the head_icon
 * ImageView and the rating_bar RatingBar. Both inflate overloads end in bind, which looks up the
 * two views in turn and throws on the first one missing.
 */
package com.zaldanor.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.chatbot.R;

public final class ItemChatBotLineRightRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headIcon;

  /**
   * The RatingBar found under R.id.rating_bar. Like headIcon, it is set once and is never null.
   */
  @NonNull
  public final RatingBar ratingBar;

  private ItemChatBotLineRightRatingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headIcon, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.headIcon = headIcon;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotLineRightRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotLineRightRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below does any attaching.
    View root = inflater.inflate(R.layout.item_chat_bot_line_right_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotLineRightRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_icon;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      // Checked after head_icon. If both views are missing, id is still R.id.head_icon at the
      // first break, so only head_icon is named.
      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new ItemChatBotLineRightRatingBinding((LinearLayout) rootView, headIcon, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
