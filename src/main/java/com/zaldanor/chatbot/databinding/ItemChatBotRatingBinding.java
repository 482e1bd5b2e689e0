/*
 * Binds the item_chat_bot_rating layout to typed fields: a CardView root holding a RatingBar and a
 * submit TextView. Both inflate overloads inflate the view detached, add it to the parent only if
 * asked, and then delegate to bind. bind looks up each child by ID and fails at once if one is
 * absent.
 */
package com.zaldanor.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.chatbot.R;

public final class ItemChatBotRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Refers to the same CardView as rootView, because bind assigns the root to this field instead
   * of searching for it.
   */
  @NonNull
  public final CardView ratingCd;

  @NonNull
  public final TextView submitTv;

  private ItemChatBotRatingBinding(@NonNull CardView rootView, @NonNull RatingBar ratingBar,
      @NonNull CardView ratingCd, @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingCd = ratingCd;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_bot_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotRatingBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up. When a lookup returns null, the labelled block is
    // left and that exact ID's resource name goes into the exception message. For example, a
    // missing submit_tv gives the name of R.id.submit_tv.
    int id;
    missingId: {
      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      CardView ratingCd = (CardView) rootView;

      id = R.id.submit_tv;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      return new ItemChatBotRatingBinding((CardView) rootView, ratingBar, ratingCd, submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
