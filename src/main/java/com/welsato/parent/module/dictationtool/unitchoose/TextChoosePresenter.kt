/*
 * Presents a dictation book's units and texts as a flat, selectable list and manages the
 * grade/term/edition choice behind it. loadKnowledgeTree fills the shared BookChooseStatusHolder
 * status once per subject, and loadBook then fetches a book, or reuses a cached one, and turns it
 * into UnitItem rows through buildItems. saveUserStatus sends the chosen status to the server, and
 * checkCachedTexts and getCachedIndex decide whether an earlier dictation session can be resumed.
 * checkLampVersion checks the child's device version before the view moves forward.
 */
package com.welsato.parent.module.dictationtool.unitchoose

import com.welsato.android.h.parent.R
import com.welsato.common.base.AppUtils
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.assigment.proto.PB_Assignment
import com.welsato.h.dictation.proto.PB_Dictation
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.h.c.homework.HomeworkApi
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.activity.pager.BasePagingPresenter
import com.welsato.parent.module.basebiz.base.activity.pager.LoadMoreInfo
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.basebiz.widget.dialog.UserStatus
import com.welsato.parent.module.dictationtool.DictationInfo
import com.welsato.parent.module.dictationtool.TextSelectInfo
import com.welsato.parent.module.login.api.ILoginService
import io.reactivex.schedulers.Schedulers

/**
 * Paging presenter for UnitItem rows; it shares subject and user-status state with other screens
 * only through BookChooseStatusHolder.
 */
class TextChoosePresenter
    : BasePagingPresenter<UnitItem, UnitChooseView>() {
    val logTag = "module-dictationtool"
    var currentBook: Model_Dictation.Book? = null
    // Subjects 1 (Chinese) and 3 (English)
    private val subjectTypes: List<Int> = listOf(
            1,
            3
    )
    // Books keyed by bookId, so reopening a book skips the network; nothing in this class removes
    // entries.
    var bookCache: HashMap<Long, Model_Dictation.Book> = HashMap()
    // Set by checkCachedTexts and read by getCachedIndex, so getCachedIndex returns 0 until
    // checkCachedTexts has parsed a cached session.
    private var cachedStatus: DictationInfo? = null

    // Text that the paging base shows when the built list has no rows.
    override fun getEmptyText(): String {
        return noStrangeWordText
    }

    fun loadKnowledgeTree() {
        val obs = Pb_Service.getDictationKnowledgeTreeV3RxJava(PB_Dictation.GetDictationKnowledgeTreeReq())
        bindObservableLifeCycle(obs.ioMain())
                .subscribe(object : HObserver<PB_Dictation.GetDictationKnowledgeTreeResp>() {

                    override fun onNext(resp: PB_Dictation.GetDictationKnowledgeTreeResp) {
                        HLogger.tag(logTag).i { "TextChooseActivityPresenter onNext " }
                        // A tree already held by the shared status is kept, so grade, term and
                        // edition picked elsewhere are not overwritten by this response.
                        if (BookChooseStatusHolder.getBookChooseStatus().knowledgeTree == null) {
                            applyKnowledgeTree(resp)
                        }
                        view.showRetryContent()
                        // Checked again after applyKnowledgeTree, so onKnowledgeTreeReady fires
                        // only when the shared status really holds a tree, whether new or earlier.
                        if (BookChooseStatusHolder.getBookChooseStatus().knowledgeTree != null) {
                            view.onKnowledgeTreeReady()
                        }
                    }

                    override fun onError(msg: String, throwable: Throwable) {
                        HLogger.tag(logTag).e(throwable) { "TextChooseActivityPresenter getKnowledgeTree msg:$msg" }
                        showError(true, throwable)
                    }
                })
    }

    // For each subject, every field takes the server's per-subject value first, then the default
    // entry's value, then 0. For example, subject 3 with no server grade and no default grade ends
    // with grade 0.
    private fun applyKnowledgeTree(resp: PB_Dictation.GetDictationKnowledgeTreeResp) {
        BookChooseStatusHolder.getBookChooseStatus().knowledgeTree = resp.commKnowledgeTree
        for (subject in subjectTypes) {
            val userMap = BookChooseStatusHolder.getBookChooseStatus().getUserStatus(subject)
            userMap.subject = subject
            userMap.grade = resp.userGradeOnSubject[subject]
                    ?: BookChooseStatusHolder.getBookChooseStatus().getDefaultGrade(subject)?.grade
                            ?: 0
            userMap.term = resp.userTermOnSubject[subject]
                    ?: BookChooseStatusHolder.getBookChooseStatus().getDefaultTerm(subject)?.term
                            ?: 0
            userMap.edition = resp.userEditionNoOnSubject[subject]
                    ?: BookChooseStatusHolder.getBookChooseStatus().getDefaultEdition(subject)?.edition
                            ?: 0
        }
    }

    // On a cache miss, currentBook is cleared first, so getBookName returns an empty string while
    // the request runs. The fetchPage lambda stores the book in currentBook and the cache before
    // building the rows.
    fun loadBook(bookId: Long) {
        if (!bookCache.containsKey(bookId)) {
            val req = PB_Dictation.GetBookReq()
            req.bookId = bookId
            currentBook = null
            fetchPage(true, Pb_Service.getBookRxJava(req)) { resp: PB_Dictation.GetBookResp ->
                currentBook = resp.book
                bookCache[bookId] = resp.book
                LoadMoreInfo(buildCurrentItems())
            }
        } else {
            // A cache hit shows the rows at once with no request and no loading page.
            currentBook = bookCache[bookId]
            showData(true, buildCurrentItems(), false)
        }
    }

    fun getBookName(): String {
        return currentBook?.bookName ?: ""
    }

    private fun buildCurrentItems(): List<UnitItem> {
        return currentBook?.let { buildItems(it) } ?: mutableListOf()
    }

    // A book with more than one unit gets a header row per unit, with its texts as EnglishUnit
    // rows. A single-unit book drops the header and marks its texts EnglishBigUnit. The view page
    // is also switched here as a side effect: 0 with headers, -1 without.
    private fun buildEnglishItems(book: Model_Dictation.Book): List<UnitItem> {
        val items = mutableListOf<UnitItem>()
        val hasUnitItem = book.units.size > 1
        book.units.forEachIndexed { unitIndex, it ->
            val unitItem = UnitItem().apply {
                dictationType = DictationItemType.Unit
                groupId = it.unitNo
                title = it.unitNoStr + "  " + it.unitName
                requiredCount = it.texts.size
            }
            if (hasUnitItem) {
                items.add(unitItem)
            }
            it.texts.forEachIndexed { textIndex, textItem ->
                val item = UnitItem().apply {
                    dictationType = if (!hasUnitItem) DictationItemType.EnglishBigUnit else DictationItemType.EnglishUnit
                    title = textItem.textNoStr + "  " + textItem.textName
                    itemId = textItem.textId
                    groupId = it.unitNo
                    requiredCount = 1
                    // 4: only item, 1: first, 3: last, 2: middle
                    cornerPosition = when {
                        it.texts.size == 1 -> 4
                        textIndex == 0 -> 1
                        textIndex == it.texts.size - 1 -> 3
                        else -> 2
                    }
                }
                items.add(item)
            }
        }
        if (hasUnitItem) {
            view.showPage(0)
        } else {
            view.showPage(-1)
        }
        return items
    }

    // Unlike the English layout, each unit always gets a CNUnit header, followed by one
    // CNTextTitle row per text that carries the text number.
    private fun buildChineseItems(book: Model_Dictation.Book): List<UnitItem> {
        val items = mutableListOf<UnitItem>()
        book.units.forEach {
            val unitItem = UnitItem().apply {
                dictationType = DictationItemType.CNUnit
                groupId = it.unitNo
                title = it.unitName
                requiredCount = it.texts.size
            }
            items.add(unitItem)
            it.texts.forEachIndexed { index, textItem ->
                val item = UnitItem().apply {
                    dictationType = DictationItemType.CNTextTitle
                    title = textItem.textName
                    itemId = textItem.textId
                    number = textItem.textNo
                    groupId = it.unitNo
                    requiredCount = 1
                    // 4: only item, 1: first, 3: last, 2: middle
                    cornerPosition = when {
                        it.texts.size == 1 -> 4
                        index == 0 -> 1
                        index == it.texts.size - 1 -> 3
                        else -> 2
                    }
                }
                items.add(item)
            }
        }
        return items
    }

    // Only subject 3 uses the English layout; every other current subject, including an unset one,
    // falls back to the Chinese layout.
    private fun buildItems(book: Model_Dictation.Book): List<UnitItem> {
        return if (BookChooseStatusHolder.getBookChooseStatus().currentSubject != 3) {
            buildChineseItems(book)
        } else {
            buildEnglishItems(book)
        }
    }

    // The silent path sends the request on the io scheduler without lifecycle binding or UI, and
    // leaves the shared status unchanged whatever the outcome. The normal path shows loading
    // through LoadingObserver and updates the shared status only after the server replies.
    fun saveUserStatus(newUserStatus: UserStatus, isSilent: Boolean = false) {
        val req = PB_Dictation.SaveUserStatusReq()
        req.subject = newUserStatus.subject
        req.grade = newUserStatus.grade
        req.term = newUserStatus.term
        req.edition = newUserStatus.edition
        if (isSilent) {
            Pb_Service.saveUserStatusRxJava(req)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        HLogger.tag(logTag).d { "TextChooseActivityPresenter.saveUserStatus: saveSuccess" }
                    }
                    ) {
                        HLogger.tag(logTag).d { "TextChooseActivityPresenter.saveUserStatus: saveFailed" }
                    }
        } else {
            bindObservableLifeCycle(Pb_Service.saveUserStatusRxJava(req).ioMain())
                    .subscribe(object : LoadingObserver<PB_Dictation.SaveUserStatusResp>(view) {

                        override fun onNext(resp: PB_Dictation.SaveUserStatusResp) {
                            // The subject is switched before the status is stored, so the shared
                            // status and the view callback see the new subject together.
                            BookChooseStatusHolder.getBookChooseStatus().currentSubject = newUserStatus.subject
                            BookChooseStatusHolder.getBookChooseStatus().saveUserStatus(newUserStatus)
                            view.onUserStatusSaved()
                            HLogger.tag(logTag).i { "TextChooseActivityPresenter saveUserStatus onNext " }
                        }

                        override fun onError(msg: String, throwable: Throwable) {
                            HLogger.tag(logTag).e(throwable) { "TextChooseActivityPresenter saveUserStatus save userStatus Error $msg" }
                            view.showSaveFailed()
                        }
                    })
        }
    }

    // Reads the status of the shared holder's current selection, not a server default.
    fun getDefaultUserStatus(): UserStatus {
        return BookChooseStatusHolder.getBookChooseStatus().getUserStatus()
    }

    // Subject 1 maps to "chinese" and anything else to "english". For subject 1, edition 1 becomes
    // "authority" and any other edition "authority_5year"; other subjects use the holder's edition
    // name.
    fun createTextSelectInfo(count: Long):TextSelectInfo {
         return TextSelectInfo(
                count,
                if (BookChooseStatusHolder.getBookChooseStatus().currentSubject == 1) "chinese" else "english",
                BookChooseStatusHolder.getBookChooseStatus().getUserStatus().grade,
                BookChooseStatusHolder.getBookChooseStatus().getUserStatus().term.let { "first" },
                if (BookChooseStatusHolder.getBookChooseStatus().currentSubject == 1) (if (BookChooseStatusHolder.getBookChooseStatus().getUserStatus().edition == 1) "authority" else "authority_5year") else (BookChooseStatusHolder.getBookChooseStatus().getEditionName()))
    }

    // Returns true only when a cached session exists, the play order is not 2, the cached id
    // string matches, and the exit time is within the resume window. Parse errors and a missing
    // exit time, which makes the !! throw, end in false.
    fun checkCachedTexts(textsIds: List<Long>): Boolean {
        val cachedInfoJson = DictationToolPreferences.lastDictationInfo
        if (cachedInfoJson.isNullOrEmpty()) return false
        // Play order 2 discards the cached session so it cannot be resumed later either.
        if (2 == DictationToolPreferences.playOrder) {
            DictationToolPreferences.lastDictationInfo = ""
            return false
        }
        // The list string drops spaces so it matches the stored form, for example [12, 34] becomes
        // "[12,34]".
        val textIdsString = textsIds.toString().trim().replace(" ", "")
        try {
            cachedStatus = GsonUtils.from(cachedInfoJson, DictationInfo::class.java)
            val cachedTextIds = cachedStatus?.textIds
            val cachedDictationExitTime = cachedStatus?.dictationExitTime
            if (textIdsString == cachedTextIds && isCacheExpired(cachedDictationExitTime!!)) {
                return true
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    fun clearCache() {
        DictationToolPreferences.lastDictationInfo = ""
    }

    fun getCachedIndex(): Int {
        return cachedStatus?.currentPosition ?: 0
    }

    // Returns true while fewer than dictationContinueInterval days have passed since the given
    // time, and false from that boundary on. For example, an interval of 3 gives 259,200,000 ms,
    // so an exit 2 days ago returns true.
    private fun isCacheExpired(time: Long): Boolean {
        val delayDuration = HSettings.commonSetting().dictationContinueInterval * 24 * 3600 * 1000
        if (System.currentTimeMillis() - time >= delayDuration) {
            return false
        }
        return true
    }

    // The view's loading state is shown here and hidden in both callbacks before any branch runs.
    fun checkLampVersion() {
        view.showLoading()
        val req = PB_Assignment.GetDeviceVersionByDuidInAssignmentReq()
        req.deviceUserId = childIdWithListenTask
        val obs = HomeworkApi.getDeviceVersionByDuidInAssignment(req)
        bindObservableLifeCycle(obs.ioMain())
                .subscribe(object : HObserver<PB_Assignment.GetDeviceVersionByDuidInAssignmentResp>() {

                    override fun onNext(resp: PB_Assignment.GetDeviceVersionByDuidInAssignmentResp) {
                        HLogger.tag(logTag).i { "TextChooseActivityPresenter checkLampVsersionValid version:${resp.version}, errCode:${resp.baseResp.error.code}" }
                        view.hideLoading()
                        // A non-zero error code counts as a failed request even though the call
                        // itself succeeded, and shows the same toast as onError.
                        if (resp.baseResp.error.code != 0) {
                            showRequestFailed()
                        } else {
                            // A version string that does not parse counts as 0 before the
                            // comparison. For example, "2.5" against a minimum of 2.0 moves
                            // forward, while an equal version also passes because of >=.
                            if ((resp.version.toFloatOrNull() ?: 0f) >= HSettings.aiLampSetting().childListenTaskMiniLampVersion) {
                                view.onNextClicked()
                            } else {
                                view.onBackClicked()
                            }
                        }
                    }

                    override fun onError(msg: String, throwable: Throwable) {
                        view.hideLoading()
                        showRequestFailed()
                    }

                    private fun showRequestFailed() {
                        view.showToast(R.string.dictationtool_lamp_version_check_request_failed_toast)
                    }
                })
    }

    // Read once on first access, so a later change of the selected child is not seen by this
    // presenter; a non-numeric id becomes 0.
    val childIdWithListenTask by lazy {
        BabyCenterPs.babySelectedId.toLongOrNull() ?: 0L
    }

    // Also lazy; falls back to 0 when the login service gives no user id.
    val parentIdWithListenTask by lazy {
        load(ILoginService::class.java).getUserId(NCAppContext.getAppContext()) ?: 0L
    }

    private val noStrangeWordText = AppUtils.getString(R.string.dictationtool_no_strange_word)
}
