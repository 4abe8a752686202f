/*
 * Callback contract for showing a loading dialog, with an optional prompt, and dismissing it.
 */
package com.lorrovik.wifisignalbooster.listener;

public interface OnLoadingListener {
    void showLoadingDialog();

    void showLoadingDialog(String prompt);

    void dismissLoadingDialog();
}
