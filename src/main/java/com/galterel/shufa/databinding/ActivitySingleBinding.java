package com.galterel.shufa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.galterel.shufa.R;

/**
 * Binding of activity_single.xml (SingleActivity): the pager of single characters, the Compose navigation bar,
 * bottom bar and overlay host.
 */
public final class ActivitySingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** The root view (id container); its size bounds the character image. */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ComposeView navigationBar;

  @NonNull
  public final ComposeView bottomBar;

  @NonNull
  public final ComposeView composeView;

  /** The same view as {@link #navigationBar}, under the name SingleActivity uses. */
  @NonNull
  public final ComposeView b;

  /** The same view as {@link #bottomBar}, under the name SingleActivity uses. */
  @NonNull
  public final ComposeView c;

  /** The same view as {@link #viewPager}, under the name SingleActivity uses. */
  @NonNull
  public final ViewPager2 d;

  /** The same view as {@link #composeView}, under the name SingleActivity uses. */
  @NonNull
  public final ComposeView e;

  private ActivitySingleBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull ComposeView navigationBar, @NonNull ComposeView bottomBar, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.container = rootView;
    this.viewPager = viewPager;
    this.navigationBar = navigationBar;
    this.bottomBar = bottomBar;
    this.composeView = composeView;
    this.b = navigationBar;
    this.c = bottomBar;
    this.d = viewPager;
    this.e = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      ComposeView navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ComposeView bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = rootView.findViewById(id);
      if (composeView == null) {
        break missingId;
      }

      return new ActivitySingleBinding((FrameLayout) rootView, viewPager, navigationBar, bottomBar, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
