package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity_center.proto.PB_Activity_Center;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.book_request.proto.PB_BookRequest;
import com.welsato.h.calendar.proto.PB_Calendar;
import com.welsato.h.calendar_v2.proto.PB_Calendar_V2;
import com.welsato.h.comm_resp.proto.PB_CommResp;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.feed.proto.PB_Feed;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.incentive.proto.PB_Incentive;
import com.welsato.h.ops.proto.PB_Ops;
import com.welsato.h.organization.proto.PB_Organization;
import com.welsato.h.pose.proto.PB_Pose;
import com.welsato.h.program.proto.PB_Program;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.team.proto.PB_TEAM;

import io.reactivex.Observable;

/**
 * Static facade over getApi(). Each RPC comes as a pair: an Async form that passes the response to
 * an RpcCallback, and an RxJava form that returns an Observable. Every method first offers the
 * call to PatchProxy, and the request reaches getApi() only when PatchProxy reports it as not
 * supported. New methods should keep this two-step shape so all calls behave alike.
 */
public final class Pb_Service {
  /**
   * Public, static and not final. It is read on every call below, so whatever assigns it affects
   * all of these methods at once.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Observable<PB_Activity_Center.CheckItemStatResp> dailyAttendanceCheckItemStatRxJava(
      PB_Activity_Center.CheckItemStatReq req) {
    // The Object array lists the parameters in declaration order. The trailing integer differs for
    // every method in this class, and no two methods share one. When adding or changing a method,
    // keep the array in step with its signature and give it an integer of its own.
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6723);
    if(result.isSupported) {
      // Raw cast: the redirected result must be an Observable of the declared response type. Any
      // other object fails right here with ClassCastException. An Observable of the wrong element
      // type gets through and only fails when a subscriber reads an item.
      return (Observable)result.result;
    }
    // getApi() is called again for every request, so the instance used is looked up per call and
    // not held by this class.
    return getApi().checkItemStat(req);
  }

  public static void dailyAttendanceCheckRewardAsync(PB_Activity_Center.CheckRewardReq req,
      RpcCallback<PB_Activity_Center.CheckRewardResp> callback) {
    // If PatchProxy reports the call as supported, this method returns without touching the
    // callback. Delivering a response then rests with whatever took the call, so callers must not
    // assume this method itself invokes the callback.
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6883).isSupported) {
      return;
    }
    // Reached only when PatchProxy declines the call. The same callback object is handed straight
    // to the API call.
    getApi().checkReward(req, callback);
  }

  /**
   * The RxJava form passes its own integer to PatchProxy, distinct from the 6883 used by the Async
   * form, so the pair is not tied together at this step.
   */
  public static Observable<PB_Activity_Center.CheckRewardResp> dailyAttendanceCheckRewardRxJava(PB_Activity_Center.CheckRewardReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6792);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().checkReward(req);
  }

  public static void deleteAllHomeworkAsync(PB_Homework.DeleteAllReq req,
      RpcCallback<PB_Homework.DeleteAllResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6813).isSupported) {
      return;
    }
    getApi().deleteAllHomework(req, callback);
  }

  public static Observable<PB_Homework.DeleteAllResp> deleteAllHomeworkRxJava(PB_Homework.DeleteAllReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6746);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deleteAllHomework(req);
  }

  public static void deleteAllNewWordAsync(PB_Dictation.DeleteAllNewWordReq req,
      RpcCallback<PB_Dictation.DeleteAllNewWordResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6885).isSupported) {
      return;
    }
    getApi().deleteAllNewWord(req, callback);
  }

  public static Observable<PB_Dictation.DeleteAllNewWordResp> deleteAllNewWordRxJava(PB_Dictation.DeleteAllNewWordReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7097);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deleteAllNewWord(req);
  }

  /**
   * Takes the same PB_Homework.DeleteAll request and response types as deleteAllHomeworkAsync, but
   * it calls deleteAllWrongItems. The message types alone do not tell the two endpoints apart, so
   * choose the method by name.
   */
  public static void deleteAllWrongItemAsync(PB_Homework.DeleteAllReq req,
      RpcCallback<PB_Homework.DeleteAllResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7329).isSupported) {
      return;
    }
    getApi().deleteAllWrongItems(req, callback);
  }

  /**
   * Same types as deleteAllHomeworkRxJava, but this one calls deleteAllWrongItems. Passing a
   * request built for one to the other compiles without complaint.
   */
  public static Observable<PB_Homework.DeleteAllResp> deleteAllWrongItemRxJava(PB_Homework.DeleteAllReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7149);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deleteAllWrongItems(req);
  }

  /**
   * V2 has its own request and response types. This differs from deleteAllWrongItemAsync above,
   * which shares the PB_Homework.DeleteAll types with the homework delete.
   */
  public static void deleteAllWrongItemV2Async(PB_Homework.DeleteAllWrongItemV2Req req,
      RpcCallback<PB_Homework.DeleteAllWrongItemV2Resp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7108).isSupported) {
      return;
    }
    getApi().deleteAllWrongItemV2(req, callback);
  }

  public static Observable<PB_Homework.DeleteAllWrongItemV2Resp> deleteAllWrongItemV2RxJava(
      PB_Homework.DeleteAllWrongItemV2Req req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6731);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deleteAllWrongItemV2(req);
  }

  public static void deleteAssignmentFromParentAsync(PB_Assignment.DeleteAssignmentFromParentReq req,
      RpcCallback<PB_Assignment.DeleteAssignmentFromParentResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7342).isSupported) {
      return;
    }
    getApi().deleteAssignmentFromParent(req, callback);
  }

  public static Observable<PB_Assignment.DeleteAssignmentFromParentResp> deleteAssignmentFromParentRxJava(
      PB_Assignment.DeleteAssignmentFromParentReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6719);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deleteAssignmentFromParent(req);
  }

  public static void deleteAssignmentPlanAsync(PB_Assignment.DeleteAssignmentPlanReq req,
      RpcCallback<PB_Assignment.DeleteAssignmentPlanResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7488).isSupported) {
      return;
    }
    getApi().deleteAssignmentPlan(req, callback);
  }

  public static Observable<PB_Assignment.DeleteAssignmentPlanResp> deleteAssignmentPlanRxJava(
      PB_Assignment.DeleteAssignmentPlanReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7622);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deleteAssignmentPlan(req);
  }

  public static void deleteAssignmentTaskAsync(PB_Assignment.DeleteAssignmentTaskReq req,
      RpcCallback<PB_Assignment.DeleteAssignmentTaskResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7367).isSupported) {
      return;
    }
    getApi().deleteAssignmentTask(req, callback);
  }

  public static Observable<PB_Assignment.DeleteAssignmentTaskResp> deleteAssignmentTaskRxJava(
      PB_Assignment.DeleteAssignmentTaskReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7501);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deleteAssignmentTask(req);
  }

  public static void deleteAssignmentTaskTemplateAsync(PB_Assignment.DeleteAssignmentTaskTemplateReq req,
      RpcCallback<PB_Assignment.DeleteAssignmentTaskTemplateResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6669).isSupported) {
      return;
    }
    getApi().deleteAssignmentTaskTemplate(req, callback);
  }

  public static Observable<PB_Assignment.DeleteAssignmentTaskTemplateResp> deleteAssignmentTaskTemplateRxJava(
      PB_Assignment.DeleteAssignmentTaskTemplateReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6592);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deleteAssignmentTaskTemplate(req);
  }

  public static void deleteDeviceUserAsync(PB_Auth.DeleteDeviceUserInfoReq req,
      RpcCallback<PB_Auth.DeleteDeviceUserInfoResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7529).isSupported) {
      return;
    }
    getApi().deleteDeviceUserInfo(req, callback);
  }

  public static Observable<PB_Auth.DeleteDeviceUserInfoResp> deleteDeviceUserRxJava(
      PB_Auth.DeleteDeviceUserInfoReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7089);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deleteDeviceUserInfo(req);
  }

  public static void deleteOrgOperatorAsync(PB_Organization.DeleteOrgOperatorReq req,
      RpcCallback<PB_Organization.DeleteOrgOperatorResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6858).isSupported) {
      return;
    }
    getApi().deleteOrgOperator(req, callback);
  }

  public static Observable<PB_Organization.DeleteOrgOperatorResp> deleteOrgOperatorRxJava(
      PB_Organization.DeleteOrgOperatorReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6752);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deleteOrgOperator(req);
  }

  public static void deletePoseImageInfoAsync(PB_Pose.DeletePoseImageInfoReq req,
      RpcCallback<PB_Pose.DeletePoseImageInfoResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7378).isSupported) {
      return;
    }
    getApi().deletePoseImageInfo(req, callback);
  }

  public static Observable<PB_Pose.DeletePoseImageInfoResp> deletePoseImageInfoRxJava(
      PB_Pose.DeletePoseImageInfoReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7369);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deletePoseImage(req);
  }

  public static void deleteProgramInstanceRecordAsync(PB_Program.DeleteProgramInstanceRecordReq req,
      RpcCallback<PB_Program.DeleteProgramInstanceRecordResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6521).isSupported) {
      return;
    }
    getApi().deleteProgramInstanceRecord(req, callback);
  }

  public static Observable<PB_Program.DeleteProgramInstanceRecordResp> deleteProgramInstanceRecordRxJava(
      PB_Program.DeleteProgramInstanceRecordReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7016);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().removeProgramInstanceRecord(req);
  }

  public static void deleteUserCalendarAsync(PB_Calendar.DeleteUserCalendarReq req,
      RpcCallback<PB_Calendar.DeleteUserCalendarResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7452).isSupported) {
      return;
    }
    getApi().deleteUserCalendar(req, callback);
  }

  public static Observable<PB_Calendar.DeleteUserCalendarResp> deleteUserCalendarRxJava(
      PB_Calendar.DeleteUserCalendarReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7563);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deleteUserCalendar(req);
  }

  public static void deleteUserCalendarEventInstanceAsync(
      PB_Calendar_V2.DeleteUserCalendarEventInstanceReq req,
      RpcCallback<PB_Calendar_V2.DeleteUserCalendarEventInstanceResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7296).isSupported) {
      return;
    }
    getApi().deleteUserCalendarEventInstance(req, callback);
  }

  /**
   * Carries 7297, one above the Async form's 7296. No other code in this class depends on that
   * adjacency.
   */
  public static Observable<PB_Calendar_V2.DeleteUserCalendarEventInstanceResp> deleteUserCalendarEventInstanceRxJava(
      PB_Calendar_V2.DeleteUserCalendarEventInstanceReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7297);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deleteUserCalendarEventInstance(req);
  }

  public static void deleteUserMedalsAsync(PB_Incentive.DeleteUserMedalsReq req,
      RpcCallback<PB_Incentive.DeleteUserMedalsResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6701).isSupported) {
      return;
    }
    getApi().deleteUserMedals(req, callback);
  }

  public static Observable<PB_Incentive.DeleteUserMedalsResp> deleteUserMedalsRxJava(PB_Incentive.DeleteUserMedalsReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6980);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().deleteUserMedals(req);
  }

  public static void deviceCheckLoginAsync(PB_Auth.DeviceCheckLoginReq req,
      RpcCallback<PB_Auth.DeviceCheckLoginResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6727).isSupported) {
      return;
    }
    getApi().deviceCheckLogin(req, callback);
  }

  public static Observable<PB_Auth.DeviceCheckLoginResp> deviceCheckLoginRxJava(PB_Auth.DeviceCheckLoginReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7153);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().checkHardwLogin(req);
  }

  public static void deviceLoginAsync(PB_Auth.DeviceLoginReq req, RpcCallback<PB_Auth.DeviceLoginResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6665).isSupported) {
      return;
    }
    getApi().loginDevice(req, callback);
  }

  public static Observable<PB_Auth.DeviceLoginResp> deviceLoginRxJava(PB_Auth.DeviceLoginReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7031);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().loginDevice(req);
  }

  /**
   * Logout, login-status upload and user registration all answer with the shared
   * PB_CommResp.BoolResp and not a response type of their own. A callback typed for BoolResp fits
   * any of them.
   */
  public static void deviceLogoutAsync(PB_Auth.DeviceLogoutReq req, RpcCallback<PB_CommResp.BoolResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7189).isSupported) {
      return;
    }
    getApi().logoutDevice(req, callback);
  }

  public static Observable<PB_CommResp.BoolResp> deviceLogoutRxJava(PB_Auth.DeviceLogoutReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7120);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().logoutDevice(req);
  }

  public static void deviceUploadLoginStatusAsync(PB_Auth.DeviceUploadLoginStatusReq req,
      RpcCallback<PB_CommResp.BoolResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6886).isSupported) {
      return;
    }
    getApi().uploadDeviceLoginStatus(req, callback);
  }

  public static Observable<PB_CommResp.BoolResp> deviceUploadLoginStatusRxJava(PB_Auth.DeviceUploadLoginStatusReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7505);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().uploadLoginStatus(req);
  }

  public static void deviceUserRegisterAsync(PB_Auth.DeviceUserRegisterReq req,
      RpcCallback<PB_CommResp.BoolResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6991).isSupported) {
      return;
    }
    getApi().registerDeviceUser(req, callback);
  }

  public static Observable<PB_CommResp.BoolResp> deviceUserRegisterRxJava(PB_Auth.DeviceUserRegisterReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6829);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().registerDeviceUser(req);
  }

  public static void dictationErrorReportAsync(PB_Dictation.DictationErrorReportReq req,
      RpcCallback<PB_Dictation.DictationErrorReportResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7390).isSupported) {
      return;
    }
    getApi().reportDictationError(req, callback);
  }

  public static Observable<PB_Dictation.DictationErrorReportResp> dictationErrorReportRxJava(
      PB_Dictation.DictationErrorReportReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7554);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().reportDictationError(req);
  }

  public static void doAnswerAsync(PB_STUDY_ROOM.DoAnswerReq req, RpcCallback<PB_STUDY_ROOM.DoAnswerResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6596).isSupported) {
      return;
    }
    getApi().doAnswer(req, callback);
  }

  public static Observable<PB_STUDY_ROOM.DoAnswerResp> doAnswerRxJava(PB_STUDY_ROOM.DoAnswerReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7138);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().doAnswer(req);
  }

  public static void donateTeamPointsAsync(PB_TEAM.DonateTeamPointsReq req,
      RpcCallback<PB_TEAM.DonateTeamPointsResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7246).isSupported) {
      return;
    }
    getApi().donateTeamPoints(req, callback);
  }

  public static Observable<PB_TEAM.DonateTeamPointsResp> donateTeamPointsRxJava(PB_TEAM.DonateTeamPointsReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7005);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().donateTeamPoints(req);
  }

  public static void earnBookRequestCashAsync(PB_BookRequest.EarnBookRequestCashReq req,
      RpcCallback<PB_BookRequest.EarnBookRequestCashResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6506).isSupported) {
      return;
    }
    getApi().earnBookRequestCash(req, callback);
  }

  public static Observable<PB_BookRequest.EarnBookRequestCashResp> earnBookRequestCashRxJava(
      PB_BookRequest.EarnBookRequestCashReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7607);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().earnBookRequestCash(req);
  }

  /**
   * The by-field variant below answers with this same BaseErrorMockResp, so one callback type
   * serves both requests.
   */
  public static void errorMockAsync(PB_Ops.BaseErrorMockReq req, RpcCallback<PB_Ops.BaseErrorMockResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6737).isSupported) {
      return;
    }
    getApi().mockBaseError(req, callback);
  }

  public static Observable<PB_Ops.BaseErrorMockResp> errorMockRxJava(PB_Ops.BaseErrorMockReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6622);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().mockBaseError(req);
  }

  /**
   * Takes a by-field request but answers with the same BaseErrorMockResp as errorMockAsync.
   */
  public static void errorMockByFieldAsync(PB_Ops.BaseErrorMockByFieldReq req,
      RpcCallback<PB_Ops.BaseErrorMockResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6597).isSupported) {
      return;
    }
    getApi().mockBaseErrorByField(req, callback);
  }

  public static Observable<PB_Ops.BaseErrorMockResp> errorMockByFieldRxJava(PB_Ops.BaseErrorMockByFieldReq req) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7025);
    if(result.isSupported) {
      return (Observable)result.result;
    }
    return getApi().mockBaseErrorByField(req);
  }

  public static void feedIncCountAsync(PB_Feed.FeedIncCountReq req,
      RpcCallback<PB_Feed.FeedIncCountResp> callback) {
    if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6609).isSupported) {
      return;
    }
    getApi().incFeedCount(req, callback);
  }
}
