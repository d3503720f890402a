/*
 * Gender enum pairing an integer code with a Chinese display label.
 */
package com.h.edu.account.api.model

enum class Gender(val value: Int, val desc: String) {
    UNKNOWN(0, "未知"),
    MALE(1, "男"),
    FEMALE(2, "女");

    companion object {
        /**
         * Codes 1 and 2 map to MALE and FEMALE; every other code, 0 included, becomes UNKNOWN.
         */
        fun fromValue(value: Int): Gender {
            return when (value) {
                1 -> MALE
                2 -> FEMALE
                else -> UNKNOWN
            }
        }
    }

}
