package com.welsato.parent.module.deeplink

import com.welsato.parent.module.deeplink.api.SkipGuide

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.subjects.ReplaySubject

object SkipGuideSubject {
    /**
     * Replay lets late subscribers still get the single result and the completion.
     */
    private val subject = ReplaySubject.create<SkipGuide>()

    object SkipGuideResetAction : Action {
        override fun run() {
            setResult(false, "")
        }
    }

    fun observe(): Observable<SkipGuide> {
        // Disposing before any result records "no skip" and completes the subject. After
        // completion this does nothing.
        return subject.doOnDispose(SkipGuideResetAction)
    }

    fun hasSubscribers() = subject.hasObservers()

    // TODO 并发
    fun setResult(isWatch: Boolean, source: String) {
        // The first call wins and later calls are ignored.
        if (subject.hasComplete()) {
            return
        }

        subject.onNext(SkipGuide(isWatch, source))
        subject.onComplete()
    }

    fun getResult(): SkipGuide? {
        return if (!subject.hasValue()) {
            null
        } else {
            subject.value
        }
    }

    fun isCompleted(): Boolean = subject.hasComplete()
}
