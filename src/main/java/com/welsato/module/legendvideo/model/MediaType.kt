/*
 * Media container formats; MP4 is the only value.
 */
package com.welsato.module.legendvideo.model

enum class MediaType {
    MP4
}
