/*
 * Holds shared task-list values: two colors and a fixed AddShortCutTask built from empty strings,
 * zeros, an empty JSONObject and a single zeroed reward entry.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2

import android.graphics.Color
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.AddShortCutTask
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.TaskRewardEntity
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.TaskRewardsInfo
import org.json.JSONObject

object ScoreTaskConstant {
    /**
     * Declared var, so code can replace these at runtime and readers get the current value; the
     * eight-digit form carries an alpha channel.
     */
    var POSITIVE_COLOR: Int = Color.parseColor("#FE2C55")
    var NEGATIVE_COLOR: Int = Color.parseColor("#4DFF0000")
    val InvalidTask = AddShortCutTask(
        "1", "", 0, "", "", "", "", "", 0L,
        JSONObject(), TaskRewardsInfo(0, 0, listOf(TaskRewardEntity(0L, "", ""))), "",
        null, 0L
    )
}
