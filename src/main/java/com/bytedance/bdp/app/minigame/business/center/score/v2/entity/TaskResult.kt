/*
 * Carries one task's outcome: its code, a result number, the rewards and optional extra text.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.entity

data class TaskResult(val taskCode: String,
                 val result: Int,
                 val rewardEntities: List<TaskRewardEntity>,
                 val extra: String?)
