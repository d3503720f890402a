/*
 * Enumerates the three chat input modes: text, voice and tool panel.
 */
package com.welsato.parent.module.im.ui.input.fragment

/**
 * 聊天的输入框类型：输入文字；输入语音；工具面板
 */
enum class InputType {
    input, audio, tool
}
