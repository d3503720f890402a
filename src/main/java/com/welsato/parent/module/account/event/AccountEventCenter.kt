/*
 * Relays account events to in-app listeners. The init block runs on first access to the object. It
 * hooks login and logout events from HEventPool and subscribes to both profile inbox streams of
 * ProfileInboxWsService. Login and logout go to every AccountListener. Each inbox payload goes to
 * the matching child or parent inbox listeners, in the order they were added. publishEvent sends
 * an HEvent back through HEventPool for main-thread delivery.
 */
package com.welsato.parent.module.account.event

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.f.AccountInboxPayload
import com.welsato.parent.module.ws.api.ProfileInboxWsService
import io.reactivex.functions.Consumer

/**
 * 家长 App 账号事件中心
 *
 * 应用内组件可以通过 [addAccountListener] [addChildInboxListener] 监听通知，
 * 并可通过 [publishEvent] 发布事件
 */
object AccountEventCenter {

    /**
     * Nothing here removes entries or checks for duplicates, so a listener added twice is called
     * twice.
     */
    private val accountListeners = mutableListOf<AccountListener>()
    private val parentInboxListeners = mutableListOf<ParentInboxListener>()
    private val childInboxListeners = mutableListOf<ChildInboxListener>()
    /**
     * Set only by registerEventListeners, which runs from init.
     */
    private var loginListener: HEventListener? = null
    private var logoutListener: HEventListener? = null

    fun addAccountListener(listener: AccountListener) {
        accountListeners.add(listener)
    }

    fun addChildInboxListener(listener: ChildInboxListener) {
        childInboxListeners.add(listener)
    }

    fun addParentInboxListener(listener: ParentInboxListener) {
        parentInboxListeners.add(listener)
    }

    private fun registerEventListeners() {
        loginListener = LoginEventListener()
        logoutListener = LogoutEventListener()
        // Login is signalled by the profile-changed-from-login event, not by a separate login
        // event.
        HEventPool.addListener("parent_profile_changed_from_login", loginListener!!)
        HEventPool.addListener("logout_event", logoutListener!!)
    }

    private fun onLogin() {
        HLogger.tag("EHAccount").d("AccountEventCenter.onLogin()")
        accountListeners.forEach {
            it.onLogin()
        }
    }

    private fun onLogout() {
        HLogger.tag("EHAccount").d("AccountEventCenter.onLogout()")
        accountListeners.forEach {
            it.onLogout()
        }
    }

    private fun subscribeInboxes() {
        // The returned subscriptions are not kept, so nothing here disposes them.
        load(ProfileInboxWsService::class.java).childProfileInboxObservable.subscribe(
            ChildProfileInboxConsumer
        )
        load(ProfileInboxWsService::class.java).parentProfileInboxObservable.subscribe(
            ParentProfileInboxConsumer
        )
    }

    private fun onParentInboxReceived(payload: AccountInboxPayload) {
        HLogger.tag("EHAccount").d("AccountEventCenter.onParentInboxReceived()")
        parentInboxListeners.forEach {
            it.onParentInboxReceived(payload)
        }
    }

    private fun onChildInboxReceived(payload: AccountInboxPayload) {
        HLogger.tag("EHAccount").d("AccountEventCenter.onChildInboxReceived()")
        childInboxListeners.forEach {
            it.onChildInboxReceived(payload)
        }
    }

    /**
     * obj defaults to null. Listeners get the event asynchronously, after this call returns.
     */
    fun publishEvent(eventName: String, obj: Any? = null) {
        HLogger.tag("EHAccount").d("AccountEventCenter.publishEvent() eventName = [$eventName] obj = [$obj]")
        HEventPool.asyncPublishInMain(HEvent(eventName, obj))
    }

    /**
     * Because this runs on first touch, for example an add call, registration and subscription
     * happen before any listener is stored.
     */
    init {
        registerEventListeners()
        subscribeInboxes()
    }

    class LoginEventListener : HEventListener() {
        override fun callback(event: HEvent): Boolean {
            onLogin()
            return false
        }
    }

    class LogoutEventListener : HEventListener() {
        override fun callback(event: HEvent): Boolean {
            onLogout()
            return false
        }
    }

    /**
     * Singleton consumers that pass each payload on to the private dispatch methods.
     */
    object ParentProfileInboxConsumer : Consumer<AccountInboxPayload> {
        override fun accept(t: AccountInboxPayload) {
            onParentInboxReceived(t)
        }
    }

    object ChildProfileInboxConsumer : Consumer<AccountInboxPayload> {
        override fun accept(t: AccountInboxPayload) {
            onChildInboxReceived(t)
        }
    }
}
