package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.activity_flow.proto.PB_Activity_Flow;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.book_request.proto.PB_BookRequest;
import com.welsato.h.course.proto.PB_course;
import com.welsato.h.feed.proto.PB_Feed;
import com.welsato.h.h5.proto.PB_H5;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.light_lesson.proto.PB_LightLesson;
import com.welsato.h.message.proto.PB_Message;
import com.welsato.h.organization.proto.PB_Organization;
import com.welsato.h.popup_message.proto.PB_Popup_message;
import com.welsato.h.program.proto.PB_Program;
import com.welsato.h.pronunciation.proto.PB_Pronunciation;
import com.welsato.h.quest.proto.PB_Quest;
import com.welsato.h.read.proto.PB_READ;
import com.welsato.h.skill.proto.PB_Skill;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.team.proto.PB_TEAM;
import com.welsato.h.user_guide.proto.PB_USER_GUIDE;

import io.reactivex.Observable;

/**
 * Static facade over getApi(). Each RPC comes as an Async method, which hands the reply to an
 * RpcCallback and returns nothing, and as an RxJava method, which returns the Observable from
 * getApi(). Every method first offers its call to PatchProxy, and a supported result replaces the
 * rest of the body.
 */
public final class Pb_Service {
    /**
     * This is public, static and non-final, so it can be assigned from outside this class. Every
     * method below passes it to PatchProxy.proxy, so its value decides whether any body here runs
     * as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void submitAssignmentPlanAsync(PB_Assignment.SubmitAssignmentPlanReq req, RpcCallback<PB_Assignment.SubmitAssignmentPlanResp> callback){
        // When isSupported is true the method returns before getApi() is reached. No request goes
        // out from here and this method never calls the callback, so any reply is left to the
        // patch. Each method passes its own constant, and the RxJava form of the same RPC passes a
        // different one.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6558).isSupported) {
            return;
        }
        // Neither req nor callback is checked here, so null values reach getApi() unchanged.
        getApi().submitAssignmentPlan(req,callback);
    }

    public static Observable<PB_Assignment.SubmitAssignmentPlanResp> submitAssignmentPlanRxJava(PB_Assignment.SubmitAssignmentPlanReq req) {
        // The arguments go in as an Object[] in declaration order. The receiver slot gets null
        // because the method is static, and the RxJava forms pass one element where the Async
        // forms pass two.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7014);
        if (result.isSupported) {
            // This is a raw cast from Object. A patch result that is not an Observable throws
            // ClassCastException here, and null is returned to the caller as is. Element types are
            // not checked, so a wrong response type fails only where a subscriber reads the item
            // as SubmitAssignmentPlanResp.
            return (Observable) result.result;
        }
        // When no patch takes over, the Observable from getApi() is returned without any operators
        // added. Threading, retries and error handling are whatever getApi() gives it.
        return getApi().submitAssignmentPlan(req);
    }

    public static void submitAssignmentFromParentAsync(PB_Assignment.SubmitAssignmentFromParentReq req, RpcCallback<PB_Assignment.SubmitAssignmentFromParentResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6984).isSupported) {
            return;
        }
        // The callback is passed through unwrapped, so the thread it runs on and how often it
        // fires are set by getApi(), not by this class.
        getApi().submitAssignmentFromParent(req,callback);
    }

    public static Observable<PB_Assignment.SubmitAssignmentFromParentResp> submitAssignmentFromParentRxJava(PB_Assignment.SubmitAssignmentFromParentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6776);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().submitAssignmentFromParent(req);
    }

    public static void submitArticleReadAsync(PB_READ.SubmitArticleReadReq req, RpcCallback<PB_READ.SubmitArticleReadResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7595).isSupported) {
            return;
        }
        getApi().submitArticleRead(req,callback);
    }

    public static Observable<PB_READ.SubmitArticleReadResp> submitArticleReadRxJava(PB_READ.SubmitArticleReadReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7109);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().submitArticleRead(req);
    }

    public static void startRecordProgramTaskAsync(PB_Program.StartRecordProgramTaskReq req, RpcCallback<PB_Program.StartRecordProgramTaskResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6716).isSupported) {
            return;
        }
        // The wrapper is named for a Task, but both forms go to getApi().startRecordProgram, one
        // with a callback and one without.
        getApi().startRecordProgram(req,callback);
    }

    public static Observable<PB_Program.StartRecordProgramTaskResp> startRecordProgramTaskRxJava(PB_Program.StartRecordProgramTaskReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7499);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().startRecordProgram(req);
    }

    public static void streamPronuSendMetaAsync(PB_Pronunciation.SendMetaReq req, RpcCallback<PB_Pronunciation.SendMetaResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7363).isSupported) {
            return;
        }
        getApi().streamPronuSendMeta(req,callback);
    }

    public static Observable<PB_Pronunciation.SendMetaResp> streamPronuSendMetaRxJava(PB_Pronunciation.SendMetaReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6901);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The Async form calls streamPronuSendMeta, but this one calls sendPronuMeta. They are
        // separate API methods, so a change to one leaves the other as it was.
        return getApi().sendPronuMeta(req);
    }

    public static void streamPronuSendFrameAsync(PB_Pronunciation.SendFrameReq req, RpcCallback<PB_Pronunciation.SendFrameResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6638).isSupported) {
            return;
        }
        getApi().streamPronuSendFrame(req,callback);
    }

    public static Observable<PB_Pronunciation.SendFrameResp> streamPronuSendFrameRxJava(PB_Pronunciation.SendFrameReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6826);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // This form calls sendPronuFrame, while the Async form calls streamPronuSendFrame. Keep
        // both in step when the frame request changes.
        return getApi().sendPronuFrame(req);
    }

    public static void streamPronuReleaseAudioAsync(PB_Pronunciation.ReleaseAudioReq req, RpcCallback<PB_Pronunciation.ReleaseAudioResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6801).isSupported) {
            return;
        }
        getApi().streamPronuReleaseAudio(req,callback);
    }

    public static Observable<PB_Pronunciation.ReleaseAudioResp> streamPronuReleaseAudioRxJava(PB_Pronunciation.ReleaseAudioReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7446);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // This form calls releasePronunciationAudio, while the Async form calls
        // streamPronuReleaseAudio. They are two distinct API methods.
        return getApi().releasePronunciationAudio(req);
    }

    public static void streamPronuGetResultAsync(PB_Pronunciation.GetResultReq req, RpcCallback<PB_Pronunciation.GetResultResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7623).isSupported) {
            return;
        }
        getApi().streamPronuGetResult(req,callback);
    }

    public static Observable<PB_Pronunciation.GetResultResp> streamPronuGetResultRxJava(PB_Pronunciation.GetResultReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7455);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // This form calls getPronunciationResult, while the Async form calls streamPronuGetResult.
        // They are two distinct API methods.
        return getApi().getPronunciationResult(req);
    }

    public static void studyRoomSendMessageAsync(PB_STUDY_ROOM.SendMessageReq req, RpcCallback<PB_STUDY_ROOM.SendMessageResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7435).isSupported) {
            return;
        }
        getApi().studyRoomSendMessage(req,callback);
    }

    public static Observable<PB_STUDY_ROOM.SendMessageResp> studyRoomSendMessageRxJava(PB_STUDY_ROOM.SendMessageReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7054);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // This form calls sendMessage, not studyRoomSendMessage as the Async form does. The name
        // has no studyRoom prefix, but the request type is still PB_STUDY_ROOM.SendMessageReq.
        return getApi().sendMessage(req);
    }

    public static void studyRoomSendPopupMessageAsync(PB_STUDY_ROOM.PushPopupReq req, RpcCallback<PB_STUDY_ROOM.PushPopupResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7274).isSupported) {
            return;
        }
        getApi().studyRoomSendPopupMessage(req,callback);
    }

    public static Observable<PB_STUDY_ROOM.PushPopupResp> studyRoomSendPopupMessageRxJava(PB_STUDY_ROOM.PushPopupReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6837);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Both forms call studyRoomSendPopupMessage. The request is PB_STUDY_ROOM.PushPopupReq,
        // not a PB_Popup_message type, so it is not interchangeable with sendPopupMessage.
        return getApi().studyRoomSendPopupMessage(req);
    }

    public static void startActivityFlowAsync(PB_Activity_Flow.StartActivityFlowReq req, RpcCallback<PB_Activity_Flow.StartActivityFlowResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6754).isSupported) {
            return;
        }
        getApi().startActivityFlow(req,callback);
    }

    public static Observable<PB_Activity_Flow.StartActivityFlowResp> startActivityFlowRxJava(PB_Activity_Flow.StartActivityFlowReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7598);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().startActivityFlow(req);
    }

    public static void sendPopupMessageAsync(PB_Popup_message.SendPopupMessageReq req, RpcCallback<PB_Popup_message.SendPopupMessageResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7425).isSupported) {
            return;
        }
        getApi().sendPopupMessage(req,callback);
    }

    public static Observable<PB_Popup_message.SendPopupMessageResp> sendPopupMessageRxJava(PB_Popup_message.SendPopupMessageReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7048);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // This goes to getApi().sendPopupMessage with a PB_Popup_message request. It is a
        // different call from the study-room popup above, which takes PB_STUDY_ROOM.PushPopupReq.
        return getApi().sendPopupMessage(req);
    }

    /**
     * In this class the call exists only as an Observable. A caller that works with an RpcCallback
     * has to subscribe to this instead.
     */
    public static Observable<PB_Assignment.SendAssignmentInformResp> sendAssignmentInformRxJava(PB_Assignment.SendAssignmentInformReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7537);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().sendAssignmentInform(req);
    }

    public static void sendBackHomeworkAsync(PB_Homework.SendBackHomeworkReq req, RpcCallback<PB_Homework.SendBackHomeworkResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7094).isSupported) {
            return;
        }
        getApi().sendBackHomework(req,callback);
    }

    public static Observable<PB_Homework.SendBackHomeworkResp> sendBackHomeworkRxJava(PB_Homework.SendBackHomeworkReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7570);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().sendBackHomework(req);
    }

    public static void shareDailyWordAsync(PB_Activity.ShareDailyWordReq req, RpcCallback<PB_Activity.ShareDailyWordResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7349).isSupported) {
            return;
        }
        getApi().shareDailyWord(req,callback);
    }

    public static Observable<PB_Activity.ShareDailyWordResp> shareDailyWordRxJava(PB_Activity.ShareDailyWordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6579);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().shareDailyWord(req);
    }

    /**
     * The request type is PB_Quest.SetAuthorizeSettingRep, not ...Req, and it is used here as
     * declared. The response type is SetAuthorizeSettingResp.
     */
    public static void setAuthorizeSettingAsync(PB_Quest.SetAuthorizeSettingRep req, RpcCallback<PB_Quest.SetAuthorizeSettingResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7043).isSupported) {
            return;
        }
        getApi().setAuthorizeSetting(req,callback);
    }

    public static Observable<PB_Quest.SetAuthorizeSettingResp> setAuthorizeSettingRxJava(PB_Quest.SetAuthorizeSettingRep req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7434);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().setAuthorizeSetting(req);
    }

    public static void setTermInfoAsync(PB_LightLesson.SetTermReq req, RpcCallback<PB_LightLesson.SetTermResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6982).isSupported) {
            return;
        }
        getApi().setTermInfo(req,callback);
    }

    public static Observable<PB_LightLesson.SetTermResp> setTermInfoRxJava(PB_LightLesson.SetTermReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7437);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().setTermInfo(req);
    }

    public static void statMessageReadInfoAsync(PB_Message.StatMessageReadInfoReq req, RpcCallback<PB_Message.StatMessageReadInfoResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6900).isSupported) {
            return;
        }
        getApi().statMessageReadInfo(req,callback);
    }

    public static Observable<PB_Message.StatMessageReadInfoResp> statMessageReadInfoRxJava(PB_Message.StatMessageReadInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7139);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().statMessageReadInfo(req);
    }

    public static void sendNotifyToStudentAsync(PB_USER_GUIDE.SendNotifyToStudentReq req, RpcCallback<PB_USER_GUIDE.SendNotifyToStudentResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6726).isSupported) {
            return;
        }
        getApi().sendNotifyToStudent(req,callback);
    }

    public static Observable<PB_USER_GUIDE.SendNotifyToStudentResp> sendNotifyToStudentRxJava(PB_USER_GUIDE.SendNotifyToStudentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6875);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().sendNotifyToStudent(req);
    }

    public static void sendNotifyToParentAsync(PB_USER_GUIDE.SendNotifyToParentReq req, RpcCallback<PB_USER_GUIDE.SendNotifyToParentResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7419).isSupported) {
            return;
        }
        getApi().sendNotifyToParent(req,callback);
    }

    public static Observable<PB_USER_GUIDE.SendNotifyToParentResp> sendNotifyToParentRxJava(PB_USER_GUIDE.SendNotifyToParentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6932);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().sendNotifyToParent(req);
    }

    public static void studentExerciseTaskStatusAsync(PB_Homework.StudentExerciseTaskStatusReq req, RpcCallback<PB_Homework.StudentExerciseTaskStatusResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6543).isSupported) {
            return;
        }
        getApi().studentExerciseTaskStatus(req,callback);
    }

    public static Observable<PB_Homework.StudentExerciseTaskStatusResp> studentExerciseTaskStatusRxJava(PB_Homework.StudentExerciseTaskStatusReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7411);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // This form calls getStudentExerciseTaskStatus, while the Async form calls
        // studentExerciseTaskStatus.
        return getApi().getStudentExerciseTaskStatus(req);
    }

    public static void submitAnswerStudentAsync(PB_Organization.SubmitAnswerStudentReq req, RpcCallback<PB_Organization.SubmitAnswerStudentResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6611).isSupported) {
            return;
        }
        getApi().submitAnswerStudent(req,callback);
    }

    public static Observable<PB_Organization.SubmitAnswerStudentResp> submitAnswerStudentRxJava(PB_Organization.SubmitAnswerStudentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7102);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().submitAnswerStudent(req);
    }

    public static void skillHomePageAsync(PB_Skill.HomePageReq req, RpcCallback<PB_Skill.HomePageResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6725).isSupported) {
            return;
        }
        getApi().skillHomePage(req,callback);
    }

    public static Observable<PB_Skill.HomePageResp> skillHomePageRxJava(PB_Skill.HomePageReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6643);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // This form calls getSkillHomePage, while the Async form calls skillHomePage.
        return getApi().getSkillHomePage(req);
    }

    public static void sendUserRelationInviteAsync(PB_Auth.SendUserRelationInviteReq req, RpcCallback<PB_Auth.SendUserRelationInviteResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7350).isSupported) {
            return;
        }
        getApi().sendUserRelationInvite(req,callback);
    }

    public static Observable<PB_Auth.SendUserRelationInviteResp> sendUserRelationInviteRxJava(PB_Auth.SendUserRelationInviteReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7314);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().sendUserRelationInvite(req);
    }

    public static void streamAsync(PB_Feed.StreamReq req, RpcCallback<PB_Feed.StreamResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7457).isSupported) {
            return;
        }
        // The Async form calls stream, and its RxJava counterpart calls getFeedStream.
        getApi().stream(req,callback);
    }

    public static Observable<PB_Feed.StreamResp> streamRxJava(PB_Feed.StreamReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6548);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // This form calls getFeedStream, while the Async form calls stream. Both take
        // PB_Feed.StreamReq.
        return getApi().getFeedStream(req);
    }

    public static void stuJoinTeamAsync(PB_TEAM.StuJoinTeamReq req, RpcCallback<PB_TEAM.StuJoinTeamResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7428).isSupported) {
            return;
        }
        getApi().stuJoinTeam(req,callback);
    }

    public static Observable<PB_TEAM.StuJoinTeamResp> stuJoinTeamRxJava(PB_TEAM.StuJoinTeamReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6998);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().stuJoinTeam(req);
    }

    public static void showBookRequestCashAsync(PB_BookRequest.ShowBookRequestCashReq req, RpcCallback<PB_BookRequest.ShowBookRequestCashResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7543).isSupported) {
            return;
        }
        getApi().showBookRequestCash(req,callback);
    }

    public static Observable<PB_BookRequest.ShowBookRequestCashResp> showBookRequestCashRxJava(PB_BookRequest.ShowBookRequestCashReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7087);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Both forms call showBookRequestCash on getApi(). Apart from the PatchProxy constants,
        // the only difference is the callback argument.
        return getApi().showBookRequestCash(req);
    }

    public static void shareActivityUgcItemAsync(PB_course.ShareActivityUgcItemReq req, RpcCallback<PB_course.ShareActivityUgcItemResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6936).isSupported) {
            return;
        }
        getApi().shareActivityUgcItem(req,callback);
    }

    public static Observable<PB_course.ShareActivityUgcItemResp> shareActivityUgcItemRxJava(PB_course.ShareActivityUgcItemReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7319);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().shareActivityUgcItem(req);
    }

    public static void shareH5Async(PB_H5.ShareH5Req req, RpcCallback<PB_H5.ShareH5Resp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6647).isSupported) {
            return;
        }
        getApi().shareH5(req,callback);
    }

    public static Observable<PB_H5.ShareH5Resp> shareH5RxJava(PB_H5.ShareH5Req req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6851);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Both forms call shareH5. The RxJava result is returned straight from getApi() unless a
        // patch has supplied one.
        return getApi().shareH5(req);
    }

}
