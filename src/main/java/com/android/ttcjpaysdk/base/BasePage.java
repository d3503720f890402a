package com.android.ttcjpaysdk.base;

import com.android.ttcjpaysdk.base.framework.BaseFragment;

/**
 * The page that a PaymentBaseActivity shows: a BaseFragment under the payment flow's name.
 */
public abstract class BasePage extends BaseFragment {
}
