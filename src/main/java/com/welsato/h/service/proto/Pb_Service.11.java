package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity_center.proto.PB_Activity_Center;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.calendar.proto.PB_Calendar;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.item.proto.PB_Item;
import com.welsato.h.light_lesson.proto.PB_LightLesson;
import com.welsato.h.message.proto.PB_Message;
import com.welsato.h.preview.proto.PB_Preview;
import com.welsato.h.quest.proto.PB_Quest;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.user.proto.PB_User;

import io.reactivex.Observable;

/**
 * Static entry points for service calls, mostly in pairs. The Async form hands the result to an
 * RpcCallback and returns nothing. The RxJava form returns an Observable. Every method first
 * offers the call to PatchProxy and reaches getApi() only when no patch claims it.
 */
public final class Pb_Service {
    /**
     * Passed to every PatchProxy.proxy call in this class. It is public and static so it can be
     * set from outside. Nothing in this class ever assigns it, so it holds whatever was last
     * written there, and null until then.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * RxJava form. The Observable from the patch or from getApi().loadDailyAssignment is returned
     * as is; nothing is subscribed here, so no request starts in this method.
     */
    public static Observable<PB_Assignment.LoadDailyAssignmentResp> loadDailyAssignmentRxJava(PB_Assignment.LoadDailyAssignmentReq loadDailyAssignmentReq) {
        // The Object array lists the parameters in declaration order, and the receiver is null
        // because the method is static. No two methods in this class pass the same int literal, so
        // give any new method a literal of its own.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadDailyAssignmentReq}, null, changeQuickRedirect, true, 6747);
        // When isSupported is true, proxy.result is cast to a raw Observable with no element-type
        // check. A result of another class throws ClassCastException here. A result with the wrong
        // element type only fails later, inside the subscriber. A null result is returned as null.
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadDailyAssignment(loadDailyAssignmentReq);
    }

    /**
     * Async form. The request and callback are passed on unchanged, with no null checks; a null
     * goes straight to the patch or to getApi().
     */
    public static void loadDictationTaskAsync(PB_Dictation.LoadDictationTaskReq loadDictationTaskReq, RpcCallback<PB_Dictation.LoadDictationTaskResp> callback) {
        // The empty branch is deliberate. When a patch handles the call, this method returns at
        // once and never invokes the callback itself. Whether the callback ever fires is then up
        // to the patch alone. The same holds for every Async method below.
        if (PatchProxy.proxy(new Object[]{loadDictationTaskReq, callback}, null, changeQuickRedirect, true, 6695).isSupported) {
        }
        else {
            // Reached only when PatchProxy reports that no patch handles this call.
            getApi().loadDictationTask(loadDictationTaskReq, callback);
        }
    }

    /**
     * Takes the same request type as loadDictationTaskAsync and reaches the same getApi() method
     * name, once without a callback.
     */
    public static Observable<PB_Dictation.LoadDictationTaskResp> loadDictationTaskRxJava(PB_Dictation.LoadDictationTaskReq loadDictationTaskReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadDictationTaskReq}, null, changeQuickRedirect, true, 7107);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadDictationTask(loadDictationTaskReq);
    }

    public static void loadEvaluationLabelsAsync(PB_Assignment.LoadEvaluationLabelsReq loadEvaluationLabelsReq, RpcCallback<PB_Assignment.LoadEvaluationLabelsResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadEvaluationLabelsReq, callback}, null, changeQuickRedirect, true, 7117).isSupported) {
        }
        else {
            getApi().loadEvaluationLabels(loadEvaluationLabelsReq, callback);
        }
    }

    public static Observable<PB_Assignment.LoadEvaluationLabelsResp> loadEvaluationLabelsRxJava(PB_Assignment.LoadEvaluationLabelsReq loadEvaluationLabelsReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadEvaluationLabelsReq}, null, changeQuickRedirect, true, 7564);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadEvaluationLabels(loadEvaluationLabelsReq);
    }

    public static void loadGeneralHomeworkAsync(PB_Homework.LoadDailyGeneralHomeworkReq loadDailyGeneralHomeworkReq, RpcCallback<PB_Homework.LoadDailyGeneralHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadDailyGeneralHomeworkReq, callback}, null, changeQuickRedirect, true, 7432).isSupported) {
        }
        else {
            getApi().loadDailyGeneralHomework(loadDailyGeneralHomeworkReq, callback);
        }
    }

    public static Observable<PB_Homework.LoadDailyGeneralHomeworkResp> loadGeneralHomeworkRxJava(PB_Homework.LoadDailyGeneralHomeworkReq loadDailyGeneralHomeworkReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadDailyGeneralHomeworkReq}, null, changeQuickRedirect, true, 7443);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadDailyGeneralHomework(loadDailyGeneralHomeworkReq);
    }

    public static void loadHabitInfoAsync(PB_Assignment.LoadHabitInfoReq loadHabitInfoReq, RpcCallback<PB_Assignment.LoadHabitInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadHabitInfoReq, callback}, null, changeQuickRedirect, true, 7456).isSupported) {
        }
        else {
            getApi().loadHabitInfo(loadHabitInfoReq, callback);
        }
    }

    public static Observable<PB_Assignment.LoadHabitInfoResp> loadHabitInfoRxJava(PB_Assignment.LoadHabitInfoReq loadHabitInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadHabitInfoReq}, null, changeQuickRedirect, true, 7615);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadHabitInfo(loadHabitInfoReq);
    }

    public static void loadHomeworkAsync(PB_Homework.LoadHomeworkReq loadHomeworkReq, RpcCallback<PB_Homework.LoadHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadHomeworkReq, callback}, null, changeQuickRedirect, true, 7533).isSupported) {
        }
        else {
            getApi().loadHomework2(loadHomeworkReq, callback);
        }
    }

    public static Observable<PB_Homework.LoadHomeworkResp> loadHomeworkRxJava(PB_Homework.LoadHomeworkReq loadHomeworkReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadHomeworkReq}, null, changeQuickRedirect, true, 7344);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadHomework2(loadHomeworkReq);
    }

    public static void loadHomeworkItemAskResultAsync(PB_Homework.LoadHomeworkItemAskResultReq loadHomeworkItemAskResultReq, RpcCallback<PB_Homework.LoadHomeworkItemAskResultResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadHomeworkItemAskResultReq, callback}, null, changeQuickRedirect, true, 6756).isSupported) {
        }
        else {
            getApi().loadHomeworkItemAskResult(loadHomeworkItemAskResultReq, callback);
        }
    }

    public static Observable<PB_Homework.LoadHomeworkItemAskResultResp> loadHomeworkItemAskResultRxJava(PB_Homework.LoadHomeworkItemAskResultReq loadHomeworkItemAskResultReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadHomeworkItemAskResultReq}, null, changeQuickRedirect, true, 7024);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadHomeworkItemAskResult(loadHomeworkItemAskResultReq);
    }

    /**
     * Takes the same LoadHomeworkReq as loadHomeworkAsync but answers with LoadHomeworkV2Resp. A
     * request built for one can therefore be sent through the other, and only the response type
     * differs.
     */
    public static void loadHomeworkV2Async(PB_Homework.LoadHomeworkReq loadHomeworkReq, RpcCallback<PB_Homework.LoadHomeworkV2Resp> callback) {
        if (PatchProxy.proxy(new Object[]{loadHomeworkReq, callback}, null, changeQuickRedirect, true, 7026).isSupported) {
        }
        else {
            getApi().loadHomeworkV2(loadHomeworkReq, callback);
        }
    }

    /**
     * The RxJava form of the V2 call: same LoadHomeworkReq, LoadHomeworkV2Resp in the Observable.
     */
    public static Observable<PB_Homework.LoadHomeworkV2Resp> loadHomeworkV2RxJava(PB_Homework.LoadHomeworkReq loadHomeworkReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadHomeworkReq}, null, changeQuickRedirect, true, 6708);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadHomeworkV2(loadHomeworkReq);
    }

    /**
     * loadLessonDetail, loadLessonList and loadUnitChapter all take LoadItemDetailReq and deliver
     * LoadItemDetailResp. The compiler cannot catch a call to the wrong one, so pick the method by
     * name.
     */
    public static void loadLessonDetailAsync(PB_LightLesson.LoadItemDetailReq loadItemDetailReq, RpcCallback<PB_LightLesson.LoadItemDetailResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadItemDetailReq, callback}, null, changeQuickRedirect, true, 7079).isSupported) {
        }
        else {
            getApi().loadLightLessonItemDetail(loadItemDetailReq, callback);
        }
    }

    public static Observable<PB_LightLesson.LoadItemDetailResp> loadLessonDetailRxJava(PB_LightLesson.LoadItemDetailReq loadItemDetailReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadItemDetailReq}, null, changeQuickRedirect, true, 6690);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadLessonDetail(loadItemDetailReq);
    }

    public static void loadLessonListAsync(PB_LightLesson.LoadItemDetailReq loadItemDetailReq, RpcCallback<PB_LightLesson.LoadItemDetailResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadItemDetailReq, callback}, null, changeQuickRedirect, true, 6670).isSupported) {
        }
        else {
            getApi().loadLightLessonList(loadItemDetailReq, callback);
        }
    }

    public static Observable<PB_LightLesson.LoadItemDetailResp> loadLessonListRxJava(PB_LightLesson.LoadItemDetailReq loadItemDetailReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadItemDetailReq}, null, changeQuickRedirect, true, 6800);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadLightLessonList(loadItemDetailReq);
    }

    public static void loadMCPatchesAsync(PB_Homework.LoadMCPatchesReq loadMCPatchesReq, RpcCallback<PB_Homework.LoadMCPatchesResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadMCPatchesReq, callback}, null, changeQuickRedirect, true, 7464).isSupported) {
        }
        else {
            getApi().loadManualCorrectionPatches(loadMCPatchesReq, callback);
        }
    }

    public static Observable<PB_Homework.LoadMCPatchesResp> loadMCPatchesRxJava(PB_Homework.LoadMCPatchesReq loadMCPatchesReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadMCPatchesReq}, null, changeQuickRedirect, true, 6685);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadManualCorrectionPatches(loadMCPatchesReq);
    }

    /**
     * The callback parameter here is named loadMessageResp, but it is the RpcCallback, not a
     * response object.
     */
    public static void loadMessageAsync(PB_Message.LoadMessageReq loadMessageReq, RpcCallback<PB_Message.LoadMessageResp> loadMessageResp) {
        if (PatchProxy.proxy(new Object[]{loadMessageReq, loadMessageResp}, null, changeQuickRedirect, true, 7429).isSupported) {
        }
        else {
            getApi().loadMessage(loadMessageReq, loadMessageResp);
        }
    }

    public static Observable<PB_Message.LoadMessageResp> loadMessageRxJava(PB_Message.LoadMessageReq loadMessageReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadMessageReq}, null, changeQuickRedirect, true, 7512);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadMessage(loadMessageReq);
    }

    public static void loadNewActivityAsync(PB_Activity_Center.LoadNewActivityReq loadNewActivityReq, RpcCallback<PB_Activity_Center.LoadNewActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadNewActivityReq, callback}, null, changeQuickRedirect, true, 7492).isSupported) {
        }
        else {
            getApi().loadNewActivity(loadNewActivityReq, callback);
        }
    }

    public static Observable<PB_Activity_Center.LoadNewActivityResp> loadNewActivityRxJava(PB_Activity_Center.LoadNewActivityReq loadNewActivityReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadNewActivityReq}, null, changeQuickRedirect, true, 6924);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadNewActivity(loadNewActivityReq);
    }

    public static void loadOnDayTutorReportAsync(PB_STUDY_ROOM.LoadOnDayTutorReportResp resp, RpcCallback<PB_STUDY_ROOM.LoadOnDayTutorReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{resp, callback}, null, changeQuickRedirect, true, 7568).isSupported) {
        }
        else {
            getApi().loadOnDayTutorReport(resp, callback);
        }
    }

    public static Observable<PB_STUDY_ROOM.LoadOnDayTutorReportResp> loadOnDayTutorReportRxJava(PB_STUDY_ROOM.LoadOnDayTutorReportResp resp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resp}, null, changeQuickRedirect, true, 6536);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadOnDayTutorReport(resp);
    }

    public static void loadPreviewTaskInfoAsync(PB_Preview.LoadPreviewResourceReq loadPreviewResourceReq, RpcCallback<PB_Preview.LoadPreviewResourceResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadPreviewResourceReq, callback}, null, changeQuickRedirect, true, 7538).isSupported) {
        }
        else {
            getApi().loadPreviewResource2(loadPreviewResourceReq, callback);
        }
    }

    public static Observable<PB_Preview.LoadPreviewResourceResp> loadPreviewTaskInfoRxJava(PB_Preview.LoadPreviewResourceReq loadPreviewResourceReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadPreviewResourceReq}, null, changeQuickRedirect, true, 7311);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadPreviewResource(loadPreviewResourceReq);
    }

    public static void loadPrintTaskAsync(PB_Homework.LoadPrintTaskReq loadPrintTaskReq, RpcCallback<PB_Homework.LoadPrintTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadPrintTaskReq, callback}, null, changeQuickRedirect, true, 7110).isSupported) {
        }
        else {
            getApi().loadPrintTask(loadPrintTaskReq, callback);
        }
    }

    public static Observable<PB_Homework.LoadPrintTaskResp> loadPrintTaskRxJava(PB_Homework.LoadPrintTaskReq loadPrintTaskReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadPrintTaskReq}, null, changeQuickRedirect, true, 7571);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadPrintTask(loadPrintTaskReq);
    }

    public static void loadQuestAsync(PB_Quest.LoadQuestReq loadQuestReq, RpcCallback<PB_Quest.LoadQuestResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadQuestReq, callback}, null, changeQuickRedirect, true, 7381).isSupported) {
        }
        else {
            getApi().loadQuest(loadQuestReq, callback);
        }
    }

    public static Observable<PB_Quest.LoadQuestResp> loadQuestRxJava(PB_Quest.LoadQuestReq loadQuestReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadQuestReq}, null, changeQuickRedirect, true, 6927);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadQuest(loadQuestReq);
    }

    public static void loadRecentEvaluationsAsync(PB_Assignment.LoadRecentEvaluationsReq loadRecentEvaluationsReq, RpcCallback<PB_Assignment.LoadRecentEvaluationsResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadRecentEvaluationsReq, callback}, null, changeQuickRedirect, true, 6760).isSupported) {
        }
        else {
            getApi().loadRecentEvaluations(loadRecentEvaluationsReq, callback);
        }
    }

    public static Observable<PB_Assignment.LoadRecentEvaluationsResp> loadRecentEvaluationsRxJava(PB_Assignment.LoadRecentEvaluationsReq loadRecentEvaluationsReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadRecentEvaluationsReq}, null, changeQuickRedirect, true, 6824);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadRecentEvaluations(loadRecentEvaluationsReq);
    }

    public static void loadRecentNegativeLabelsAsync(PB_Assignment.LoadRecentNegativeLabelsReq loadRecentNegativeLabelsReq, RpcCallback<PB_Assignment.LoadRecentNegativeLabelsResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadRecentNegativeLabelsReq, callback}, null, changeQuickRedirect, true, 7231).isSupported) {
        }
        else {
            getApi().loadRecentNegativeLabels(loadRecentNegativeLabelsReq, callback);
        }
    }

    public static Observable<PB_Assignment.LoadRecentNegativeLabelsResp> loadRecentNegativeLabelsRxJava(PB_Assignment.LoadRecentNegativeLabelsReq loadRecentNegativeLabelsReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadRecentNegativeLabelsReq}, null, changeQuickRedirect, true, 6573);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadRecentNegativeLabels(loadRecentNegativeLabelsReq);
    }

    public static void loadSearchItemAsync(PB_Item.LoadItemSearchReq loadItemSearchReq, RpcCallback<PB_Item.LoadItemSearchResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadItemSearchReq, callback}, null, changeQuickRedirect, true, 6940).isSupported) {
        }
        else {
            getApi().loadItemSearch(loadItemSearchReq, callback);
        }
    }

    public static Observable<PB_Item.LoadItemSearchResp> loadSearchItemRxJava(PB_Item.LoadItemSearchReq loadItemSearchReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadItemSearchReq}, null, changeQuickRedirect, true, 7150);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadItemSearch(loadItemSearchReq);
    }

    /**
     * Takes the same LoadItemSearchReq as loadSearchItemAsync but answers with
     * LoadItemSearchV2Resp. Only the response type differs.
     */
    public static void loadSearchItemV2Async(PB_Item.LoadItemSearchReq loadItemSearchReq, RpcCallback<PB_Item.LoadItemSearchV2Resp> callback) {
        if (PatchProxy.proxy(new Object[]{loadItemSearchReq, callback}, null, changeQuickRedirect, true, 6819).isSupported) {
        }
        else {
            getApi().loadItemSearchV2(loadItemSearchReq, callback);
        }
    }

    /**
     * The RxJava form of the V2 search: same LoadItemSearchReq, LoadItemSearchV2Resp in the
     * Observable.
     */
    public static Observable<PB_Item.LoadItemSearchV2Resp> loadSearchItemV2RxJava(PB_Item.LoadItemSearchReq loadItemSearchReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadItemSearchReq}, null, changeQuickRedirect, true, 7277);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadItemSearchV2(loadItemSearchReq);
    }

    public static void loadTermListAsync(PB_LightLesson.LoadTermListReq loadTermListReq, RpcCallback<PB_LightLesson.LoadTermListResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadTermListReq, callback}, null, changeQuickRedirect, true, 6732).isSupported) {
        }
        else {
            getApi().loadTermList(loadTermListReq, callback);
        }
    }

    public static Observable<PB_LightLesson.LoadTermListResp> loadTermListRxJava(PB_LightLesson.LoadTermListReq loadTermListReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadTermListReq}, null, changeQuickRedirect, true, 7474);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadTermList(loadTermListReq);
    }

    public static void loadThirdAccountInfoAsync(PB_User.LoadThirdAccountInfoReq loadThirdAccountInfoReq, RpcCallback<PB_User.LoadThirdAccountInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadThirdAccountInfoReq, callback}, null, changeQuickRedirect, true, 6995).isSupported) {
        }
        else {
            getApi().loadThirdAccountInfo(loadThirdAccountInfoReq, callback);
        }
    }

    public static Observable<PB_User.LoadThirdAccountInfoResp> loadThirdAccountInfoRxJava(PB_User.LoadThirdAccountInfoReq loadThirdAccountInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadThirdAccountInfoReq}, null, changeQuickRedirect, true, 7229);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadThirdAccountInfo(loadThirdAccountInfoReq);
    }

    public static void loadTutorReportAsync(PB_STUDY_ROOM.LoadTutorReportReq loadTutorReportReq, RpcCallback<PB_STUDY_ROOM.LoadTutorReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadTutorReportReq, callback}, null, changeQuickRedirect, true, 7514).isSupported) {
        }
        else {
            getApi().loadTutorReport(loadTutorReportReq, callback);
        }
    }

    public static Observable<PB_STUDY_ROOM.LoadTutorReportResp> loadTutorReportRxJava(PB_STUDY_ROOM.LoadTutorReportReq loadTutorReportReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadTutorReportReq}, null, changeQuickRedirect, true, 6560);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadTutorReport(loadTutorReportReq);
    }

    public static void loadUnitChapterAsync(PB_LightLesson.LoadItemDetailReq loadItemDetailReq, RpcCallback<PB_LightLesson.LoadItemDetailResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadItemDetailReq, callback}, null, changeQuickRedirect, true, 7080).isSupported) {
        }
        else {
            getApi().loadUnitChapter(loadItemDetailReq, callback);
        }
    }

    public static Observable<PB_LightLesson.LoadItemDetailResp> loadUnitChapterRxJava(PB_LightLesson.LoadItemDetailReq loadItemDetailReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadItemDetailReq}, null, changeQuickRedirect, true, 7328);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadUnitChapter(loadItemDetailReq);
    }

    public static void loadUserAsync(PB_User.LoadUserReq loadUserReq, RpcCallback<PB_User.LoadUserResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadUserReq, callback}, null, changeQuickRedirect, true, 7604).isSupported) {
        }
        else {
            getApi().loadUser2(loadUserReq, callback);
        }
    }

    public static Observable<PB_User.LoadUserResp> loadUserRxJava(PB_User.LoadUserReq loadUserReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadUserReq}, null, changeQuickRedirect, true, 6652);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadUser2(loadUserReq);
    }

    public static void loadUserCalendarAsync(PB_Calendar.LoadUserCalendarReq loadUserCalendarReq, RpcCallback<PB_Calendar.LoadUserCalendarResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadUserCalendarReq, callback}, null, changeQuickRedirect, true, 6784).isSupported) {
        }
        else {
            getApi().loadUserCalendar(loadUserCalendarReq, callback);
        }
    }

    public static Observable<PB_Calendar.LoadUserCalendarResp> loadUserCalendarRxJava(PB_Calendar.LoadUserCalendarReq loadUserCalendarReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadUserCalendarReq}, null, changeQuickRedirect, true, 6578);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadUserCalendar(loadUserCalendarReq);
    }

    /**
     * Shares both the request and the response type with loadUserCalendarAsync. It differs only in
     * calling loadUserCalendar2 on getApi().
     */
    public static void loadUserCalendarV2Async(PB_Calendar.LoadUserCalendarReq loadUserCalendarReq, RpcCallback<PB_Calendar.LoadUserCalendarResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadUserCalendarReq, callback}, null, changeQuickRedirect, true, 7053).isSupported) {
        }
        else {
            getApi().loadUserCalendar2(loadUserCalendarReq, callback);
        }
    }

    /**
     * Same types as loadUserCalendarRxJava; it reaches loadUserCalendar2 instead of
     * loadUserCalendar.
     */
    public static Observable<PB_Calendar.LoadUserCalendarResp> loadUserCalendarV2RxJava(PB_Calendar.LoadUserCalendarReq loadUserCalendarReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadUserCalendarReq}, null, changeQuickRedirect, true, 7012);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadUserCalendar2(loadUserCalendarReq);
    }

    public static void loadUserDiariesAsync(PB_Assignment.LoadUserDiariesReq loadUserDiariesReq, RpcCallback<PB_Assignment.LoadUserDiariesResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadUserDiariesReq, callback}, null, changeQuickRedirect, true, 7152).isSupported) {
        }
        else {
            getApi().loadUserDiaries(loadUserDiariesReq, callback);
        }
    }

    public static Observable<PB_Assignment.LoadUserDiariesResp> loadUserDiariesRxJava(PB_Assignment.LoadUserDiariesReq loadUserDiariesReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadUserDiariesReq}, null, changeQuickRedirect, true, 7330);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadUserDiaries(loadUserDiariesReq);
    }

    public static void loadUserPermissionsAsync(PB_User.LoadUserPermissionsReq loadUserPermissionsReq, RpcCallback<PB_User.LoadUserPermissionsResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadUserPermissionsReq, callback}, null, changeQuickRedirect, true, 7022).isSupported) {
        }
        else {
            getApi().loadUserPermissions(loadUserPermissionsReq, callback);
        }
    }
}
