/*
 * Analytics events for unbinding, confirming an unbind, renaming, update checks and logout; each
 * method logs its named event with no fields.
 */
package com.welsato.parent.module.applog

import com.bytedance.retroapplog.annotation.EventName

interface LightSetLogger {
    @EventName(name = "lightset_unbind")
    fun logUnbind()

    @EventName(name = "lightset_unbind_affirm")
    fun logUnbindConfirm()

    @EventName(name = "lightset_changename")
    fun logChangeName()

    @EventName(name = "My_about_update")
    fun logAboutUpdate()

    @EventName(name = "my_logout")
    fun logLogout()

}
