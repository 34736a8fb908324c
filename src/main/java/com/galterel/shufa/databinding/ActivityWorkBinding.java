/*
 * Binds the inflated activity_work layout to typed fields. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent only on request, and then hand the root to
 * bind. bind looks up each required id in a fixed order and builds the binding only when all of
 * them are found; the first id it cannot find ends the lookups with a NullPointerException that
 * names it. The alias fields are the same view objects as their primary fields, so a change made
 * through either name reaches the same view.
 */
package com.galterel.shufa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.galterel.shufa.R;

/**
 * Binding of activity_work.xml (WorkActivity): page pager, handwriting layer, page-text panel, Compose bars and the 简/繁 button.
 */
public final class ActivityWorkBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to FrameLayout, so the root element of the layout must be
   * a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout drawParent;

  /**
   * Typed as plain View, so any view class given this id passes the lookup.
   */
  @NonNull
  public final View drawView;

  @NonNull
  public final ScrollView textScrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ComposeView navigationBar;

  @NonNull
  public final TextView languageButton;

  @NonNull
  public final ComposeView bottomBar;

  @NonNull
  public final ComposeView composeView;

  /** The same view as {@link #viewPager}, under the name other callers use. */
  @NonNull
  public final ViewPager2 imagesViewPager;

  /** The same view as {@link #languageButton}, under the name other callers use. */
  @NonNull
  public final TextView fanJianText;

  /** The same view as {@link #textScrollView}, under the name other callers use. */
  @NonNull
  public final ScrollView panel;

  /** The same view as {@link #contentLayout}, under the name the page helpers use. */
  @NonNull
  public final FrameLayout container;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * built binding is null.
   */
  private ActivityWorkBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout, @NonNull ViewPager2 viewPager, @NonNull LinearLayout drawParent, @NonNull View drawView, @NonNull ScrollView textScrollView, @NonNull TextView textView, @NonNull ComposeView navigationBar, @NonNull TextView languageButton, @NonNull ComposeView bottomBar, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.drawParent = drawParent;
    this.drawView = drawView;
    this.textScrollView = textScrollView;
    this.textView = textView;
    this.navigationBar = navigationBar;
    this.languageButton = languageButton;
    this.bottomBar = bottomBar;
    this.composeView = composeView;
    // The aliases are assigned from the same parameters as the primary fields, never from separate
    // lookups.
    this.imagesViewPager = viewPager;
    this.fanJianText = languageButton;
    this.panel = textScrollView;
    this.container = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent, which bind needs. Attaching is done by hand below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it is exactly the id that was
    // missing.
    int id;
    // A break from this labeled block skips the constructor and goes straight to the throw.
    missingId: {
      // The lookups run in this order. If both drawParent and textView are missing, only
      // drawParent is reported.
      id = R.id.contentLayout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.drawParent;
      LinearLayout drawParent = rootView.findViewById(id);
      if (drawParent == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so a view may sit at any depth below
      // it.
      id = R.id.drawView;
      View drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.textScrollView;
      ScrollView textScrollView = rootView.findViewById(id);
      if (textScrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      ComposeView navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.languageButton;
      TextView languageButton = rootView.findViewById(id);
      if (languageButton == null) {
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

      return new ActivityWorkBinding((FrameLayout) rootView, contentLayout, viewPager, drawParent, drawView, textScrollView, textView, navigationBar, languageButton, bottomBar, composeView);
    }
    // The name has the form package:type/entry, for example com.galterel.shufa:id/drawView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
