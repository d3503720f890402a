/*
 * Pairs a homework record with a mutable selection flag.
 */
package com.welsato.parent.module.myhomework

import com.welsato.h.model_homework.proto.Model_Homework

class SelectableHomework(
    val homework: Model_Homework.GeneralHomework,
    var selected: Boolean
)
