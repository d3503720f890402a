/*
 * Shows the mine tab as a Flutter page. newInstance puts the route, view token and Dart entrypoint
 * from FlutterTabConfig.mineTab() into the arguments, and fragmentConfig returns that same tab
 * config. The route name is the fixed "mine". Each resume asks the login service to refresh its
 * local phone cache.
 */
package com.welsato.parent.module.newhome.contentFragment.mine.widget

import android.os.Bundle
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.flutter.newtabfragment.HBaseFlutterFragment
import com.welsato.parent.module.flutter.newtabfragment.config.FlutterTabConfig
import com.welsato.parent.module.login.api.ILoginService

class MineFlutterFragment : HBaseFlutterFragment(){

    companion object {
        fun newInstance(args: Map<String, Any>?): MineFlutterFragment {
            return MineFlutterFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    // The three values come from three separate mineTab() calls, so route, token
                    // and entrypoint all describe the same tab config.
                    putString("route", FlutterTabConfig.mineTab().route)
                    putString("viewToken", FlutterTabConfig.mineTab().viewToken)
                    putString("dartEntrypoint", FlutterTabConfig.mineTab().dartEntrypoint)
                }
            }
        }
    }

    private val routeName = "mine"

    override fun getRouteName(): String {
        return routeName
    }

    override val fragmentConfig: FlutterTabConfig get() {
        return FlutterTabConfig.mineTab()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the cache is refreshed each time the
        // page returns to the foreground.
        load(ILoginService::class.java).refreshLocalPhoneCache()
    }

    override fun onVisibilityChanged(visible: Boolean, isFirstTimeVisible: Boolean) {
        super.onVisibilityChanged(visible, isFirstTimeVisible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
