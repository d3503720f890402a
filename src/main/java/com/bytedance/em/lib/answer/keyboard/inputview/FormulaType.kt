package com.bytedance.em.lib.answer.keyboard.inputview

/** The formulas the keyboard adds, by the key code AnswerInputView.handleKeyCode maps to each. */
enum class FormulaType(private val keyCode: Int) {
    FRAC(1001),
    R_SUPERSCRIPT_2(1002),
    DEGREE(1003),
    CELSIUS_DEGREE(1004),
    SQRT(1005),
    R_SUPERSCRIPT(1006),
    R_SUBSCRIPT(1007),
    R_SUPERSCRIPT_3(1008),
    MIXED_FRAC(1009),
    SQRT_3(1010),
    SQRT_N(1011),
    FUN(1012),
    GX(1013),
    FX(1014),
    LOG(1015),
    LOG_2(1016),
    LOG_10(1017),
    SIN(1018),
    COS(1019),
    TAN(1020),
    COT(1021),
    SEC(1022),
    CSC(1023),
    ABSOLUTE(1024),
    LIM(1025),
    PI_HALF(1028),
    PI_ONE_THIRD(1029),
    SINGLE(9999);

    fun getKeyCode(): Int = keyCode
}

/** Where the cursor stands, as AnswerInputView.getCurFormulaContext tells it. */
enum class FormulaContext {
    ROOT,
    FRACTION,
    SQUARE
}

/** How AnswerInputView fits its text to its maximum size. */
enum class FontSizeMode {
    DEFAULT,
    AUTO,
    AUTO_HORIZONTAL,
    AUTO_VERTICAL
}

/** What a LaTeX token replays as: a formula key code, or text to type. */
data class CommandInputContent(
    val isKeycode: Boolean,
    val keycode: Int = 0,
    val commandText: String = ""
)
