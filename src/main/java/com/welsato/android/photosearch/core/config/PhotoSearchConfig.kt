/*
 * Holds the photo-search settings: optional configs for blur detection, direction rectifying,
 * upload and logging, plus feature switches and limits. Callers get a Builder from createBuilder,
 * chain its setters and call build, which passes each builder field to the constructor by
 * position, so the argument order in build must match the constructor's parameter order. threshold
 * is not passed by build and keeps 0.0f unless assigned later. detectEnabled, rectifyEnabled and
 * threshold stay mutable after construction. The two upload switches are not stored; they are read
 * from the settings on every access.
 */
package com.welsato.android.photosearch.core.config

import com.welsato.parent.module.basebiz.setting.HSettings

/**
 * The configuration of photosearch.
 * Set configuration by [Builder].
 */
class PhotoSearchConfig(
    val blurredDetectConfig: BlurDetectConfig?,
    val directionRectifyConfig: DirectionRectifyConfig?,
    val uploadConfig: UploadConfig?,
    private val extraConfig: ExtraConfig?,
    val logConfig: Logger2?,
    var detectEnabled: Boolean,
    var rectifyEnabled: Boolean,
    val blurDetectEnabled: Boolean,
    val cacheEnabled: Boolean,
    val maxPixels: Int,
    val logEnabled: Boolean,
    private val threadCount: Int,
    val debugEnabled: Boolean,
    var threshold:Float = 0.0f
) {
    /** The upload switches that the search client and its nodes read, from the app's photo-search settings. */
    val preUploadEnabled: Boolean get() = HSettings.photoSearchSetting().enablePreHotUpload
    val originalUploadEnabled: Boolean get() = HSettings.photoSearchSetting().enableOriginalUpload

    /**
     * Collects settings in private fields that start at the defaults below; nothing is checked
     * until build.
     */
    class Builder {

        private var uploadConfig: UploadConfig? = null

        private var extraConfig: ExtraConfig? = null

        private var logConfig: Logger2? = null

        private var blurredDetectConfig: BlurDetectConfig? = null

        private var directionRectifyConfig: DirectionRectifyConfig? = null

        private var debugEnabled: Boolean = false

        /**
         * Detection and rectifying start on, while blur detection and logging start off.
         */
        private var detectEnabled: Boolean = true
        private var rectifyEnabled: Boolean = true
        private var blurDetectEnabled: Boolean = false
        private var logEnabled: Boolean = false

        private var cacheEnabled: Boolean = false

        /**
         * Pixel budget that defaults to 2,000,000; the Builder has no setter for it.
         */
        private var maxPixels: Int = 2000000

        /**
         * Defaults to 5 worker threads unless setThreadCount overrides it.
         */
        private var threadCount = 5

        fun setUploadConfig(uploadConfig: UploadConfig): Builder {
            this.uploadConfig = uploadConfig
            return this
        }

        fun setLogConfig(logConfig: Logger2): Builder {
            this.logConfig = logConfig
            return this
        }

        fun setBlurredDetectConfig(blurredDetectConfig: BlurDetectConfig): Builder {
            this.blurredDetectConfig = blurredDetectConfig
            return this
        }

        fun setDirectionRectifyConfig(directionRectifyConfig: DirectionRectifyConfig): Builder {
            this.directionRectifyConfig = directionRectifyConfig
            return this
        }

        fun setDetectEnabled(detectEnabled: Boolean): Builder {
            this.detectEnabled = detectEnabled
            return this
        }

        fun setDebugEnabled(debugEnabled: Boolean): Builder {
            this.debugEnabled = debugEnabled
            return this
        }

        fun setRectifyEnabled(rectifyEnabled: Boolean): Builder {
            this.rectifyEnabled = rectifyEnabled
            return this
        }

        fun setBlurDetectEnabled(blurDetectEnabled: Boolean): Builder {
            this.blurDetectEnabled = blurDetectEnabled
            return this
        }

        fun setLogEnabled(logEnabled: Boolean): Builder {
            this.logEnabled = logEnabled
            return this
        }

        fun setThreadCount(threadCount: Int): Builder {
            this.threadCount = threadCount
            return this
        }

        /**
         * Arguments follow the constructor's parameter order; threshold is left out, so it takes
         * its default of 0.0f.
         */
        fun build(): PhotoSearchConfig {
            return PhotoSearchConfig(
                blurredDetectConfig,
                directionRectifyConfig,
                uploadConfig,
                extraConfig,
                logConfig,
                detectEnabled,
                rectifyEnabled,
                blurDetectEnabled,
                cacheEnabled,
                maxPixels,
                logEnabled,
                threadCount,
                debugEnabled
            )
        }

    }

    /**
     * Lets callers write PhotoSearchConfig.createBuilder(); each call returns a new Builder, so
     * settings never carry over from one build to the next.
     */
    companion object Factory {
        fun createBuilder(): PhotoSearchConfig.Builder {
            return PhotoSearchConfig.Builder()
        }
    }
}
