/*
 * Declares MP4 as the only media type this enum holds.
 */
package com.fenrozo.common.video.model

@Suppress("EnumEntryName")
enum class MediaType {
    MP4
}
