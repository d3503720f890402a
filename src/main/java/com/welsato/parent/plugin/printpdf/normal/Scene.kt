/*
 * Names the launcher path that opened the print screen, which decides loading and logging.
 */
package com.welsato.parent.plugin.printpdf.normal

enum class Scene{
    LEGACY_PRACTICE,
    INCENT_TASK,
    CHINESE_LESSON,
    PREVIEW_LOCAL_NO_PRINT
}
