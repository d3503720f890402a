/*
 * Implements the passport checker by returning true for every context, null included.
 */
package com.h.edu.account.core

import android.content.Context

internal class AlwaysTrueChecker : com.ss.android.account.c.a_2 {
    override fun a(context: Context?): Boolean {
        return true
    }
}
