/*
 * Callbacks the one-key login presenter drives: a built user on success, an error text, the phone
 * and network type to show, or a switch to fallback login.
 */
package com.welsato.parent.module.login.onekey

import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.login.model.UserEntity

interface OneKeyLoginView : BaseParentView {
    fun showLoginSuccess(entity: UserEntity)

    fun showLoginError(errorMsg: String)

    fun showSecurityPhone(securityPhone: String, netType: String)

    fun showLoginFallback()
}
