/*
 * Holds a video component's settings as public fields that callers set directly, with defaults
 * given where they are declared, and the object can be serialized. The helper methods combine
 * these flags: each control-bar button needs controls to be true as well as its own flag, the play
 * button's place follows the playBtnPosition string, and the gesture check picks one of two flags
 * by fullscreen state. equals and hashCode look only at the fields that name the video source,
 * which are api_version, video_id, the three tokens, fetcher, filePath and video_model. Two wraps
 * that differ only in display or layout flags are therefore equal.
 */
package com.tt.miniapp.component.nativeview.api;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

public class VideoModelWrap implements Serializable {

    public int videoPlayerId;  // 标识 video
    public String data;  // 父容器name
    public int webViewId;  // 页面Id
    public boolean fixed;
    public boolean needEvent;  // 发送事件控制
    public String video_model;
    public boolean loop = false; // 循环播放
    public boolean autoplay;
    public int api_version = 2;// 默认是 v2
    public String video_id;
    public String encrypt_token;  // 视频加密token
    public String decrypt_token;  // 解密token
    public String auth_token;
    public String fetcher; // 解密client， ttplayer
    public String drmType;
    public String drmTokenUrlTemplate;
    public boolean live; // 是否是直播
    public String objectFit = "contain";
    public boolean controls = true;
    public boolean showFullscreenBtn = true;
    public boolean showPlayBtn = true;
    public String playBtnPosition = "center";
    public String poster;
    public int zIndex;
    public boolean hasZIndex;
    public boolean vslideGesture;
    public boolean hasVslideGesture;
    public boolean vslideGestureInFullscreen = true;
    public boolean enablePlayGesture;
    public boolean hasEnablePlayGesture;
    public boolean showMuteBtn;
    public boolean enableProgressGesture;
    public boolean hasEnableProgressGesture;
    public String resolution;
    public boolean showPlaybackRateBtn = false;
    public boolean enablePlayInBackground = false;

    public String preRollAdUnitId;
    public String postRollAdUnitId;

    public boolean mNeedUpdatePoster;   //属性能否被重新赋值
    public VideoPosition position;    //在hasPosition为true时才是可用的
    public boolean hasPosition;
    public boolean hasPoster;   //是否原始的nativeModel里有poster字段
    public boolean hide;
    public int direction = -90;  // 横竖屏设置，默认竖屏
    public String filePath;      // 视频
    public boolean muted;       // 是否静音播放，默认false
    public boolean needSkipPosterOnceForLoop = false;   // 循环播放时，是否需要跳过poster拼接一组空url


    public boolean shouldShowFullScreenBtn() {
        // Both flags default to true, so the fullscreen button shows unless either one is cleared.
        return controls && showFullscreenBtn;
    }

    /**
     * 当且仅当 controls = true 且 showPlayBtn = true 且 playBtnPosition == center 时，
     * 显示居中的暂停/播放按钮
     */
    public boolean shouldShowCenterPlayBtn() {
        // TextUtils.equals returns false for a null position. With playBtnPosition "bottom" this
        // method is false and shouldShowBottomPlayBtn is true, and any value other than "center"
        // or "bottom" shows neither button.
        return controls && showPlayBtn && TextUtils.equals(playBtnPosition, "center");
    }

    /**
     * 当且仅当 controls = true 且 showPlayBtn = true 且 playBtnPosition == bottom 时，
     * 在进度条上显示暂停/播放按钮
     */
    public boolean shouldShowBottomPlayBtn() {
        return controls && showPlayBtn && TextUtils.equals(playBtnPosition, "bottom");
    }

    /**
     * 根据当前界面是否处于全屏状态，判断亮度、音量调节手势的开启状态
     */
    public boolean isBrightnessAndVolumeGestureEnabled(boolean isFullScreen) {
        // With the defaults, where vslideGestureInFullscreen is true and vslideGesture is false,
        // this returns true in fullscreen and false otherwise until vslideGesture is set.
        if (isFullScreen) {
            return vslideGestureInFullscreen;
        } else {
            return vslideGesture;
        }
    }


    /**
     * 开启控制条且开启 showMuteBtn 时，显示静音按钮
     */
    public boolean shouldShowMuteBtn() {
        return controls && showMuteBtn;
    }

    /**
     * 开启控制条全部控件时，可用该属性开启倍速控制按钮
     */
    public boolean shouldShowSpeedControlBtn() {
        return controls && showPlaybackRateBtn;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance is never equal to a plain VideoModelWrap.
        if (o == null || getClass() != o.getClass()) return false;

        VideoModelWrap model = (VideoModelWrap) o;
        // Fields such as poster, loop, position, zIndex and the control flags are left out, so
        // changing them does not make two wraps unequal.
        return this.api_version == model.api_version
                && Objects.equals(this.video_id, model.video_id)
                && Objects.equals(this.encrypt_token, model.encrypt_token)
                && Objects.equals(this.decrypt_token, model.decrypt_token)
                && Objects.equals(this.auth_token, model.auth_token)
                && Objects.equals(this.fetcher, model.fetcher)
                && Objects.equals(this.filePath, model.filePath)
                && Objects.equals(this.video_model, model.video_model);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal wraps always get equal hash
        // codes.
        return Objects.hash(api_version, video_id, encrypt_token, decrypt_token, auth_token,
                fetcher, filePath, video_model);
    }
}
