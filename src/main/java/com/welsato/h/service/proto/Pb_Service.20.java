package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFlag;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcSerialize;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.activity_center.proto.PB_Activity_Center;
import com.welsato.h.activity_flow.proto.PB_Activity_Flow;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.book_request.proto.PB_BookRequest;
import com.welsato.h.calendar.proto.PB_Calendar;
import com.welsato.h.calendar_v2.proto.PB_Calendar_V2;
import com.welsato.h.config_control.proto.PB_ConfigControl;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.guide_handler.proto.PB_Guide;
import com.welsato.h.inbox.proto.PB_Inbox;
import com.welsato.h.light_lesson.proto.PB_LightLesson;
import com.welsato.h.ops.proto.PB_Ops;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.upload_event.proto.PB_UPLOAD_EVENT;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.wechat.proto.PB_Wechat;

import io.reactivex.Observable;

/**
 * Static entry points for the client's RPC calls, one pair per call. Each Async method hands its
 * result to a callback and returns nothing. Each RxJava method returns the response as an
 * Observable. Every method asks the hotfix redirect first and contacts the service only when the
 * redirect does not take the call.
 */
public final class Pb_Service {

    /**
     * Hotfix redirect consulted at the top of every method. Nothing in this class writes it, so it
     * keeps whatever value was assigned from outside. It is public, static and non-final so that
     * it can be assigned from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Declares each call as an annotated method. The RPC annotations carry the HTTP verb, the path
     * and the body format, so the Java method name does not have to match the path.
     */
    private interface ServiceApi {
        /**
         * Interface fields are implicitly public static final. This one is a constant holding the
         * SerializeType class and is not per-call state.
         */
        Class serializeType = SerializeType.class;

        /**
         * The value reads "$VERB /path". Every operation here uses protobuf (SerializeType.PB) for
         * its request and response, so the Req and Resp types must be the generated PB messages of
         * the same module. Changing the verb or the path changes which server handler receives the
         * call.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/activate_device")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.ActivateDeviceResp> activateDevice(PB_Activity.ActivateDeviceReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/red_packet_activity/buy_gift")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.BuyRedPacketGiftResp> buyRedPacketGift(PB_Activity.BuyRedPacketGiftReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/red_packet_activity/check_activity")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.CheckRedPacketActivityResp> checkRedPacketActivity(PB_Activity.CheckRedPacketActivityReq req);

        @RpcOperation(value = "$POST /h_cloud/client/activity/confirm_newbie")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.ConfirmNewbieActivityResp> confirmNewbieActivity(PB_Activity.ConfirmNewbieActivityReq req);

        /**
         * The method name does not match the path: getActivityRank posts to summer_learn_top.
         * Search by path, not by name, when tracing this call on the server.
         */
        @RpcOperation(value = "$POST /h_cloud/web/activity/summer_learn_top")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.GetActivityRankResp> getActivityRank(PB_Activity.GetActivityRankReq req);

        /**
         * One of the few GET operations here, yet it still takes a PB request object. getDailyWord
         * and scanDailyWordDirectory are the GET cases. All other operations shown are POST.
         */
        @RpcOperation(value = "$GET /h_cloud/hardw/activity/get_daily_word")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.GetDailyWordResp> getDailyWord(PB_Activity.GetDailyWordReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/get_device_questionnaire")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.GetDeviceQuestionnaireResp> getDeviceQuestionnaire(PB_Activity.GetDeviceQuestionnaireReq req);

        @RpcOperation(value = "$POST /h_cloud/client/activity/get_newbie")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.GetNewbieActivityResp> getNewbieActivity(PB_Activity.GetNewbieActivityReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/red_packet_activity/get_user_info")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.GetRedPacketActivityUserInfoResp> getRedPacketActivityUserInfo(PB_Activity.GetRedPacketActivityUserInfoReq req);

        /**
         * This path sits under /web/, while the daily-word calls around it sit under /hardw/. The
         * prefix belongs to the route and must be kept as it is.
         */
        @RpcOperation(value = "$POST /h_cloud/web/activity/get_shared_daily_word")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.GetSharedDailyWordResp> getSharedDailyWord(PB_Activity.GetSharedDailyWordReq req);

        @RpcOperation(value = "$GET /h_cloud/hardw/activity/scan_daily_word_directory")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.ScanDailyWordDirectoryResp> scanDailyWordDirectory(PB_Activity.ScanDailyWordDirectoryReq req);

        // 每日一词分享事件
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/share_daily_word")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.ShareDailyWordResp> shareDailyWord(PB_Activity.ShareDailyWordReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/submit_daily_word")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.SubmitDailyWordResp> submitDailyWord(PB_Activity.SubmitDailyWordReq req);

        /**
         * joinActivity posts to /web/activity/award. It uses the Activity_Center message types,
         * not the Activity ones imported for the calls above.
         */
        @RpcOperation(value = "$POST /h_cloud/web/activity/award")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.ActivityJoinResp> joinActivity(PB_Activity_Center.ActivityJoinReq req);

        // 查询活动信息
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/check_activity")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.CheckActivityResp> checkActivity(PB_Activity_Center.CheckActivityReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/daily_attendance/check_item_stat")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.CheckItemStatResp> checkItemStat(PB_Activity_Center.CheckItemStatReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/daily_attendance/check_reward")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.CheckRewardResp> checkReward(PB_Activity_Center.CheckRewardReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/load_activity")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.LoadActivityResp> loadActivity(PB_Activity_Center.LoadActivityReq req);

        @RpcOperation(value = "$POST /h_cloud/web/activity/detail_info")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.LoadNewActivityResp> loadNewActivity(PB_Activity_Center.LoadNewActivityReq req);

        @RpcOperation(value = "$POST /h_cloud/web/activity/push_summer_message")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.PushSummerMessageResp> pushSummerMessage(PB_Activity_Center.PushSummerMessageReq req);

        // 完成活动流程
        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/complete")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Flow.CompleteActivityResp> completeActivityFlow(PB_Activity_Flow.CompleteActivityReq req);

        // 跳转到下一个活动流程
        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/next")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Flow.NextActivityResp> nextActivityFlow(PB_Activity_Flow.NextActivityReq req);

        // 恢复活动流
        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/resume")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Flow.ResumeActivityFlowResp> resumeActivityFlow(PB_Activity_Flow.ResumeActivityFlowReq req);
    }

    /**
     * Callback form of the call. The request and the callback are passed on unchanged. The
     * response, or the failure, arrives only through the callback.
     */
    public static void updateUserCalendarEventAsync(PB_Calendar_V2.UpdateUserCalendarEventReq req,
                                                    RpcCallback<PB_Calendar_V2.UpdateUserCalendarEventResp> callback) {
        // The argument array mirrors the parameter list in order, req then callback, so the
        // redirect sees exactly what the caller passed. The receiver is null because the method is
        // static. When isSupported is true, the method returns before calling the service. On that
        // path this method never invokes the callback, so the caller hears back only if the
        // redirect does that itself.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6773).isSupported) {
            return;
        }
        // This line runs only when no redirect handled the call. The API instance is fetched on
        // every call, and nothing is cached in this class.
        ServiceApi api = getApi();
        api.updateUserCalendarEvent(req, callback);
    }

    /**
     * Observable form of the same call. Its array holds only req because there is no callback
     * parameter. Its redirect constant differs from the one in the Async form above.
     */
    public static Observable<PB_Calendar_V2.UpdateUserCalendarEventResp> updateUserCalendarEventRxJava(PB_Calendar_V2.UpdateUserCalendarEventReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7058);
        if (patch.isSupported) {
            // Raw cast of the redirect's result. If that result is not an Observable, the cast
            // throws ClassCastException here. If the result is null, null is returned to the
            // caller, and no service call is made.
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        // Returns the service's Observable directly. This method adds no scheduling, retry or
        // error mapping.
        return api.updateUserCalendarEvent(req);
    }

    // 修改日历事件
    public static void updateUserCalendarEventInstanceAsync(PB_Calendar_V2.UpdateUserCalendarEventInstanceReq req,
                                                            RpcCallback<PB_Calendar_V2.UpdateUserCalendarEventInstanceResp> callback) {
        // Same redirect check as the other Async methods. When the redirect takes the call, the
        // service and the callback are both skipped here.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6634).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.updateUserCalendarEventInstance(req, callback);
    }

    public static Observable<PB_Calendar_V2.UpdateUserCalendarEventInstanceResp> updateUserCalendarEventInstanceRxJava(PB_Calendar_V2.UpdateUserCalendarEventInstanceReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7418);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.updateUserCalendarEventInstance(req);
    }

    public static void updateUserRelationAsync(PB_Auth.UpdateUserRelationReq req,
                                               RpcCallback<PB_Auth.UpdateUserRelationResp> callback) {
        // The redirect sees this auth request before the service does, so a patch can answer or
        // suppress the relation update without any request being sent.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7290).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.updateUserRelation(req, callback);
    }

    public static Observable<PB_Auth.UpdateUserRelationResp> updateUserRelationRxJava(PB_Auth.UpdateUserRelationReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7265);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.updateUserRelation(req);
    }

    // 更新用户上传
    public static void updateUserUploadAsync(PB_BookRequest.UpdateUserUploadReq req,
                                             RpcCallback<PB_BookRequest.UpdateUserUploadResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7438).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.updateUserUpload(req, callback);
    }

    public static Observable<PB_BookRequest.UpdateUserUploadResp> updateUserUploadRxJava(PB_BookRequest.UpdateUserUploadReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7035);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.updateUserUpload(req);
    }

    public static void uploadAuthAsync(PB_Auth.AuthReq req,
                                       RpcCallback<PB_Auth.AuthResp> callback) {
        // Same pattern applies to the auth upload. Skipping the service call here also means the
        // callback is not called by this method.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6938).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadAuth(req, callback);
    }

    public static Observable<PB_Auth.AuthResp> uploadAuthRxJava(PB_Auth.AuthReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7345);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadAuth(req);
    }

    public static void uploadCameraPictureAsync(PB_STUDY_ROOM.UploadCameraPictureReq req,
                                                RpcCallback<PB_STUDY_ROOM.UploadCameraPictureResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6922).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadCameraPicture(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.UploadCameraPictureResp> uploadCameraPictureRxJava(PB_STUDY_ROOM.UploadCameraPictureReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6605);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadCameraPicture(req);
    }

    public static void uploadConfigControlEventAsync(PB_ConfigControl.UploadConfigControlEventReq req,
                                                     RpcCallback<PB_ConfigControl.UploadConfigControlEventResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7389).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadConfigControlEvent(req, callback);
    }

    public static Observable<PB_ConfigControl.UploadConfigControlEventResp> uploadConfigControlEventRxJava(PB_ConfigControl.UploadConfigControlEventReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7325);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadConfigControlEvent(req);
    }

    public static void uploadEventAsync(PB_UPLOAD_EVENT.UploadEventReq req,
                                        RpcCallback<PB_UPLOAD_EVENT.UploadEventResp> callback) {
        // Event upload goes through the same early return. A patched call produces no network
        // request from this method.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7364).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadEvent(req, callback);
    }

    public static Observable<PB_UPLOAD_EVENT.UploadEventResp> uploadEventRxJava(PB_UPLOAD_EVENT.UploadEventReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7503);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadEvent(req);
    }

    // 提交监测照片
    public static void uploadMonitorPictureAsync(PB_Dictation.UploadMonitorPictureReq req,
                                                 RpcCallback<PB_Dictation.UploadMonitorPictureResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6774).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadMonitorPicture(req, callback);
    }

    public static Observable<PB_Dictation.UploadMonitorPictureResp> uploadMonitorPictureRxJava(PB_Dictation.UploadMonitorPictureReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7335);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadMonitorPicture(req);
    }

    // 完成新手引导
    public static void uploadNewUserGuideFinishAsync(PB_Guide.UploadNewUserGuideFinishReq req,
                                                     RpcCallback<PB_Guide.UploadNewUserGuideFinishResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7361).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadNewUserGuideFinish(req, callback);
    }

    public static Observable<PB_Guide.UploadNewUserGuideFinishResp> uploadNewUserGuideFinishRxJava(PB_Guide.UploadNewUserGuideFinishReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7579);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadNewUserGuideFinish(req);
    }

    // 上传消息已读游标
    public static void uploadReadCursorAsync(PB_Inbox.UploadReadCursorReq req,
                                             RpcCallback<PB_Inbox.UploadReadCursorResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7098).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadReadCursor(req, callback);
    }

    public static Observable<PB_Inbox.UploadReadCursorResp> uploadReadCursorRxJava(PB_Inbox.UploadReadCursorReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6653);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadReadCursor(req);
    }

    // 上报老师要求上传的图片
    public static void uploadTeacherDemandedPictureAsync(PB_STUDY_ROOM.UploadTeacherDemandedPictureReq req,
                                                         RpcCallback<PB_STUDY_ROOM.UploadTeacherDemandedPictureResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7624).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadTeacherDemandedPicture(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.UploadTeacherDemandedPictureResp> uploadTeacherDemandedPictureRxJava(PB_STUDY_ROOM.UploadTeacherDemandedPictureReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7562);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadTeacherDemandedPicture(req);
    }

    public static void userCalendarInstanceStatusAsync(PB_Calendar.UserCalendarInstanceStatusReq req,
                                                       RpcCallback<PB_Calendar.UserCalendarInstanceStatusResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7230).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        // The public name drops the "get" prefix. The interface method it calls is
        // getUserCalendarInstanceStatus, so renaming one side does not rename the other.
        api.getUserCalendarInstanceStatus(req, callback);
    }

    public static Observable<PB_Calendar.UserCalendarInstanceStatusResp> userCalendarInstanceStatusRxJava(PB_Calendar.UserCalendarInstanceStatusReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6583);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        // Same interface method as the Async form above. Both public methods must change together
        // if its signature changes.
        return api.getUserCalendarInstanceStatus(req);
    }

    // 记录打卡
    public static void userCheckInAsync(PB_User.UserCheckInReq req,
                                        RpcCallback<PB_User.UserCheckInResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6709).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.userCheckIn(req, callback);
    }

    public static Observable<PB_User.UserCheckInResp> userCheckInRxJava(PB_User.UserCheckInReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7372);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.userCheckIn(req);
    }

    public static void userCheckOutAsync(PB_User.UserCheckOutReq req,
                                         RpcCallback<PB_User.UserCheckOutResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7275).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.userCheckOut(req, callback);
    }

    public static Observable<PB_User.UserCheckOutResp> userCheckOutRxJava(PB_User.UserCheckOutReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6745);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.userCheckOut(req);
    }

    public static void userItemActionAsync(PB_LightLesson.UserItemActionReq req,
                                           RpcCallback<PB_LightLesson.UserItemActionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7032).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        // The public name is userItemAction, but the interface method is loadItemAction. The
        // request and response types are still the UserItemAction PB messages.
        api.loadItemAction(req, callback);
    }

    public static Observable<PB_LightLesson.UserItemActionResp> userItemActionRxJava(PB_LightLesson.UserItemActionReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7359);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        // Same loadItemAction call as the Async form, returned as an Observable without further
        // handling.
        return api.loadItemAction(req);
    }

    public static void viewWordAsync(PB_Dictation.ViewWordReq req,
                                     RpcCallback<PB_Dictation.ViewWordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6958).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.viewWord(req, callback);
    }

    public static Observable<PB_Dictation.ViewWordResp> viewWordRxJava(PB_Dictation.ViewWordReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6749);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.viewWord(req);
    }

    // 微信登陆
    public static void weChatLoginAsync(PB_Wechat.WeChatLoginReq req,
                                        RpcCallback<PB_Wechat.WeChatLoginResp> callback) {
        // Login goes through the same redirect check. When the redirect takes the call, no login
        // request is sent from here and the callback is not invoked by this method.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6879).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.weChatLogin(req, callback);
    }

    public static Observable<PB_Wechat.WeChatLoginResp> weChatLoginRxJava(PB_Wechat.WeChatLoginReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7281);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.weChatLogin(req);
    }

    // 微信网页登陆
    public static void weChatWebLoginAsync(PB_Wechat.WeChatWebLoginReq req,
                                           RpcCallback<PB_Wechat.WeChatWebLoginResp> callback) {
        // Web login follows the same rule. A handled redirect ends the method before the service
        // call.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7502).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.weChatWebLogin(req, callback);
    }

    public static Observable<PB_Wechat.WeChatWebLoginResp> weChatWebLoginRxJava(PB_Wechat.WeChatWebLoginReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7365);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.weChatWebLogin(req);
    }

    // wordBannerAds 单词 banner 广告
    public static void wordBannerAdsAsync(PB_Ops.GetWordBannerAdsReq req,
                                          RpcCallback<PB_Ops.GetWordBannerAdsResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7302).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        // The public name is wordBannerAds, but the interface method is getWordBannerAds. The PB
        // types used are GetWordBannerAdsReq and GetWordBannerAdsResp.
        api.getWordBannerAds(req, callback);
    }

    public static Observable<PB_Ops.GetWordBannerAdsResp> wordBannerAdsRxJava(PB_Ops.GetWordBannerAdsReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6805);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        // Same getWordBannerAds call as the Async form, returned as-is. A null or non-Observable
        // redirect result is handled as in the other RxJava methods.
        return api.getWordBannerAds(req);
    }

}
