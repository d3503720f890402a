/*
 * Implements IDeepLinkService with no behavior. Each query answers with null, an empty string,
 * false or an empty Observable, and each command returns without doing anything.
 */
package com.welsato.parent.module.deeplink.api

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.bytedance.i18n.claymore.ClaymoreNoop

import io.reactivex.Observable

@ClaymoreNoop
class DeepLinkServiceNoop : IDeepLinkService {

    override val skipGuide: SkipGuide? = null

    override fun urlBeforeCheckGuide() = ""

    override fun clearUrlBeforeCheckGuide() {}

    override fun setUrlBeforeCheckGuide(url: String) {}

    override fun closeCheckSkipGuid() {}

    override fun handleZLink() {}

    override fun getSkipGuideObs(intent: Intent): Observable<SkipGuide?> {
        // Completes at once without emitting, so a subscriber waiting for a SkipGuide receives no
        // value, not even null.
        return Observable.empty()
    }

    /**
     * Both jump overloads report false, for a String schema and for a Uri.
     */
    override fun jump(activity: Activity?, schema: String?) = false

    override fun jump(activity: Activity?, schema: Uri?) = false

    override fun checkFission() {

    }

    override fun invokeSuspendedLink(activity: Activity?) {
    }

    override fun jumpFromStepOne(activity: Activity?, schema: Uri?) {
    }

    override fun obtainInvitationCode(token: String) {
    }

    override fun suspendDeepLink(schema: Uri?) {
    }

}
