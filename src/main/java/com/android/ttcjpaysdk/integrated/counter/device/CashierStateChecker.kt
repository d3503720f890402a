package com.android.ttcjpaysdk.integrated.counter.device

/**
 * Whether the counter has told the user its income-pay tip already: false the first time it is
 * asked, true from then on, so the tip shows once.
 */
object CashierStateChecker {
    private var tipShown = false

    @JvmStatic
    fun check(): Boolean {
        val shown = tipShown
        tipShown = true
        return shown
    }
}
