package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.bookknowledge.proto.PB_Book_Edition;
import com.welsato.h.config_control.proto.PB_ConfigControl;
import com.welsato.h.course.proto.PB_course;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.fission_student.proto.PB_Fission_Student;
import com.welsato.h.follow.proto.PB_Follow;
import com.welsato.h.guide_handler.proto.PB_Guide;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.incentive.proto.PB_Incentive;
import com.welsato.h.launcher.proto.PB_Launcher;
import com.welsato.h.media_homework.proto.PB_MediaHomework;
import com.welsato.h.practice.proto.PB_Practice;
import com.welsato.h.program_deliver.proto.PB_Program_Deliver;
import com.welsato.h.study_report.proto.PB_Study_Report;
import com.welsato.h.team.proto.PB_TEAM;

import io.reactivex.Observable;

/**
 * Static entry points for the RPC calls. Each call comes in up to two forms: an Async form that
 * reports through an RpcCallback, and an RxJava form that returns an Observable. Every method
 * first offers the call to PatchProxy, and only reaches getApi() if the proxy declines it.
 */
public final class Pb_Service {
    /**
     * PatchProxy reads this field on every call in this class. It is public, static and not final,
     * so it can be assigned from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both V2 methods route to getDictationKnowledgeTree. V3 uses the same request and response
     * types but goes to getDictationKnowledgeTree2, and getKnowledgeTree goes to
     * getDictationKnowledgeTreeBase, so the endpoint depends only on which wrapper is called.
     */
    public static void getDictationKnowledgeTreeV2Async(PB_Dictation.GetDictationKnowledgeTreeReq getDictationKnowledgeTreeReq, RpcCallback<PB_Dictation.GetDictationKnowledgeTreeResp> rpcCallback) {
        // The argument array lists the parameters in declaration order, callback included. Each
        // method passes its own constant here, and no two methods in this class share one.
        if (PatchProxy.proxy(new Object[]{getDictationKnowledgeTreeReq, rpcCallback}, null, changeQuickRedirect, true, 7353).isSupported) {
            // When the proxy reports support, the call is treated as handled and getApi() is never
            // reached. The callback was only given to the proxy, so this method never invokes it
            // on that path; any reply has to come from the proxy.
            return;
        }
        // The callback goes to getApi() unchanged. This method does not wrap or intercept the
        // result or error.
        getApi().getDictationKnowledgeTree(getDictationKnowledgeTreeReq, rpcCallback);
    }

    /**
     * The callback is gone from the proxy arguments, so the array holds only the request.
     */
    public static Observable<PB_Dictation.GetDictationKnowledgeTreeResp> getDictationKnowledgeTreeV2RxJava(PB_Dictation.GetDictationKnowledgeTreeReq getDictationKnowledgeTreeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getDictationKnowledgeTreeReq}, null, changeQuickRedirect, true, 7291);
        // The proxy result is cast to a raw Observable. If the proxy supplies another type, the
        // cast throws ClassCastException. A wrong element type is not caught here and only shows
        // up where the items are used. If the result is null, the caller receives null instead of
        // an Observable.
        return proxy.isSupported ? (Observable) proxy.result : getApi().getDictationKnowledgeTree(getDictationKnowledgeTreeReq);
    }

    /**
     * Same request and response types as V2, but this one routes to getDictationKnowledgeTree2.
     */
    public static void getDictationKnowledgeTreeV3Async(PB_Dictation.GetDictationKnowledgeTreeReq getDictationKnowledgeTreeReq, RpcCallback<PB_Dictation.GetDictationKnowledgeTreeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getDictationKnowledgeTreeReq, rpcCallback}, null, changeQuickRedirect, true, 7225).isSupported) {
            return;
        }
        getApi().getDictationKnowledgeTree2(getDictationKnowledgeTreeReq, rpcCallback);
    }

    /**
     * The Observable counterpart of V3. It also goes to getDictationKnowledgeTree2, so V2 and V3
     * stay on separate endpoints in both forms.
     */
    public static Observable<PB_Dictation.GetDictationKnowledgeTreeResp> getDictationKnowledgeTreeV3RxJava(PB_Dictation.GetDictationKnowledgeTreeReq getDictationKnowledgeTreeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getDictationKnowledgeTreeReq}, null, changeQuickRedirect, true, 6564);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getDictationKnowledgeTree2(getDictationKnowledgeTreeReq);
    }

    /**
     * Fetches the dictation user task through the callback form, with the same proxy short-circuit
     * as every other method here.
     */
    public static void getDictationUserTaskAsync(PB_Dictation.GetDictationUserTaskReq getDictationUserTaskReq, RpcCallback<PB_Dictation.GetDictationUserTaskResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getDictationUserTaskReq, rpcCallback}, null, changeQuickRedirect, true, 6908).isSupported) {
            return;
        }
        getApi().getDictationUserTask(getDictationUserTaskReq, rpcCallback);
    }

    public static Observable<PB_Dictation.GetDictationUserTaskResp> getDictationUserTaskRxJava(PB_Dictation.GetDictationUserTaskReq getDictationUserTaskReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getDictationUserTaskReq}, null, changeQuickRedirect, true, 7433);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getDictationUserTask(getDictationUserTaskReq);
    }

    /**
     * Follow count call. The request goes to getApi() as given, with no defaulting or validation
     * in this layer.
     */
    public static void getFollowCountAsync(PB_Follow.GetFollowCountReq getFollowCountReq, RpcCallback<PB_Follow.GetFollowCountResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getFollowCountReq, rpcCallback}, null, changeQuickRedirect, true, 7578).isSupported) {
            return;
        }
        getApi().getFollowCount(getFollowCountReq, rpcCallback);
    }

    public static Observable<PB_Follow.GetFollowCountResp> getFollowCountRxJava(PB_Follow.GetFollowCountReq getFollowCountReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getFollowCountReq}, null, changeQuickRedirect, true, 6915);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getFollowCount(getFollowCountReq);
    }

    /**
     * The followers list is served by getFollowers. It shares GetFollowListReq and
     * GetFollowListResp with the following list, so the two lists differ only by which wrapper is
     * called.
     */
    public static void getFollowerListAsync(PB_Follow.GetFollowListReq getFollowListReq, RpcCallback<PB_Follow.GetFollowListResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getFollowListReq, rpcCallback}, null, changeQuickRedirect, true, 6689).isSupported) {
            return;
        }
        getApi().getFollowers(getFollowListReq, rpcCallback);
    }

    public static Observable<PB_Follow.GetFollowListResp> getFollowerListRxJava(PB_Follow.GetFollowListReq getFollowListReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getFollowListReq}, null, changeQuickRedirect, true, 7420);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getFollowers(getFollowListReq);
    }

    /**
     * The following list uses the same request and response types as the followers list, but its
     * callback form goes through getFollowList.
     */
    public static void getFollowingListAsync(PB_Follow.GetFollowListReq getFollowListReq, RpcCallback<PB_Follow.GetFollowListResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getFollowListReq, rpcCallback}, null, changeQuickRedirect, true, 7312).isSupported) {
            return;
        }
        getApi().getFollowList(getFollowListReq, rpcCallback);
    }

    public static Observable<PB_Follow.GetFollowListResp> getFollowingListRxJava(PB_Follow.GetFollowListReq getFollowListReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getFollowListReq}, null, changeQuickRedirect, true, 6619);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getFollowList2(getFollowListReq);
    }

    /**
     * Goal program detail call. A null request or callback reaches the proxy and getApi()
     * unchanged, since nothing here checks for null.
     */
    public static void getGoalProgramDetailAsync(PB_Program_Deliver.GetGoalProgramDetailReq getGoalProgramDetailReq, RpcCallback<PB_Program_Deliver.GetGoalProgramDetailResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getGoalProgramDetailReq, rpcCallback}, null, changeQuickRedirect, true, 7104).isSupported) {
            return;
        }
        getApi().getGoalProgramDetail(getGoalProgramDetailReq, rpcCallback);
    }

    public static Observable<PB_Program_Deliver.GetGoalProgramDetailResp> getGoalProgramDetailRxJava(PB_Program_Deliver.GetGoalProgramDetailReq getGoalProgramDetailReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getGoalProgramDetailReq}, null, changeQuickRedirect, true, 7421);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getGoalProgramDetail(getGoalProgramDetailReq);
    }

    /**
     * Guide record lookup. It passes straight through when the proxy declines.
     */
    public static void getGuideRecordAsync(PB_Guide.GetGuideRecordReq getGuideRecordReq, RpcCallback<PB_Guide.GetGuideRecordResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getGuideRecordReq, rpcCallback}, null, changeQuickRedirect, true, 7222).isSupported) {
            return;
        }
        getApi().getGuideRecord(getGuideRecordReq, rpcCallback);
    }

    public static Observable<PB_Guide.GetGuideRecordResp> getGuideRecordRxJava(PB_Guide.GetGuideRecordReq getGuideRecordReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getGuideRecordReq}, null, changeQuickRedirect, true, 6509);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getGuideRecord(getGuideRecordReq);
    }

    /**
     * Guide task detail selected by type. Any type value is forwarded as is, with no range check
     * in this layer.
     */
    public static void getGuideTaskDetailByTypeAsync(PB_Guide.GetGuideTaskDetailByTypeReq getGuideTaskDetailByTypeReq, RpcCallback<PB_Guide.GetGuideTaskDetailByTypeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getGuideTaskDetailByTypeReq, rpcCallback}, null, changeQuickRedirect, true, 7127).isSupported) {
            return;
        }
        getApi().getGuideTaskDetailByType(getGuideTaskDetailByTypeReq, rpcCallback);
    }

    public static Observable<PB_Guide.GetGuideTaskDetailByTypeResp> getGuideTaskDetailByTypeRxJava(PB_Guide.GetGuideTaskDetailByTypeReq getGuideTaskDetailByTypeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getGuideTaskDetailByTypeReq}, null, changeQuickRedirect, true, 6999);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getGuideTaskDetailByType(getGuideTaskDetailByTypeReq);
    }

    /**
     * Weekly homework report. Any time window is defined by the request, because this method adds
     * nothing to it.
     */
    public static void getHomeworkWeekReportAsync(PB_Study_Report.GetHomeworkWeekReportReq getHomeworkWeekReportReq, RpcCallback<PB_Study_Report.GetHomeworkWeekReportResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getHomeworkWeekReportReq, rpcCallback}, null, changeQuickRedirect, true, 6632).isSupported) {
            return;
        }
        getApi().getHomeworkWeekReport(getHomeworkWeekReportReq, rpcCallback);
    }

    public static Observable<PB_Study_Report.GetHomeworkWeekReportResp> getHomeworkWeekReportRxJava(PB_Study_Report.GetHomeworkWeekReportReq getHomeworkWeekReportReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getHomeworkWeekReportReq}, null, changeQuickRedirect, true, 7373);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getHomeworkWeekReport(getHomeworkWeekReportReq);
    }

    /**
     * The method name says IncentiveMedal, but the API method it reaches is getMedal.
     */
    public static void getIncentiveMedalAsync(PB_Incentive.GetMedalReq getMedalReq, RpcCallback<PB_Incentive.GetMedalResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getMedalReq, rpcCallback}, null, changeQuickRedirect, true, 6606).isSupported) {
            return;
        }
        getApi().getMedal(getMedalReq, rpcCallback);
    }

    public static Observable<PB_Incentive.GetMedalResp> getIncentiveMedalRxJava(PB_Incentive.GetMedalReq getMedalReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getMedalReq}, null, changeQuickRedirect, true, 7062);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getMedal(getMedalReq);
    }

    /**
     * The method name says KnowledgeInfoList, but the call goes to getKnowledgeInfosByBookId with
     * the matching request type.
     */
    public static void getKnowledgeInfoListByBookIdAsync(PB_Book_Edition.GetKnowledgeInfosByBookIdReq getKnowledgeInfosByBookIdReq, RpcCallback<PB_Book_Edition.GetKnowledgeInfosByBookIdResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getKnowledgeInfosByBookIdReq, rpcCallback}, null, changeQuickRedirect, true, 7257).isSupported) {
            return;
        }
        getApi().getKnowledgeInfosByBookId(getKnowledgeInfosByBookIdReq, rpcCallback);
    }

    public static Observable<PB_Book_Edition.GetKnowledgeInfosByBookIdResp> getKnowledgeInfoListByBookIdRxJava(PB_Book_Edition.GetKnowledgeInfosByBookIdReq getKnowledgeInfosByBookIdReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getKnowledgeInfosByBookIdReq}, null, changeQuickRedirect, true, 7327);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getKnowledgeInfosByBookId(getKnowledgeInfosByBookIdReq);
    }

    /**
     * Despite the generic name, this takes the dictation request type and routes to
     * getDictationKnowledgeTreeBase, not to the practice knowledge tree.
     */
    public static void getKnowledgeTreeAsync(PB_Dictation.GetDictationKnowledgeTreeReq getDictationKnowledgeTreeReq, RpcCallback<PB_Dictation.GetDictationKnowledgeTreeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getDictationKnowledgeTreeReq, rpcCallback}, null, changeQuickRedirect, true, 6729).isSupported) {
            return;
        }
        getApi().getDictationKnowledgeTreeBase(getDictationKnowledgeTreeReq, rpcCallback);
    }

    public static Observable<PB_Dictation.GetDictationKnowledgeTreeResp> getKnowledgeTreeRxJava(PB_Dictation.GetDictationKnowledgeTreeReq getDictationKnowledgeTreeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getDictationKnowledgeTreeReq}, null, changeQuickRedirect, true, 7475);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getDictationKnowledgeTreeBase(getDictationKnowledgeTreeReq);
    }

    /**
     * This is the practice knowledge tree. It uses PB_Practice types and is separate from the
     * dictation tree above, even though the names are close.
     */
    public static void getKnowledgeTreeRespAsync(PB_Practice.GetKnowledgeTreeReq getKnowledgeTreeReq, RpcCallback<PB_Practice.GetKnowledgeTreeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getKnowledgeTreeReq, rpcCallback}, null, changeQuickRedirect, true, 6680).isSupported) {
            return;
        }
        getApi().getKnowledgeTree(getKnowledgeTreeReq, rpcCallback);
    }

    public static Observable<PB_Practice.GetKnowledgeTreeResp> getKnowledgeTreeRespRxJava(PB_Practice.GetKnowledgeTreeReq getKnowledgeTreeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getKnowledgeTreeReq}, null, changeQuickRedirect, true, 7131);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadKnowledgeTree(getKnowledgeTreeReq);
    }

    /**
     * Launcher assignment call. All four launcher calls below follow the same two-form pattern.
     */
    public static void getLauncherAssignmentAsync(PB_Launcher.GetLauncherAssignmentReq getLauncherAssignmentReq, RpcCallback<PB_Launcher.GetLauncherAssignmentResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getLauncherAssignmentReq, rpcCallback}, null, changeQuickRedirect, true, 7135).isSupported) {
            return;
        }
        getApi().getLauncherAssignment(getLauncherAssignmentReq, rpcCallback);
    }

    public static Observable<PB_Launcher.GetLauncherAssignmentResp> getLauncherAssignmentRxJava(PB_Launcher.GetLauncherAssignmentReq getLauncherAssignmentReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getLauncherAssignmentReq}, null, changeQuickRedirect, true, 7453);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getLauncherAssignment(getLauncherAssignmentReq);
    }

    public static void getLauncherContentInfoAsync(PB_Launcher.GetLauncherContentInfoReq getLauncherContentInfoReq, RpcCallback<PB_Launcher.GetLauncherContentInfoResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getLauncherContentInfoReq, rpcCallback}, null, changeQuickRedirect, true, 7170).isSupported) {
            return;
        }
        getApi().getLauncherContentInfo(getLauncherContentInfoReq, rpcCallback);
    }

    public static Observable<PB_Launcher.GetLauncherContentInfoResp> getLauncherContentInfoRxJava(PB_Launcher.GetLauncherContentInfoReq getLauncherContentInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getLauncherContentInfoReq}, null, changeQuickRedirect, true, 6542);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getLauncherContentInfo(getLauncherContentInfoReq);
    }

    public static void getLauncherEntranceAsync(PB_Launcher.GetLauncherEntranceReq getLauncherEntranceReq, RpcCallback<PB_Launcher.GetLauncherEntranceResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getLauncherEntranceReq, rpcCallback}, null, changeQuickRedirect, true, 7045).isSupported) {
            return;
        }
        getApi().getLauncherEntrance(getLauncherEntranceReq, rpcCallback);
    }

    public static Observable<PB_Launcher.GetLauncherEntranceResp> getLauncherEntranceRxJava(PB_Launcher.GetLauncherEntranceReq getLauncherEntranceReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getLauncherEntranceReq}, null, changeQuickRedirect, true, 7306);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getLauncherEntrance(getLauncherEntranceReq);
    }

    /**
     * Recommended homework is grouped under the launcher types, but the API method it reaches is
     * named getRecommendedHomework.
     */
    public static void getLauncherRecommendedHomeworkAsync(PB_Launcher.GetRecommendedHomeworkReq getRecommendedHomeworkReq, RpcCallback<PB_Launcher.GetRecommendedHomeworkResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getRecommendedHomeworkReq, rpcCallback}, null, changeQuickRedirect, true, 7445).isSupported) {
            return;
        }
        getApi().getRecommendedHomework(getRecommendedHomeworkReq, rpcCallback);
    }

    public static Observable<PB_Launcher.GetRecommendedHomeworkResp> getLauncherRecommendedHomeworkRxJava(PB_Launcher.GetRecommendedHomeworkReq getRecommendedHomeworkReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getRecommendedHomeworkReq}, null, changeQuickRedirect, true, 6538);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getRecommendedHomework(getRecommendedHomeworkReq);
    }

    /**
     * Lesson detail call for courses. The request and callback are forwarded unchanged.
     */
    public static void getLessonDetailAsync(PB_course.GetLessonDetailReq getLessonDetailReq, RpcCallback<PB_course.GetLessonDetailResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getLessonDetailReq, rpcCallback}, null, changeQuickRedirect, true, 6839).isSupported) {
            return;
        }
        getApi().getLessonDetail(getLessonDetailReq, rpcCallback);
    }

    public static Observable<PB_course.GetLessonDetailResp> getLessonDetailRxJava(PB_course.GetLessonDetailReq getLessonDetailReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getLessonDetailReq}, null, changeQuickRedirect, true, 6561);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getLessonDetail(getLessonDetailReq);
    }

    /**
     * The method name says LinkAccountStatus, but the call reaches getLinkAccountScanStatus.
     */
    public static void getLinkAccountStatusAsync(PB_Auth.GetLinkAccountScanStatusReq getLinkAccountScanStatusReq, RpcCallback<PB_Auth.GetLinkAccountScanStatusResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getLinkAccountScanStatusReq, rpcCallback}, null, changeQuickRedirect, true, 7513).isSupported) {
            return;
        }
        getApi().getLinkAccountScanStatus(getLinkAccountScanStatusReq, rpcCallback);
    }

    public static Observable<PB_Auth.GetLinkAccountScanStatusResp> getLinkAccountStatusRxJava(PB_Auth.GetLinkAccountScanStatusReq getLinkAccountScanStatusReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getLinkAccountScanStatusReq}, null, changeQuickRedirect, true, 7357);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getLinkAccountScanStatus(getLinkAccountScanStatusReq);
    }

    /**
     * The method name says ParentQRCode, but the API method it reaches is getLinkAccountQrCode,
     * with the matching QR code request type.
     */
    public static void getLinkParentQRCodeAsync(PB_Auth.GetLinkAccountQRCodeReq getLinkAccountQRCodeReq, RpcCallback<PB_Auth.GetLinkAccountQRCodeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getLinkAccountQRCodeReq, rpcCallback}, null, changeQuickRedirect, true, 6791).isSupported) {
            return;
        }
        getApi().getLinkAccountQrCode(getLinkAccountQRCodeReq, rpcCallback);
    }

    public static Observable<PB_Auth.GetLinkAccountQRCodeResp> getLinkParentQRCodeRxJava(PB_Auth.GetLinkAccountQRCodeReq getLinkAccountQRCodeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getLinkAccountQRCodeReq}, null, changeQuickRedirect, true, 6867);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getLinkAccountQrCode(getLinkAccountQRCodeReq);
    }

    /**
     * Media homework info call, using the same proxy-then-API order.
     */
    public static void getMediaHomeworkInfoAsync(PB_MediaHomework.GetMediaHomeworkInfoReq getMediaHomeworkInfoReq, RpcCallback<PB_MediaHomework.GetMediaHomeworkInfoResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getMediaHomeworkInfoReq, rpcCallback}, null, changeQuickRedirect, true, 6682).isSupported) {
            return;
        }
        getApi().getMediaHomeworkInfo(getMediaHomeworkInfoReq, rpcCallback);
    }

    public static Observable<PB_MediaHomework.GetMediaHomeworkInfoResp> getMediaHomeworkInfoRxJava(PB_MediaHomework.GetMediaHomeworkInfoReq getMediaHomeworkInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getMediaHomeworkInfoReq}, null, changeQuickRedirect, true, 7113);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getMediaHomeworkInfo(getMediaHomeworkInfoReq);
    }

    /**
     * Team member work call. The request is forwarded without any change.
     */
    public static void getMemberWorkAsync(PB_TEAM.GetMemberWorkReq getMemberWorkReq, RpcCallback<PB_TEAM.GetMemberWorkResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getMemberWorkReq, rpcCallback}, null, changeQuickRedirect, true, 6607).isSupported) {
            return;
        }
        getApi().getMemberWork(getMemberWorkReq, rpcCallback);
    }

    public static Observable<PB_TEAM.GetMemberWorkResp> getMemberWorkRxJava(PB_TEAM.GetMemberWorkReq getMemberWorkReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getMemberWorkReq}, null, changeQuickRedirect, true, 6844);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getMemberWork(getMemberWorkReq);
    }

    /**
     * Fetches homeworks that need checking. Any filtering is set by the request, not by this
     * method.
     */
    public static void getNeedCheckHomeworksAsync(PB_Homework.GetNeedCheckHomeworksReq getNeedCheckHomeworksReq, RpcCallback<PB_Homework.GetNeedCheckHomeworksResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getNeedCheckHomeworksReq, rpcCallback}, null, changeQuickRedirect, true, 7046).isSupported) {
            return;
        }
        getApi().getNeedCheckHomeworks(getNeedCheckHomeworksReq, rpcCallback);
    }

    public static Observable<PB_Homework.GetNeedCheckHomeworksResp> getNeedCheckHomeworksRxJava(PB_Homework.GetNeedCheckHomeworksReq getNeedCheckHomeworksReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getNeedCheckHomeworksReq}, null, changeQuickRedirect, true, 6615);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getNeedCheckHomeworks(getNeedCheckHomeworksReq);
    }

    /**
     * New-user guide tasks. This is separate from the guide record and task detail calls above,
     * although all three use PB_Guide types.
     */
    public static void getNewUserGuideTasksAsync(PB_Guide.GetNewUserGuideTasksReq getNewUserGuideTasksReq, RpcCallback<PB_Guide.GetNewUserGuideTasksResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getNewUserGuideTasksReq, rpcCallback}, null, changeQuickRedirect, true, 7218).isSupported) {
            return;
        }
        getApi().getNewUserGuideTasks(getNewUserGuideTasksReq, rpcCallback);
    }

    public static Observable<PB_Guide.GetNewUserGuideTasksResp> getNewUserGuideTasksRxJava(PB_Guide.GetNewUserGuideTasksReq getNewUserGuideTasksReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getNewUserGuideTasksReq}, null, changeQuickRedirect, true, 6919);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getNewUserGuideTasks(getNewUserGuideTasksReq);
    }

    /**
     * Newbie activity call, using the same short-circuit rule: if the proxy handles it, getApi()
     * is not called.
     */
    public static void getNewbieActivityAsync(PB_Activity.GetNewbieActivityReq getNewbieActivityReq, RpcCallback<PB_Activity.GetNewbieActivityResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getNewbieActivityReq, rpcCallback}, null, changeQuickRedirect, true, 6504).isSupported) {
            return;
        }
        getApi().getNewbieActivity(getNewbieActivityReq, rpcCallback);
    }

    public static Observable<PB_Activity.GetNewbieActivityResp> getNewbieActivityRxJava(PB_Activity.GetNewbieActivityReq getNewbieActivityReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getNewbieActivityReq}, null, changeQuickRedirect, true, 6668);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getNewbieActivity(getNewbieActivityReq);
    }

    /**
     * The no-learning list comes from the config control types and is forwarded as is.
     */
    public static void getNoLearningListAsync(PB_ConfigControl.GetNoLearningListReq getNoLearningListReq, RpcCallback<PB_ConfigControl.GetNoLearningListResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getNoLearningListReq, rpcCallback}, null, changeQuickRedirect, true, 7008).isSupported) {
            return;
        }
        getApi().getNoLearningList(getNoLearningListReq, rpcCallback);
    }

    public static Observable<PB_ConfigControl.GetNoLearningListResp> getNoLearningListRxJava(PB_ConfigControl.GetNoLearningListReq getNoLearningListReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getNoLearningListReq}, null, changeQuickRedirect, true, 6809);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getNoLearningList(getNoLearningListReq);
    }

    /**
     * Only a callback form of this call exists in this class. Callers that want an Observable have
     * to wrap it themselves.
     */
    public static void getOpenIdByCodeAsync(PB_Fission_Student.GetOpenIdByCodeReq getOpenIdByCodeReq, RpcCallback<PB_Fission_Student.GetOpenIdByCodeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getOpenIdByCodeReq, rpcCallback}, null, changeQuickRedirect, true, 6591).isSupported) {
            return;
        }
        getApi().getOpenIdByCode(getOpenIdByCodeReq, rpcCallback);
    }

}
