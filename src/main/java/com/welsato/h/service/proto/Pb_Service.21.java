package com.welsato.h.service.proto;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcOption;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.activity_flow.proto.PB_Activity_Flow;
import com.welsato.h.agreement.proto.PB_Agreement;
import com.welsato.h.ai.proto.PB_AI;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.bonbonteen.proto.PB_Bonbonteen;
import com.welsato.h.comm_resp.proto.PB_CommResp;

import io.reactivex.Observable;

/**
 * Final holder class for one private nested interface, so no code outside Pb_Service can name
 * ServiceApi or call its methods directly.
 */
public final class Pb_Service {

    // Backend endpoints; each request and response is serialized as protobuf.
    private interface ServiceApi {

        /**
         * Fields declared in an interface are implicitly public, static and final, so this is one
         * shared constant holding the SerializeType class object, not per-call state.
         */
        Class serializeType = SerializeType.class;

        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/start")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Activity_Flow.StartActivityFlowResp> startActivityFlow(PB_Activity_Flow.StartActivityFlowReq req);

        /**
         * The agreement calls sit under the /client/ path prefix, unlike the AI and most
         * assignment calls below, which use /hardw/. Path prefixes are part of the endpoint and
         * cannot be unified without changing where the request goes.
         */
        @RpcOperation(value = "$POST /h_cloud/client/agreement/report")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Agreement.AgreementReportResp> reportAgreement(PB_Agreement.AgreementReportReq req);

        @RpcOperation(value = "$POST /h_cloud/client/agreement/privacy")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Agreement.GetPrivacyAgreementResp> getPrivacyAgreement(PB_Agreement.GetPrivacyAgreementReq req);

        /**
         * Calls typed with PB_AI messages use /hardw/ paths, but not all of them sit under
         * /hardw/ai/. The path is not derivable from the message package.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/ai/ask")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_AI.AskAIResp> askAI(PB_AI.AskAIReq req);

        /**
         * This path has no /ai/ segment, although its messages come from PB_AI.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/check_dict")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_AI.CheckDictResp> checkDict(PB_AI.CheckDictReq req);

        /**
         * The method name and the path segment differ here (queryWord posts to word_info). Search
         * by path string, not by method name, when matching client calls to server routes.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/ai/word_info")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_AI.QueryWordResp> queryWord(PB_AI.QueryWordReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/ai/sync_state")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_AI.SyncAIStateResp> syncAIState(PB_AI.SyncAIStateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/add")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.AddAssignmentTaskTemplateResp> addAssignmentTaskTemplate(PB_Assignment.AddAssignmentTaskTemplateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/counter")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.AssignmentCounterResp> assignmentCounter(PB_Assignment.AssignmentCounterReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/estimate")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.AssignmentEstimateResp> assignmentEstimate(PB_Assignment.AssignmentEstimateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/homepage")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.AssignmentHomePageResp> assignmentHomePage(PB_Assignment.AssignmentHomePageReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/evaluation/confirm")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.ConfirmEvaluationResp> confirmEvaluation(PB_Assignment.ConfirmEvaluationReq req);

        /**
         * The "FromParent" calls use plan/calendar/ paths. They are separate endpoints from the
         * plain plan/ ones below, so deleteAssignmentFromParent and deleteAssignmentPlan must not
         * be swapped.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/calendar/delete")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.DeleteAssignmentFromParentResp> deleteAssignmentFromParent(PB_Assignment.DeleteAssignmentFromParentReq req);

        /**
         * Plain plan deletion, distinct from the plan/calendar/delete endpoint above.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/delete")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.DeleteAssignmentPlanResp> deleteAssignmentPlan(PB_Assignment.DeleteAssignmentPlanReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/task/delete")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.DeleteAssignmentTaskResp> deleteAssignmentTask(PB_Assignment.DeleteAssignmentTaskReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/delete")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.DeleteAssignmentTaskTemplateResp> deleteAssignmentTaskTemplate(PB_Assignment.DeleteAssignmentTaskTemplateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/estimate/finish_plan")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.EstimatePlanEndFinishResp> estimatePlanEndFinish(PB_Assignment.EstimatePlanEndFinishReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/total_day")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.GetAssignmentPlanTotalDayResp> getAssignmentPlanTotalDay(PB_Assignment.GetAssignmentPlanTotalDayReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/diary/get")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.GetUserDiaryResp> getUserDiary(PB_Assignment.GetUserDiaryReq req);

        /**
         * The method name greetRoommate maps to the room/greeting path, and the messages are named
         * GreetingRoommate.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/greeting")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.GreetingRoommateResp> greetRoommate(PB_Assignment.GreetingRoommateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/join")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.JoinAssignmentRoomResp> joinAssignmentRoom(PB_Assignment.JoinAssignmentRoomReq req);

        /**
         * This endpoint, and the evaluation and habit loads after it, use the /client/ prefix. The
         * neighbouring assignment calls use /hardw/.
         */
        @RpcOperation(value = "$POST /h_cloud/client/assignment/load")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.LoadDailyAssignmentResp> loadDailyAssignment(PB_Assignment.LoadDailyAssignmentReq req);

        @RpcOperation(value = "$POST /h_cloud/client/assignment/evaluation/load")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.LoadEvaluationLabelsResp> loadEvaluationLabels(PB_Assignment.LoadEvaluationLabelsReq req);

        @RpcOperation(value = "$POST /h_cloud/client/assignment/habit/load")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.LoadHabitInfoResp> loadHabitInfo(PB_Assignment.LoadHabitInfoReq req);

        /**
         * Path segment "mload" as it stands; it differs from the /client/ evaluation/load endpoint
         * above.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/evaluation/mload")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.LoadRecentEvaluationsResp> loadRecentEvaluations(PB_Assignment.LoadRecentEvaluationsReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/evaluation/recent_labels/negative/load")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.LoadRecentNegativeLabelsResp> loadRecentNegativeLabels(PB_Assignment.LoadRecentNegativeLabelsReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/diary/load")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.LoadUserDiariesResp> loadUserDiaries(PB_Assignment.LoadUserDiariesReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/mark")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.MarkAssignmentPatchResp> markAssignmentPatch(PB_Assignment.MarkAssignmentPatchReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/parent_mark")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.MarkParentAssignmentPatchResp> markParentAssignmentPatch(PB_Assignment.MarkParentAssignmentPatchReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/operate_candidate")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.OperateAssignmentRoomCandidateResp> operateAssignmentRoomCandidate(PB_Assignment.OperateAssignmentRoomCandidateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/submit")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.PatchAssignmentResp> patchAssignment(PB_Assignment.PatchAssignmentReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/query/assignment/preview")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.QueryAssignmentPreviewResp> queryAssignmentPreview(PB_Assignment.QueryAssignmentPreviewReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/query")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.QueryAssignmentRoomResp> queryAssignmentRoom(PB_Assignment.QueryAssignmentRoomReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/mate/query")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.QueryAssignmentRoommateResp> queryAssignmentRoommate(PB_Assignment.QueryAssignmentRoommateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/scan")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.ScanAssignmentPatchResp> scanAssignmentPatch(PB_Assignment.ScanAssignmentPatchReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/scan")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.ScanAssignmentPlanResp> scanAssignmentPlan(PB_Assignment.ScanAssignmentPlanReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/scan_candidate")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.ScanAssignmentRoomCandidateResp> scanAssignmentRoomCandidate(PB_Assignment.ScanAssignmentRoomCandidateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/task/scan")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.ScanAssignmentTaskResp> scanAssignmentTask(PB_Assignment.ScanAssignmentTaskReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/scan")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.ScanAssignmentTaskTemplateResp> scanAssignmentTaskTemplate(PB_Assignment.ScanAssignmentTaskTemplateReq req);

        /**
         * One of the few assignment calls under /client/ rather than /hardw/.
         */
        @RpcOperation(value = "$POST /h_cloud/client/assignment/inform")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.SendAssignmentInformResp> sendAssignmentInform(PB_Assignment.SendAssignmentInformReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/calendar/submit")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.SubmitAssignmentFromParentResp> submitAssignmentFromParent(PB_Assignment.SubmitAssignmentFromParentReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/submit")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.SubmitAssignmentPlanResp> submitAssignmentPlan(PB_Assignment.SubmitAssignmentPlanReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/task/submit")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.SubmitAssignmentTaskResp> submitAssignmentTask(PB_Assignment.SubmitAssignmentTaskReq req);

        /**
         * Evaluation submission goes to /client/, while confirmEvaluation above goes to /hardw/.
         * The two are separate endpoints.
         */
        @RpcOperation(value = "$POST /h_cloud/client/assignment/evaluation/submit")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.SubmitEvaluationResp> submitEvaluation(PB_Assignment.SubmitEvaluationReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/calendar/update")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.UpdateAssignmentFromParentResp> updateAssignmentFromParent(PB_Assignment.UpdateAssignmentFromParentReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/update")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.UpdateAssignmentTaskTemplateResp> updateAssignmentTaskTemplate(PB_Assignment.UpdateAssignmentTaskTemplateReq req);

        /**
         * Auth messages are spread across /hardw/, /client/ and /applet/ prefixes. Each method's
         * path must be kept as written rather than grouped by message type.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/collect_data/auth")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.AuthResp> auth(PB_Auth.AuthReq req);

        /**
         * checkDeviceLogin (/client/device/check_login) and deviceCheckLogin (/hardw/check_login)
         * have near-identical names but different paths and message types. Confusing them sends
         * the request to the wrong endpoint.
         */
        @RpcOperation(value = "$POST /h_cloud/client/device/check_login")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.CheckDeviceLoginResp> checkDeviceLogin(PB_Auth.CheckDeviceLoginReq req);

        /**
         * Returns the shared PB_CommResp.BoolResp rather than a dedicated response type. Callers
         * read the generic boolean reply. The same holds for logoutDevice,
         * uploadDeviceLoginStatus, registerDeviceUser, initDeviceLoginStatus and
         * saveDeviceUserInfo.
         */
        @RpcOperation(value = "$POST /h_cloud/client/device/choose_login")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> chooseDeviceLogin(PB_Auth.ChooseDeviceLoginReq req);

        @RpcOperation(value = "$POST /h_cloud/client/auth/common/upload")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.CommonAuthResp> commonAuth(PB_Auth.CommonAuthReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/user/delete")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.DeleteDeviceUserInfoResp> deleteDeviceUserInfo(PB_Auth.DeleteDeviceUserInfoReq req);

        /**
         * Same check-login idea as checkDeviceLogin above, but on the /hardw/ path with its own
         * request and response messages.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/check_login")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.DeviceCheckLoginResp> deviceCheckLogin(PB_Auth.DeviceCheckLoginReq req);

        /**
         * The method is loginDevice while the messages are named DeviceLogin and the path is just
         * /hardw/login.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/login")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.DeviceLoginResp> loginDevice(PB_Auth.DeviceLoginReq req);

        /**
         * Logout has no dedicated response message; it shares BoolResp with the other status-only
         * calls.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/logout")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> logoutDevice(PB_Auth.DeviceLogoutReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/login_upload")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> uploadDeviceLoginStatus(PB_Auth.DeviceUploadLoginStatusReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/register")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> registerDeviceUser(PB_Auth.DeviceUserRegisterReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/user/get_link_qr_code")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.GetLinkAccountQRCodeResp> getLinkAccountQrCode(PB_Auth.GetLinkAccountQRCodeReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/user/get_scan_status")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.GetLinkAccountScanStatusResp> getLinkAccountScanStatus(PB_Auth.GetLinkAccountScanStatusReq req);

        /**
         * The method name says "List" but the messages are GetRelatedUserInfoReq/Resp, and the
         * path is get_related_user_list.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/user/get_related_user_list")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.GetRelatedUserInfoResp> getRelatedUserList(PB_Auth.GetRelatedUserInfoReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/invite/handle")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.HandleUserRelationInviteResp> handleUserRelationInvite(PB_Auth.HandleUserRelationInviteReq req);

        /**
         * Another BoolResp call. Changing it to a dedicated response type would also require a
         * matching server-side message.
         */
        @RpcOperation(value = "$POST /h_cloud/client/device/init_login")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> initDeviceLoginStatus(PB_Auth.InitDeviceLoginStatusReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/relation/remove")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.RemoveUserRelationResp> removeUserRelation(PB_Auth.RemoveUserRelationReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/user/save")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> saveDeviceUserInfo(PB_Auth.SaveDeviceUserInfoReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/user/scan")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.ScanDeviceUserInfoResp> scanDeviceUserInfo(PB_Auth.ScanDeviceUserInfoReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/invite/send")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.SendUserRelationInviteResp> sendUserRelationInvite(PB_Auth.SendUserRelationInviteReq req);

        /**
         * The only endpoint under the /applet/ prefix.
         */
        @RpcOperation(value = "$POST /h_cloud/applet/user/third_login")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.ThirdLoginResp> thirdLogin(PB_Auth.ThirdLoginReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/relation/transfer")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.TransferUserRelationResp> transferUserRelation(PB_Auth.TransferUserRelationReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/relation/update")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.UpdateUserRelationResp> updateUserRelation(PB_Auth.UpdateUserRelationReq req);

        /**
         * All PB_Bonbonteen calls use the /web/bonbonteen/ prefix. Keep new calls of this group
         * under the same prefix unless the server route differs.
         */
        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/check_can_upload")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.CheckCanUploadResp> checkCanUpload(PB_Bonbonteen.CheckCanUploadReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_my_cash")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetMyCashResp> getMyCash(PB_Bonbonteen.GetMyCashReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_my_upload_list")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetMyUploadListResp> getMyUploadList(PB_Bonbonteen.GetMyUploadListReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_public_key")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetPublicKeyResp> getPublicKey(PB_Bonbonteen.GetPublicKeyReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_quest_info")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetQuestInfoResp> getQuestInfo(PB_Bonbonteen.GetQuestInfoReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_shot_quests")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetShotQuestsResp> getShotQuests(PB_Bonbonteen.GetShotQuestsReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_upload_book_detail")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetUploadBookDetailResp> getUploadBookDetail(PB_Bonbonteen.GetUploadBookDetailReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_upload_paper_detail")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetUploadPaperDetailResp> getUploadPaperDetail(PB_Bonbonteen.GetUploadPaperDetailReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_upload_quest")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetUploadQuestResp> getUploadQuest(PB_Bonbonteen.GetUploadQuestReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_user_school")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetUserSchoolResp> getUserSchool(PB_Bonbonteen.GetUserSchoolReq req);

        /**
         * The method name joinEvent maps to the user_join path segment.
         */
        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/user_join")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.JoinEventResp> joinEvent(PB_Bonbonteen.JoinEventReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/show_my_all_cash")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.ShowMyAllCashResp> showMyAllCash(PB_Bonbonteen.ShowMyAllCashReq req);

        /**
         * The method name uses "Isbn" while the messages and path use ISBN/isbn. The path string
         * is what reaches the server.
         */
        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/upload_book_isbn")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.UploadBookISBNResp> uploadBookIsbn(PB_Bonbonteen.UploadBookISBNReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/upload_book_page")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.UploadBookPageResp> uploadBookPage(PB_Bonbonteen.UploadBookPageReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/upload_gps")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.UploadGpsResp> uploadGps(PB_Bonbonteen.UploadGpsReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/upload_shot")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.UploadShotResp> uploadShot(PB_Bonbonteen.UploadShotReq req);
    }
}
