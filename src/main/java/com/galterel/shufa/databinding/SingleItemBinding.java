package com.galterel.shufa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galterel.shufa.R;

/**
 * Binding of single_item.xml: one page of SingleActivity's pager (zoomable character image, Compose overlay and
 * the title of the work the character comes from).
 */
public final class SingleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView singleImage;

  @NonNull
  public final ComposeView singleOverlay;

  @NonNull
  public final TextView workName;

  /** The same view as {@link #workName}, under the name SingleActivityAdapter uses. */
  @NonNull
  public final TextView b;

  /** The same view as {@link #singleImage}, under the name SingleActivity and its adapter use. */
  @NonNull
  public final SubsamplingScaleImageView c;

  /** The same view as {@link #singleOverlay}, under the name SingleActivityAdapter uses. */
  @NonNull
  public final ComposeView d;

  private SingleItemBinding(@NonNull FrameLayout rootView, @NonNull SubsamplingScaleImageView singleImage,
      @NonNull ComposeView singleOverlay, @NonNull TextView workName) {
    this.rootView = rootView;
    this.singleImage = singleImage;
    this.singleOverlay = singleOverlay;
    this.workName = workName;
    this.b = workName;
    this.c = singleImage;
    this.d = singleOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.singleImage;
      SubsamplingScaleImageView singleImage = rootView.findViewById(id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.singleOverlay;
      ComposeView singleOverlay = rootView.findViewById(id);
      if (singleOverlay == null) {
        break missingId;
      }

      id = R.id.workName;
      TextView workName = rootView.findViewById(id);
      if (workName == null) {
        break missingId;
      }

      return new SingleItemBinding((FrameLayout) rootView, singleImage, singleOverlay, workName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
