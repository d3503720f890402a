package com.h.edu.account.api.model

/**
 * What a passport login gives PassportCallback on success; no caller reads a member of it.
 */
class PassportInfo
