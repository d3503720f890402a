/*
 * Pairs a load status with an image-search result, which is required even for SERVICE_ERROR.
 */
package com.welsato.parent.module.homeworkdetail.watch.model

import com.welsato.h.model_image_search.proto.Model_ImageSearch

data class HomeworkInfo(
    val status: HomeworkLoadStatus,
    val imageSearchResult: Model_ImageSearch.ImageSearchResult,
)
