/*
 * Holds a knowledge tree of subjects, grades, terms and editions plus one saved UserStatus per
 * subject, and resolves the current selection by walking that tree. getSubject, getGrade, getTerm
 * and getEdition each call the level above, then match its child list against the matching field
 * of getUserStatus(), so a miss at any level gives null all the way down and ends in an empty
 * name, an empty list or book id 0. The getDefault methods walk the same tree but take the first
 * child. Every method first calls PatchProxy.proxy and, when isSupported is true, skips its own
 * body.
 */
package com.welsato.parent.module.basebiz.widget.dialog

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.model_comm.proto.Model_Common
import java.util.HashMap

class BookChooseStatus {
    /**
     * Shared by reference with copies made by copy(); while null, every lookup returns null, an
     * empty value or 0.
     */
    var knowledgeTree: Model_Common.CommonKnowledgeTree? = null
    /**
     * Default key for getUserStatus(), and so the subject whose saved status drives getSubject and
     * every level below it.
     */
    var currentSubject = 1
    /**
     * Keyed by UserStatus.subject when saved; getUserStatus also inserts placeholder entries, so
     * reads can grow this map.
     */
    private var userStatusMap: HashMap<Int, UserStatus> = HashMap()

    /**
     * Scans all subjects in the tree for the given subject number and returns its first grade,
     * ignoring any saved status; null when the subject is absent or has no grade list.
     */
    fun getDefaultGrade(subject: Int): Model_Common.CommonGradeTree? {
        val patchRes = PatchProxy.proxy(arrayOf(subject), this, changeQuickRedirect, false, 13359)
        return if (patchRes.isSupported) {
            patchRes.result as Model_Common.CommonGradeTree?
        } else {
            for (s in getSubjects()) {
                if (s.subject == subject) {
                    return s.grades?.get(0)
                }
            }
            null
        }
    }

    /**
     * Chains on getDefaultGrade: the first term of the default grade, or null if the grade is
     * missing or its term list is empty.
     */
    fun getDefaultTerm(subject: Int): Model_Common.CommonTermTree? {
        val patchRes = PatchProxy.proxy(arrayOf(subject), this, changeQuickRedirect, false, 13369)
        return if (patchRes.isSupported) {
            patchRes.result as Model_Common.CommonTermTree?
        } else {
            getDefaultGrade(subject)?.terms?.getOrNull(0)
        }
    }

    /**
     * Last step of the default chain: the first edition of the default term, or null wherever the
     * chain breaks.
     */
    fun getDefaultEdition(subject: Int): Model_Common.CommonEditionTree? {
        val patchRes = PatchProxy.proxy(arrayOf(subject), this, changeQuickRedirect, false, 13358)
        return if (patchRes.isSupported) {
            patchRes.result as Model_Common.CommonEditionTree?
        } else {
            getDefaultTerm(subject)?.editions?.getOrNull(0)
        }
    }

    /**
     * Replaces any earlier status for the same subject, so only the last saved status per subject
     * is kept.
     */
    fun saveUserStatus(status: UserStatus) {
        val patchRes = PatchProxy.proxy(arrayOf(status), this, changeQuickRedirect, false, 13356)
        if (patchRes.isSupported) return
        userStatusMap[status.subject] = status
    }

    /**
     * Never returns null: a missing subject first gets a new UserStatus(0, 0, 0, 0) stored in the
     * map, so later calls and copy() see that same object.
     */
    fun getUserStatus(subject: Int = currentSubject): UserStatus {
        val patchRes = PatchProxy.proxy(arrayOf(subject), this, changeQuickRedirect, false, 13360)
        return if (patchRes.isSupported) {
            patchRes.result as UserStatus
        } else {
            if (!userStatusMap.containsKey(subject)) {
                userStatusMap[subject] = UserStatus(0, 0, 0, 0)
            }
            userStatusMap[subject]!!
        }
    }

    /**
     * Builds a new map and copies each UserStatus through copy(), so a later saveUserStatus on
     * either object leaves the other's map unchanged; the knowledge tree itself is shared.
     */
    fun copy(): BookChooseStatus {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13371)
        return if (patchRes.isSupported) {
            patchRes.result as BookChooseStatus
        } else {
            val status = BookChooseStatus()
            status.knowledgeTree = knowledgeTree
            status.currentSubject = currentSubject
            status.userStatusMap = HashMap()
            userStatusMap.forEach {
                status.userStatusMap[it.key] = it.value.copy()
            }
            status
        }
    }

    /**
     * Matches on getUserStatus().subject, which reads the status stored under currentSubject, and
     * returns the first subject node with that number, or null.
     */
    fun getSubject(): Model_Common.CommonSubjectTree? {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13367)
        return if (patchRes.isSupported) {
            patchRes.result as Model_Common.CommonSubjectTree?
        } else {
            knowledgeTree?.subjects?.forEach {
                if (it.subject == getUserStatus().subject) {
                    return it
                }
            }
            null
        }
    }

    /**
     * Example: if the current status has grade 7 and the matched subject lists grades 7 and 8, the
     * grade-7 node is returned; a missing subject gives null here as well.
     */
    fun getGrade(): Model_Common.CommonGradeTree? {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13373)
        return if (patchRes.isSupported) {
            patchRes.result as Model_Common.CommonGradeTree?
        } else {
            getSubject()?.grades?.forEach {
                if (it.grade == getUserStatus().grade) {
                    return it
                }
            }
            null
        }
    }

    /**
     * Empty string when no grade matches or the matched grade's gradeName is null.
     */
    fun getGradeName(): String {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13365)
        return if (patchRes.isSupported) {
            patchRes.result as String
        } else {
            getGrade()?.let {
                it.gradeName?.let {
                    return it
                }
            }
            ""
        }
    }

    /**
     * Empty string when the chain fails to reach an edition or its editionName is null.
     */
    fun getEditionName(): String {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13366)
        return if (patchRes.isSupported) {
            patchRes.result as String
        } else {
            getEdition()?.let {
                it.editionName?.let {
                    return it
                }
            }
            ""
        }
    }

    /**
     * The same match one level down: the term under getGrade() whose term equals the status's
     * term.
     */
    fun getTerm(): Model_Common.CommonTermTree? {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13363)
        return if (patchRes.isSupported) {
            patchRes.result as Model_Common.CommonTermTree?
        } else {
            getGrade()?.terms?.forEach {
                if (it.term == getUserStatus().term) {
                    return it
                }
            }
            null
        }
    }

    /**
     * Bottom of the chain; its bookId feeds getBookId.
     */
    fun getEdition(): Model_Common.CommonEditionTree? {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13357)
        return if (patchRes.isSupported) {
            patchRes.result as Model_Common.CommonEditionTree?
        } else {
            getTerm()?.editions?.forEach {
                if (it.edition == getUserStatus().edition) {
                    return it
                }
            }
            null
        }
    }

    /**
     * 0L means no edition was resolved, so a mismatch at any level from subject down to edition
     * gives 0.
     */
    fun getBookId(): Long {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13361)
        return if (patchRes.isSupported) {
            patchRes.result as Long
        } else {
            getEdition()?.let {
                return it.bookId
            }
            0L
        }
    }

    /**
     * Children of the currently matched parent, for offering choices; empty instead of null when
     * the parent or its list is missing.
     */
    fun getGrades(): List<Model_Common.CommonGradeTree> {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13370)
        return if (patchRes.isSupported) {
            patchRes.result as List<Model_Common.CommonGradeTree>
        } else {
            getSubject()?.let {
                it.grades?.let {
                    return it
                }
            }
            emptyList()
        }
    }

    /**
     * All subjects in the tree, whatever the saved status.
     */
    fun getSubjects(): List<Model_Common.CommonSubjectTree> {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13372)
        return if (patchRes.isSupported) {
            patchRes.result as List<Model_Common.CommonSubjectTree>
        } else {
            knowledgeTree?.subjects?.let { return it }
            emptyList()
        }
    }

    fun getTerms(): List<Model_Common.CommonTermTree> {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13364)
        return if (patchRes.isSupported) {
            patchRes.result as List<Model_Common.CommonTermTree>
        } else {
            getGrade()?.let {
                it.terms?.let {
                    return it
                }
            }
            emptyList()
        }
    }

    fun getEditions(): List<Model_Common.CommonEditionTree> {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13362)
        return if (patchRes.isSupported) {
            patchRes.result as List<Model_Common.CommonEditionTree>
        } else {
            getTerm()?.let {
                it.editions?.let {
                    return it
                }
            }
            emptyList()
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
