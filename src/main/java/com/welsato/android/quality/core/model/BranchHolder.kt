/*
 * Holds a read-only branch tag that is always null.
 */
package com.welsato.android.quality.core.model

class BranchHolder {
    val branchTag: String? = null

    companion object
}
