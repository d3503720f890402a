package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity_center.proto.PB_Activity_Center;
import com.welsato.h.activity_flow.proto.PB_Activity_Flow;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.item.proto.PB_Item;
import com.welsato.h.organization.proto.PB_Organization;
import com.welsato.h.pose.proto.PB_Pose;
import com.welsato.h.practice.proto.PB_Practice;
import com.welsato.h.preview.proto.PB_Preview;
import com.welsato.h.program_deliver.proto.PB_Program_Deliver;
import com.welsato.h.skill.proto.PB_Skill;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.team.proto.PB_TEAM;

import io.reactivex.Observable;

/**
 * Static entry point for service calls. Most requests come in two forms: an Async method that
 * hands the response to an RpcCallback, and an RxJava method that returns an Observable. Every
 * method first offers its arguments to PatchProxy.proxy together with a number of its own, and
 * reaches getApi() only when the proxy result is not supported. No two methods in this class pass
 * the same number.
 */
public final class Pb_Service {
   /**
    * Passed unchanged into every PatchProxy.proxy call below. Nothing in this class assigns it.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Exists only in RxJava form. It goes to getApi().loadMockHomework, and no callback variant is
    * declared here.
    */
   public static Observable<PB_Homework.LoadHomeworkResp> mockLoadHomeworkRxJava(PB_Homework.LoadHomeworkReq req) {
      // The request is wrapped in a one-element array. Its position in that array is the only
      // thing that ties it to the argument the proxy receives.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7027);
      // A supported result replaces the API call entirely. result.result is cast to Observable, so
      // any other non-null type throws ClassCastException here. A null result is returned as null.
      return result.isSupported ? (Observable)result.result : getApi().loadMockHomework(req);
   }

   /**
    * Callback form. Nothing is returned, so the only outcome a caller sees comes through whatever
    * reaches the callback.
    */
   public static void modifyTuitionStatusAsync(PB_STUDY_ROOM.ModifyTuitionStatusReq req, RpcCallback<PB_STUDY_ROOM.ModifyTuitionStatusResp> callback) {
      // When the proxy reports the call as supported, getApi() is never touched. The callback then
      // reaches only the proxy, through the argument array, so this method itself does not invoke
      // it.
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6973).isSupported) {
         getApi().modifyTuitionStatus(req, callback);
      }
   }

   /**
    * Both the request and the returned Observable type must match
    * getApi().modifyTuitionStatus(req). Otherwise the unchecked cast on the supported path and the
    * typed fallback would disagree.
    */
   public static Observable<PB_STUDY_ROOM.ModifyTuitionStatusResp> modifyTuitionStatusRxJava(PB_STUDY_ROOM.ModifyTuitionStatusReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7023);
      return result.isSupported ? (Observable)result.result : getApi().modifyTuitionStatus(req);
   }

   /**
    * Callback form goes to getApi().nextActivity.
    */
   public static void nextActivityAsync(PB_Activity_Flow.NextActivityReq req, RpcCallback<PB_Activity_Flow.NextActivityResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6825).isSupported) {
         getApi().nextActivity(req, callback);
      }
   }

   /**
    * The RxJava form does not reuse nextActivity. It calls getApi().nextActivityFlow, so renaming
    * either API method affects only one of the two variants.
    */
   public static Observable<PB_Activity_Flow.NextActivityResp> nextActivityRxJava(PB_Activity_Flow.NextActivityReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6955);
      return result.isSupported ? (Observable)result.result : getApi().nextActivityFlow(req);
   }

   public static void notifyDictationTaskAsync(PB_Dictation.NotifyDictationTaskReq req, RpcCallback<PB_Dictation.NotifyDictationTaskResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6636).isSupported) {
         getApi().notifyDictationTask(req, callback);
      }
   }

   public static Observable<PB_Dictation.NotifyDictationTaskResp> notifyDictationTaskRxJava(PB_Dictation.NotifyDictationTaskReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7535);
      return result.isSupported ? (Observable)result.result : getApi().notifyDictationTask(req);
   }

   public static void operateAssignmentRoomCandidateAsync(PB_Assignment.OperateAssignmentRoomCandidateReq req, RpcCallback<PB_Assignment.OperateAssignmentRoomCandidateResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7245).isSupported) {
         getApi().operateAssignmentRoomCandidate(req, callback);
      }
   }

   public static Observable<PB_Assignment.OperateAssignmentRoomCandidateResp> operateAssignmentRoomCandidateRxJava(PB_Assignment.OperateAssignmentRoomCandidateReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6587);
      return result.isSupported ? (Observable)result.result : getApi().operateAssignmentRoomCandidate(req);
   }

   public static void orderStudentAsync(PB_STUDY_ROOM.OrderStudentReq req, RpcCallback<PB_STUDY_ROOM.OrderStudentResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6935).isSupported) {
         getApi().orderStudent(req, callback);
      }
   }

   public static Observable<PB_STUDY_ROOM.OrderStudentResp> orderStudentRxJava(PB_STUDY_ROOM.OrderStudentReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7388);
      return result.isSupported ? (Observable)result.result : getApi().orderStudent(req);
   }

   public static void patchAssignmentAsync(PB_Assignment.PatchAssignmentReq req, RpcCallback<PB_Assignment.PatchAssignmentResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6555).isSupported) {
         getApi().patchAssignment(req, callback);
      }
   }

   public static Observable<PB_Assignment.PatchAssignmentResp> patchAssignmentRxJava(PB_Assignment.PatchAssignmentReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7582);
      return result.isSupported ? (Observable)result.result : getApi().patchAssignment(req);
   }

   public static void pickPrepTeamAsync(PB_TEAM.PickPrepTeamReq req, RpcCallback<PB_TEAM.PickPrepTeamResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7585).isSupported) {
         getApi().pickPrepTeam(req, callback);
      }
   }

   public static Observable<PB_TEAM.PickPrepTeamResp> pickPrepTeamRxJava(PB_TEAM.PickPrepTeamReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7565);
      return result.isSupported ? (Observable)result.result : getApi().pickPrepTeam(req);
   }

   /**
    * The callback form calls getApi().remindParentPose.
    */
   public static void poseRemindParentAsync(PB_Pose.PoseRemindParentReq req, RpcCallback<PB_Pose.PoseRemindParentResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7125).isSupported) {
         getApi().remindParentPose(req, callback);
      }
   }

   /**
    * The RxJava form calls getApi().remindPoseParent, which is a differently ordered name from the
    * callback form. Keep both in step with the API when renaming.
    */
   public static Observable<PB_Pose.PoseRemindParentResp> poseRemindParentRxJava(PB_Pose.PoseRemindParentReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7044);
      return result.isSupported ? (Observable)result.result : getApi().remindPoseParent(req);
   }

   public static void preSubmitItemSearchAsync(PB_Item.PreSubmitItemSearchReq req, RpcCallback<PB_Item.PreSubmitItemSearchResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7304).isSupported) {
         getApi().preSubmitItemSearch(req, callback);
      }
   }

   public static Observable<PB_Item.PreSubmitItemSearchResp> preSubmitItemSearchRxJava(PB_Item.PreSubmitItemSearchReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6748);
      return result.isSupported ? (Observable)result.result : getApi().preSubmitItemSearch(req);
   }

   public static void previewTaskSubmitAsync(PB_Preview.PreviewTaskSubmitReq req, RpcCallback<PB_Preview.PreviewTaskSubmitResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7147).isSupported) {
         getApi().submitPreviewTask(req, callback);
      }
   }

   public static Observable<PB_Preview.PreviewTaskSubmitResp> previewTaskSubmitRxJava(PB_Preview.PreviewTaskSubmitReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6912);
      return result.isSupported ? (Observable)result.result : getApi().submitPreviewTask(req);
   }

   /**
    * The method name ends in Resp but it takes a PrintPracticeReq. Both variants forward to
    * getApi().printPractice.
    */
   public static void printPracticeRespAsync(PB_Practice.PrintPracticeReq req, RpcCallback<PB_Practice.PrintPracticeResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6960).isSupported) {
         getApi().printPractice(req, callback);
      }
   }

   public static Observable<PB_Practice.PrintPracticeResp> printPracticeRespRxJava(PB_Practice.PrintPracticeReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6515);
      return result.isSupported ? (Observable)result.result : getApi().printPractice(req);
   }

   public static void printWrongItemAsync(PB_Homework.PrintWrongItemReq req, RpcCallback<PB_Homework.PrintWrongItemResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7250).isSupported) {
         getApi().printWrongItem(req, callback);
      }
   }

   public static Observable<PB_Homework.PrintWrongItemResp> printWrongItemRxJava(PB_Homework.PrintWrongItemReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6612);
      return result.isSupported ? (Observable)result.result : getApi().printWrongItem(req);
   }

   public static void pushSummerMessageAsync(PB_Activity_Center.PushSummerMessageReq req, RpcCallback<PB_Activity_Center.PushSummerMessageResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7224).isSupported) {
         getApi().pushSummerMessage(req, callback);
      }
   }

   public static Observable<PB_Activity_Center.PushSummerMessageResp> pushSummerMessageRxJava(PB_Activity_Center.PushSummerMessageReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7605);
      return result.isSupported ? (Observable)result.result : getApi().pushSummerMessage(req);
   }

   /**
    * Despite the Deposit name, this sends a QueryAnswerCountRecordReq to
    * getApi().queryAnswerCountRecord.
    */
   public static void queryAnswerDepositAsync(PB_Organization.QueryAnswerCountRecordReq req, RpcCallback<PB_Organization.QueryAnswerCountRecordResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7405).isSupported) {
         getApi().queryAnswerCountRecord(req, callback);
      }
   }

   /**
    * Same mapping as the callback form: the Deposit name forwards to queryAnswerCountRecord.
    */
   public static Observable<PB_Organization.QueryAnswerCountRecordResp> queryAnswerDepositRxJava(PB_Organization.QueryAnswerCountRecordReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7092);
      return result.isSupported ? (Observable)result.result : getApi().queryAnswerCountRecord(req);
   }

   public static void queryAnswerRegistryAsync(PB_Organization.QueryAnswerRegistryReq req, RpcCallback<PB_Organization.QueryAnswerRegistryResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7208).isSupported) {
         getApi().queryAnswerRegistry(req, callback);
      }
   }

   public static Observable<PB_Organization.QueryAnswerRegistryResp> queryAnswerRegistryRxJava(PB_Organization.QueryAnswerRegistryReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7273);
      return result.isSupported ? (Observable)result.result : getApi().queryAnswerRegistry(req);
   }

   public static void queryAnswerStudentAsync(PB_Organization.QueryAnswerStudentReq req, RpcCallback<PB_Organization.QueryAnswerStudentResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6620).isSupported) {
         getApi().queryAnswerStudent(req, callback);
      }
   }

   public static Observable<PB_Organization.QueryAnswerStudentResp> queryAnswerStudentRxJava(PB_Organization.QueryAnswerStudentReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7484);
      return result.isSupported ? (Observable)result.result : getApi().queryAnswerStudent(req);
   }

   public static void queryAssignmentPreviewAsync(PB_Assignment.QueryAssignmentPreviewReq req, RpcCallback<PB_Assignment.QueryAssignmentPreviewResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7351).isSupported) {
         getApi().queryAssignmentPreview(req, callback);
      }
   }

   public static Observable<PB_Assignment.QueryAssignmentPreviewResp> queryAssignmentPreviewRxJava(PB_Assignment.QueryAssignmentPreviewReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6764);
      return result.isSupported ? (Observable)result.result : getApi().queryAssignmentPreview(req);
   }

   public static void queryAssignmentRoomAsync(PB_Assignment.QueryAssignmentRoomReq req, RpcCallback<PB_Assignment.QueryAssignmentRoomResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7118).isSupported) {
         getApi().queryAssignmentRoom(req, callback);
      }
   }

   public static Observable<PB_Assignment.QueryAssignmentRoomResp> queryAssignmentRoomRxJava(PB_Assignment.QueryAssignmentRoomReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7195);
      return result.isSupported ? (Observable)result.result : getApi().queryAssignmentRoom(req);
   }

   public static void queryAssignmentRoommateAsync(PB_Assignment.QueryAssignmentRoommateReq req, RpcCallback<PB_Assignment.QueryAssignmentRoommateResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7177).isSupported) {
         getApi().queryAssignmentRoommate(req, callback);
      }
   }

   public static Observable<PB_Assignment.QueryAssignmentRoommateResp> queryAssignmentRoommateRxJava(PB_Assignment.QueryAssignmentRoommateReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6616);
      return result.isSupported ? (Observable)result.result : getApi().queryAssignmentRoommate(req);
   }

   public static void queryBalanceAsync(PB_STUDY_ROOM.QueryBalanceReq req, RpcCallback<PB_STUDY_ROOM.QueryBalanceResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7616).isSupported) {
         getApi().queryBalance(req, callback);
      }
   }

   public static Observable<PB_STUDY_ROOM.QueryBalanceResp> queryBalanceRxJava(PB_STUDY_ROOM.QueryBalanceReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7244);
      return result.isSupported ? (Observable)result.result : getApi().queryBalance(req);
   }

   /**
    * The callback form calls getApi().queryCategory.
    */
   public static void queryCategoryAsync(PB_Skill.QueryCategoryReq req, RpcCallback<PB_Skill.QueryCategoryResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7067).isSupported) {
         getApi().queryCategory(req, callback);
      }
   }

   /**
    * The RxJava form calls getApi().querySkillCategory rather than queryCategory, even though both
    * take the same PB_Skill.QueryCategoryReq.
    */
   public static Observable<PB_Skill.QueryCategoryResp> queryCategoryRxJava(PB_Skill.QueryCategoryReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6956);
      return result.isSupported ? (Observable)result.result : getApi().querySkillCategory(req);
   }

   public static void queryGoalProgramAsync(PB_Program_Deliver.QueryGoalProgramReq req, RpcCallback<PB_Program_Deliver.QueryGoalProgramResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7608).isSupported) {
         getApi().queryGoalProgram(req, callback);
      }
   }

   public static Observable<PB_Program_Deliver.QueryGoalProgramResp> queryGoalProgramRxJava(PB_Program_Deliver.QueryGoalProgramReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6658);
      return result.isSupported ? (Observable)result.result : getApi().queryGoalProgram(req);
   }

   public static void queryOrgClassAsync(PB_Organization.QueryOrgClassReq req, RpcCallback<PB_Organization.QueryOrgClassResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7288).isSupported) {
         getApi().queryOrgClass(req, callback);
      }
   }

   public static Observable<PB_Organization.QueryOrgClassResp> queryOrgClassRxJava(PB_Organization.QueryOrgClassReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7236);
      return result.isSupported ? (Observable)result.result : getApi().queryOrgClass(req);
   }

   public static void queryOrgOperatorAsync(PB_Organization.QueryOrgOperatorReq req, RpcCallback<PB_Organization.QueryOrgOperatorResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6864).isSupported) {
         getApi().queryOrgOperator(req, callback);
      }
   }

   public static Observable<PB_Organization.QueryOrgOperatorResp> queryOrgOperatorRxJava(PB_Organization.QueryOrgOperatorReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6878);
      return result.isSupported ? (Observable)result.result : getApi().queryOrgOperator(req);
   }

   public static void queryOrgStudentAsync(PB_Organization.QueryOrgStudentReq req, RpcCallback<PB_Organization.QueryOrgStudentResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7552).isSupported) {
         getApi().queryOrgStudent(req, callback);
      }
   }

   public static Observable<PB_Organization.QueryOrgStudentResp> queryOrgStudentRxJava(PB_Organization.QueryOrgStudentReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7424);
      return result.isSupported ? (Observable)result.result : getApi().queryOrgStudent(req);
   }

   public static void queryOrgTeacherAsync(PB_Organization.QueryOrgTeacherReq req, RpcCallback<PB_Organization.QueryOrgTeacherResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7426).isSupported) {
         getApi().queryOrgTeacher(req, callback);
      }
   }

   public static Observable<PB_Organization.QueryOrgTeacherResp> queryOrgTeacherRxJava(PB_Organization.QueryOrgTeacherReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7211);
      return result.isSupported ? (Observable)result.result : getApi().queryOrgTeacher(req);
   }

   /**
    * The public name drops the List suffix. The request type and the API method both keep it, as
    * QuerySkillItemListReq and querySkillItemList.
    */
   public static void querySkillItemAsync(PB_Skill.QuerySkillItemListReq req, RpcCallback<PB_Skill.QuerySkillItemListResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7197).isSupported) {
         getApi().querySkillItemList(req, callback);
      }
   }

   /**
    * The RxJava form forwards to querySkillItemList, the same API method name the callback form
    * uses.
    */
   public static Observable<PB_Skill.QuerySkillItemListResp> querySkillItemRxJava(PB_Skill.QuerySkillItemListReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6562);
      return result.isSupported ? (Observable)result.result : getApi().querySkillItemList(req);
   }

   public static void queryTutorStudentAsync(PB_Organization.QueryTutorStudentReq req, RpcCallback<PB_Organization.QueryTutorStudentResp> callback) {
      if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6757).isSupported) {
         getApi().queryTutorStudent(req, callback);
      }
   }

   public static Observable<PB_Organization.QueryTutorStudentResp> queryTutorStudentRxJava(PB_Organization.QueryTutorStudentReq req) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7187);
      return result.isSupported ? (Observable)result.result : getApi().queryTutorStudent(req);
   }
}
