/*
 * Binds the activity_wifi_info layout to typed view fields so callers can reach its cards, ad
 * containers and text views without lookups. The constructor asks mapBindings to walk the inflated
 * tree into a 16-slot array. It uses sViewsWithIds to place views by resource id and sIncludes to
 * place the included view_title layout as its own ViewTitleBinding. The layout has no variables,
 * so the only rebinding work is passing through to that child binding. mDirtyFlags is read and
 * written under the instance lock: invalidateAll and onFieldChange set its bits and
 * executeBindings clears them. Every static inflate and bind overload ends in the constructor.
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

public class ActivityWifiInfoBinding extends ViewDataBinding {
    /**
     * Records that slot 0, the root LinearLayout, includes view_title under the name "view_title",
     * with its binding placed in slot 1; 16 is the same total slot count later passed to
     * mapBindings.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"view_title"},
                new int[]{1},
                new int[]{R.layout.view_title});
        // Each id maps to the slot its view takes in the bindings array, and the constructor's
        // casts read those same indexes, so both must change together; for example,
        // tv_wifi_gateway goes to slot 4 and becomes tvWifiGateway.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_wifi_info, 2);
        sViewsWithIds.put(R.id.tv_net_ip, 3);
        sViewsWithIds.put(R.id.tv_wifi_gateway, 4);
        sViewsWithIds.put(R.id.tv_wifi_netmask, 5);
        sViewsWithIds.put(R.id.tv_wifi_mac, 6);
        sViewsWithIds.put(R.id.tv_wifi_dns1, 7);
        sViewsWithIds.put(R.id.tv_wifi_dns2, 8);
        sViewsWithIds.put(R.id.tv_wifi_broadcast_address, 9);
        sViewsWithIds.put(R.id.tv_wifi_frequency, 10);
        sViewsWithIds.put(R.id.tv_wifi_channel, 11);
        sViewsWithIds.put(R.id.cv_ad_container, 12);
        sViewsWithIds.put(R.id.fl_ad_container, 13);
        sViewsWithIds.put(R.id.tv_device_ip, 14);
        sViewsWithIds.put(R.id.tv_device_mac, 15);
    }

    // views
    public final android.support.v7.widget.CardView cvAdContainer;
    public final android.support.v7.widget.CardView cvWifiInfo;
    public final android.widget.FrameLayout flAdContainer;
    private final android.widget.LinearLayout mboundView0;
    public final ViewTitleBinding toolbarHelp;
    public final android.widget.TextView tvDeviceIp;
    public final android.widget.TextView tvDeviceMac;
    public final android.widget.TextView tvNetIp;
    public final android.widget.TextView tvWifiBroadcastAddress;
    public final android.widget.TextView tvWifiChannel;
    public final android.widget.TextView tvWifiDns1;
    public final android.widget.TextView tvWifiDns2;
    public final android.widget.TextView tvWifiFrequency;
    public final android.widget.TextView tvWifiGateway;
    public final android.widget.TextView tvWifiMac;
    public final android.widget.TextView tvWifiNetmask;

    /**
     * Starts with every bit set, so nothing counts as clean before the first invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityWifiInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; field 0 is toolbarHelp, which matches the
        // single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.cvAdContainer = (android.support.v7.widget.CardView) bindings[12];
        this.cvWifiInfo = (android.support.v7.widget.CardView) bindings[2];
        this.flAdContainer = (android.widget.FrameLayout) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.toolbarHelp = (ViewTitleBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.toolbarHelp);
        this.tvDeviceIp = (android.widget.TextView) bindings[14];
        this.tvDeviceMac = (android.widget.TextView) bindings[15];
        this.tvNetIp = (android.widget.TextView) bindings[3];
        this.tvWifiBroadcastAddress = (android.widget.TextView) bindings[9];
        this.tvWifiChannel = (android.widget.TextView) bindings[11];
        this.tvWifiDns1 = (android.widget.TextView) bindings[7];
        this.tvWifiDns2 = (android.widget.TextView) bindings[8];
        this.tvWifiFrequency = (android.widget.TextView) bindings[10];
        this.tvWifiGateway = (android.widget.TextView) bindings[4];
        this.tvWifiMac = (android.widget.TextView) bindings[6];
        this.tvWifiNetmask = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks this binding's own state; bit 0x1 is reserved for changes reported by
            // toolbarHelp in onChangeToolbarHelp.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so one call refreshes the toolbar as well.
        toolbarHelp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included toolbar binding counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarHelp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, toolbarHelp, is observed; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarHelp((ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarHelp(ViewTitleBinding ToolbarHelp, int fieldId) {
        // Field id 0 sets the toolbar bit and reports a change; other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so an invalidation that arrives after
            // this point schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout takes bound values, so the only work is running any pending
        // bindings of the included toolbar.
        executeBindingsOn(toolbarHelp);
    }

    public static ActivityWifiInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument form inflates through
        // DataBindingUtil with the given parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWifiInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWifiInfoBinding>inflate(inflater, R.layout.activity_wifi_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityWifiInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWifiInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_wifi_info, null, false), bindingComponent);
    }
    public static ActivityWifiInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWifiInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag written for activity_wifi_info; a view from another
        // layout, or one with a null tag, fails the equals and throws.
        if (!"layout/activity_wifi_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWifiInfoBinding(bindingComponent, view);
    }
}
