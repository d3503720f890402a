/*
 * Static-style facade over the IParentAppSetting settings interface. Each accessor asks
 * SettingsManager.obtain for the IParentAppSetting implementation on every call and forwards to
 * the matching method, keeping no state of its own. Callers therefore get whatever the manager
 * returns at call time. Only config-object getters have accessors here; the interface's bare
 * Boolean and Int getters and its A/B test getters have no wrapper. exposeAllSettingABSync is the
 * one member that does more than forward, emitting log events for key and group pairs.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.news.common.settings.SettingsManager
import com.welsato.parent.module.basebiz.ext.log

import kotlin.jvm.JvmStatic

object HSettings {
    /**
     * JvmStatic lets Java callers write HSettings.commonSetting() instead of going through
     * HSettings.INSTANCE; members without it need INSTANCE from Java.
     */
    @JvmStatic
    fun commonSetting(): AppFeatureConfig {
        // The returned object comes straight from the interface method; this facade neither caches
        // nor wraps it.
        return SettingsManager.obtain(IParentAppSetting::class.java).parentCommonSetting()
    }

    @JvmStatic
    fun frontEndSetting(): H5LinkConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).frontEndSetting()
    }

    @JvmStatic
    fun pageShareSetting(): SharePosterConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).pageShareSetting()
    }

    @JvmStatic
    fun feedbackSetting(): FeedbackTagSetting {
        return SettingsManager.obtain(IParentAppSetting::class.java).feedbackSetting()
    }

    @JvmStatic
    fun praiseDialogSetting(): SdkConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).praiseDialogSetting()
    }

    @JvmStatic
    fun stickySetting(): TtWebViewConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).stickySetting()
    }

    @JvmStatic
    fun tapReadSetting(): GuideConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).tapReadSetting()
    }

    @JvmStatic
    fun photoSearchSetting(): ImageUploadConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).photoSearchSetting()
    }

    @JvmStatic
    fun sdkSetting(): AppSafetyConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).sdkSetting()
    }

    @JvmStatic
    fun godzillaSetting(): CrashPortraitConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).godzillaSetting()
    }

    @JvmStatic
    fun autoLaunchSetting(): GuideSetting {
        return SettingsManager.obtain(IParentAppSetting::class.java).autoLaunchSetting()
    }

    @JvmStatic
    fun aiLampSetting(): AiLampSetting {
        return SettingsManager.obtain(IParentAppSetting::class.java).aiLampSetting()
    }

    /**
     * This method has no JvmStatic, so Java code must call it through HSettings.INSTANCE; the same
     * holds for protocolSettings, splashAdSetting, ehtClassRoomEntranceSetting,
     * oralPracticeCheckConfig and zlinkSwitchSettings.
     */
    fun homeworkConfigSetting(): HomepageGuideConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).homeworkConfigSetting()
    }

    fun protocolSettings(): PrivacyConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).protocolSettings()
    }

    @JvmStatic
    fun uploadBooksConfigSetting(): RewardsConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).uploadBooksConfigSetting()
    }

    @JvmStatic
    fun gradeGuideInfoSetting(): GradeTitleConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).gradeGuideInfoSetting()
    }

    @JvmStatic
    fun redPacketSetting(): RedPacketConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).redPacketSetting()
    }

    fun splashAdSetting(): SplashConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).splashAdSetting()
    }

    @JvmStatic
    fun publishSetting(): PublishSetting {
        return SettingsManager.obtain(IParentAppSetting::class.java).publishSetting()
    }

    @JvmStatic
    fun schemaSetting(): UrlSchemeConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).schemaSetting()
    }

    fun ehtClassRoomEntranceSetting(): QuestionEntranceSetting {
        return SettingsManager.obtain(IParentAppSetting::class.java).ehtClassRoomEntranceSetting()
    }

    @JvmStatic
    fun commercialSetting(): CourseSetting {
        return SettingsManager.obtain(IParentAppSetting::class.java).commercialSetting()
    }

    @JvmStatic
    fun urlWhiteListSetting(): UrlWhitelistSetting {
        return SettingsManager.obtain(IParentAppSetting::class.java).urlWhiteListSetting()
    }

    @JvmStatic
    fun lampLearningCardConfigSettings(): HighlightReportConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).lampLearningCardConfigSettings()
    }

    @JvmStatic
    fun pluginSetting(): LoadStrategyConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).pluginSetting()
    }

    /**
     * The facade name is singular while the interface method it forwards to is
     * watchControlCenterSettings, so a search by one name misses the other.
     */
    @JvmStatic
    fun watchControlCenterSetting(): ControlCenterSetting {
        return SettingsManager.obtain(IParentAppSetting::class.java).watchControlCenterSettings()
    }

    @JvmStatic
    fun lampControlCenterTextSettings(): LampStatusTextConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).lampControlCenterTextSettings()
    }

    fun oralPracticeCheckConfig():AnswerCheckConfig{
        return SettingsManager.obtain(IParentAppSetting::class.java).oralPracticeCheckConfig()
    }

    @JvmStatic
    fun homeworkSearchAliveSetting(): QuestionCardConfig {
        return SettingsManager.obtain(IParentAppSetting::class.java).homeworkSearchAliveSetting()
    }

    @JvmStatic
    fun imSetting(): ImSetting {
        return SettingsManager.obtain(IParentAppSetting::class.java).imSetting()
    }

    @JvmStatic
    fun memorySettings(): MemorySettings {
        return SettingsManager.obtain(IParentAppSetting::class.java).memorySettings()
    }

    @JvmStatic
    fun communityPublishSettings(): CommunityPublishSettings {
        return SettingsManager.obtain(IParentAppSetting::class.java).communityPublishSettings()
    }

    fun zlinkSwitchSettings(): ZlinkSwitchSettings {
        return SettingsManager.obtain(IParentAppSetting::class.java).zlinkSwitchSettings()
    }

    /**
     * Walks a list of key and group pairs and emits one abtest_vid_group log event for each pair
     * whose group is non-null, with the key under abtest_key and the group under group.
     */
    fun exposeAllSettingABSync() {
        for (pair in ArrayList<Pair<Any, Any>>()) {
            if (pair.second != null) {
                log("abtest_vid_group", null, "abtest_key" to pair.first, "group" to pair.second)
            }
        }
    }
}
