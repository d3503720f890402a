/*
 * Keeps the server's urgent phone numbers in one in-memory cache and compares them with the device
 * contacts, so callers can learn how many numbers are not yet saved and can write them all as a
 * single contact. fetchUrgentPhone replaces cachedMatch with fresh numbers. UrgentContactMatch
 * then looks up each trimmed number through the contacts provider and counts the hits in
 * matchState, and syncContacts rewrites the contact. The count that callers see is
 * urgentNumbers.size minus matchState, and -1 means unknown. Cache age drives a refetch after 30
 * seconds from the fetch and a contact re-query after 5 seconds from the last lookup.
 */
package com.welsato.parent.module.devicesetting.serviceimpl

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import android.Manifest
import android.app.Activity
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.rx.ioMain
import com.welsato.h.rtc.proto.PB_RTC
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.basebiz.widget.dialog.StandardDialog
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.devicesetting.api.UrgentService
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object UrgentPhoneService : UrgentService {
    /**
     * Used by fetchUrgentPhone when it has no observer: the emitted list is dropped and any
     * request error is swallowed by the error consumer.
     */
    private object NoopListConsumer : Consumer<List<String>> {
        override fun accept(t: List<String>) {}
    }

    private object NoopErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    /**
     * contactId holds a CONTACT_ID for number hits but a RAW_CONTACT_ID for the name-only fallback
     * entry, whose phone is empty; syncContacts tells the two apart by that empty phone.
     */
    private data class UrgentContact(val contactId: Int, val name: String, val phone: String)

    private data class UrgentContactMatch(
        val urgentNumbers: MutableList<String>,
        private val defaultName: String,
        val fetchTime: Long
    ) {
        var lastQueryTime: Long = 0
            private set
        /**
         * -1 means the contacts have not been queried yet. Otherwise it counts the urgent numbers
         * that have at least one contact hit. An empty list starts at 0 because there is nothing
         * to look up, so its unsynced count is 0 at once.
         */
        var matchState: Int = if (urgentNumbers.isEmpty()) 0 else -1
            private set

        /**
         * Holds one entry per returned contact row, so a number stored in two contacts adds two
         * entries, plus at most one name-only fallback entry.
         */
        private val matches = mutableListOf<UrgentContact>()

        /**
         * 返回 [urgentNumbers] 中未配置至系统联系人的数字
         */
        fun filterUnmatchedNumbers(resolver: ContentResolver): List<String> {
            // The query runs only while the state is unknown. A known state is reused however old
            // it is, and callers judge freshness through lastQueryTime.
            if (-1 == matchState) {
                queryContactMatches(resolver)
            }
            return urgentNumbers.asSequence().filter { number ->
                val trimNumber = number.trim()
                matches.none { it.phone == trimNumber }
            }.toList()
        }

        /**
         * 按号码查询系统联系人并更新 [matches]
         * @return 在系统联系人中查到的号码数量
         */
        fun queryContactMatches(resolver: ContentResolver): Int {
            // Cleared first so that repeated queries replace the earlier results instead of adding
            // to them.
            matches.clear()
            matchState = 0
            urgentNumbers.forEach { number ->
                val trimNumber = number.trim()
                val query = resolver.query(
                    Uri.withAppendedPath(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                        Uri.encode(trimNumber)
                    ),
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                    ),
                    null,
                    null,
                    null
                )
                if (null != query) {
                    if (query.moveToFirst()) {
                        do {
                            matches.add(
                                UrgentContact(
                                    contactId = query.getInt(1),
                                    name = query.getString(0),
                                    phone = trimNumber
                                )
                            )
                        } while (query.moveToNext())
                        // Incremented once per number that has rows, not once per row, so
                        // matchState never exceeds urgentNumbers.size. Example: three numbers, the
                        // first found in two contacts, the second in none and the third in one,
                        // give three entries and matchState 2.
                        ++matchState
                    }
                    query.close()
                }
            }
            // When no number is found, looks for any data row whose data1 equals defaultName,
            // whatever its mime type. It keeps the first row's raw contact id with an empty phone,
            // and this entry leaves matchState at 0.
            if (matchState == 0) {
                val query = resolver.query(
                    ContactsContract.Data.CONTENT_URI,
                    arrayOf(ContactsContract.Data.RAW_CONTACT_ID),
                    "data1=?",
                    arrayOf(defaultName),
                    null
                )
                if (null != query) {
                    if (query.moveToFirst()) {
                        matches.add(UrgentContact(query.getInt(0), defaultName, ""))
                    }
                    query.close()
                }
            }
            // Read by countUnsyncedNumbers and queryContacts to decide whether the last lookup is
            // still within 5 seconds.
            lastQueryTime = System.currentTimeMillis()
            return matchState
        }

        /**
         * full forces a fresh lookup. The method replaces the first matched contact's data with
         * one new raw contact that holds every urgent number, and it returns how many numbers were
         * missing before the write.
         */
        fun syncContacts(resolver: ContentResolver, full: Boolean): Int {
            if (full || -1 == matchState) {
                queryContactMatches(resolver)
            }
            // When every number is already found, this returns 0 and writes nothing.
            if (urgentNumbers.size == matchState) return urgentNumbers.size - matchState

            val matched = firstMatch(matches)
            val name = if (matched == null || matched.name.isEmpty()) defaultName else matched.name
            var ops = arrayListOf<ContentProviderOperation>()
            // Only the first entry of matches is deleted; any other contacts holding urgent
            // numbers stay as they are.
            if (null != matched) {
                if (matched.phone.isNotEmpty()) {
                    ops.add(
                        ContentProviderOperation
                            .newDelete(ContactsContract.Data.CONTENT_URI)
                            .withSelection("${ContactsContract.Data.CONTACT_ID}=${matched.contactId}", null)
                            .build()
                    )
                    // The delete is applied as its own batch, and ops is then replaced. This keeps
                    // the raw contact insert below at index 0, which both back references to index
                    // 0 depend on.
                    resolver.applyBatch(ContactsContract.AUTHORITY, ops)
                    ops = arrayListOf()
                } else {
                    // The fallback entry's id is a raw contact id, so the delete selects on
                    // RAW_CONTACT_ID instead of CONTACT_ID.
                    resolver.delete(
                        ContactsContract.Data.CONTENT_URI,
                        "${ContactsContract.Data.RAW_CONTACT_ID}=${matched.contactId}",
                        null
                    )
                }
            }
            ops.add(
                ContentProviderOperation
                    .newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build()
            )
            ops.add(
                ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                    .build()
            )
            // Adds one phone row for every urgent number, including numbers that were already
            // found, each trimmed and typed TYPE_COMPANY_MAIN.
            urgentNumbers.forEach { number ->
                ops.add(
                    ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                        )
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number.trim())
                        .withValue(
                            ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN
                        )
                        .build()
                )
            }
            // Exceptions thrown by applyBatch are not caught here and reach the caller.
            resolver.applyBatch(ContactsContract.AUTHORITY, ops)
            // matchState still holds its value from before the write. Example: "110 " and "120"
            // both unfound, with the fallback finding raw contact 42, delete raw contact 42's
            // rows, insert a new contact with "110" and "120", and return 2.
            return urgentNumbers.size - matchState
        }

        /**
         * keepCache true keeps the numbers and fetchTime but marks the lookup unknown, so the next
         * count queries the contacts again. false also empties the numbers while matchState stays
         * -1.
         */
        fun reset(keepCache: Boolean) {
            matches.clear()
            matchState = -1
            lastQueryTime = 0
            if (!keepCache) {
                urgentNumbers.clear()
            }
        }

        private fun firstMatch(list: List<UrgentContact>) = if (list.isEmpty()) null else list[0]
    }

    /**
     * Replaced on each successful fetch inside the io-thread flatMap, and read or reset by the
     * other methods. It is null before the first fetch and after resetCache(false).
     */
    private var cachedMatch: UrgentContactMatch? = null

    /**
     * 返回未同步到系统联系人的紧急号码数量，-1 表示未知；
     * 传入 [observer] 时，缓存过期会异步刷新后再通知
     */
    fun countUnsyncedNumbers(checkContactPermission: Boolean, observer: Observer<Int>?): Int {
        // Without an observer the answer is computed at once: -1 when nothing is cached.
        if (null == observer) {
            if (null == cachedMatch) return -1
            // A caller that has not cleared contact permission never triggers a lookup and gets -1
            // while the state is unknown.
            if (!checkContactPermission && -1 == cachedMatch!!.matchState) return -1
            if (-1 == cachedMatch!!.matchState) {
                // The provider queries run on the calling thread.
                cachedMatch!!.queryContactMatches(NCAppContext.getAppContext().contentResolver)
            }
            // Example: four numbers with three found give 1.
            return cachedMatch!!.urgentNumbers.size - cachedMatch!!.matchState
        }
        // The current value is computed first, possibly querying contacts, and it is also the
        // value this call returns.
        val count = countUnsyncedNumbers(checkContactPermission, null)
        val now = System.currentTimeMillis()
        val fetchExpired = null != cachedMatch && now - cachedMatch!!.fetchTime > 30000
        val queryExpired = null != cachedMatch && now - cachedMatch!!.lastQueryTime > 5000
        // A stale cache is refreshed by notifyCount, which reports later, while the return value
        // stays the pre-refresh count. With no cache the observer gets -1 immediately.
        if (null != cachedMatch && (fetchExpired || queryExpired)) {
            notifyCount(checkContactPermission, fetchExpired, queryExpired, observer)
        } else {
            observer.onNext(count)
            observer.onComplete()
        }
        return count
    }

    override fun fetchUrgentPhone(computeDiffIfNeed: Boolean, observer: Observer<List<String>>?) {
        val ob = Pb_Service
            .getUrgentPhoneRxJava(
                PB_RTC.GetUrgentPhoneListReq()
            )
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Server urgent and pstn numbers together form the new cache, whose lookup state
                // starts unknown unless the list is empty.
                val allUrgent = (it.urgentPhone + it.pstnPhone).toMutableList()
                cachedMatch = UrgentContactMatch(
                    allUrgent,
                    NCAppContext.getAppContext().getString(R.string.devicesetting_urgent_name),
                    System.currentTimeMillis()
                )
                // If no diff is wanted or READ_CONTACTS shows up in checkPermissions' result, only
                // it.urgentPhone is emitted, without pstn numbers and without touching contacts.
                // Otherwise the unmatched numbers of the combined list are emitted after a lookup
                // on the io thread.
                if (!computeDiffIfNeed ||
                    PermissionUtils.checkPermissions(
                        NCAppContext.getAppContext(),
                        arrayListOf(Manifest.permission.READ_CONTACTS)
                    ).isNotEmpty()
                ) {
                    Observable.just(it.urgentPhone)
                } else {
                    Observable.just(
                        cachedMatch!!.filterUnmatchedNumbers(
                            NCAppContext.getAppContext().contentResolver
                        )
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
        if (null != observer) {
            ob.subscribeWith(observer)
        } else {
            ob.subscribe(NoopListConsumer, NoopErrorConsumer)
        }
    }

    override fun insertNewlyUrgentPhone(block: (Boolean, Int) -> Unit) {
        // With no current activity this returns without ever calling block.
        val activity = ActivityManager.getInstance().currentActivity ?: return
        // An empty result from checkPermissions is treated as both contact permissions being
        // granted.
        if (PermissionUtils.checkPermissions(
                activity,
                arrayListOf(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
            ).isEmpty()
        ) {
            queryForActivity(activity, block)
        } else {
            // Starts a background refresh while the dialog is open. queryForActivity checks the
            // cache age again before it uses the cache.
            if (null == cachedMatch || System.currentTimeMillis() - cachedMatch!!.fetchTime > 30000) {
                fetchUrgentPhone(false, null)
            }
            showUrgentAlert(activity) { result ->
                if (result) {
                    HPermission
                        .with(activity)
                        .permissions(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
                        .onDenied {
                            block(false, 0)
                        }
                        .apply { queryForActivity(activity, block) }
                } else {
                    block(false, 0)
                }
            }
        }
    }

    /**
     * keepCache true keeps the cached numbers but forces a new contact lookup; false drops the
     * cache entirely.
     */
    fun resetCache(keepCache: Boolean) {
        cachedMatch?.reset(keepCache)
        if (!keepCache) {
            cachedMatch = null
        }
    }

    override fun hasNewlyUrgentPhone(hasReadPermission: Boolean, observer: Observer<Int>?): Int =
        countUnsyncedNumbers(hasReadPermission, observer)

    override fun cleanUrgentCache(keepData: Boolean) = resetCache(keepData)

    /** Adds the urgent numbers to the contacts: [added] when they were saved, else [failed]. */
    fun showAddUrgentCallDialog(added: (() -> Unit)?, failed: (() -> Unit)?) {
        // count is -1 after a lookup error or with no cache, and that calls failed. A count of 0,
        // when all numbers are already present, counts as added.
        insertNewlyUrgentPhone { success, count -> if (success && count >= 0) added?.invoke() else failed?.invoke() }
    }

    fun fetchUrgentPhoneBinding(owner: LifecycleOwner, computeDiffIfNeed: Boolean, observer: Observer<List<String>>?) {
        if (observer == null) {
            fetchUrgentPhone(computeDiffIfNeed, null)
            return
        }
        fetchUrgentPhone(computeDiffIfNeed, object : Observer<List<String>> {
            // Callbacks after the owner is destroyed are dropped. onSubscribe is still forwarded,
            // and the request keeps running and updating the cache.
            private fun alive() = owner.lifecycle.currentState != Lifecycle.State.DESTROYED
            override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)
            override fun onNext(t: List<String>) { if (alive()) observer.onNext(t) }
            override fun onError(e: Throwable) { if (alive()) observer.onError(e) }
            override fun onComplete() { if (alive()) observer.onComplete() }
        })
    }

    /**
     * True only when a cache exists, its state is known and every number is found. Contacts may be
     * queried on the calling thread, and there is no cache it returns false.
     */
    fun queryContactPerson(): Boolean = countUnsyncedNumbers(true, null) == 0

    private fun notifyCount(
        checkContactPermission: Boolean,
        checkUrgentNumberList: Boolean,
        forceReloadNumberList: Boolean,
        observer: Observer<Int>
    ) {
        // Ignores the emitted list and reports the count from cachedMatch, which the fetch or
        // lookup has just updated.
        val queryFetch = object : Observer<List<String>> {
            override fun onSubscribe(d: Disposable) {
                observer.onSubscribe(d)
            }

            override fun onNext(t: List<String>) {
                val count =
                    if (null == cachedMatch || -1 == cachedMatch!!.matchState) -1 else {
                        cachedMatch!!.urgentNumbers.size - cachedMatch!!.matchState
                    }
                observer.onNext(count)
            }

            override fun onError(e: Throwable) {
                observer.onError(e)
            }

            override fun onComplete() {
                observer.onComplete()
            }
        }

        // A missing or 30-second-stale cache is fetched again. When checkContactPermission is
        // false, the fetch skips the lookup, so a non-empty list reports -1.
        if (null == cachedMatch || checkUrgentNumberList) {
            fetchUrgentPhone(checkContactPermission, queryFetch)
            return
        }
        // On this path nothing asynchronous starts, so the observer gets an empty disposable
        // before it gets its values.
        observer.onSubscribe(Disposables.empty())
        if (checkContactPermission && (forceReloadNumberList || -1 == cachedMatch!!.matchState)) {
            // A lookup older than 5 seconds is repeated. filterUnmatchedNumbers then queries on
            // its own only while the state is unknown.
            if (forceReloadNumberList) {
                cachedMatch!!.queryContactMatches(NCAppContext.getAppContext().contentResolver)
            }
            queryFetch.onNext(
                cachedMatch!!.filterUnmatchedNumbers(NCAppContext.getAppContext().contentResolver)
            )
        } else {
            // -1 is reported when permission was not cleared or the existing state is still fresh.
            observer.onNext(-1)
        }
        observer.onComplete()
    }

    private fun showUrgentAlert(activity: Activity, function: (Boolean) -> Unit) {
        // Not cancellable and has no close button, so function is reached through one of the two
        // buttons.
        StandardDialog(activity)
            .title(R.string.devicesetting_urgent_alert_title)
            .msg(R.string.devicesetting_urgent_alert_content)
            .cancellable(false)
            .hideClose()
            .left(R.string.devicesetting_disallow) {
                it.dismiss()
                function(false)
            }
            .right(R.string.devicesetting_allow) {
                it.dismiss()
                function(true)
            }
            .show()
    }

    private fun queryForActivity(activity: Activity, function: (Boolean, Int) -> Unit) {
        // Activities that are BaseParentView get a LoadingObserver bound to them; others get a
        // plain HObserver.
        val observer = if (activity is BaseParentView) {
            object : LoadingObserver<List<String>>(activity) {
                override fun onNext(t: List<String>) {
                    function(true, saveContacts(t))
                }

                override fun onError(msg: String, e: Throwable) {
                    HToast.show(msg)
                    // An error still passes true, and the -1 count marks the failure to callers
                    // such as showAddUrgentCallDialog.
                    function(true, -1)
                }
            }
        } else {
            object : HObserver<List<String>>() {
                override fun onNext(t: List<String>) {
                    function(true, saveContacts(t))
                }

                override fun onError(msg: String, e: Throwable) {
                    HToast.show(msg)
                    function(true, -1)
                }
            }
        }
        // Uses a cache younger than 30 seconds directly; otherwise fetches again with the contact
        // diff computed.
        if (null == cachedMatch || System.currentTimeMillis() - cachedMatch!!.fetchTime > 30000) {
            fetchUrgentPhone(true, observer)
        } else {
            queryContacts(cachedMatch!!, true, observer)
        }
    }

    /**
     * The list argument is unused. The write relies on the lookup state already held in
     * cachedMatch, and with no cache the result is -1.
     */
    private fun saveContacts(list: List<String>): Int {
        val result = cachedMatch?.syncContacts(
            NCAppContext.getAppContext().contentResolver,
            false
        ) ?: -1
        // Keeps the numbers but marks the lookup unknown, so the next count queries again and sees
        // the contact just written.
        resetCache(true)
        return result
    }

    private fun queryContacts(
        contactMatch: UrgentContactMatch,
        forceUpdate: Boolean,
        observer: Observer<List<String>>?
    ) {
        // An empty number list yields an empty list without touching contacts.
        if (contactMatch.urgentNumbers.isEmpty()) {
            observer?.onNext(arrayListOf())
        } else if (-1 != contactMatch.matchState && forceUpdate &&
            System.currentTimeMillis() - contactMatch.lastQueryTime <= 5000
        ) {
            // 5 秒内已查询过联系人，直接在当前线程计算
            observer?.onNext(
                contactMatch.filterUnmatchedNumbers(NCAppContext.getAppContext().contentResolver)
            )
        } else {
            // This also covers a known but older-than-5-second state. filterUnmatchedNumbers only
            // queries while matchState is -1, so such a state is reused unchanged.
            val result = Observable.create<List<String>> { emitter ->
                emitter.onNext(
                    contactMatch.filterUnmatchedNumbers(NCAppContext.getAppContext().contentResolver)
                )
                emitter.onComplete()
            }
            result.ioMain().subscribeWith(observer)
        }
    }
}
