package com.bytedance.bdp.appbase.service.protocol.media.entity

/** An image's size in pixels, its path as the mini-app gave it, and its type (file extension). */
class ImageInfo(@JvmField val width: Int, @JvmField val height: Int, @JvmField val path: String, @JvmField var type: String)
