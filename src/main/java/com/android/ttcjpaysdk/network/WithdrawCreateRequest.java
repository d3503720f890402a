package com.android.ttcjpaysdk.network;

/**
 * A withdraw-create request, built from WithdrawCreateParams.
 */
public class WithdrawCreateRequest {
}
