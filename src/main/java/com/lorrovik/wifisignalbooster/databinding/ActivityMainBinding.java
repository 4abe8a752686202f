/*
 * Binds the main screen layout's views to typed fields so code can reach them without lookups. The
 * constructor lets mapBindings walk the inflated view tree into a 23-slot array, then casts each
 * slot to its field. sViewsWithIds places views in that array by id, and sIncludes places the
 * included title layout. The layout has no variables, so rebinding only tracks dirty bits and
 * forwards execution to the nested title binding. Static inflate and bind methods create
 * instances, and bind checks the root's layout tag first.
 */
package com.lorrovik.wifisignalbooster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrovik.wifisignalbooster.R;

import devlight.io.library.ArcProgressStackView;

public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Slot 1, the RelativeLayout, contains one include of view_title whose binding goes to slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(23);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are taken by the root,
        // the header layout and the title binding, so id slots start at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_dot, 3);
        sViewsWithIds.put(R.id.cl_container, 4);
        sViewsWithIds.put(R.id.tv_wifi_ssid, 5);
        sViewsWithIds.put(R.id.av_progress_signal, 6);
        sViewsWithIds.put(R.id.tv_signal_percent, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.tv_percent, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.tv_signal, 11);
        sViewsWithIds.put(R.id.tv_speed, 12);
        sViewsWithIds.put(R.id.tv_ip, 13);
        sViewsWithIds.put(R.id.tv_mac, 14);
        sViewsWithIds.put(R.id.tv_frequency, 15);
        sViewsWithIds.put(R.id.tv_channel, 16);
        sViewsWithIds.put(R.id.tv_wifi_detect, 17);
        sViewsWithIds.put(R.id.tv_signal_tip, 18);
        sViewsWithIds.put(R.id.lv_wifi_analyzer, 19);
        sViewsWithIds.put(R.id.btn_analyzer_test, 20);
        sViewsWithIds.put(R.id.lv_wifi_speed, 21);
        sViewsWithIds.put(R.id.btn_speed_test, 22);
    }

    public final ArcProgressStackView avProgressSignal;
    public final AppCompatButton btnAnalyzerTest;
    public final AppCompatButton btnSpeedTest;
    public final ConstraintLayout clContainer;
    public final LinearLayout linearLayout;
    public final LinearLayout lvWifiAnalyzer;
    public final LinearLayout lvWifiSpeed;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    public final TextView textView3;
    public final TextView tvChannel;
    public final TextView tvFrequency;
    public final TextView tvIp;
    public final TextView tvMac;
    public final TextView tvPercent;
    public final TextView tvSignal;
    public final TextView tvSignalPercent;
    public final TextView tvSignalTip;
    public final TextView tvSpeed;
    public final TextView tvWifiDetect;
    public final TextView tvWifiSsid;
    public final View viewDot;
    public final ViewTitleBinding viewTitle;

    /**
     * Bit 0x1 marks a change in viewTitle and bit 0x2 marks a full invalidation. Starting at -1
     * sets every bit, so the binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The final 1 reserves one observed local field, the title binding, which arrives as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.avProgressSignal = (ArcProgressStackView) bindings[6];
        this.btnAnalyzerTest = (AppCompatButton) bindings[20];
        this.btnSpeedTest = (AppCompatButton) bindings[22];
        this.clContainer = (ConstraintLayout) bindings[4];
        this.linearLayout = (LinearLayout) bindings[10];
        this.lvWifiAnalyzer = (LinearLayout) bindings[19];
        this.lvWifiSpeed = (LinearLayout) bindings[21];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags used to locate bound views are cleared once the fields are set, and setRootTag
        // then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView3 = (TextView) bindings[8];
        this.tvChannel = (TextView) bindings[16];
        this.tvFrequency = (TextView) bindings[15];
        this.tvIp = (TextView) bindings[13];
        this.tvMac = (TextView) bindings[14];
        this.tvPercent = (TextView) bindings[9];
        this.tvSignal = (TextView) bindings[11];
        this.tvSignalPercent = (TextView) bindings[7];
        this.tvSignalTip = (TextView) bindings[18];
        this.tvSpeed = (TextView) bindings[12];
        this.tvWifiDetect = (TextView) bindings[17];
        this.tvWifiSsid = (TextView) bindings[5];
        this.viewDot = (View) bindings[3];
        this.viewTitle = (ViewTitleBinding) bindings[2];
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x2 bit is set here; the title binding's own state is invalidated
            // separately through viewTitle.invalidateAll.
            mDirtyFlags = 2;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either this binding's dirty bits or pending work in the nested title binding makes
            // the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, the title binding; any other id reports no change.
                return onChangeViewTitle((ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(ViewTitleBinding ViewTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole title binding changed, so bit 0x1 is set and true is
            // returned to ask for a rebind.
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
        // The flags are read and cleared under the lock, so a change that arrives while bindings
        // run sets fresh bits instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work done here is executing the nested title binding.
        executeBindingsOn(viewTitle);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_main_0 is accepted. Any other view, such as the root
        // of a different layout, throws a RuntimeException rather than producing wrongly cast
        // fields.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
