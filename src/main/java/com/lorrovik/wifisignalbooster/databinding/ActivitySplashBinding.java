/*
 * Data binding class for the splash layout. bind checks the root's tag, the constructor collects
 * the root and the two views with ids into final fields, and the dirty-flag methods track whether
 * a binding pass is due. With no variables or observed fields, each pass only clears the flags.
 */
package com.lorrovik.wifisignalbooster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorrovik.wifisignalbooster.R;

/**
 * Binding for activity_splash: slot 0 is the root, slots 1 and 2 the views with ids. It has no
 * includes and no variables.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot index must match the cast on the same index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_container, 1);
        sViewsWithIds.put(R.id.tv_skip, 2);
    }

    // views
    public final android.widget.FrameLayout lvContainer;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView tvSkip;

    /**
     * All bits set, so the binding counts as pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 3 slots: the root at 0, and each view whose id is
        // in sViewsWithIds at its mapped index.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lvContainer = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that bind and getLayoutId matched on.
        this.mboundView0.setTag(null);
        this.tvSkip = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still due; executeBindings is what resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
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
        // Takes and clears the flags under the same lock invalidateAll uses, so a call that
        // arrives during the pass sets new bits instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySplashBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view came from activity_splash and has not been bound yet.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }
}
