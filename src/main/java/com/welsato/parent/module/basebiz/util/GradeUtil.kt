/*
 * Turns numeric grade and identity ids into display text taken from string resources. The grade
 * labels are read once, when the object is first used, so the app context must already be
 * available by then. Identity ids are mapped to a resource id and then resolved through ResUtils.
 */
package com.welsato.parent.module.basebiz.util

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.utils.ResUtils

object GradeUtil {
    /**
     * Grade ids that fall inside this array are plain indexes into it.
     */
    private val gradeNames: Array<String> =
        NCAppContext.getAppContext().resources.getStringArray(R.array.basebiz_grade_list)

    private val otherGradeLabel = NCAppContext.getAppContext().getString(R.string.basebiz_grade_99)

    private val preschoolGradeLabel = NCAppContext.getAppContext().getString(R.string.basebiz_grade_0)

    /**
     * 通过年级id获取年级的显示文本
     * @param gradeId
     */
    fun getGradeName(gradeId: Int): String {
        return when {
            // The index check runs first, so 100 would only reach the preschool branch if the
            // array has at most 100 entries.
            gradeId < gradeNames.size && gradeId >= 0 -> gradeNames[gradeId]
            // For example, 100 gives the preschool label, while -1 or any other out-of-range id
            // falls through to the "grade 99" string.
            100 == gradeId -> preschoolGradeLabel
            else -> NCAppContext.getAppContext().getString(R.string.basebiz_grade_99)
        }
    }

    /**
     * 通过身份Id获取身份的显示文本
     * @param identityId
     */
    fun getIdentityName(identityId: Int): String {
        // Ids 0 to 9 each have their own label. Both 99 and every unlisted id, such as 10 or -1,
        // resolve to the "other" string.
        val resId = when (identityId) {
            0 -> {
                R.string.basebiz_identify_unknow
            }
            1 -> {
                R.string.basebiz_identify_mom
            }
            2 -> {
                R.string.basebiz_identify_dad
            }
            3 -> {
                R.string.basebiz_identify_teacher
            }
            4 -> {
                R.string.basebiz_identify_grandmother
            }
            5 -> {
                R.string.basebiz_identify_grandfather
            }
            6 -> {
                R.string.basebiz_identify_grandma
            }
            7 -> {
                R.string.basebiz_identify_grandpa
            }
            8 -> {
                R.string.basebiz_identify_aunt
            }
            9 -> {
                R.string.basebiz_identify_uncle
            }
            99 -> {
                R.string.basebiz_identify_other
            }
            else -> {
                R.string.basebiz_identify_other
            }
        }

        return if (resId == 0) "" else ResUtils.string(resId)
    }
}
