package com.android.ttcjpaysdk.ttcjpayapi

/** A host capability that PayConfig only holds and hands back. */
interface ITTCJPayPhoneCarrierService
