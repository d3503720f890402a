package com.welsato.parent.module.applog

import com.bytedance.retroapplog.annotation.c_2

interface LightSetLogger {
    @c_2(a = "lightset_unbind")
    fun logUnbind()

    @c_2(a = "lightset_unbind_affirm")
    fun logUnbindConfirm()

    @c_2(a = "lightset_changename")
    fun logChangeName()

    /**
     * Unlike the other keys here, this one begins with a capital letter.
     */
    @c_2(a = "My_about_update")
    fun logAboutUpdate()

    @c_2(a = "my_logout")
    fun logLogout()

}
