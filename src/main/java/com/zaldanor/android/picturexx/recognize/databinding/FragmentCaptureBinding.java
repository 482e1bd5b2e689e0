/*
 * Exposes the views of the fragment_capture layout as final, non-null fields. These include a
 * CustomCameraPreviewView, zoom images with a VerticalSeekBar, close, flash and shot controls, and
 * an access container with its button. There are also three groups, side, top and bottom, each
 * made of a FrameLayout container, a placeholder image, a GlTextView hint and a
 * ShapeableImageView; only the side and top groups have a delete image. A caller gets an instance
 * from inflate, which inflates the layout, or from bind, which wraps a view already inflated from
 * it. The overloads without a component argument forward DataBindingUtil's default component, and
 * the component-taking overloads reach the ViewDataBinding base with the layout id.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;
import com.zaldanor.android.picturexx.recognize.camera.CustomCameraPreviewView;
import com.zaldanor.android.picturexx.recognize.widget.VerticalSeekBar;
import com.zaldanor.widget.GlTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentCaptureBinding extends ViewDataBinding {
  @NonNull
  public final View bgWhite;

  @NonNull
  public final Button btnAllowAccess;

  @NonNull
  public final CustomCameraPreviewView cv;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final FrameLayout flSideContainer;

  @NonNull
  public final FrameLayout flTopContainer;

  @NonNull
  public final ImageView ivCameraMultiBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivImage;

  /**
   * The three multi images are ShapeableImageView, so their shape can be changed through the
   * Material shape API. The matching placeholder and delete images are plain ImageView.
   */
  @NonNull
  public final ShapeableImageView ivMultiBottom;

  @NonNull
  public final ShapeableImageView ivMultiSide;

  @NonNull
  public final ImageView ivMultiSideDelete;

  @NonNull
  public final ShapeableImageView ivMultiTop;

  @NonNull
  public final ImageView ivMultiTopDelete;

  @NonNull
  public final ImageView ivPlaceholderBottom;

  @NonNull
  public final ImageView ivPlaceholderSide;

  @NonNull
  public final ImageView ivPlaceholderTop;

  /**
   * Declared as a Button, so ImageView methods are not available through this field.
   */
  @NonNull
  public final Button ivShot;

  @NonNull
  public final ImageView ivSnapTips;

  @NonNull
  public final ImageView ivZoomIn;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final LinearLayout llAccessContainer;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final VerticalSeekBar seekBar;

  @NonNull
  public final TextView tvCameraDone;

  @NonNull
  public final TextView tvCameraMultiSideTip;

  @NonNull
  public final TextView tvCameraMultiTips;

  @NonNull
  public final GlTextView tvPlaceholderHintBottom;

  @NonNull
  public final GlTextView tvPlaceholderHintSide;

  @NonNull
  public final GlTextView tvPlaceholderHintTop;

  @NonNull
  public final TextView tvSample;

  /**
   * Declared as a LinearLayout, so TextView methods are not available through this field.
   */
  @NonNull
  public final LinearLayout tvUnlock;

  @NonNull
  public final View vHeader;

  /**
   * Assigns the 34 view parameters to fields of the same name. Twelve parameters are ImageView and
   * several others share a type as well, so the subclass must pass them in exactly this order. A
   * swap would compile and silently bind the wrong view.
   */
  protected FragmentCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgWhite, Button btnAllowAccess, CustomCameraPreviewView cv,
      FrameLayout flBottomContainer, FrameLayout flSideContainer, FrameLayout flTopContainer,
      ImageView ivCameraMultiBox, ImageView ivClose, ImageView ivFlash, ImageView ivImage,
      ShapeableImageView ivMultiBottom, ShapeableImageView ivMultiSide,
      ImageView ivMultiSideDelete, ShapeableImageView ivMultiTop, ImageView ivMultiTopDelete,
      ImageView ivPlaceholderBottom, ImageView ivPlaceholderSide, ImageView ivPlaceholderTop,
      Button ivShot, ImageView ivSnapTips, ImageView ivZoomIn, ImageView ivZoomOut,
      LinearLayout llAccessContainer, LinearLayout llAlbum, VerticalSeekBar seekBar,
      TextView tvCameraDone, TextView tvCameraMultiSideTip, TextView tvCameraMultiTips,
      GlTextView tvPlaceholderHintBottom, GlTextView tvPlaceholderHintSide,
      GlTextView tvPlaceholderHintTop, TextView tvSample, LinearLayout tvUnlock, View vHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgWhite = bgWhite;
    this.btnAllowAccess = btnAllowAccess;
    this.cv = cv;
    this.flBottomContainer = flBottomContainer;
    this.flSideContainer = flSideContainer;
    this.flTopContainer = flTopContainer;
    this.ivCameraMultiBox = ivCameraMultiBox;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivImage = ivImage;
    this.ivMultiBottom = ivMultiBottom;
    this.ivMultiSide = ivMultiSide;
    this.ivMultiSideDelete = ivMultiSideDelete;
    this.ivMultiTop = ivMultiTop;
    this.ivMultiTopDelete = ivMultiTopDelete;
    this.ivPlaceholderBottom = ivPlaceholderBottom;
    this.ivPlaceholderSide = ivPlaceholderSide;
    this.ivPlaceholderTop = ivPlaceholderTop;
    this.ivShot = ivShot;
    this.ivSnapTips = ivSnapTips;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.llAccessContainer = llAccessContainer;
    this.llAlbum = llAlbum;
    this.seekBar = seekBar;
    this.tvCameraDone = tvCameraDone;
    this.tvCameraMultiSideTip = tvCameraMultiSideTip;
    this.tvCameraMultiTips = tvCameraMultiTips;
    this.tvPlaceholderHintBottom = tvPlaceholderHintBottom;
    this.tvPlaceholderHintSide = tvPlaceholderHintSide;
    this.tvPlaceholderHintTop = tvPlaceholderHintTop;
    this.tvSample = tvSample;
    this.tvUnlock = tvUnlock;
    this.vHeader = vHeader;
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only provides
    // layout parameters for the top view.
    return ViewDataBinding.<FragmentCaptureBinding>inflateInternal(inflater, R.layout.fragment_capture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view gets no parent layout parameters and the caller must
    // attach it.
    return ViewDataBinding.<FragmentCaptureBinding>inflateInternal(inflater, R.layout.fragment_capture, null, false, component);
  }

  public static FragmentCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result for this layout id is cast to this type, so the view should be the top of a
    // fragment_capture tree.
    return (FragmentCaptureBinding)bind(component, view, R.layout.fragment_capture);
  }
}
