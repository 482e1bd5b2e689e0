/*
 * Binds a CardView holding three images. The root card is exposed as cvFolder, and bind finds
 * first_iv, second_iv and third_iv in that order. bind throws, naming the first one missing, or
 * returns a binding holding all four views.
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

public final class ItemChatBotImage3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvFolder;

  @NonNull
  public final ImageView firstIv;

  @NonNull
  public final ImageView secondIv;

  @NonNull
  public final ImageView thirdIv;

  private ItemChatBotImage3Binding(@NonNull CardView rootView, @NonNull CardView cvFolder,
      @NonNull ImageView firstIv, @NonNull ImageView secondIv, @NonNull ImageView thirdIv) {
    this.rootView = rootView;
    this.cvFolder = cvFolder;
    this.firstIv = firstIv;
    this.secondIv = secondIv;
    this.thirdIv = thirdIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotImage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotImage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always receives the card root; the optional attach follows.
    View root = inflater.inflate(R.layout.item_chat_bot_image3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotImage3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a root that is not a CardView throws ClassCastException
      // before any image is looked up.
      CardView cvFolder = (CardView) rootView;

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

      // third_iv is looked up only after the first two were found; if second_iv is missing,
      // third_iv is never checked.
      id = R.id.third_iv;
      ImageView thirdIv = rootView.findViewById(id);
      if (thirdIv == null) {
        break missingId;
      }

      // cvFolder and rootView are the same object here.
      return new ItemChatBotImage3Binding((CardView) rootView, cvFolder, firstIv, secondIv,
          thirdIv);
    }
    // Trace: first_iv found, second_iv null, so id holds R.id.second_iv and the message ends with
    // its "id/second_iv" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
