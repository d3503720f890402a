/*
 * Maps each Plugin value to the package name, service interface, implementation class name and
 * load strategy needed to load its service. The when has no else branch, so every Plugin case must
 * be listed for this to compile, and adding a new case forces a branch here. Each call builds a
 * fresh PluginServiceConfig and asks LoadStrategyFactory for the strategy again, with no caching.
 * A supported PatchProxy result replaces the whole mapping.
 */
package com.welsato.parent.module.plugin.manager.config

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.photosearch.depend.IBlurredDetectService
import com.welsato.android.photosearch.depend.IDirectionRectifyService
import com.welsato.common.service.PluginService
import com.welsato.parent.module.classroom.api.IClassRoomService
import com.welsato.parent.module.croprectify.api.IBitmapCropService
import com.welsato.parent.module.miniapp.api.IMiniappService
import com.welsato.parent.module.photo.search.ar.api.IPhotoSearchArService
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import com.welsato.parent.module.plugin.manager.strategy.LoadStrategyFactory
import com.welsato.parent.module.resource.api.IResourceService
import com.welsato.parent.module.rtc.api.IRtcService
import com.welsato.parent.plugin.printpdf.api.IPrintPdfService

/**
 * The suppression covers the casts to Class<PluginService> below. Because they are generic casts
 * on Class, nothing checks them at run time.
 */
@Suppress("UNCHECKED_CAST")
object PluginServiceConfigFactory {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Implementation classes are given as strings, so the compiler does not check a renamed or
     * moved implementation here, while the interfaces are checked through class literals.
     */
    fun createConfig(plugin: Plugin): PluginServiceConfig {
        val result = PatchProxy.proxy(arrayOf(plugin), this, changeQuickRedirect, false, 23688)
        if (result.isSupported) {
            return result.result as PluginServiceConfig
        }
        // Package names cannot be derived from the case name. For example, BLURRED maps to
        // com.welsato.parent.plugin.blurred, but CROP_RECTIFY maps to
        // com.welsato.parent.module.croprectify.
        return when (plugin) {
            Plugin.BLURRED -> PluginServiceConfig(
                packageName = "com.welsato.parent.plugin.blurred",
                apiClass = IBlurredDetectService::class.java as Class<PluginService>,
                implClassName = "com.welsato.android.photosearch.blurred.BlurredDetectServiceImpl",
                strategy = LoadStrategyFactory.getLoadStrategy(plugin))
            Plugin.CROP_RECTIFY -> PluginServiceConfig(
                packageName = "com.welsato.parent.module.croprectify",
                apiClass = IBitmapCropService::class.java as Class<PluginService>,
                implClassName = "com.welsato.parent.module.croprectify.BitmapCropServiceImpl",
                strategy = LoadStrategyFactory.getLoadStrategy(plugin))
            // The interface package need not match the plugin package. IDirectionRectifyService
            // comes from photosearch.depend, while the implementation name sits under
            // com.welsato.parent.plugin.rectify.
            Plugin.RECTIFY -> PluginServiceConfig(
                packageName = "com.welsato.parent.plugin.rectify",
                apiClass = IDirectionRectifyService::class.java as Class<PluginService>,
                implClassName = "com.welsato.parent.plugin.rectify.DirectionRectifyServiceImpl",
                strategy = LoadStrategyFactory.getLoadStrategy(plugin))
            Plugin.RESOURCE -> PluginServiceConfig(
                packageName = "com.welsato.parent.module.resource",
                apiClass = IResourceService::class.java as Class<PluginService>,
                implClassName = "com.welsato.parent.module.resource.ResourceServiceImpl",
                strategy = LoadStrategyFactory.getLoadStrategy(plugin))
            Plugin.PRINT_PDF -> PluginServiceConfig(
                packageName = "com.welsato.parent.plugin.printpdf",
                apiClass = IPrintPdfService::class.java as Class<PluginService>,
                implClassName = "com.welsato.parent.plugin.printpdf.PrintPdfServiceImpl",
                strategy = LoadStrategyFactory.getLoadStrategy(plugin))
            // RTC and CLASSROOM name their implementation classes without the Impl suffix that the
            // other branches use.
            Plugin.RTC -> PluginServiceConfig(
                packageName = "com.welsato.parent.module.rtc",
                apiClass = IRtcService::class.java as Class<PluginService>,
                implClassName = "com.welsato.parent.module.rtc.RtcService",
                strategy = LoadStrategyFactory.getLoadStrategy(plugin)
            )
            // MINI_APP and AR place their implementation in a service subpackage below the plugin
            // package.
            Plugin.MINI_APP -> PluginServiceConfig(
                packageName = "com.welsato.parent.module.miniapp",
                apiClass = IMiniappService::class.java as Class<PluginService>,
                implClassName = "com.welsato.parent.module.miniapp.service.MiniappServiceImpl",
                strategy = LoadStrategyFactory.getLoadStrategy(plugin)
            )
            Plugin.CLASSROOM -> PluginServiceConfig(
                packageName = "com.welsato.parent.module.classroom",
                apiClass = IClassRoomService::class.java as Class<PluginService>,
                implClassName = "com.welsato.parent.module.classroom.ClassRoomService",
                strategy = LoadStrategyFactory.getLoadStrategy(plugin)
            )
            Plugin.AR -> PluginServiceConfig(
                packageName = "com.welsato.parent.module.photo.search.ar",
                apiClass = IPhotoSearchArService::class.java as Class<PluginService>,
                implClassName = "com.welsato.parent.module.photo.search.ar.service.PhotoSearchArServiceImpl",
                strategy = LoadStrategyFactory.getLoadStrategy(plugin)
            )
        }
    }
}
