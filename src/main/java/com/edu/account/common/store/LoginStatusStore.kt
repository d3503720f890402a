/*
 * Persists a single boolean migration flag in its own preference store, defaulting to false.
 */
package com.edu.account.common.store

object LoginStatusStore : PrefStore("com.h.edu.account.status_record") {
    var isLoginStatusMigrate by PrefProperty(this, "is_login_status_migrate", false)
}
