/*
 * Read contract for the local student list, both as a snapshot and as a stream of updates.
 */
package com.welsato.parent.module.account.child.local.feature.query

import com.welsato.h.auth.proto.PB_Auth
import io.reactivex.Observable

/**
 * 本地学生列表读取接口。
 * 这里只负责将学生管理信息暴露为 DeviceUserInfo 列表。
 */
interface StudentListApi {
    fun getStudentList(): List<PB_Auth.DeviceUserInfo>

    fun observeStudentList(): Observable<List<PB_Auth.DeviceUserInfo>>
}
