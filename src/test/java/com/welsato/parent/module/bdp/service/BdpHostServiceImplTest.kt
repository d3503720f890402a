/*
 * Registers the host methods through the IBdpHostService returned by load, then calls them by name
 * through BdpHostMethodManager as a mini-app would. Each test checks the resCode in the method's
 * response data. The call helper turns the asynchronous callback into a blocking result. The
 * contacts test registers a ContentProvider for the contacts authority that holds fixed phone
 * numbers, and grants the read permission first.
 */
package com.welsato.parent.module.bdp.service

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodParams
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.bdp.api.IBdpHostService
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The host's methods, registered through the host service and called by name as a mini-app does. */
@RunWith(RobolectricTestRunner::class)
class BdpHostServiceImplTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Registering before each test makes the host methods available by name to
        // BdpHostMethodManager.
        load(IBdpHostService::class.java).registerHostMethod()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Calls default to eh_callHostMethod, which picks what to run from the method field of params.
     */
    private fun call(params: JSONObject, method: String = "eh_callHostMethod"): BdpHostMethodResult {
        // The callback releases this one-count latch; the await waits at most five seconds, so a
        // method that never answers fails the test instead of hanging it.
        val latch = CountDownLatch(1)
        var result: BdpHostMethodResult? = null
        BdpHostMethodManager.getInstance().callHostMethodAsync(
            method, BdpHostMethodParams(null, activity, params)
        ) {
            result = it
            latch.countDown()
        }
        assertTrue("no answer", latch.await(5, TimeUnit.SECONDS))
        // A successful await means the callback has already set the result.
        return result!!
    }

    @Test
    fun getUserInfoAsksTheMainProcessAndAnswersNoUserWhenNoneIsSignedIn() {
        val result = call(JSONObject().put("method", "getUserInfo").put("extra", JSONObject()))

        // Status 1 with resCode 100 is how getUserInfo reports that no user is signed in.
        assertEquals(1, result.status)
        assertEquals(100, result.responseData.getInt("resCode"))
    }

    @Test
    fun anUnknownOrMissingNativeMethodGetsItsCode() {
        // An unknown method name gives resCode 110, and params with no method field give 1.
        assertEquals(110, call(JSONObject().put("method", "nope")).responseData.getInt("resCode"))
        assertEquals(1, call(JSONObject()).responseData.getInt("resCode"))
    }

    @Test
    fun theContactsCheckAnswersForTheNumbersOfEachCall() {
        // The read-contacts permission is granted first, so the check can reach the provider.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The registered provider holds a single number.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, PhoneBook("13800000001"))
        fun check(vararg numbers: String) =
            call(JSONObject().put("contact", JSONArray(numbers.toList())), "eh_checkContactsContain")
                .responseData.getInt("resCode")

        // a number that is not in the contacts fails; the next call is answered for its own number
        assertEquals(1, check("13900000002"))
        assertEquals(0, check("13800000001"))
    }

    /** The phone's contacts: one phone row for each number. */
    private class PhoneBook(private vararg val numbers: String) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query ignores its selection and returns all held numbers in one NUMBER column, so
         * each check sees the same rows.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { numbers.forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
