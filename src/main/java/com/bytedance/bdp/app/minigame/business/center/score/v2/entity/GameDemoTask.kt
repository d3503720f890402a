/*
 * Models a task that, when clicked, opens a mini app page through a built schema URL and then
 * closes the task dialog. The URL comes from the "play_schema" value in the gold-distribution
 * settings JSON when that value is present and non-empty. Otherwise it comes from a schema built
 * field by field. Both paths target "pages/index/index" with the same scroll query. The task is
 * always drawn with the positive color and always reports that it shows at the top.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.entity

import android.text.TextUtils
import com.bytedance.bdp.app.minigame.business.center.score.JumpUtils
import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskConstant
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ScoreTaskDialogAdapter
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ScoreTaskDialogFragment
import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.settings.keys.Settings
import org.json.JSONObject

/**
 * Fixes scoreType to 14; all other fields go straight to ScoreTask.
 */
class GameDemoTask(taskCode: String,
                   taskDesc: String,
                   taskType: Int,
                   refreshCycle: String,
                   groupCode: String,
                   groupType: String,
                   curActionDesc: String,
                   status: String,
                   expireTime: Long,
                   actionDescMap: JSONObject,
                   rewardsInfo: TaskRewardsInfo,
                   transId: String,
                   extra: String?,
                   lastTime: Long
) : ScoreTask(taskCode = taskCode,
        taskDesc = taskDesc,
        taskType = taskType,
        scoreType = 14,
        refreshCycle = refreshCycle,
        groupCode = groupCode,
        groupType = groupType,
        curActionDesc = curActionDesc,
        status = status,
        expireTime = expireTime,
        actionDescList = actionDescMap,
        rewardsInfo = rewardsInfo,
        transId = transId,
        extra = extra,
        lastTime = lastTime) {

    /**
     * Only "unfinished" is listed as a valid status for this task kind.
     */
    override var mValidStatus: List<String> = listOf("unfinished")

    override fun geneActionBackgroundColor(state: String): Int {
        return ScoreTaskConstant.POSITIVE_COLOR
    }

    override fun onclick(bdpAppContext: BdpAppContext, dialogFragment: ScoreTaskDialogFragment, dialogAdapter: ScoreTaskDialogAdapter): Boolean {
        // A null result here sends control to the fallback builder below.
        var targetJson = SettingsHelper2.getJson(BdpBaseApp.getApplication(), Settings.BDP_COMMON_GOLD_DISTRIBUTION)
        var url: String? = null
        // The key alone is not enough: an empty "play_schema" string also falls back.
        if (targetJson != null && targetJson.has("play_schema") && !TextUtils.isEmpty(targetJson.optString("play_schema"))) {
            val builder = SchemaInfo.Builder(targetJson.optString("play_schema"))
            // The query passed with the start page has the shape {"scroll": {"panelId": 133,
            // timestamp in milliseconds}}.
            val scrollObj = JSONObject()
            scrollObj.putOpt("panelId", 133)
            scrollObj.putOpt(" timeStamp", System.currentTimeMillis())
            val queryObj = JSONObject()
            queryObj.putOpt("scroll", scrollObj)

            // The start page, the query and the log fields are added to the schema parsed from the
            // setting.
            builder.startPageAndQuery("pages/index/index", queryObj)
                    .bdpLogLaunchFrom("in_mp")
                    .bdpLogLocation("incentive_task")
                    .scene("101009")
            url = builder.build()?.toSchema()
        } else {
            // In the fallback, protocol, host, version type, log fields and app id are all set
            // explicitly before the page and query are added.
            val builder = SchemaInfo.Builder()
                    .host(SchemaInfo.Host.MICROAPP)
                    .protocol("sslocal")
                    .versionType(SchemaInfo.VersionType.current)
                    .bdpLogLaunchFrom("in_mp")
                    .bdpLogLocation("incentive_task")
                    .scene("101009")
                    .appId("YOUR_MINI_APP_ID")

            val scrollObj = JSONObject()
            scrollObj.putOpt("panelId", 133)
            scrollObj.putOpt(" timeStamp", System.currentTimeMillis())

            val queryObj = JSONObject()
            queryObj.putOpt("scroll", scrollObj)

            builder.startPageAndQuery("pages/index/index", queryObj)
            url = builder.build()?.toSchema()
        }
        // build() may return null; then no jump happens, but the dialog is still dismissed.
        if (url != null) {
            JumpUtils.jump2App(bdpAppContext, url, 1.0f, "MICRO_APP")
        }
        dialogFragment.dismiss()
        return super.onclick(bdpAppContext, dialogFragment, dialogAdapter)
    }

    override fun isShowInTop(): Boolean {
        return true
    }
}
