/*
 * Turns a LaTeX answer string into AnswerInputView calls that replay it as if it were typed on the
 * formula keyboard. parseLatex first normalizes the string, then scans it one character at a time.
 * Commands that lookupToken knows become key codes or literal symbols, '}' sends a right-arrow
 * key, '{' is dropped, and any other character is typed as text. commandEnd decides how many
 * characters make up a command name, and symbolPairs feeds both lookup maps.
 */
package com.bytedance.em.lib.answer.keyboard.inputview

import android.view.KeyEvent

object LatexParser {

    /**
     * Pairs of a display symbol and its LaTeX form. Both the symbols and the LaTeX forms are
     * distinct, so the two maps built from this list are exact inverses.
     */
    private val symbolPairs = listOf(
        "×" to """\times""",
        "÷" to """\div""",
        "≠" to """\ne""",
        "≤" to """\leqslant""",
        "≥" to """\geqslant""",
        "<" to """\lt""",
        ">" to """\gt""",
        "℃" to """{}^{\circ}C""",
        "°" to """{}^{\circ}""",
        "%" to """\%""",
        "π" to """\pi""",
        "∠" to """\angle"""
    )

    val symbolToLatex: HashMap<String, String> by lazy {
        hashMapOf<String, String>().apply {
            symbolPairs.forEach {
                put(it.first, it.second)
            }
        }
    }
    /**
     * lookupToken uses this map to turn a symbol command such as \times back into its display
     * character.
     */
    val latexToSymbol: HashMap<String, String> by lazy {
        hashMapOf<String, String>().apply {
            symbolPairs.forEach {
                put(it.second, it.first)
            }
        }
    }


    fun parseLatex(answerInputView: AnswerInputView, laTexString: String) {
        // A blank or whitespace-only string sends nothing to the view.
        if (laTexString.isBlank()) return
        val newLatexString = normalizeLatex(laTexString)

        println("dev parseLaTexString laTexString:$laTexString")
        println("dev parseLaTexString newLatexString:$newLatexString")
        var index = 0
        while (index < newLatexString.length) {
            var step = 1
            when (val current = newLatexString[index]) {
                //左花括号{
                '{' -> {}
                //右花括号}
                '}' -> {
                    // Each closing brace is replayed as a right-arrow key press, which is the only
                    // signal that a braced group has ended.
                    answerInputView.sendKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT)
                }
                '^', '_' -> {
                    // Only '^' is a known token here. A '_' that is not part of \lim_ or \log_
                    // finds nothing and is skipped.
                    val command = lookupToken(current.toString())
                    command?.let { answerInputView.sendKeyCode(it.keycode) }
                }
                //指令
                '\\' -> {
                    // A command name is the backslash and its letters (plus a '_' when that forms a
                    // known command), or the backslash and one non-letter character.
                    val start = commandEnd(newLatexString, index)
                    val character = newLatexString.substring(index, start)
                    // For an unknown command, step stays 1, so only the backslash is skipped and
                    // its letters are typed one by one. For example, \alpha types a, l, p, h, a.
                    lookupToken(character)?.run {
                        if (isKeycode) {
                            answerInputView.sendKeyCode(keycode)
                        } else {
                            answerInputView.inputText(commandText)
                        }
                        // A single space after a command is consumed along with it. For example,
                        // '\sin x' advances 5 characters over '\sin ' and then types x.
                        step = if (newLatexString.getOrNull(start) != ' ') {
                            character.length
                        } else {
                            character.length + 1
                        }
                    }
                }
                else -> {
                    answerInputView.inputText(current.toString())
                }
            }
            index += step
        }
    }

    /**
     * Returns the index just past the command name that starts at index. If a non-letter follows
     * the backslash, the name is two characters, as in \%. Otherwise it is the run of ASCII
     * letters, extended by '_' only when that forms a known token such as \log_. A lone backslash
     * at the end gives index + 1.
     */
    private fun commandEnd(latex: String, index: Int): Int {
        var end = index + 1
        if (end < latex.length && latex[end] !in 'a'..'z' && latex[end] !in 'A'..'Z') return end + 1
        while (end < latex.length && (latex[end] in 'a'..'z' || latex[end] in 'A'..'Z')) end++
        if (end < latex.length && latex[end] == '_' && lookupToken(latex.substring(index, end + 1)) != null) end++
        return end
    }

    /**
     * Formula tokens map to a template key code, LaTeX symbol commands map to their display text,
     * and anything else returns null.
     */
    private fun lookupToken(token: String): CommandInputContent? {
        return when (token) {
            """\absolute""" -> CommandInputContent(
                true,
                FormulaType.ABSOLUTE.getKeyCode()
            )

            """\fun""" -> CommandInputContent(
                true,
                FormulaType.SINGLE.getKeyCode()
            )

            """\lim_""" -> CommandInputContent(
                true,
                FormulaType.LIM.getKeyCode()
            )

            """\log_""" -> CommandInputContent(
                true,
                FormulaType.LOG.getKeyCode()
            )

            """\sqrt""" -> CommandInputContent(
                true,
                FormulaType.SQRT.getKeyCode()
            )

            """\sqrtn""" -> CommandInputContent(
                true,
                FormulaType.SQRT_N.getKeyCode()
            )

            """\sin""" -> CommandInputContent(
                true,
                FormulaType.SIN.getKeyCode()
            )

            """\cos""" -> CommandInputContent(
                true,
                FormulaType.COS.getKeyCode()
            )

            """\tan""" -> CommandInputContent(
                true,
                FormulaType.TAN.getKeyCode()
            )

            """\cot""" -> CommandInputContent(
                true,
                FormulaType.COT.getKeyCode()
            )

            """\sec""" -> CommandInputContent(
                true,
                FormulaType.SEC.getKeyCode()
            )

            """\csc""" -> CommandInputContent(
                true,
                FormulaType.CSC.getKeyCode()
            )

            """\frac""" -> CommandInputContent(
                true,
                FormulaType.FRAC.getKeyCode()
            )

            """^""" -> CommandInputContent(
                true,
                FormulaType.R_SUPERSCRIPT.getKeyCode()
            )

            in latexToSymbol.keys -> CommandInputContent(
                false,
                commandText = latexToSymbol[token] ?: ""
            )

            else -> null
        }
    }

    /**
     * Degree and Celsius forms become single characters before any brace handling, so {}^{\circ}C
     * ends up as {℃, whose '{' is then ignored. '\to ' becomes '}{', which turns \lim_{x\to 0}
     * into \lim_{x}{0} with two separate groups.
     */
    private fun normalizeLatex(latex: String): String {
        // 1. 替换特定符号
        var result = latex
            .replace("""}^{\circ}C""", """℃""")
            .replace("""}^{\circ}""", """°""")
            .replace("""\ """, """ """)
            .replace("""\to """, """}{""")

        // 2. 合并左右指令，并移动指令到花括号前
        result = LatexCommands.mergeLeftRightCommand(result)
        // Moving ^ ahead of its base group turns {x}^{2} into ^{x}{2}, so parseLatex sends the
        // superscript key before it types x and 2.
        result = LatexCommands.moveCommandToBefore(result, "^")

        return result
    }
}
