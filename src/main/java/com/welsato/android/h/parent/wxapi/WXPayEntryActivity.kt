/*
 * Activity whose behaviour comes entirely from superclass a_2; it adds nothing of its own.
 */
package com.welsato.android.h.parent.wxapi

import com.android.ttcjpaysdk.base.wxpay.a_2

class WXPayEntryActivity : a_2()
