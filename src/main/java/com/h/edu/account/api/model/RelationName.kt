/*
 * Relation labels, each with an integer code and a Chinese description; codes run 0 to 9, then
 * jump to 99 and 100.
 */
package com.h.edu.account.api.model

enum class RelationName(val value: Int, val desc: String) {
    NAME_NOT_USED(0, "家长"),
    MOTHER(1, "妈妈"),
    FATHER(2, "爸爸"),
    TEACHER(3, "老师"),
    GRANDMA(4, "奶奶"),
    GRANDPA(5, "爷爷"),
    M_GRANDMA(6, "外婆"),
    M_GRANDPA(7, "外公"),
    AUNT(8, "阿姨"),
    UNCLE(9, "叔叔"),
    OTHER(99, "其他"),
    SELF(100, "自己");

    companion object {

    }

}
