/*
 * Each call passes the caller's context and options through unchanged. Only the preview path has
 * logic of its own: it refuses a null list and copies the images into an ArrayList so they fit a
 * string-array-list extra.
 */
package com.bytedance.bdp.service.plug.image.fresco;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions;
import com.bytedance.bdp.serviceapi.hostimpl.ui.BdpImageService;

import java.util.ArrayList;
import java.util.List;

/**
 * The image service on Fresco: loads and prefetches through ImageLoadHelper, and previews in
 * PreviewImageFrescoActivity.
 */
public class BdpImageServiceImpl implements BdpImageService {

    @Override
    public void loadImage(Context context, BdpLoadImageOptions options) {
        ImageLoadHelper.loadImage(context, options);
    }

    @Override
    public void prefetchImage(Context context, BdpLoadImageOptions options) {
        ImageLoadHelper.prefetchImage(context, options);
    }

    /**
     * Opens the preview at initIndex; false, with nothing opened, for no list.
     */
    @Override
    public boolean startImagePreviewActivity(Activity activity, String params, List<String> images, int initIndex) {
        if (images == null) {
            return false;
        }
        Intent intent = new Intent(activity, PreviewImageFrescoActivity.class);
        // initIndex goes out as-is under "selectedIndex"; it is not checked against the list size
        // here.
        intent.putExtra("selectedIndex", initIndex);
        intent.putExtra("params", params);
        // Copied because putStringArrayListExtra needs an ArrayList, whatever List the caller
        // passed.
        intent.putStringArrayListExtra("images", new ArrayList<>(images));
        activity.startActivity(intent);
        return true;
    }
}
