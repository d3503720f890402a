/*
 * Holds one image search hit: its bitmap, source URI, save path and per-algorithm info list, plus
 * a feature vector that may be set after construction. Equality, hashing and toString use only the
 * four constructor values, so two results with different features still compare equal.
 */
package com.welsato.android.photosearch.core.search

import android.graphics.Bitmap
import com.welsato.h.model_image_search.proto.Model_ImageSearch

class SearchResult(
    private val bitmap: Bitmap,
    val imageUri: String,
    val savePath: String,
    val imageAlgorithmInfos: MutableList<Model_ImageSearch.ImageAlgorithmInfo>) {

    var features: FloatArray? = null

    override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchResult) return false
            if (bitmap != other.bitmap) return false
            if (imageUri != other.imageUri) return false
            if (savePath != other.savePath) return false
            // Compares the lists element by element, so the order of the algorithm infos matters.
            if (imageAlgorithmInfos != other.imageAlgorithmInfos) return false
            return true
    }

    override fun hashCode(): Int {
            // Combines the four field hashes in order, multiplying by 31 at each step, so it
            // agrees with equals.
            var result = if (bitmap != null) bitmap.hashCode() else 0
            result = 31 * result + if (imageUri != null) imageUri.hashCode() else 0
            result = 31 * result + if (savePath != null) savePath.hashCode() else 0
            result = 31 * result + if (imageAlgorithmInfos != null) imageAlgorithmInfos.hashCode() else 0
            return result
    }

    override fun toString(): String {
            return "SearchResult(bitmap=$bitmap, imageUri=$imageUri, savePath=$savePath, imageAlgorithmInfos=$imageAlgorithmInfos)"
    }
}
