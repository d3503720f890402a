/*
 * Rewrites LaTeX text before it is replayed as key presses. mergeLeftRightCommand collapses paired
 * markers such as \left\vert ... \right\vert and \sqrt[{...}] into single pseudo-commands.
 * moveCommandToBefore moves a command written after a braced group to sit in front of that group.
 * LatexParser's normalization calls them in that order.
 */
package com.bytedance.em.lib.answer.keyboard.inputview

object LatexCommands {
    // 定义合并规则
    private val RULES = arrayOf(
        Rule("\\left\\vert", "\\right\\vert", "\\absolute"),
        Rule("\\left.\\left(", "\\right)\\right.", "\\fun"),
        Rule("\\sqrt[{", "}]", """\sqrtn""", addBracket = true)
    )

    /**
     * Repeatedly takes the first rule that matches. It uses the last occurrence of the rule's left
     * marker and the first right marker after it, so inner pairs are rewritten first. For example,
     * \sqrt[{3}]{x} becomes \sqrtn{3}{x}.
     */
    fun mergeLeftRightCommand(text: String): String {
        var newText = text
        var isMoved = true
        while (isMoved) {
            isMoved = false
            for (rule in RULES) {
                val start = newText.lastIndexOf(rule.left)
                val end = newText.indexOf(rule.right, start)
                // The third test keeps the right marker from overlapping the left one. The break
                // then restarts the scan at the first rule on the rewritten text.
                if (start > -1 && end > -1 && end >= start + rule.left.length) {
                    val target = newText.substring(start + rule.left.length, end).let { it1 ->
                        if (rule.addBracket) {
                            rule.replace + "{$it1}"
                        } else {
                            rule.replace + it1
                        }
                    }

                    newText = newText.replaceRange(start, end + rule.right.length, target)
                    isMoved = true
                    break
                }
            }
        }
        return newText
    }

    fun moveCommandToBefore(text: String, command: String): String {
        var newText = text
        var searchIndex = 0
        while (searchIndex > -1) {
            searchIndex = newText.indexOf("}$command", searchIndex)
            if (searchIndex == -1) {
                break
            }

            println("dev moveCommandToBefore searchIndex:$searchIndex")

            // Walks backwards counting braces until there is one more '{' than '}'; that '{' opens
            // the group closed at searchIndex. For example, {x}^2 with command ^ becomes ^{x}2.
            var index = searchIndex - 1
            var brackets = 0
            while (index >= 0) {
                val char = text[index]
                when (char) {
                    '{' -> {
                        brackets++
                    }

                    '}' -> {
                        brackets--
                    }
                }

                if (brackets > 0) {
                    val target = command + newText.substring(index, searchIndex + 1)
                    newText =
                        newText.replaceRange(index, searchIndex + 1 + command.length, target)
                    break
                }
                index--
            }
        }
        return newText
    }
}
