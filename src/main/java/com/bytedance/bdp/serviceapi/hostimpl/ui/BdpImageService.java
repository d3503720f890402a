package com.bytedance.bdp.serviceapi.hostimpl.ui;

import android.app.Activity;
import android.content.Context;
import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions;
import java.util.List;

/**
 * The host's image loader and preview.
 */
public interface BdpImageService extends IBdpService {
    void loadImage(Context context, BdpLoadImageOptions options);

    void prefetchImage(Context context, BdpLoadImageOptions options);

    /** Opens a preview of images at initIndex; false when nothing was opened. */
    boolean startImagePreviewActivity(Activity activity, String params, List<String> images, int initIndex);
}
