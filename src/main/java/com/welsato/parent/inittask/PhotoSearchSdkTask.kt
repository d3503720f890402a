/*
 * Builds a PhotoSearchSdk config from the app's settings. Blur detection and rectification each
 * need both a common setting and an AB switch. Four nested provider classes supply upload,
 * logging, blur and rectify settings as interface implementations. The blur and rectify providers
 * report installed plugin version codes through Mira and fall back to "0" when the plugin is
 * missing. Each non-constant provider method, and run and initDeviceSdk, starts with its own
 * PatchProxy guard.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.Lego
import com.bytedance.mira.Mira
import com.welsato.android.photosearch.core.PhotoSearchSdk
import com.welsato.android.photosearch.core.config.BlurDetectConfig
import com.welsato.android.photosearch.core.config.DirectionRectifyConfig
import com.welsato.android.photosearch.core.config.Logger2
import com.welsato.android.photosearch.core.config.PhotoSearchConfig
import com.welsato.android.photosearch.core.config.UploadConfig
import com.welsato.common.base.log.HLogger
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.setting.abtest.AbSettings
import com.welsato.parent.module.homeworkdetail.device.photosearchsdk.config.PhotoSearchInitializer
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import com.welsato.parent.module.plugin.manager.config.packageName

/**
 * Builds the PhotoSearchSdk config from settings and AB switches, initializes the SDK, then runs
 * the device SDK's PhotoSearchInitializer.
 */
class PhotoSearchSdkTask : BaseTask() {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 10231).isSupported) return
        // Both conditions must hold: openBlurCheck true with getEnableBlurred false leaves blur
        // off, and && skips reading the AB setting when the common setting is false.
        val config = PhotoSearchConfig.createBuilder()
            .setBlurDetectEnabled(
                HSettings.commonSetting().openBlurCheck && AbSettings.getBlurredAbSetting().getEnableBlurred()
            )
            .setRectifyEnabled(
                HSettings.commonSetting().openRectifyCheck && AbSettings.getRectifyAbSetting().getEnableRectify()
            )
            .setUploadConfig(SearchSettingsProvider())
            .setLogConfig(SearchLogger())
            .setBlurredDetectConfig(PluginVersionProvider())
            .setDirectionRectifyConfig(ModelVersionProvider())
            .build()
        // The built config goes in whole; initDeviceSdk is called only after init returns.
        PhotoSearchSdk.init(getAppContext(Lego.APP), 1691, config)
        initDeviceSdk()
    }

    /**
     * This has its own PatchProxy guard, so the device step can be skipped while SDK init still
     * runs.
     */
    private fun initDeviceSdk() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 10232).isSupported) return
        PhotoSearchInitializer.initialize()
    }

    /**
     * Upload config for the SDK. The image quality is fixed at 80; the SDK reads
     * getImageFormat as the uploaded file's extension, the settings' image format.
     */
    class SearchSettingsProvider : UploadConfig {
        /**
         * No PatchProxy guard here; the value is a constant.
         */
        override fun getImageQuality(): Int {
            return 80
        }

        override fun getImageFormat(): String {
            val result = PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                10224
            )
            if (result.isSupported) return result.result as String
            // The setting is read on each call, so a settings change shows up the next time the
            // SDK asks.
            return HSettings.photoSearchSetting().imageFormat
        }

        companion object {
            @kotlin.jvm.JvmField
            var patchRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
        }
    }

    /**
     * Bridges the SDK's Logger2 to HLogger, mapping debug, info, warning and error to d, i, w and
     * e.
     */
    class SearchLogger : Logger2 {
        override fun debug(tag: String?, msg: String?) {
            if (PatchProxy.proxy(
                    arrayOf(
                        tag,
                        msg
                    ), this, patchRedirect, false, 10225
                ).isSupported
            ) return
            // A null tag is turned into a non-null string with orEmpty before HLogger.tag.
            HLogger.tag(tag.orEmpty()).d(msg)
        }

        override fun error(tag: String?, msg: String?, throwable: Throwable?) {
            if (PatchProxy.proxy(
                    arrayOf(
                        tag,
                        msg,
                        throwable
                    ), this, patchRedirect, false, 10228
                ).isSupported
            ) return
            // HLogger takes the throwable first, then the message.
            HLogger.tag(tag.orEmpty()).e(throwable, msg)
        }

        /**
         * info's parameters are non-null, so no orEmpty is applied.
         */
        override fun info(tag: String, msg: String) {
            if (PatchProxy.proxy(
                    arrayOf(
                        tag,
                        msg
                    ), this, patchRedirect, false, 10227
                ).isSupported
            ) return
            HLogger.tag(tag).i(msg)
        }

        override fun warning(tag: String?, msg: String?) {
            if (PatchProxy.proxy(
                    arrayOf(
                        tag,
                        msg
                    ), this, patchRedirect, false, 10226
                ).isSupported
            ) return
            HLogger.tag(tag.orEmpty()).w(msg)
        }

        companion object {
            @kotlin.jvm.JvmField
            var patchRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
        }
    }

    /**
     * Blur-detection settings: the model name is the BLURRED plugin's version code as text, and
     * the kernel size and threshold are fixed.
     */
    class PluginVersionProvider : BlurDetectConfig {
        override fun getModelName(): String {
            val result = PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                10229
            )
            if (result.isSupported) return result.result as String
            // An installed version code of 12 gives "12"; if getPlugin returns null, the result is
            // "0".
            return Mira.getPlugin(Plugin.BLURRED.packageName)?.mVersionCode?.toString() ?: "0"
        }

        override fun getKernelSize(): Int {
            return 1
        }

        override fun getBlurThreshold(): Double {
            return 1.0
        }

        companion object {
            @kotlin.jvm.JvmField
            var patchRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
        }
    }

    /**
     * Rectify settings: angles from 2 to 4, fast mode on, 3 threads, and a model path built from
     * the RECTIFY plugin's version code.
     */
    class ModelVersionProvider : DirectionRectifyConfig {
        override fun getModelPath(): String {
            val result = PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                10230
            )
            if (result.isSupported) return result.result as String
            // Returns the version code as text, such as "7", or "0" when the plugin is not found.
            return Mira.getPlugin(Plugin.RECTIFY.packageName)?.mVersionCode?.toString()
                ?: "0"
        }

        override fun getMinAngle(): Int {
            return 2
        }

        override fun getMaxAngle(): Int {
            return 4
        }

        override fun isFastMode(): Boolean {
            return true
        }

        override fun getThreadCount(): Int {
            return 3
        }

        companion object {
            @kotlin.jvm.JvmField
            var patchRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
