package com.bytedance.bdp.app.minigame.business.center.score.v2.entity

import java.io.Serializable

// 任务状态实体
data class ScoreTaskState(val state: Int, val stateDesc: String, val backgroundColor: Int) : Serializable {

}
