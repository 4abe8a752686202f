/*
 * Base for screens that bind their layout and then run a fixed start-up sequence in onCreate: bind
 * the layout into dataBinding, readIntent, set up the toolbar, initControls, then setListeners.
 * Subclasses supply the layout id, toolbar and title and fill in each step. The toolbar's up arrow
 * finishes the screen, and its menu clicks reach onMenuItemClick.
 */
package com.lorrovik.wifisignalbooster.activity.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

/**
 * Binds the layout, sets up the screen's toolbar and then lets the subclass read its intent, build
 * its controls and attach its listeners, in that order.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Set in onCreate before any subclass step runs, so every step can reach the views through it.
     */
    protected T dataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Runs before initToolBar, so values read from the intent are in place when
        // getActivityTitle is asked for the title.
        readIntent();
        initToolBar();
        initControls(savedInstanceState);
        setListeners();
    }

    /**
     * The toolbar becomes the action bar with the screen's title and an up arrow that closes the
     * screen. Its menu clicks go to onMenuItemClick.
     */
    private void initToolBar() {
        Toolbar toolbar = getActivityToolBar();
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(getActivityTitle());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setOnMenuItemClickListener(this);
    }

    /**
     * Returns false, so every menu item stays unhandled until a subclass overrides this.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * @return the screen's toolbar, or null for a screen without one
     */
    protected abstract Toolbar getActivityToolBar();

    protected abstract String getActivityTitle();

    protected abstract int getLayoutId();

    protected abstract void readIntent();

    protected abstract void initControls(Bundle savedInstanceState);

    protected abstract void setListeners();
}
