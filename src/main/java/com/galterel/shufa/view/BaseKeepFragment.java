/*
 * Fragment base that inflates its view binding once, on the first onCreateView, and keeps it for
 * the life of the fragment, since nothing clears it. Later onCreateView calls return the same root
 * view. ViewBindingInflater works out the binding from the subclass's runtime class. The status
 * bar colour is applied on first inflation, when the fragment is unhidden, and on resume while it
 * is visible.
 */
package com.galterel.shufa.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewBindingInflater;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class BaseKeepFragment<T extends ViewBinding> extends BaseFragment {
    public T binding;

    /**
     * Throws UninitializedPropertyAccessException if called before the first onCreateView.
     */
    public final T getBinding() {
        T t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return t;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (this.binding == null) {
            HashMap cache = ViewBindingInflater.inflaterCache;
            Class<?> clazz = getClass();
            // Inflation uses the fragment's own inflater and does not pass the container, so the
            // method's parameters serve only the null check.
            LayoutInflater layoutInflater = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
            T binding = (T) ViewBindingInflater.inflateBinding(clazz, layoutInflater);
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
            applyStatusBar();
        }
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        if (!z) {
            applyStatusBar();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!isHidden()) {
            applyStatusBar();
        }
    }
}
