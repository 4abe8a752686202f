/*
 * Resolves a layout to its generated binding class in two steps: getLayoutId turns the tag on an
 * inflated root, such as "layout/activity_main_0", into the layout's resource id, and
 * getDataBinder then calls that layout's bind method for the id. A layout added here needs an
 * entry in both the tag switch and the id chain, or the lookup stops at one of them.
 */
package android.databinding;

import android.view.View;

import com.lorrovik.wifisignalbooster.R;
import com.lorrovik.wifisignalbooster.databinding.ActivityMainBinding;
import com.lorrovik.wifisignalbooster.databinding.ActivitySplashBinding;
import com.lorrovik.wifisignalbooster.databinding.ActivityWifiInfoBinding;
import com.lorrovik.wifisignalbooster.databinding.ViewTitleBinding;

/**
 * The mapper the data binding compiler would generate; DataBindingUtil creates it. It maps each
 * bound layout and its root tag to the layout's binding class.
 */
class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Compares the id against each bound layout in turn and hands the view to the first match; any
     * other layout id gets null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return ActivityMainBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_wifi_info) {
            return ActivityWifiInfoBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_splash) {
            return ActivitySplashBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.view_title) {
            return ViewTitleBinding.bind(view, bindingComponent);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No bound layout has a merge root.
        return null;
    }

    /**
     * Null and unknown tags both give 0, which no generated resource id uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_wifi_info_0":
                return R.layout.activity_wifi_info;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/view_title_0":
                return R.layout.view_title;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only the _all id has a name; every other id gives null.
        return id == com.lorrovik.wifisignalbooster.BR._all ? "_all" : null;
    }
}
