/*
 * Runs the word-selection screen. It fetches texts by id through the paging base, turns them into
 * unit items, and keeps the dictation id and a copy of the texts in its fields. It can also build
 * unit items from word lists the caller supplies and hand them straight to the view. Sending a
 * listen job groups the chosen words by text and posts one request. The reply shows a success or
 * failure toast, and only on success passes the words back to the view.
 */
package com.welsato.parent.module.dictationtool.wordschoose

import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.dictation.proto.PB_Dictation
import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation.TextWords
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.tool.proto.DictationApi
import com.welsato.h.tool.proto.PBQueryTool
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.activity.pager.BasePagingPresenter
import com.welsato.parent.module.basebiz.base.activity.pager.LoadMoreInfo
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.isNotError
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.dictationtool.DictationWordUtils
import com.welsato.parent.module.dictationtool.WordCount
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.unitchoose.UnitItem

class WordsSelectPresenter : BasePagingPresenter<UnitItem, WordsSelectView>() {

    /**
     * Replaced with a copy of the response's texts each time a text fetch succeeds.
     */
    var texts = arrayListOf<Model_Dictation.Text>()
    /**
     * Stays 0 until a text fetch response arrives.
     */
    var dictationId: Long = 0
    var subjectNo: Int = 0
    /**
     * Only this class can replace it; resetSelection swaps in a fresh instance.
     */
    var wordCount = WordCount()
        private set

    fun loadTexts(textIds: List<Long>, subjectNo: Int) {
        // Clears the field subjectNo and wordCount before each fetch. The subjectNo parameter is
        // not stored and only reaches the item factory, so the field stays 0 after this call.
        resetSelection()
        val req = PB_Dictation.MGetTextsReq()
        req.textIds = textIds
        val observable = Pb_Service.mGetTextsV2RxJava(req)
        (fetchPage(true, observable) { resp ->
            dictationId = resp.dictationId
            // A new list, so later changes to this field leave the response's list untouched.
            texts = ArrayList(resp.texts)

            val units = TextItemFactory(this).buildTextItems(resp.texts, subjectNo)
            LoadMoreInfo(units)
        })

    }


    fun showMyWords(myWordWraps: List<WordWrap>, subjectNo: Int) {
        val items = MyWordsItemFactory(this).buildWordItems(myWordWraps, subjectNo)
        view.showUnits(items)
    }

    fun showAiWords(aiWordsList: List<TextWords>, subjectNo: Int) {
        view.showUnits(AiWordListBuilder().buildItems(aiWordsList, subjectNo))
    }

    fun showWords(wordsList: List<WordWrap>, subjectNo: Int) {
        view.showUnits(WordListItemBuilder().buildItems(wordsList, subjectNo))
    }

    fun resetSelection() {
        subjectNo = 0
        wordCount = WordCount()
    }

    fun sendListenJob(words: List<WordWrap>, clientUserId: Long, parentId: Long, subjectNo: Int) {
        view.showLoading()
        val wordsList = ArrayList<TextWords>()
        // Words that share a textId become one TextWords entry, in first-seen order. For example,
        // words from texts 5, 7, 5 give two entries, 5 then 7.
        words.groupBy { it.textId }
            .mapTo(wordsList) { buildTextWords(it.key, it.value, subjectNo) }

        val req = PBQueryTool.CreateDictationUserJobReq()
        req.words = wordsList
        // Both ids are sent as decimal strings.
        req.clientUserId = clientUserId.toString()
        req.parentUserId = parentId.toString()
        req.jobType = 3
        req.subjectNo = subjectNo
        bindObservableLifeCycle(DictationApi.createDictationUserJob(req).ioMain())
            .subscribe(object : HObserver<PBQueryTool.CreateDictationUserJobResp>() {
                override fun onNext(t: PBQueryTool.CreateDictationUserJobResp) {
                    HLogger.tag("module-dictationtool")
                        .i { "WordsSelectActivityPresenter sendListenJobToChild errorCode:${t.baseResp.error.code}" }
                    view.hideLoading()
                    // A reply counts as success only when its base response carries no error; the
                    // words that were sent are forwarded for the view.
                    onListenJobResult(t.baseResp.isNotError, words)
                }

                override fun onError(msg: String, e: Throwable) {
                    HLogger.tag("module-dictationtool")
                        .e({"WordsSelectActivityPresenter sendListenJobToChild err: $e" }, e)
                    view.hideLoading()
                    // A failed request passes no words, so the view's selection is not updated.
                    onListenJobResult(false, null)
                }
            })


    }

    /**
     * Yields null if no child matches this id or any link down to the nickname is null.
     */
    fun getChildNickName(childUserId: Long): String? {
        return load(IEHAccountService::class.java)
            .findChildInfoByChildUserId(childUserId.toString())?.userInfo?.nickName
    }

    fun onListenJobResult(isSuccess: Boolean, words: List<WordWrap>?) {

        HToast.show {
            iconId = if (isSuccess) R.drawable.basebiz_toast_success else R.drawable.basebiz_toast_error
            msgId = if (isSuccess) R.string.dictationtool_create_listen_job_to_child_success else R.string.dictationtool_create_listen_job_to_child_failed
        }
        // The toast shows either way; only success updates the view.
        if (isSuccess) {
            view.showSelectedWords(words)
        }
    }

    private fun buildTextWords(textId: Long, wordWraps: List<WordWrap>, subjectNo: Int): TextWords {
        val wordWrap = wordWraps.firstOrNull()
        // The name comes from the group's first word. It falls back to an empty string when the
        // group is empty or that name is null.
        val textName = if (wordWrap != null) {
            // For subject 3 with a non-empty text number, the number is joined to the name with
            // two spaces, so "3" and "Spring" give "3  Spring".
            if (3 == subjectNo && wordWrap.textNoStr.isNotEmpty()) {
                wordWrap.textNoStr + "  " + wordWrap.textName
            } else {
                wordWrap.textName
            }
        } else {
            ""
        } ?: ""

        // Converts each word in the group's order.
        val words = wordWraps
            .map { it.word }
            .map { DictationWordUtils.toAiDictationWord(it) }

        val textWords = TextWords()
        textWords.textId = textId
        textWords.textName = textName
        textWords.words = words
        return textWords
    }
}
