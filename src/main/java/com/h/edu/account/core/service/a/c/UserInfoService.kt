/*
 * Declares no members, so any class can implement it.
 */
package com.h.edu.account.core.service.a.c

interface UserInfoService {
}
