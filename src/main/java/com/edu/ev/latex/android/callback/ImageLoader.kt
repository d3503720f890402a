package com.edu.ev.latex.android.callback

/**
 * Loads the pictures of the text (the app sets one on LatexPlatform): the url at the given size,
 * trying the backup urls after it, and tells the callback.
 */
interface ImageLoader {
    fun loadImage(imageUrl: String, width: Int, height: Int, backupUrls: List<String>, listener: ImageLoadCallback)
}
