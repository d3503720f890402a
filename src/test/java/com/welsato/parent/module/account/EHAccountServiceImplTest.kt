/*
 * Each test clears LoginSp and loads the service afresh through the load helper, so no login
 * carries over between tests. The BackendFolder rule answers the service's requests and records
 * them as method-and-path strings. The inbox test publishes a payload on
 * AccountInboxPayloadSubject and waits for the service to send a user-load request. The other
 * tests call the service directly and read back the profile or the selected child.
 */
package com.welsato.parent.module.account

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.f.AccountInboxPayload
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.module.ws.account.AccountInboxPayloadSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account service that the program loads: the parent's login, profile and the selected child. */
@RunWith(RobolectricTestRunner::class)
class EHAccountServiceImplTest {

    @get:Rule
    val backend = BackendFolder()

    private lateinit var service: IEHAccountService

    @Before
    fun setUp() {
        // Without this, a login stored by an earlier test would make isLogin true before anything
        // is saved.
        LoginSp.clear()
        service = load(IEHAccountService::class.java)
    }

    @Test
    fun aLoginIsStoredMaskedAndALogoutClearsIt() {
        assertFalse(service.isLogin())

        service.saveParentBDAccountData("13812345678", 42L, "session", false)

        assertTrue(service.isLogin())
        assertEquals(42L, service.getParentProfile().userId)
        // The first three and last four digits are kept and the middle four masked: 13812345678
        // becomes 138****5678.
        assertEquals("138****5678", service.getParentProfile().mobile)
        service.logout()
        assertFalse(service.isLogin())
    }

    @Test
    fun aNumberWhoseMiddleDigitsRepeatHidesOnlyTheMiddleDigits() {
        // The last four digits repeat the middle four, so a mask that replaced every match of the
        // middle digits' text would also hide the end; the expected value keeps it.
        service.saveParentBDAccountData("13812341234", 43L, "session", false)

        assertEquals("138****1234", service.getParentProfile().mobile)
    }

    @Test
    fun aParentInboxMessageReloadsTheParentsProfile() {
        service.saveParentBDAccountData("13812345678", 42L, "session", false)

        // With the parent logged in, this inbox payload makes the service reload the parent's
        // profile from the back end.
        AccountInboxPayloadSubject.publish(AccountInboxPayload(83, 1))
        // The reload request is sent after the publish returns, so the recorded requests are
        // polled until it appears.
        backend.waitUntil { backend.requests().any { it.startsWith("POST /h_cloud/client/user/load") } }
        assertTrue(backend.requests().any { it.startsWith("POST /h_cloud/client/user/load") })
    }

    @Test
    fun aProfileFromTheServerKeepsTheStoredNameWhenItsNameIsEmpty() {
        service.updateParentProfileLocal(Model_User.UserInfo().apply { nickName = "Mum"; icon = "a.png" })
        // An empty nickname leaves the stored name in place, while the icon is still replaced.
        service.updateParentProfileLocal(Model_User.UserInfo().apply { nickName = ""; icon = "b.png" })

        assertEquals("Mum", service.getParentProfile().nickName)
        assertEquals("b.png", service.getParentProfile().avatarUrl)
    }

    @Test
    fun aChildThatIsNotInTheListIsSelectedWithoutDevices() {
        // Child "7" has no entry in the account's child list, so its model type comes back empty
        // and it counts as having no bound devices.
        service.setSelectedChild("7", "", "")

        assertEquals("7", service.getSelectedChildUserId())
        assertEquals("", service.getSelectedModelType())
        assertFalse(service.isSelectedChildBindDevices())
    }
}
