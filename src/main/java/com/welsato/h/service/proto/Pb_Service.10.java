package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity_center.proto.PB_Activity_Center;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.comm_resp.proto.PB_CommResp;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.feed.proto.PB_Feed;
import com.welsato.h.fission_student.proto.PB_Fission_Student;
import com.welsato.h.hardware.proto.PB_Hardware;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.incentive.proto.PB_Incentive;
import com.welsato.h.misc.proto.PB_Misc;
import com.welsato.h.preview.proto.PB_Preview;
import com.welsato.h.pronunciation.proto.PB_Pronunciation;
import com.welsato.h.quest.proto.PB_Quest;
import com.welsato.h.study_report.proto.PB_Study_Report;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.team.proto.PB_TEAM;
import com.welsato.h.user.proto.PB_User;

import io.reactivex.Observable;

// Every call first lets an installed hotfix patch take over; only when no patch
// handles it is the request passed on to the API.
public final class Pb_Service {
    /**
     * Read afresh on every call and handed to PatchProxy as is, so the value it holds at call time
     * decides that call's path. It is public and not final, so code outside this class can assign
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The callback forms return nothing, so a caller learns the outcome only through the callback
     * or through whatever the patch does with it.
     */
    public static void homeworkItemAskAsync(PB_Homework.HomeworkItemAskReq request,
            RpcCallback<PB_Homework.HomeworkItemAskResp> callback) {

        // Each method passes its own integer, and no two methods in this class share one. A new or
        // copied method should get an unused number rather than reuse one.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6664);
        // When a patch handles the call, this method returns at once and touches neither the API
        // nor the callback. Any reply to the callback then has to come from the patch.
        if (patchProxyResult.isSupported) {
            return;
        }
        // getApi() is reached only when no patch took the call, so a patched call never obtains
        // the API object.
        getApi().askHomeworkItem(request, callback);
    }

    /**
     * The Rx form hands back an Observable instead of taking a callback. The ternary evaluates
     * getApi() only on the branch where no patch supplied a result.
     */
    public static Observable<PB_Homework.HomeworkItemAskResp> homeworkItemAskRxJava(
            PB_Homework.HomeworkItemAskReq request) {

        // The argument array holds only the request because this form has no callback. In every
        // method the array follows the parameter order, request first and callback second; keep
        // that order when adding parameters.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7371);
        // The cast is raw. A patch result that is not an Observable throws ClassCastException
        // here, and a null result reaches the caller as null rather than as an empty stream.
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().askHomeworkItem(request);
    }

    public static void homeworkMockAsync(PB_Homework.LoadHomeworkReq request,
            RpcCallback<PB_Homework.LoadHomeworkResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7519);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().homeworkMock(request, callback);
    }

    public static Observable<PB_Homework.LoadHomeworkResp> homeworkMockRxJava(
            PB_Homework.LoadHomeworkReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7356);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().homeworkMock(request);
    }

    /**
     * Takes the same LoadHomeworkReq as homeworkMockAsync but answers with LoadHomeworkV2Resp, so
     * one request object can be sent to either.
     */
    public static void homeworkMockV2Async(PB_Homework.LoadHomeworkReq request,
            RpcCallback<PB_Homework.LoadHomeworkV2Resp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7358);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Routed to homeworkMockV2, a separate API method from homeworkMock; the two do not share
        // a patch number either.
        getApi().homeworkMockV2(request, callback);
    }

    public static Observable<PB_Homework.LoadHomeworkV2Resp> homeworkMockV2RxJava(
            PB_Homework.LoadHomeworkReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7002);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().homeworkMockV2(request);
    }

    public static void hasReadStudentExerciseAsync(PB_Homework.HasReadStudentExerciseReq request,
            RpcCallback<PB_Homework.HasReadStudentExerciseResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7191);
        if (patchProxyResult.isSupported) {
            return;
        }
        // The public name is hasReadStudentExercise, but the API method reached is
        // markStudentExerciseRead.
        getApi().markStudentExerciseRead(request, callback);
    }

    public static Observable<PB_Homework.HasReadStudentExerciseResp> hasReadStudentExerciseRxJava(
            PB_Homework.HasReadStudentExerciseReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7164);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().markStudentExerciseRead(request);
    }

    /**
     * The public names shorten the word to judgePronu, but the API method is judgePronunciation.
     */
    public static void judgePronuAsync(PB_Pronunciation.JudgePronunciationReq request,
            RpcCallback<PB_Pronunciation.JudgePronunciationResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7216);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().judgePronunciation(request, callback);
    }

    public static Observable<PB_Pronunciation.JudgePronunciationResp> judgePronuRxJava(
            PB_Pronunciation.JudgePronunciationReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6794);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().judgePronunciation(request);
    }

    public static void listDictationErrorAsync(PB_Dictation.ListDictationErrorReq request,
            RpcCallback<PB_Dictation.ListDictationErrorResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7194);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().listDictationError(request, callback);
    }

    public static Observable<PB_Dictation.ListDictationErrorResp> listDictationErrorRxJava(
            PB_Dictation.ListDictationErrorReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7391);
        // The Rx form calls listDictationErrors, but the callback form calls listDictationError.
        // They are separate API methods, so changing one path does not change the other.
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().listDictationErrors(request);
    }

    public static void joinAssignmentRoomAsync(PB_Assignment.JoinAssignmentRoomReq request,
            RpcCallback<PB_Assignment.JoinAssignmentRoomResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7141);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().joinAssignmentRoom(request, callback);
    }

    public static Observable<PB_Assignment.JoinAssignmentRoomResp> joinAssignmentRoomRxJava(
            PB_Assignment.JoinAssignmentRoomReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6535);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().joinAssignmentRoom(request);
    }

    public static void joinStudyRoomAsync(PB_STUDY_ROOM.JoinStudyRoomReq request,
            RpcCallback<PB_STUDY_ROOM.JoinStudyRoomResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6687);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().joinStudyRoom(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.JoinStudyRoomResp> joinStudyRoomRxJava(PB_STUDY_ROOM.JoinStudyRoomReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6556);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().joinStudyRoom(request);
    }

    /**
     * Join goes through PB_Fission_Student types, while team interaction and likes below use
     * PB_TEAM. The two team calls do not share request or response types.
     */
    public static void joinTeamAsync(PB_Fission_Student.JoinTeamReq request,
            RpcCallback<PB_Fission_Student.JoinTeamResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7264);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().joinTeam(request, callback);
    }

    public static Observable<PB_Fission_Student.JoinTeamResp> joinTeamRxJava(PB_Fission_Student.JoinTeamReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7557);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().joinTeam(request);
    }

    public static void leaveStudyRoomAsync(PB_STUDY_ROOM.LeaveStudyRoomReq request,
            RpcCallback<PB_STUDY_ROOM.LeaveStudyRoomResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7382);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().leaveStudyRoom(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.LeaveStudyRoomResp> leaveStudyRoomRxJava(
            PB_STUDY_ROOM.LeaveStudyRoomReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6930);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().leaveStudyRoom(request);
    }

    public static void listAnswerRewardRecordAsync(PB_STUDY_ROOM.ListAnswerRewardRecordReq request,
            RpcCallback<PB_STUDY_ROOM.ListAnswerRewardRecordResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6734);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().listAnswerRewardRecord(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.ListAnswerRewardRecordResp> listAnswerRewardRecordRxJava(
            PB_STUDY_ROOM.ListAnswerRewardRecordReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7160);
        // Same split as the dictation pair: listAnswerRewardRecords here, listAnswerRewardRecord
        // in the callback form.
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().listAnswerRewardRecords(request);
    }

    public static void listCommonRewardRecordAsync(PB_STUDY_ROOM.ListCommonRewardRecordReq request,
            RpcCallback<PB_STUDY_ROOM.ListCommonRewardRecordResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7313);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().listCommonRewardRecord(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.ListCommonRewardRecordResp> listCommonRewardRecordRxJava(
            PB_STUDY_ROOM.ListCommonRewardRecordReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7099);
        // The Rx form calls listCommonRewardRecords, and the callback form calls
        // listCommonRewardRecord.
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().listCommonRewardRecords(request);
    }

    /**
     * The public name says IncentiveMedals, but the API method is plain listMedals, taking
     * PB_Incentive types.
     */
    public static void listIncentiveMedalsAsync(PB_Incentive.ListMedalsReq request, RpcCallback<PB_Incentive.ListMedalsResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6684);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().listMedals(request, callback);
    }

    public static Observable<PB_Incentive.ListMedalsResp> listIncentiveMedalsRxJava(PB_Incentive.ListMedalsReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6694);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().listMedals(request);
    }

    public static void listOnDayClassHomeworkAsync(PB_STUDY_ROOM.ListOnDayClassHomeworkReq request,
            RpcCallback<PB_STUDY_ROOM.ListOnDayClassHomeworkResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6807);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().listOnDayClassHomework(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.ListOnDayClassHomeworkResp> listOnDayClassHomeworkRxJava(
            PB_STUDY_ROOM.ListOnDayClassHomeworkReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6629);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().listOnDayClassHomework(request);
    }

    public static void listTutorRewardRecordAsync(PB_STUDY_ROOM.ListTutorRewardRecordReq request,
            RpcCallback<PB_STUDY_ROOM.ListTutorRewardRecordResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7241);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().listTutorRewardRecord(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.ListTutorRewardRecordResp> listTutorRewardRecordRxJava(
            PB_STUDY_ROOM.ListTutorRewardRecordReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7167);
        // The Rx form calls listTutorRewardRecords, and the callback form calls
        // listTutorRewardRecord.
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().listTutorRewardRecords(request);
    }

    public static void likeArticleAsync(PB_Feed.LikeArticleReq request, RpcCallback<PB_Feed.LikeArticleResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6890);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().likeArticle(request, callback);
    }

    public static Observable<PB_Feed.LikeArticleResp> likeArticleRxJava(PB_Feed.LikeArticleReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6796);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().likeArticle(request);
    }

    public static void likeHomeworkWeekReportAsync(PB_Study_Report.LikeHomeworkWeekReportReq request,
            RpcCallback<PB_Study_Report.LikeHomeworkWeekReportResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7309);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().likeHomeworkWeekReport(request, callback);
    }

    public static Observable<PB_Study_Report.LikeHomeworkWeekReportResp> likeHomeworkWeekReportRxJava(
            PB_Study_Report.LikeHomeworkWeekReportReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6874);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().likeHomeworkWeekReport(request);
    }

    public static void likePreviewResourcesAsync(PB_Preview.LikePreviewReq request,
            RpcCallback<PB_Preview.LikePreviewResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7137);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().likePreviewResources(request, callback);
    }

    public static Observable<PB_Preview.LikePreviewResp> likePreviewResourcesRxJava(PB_Preview.LikePreviewReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6954);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().likePreviewResources(request);
    }

    public static void interactTeamAsync(PB_TEAM.InteractTeamReq request,
            RpcCallback<PB_TEAM.InteractTeamResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7449);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().interactTeam(request, callback);
    }

    public static Observable<PB_TEAM.InteractTeamResp> interactTeamRxJava(PB_TEAM.InteractTeamReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6859);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().interactTeam(request);
    }

    public static void hardwareInfoAsync(PB_Hardware.HardwareInfoReq request,
            RpcCallback<PB_Hardware.HardwareInfoResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7459);
        if (patchProxyResult.isSupported) {
            return;
        }
        // The public name is hardwareInfo, but the API method reached is getHardwareInfo.
        getApi().getHardwareInfo(request, callback);
    }

    public static Observable<PB_Hardware.HardwareInfoResp> hardwareInfoRxJava(PB_Hardware.HardwareInfoReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7154);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().getHardwareInfo(request);
    }

    /**
     * The reply type here is PB_CommResp.BoolResp, shared across modules, not a type from PB_Auth.
     */
    public static void initDeviceLoginStatusAsync(PB_Auth.InitDeviceLoginStatusReq request,
            RpcCallback<PB_CommResp.BoolResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6986);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().initDeviceLoginStatus(request, callback);
    }

    public static Observable<PB_CommResp.BoolResp> initDeviceLoginStatusRxJava(
            PB_Auth.InitDeviceLoginStatusReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7467);
        // The Rx form calls initDeviceLogin, while the callback form calls initDeviceLoginStatus.
        // Both answer with the shared PB_CommResp.BoolResp, not a type from PB_Auth.
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().initDeviceLogin(request);
    }

    public static void likeMemberWorkAsync(PB_TEAM.LikeMemberWorkReq request,
            RpcCallback<PB_TEAM.LikeMemberWorkResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7393);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().likeMemberWork(request, callback);
    }

    public static Observable<PB_TEAM.LikeMemberWorkResp> likeMemberWorkRxJava(PB_TEAM.LikeMemberWorkReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7260);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().likeMemberWork(request);
    }

    /**
     * Follows the same pattern as the rest: a patched heartbeat never reaches getApi(), so nothing
     * is sent by this method in that case.
     */
    public static void heartBeatAsync(PB_Misc.HeartBeatReq request, RpcCallback<PB_Misc.HeartBeatResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7283);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().heartBeat(request, callback);
    }

    public static Observable<PB_Misc.HeartBeatResp> heartBeatRxJava(PB_Misc.HeartBeatReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6702);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().heartBeat(request);
    }

    public static void handleUserRelationInviteAsync(PB_Auth.HandleUserRelationInviteReq request,
            RpcCallback<PB_Auth.HandleUserRelationInviteResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6526);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().handleUserRelationInvite(request, callback);
    }

    public static Observable<PB_Auth.HandleUserRelationInviteResp> handleUserRelationInviteRxJava(
            PB_Auth.HandleUserRelationInviteReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6755);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().handleUserRelationInvite(request);
    }

    public static void loadActivityAsync(PB_Activity_Center.LoadActivityReq request, RpcCallback<PB_Activity_Center.LoadActivityResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7019);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().loadActivity(request, callback);
    }

    public static Observable<PB_Activity_Center.LoadActivityResp> loadActivityRxJava(PB_Activity_Center.LoadActivityReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6818);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().loadActivity(request);
    }

    public static void loadAreaListAsync(PB_User.LoadAreaListReq request, RpcCallback<PB_User.LoadAreaListResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7255);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().loadAreaList(request, callback);
    }

    public static Observable<PB_User.LoadAreaListResp> loadAreaListRxJava(PB_User.LoadAreaListReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7254);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().loadAreaList(request);
    }

    /**
     * Uses exactly the request and response types of loadAreaListAsync, yet goes to
     * loadAreaListWeb. A caller picks between the two only by method name.
     */
    public static void loadAreaListWebAsync(PB_User.LoadAreaListReq request,
            RpcCallback<PB_User.LoadAreaListResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7220);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().loadAreaListWeb(request, callback);
    }

    public static Observable<PB_User.LoadAreaListResp> loadAreaListWebRxJava(PB_User.LoadAreaListReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7558);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().loadAreaListWeb(request);
    }

    public static void loadAuthorizeSettingAsync(PB_Quest.LoadAuthorizeSettingReq request,
            RpcCallback<PB_Quest.LoadAuthorizeSettingResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7600);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().loadAuthorizeSetting(request, callback);
    }

    public static Observable<PB_Quest.LoadAuthorizeSettingResp> loadAuthorizeSettingRxJava(
            PB_Quest.LoadAuthorizeSettingReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6528);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().loadAuthorizeSetting(request);
    }

    /**
     * Follows the same patch-first order as the other callback forms; the request goes on to
     * loadDailyAssignment only when no patch handled it.
     */
    public static void loadDailyAssignmentAsync(PB_Assignment.LoadDailyAssignmentReq request,
            RpcCallback<PB_Assignment.LoadDailyAssignmentResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7619);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().loadDailyAssignment(request, callback);
    }

}
