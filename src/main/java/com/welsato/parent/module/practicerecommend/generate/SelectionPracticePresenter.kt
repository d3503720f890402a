package com.welsato.parent.module.practicerecommend.generate

import com.welsato.h.practice.proto.PB_Practice
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.base.presenter.LoadResult
import com.welsato.parent.module.basebiz.widget.dialog.BookChooseStatus
import com.welsato.parent.module.basebiz.widget.dialog.UserStatus

/**
 * Loads the chapters of the chosen grade, edition and subject. Each answer also carries the
 * user's book (subject, edition, grade and term) and the tree to choose another one from, which
 * bookChooseStatus keeps; the last unfinished practice and its chapter come with it.
 */
class SelectionPracticePresenter : BaseParentPresenter<SelectionPracticeView>() {
    val bookChooseStatus = BookChooseStatus()

    private var lastTreeId = 0
    private var lastUnfinishedSyncPractice = 0L
    private var selectedTreeId = 0

    fun loadData(grade: Int, edition: Int, subject: Int) {
        val req = PB_Practice.GetKnowledgeTreeV2Req().apply {
            this.grade = grade
            this.edition = edition
            this.subject = subject
            this.term = bookChooseStatus.getUserStatus(subject).term
        }
        load(
            PB_Practice.GetKnowledgeTreeV2Resp::class.java,
            Pb_Service.getPracticeKnowledgeTreeV2RxJava(req),
            { LoadResult(it, it.tree?.children.isNullOrEmpty()) },
            { result -> result.data?.let { onLoaded(it) } }
        )
    }

    private fun onLoaded(resp: PB_Practice.GetKnowledgeTreeV2Resp) {
        lastTreeId = resp.lastTreeId
        lastUnfinishedSyncPractice = resp.lastUnfinishedSyncPractice
        bookChooseStatus.knowledgeTree = resp.metaTree
        bookChooseStatus.currentSubject = resp.userSubject
        bookChooseStatus.saveUserStatus(UserStatus(resp.userSubject, resp.userEdition, resp.userGrade, resp.userTerm))
        if (resp.tree != null) {
            view.onKnowledgeTreeLoaded(resp)
        }
    }

    fun getLastTreeId(): Int = lastTreeId

    fun getLastUnfinishedSyncPractice(): Long = lastUnfinishedSyncPractice

    fun setSelectedTreeId(treeId: Int) {
        selectedTreeId = treeId
    }

    fun getSelectedTreeId(): Int = selectedTreeId
}
