package com.welsato.parent.module.account

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext

object MobilePhoneUtils {

    /**
     * Read when this object is first accessed, so the app context must already be available by
     * then.
     */
    private val chineseNumbers = NCAppContext.getAppContext().resources.getStringArray(R.array.basebiz_chinese_number)

    // Hides the four digits following the three-digit prefix; returns an empty string for short input.
    fun maskMobilePhone(mobilePhone: String): String {
        if (mobilePhone.isEmpty() || mobilePhone.length < 7) return ""
        // Only positions 3-6 are replaced, so "13812341234" becomes "138****1234".
        return mobilePhone.replaceRange(3, 7, "****")
    }

}
