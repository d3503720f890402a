/*
 * Flutter plugin that, on each attach to an engine, registers a view factory under the type
 * "platform_web_view". The factory receives the engine's binary messenger so the views it creates
 * can exchange messages with Dart. Detaching does nothing, so the registration is never undone
 * here.
 */
package com.welsato.parent.module.flutter.webplatfromview;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

public class WebPlatformViewPlugin implements FlutterPlugin {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        PatchProxyResult patch = PatchProxy.proxy( new Object[] { binding }, this, changeQuickRedirect, false, 18628 );
        if ( patch.isSupported ) {
            return;
        }
        BinaryMessenger messenger = binding.getBinaryMessenger();
        // The Dart side has to request exactly this view type string, or no factory is found.
        binding
                .getPlatformViewRegistry()
                .registerViewFactory("platform_web_view", new WebPlatformViewFactory(messenger));
    }

    /**
     * Nothing is held per engine, so there is nothing to release.
     */
    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
