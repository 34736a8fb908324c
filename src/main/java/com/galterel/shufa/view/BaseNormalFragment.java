package com.galterel.shufa.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.resource.ViewBindingInflater;

import java.util.HashMap;

import app.util2.b;

@StabilityInferred(parameters = 0)
public abstract class BaseNormalFragment<T extends ViewBinding> extends BaseFragment {
    public T binding;

    /**
     * A fresh binding is inflated on every call. onDestroyView clears it, so binding is null
     * outside the view's lifetime.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b.w(inflater, "inflater");
        HashMap cache = ViewBindingInflater.bindingCache;
        Class<?> clazz = getClass();
        LayoutInflater layoutInflater = getLayoutInflater();
        b.v(layoutInflater, "getLayoutInflater(...)");
        this.binding = (T) ViewBindingInflater.inflateBinding(clazz, layoutInflater);
        applyStatusBar();
        T t = this.binding;
        b.t(t);
        View root = t.getRoot();
        b.v(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        // Applied before super.onResume and regardless of isHidden, unlike the keep variants.
        applyStatusBar();
        super.onResume();
    }
}
