package com.welsato.h.service.proto;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.fission.proto.PB_Fission;
import com.welsato.h.fission_student.proto.PB_Fission_Student;
import com.welsato.h.follow.proto.PB_Follow;
import com.welsato.h.guide_handler.proto.PB_Guide;
import com.welsato.h.h5.proto.PB_H5;
import com.welsato.h.hardware.proto.PB_Hardware;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.inbox.proto.PB_Inbox;
import com.welsato.h.incentive.proto.PB_Incentive;
import com.welsato.h.item.proto.PB_Item;
import com.welsato.h.launcher.proto.PB_Launcher;

import io.reactivex.Observable;

public final class Pb_Service {
    private interface ServiceApi {
        /**
         * Fields in an interface are implicitly public, static and final, so this is a constant
         * fixed to SerializeType.class, not per-instance state.
         */
        Class serializeType = SerializeType.class;

        @f(a = "$POST /h_cloud/web/fission/get_item_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetFissionItemListResp> getFissionItemList(PB_Fission.GetFissionItemListReq getFissionItemListReq);

        @f(a = "$POST /h_cloud/web/fission/get_team_detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetFissionTeamDetailResp> getFissionTeamDetail(PB_Fission.GetFissionTeamDetailReq getFissionTeamDetailReq);

        @f(a = "$POST /h_cloud/web/fission/get_members_by_invite_id")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetMembersByInviteIdResp> getFissionMembersByInviteId(PB_Fission.GetMembersByInviteIdReq getMembersByInviteIdReq);

        /**
         * This is the only fission call under the client prefix; every other fission path here is
         * under web. Moving it into the web group means changing this path string too, not just
         * its position.
         */
        @f(a = "$POST /h_cloud/client/fission/get_members_by_uid")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetMembersByUidResp> getFissionMembersByUid(PB_Fission.GetMembersByUidReq getMembersByUidReq);

        @f(a = "$POST /h_cloud/web/fission/get_my_history")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetMyHistoryResp> getFissionMyHistory(PB_Fission.GetMyHistoryReq getMyHistoryReq);

        @f(a = "$POST /h_cloud/web/fission/get_my_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetMyTeamResp> getFissionMyTeam(PB_Fission.GetMyTeamReq getMyTeamReq);

        @f(a = "$POST /h_cloud/web/fission/success_group")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetSuccessGroupRecentlyResp> getFissionSuccessGroupRecently(PB_Fission.GetSuccessGroupRecentlyReq getSuccessGroupRecentlyReq);

        @f(a = "$POST /h_cloud/web/fission/join_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.JoinFissionTeamResp> joinFissionTeam(PB_Fission.JoinFissionTeamReq joinFissionTeamReq);

        @f(a = "$POST /h_cloud/web/fission/join_share")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.JoinShareResp> joinFissionShare(PB_Fission.JoinShareReq joinShareReq);

        @f(a = "$POST /h_cloud/web/fission/judge_item")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.JudgeFissionItemResp> judgeFissionItem(PB_Fission.JudgeFissionItemReq judgeFissionItemReq);

        @f(a = "$POST /h_cloud/web/fission/judge_join")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.JudgeJoinResp> judgeFissionJoin(PB_Fission.JudgeJoinReq judgeJoinReq);

        /**
         * The student fission calls sit under web/fission/student and use PB_Fission_Student
         * messages, not PB_Fission, even though the paths share the fission prefix.
         */
        @f(a = "$POST /h_cloud/web/fission/student/bind_openid")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.BindOpenIdResp> bindStudentOpenId(PB_Fission_Student.BindOpenIdReq bindOpenIdReq);

        /**
         * The request type is spelled CreateTemReq while the response is CreateTeamResp. The
         * method signature must use those exact generated names.
         */
        @f(a = "$POST /h_cloud/web/fission/student/create_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.CreateTeamResp> createStudentTeam(PB_Fission_Student.CreateTemReq createTemReq);

        @f(a = "$POST /h_cloud/web/fission/student/get_activity")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.GetActivityResp> getStudentActivity(PB_Fission_Student.GetActivityReq getActivityReq);

        /**
         * This method takes the GetChildrenDayQuestionnaireDetail message pair even though its
         * path is the shorter student/get_questionnaire.
         */
        @f(a = "$POST /h_cloud/web/fission/student/get_questionnaire")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.GetChildrenDayQuestionnaireDetailResp> getStudentQuestionnaireDetail(PB_Fission_Student.GetChildrenDayQuestionnaireDetailReq getChildrenDayQuestionnaireDetailReq);

        @f(a = "$POST /h_cloud/web/fission/student/get_openid")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.GetOpenIdByCodeResp> getStudentOpenIdByCode(PB_Fission_Student.GetOpenIdByCodeReq getOpenIdByCodeReq);

        /**
         * The two student team lookups differ only in the last path segment, open_id versus
         * team_id, and in their request types. Keep each method paired with its own segment.
         */
        @f(a = "$POST /h_cloud/web/fission/student/get_team/open_id")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.GetTeamByOpenIdResp> getStudentTeamByOpenId(PB_Fission_Student.GetTeamByOpenIdReq getTeamByOpenIdReq);

        @f(a = "$POST /h_cloud/web/fission/student/get_team/team_id")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.GetTeamByTeamIdResp> getStudentTeamByTeamId(PB_Fission_Student.GetTeamByTeamIdReq getTeamByTeamIdReq);

        @f(a = "$POST /h_cloud/web/fission/student/join_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.JoinTeamResp> joinStudentTeam(PB_Fission_Student.JoinTeamReq joinTeamReq);

        @f(a = "$POST /h_cloud/hardw/relation/check_follow")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Follow.CheckFollowExistedResp> checkFollowExisted(PB_Follow.CheckFollowExistedReq checkFollowExistedReq);

        @f(a = "$POST /h_cloud/hardw/relation/follow")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Follow.FollowResp> follow(PB_Follow.FollowReq followReq);

        /**
         * getFollowCount and countRelation post to different paths, get_follow_count and count,
         * and return different response types. They are not interchangeable.
         */
        @f(a = "$POST /h_cloud/hardw/relation/get_follow_count")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Follow.GetFollowCountResp> getFollowCount(PB_Follow.GetFollowCountReq getFollowCountReq);

        /**
         * The path segment is get_follower, singular, while the messages are GetFollowList. The
         * path must keep the server's spelling.
         */
        @f(a = "$POST /h_cloud/hardw/relation/get_follower")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Follow.GetFollowListResp> getFollowers(PB_Follow.GetFollowListReq getFollowListReq);

        @f(a = "$POST /h_cloud/hardw/relation/count")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Follow.RelationCountResp> countRelation(PB_Follow.RelationCountReq relationCountReq);

        @f(a = "$POST /h_cloud/hardw/relation/unfollow")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Follow.UnFollowResp> unfollow(PB_Follow.UnFollowReq unFollowReq);

        /**
         * Guide records and guide tasks use separate path branches, guide/record and guide/task.
         * The record calls pair get with update, and the task calls add new-user variants with
         * their own messages.
         */
        @f(a = "$POST /h_cloud/hardw/guide/record/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.GetGuideRecordResp> getGuideRecord(PB_Guide.GetGuideRecordReq getGuideRecordReq);

        @f(a = "$POST /h_cloud/hardw/guide/task/detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.GetGuideTaskDetailByTypeResp> getGuideTaskDetailByType(PB_Guide.GetGuideTaskDetailByTypeReq getGuideTaskDetailByTypeReq);

        @f(a = "$POST /h_cloud/hardw/guide/task/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.GetNewUserGuideTasksResp> getNewUserGuideTasks(PB_Guide.GetNewUserGuideTasksReq getNewUserGuideTasksReq);

        @f(a = "$POST /h_cloud/hardw/guide/record/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.UpdateGuideRecordResp> updateGuideRecord(PB_Guide.UpdateGuideRecordReq updateGuideRecordReq);

        @f(a = "$POST /h_cloud/hardw/guide/task/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.UpdateGuideTaskResp> updateGuideTask(PB_Guide.UpdateGuideTaskReq updateGuideTaskReq);

        @f(a = "$POST /h_cloud/hardw/guide/task/new_user_update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.UpdateNewUserGuideTaskResp> updateNewUserGuideTask(PB_Guide.UpdateNewUserGuideTaskReq updateNewUserGuideTaskReq);

        @f(a = "$POST /h_cloud/hardw/guide/task/upload_finish")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.UploadNewUserGuideFinishResp> uploadNewUserGuideFinish(PB_Guide.UploadNewUserGuideFinishReq uploadNewUserGuideFinishReq);

        /**
         * The two H5 calls use different path depths: h5/operation_activity/get and share/h5.
         */
        @f(a = "$POST /h_cloud/client/h5/operation_activity/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_H5.GetOperationActivityResp> getOperationActivity(PB_H5.GetOperationActivityReq getOperationActivityReq);

        @f(a = "$POST /h_cloud/client/share/h5")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_H5.ShareH5Resp> shareH5(PB_H5.ShareH5Req shareH5Req);

        @f(a = "$POST /h_cloud/hardw/info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Hardware.HardwareInfoResp> getHardwareInfo(PB_Hardware.HardwareInfoReq hardwareInfoReq);

        /**
         * Homework-module calls are spread over the client and hardw prefixes and over several
         * branches: homework, student_exercise, wrong_item, page_item, print_task, report and
         * book. The PB_Homework message type does not decide the path.
         */
        @f(a = "$POST /h_cloud/client/student_exercise/add")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.AddStudentExerciseResp> addStudentExercise(PB_Homework.AddStudentExerciseReq addStudentExerciseReq);

        @f(a = "$POST /h_cloud/client/homework/delete_all")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.DeleteAllResp> deleteAllHomework(PB_Homework.DeleteAllReq deleteAllReq);

        /**
         * Only the v2 path exists for deleting all wrong items, and the method and messages carry
         * the V2 suffix to match.
         */
        @f(a = "$POST /h_cloud/client/wrong_item/delete_all/v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.DeleteAllWrongItemV2Resp> deleteAllWrongItemV2(PB_Homework.DeleteAllWrongItemV2Req deleteAllWrongItemV2Req);

        @f(a = "$POST /h_cloud/client/homework/finger_item")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.FingerItemResp> fingerItem(PB_Homework.FingerItemReq fingerItemReq);

        @f(a = "$POST /h_cloud/client/homework/get_need_check")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.GetNeedCheckHomeworksResp> getNeedCheckHomeworks(PB_Homework.GetNeedCheckHomeworksReq getNeedCheckHomeworksReq);

        @f(a = "$POST /h_cloud/client/student_exercise/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.HasReadStudentExerciseResp> markStudentExerciseRead(PB_Homework.HasReadStudentExerciseReq hasReadStudentExerciseReq);

        @f(a = "$POST /h_cloud/client/homework/homework_item_ask")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.HomeworkItemAskResp> askHomeworkItem(PB_Homework.HomeworkItemAskReq homeworkItemAskReq);

        @f(a = "$POST /h_cloud/client/homework/general/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.LoadDailyGeneralHomeworkResp> loadDailyGeneralHomework(PB_Homework.LoadDailyGeneralHomeworkReq loadDailyGeneralHomeworkReq);

        @f(a = "$POST /h_cloud/client/homework/load_item_ask_result")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.LoadHomeworkItemAskResultResp> loadHomeworkItemAskResult(PB_Homework.LoadHomeworkItemAskResultReq loadHomeworkItemAskResultReq);

        /**
         * loadHomework posts to the homework/mock path, not a homework/load path. Keep this in
         * mind when tracing which endpoint serves LoadHomeworkReq.
         */
        @f(a = "$POST /h_cloud/client/homework/mock")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.LoadHomeworkResp> loadHomework(PB_Homework.LoadHomeworkReq loadHomeworkReq);

        @f(a = "$POST /h_cloud/client/homework/manual_correction/patches")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.LoadMCPatchesResp> loadManualCorrectionPatches(PB_Homework.LoadMCPatchesReq loadMCPatchesReq);

        @f(a = "$POST /h_cloud/client/print_task/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.LoadPrintTaskResp> loadPrintTask(PB_Homework.LoadPrintTaskReq loadPrintTaskReq);

        /**
         * This call and remindParentCorrect below use the hardw prefix, unlike the neighbouring
         * homework calls, which are under client.
         */
        @f(a = "$POST /h_cloud/hardw/homework/child/markasread")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.MarkChildHomeworkReadResp> markChildHomeworkRead(PB_Homework.MarkChildHomeworkReadReq markChildHomeworkReadReq);

        @f(a = "$POST /h_cloud/client/homework/mark")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.MarkGeneralHomeworkReadResp> markGeneralHomeworkRead(PB_Homework.MarkGeneralHomeworkReadReq markGeneralHomeworkReadReq);

        @f(a = "$POST /h_cloud/client/page_item/mark")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.MarkPageItemResp> markPageItem(PB_Homework.MarkPageItemReq markPageItemReq);

        @f(a = "$POST /h_cloud/client/wrong_item/print")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.PrintWrongItemResp> printWrongItem(PB_Homework.PrintWrongItemReq printWrongItemReq);

        @f(a = "$POST /h_cloud/hardw/homework/correct/remind")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.RemindParentCorrectResp> remindParentCorrect(PB_Homework.RemindParentCorrectReq remindParentCorrectReq);

        @f(a = "$POST /h_cloud/client/homework/general/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.RemoveGeneralHomeworkResp> removeGeneralHomework(PB_Homework.RemoveGeneralHomeworkReq removeGeneralHomeworkReq);

        @f(a = "$POST /h_cloud/client/homework/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.RemoveHomeworkResp> removeHomework(PB_Homework.RemoveHomeworkReq removeHomeworkReq);

        @f(a = "$POST /h_cloud/client/wrong_item/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.RemoveWrongItemResp> removeWrongItem(PB_Homework.RemoveWrongItemReq removeWrongItemReq);

        @f(a = "$POST /h_cloud/client/homework/report_video_share")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ReportUserVideoShareResp> reportUserVideoShare(PB_Homework.ReportUserVideoShareReq reportUserVideoShareReq);

        @f(a = "$POST /h_cloud/client/homework/general/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanGeneralHomeworkResp> scanGeneralHomework(PB_Homework.ScanGeneralHomeworkReq scanGeneralHomeworkReq);

        @f(a = "$POST /h_cloud/client/homework/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanHomeworkResp> scanHomework(PB_Homework.ScanHomeworkReq scanHomeworkReq);

        @f(a = "$POST /h_cloud/client/student_exercise/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanStudentExerciseResp> scanStudentExercise(PB_Homework.ScanStudentExerciseReq scanStudentExerciseReq);

        /**
         * The weekly wrong-item scan has an unsuffixed path and a v2 path, each with its own
         * message types. The two methods must not swap request types.
         */
        @f(a = "$POST /h_cloud/client/user/weekly_report/scan_wrong_item")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanUserWeeklyWrongItemResp> scanUserWeeklyWrongItem(PB_Homework.ScanUserWeeklyWrongItemReq scanUserWeeklyWrongItemReq);

        @f(a = "$POST /h_cloud/client/user/weekly_report/scan_wrong_item/v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanUserWeeklyWrongItemV2Resp> scanUserWeeklyWrongItemV2(PB_Homework.ScanUserWeeklyWrongItemV2Req scanUserWeeklyWrongItemV2Req);

        /**
         * As with the weekly report, wrong_item/scan and wrong_item/scan/v2 are separate endpoints
         * with separate messages.
         */
        @f(a = "$POST /h_cloud/client/wrong_item/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanWrongItemResp> scanWrongItem(PB_Homework.ScanWrongItemReq scanWrongItemReq);

        @f(a = "$POST /h_cloud/client/wrong_item/scan/v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanWrongItemV2Resp> scanWrongItemV2(PB_Homework.ScanWrongItemV2Req scanWrongItemV2Req);

        @f(a = "$POST /h_cloud/client/homework/score_manual_correction")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScoreManualCorrectionResp> scoreManualCorrection(PB_Homework.ScoreManualCorrectionReq scoreManualCorrectionReq);

        @f(a = "$POST /h_cloud/client/homework/search_item")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SearchItemResp> searchItem(PB_Homework.SearchItemReq searchItemReq);

        @f(a = "$POST /h_cloud/client/homework/send_back")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SendBackHomeworkResp> sendBackHomework(PB_Homework.SendBackHomeworkReq sendBackHomeworkReq);

        /**
         * This status query lives under hardw/homework/student_exercise, not under the client
         * student_exercise branch used by the other exercise calls.
         */
        @f(a = "$POST /h_cloud/hardw/homework/student_exercise/task_status")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.StudentExerciseTaskStatusResp> getStudentExerciseTaskStatus(PB_Homework.StudentExerciseTaskStatusReq studentExerciseTaskStatusReq);

        @f(a = "$POST /h_cloud/client/report/error")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SubmitErrorReportResp> submitErrorReport(PB_Homework.SubmitErrorReportReq submitErrorReportReq);

        @f(a = "$POST /h_cloud/client/homework/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SubmitHomeworkResp> submitHomework(PB_Homework.SubmitHomeworkReq submitHomeworkReq);

        /**
         * submitManualCorrectionInfo posts to submit_manual_correction_v2, while
         * submitManualCorrection below posts to the unsuffixed path. The two use different message
         * types, so each method's request and response must stay paired with its own path.
         */
        @f(a = "$POST /h_cloud/client/homework/submit_manual_correction_v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SubmitManualCorrectionInfoResp> submitManualCorrectionInfo(PB_Homework.SubmitManualCorrectionInfoReq submitManualCorrectionInfoReq);

        @f(a = "$POST /h_cloud/client/homework/submit_manual_correction")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SubmitManualCorrectionResp> submitManualCorrection(PB_Homework.SubmitManualCorrectionReq submitManualCorrectionReq);

        @f(a = "$POST /h_cloud/client/page_search_record_resource/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SubmitPageSearchRecordResourceResp> submitPageSearchRecordResource(PB_Homework.SubmitPageSearchRecordResourceReq submitPageSearchRecordResourceReq);

        @f(a = "$POST /h_cloud/client/book/report")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SubmitUserBookReportResp> submitUserBookReport(PB_Homework.SubmitUserBookReportReq submitUserBookReportReq);

        @f(a = "$POST /h_cloud/client/student_exercise/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.UpdateStudentExerciseResp> updateStudentExercise(PB_Homework.UpdateStudentExerciseReq updateStudentExerciseReq);

        /**
         * Both inbox calls share the client/inbox branch but use different request types,
         * ScanInboxReq and UploadReadCursorReq.
         */
        @f(a = "$POST /h_cloud/client/inbox/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Inbox.ScanInboxResp> scanInbox(PB_Inbox.ScanInboxReq scanInboxReq);

        @f(a = "$POST /h_cloud/client/inbox/read_cursor")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Inbox.UploadReadCursorResp> uploadReadCursor(PB_Inbox.UploadReadCursorReq uploadReadCursorReq);

        /**
         * All medal calls go under hardw/incentive. Deleting medals goes through this same
         * interface as reading them, using DeleteUserMedalsReq.
         */
        @f(a = "$POST /h_cloud/hardw/incentive/delete_user_medals")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Incentive.DeleteUserMedalsResp> deleteUserMedals(PB_Incentive.DeleteUserMedalsReq deleteUserMedalsReq);

        @f(a = "$POST /h_cloud/hardw/incentive/get_medal")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Incentive.GetMedalResp> getMedal(PB_Incentive.GetMedalReq getMedalReq);

        @f(a = "$POST /h_cloud/hardw/incentive/list_medals")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Incentive.ListMedalsResp> listMedals(PB_Incentive.ListMedalsReq listMedalsReq);

        @f(a = "$POST /h_cloud/client/item/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.LoadItemSearchResp> loadItemSearch(PB_Item.LoadItemSearchReq loadItemSearchReq);

        /**
         * The pre step has its own path, item/pre/ocr_search, and its own message types, separate
         * from the plain ocr_search call below.
         */
        @f(a = "$POST /h_cloud/client/item/pre/ocr_search")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.PreSubmitItemSearchResp> preSubmitItemSearch(PB_Item.PreSubmitItemSearchReq preSubmitItemSearchReq);

        @f(a = "$POST /h_cloud/client/item/ocr_search")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.SubmitItemSearchResp> submitItemSearch(PB_Item.SubmitItemSearchReq submitItemSearchReq);

        /**
         * The method name and its message types say V2, but the path posts to ocr_search/v3. The
         * path string alone picks the endpoint, so renaming the method or its types does not
         * change the call, and editing the path does.
         */
        @f(a = "$POST /h_cloud/client/item/ocr_search/v3")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.SubmitItemSearchV2Resp> submitItemSearchV2(PB_Item.SubmitItemSearchV2Req submitItemSearchV2Req);

        @f(a = "$POST /h_cloud/client/wrong_item/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.SubmitWrongItemResp> submitWrongItem(PB_Item.SubmitWrongItemReq submitWrongItemReq);

        /**
         * The wrong-item submit calls use PB_Item messages even though their paths sit in the
         * wrong_item branch that the PB_Homework calls also use.
         */
        @f(a = "$POST /h_cloud/client/wrong_item/submit/v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.SubmitWrongItemV2Resp> submitWrongItemV2(PB_Item.SubmitWrongItemV2Req submitWrongItemV2Req);

        /**
         * This is the only PB_Launcher call here. Its path goes under hardw/business_content.
         */
        @f(a = "$POST /h_cloud/hardw/business_content/get_business_content_detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Launcher.GetBusinessContentDetailResp> getBusinessContentDetail(PB_Launcher.GetBusinessContentDetailReq getBusinessContentDetailReq);
    }
}
