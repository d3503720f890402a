package com.bytedance.bdp.appbase.service.protocol.media.entity

/** A picture or video that the user chose: its file, name, time, media type, size, store id and folder. */
class BdpMediaEntity(
    @JvmField val path: String?,
    @JvmField val name: String?,
    @JvmField val time: Long,
    @JvmField val mediaType: Int,
    @JvmField val size: Long,
    @JvmField val id: Int,
    @JvmField val parentDir: String?
)
