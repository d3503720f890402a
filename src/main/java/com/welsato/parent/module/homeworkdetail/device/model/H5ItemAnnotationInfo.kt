/*
 * Bundles the annotations for one search item and correction, with a flag saying whether to show
 * them.
 */
package com.welsato.parent.module.homeworkdetail.device.model

import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework

data class H5ItemAnnotationInfo(
    val searchItemId: Long,
    val searchCorrectId: Long,
    val annotations: List<Model_Lamp_Homework.AnnotationDetailV2>,
    val show: Boolean
)
