/*
 * Carrier enum keyed by a lowercase string code, with OTHERS as the catch-all.
 */
package com.h.edu.account.api.model

enum class Carrier(val value: String) {
    MOBILE("mobile"),
    UNICOM("unicom"),
    TELECOM("telecom"),
    OTHERS("others");  // 其它运营商

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Mobile" or any unlisted string falls to
         * OTHERS.
         */
        fun fromValue(value: String): Carrier {
            return when(value) {
                "telecom" -> TELECOM
                "mobile" -> MOBILE
                "unicom" -> UNICOM
                else -> OTHERS
            }
        }
    }
}
