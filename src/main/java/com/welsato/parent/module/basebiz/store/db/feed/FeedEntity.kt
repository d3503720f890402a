/*
 * One feed cell record with its channel, type and ids; isRead is the only mutable field.
 */
package com.welsato.parent.module.basebiz.store.db.feed

import com.welsato.h.model_feed.proto.Model_Feed.FeedCell

data class FeedEntity(
    val cellId: Long,

    val channelId: Int,

    val cellType: Int,

    val behotTime: Long,

    val logPb: String?,

    val groupId: Long?,

    val feedModel: FeedCell,

    var isRead: Boolean
)
