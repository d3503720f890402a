/*
 * Declares a separate PrefStore under its own name, with no delegated properties.
 */
package com.edu.account.common.store

object UserAgreementStore : PrefStore("com.h.edu.account.user_agreement")
