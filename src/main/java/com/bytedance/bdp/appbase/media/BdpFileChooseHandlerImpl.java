package com.bytedance.bdp.appbase.media;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.bytedance.bdp.bdpbase.util.BdpActivityResultRequest;

/**
 * A web page's file input: the system's file picker for what the page accepts; the files chosen
 * (none when it is closed) go back to the page.
 */
public class BdpFileChooseHandlerImpl implements BdpFileChooseHandler {
    private final Activity activity;

    public BdpFileChooseHandlerImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openFileChooser(final ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (fileChooserParams == null) {
            filePathCallback.onReceiveValue(null);
            return;
        }
        new BdpActivityResultRequest(activity).startForResult(fileChooserParams.createIntent(),
                (requestCode, resultCode, data) -> filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data)));
    }
}
