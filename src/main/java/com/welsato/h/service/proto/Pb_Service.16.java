package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.book_request.proto.PB_BookRequest;
import com.welsato.h.calendar_v2.proto.PB_Calendar_V2;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.message.proto.PB_Message;
import com.welsato.h.program.proto.PB_Program;
import com.welsato.h.pronunciation.proto.PB_Pronunciation;
import com.welsato.h.reading.proto.PB_READING;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.team.proto.PB_TEAM;
import com.welsato.h.user.proto.PB_User;

import io.reactivex.Observable;

/**
 * Static entry points for the service calls. Most calls come in two forms: an Async method that
 * returns nothing and reports through an RpcCallback, and an RxJava method that returns an
 * Observable. Every method first offers its arguments to PatchProxy.proxy and reaches getApi()
 * only when that result's isSupported is false.
 */
public final class Pb_Service 
{
    /**
     * Starts as null and is passed to every PatchProxy.proxy call below. Because it is static, one
     * assignment affects every method in the class at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback form of the scanMemberWork call. If PatchProxy reports the call as supported, this
     * method returns without calling the API, so nothing here ever invokes the callback. Neither
     * req nor callback is checked for null; both are handed on as given.
     */
    public static void scanMemberWorkAsync(PB_TEAM.ScanMemberWorkReq req, RpcCallback<PB_TEAM.ScanMemberWorkResp> callback) {
        // The arguments go in the same order as the method's parameters. The null target and true
        // flag match a static method. The trailing number is different in every method of this
        // class, so a new or copied method should not reuse one.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7308).isSupported) {
            return;
        }
        // Reached only when PatchProxy did not take the call; the callback is handed to the API
        // unchanged.
        getApi().scanMemberWork(req, callback);
    }
    /**
     * Observable form of the scanMemberWork call. It uses its own number, not the one in
     * scanMemberWorkAsync, so the two forms are looked up separately.
     */
    public static Observable<PB_TEAM.ScanMemberWorkResp> scanMemberWorkRxJava(PB_TEAM.ScanMemberWorkReq req) {
        // Only req is passed here, because this form has no callback.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7056);
        if (proxy.isSupported) {
            // The cast is unchecked. Whatever PatchProxy returns as result must be an Observable
            // of ScanMemberWorkResp, or the failure shows up where the caller uses it, not here.
            return (Observable) proxy.result;
        }
        // Same request object as the fallback path in the callback form; the API returns the
        // Observable directly.
        return getApi().scanMemberWork(req);
    }
    public static void scanMessageAsync(PB_Message.ScanMessageReq req, RpcCallback<PB_Message.ScanMessageResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7399).isSupported) {
            return;
        }
        getApi().scanMessage(req, callback);
    }
    public static Observable<PB_Message.ScanMessageResp> scanMessageRxJava(PB_Message.ScanMessageReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6688);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanMessage(req);
    }
    public static void scanNewWordAsync(PB_Dictation.ScanNewWordReq req, RpcCallback<PB_Dictation.ScanNewWordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6952).isSupported) {
            return;
        }
        getApi().scanNewWord(req, callback);
    }
    public static Observable<PB_Dictation.ScanNewWordResp> scanNewWordRxJava(PB_Dictation.ScanNewWordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6781);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanNewWord(req);
    }
    /**
     * The public name says parent assignment patch, but the call goes to scanAssignmentPatch2 on
     * the API, in both this and the Observable form.
     */
    public static void scanParentAssignmentPatchAsync(PB_Assignment.ScanAssignmentPatchReq req, RpcCallback<PB_Assignment.ScanAssignmentPatchResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6673).isSupported) {
            return;
        }
        getApi().scanAssignmentPatch2(req, callback);
    }
    public static Observable<PB_Assignment.ScanAssignmentPatchResp> scanParentAssignmentPatchRxJava(PB_Assignment.ScanAssignmentPatchReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7354);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAssignmentPatch2(req);
    }
    /**
     * Goes to scanPronuVideo on the API; the public name spells the word out in full.
     */
    public static void scanPronunciationVideoAsync(PB_Pronunciation.ScanPronuVideoReq req, RpcCallback<PB_Pronunciation.ScanPronuVideoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7017).isSupported) {
            return;
        }
        getApi().scanPronuVideo(req, callback);
    }
    public static Observable<PB_Pronunciation.ScanPronuVideoResp> scanPronunciationVideoRxJava(PB_Pronunciation.ScanPronuVideoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7436);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanPronuVideo(req);
    }
    public static void scanReadingBooksAsync(PB_READING.ScanReadingBooksReq req, RpcCallback<PB_READING.ScanReadingBooksResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7322).isSupported) {
            return;
        }
        getApi().scanReadingBooks(req, callback);
    }
    public static Observable<PB_READING.ScanReadingBooksResp> scanReadingBooksRxJava(PB_READING.ScanReadingBooksReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6527);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanReadingBooks(req);
    }
    public static void scanReadingPagesAsync(PB_READING.ScanReadingPagesReq req, RpcCallback<PB_READING.ScanReadingPagesResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6806).isSupported) {
            return;
        }
        getApi().scanReadingPages(req, callback);
    }
    public static Observable<PB_READING.ScanReadingPagesResp> scanReadingPagesRxJava(PB_READING.ScanReadingPagesReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7069);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanReadingPages(req);
    }
    public static void scanStudentCourseRecordAsync(PB_STUDY_ROOM.ScanStudentCourseRecordReq req, RpcCallback<PB_STUDY_ROOM.ScanStudentCourseRecordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7059).isSupported) {
            return;
        }
        getApi().scanStudentCourseRecord(req, callback);
    }
    public static Observable<PB_STUDY_ROOM.ScanStudentCourseRecordResp> scanStudentCourseRecordRxJava(PB_STUDY_ROOM.ScanStudentCourseRecordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6511);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanStudentCourseRecord(req);
    }
    public static void scanStudentExerciseAsync(PB_Homework.ScanStudentExerciseReq req, RpcCallback<PB_Homework.ScanStudentExerciseResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6808).isSupported) {
            return;
        }
        getApi().scanStudentExercise(req, callback);
    }
    public static Observable<PB_Homework.ScanStudentExerciseResp> scanStudentExerciseRxJava(PB_Homework.ScanStudentExerciseReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7539);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanStudentExercise(req);
    }
    public static void scanTeacherCourseRecordAsync(PB_STUDY_ROOM.ScanTeacherCourseRecordReq req, RpcCallback<PB_STUDY_ROOM.ScanTeacherCourseRecordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7298).isSupported) {
            return;
        }
        getApi().scanTeacherCourseRecord(req, callback);
    }
    public static Observable<PB_STUDY_ROOM.ScanTeacherCourseRecordResp> scanTeacherCourseRecordRxJava(PB_STUDY_ROOM.ScanTeacherCourseRecordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6674);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanTeacherCourseRecord(req);
    }
    /**
     * Goes to scanTeam on the API; the public name adds "Info".
     */
    public static void scanTeamInfoAsync(PB_TEAM.ScanTeamReq req, RpcCallback<PB_TEAM.ScanTeamResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6692).isSupported) {
            return;
        }
        getApi().scanTeam(req, callback);
    }
    public static Observable<PB_TEAM.ScanTeamResp> scanTeamInfoRxJava(PB_TEAM.ScanTeamReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6778);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanTeam(req);
    }
    public static void scanTeamProgramAsync(PB_TEAM.ScanTeamProgramReq req, RpcCallback<PB_TEAM.ScanTeamProgramResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6836).isSupported) {
            return;
        }
        getApi().scanTeamProgram(req, callback);
    }
    public static Observable<PB_TEAM.ScanTeamProgramResp> scanTeamProgramRxJava(PB_TEAM.ScanTeamProgramReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7259);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanTeamProgram(req);
    }
    public static void scanTutorReportAsync(PB_STUDY_ROOM.ScanTutorReportReq req, RpcCallback<PB_STUDY_ROOM.ScanTutorReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6541).isSupported) {
            return;
        }
        getApi().scanTutorReport(req, callback);
    }
    public static Observable<PB_STUDY_ROOM.ScanTutorReportResp> scanTutorReportRxJava(PB_STUDY_ROOM.ScanTutorReportReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6540);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanTutorReport(req);
    }
    public static void scanUgcMessageAsync(PB_Message.ScanUgcMessageReq req, RpcCallback<PB_Message.ScanUgcMessageResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7006).isSupported) {
            return;
        }
        getApi().scanUgcMessage(req, callback);
    }
    public static Observable<PB_Message.ScanUgcMessageResp> scanUgcMessageRxJava(PB_Message.ScanUgcMessageReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7242);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUgcMessage(req);
    }
    /**
     * The callback form calls scanUserCalendarInstances (plural) on the API, while
     * scanUserCalendarInstanceRxJava calls scanUserCalendarInstance. These are two distinct API
     * methods, so rename or retarget each one separately.
     */
    public static void scanUserCalendarInstanceAsync(PB_Calendar_V2.ScanUserCalendarInstanceReq req, RpcCallback<PB_Calendar_V2.ScanUserCalendarInstanceResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7212).isSupported) {
            return;
        }
        getApi().scanUserCalendarInstances(req, callback);
    }
    /**
     * Calls scanUserCalendarInstance (singular) on the API, unlike the plural name used by the
     * callback form above.
     */
    public static Observable<PB_Calendar_V2.ScanUserCalendarInstanceResp> scanUserCalendarInstanceRxJava(PB_Calendar_V2.ScanUserCalendarInstanceReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6923);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUserCalendarInstance(req);
    }
    public static void scanUserDeviceAsync(PB_User.ScanUserDeviceReq req, RpcCallback<PB_User.ScanUserDeviceResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6567).isSupported) {
            return;
        }
        getApi().scanUserDevice(req, callback);
    }
    public static Observable<PB_User.ScanUserDeviceResp> scanUserDeviceRxJava(PB_User.ScanUserDeviceReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7321);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUserDevice(req);
    }
    /**
     * The callback form calls scanUserSubscriptions (plural) on the API, while the Observable form
     * calls scanUserSubscription. Keep the two apart when changing either.
     */
    public static void scanUserSubscriptionAsync(PB_BookRequest.ScanUserSubscriptionReq req, RpcCallback<PB_BookRequest.ScanUserSubscriptionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7422).isSupported) {
            return;
        }
        getApi().scanUserSubscriptions(req, callback);
    }
    /**
     * Calls scanUserSubscription (singular) on the API, unlike the callback form above.
     */
    public static Observable<PB_BookRequest.ScanUserSubscriptionResp> scanUserSubscriptionRxJava(PB_BookRequest.ScanUserSubscriptionReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6712);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUserSubscription(req);
    }
    public static void scanUserWeeklyWrongItemAsync(PB_Homework.ScanUserWeeklyWrongItemReq req, RpcCallback<PB_Homework.ScanUserWeeklyWrongItemResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7431).isSupported) {
            return;
        }
        getApi().scanUserWeeklyWrongItem(req, callback);
    }
    public static Observable<PB_Homework.ScanUserWeeklyWrongItemResp> scanUserWeeklyWrongItemRxJava(PB_Homework.ScanUserWeeklyWrongItemReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7166);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUserWeeklyWrongItem(req);
    }
    /**
     * V2 takes and returns its own request and response types. It is not interchangeable with
     * scanUserWeeklyWrongItemAsync, even though the names differ only by the suffix.
     */
    public static void scanUserWeeklyWrongItemV2Async(PB_Homework.ScanUserWeeklyWrongItemV2Req req, RpcCallback<PB_Homework.ScanUserWeeklyWrongItemV2Resp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7593).isSupported) {
            return;
        }
        getApi().scanUserWeeklyWrongItemV2(req, callback);
    }
    public static Observable<PB_Homework.ScanUserWeeklyWrongItemV2Resp> scanUserWeeklyWrongItemV2RxJava(PB_Homework.ScanUserWeeklyWrongItemV2Req req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6533);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUserWeeklyWrongItemV2(req);
    }
    /**
     * Goes to scanUserWeeklyReport on the API; the public name leaves out "User".
     */
    public static void scanWeeklyReportAsync(PB_User.ScanUserWeeklyReportReq req, RpcCallback<PB_User.ScanUserWeeklyReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7215).isSupported) {
            return;
        }
        getApi().scanUserWeeklyReport(req, callback);
    }
    public static Observable<PB_User.ScanUserWeeklyReportResp> scanWeeklyReportRxJava(PB_User.ScanUserWeeklyReportReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7380);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUserWeeklyReport(req);
    }
    public static void scanWrongItemAsync(PB_Homework.ScanWrongItemReq req, RpcCallback<PB_Homework.ScanWrongItemResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6553).isSupported) {
            return;
        }
        getApi().scanWrongItem(req, callback);
    }
    public static Observable<PB_Homework.ScanWrongItemResp> scanWrongItemRxJava(PB_Homework.ScanWrongItemReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6968);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanWrongItem(req);
    }
    /**
     * Same pattern as scanWrongItemAsync, but with the separate V2 request and response types and
     * the scanWrongItemV2 API method.
     */
    public static void scanWrongItemV2Async(PB_Homework.ScanWrongItemV2Req req, RpcCallback<PB_Homework.ScanWrongItemV2Resp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7028).isSupported) {
            return;
        }
        getApi().scanWrongItemV2(req, callback);
    }
    public static Observable<PB_Homework.ScanWrongItemV2Resp> scanWrongItemV2RxJava(PB_Homework.ScanWrongItemV2Req req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7115);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanWrongItemV2(req);
    }
    public static void scheduleProgramCalendarAsync(PB_Program.ScheduleProgramCalendarReq req, RpcCallback<PB_Program.ScheduleProgramCalendarResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6711).isSupported) {
            return;
        }
        getApi().scheduleProgramCalendar(req, callback);
    }
    public static Observable<PB_Program.ScheduleProgramCalendarResp> scheduleProgramCalendarRxJava(PB_Program.ScheduleProgramCalendarReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6639);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scheduleProgramCalendar(req);
    }
    public static void scoreManualCorrectionAsync(PB_Homework.ScoreManualCorrectionReq req, RpcCallback<PB_Homework.ScoreManualCorrectionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6775).isSupported) {
            return;
        }
        getApi().scoreManualCorrection(req, callback);
    }
    public static Observable<PB_Homework.ScoreManualCorrectionResp> scoreManualCorrectionRxJava(PB_Homework.ScoreManualCorrectionReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7303);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scoreManualCorrection(req);
    }
    public static void searchItemAsync(PB_Homework.SearchItemReq req, RpcCallback<PB_Homework.SearchItemResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7301).isSupported) {
            return;
        }
        getApi().searchItem(req, callback);
    }
    public static Observable<PB_Homework.SearchItemResp> searchItemRxJava(PB_Homework.SearchItemReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7165);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().searchItem(req);
    }
    /**
     * Shares SearchSchoolReq and SearchSchoolResp with searchSchoolWebAsync, but calls
     * searchSchool rather than searchSchool2. Choosing between the two picks the API method, not
     * the message types.
     */
    public static void searchSchoolAsync(PB_User.SearchSchoolReq req, RpcCallback<PB_User.SearchSchoolResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6574).isSupported) {
            return;
        }
        getApi().searchSchool(req, callback);
    }
    public static Observable<PB_User.SearchSchoolResp> searchSchoolRxJava(PB_User.SearchSchoolReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7462);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().searchSchool(req);
    }
    /**
     * Same request and response types as searchSchoolAsync, but routed to searchSchool2 on the
     * API.
     */
    public static void searchSchoolWebAsync(PB_User.SearchSchoolReq req, RpcCallback<PB_User.SearchSchoolResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6724).isSupported) {
            return;
        }
        getApi().searchSchool2(req, callback);
    }
    /**
     * Routed to searchSchool2; searchSchoolRxJava takes the same request type and goes to
     * searchSchool instead.
     */
    public static Observable<PB_User.SearchSchoolResp> searchSchoolWebRxJava(PB_User.SearchSchoolReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6713);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().searchSchool2(req);
    }
    public static void searchUserProgramRecordAsync(PB_Program.SearchUserProgramRecordReq req, RpcCallback<PB_Program.SearchUserProgramRecordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7272).isSupported) {
            return;
        }
        getApi().searchUserProgramRecord(req, callback);
    }
    public static Observable<PB_Program.SearchUserProgramRecordResp> searchUserProgramRecordRxJava(PB_Program.SearchUserProgramRecordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6904);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().searchUserProgramRecord(req);
    }
    /**
     * Callback form only; this class has no Observable counterpart for this call. A redirected
     * call returns here without the callback being invoked.
     */
    public static void sendAssignmentInformAsync(PB_Assignment.SendAssignmentInformReq req, RpcCallback<PB_Assignment.SendAssignmentInformResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6897).isSupported) {
            return;
        }
        getApi().sendAssignmentInform(req, callback);
    }
}
