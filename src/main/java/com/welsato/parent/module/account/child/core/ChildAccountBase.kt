/*
 * Gathers eight interfaces into one abstract type, so a single subclass provides binding,
 * relations, local student accounts, device and user lookups, the selected-student store and the
 * student list.
 */
package com.welsato.parent.module.account.child.core

import com.welsato.parent.module.account.child.bind.ChildBindApi
import com.welsato.parent.module.account.child.bind.ChildRelationApi
import com.welsato.parent.module.account.child.local.StudentAccountService
import com.welsato.parent.module.account.child.local.feature.query.DeviceUserLookup
import com.welsato.parent.module.account.child.local.feature.query.QingbeiAccountQuery
import com.welsato.parent.module.account.child.local.feature.query.SelectedStudentStore
import com.welsato.parent.module.account.child.local.feature.query.StudentListApi
import com.welsato.parent.module.account.child.local.feature.query.UserDeviceFinder

abstract class ChildAccountBase : ChildBindApi,
    ChildRelationApi,
    StudentAccountService,
    UserDeviceFinder,
    QingbeiAccountQuery,
    SelectedStudentStore,
    DeviceUserLookup,
    StudentListApi {

    /**
     * Each subclass supplies its own setup here; this type does not call it.
     */
    abstract fun initialize()
}
