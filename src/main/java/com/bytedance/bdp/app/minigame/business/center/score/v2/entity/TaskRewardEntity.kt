/*
 * Describes one reward by its amount, a type string and a description.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.entity

data class TaskRewardEntity(
        val amount: Long,// 奖励数量
        val rewardType: String,//奖励类型
        val rewardDesc: String
)
