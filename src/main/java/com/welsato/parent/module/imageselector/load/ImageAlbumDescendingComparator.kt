/*
 * Orders albums by image count, largest first.
 */
package com.welsato.parent.module.imageselector.load

import com.welsato.parent.module.imageselector.model.ImageAlbum

/**
 * 根据相册的图片数量排序的比较器
 *
 */
class ImageAlbumDescendingComparator<T> : Comparator<T> {

    /**
     * Swapping the arguments makes the order descending; a non-ImageAlbum element throws
     * ClassCastException.
     */
    override fun compare(left: T, right: T): Int = compareValues(
        (right as ImageAlbum).images.size, (left as ImageAlbum).images.size
    )

}
