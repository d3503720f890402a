/*
 * Adds words to and removes them from the wordbook when the star is tapped, and numbers and counts
 * the list items. toggleWordbook picks the add or remove request from the item's isAddWordbook
 * flag. Each request runs on IO, delivers its result on the main thread, is bound to the presenter
 * lifecycle and goes through a LoadingObserver tied to the view. On success the view is told which
 * position changed; on failure a toast is shown and the item is made clickable again.
 */
package com.welsato.parent.module.dictationtool.checklist

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.dictation.proto.PB_Dictation
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.dictationtool.dictation.WordWrap

class CheckListPresenter : BaseParentPresenter<CheckListView>() {

  private val logTag = "module-dictationtool"
  /**
   * The position is passed on unchanged to markWordAdded or markWordRemoved so the view can update
   * that row.
   */
  fun toggleWordbook(wordWrap: WordWrap, position: Int) {
    if (wordWrap.isAddWordbook) {
      removeFromWordbook(wordWrap, position)
    } else {
      addToWordbook(wordWrap, position)
    }
  }

  private fun addToWordbook(item: WordWrap, position: Int) {
    val request = PB_Dictation.AddNewWordReq().apply {
      this.wordId = item.word.wordId
    }
    Pb_Service.addNewWordRxJava(request)
      .ioMain()
      .bindObservableLifeCycle()
      .subscribe(object : LoadingObserver<PB_Dictation.AddNewWordResp>(view) {
        override fun onError(msg: String, e: Throwable) {
          view.showToast("加入生词本失败")
          HLogger.tag(logTag).e(e) {
            "CheckListPresenter onError msg:$msg"
          }
          // Setting clickable back to true after a failed add lets the user tap the star again to
          // retry.
          item.clickable = true
        }


        override fun onNext(value: PB_Dictation.AddNewWordResp) {
          onAddResponse(value)
        }

        private fun onAddResponse(value: PB_Dictation.AddNewWordResp) {
          HLogger.tag(logTag).i {
            "CheckListPresenter onNext 加入生词本成功"
          }
          view.showToast("加入生词本成功")
          view.markWordAdded(position)
        }
      })

  }

  private fun removeFromWordbook(item: WordWrap, position: Int) {
    val request = PB_Dictation.RemoveNewWordReq().apply {
      // The remove request takes a list of ids; here it holds only this word's id.
      this.wordIds = arrayListOf(item.word.wordId)
    }
    Pb_Service.removeNewWordRxJava(request)
      .ioMain()
      .bindObservableLifeCycle()
      .subscribe(object : LoadingObserver<PB_Dictation.RemoveNewWordResp>(view) {
        override fun onError(msg: String, e: Throwable) {
          view.showToast("移出生词本失败")
          // Setting clickable back to true after a failed removal lets the user retry.
          item.clickable = true

          HLogger.tag(logTag).e(e) {
            "CheckListPresenter onError msg:$msg"
          }
        }

        override fun onNext(value: PB_Dictation.RemoveNewWordResp) {
          onRemoveResponse(value)
        }

        private fun onRemoveResponse(value: PB_Dictation.RemoveNewWordResp) {
          HLogger.tag(logTag).i {
            "CheckListPresenter onNext 移出生词本成功"
          }
          view.showToast("移出生词本成功")
          view.markWordRemoved(position)
        }

      })
  }

  /**
   * Numbers the list in place and returns the same list; with three words, their positions become
   * 1, 2 and 3.
   */
  fun assignPositions(words: ArrayList<WordWrap>): ArrayList<WordWrap> {
    words.apply {
      forEachIndexed { index, wordWrap ->
        wordWrap.position = index + 1
      }
    }
    return words
  }

  /**
   * Counts the items flagged as added; an empty list gives 0.
   */
  fun countAddedWords(words: List<WordWrap>): Int {
    return words.count { it.isAddWordbook }
  }

}
