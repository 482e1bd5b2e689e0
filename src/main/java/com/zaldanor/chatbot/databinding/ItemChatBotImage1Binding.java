/*
 * Binds a CardView holding one image. inflate creates the card and bind finds the single ImageView
 * by ID, throwing with the resource name if it is absent.
 */
package com.zaldanor.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.chatbot.R;

public final class ItemChatBotImage1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView firstIv;

  private ItemChatBotImage1Binding(@NonNull CardView rootView, @NonNull ImageView firstIv) {
    this.rootView = rootView;
    this.firstIv = firstIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotImage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the card itself; with attachToParent true the card is
    // added to parent afterwards.
    View root = inflater.inflate(R.layout.item_chat_bot_image1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotImage1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // first_iv is looked up only inside this card's tree, so other layouts using the same ID do
      // not interfere.
      id = R.id.first_iv;
      ImageView firstIv = rootView.findViewById(id);
      if (firstIv == null) {
        break missingId;
      }

      // Reached only when first_iv exists; the root must be a CardView or the cast throws
      // ClassCastException.
      return new ItemChatBotImage1Binding((CardView) rootView, firstIv);
    }
    // For example, a missing first_iv gives "Missing required view with ID: " followed by the
    // package-qualified "id/first_iv" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
