package com.bytedance.em.lib.answer.keyboard.inputview.command

/** The name NestedCommandGroup gives the editable text run. */
typealias CommandText = TextCommand
