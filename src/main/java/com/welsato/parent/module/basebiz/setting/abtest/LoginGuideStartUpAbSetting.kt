/*
 * Gson model for the login-guide startup group, read from add_login_guide_ab_start_up_group; the
 * group stays 0 when that key is absent.
 */
package com.welsato.parent.module.basebiz.setting.abtest

import com.google.gson.annotations.SerializedName

class LoginGuideStartUpAbSetting {

    @SerializedName("add_login_guide_ab_start_up_group")
    private var loginGuideStartUpGroup: Int = 0

    fun getLoginGuideStartUpGroup(): Int {
        return loginGuideStartUpGroup
    }

    /**
     * Builds a new instance at group 0 rather than copying this one.
     */
    fun createDefault(): LoginGuideStartUpAbSetting {
        return LoginGuideStartUpAbSetting()
    }

    companion object
}
