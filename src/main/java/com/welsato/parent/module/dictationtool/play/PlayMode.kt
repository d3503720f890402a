package com.welsato.parent.module.dictationtool.play

/**
 * Which recording an English word plays in dictation; type is the value kept in
 * DictationToolPreferences.enPlayMode, whose default 0 is DEFAULT.
 */
enum class PlayMode(val type: Int) {
    DEFAULT(0),
    EN(1),
    ZH(2),
    EN_ZH(3)
}
