package com.h.edu.account.api.model

/**
 * What a sent SMS code gives SendSmsCallback on success; no caller reads a member of it.
 */
class SmsCodeInfo
