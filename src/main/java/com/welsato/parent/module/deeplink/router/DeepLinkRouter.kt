/*
 * Maps a deep link's host name to a registered DeepLinkRoute and delegates handling to it,
 * returning that route's HandleResult. The route table is a HashMap that the object's init block
 * fills on first access. When the host is null or has no entry, handling falls back to
 * handleWebUrl. That fallback reads the link's "url" query parameter and runs it through several
 * UrlWhiteListHelper checks. Only when all checks pass does it open the page through
 * WebViewService; otherwise it shows a toast or a blocked alert and returns a distinct result
 * code.
 */
package com.welsato.parent.module.deeplink.router

import android.app.Activity
import android.net.Uri
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.log.HLogger
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.helper.UrlWhiteListHelper
import com.welsato.parent.module.deeplink.service.ArDeepLinkHandler
import com.welsato.parent.module.deeplink.service.ArPrepareDeepLinkHandler
import com.welsato.parent.module.deeplink.service.InteractionHandler
import com.welsato.parent.module.deeplink.service.ChineseWordCardFeedbackHandler
import com.welsato.parent.module.deeplink.service.ChineseWordHandWriteHandler
import com.welsato.parent.module.deeplink.service.ChineseWordPracticeFeedbackHandler
import com.welsato.parent.module.deeplink.service.ChineseWordPracticeCardHandler
import com.welsato.parent.module.deeplink.service.VideoChineseWordsHandler
import com.welsato.parent.module.deeplink.service.SolutionHandler
import com.welsato.parent.module.deeplink.service.CoachInnerLinkHandler
import com.welsato.parent.module.deeplink.service.CoachOutsideLinkHandler
import com.welsato.parent.module.deeplink.service.DetailLinkHandler
import com.welsato.parent.module.deeplink.service.DefaultLinkHandler
import com.welsato.parent.module.deeplink.service.DictationNewWordsHandler
import com.welsato.parent.module.deeplink.service.DictationChineseSelectHandler
import com.welsato.parent.module.deeplink.service.DictationEnglishNewWordsHandler
import com.welsato.parent.module.deeplink.service.DictationEnglishSelectHandler
import com.welsato.parent.module.deeplink.service.DictationLinkHandler
import com.welsato.parent.module.deeplink.service.FeedDetailLinkHandler
import com.welsato.parent.module.deeplink.service.FeedbackHistoryLinkHandler
import com.welsato.parent.module.deeplink.service.FeedbackPostLinkHandler
import com.welsato.parent.module.deeplink.service.FeedbackQuestionLinkHandler
import com.welsato.parent.module.deeplink.service.FeedbackHistoryLinkHandler2
import com.welsato.parent.module.deeplink.service.FeedbackPostWebLinkHandler
import com.welsato.parent.module.deeplink.service.FlutterLinkHandler
import com.welsato.parent.module.deeplink.service.WeeklyReportExamPaperLinkHandler
import com.welsato.parent.module.deeplink.service.HomepageDeepLinkHandler
import com.welsato.parent.module.deeplink.service.HomeworkHistoryDeepLinkHandler
import com.welsato.parent.module.deeplink.service.HomeworkListDeepLinkHandler
import com.welsato.parent.module.deeplink.service.ChildHomeworkListDeepLinkHandler
import com.welsato.parent.module.deeplink.service.HomeworkTakePhotoDeepLinkHandler
import com.welsato.parent.module.deeplink.service.HomeworkCheckDeepLinkHandler
import com.welsato.parent.module.deeplink.service.PrintPdfDeepLinkHandler
import com.welsato.parent.module.deeplink.service.LoginDeepLinkHandler
import com.welsato.parent.module.deeplink.service.MakeAudioCallDeepLinkHandler
import com.welsato.parent.module.deeplink.service.MakeCallDeepLink
import com.welsato.parent.module.deeplink.service.MakeVideoCallDeepLink
import com.welsato.parent.module.deeplink.service.ManageDeviceDeepLink
import com.welsato.parent.module.deeplink.service.PracticeGeneralMathsHandler
import com.welsato.parent.module.deeplink.service.PracticeOralMathsHandler
import com.welsato.parent.module.deeplink.service.MineHandler
import com.welsato.parent.module.deeplink.service.MineSettingHandler
import com.welsato.parent.module.deeplink.service.MicroAppHandler
import com.welsato.parent.module.deeplink.service.WrongBookHandler
import com.welsato.parent.module.deeplink.service.OnlinePracticeDetailHandler
import com.welsato.parent.module.deeplink.service.ParentsCommunityHandler
import com.welsato.parent.module.deeplink.service.PhotoSearchHandler
import com.welsato.parent.module.deeplink.service.PhotoBrowserHandler
import com.welsato.parent.module.deeplink.service.PracticeHistoryHandler
import com.welsato.parent.module.deeplink.service.PrintTaskHandler
import com.welsato.parent.module.deeplink.service.ProfileEditHandler
import com.welsato.parent.module.deeplink.service.QingBeiAccountHandler
import com.welsato.parent.module.deeplink.service.ReadingListHandler
import com.welsato.parent.module.deeplink.service.ScanDeepLinkHandler
import com.welsato.parent.module.deeplink.service.ExamPaperPracticeDeepLinkHandler
import com.welsato.parent.module.deeplink.service.ShareDeepLinkHandler
import com.welsato.parent.module.deeplink.service.SimpleVideoDeepLinkHandler
import com.welsato.parent.module.deeplink.service.StudyReportDeepLinkHandler
import com.welsato.parent.module.deeplink.service.AppSettingsDeepLinkHandler
import com.welsato.parent.module.deeplink.service.ReadingCameraDeepLinkHandler
import com.welsato.parent.module.deeplink.service.VideoTeachingDeepLinkHandler
import com.welsato.parent.module.deeplink.service.QingBeiAuthDeepLinkHandler
import com.welsato.parent.module.deeplink.service.QingBeiUnbindDeepLinkHandler
import com.welsato.parent.module.deeplink.service.UserInfoDeepLinkHandler
import com.welsato.parent.module.deeplink.service.CallDeepLinkHandler
import com.welsato.parent.module.deeplink.service.WatchHomeworkCheckDeepLinkHandler
import com.welsato.parent.module.deeplink.service.WeakSpotWordsDeepLinkHandler
import com.welsato.parent.module.deeplink.service.WebDeepLinkHandler
import com.welsato.parent.module.deeplink.service.WechatMiniAppDeepLinkHandler
import com.welsato.parent.module.deeplink.service.WeeklyReportWrongItemsDeepLinkHandler
import org.json.JSONObject
import java.util.HashMap

/**
 * Callers reach routes only through handle and hasRoute, so the table is always filled before any
 * lookup.
 */
object DeepLinkRouter {
    // Registered routes keyed by their host name
    private val routes = HashMap<String, DeepLinkRoute>()

    /**
     * Runs once, when the object is first touched, so the first handle or addRoute call also pays
     * for building every handler below.
     */
    init {
        registerRoutes()
    }

    /**
     * Routes are keyed by getHostName alone. If two handlers report the same host, the one
     * registered later replaces the earlier, so the order of these lines matters only in that
     * case.
     */
    private fun registerRoutes() {
        addRoute(ArDeepLinkHandler())
        addRoute(ArPrepareDeepLinkHandler())
        addRoute(InteractionHandler())
        addRoute(ChineseWordCardFeedbackHandler())
        addRoute(ChineseWordHandWriteHandler())
        addRoute(ChineseWordPracticeFeedbackHandler())
        addRoute(ChineseWordPracticeCardHandler())
        addRoute(VideoChineseWordsHandler())
        addRoute(SolutionHandler())
        addRoute(CoachInnerLinkHandler())
        addRoute(CoachOutsideLinkHandler())
        addRoute(DetailLinkHandler())
        addRoute(DefaultLinkHandler())
        addRoute(DictationNewWordsHandler())
        addRoute(DictationChineseSelectHandler())
        addRoute(DictationEnglishNewWordsHandler())
        addRoute(DictationEnglishSelectHandler())
        addRoute(DictationLinkHandler())
        addRoute(FeedDetailLinkHandler())
        addRoute(FeedbackHistoryLinkHandler())
        addRoute(FeedbackPostLinkHandler())
        addRoute(FeedbackQuestionLinkHandler())
        addRoute(FeedbackHistoryLinkHandler2())
        addRoute(FeedbackPostWebLinkHandler())
        addRoute(FlutterLinkHandler())
        addRoute(WeeklyReportExamPaperLinkHandler())
        addRoute(HomepageDeepLinkHandler())
        addRoute(HomeworkHistoryDeepLinkHandler())
        addRoute(HomeworkListDeepLinkHandler())
        addRoute(ChildHomeworkListDeepLinkHandler())
        addRoute(HomeworkTakePhotoDeepLinkHandler())
        addRoute(HomeworkCheckDeepLinkHandler())
        addRoute(PrintPdfDeepLinkHandler())
        addRoute(LoginDeepLinkHandler())
        addRoute(MakeAudioCallDeepLinkHandler())
        addRoute(MakeCallDeepLink())
        addRoute(MakeVideoCallDeepLink())
        addRoute(ManageDeviceDeepLink())
        addRoute(PracticeGeneralMathsHandler())
        addRoute(PracticeOralMathsHandler())
        addRoute(MineHandler())
        addRoute(MineSettingHandler())
        addRoute(MicroAppHandler())
        addRoute(WrongBookHandler())
        addRoute(OnlinePracticeDetailHandler())
        addRoute(ParentsCommunityHandler())
        addRoute(PhotoSearchHandler())
        addRoute(PhotoBrowserHandler())
        addRoute(PracticeHistoryHandler())
        addRoute(PrintTaskHandler())
        addRoute(ProfileEditHandler())
        addRoute(QingBeiAccountHandler())
        addRoute(ReadingListHandler())
        addRoute(ScanDeepLinkHandler())
        addRoute(ExamPaperPracticeDeepLinkHandler())
        addRoute(ShareDeepLinkHandler())
        addRoute(SimpleVideoDeepLinkHandler())
        addRoute(StudyReportDeepLinkHandler())
        addRoute(AppSettingsDeepLinkHandler())
        addRoute(ReadingCameraDeepLinkHandler())
        addRoute(VideoTeachingDeepLinkHandler())
        addRoute(QingBeiAuthDeepLinkHandler())
        addRoute(QingBeiUnbindDeepLinkHandler())
        addRoute(UserInfoDeepLinkHandler())
        addRoute(CallDeepLinkHandler())
        addRoute(WeakSpotWordsDeepLinkHandler())
        addRoute(WebDeepLinkHandler())
        addRoute(WechatMiniAppDeepLinkHandler())
        addRoute(WeeklyReportWrongItemsDeepLinkHandler())
        addRoute(WatchHomeworkCheckDeepLinkHandler())
    }

    /**
     * This method is public, so code elsewhere can add a route or silently replace a built-in one
     * by reusing its host name. The map keeps one route per host and does not warn on replacement.
     */
    fun addRoute(method: DeepLinkRoute) {
        routes[method.getHostName()] = method
    }

    /**
     * Exact, case-sensitive match on the map key. For example, "Mine" does not find a route
     * registered as "mine".
     */
    fun hasRoute(hostName: String): Boolean {
        return routes.containsKey(hostName)
    }

    /**
     * hostName is passed separately from uri, so the lookup uses whatever host the caller
     * extracted, not uri.host. A null hostName goes straight to the web fallback.
     */
    fun handle(
        hostName: String?,
        activity: Activity,
        uri: Uri,
        isWeb: Boolean,
        extraParams: JSONObject?
    ): DeepLinkHandler.HandleResult {
        return if (hostName != null && hasRoute(hostName)) {
            // The non-null assertion holds because hasRoute has just confirmed the key. The
            // route's own HandleResult is returned unchanged.
            routes.get(hostName)!!.handle(activity, uri, isWeb, extraParams)
        } else {
            // Unknown or null hosts do not fail here. They fall through to the web URL checks,
            // which may still open a page when the link carries a "url" parameter.
            handleWebUrl(activity, uri)
        }
    }

    // Fallback for unknown hosts: opens the "url" query parameter in a web page if it passes the checks
    private fun handleWebUrl(activity: Activity, uri: Uri): DeepLinkHandler.HandleResult {
        val url = uri.getQueryParameter("url")
        // A missing, empty or whitespace-only url (such as " " above) ends here with code 2 and
        // the version-not-supported toast.
        if (url == null || url.isBlank()) {
            HToast.show(com.welsato.android.h.parent.R.string.basebiz_cur_version_not_support_hint)
            return DeepLinkHandler.HandleResult(2)
        }
        // All later checks and the page that opens work on this inner URL, not on the deep link
        // itself.
        val webUri = Uri.parse(url)
        // The local-file check runs before the debug and http checks, so a matching url is refused
        // with code 5 even on debug channels.
        if (UrlWhiteListHelper.isLocalAppFile(url)) {
            HLogger.tag("module-link")
                .i("DeepLinkHandler unSupportSchema, ignore illegal url")
            HToast.show(com.welsato.android.h.parent.R.string.basebiz_cur_version_not_support_hint)
            return DeepLinkHandler.HandleResult(5)
        }
        // The same debug flag goes to both isHttpAllowed and checkUrlWhiteList, so one channel
        // setting affects both decisions.
        val debug = ChannelUtil.isDebugEnable(activity)
        // The first of the two blocked-alert exits. It returns code 7 and carries webUri so the
        // caller can see which address was refused.
        if (!UrlWhiteListHelper.isHttpAllowed(debug, webUri)) {
            UrlWhiteListHelper.showBlockedAlert(activity, webUri)
            return DeepLinkHandler.HandleResult(
                7,
                webUri
            )
        }
        // Reached only after the url is non-blank, not a local app file and allowed by
        // isHttpAllowed.
        if (UrlWhiteListHelper.checkUrlWhiteList(debug, webUri)) {
            val webService = load(WebViewService::class.java)
            // The title comes from the outer deep link, while auto_rotate_video is read from the
            // inner webUri. Uri.getBooleanQueryParameter gives false when the parameter is absent
            // or equals "false" or "0" (ignoring case), and true for any other value such as "1".
            webService.startWebActivity2(
                activity,
                webUri.toString(),
                uri.getQueryParameter("title"),
                autoRotateVideo = webUri.getBooleanQueryParameter("auto_rotate_video", false)
            )
        } else {
            // Shows the same alert as the http exit but returns code 6, so callers can tell a
            // whitelist miss apart from an http refusal.
            UrlWhiteListHelper.showBlockedAlert(activity, webUri)
            return DeepLinkHandler.HandleResult(
                6,
                webUri
            )
        }
        // Code 0 is returned right after startWebActivity2 is called and covers only the path that
        // opens a page. The other exits each return their own code.
        return DeepLinkHandler.HandleResult(0)
    }
}
