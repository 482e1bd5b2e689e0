/*
 * Binds a CardView holding two images. bind exposes the root card itself as cvFolder and looks up
 * both images by ID inside it. It throws, naming the missing ID, if either image is absent.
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

public final class ItemChatBotImage2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvFolder;

  @NonNull
  public final ImageView firstIv;

  @NonNull
  public final ImageView secondIv;

  private ItemChatBotImage2Binding(@NonNull CardView rootView, @NonNull CardView cvFolder,
      @NonNull ImageView firstIv, @NonNull ImageView secondIv) {
    this.rootView = rootView;
    this.cvFolder = cvFolder;
    this.firstIv = firstIv;
    this.secondIv = secondIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotImage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_bot_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotImage2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cvFolder is the root, not a found child. This cast runs before any lookup, so a root that
      // is not a CardView fails with ClassCastException before any missing-ID check.
      CardView cvFolder = (CardView) rootView;

      // The images are checked in order, first_iv then second_iv; the first one absent decides the
      // exception message.
      id = R.id.first_iv;
      ImageView firstIv = rootView.findViewById(id);
      if (firstIv == null) {
        break missingId;
      }

      id = R.id.second_iv;
      ImageView secondIv = rootView.findViewById(id);
      if (secondIv == null) {
        break missingId;
      }

      // Both rootView and cvFolder receive the same CardView.
      return new ItemChatBotImage2Binding((CardView) rootView, cvFolder, firstIv, secondIv);
    }
    // id keeps the value of the lookup that failed, for example R.id.second_iv when only the
    // second image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
