/*
 * Loads an image for the share SDK through Fresco and hands the decoded bitmap, or a failure, to
 * the SDK's callback. The public method parses the url and passes a subscriber to loadImage.
 * loadImage builds the request, starts the fetch and subscribes. Results arrive on whatever thread
 * Fresco delivers them.
 */
package com.welsato.module.share.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.a.e;
import com.bytedance.ug.sdk.share.api.callback.c_2;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ShareImageLoader implements e {

    @Override
    public void a(String url, final c_2 callback) {
        // A null or empty url returns without calling either callback method, so the caller gets
        // no result at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri imageUri = Uri.parse(url);
        loadImage(imageUri, new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                if (callback != null) {
                    callback.a(bitmap);
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (callback != null) {
                    callback.a();
                }
            }
        });
    }

    private static void loadImage(Uri uri, BaseBitmapDataSubscriber dataSubscriber) {
        // Resizing only ever shrinks, so a 10000 by 10000 target leaves ordinary share images at
        // full size and downsamples only larger ones.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(false)
                .setResizeOptions(new ResizeOptions(10000, 10000, 10000))
                .build();

        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, null);
        // Without a subscriber the fetch is still started, but no one observes its result.
        if (dataSubscriber != null) {
            // CallerThreadExecutor runs the subscriber methods on the thread that delivers the
            // result, not on a fixed UI thread.
            dataSource.subscribe(dataSubscriber, CallerThreadExecutor.getInstance());
        }
    }
}
