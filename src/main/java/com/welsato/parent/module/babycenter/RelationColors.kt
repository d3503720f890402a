package com.welsato.parent.module.babycenter

/**
 * The text and border colour of a parent's badge in the baby list, by relation: mother, father,
 * and the rest.
 */
object RelationColors {
    fun colorOf(relationName: Int): Int = when (relationName) {
        1 -> 0xFFE5457A.toInt()
        2 -> 0xFF3A7BD5.toInt()
        else -> 0xFFE08A1E.toInt()
    }
}
