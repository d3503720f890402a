/*
 * Declares the settings contract read through SettingsManager. Each method returns one settings
 * section, either a structured config object or a plain Boolean or Int value. The @Settings
 * annotation assigns the storage key for these settings. HSettings forwards to most
 * object-returning sections one by one, while the A/B test getters and the primitive values have
 * no HSettings wrapper.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings
import com.welsato.parent.module.basebiz.setting.abtest.BlurredAbSetting
import com.welsato.parent.module.basebiz.setting.abtest.LoginGuideStartUpAbSetting
import com.welsato.parent.module.basebiz.setting.abtest.OriginalUploadAbSetting
import com.welsato.parent.module.basebiz.setting.abtest.PreUploadAbSetting
import com.welsato.parent.module.basebiz.setting.abtest.QuestionNumSetting
import com.welsato.parent.module.basebiz.setting.abtest.RectifyAbSetting
import com.welsato.parent.module.basebiz.setting.abtest.RectifyModelPreloadAbSetting
import com.welsato.parent.module.basebiz.setting.abtest.RectifyThreadNumSetting
import com.welsato.parent.module.basebiz.setting.abtest.RepeatLoadIntervalSetting

/**
 * @description: App端动态配置中心接口
 */
@Settings(storageKey = "h_parent_settings")
interface IParentAppSetting: ISettings {

    /**
     * Each return type is the contract for its section; changing one changes what every caller of
     * the matching HSettings accessor receives.
     */
    fun parentCommonSetting(): AppFeatureConfig

    fun frontEndSetting(): H5LinkConfig

    fun pageShareSetting(): SharePosterConfig

    fun feedbackSetting(): FeedbackTagSetting

    fun praiseDialogSetting(): SdkConfig

    fun stickySetting(): TtWebViewConfig

    fun tapReadSetting(): GuideConfig

    fun photoSearchSetting(): ImageUploadConfig

    fun sdkSetting(): AppSafetyConfig

    fun godzillaSetting(): CrashPortraitConfig

    fun autoLaunchSetting(): GuideSetting

    fun aiLampSetting(): AiLampSetting

    fun homeworkConfigSetting(): HomepageGuideConfig

    fun protocolSettings(): PrivacyConfig

    fun uploadBooksConfigSetting(): RewardsConfig

    fun gradeGuideInfoSetting(): GradeTitleConfig

    fun redPacketSetting(): RedPacketConfig

    fun splashAdSetting(): SplashConfig

    fun publishSetting(): PublishSetting

    fun schemaSetting():UrlSchemeConfig

    fun ehtClassRoomEntranceSetting(): QuestionEntranceSetting

    /**
     * This getter and the others returning types from the abtest package (pre-upload, blurred,
     * rectify, repeat-load interval, model preload, login guide, question num and thread num) have
     * no HSettings wrapper.
     */
    fun uploadOriginalABSetting():OriginalUploadAbSetting

    fun enablePreUploadABSetting():PreUploadAbSetting

    fun enableBlurredABSetting():BlurredAbSetting

    fun enableRectifyABSetting(): RectifyAbSetting

    fun repeatLoadIntervalABSetting():RepeatLoadIntervalSetting

    /**
     * Some sections are bare Boolean or Int values rather than objects, so callers receive the
     * flag or mode directly with no wrapper type.
     */
    fun isPolymericQuestionsABSetting(): Boolean

    fun dynamicWidgetSwitch():Boolean

    fun showSingleEntranceFirstABSetting():Boolean

    fun lampLauncherABSetting():Int

    fun commercialSetting(): CourseSetting

    fun rectifyModelPreloadABSetting():RectifyModelPreloadAbSetting

    fun urlWhiteListSetting():UrlWhitelistSetting

    fun lampLearningCardConfigSettings():HighlightReportConfig

    fun addLoginGuideStartUpABSetting():LoginGuideStartUpAbSetting

    fun homepageModeABSetting(): Int

    fun pluginSetting(): LoadStrategyConfig

    /**
     * The name is plural here, while HSettings exposes it as watchControlCenterSetting.
     */
    fun watchControlCenterSettings(): ControlCenterSetting

    fun lampControlCenterTextSettings(): LampStatusTextConfig

    fun ifShowGenderSelectABSetting(): Boolean

    fun funOralPracticeABV2(): Boolean

    fun useFlutterDialog():Boolean

    fun oralPracticeCheckConfig():AnswerCheckConfig

    fun isNewUserDirectShowSample(): Boolean

    fun homepageCycleCameraStrongGuideAB(): Int

    fun searchEntranceModeSetting(): Int

    fun homeworkSearchAliveSetting(): QuestionCardConfig

    fun oralCalculationDefaultNumABSetting(): QuestionNumSetting

    fun homeworkPhotoOptimize(): Int

    fun rectifyThreadNumABSetting(): RectifyThreadNumSetting

    fun imSetting(): ImSetting

    fun memorySettings(): MemorySettings

    fun communityPublishSettings(): CommunityPublishSettings

    fun zlinkSwitchSettings(): ZlinkSwitchSettings

    /**
     * The type is written fully qualified because OnlinePracticeConfig lives in the abtesting
     * package, not the abtest package the other A/B types are imported from.
     */
    fun onlinePracticeABSetting(): com.welsato.parent.module.basebiz.setting.abtesting.OnlinePracticeConfig

}
