package com.welsato.parent.module.dictationtool.dictation.listener

/**
 * Screen contract covering answer checks, moving between words, autoplay and play state.
 */
interface DictationController: DictationBaseView {

    fun checkAnswer(position: Int, answer: String): Boolean

    fun setAutoPlay(autoPlay: Boolean)

    fun showIndex(index: Int)

    fun onDialogDismissed()

    fun onNext()

    fun onPrevious()

    fun onFinish()

    fun setPlayState(play: Boolean, reverse: Boolean)
}
