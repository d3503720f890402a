package com.android.ttcjpaysdk.base;

import android.app.Activity;

/**
 * Base of the SDK's stand-alone pages (real-name authorization).
 */
public class TTCJPayBaseActivity extends Activity {
}
