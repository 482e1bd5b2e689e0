/*
 * Gives typed access to every required view of the chat screen layout so callers never look views
 * up by ID themselves. inflate builds the tree from R.layout.activity_chat_boot_layout, attaches
 * it to a parent if asked, and passes the layout's root to bind. bind finds each child by ID and
 * wraps each included sub-layout in its own binding class. It then returns a fully populated
 * instance or throws, naming the first ID it could not find. All fields are final and set once in
 * the private constructor, so an instance always mirrors the tree it was bound to.
 */
package com.zaldanor.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.chatbot.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityChatBootLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as container, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout actionBtContainer;

  /**
   * Not a child lookup: bind assigns the root ConstraintLayout itself here.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested binding rather than a view; the button is reached through exitBt.getRoot() or
   * exitBt.actionBt.
   */
  @NonNull
  public final ItemChatBootActionButtonBinding exitBt;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconOk;

  @NonNull
  public final ItemChatBotRatingBinding ratingContainer;

  @NonNull
  public final RecyclerView rv;

  /**
   * Nested binding whose et and sendMsgBt fields give the message text field and its send button.
   */
  @NonNull
  public final ItemChatBotActionSendMessageBinding sendBt;

  @NonNull
  public final ItemChatBotSlideBarBinding slideBar;

  @NonNull
  public final FrameLayout slideBarContainer;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  private ActivityChatBootLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout actionBtContainer, @NonNull ConstraintLayout container,
      @NonNull ItemChatBootActionButtonBinding exitBt, @NonNull ImageView iconClose,
      @NonNull ImageView iconOk, @NonNull ItemChatBotRatingBinding ratingContainer,
      @NonNull RecyclerView rv, @NonNull ItemChatBotActionSendMessageBinding sendBt,
      @NonNull ItemChatBotSlideBarBinding slideBar, @NonNull FrameLayout slideBarContainer,
      @NonNull LinearLayout titleLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionBtContainer = actionBtContainer;
    this.container = container;
    this.exitBt = exitBt;
    this.iconClose = iconClose;
    this.iconOk = iconOk;
    this.ratingContainer = ratingContainer;
    this.rv = rv;
    this.sendBt = sendBt;
    this.slideBar = slideBar;
    this.slideBarContainer = slideBarContainer;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params have nothing to resolve against and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. With true,
    // LayoutInflater returns the parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_chat_boot_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBootLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after any break the error message names the
    // view that failed.
    int id;
    // Every failed lookup breaks out of this labeled block. The only normal exit is the return at
    // its end, so reaching the code after the block always means a required view was absent.
    missingId: {
      id = R.id.action_bt_container;
      FlexboxLayout actionBtContainer = rootView.findViewById(id);
      if (actionBtContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.exit_bt;
      View exitBt = rootView.findViewById(id);
      if (exitBt == null) {
        break missingId;
      }
      // The included layout is bound from its own root, so that binding's bind validates its
      // children and may throw on its own.
      ItemChatBootActionButtonBinding binding_exitBt = ItemChatBootActionButtonBinding.bind(exitBt);

      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.icon_ok;
      ImageView iconOk = rootView.findViewById(id);
      if (iconOk == null) {
        break missingId;
      }

      id = R.id.rating_container;
      View ratingContainer = rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }
      ItemChatBotRatingBinding binding_ratingContainer = ItemChatBotRatingBinding.bind(ratingContainer);

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.send_bt;
      View sendBt = rootView.findViewById(id);
      if (sendBt == null) {
        break missingId;
      }
      ItemChatBotActionSendMessageBinding binding_sendBt = ItemChatBotActionSendMessageBinding.bind(sendBt);

      id = R.id.slide_bar;
      View slideBar = rootView.findViewById(id);
      if (slideBar == null) {
        break missingId;
      }
      ItemChatBotSlideBarBinding binding_slideBar = ItemChatBotSlideBarBinding.bind(slideBar);

      id = R.id.slide_bar_container;
      FrameLayout slideBarContainer = rootView.findViewById(id);
      if (slideBarContainer == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityChatBootLayoutBinding((ConstraintLayout) rootView, actionBtContainer,
          container, binding_exitBt, iconClose, iconOk, binding_ratingContainer, rv,
          binding_sendBt, binding_slideBar, slideBarContainer, titleLl, titleTv);
    }
    // getResourceName gives the package:type/name form, so a missing title_tv yields a message
    // ending in ":id/title_tv" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
