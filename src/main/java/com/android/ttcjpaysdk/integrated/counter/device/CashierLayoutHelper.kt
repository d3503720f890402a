package com.android.ttcjpaysdk.integrated.counter.device

/** The rows' icon and text binding, as the second row version names it: IconBinder. */
typealias CashierLayoutHelper = IconBinder
