/*
 * Declares the deep link service contract. A skip-guide result is exposed both as a property and
 * as an Observable derived from an Intent. The contract also covers a URL stored before the guide
 * check, and commands to jump to links, suspend them and invoke them later.
 */
package com.welsato.parent.module.deeplink.api

import android.app.Activity
import android.content.Intent
import android.net.Uri

import io.reactivex.Observable

interface IDeepLinkService {
    val skipGuide: SkipGuide?
    fun urlBeforeCheckGuide(): String
    fun clearUrlBeforeCheckGuide()
    fun setUrlBeforeCheckGuide(url: String)

    /** Ends the skip-guide check: with no result yet, the guide is not skipped. */
    fun closeCheckSkipGuid()
    fun handleZLink()
    /**
     * The Observable may complete without emitting, as the noop implementation's does, so
     * subscribers must not rely on receiving a value.
     */
    fun getSkipGuideObs(intent: Intent): Observable<SkipGuide?>
    fun jump(activity: Activity?, schema: String?): Boolean
    fun jump(activity: Activity?, schema: Uri?): Boolean
    fun checkFission()
    fun invokeSuspendedLink(activity: Activity?)
    fun jumpFromStepOne(activity: Activity?, schema: Uri?)
    fun obtainInvitationCode(token: String)
    fun suspendDeepLink(schema: Uri?)
}
