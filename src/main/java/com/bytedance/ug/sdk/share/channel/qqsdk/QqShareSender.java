/*
 * Publishes share content to Qzone through the Tencent QQ SDK. share dispatches on the content
 * type to a builder that checks required fields and fills a Bundle. Text, image and video bundles
 * go to publishToQzone; web-page and mini-app bundles go to shareToQzone. Both report back through
 * QzoneResultHandler's static listener. A failed check stores an error code in the shared
 * resultCode field and returns false, and share then sends that code. Downloads and permission
 * denials finish later and send their own statuses. Above API 29, image, video and web-page shares
 * first request a permission.
 */
package com.bytedance.ug.sdk.share.channel.qqsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.callback.PermissionCallback;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareContentType;
import com.bytedance.ug.sdk.share.api.entity.ShareExtra;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.channel.qqchannels.QzoneResultHandler;
import com.bytedance.ug.sdk.share.channel.qq.extra.QqMiniAppExtra;
import com.bytedance.ug.sdk.share.impl.callback.ImageDownloadCallback;
import com.bytedance.ug.sdk.share.impl.callback.VideoDownloadCallback;
import com.bytedance.ug.sdk.share.impl.config.ShareConfigManager;
import com.bytedance.ug.sdk.share.impl.media.ImageHandler;
import com.bytedance.ug.sdk.share.impl.media.VideoHandler;
import com.bytedance.ug.sdk.share.impl.share.action.ShareSender;
import com.bytedance.ug.sdk.share.impl.utils.AppUtils;
import com.bytedance.ug.sdk.share.impl.utils.Logger;
import com.bytedance.ug.sdk.share.impl.utils.PermissionUtils;
import com.welsato.android.h.parent.R;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QqShareSender implements ShareSender {
    /**
     * Created once in the constructor; isAvailable treats null as unavailable.
     */
    private Tencent tencent;

    private Context context;
    /**
     * Holds the error code from the most recent failing check. Every false from shareByType passes
     * through one of the setters at the bottom in the same call, so share never sends a code left
     * over from an earlier share. 10014 is both the starting value and the unsupported-type code.
     */
    private int resultCode = 10014;

    public QqShareSender(Context ctx) {
        this.context = ctx;
        // The SDK gets the application context and a file provider authority built from the app's
        // package name plus a fixed suffix; the original context is kept for launching activities.
        tencent = Tencent.createInstance(ShareConfigManager.getInstance().getQqAppId(), ctx.getApplicationContext(), ctx.getPackageName() + ".ug.sdk.share.fileprovider");
    }

    @Override
    public boolean share(ShareContent shareContent) {
        boolean result = shareByType(shareContent);
        if (!result) {
            // Only failures found synchronously are sent here. Download failures (10055, 10066)
            // and permission denial (10006) are sent by their own callbacks, and true only means
            // the request was started.
            ShareResult.sendShareStatus(resultCode, shareContent);
        }
        return result;
    }

    @Override
    public boolean isAvailable() {
        // Asks the SDK whether QQ is installed, using the stored context.
        return tencent != null && tencent.isQQInstalled(context);
    }

    private boolean shareByType(final ShareContent shareContent) {
        if (context == null) {
            return setContextError();
        }
        if (shareContent == null) {
            return setShareContentNullError();
        }

        ShareContentType type = shareContent.getShareContentType();
        // By Java's rules for switching on an enum, a null content type makes this switch throw
        // NullPointerException.
        switch (type) {
            case TEXT:
                return shareText(shareContent);
            case IMAGE:
                return shareImage(shareContent);
            case VIDEO:
                return shareVideo(shareContent);
            case FILE:
                // FILE and TEXT_IMAGE are refused with their own codes, 10070 and 10030.
                return setContentTypeError();
            case TEXT_IMAGE:
                return setContentTypeTextImageError();
            case H5:
                return shareWebPage(shareContent);
            case MINI_APP:
                return shareMiniApp(shareContent);
            default:
                // Any other type tries each builder in turn until one starts a share, and each
                // failing builder overwrites resultCode. If all fail, the code ends as 10014.
                // Example: content with a title but no target URL fails shareWebPage (10022), then
                // succeeds as a text share.
                return shareWebPage(shareContent) ||
                        shareText(shareContent) ||
                        shareImage(shareContent) ||
                        shareVideo(shareContent) ||
                        shareMiniApp(shareContent) ||
                        setUnsupportedError();
        }
    }

    /**
     * 分享链接
     */
    private boolean shareWebPage(ShareContent shareContent) {
        // The target URL is checked before the title, so content missing both reports 10022.
        if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
            return setTargetUrlEmptyError();
        }

        if (TextUtils.isEmpty(shareContent.getTitle())) {
            return setTitleEmptyError();
        }

        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareContent.getTitle());

        if (!TextUtils.isEmpty(shareContent.getText())) {
            bundle.putString("summary", shareContent.getText());
        }

        // A non-empty image URL is sent as a one-element list under imageUrl; otherwise the key is
        // left out.
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            ArrayList<String> imageArray = new ArrayList<>();
            imageArray.add(shareContent.getImageUrl());
            bundle.putStringArrayList("imageUrl", imageArray);
        }

        bundle.putString("targetUrl", shareContent.getTargetUrl());

        //android 11及以上需要先申请权限
        shareWithPermission(bundle, shareContent);
        // Returns true once the request is handed off, even if permission is later denied and
        // 10006 is sent.
        return true;
    }


    /**
     * 分享文本
     */
    private boolean shareText(ShareContent shareContent) {
        // Text shares take their text from the title, not from getText; an empty title reports
        // 10041.
        if (TextUtils.isEmpty(shareContent.getTitle())) {
            return setTextEmptyError();
        }

        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);
        bundle.putString("summary", shareContent.getTitle());

        //文本不需要调用权限模块，直接调用系统接口
        publishToQzone(bundle);
        return true;
    }

    /**
     * 分享图片
     */
    private boolean shareImage(final ShareContent shareContent) {
        // An empty image URL reports 10051 before any download starts.
        if (TextUtils.isEmpty(shareContent.getImageUrl())) {
            return setImageEmptyError();
        }

        // 处理图片
        ImageHandler imageManager = new ImageHandler();
        // Local images are shared at once; others are downloaded first and shared from the local
        // copy, and a failed download sends 10055.
        if (imageManager.isLocalImage(shareContent.getImageUrl())) {
            shareLocalImage(shareContent.getImageUrl(), shareContent);
        } else {
            imageManager.downloadImage(shareContent, new ImageDownloadCallback() {
                @Override
                public void onSuccess(String localImage) {
                    shareLocalImage(localImage, shareContent);
                }

                @Override
                public void onFailed() {
                    ShareResult.sendShareStatus(10055, shareContent);
                }
            }, false);
        }
        // True means only that the share or the download was started.
        return true;
    }

    /**
     * Takes an image path that is already local. It builds the same req_type 3 bundle as text
     * shares, but with imageUrl instead of summary, and publishes it after the permission check.
     */
    public void shareLocalImage(String localImage, ShareContent shareContent) {
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);
        ArrayList<String> imageArray = new ArrayList<String>();
        imageArray.add(localImage);
        bundle.putStringArrayList("imageUrl", imageArray);
        publishWithPermission(bundle, shareContent);
    }

    /**
     * 分享视频
     */
    private boolean shareVideo(final ShareContent shareContent) {
        // Videos are always fetched through VideoHandler, with no local-path shortcut as images
        // have; a failed download sends 10066.
        if (TextUtils.isEmpty(shareContent.getVideoUrl())) {
            return setVideoEmptyError();
        }
        new VideoHandler().downloadVideo(shareContent, new VideoDownloadCallback() {
            @Override
            public void onSuccess(String localVideo) {
                shareLocalVideo(localVideo, shareContent);
            }

            @Override
            public void onFailed() {
                ShareResult.sendShareStatus(10066, shareContent);
            }
        });

        return true;
    }

    /**
     * Takes a local video file, puts its path under videoPath in a req_type 4 bundle, and
     * publishes it after the permission check.
     */
    public void shareLocalVideo(String localVideo, ShareContent shareContent) {
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 4);
        bundle.putString("videoPath", localVideo);
        publishWithPermission(bundle, shareContent);
    }

    /**
     * Requests a runtime permission only above API 29; at or below that it publishes directly. On
     * denial, 10006 is sent and nothing is published.
     */
    private void publishWithPermission(final Bundle bundle, final ShareContent shareContent) {
        if (Build.VERSION.SDK_INT > 29) {
            PermissionUtils.requestPermission(context, shareContent, new PermissionCallback() {
                @Override
                public void onGranted() {
                    publishToQzone(bundle);
                }

                @Override
                public void onDenied(String str) {
                    ShareResult.sendShareStatus(10006, shareContent);
                }
            });
        } else {
            publishToQzone(bundle);
        }
    }

    /**
     * Adds the app name to the bundle, then starts Qzone publishing from the top activity if there
     * is one, or else from the stored context.
     */
    public void publishToQzone(Bundle bundle) {
        // A null bundle is ignored and no status is sent.
        if (bundle == null) {
            return;
        }
        //跳到空间
        String appName = AppUtils.getAppName(context);
        // When the label lookup gives an empty name, the app_name string resource is used instead.
        bundle.putString("appName", TextUtils.isEmpty(appName) ? context.getString(R.string.app_name) : appName);

        try {
            Activity activity = ShareConfigManager.getInstance().getTopActivity();
            if (activity == null) {
                // If the stored context is not an Activity, this cast throws ClassCastException.
                // The catch below only logs it, so no status is sent.
                activity = (Activity) context; //没有可用的activity时，用传入的context启动分享Activity
            }

            tencent.publishToQzone(activity, bundle, QzoneResultHandler.uiListener);
        } catch (Exception e) {
            Logger.e(e.toString());
        }

    }

    /**
     * Needs a QqMiniAppExtra as the content's QQ extra. It checks the mini-app id (10084), path
     * (10086), target URL (10022) and image URL (10023) in that order. It then sends a req_type 7
     * bundle, with mini_program_type set to the string 3, straight to shareToQzone with no
     * permission request.
     */
    private boolean shareMiniApp(ShareContent shareContent) {
        ShareExtra shareExtra = shareContent.getExtraParams();
        // A missing extra, or an extra of another type, falls to the else branch and reports
        // 10080.
        if (shareExtra != null && shareExtra.getQQExtra() != null && shareExtra.getQQExtra() instanceof QqMiniAppExtra) {
            QqMiniAppExtra qqMiniAppInfo = (QqMiniAppExtra) shareExtra.getQQExtra();
            String miniAppId = qqMiniAppInfo.getMiniAppId();
            if (TextUtils.isEmpty(miniAppId)) {
                return setMiniAppIdError();
            }

            String miniAppPath = qqMiniAppInfo.getMiniAppPath();
            if (TextUtils.isEmpty(miniAppPath)) {
                return setMiniAppPathError();
            }

            if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
                return setTargetUrlEmptyError();
            }

            if (TextUtils.isEmpty(shareContent.getImageUrl())) {
                return setfixedImageUrlError();
            }

            final Bundle bundle = new Bundle();
            bundle.putInt("req_type", 7);
            bundle.putString("imageUrl", shareContent.getImageUrl());
            bundle.putString("targetUrl", shareContent.getTargetUrl());
            bundle.putString("mini_program_appid", miniAppId);
            bundle.putString("mini_program_path", miniAppPath);
            bundle.putString("mini_program_type", "3");

            // Title and summary are optional and added only when non-empty.
            if (!TextUtils.isEmpty(shareContent.getTitle())) {
                bundle.putString("title", shareContent.getTitle());
            }

            if (!TextUtils.isEmpty(shareContent.getText())) {
                bundle.putString("summary", shareContent.getText());
            }

            shareToQzone(bundle);
        } else {
            return setMiniAppParamsError();
        }
        return true;
    }


    /**
     * The same API-29 permission gate as publishWithPermission, but it ends in shareToQzone; only
     * the web-page share uses it.
     */
    private void shareWithPermission(final Bundle bundle, final ShareContent shareContent) {
        if (Build.VERSION.SDK_INT > 29) {
            PermissionUtils.requestPermission(context, shareContent, new PermissionCallback() {
                @Override
                public void onGranted() {
                    shareToQzone(bundle);
                }

                @Override
                public void onDenied(String str) {
                    ShareResult.sendShareStatus(10006, shareContent);
                }
            });
        } else {
            shareToQzone(bundle);
        }
    }

    /**
     * Follows publishToQzone step for step, including the app-name fallback, but calls the SDK's
     * shareToQzone, which the link and mini-app bundles use.
     */
    public void shareToQzone(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        //跳到空间
        String appName = AppUtils.getAppName(context);
        bundle.putString("appName", TextUtils.isEmpty(appName) ? context.getString(R.string.app_name) : appName);

        try {
            Activity activity = ShareConfigManager.getInstance().getTopActivity();
            if (activity == null) {
                activity = (Activity) context; //没有可用的activity时，用传入的context启动分享Activity
            }

            tencent.shareToQzone(activity, bundle, QzoneResultHandler.uiListener);
        } catch (Exception e) {
            // Failures are only logged, so no status reaches the caller.
            Logger.e(e.toString());
        }

    }


    /**
     * Each setter below stores one error code and returns false, so a builder can return the call
     * directly and share then sends that code.
     */
    private boolean setContextError() {
        this.resultCode = 10012;
        return false;
    }

    private boolean setShareContentNullError() {
        this.resultCode = 10013;
        return false;
    }

    /**
     * Besides marking an unsupported type, this is the code left when every builder in the default
     * branch fails.
     */
    private boolean setUnsupportedError() {
        this.resultCode = 10014;
        return false;
    }

    private boolean setContentTypeError() {
        this.resultCode = 10070;
        return false;
    }

    private boolean setTextEmptyError() {
        this.resultCode = 10041;
        return false;
    }

    private boolean setImageEmptyError() {
        this.resultCode = 10051;
        return false;
    }

    private boolean setVideoEmptyError() {
        this.resultCode = 10061;
        return false;
    }

    private boolean setTargetUrlEmptyError() {
        this.resultCode = 10022;
        return false;
    }

    private boolean setTitleEmptyError() {
        this.resultCode = 10021;
        return false;
    }

    private boolean setMiniAppParamsError() {
        this.resultCode = 10080;
        return false;
    }

    private boolean setMiniAppIdError() {
        this.resultCode = 10084;
        return false;
    }

    private boolean setMiniAppPathError() {
        this.resultCode = 10086;
        return false;
    }

    private boolean setfixedImageUrlError() {
        this.resultCode = 10023;
        return false;
    }

    private boolean setContentTypeTextImageError() {
        this.resultCode = 10030;
        return false;
    }


}
