package com.edu.ev.latex.android

/**
 * What [ImageParser] reads from a picture's tag: its address, its size in pixels, the offsets of
 * its baseline (-1 for none given), whether it stands on its own line, and the backup addresses.
 */
class DeepLinkRouter {
    var src: String = ""
    var width: Int = 1
    var height: Int = 1
    var offsetTop: Int = -1
    var offsetCenter: Int = -1
    var offsetBottom: Int = -1
    var displayType: DisplayType = DisplayType.INLINE
    val backupUrls: MutableList<String> = ArrayList()
}
