/*
 * Holds one parent-account service and one child-account service for the account module. Both are
 * built once, when the object is first accessed, and callers reach them only through the two
 * getters.
 */
package com.welsato.parent.module.account

import com.welsato.parent.module.account.child.StudentAccountController
import com.welsato.parent.module.account.child.core.ChildAccountBase
import com.welsato.parent.module.account.service.ParentAccountRepository
import com.welsato.parent.module.account.service.ParentAccountServiceLocal
import com.welsato.parent.module.account.service.ParentAccountServiceRemote
import com.welsato.parent.module.account.session.AccountSession

object AccountServices {

    /**
     * The parent service is a ParentAccountRepository built from a local and a remote service, and
     * it is visible only through its AccountSession type.
     */
    private val parentService: AccountSession = ParentAccountRepository(
            ParentAccountServiceLocal(),
            ParentAccountServiceRemote())

    /**
     * Created by StudentAccountController.create(). The getter returns this same instance on every
     * call.
     */
    private val childService: ChildAccountBase = StudentAccountController.create()

    fun getParentService(): AccountSession {
        return parentService
    }

    fun getChildService(): ChildAccountBase {
        return childService
    }

}
