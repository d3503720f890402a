/*
 * Implements IFlutterService with do-nothing bodies: every Unit method ignores its arguments, and
 * each method that must return something hands back a fixed or freshly built value. No state is
 * kept between calls, so the methods can be called in any order.
 */
package com.welsato.parent.module.flutter.api

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.common.fragment.FragmentAction
import com.welsato.common.fragment.fragmentAction
import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import com.welsato.parent.module.flutter.api.callback.IndexCallback
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

@ClaymoreNoop
class FlutterServiceNoop : IFlutterService {

    /**
     * Returns an empty name rather than null to fit the non-null String return type.
     */
    override fun getFlutterWebViewClassName(): String {
        return ""
    }

    override fun notifyFlutter(name: String, info: HashMap<String, Any>?) {
    }

    override fun restoreFlutterSingleItemImg(dismissCallback: () -> Unit) {
    }

    override fun showPhotoSearchTips(
        activity: ComponentActivity,
        entryPoint: String,
        showListener: (() -> Unit)?,
        hideListener: (() -> Unit)?
    ) {
    }

    override fun toHFlutterPage(
        activity: Activity,
        route: String,
        title: String,
        extraArg: HashMap<String, Any>,
        menuInfo: FlutterMenuInfo?
    ): Boolean {
        // Reports true although no page is opened.
        return true
    }

    override fun refreshMathsPage(pointType: Int, treeId: Long) {
    }

    override fun finishFirstFlutterActivity() {
    }

    override fun dispatchInbox(inboxPayload: PB_InboxPayload.InboxPayload) {
    }

    override fun finishFlutterPageByRouteName(vararg routeNames: String) {

    }

    override fun toNewMathSyncPracticePage(activity: Activity) {
    }

    override fun provideFlutterFragmentAction(
        activity: FragmentActivity,
        route: String,
        extraArg: HashMap<String, Any>?
    ): FragmentAction {
        // Builds the action through the activity's fragmentAction helper, naming the base androidx
        // Fragment class instead of a Flutter fragment; route and extraArg are unused.
        return activity.fragmentAction {
            fragmentName = Fragment::class.java.name
        }
    }

    override fun provideFlutterFragmentAction(
        fragment: Fragment,
        route: String,
        extraArg: HashMap<String, Any>?
    ): FragmentAction {
        // Same as the activity overload, but built from the fragment's own fragmentAction helper.
        return fragment.fragmentAction {
            fragmentName = Fragment::class.java.name
        }
    }

    override fun subscribeBabyLampMessage(vararg events: String): Observable<Pair<String, Any?>> {
        // Nothing here emits into the new subject, so subscribers get no events from this class.
        return PublishSubject.create()
    }

    override fun preloadFlutter(activity: Activity) {
    }

    override fun registerMessageCenterListener(listener: IndexCallback?) {
    }

}
