/*
 * Binds the item_chat_bot_multi_card_container layout: a ConstraintLayout root holding a
 * HorizontalScrollView card_sv and a LinearLayout card_container. inflate creates the tree, and
 * bind resolves both children, throwing NullPointerException with the resource name of the first
 * one it cannot find.
 */
package com.zaldanor.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.chatbot.R;

public final class ItemChatBotMultiCardContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The LinearLayout found under R.id.card_container. bind looks it up before card_sv.
   */
  @NonNull
  public final LinearLayout cardContainer;

  /**
   * The HorizontalScrollView resolved from R.id.card_sv, the second lookup in bind.
   */
  @NonNull
  public final HorizontalScrollView cardSv;

  private ItemChatBotMultiCardContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull HorizontalScrollView cardSv) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardSv = cardSv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotMultiCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotMultiCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_bot_multi_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotMultiCardContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_container;
      LinearLayout cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      // The order matters only for errors: if both ids are missing, the break above fires first
      // and the message names card_container.
      id = R.id.card_sv;
      HorizontalScrollView cardSv = rootView.findViewById(id);
      if (cardSv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here; any other type makes this cast throw
      // ClassCastException.
      return new ItemChatBotMultiCardContainerBinding((ConstraintLayout) rootView, cardContainer,
          cardSv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
