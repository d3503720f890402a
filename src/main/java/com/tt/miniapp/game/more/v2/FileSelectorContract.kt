package com.tt.miniapp.game.more.v2

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bytedance.bdp.appbase.base.utils.NativeDimenUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.tt.miniapp.component.game.GameBannerManager
import com.welsato.android.h.parent.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * The more-games banner that a game creates (operateGameBanner from "more_game"): a bar over the
 * game placed by its style; a tap is the game's to answer, and each new size is a "resize" state.
 */
object FileSelectorContract {

    interface Effect2 {
        fun onClick(bannerId: Int)

        fun onStateChange(bannerId: Int, state: String, data: JSONObject?)
    }

    /**
     * @return the new banner's id as {"bannerId": id}
     */
    fun create(context: BdpAppContext, apiRuntime: IApiRuntime, currentApiRuntime: IApiRuntime,
               mgr: GameBannerManager, appLaunchOptions: JSONArray?, style: JSONObject?,
               effect: Effect2): JSONObject {
        val banner = TextView(context.applicationContext).apply {
            setText(R.string.microapp_m_more_game)
            setTextColor(Color.WHITE)
            setBackgroundResource(R.color.microapp_m_more_game_banner_bg)
            gravity = Gravity.CENTER
        }
        val bannerId = mgr.add(banner, style, object : GameBannerManager.OnMeasuredListener {
            override fun onMeasured(bannerId: Int, container: View) {
                effect.onStateChange(bannerId, "resize", JSONObject()
                        .put("width", NativeDimenUtil.convertPxToRx(container.measuredWidth))
                        .put("height", NativeDimenUtil.convertPxToRx(container.measuredHeight)))
            }
        })
        banner.setOnClickListener { effect.onClick(bannerId) }
        return JSONObject().put("bannerId", bannerId)
    }
}
