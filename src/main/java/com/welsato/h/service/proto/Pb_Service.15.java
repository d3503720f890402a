package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.comm_resp.proto.PB_CommResp;
import com.welsato.h.course.proto.PB_course;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.feedback.proto.PB_Feedback;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.inbox.proto.PB_Inbox;
import com.welsato.h.pronunciation.proto.PB_Pronunciation;
import com.welsato.h.rtc.proto.PB_RTC;
import com.welsato.h.study_report.proto.PB_Study_Report;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.wechat.proto.PB_Wechat;

import io.reactivex.Observable;

/**
 * Static facade over the RPC interface returned by getApi(). Each call comes as a pair: an Async
 * variant that hands the response to an RpcCallback, and an RxJava variant that returns an
 * Observable. Every method first offers its arguments to PatchProxy and reaches the RPC layer only
 * if that call does not take over.
 */
public final class Pb_Service {
    /**
     * Shared by every method below as the redirect argument to PatchProxy.proxy. It is public,
     * static and not final, so any code that can see this class can replace it, and the
     * replacement applies to all methods at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each method passes PatchProxy.proxy its own integer literal, and no two methods in this
     * class share one. Copy the literal as it stands when moving or renaming a method, and never
     * reuse one for a new method.
     */
    public static Observable<PB_RTC.RtcGetCapturePhotoResp> rtcGetCapturePhotoRxJava(PB_RTC.RtcGetCapturePhotoReq req) {
        // The argument array must list the parameters in declaration order: here only the request,
        // and in the Async variants the request followed by the callback.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6860);
        if (proxy.isSupported) {
            // When the proxy handles the call, its result is returned in place of the RPC
            // Observable. The cast is to the raw Observable type, so the element type is not
            // checked here. A result of the wrong element type only fails when a subscriber
            // receives an item.
            return (Observable) proxy.result;
        }
        // Reached only when the proxy reports the call unsupported. The RPC is then issued through
        // the overload that takes only the request and returns an Observable.
        return getApi().getRtcCapturePhoto(req);
    }

    /**
     * Async variants return nothing. When the proxy handles the call, the method returns without
     * passing the callback anywhere, so this method never invokes it on that path. Callers must
     * not assume the callback always fires.
     */
    public static void rtcGetTokenAsync(PB_RTC.RtcGetTokenReq req, RpcCallback<PB_RTC.RtcGetTokenResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7100).isSupported) {
            return;
        }
        // The callback is handed to the RPC layer unchanged. When and on which thread it runs is
        // decided there, not here.
        getApi().getRtcToken(req, callback);
    }

    public static Observable<PB_RTC.RtcGetTokenResp> rtcGetTokenRxJava(PB_RTC.RtcGetTokenReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7441);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getRtcToken(req);
    }

    public static void rtcMakeCallAsync(PB_RTC.RtcMakeCallReq req, RpcCallback<PB_RTC.RtcMakeCallResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6891).isSupported) {
            return;
        }
        getApi().makeRtcCall(req, callback);
    }

    public static Observable<PB_RTC.RtcMakeCallResp> rtcMakeCallRxJava(PB_RTC.RtcMakeCallReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7524);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().makeRtcCall(req);
    }

    /**
     * The two camera-switch variants reach different methods on getApi(): this one calls
     * switchRtcCam, and the RxJava variant calls switchRtcCamera. A change to one endpoint does
     * not carry over to the other.
     */
    public static void rtcSwitchCamAsync(PB_RTC.RtcSwitchCamReq req, RpcCallback<PB_RTC.RtcSwitchCamResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7182).isSupported) {
            return;
        }
        getApi().switchRtcCam(req, callback);
    }

    /**
     * Calls switchRtcCamera, not the switchRtcCam used by rtcSwitchCamAsync.
     */
    public static Observable<PB_RTC.RtcSwitchCamResp> rtcSwitchCamRxJava(PB_RTC.RtcSwitchCamReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7213);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().switchRtcCamera(req);
    }

    public static void rtcUploadCapturePhotoAsync(PB_RTC.RtcUploadCapturePhotoReq req, RpcCallback<PB_RTC.RtcUploadCapturePhotoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6848).isSupported) {
            return;
        }
        getApi().uploadRtcCapturePhoto(req, callback);
    }

    public static Observable<PB_RTC.RtcUploadCapturePhotoResp> rtcUploadCapturePhotoRxJava(PB_RTC.RtcUploadCapturePhotoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7084);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().uploadRtcCapturePhoto(req);
    }

    public static void rtcUserStatusAsync(PB_RTC.RtcUserStatusReq req, RpcCallback<PB_RTC.RtcUserStatusResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6926).isSupported) {
            return;
        }
        getApi().getRtcUserStatus(req, callback);
    }

    public static Observable<PB_RTC.RtcUserStatusResp> rtcUserStatusRxJava(PB_RTC.RtcUserStatusReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6914);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getRtcUserStatus(req);
    }

    /**
     * This pair and the saveDeviceUserInfo pair below take the same SaveDeviceUserInfoReq and
     * return the same BoolResp. They are not interchangeable: this pair calls
     * getApi().saveDeviceUserInfo, while the saveDeviceUserInfo pair calls saveDeviceUserInfo2.
     */
    public static void saveDeviceUserAsync(PB_Auth.SaveDeviceUserInfoReq req, RpcCallback<PB_CommResp.BoolResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6906).isSupported) {
            return;
        }
        getApi().saveDeviceUserInfo(req, callback);
    }

    public static Observable<PB_CommResp.BoolResp> saveDeviceUserRxJava(PB_Auth.SaveDeviceUserInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6595);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().saveDeviceUserInfo(req);
    }

    /**
     * Despite its name, this method delegates to saveDeviceUserInfo2, not saveDeviceUserInfo.
     * Callers picking between the two device-user save pairs choose the endpoint by the method
     * name they call.
     */
    public static void saveDeviceUserInfoAsync(PB_Auth.SaveDeviceUserInfoReq req, RpcCallback<PB_CommResp.BoolResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6586).isSupported) {
            return;
        }
        getApi().saveDeviceUserInfo2(req, callback);
    }

    public static Observable<PB_CommResp.BoolResp> saveDeviceUserInfoRxJava(PB_Auth.SaveDeviceUserInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6814);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().saveDeviceUserInfo2(req);
    }

    /**
     * The public name says Pronunciation, but the request, response and RPC method use the
     * shortened Pronu spelling. Search for both spellings when tracing this call.
     */
    public static void savePronunciationVideoAsync(PB_Pronunciation.SavePronuVideoReq req, RpcCallback<PB_Pronunciation.SavePronuVideoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6928).isSupported) {
            return;
        }
        getApi().savePronuVideo(req, callback);
    }

    public static Observable<PB_Pronunciation.SavePronuVideoResp> savePronunciationVideoRxJava(PB_Pronunciation.SavePronuVideoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7395);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().savePronuVideo(req);
    }

    /**
     * saveUser, saveUserInfo and saveUserStatus belong to different proto packages (PB_User,
     * PB_Wechat and PB_Dictation). Their request and response types are not related despite the
     * similar names.
     */
    public static void saveUserAsync(PB_User.SaveUserReq req, RpcCallback<PB_User.SaveUserResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7088).isSupported) {
            return;
        }
        getApi().saveUser(req, callback);
    }

    public static Observable<PB_User.SaveUserResp> saveUserRxJava(PB_User.SaveUserReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7013);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().saveUser(req);
    }

    /**
     * Takes the PB_Wechat request, not PB_Auth.SaveDeviceUserInfoReq, so it cannot be swapped for
     * the device-user save calls above.
     */
    public static void saveUserInfoAsync(PB_Wechat.SaveUserInfoReq req, RpcCallback<PB_Wechat.SaveUserInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6715).isSupported) {
            return;
        }
        getApi().saveUserInfo(req, callback);
    }

    public static Observable<PB_Wechat.SaveUserInfoResp> saveUserInfoRxJava(PB_Wechat.SaveUserInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7460);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().saveUserInfo(req);
    }

    /**
     * Status is saved through the PB_Dictation types, so the response is
     * PB_Dictation.SaveUserStatusResp, not a PB_User type.
     */
    public static void saveUserStatusAsync(PB_Dictation.SaveUserStatusReq req, RpcCallback<PB_Dictation.SaveUserStatusResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7173).isSupported) {
            return;
        }
        getApi().saveUserStatus(req, callback);
    }

    public static Observable<PB_Dictation.SaveUserStatusResp> saveUserStatusRxJava(PB_Dictation.SaveUserStatusReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7036);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().saveUserStatus(req);
    }

    public static void saveUserWeChatPhoneAsync(PB_Wechat.SaveUserWeChatPhoneReq req, RpcCallback<PB_Wechat.SaveUserWeChatPhoneResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6699).isSupported) {
            return;
        }
        getApi().saveUserWeChatPhone(req, callback);
    }

    public static Observable<PB_Wechat.SaveUserWeChatPhoneResp> saveUserWeChatPhoneRxJava(PB_Wechat.SaveUserWeChatPhoneReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7494);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().saveUserWeChatPhone(req);
    }

    /**
     * Scan calls from here on take a service-specific Scan...Req and return the matching
     * Scan...Resp. The wrapper only forwards the request and adds nothing to it.
     */
    public static void scanAccountRecordAsync(PB_STUDY_ROOM.ScanAccountRecordReq req, RpcCallback<PB_STUDY_ROOM.ScanAccountRecordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6815).isSupported) {
            return;
        }
        getApi().scanAccountRecord(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.ScanAccountRecordResp> scanAccountRecordRxJava(PB_STUDY_ROOM.ScanAccountRecordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7251);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAccountRecord(req);
    }

    public static void scanAssignmentPatchAsync(PB_Assignment.ScanAssignmentPatchReq req, RpcCallback<PB_Assignment.ScanAssignmentPatchResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7061).isSupported) {
            return;
        }
        getApi().scanAssignmentPatch(req, callback);
    }

    public static Observable<PB_Assignment.ScanAssignmentPatchResp> scanAssignmentPatchRxJava(PB_Assignment.ScanAssignmentPatchReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7550);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAssignmentPatch(req);
    }

    public static void scanAssignmentPlanAsync(PB_Assignment.ScanAssignmentPlanReq req, RpcCallback<PB_Assignment.ScanAssignmentPlanResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6600).isSupported) {
            return;
        }
        getApi().scanAssignmentPlan(req, callback);
    }

    public static Observable<PB_Assignment.ScanAssignmentPlanResp> scanAssignmentPlanRxJava(PB_Assignment.ScanAssignmentPlanReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7267);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAssignmentPlan(req);
    }

    public static void scanAssignmentRoomCandidateAsync(PB_Assignment.ScanAssignmentRoomCandidateReq req, RpcCallback<PB_Assignment.ScanAssignmentRoomCandidateResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7209).isSupported) {
            return;
        }
        getApi().scanAssignmentRoomCandidate(req, callback);
    }

    public static Observable<PB_Assignment.ScanAssignmentRoomCandidateResp> scanAssignmentRoomCandidateRxJava(PB_Assignment.ScanAssignmentRoomCandidateReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7316);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAssignmentRoomCandidate(req);
    }

    public static void scanAssignmentTaskAsync(PB_Assignment.ScanAssignmentTaskReq req, RpcCallback<PB_Assignment.ScanAssignmentTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7221).isSupported) {
            return;
        }
        getApi().scanAssignmentTask(req, callback);
    }

    public static Observable<PB_Assignment.ScanAssignmentTaskResp> scanAssignmentTaskRxJava(PB_Assignment.ScanAssignmentTaskReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6835);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAssignmentTask(req);
    }

    public static void scanAssignmentTaskTemplateAsync(PB_Assignment.ScanAssignmentTaskTemplateReq req, RpcCallback<PB_Assignment.ScanAssignmentTaskTemplateResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7479).isSupported) {
            return;
        }
        getApi().scanAssignmentTaskTemplate(req, callback);
    }

    public static Observable<PB_Assignment.ScanAssignmentTaskTemplateResp> scanAssignmentTaskTemplateRxJava(PB_Assignment.ScanAssignmentTaskTemplateReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7495);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAssignmentTaskTemplate(req);
    }

    public static void scanCourseAsync(PB_course.ScanCourseReq req, RpcCallback<PB_course.ScanCourseResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7086).isSupported) {
            return;
        }
        getApi().scanCourse(req, callback);
    }

    public static Observable<PB_course.ScanCourseResp> scanCourseRxJava(PB_course.ScanCourseReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6539);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanCourse(req);
    }

    public static void scanCourseLessonAsync(PB_course.ScanCourseLessonReq req, RpcCallback<PB_course.ScanCourseLessonResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6588).isSupported) {
            return;
        }
        getApi().scanCourseLesson(req, callback);
    }

    public static Observable<PB_course.ScanCourseLessonResp> scanCourseLessonRxJava(PB_course.ScanCourseLessonReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6798);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanCourseLesson(req);
    }

    /**
     * The RPC method is named scanDeviceUserInfo while the public name drops Info. The request and
     * response use the PB_Auth ScanDeviceUserInfo types.
     */
    public static void scanDeviceUserAsync(PB_Auth.ScanDeviceUserInfoReq req, RpcCallback<PB_Auth.ScanDeviceUserInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7574).isSupported) {
            return;
        }
        getApi().scanDeviceUserInfo(req, callback);
    }

    public static Observable<PB_Auth.ScanDeviceUserInfoResp> scanDeviceUserRxJava(PB_Auth.ScanDeviceUserInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7471);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanDeviceUserInfo(req);
    }

    public static void scanDictationTaskAsync(PB_Dictation.ScanDictationTaskReq req, RpcCallback<PB_Dictation.ScanDictationTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7366).isSupported) {
            return;
        }
        getApi().scanDictationTask(req, callback);
    }

    public static Observable<PB_Dictation.ScanDictationTaskResp> scanDictationTaskRxJava(PB_Dictation.ScanDictationTaskReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7196);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanDictationTask(req);
    }

    public static void scanDictationUserTaskAsync(PB_Dictation.ScanDictationUserTaskReq req, RpcCallback<PB_Dictation.ScanDictationUserTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7204).isSupported) {
            return;
        }
        getApi().scanDictationUserTask(req, callback);
    }

    public static Observable<PB_Dictation.ScanDictationUserTaskResp> scanDictationUserTaskRxJava(PB_Dictation.ScanDictationUserTaskReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7515);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanDictationUserTask(req);
    }

    public static void scanFeedbackAsync(PB_Feedback.ScanFeedbackReq req, RpcCallback<PB_Feedback.ScanFeedbackResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7175).isSupported) {
            return;
        }
        getApi().scanFeedback(req, callback);
    }

    public static Observable<PB_Feedback.ScanFeedbackResp> scanFeedbackRxJava(PB_Feedback.ScanFeedbackReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6649);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanFeedback(req);
    }

    /**
     * scanGeneralHomework and scanHomework are separate RPCs with separate request and response
     * types in PB_Homework. Neither one calls the other.
     */
    public static void scanGeneralHomeworkAsync(PB_Homework.ScanGeneralHomeworkReq req, RpcCallback<PB_Homework.ScanGeneralHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7343).isSupported) {
            return;
        }
        getApi().scanGeneralHomework(req, callback);
    }

    public static Observable<PB_Homework.ScanGeneralHomeworkResp> scanGeneralHomeworkRxJava(PB_Homework.ScanGeneralHomeworkReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6831);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanGeneralHomework(req);
    }

    public static void scanHomeworkAsync(PB_Homework.ScanHomeworkReq req, RpcCallback<PB_Homework.ScanHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7472).isSupported) {
            return;
        }
        getApi().scanHomework(req, callback);
    }

    public static Observable<PB_Homework.ScanHomeworkResp> scanHomeworkRxJava(PB_Homework.ScanHomeworkReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7334);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanHomework(req);
    }

    /**
     * The week report uses the PB_Study_Report types even though its name starts with Homework.
     */
    public static void scanHomeworkWeekReportAsync(PB_Study_Report.ScanHomeworkWeekReportReq req, RpcCallback<PB_Study_Report.ScanHomeworkWeekReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7569).isSupported) {
            return;
        }
        getApi().scanHomeworkWeekReport(req, callback);
    }

    public static Observable<PB_Study_Report.ScanHomeworkWeekReportResp> scanHomeworkWeekReportRxJava(PB_Study_Report.ScanHomeworkWeekReportReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7385);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanHomeworkWeekReport(req);
    }

    /**
     * The last pair follows the same contract as the rest. The Async variant may return without
     * touching the callback when the proxy takes over, and the RxJava variant returns whatever
     * Observable the proxy supplies.
     */
    public static void scanInboxAsync(PB_Inbox.ScanInboxReq req, RpcCallback<PB_Inbox.ScanInboxResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7403).isSupported) {
            return;
        }
        getApi().scanInbox(req, callback);
    }

    public static Observable<PB_Inbox.ScanInboxResp> scanInboxRxJava(PB_Inbox.ScanInboxReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6703);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanInbox(req);
    }
}
