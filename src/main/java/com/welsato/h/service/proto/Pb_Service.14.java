package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity_flow.proto.PB_Activity_Flow;
import com.welsato.h.ai.proto.PB_AI;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.calendar.proto.PB_Calendar;
import com.welsato.h.collect_data.proto.PB_Collect_data;
import com.welsato.h.config_control.proto.PB_ConfigControl;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.feed.proto.PB_Feed;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.launcher.proto.PB_Launcher;
import com.welsato.h.message.proto.PB_Message;
import com.welsato.h.popup.proto.PB_Popup;
import com.welsato.h.quest.proto.PB_Quest;
import com.welsato.h.rtc.proto.PB_RTC;
import com.welsato.h.skill.proto.PB_Skill;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.team.proto.PB_TEAM;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.user_guide.proto.PB_USER_GUIDE;

import io.reactivex.Observable;

/**
 * Static facade over the RPC API. Most operations come in two forms, an RxJava method that returns
 * an Observable and an Async method that takes a callback. Every method first offers its arguments
 * to PatchProxy, and it falls through to getApi() only when no patch takes the call. No method
 * checks req or callback for null. Both are passed to PatchProxy, and then to the API, exactly as
 * given.
 */
public final class Pb_Service {
    /**
     * Passed to every PatchProxy.proxy call below, so all methods in this class share this one
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the Observable that either the patch or the API produced. This method does not
     * subscribe to it and adds no operators of its own.
     */
    public static Observable<PB_Skill.QueryUserPortraitResp> queryUserSkillPortraitRxJava(PB_Skill.QueryUserPortraitReq req) {
        // The arguments go in as an Object array in parameter order. The receiver is null because
        // the method is static. Each method in this class passes its own integer, and no two
        // methods share one. A copied method needs a new value, not this one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6810);
        // When a patch takes the call, its result replaces the whole body and getApi() is never
        // reached.
        if (result.isSupported) {
            // This is a raw cast. A patch result that is not an Observable throws
            // ClassCastException here. A wrong element type gets past this line and only fails
            // when a subscriber reads an item as QueryUserPortraitResp.
            return (Observable) result.result;
        }
        // Reached only when no patch took the call.
        return getApi().queryUserPortrait(req);
    }

    /**
     * Callback form of queryUserSkillPortraitRxJava. It takes the same request and delivers the
     * response through the callback instead of an Observable.
     */
    public static void queryUserSkillPortraitAsync(PB_Skill.QueryUserPortraitReq req, RpcCallback<PB_Skill.QueryUserPortraitResp> callback) {
        // A patched call returns here at once, and this method never invokes the callback itself.
        // In that case, whether the caller hears back depends entirely on the patch.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6779).isSupported) {
            return;
        }
        // The callback is passed on unchanged. This class adds no threading, error mapping or
        // fallback around it, so every outcome comes from the API.
        getApi().queryUserPortrait(req, callback);
    }

    /**
     * From here on, every method repeats one of these two shapes: the RxJava form casts a patch
     * result, and the Async form returns early on a patch. A change to the pattern has to be made
     * in each method, or the forms will behave differently under a patch.
     */
    public static Observable<PB_AI.QueryWordResp> queryWordRxJava(PB_AI.QueryWordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6981);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().queryWordInfo(req);
    }

    /**
     * The array here holds both req and callback in that order, so a patch for this method
     * receives the callback as its second argument.
     */
    public static void queryWordAsync(PB_AI.QueryWordReq req, RpcCallback<PB_AI.QueryWordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7307).isSupported) {
            return;
        }
        getApi().queryWord(req, callback);
    }

    public static Observable<PB_Quest.QuestLoadUserProgramDetailResp> questLoadUserProgramDetailRxJava(PB_Quest.QuestLoadUserProgramDetailReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7172);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().loadQuestUserProgramDetail(req);
    }

    public static void questLoadUserProgramDetailAsync(PB_Quest.QuestLoadUserProgramDetailReq req, RpcCallback<PB_Quest.QuestLoadUserProgramDetailResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7572).isSupported) {
            return;
        }
        getApi().loadQuestUserProgramDetail(req, callback);
    }

    public static Observable<PB_ConfigControl.QuitFocusModeResp> quitFocusModeRxJava(PB_ConfigControl.QuitFocusModeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6961);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().quitFocusMode(req);
    }

    public static void quitFocusModeAsync(PB_ConfigControl.QuitFocusModeReq req, RpcCallback<PB_ConfigControl.QuitFocusModeResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7394).isSupported) {
            return;
        }
        getApi().quitFocusMode(req, callback);
    }

    public static Observable<PB_TEAM.QuitTeamResp> quitTeamRxJava(PB_TEAM.QuitTeamReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7318);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().quitTeam(req);
    }

    public static void quitTeamAsync(PB_TEAM.QuitTeamReq req, RpcCallback<PB_TEAM.QuitTeamResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7268).isSupported) {
            return;
        }
        getApi().quitTeam(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.RaiseHandResp> raiseHandRxJava(PB_STUDY_ROOM.RaiseHandReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6789);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().raiseHand(req);
    }

    public static void raiseHandAsync(PB_STUDY_ROOM.RaiseHandReq req, RpcCallback<PB_STUDY_ROOM.RaiseHandResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7095).isSupported) {
            return;
        }
        getApi().raiseHand(req, callback);
    }

    public static Observable<PB_Message.ReadMessageResp> readMessageRxJava(PB_Message.ReadMessageReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7112);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().readMessage(req);
    }

    public static void readMessageAsync(PB_Message.ReadMessageReq req, RpcCallback<PB_Message.ReadMessageResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6582).isSupported) {
            return;
        }
        getApi().readMessage(req, callback);
    }

    public static Observable<PB_User.ReadUserInfoResp> readUserInfoRxJava(PB_User.ReadUserInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6931);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().readUserInfo(req);
    }

    public static void readUserInfoAsync(PB_User.ReadUserInfoReq req, RpcCallback<PB_User.ReadUserInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7547).isSupported) {
            return;
        }
        getApi().readUserInfo(req, callback);
    }

    public static Observable<PB_Feed.RelatedArticleResp> relatedArticleRxJava(PB_Feed.RelatedArticleReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6872);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().getRelatedArticles(req);
    }

    public static void relatedArticleAsync(PB_Feed.RelatedArticleReq req, RpcCallback<PB_Feed.RelatedArticleResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6627).isSupported) {
            return;
        }
        getApi().getRelatedArticle(req, callback);
    }

    public static Observable<PB_Homework.RemindParentCorrectResp> remindParentCorrectRxJava(PB_Homework.RemindParentCorrectReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7157);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().remindParentCorrect(req);
    }

    public static void remindParentCorrectAsync(PB_Homework.RemindParentCorrectReq req, RpcCallback<PB_Homework.RemindParentCorrectResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7617).isSupported) {
            return;
        }
        getApi().remindParentCorrect(req, callback);
    }

    public static Observable<PB_Launcher.RemoveChildrenHomeworkResp> removeChildHomeworkRxJava(PB_Launcher.RemoveChildrenHomeworkReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7470);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeChildrenHomework(req);
    }

    public static void removeChildHomeworkAsync(PB_Launcher.RemoveChildrenHomeworkReq req, RpcCallback<PB_Launcher.RemoveChildrenHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7075).isSupported) {
            return;
        }
        getApi().removeChildrenHomework(req, callback);
    }

    public static Observable<PB_User.RemoveDeviceResp> removeDeviceRxJava(PB_User.RemoveDeviceReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7468);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeDevice(req);
    }

    public static void removeDeviceAsync(PB_User.RemoveDeviceReq req, RpcCallback<PB_User.RemoveDeviceResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7126).isSupported) {
            return;
        }
        getApi().removeDevice(req, callback);
    }

    public static Observable<PB_Homework.RemoveGeneralHomeworkResp> removeGeneralHomeworkRxJava(PB_Homework.RemoveGeneralHomeworkReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6759);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeGeneralHomework(req);
    }

    public static void removeGeneralHomeworkAsync(PB_Homework.RemoveGeneralHomeworkReq req, RpcCallback<PB_Homework.RemoveGeneralHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6569).isSupported) {
            return;
        }
        getApi().removeGeneralHomework(req, callback);
    }

    public static Observable<PB_Homework.RemoveHomeworkResp> removeHomeworkRxJava(PB_Homework.RemoveHomeworkReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6575);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeHomework(req);
    }

    public static void removeHomeworkAsync(PB_Homework.RemoveHomeworkReq req, RpcCallback<PB_Homework.RemoveHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7179).isSupported) {
            return;
        }
        getApi().removeHomework(req, callback);
    }

    public static Observable<PB_Dictation.RemoveNewWordResp> removeNewWordRxJava(PB_Dictation.RemoveNewWordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7227);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeNewWord(req);
    }

    public static void removeNewWordAsync(PB_Dictation.RemoveNewWordReq req, RpcCallback<PB_Dictation.RemoveNewWordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6742).isSupported) {
            return;
        }
        getApi().removeNewWord(req, callback);
    }

    public static Observable<PB_Auth.RemoveUserRelationResp> removeUserRelationRxJava(PB_Auth.RemoveUserRelationReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7333);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeUserRelation(req);
    }

    public static void removeUserRelationAsync(PB_Auth.RemoveUserRelationReq req, RpcCallback<PB_Auth.RemoveUserRelationResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6571).isSupported) {
            return;
        }
        getApi().removeUserRelation(req, callback);
    }

    public static Observable<PB_Homework.RemoveWrongItemResp> removeWrongItemRxJava(PB_Homework.RemoveWrongItemReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7003);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeWrongItem(req);
    }

    public static void removeWrongItemAsync(PB_Homework.RemoveWrongItemReq req, RpcCallback<PB_Homework.RemoveWrongItemResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7151).isSupported) {
            return;
        }
        getApi().removeWrongItem(req, callback);
    }

    public static Observable<PB_Collect_data.ReportArticleUgcResp> reportArticleUgcRxJava(PB_Collect_data.ReportArticleUgcReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7021);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().reportArticleUgc(req);
    }

    public static void reportArticleUgcAsync(PB_Collect_data.ReportArticleUgcReq req, RpcCallback<PB_Collect_data.ReportArticleUgcResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7520).isSupported) {
            return;
        }
        getApi().reportArticleUgc(req, callback);
    }

    public static Observable<PB_Popup.ReportPopupShowResp> reportPopupShowRxJava(PB_Popup.ReportPopupShowReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6628);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().reportPopupShow(req);
    }

    public static void reportPopupShowAsync(PB_Popup.ReportPopupShowReq req, RpcCallback<PB_Popup.ReportPopupShowResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6625).isSupported) {
            return;
        }
        getApi().reportPopupShow(req, callback);
    }

    public static Observable<PB_User.ReportThirdAccountConnectResp> reportThirdAccountConnectRxJava(PB_User.ReportThirdAccountConnectReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6856);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().reportThirdAccountConnect(req);
    }

    public static void reportThirdAccountConnectAsync(PB_User.ReportThirdAccountConnectReq req, RpcCallback<PB_User.ReportThirdAccountConnectResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6964).isSupported) {
            return;
        }
        getApi().reportThirdAccountConnect(req, callback);
    }

    public static Observable<PB_USER_GUIDE.ReportClientUserGuideResp> reportUserGuideRxJava(PB_USER_GUIDE.ReportClientUserGuideReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7362);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().reportClientUserGuide(req);
    }

    public static void reportUserGuideAsync(PB_USER_GUIDE.ReportClientUserGuideReq req, RpcCallback<PB_USER_GUIDE.ReportClientUserGuideResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6531).isSupported) {
            return;
        }
        getApi().reportClientUserGuide(req, callback);
    }

    public static Observable<PB_USER_GUIDE.ReportUserGuideEventResp> reportUserGuideEventRxJava(PB_USER_GUIDE.ReportUserGuideEventReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6925);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().reportUserGuideEvent(req);
    }

    public static void reportUserGuideEventAsync(PB_USER_GUIDE.ReportUserGuideEventReq req, RpcCallback<PB_USER_GUIDE.ReportUserGuideEventResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6633).isSupported) {
            return;
        }
        getApi().reportUserGuideEvent(req, callback);
    }

    public static Observable<PB_Homework.ReportUserVideoShareResp> reportVideoShareRxJava(PB_Homework.ReportUserVideoShareReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7583);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().reportUserVideoShare(req);
    }

    public static void reportVideoShareAsync(PB_Homework.ReportUserVideoShareReq req, RpcCallback<PB_Homework.ReportUserVideoShareResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6683).isSupported) {
            return;
        }
        getApi().reportUserVideoShare(req, callback);
    }

    public static Observable<PB_Calendar.RequireUserCalendarResp> requireUserCalendarRxJava(PB_Calendar.RequireUserCalendarReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6730);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().requireUserCalendar(req);
    }

    public static void requireUserCalendarAsync(PB_Calendar.RequireUserCalendarReq req, RpcCallback<PB_Calendar.RequireUserCalendarResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7610).isSupported) {
            return;
        }
        getApi().requireUserCalendar(req, callback);
    }

    public static Observable<PB_Activity_Flow.ResumeActivityFlowResp> resumeActivityFlowRxJava(PB_Activity_Flow.ResumeActivityFlowReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6631);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().resumeActivityFlow(req);
    }

    public static void resumeActivityFlowAsync(PB_Activity_Flow.ResumeActivityFlowReq req, RpcCallback<PB_Activity_Flow.ResumeActivityFlowResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7129).isSupported) {
            return;
        }
        getApi().resumeActivityFlow(req, callback);
    }

    public static Observable<PB_RTC.RtcCallInfoResp> rtcCallInfoRxJava(PB_RTC.RtcCallInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7207);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().getRtcCallInfo(req);
    }

    public static void rtcCallInfoAsync(PB_RTC.RtcCallInfoReq req, RpcCallback<PB_RTC.RtcCallInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6994).isSupported) {
            return;
        }
        getApi().getRtcCallInfo(req, callback);
    }

    public static Observable<PB_RTC.RtcCallRecordsResp> rtcCallRecordsRxJava(PB_RTC.RtcCallRecordsReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6598);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().getRtcCallRecords(req);
    }

    public static void rtcCallRecordsAsync(PB_RTC.RtcCallRecordsReq req, RpcCallback<PB_RTC.RtcCallRecordsResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7057).isSupported) {
            return;
        }
        getApi().getRtcCallRecords(req, callback);
    }

    public static Observable<PB_RTC.RtcCapturePhotoResp> rtcCapturePhotoRxJava(PB_RTC.RtcCapturePhotoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7606);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().rtcCapturePhoto(req);
    }

    public static void rtcCapturePhotoAsync(PB_RTC.RtcCapturePhotoReq req, RpcCallback<PB_RTC.RtcCapturePhotoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7101).isSupported) {
            return;
        }
        getApi().rtcCapturePhoto(req, callback);
    }

    /**
     * This operation has only a callback form in this class. Callers wanting an Observable have to
     * wrap the callback themselves. The same rule applies: a patched call never reaches the
     * callback from here.
     */
    public static void rtcGetCapturePhotoAsync(PB_RTC.RtcGetCapturePhotoReq req, RpcCallback<PB_RTC.RtcGetCapturePhotoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7041).isSupported) {
            return;
        }
        getApi().getRtcCapturePhoto(req, callback);
    }

}
