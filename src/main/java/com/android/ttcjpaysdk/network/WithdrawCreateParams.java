package com.android.ttcjpaysdk.network;

/**
 * The parameters of a withdraw-create request.
 */
public class WithdrawCreateParams {
}
