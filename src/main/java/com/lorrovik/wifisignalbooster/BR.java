package com.lorrovik.wifisignalbooster;

/**
 * BR data binding
 */
public class BR {
    /**
     * Data binding id meaning all bindable properties; always 0.
     */
    public static final int _all = 0;
}
