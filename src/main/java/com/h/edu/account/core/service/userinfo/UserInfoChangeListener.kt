package com.h.edu.account.core.service.userinfo

/**
 * What UserInfoChangeListHolder keeps: a listener to profile changes.
 */
interface UserInfoChangeListener
