package com.welsato.parent.module.myhomework

import com.welsato.h.model_homework.proto.Model_Homework

/** A homework of the older list, and whether it is picked in manage mode. */
class HomeworkExtra(
    val homework: Model_Homework.Homework,
    var selected: Boolean = false
)
