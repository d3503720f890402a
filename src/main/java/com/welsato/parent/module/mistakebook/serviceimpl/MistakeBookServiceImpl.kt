/*
 * Opens the mistake book as the "/wrong_book" Flutter page through IFlutterService, titled with
 * the localized mistake-book title. Each method first lets a hot-fix redirect in
 * changeQuickRedirect replace it, returning early if PatchProxy reports the call handled. The
 * plain and request-code launches both attach a two-entry menu, tidy then cancel; the request-code
 * launch also passes the code in the parameter map, and the weekly-report launch passes point and
 * weekly ids but no menu.
 */
package com.welsato.parent.module.mistakebook.serviceimpl

import android.app.Activity
import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.flutter.api.FlutterMenuInfo
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.flutter.api.MenuInfo
import com.welsato.parent.module.mistakebook.api.IMistakeBookService

@ClaymoreImpl
class MistakeBookServiceImpl : IMistakeBookService {
    override fun startMistakeBookUI(activity: Activity) {
        // Returning here skips the whole launch when a patch has already handled the call.
        if (PatchProxy.proxy(
                arrayOf<Any>(activity),
                this,
                changeQuickRedirect,
                false,
                22991
            ).isSupported
        ) {
            return
        }
        // Entries are listed in the order tidy, cancel; the second constructor argument is 1 in
        // both menu-building methods.
        val menuInfo = FlutterMenuInfo(arrayListOf(
            MenuInfo(NCAppContext.getAppContext()!!
                .getString(R.string.mistakebook_tidy)
            ),
            MenuInfo(
                NCAppContext.getAppContext()!!
                    .getString(R.string.mistakebook_cancel)
            )
        ), 1)
        // The Flutter service is looked up on each call rather than cached.
        val flutterService = load(IFlutterService::class.java)
        // Named menuInfo skips the parameter map, so this launch passes no route parameters.
        flutterService.toHFlutterPage(activity,
            "/wrong_book",
            NCAppContext.getAppContext()!!
                .getString(R.string.mistakebook_mistake_book_title),
            menuInfo = menuInfo
        )
    }

    override fun startUIForResult(activity: Activity, context: Context, requestCode: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(activity, context, requestCode),
                this,
                changeQuickRedirect,
                false,
                22992
            ).isSupported
        ) {
            return
        }
        val menuInfo = FlutterMenuInfo(arrayListOf(
            MenuInfo(NCAppContext.getAppContext()!!
                .getString(R.string.mistakebook_tidy)
            ),
            MenuInfo(
                NCAppContext.getAppContext()!!
                    .getString(R.string.mistakebook_cancel)
            )
        ), 1)
        val flutterService = load(IFlutterService::class.java)
        // Positional here: the map carries requestCode under the key "requestCode", followed by
        // the same menu as the plain launch.
        flutterService.toHFlutterPage(activity,
            "/wrong_book",
            NCAppContext.getAppContext()!!
                .getString(R.string.mistakebook_mistake_book_title),
            hashMapOf("requestCode" to requestCode),
            menuInfo
        )
    }

    override fun startMistakeBookUIFromWeeklyReport(
        activity: Activity,
        weeklyId: Long,
        pointId: Long
    ) {
        if (PatchProxy.proxy(arrayOf<Any>(activity, weeklyId, pointId),
                this,
                changeQuickRedirect,
                false,
                22993
            ).isSupported
        ) {
            return
        }
        // No menu is passed; the page gets only the ids, keyed "point_id" and "weekly_id".
        val service = load(IFlutterService::class.java)
        service.toHFlutterPage(
            activity, "/wrong_book",
            NCAppContext.getAppContext()!!.getString(R.string.mistakebook_mistake_book_title),
            hashMapOf("point_id" to pointId, "weekly_id" to weeklyId)
        )
    }

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
