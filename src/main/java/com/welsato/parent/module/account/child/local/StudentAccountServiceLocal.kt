/*
 * Keeps one StudentManageInfo in memory, backed by a JSON list of DeviceUserInfo stored in
 * BabyCenterPs.childListPs. initCache loads the stored list and notifies. getStudentManageInfo
 * reloads from storage only while the cached list is empty. setStudentManageInfo ignores a value
 * equal to the cache; otherwise it updates memory, then storage, then notifies. Observers receive
 * nothing until initCache or a changed set has run.
 */
package com.welsato.parent.module.account.child.local

import com.google.gson.reflect.TypeToken
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.account.event.AccountEventCenter
import com.welsato.parent.module.account.log.decorateWithLog
import com.welsato.parent.module.api.account.bean.StudentManageInfo
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class StudentAccountServiceLocal : StudentAccountService {

    /**
     * Replaced by initCache, by a changed set, or by the empty-list reload in
     * getStudentManageInfo; that reload does not notify observers.
     */
    private var studentManageInfo: StudentManageInfo = StudentManageInfo()
    /**
     * Created without a seed value, so subscribers get nothing before the first notifyChanged, and
     * each later subscriber immediately receives the latest info.
     */
    private val infoSubject: BehaviorSubject<StudentManageInfo> = BehaviorSubject.create()

    override fun initCache() {
        HLogger.tag("EHAccount").d("StudentAccountServiceLocal.initCache()")
        studentManageInfo = loadFromPersistence()
        notifyChanged()
    }

    override fun getStudentManageInfo(): StudentManageInfo {
        // If storage also holds no students, each call reads and parses storage again.
        if (studentManageInfo.studentList.isNotEmpty()) {
            // 内存中数据不为空，直接使用。
            return studentManageInfo
        }

        // 内存中数据为空时从持久化数据重新加载
        studentManageInfo = loadFromPersistence()
        return studentManageInfo
    }

    override fun setStudentManageInfo(newInfo: StudentManageInfo) {
        HLogger.tag("EHAccount").d("StudentAccountServiceLocal.setStudentManageInfo()")
        // The field is assigned before notifyChanged because notifyChanged emits the field, not
        // newInfo.
        if (isChanged(newInfo)) {
            this.studentManageInfo = newInfo
            saveToPersistence(newInfo)
            notifyChanged()
        }
    }

    override fun observeStudentManageInfo(): Observable<StudentManageInfo> {
        HLogger.tag("EHAccount").d("StudentAccountServiceLocal.observeStudentManageInfo()")
        return infoSubject.decorateWithLog(
                className = "StudentAccountServiceLocal",
                methodName = "observeStudentManageInfo"
        )
    }

    private fun loadFromPersistence(): StudentManageInfo {
        HLogger.tag("EHAccount").d("StudentAccountServiceLocal.loadFromPersistence()")
        HLogger.tag("EHAccount").d("StudentAccountServiceLocal.loadFromPersistence() BabyCenterPs.childListPs = ${BabyCenterPs.childListPs}")
        // Parses the stored JSON as a List<DeviceUserInfo> through the TypeToken and wraps that
        // list in a new StudentManageInfo.
        return StudentManageInfo(GsonUtils.getGson().fromJson(BabyCenterPs.childListPs, StudentListTypeToken().type))
    }

    private fun saveToPersistence(studentManageInfo: StudentManageInfo) {
        HLogger.tag("EHAccount").d("StudentAccountServiceLocal.saveToPersistence()")
        // Only studentList is stored, so loadFromPersistence rebuilds the info from that list
        // alone.
        BabyCenterPs.childListPs = GsonUtils.toJson(studentManageInfo.studentList)
        HLogger.tag("EHAccount").d("StudentAccountServiceLocal.saveToPersistence() BabyCenterPs.childListPs = ${BabyCenterPs.childListPs}")
    }

    private fun isChanged(studentManageInfo: StudentManageInfo): Boolean {
        // 比较两份数据是否发生改变
        return this.studentManageInfo != studentManageInfo
    }

    private fun notifyChanged() {
        HLogger.tag("EHAccount").d("StudentAccountServiceLocal.notifyChanged()")
        // Emits the field to subject observers, then also publishes the account-wide event.
        infoSubject.onNext(studentManageInfo)
        //手动触发"学生资料变动"的通知
        AccountEventCenter.publishEvent("student_profile_changed")
    }

    /**
     * Subclassing TypeToken keeps the generic element type at runtime, so Gson builds
     * DeviceUserInfo elements rather than maps.
     */
    private class StudentListTypeToken : TypeToken<List<PB_Auth.DeviceUserInfo>>()
}
