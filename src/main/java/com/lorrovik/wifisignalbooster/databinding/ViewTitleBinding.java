/*
 * Binds the view_title layout, whose root is a Toolbar exposed as titleBar, either standalone or
 * as an included child of another binding. It has no variables and observes no fields, so its
 * dirty flag only tracks whether invalidateAll has run since the last executeBindings pass. Every
 * static inflate and bind overload reaches the constructor through the tag check in bind.
 */
package com.lorrovik.wifisignalbooster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovik.wifisignalbooster.R;

public class ViewTitleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    public final android.support.v7.widget.Toolbar titleBar;

    private long mDirtyFlags = -1;

    public ViewTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // One slot, with no includes and no id table, so slot 0 is the root Toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titleBar = (android.support.v7.widget.Toolbar) bindings[0];
        // Clears the layout tag before setRootTag stores this binding on the root.
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since the only state is whether a pass is needed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flag is the whole pass, because no view here takes bound values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewTitleBinding>inflate(inflater, R.layout.view_title, root, attachToRoot, bindingComponent);
    }
    public static ViewTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.view_title, null, false), bindingComponent);
    }
    public static ViewTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root that is not tagged for view_title, or has no tag, throws instead of being bound.
        if (!"layout/view_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTitleBinding(bindingComponent, view);
    }
}
