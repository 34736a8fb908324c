/*
 * ViewPager subclass that overrides only touch interception. When the base pager throws while
 * inspecting an event, the event is left for the pager's children instead of crashing touch
 * dispatch.
 */
package com.galterel.shufa.view;

import android.view.MotionEvent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class HackyViewPager extends ViewPager {
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // An IllegalArgumentException from the parent is swallowed and treated as no interception
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ignored) {
            return false;
        }
    }

    protected HackyViewPager() {
        super(null);
    }
}
