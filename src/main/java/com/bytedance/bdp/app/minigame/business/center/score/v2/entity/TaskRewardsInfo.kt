/*
 * Tracks claimed and maximum reward counts, both mutable, together with the list of rewards.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.entity

data class TaskRewardsInfo(
        var rewardTimes: Int,//已领取的奖励次数
        var maxRewardTimes: Int,//最大奖励次数
        val rewardEntities: List<TaskRewardEntity>//奖励内容
)
