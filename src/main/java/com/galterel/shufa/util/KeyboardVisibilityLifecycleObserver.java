/*
 * Ties the removal of a draw listener to a lifecycle. On any event that arrives once the owner's
 * state is DESTROYED, it detaches the listener from the stored ViewTreeObserver and then
 * unregisters itself. It never adds the listener; it only removes it.
 */
package com.galterel.shufa.util;

import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.resource.KeyboardVisibilityListener;

public final class KeyboardVisibilityLifecycleObserver implements LifecycleEventObserver {
    public final ViewTreeObserver viewTreeObserver;
    public final ViewTreeObserver.OnDrawListener drawListener;

    public KeyboardVisibilityLifecycleObserver(ViewTreeObserver viewTreeObserver, KeyboardVisibilityListener keyboardVisibilityListener) {
        this.viewTreeObserver = viewTreeObserver;
        this.drawListener = keyboardVisibilityListener;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // ViewTreeObserver methods throw IllegalStateException once the observer is no longer
            // alive, so this check guards the removal.
            if (this.viewTreeObserver.isAlive()) {
                this.viewTreeObserver.removeOnDrawListener(this.drawListener);
            }
            source.getLifecycle().removeObserver(this);
        }
    }
}
