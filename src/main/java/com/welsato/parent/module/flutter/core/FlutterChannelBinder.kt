/*
 * Wires the native side of the Flutter bridge for one engine. attach first registers the generated
 * plugins and a web platform-view plugin. It then takes one messenger from a registrar keyed by
 * this object's class name and builds fourteen channels, each pairing that messenger with its own
 * handler. Every channel is then handed to ServiceRegistry under the caller's viewToken. detach
 * reverses only the ServiceRegistry step, and the isAttached guard lets attach do its work only
 * while the registry does not yet report that key.
 */
package com.welsato.parent.module.flutter.core

import com.welsato.parent.module.flutter.channel.AccountProfileChannel
import com.welsato.parent.module.flutter.channel.FeedbackDialogChannel
import com.welsato.parent.module.flutter.channel.FlutterCommonChannel
import com.welsato.parent.module.flutter.channel.LampChannelHandler
import com.welsato.parent.module.flutter.channel.MainChannelHandler
import com.welsato.parent.module.flutter.channel.MathsPageChannel
import com.welsato.parent.module.flutter.channel.MessageCenterChannel
import com.welsato.parent.module.flutter.channel.MessageCenterHandler
import com.welsato.parent.module.flutter.channel.NativeWidgetChannel
import com.welsato.parent.module.flutter.channel.PaymentChannel
import com.welsato.parent.module.flutter.channel.ServiceRegistry
import com.welsato.parent.module.flutter.channel.SettingsChannel
import com.welsato.parent.module.flutter.channel.SingleOutRecognizeChannel
import com.welsato.parent.module.flutter.channel.UikitChannel
import com.welsato.parent.module.flutter.channel.UserCenterChannel
import com.welsato.parent.module.flutter.channel.HomeChannelHandler
import com.welsato.parent.module.flutter.channel.HomeDataSource
import com.welsato.parent.module.flutter.channel.HomeStatusSource
import com.welsato.parent.module.flutter.channel.LampBridge
import com.welsato.parent.module.flutter.channel.LocalSettingsApi
import com.welsato.parent.module.flutter.channel.LoginService
import com.welsato.parent.module.flutter.channel.SettingsBridge
import com.welsato.parent.module.flutter.channel.TabChangeHandler
import com.welsato.parent.module.flutter.channel.handler.AccountChannelHandler
import com.welsato.parent.module.flutter.channel.handler.CommonChannelHandler
import com.welsato.parent.module.flutter.channel.handler.FeatureFlagChannelHandler
import com.welsato.parent.module.flutter.channel.handler.KnowledgeVideoFeedbackHandler
import com.welsato.parent.module.flutter.channel.handler.MathPracticeHandler
import com.welsato.parent.module.flutter.channel.handler.MessageCenterChannelHandler
import com.welsato.parent.module.flutter.channel.handler.ParentChannelHandler
import com.welsato.parent.module.flutter.channel.handler.PaymentChannelHandler
import com.welsato.parent.module.flutter.channel.handler.SearchChannelHandler
import com.welsato.parent.module.flutter.channel.handler.SettingsChannelHandler
import com.welsato.parent.module.flutter.channel.handler.SystemChannelHandler
import com.welsato.parent.module.flutter.channel.handler.TabSelectionHandler
import com.welsato.parent.module.flutter.channel.handler.EhUikitChannelHandler
import com.welsato.parent.module.flutter.channel.handler.UserChannelHandler
import com.welsato.parent.module.flutter.settings.SettingsHolder
import com.welsato.parent.module.flutter.webplatfromview.WebPlatformViewPlugin

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugins.GeneratedPluginRegistrant

internal object FlutterChannelBinder {
    /**
     * JvmStatic lets Java call attach without INSTANCE; with no JvmOverloads, Java callers see
     * only the three-argument form and must pass viewToken themselves.
     */
    @JvmStatic
    fun attach(flutterEngine: FlutterEngine, registry: PluginRegistry, viewToken: String = "") {
        // The same canonical name is what isAttached checks and what registrarFor receives below,
        // so the two keys must stay identical for the guard to match this registration.
        val pluginKey = FlutterChannelBinder::class.java.canonicalName
        // Returns before any plugin or channel work, so a repeat call, even with a different
        // viewToken, registers nothing under that new token.
        if (isAttached(registry)) return
        // Both plugin registrations sit after the guard, so they are skipped together with the
        // channels on a repeat call.
        GeneratedPluginRegistrant.registerWith(flutterEngine, registry)
        flutterEngine.plugins.add(WebPlatformViewPlugin())

        // Every channel below shares this registrar's messenger; the uikit handler additionally
        // receives the registrar itself.
        val pluginRegistrar = registry.registrarFor(pluginKey)
        val messenger = pluginRegistrar.messenger()

        // Each pair builds a handler, typed by the interface its channel constructor expects, and
        // a channel wrapping the shared messenger with it; channels live only as locals until the
        // registration block at the end.
        val commonChannelHandler: LocalSettingsApi = CommonChannelHandler()
        val commonChannel = FlutterCommonChannel(messenger, commonChannelHandler)

        val uikitChannelHandler: LoginService = EhUikitChannelHandler(pluginRegistrar)
        val uikitChannel = UikitChannel(messenger, uikitChannelHandler)

        // The settings handler is bound to whatever store SettingsHolder.getStore() returns at
        // attach time.
        val settingsChannelHandler: HomeDataSource = SettingsChannelHandler(SettingsHolder.getStore())
        val settingsChannel = SettingsChannel(messenger, settingsChannelHandler)

        val messageCenterChannelHandler: MessageCenterHandler = MessageCenterChannelHandler()
        val messageCenterChannel = MessageCenterChannel(messenger, messageCenterChannelHandler)

        //拍照搜题
        val photoSearchChannelHandler: SettingsBridge = SearchChannelHandler()
        val photoSearchChannel = SingleOutRecognizeChannel(messenger, photoSearchChannelHandler)
      
        //陪伴灯
        val lampChannelHandler: LampBridge = ParentChannelHandler()
        val lampChannel = LampChannelHandler(messenger,lampChannelHandler);
        //首页tab选中
        val mainChannelHandler: TabChangeHandler = TabSelectionHandler()
        val mainChannel = MainChannelHandler(messenger, mainChannelHandler)

        val homeChannelHandler: HomeStatusSource = FeatureFlagChannelHandler()
        val homeChannel = HomeChannelHandler(messenger, homeChannelHandler)
      
        // 做题页 handler
        val iMathsController = MathPracticeHandler()
        val mathsPageChannel = MathsPageChannel(messenger, iMathsController)
        // 个人中心
        val userChannelHandler = UserChannelHandler()
        val userCenterChannel = UserCenterChannel(messenger, userChannelHandler)

        val paymentChannelHandler = PaymentChannelHandler()
        val paymentChannel = PaymentChannel(messenger, paymentChannelHandler)

        val systemChannelHandler = SystemChannelHandler()
        val nativeWidgetChannel = NativeWidgetChannel(messenger, systemChannelHandler)

        val accountChannelHandler = AccountChannelHandler()
        val accountProfileChannel = AccountProfileChannel(messenger, accountChannelHandler)

        val feedbackChannelHandler = KnowledgeVideoFeedbackHandler()
        val feedbackDialogChannel = FeedbackDialogChannel(messenger, feedbackChannelHandler)

        // Registration starts only after all fourteen channels exist, so an exception in any
        // constructor above leaves none of them in ServiceRegistry for this token, though the
        // plugins are already added. Each entry pairs the channel's runtime class with viewToken.
        ServiceRegistry.register(commonChannel.javaClass, commonChannel, viewToken)
        ServiceRegistry.register(uikitChannel.javaClass, uikitChannel, viewToken)
        ServiceRegistry.register(settingsChannel.javaClass, settingsChannel, viewToken)
        ServiceRegistry.register(messageCenterChannel.javaClass, messageCenterChannel, viewToken)
        ServiceRegistry.register(photoSearchChannel.javaClass, photoSearchChannel, viewToken)
        ServiceRegistry.register(lampChannel.javaClass, lampChannel, viewToken)
        ServiceRegistry.register(mainChannel.javaClass,mainChannel,viewToken)
        ServiceRegistry.register(homeChannel.javaClass,homeChannel,viewToken)
        ServiceRegistry.register(mathsPageChannel.javaClass, mathsPageChannel, viewToken)
        ServiceRegistry.register(userCenterChannel.javaClass, userCenterChannel, viewToken)
        ServiceRegistry.register(paymentChannel.javaClass, paymentChannel, viewToken)
        ServiceRegistry.register(nativeWidgetChannel.javaClass, nativeWidgetChannel, viewToken)
        ServiceRegistry.register(accountProfileChannel.javaClass, accountProfileChannel, viewToken)
        ServiceRegistry.register(feedbackDialogChannel.javaClass, feedbackDialogChannel, viewToken)
    }

    /**
     * True when the registry reports a plugin under this object's canonical class name, the same
     * key attach passes to registrarFor.
     */
    @JvmStatic
    private fun isAttached(registry: PluginRegistry): Boolean {
        return registry.hasPlugin(FlutterChannelBinder::class.java.canonicalName)
    }

    /**
     * Touches neither the engine nor the registry, so plugins stay added and isAttached answers as
     * it did before detach.
     */
    @JvmStatic
    fun detach(viewToken: String) {
        ServiceRegistry.unregister(viewToken)
    }
}
