package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.ai.proto.PB_AI;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.item.proto.PB_Item;
import com.welsato.h.media_homework.proto.PB_MediaHomework;
import com.welsato.h.ops.proto.PB_Ops;
import com.welsato.h.organization.proto.PB_Organization;
import com.welsato.h.pronunciation.proto.PB_Pronunciation;
import com.welsato.h.reading.proto.PB_READING;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;

import io.reactivex.Observable;

/**
 * Static facade over the RPC API with two forms of each call: an Async form that reports through
 * RpcCallback, and an RxJava form that returns an Observable. Every method first offers its
 * arguments to PatchProxy and goes on to getApi() only when the proxy result does not report
 * isSupported.
 */
public final class Pb_Service {
  /**
   * Public, static and non-final, so code outside this class can assign it. Every method hands it
   * to PatchProxy.proxy unchanged. Nothing in this class assigns it, so it stays null until
   * something else does.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public static void submitAssignmentTaskAsync(PB_Assignment.SubmitAssignmentTaskReq req,
      RpcCallback<PB_Assignment.SubmitAssignmentTaskResp> cb) {
    // The arguments go in parameter order, and the constant is different in every method of this
    // class. When isSupported is true the method returns before getApi() runs, so this method
    // never passes a response or an error to cb itself.
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7599).isSupported)
      return;
    // The outcome of the call reaches the caller only through cb; this method returns nothing.
    getApi().submitAssignmentTask(req, cb);
  }

  public static Observable<PB_Assignment.SubmitAssignmentTaskResp> submitAssignmentTaskRxJava(
      PB_Assignment.SubmitAssignmentTaskReq req) {
    // Only req is passed because this form has no callback. Its constant is also distinct from the
    // one used by the matching Async form.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6965);
    // The proxy result is cast to a raw Observable, so its element type is not checked here. A
    // non-Observable result throws ClassCastException at this cast, and a null result is returned
    // as null.
    if (proxy.isSupported)
      return (Observable)proxy.result;
    // The API's Observable is returned as it is, with no scheduler, retry or error mapping added
    // in this method.
    return getApi().submitAssignmentTask(req);
  }

  public static void submitCorrectionUserTaskAsync(PB_Dictation.SubmitCorrectionUserTaskReq req,
      RpcCallback<PB_Dictation.SubmitCorrectionUserTaskResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7427).isSupported)
      return;
    getApi().submitCorrectionUserTask(req, cb);
  }

  public static Observable<PB_Dictation.SubmitCorrectionUserTaskResp> submitCorrectionUserTaskRxJava(
      PB_Dictation.SubmitCorrectionUserTaskReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7465);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitCorrectionUserTask(req);
  }

  public static void submitDailyWordAsync(PB_Activity.SubmitDailyWordReq req,
      RpcCallback<PB_Activity.SubmitDailyWordResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6534).isSupported)
      return;
    getApi().submitDailyWord(req, cb);
  }

  public static Observable<PB_Activity.SubmitDailyWordResp> submitDailyWordRxJava(
      PB_Activity.SubmitDailyWordReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7029);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitDailyWord(req);
  }

  public static void submitDictationTaskAsync(PB_Dictation.SubmitDictationTaskReq req,
      RpcCallback<PB_Dictation.SubmitDictationTaskResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7081).isSupported)
      return;
    getApi().submitDictationTask(req, cb);
  }

  public static Observable<PB_Dictation.SubmitDictationTaskResp> submitDictationTaskRxJava(
      PB_Dictation.SubmitDictationTaskReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6599);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitDictationTask(req);
  }

  public static void submitErrorReportAsync(PB_Homework.SubmitErrorReportReq req,
      RpcCallback<PB_Homework.SubmitErrorReportResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6659).isSupported)
      return;
    getApi().submitErrorReport(req, cb);
  }

  public static Observable<PB_Homework.SubmitErrorReportResp> submitErrorReportRxJava(
      PB_Homework.SubmitErrorReportReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6822);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitErrorReport(req);
  }

  public static void submitEvaluationAsync(PB_Assignment.SubmitEvaluationReq req,
      RpcCallback<PB_Assignment.SubmitEvaluationResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7128).isSupported)
      return;
    getApi().submitEvaluation(req, cb);
  }

  public static Observable<PB_Assignment.SubmitEvaluationResp> submitEvaluationRxJava(
      PB_Assignment.SubmitEvaluationReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7271);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitEvaluation(req);
  }

  public static void submitHomeworkAsync(PB_Homework.SubmitHomeworkReq req,
      RpcCallback<PB_Homework.SubmitHomeworkResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7185).isSupported)
      return;
    getApi().submitHomework(req, cb);
  }

  public static Observable<PB_Homework.SubmitHomeworkResp> submitHomeworkRxJava(
      PB_Homework.SubmitHomeworkReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7210);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitHomework(req);
  }

  /**
   * Takes the same SubmitHomeworkReq as submitHomeworkAsync but expects SubmitHomeworkV2Resp.
   * Switching between the two changes only the response handling, not how the request is built.
   */
  public static void submitHomeworkV2Async(PB_Homework.SubmitHomeworkReq req,
      RpcCallback<PB_Homework.SubmitHomeworkV2Resp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7485).isSupported)
      return;
    getApi().submitHomeworkV2(req, cb);
  }

  /**
   * Same request type as submitHomeworkRxJava; only the response type and the API method differ.
   */
  public static Observable<PB_Homework.SubmitHomeworkV2Resp> submitHomeworkV2RxJava(
      PB_Homework.SubmitHomeworkReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6857);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitHomeworkV2(req);
  }

  public static void submitManualCorrectionAsync(PB_Homework.SubmitManualCorrectionReq req,
      RpcCallback<PB_Homework.SubmitManualCorrectionResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6584).isSupported)
      return;
    getApi().submitManualCorrection(req, cb);
  }

  public static Observable<PB_Homework.SubmitManualCorrectionResp> submitManualCorrectionRxJava(
      PB_Homework.SubmitManualCorrectionReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6576);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitManualCorrection(req);
  }

  public static void submitManualCorrectionInfoAsync(PB_Homework.SubmitManualCorrectionInfoReq req,
      RpcCallback<PB_Homework.SubmitManualCorrectionInfoResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7548).isSupported)
      return;
    getApi().submitManualCorrectionInfo(req, cb);
  }

  public static Observable<PB_Homework.SubmitManualCorrectionInfoResp> submitManualCorrectionInfoRxJava(
      PB_Homework.SubmitManualCorrectionInfoReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7352);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitManualCorrectionInfo(req);
  }

  public static void submitMediaRecordResourceAsync(PB_MediaHomework.SubmitMediaRecordResourceReq req,
      RpcCallback<PB_MediaHomework.SubmitMediaRecordResourceResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7148).isSupported)
      return;
    getApi().submitMediaRecordResource(req, cb);
  }

  public static Observable<PB_MediaHomework.SubmitMediaRecordResourceResp> submitMediaRecordResourceRxJava(
      PB_MediaHomework.SubmitMediaRecordResourceReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6907);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitMediaRecordResource(req);
  }

  public static void submitOrgClassAsync(PB_Organization.SubmitOrgClassReq req,
      RpcCallback<PB_Organization.SubmitOrgClassResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7481).isSupported)
      return;
    getApi().submitOrgClass(req, cb);
  }

  public static Observable<PB_Organization.SubmitOrgClassResp> submitOrgClassRxJava(
      PB_Organization.SubmitOrgClassReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6507);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitOrgClass(req);
  }

  public static void submitOrgOperatorAsync(PB_Organization.SubmitOrgOperatorReq req,
      RpcCallback<PB_Organization.SubmitOrgOperatorResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6905).isSupported)
      return;
    getApi().submitOrgOperator(req, cb);
  }

  public static Observable<PB_Organization.SubmitOrgOperatorResp> submitOrgOperatorRxJava(
      PB_Organization.SubmitOrgOperatorReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7278);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitOrgOperator(req);
  }

  public static void submitOrgStudentAsync(PB_Organization.SubmitOrgStudentReq req,
      RpcCallback<PB_Organization.SubmitOrgStudentResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6646).isSupported)
      return;
    getApi().submitOrgStudent(req, cb);
  }

  public static Observable<PB_Organization.SubmitOrgStudentResp> submitOrgStudentRxJava(
      PB_Organization.SubmitOrgStudentReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6766);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitOrgStudent(req);
  }

  public static void submitOrgTeacherAsync(PB_Organization.SubmitOrgTeacherReq req,
      RpcCallback<PB_Organization.SubmitOrgTeacherResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7158).isSupported)
      return;
    getApi().submitOrgTeacher(req, cb);
  }

  public static Observable<PB_Organization.SubmitOrgTeacherResp> submitOrgTeacherRxJava(
      PB_Organization.SubmitOrgTeacherReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6816);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitOrgTeacher(req);
  }

  public static void submitPageSearchRecordResourceAsync(PB_Homework.SubmitPageSearchRecordResourceReq req,
      RpcCallback<PB_Homework.SubmitPageSearchRecordResourceResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7238).isSupported)
      return;
    getApi().submitPageSearchRecordResource(req, cb);
  }

  public static Observable<PB_Homework.SubmitPageSearchRecordResourceResp> submitPageSearchRecordResourceRxJava(
      PB_Homework.SubmitPageSearchRecordResourceReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6767);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitPageSearchRecordResource(req);
  }

  /**
   * The two forms of this call reach differently named API methods: submitStar here and
   * submitPronuStar in the RxJava form. A change to one API method does not carry over to the
   * other form.
   */
  public static void submitPronunciationStarAsync(PB_Pronunciation.SubmitStarReq req,
      RpcCallback<PB_Pronunciation.SubmitStarResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7163).isSupported)
      return;
    getApi().submitStar(req, cb);
  }

  public static Observable<PB_Pronunciation.SubmitStarResp> submitPronunciationStarRxJava(
      PB_Pronunciation.SubmitStarReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7199);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    // This is submitPronuStar, not the submitStar used by submitPronunciationStarAsync.
    return getApi().submitPronuStar(req);
  }

  public static void submitReadingAsync(PB_READING.SubmitReadingReq req,
      RpcCallback<PB_READING.SubmitReadingResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7122).isSupported)
      return;
    getApi().submitReading(req, cb);
  }

  public static Observable<PB_READING.SubmitReadingResp> submitReadingRxJava(
      PB_READING.SubmitReadingReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7594);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitReading(req);
  }

  public static void submitSearchItemAsync(PB_Item.SubmitItemSearchReq req,
      RpcCallback<PB_Item.SubmitItemSearchResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6768).isSupported)
      return;
    getApi().submitItemSearch(req, cb);
  }

  public static Observable<PB_Item.SubmitItemSearchResp> submitSearchItemRxJava(
      PB_Item.SubmitItemSearchReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6503);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitItemSearch(req);
  }

  /**
   * Pairs the first-version request SubmitItemSearchReq with the V2 response. The V3 methods below
   * switch to SubmitItemSearchV2Req but keep the same SubmitItemSearchV2Resp.
   */
  public static void submitSearchItemV2Async(PB_Item.SubmitItemSearchReq req,
      RpcCallback<PB_Item.SubmitItemSearchV2Resp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6823).isSupported)
      return;
    getApi().submitItemSearchV2(req, cb);
  }

  public static Observable<PB_Item.SubmitItemSearchV2Resp> submitSearchItemV2RxJava(
      PB_Item.SubmitItemSearchReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6736);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitItemSearchV2(req);
  }

  /**
   * V3 takes SubmitItemSearchV2Req and returns SubmitItemSearchV2Resp. There is no V3 request or
   * response type, so the request version and the method version do not match.
   */
  public static void submitSearchItemV3Async(PB_Item.SubmitItemSearchV2Req req,
      RpcCallback<PB_Item.SubmitItemSearchV2Resp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7416).isSupported)
      return;
    getApi().submitItemSearchV3(req, cb);
  }

  public static Observable<PB_Item.SubmitItemSearchV2Resp> submitSearchItemV3RxJava(
      PB_Item.SubmitItemSearchV2Req req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6650);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitItemSearchV3(req);
  }

  public static void submitTutorReportAsync(PB_STUDY_ROOM.SubmitTutorReportReq req,
      RpcCallback<PB_STUDY_ROOM.SubmitTutorReportResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7545).isSupported)
      return;
    getApi().submitTutorReport(req, cb);
  }

  public static Observable<PB_STUDY_ROOM.SubmitTutorReportResp> submitTutorReportRxJava(
      PB_STUDY_ROOM.SubmitTutorReportReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6671);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitTutorReport(req);
  }

  public static void submitTutorStudentAsync(PB_Organization.SubmitTutorStudentReq req,
      RpcCallback<PB_Organization.SubmitTutorStudentResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7383).isSupported)
      return;
    getApi().submitTutorStudent(req, cb);
  }

  public static Observable<PB_Organization.SubmitTutorStudentResp> submitTutorStudentRxJava(
      PB_Organization.SubmitTutorStudentReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6877);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitTutorStudent(req);
  }

  public static void submitUserBookReportAsync(PB_Homework.SubmitUserBookReportReq req,
      RpcCallback<PB_Homework.SubmitUserBookReportResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6947).isSupported)
      return;
    getApi().submitUserBookReport(req, cb);
  }

  public static Observable<PB_Homework.SubmitUserBookReportResp> submitUserBookReportRxJava(
      PB_Homework.SubmitUserBookReportReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7476);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitUserBookReport(req);
  }

  public static void submitUserTaskDictationAsync(PB_Dictation.SubmitUserTaskDictationReq req,
      RpcCallback<PB_Dictation.SubmitUserTaskDictationResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7589).isSupported)
      return;
    getApi().submitUserTaskDictation(req, cb);
  }

  public static Observable<PB_Dictation.SubmitUserTaskDictationResp> submitUserTaskDictationRxJava(
      PB_Dictation.SubmitUserTaskDictationReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7602);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitUserTaskDictation(req);
  }

  public static void submitWrongItemAsync(PB_Item.SubmitWrongItemReq req,
      RpcCallback<PB_Item.SubmitWrongItemResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6803).isSupported)
      return;
    getApi().submitWrongItem(req, cb);
  }

  public static Observable<PB_Item.SubmitWrongItemResp> submitWrongItemRxJava(
      PB_Item.SubmitWrongItemReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7540);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitWrongItem(req);
  }

  public static void submitWrongItemV2Async(PB_Item.SubmitWrongItemV2Req req,
      RpcCallback<PB_Item.SubmitWrongItemV2Resp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7392).isSupported)
      return;
    getApi().submitWrongItemV2(req, cb);
  }

  public static Observable<PB_Item.SubmitWrongItemV2Resp> submitWrongItemV2RxJava(
      PB_Item.SubmitWrongItemV2Req req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7555);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    return getApi().submitWrongItemV2(req);
  }

  /**
   * The Async form calls syncAIState, with upper-case AI.
   */
  public static void syncAIStateAsync(PB_AI.SyncAIStateReq req,
      RpcCallback<PB_AI.SyncAIStateResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7489).isSupported)
      return;
    getApi().syncAIState(req, cb);
  }

  public static Observable<PB_AI.SyncAIStateResp> syncAIStateRxJava(PB_AI.SyncAIStateReq req) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7305);
    if (proxy.isSupported)
      return (Observable)proxy.result;
    // This is syncAiState, with different casing from the syncAIState called by syncAIStateAsync.
    // Java names are case-sensitive, so these are two distinct API members.
    return getApi().syncAiState(req);
  }

  /**
   * This call has only an Async form; no RxJava form exists in this class. The public name
   * tabBannerAds does not match the API method it forwards to, getBannerAds2.
   */
  public static void tabBannerAdsAsync(PB_Ops.GetBannerAdsReq req,
      RpcCallback<PB_Ops.GetBannerAdsResp> cb) {
    if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7072).isSupported)
      return;
    // The request and response types are the plain GetBannerAds ones, even though the API method
    // carries the 2 suffix.
    getApi().getBannerAds2(req, cb);
  }
}
