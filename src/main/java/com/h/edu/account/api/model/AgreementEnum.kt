/*
 * Enum of agreement kinds, each carrying an integer code.
 */
package com.h.edu.account.api.model

enum class AgreementEnum(val value: Int) {
    UNKNOWN(0),
    DALI_PASSPORT_ACCOUNT(1);

    companion object {
        /**
         * Only 1 matches a constant; any other int, 0 included, yields UNKNOWN instead of
         * throwing.
         */
        fun fromValue(value: Int): AgreementEnum {
            return when (value) {
                1 -> DALI_PASSPORT_ACCOUNT
                else -> UNKNOWN
            }
        }
    }
}
