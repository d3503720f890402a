/*
 * Holds a lazily created copy-on-write list of user info change listeners, kept private.
 */
package com.h.edu.account.core.service.userinfo

import java.util.concurrent.CopyOnWriteArrayList

class UserInfoChangeListHolder {

    private val userInfoChangeList: CopyOnWriteArrayList<UserInfoChangeListener> by lazy {
        CopyOnWriteArrayList<UserInfoChangeListener>()
    }

}
