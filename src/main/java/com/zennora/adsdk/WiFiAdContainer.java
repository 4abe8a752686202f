/*
 * A mutable settings holder for one ad slot, filled through setters before WiFiADManager.loadAd
 * reads it. The clients then take it from their builder. Only the context is fixed at
 * construction.
 */
package com.zennora.adsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.OnAdLoadedListener;

/**
 * Where an ad goes and how: the view to fill, the layout model, the page's unit key, whether the
 * light sweep runs, and who hears the outcome.
 */
public class WiFiAdContainer {
    private final Context context;
    /**
     * The view the client fills; it stays null until setViewContainer is called.
     */
    private FrameLayout viewContainer;
    private WiFiADModel model;
    /**
     * Looked up in WiFiADManager's configs; a key with no config makes loadAd report failure at
     * once.
     */
    private String unitKey;
    private boolean showActionAnim;
    /**
     * WiFiADManager reads this at each step; when it is null, success and final failure go
     * unreported.
     */
    private OnAdLoadedListener globalListener;
    /**
     * True until the first ad is shown in the view.
     */
    private boolean needRefresh = true;

    public WiFiAdContainer(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public FrameLayout getViewContainer() {
        return viewContainer;
    }

    public void setViewContainer(FrameLayout viewContainer) {
        this.viewContainer = viewContainer;
    }

    public WiFiADModel getModel() {
        return model;
    }

    public void setModel(WiFiADModel model) {
        this.model = model;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    public boolean isShowActionAnim() {
        return showActionAnim;
    }

    public void setShowActionAnim(boolean showActionAnim) {
        this.showActionAnim = showActionAnim;
    }

    public OnAdLoadedListener getGlobalListener() {
        return globalListener;
    }

    public void setGlobalListener(OnAdLoadedListener globalListener) {
        this.globalListener = globalListener;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
