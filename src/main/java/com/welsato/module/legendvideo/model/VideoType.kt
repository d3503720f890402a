/*
 * Source kind of a model: a bundled asset file or a parsed video model.
 */
package com.welsato.module.legendvideo.model

enum class VideoType {
    LocalAssets, VideoModel
}
