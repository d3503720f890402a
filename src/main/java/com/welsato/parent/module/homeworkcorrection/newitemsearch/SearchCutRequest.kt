package com.welsato.parent.module.homeworkcorrection.newitemsearch

import com.welsato.h.model_comm.proto.Model_Common

/** A re-cut box to search again: the card it belongs to, the photo and the box's corners in photo pixels. */
class SearchCutRequest(
    val index: Int,
    val imageUri: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val region: List<Model_Common.CoordinatePoint>
)
