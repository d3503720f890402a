/*
 * Wraps one AgreementEnum value describing a user's agreement.
 */
package com.h.edu.account.api.model

data class UserAgreementInfo(
    val agreement: AgreementEnum
)
