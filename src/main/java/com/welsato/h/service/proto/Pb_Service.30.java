package com.welsato.h.service.proto;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcOption;
import com.bytedance.rpc.annotation.RpcSerialize;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.guide_handler.proto.PB_Guide;
import com.welsato.h.h5.proto.PB_H5;
import com.welsato.h.hardware.proto.PB_Hardware;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.inbox.proto.PB_Inbox;
import com.welsato.h.incentive.proto.PB_Incentive;
import com.welsato.h.item.proto.PB_Item;
import com.welsato.h.launcher.proto.PB_Launcher;
import com.welsato.h.light_lesson.proto.PB_LightLesson;
import com.welsato.h.mall.proto.PB_Mall;

/**
 * Only a private nested interface lives here, so the endpoint declarations can be reached from
 * inside this class alone. The class is final and declares no members of its own.
 */
public final class Pb_Service {

  // RPC endpoints: each method posts a protobuf request and hands the response to the callback.
  private interface ServiceApi {

    /**
     * Fields declared in an interface are implicitly public static final. This is one shared
     * constant holding the SerializeType class object, not state of any implementation.
     */
    Class serializeType = SerializeType.class;

    /**
     * Every endpoint carries the same three annotations: the option flag, a "$POST " prefix
     * followed by the server path, and protobuf serialization. The path string is what the server
     * sees, so it must match the route exactly; the method name plays no part in it. All methods
     * return void, so a response can only reach the caller through the callback.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/incentive/list_medals")
    @RpcSerialize(value = SerializeType.PB)
    void listMedals(PB_Incentive.ListMedalsReq req, RpcCallback<PB_Incentive.ListMedalsResp> callback);

    /**
     * Request and response always come from the same proto outer class, here PB_Incentive, as
     * Req/Resp pairs. New endpoints should keep to that pairing.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/incentive/get_medal")
    @RpcSerialize(value = SerializeType.PB)
    void getMedal(PB_Incentive.GetMedalReq req, RpcCallback<PB_Incentive.GetMedalResp> callback);

    /**
     * This route sits under /h_cloud/hardw/ rather than /h_cloud/client/. Both families appear in
     * this interface, and swapping the prefix changes which route is posted to.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/incentive/delete_user_medals")
    @RpcSerialize(value = SerializeType.PB)
    void deleteUserMedals(PB_Incentive.DeleteUserMedalsReq req, RpcCallback<PB_Incentive.DeleteUserMedalsResp> callback);

    /**
     * Launcher endpoints are split between /client/launcher/ here and /hardw/launcher/ further
     * down. Group them by path, not by the PB_Launcher type, when moving one.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/launcher/get_launcher_entrance")
    @RpcSerialize(value = SerializeType.PB)
    void getLauncherEntrance(PB_Launcher.GetLauncherEntranceReq req, RpcCallback<PB_Launcher.GetLauncherEntranceResp> callback);

    /**
     * This is distinct from markChildHomeworkRead and markGeneralHomeworkRead below. Each posts to
     * its own route with its own request type, so they are not interchangeable.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/launcher/mark_children_homework_read")
    @RpcSerialize(value = SerializeType.PB)
    void markChildrenHomeworkRead(PB_Launcher.MarkChildrenHomeworkReadReq req, RpcCallback<PB_Launcher.MarkChildrenHomeworkReadResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/launcher/get_launcher_assignment")
    @RpcSerialize(value = SerializeType.PB)
    void getLauncherAssignment(PB_Launcher.GetLauncherAssignmentReq req, RpcCallback<PB_Launcher.GetLauncherAssignmentResp> callback);

    /**
     * The method name drops the "launcher" that the path keeps, so search by path when tracing
     * this route.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/launcher/get_launcher_children_homework")
    @RpcSerialize(value = SerializeType.PB)
    void getChildrenHomework(PB_Launcher.GetChildrenHomeworkReq req, RpcCallback<PB_Launcher.GetChildrenHomeworkResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/launcher/get_launcher_recommended_homework")
    @RpcSerialize(value = SerializeType.PB)
    void getRecommendedHomework(PB_Launcher.GetRecommendedHomeworkReq req, RpcCallback<PB_Launcher.GetRecommendedHomeworkResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/launcher/remove_launcher_children_homework")
    @RpcSerialize(value = SerializeType.PB)
    void removeChildrenHomework(PB_Launcher.RemoveChildrenHomeworkReq req, RpcCallback<PB_Launcher.RemoveChildrenHomeworkResp> callback);

    /**
     * This launcher report route is separate from the /client/report/error route of
     * submitErrorReport, despite the similar name.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/launcher/get_report")
    @RpcSerialize(value = SerializeType.PB)
    void getLauncherReport(PB_Launcher.GetReportReq req, RpcCallback<PB_Launcher.GetReportResp> callback);

    /**
     * Error reports use PB_Homework messages even though the route sits under /client/report/.
     * Changes to these messages belong in that proto.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/report/error")
    @RpcSerialize(value = SerializeType.PB)
    void submitErrorReport(PB_Homework.SubmitErrorReportReq req, RpcCallback<PB_Homework.SubmitErrorReportResp> callback);

    /**
     * The "pre" search is its own route with its own request type. Nothing in this interface
     * orders it before submitItemSearch, so callers decide the sequence.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/item/pre/ocr_search")
    @RpcSerialize(value = SerializeType.PB)
    void preSubmitItemSearch(PB_Item.PreSubmitItemSearchReq req, RpcCallback<PB_Item.PreSubmitItemSearchResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/item/ocr_search")
    @RpcSerialize(value = SerializeType.PB)
    void submitItemSearch(PB_Item.SubmitItemSearchReq req, RpcCallback<PB_Item.SubmitItemSearchResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/wrong_item/submit")
    @RpcSerialize(value = SerializeType.PB)
    void submitWrongItem(PB_Item.SubmitWrongItemReq req, RpcCallback<PB_Item.SubmitWrongItemResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/item/load")
    @RpcSerialize(value = SerializeType.PB)
    void loadItemSearch(PB_Item.LoadItemSearchReq req, RpcCallback<PB_Item.LoadItemSearchResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/item/ocr_search/v3")
    @RpcSerialize(value = SerializeType.PB)
    void submitItemSearchV2(PB_Item.SubmitItemSearchV2Req req, RpcCallback<PB_Item.SubmitItemSearchV2Resp> callback);

    /**
     * The older and newer wrong-item submissions are both declared, each with its own route and
     * its own Req/Resp pair. Removing one does not affect the other's message types.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/wrong_item/submit/v2")
    @RpcSerialize(value = SerializeType.PB)
    void submitWrongItemV2(PB_Item.SubmitWrongItemV2Req req, RpcCallback<PB_Item.SubmitWrongItemV2Resp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/guide/task/upload_finish")
    @RpcSerialize(value = SerializeType.PB)
    void uploadNewUserGuideFinish(PB_Guide.UploadNewUserGuideFinishReq req,
                                  RpcCallback<PB_Guide.UploadNewUserGuideFinishResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/inbox/scan")
    @RpcSerialize(value = SerializeType.PB)
    void scanInbox(PB_Inbox.ScanInboxReq req, RpcCallback<PB_Inbox.ScanInboxResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/inbox/read_cursor")
    @RpcSerialize(value = SerializeType.PB)
    void uploadReadCursor(PB_Inbox.UploadReadCursorReq req, RpcCallback<PB_Inbox.UploadReadCursorResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/info")
    @RpcSerialize(value = SerializeType.PB)
    void getHardwareInfo(PB_Hardware.HardwareInfoReq req, RpcCallback<PB_Hardware.HardwareInfoResp> callback);

    /**
     * This wrong_item delete route takes PB_Homework messages, not PB_Item ones like the
     * wrong_item submissions above.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/wrong_item/delete_all/v2")
    @RpcSerialize(value = SerializeType.PB)
    void deleteAllWrongItemV2(PB_Homework.DeleteAllWrongItemV2Req req,
                              RpcCallback<PB_Homework.DeleteAllWrongItemV2Resp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/homework_item_ask")
    @RpcSerialize(value = SerializeType.PB)
    void askHomeworkItem(PB_Homework.HomeworkItemAskReq req, RpcCallback<PB_Homework.HomeworkItemAskResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/manual_correction/patches")
    @RpcSerialize(value = SerializeType.PB)
    void loadManualCorrectionPatches(PB_Homework.LoadMCPatchesReq req, RpcCallback<PB_Homework.LoadMCPatchesResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/get_need_check")
    @RpcSerialize(value = SerializeType.PB)
    void getNeedCheckHomeworks(PB_Homework.GetNeedCheckHomeworksReq req,
                               RpcCallback<PB_Homework.GetNeedCheckHomeworksResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/submit")
    @RpcSerialize(value = SerializeType.PB)
    void submitHomework(PB_Homework.SubmitHomeworkReq req, RpcCallback<PB_Homework.SubmitHomeworkResp> callback);

    /**
     * There are two manual-correction submissions: this one and the _v2 route below. The method
     * name marks the second one as "Info" rather than V2.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/submit_manual_correction")
    @RpcSerialize(value = SerializeType.PB)
    void submitManualCorrection(PB_Homework.SubmitManualCorrectionReq req,
                                RpcCallback<PB_Homework.SubmitManualCorrectionResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/submit_manual_correction_v2")
    @RpcSerialize(value = SerializeType.PB)
    void submitManualCorrectionInfo(PB_Homework.SubmitManualCorrectionInfoReq req,
                                    RpcCallback<PB_Homework.SubmitManualCorrectionInfoResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/send_back")
    @RpcSerialize(value = SerializeType.PB)
    void sendBackHomework(PB_Homework.SendBackHomeworkReq req, RpcCallback<PB_Homework.SendBackHomeworkResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/score_manual_correction")
    @RpcSerialize(value = SerializeType.PB)
    void scoreManualCorrection(PB_Homework.ScoreManualCorrectionReq req,
                               RpcCallback<PB_Homework.ScoreManualCorrectionResp> callback);

    /**
     * This posts to the homework "mock" route. Callers receive whatever that route returns, typed
     * as LoadHomeworkResp.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/mock")
    @RpcSerialize(value = SerializeType.PB)
    void loadHomework(PB_Homework.LoadHomeworkReq req, RpcCallback<PB_Homework.LoadHomeworkResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/remove")
    @RpcSerialize(value = SerializeType.PB)
    void removeHomework(PB_Homework.RemoveHomeworkReq req, RpcCallback<PB_Homework.RemoveHomeworkResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/scan")
    @RpcSerialize(value = SerializeType.PB)
    void scanHomework(PB_Homework.ScanHomeworkReq req, RpcCallback<PB_Homework.ScanHomeworkResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/mark")
    @RpcSerialize(value = SerializeType.PB)
    void markGeneralHomeworkRead(PB_Homework.MarkGeneralHomeworkReadReq req,
                                 RpcCallback<PB_Homework.MarkGeneralHomeworkReadResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/delete_all")
    @RpcSerialize(value = SerializeType.PB)
    void deleteAllHomework(PB_Homework.DeleteAllReq req, RpcCallback<PB_Homework.DeleteAllResp> callback);

    /**
     * Student-exercise endpoints live under /client/student_exercise/, except the task-status call
     * below, which is under /hardw/homework/.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/student_exercise/scan")
    @RpcSerialize(value = SerializeType.PB)
    void scanStudentExercise(PB_Homework.ScanStudentExerciseReq req, RpcCallback<PB_Homework.ScanStudentExerciseResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/homework/student_exercise/task_status")
    @RpcSerialize(value = SerializeType.PB)
    void getStudentExerciseTaskStatus(PB_Homework.StudentExerciseTaskStatusReq req,
                                      RpcCallback<PB_Homework.StudentExerciseTaskStatusResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/student_exercise/read")
    @RpcSerialize(value = SerializeType.PB)
    void markStudentExerciseRead(PB_Homework.HasReadStudentExerciseReq req,
                                 RpcCallback<PB_Homework.HasReadStudentExerciseResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/student_exercise/update")
    @RpcSerialize(value = SerializeType.PB)
    void updateStudentExercise(PB_Homework.UpdateStudentExerciseReq req,
                               RpcCallback<PB_Homework.UpdateStudentExerciseResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/student_exercise/add")
    @RpcSerialize(value = SerializeType.PB)
    void addStudentExercise(PB_Homework.AddStudentExerciseReq req, RpcCallback<PB_Homework.AddStudentExerciseResp> callback);

    /**
     * The v2 and unversioned wrong-item scans both stay declared, each bound to its own request
     * and response types.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/wrong_item/scan/v2")
    @RpcSerialize(value = SerializeType.PB)
    void scanWrongItemV2(PB_Homework.ScanWrongItemV2Req req, RpcCallback<PB_Homework.ScanWrongItemV2Resp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/wrong_item/remove")
    @RpcSerialize(value = SerializeType.PB)
    void removeWrongItem(PB_Homework.RemoveWrongItemReq req, RpcCallback<PB_Homework.RemoveWrongItemResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/wrong_item/scan")
    @RpcSerialize(value = SerializeType.PB)
    void scanWrongItem(PB_Homework.ScanWrongItemReq req, RpcCallback<PB_Homework.ScanWrongItemResp> callback);

    /**
     * Weekly-report scans also come in a /v2 form and an unversioned form; scanUserWeeklyWrongItem
     * appears further down.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/user/weekly_report/scan_wrong_item/v2")
    @RpcSerialize(value = SerializeType.PB)
    void scanUserWeeklyWrongItemV2(PB_Homework.ScanUserWeeklyWrongItemV2Req req,
                                   RpcCallback<PB_Homework.ScanUserWeeklyWrongItemV2Resp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/page_item/mark")
    @RpcSerialize(value = SerializeType.PB)
    void markPageItem(PB_Homework.MarkPageItemReq req, RpcCallback<PB_Homework.MarkPageItemResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/page_search_record_resource/submit")
    @RpcSerialize(value = SerializeType.PB)
    void submitPageSearchRecordResource(PB_Homework.SubmitPageSearchRecordResourceReq req,
                                        RpcCallback<PB_Homework.SubmitPageSearchRecordResourceResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/report_video_share")
    @RpcSerialize(value = SerializeType.PB)
    void reportUserVideoShare(PB_Homework.ReportUserVideoShareReq req,
                              RpcCallback<PB_Homework.ReportUserVideoShareResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/wrong_item/print")
    @RpcSerialize(value = SerializeType.PB)
    void printWrongItem(PB_Homework.PrintWrongItemReq req, RpcCallback<PB_Homework.PrintWrongItemResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/search_item")
    @RpcSerialize(value = SerializeType.PB)
    void searchItem(PB_Homework.SearchItemReq req, RpcCallback<PB_Homework.SearchItemResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/finger_item")
    @RpcSerialize(value = SerializeType.PB)
    void fingerItem(PB_Homework.FingerItemReq req, RpcCallback<PB_Homework.FingerItemResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/general/load")
    @RpcSerialize(value = SerializeType.PB)
    void loadDailyGeneralHomework(PB_Homework.LoadDailyGeneralHomeworkReq req,
                                  RpcCallback<PB_Homework.LoadDailyGeneralHomeworkResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/load_item_ask_result")
    @RpcSerialize(value = SerializeType.PB)
    void loadHomeworkItemAskResult(PB_Homework.LoadHomeworkItemAskResultReq req,
                                   RpcCallback<PB_Homework.LoadHomeworkItemAskResultResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/general/remove")
    @RpcSerialize(value = SerializeType.PB)
    void removeGeneralHomework(PB_Homework.RemoveGeneralHomeworkReq req,
                               RpcCallback<PB_Homework.RemoveGeneralHomeworkResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/book/report")
    @RpcSerialize(value = SerializeType.PB)
    void submitUserBookReport(PB_Homework.SubmitUserBookReportReq req,
                              RpcCallback<PB_Homework.SubmitUserBookReportResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/homework/general/scan")
    @RpcSerialize(value = SerializeType.PB)
    void scanGeneralHomework(PB_Homework.ScanGeneralHomeworkReq req, RpcCallback<PB_Homework.ScanGeneralHomeworkResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/user/weekly_report/scan_wrong_item")
    @RpcSerialize(value = SerializeType.PB)
    void scanUserWeeklyWrongItem(PB_Homework.ScanUserWeeklyWrongItemReq req,
                                 RpcCallback<PB_Homework.ScanUserWeeklyWrongItemResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/mall/buy_gift")
    @RpcSerialize(value = SerializeType.PB)
    void mallBuyGift(PB_Mall.MallBuyGiftReq req, RpcCallback<PB_Mall.MallBuyGiftResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/mall/get_reward_summary")
    @RpcSerialize(value = SerializeType.PB)
    void getRewardSummary(PB_Mall.GetRewardSummaryReq req, RpcCallback<PB_Mall.GetRewardSummaryResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/mall/reward_record")
    @RpcSerialize(value = SerializeType.PB)
    void getRewardRecord(PB_Mall.GetRewardRecordReq req, RpcCallback<PB_Mall.GetRewardRecordResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/launcher/right/get_content")
    @RpcSerialize(value = SerializeType.PB)
    void getRightLauncherContent(PB_Launcher.GetRightLauncherContentReq req,
                                 RpcCallback<PB_Launcher.GetRightLauncherContentResp> callback);

    /**
     * Parent reminders and the child mark-as-read call below use /hardw/homework/, while most
     * homework calls above use /client/homework/.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/homework/correct/remind")
    @RpcSerialize(value = SerializeType.PB)
    void remindParentCorrect(PB_Homework.RemindParentCorrectReq req,
                             RpcCallback<PB_Homework.RemindParentCorrectResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/homework/child/markasread")
    @RpcSerialize(value = SerializeType.PB)
    void markChildHomeworkRead(PB_Homework.MarkChildHomeworkReadReq req,
                               RpcCallback<PB_Homework.MarkChildHomeworkReadResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/print_task/load")
    @RpcSerialize(value = SerializeType.PB)
    void loadPrintTask(PB_Homework.LoadPrintTaskReq req, RpcCallback<PB_Homework.LoadPrintTaskResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/launcher/get_launcher_content")
    @RpcSerialize(value = SerializeType.PB)
    void getLauncherContentInfo(PB_Launcher.GetLauncherContentInfoReq req,
                                RpcCallback<PB_Launcher.GetLauncherContentInfoResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/business_content/get_business_content_detail")
    @RpcSerialize(value = SerializeType.PB)
    void getBusinessContentDetail(PB_Launcher.GetBusinessContentDetailReq req,
                                  RpcCallback<PB_Launcher.GetBusinessContentDetailResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/launcher/get_ops_qrcode")
    @RpcSerialize(value = SerializeType.PB)
    void getOpsQrCode(PB_Launcher.GetOpsQrCodeReq req, RpcCallback<PB_Launcher.GetOpsQrCodeResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/share/h5")
    @RpcSerialize(value = SerializeType.PB)
    void shareH5(PB_H5.ShareH5Req req, RpcCallback<PB_H5.ShareH5Resp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/h5/operation_activity/get")
    @RpcSerialize(value = SerializeType.PB)
    void getOperationActivity(PB_H5.GetOperationActivityReq req,
                              RpcCallback<PB_H5.GetOperationActivityResp> callback);

    /**
     * This shares the /hardw/guide/task/ prefix with uploadNewUserGuideFinish above but takes a
     * different request type.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/hardw/guide/task/new_user_update")
    @RpcSerialize(value = SerializeType.PB)
    void updateNewUserGuideTask(PB_Guide.UpdateNewUserGuideTaskReq req,
                                RpcCallback<PB_Guide.UpdateNewUserGuideTaskResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/light_lesson/set_term_info")
    @RpcSerialize(value = SerializeType.PB)
    void setTermInfo(PB_LightLesson.SetTermReq req, RpcCallback<PB_LightLesson.SetTermResp> callback);

    /**
     * The path says "lesson detail" while the types are LoadItemDetailReq and LoadItemDetailResp
     * in PB_LightLesson.
     */
    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/light_lesson/load_lesson_detail")
    @RpcSerialize(value = SerializeType.PB)
    void loadLightLessonItemDetail(PB_LightLesson.LoadItemDetailReq req,
                                   RpcCallback<PB_LightLesson.LoadItemDetailResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/light_lesson/load_term_list")
    @RpcSerialize(value = SerializeType.PB)
    void loadTermList(PB_LightLesson.LoadTermListReq req, RpcCallback<PB_LightLesson.LoadTermListResp> callback);

    @RpcOption(value = true)
    @RpcOperation(value = "$POST /h_cloud/client/light_lesson/load_item_action")
    @RpcSerialize(value = SerializeType.PB)
    void loadUserItemAction(PB_LightLesson.UserItemActionReq req, RpcCallback<PB_LightLesson.UserItemActionResp> callback);

  }
}
