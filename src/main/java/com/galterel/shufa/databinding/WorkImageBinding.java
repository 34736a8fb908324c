/*
 * Binds one inflated work_image page to typed fields. inflate inflates the layout unattached, adds
 * it to the parent only on request, and passes the root to bind. bind looks up the four required
 * ids in order and throws a NullPointerException naming the first one it cannot find. progress and
 * image are aliases of messageText and imageView.
 */
package com.galterel.shufa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galterel.shufa.R;

/**
 * Binding of work_image.xml: one page of WorkActivity's pager (zoomable image, loading spinner and message).
 */
public final class WorkImageBinding implements ViewBinding {
  /**
   * This is the view passed to bind, so the root element of work_image must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ComposeView gifLoading;

  @NonNull
  public final TextView messageText;

  /** The same view as {@link #messageText}, under the name the download handlers use. */
  @NonNull
  public final TextView progress;

  /** The same view as {@link #imageView}, under the name WorkImageScaleLambda uses. */
  @NonNull
  public final SubsamplingScaleImageView image;

  /**
   * Reached only from bind, after all four lookups have returned non-null.
   */
  private WorkImageBinding(@NonNull FrameLayout rootView, @NonNull SubsamplingScaleImageView imageView, @NonNull LinearLayout loadingLayout, @NonNull ComposeView gifLoading, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadingLayout = loadingLayout;
    this.gifLoading = gifLoading;
    this.messageText = messageText;
    // The alias refers to the same TextView, so text set through progress shows in messageText.
    this.progress = messageText;
    this.image = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the page root itself. When
    // attaching is requested below, parent must not be null.
    View root = inflater.inflate(R.layout.work_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkImageBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the missing view.
    int id;
    missingId: {
      // The order of the lookups decides which missing id is reported when several are absent.
      id = R.id.imageView;
      SubsamplingScaleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.gifLoading;
      ComposeView gifLoading = rootView.findViewById(id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout.
      return new WorkImageBinding((FrameLayout) rootView, imageView, loadingLayout, gifLoading, messageText);
    }
    // For example, a page without the spinner would give com.galterel.shufa:id/gifLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
