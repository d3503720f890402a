package com.tt.miniapp.business.permission.entity

/**
 * A scope's description as the host's community service gives it: its first line is the
 * permission's title, the rest, if any, the hint under it.
 */
class PermissionDescriptor(desc: String) {
    val title: String = desc.substringBefore('\n')
    val suffix: String? = if (desc.contains('\n')) desc.substringAfter('\n') else null
}
