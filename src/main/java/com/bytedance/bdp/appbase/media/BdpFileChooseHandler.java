/*
 * Declares the single callback-driven entry point for letting a user pick files from an in-app
 * dialog.
 */
package com.bytedance.bdp.appbase.media;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * 端内打开文件选择的弹窗功能
 */
public interface BdpFileChooseHandler {
    void openFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
