package com.bytedance.bdp.serviceapi.hostimpl.ui;

import android.app.Activity;
import android.content.Context;
import java.util.List;
import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions;

/**
 * The host's image loader and preview.
 */
public interface BdpImageService extends IBdpService {
    void loadImage(Context context, BdpLoadImageOptions options);

    void prefetchImage(Context context, BdpLoadImageOptions options);

    /** Shows the images from initIndex on; false when no preview was started. */
    boolean startImagePreviewActivity(Activity activity, String params, List<String> images, int initIndex);
}
