package com.welsato.parent.module.basebiz.util

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext

/**
 * Reads a grade's id back from its shown name.
 */
class GradeTextParser {

    /** The id whose name is [text] (1 for the first grade), or -1 for a name of no grade. */
    fun parseGrade(text: String): Int {
        val names = NCAppContext.getAppContext().resources.getStringArray(R.array.basebiz_grade_list)
        val id = names.indexOf(text.trim())
        return if (id > 0) id else -1
    }

    companion object {
        @JvmField
        val parser = GradeTextParser()
    }
}
