/*
 * Reads the bdp_common_gold_distribution settings to decide which version of the score float view
 * to show over a mini game's root layout. Version 1 builds a ScoreHelper and initializes it at
 * once. Version 2 posts work to BdpPool that gets the context's ScoreTaskHelper, initializes it
 * and then shows the float view. Any other version is only logged.
 */
package com.bytedance.bdp.app.minigame.business.center.score

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.minigame.business.center.score.v1.ScoreHelper
import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskHelper
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapp.settings.config.SettingsConfigReader
import com.tt.miniapphost.AppBrandLogger

class ScoreTaskManager {
    val TAG = "score_ScoreTaskManager"
    fun showFloatView(
        activity: FragmentActivity,
        bdpAppContext: BdpAppContext,
        rootLayout: FrameLayout
    ) {
        val score = SettingsConfigReader.getConfig("bdp_common_gold_distribution")
        // A missing config, or one without a version key, stops here. A version that is present
        // but not numeric passes this check and reaches the else branch as 0 through optInt.
        if (score == null||!score.has("version")) {
            AppBrandLogger.i(TAG, "version is null")
            return
        }
        val version = score.optInt("version", 0)


        when {
            version == 1 -> {
                ScoreHelper(activity, bdpAppContext, rootLayout).init()
                AppBrandLogger.i(TAG, "score v1")
            }
            version ==2 -> {
                // Version 2 work goes to BdpPool.postLogic with the argument 3000 instead of
                // running inline. Inside it, init runs before showFloatView on the same helper and
                // root layout.
                BdpPool.postLogic(3000, Runnable {
                    val scoreHelper = bdpAppContext.getService(ScoreTaskHelper::class.java)
                    scoreHelper.init(activity, rootLayout)
                    scoreHelper.showFloatView(activity, rootLayout)
                    AppBrandLogger.i(TAG, "score v2")
                })
            }
            else -> {
                AppBrandLogger.i(TAG, "setting is close, version $version")
            }
        }

    }

}
