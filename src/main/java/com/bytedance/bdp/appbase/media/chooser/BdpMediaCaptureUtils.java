/*
 * Both public calls follow one path. Each makes a timestamped file in the cache's bdp_media folder
 * and records its path in BdpMediaPickConfig. It then sends a capture intent aimed at that file
 * through a content URI from the app's FileProvider. The path is stored before the camera starts
 * because the result callback gets no path of its own and reads it back from there. Each new
 * capture of a kind replaces the stored path of that kind.
 */
package com.bytedance.bdp.appbase.media.chooser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.bytedance.bdp.bdpbase.util.BdpActivityResultRequest;

import java.io.File;

/**
 * Takes a photo or a video with the device's camera app: the camera writes into a new file of the
 * app's cache, whose path BdpMediaPickConfig keeps; the camera's answer goes to the callback.
 */
public final class BdpMediaCaptureUtils {
    private BdpMediaCaptureUtils() {
    }

    public static void openImageCapture(Activity activity, BdpActivityResultRequest.Callback callback) {
        File file = newFile(activity, ".jpg");
        BdpMediaPickConfig.currentCameraPhotoPath = file.getPath();
        capture(activity, MediaStore.ACTION_IMAGE_CAPTURE, file, callback);
    }

    public static void openVideoCapture(Activity activity, BdpActivityResultRequest.Callback callback) {
        File file = newFile(activity, ".mp4");
        BdpMediaPickConfig.currentCameraVideoPath = file.getPath();
        capture(activity, MediaStore.ACTION_VIDEO_CAPTURE, file, callback);
    }

    private static File newFile(Activity activity, String suffix) {
        File dir = new File(activity.getCacheDir(), "bdp_media");
        dir.mkdirs();
        return new File(dir, "capture_" + System.currentTimeMillis() + suffix);
    }

    private static void capture(Activity activity, String action, File file, BdpActivityResultRequest.Callback callback) {
        // getUriForFile throws IllegalArgumentException when no provider with this authority
        // covers the file.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        // The grant flags let the camera app write the capture into the content URI and read it.
        Intent intent = new Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        new BdpActivityResultRequest(activity).startForResult(intent, callback);
    }
}
