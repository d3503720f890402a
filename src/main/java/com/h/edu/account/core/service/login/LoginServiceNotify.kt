package com.h.edu.account.core.service.login

import com.h.edu.account.api.model.UserInfo
import com.h.edu.account.api.notify.LogoutListener
import com.h.edu.account.api.notify.LogoutScene
import com.h.edu.account.core.service.a.a.LoginCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 用于通知登录状态改变
 */
class LoginServiceNotify {

    private val accountChangeList: CopyOnWriteArrayList<LogoutListener> by lazy { CopyOnWriteArrayList<LogoutListener>() }

    @Volatile
    private var userInfo: UserInfo? = null

    // 内部监听，接收登录、登出通知
    private val innerAccountChangeList: CopyOnWriteArrayList<LoginCallback> by lazy { CopyOnWriteArrayList<LoginCallback>() }
    @Volatile
    private var loggedIn = false

    fun addLoginStateListener(listener: LoginCallback) {
        innerAccountChangeList.add(listener)
        // A listener added after login gets onLogin at once, so late subscribers still see the
        // current state.
        if (loggedIn) {
            listener.onLogin()
        }
    }

    fun notifyLogout(userId: Long, scene: LogoutScene) {
        // Reset before the callbacks run, so a listener added during them gets no replayed
        // onLogin.
        loggedIn = false
        userInfo = null
        for (listener in innerAccountChangeList) {
            listener.onLogout()
        }
        for (listener in accountChangeList) {
            listener.onLogout(scene)
        }
    }

    fun notifyLogin() {
        loggedIn = true
        for (listener in innerAccountChangeList) {
            listener.onLogin()
        }
    }

    fun updateUserInfo(userInfo: UserInfo) {
        // Listeners get onAccountUpdated only for the first update after startup or a logout;
        // later updates just replace the stored value.
        if (this.userInfo == null) {
            for (listener in accountChangeList) {
                listener.onAccountUpdated(userInfo)
            }
        }
        this.userInfo = userInfo
    }
}
