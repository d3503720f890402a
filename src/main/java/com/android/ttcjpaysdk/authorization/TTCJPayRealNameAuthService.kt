/*
 * Exposes the real-name authorization screen through the TTCJPayRealNameAuthIService contract by
 * starting TTCJPayRealNameAuthActivity with the given merchant id and app id.
 */
package com.android.ttcjpaysdk.authorization

import android.content.Context
import com.android.ttcjpaysdk.authorization.activity.TTCJPayRealNameAuthActivity
import com.android.ttcjpaysdk.service.TTCJPayRealNameAuthIService

class TTCJPayRealNameAuthService : TTCJPayRealNameAuthIService {
    override fun startTTCJPayRealNameAuthActivity(context: Context?, merchantId: String, appId: String) {
        // A null context makes this call a silent no-op.
        context?.let { context.startActivity(TTCJPayRealNameAuthActivity.createIntent(context, merchantId, appId)) }
    }
}
