/*
 * Fragment base that inflates a fresh view binding on every onCreateView and drops it in
 * onDestroyView. As a result, binding is non-null only while the fragment has a view. The status
 * bar colour is applied right after inflation and again on every resume, before the base onResume
 * and whether or not the fragment is hidden.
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
public abstract class BaseNormalFragment<T extends ViewBinding> extends BaseFragment {
    public T binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        HashMap cache = ViewBindingInflater.inflaterCache;
        Class<?> clazz = getClass();
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        this.binding = (T) ViewBindingInflater.inflateBinding(clazz, layoutInflater);
        applyStatusBar();
        T t = this.binding;
        Intrinsics.checkNotNull(t);
        View root = t.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the old view hierarchy be collected while the fragment itself
        // stays alive.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        applyStatusBar();
        super.onResume();
    }
}
