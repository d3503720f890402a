package com.welsato.parent.module.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs

/** The app's local switches that its base pages read. */
object SpSettings : HSharedPreferences("sp_settings") {
    private var loadingViewEnabled by HSharedPreferencesDelegate(this, "loading_view_enabled", true)
    private var videoSizeTip by HSharedPreferencesDelegate(this, "video_size_tip_shown", false)
    private var topInset by HSharedPreferencesDelegate(this, "top_inset_dp", 0)
    private var coverEnabled by HSharedPreferencesDelegate(this, "flutter_cover_enabled", true)

    /** Events go to the analytics agent once the user has been shown the privacy dialog. */
    @JvmStatic
    fun isUseTeaAgent(): Boolean = DefaultSharedPs.isPrivacyDialogShown

    /** Whether a web page shows its loading animation while it loads. */
    @JvmStatic
    fun isLoadingViewEnabled(): Boolean = loadingViewEnabled

    /** Whether the publish page has told the user a video's size before uploading it off Wi-Fi. */
    fun hasShownVideoSizeTip(): Boolean = videoSizeTip

    fun setVideoSizeTipShown(shown: Boolean) {
        videoSizeTip = shown
    }

    /** The height above a Flutter tab's content (status bar and action bar), in dp, for the Flutter side. */
    fun setTopInsetDp(dp: Int) {
        topInset = dp
    }

    /** Whether a Flutter tab shows its loading cover until its first frame. */
    fun isCoverEnabled(): Boolean = coverEnabled
}
