/*
 * Gives the app one place to read experiment values from the IParentAppSetting settings interface.
 * Each getter obtains that interface from SettingsManager on every call and returns one of its
 * values, with no caching or defaults added here. logExposure reads a fixed series of these values
 * in a row and throws the results away, because the reads themselves are what it needs.
 */
package com.welsato.parent.module.basebiz.setting.abtest

import com.bytedance.news.common.settings.SettingsManager
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.setting.IParentAppSetting

object AbSettings {

    fun getBlurredAbSetting(): BlurredAbSetting {
        return SettingsManager.obtain(
            IParentAppSetting::class.java
        ).enableBlurredABSetting()
    }

    fun getRectifyAbSetting(): RectifyAbSetting {
        return SettingsManager.obtain(
            IParentAppSetting::class.java
        ).enableRectifyABSetting()
    }

    fun getPreUploadAbSetting(): PreUploadAbSetting {
        return SettingsManager.obtain(
            IParentAppSetting::class.java
        ).enablePreUploadABSetting()
    }

    fun getLoginGuideStartUpAbSetting(): LoginGuideStartUpAbSetting {
        return SettingsManager.obtain(
            IParentAppSetting::class.java
        ).addLoginGuideStartUpABSetting()
    }

    /**
     * 是否展示性别选择
     */
    fun shouldShowGenderSelect(): Boolean {
        return SettingsManager.obtain(
            IParentAppSetting::class.java
        ).ifShowGenderSelectABSetting()
    }

    /**
     * Returns a raw Int group rather than a flag, so callers must compare the number themselves.
     */
    fun getLampLauncherAbSetting(): Int {
        return SettingsManager.obtain(
            IParentAppSetting::class.java
        ).lampLauncherABSetting()
    }

    /**
     * 作业拍照优化
     */
    fun getHomeworkPhotoOptimize(): Int {
        return SettingsManager.obtain(
            IParentAppSetting::class.java
        ).homeworkPhotoOptimize()
    }


    fun isNewUserDirectShowSample(): Boolean {
        return SettingsManager.obtain(
            IParentAppSetting::class.java
        ).isNewUserDirectShowSample()
    }

    /**
     * Should we use polymeric questions or not.
     */
    fun isPolymericQuestionsAbSetting(): Boolean {
        return SettingsManager.obtain(
            IParentAppSetting::class.java
        ).isPolymericQuestionsABSetting()
    }

    /**
     * 读取一遍各个ab配置，使其实验曝光
     */
    fun logExposure() {
        log("libra_ab_expose")
        // Only the reads listed below happen here, so a new experiment is not exposed by this
        // method until a read for it is added.
        getBlurredAbSetting()
        getRectifyAbSetting()
        getPreUploadAbSetting()
        getLoginGuideStartUpAbSetting()
        shouldShowGenderSelect()
        getLampLauncherAbSetting()
        getHomeworkPhotoOptimize()
        // These values have no getter in this object, so they are read straight from the settings
        // interface, and their results are dropped like the rest.
        SettingsManager.obtain(
            IParentAppSetting::class.java
        ).oralCalculationDefaultNumABSetting()
        SettingsManager.obtain(
            IParentAppSetting::class.java
        ).funOralPracticeABV2()
        SettingsManager.obtain(
            IParentAppSetting::class.java
        ).homepageModeABSetting()

        SettingsManager.obtain(
            IParentAppSetting::class.java
        ).homepageCycleCameraStrongGuideAB()

        SettingsManager.obtain(
            IParentAppSetting::class.java
        ).dynamicWidgetSwitch()
    }

    fun shouldUseFlutterDialog(): Boolean {
        return SettingsManager.obtain(
            IParentAppSetting::class.java
        ).useFlutterDialog()
    }

}
