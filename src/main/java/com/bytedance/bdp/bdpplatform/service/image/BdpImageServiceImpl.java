/*
 * Loads bitmaps into ImageViews and starts an image preview screen. loadImage picks one source
 * from the options and decodes it on an IO thread from BdpThreadService.
 * bitmapWithTargetViewAndCallback then sets the image and reports success or failure on the UI
 * thread. downloadImage fetches the url through BdpNetworkService, using the host Application from
 * BdpContextService. prefetchImage does nothing.
 */
package com.bytedance.bdp.bdpplatform.service.image;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetworkService;
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest;
import com.bytedance.bdp.serviceapi.defaults.thread.BdpThreadService;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpBitmapLoadCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;
import com.bytedance.bdp.serviceapi.hostimpl.ui.BdpImageService;
import com.bytedance.bdp.service.plug.image.fresco.PreviewImageFrescoActivity;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BdpImageServiceImpl implements BdpImageService {

    @Override
    public void loadImage(final Context context, final BdpLoadImageOptions bdpLoaderOptions) {
        // Null options return with no callback at all, since the callback is itself carried in the
        // options.
        if (null == bdpLoaderOptions) {
            return;
        }

        // 只支持ImageView作为target的图片加载
        View targetView = bdpLoaderOptions.targetView;
        final BdpBitmapLoadCallback callback = bdpLoaderOptions.bitmapLoadCallBack;
        // instanceof is also false for a null targetView, so a missing view is reported through
        // the callback as well.
        if (!(targetView instanceof ImageView)) {
            if (callback != null) {
                callback.onFail(new Exception("targetView is not ImageView, load fail"));
            }
            return;
        }

        final ImageView targetImageView = (ImageView) targetView;
        final BdpThreadService threadService = BdpManager.getInst().getService(BdpThreadService.class);

        // 如果url不为空, 那么就走网络请求的方式进行图片加载
        if (bdpLoaderOptions.url != null) {
            threadService.executeIO(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = downloadImage(bdpLoaderOptions);
                    bitmapWithTargetViewAndCallback(threadService, bitmap, targetImageView, callback);
                }
            });
        } else if (bdpLoaderOptions.file != null) {
            threadService.executeIO(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = BitmapFactory.decodeFile(bdpLoaderOptions.file.getAbsolutePath());
                    bitmapWithTargetViewAndCallback(threadService, bitmap, targetImageView, callback);
                }
            });
        } else if (bdpLoaderOptions.drawableResId != 0) {
            threadService.executeIO(new Runnable() {
                @Override
                public void run() {
                    // Reads resources through the captured context off the main thread.
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), bdpLoaderOptions.drawableResId);
                    bitmapWithTargetViewAndCallback(threadService, bitmap, targetImageView, callback);
                }
            });
        } else if (bdpLoaderOptions.uri != null) {
            threadService.executeIO(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    InputStream inputStream = null;
                    try {
                        // Only FileNotFoundException is caught here; it leaves bitmap null, which
                        // is then reported as a failure below.
                        inputStream = context.getContentResolver().openInputStream(bdpLoaderOptions.uri);
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        // Errors while closing are ignored so they cannot replace the decode
                        // result.
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (Exception ignore) {
                        }
                    }
                    bitmapWithTargetViewAndCallback(threadService, bitmap, targetImageView, callback);
                }
            });
        }
    }

    /**
     * 从url下载图片
     */
    public Bitmap downloadImage(BdpLoadImageOptions bdpLoaderOptions) {
        // Blocks the calling thread until the body is read and decoded, which is why loadImage
        // calls it from an IO task.
        Application application = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
        BdpNetworkService networkService = BdpManager.getInst().getService(BdpNetworkService.class);
        BdpRequest request = new BdpRequest().setUrl(bdpLoaderOptions.url);

        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            // Any exception from the request or from decoding is swallowed, so every failure
            // surfaces only as a null return.
            inputStream = networkService.request(application, request).getBody();
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception ignore) {
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ignore) {
            }
        }
        return bitmap;
    }

    /**
     * 将给定的bitmap加载到targetView上，并调用callback的相应方法进行回调
     */
    public void bitmapWithTargetViewAndCallback(BdpThreadService thread, final Bitmap bitmap, final ImageView targetImageView, final BdpBitmapLoadCallback callback) {
        // The view is only touched on the UI thread, and the callback runs there as well.
        thread.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // A null bitmap stands for every failure path, such as a download error, a missing
                // file or undecodable data, so callers get one generic message.
                if (bitmap == null) {
                    if (callback != null) {
                        callback.onFail(new Exception("load fail due to bitmap is null"));
                    }
                } else {
                    targetImageView.setImageBitmap(bitmap);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }
        });
    }

    @Override
    public boolean startImagePreviewActivity(Activity activity, String params, List<String> images, int initIndex) {
        // Null images returns false without starting anything; an empty list is still passed on.
        if (images == null) {
            return false;
        }
        // Copied into an ArrayList because putStringArrayListExtra requires that type.
        ArrayList<String> imagesList = new ArrayList<>(images);
        Intent intent = new Intent(activity, PreviewImageFrescoActivity.class);
        // initIndex is passed as given and is not checked against the list size.
        intent.putExtra("selectedIndex", initIndex);
        intent.putExtra("params", params);
        intent.putStringArrayListExtra("images", imagesList);
        activity.startActivity(intent);
        return true;
    }

    /**
     * Does nothing, so a later loadImage still fetches the image from its source.
     */
    @Override
    public void prefetchImage(Context context, BdpLoadImageOptions bdpLoaderOptions) {

    }
}
