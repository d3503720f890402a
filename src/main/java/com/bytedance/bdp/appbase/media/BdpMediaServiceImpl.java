/*
 * Implements image and video selection by either launching the camera directly or opening the
 * in-app picker activity, then translating the activity result into success, cancel or fail on the
 * caller's callback. The camera path reads the captured file's location from a static field on
 * BdpMediaPickConfig, so it must already be set when the result arrives. The picker path passes
 * its options as intent extras and reads the chosen entities back as a Parcelable list.
 */
package com.bytedance.bdp.appbase.media;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.bdp.appbase.media.chooser.BdpMediaCaptureUtils;
import com.bytedance.bdp.appbase.media.chooser.BdpMediaPickActivity;
import com.bytedance.bdp.appbase.media.chooser.BdpMediaPickConfig;
import com.bytedance.bdp.bdpbase.util.BdpActivityResultRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BdpMediaServiceImpl implements BdpMediaService {

    @Override
    public void chooseImage(final Activity activity, final int maxSelectNum, final boolean canChooseFromAlbum, final boolean canTakePhoto, final BdpChooseImageCallback callback) {
        // Camera-only requests skip the picker and capture straight away; every other flag
        // combination goes to the picker.
        if (canTakePhoto && !canChooseFromAlbum) {
            BdpMediaCaptureUtils.openImageCapture(activity, new BdpActivityResultRequest.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        List<BdpMediaEntity> filesAfterCompress = new ArrayList<>();
                        // The capture result Intent is not read; the output path comes from this
                        // shared static field instead.
                        String currentCameraPhotoPath = BdpMediaPickConfig.currentCameraPhotoPath;
                        if (!TextUtils.isEmpty(currentCameraPhotoPath)) {
                            File file = new File(currentCameraPhotoPath);
                            if (file.exists()) {
                                // Only path, name and size are known here, so time, mediaType and
                                // id are 0 and parentDir is empty.
                                filesAfterCompress.add(new BdpMediaEntity(currentCameraPhotoPath, file.getName(), 0, 0, file.length(), 0, ""));
                                callback.onSuccess(filesAfterCompress);
                            } else {
                                callback.onFail("file not exist path:" + currentCameraPhotoPath);
                            }
                        } else {
                            callback.onFail("file path is empty");
                        }
                    } else {
                        // Any result other than RESULT_OK, including errors, is reported as
                        // cancel.
                        callback.onCancel();
                    }
                }
            });
        } else {
            Intent intent = new Intent(activity, BdpMediaPickActivity.class);
            intent.putExtra("select_mode", BdpMediaPickActivity.MODE_IMAGE);
            // Integer.MAX_VALUE passed as a long, so the picker gets the largest int-sized size
            // limit.
            intent.putExtra("max_select_size", 2147483647L);
            intent.putExtra("max_select_count", maxSelectNum);
            // Reached only when the request is not camera-only. With both flags true, or both
            // false, the camera option is added; with album true and camera false, it is not.
            if (canTakePhoto || !canChooseFromAlbum) {
                intent.putExtra("camera_type", 1);
            }
            new BdpActivityResultRequest(activity).startForResult(intent, new BdpActivityResultRequest.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                    // Success needs both this result code and a non-null Intent. A back press is
                    // reported as cancel and every other result through onFail.
                    if (resultCode == BdpMediaPickActivity.RESULT_SELECTED && intent != null) {
                        ArrayList<BdpMediaEntity> selectMedias = intent.getParcelableArrayListExtra("select_result");
                        // With a null callback a selection is dropped silently.
                        if (callback != null) {
                            // An empty or missing result list counts as cancel, not failure.
                            if (selectMedias != null && !selectMedias.isEmpty()) {
                                callback.onSuccess(selectMedias);
                            } else {
                                callback.onCancel();
                            }
                        }
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        callback.onCancel();
                    } else {
                        callback.onFail("error");
                    }
                }
            });
        }
    }

    @Override
    public void chooseVideo(final Activity activity, int maxSelectNum, final boolean canChooseFromAlbum, final boolean canTakePhoto, final BdpChooseVideoCallback callback) {
        // Same flow as chooseImage but with the video capture utility and its own static path
        // field.
        if (canTakePhoto && !canChooseFromAlbum) {
            BdpMediaCaptureUtils.openVideoCapture(activity, new BdpActivityResultRequest.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        // A single-item list holds the captured video.
                        List<BdpMediaEntity> fileAfterCompress = new ArrayList<>();
                        String currentCameraVideoPath = BdpMediaPickConfig.currentCameraVideoPath;
                        if (!TextUtils.isEmpty(currentCameraVideoPath)) {
                            File file = new File(currentCameraVideoPath);
                            if (file.exists()) {
                                // As with images, the duration of the captured video is not filled
                                // in and stays 0.
                                fileAfterCompress.add(new BdpMediaEntity(currentCameraVideoPath, file.getName(), 0, 0, file.length(), 0, ""));
                                callback.onSuccess(fileAfterCompress);
                            } else {
                                callback.onFail("file not exist path:" + currentCameraVideoPath);
                            }
                        } else {
                            callback.onFail("file path is empty");
                        }
                    } else {
                        // Any non-OK capture result maps to cancel.
                        callback.onCancel();
                    }
                }
            });
        } else {
            Intent intent = new Intent(activity, BdpMediaPickActivity.class);
            // MODE_VIDEO tells the picker to list videos instead of images.
            intent.putExtra("select_mode", BdpMediaPickActivity.MODE_VIDEO);
            intent.putExtra("max_select_size", 2147483647L);
            // Selection count is fixed at one video regardless of the maxSelectNum argument.
            intent.putExtra("max_select_count", 1);
            if (canTakePhoto || !canChooseFromAlbum) {
                // Same flag rule as for images, but value 2 is passed for the video picker.
                intent.putExtra("camera_type", 2);
            }
            new BdpActivityResultRequest(activity).startForResult(intent, new BdpActivityResultRequest.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                    // Success requires RESULT_SELECTED and a non-null Intent; back press maps to
                    // cancel and anything else to fail.
                    if (resultCode == BdpMediaPickActivity.RESULT_SELECTED && intent != null) {
                        ArrayList<BdpMediaEntity> selectMedias = intent.getParcelableArrayListExtra("select_result");
                        if (callback != null) {
                            if (selectMedias != null && !selectMedias.isEmpty()) {
                                callback.onSuccess(selectMedias);
                            } else {
                                callback.onCancel();
                            }
                        }
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        callback.onCancel();
                    } else {
                        callback.onFail("error");
                    }
                }
            });
        }
    }

    @Override
    public BdpFileChooseHandler createChooseFileHandler(Activity activity) {
        // Each call returns a new handler bound to the given activity.
        return new BdpFileChooseHandlerImpl(activity);
    }
}
