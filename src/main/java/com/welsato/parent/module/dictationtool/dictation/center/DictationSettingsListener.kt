/*
 * Keeps two radio groups of dictation settings in step with DictationToolPreferences. On
 * construction it checks the buttons that match the stored play mode and the stored
 * spelling-display flag, then registers itself as the listener of both groups. Each later choice
 * is written back to the preferences and forwarded to the DictationActionListener.
 * showPlayModeGroup shows one group and hides the other.
 */
package com.welsato.parent.module.dictationtool.dictation.center

import android.view.View
import android.widget.RadioGroup
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.dictationtool.dictation.listener.DictationActionListener
import com.welsato.parent.module.dictationtool.play.PlayMode

class DictationSettingsListener(
        private val enPlayModeRadioGroup: RadioGroup,
        private val showSpellRadioGroup: RadioGroup,
        private val playModeAction: DictationActionListener
) : RadioGroup.OnCheckedChangeListener {

    init {
        initSelection()
    }

    fun showPlayModeGroup(isEnPlayMode: Boolean) {
        if (isEnPlayMode) {
            enPlayModeRadioGroup.visibility = View.VISIBLE
            // INVISIBLE rather than GONE, so the hidden group keeps its layout space and the
            // visible one does not shift.
            showSpellRadioGroup.visibility = View.INVISIBLE
        } else {
            enPlayModeRadioGroup.visibility = View.INVISIBLE
            showSpellRadioGroup.visibility = View.VISIBLE
        }
    }

    private fun initSelection() {
        val playMode = DictationToolPreferences.enPlayMode
        when {
            // DEFAULT is treated as English. A stored value that matches none of the four modes
            // leaves the group with nothing checked.
            playMode == PlayMode.EN.type || playMode == PlayMode.DEFAULT.type -> enPlayModeRadioGroup.check(R.id.rb_play_en)
            playMode == PlayMode.ZH.type -> enPlayModeRadioGroup.check(R.id.rb_play_zh)
            playMode == PlayMode.EN_ZH.type -> enPlayModeRadioGroup.check(R.id.rb_play_en_zh)
        }
        // The listener is attached only after the initial check, so restoring saved state neither
        // rewrites preferences nor fires action callbacks; attaching earlier would do both.
        enPlayModeRadioGroup.setOnCheckedChangeListener(this)

        if (DictationToolPreferences.showZhDictationContent) {
            showSpellRadioGroup.check(R.id.rb_show_spell)
        } else {
            showSpellRadioGroup.check(R.id.rb_not_show_spell)
        }
        showSpellRadioGroup.setOnCheckedChangeListener(this)
    }

    /**
     * One listener serves both groups and dispatches on checkedId alone, so the button ids must
     * stay distinct across the two groups.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_play_en -> {
                DictationToolPreferences.enPlayMode = PlayMode.EN.type
                playModeAction.onEnModeSelected()
            }
            R.id.rb_play_zh -> {
                DictationToolPreferences.enPlayMode = PlayMode.ZH.type
                playModeAction.onZhModeSelected()
            }
            R.id.rb_play_en_zh -> {
                DictationToolPreferences.enPlayMode = PlayMode.EN_ZH.type
                playModeAction.onEnZhModeSelected()
            }

            R.id.rb_show_spell -> {
                DictationToolPreferences.showZhDictationContent = true
                playModeAction.onShowSpellSelected()
            }
            R.id.rb_not_show_spell -> {
                DictationToolPreferences.showZhDictationContent = false
                playModeAction.onHideSpellSelected()
            }
        }
    }
}
