package com.bytedance.bdp.serviceapi.hostimpl.ui;

import android.content.Context;
import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions;

/**
 * The host's image loader.
 */
public interface BdpImageService extends IBdpService {
    void loadImage(Context context, BdpLoadImageOptions options);

    void prefetchImage(Context context, BdpLoadImageOptions options);
}
