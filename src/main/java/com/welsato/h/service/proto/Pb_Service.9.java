package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.book_request.proto.PB_BookRequest;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.fission_student.proto.PB_Fission_Student;
import com.welsato.h.ops.proto.PB_Ops;
import com.welsato.h.organization.proto.PB_Organization;
import com.welsato.h.practice.proto.PB_Practice;
import com.welsato.h.questionnaire.proto.PB_Questionnaire;
import com.welsato.h.rtc.proto.PB_RTC;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.task.proto.PB_Task;
import com.welsato.h.team.proto.PB_TEAM;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.vision.proto.PB_Vision;
import com.welsato.h.wechat.proto.PB_Wechat;

import io.reactivex.Observable;

/**
 * Static facade over the RPC api. Each call comes in two forms: one takes an RpcCallback and
 * returns nothing, the other returns an RxJava Observable. Every method first offers its arguments
 * to PatchProxy. It reaches getApi() only when the returned result reports isSupported as false.
 */
public final class Pb_Service {

    /**
     * This is the one redirect handle that every method here passes to PatchProxy. It is a static
     * field with no initializer, so it starts out null. Being public, it can be assigned from
     * outside this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The callback form returns nothing. The response reaches the caller only through the callback
     * handed on to the api.
     */
    public static void getStudyRoomAsync(PB_STUDY_ROOM.GetStudyRoomReq req, RpcCallback<PB_STUDY_ROOM.GetStudyRoomResp> response) {
        // When the proxy reports support, the method returns at once. getApi() is never called,
        // and the callback sees only what the replacement does with it. The number is this
        // method's key, and every method in this class passes a different one.
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7473).isSupported) {
            return;
        }
        // req and response are passed on unchanged. No null check is made here.
        getApi().getStudyRoom(req, response);
    }

    /**
     * The RxJava form returns the api's Observable directly rather than subscribing. No request
     * goes out here unless the api's own Observable starts one.
     */
    public static Observable<PB_STUDY_ROOM.GetStudyRoomResp> getStudyRoomRxJava(PB_STUDY_ROOM.GetStudyRoomReq req) {
        // The argument array holds only req, because this form has no callback. The Async forms
        // pass req first and then response.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7404);
        if (proxy.isSupported) {
            // The raw cast checks only that the result is an Observable. A result of any other
            // type fails right here with ClassCastException. A wrong element type shows up only
            // later, when a subscriber reads an item.
            return (Observable) proxy.result;
        }
        return getApi().getStudyRoom(req);
    }

    public static void getStudyRoomDetailAsync(PB_STUDY_ROOM.GetStudyRoomDetailReq req, RpcCallback<PB_STUDY_ROOM.GetStudyRoomDetailResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7415).isSupported) {
            return;
        }
        getApi().getStudyRoomDetail(req, response);
    }

    public static Observable<PB_STUDY_ROOM.GetStudyRoomDetailResp> getStudyRoomDetailRxJava(PB_STUDY_ROOM.GetStudyRoomDetailReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7413);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getStudyRoomDetail(req);
    }

    /**
     * The method name says StudyRoomMessageTemplate, but the api method called is
     * getMessageTemplate, so a search by the outer name won't find the api side.
     */
    public static void getStudyRoomMessageTemplateAsync(PB_STUDY_ROOM.GetMessageTemplateReq req, RpcCallback<PB_STUDY_ROOM.GetMessageTemplateResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6916).isSupported) {
            return;
        }
        // This form goes through getMessageTemplate, while the RxJava form below goes through
        // getMessageTemplates. The two reach differently named api methods, so a change to one
        // does not carry over to the other.
        getApi().getMessageTemplate(req, response);
    }

    public static Observable<PB_STUDY_ROOM.GetMessageTemplateResp> getStudyRoomMessageTemplateRxJava(PB_STUDY_ROOM.GetMessageTemplateReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7146);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getMessageTemplates(req);
    }

    public static void getTapReadBookListAsync(PB_Vision.GetTapReadBookListReq req, RpcCallback<PB_Vision.GetTapReadBookListResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7085).isSupported) {
            return;
        }
        getApi().getTapReadBookList(req, response);
    }

    public static Observable<PB_Vision.GetTapReadBookListResp> getTapReadBookListRxJava(PB_Vision.GetTapReadBookListReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7240);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTapReadBookList(req);
    }

    /**
     * V2 has its own request and response types and its own api method. It stands beside
     * getTapReadBookList and does not route through it.
     */
    public static void getTapReadBookListV2Async(PB_Vision.GetTapReadBookListV2Req req, RpcCallback<PB_Vision.GetTapReadBookListV2Resp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6933).isSupported) {
            return;
        }
        getApi().getTapReadBookListV2(req, response);
    }

    public static Observable<PB_Vision.GetTapReadBookListV2Resp> getTapReadBookListV2RxJava(PB_Vision.GetTapReadBookListV2Req req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6795);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTapReadBookListV2(req);
    }

    public static void getTaskListAsync(PB_Task.GetTaskListReq req, RpcCallback<PB_Task.GetTaskListResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6641).isSupported) {
            return;
        }
        getApi().getTaskList(req, response);
    }

    public static Observable<PB_Task.GetTaskListResp> getTaskListRxJava(PB_Task.GetTaskListReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6751);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTaskList(req);
    }

    public static void getTeacherPhoneAsync(PB_Organization.GetTeacherPhoneReq req, RpcCallback<PB_Organization.GetTeacherPhoneResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7530).isSupported) {
            return;
        }
        getApi().getTeacherPhone(req, response);
    }

    public static Observable<PB_Organization.GetTeacherPhoneResp> getTeacherPhoneRxJava(PB_Organization.GetTeacherPhoneReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7050);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTeacherPhone(req);
    }

    /**
     * The outer name says Team, the api names differ between forms.
     */
    public static void getTeamByOpenIdAsync(PB_Fission_Student.GetTeamByOpenIdReq req, RpcCallback<PB_Fission_Student.GetTeamByOpenIdResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7132).isSupported) {
            return;
        }
        // This form calls getStudentTeamByOpenId, while the RxJava form below calls
        // getTeamByOpenId. The forms split across two api methods.
        getApi().getStudentTeamByOpenId(req, response);
    }

    public static Observable<PB_Fission_Student.GetTeamByOpenIdResp> getTeamByOpenIdRxJava(PB_Fission_Student.GetTeamByOpenIdReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6741);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This calls getTeamByOpenId, not the getStudentTeamByOpenId used by the callback form
        // above.
        return getApi().getTeamByOpenId(req);
    }

    public static void getTeamByTeamIdAsync(PB_Fission_Student.GetTeamByTeamIdReq req, RpcCallback<PB_Fission_Student.GetTeamByTeamIdResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7140).isSupported) {
            return;
        }
        // This form calls getStudentTeamByTeamId, while the RxJava form below calls
        // getTeamByTeamId. A change to one does not reach the other.
        getApi().getStudentTeamByTeamId(req, response);
    }

    public static Observable<PB_Fission_Student.GetTeamByTeamIdResp> getTeamByTeamIdRxJava(PB_Fission_Student.GetTeamByTeamIdReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7011);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This calls getTeamByTeamId, not the getStudentTeamByTeamId used by the callback form
        // above.
        return getApi().getTeamByTeamId(req);
    }

    public static void getTeamInfoAsync(PB_TEAM.GetTeamInfoReq req, RpcCallback<PB_TEAM.GetTeamInfoResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7052).isSupported) {
            return;
        }
        getApi().getTeamInfo(req, response);
    }

    public static Observable<PB_TEAM.GetTeamInfoResp> getTeamInfoRxJava(PB_TEAM.GetTeamInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7386);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTeamInfo(req);
    }

    /**
     * The public name says TeamPreview, while the request, response and api method all say
     * TeamInfoPreview.
     */
    public static void getTeamPreviewAsync(PB_TEAM.GetTeamInfoPreviewReq req, RpcCallback<PB_TEAM.GetTeamInfoPreviewResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6524).isSupported) {
            return;
        }
        getApi().getTeamInfoPreview(req, response);
    }

    public static Observable<PB_TEAM.GetTeamInfoPreviewResp> getTeamPreviewRxJava(PB_TEAM.GetTeamInfoPreviewReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6993);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTeamInfoPreview(req);
    }

    public static void getTeamProgramAsync(PB_TEAM.GetTeamProgramReq req, RpcCallback<PB_TEAM.GetTeamProgramResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6820).isSupported) {
            return;
        }
        getApi().getTeamProgram(req, response);
    }

    public static Observable<PB_TEAM.GetTeamProgramResp> getTeamProgramRxJava(PB_TEAM.GetTeamProgramReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7410);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTeamProgram(req);
    }

    public static void getThirdAccountConnectAsync(PB_User.GetThirdAccountConnectReq req, RpcCallback<PB_User.GetThirdAccountConnectResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6697).isSupported) {
            return;
        }
        getApi().getThirdAccountConnect(req, response);
    }

    public static Observable<PB_User.GetThirdAccountConnectResp> getThirdAccountConnectRxJava(PB_User.GetThirdAccountConnectReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7214);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getThirdAccountConnect(req);
    }

    public static void getTutorRewardRecordAsync(PB_STUDY_ROOM.GetTutorRewardRecordReq req, RpcCallback<PB_STUDY_ROOM.GetTutorRewardRecordResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7136).isSupported) {
            return;
        }
        getApi().getTutorRewardRecord(req, response);
    }

    public static Observable<PB_STUDY_ROOM.GetTutorRewardRecordResp> getTutorRewardRecordRxJava(PB_STUDY_ROOM.GetTutorRewardRecordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7509);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTutorRewardRecord(req);
    }

    /**
     * The public name drops the List suffix that the request, response and api method carry,
     * getUrgentPhoneList.
     */
    public static void getUrgentPhoneAsync(PB_RTC.GetUrgentPhoneListReq req, RpcCallback<PB_RTC.GetUrgentPhoneListResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7531).isSupported) {
            return;
        }
        getApi().getUrgentPhoneList(req, response);
    }

    public static Observable<PB_RTC.GetUrgentPhoneListResp> getUrgentPhoneRxJava(PB_RTC.GetUrgentPhoneListReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7496);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUrgentPhoneList(req);
    }

    /**
     * The public name says getUser, but the request type and api method are LoadUserReq and
     * loadUser.
     */
    public static void getUserAsync(PB_User.LoadUserReq req, RpcCallback<PB_User.LoadUserResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6706).isSupported) {
            return;
        }
        getApi().loadUser(req, response);
    }

    public static Observable<PB_User.LoadUserResp> getUserRxJava(PB_User.LoadUserReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6769);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().loadUser(req);
    }

    public static void getUserBindingStatusAsync(PB_Wechat.GetUserBindingStatusReq req, RpcCallback<PB_Wechat.GetUserBindingStatusResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7338).isSupported) {
            return;
        }
        getApi().getUserBindingStatus(req, response);
    }

    public static Observable<PB_Wechat.GetUserBindingStatusResp> getUserBindingStatusRxJava(PB_Wechat.GetUserBindingStatusReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7477);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserBindingStatus(req);
    }

    public static void getUserDiaryAsync(PB_Assignment.GetUserDiaryReq req, RpcCallback<PB_Assignment.GetUserDiaryResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7546).isSupported) {
            return;
        }
        getApi().getUserDiary(req, response);
    }

    public static Observable<PB_Assignment.GetUserDiaryResp> getUserDiaryRxJava(PB_Assignment.GetUserDiaryReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7340);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserDiary(req);
    }

    public static void getUserLastQuestionnaireAnswerAsync(PB_Questionnaire.GetUserLastQuestionnaireAnswerReq req, RpcCallback<PB_Questionnaire.GetUserLastQuestionnaireAnswerResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7299).isSupported) {
            return;
        }
        // This form calls getUserLastQuestionnaireAnswer, while the RxJava form below calls
        // getLastQuestionnaireAnswer. The two go through differently named api methods.
        getApi().getUserLastQuestionnaireAnswer(req, response);
    }

    public static Observable<PB_Questionnaire.GetUserLastQuestionnaireAnswerResp> getUserLastQuestionnaireAnswerRxJava(PB_Questionnaire.GetUserLastQuestionnaireAnswerReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6758);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This calls getLastQuestionnaireAnswer, not the getUserLastQuestionnaireAnswer used by
        // the callback form above.
        return getApi().getLastQuestionnaireAnswer(req);
    }

    public static void getUserPointBalanceAsync(PB_TEAM.GetUserPointBalanceReq req, RpcCallback<PB_TEAM.GetUserPointBalanceResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6788).isSupported) {
            return;
        }
        getApi().getUserPointBalance(req, response);
    }

    public static Observable<PB_TEAM.GetUserPointBalanceResp> getUserPointBalanceRxJava(PB_TEAM.GetUserPointBalanceReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7289);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserPointBalance(req);
    }

    public static void getUserPracticeInfoAsync(PB_Practice.GetUserPracticeInfoReq req, RpcCallback<PB_Practice.GetUserPracticeInfoResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7544).isSupported) {
            return;
        }
        getApi().getUserPracticeInfo(req, response);
    }

    public static Observable<PB_Practice.GetUserPracticeInfoResp> getUserPracticeInfoRxJava(PB_Practice.GetUserPracticeInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7063);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserPracticeInfo(req);
    }

    public static void getUserStatusAsync(PB_Dictation.GetUserStatusReq req, RpcCallback<PB_Dictation.GetUserStatusResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7454).isSupported) {
            return;
        }
        getApi().getUserStatus(req, response);
    }

    public static Observable<PB_Dictation.GetUserStatusResp> getUserStatusRxJava(PB_Dictation.GetUserStatusReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6917);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserStatus(req);
    }

    /**
     * The public name is plural, Uploads, while the request, response and api method are singular,
     * getUserUpload.
     */
    public static void getUserUploadsAsync(PB_BookRequest.GetUserUploadReq req, RpcCallback<PB_BookRequest.GetUserUploadResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6761).isSupported) {
            return;
        }
        getApi().getUserUpload(req, response);
    }

    public static Observable<PB_BookRequest.GetUserUploadResp> getUserUploadsRxJava(PB_BookRequest.GetUserUploadReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6720);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserUpload(req);
    }

    public static void getUserWeChatInfoAsync(PB_Wechat.GetUserWeChatInfoReq req, RpcCallback<PB_Wechat.GetUserWeChatInfoResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7252).isSupported) {
            return;
        }
        getApi().getUserWeChatInfo(req, response);
    }

    public static Observable<PB_Wechat.GetUserWeChatInfoResp> getUserWeChatInfoRxJava(PB_Wechat.GetUserWeChatInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6510);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserWeChatInfo(req);
    }

    public static void getWeChatTokenAsync(PB_Wechat.GetWeChatTokenReq req, RpcCallback<PB_Wechat.GetWeChatTokenResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7010).isSupported) {
            return;
        }
        getApi().getWeChatToken(req, response);
    }

    public static Observable<PB_Wechat.GetWeChatTokenResp> getWeChatTokenRxJava(PB_Wechat.GetWeChatTokenReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6903);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getWeChatToken(req);
    }

    /**
     * The public name says WeeklyReport, but the types and api method are GetUserWeeklyReport and
     * getUserWeeklyReport.
     */
    public static void getWeeklyReportAsync(PB_User.GetUserWeeklyReportReq req, RpcCallback<PB_User.GetUserWeeklyReportResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6882).isSupported) {
            return;
        }
        getApi().getUserWeeklyReport(req, response);
    }

    public static Observable<PB_User.GetUserWeeklyReportResp> getWeeklyReportRxJava(PB_User.GetUserWeeklyReportReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6821);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserWeeklyReport(req);
    }

    /**
     * The public name says greetingAssignmentRoommate, while the api method called by both forms
     * is greetRoommate.
     */
    public static void greetingAssignmentRoommateAsync(PB_Assignment.GreetingRoommateReq req, RpcCallback<PB_Assignment.GreetingRoommateResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6678).isSupported) {
            return;
        }
        getApi().greetRoommate(req, response);
    }

    public static Observable<PB_Assignment.GreetingRoommateResp> greetingAssignmentRoommateRxJava(PB_Assignment.GreetingRoommateReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7442);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().greetRoommate(req);
    }

    /**
     * The public name has no get prefix, while both forms call getH5BannerAds.
     */
    public static void h5BannerAdsAsync(PB_Ops.GetH5BannerAdsReq req, RpcCallback<PB_Ops.GetH5BannerAdsResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7601).isSupported) {
            return;
        }
        getApi().getH5BannerAds(req, response);
    }

    /**
     * Like every RxJava form here, a patched result replaces the api call entirely. The api's
     * getH5BannerAds is then never invoked.
     */
    public static Observable<PB_Ops.GetH5BannerAdsResp> h5BannerAdsRxJava(PB_Ops.GetH5BannerAdsReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7076);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getH5BannerAds(req);
    }
}
