/*
 * Pairs where a payment notification came from with what it reports. Both derived flags read only
 * the event, so the source never changes them.
 */
package com.welsato.parent.module.pay.api.callback

data class CallbackEvent constructor(val source: Source, val event: Event) {

    /**
     * True for eleven of the sixteen events. H5_TRIGGER_CALLBACK, H5_TRIGGER_FAILURE,
     * PROGRESS_BAR_HIDE, WECHAT_NOT_INSTALLED and SERVER_VALIDATING give false, so a newly added
     * event counts as non-final until it is listed here.
     */
    val isFinalState: Boolean
        get() = event == Event.UNKNOWN_ERROR || event == Event.RESULT_UNKNOWN
                || event == Event.RESULT_SUCCESS || event == Event.RESULT_FAILURE
                || event == Event.RESULT_TIMEOUT || event == Event.RESULT_CANCEL
                || event == Event.CASHIER_TRIGGER_FAILURE || event == Event.NETWORK_ERROR
                || event == Event.INVALID_PARAMS || event == Event.LOGIN_FAILURE
                || event == Event.INSUFFICIENT_BALANCE


    /**
     * Only RESULT_SUCCESS counts as success; every other final event reads as unsuccessful.
     */
    val isSuccessful: Boolean
        get() = (event == Event.RESULT_SUCCESS)

    enum class Source {
        SDK_CALLBACK,
        SERVER_VALIDATION,
        MANUALLY_SET;


    }

    /**
     * Codes run from 100 to 114 in declaration order, with -1 for UNKNOWN_ERROR.
     */
    enum class Event(val code: Int) {
        UNKNOWN_ERROR(-1),
        RESULT_SUCCESS(100),
        RESULT_UNKNOWN(101),
        RESULT_FAILURE(102),
        RESULT_TIMEOUT(103),
        RESULT_CANCEL(104),
        CASHIER_TRIGGER_FAILURE(105),
        NETWORK_ERROR(106),
        INVALID_PARAMS(107),
        H5_TRIGGER_CALLBACK(108),
        H5_TRIGGER_FAILURE(109),
        LOGIN_FAILURE(110),
        PROGRESS_BAR_HIDE(111),
        INSUFFICIENT_BALANCE(112),
        WECHAT_NOT_INSTALLED(113),
        SERVER_VALIDATING(114);


    }

}
