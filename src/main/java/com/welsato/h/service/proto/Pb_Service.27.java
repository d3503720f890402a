package com.welsato.h.service.proto;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcFlag;
import com.bytedance.rpc.annotation.RpcSerialize;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.activity_center.proto.PB_Activity_Center;
import com.welsato.h.activity_flow.proto.PB_Activity_Flow;
import com.welsato.h.agreement.proto.PB_Agreement;
import com.welsato.h.ai.proto.PB_AI;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.comm_resp.proto.PB_CommResp;

/**
 * Holder for this service's RPC interface. It is final and declares only the nested interface, so
 * it is never subclassed and holds no state of its own.
 */
public final class Pb_Service
{


    private interface ServiceApi
    {

        Class serializeType = SerializeType.class;

        /**
         * Activity endpoints are spread across the client, web and hardw path prefixes. Copy the
         * prefix exactly when adding or moving one, since the same tail under another prefix is a
         * different route.
         */
        @RpcOperation(value = "$POST /h_cloud/client/activity/confirm_newbie")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void confirmNewbieActivity(PB_Activity.ConfirmNewbieActivityReq request, RpcCallback<PB_Activity.ConfirmNewbieActivityResp> callback);
        /**
         * The method name and the path differ here (rank vs summer_learn_top). Renaming the method
         * leaves the request unchanged; editing the path does not.
         */
        @RpcOperation(value = "$POST /h_cloud/web/activity/summer_learn_top")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getActivityRank(PB_Activity.GetActivityRankReq request, RpcCallback<PB_Activity.GetActivityRankResp> callback);
        /**
         * This is one of only two GET operations in this interface, alongside
         * scanDailyWordDirectory. The verb is part of the route string, so switching it to POST to
         * match its neighbours would call a different route.
         */
        @RpcOperation(value = "$GET /h_cloud/hardw/activity/get_daily_word")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getDailyWord(PB_Activity.GetDailyWordReq request, RpcCallback<PB_Activity.GetDailyWordResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/get_device_questionnaire")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getDeviceQuestionnaire(PB_Activity.GetDeviceQuestionnaireReq request, RpcCallback<PB_Activity.GetDeviceQuestionnaireResp> callback);
        @RpcOperation(value = "$POST /h_cloud/client/activity/get_newbie")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getNewbieActivity(PB_Activity.GetNewbieActivityReq request, RpcCallback<PB_Activity.GetNewbieActivityResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/red_packet_activity/get_user_info")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getRedPacketActivityUserInfo(PB_Activity.GetRedPacketActivityUserInfoReq request, RpcCallback<PB_Activity.GetRedPacketActivityUserInfoResp> callback);
        @RpcOperation(value = "$POST /h_cloud/web/activity/get_shared_daily_word")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getSharedDailyWord(PB_Activity.GetSharedDailyWordReq request, RpcCallback<PB_Activity.GetSharedDailyWordResp> callback);
        /**
         * This is GET, like getDailyWord. Keep the verb as written.
         */
        @RpcOperation(value = "$GET /h_cloud/hardw/activity/scan_daily_word_directory")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void scanDailyWordDirectory(PB_Activity.ScanDailyWordDirectoryReq request, RpcCallback<PB_Activity.ScanDailyWordDirectoryResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/share_daily_word")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void shareDailyWord(PB_Activity.ShareDailyWordReq request, RpcCallback<PB_Activity.ShareDailyWordResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/submit_daily_word")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void submitDailyWord(PB_Activity.SubmitDailyWordReq request, RpcCallback<PB_Activity.SubmitDailyWordResp> callback);
        /**
         * The messages come from PB_Activity_Center, but the path is /web/activity/award, not
         * /activity/center, and "join" does not appear in it.
         */
        @RpcOperation(value = "$POST /h_cloud/web/activity/award")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void joinActivity(PB_Activity_Center.ActivityJoinReq request, RpcCallback<PB_Activity_Center.ActivityJoinResp> callback);
        /**
         * The activity center operations use the hardw prefix with a center/ segment. Their
         * daily_attendance endpoints add one more level, so check the full path when copying one.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/check_activity")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void checkActivity(PB_Activity_Center.CheckActivityReq request, RpcCallback<PB_Activity_Center.CheckActivityResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/daily_attendance/check_item_stat")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void checkItemStat(PB_Activity_Center.CheckItemStatReq request, RpcCallback<PB_Activity_Center.CheckItemStatResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/daily_attendance/check_reward")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void checkReward(PB_Activity_Center.CheckRewardReq request, RpcCallback<PB_Activity_Center.CheckRewardResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/load_activity")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadActivity(PB_Activity_Center.LoadActivityReq request, RpcCallback<PB_Activity_Center.LoadActivityResp> callback);
        /**
         * loadNewActivity targets /web/activity/detail_info, while loadActivity above uses
         * /hardw/activity/center/load_activity. They are separate routes with separate message
         * types.
         */
        @RpcOperation(value = "$POST /h_cloud/web/activity/detail_info")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadNewActivity(PB_Activity_Center.LoadNewActivityReq request, RpcCallback<PB_Activity_Center.LoadNewActivityResp> callback);
        @RpcOperation(value = "$POST /h_cloud/web/activity/push_summer_message")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void pushSummerMessage(PB_Activity_Center.PushSummerMessageReq request, RpcCallback<PB_Activity_Center.PushSummerMessageResp> callback);
        /**
         * The activity_flow operations (start, next, resume, complete) share one path stem, but
         * each has its own request and response pair. A response from one cannot be used as
         * another's.
         */
        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/complete")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void completeActivityFlow(PB_Activity_Flow.CompleteActivityReq request, RpcCallback<PB_Activity_Flow.CompleteActivityResp> callback);
        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/next")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void nextActivity(PB_Activity_Flow.NextActivityReq request, RpcCallback<PB_Activity_Flow.NextActivityResp> callback);
        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/resume")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void resumeActivityFlow(PB_Activity_Flow.ResumeActivityFlowReq request, RpcCallback<PB_Activity_Flow.ResumeActivityFlowResp> callback);
        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/start")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void startActivityFlow(PB_Activity_Flow.StartActivityFlowReq request, RpcCallback<PB_Activity_Flow.StartActivityFlowResp> callback);
        /**
         * The agreement endpoints are under the client prefix. The report and privacy routes take
         * different request types, even though they share the agreement/ stem.
         */
        @RpcOperation(value = "$POST /h_cloud/client/agreement/report")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void reportAgreement(PB_Agreement.AgreementReportReq request, RpcCallback<PB_Agreement.AgreementReportResp> callback);
        @RpcOperation(value = "$POST /h_cloud/client/agreement/privacy")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getPrivacyAgreement(PB_Agreement.GetPrivacyAgreementReq request, RpcCallback<PB_Agreement.GetPrivacyAgreementResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/ai/ask")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void askAI(PB_AI.AskAIReq request, RpcCallback<PB_AI.AskAIResp> callback);
        /**
         * This is declared among the PB_AI messages, but its path has no /ai/ segment:
         * /h_cloud/hardw/check_dict.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/check_dict")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void checkDict(PB_AI.CheckDictReq request, RpcCallback<PB_AI.CheckDictResp> callback);
        /**
         * queryWord posts to ai/word_info. The method name does not appear in the route.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/ai/word_info")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void queryWord(PB_AI.QueryWordReq request, RpcCallback<PB_AI.QueryWordResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/ai/sync_state")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void syncAIState(PB_AI.SyncAIStateReq request, RpcCallback<PB_AI.SyncAIStateResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/add")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void addAssignmentTaskTemplate(PB_Assignment.AddAssignmentTaskTemplateReq request, RpcCallback<PB_Assignment.AddAssignmentTaskTemplateResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/counter")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void assignmentCounter(PB_Assignment.AssignmentCounterReq request, RpcCallback<PB_Assignment.AssignmentCounterResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/estimate")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void assignmentEstimate(PB_Assignment.AssignmentEstimateReq request, RpcCallback<PB_Assignment.AssignmentEstimateResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/homepage")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void assignmentHomePage(PB_Assignment.AssignmentHomePageReq request, RpcCallback<PB_Assignment.AssignmentHomePageResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/evaluation/confirm")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void confirmEvaluation(PB_Assignment.ConfirmEvaluationReq request, RpcCallback<PB_Assignment.ConfirmEvaluationResp> callback);
        /**
         * The "FromParent" operations (delete, submit, update) sit under plan/calendar/. The plain
         * plan operations use plan/ directly. Keep the two sets apart when editing paths, since
         * their messages differ.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/calendar/delete")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void deleteAssignmentFromParent(PB_Assignment.DeleteAssignmentFromParentReq request, RpcCallback<PB_Assignment.DeleteAssignmentFromParentResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/delete")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void deleteAssignmentPlan(PB_Assignment.DeleteAssignmentPlanReq request, RpcCallback<PB_Assignment.DeleteAssignmentPlanResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/task/delete")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void deleteAssignmentTask(PB_Assignment.DeleteAssignmentTaskReq request, RpcCallback<PB_Assignment.DeleteAssignmentTaskResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/delete")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void deleteAssignmentTaskTemplate(PB_Assignment.DeleteAssignmentTaskTemplateReq request, RpcCallback<PB_Assignment.DeleteAssignmentTaskTemplateResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/estimate/finish_plan")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void estimatePlanEndFinish(PB_Assignment.EstimatePlanEndFinishReq request, RpcCallback<PB_Assignment.EstimatePlanEndFinishResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/total_day")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getAssignmentPlanTotalDay(PB_Assignment.GetAssignmentPlanTotalDayReq request, RpcCallback<PB_Assignment.GetAssignmentPlanTotalDayResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/diary/get")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getUserDiary(PB_Assignment.GetUserDiaryReq request, RpcCallback<PB_Assignment.GetUserDiaryResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/greeting")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void greetRoommate(PB_Assignment.GreetingRoommateReq request, RpcCallback<PB_Assignment.GreetingRoommateResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/join")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void joinAssignmentRoom(PB_Assignment.JoinAssignmentRoomReq request, RpcCallback<PB_Assignment.JoinAssignmentRoomResp> callback);
        /**
         * The assignment load, evaluation load/submit, habit and inform routes use the client
         * prefix, while most assignment routes use hardw. Match the prefix to the existing entry,
         * not to the neighbours.
         */
        @RpcOperation(value = "$POST /h_cloud/client/assignment/load")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadDailyAssignment(PB_Assignment.LoadDailyAssignmentReq request, RpcCallback<PB_Assignment.LoadDailyAssignmentResp> callback);
        @RpcOperation(value = "$POST /h_cloud/client/assignment/evaluation/load")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadEvaluationLabels(PB_Assignment.LoadEvaluationLabelsReq request, RpcCallback<PB_Assignment.LoadEvaluationLabelsResp> callback);
        @RpcOperation(value = "$POST /h_cloud/client/assignment/habit/load")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadHabitInfo(PB_Assignment.LoadHabitInfoReq request, RpcCallback<PB_Assignment.LoadHabitInfoResp> callback);
        /**
         * The path segment is mload, not the method's wording. Copy it verbatim.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/evaluation/mload")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadRecentEvaluations(PB_Assignment.LoadRecentEvaluationsReq request, RpcCallback<PB_Assignment.LoadRecentEvaluationsResp> callback);
        /**
         * This is the longest route in the group (evaluation/recent_labels/negative/load). A typo
         * in any segment is only found when the call reaches the server.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/evaluation/recent_labels/negative/load")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadRecentNegativeLabels(PB_Assignment.LoadRecentNegativeLabelsReq request, RpcCallback<PB_Assignment.LoadRecentNegativeLabelsResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/diary/load")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadUserDiaries(PB_Assignment.LoadUserDiariesReq request, RpcCallback<PB_Assignment.LoadUserDiariesResp> callback);
        /**
         * markAssignmentPatch and markParentAssignmentPatch below are separate routes (patch/mark
         * vs patch/parent_mark) with their own request types.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/mark")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void markAssignmentPatch(PB_Assignment.MarkAssignmentPatchReq request, RpcCallback<PB_Assignment.MarkAssignmentPatchResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/parent_mark")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void markParentAssignmentPatch(PB_Assignment.MarkParentAssignmentPatchReq request, RpcCallback<PB_Assignment.MarkParentAssignmentPatchResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/operate_candidate")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void operateAssignmentRoomCandidate(PB_Assignment.OperateAssignmentRoomCandidateReq request, RpcCallback<PB_Assignment.OperateAssignmentRoomCandidateResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/submit")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void patchAssignment(PB_Assignment.PatchAssignmentReq request, RpcCallback<PB_Assignment.PatchAssignmentResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/query/assignment/preview")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void queryAssignmentPreview(PB_Assignment.QueryAssignmentPreviewReq request, RpcCallback<PB_Assignment.QueryAssignmentPreviewResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/query")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void queryAssignmentRoom(PB_Assignment.QueryAssignmentRoomReq request, RpcCallback<PB_Assignment.QueryAssignmentRoomResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/mate/query")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void queryAssignmentRoommate(PB_Assignment.QueryAssignmentRoommateReq request, RpcCallback<PB_Assignment.QueryAssignmentRoommateResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/scan")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void scanAssignmentPatch(PB_Assignment.ScanAssignmentPatchReq request, RpcCallback<PB_Assignment.ScanAssignmentPatchResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/scan")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void scanAssignmentPlan(PB_Assignment.ScanAssignmentPlanReq request, RpcCallback<PB_Assignment.ScanAssignmentPlanResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/scan_candidate")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void scanAssignmentRoomCandidate(PB_Assignment.ScanAssignmentRoomCandidateReq request, RpcCallback<PB_Assignment.ScanAssignmentRoomCandidateResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/task/scan")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void scanAssignmentTask(PB_Assignment.ScanAssignmentTaskReq request, RpcCallback<PB_Assignment.ScanAssignmentTaskResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/scan")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void scanAssignmentTaskTemplate(PB_Assignment.ScanAssignmentTaskTemplateReq request, RpcCallback<PB_Assignment.ScanAssignmentTaskTemplateResp> callback);
        @RpcOperation(value = "$POST /h_cloud/client/assignment/inform")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void sendAssignmentInform(PB_Assignment.SendAssignmentInformReq request, RpcCallback<PB_Assignment.SendAssignmentInformResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/calendar/submit")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void submitAssignmentFromParent(PB_Assignment.SubmitAssignmentFromParentReq request, RpcCallback<PB_Assignment.SubmitAssignmentFromParentResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/submit")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void submitAssignmentPlan(PB_Assignment.SubmitAssignmentPlanReq request, RpcCallback<PB_Assignment.SubmitAssignmentPlanResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/task/submit")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void submitAssignmentTask(PB_Assignment.SubmitAssignmentTaskReq request, RpcCallback<PB_Assignment.SubmitAssignmentTaskResp> callback);
        @RpcOperation(value = "$POST /h_cloud/client/assignment/evaluation/submit")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void submitEvaluation(PB_Assignment.SubmitEvaluationReq request, RpcCallback<PB_Assignment.SubmitEvaluationResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/calendar/update")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void updateAssignmentFromParent(PB_Assignment.UpdateAssignmentFromParentReq request, RpcCallback<PB_Assignment.UpdateAssignmentFromParentResp> callback);
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/update")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void updateAssignmentTaskTemplate(PB_Assignment.UpdateAssignmentTaskTemplateReq request, RpcCallback<PB_Assignment.UpdateAssignmentTaskTemplateResp> callback);
        /**
         * The auth request goes to /hardw/collect_data/auth, not to an auth/ path like commonAuth.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/collect_data/auth")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void auth(PB_Auth.AuthReq request, RpcCallback<PB_Auth.AuthResp> callback);
        /**
         * checkDeviceLogin and deviceCheckLogin (further down) are different endpoints,
         * /client/device/check_login vs /hardw/check_login, with different message types. The
         * similar names make them easy to swap.
         */
        @RpcOperation(value = "$POST /h_cloud/client/device/check_login")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void checkDeviceLogin(PB_Auth.CheckDeviceLoginReq request, RpcCallback<PB_Auth.CheckDeviceLoginResp> callback);
        /**
         * Unlike the others, the response type is the shared PB_CommResp.BoolResp rather than a
         * ChooseDeviceLogin-specific message, so the callback must be typed with that class.
         */
        @RpcOperation(value = "$POST /h_cloud/client/device/choose_login")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void chooseDeviceLogin(PB_Auth.ChooseDeviceLoginReq request, RpcCallback<PB_CommResp.BoolResp> callback);
        /**
         * commonAuth uploads under /client/auth/common/upload, a different route from auth above.
         * The two request types are not interchangeable.
         */
        @RpcOperation(value = "$POST /h_cloud/client/auth/common/upload")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void commonAuth(PB_Auth.CommonAuthReq request, RpcCallback<PB_Auth.CommonAuthResp> callback);
        @RpcOperation(value = "$POST /h_cloud/client/device/user/delete")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void deleteDeviceUserInfo(PB_Auth.DeleteDeviceUserInfoReq request, RpcCallback<PB_Auth.DeleteDeviceUserInfoResp> callback);
        /**
         * This is the hardw counterpart of checkDeviceLogin. It has its own request and response
         * messages, so do not merge the two declarations.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/check_login")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void deviceCheckLogin(PB_Auth.DeviceCheckLoginReq request, RpcCallback<PB_Auth.DeviceCheckLoginResp> callback);
            
    }

}
