/*
 * Converts FeedCell protos to and from bytes with one Wire adapter, which is fetched when the
 * object is first used.
 */
package com.welsato.parent.module.basebiz.store.db.feed

import com.bytedance.rpc.proto.ProtoAdapterUtils
import com.welsato.h.model_feed.proto.Model_Feed.FeedCell
import com.squareup.wire.ProtoAdapter
import java.io.IOException
import kotlin.jvm.JvmStatic

object FeedCellCodec {
    private val ADAPTER: ProtoAdapter<FeedCell> =
        ProtoAdapterUtils.getAdapter(FeedCell::class.java)

    @JvmStatic
    fun encode(feed: FeedCell): ByteArray {
        return ADAPTER.encode(feed)
    }

    /**
     * Wire raises IOException when the bytes are not a valid FeedCell encoding.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun decode(byte: ByteArray): FeedCell {
        return ADAPTER.decode(byte)
    }
}
