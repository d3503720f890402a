/*
 * Pairs one item annotation with a mutable show flag, which is on by default.
 */
package com.welsato.parent.module.homeworkdetail.device.model

import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework

data class ItemAnnotationV2Wrapper(
    var show: Boolean = true,
    val itemAnnotation: Model_Lamp_Homework.ItemAnnotationV2
)
