/*
 * Shows one dictation card for a single word and lets the parent add that word to the wordbook
 * after the answer is revealed. initData reads the card's arguments. initViews then picks the
 * front or the word side from the added flag, sets the plus icon and the position label, and fills
 * in either the English word, phonetic and meanings or the pinyin and characters. A tap on the
 * front sets the flag, tells the activity, flips the card with CardFlipAnimator and asks
 * DictationPresenter to send the request. The result comes back through onAddWordSuccess or
 * showMessage. Taps and success reports only take effect when the hosting activity implements
 * PlaybackStateListener.
 */
package com.welsato.parent.module.dictationtool.dictation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.welsato.android.h.parent.R
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.dictationtool.widget.AutoPositiveView
import com.welsato.parent.module.dictationtool.widget.AutoWordContainer
import com.welsato.parent.module.dictationtool.widget.SpellView
import com.welsato.uikit.widget.layout.RoundTextView

class DictationFragment : BaseMVPParentFragment<DictationView2, DictationPresenter>(), View.OnClickListener,
    DictationView2 {

    // 当前数据
    private lateinit var wordWrap: WordWrap
    /**
     * Zero-based index of this card; the label shows position + 1.
     */
    private var position: Int = 0
    /**
     * Number of cards, used only in the position label.
     */
    private var total: Int = 0
    /**
     * Decides which side of the card is shown and blocks a second add; it is set before the server
     * replies.
     */
    private var addedToWordbook: Boolean = false
    private var isEnDictation = false

    /**
     * One animator per fragment; its animations are cancelled in both onDestroyView and onDestroy.
     */
    private val animator = CardFlipAnimator()

    companion object {
        fun newInstance(
            wordWrap: WordWrap,
            position: Int,
            size: Int,
            isEnDictation: Boolean
        ): DictationFragment {
            val fragment = DictationFragment()
            // These keys must match the ones initData reads; the word has no default there, so a
            // missing word makes initData throw.
            fragment.arguments = Bundle().apply {
                putParcelable("extra_word", wordWrap)
                putInt("extra_position", position)
                putInt("extra_size", size)
                putBoolean("extra_is_en_dictation", isEnDictation)
            }
            return fragment
        }
    }

    override fun onCreatePresenter(): DictationPresenter = newPresenter()

    fun newPresenter() = DictationPresenter()

    override fun initData() {
        arguments?.let {
            wordWrap = it.getParcelable("extra_word")!!
            position = it.getInt("extra_position", 0)
            total = it.getInt("extra_size", 0)
            isEnDictation = it.getBoolean("extra_is_en_dictation")
            addedToWordbook = wordWrap.isAddWordbook
            // When this debug preference is set, the card starts as already added, so it opens on
            // the word side without the plus icon.
            if (DebugPanelSharedPs.keepDictationCardOpen) {
                addedToWordbook = true
            }
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        bindClickListeners()
        setupInitialState()
    }

    private fun bindClickListeners() {
        clickListeners(
            this,
            requireView().findViewById<AutoPositiveView>(R.id.auto_positive_word)
            )
    }

    override fun onClick(view: View) {
        // Taps are ignored unless the activity is a PlaybackStateListener that reports the answer
        // as shown, so a word cannot be added before its answer is revealed.
        val playState = activity as? PlaybackStateListener ?: return
        if (!playState.isAnswerShown()) return

        if (view.id == R.id.auto_positive_word) {
            addWordToWordbook()
        }
    }

    // 加入生词本
    private fun addWordToWordbook() {
        // The flag is set before the network call, so repeated taps, including taps while the
        // request is running, send only one request.
        if (addedToWordbook) return
        addedToWordbook = true
        (activity as? PlaybackStateListener)?.markWordAdded(position, addedToWordbook)
        animateWordViews()//执行动画
        updateOpenIcon(true)//隐藏加号
        (presenter as DictationPresenter).addWordToWordbook(wordWrap.word.wordId)
    }

    override fun onAddWordSuccess() {
        // addedToWordbook is always true here, because addWordToWordbook sets it before the
        // request that leads to this call.
        val playState = activity as? PlaybackStateListener ?: return
        // The add is reported only after the server accepts it. The word was already marked as
        // added when the tap happened.
        playState.onWordAddSucceeded(position, addedToWordbook)
    }

    // 显示提示
    override fun showMessage(msg: String) {
        showToast(msg)
    }

    // 动画切换
    private fun animateWordViews() {
        // English cards flip to the spelled-word block; Chinese cards flip to the
        // pinyin-and-character container.
        if (isEnDictation) {
            animator.flip(
                positiveView = requireView().findViewById(R.id.auto_positive_word),
                oppositeView = requireView().findViewById<LinearLayout>(R.id.ll_positive_english)
            )
        } else {
            animator.flip(
                positiveView = requireView().findViewById(R.id.auto_positive_word),
                oppositeView = requireView().findViewById<AutoWordContainer>(R.id.auto_opposite_handzi_word)
            )
        }
    }

    // 初始化
    private fun setupInitialState() {
        if (addedToWordbook) {
            showNegativeState()//word选中
        } else {
            showPositiveState()//mean选中
        }
        updateOpenIcon(addedToWordbook)//更新右下文字，加号图标显示
        // This runs after updateOpenIcon, so for a card not yet added, updateHintView decides the
        // final visibility of tv_zh_position.
        bindWordContent()//词
    }

    // 绑定词条
    private fun bindWordContent() {
        val word = wordWrap.word//词条
        val pinyin = wordWrap.word.pinyin//音标

        // 更新提示状态
        updateHintView()

        // English cards list every part-of-speech meaning; Chinese cards show pinyin with the word
        // in the opposite container.
        if (isEnDictation) {
            // 英文显示: 听写词、音标、词义
            requireView().findViewById<SpellView>(R.id.sv_en_word).setText(word.word, isEnDictation)
            requireView().findViewById<TextView>(R.id.tv_sound_mark).setText(pinyin)
            word.posMeanings.forEach { addMeaningView(it) }
        } else {
            // 中文显示: 拼音与词
            requireView().findViewById<AutoWordContainer>(R.id.auto_opposite_handzi_word).setWords(pinyin, word.word)
        }
    }

    // 更新显示内容状态
    fun updateHintView() {
        // An added card shows its word side, so the front hint and position label are left as they
        // are.
        if (addedToWordbook) return//word直接返回
        val showHint = DictationToolPreferences.showZhDictationContent

        // isSingle is false only for a Chinese card with the hint preference on, which is the case
        // where the front holds pinyin.
        val showEnglish = !showHint || isEnDictation//en

        // 更新正面内容
        view?.findViewById<AutoPositiveView>(R.id.auto_positive_word)?.setContent(
            content = getPositionText(showHint),
            isSingle = showEnglish
        )

        // 更新中文位置提示
        if (!isEnDictation && showHint) {//zh-en
            // In that same case the position moves to tv_zh_position, since the front text is
            // pinyin.
            view?.findViewById<TextView>(R.id.tv_zh_position)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tv_zh_position)?.text = getPositionText(false)
        } else {
            view?.findViewById<TextView>(R.id.tv_zh_position)?.visibility = View.GONE
        }
    }

    // 位置文本
    private fun getPositionText(showHint: Boolean): String {
        // Both numbers are padded to two digits below 10: position 2 of 12 gives "03 / 12" and
        // position 0 of 5 gives "01 / 05"; values of 10 and more are shown as they are.
        val totalStr = if (total <= 9) "0$total" else "$total"
        var text = if (position < 9) "0${position + 1} / $totalStr" else "${position + 1} / $totalStr"
        // A Chinese card with the hint on returns its pinyin instead of the position.
        if (showHint && !isEnDictation) {
            text = wordWrap.word.pinyin
        }
        return text
    }

    private fun showPositiveState() {//Mean更新主界面显示
        requireView().findViewById<AutoPositiveView>(R.id.auto_positive_word).visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the answer views' space in the layout.
        requireView().findViewById<AutoWordContainer>(R.id.auto_opposite_handzi_word).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_positive_english).visibility = View.INVISIBLE
    }

    private fun showNegativeState() {//Word更新主界面
        requireView().findViewById<AutoPositiveView>(R.id.auto_positive_word).visibility = View.INVISIBLE
        // Only the answer view for the dictation language is made visible; the other keeps
        // whatever visibility it had.
        if (isEnDictation) {
            requireView().findViewById<LinearLayout>(R.id.ll_positive_english).visibility = View.VISIBLE
        } else {
            requireView().findViewById<AutoWordContainer>(R.id.auto_opposite_handzi_word).visibility = View.VISIBLE
        }
    }

    /**
     * Hides or shows the plus icon together with the tv_zh_position label.
     */
    private fun updateOpenIcon(isAdded: Boolean) {
        if (isAdded) {
            requireView().findViewById<ImageView>(R.id.iv_open).visibility = View.GONE//加号
            requireView().findViewById<TextView>(R.id.tv_zh_position).visibility = View.GONE//描述信息和自动提示
        } else {
            requireView().findViewById<ImageView>(R.id.iv_open).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_zh_position).visibility = View.VISIBLE
        }
    }

    // 添加参考词意view
    private fun addMeaningView(word: Model_Dictation.PosWithMeaning) {
        // Inflating with the parent but without attaching gives the row layout params from
        // ll_meanings; the row is added explicitly at the end.
        val meaningView = LayoutInflater.from(context).inflate(
            R.layout.dictationtool_layout_word_meaning,requireView().findViewById<LinearLayout>(R.id.ll_meanings),false)

        val posView = meaningView.findViewById<RoundTextView>(R.id.rtv_pos)
        val transView = meaningView.findViewById<TextView>(R.id.tv_translate)

        // A part of speech that is empty or only spaces hides the badge and drops the
        // translation's left margin; the cast needs the translation's parent in the row layout to
        // be a RelativeLayout.
        if (word.pos.trim().replace(" ","").isBlank()){
            posView.visibility = View.GONE
            (transView.layoutParams as RelativeLayout.LayoutParams).leftMargin = 0
        }else{
            posView.text = word.pos
        }
        transView.text = word.meaning
        requireView().findViewById<LinearLayout>(R.id.ll_meanings).addView(meaningView)
    }

    // 销毁动画
    override fun onDestroy() {
        super.onDestroy()
        animator.cancelAnimations()
    }

    override fun getLayoutId(): Int = R.layout.dictationtool_fragment_dictation

    override fun onDestroyView() {
        // Animations are cancelled before the views are torn down, and again in onDestroy.
        animator.cancelAnimations()
        super.onDestroyView()
    }
}
