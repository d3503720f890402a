/*
 * Lists the failure reasons that a bound phone number fetch can report.
 */
package com.bytedance.bdp.appbase.service.protocol.account.constant

class PhoneNumberConstant {
    enum class GetBindPhoneNumberFailType {
        AUTH_DENY, UN_SUPPORT, PLATFORM_AUTH_DENY, INTERNAL_ERROR, NOT_LOGIN, FAIL_TYPE_DEFAULT
    }

}
