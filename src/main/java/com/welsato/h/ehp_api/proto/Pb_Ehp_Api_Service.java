/*
 * Sends client requests to a set of POST endpoints under /h_cloud through a private annotated
 * interface, RpcApi, whose implementation comes from RpcServiceFactory.create. Most endpoints have
 * two public static wrappers: one ending in Async, which hands an RpcCallback to the interface and
 * returns nothing, and one ending in RxJava, which returns the interface's Observable. Before it
 * touches the interface, each Async and RxJava wrapper calls PatchProxy.proxy with the shared
 * static changeQuickRedirect; when a hotfix reports the call as supported, the wrapper returns the
 * patch's result instead. getApi runs the same check before it obtains the interface. Because this
 * class keeps no RpcApi instance, getApi goes back to the factory on every wrapper call.
 */
package com.welsato.h.ehp_api.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.RpcServiceFactory;
import com.bytedance.rpc.a.a_2;
import com.bytedance.rpc.annotation.RpcFlag;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcSerialize;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.bmw.proto.PB_Bmw;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.ehp.academic_analysis.proto.PB_Ehp_Academic_analysis;
import com.welsato.h.ehp.activity.proto.PB_Ehp_Activity;
import com.welsato.h.ehp.common.proto.PB_Ehp_Common;
import com.welsato.h.ehp.learning.proto.PB_Ehp_Learning;
import com.welsato.h.ehp_lamp.proto.Pb_Ehp_Lamp_Service;
import com.welsato.h.ehp_misc.proto.Pb_Ehp_Misc_Service;
import com.welsato.h.launcher.proto.PB_Launcher;
import com.welsato.h.startup.proto.PB_Startup;

import io.reactivex.Observable;

/**
 * Holds only static members and declares no constructor, so Java gives it the default public
 * no-argument one; no member here uses an instance.
 */
public final class Pb_Ehp_Api_Service {

    /**
     * Passed to every PatchProxy.proxy call in this class, including the one in getApi. Java
     * leaves it null until something assigns it, and because it is public and non-final, code
     * outside this class can assign it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Contract read by RpcServiceFactory.create. On each method, the annotations give the request
     * line, a flag and the PB serialize type, and the parameter and return types give the message
     * classes. Most routes are declared twice under one name: a two-argument callback form
     * returning void, and a one-argument form returning an Observable. Changing a route therefore
     * means editing both declarations and checking the two public wrappers that call them.
     */
    private interface RpcApi {
        /**
         * As an interface field this is implicitly public static final. It holds the Class object
         * of SerializeType, the type whose PB constant every RpcSerialize annotation below names.
         */
        Class $type = SerializeType.class;

        /**
         * Opens the PB_Bmw group. Every RpcOperation value in this interface is "$POST " followed
         * by a path, and this path, /h_cloud/ehp/resource/list, is repeated on the Observable
         * overload just below. listResourceAsync uses this form and listResourceRxJava the other,
         * so the two strings must be changed together or the two wrappers will reach different
         * routes.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/resource/list")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void listResource(PB_Bmw.ListResourceReq req, RpcCallback<PB_Bmw.ListResourceResp> callback);

        /**
         * The overload is chosen by argument count: the RxJava wrappers call with req alone and
         * land on these Observable declarations, while the Async wrappers pass req and callback
         * and land on the void forms.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/resource/list")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Bmw.ListResourceResp> listResource(PB_Bmw.ListResourceReq req);

        /**
         * Callback form of /h_cloud/ehp/resource/event/report, the second PB_Bmw route.
         * reportEventAsync calls it, and reportEventRxJava uses the Observable twin.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/resource/event/report")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void reportEvent(PB_Bmw.ReportEventReq req, RpcCallback<PB_Bmw.ReportEventResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/resource/event/report")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Bmw.ReportEventResp> reportEvent(PB_Bmw.ReportEventReq req);

        /**
         * Starts the PB_Dictation group with the user_cus/status route, which shares the
         * dictation/word/user_cus prefix with the update route further down. Both forms are
         * reached only through the askUserCustomDictationWordTaskStatus wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/dictation/word/user_cus/status")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void askUserCustomDictationWordTaskStatus(PB_Dictation.AskUserCustomDictationWordTaskStatusReq req, RpcCallback<PB_Dictation.AskUserCustomDictationWordTaskStatusResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/dictation/word/user_cus/status")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Dictation.AskUserCustomDictationWordTaskStatusResp> askUserCustomDictationWordTaskStatus(PB_Dictation.AskUserCustomDictationWordTaskStatusReq req);

        /**
         * Route dictation/word/scope/filter; filterDictationWordInScopeAsync passes its
         * RpcCallback to this declaration unchanged.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/dictation/word/scope/filter")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void filterDictationWordInScope(PB_Dictation.FilterDictationWordInScopeReq req, RpcCallback<PB_Dictation.FilterDictationWordInScopeResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/dictation/word/scope/filter")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Dictation.FilterDictationWordInScopeResp> filterDictationWordInScope(PB_Dictation.FilterDictationWordInScopeReq req);

        /**
         * Last PB_Dictation route, user_cus/update. It shares only a path prefix with the status
         * route above; nothing here enforces an order between the two calls.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/dictation/word/user_cus/update")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void updateUserCustomDictationWord(PB_Dictation.UpdateUserCustomDictationWordReq req, RpcCallback<PB_Dictation.UpdateUserCustomDictationWordResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/dictation/word/user_cus/update")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Dictation.UpdateUserCustomDictationWordResp> updateUserCustomDictationWord(PB_Dictation.UpdateUserCustomDictationWordReq req);

        /**
         * Opens the PB_Ehp_Academic_analysis group. The method is named academicAnalysisList but
         * the path ends in /get, so match server routes by the path string rather than by the
         * method name.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/academic_analysis/get")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void academicAnalysisList(PB_Ehp_Academic_analysis.AcademicAnalysisListReq req, RpcCallback<PB_Ehp_Academic_analysis.AcademicAnalysisListResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/academic_analysis/get")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Academic_analysis.AcademicAnalysisListResp> academicAnalysisList(PB_Ehp_Academic_analysis.AcademicAnalysisListReq req);

        /**
         * First of two word-scan routes. The scanV2 declaration below uses its own classes,
         * ScanNewWordV2Req and ScanNewWordV2Resp, so changing the path alone cannot switch one
         * route to the other.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/academic_analysis/word/scan")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void scanNewWord(PB_Ehp_Academic_analysis.ScanNewWordReq req, RpcCallback<PB_Ehp_Academic_analysis.ScanNewWordResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/academic_analysis/word/scan")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Academic_analysis.ScanNewWordResp> scanNewWord(PB_Ehp_Academic_analysis.ScanNewWordReq req);

        /**
         * The scanV2 route keeps distinct request and response classes from scan, and each route
         * has its own pair of public wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/academic_analysis/word/scanV2")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void scanNewWordV2(PB_Ehp_Academic_analysis.ScanNewWordV2Req req, RpcCallback<PB_Ehp_Academic_analysis.ScanNewWordV2Resp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/academic_analysis/word/scanV2")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Academic_analysis.ScanNewWordV2Resp> scanNewWordV2(PB_Ehp_Academic_analysis.ScanNewWordV2Req req);

        /**
         * Opens the PB_Ehp_Activity group, which runs through startSummerActivity and also covers
         * the newbie routes. This one posts to activity/end/dictation, whose start counterpart by
         * path, activity/start/dictation, is declared later.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/end/dictation")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void endDictationActivity(PB_Ehp_Activity.EndDictationActivityReq req, RpcCallback<PB_Ehp_Activity.EndDictationActivityResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/end/dictation")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.EndDictationActivityResp> endDictationActivity(PB_Ehp_Activity.EndDictationActivityReq req);

        /**
         * End route for oral arithmetic, activity/end/oral. Its start counterpart,
         * activity/start/oral, sits with the other start routes near the end of this group.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/end/oral")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void endOralArithmeticActivity(PB_Ehp_Activity.EndOralArithmeticActivityReq req, RpcCallback<PB_Ehp_Activity.EndOralArithmeticActivityResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/end/oral")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.EndOralArithmeticActivityResp> endOralArithmeticActivity(PB_Ehp_Activity.EndOralArithmeticActivityReq req);

        /**
         * Route activity/get/chance, one of several read routes under activity/get that differ
         * only in the last path segment.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/chance")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getActivityChance(PB_Ehp_Activity.GetActivityChanceReq req, RpcCallback<PB_Ehp_Activity.GetActivityChanceResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/chance")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetActivityChanceResp> getActivityChance(PB_Ehp_Activity.GetActivityChanceReq req);

        /**
         * Route activity/get/config. The callback and Observable declarations each hold their own
         * copy of the string, so moving the route takes two edits.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/config")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getActivityConfig(PB_Ehp_Activity.GetActivityConfigReq req, RpcCallback<PB_Ehp_Activity.GetActivityConfigResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/config")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetActivityConfigResp> getActivityConfig(PB_Ehp_Activity.GetActivityConfigReq req);

        /**
         * Route mission_info. The V2 declaration that follows has separate V2 message classes and
         * the path mission_infoV2, and the two share no code.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/mission_info")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getActivityMissionInfo(PB_Ehp_Activity.GetActivityMissionInfoReq req, RpcCallback<PB_Ehp_Activity.GetActivityMissionInfoResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/mission_info")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetActivityMissionInfoResp> getActivityMissionInfo(PB_Ehp_Activity.GetActivityMissionInfoReq req);

        /**
         * Route mission_infoV2. The V2 suffix is part of the path string itself, so it is what the
         * server receives.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/mission_infoV2")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getActivityMissionInfoV2(PB_Ehp_Activity.GetActivityMissionInfoV2Req req, RpcCallback<PB_Ehp_Activity.GetActivityMissionInfoV2Resp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/mission_infoV2")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetActivityMissionInfoV2Resp> getActivityMissionInfoV2(PB_Ehp_Activity.GetActivityMissionInfoV2Req req);

        /**
         * Route activity/get/mistake_items, reached from getActivityMistakeItemsAsync and
         * getActivityMistakeItemsRxJava.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/mistake_items")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getActivityMistakeItems(PB_Ehp_Activity.GetActivityMistakeItemsReq req, RpcCallback<PB_Ehp_Activity.GetActivityMistakeItemsResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/mistake_items")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetActivityMistakeItemsResp> getActivityMistakeItems(PB_Ehp_Activity.GetActivityMistakeItemsReq req);

        /**
         * Route activity/get/user_info, called only by the two getActivityUserInfo wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/user_info")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getActivityUserInfo(PB_Ehp_Activity.GetActivityUserInfoReq req, RpcCallback<PB_Ehp_Activity.GetActivityUserInfoResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/user_info")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetActivityUserInfoResp> getActivityUserInfo(PB_Ehp_Activity.GetActivityUserInfoReq req);

        /**
         * Route activity/get/award_radio; getAwardRadioAsync and getAwardRadioRxJava are its only
         * callers in this class.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/award_radio")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getAwardRadio(PB_Ehp_Activity.GetAwardRadioReq req, RpcCallback<PB_Ehp_Activity.GetAwardRadioResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/award_radio")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetAwardRadioResp> getAwardRadio(PB_Ehp_Activity.GetAwardRadioReq req);

        /**
         * First of the newbie routes. They live under /h_cloud/ehp/newbie rather than activity,
         * even though their message classes come from PB_Ehp_Activity.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/newbie/get/newbie_info")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getNewbieInfo(PB_Ehp_Activity.GetNewbieInfoReq req, RpcCallback<PB_Ehp_Activity.GetNewbieInfoResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/newbie/get/newbie_info")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetNewbieInfoResp> getNewbieInfo(PB_Ehp_Activity.GetNewbieInfoReq req);

        /**
         * Route newbie/get/newbie_reward. The notify route for the same reward,
         * newbie/notify/newbie_reward, is a separate declaration below with its own message types.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/newbie/get/newbie_reward")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getNewbieReward(PB_Ehp_Activity.GetNewbieRewardReq req, RpcCallback<PB_Ehp_Activity.GetNewbieRewardResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/newbie/get/newbie_reward")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetNewbieRewardResp> getNewbieReward(PB_Ehp_Activity.GetNewbieRewardReq req);

        /**
         * getPKRank posts to activity/get/rank; the PK in the method name does not appear in the
         * path.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/rank")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getPKRank(PB_Ehp_Activity.GetPKRankReq req, RpcCallback<PB_Ehp_Activity.GetPKRankResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/rank")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetPKRankResp> getPKRank(PB_Ehp_Activity.GetPKRankReq req);

        /**
         * Route activity/get/public_page, declared next to public_poster and share_poster; each of
         * the three is a separate request with its own messages.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/public_page")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getPublicPage(PB_Ehp_Activity.GetPublicPageReq req, RpcCallback<PB_Ehp_Activity.GetPublicPageResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/public_page")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetPublicPageResp> getPublicPage(PB_Ehp_Activity.GetPublicPageReq req);

        /**
         * Route activity/get/public_poster, reached from the getPublicPoster wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/public_poster")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getPublicPoster(PB_Ehp_Activity.GetPublicPosterReq req, RpcCallback<PB_Ehp_Activity.GetPublicPosterResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/public_poster")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetPublicPosterResp> getPublicPoster(PB_Ehp_Activity.GetPublicPosterReq req);

        /**
         * Route activity/get/share_poster, reached from the getSharePoster wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/share_poster")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getSharePoster(PB_Ehp_Activity.GetSharePosterReq req, RpcCallback<PB_Ehp_Activity.GetSharePosterResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/share_poster")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetSharePosterResp> getSharePoster(PB_Ehp_Activity.GetSharePosterReq req);

        /**
         * getSummerAwardList posts to activity/get/award_list; unlike activity/start/summer, this
         * path has no summer segment.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/award_list")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getSummerAwardList(PB_Ehp_Activity.GetSummerAwardListReq req, RpcCallback<PB_Ehp_Activity.GetSummerAwardListResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/get/award_list")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.GetSummerAwardListResp> getSummerAwardList(PB_Ehp_Activity.GetSummerAwardListReq req);

        /**
         * Route activity/modify/user_grade, the only modify route in this interface.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/modify/user_grade")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void modifyActivityUserGrade(PB_Ehp_Activity.ModifyActivityUserGradeReq req, RpcCallback<PB_Ehp_Activity.ModifyActivityUserGradeResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/modify/user_grade")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.ModifyActivityUserGradeResp> modifyActivityUserGrade(PB_Ehp_Activity.ModifyActivityUserGradeReq req);

        /**
         * Route newbie/notify/newbie_reward, the only notify route here, with
         * NotifyNewbieRewardReq and NotifyNewbieRewardResp as its messages.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/newbie/notify/newbie_reward")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void notifyNewbieReward(PB_Ehp_Activity.NotifyNewbieRewardReq req, RpcCallback<PB_Ehp_Activity.NotifyNewbieRewardResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/newbie/notify/newbie_reward")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.NotifyNewbieRewardResp> notifyNewbieReward(PB_Ehp_Activity.NotifyNewbieRewardReq req);

        /**
         * Route activity/report/popup_show, the only route under activity/report.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/report/popup_show")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void reportActivityPopupShow(PB_Ehp_Activity.ReportActivityPopupShowReq req, RpcCallback<PB_Ehp_Activity.ReportActivityPopupShowResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/report/popup_show")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.ReportActivityPopupShowResp> reportActivityPopupShow(PB_Ehp_Activity.ReportActivityPopupShowReq req);

        /**
         * reportNewbieAction posts to newbie/get/newbie_action. The path says get while the method
         * name says report, and the route string, not the name, decides where the request goes.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/newbie/get/newbie_action")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void reportNewbieAction(PB_Ehp_Activity.ReportNewbieActionReq req, RpcCallback<PB_Ehp_Activity.ReportNewbieActionResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/newbie/get/newbie_action")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.ReportNewbieActionResp> reportNewbieAction(PB_Ehp_Activity.ReportNewbieActionReq req);

        /**
         * First of three activity/start routes, in the order dictation, oral, summer.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/start/dictation")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void startDictationActivity(PB_Ehp_Activity.StartDictationActivityReq req, RpcCallback<PB_Ehp_Activity.StartDictationActivityResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/start/dictation")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.StartDictationActivityResp> startDictationActivity(PB_Ehp_Activity.StartDictationActivityReq req);

        /**
         * Route activity/start/oral, the counterpart by path of activity/end/oral above.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/start/oral")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void startOralArithmeticActivity(PB_Ehp_Activity.StartOralArithmeticActivityReq req, RpcCallback<PB_Ehp_Activity.StartOralArithmeticActivityResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/start/oral")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.StartOralArithmeticActivityResp> startOralArithmeticActivity(PB_Ehp_Activity.StartOralArithmeticActivityReq req);

        /**
         * Route activity/start/summer, the last route in the PB_Ehp_Activity group.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/activity/start/summer")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void startSummerActivity(PB_Ehp_Activity.StartSummerActivityReq req, RpcCallback<PB_Ehp_Activity.StartSummerActivityResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/activity/start/summer")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Activity.StartSummerActivityResp> startSummerActivity(PB_Ehp_Activity.StartSummerActivityReq req);

        /**
         * The only PB_Ehp_Common route, /h_cloud/ehp/gradepopup/ack.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/gradepopup/ack")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void acknowledgeGradePopup(PB_Ehp_Common.AcknowledgeGradePopupReq req, RpcCallback<PB_Ehp_Common.AcknowledgeGradePopupResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/gradepopup/ack")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Common.AcknowledgeGradePopupResp> acknowledgeGradePopup(PB_Ehp_Common.AcknowledgeGradePopupReq req);

        /**
         * Opens the PB_Ehp_Learning group. Most of its routes sit under learning/, but
         * tab_enter_report and tab_red_point sit directly under /h_cloud/ehp.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/learning/practice/correct")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void correctPractice(PB_Ehp_Learning.CorrectPracticeReq req, RpcCallback<PB_Ehp_Learning.CorrectPracticeResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/learning/practice/correct")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.CorrectPracticeResp> correctPractice(PB_Ehp_Learning.CorrectPracticeReq req);

        /**
         * Route for Chinese text analysis detail. Detail and report share the
         * learning/chinese/text_analysis prefix but are separate declarations with separate
         * messages.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/learning/chinese/text_analysis/detail")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void eHPChineseTextAnalysisDetail(PB_Ehp_Learning.EHPChineseTextAnalysisDetailReq req, RpcCallback<PB_Ehp_Learning.EHPChineseTextAnalysisDetailResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/learning/chinese/text_analysis/detail")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.EHPChineseTextAnalysisDetailResp> eHPChineseTextAnalysisDetail(PB_Ehp_Learning.EHPChineseTextAnalysisDetailReq req);

        /**
         * Route learning/chinese/text_analysis/report, reached from the
         * eHPChineseTextAnalysisReport wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/learning/chinese/text_analysis/report")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void eHPChineseTextAnalysisReport(PB_Ehp_Learning.EHPChineseTextAnalysisReportReq req, RpcCallback<PB_Ehp_Learning.EHPChineseTextAnalysisReportResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/learning/chinese/text_analysis/report")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.EHPChineseTextAnalysisReportResp> eHPChineseTextAnalysisReport(PB_Ehp_Learning.EHPChineseTextAnalysisReportReq req);

        /**
         * Route learning/practice/gen, one of the practice routes along with correct, print, scan
         * and learning_analysis/submit.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/learning/practice/gen")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void genPractice(PB_Ehp_Learning.GenPracticeReq req, RpcCallback<PB_Ehp_Learning.GenPracticeResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/learning/practice/gen")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.GenPracticeResp> genPractice(PB_Ehp_Learning.GenPracticeReq req);

        /**
         * getLearningContent posts to learning/index, a path that does not repeat the method name.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/learning/index")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getLearningContent(PB_Ehp_Learning.GetLearningContentReq req, RpcCallback<PB_Ehp_Learning.GetLearningContentResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/learning/index")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.GetLearningContentResp> getLearningContent(PB_Ehp_Learning.GetLearningContentReq req);

        /**
         * Route learning/select_tree, reached from the getLearningSelectTree wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/learning/select_tree")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getLearningSelectTree(PB_Ehp_Learning.GetLearningSelectTreeReq req, RpcCallback<PB_Ehp_Learning.GetLearningSelectTreeResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/learning/select_tree")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.GetLearningSelectTreeResp> getLearningSelectTree(PB_Ehp_Learning.GetLearningSelectTreeReq req);

        /**
         * getRecommendCardList posts to learning/intelligent_tutoring/get.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/learning/intelligent_tutoring/get")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getRecommendCardList(PB_Ehp_Learning.GetRecommendCardListReq req, RpcCallback<PB_Ehp_Learning.GetRecommendCardListResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/learning/intelligent_tutoring/get")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.GetRecommendCardListResp> getRecommendCardList(PB_Ehp_Learning.GetRecommendCardListReq req);

        /**
         * Route learning/today_oral/get, reached from the getTodayOralCard wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/learning/today_oral/get")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getTodayOralCard(PB_Ehp_Learning.GetTodayOralCardReq req, RpcCallback<PB_Ehp_Learning.GetTodayOralCardResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/learning/today_oral/get")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.GetTodayOralCardResp> getTodayOralCard(PB_Ehp_Learning.GetTodayOralCardReq req);

        /**
         * Route learning/knowledge_video/list, reached from the listKnowledgeVideo wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/learning/knowledge_video/list")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void listKnowledgeVideo(PB_Ehp_Learning.ListKnowledgeVideoReq req, RpcCallback<PB_Ehp_Learning.ListKnowledgeVideoResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/learning/knowledge_video/list")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.ListKnowledgeVideoResp> listKnowledgeVideo(PB_Ehp_Learning.ListKnowledgeVideoReq req);

        /**
         * practiceItemSubmit posts to learning/practice/learning_analysis/submit, under the same
         * practice prefix as gen and correct.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/learning/practice/learning_analysis/submit")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void practiceItemSubmit(PB_Ehp_Learning.PracticeItemSubmitReq req, RpcCallback<PB_Ehp_Learning.PracticeItemSubmitResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/learning/practice/learning_analysis/submit")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.PracticeItemSubmitResp> practiceItemSubmit(PB_Ehp_Learning.PracticeItemSubmitReq req);

        /**
         * Route learning/practice/print, reached from the printPractice wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/learning/practice/print")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void printPractice(PB_Ehp_Learning.PrintPracticeReq req, RpcCallback<PB_Ehp_Learning.PrintPracticeResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/learning/practice/print")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.PrintPracticeResp> printPractice(PB_Ehp_Learning.PrintPracticeReq req);

        /**
         * Route learning/practice/scan. It is distinct from the academic_analysis word-scan routes
         * above and uses different message classes.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/learning/practice/scan")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void scanUserPractice(PB_Ehp_Learning.ScanUserPracticeReq req, RpcCallback<PB_Ehp_Learning.ScanUserPracticeResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/learning/practice/scan")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.ScanUserPracticeResp> scanUserPractice(PB_Ehp_Learning.ScanUserPracticeReq req);

        /**
         * Route tab_enter_report, directly under /h_cloud/ehp even though its messages are
         * PB_Ehp_Learning types.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/tab_enter_report")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void tabEnterEventReport(PB_Ehp_Learning.TabEnterEventReportReq req, RpcCallback<PB_Ehp_Learning.TabEnterEventReportResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/tab_enter_report")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.TabEnterEventReportResp> tabEnterEventReport(PB_Ehp_Learning.TabEnterEventReportReq req);

        /**
         * Route tab_red_point, which likewise sits outside learning/.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/tab_red_point")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void tabRedPoint(PB_Ehp_Learning.TabRedPointReq req, RpcCallback<PB_Ehp_Learning.TabRedPointResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/tab_red_point")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Learning.TabRedPointResp> tabRedPoint(PB_Ehp_Learning.TabRedPointReq req);

        /**
         * Opens the Pb_Ehp_Lamp_Service group. Its routes sit under /h_cloud/ehp/lamp and split
         * into learning/ and preference/ subpaths.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/learning/modules")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getLampLearningModules(Pb_Ehp_Lamp_Service.GetLampLearningModulesReq req, RpcCallback<Pb_Ehp_Lamp_Service.GetLampLearningModulesResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/learning/modules")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<Pb_Ehp_Lamp_Service.GetLampLearningModulesResp> getLampLearningModules(Pb_Ehp_Lamp_Service.GetLampLearningModulesReq req);

        /**
         * Route lamp/learning/events, reached from the lampUserLearningEvents wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/learning/events")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void lampUserLearningEvents(Pb_Ehp_Lamp_Service.LampUserLearningEventsReq req, RpcCallback<Pb_Ehp_Lamp_Service.LampUserLearningEventsResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/learning/events")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<Pb_Ehp_Lamp_Service.LampUserLearningEventsResp> lampUserLearningEvents(Pb_Ehp_Lamp_Service.LampUserLearningEventsReq req);

        /**
         * Route lamp/learning/highlights, reached from the lampUserLearningHighlights wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/learning/highlights")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void lampUserLearningHighlights(Pb_Ehp_Lamp_Service.LampUserLearningHighlightsReq req, RpcCallback<Pb_Ehp_Lamp_Service.LampUserLearningHighlightsResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/learning/highlights")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<Pb_Ehp_Lamp_Service.LampUserLearningHighlightsResp> lampUserLearningHighlights(Pb_Ehp_Lamp_Service.LampUserLearningHighlightsReq req);

        /**
         * Route lamp/learning/status, reached from the lampUserLearningStatus wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/learning/status")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void lampUserLearningStatus(Pb_Ehp_Lamp_Service.LampUserLearningStatusReq req, RpcCallback<Pb_Ehp_Lamp_Service.LampUserLearningStatusResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/learning/status")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<Pb_Ehp_Lamp_Service.LampUserLearningStatusResp> lampUserLearningStatus(Pb_Ehp_Lamp_Service.LampUserLearningStatusReq req);

        /**
         * Route lamp/preference/load. The update route below uses the same preference subpath but
         * its own message types.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/preference/load")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void loadLampUserPreference(Pb_Ehp_Lamp_Service.LoadLampUserPreferenceReq req, RpcCallback<Pb_Ehp_Lamp_Service.LoadLampUserPreferenceResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/preference/load")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<Pb_Ehp_Lamp_Service.LoadLampUserPreferenceResp> loadLampUserPreference(Pb_Ehp_Lamp_Service.LoadLampUserPreferenceReq req);

        /**
         * Route lamp/learning/modules/action. It extends the modules route path above but is a
         * separate declaration.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/learning/modules/action")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void reportLampLearningModuleAction(Pb_Ehp_Lamp_Service.ReportLampLearningModuleActionReq req, RpcCallback<Pb_Ehp_Lamp_Service.ReportLampLearningModuleActionResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/learning/modules/action")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<Pb_Ehp_Lamp_Service.ReportLampLearningModuleActionResp> reportLampLearningModuleAction(Pb_Ehp_Lamp_Service.ReportLampLearningModuleActionReq req);

        /**
         * Route lamp/preference/update, reached from the updateLampUserPreference wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/preference/update")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void updateLampUserPreference(Pb_Ehp_Lamp_Service.UpdateLampUserPreferenceReq req, RpcCallback<Pb_Ehp_Lamp_Service.UpdateLampUserPreferenceResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/lamp/preference/update")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<Pb_Ehp_Lamp_Service.UpdateLampUserPreferenceResp> updateLampUserPreference(Pb_Ehp_Lamp_Service.UpdateLampUserPreferenceReq req);

        /**
         * Opens the Pb_Ehp_Misc_Service group with comment_popup/activition. The path string's
         * spelling is what gets sent; the method name is spelled differently and only has to match
         * the wrappers that call it.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/comment_popup/activition")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void checkUserCommentPopupActivtion(Pb_Ehp_Misc_Service.CheckUserCommentPopupActivtionReq req, RpcCallback<Pb_Ehp_Misc_Service.CheckUserCommentPopupActivtionResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/comment_popup/activition")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<Pb_Ehp_Misc_Service.CheckUserCommentPopupActivtionResp> checkUserCommentPopupActivtion(Pb_Ehp_Misc_Service.CheckUserCommentPopupActivtionReq req);

        /**
         * loginFloatingLayer posts outside ehp, to /h_cloud/p_biz/my_tab/login_guide.
         */
        @RpcOperation(value = "$POST /h_cloud/p_biz/my_tab/login_guide")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void loginFloatingLayer(Pb_Ehp_Misc_Service.LoginFloatingLayerReq req, RpcCallback<Pb_Ehp_Misc_Service.LoginFloatingLayerResp> callback);

        @RpcOperation(value = "$POST /h_cloud/p_biz/my_tab/login_guide")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<Pb_Ehp_Misc_Service.LoginFloatingLayerResp> loginFloatingLayer(Pb_Ehp_Misc_Service.LoginFloatingLayerReq req);

        /**
         * Route jingang/corner_mark/report. The other jingang routes are in the PB_Startup group
         * below, under start_up and startup.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/jingang/corner_mark/report")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void reportJingangPosCornerMark(Pb_Ehp_Misc_Service.ReportJingangPosCornerMarkReq req, RpcCallback<Pb_Ehp_Misc_Service.ReportJingangPosCornerMarkResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/jingang/corner_mark/report")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<Pb_Ehp_Misc_Service.ReportJingangPosCornerMarkResp> reportJingangPosCornerMark(Pb_Ehp_Misc_Service.ReportJingangPosCornerMarkReq req);

        /**
         * Route resource/preview, under the same resource/ prefix as the PB_Bmw routes at the top
         * of the interface.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/resource/preview")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void resourcePreview(Pb_Ehp_Misc_Service.ResourcePreviewReq req, RpcCallback<Pb_Ehp_Misc_Service.ResourcePreviewResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/resource/preview")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<Pb_Ehp_Misc_Service.ResourcePreviewResp> resourcePreview(Pb_Ehp_Misc_Service.ResourcePreviewReq req);

        /**
         * Opens the PB_Startup group with /h_cloud/client/startup, which sits under client rather
         * than ehp.
         */
        @RpcOperation(value = "$POST /h_cloud/client/startup")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void clientStartup(PB_Startup.ClientStartupReq req, RpcCallback<PB_Startup.ClientStartupResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/startup")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Startup.ClientStartupResp> clientStartup(PB_Startup.ClientStartupReq req);

        /**
         * The path segment here is start_up, while reportJinGangPosEvent below uses startup; each
         * string is sent exactly as written.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/start_up/jingang_positions")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getJinGangPositions(PB_Startup.GetJinGangPositionsReq req, RpcCallback<PB_Startup.GetJinGangPositionsResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/start_up/jingang_positions")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Startup.GetJinGangPositionsResp> getJinGangPositions(PB_Startup.GetJinGangPositionsReq req);

        /**
         * Route startup/jingang_pos/event, reached from the reportJinGangPosEvent wrappers.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/startup/jingang_pos/event")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void reportJinGangPosEvent(PB_Startup.ReportJinGangPosEventReq req, RpcCallback<PB_Startup.ReportJinGangPosEventResp> callback);

        @RpcOperation(value = "$POST /h_cloud/ehp/startup/jingang_pos/event")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Startup.ReportJinGangPosEventResp> reportJinGangPosEvent(PB_Startup.ReportJinGangPosEventReq req);

        /**
         * The children_output routes follow. Each is declared once, with an a_2 parameter in place
         * of RpcCallback and no Observable overload, so there is no RxJava wrapper for them.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/children_output/meta")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getEHPChildrenOutputMeta(PB_Launcher.GetChildrenOutputMetaReq req, a_2<PB_Launcher.GetChildrenOutputMetaResp> callback);

        /**
         * Route children_output/list, with the same single-declaration, a_2-parameter shape as
         * meta.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/children_output/list")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getEHPChildrenOutputList(PB_Launcher.GetChildrenOutputListReq req, a_2<PB_Launcher.GetChildrenOutputListResp> callback);

        /**
         * Route children_output/delete, the last route; its wrapper, delEHPChildrenOutputAsync, is
         * also the last method in the class.
         */
        @RpcOperation(value = "$POST /h_cloud/ehp/children_output/delete")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void delEHPChildrenOutput(PB_Launcher.DelChildrenOutputReq req, a_2<PB_Launcher.DelChildrenOutputResp> callback);

    }

    /**
     * Gives code outside this class the Class object of the private RpcApi interface, which such
     * code cannot name directly. Unlike the other methods, it makes no PatchProxy check.
     */
    public static Class<?> getApiClass() {
        return RpcApi.class;
    }

    /**
     * Supplies the RpcApi that every wrapper calls into. Because the wrappers call it afresh each
     * time, a patch installed between two calls changes which implementation the second call
     * reaches.
     */
    private static Pb_Ehp_Api_Service.RpcApi getApi() {
        // an installed hotfix patch may take over the call
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4042);
        // When a patch claims the call, its result.result is cast to RpcApi, so the patch must
        // return an implementation of this private interface or the cast throws
        // ClassCastException.
        if (result.isSupported) {
            return (Pb_Ehp_Api_Service.RpcApi) result.result;
        }

        // This class stores nothing, so every unpatched wrapper call reaches create again; whether
        // the factory reuses an instance is up to the factory.
        return RpcServiceFactory.create(RpcApi.class);
    }

    /**
     * Callback wrapper for academic_analysis/get. The argument array lists this method's
     * parameters in order, req then callback. When the patch reports isSupported, the method
     * returns before getApi, and this code never passes the callback on.
     */
    public static void academicAnalysisListAsync(PB_Ehp_Academic_analysis.AcademicAnalysisListReq req, RpcCallback<PB_Ehp_Academic_analysis.AcademicAnalysisListResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3977).isSupported) {
            return;
        }

        // Reached only when no patch claims the call. getApi can itself be patched, so the RpcApi
        // used here is not always the factory's.
        getApi().academicAnalysisList(req, callback);
    }

    /**
     * Observable wrapper for academic_analysis/get. Unlike the Async form, it passes only req to
     * PatchProxy and keeps the PatchProxyResult, because the patch's value becomes this method's
     * return.
     */
    public static Observable<PB_Ehp_Academic_analysis.AcademicAnalysisListResp> academicAnalysisListRxJava(PB_Ehp_Academic_analysis.AcademicAnalysisListReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4017);
        if (result.isSupported) {
            // The cast to Observable is checked, so a non-Observable result throws here; the type
            // argument is unchecked, so a wrong element type only fails later, where the emitted
            // item is used.
            return (Observable<PB_Ehp_Academic_analysis.AcademicAnalysisListResp>) result.result;
        }

        // Whether the request goes out now or on subscription depends on the Observable that the
        // RpcApi implementation returns; this method does not subscribe.
        return getApi().academicAnalysisList(req);
    }

    /**
     * Callback wrapper for /h_cloud/ehp/gradepopup/ack, the only PB_Ehp_Common route. If a patch
     * is supported, this method sends nothing.
     */
    public static void acknowledgeGradePopupAsync(PB_Ehp_Common.AcknowledgeGradePopupReq req, RpcCallback<PB_Ehp_Common.AcknowledgeGradePopupResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4069).isSupported) {
            return;
        }

        getApi().acknowledgeGradePopup(req, callback);
    }

    /**
     * Observable wrapper for gradepopup/ack. It returns the patch's Observable when isSupported is
     * true and otherwise the one from RpcApi.
     */
    public static Observable<PB_Ehp_Common.AcknowledgeGradePopupResp> acknowledgeGradePopupRxJava(PB_Ehp_Common.AcknowledgeGradePopupReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4052);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Common.AcknowledgeGradePopupResp>) result.result;
        }

        return getApi().acknowledgeGradePopup(req);
    }

    /**
     * Callback wrapper for dictation/word/user_cus/status. req and callback reach the interface
     * unchanged, and no null check is made here.
     */
    public static void askUserCustomDictationWordTaskStatusAsync(PB_Dictation.AskUserCustomDictationWordTaskStatusReq req, RpcCallback<PB_Dictation.AskUserCustomDictationWordTaskStatusResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4019).isSupported) {
            return;
        }

        getApi().askUserCustomDictationWordTaskStatus(req, callback);
    }

    /**
     * Observable wrapper for user_cus/status; the one-element argument array given to PatchProxy
     * holds only req.
     */
    public static Observable<PB_Dictation.AskUserCustomDictationWordTaskStatusResp> askUserCustomDictationWordTaskStatusRxJava(PB_Dictation.AskUserCustomDictationWordTaskStatusReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3973);
        if (result.isSupported) {
            return (Observable<PB_Dictation.AskUserCustomDictationWordTaskStatusResp>) result.result;
        }

        return getApi().askUserCustomDictationWordTaskStatus(req);
    }

    /**
     * Callback wrapper for comment_popup/activition in the Misc group. A patched call returns
     * early and the callback is not handed on.
     */
    public static void checkUserCommentPopupActivtionAsync(Pb_Ehp_Misc_Service.CheckUserCommentPopupActivtionReq req, RpcCallback<Pb_Ehp_Misc_Service.CheckUserCommentPopupActivtionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4031).isSupported) {
            return;
        }

        getApi().checkUserCommentPopupActivtion(req, callback);
    }

    /**
     * Observable wrapper for comment_popup/activition. Callers subscribe to what it returns; the
     * method itself does not subscribe.
     */
    public static Observable<Pb_Ehp_Misc_Service.CheckUserCommentPopupActivtionResp> checkUserCommentPopupActivtionRxJava(Pb_Ehp_Misc_Service.CheckUserCommentPopupActivtionReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4036);
        if (result.isSupported) {
            return (Observable<Pb_Ehp_Misc_Service.CheckUserCommentPopupActivtionResp>) result.result;
        }

        return getApi().checkUserCommentPopupActivtion(req);
    }

    /**
     * Callback wrapper for /h_cloud/client/startup, the only route under client/. It goes through
     * getApi like every other wrapper.
     */
    public static void clientStartupAsync(PB_Startup.ClientStartupReq req, RpcCallback<PB_Startup.ClientStartupResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4032).isSupported) {
            return;
        }

        getApi().clientStartup(req, callback);
    }

    /**
     * Observable wrapper for client/startup. After the cast, a patch's result is returned with no
     * further handling.
     */
    public static Observable<PB_Startup.ClientStartupResp> clientStartupRxJava(PB_Startup.ClientStartupReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4056);
        if (result.isSupported) {
            return (Observable<PB_Startup.ClientStartupResp>) result.result;
        }

        return getApi().clientStartup(req);
    }

    /**
     * Callback wrapper for learning/practice/correct. The callback is passed on by reference, so
     * whatever later invokes it lies outside this method.
     */
    public static void correctPracticeAsync(PB_Ehp_Learning.CorrectPracticeReq req, RpcCallback<PB_Ehp_Learning.CorrectPracticeResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4065).isSupported) {
            return;
        }

        getApi().correctPractice(req, callback);
    }

    /**
     * Observable wrapper for practice/correct, returning the interface's one-argument overload.
     */
    public static Observable<PB_Ehp_Learning.CorrectPracticeResp> correctPracticeRxJava(PB_Ehp_Learning.CorrectPracticeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4029);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.CorrectPracticeResp>) result.result;
        }

        return getApi().correctPractice(req);
    }

    /**
     * Callback wrapper for learning/chinese/text_analysis/detail. The eHP prefix of the name
     * matches the RpcApi method it calls.
     */
    public static void eHPChineseTextAnalysisDetailAsync(PB_Ehp_Learning.EHPChineseTextAnalysisDetailReq req, RpcCallback<PB_Ehp_Learning.EHPChineseTextAnalysisDetailResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4038).isSupported) {
            return;
        }

        getApi().eHPChineseTextAnalysisDetail(req, callback);
    }

    /**
     * Observable wrapper for text_analysis/detail; a supported patch replaces the returned
     * Observable.
     */
    public static Observable<PB_Ehp_Learning.EHPChineseTextAnalysisDetailResp> eHPChineseTextAnalysisDetailRxJava(PB_Ehp_Learning.EHPChineseTextAnalysisDetailReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3967);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.EHPChineseTextAnalysisDetailResp>) result.result;
        }

        return getApi().eHPChineseTextAnalysisDetail(req);
    }

    /**
     * Callback wrapper for learning/chinese/text_analysis/report. It has the same early return on
     * a supported patch as the detail wrapper above.
     */
    public static void eHPChineseTextAnalysisReportAsync(PB_Ehp_Learning.EHPChineseTextAnalysisReportReq req, RpcCallback<PB_Ehp_Learning.EHPChineseTextAnalysisReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4082).isSupported) {
            return;
        }

        getApi().eHPChineseTextAnalysisReport(req, callback);
    }

    /**
     * Observable wrapper for text_analysis/report, with no extra handling between getApi and the
     * return.
     */
    public static Observable<PB_Ehp_Learning.EHPChineseTextAnalysisReportResp> eHPChineseTextAnalysisReportRxJava(PB_Ehp_Learning.EHPChineseTextAnalysisReportReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4003);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.EHPChineseTextAnalysisReportResp>) result.result;
        }

        return getApi().eHPChineseTextAnalysisReport(req);
    }

    /**
     * Callback wrapper for activity/end/dictation. Each call reaches getApi again, so the RpcApi
     * is not kept between the start and end calls.
     */
    public static void endDictationActivityAsync(PB_Ehp_Activity.EndDictationActivityReq req, RpcCallback<PB_Ehp_Activity.EndDictationActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3965).isSupported) {
            return;
        }

        getApi().endDictationActivity(req, callback);
    }

    /**
     * Observable wrapper for activity/end/dictation; the patch, if supported, supplies the
     * Observable instead.
     */
    public static Observable<PB_Ehp_Activity.EndDictationActivityResp> endDictationActivityRxJava(PB_Ehp_Activity.EndDictationActivityReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4079);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.EndDictationActivityResp>) result.result;
        }

        return getApi().endDictationActivity(req);
    }

    /**
     * Callback wrapper for activity/end/oral. On a supported patch it returns without reaching
     * RpcApi.
     */
    public static void endOralArithmeticActivityAsync(PB_Ehp_Activity.EndOralArithmeticActivityReq req, RpcCallback<PB_Ehp_Activity.EndOralArithmeticActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3968).isSupported) {
            return;
        }

        getApi().endOralArithmeticActivity(req, callback);
    }

    /**
     * Observable wrapper for activity/end/oral, passing only req to PatchProxy.
     */
    public static Observable<PB_Ehp_Activity.EndOralArithmeticActivityResp> endOralArithmeticActivityRxJava(PB_Ehp_Activity.EndOralArithmeticActivityReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3966);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.EndOralArithmeticActivityResp>) result.result;
        }

        return getApi().endOralArithmeticActivity(req);
    }

    /**
     * Callback wrapper for dictation/word/scope/filter, passing req and callback straight through.
     */
    public static void filterDictationWordInScopeAsync(PB_Dictation.FilterDictationWordInScopeReq req, RpcCallback<PB_Dictation.FilterDictationWordInScopeResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3981).isSupported) {
            return;
        }

        getApi().filterDictationWordInScope(req, callback);
    }

    /**
     * Observable wrapper for scope/filter. The patch value is cast to this route's Observable
     * type.
     */
    public static Observable<PB_Dictation.FilterDictationWordInScopeResp> filterDictationWordInScopeRxJava(PB_Dictation.FilterDictationWordInScopeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4022);
        if (result.isSupported) {
            return (Observable<PB_Dictation.FilterDictationWordInScopeResp>) result.result;
        }

        return getApi().filterDictationWordInScope(req);
    }

    /**
     * Callback wrapper for learning/practice/gen. A supported patch ends the method before any
     * request object reaches RpcApi.
     */
    public static void genPracticeAsync(PB_Ehp_Learning.GenPracticeReq req, RpcCallback<PB_Ehp_Learning.GenPracticeResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4067).isSupported) {
            return;
        }

        getApi().genPractice(req, callback);
    }

    /**
     * Observable wrapper for practice/gen; callers receive either the patch's Observable or the
     * interface's.
     */
    public static Observable<PB_Ehp_Learning.GenPracticeResp> genPracticeRxJava(PB_Ehp_Learning.GenPracticeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4083);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.GenPracticeResp>) result.result;
        }

        return getApi().genPractice(req);
    }

    /**
     * Callback wrapper for activity/get/chance, with the same two-element PatchProxy array as the
     * other Async wrappers.
     */
    public static void getActivityChanceAsync(PB_Ehp_Activity.GetActivityChanceReq req, RpcCallback<PB_Ehp_Activity.GetActivityChanceResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3976).isSupported) {
            return;
        }

        getApi().getActivityChance(req, callback);
    }

    /**
     * Observable wrapper for activity/get/chance, which returns at once without subscribing.
     */
    public static Observable<PB_Ehp_Activity.GetActivityChanceResp> getActivityChanceRxJava(PB_Ehp_Activity.GetActivityChanceReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3984);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetActivityChanceResp>) result.result;
        }

        return getApi().getActivityChance(req);
    }

    /**
     * Callback wrapper for activity/get/config. The callback reaches RpcApi only when no patch is
     * supported.
     */
    public static void getActivityConfigAsync(PB_Ehp_Activity.GetActivityConfigReq req, RpcCallback<PB_Ehp_Activity.GetActivityConfigResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4053).isSupported) {
            return;
        }

        getApi().getActivityConfig(req, callback);
    }

    /**
     * Observable wrapper for activity/get/config; result.result is trusted to be an Observable by
     * the cast.
     */
    public static Observable<PB_Ehp_Activity.GetActivityConfigResp> getActivityConfigRxJava(PB_Ehp_Activity.GetActivityConfigReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4014);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetActivityConfigResp>) result.result;
        }

        return getApi().getActivityConfig(req);
    }

    /**
     * Callback wrapper for activity/get/mission_info, which is separate from the V2 wrapper below.
     */
    public static void getActivityMissionInfoAsync(PB_Ehp_Activity.GetActivityMissionInfoReq req, RpcCallback<PB_Ehp_Activity.GetActivityMissionInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4035).isSupported) {
            return;
        }

        getApi().getActivityMissionInfo(req, callback);
    }

    /**
     * Observable wrapper for mission_info; it uses GetActivityMissionInfoResp, not the V2 type.
     */
    public static Observable<PB_Ehp_Activity.GetActivityMissionInfoResp> getActivityMissionInfoRxJava(PB_Ehp_Activity.GetActivityMissionInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4075);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetActivityMissionInfoResp>) result.result;
        }

        return getApi().getActivityMissionInfo(req);
    }

    /**
     * Callback wrapper for mission_infoV2. It uses the V2 request and response classes throughout.
     */
    public static void getActivityMissionInfoV2Async(PB_Ehp_Activity.GetActivityMissionInfoV2Req req, RpcCallback<PB_Ehp_Activity.GetActivityMissionInfoV2Resp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4034).isSupported) {
            return;
        }

        getApi().getActivityMissionInfoV2(req, callback);
    }

    /**
     * Observable wrapper for mission_infoV2; only the V2 request reaches PatchProxy.
     */
    public static Observable<PB_Ehp_Activity.GetActivityMissionInfoV2Resp> getActivityMissionInfoV2RxJava(PB_Ehp_Activity.GetActivityMissionInfoV2Req req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4024);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetActivityMissionInfoV2Resp>) result.result;
        }

        return getApi().getActivityMissionInfoV2(req);
    }

    /**
     * Callback wrapper for activity/get/mistake_items, which returns nothing whether or not it is
     * patched.
     */
    public static void getActivityMistakeItemsAsync(PB_Ehp_Activity.GetActivityMistakeItemsReq req, RpcCallback<PB_Ehp_Activity.GetActivityMistakeItemsResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4033).isSupported) {
            return;
        }

        getApi().getActivityMistakeItems(req, callback);
    }

    /**
     * Observable wrapper for mistake_items, with the patch result cast before it is returned.
     */
    public static Observable<PB_Ehp_Activity.GetActivityMistakeItemsResp> getActivityMistakeItemsRxJava(PB_Ehp_Activity.GetActivityMistakeItemsReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4023);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetActivityMistakeItemsResp>) result.result;
        }

        return getApi().getActivityMistakeItems(req);
    }

    /**
     * Callback wrapper for activity/get/user_info. req is forwarded without inspection.
     */
    public static void getActivityUserInfoAsync(PB_Ehp_Activity.GetActivityUserInfoReq req, RpcCallback<PB_Ehp_Activity.GetActivityUserInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4026).isSupported) {
            return;
        }

        getApi().getActivityUserInfo(req, callback);
    }

    /**
     * Observable wrapper for activity/get/user_info, returning the interface's Observable when not
     * patched.
     */
    public static Observable<PB_Ehp_Activity.GetActivityUserInfoResp> getActivityUserInfoRxJava(PB_Ehp_Activity.GetActivityUserInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3978);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetActivityUserInfoResp>) result.result;
        }

        return getApi().getActivityUserInfo(req);
    }

    /**
     * Callback wrapper for activity/get/award_radio; a supported patch skips the RpcApi call.
     */
    public static void getAwardRadioAsync(PB_Ehp_Activity.GetAwardRadioReq req, RpcCallback<PB_Ehp_Activity.GetAwardRadioResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3990).isSupported) {
            return;
        }

        getApi().getAwardRadio(req, callback);
    }

    /**
     * Observable wrapper for award_radio, which returns directly from either branch.
     */
    public static Observable<PB_Ehp_Activity.GetAwardRadioResp> getAwardRadioRxJava(PB_Ehp_Activity.GetAwardRadioReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4002);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetAwardRadioResp>) result.result;
        }

        return getApi().getAwardRadio(req);
    }

    /**
     * Callback wrapper for the start_up/jingang_positions route in the PB_Startup group.
     */
    public static void getJinGangPositionsAsync(PB_Startup.GetJinGangPositionsReq req, RpcCallback<PB_Startup.GetJinGangPositionsResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3993).isSupported) {
            return;
        }

        getApi().getJinGangPositions(req, callback);
    }

    /**
     * Observable wrapper for start_up/jingang_positions. The cast decides the element type seen by
     * callers.
     */
    public static Observable<PB_Startup.GetJinGangPositionsResp> getJinGangPositionsRxJava(PB_Startup.GetJinGangPositionsReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4049);
        if (result.isSupported) {
            return (Observable<PB_Startup.GetJinGangPositionsResp>) result.result;
        }

        return getApi().getJinGangPositions(req);
    }

    /**
     * Callback wrapper for lamp/learning/modules, the first lamp route; it skips the RpcApi call
     * when a patch is supported.
     */
    public static void getLampLearningModulesAsync(Pb_Ehp_Lamp_Service.GetLampLearningModulesReq req, RpcCallback<Pb_Ehp_Lamp_Service.GetLampLearningModulesResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4043).isSupported) {
            return;
        }

        getApi().getLampLearningModules(req, callback);
    }

    /**
     * Observable wrapper for lamp/learning/modules, passing the single req argument to PatchProxy.
     */
    public static Observable<Pb_Ehp_Lamp_Service.GetLampLearningModulesResp> getLampLearningModulesRxJava(Pb_Ehp_Lamp_Service.GetLampLearningModulesReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4066);
        if (result.isSupported) {
            return (Observable<Pb_Ehp_Lamp_Service.GetLampLearningModulesResp>) result.result;
        }

        return getApi().getLampLearningModules(req);
    }

    /**
     * Callback wrapper for learning/index; the method name comes from getLearningContent, not from
     * the path.
     */
    public static void getLearningContentAsync(PB_Ehp_Learning.GetLearningContentReq req, RpcCallback<PB_Ehp_Learning.GetLearningContentResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4009).isSupported) {
            return;
        }

        getApi().getLearningContent(req, callback);
    }

    /**
     * Observable wrapper for learning/index, returning either the patch's value or the
     * interface's.
     */
    public static Observable<PB_Ehp_Learning.GetLearningContentResp> getLearningContentRxJava(PB_Ehp_Learning.GetLearningContentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4061);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.GetLearningContentResp>) result.result;
        }

        return getApi().getLearningContent(req);
    }

    /**
     * Callback wrapper for learning/select_tree, which forwards both arguments unchanged.
     */
    public static void getLearningSelectTreeAsync(PB_Ehp_Learning.GetLearningSelectTreeReq req, RpcCallback<PB_Ehp_Learning.GetLearningSelectTreeResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3992).isSupported) {
            return;
        }

        getApi().getLearningSelectTree(req, callback);
    }

    /**
     * Observable wrapper for select_tree; no subscription happens inside this method.
     */
    public static Observable<PB_Ehp_Learning.GetLearningSelectTreeResp> getLearningSelectTreeRxJava(PB_Ehp_Learning.GetLearningSelectTreeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3989);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.GetLearningSelectTreeResp>) result.result;
        }

        return getApi().getLearningSelectTree(req);
    }

    /**
     * Callback wrapper for newbie/get/newbie_info, one of the routes under newbie.
     */
    public static void getNewbieInfoAsync(PB_Ehp_Activity.GetNewbieInfoReq req, RpcCallback<PB_Ehp_Activity.GetNewbieInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4077).isSupported) {
            return;
        }

        getApi().getNewbieInfo(req, callback);
    }

    /**
     * Observable wrapper for newbie_info, casting a supported patch's result to this route's type.
     */
    public static Observable<PB_Ehp_Activity.GetNewbieInfoResp> getNewbieInfoRxJava(PB_Ehp_Activity.GetNewbieInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4080);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetNewbieInfoResp>) result.result;
        }

        return getApi().getNewbieInfo(req);
    }

    /**
     * Callback wrapper for newbie/get/newbie_reward; it is separate from notifyNewbieRewardAsync,
     * which posts to the notify path.
     */
    public static void getNewbieRewardAsync(PB_Ehp_Activity.GetNewbieRewardReq req, RpcCallback<PB_Ehp_Activity.GetNewbieRewardResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4063).isSupported) {
            return;
        }

        getApi().getNewbieReward(req, callback);
    }

    /**
     * Observable wrapper for newbie/get/newbie_reward, with no link to the notify call in this
     * code.
     */
    public static Observable<PB_Ehp_Activity.GetNewbieRewardResp> getNewbieRewardRxJava(PB_Ehp_Activity.GetNewbieRewardReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3995);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetNewbieRewardResp>) result.result;
        }

        return getApi().getNewbieReward(req);
    }

    /**
     * Callback wrapper for activity/get/rank, under the getPKRank name.
     */
    public static void getPKRankAsync(PB_Ehp_Activity.GetPKRankReq req, RpcCallback<PB_Ehp_Activity.GetPKRankResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4073).isSupported) {
            return;
        }

        getApi().getPKRank(req, callback);
    }

    /**
     * Observable wrapper for activity/get/rank; a patch may return its own Observable here.
     */
    public static Observable<PB_Ehp_Activity.GetPKRankResp> getPKRankRxJava(PB_Ehp_Activity.GetPKRankReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4018);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetPKRankResp>) result.result;
        }

        return getApi().getPKRank(req);
    }

    /**
     * Callback wrapper for activity/get/public_page, which returns early when patched.
     */
    public static void getPublicPageAsync(PB_Ehp_Activity.GetPublicPageReq req, RpcCallback<PB_Ehp_Activity.GetPublicPageResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3982).isSupported) {
            return;
        }

        getApi().getPublicPage(req, callback);
    }

    /**
     * Observable wrapper for public_page, passing only req to the proxy check.
     */
    public static Observable<PB_Ehp_Activity.GetPublicPageResp> getPublicPageRxJava(PB_Ehp_Activity.GetPublicPageReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4030);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetPublicPageResp>) result.result;
        }

        return getApi().getPublicPage(req);
    }

    /**
     * Callback wrapper for activity/get/public_poster, separate from the share_poster wrapper.
     */
    public static void getPublicPosterAsync(PB_Ehp_Activity.GetPublicPosterReq req, RpcCallback<PB_Ehp_Activity.GetPublicPosterResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4071).isSupported) {
            return;
        }

        getApi().getPublicPoster(req, callback);
    }

    /**
     * Observable wrapper for public_poster; the Observable is returned unsubscribed.
     */
    public static Observable<PB_Ehp_Activity.GetPublicPosterResp> getPublicPosterRxJava(PB_Ehp_Activity.GetPublicPosterReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4045);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetPublicPosterResp>) result.result;
        }

        return getApi().getPublicPoster(req);
    }

    /**
     * Callback wrapper for learning/intelligent_tutoring/get under the getRecommendCardList name.
     */
    public static void getRecommendCardListAsync(PB_Ehp_Learning.GetRecommendCardListReq req, RpcCallback<PB_Ehp_Learning.GetRecommendCardListResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4044).isSupported) {
            return;
        }

        getApi().getRecommendCardList(req, callback);
    }

    /**
     * Observable wrapper for intelligent_tutoring/get; result.result is cast when the patch is
     * supported.
     */
    public static Observable<PB_Ehp_Learning.GetRecommendCardListResp> getRecommendCardListRxJava(PB_Ehp_Learning.GetRecommendCardListReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4000);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.GetRecommendCardListResp>) result.result;
        }

        return getApi().getRecommendCardList(req);
    }

    /**
     * Callback wrapper for activity/get/share_poster, which forwards req and callback as given.
     */
    public static void getSharePosterAsync(PB_Ehp_Activity.GetSharePosterReq req, RpcCallback<PB_Ehp_Activity.GetSharePosterResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4072).isSupported) {
            return;
        }

        getApi().getSharePoster(req, callback);
    }

    /**
     * Observable wrapper for share_poster, returning from whichever branch runs.
     */
    public static Observable<PB_Ehp_Activity.GetSharePosterResp> getSharePosterRxJava(PB_Ehp_Activity.GetSharePosterReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4068);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetSharePosterResp>) result.result;
        }

        return getApi().getSharePoster(req);
    }

    /**
     * Callback wrapper for activity/get/award_list under the getSummerAwardList name.
     */
    public static void getSummerAwardListAsync(PB_Ehp_Activity.GetSummerAwardListReq req, RpcCallback<PB_Ehp_Activity.GetSummerAwardListResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4010).isSupported) {
            return;
        }

        getApi().getSummerAwardList(req, callback);
    }

    /**
     * Observable wrapper for award_list; callers get the patch's Observable if one is supplied.
     */
    public static Observable<PB_Ehp_Activity.GetSummerAwardListResp> getSummerAwardListRxJava(PB_Ehp_Activity.GetSummerAwardListReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3985);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.GetSummerAwardListResp>) result.result;
        }

        return getApi().getSummerAwardList(req);
    }

    /**
     * Callback wrapper for learning/today_oral/get, skipped entirely on a supported patch.
     */
    public static void getTodayOralCardAsync(PB_Ehp_Learning.GetTodayOralCardReq req, RpcCallback<PB_Ehp_Learning.GetTodayOralCardResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4070).isSupported) {
            return;
        }

        getApi().getTodayOralCard(req, callback);
    }

    /**
     * Observable wrapper for today_oral/get, with a single-argument proxy call.
     */
    public static Observable<PB_Ehp_Learning.GetTodayOralCardResp> getTodayOralCardRxJava(PB_Ehp_Learning.GetTodayOralCardReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4008);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.GetTodayOralCardResp>) result.result;
        }

        return getApi().getTodayOralCard(req);
    }

    /**
     * Callback wrapper for lamp/learning/events, which passes arguments through without checks.
     */
    public static void lampUserLearningEventsAsync(Pb_Ehp_Lamp_Service.LampUserLearningEventsReq req, RpcCallback<Pb_Ehp_Lamp_Service.LampUserLearningEventsResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4025).isSupported) {
            return;
        }

        getApi().lampUserLearningEvents(req, callback);
    }

    /**
     * Observable wrapper for lamp/learning/events; the cast trusts the patch to return an
     * Observable.
     */
    public static Observable<Pb_Ehp_Lamp_Service.LampUserLearningEventsResp> lampUserLearningEventsRxJava(Pb_Ehp_Lamp_Service.LampUserLearningEventsReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4011);
        if (result.isSupported) {
            return (Observable<Pb_Ehp_Lamp_Service.LampUserLearningEventsResp>) result.result;
        }

        return getApi().lampUserLearningEvents(req);
    }

    /**
     * Callback wrapper for lamp/learning/highlights. getApi is called only after the patch check
     * fails.
     */
    public static void lampUserLearningHighlightsAsync(Pb_Ehp_Lamp_Service.LampUserLearningHighlightsReq req, RpcCallback<Pb_Ehp_Lamp_Service.LampUserLearningHighlightsResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4046).isSupported) {
            return;
        }

        getApi().lampUserLearningHighlights(req, callback);
    }

    /**
     * Observable wrapper for lamp/learning/highlights, returned to callers without subscribing.
     */
    public static Observable<Pb_Ehp_Lamp_Service.LampUserLearningHighlightsResp> lampUserLearningHighlightsRxJava(Pb_Ehp_Lamp_Service.LampUserLearningHighlightsReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3986);
        if (result.isSupported) {
            return (Observable<Pb_Ehp_Lamp_Service.LampUserLearningHighlightsResp>) result.result;
        }

        return getApi().lampUserLearningHighlights(req);
    }

    /**
     * Callback wrapper for lamp/learning/status; a supported patch returns first.
     */
    public static void lampUserLearningStatusAsync(Pb_Ehp_Lamp_Service.LampUserLearningStatusReq req, RpcCallback<Pb_Ehp_Lamp_Service.LampUserLearningStatusResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4050).isSupported) {
            return;
        }

        getApi().lampUserLearningStatus(req, callback);
    }

    /**
     * Observable wrapper for lamp/learning/status, taking either the patch result or the interface
     * overload.
     */
    public static Observable<Pb_Ehp_Lamp_Service.LampUserLearningStatusResp> lampUserLearningStatusRxJava(Pb_Ehp_Lamp_Service.LampUserLearningStatusReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4004);
        if (result.isSupported) {
            return (Observable<Pb_Ehp_Lamp_Service.LampUserLearningStatusResp>) result.result;
        }

        return getApi().lampUserLearningStatus(req);
    }

    /**
     * Callback wrapper for learning/knowledge_video/list, forwarding both arguments unchanged.
     */
    public static void listKnowledgeVideoAsync(PB_Ehp_Learning.ListKnowledgeVideoReq req, RpcCallback<PB_Ehp_Learning.ListKnowledgeVideoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3994).isSupported) {
            return;
        }

        getApi().listKnowledgeVideo(req, callback);
    }

    /**
     * Observable wrapper for knowledge_video/list; only req goes to PatchProxy.
     */
    public static Observable<PB_Ehp_Learning.ListKnowledgeVideoResp> listKnowledgeVideoRxJava(PB_Ehp_Learning.ListKnowledgeVideoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3980);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.ListKnowledgeVideoResp>) result.result;
        }

        return getApi().listKnowledgeVideo(req);
    }

    /**
     * Callback wrapper for /h_cloud/ehp/resource/list, the first PB_Bmw route; it follows the same
     * patch-then-getApi order as the rest.
     */
    public static void listResourceAsync(PB_Bmw.ListResourceReq req, RpcCallback<PB_Bmw.ListResourceResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4040).isSupported) {
            return;
        }

        getApi().listResource(req, callback);
    }

    /**
     * Observable wrapper for resource/list, using the one-argument listResource overload.
     */
    public static Observable<PB_Bmw.ListResourceResp> listResourceRxJava(PB_Bmw.ListResourceReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4047);
        if (result.isSupported) {
            return (Observable<PB_Bmw.ListResourceResp>) result.result;
        }

        return getApi().listResource(req);
    }

    /**
     * Callback wrapper for lamp/preference/load. It is independent of
     * updateLampUserPreferenceAsync, and no call order is enforced between them.
     */
    public static void loadLampUserPreferenceAsync(Pb_Ehp_Lamp_Service.LoadLampUserPreferenceReq req, RpcCallback<Pb_Ehp_Lamp_Service.LoadLampUserPreferenceResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4078).isSupported) {
            return;
        }

        getApi().loadLampUserPreference(req, callback);
    }

    /**
     * Observable wrapper for preference/load, with the patch result cast to
     * LoadLampUserPreferenceResp's Observable.
     */
    public static Observable<Pb_Ehp_Lamp_Service.LoadLampUserPreferenceResp> loadLampUserPreferenceRxJava(Pb_Ehp_Lamp_Service.LoadLampUserPreferenceReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4015);
        if (result.isSupported) {
            return (Observable<Pb_Ehp_Lamp_Service.LoadLampUserPreferenceResp>) result.result;
        }

        return getApi().loadLampUserPreference(req);
    }

    /**
     * Callback wrapper for /h_cloud/p_biz/my_tab/login_guide, the only p_biz route here.
     */
    public static void loginFloatingLayerAsync(Pb_Ehp_Misc_Service.LoginFloatingLayerReq req, RpcCallback<Pb_Ehp_Misc_Service.LoginFloatingLayerResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3969).isSupported) {
            return;
        }

        getApi().loginFloatingLayer(req, callback);
    }

    /**
     * Observable wrapper for login_guide, returned unsubscribed to the caller.
     */
    public static Observable<Pb_Ehp_Misc_Service.LoginFloatingLayerResp> loginFloatingLayerRxJava(Pb_Ehp_Misc_Service.LoginFloatingLayerReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4039);
        if (result.isSupported) {
            return (Observable<Pb_Ehp_Misc_Service.LoginFloatingLayerResp>) result.result;
        }

        return getApi().loginFloatingLayer(req);
    }

    /**
     * Callback wrapper for activity/modify/user_grade; req reaches the interface as given.
     */
    public static void modifyActivityUserGradeAsync(PB_Ehp_Activity.ModifyActivityUserGradeReq req, RpcCallback<PB_Ehp_Activity.ModifyActivityUserGradeResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3963).isSupported) {
            return;
        }

        getApi().modifyActivityUserGrade(req, callback);
    }

    /**
     * Observable wrapper for modify/user_grade; when no patch applies, it delegates to getApi.
     */
    public static Observable<PB_Ehp_Activity.ModifyActivityUserGradeResp> modifyActivityUserGradeRxJava(PB_Ehp_Activity.ModifyActivityUserGradeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3983);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.ModifyActivityUserGradeResp>) result.result;
        }

        return getApi().modifyActivityUserGrade(req);
    }

    /**
     * Callback wrapper for newbie/notify/newbie_reward, which is distinct from the get route of
     * the same name.
     */
    public static void notifyNewbieRewardAsync(PB_Ehp_Activity.NotifyNewbieRewardReq req, RpcCallback<PB_Ehp_Activity.NotifyNewbieRewardResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3964).isSupported) {
            return;
        }

        getApi().notifyNewbieReward(req, callback);
    }

    /**
     * Observable wrapper for notify/newbie_reward, casting a patch's result when supported.
     */
    public static Observable<PB_Ehp_Activity.NotifyNewbieRewardResp> notifyNewbieRewardRxJava(PB_Ehp_Activity.NotifyNewbieRewardReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3998);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.NotifyNewbieRewardResp>) result.result;
        }

        return getApi().notifyNewbieReward(req);
    }

    /**
     * Callback wrapper for learning/practice/learning_analysis/submit under the practiceItemSubmit
     * name.
     */
    public static void practiceItemSubmitAsync(PB_Ehp_Learning.PracticeItemSubmitReq req, RpcCallback<PB_Ehp_Learning.PracticeItemSubmitResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4007).isSupported) {
            return;
        }

        getApi().practiceItemSubmit(req, callback);
    }

    /**
     * Observable wrapper for learning_analysis/submit; the proxy sees req alone.
     */
    public static Observable<PB_Ehp_Learning.PracticeItemSubmitResp> practiceItemSubmitRxJava(PB_Ehp_Learning.PracticeItemSubmitReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4054);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.PracticeItemSubmitResp>) result.result;
        }

        return getApi().practiceItemSubmit(req);
    }

    /**
     * Callback wrapper for learning/practice/print, which returns early on a supported patch.
     */
    public static void printPracticeAsync(PB_Ehp_Learning.PrintPracticeReq req, RpcCallback<PB_Ehp_Learning.PrintPracticeResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3974).isSupported) {
            return;
        }

        getApi().printPractice(req, callback);
    }

    /**
     * Observable wrapper for practice/print, with no subscription inside this method.
     */
    public static Observable<PB_Ehp_Learning.PrintPracticeResp> printPracticeRxJava(PB_Ehp_Learning.PrintPracticeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4027);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.PrintPracticeResp>) result.result;
        }

        return getApi().printPractice(req);
    }

    /**
     * Callback wrapper for activity/report/popup_show, forwarding req and callback unchanged.
     */
    public static void reportActivityPopupShowAsync(PB_Ehp_Activity.ReportActivityPopupShowReq req, RpcCallback<PB_Ehp_Activity.ReportActivityPopupShowResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4020).isSupported) {
            return;
        }

        getApi().reportActivityPopupShow(req, callback);
    }

    /**
     * Observable wrapper for popup_show, returning the patch's value or the interface's.
     */
    public static Observable<PB_Ehp_Activity.ReportActivityPopupShowResp> reportActivityPopupShowRxJava(PB_Ehp_Activity.ReportActivityPopupShowReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3975);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.ReportActivityPopupShowResp>) result.result;
        }

        return getApi().reportActivityPopupShow(req);
    }

    /**
     * Callback wrapper for resource/event/report in the PB_Bmw group.
     */
    public static void reportEventAsync(PB_Bmw.ReportEventReq req, RpcCallback<PB_Bmw.ReportEventResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3988).isSupported) {
            return;
        }

        getApi().reportEvent(req, callback);
    }

    /**
     * Observable wrapper for resource/event/report; a supported patch's result.result is cast and
     * returned.
     */
    public static Observable<PB_Bmw.ReportEventResp> reportEventRxJava(PB_Bmw.ReportEventReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4059);
        if (result.isSupported) {
            return (Observable<PB_Bmw.ReportEventResp>) result.result;
        }

        return getApi().reportEvent(req);
    }

    /**
     * Callback wrapper for startup/jingang_pos/event, whose path uses startup rather than
     * start_up.
     */
    public static void reportJinGangPosEventAsync(PB_Startup.ReportJinGangPosEventReq req, RpcCallback<PB_Startup.ReportJinGangPosEventResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4016).isSupported) {
            return;
        }

        getApi().reportJinGangPosEvent(req, callback);
    }

    /**
     * Observable wrapper for jingang_pos/event, passing only req to the proxy check.
     */
    public static Observable<PB_Startup.ReportJinGangPosEventResp> reportJinGangPosEventRxJava(PB_Startup.ReportJinGangPosEventReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3979);
        if (result.isSupported) {
            return (Observable<PB_Startup.ReportJinGangPosEventResp>) result.result;
        }

        return getApi().reportJinGangPosEvent(req);
    }

    /**
     * Callback wrapper for jingang/corner_mark/report in the Misc group; it is separate from the
     * PB_Startup jingang wrappers.
     */
    public static void reportJingangPosCornerMarkAsync(Pb_Ehp_Misc_Service.ReportJingangPosCornerMarkReq req, RpcCallback<Pb_Ehp_Misc_Service.ReportJingangPosCornerMarkResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4081).isSupported) {
            return;
        }

        getApi().reportJingangPosCornerMark(req, callback);
    }

    /**
     * Observable wrapper for corner_mark/report, returned without subscribing.
     */
    public static Observable<Pb_Ehp_Misc_Service.ReportJingangPosCornerMarkResp> reportJingangPosCornerMarkRxJava(Pb_Ehp_Misc_Service.ReportJingangPosCornerMarkReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4013);
        if (result.isSupported) {
            return (Observable<Pb_Ehp_Misc_Service.ReportJingangPosCornerMarkResp>) result.result;
        }

        return getApi().reportJingangPosCornerMark(req);
    }

    /**
     * Callback wrapper for lamp/learning/modules/action, reached only after the patch check.
     */
    public static void reportLampLearningModuleActionAsync(Pb_Ehp_Lamp_Service.ReportLampLearningModuleActionReq req, RpcCallback<Pb_Ehp_Lamp_Service.ReportLampLearningModuleActionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3987).isSupported) {
            return;
        }

        getApi().reportLampLearningModuleAction(req, callback);
    }

    /**
     * Observable wrapper for modules/action, with a cast on the patched branch.
     */
    public static Observable<Pb_Ehp_Lamp_Service.ReportLampLearningModuleActionResp> reportLampLearningModuleActionRxJava(Pb_Ehp_Lamp_Service.ReportLampLearningModuleActionReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3971);
        if (result.isSupported) {
            return (Observable<Pb_Ehp_Lamp_Service.ReportLampLearningModuleActionResp>) result.result;
        }

        return getApi().reportLampLearningModuleAction(req);
    }

    /**
     * Callback wrapper whose request goes to newbie/get/newbie_action, as set by the RpcApi
     * declaration.
     */
    public static void reportNewbieActionAsync(PB_Ehp_Activity.ReportNewbieActionReq req, RpcCallback<PB_Ehp_Activity.ReportNewbieActionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4028).isSupported) {
            return;
        }

        getApi().reportNewbieAction(req, callback);
    }

    /**
     * Observable wrapper for newbie_action; it returns whichever Observable its branch produces.
     */
    public static Observable<PB_Ehp_Activity.ReportNewbieActionResp> reportNewbieActionRxJava(PB_Ehp_Activity.ReportNewbieActionReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4041);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.ReportNewbieActionResp>) result.result;
        }

        return getApi().reportNewbieAction(req);
    }

    /**
     * Callback wrapper for resource/preview; a supported patch skips the interface call.
     */
    public static void resourcePreviewAsync(Pb_Ehp_Misc_Service.ResourcePreviewReq req, RpcCallback<Pb_Ehp_Misc_Service.ResourcePreviewResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4021).isSupported) {
            return;
        }

        getApi().resourcePreview(req, callback);
    }

    /**
     * Observable wrapper for resource/preview, passing a one-element array to PatchProxy.
     */
    public static Observable<Pb_Ehp_Misc_Service.ResourcePreviewResp> resourcePreviewRxJava(Pb_Ehp_Misc_Service.ResourcePreviewReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4057);
        if (result.isSupported) {
            return (Observable<Pb_Ehp_Misc_Service.ResourcePreviewResp>) result.result;
        }

        return getApi().resourcePreview(req);
    }

    /**
     * Callback wrapper for academic_analysis/word/scan, which takes ScanNewWordReq, not the V2
     * request.
     */
    public static void scanNewWordAsync(PB_Ehp_Academic_analysis.ScanNewWordReq req, RpcCallback<PB_Ehp_Academic_analysis.ScanNewWordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3970).isSupported) {
            return;
        }

        getApi().scanNewWord(req, callback);
    }

    /**
     * Observable wrapper for word/scan, returning ScanNewWordResp's Observable.
     */
    public static Observable<PB_Ehp_Academic_analysis.ScanNewWordResp> scanNewWordRxJava(PB_Ehp_Academic_analysis.ScanNewWordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4064);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Academic_analysis.ScanNewWordResp>) result.result;
        }

        return getApi().scanNewWord(req);
    }

    /**
     * Callback wrapper for word/scanV2, which uses the V2 message classes only.
     */
    public static void scanNewWordV2Async(PB_Ehp_Academic_analysis.ScanNewWordV2Req req, RpcCallback<PB_Ehp_Academic_analysis.ScanNewWordV2Resp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4076).isSupported) {
            return;
        }

        getApi().scanNewWordV2(req, callback);
    }

    /**
     * Observable wrapper for scanV2; the patch value is cast to the V2 response type.
     */
    public static Observable<PB_Ehp_Academic_analysis.ScanNewWordV2Resp> scanNewWordV2RxJava(PB_Ehp_Academic_analysis.ScanNewWordV2Req req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4006);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Academic_analysis.ScanNewWordV2Resp>) result.result;
        }

        return getApi().scanNewWordV2(req);
    }

    /**
     * Callback wrapper for learning/practice/scan, separate from the academic_analysis scan
     * wrappers.
     */
    public static void scanUserPracticeAsync(PB_Ehp_Learning.ScanUserPracticeReq req, RpcCallback<PB_Ehp_Learning.ScanUserPracticeResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4074).isSupported) {
            return;
        }

        getApi().scanUserPractice(req, callback);
    }

    /**
     * Observable wrapper for practice/scan, returned unsubscribed.
     */
    public static Observable<PB_Ehp_Learning.ScanUserPracticeResp> scanUserPracticeRxJava(PB_Ehp_Learning.ScanUserPracticeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3972);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.ScanUserPracticeResp>) result.result;
        }

        return getApi().scanUserPractice(req);
    }

    /**
     * Callback wrapper for activity/start/dictation. It is independent of
     * endDictationActivityAsync, and no order between them is enforced here.
     */
    public static void startDictationActivityAsync(PB_Ehp_Activity.StartDictationActivityReq req, RpcCallback<PB_Ehp_Activity.StartDictationActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3999).isSupported) {
            return;
        }

        getApi().startDictationActivity(req, callback);
    }

    /**
     * Observable wrapper for start/dictation, taking the patch or interface branch.
     */
    public static Observable<PB_Ehp_Activity.StartDictationActivityResp> startDictationActivityRxJava(PB_Ehp_Activity.StartDictationActivityReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3991);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.StartDictationActivityResp>) result.result;
        }

        return getApi().startDictationActivity(req);
    }

    /**
     * Callback wrapper for activity/start/oral, forwarding arguments unchanged.
     */
    public static void startOralArithmeticActivityAsync(PB_Ehp_Activity.StartOralArithmeticActivityReq req, RpcCallback<PB_Ehp_Activity.StartOralArithmeticActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4048).isSupported) {
            return;
        }

        getApi().startOralArithmeticActivity(req, callback);
    }

    /**
     * Observable wrapper for start/oral, with the same cast on the patched branch as its siblings.
     */
    public static Observable<PB_Ehp_Activity.StartOralArithmeticActivityResp> startOralArithmeticActivityRxJava(PB_Ehp_Activity.StartOralArithmeticActivityReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4062);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.StartOralArithmeticActivityResp>) result.result;
        }

        return getApi().startOralArithmeticActivity(req);
    }

    /**
     * Callback wrapper for activity/start/summer, the last PB_Ehp_Activity route.
     */
    public static void startSummerActivityAsync(PB_Ehp_Activity.StartSummerActivityReq req, RpcCallback<PB_Ehp_Activity.StartSummerActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4060).isSupported) {
            return;
        }

        getApi().startSummerActivity(req, callback);
    }

    /**
     * Observable wrapper for start/summer; only req reaches PatchProxy.
     */
    public static Observable<PB_Ehp_Activity.StartSummerActivityResp> startSummerActivityRxJava(PB_Ehp_Activity.StartSummerActivityReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4055);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Activity.StartSummerActivityResp>) result.result;
        }

        return getApi().startSummerActivity(req);
    }

    /**
     * Callback wrapper for /h_cloud/ehp/tab_enter_report; it returns early when patched.
     */
    public static void tabEnterEventReportAsync(PB_Ehp_Learning.TabEnterEventReportReq req, RpcCallback<PB_Ehp_Learning.TabEnterEventReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4012).isSupported) {
            return;
        }

        getApi().tabEnterEventReport(req, callback);
    }

    /**
     * Observable wrapper for tab_enter_report, returned without subscribing.
     */
    public static Observable<PB_Ehp_Learning.TabEnterEventReportResp> tabEnterEventReportRxJava(PB_Ehp_Learning.TabEnterEventReportReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4001);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.TabEnterEventReportResp>) result.result;
        }

        return getApi().tabEnterEventReport(req);
    }

    /**
     * Callback wrapper for /h_cloud/ehp/tab_red_point, passing req and callback as given.
     */
    public static void tabRedPointAsync(PB_Ehp_Learning.TabRedPointReq req, RpcCallback<PB_Ehp_Learning.TabRedPointResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4037).isSupported) {
            return;
        }

        getApi().tabRedPoint(req, callback);
    }

    /**
     * Observable wrapper for tab_red_point, which returns the patch's Observable when supported.
     */
    public static Observable<PB_Ehp_Learning.TabRedPointResp> tabRedPointRxJava(PB_Ehp_Learning.TabRedPointReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4051);
        if (result.isSupported) {
            return (Observable<PB_Ehp_Learning.TabRedPointResp>) result.result;
        }

        return getApi().tabRedPoint(req);
    }

    /**
     * Callback wrapper for lamp/preference/update, reached through getApi when no patch applies.
     */
    public static void updateLampUserPreferenceAsync(Pb_Ehp_Lamp_Service.UpdateLampUserPreferenceReq req, RpcCallback<Pb_Ehp_Lamp_Service.UpdateLampUserPreferenceResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 3997).isSupported) {
            return;
        }

        getApi().updateLampUserPreference(req, callback);
    }

    /**
     * Observable wrapper for preference/update, casting a patch result to this route's type.
     */
    public static Observable<Pb_Ehp_Lamp_Service.UpdateLampUserPreferenceResp> updateLampUserPreferenceRxJava(Pb_Ehp_Lamp_Service.UpdateLampUserPreferenceReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4005);
        if (result.isSupported) {
            return (Observable<Pb_Ehp_Lamp_Service.UpdateLampUserPreferenceResp>) result.result;
        }

        return getApi().updateLampUserPreference(req);
    }

    /**
     * Callback wrapper for dictation/word/user_cus/update; it shares no state with the status
     * wrapper.
     */
    public static void updateUserCustomDictationWordAsync(PB_Dictation.UpdateUserCustomDictationWordReq req, RpcCallback<PB_Dictation.UpdateUserCustomDictationWordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 4058).isSupported) {
            return;
        }

        getApi().updateUserCustomDictationWord(req, callback);
    }

    /**
     * Observable wrapper for user_cus/update, the last of the paired wrappers.
     */
    public static Observable<PB_Dictation.UpdateUserCustomDictationWordResp> updateUserCustomDictationWordRxJava(PB_Dictation.UpdateUserCustomDictationWordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 3996);
        if (result.isSupported) {
            return (Observable<PB_Dictation.UpdateUserCustomDictationWordResp>) result.result;
        }

        return getApi().updateUserCustomDictationWord(req);
    }

    /**
     * Posts to /h_cloud/ehp/children_output/meta: the device list's tabs and the months with work.
     */
    public static void getEHPChildrenOutputMetaAsync(PB_Launcher.GetChildrenOutputMetaReq req, a_2<PB_Launcher.GetChildrenOutputMetaResp> callback) {
        // Unlike the paired wrappers, this method makes no PatchProxy.proxy check, so a hotfix
        // cannot take it over here, though the check inside getApi still runs.
        getApi().getEHPChildrenOutputMeta(req, callback);
    }

    /**
     * Posts to /h_cloud/ehp/children_output/list: one page of the device list.
     */
    public static void getEHPChildrenOutputListAsync(PB_Launcher.GetChildrenOutputListReq req, a_2<PB_Launcher.GetChildrenOutputListResp> callback) {
        // Also skips the PatchProxy check and passes req and the a_2 callback straight to the
        // interface.
        getApi().getEHPChildrenOutputList(req, callback);
    }

    /**
     * Posts to /h_cloud/ehp/children_output/delete: removes the given work from the device list.
     */
    public static void delEHPChildrenOutputAsync(PB_Launcher.DelChildrenOutputReq req, a_2<PB_Launcher.DelChildrenOutputResp> callback) {
        // Also goes straight to getApi with no patch check; there is no RxJava wrapper for this
        // route.
        getApi().delEHPChildrenOutput(req, callback);
    }
}
