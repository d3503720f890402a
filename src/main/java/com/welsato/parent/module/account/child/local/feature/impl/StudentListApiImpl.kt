/*
 * Adapts StudentAccountService to StudentListApi by exposing only the studentList of
 * StudentManageInfo. getStudentList goes through the service's cached getter, which may reload
 * from storage. observeStudentList maps each emission of the service's subject to its list.
 */
package com.welsato.parent.module.account.child.local.feature.impl

import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.account.child.local.StudentAccountService
import com.welsato.parent.module.account.child.local.feature.query.StudentListApi
import com.welsato.parent.module.api.account.bean.StudentManageInfo
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class StudentListApiImpl(
    private val localService: StudentAccountService
) : StudentListApi {
    override fun getStudentList(): List<PB_Auth.DeviceUserInfo> {
        return localService.getStudentManageInfo().toStudentList()
    }

    override fun observeStudentList(): Observable<List<PB_Auth.DeviceUserInfo>> {
        return localService.observeStudentManageInfo()
            .map(StudentListMapper)
    }
    private fun StudentManageInfo.toStudentList(): List<PB_Auth.DeviceUserInfo> {
        return studentList
    }

    /**
     * A stateless singleton, so every subscription reuses one Function instance.
     */
    private object StudentListMapper : Function<StudentManageInfo, List<PB_Auth.DeviceUserInfo>> {
        override fun apply(t: StudentManageInfo): List<PB_Auth.DeviceUserInfo> {
            return t.studentList
        }
    }
}
