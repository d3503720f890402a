package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.calendar.proto.PB_Calendar;
import com.welsato.h.config_control.proto.PB_ConfigControl;
import com.welsato.h.follow.proto.PB_Follow;
import com.welsato.h.guide_handler.proto.PB_Guide;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.media_homework.proto.PB_MediaHomework;
import com.welsato.h.ops.proto.PB_Ops;
import com.welsato.h.organization.proto.PB_Organization;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.task.proto.PB_Task;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.vision.proto.PB_Vision;

import io.reactivex.Observable;

/*
 * Static wrappers that call the service API, both as callback-based and as reactive
 * versions. Each wrapper first lets the hotfix patch proxy take over the call.
 */
public final class Pb_Service {
    /**
     * Every wrapper reads this field again on each call, so assigning it changes the behaviour of
     * all later calls in this class at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback form. It returns nothing, so the response reaches the caller only through callback.
     * It takes the same TapRead request and response types as tapRead but calls takePicRead, so
     * choosing the wrong one of the two still compiles. When the proxy reports the call as
     * supported, this method returns before getApi() is reached and never hands callback to the
     * API itself.
     */
    public static void takePicReadAsync(PB_Vision.TapReadReq req, RpcCallback<PB_Vision.TapReadResp> callback) {
        // The array holds the arguments in parameter order, req then callback, so a patch sees
        // them in that order. The trailing integer is different for every wrapper in this class. A
        // copied wrapper that keeps its source's integer would make two methods share one value.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7575).isSupported) {
            return;
        }
        // Reached only when the patch did not take the call. getApi() is called here each time,
        // not held in a field of this class.
        getApi().takePicRead(req, callback);
    }

    /**
     * Reactive form. The Observable comes either from the patch or from the API, never from both.
     */
    public static Observable<PB_Vision.TapReadResp> takePicReadRxJava(PB_Vision.TapReadReq req) {
        // Same arguments as the callback form minus the callback, with its own integer, different
        // from the one takePicReadAsync uses.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6787);
        if (result.isSupported) {
            // This is an unchecked cast through the raw Observable type. A null patch result
            // passes the cast and is returned as null. A result that is not an Observable throws
            // ClassCastException here. One with the wrong element type fails only when a
            // subscriber reads its items.
            return (Observable) result.result;
        }
        // Reached only when the patch did not take the call. The API's Observable is returned as
        // is, with no operators added here.
        return getApi().takePicRead(req);
    }

    /**
     * This pair and every pair below follow the takePicRead pattern. The Async method goes through
     * the proxy, then passes req and callback on. The RxJava method goes through the proxy, then
     * returns the API's Observable. Only the types, the API method and the integer change from
     * pair to pair.
     */
    public static void tapReadAsync(PB_Vision.TapReadReq req, RpcCallback<PB_Vision.TapReadResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6799).isSupported) {
            return;
        }
        getApi().tapRead(req, callback);
    }

    /**
     * Same request type as tapReadAsync, with a separate integer, so a patch can replace either
     * form without the other.
     */
    public static Observable<PB_Vision.TapReadResp> tapReadRxJava(PB_Vision.TapReadReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6601);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().tapRead(req);
    }

    public static Observable<PB_Ops.GetBannerAdsResp> tabBannerAdsRxJava(PB_Ops.GetBannerAdsReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6866);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().getBannerAds2(req);
    }

    /**
     * Separate call from tapRead. It takes a TapReadWordInfoReq, so a tap-read request cannot be
     * passed here by mistake.
     */
    public static void tapReadWordInfoAsync(PB_Vision.TapReadWordInfoReq req, RpcCallback<PB_Vision.TapReadWordInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6644).isSupported) {
            return;
        }
        getApi().tapReadWordInfo(req, callback);
    }

    public static Observable<PB_Vision.TapReadWordInfoResp> tapReadWordInfoRxJava(PB_Vision.TapReadWordInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7247);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().tapReadWordInfo(req);
    }

    public static void tapReadWordOcrAsync(PB_Vision.TapReadWordOcrReq req, RpcCallback<PB_Vision.TapReadWordOcrResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6570).isSupported) {
            return;
        }
        getApi().tapReadWordOcr(req, callback);
    }

    public static Observable<PB_Vision.TapReadWordOcrResp> tapReadWordOcrRxJava(PB_Vision.TapReadWordOcrReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7030);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().tapReadWordOcr(req);
    }

    /**
     * The wrapper is named teacherRegister, but the API method is registerTeacher. Search for that
     * name when tracing the call.
     */
    public static void teacherRegisterAsync(PB_Organization.TeacherRegisterReq req, RpcCallback<PB_Organization.TeacherRegisterResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6969).isSupported) {
            return;
        }
        getApi().registerTeacher(req, callback);
    }

    /**
     * Reactive twin of teacherRegisterAsync, also routed to registerTeacher.
     */
    public static Observable<PB_Organization.TeacherRegisterResp> teacherRegisterRxJava(PB_Organization.TeacherRegisterReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6902);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().registerTeacher(req);
    }

    public static void thirdLoginAsync(PB_Auth.ThirdLoginReq req, RpcCallback<PB_Auth.ThirdLoginResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7498).isSupported) {
            return;
        }
        getApi().thirdPartyLogin(req, callback);
    }

    public static Observable<PB_Auth.ThirdLoginResp> thirdLoginRxJava(PB_Auth.ThirdLoginReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6675);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().thirdLogin(req);
    }

    public static void transferUserRelationAsync(PB_Auth.TransferUserRelationReq req, RpcCallback<PB_Auth.TransferUserRelationResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6551).isSupported) {
            return;
        }
        getApi().transferUserRelation(req, callback);
    }

    public static Observable<PB_Auth.TransferUserRelationResp> transferUserRelationRxJava(PB_Auth.TransferUserRelationReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6733);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().transferUserRelation(req);
    }

    /**
     * Wrappers from here to tutorRoomInfo use PB_STUDY_ROOM types. The PB_STUDY_ROOM import must
     * stay for them to compile.
     */
    public static void tryAskingAnswerAsync(PB_STUDY_ROOM.TryAskingAnswerReq req, RpcCallback<PB_STUDY_ROOM.TryAskingAnswerResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7609).isSupported) {
            return;
        }
        getApi().tryAskingAnswer(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.TryAskingAnswerResp> tryAskingAnswerRxJava(PB_STUDY_ROOM.TryAskingAnswerReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7612);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().tryAskingAnswer(req);
    }

    public static void tutorAsync(PB_STUDY_ROOM.TutorReq req, RpcCallback<PB_STUDY_ROOM.TutorResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6679).isSupported) {
            return;
        }
        getApi().tutor(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.TutorResp> tutorRxJava(PB_STUDY_ROOM.TutorReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7064);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().tutor(req);
    }

    public static void tutorPatchAsync(PB_STUDY_ROOM.TutorPatchReq req, RpcCallback<PB_STUDY_ROOM.TutorPatchResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7261).isSupported) {
            return;
        }
        getApi().tutorPatch(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.TutorPatchResp> tutorPatchRxJava(PB_STUDY_ROOM.TutorPatchReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6502);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().tutorPatch(req);
    }

    /**
     * The wrapper is named tutorRoomInfo, but the API method is getTutorRoomInfo.
     */
    public static void tutorRoomInfoAsync(PB_STUDY_ROOM.GetTutorRoomInfoReq req, RpcCallback<PB_STUDY_ROOM.GetTutorRoomInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7279).isSupported) {
            return;
        }
        getApi().getTutorRoomInfo(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.GetTutorRoomInfoResp> tutorRoomInfoRxJava(PB_STUDY_ROOM.GetTutorRoomInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7387);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().getTutorRoomInfo(req);
    }

    /**
     * The wrapper uses a capital B (unBindDevice), while the API method is unbindDevice. Keep that
     * spelling when adding callers.
     */
    public static void unBindDeviceAsync(PB_User.UnBindDeviceReq req, RpcCallback<PB_User.UnBindDeviceResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7377).isSupported) {
            return;
        }
        getApi().unbindDevice(req, callback);
    }

    public static Observable<PB_User.UnBindDeviceResp> unBindDeviceRxJava(PB_User.UnBindDeviceReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6662);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().unbindDevice(req);
    }

    /**
     * The wrapper is named unFollow, and the API method is the all-lowercase unfollow.
     */
    public static void unFollowAsync(PB_Follow.UnFollowReq req, RpcCallback<PB_Follow.UnFollowResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6667).isSupported) {
            return;
        }
        getApi().unfollow(req, callback);
    }

    public static Observable<PB_Follow.UnFollowResp> unFollowRxJava(PB_Follow.UnFollowReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6887);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().unfollow(req);
    }

    public static void unlockHomeworkCorrectionAsync(PB_STUDY_ROOM.UnlockHomeworkCorrectionReq req, RpcCallback<PB_STUDY_ROOM.UnlockHomeworkCorrectionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7077).isSupported) {
            return;
        }
        getApi().unlockHomeworkCorrection(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.UnlockHomeworkCorrectionResp> unlockHomeworkCorrectionRxJava(PB_STUDY_ROOM.UnlockHomeworkCorrectionReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6621);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().unlockHomeworkCorrection(req);
    }

    public static void unlockTutorReportAsync(PB_STUDY_ROOM.UnlockTutorReportResp resp, RpcCallback<PB_STUDY_ROOM.UnlockTutorReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{resp, callback}, null, changeQuickRedirect, true, 6613).isSupported) {
            return;
        }
        getApi().unlockTutorReport(resp, callback);
    }

    public static Observable<PB_STUDY_ROOM.UnlockTutorReportResp> unlockTutorReportRxJava(PB_STUDY_ROOM.UnlockTutorReportResp resp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resp}, null, changeQuickRedirect, true, 6618);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().unlockTutorReport(resp);
    }

    public static void updateAssignmentFromParentAsync(PB_Assignment.UpdateAssignmentFromParentReq req, RpcCallback<PB_Assignment.UpdateAssignmentFromParentResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7331).isSupported) {
            return;
        }
        getApi().updateAssignmentFromParent(req, callback);
    }

    public static Observable<PB_Assignment.UpdateAssignmentFromParentResp> updateAssignmentFromParentRxJava(PB_Assignment.UpdateAssignmentFromParentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6532);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateAssignmentFromParent(req);
    }

    public static void updateAssignmentTaskTemplateAsync(PB_Assignment.UpdateAssignmentTaskTemplateReq req, RpcCallback<PB_Assignment.UpdateAssignmentTaskTemplateResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6898).isSupported) {
            return;
        }
        getApi().updateAssignmentTaskTemplate(req, callback);
    }

    public static Observable<PB_Assignment.UpdateAssignmentTaskTemplateResp> updateAssignmentTaskTemplateRxJava(PB_Assignment.UpdateAssignmentTaskTemplateReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7584);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateAssignmentTaskTemplate(req);
    }

    /**
     * The wrapper is named updateConfigControl, while the API method is the shorter updateConfig.
     */
    public static void updateConfigControlAsync(PB_ConfigControl.UpdateConfigReq req, RpcCallback<PB_ConfigControl.UpdateConfigResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6869).isSupported) {
            return;
        }
        getApi().updateConfig(req, callback);
    }

    /**
     * Reactive twin of updateConfigControlAsync, also routed to updateConfig.
     */
    public static Observable<PB_ConfigControl.UpdateConfigResp> updateConfigControlRxJava(PB_ConfigControl.UpdateConfigReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6581);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateConfig(req);
    }

    public static void updateDeviceSettingAsync(PB_User.UpdateDeviceSettingReq req, RpcCallback<PB_User.UpdateDeviceSettingResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6549).isSupported) {
            return;
        }
        getApi().updateDeviceSetting(req, callback);
    }

    public static Observable<PB_User.UpdateDeviceSettingResp> updateDeviceSettingRxJava(PB_User.UpdateDeviceSettingReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7239);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateDeviceSetting(req);
    }

    public static void updateGuideRecordAsync(PB_Guide.UpdateGuideRecordReq req, RpcCallback<PB_Guide.UpdateGuideRecordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7193).isSupported) {
            return;
        }
        getApi().updateGuideRecord(req, callback);
    }

    public static Observable<PB_Guide.UpdateGuideRecordResp> updateGuideRecordRxJava(PB_Guide.UpdateGuideRecordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7232);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateGuideRecord(req);
    }

    public static void updateGuideTaskAsync(PB_Guide.UpdateGuideTaskReq req, RpcCallback<PB_Guide.UpdateGuideTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6698).isSupported) {
            return;
        }
        getApi().updateGuideTask(req, callback);
    }

    public static Observable<PB_Guide.UpdateGuideTaskResp> updateGuideTaskRxJava(PB_Guide.UpdateGuideTaskReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6714);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateGuideTask(req);
    }

    public static void updateMediaHomeworkAsync(PB_MediaHomework.UpdateMediaHomeworkReq req, RpcCallback<PB_MediaHomework.UpdateMediaHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6544).isSupported) {
            return;
        }
        getApi().updateMediaHomework(req, callback);
    }

    public static Observable<PB_MediaHomework.UpdateMediaHomeworkResp> updateMediaHomeworkRxJava(PB_MediaHomework.UpdateMediaHomeworkReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7051);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateMediaHomework(req);
    }

    public static void updateNewUserGuideTaskAsync(PB_Guide.UpdateNewUserGuideTaskReq req, RpcCallback<PB_Guide.UpdateNewUserGuideTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7370).isSupported) {
            return;
        }
        getApi().updateNewUserGuideTask(req, callback);
    }

    public static Observable<PB_Guide.UpdateNewUserGuideTaskResp> updateNewUserGuideTaskRxJava(PB_Guide.UpdateNewUserGuideTaskReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6854);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateNewUserGuideTask(req);
    }

    /**
     * Callback form for school info, routed to updateSchoolInfo.
     */
    public static void updateSchoolInfoAsync(PB_User.UpdateSchoolInfoReq req, RpcCallback<PB_User.UpdateSchoolInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6681).isSupported) {
            return;
        }
        getApi().updateSchoolInfo(req, callback);
    }

    public static Observable<PB_User.UpdateSchoolInfoResp> updateSchoolInfoRxJava(PB_User.UpdateSchoolInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7430);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateSchoolInfo(req);
    }

    /**
     * Takes the same request and response types as updateSchoolInfoAsync but is routed to
     * updateSchoolInfo2. Swapping the two wrappers still compiles, so pick by API method, not by
     * type.
     */
    public static void updateSchoolInfoWebAsync(PB_User.UpdateSchoolInfoReq req, RpcCallback<PB_User.UpdateSchoolInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6505).isSupported) {
            return;
        }
        getApi().updateSchoolInfo2(req, callback);
    }

    /**
     * Reactive twin of updateSchoolInfoWebAsync, also routed to updateSchoolInfo2. Its integer is
     * separate from the one used by updateSchoolInfoRxJava.
     */
    public static Observable<PB_User.UpdateSchoolInfoResp> updateSchoolInfoWebRxJava(PB_User.UpdateSchoolInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7423);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateSchoolInfo2(req);
    }

    /**
     * Uses PB_Homework types. Only this pair needs that import.
     */
    public static void updateStudentExerciseAsync(PB_Homework.UpdateStudentExerciseReq req, RpcCallback<PB_Homework.UpdateStudentExerciseResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6827).isSupported) {
            return;
        }
        getApi().updateStudentExercise(req, callback);
    }

    public static Observable<PB_Homework.UpdateStudentExerciseResp> updateStudentExerciseRxJava(PB_Homework.UpdateStudentExerciseReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6677);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateStudentExercise(req);
    }

    public static void updateTaskAsync(PB_Task.UpdateTaskReq req, RpcCallback<PB_Task.UpdateTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6873).isSupported) {
            return;
        }
        getApi().updateTask(req, callback);
    }

    public static Observable<PB_Task.UpdateTaskResp> updateTaskRxJava(PB_Task.UpdateTaskReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7111);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateTask(req);
    }

    /**
     * Uses PB_Calendar types. Only this pair needs that import.
     */
    public static void updateUserCalendarAsync(PB_Calendar.UpdateUserCalendarReq req, RpcCallback<PB_Calendar.UpdateUserCalendarResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6929).isSupported) {
            return;
        }
        getApi().updateUserCalendar(req, callback);
    }

    /**
     * Last wrapper in the class. A new pair needs its own pair of integers, different from every
     * integer already used here.
     */
    public static Observable<PB_Calendar.UpdateUserCalendarResp> updateUserCalendarRxJava(PB_Calendar.UpdateUserCalendarReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6838);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateUserCalendar(req);
    }
}
