/*
 * Contract for a cached, persisted StudentManageInfo that can be read, replaced and observed.
 */
package com.welsato.parent.module.account.child.local

import com.welsato.parent.module.api.account.bean.StudentManageInfo
import io.reactivex.Observable

interface StudentAccountService {
    /*
    主动触发将持久化的数据加载进内存，并通知观察者
    */
    fun initCache()

    /*
    数据缓存在内部保持，缓存为空时从持久化数据加载
     */
    fun getStudentManageInfo(): StudentManageInfo

    /*
    数据有变化时才更新缓存、持久化并通知
     */
    fun setStudentManageInfo(newInfo: StudentManageInfo)

    /**
     * Stream of the cached info, emitted as it is loaded or changed.
     */
    fun observeStudentManageInfo(): Observable<StudentManageInfo>

}
