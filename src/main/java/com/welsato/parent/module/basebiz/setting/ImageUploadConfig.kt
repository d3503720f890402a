/*
 * Holds the photo upload and search settings that Gson reads from one JSON object: switches, cover
 * texts, mode labels, format and timing values. Any key the JSON omits keeps the initializer's
 * value. Only reflection or the class itself can write the fields, and getDefault returns a new
 * default instance unless a patch proxy supplies one.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class ImageUploadConfig {
    @SerializedName("enable_original_upload")
    var enableOriginalUpload: Boolean = false
        private set

    @SerializedName("enable_rectify_model_preload")
    private var enableRectifyModelPreload: Boolean = false

    @SerializedName("enable_resolution_downgrade")
    private var enableResolutionDowngrade: Boolean = false

    @SerializedName("enable_alg_concurrent")
    var enableAlgConcurrent: Boolean = false
        private set

    @SerializedName("upload_cover_title")
    var uploadCoverTitle: String = "题目暂时无法检查"
        private set

    @SerializedName("upload_cover_text")
    var uploadCoverText: String = "请上传您的练习册，我们会尽快支持检查"
        private set

    @SerializedName("wrong_book_entrance_text")
    var wrongBookEntranceText: String = "错题巩固"
        private set

    @SerializedName("repeat_load_interval")
    var repeatLoadInterval: Long = 500L
        private set

    /**
     * Kept as the raw string the server sends; this class does not check it against any list of
     * formats.
     */
    @SerializedName("image_format")
    var imageFormat: String = "jpeg"
        private set

    @SerializedName("quality")
    private var quality: Int = 80

    /**
     * The default of 2,000,000 applies until the server sends min_resolution; the same holds for
     * quality's 80 and the interval defaults.
     */
    @SerializedName("min_resolution")
    private var minResolution: Int = 2000000

    @SerializedName("new_mode_search_question_text")
    var newModeSearchQuestionText: String = "搜难题"
        private set

    @SerializedName("new_mode_correct_homework_text")
    var newModeCorrectHomeworkText: String = "批作业"
        private set

    @SerializedName("new_mode_scan_animation_interval")
    private var newModeScanAnimationInterval: Long = 1300L

    @SerializedName("enable_pre_hot_upload")
    var enablePreHotUpload: Boolean = true
        private set

    /** The photo search monitor's settings, reported with each shown result. */
    @SerializedName("monitor_config")
    var monitorConfig: Map<String, Any>? = null
        /**
         * Null until the key arrives. Gson fills Map<String, Any> with its own types, so JSON
         * numbers come back as Double and nested objects as maps.
         */
        private set

    fun getDefault(): ImageUploadConfig {
        // A loaded hotfix patch may supply the instance instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11792)
        if (result.isSupported) {
            return result.result as ImageUploadConfig
        }
        return ImageUploadConfig()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
