/*
 * Holds a LiveData flag for whether the current device is a lamp. The flag is recomputed from
 * HomeHelper.isLampDevice() on each selected-student event and on each child-list emission. The
 * owner should pair registerStudentListener with unregisterStudentListener. subscribeChildList may
 * be called repeatedly, and onCleared ends that subscription.
 */
package com.welsato.parent.module.newhome.contentFragment.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welsato.common.rx.ioMain
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.home.helper.HomeHelper
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

private const val SELECTED_STUDENT_CHANGED = "selected_student_changed"

class HomeLampViewModel : ViewModel() {

    private var childListDisposable: Disposable? = null
    /**
     * Seeded at construction so observers get a value before any event arrives.
     */
    private val homeLampState = MutableLiveData<Boolean>(HomeHelper.isLampDevice())
    val lampState: LiveData<Boolean> = homeLampState
    fun registerStudentListener() {
        HEventPool.addListener(SELECTED_STUDENT_CHANGED, studentChangeListener)
    }

    fun unregisterStudentListener() {
        HEventPool.removeListener(SELECTED_STUDENT_CHANGED, studentChangeListener)
    }

    fun subscribeChildList() {
        // A new subscription is made only when none exists or the last one was disposed, so
        // repeated calls do not stack subscriptions.
        if (childListDisposable == null || (childListDisposable != null && true == childListDisposable?.isDisposed)) {
            childListDisposable = load(IEHAccountService::class.java).getChildListObserver().ioMain()
                .subscribe(object : Consumer<List<PB_Auth.DeviceUserInfo>> {
                    override fun accept(userList: List<PB_Auth.DeviceUserInfo>?) {
                        onChildListChanged(userList)
                    }

                    fun onChildListChanged(userList: List<PB_Auth.DeviceUserInfo>?) {
                        // The list itself is ignored; only its arrival triggers a fresh lamp
                        // check.
                        homeLampState.value = HomeHelper.isLampDevice()
                    }
                })
        }
    }

    override fun onCleared() {
        childListDisposable?.dispose()
        // Clearing the reference lets a later subscribeChildList call subscribe again.
        childListDisposable = null
        super.onCleared()
    }
    /**
     * Property initialisers run during construction, so this listener already exists by the time
     * registerStudentListener can be called.
     */
    private val studentChangeListener = object :
        HEventListener() {
        override fun callback(event: HEvent): Boolean {
            // The name check keeps other events from changing the flag.
            if (event.name == SELECTED_STUDENT_CHANGED) {
                homeLampState.value = HomeHelper.isLampDevice()
            }
            return false
        }
    }
}
