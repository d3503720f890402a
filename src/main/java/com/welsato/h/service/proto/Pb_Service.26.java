package com.welsato.h.service.proto;

import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.task.proto.PB_Task;
import com.welsato.h.team.proto.PB_TEAM;
import com.welsato.h.upload_event.proto.PB_UPLOAD_EVENT;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.user_guide.proto.PB_USER_GUIDE;
import com.welsato.h.vision.proto.PB_Vision;
import com.welsato.h.wechat.proto.PB_Wechat;

import io.reactivex.Observable;

/**
 * Pb_Service is final and holds only the private ServiceApi interface, so the endpoint list below
 * can be referred to only from code inside this class.
 */
public final class Pb_Service {

    /**
     * One method per remote endpoint. Each method that returns an Observable takes one request
     * message. The Observable's type argument names the paired response from the same PB_* holder.
     * The three activity methods at the end return void instead and carry the response type as the
     * type argument of their callback parameter. The SerializeType.PB value and the true flag are
     * repeated on every method rather than set once on the interface, so each added method has to
     * carry its own annotations to match its neighbours.
     */
    private interface ServiceApi {
        /**
         * Interface fields are implicitly public static final, so this is a shared constant
         * holding the SerializeType class object, not per-instance state.
         */
        Class serializeTypeClass = SerializeType.class;

        /**
         * Methods are grouped by proto holder in this order: study room, task, team, upload event,
         * user, user guide, vision, wechat, activity. The path prefix under /h_cloud/ (client,
         * hardw or web) does not follow that grouping. For example, several PB_User calls post
         * under hardw/user while the rest use client/user, client/device or client/comm.
         */
        @f(a = "$POST /h_cloud/client/study_room/message/popup")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.PushPopupResp> pushPopup(PB_STUDY_ROOM.PushPopupReq pushPopupReq);

        @f(a = "$POST /h_cloud/client/study_room/salary/query_balance")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.QueryBalanceResp> queryBalance(PB_STUDY_ROOM.QueryBalanceReq queryBalanceReq);

        @f(a = "$POST /h_cloud/client/study_room/raise_hand")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.RaiseHandResp> raiseHand(PB_STUDY_ROOM.RaiseHandReq raiseHandReq);

        @f(a = "$POST /h_cloud/client/study_room/salary/scan_account_record")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.ScanAccountRecordResp> scanAccountRecord(PB_STUDY_ROOM.ScanAccountRecordReq scanAccountRecordReq);

        @f(a = "$POST /h_cloud/client/study_room/scan_student_course_record")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.ScanStudentCourseRecordResp> scanStudentCourseRecord(PB_STUDY_ROOM.ScanStudentCourseRecordReq scanStudentCourseRecordReq);

        @f(a = "$POST /h_cloud/client/study_room/scan_teacher_course_record")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.ScanTeacherCourseRecordResp> scanTeacherCourseRecord(PB_STUDY_ROOM.ScanTeacherCourseRecordReq scanTeacherCourseRecordReq);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/scan")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.ScanTutorReportResp> scanTutorReport(PB_STUDY_ROOM.ScanTutorReportReq scanTutorReportReq);

        @f(a = "$POST /h_cloud/client/study_room/message/send")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.SendMessageResp> sendMessage(PB_STUDY_ROOM.SendMessageReq sendMessageReq);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/submit")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.SubmitTutorReportResp> submitTutorReport(PB_STUDY_ROOM.SubmitTutorReportReq submitTutorReportReq);

        @f(a = "$POST /h_cloud/client/study_room/try_asking_answer")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.TryAskingAnswerResp> tryAskingAnswer(PB_STUDY_ROOM.TryAskingAnswerReq tryAskingAnswerReq);

        @f(a = "$POST /h_cloud/client/study_room/tutor_patch")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.TutorPatchResp> tutorPatch(PB_STUDY_ROOM.TutorPatchReq tutorPatchReq);

        @f(a = "$POST /h_cloud/client/study_room/tutor")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.TutorResp> tutor(PB_STUDY_ROOM.TutorReq tutorReq);

        @f(a = "$POST /h_cloud/client/study_room/homework/unlock_correction")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.UnlockHomeworkCorrectionResp> unlockHomeworkCorrection(PB_STUDY_ROOM.UnlockHomeworkCorrectionReq unlockHomeworkCorrectionReq);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/unlock")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.UnlockTutorReportResp> unlockTutorReport(PB_STUDY_ROOM.UnlockTutorReportResp unlockTutorReportResp);

        @f(a = "$POST /h_cloud/client/study_room/upload_camera_picture")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.UploadCameraPictureResp> uploadCameraPicture(PB_STUDY_ROOM.UploadCameraPictureReq uploadCameraPictureReq);

        @f(a = "$POST /h_cloud/client/study_room/upload_teacher_demanded_picture")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.UploadTeacherDemandedPictureResp> uploadTeacherDemandedPicture(PB_STUDY_ROOM.UploadTeacherDemandedPictureReq uploadTeacherDemandedPictureReq);

        /**
         * Both task endpoints repeat the word task in the last path segment, for example
         * task/get_task_list rather than task/get_list.
         */
        @f(a = "$POST /h_cloud/client/task/get_task_list")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Task.GetTaskListResp> getTaskList(PB_Task.GetTaskListReq getTaskListReq);

        @f(a = "$POST /h_cloud/client/task/update_task")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Task.UpdateTaskResp> updateTask(PB_Task.UpdateTaskReq updateTaskReq);

        @f(a = "$POST /h_cloud/hardw/team/apply")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.ApplyTeamResp> applyTeam(PB_TEAM.ApplyTeamReq applyTeamReq);

        @f(a = "$POST /h_cloud/hardw/team/check_apply_permission")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.CheckApplyPermissionResp> checkApplyPermission(PB_TEAM.CheckApplyPermissionReq checkApplyPermissionReq);

        @f(a = "$POST /h_cloud/hardw/team/check_has_team")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.CheckHasTeamResp> checkHasTeam(PB_TEAM.CheckHasTeamReq checkHasTeamReq);

        @f(a = "$POST /h_cloud/hardw/team/confirm_red_dot")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.ConfirmRedDotResp> confirmRedDot(PB_TEAM.ConfirmRedDotReq confirmRedDotReq);

        @f(a = "$POST /h_cloud/hardw/team/confirm_watch_team_program")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.ConfirmWatchTeamProgramResp> confirmWatchTeamProgram(PB_TEAM.ConfirmWatchTeamProgramReq confirmWatchTeamProgramReq);

        @f(a = "$POST /h_cloud/hardw/team/donate_team_points")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.DonateTeamPointsResp> donateTeamPoints(PB_TEAM.DonateTeamPointsReq donateTeamPointsReq);

        @f(a = "$POST /h_cloud/hardw/team/get_member_work")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.GetMemberWorkResp> getMemberWork(PB_TEAM.GetMemberWorkReq getMemberWorkReq);

        /**
         * The path segment is get_team_preview, while the method and its messages say
         * TeamInfoPreview. Matching this call to its endpoint has to go by the path string, not
         * the method name.
         */
        @f(a = "$POST /h_cloud/hardw/team/get_team_preview")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.GetTeamInfoPreviewResp> getTeamInfoPreview(PB_TEAM.GetTeamInfoPreviewReq getTeamInfoPreviewReq);

        @f(a = "$POST /h_cloud/hardw/team/get_team_info")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.GetTeamInfoResp> getTeamInfo(PB_TEAM.GetTeamInfoReq getTeamInfoReq);

        @f(a = "$POST /h_cloud/hardw/team/get_team_program")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.GetTeamProgramResp> getTeamProgram(PB_TEAM.GetTeamProgramReq getTeamProgramReq);

        @f(a = "$POST /h_cloud/hardw/team/get_user_point")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.GetUserPointBalanceResp> getUserPointBalance(PB_TEAM.GetUserPointBalanceReq getUserPointBalanceReq);

        @f(a = "$POST /h_cloud/hardw/team/interact_team")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.InteractTeamResp> interactTeam(PB_TEAM.InteractTeamReq interactTeamReq);

        @f(a = "$POST /h_cloud/hardw/team/like_member_work")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.LikeMemberWorkResp> likeMemberWork(PB_TEAM.LikeMemberWorkReq likeMemberWorkReq);

        @f(a = "$POST /h_cloud/hardw/team/pick_prep_team")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.PickPrepTeamResp> pickPrepTeam(PB_TEAM.PickPrepTeamReq pickPrepTeamReq);

        @f(a = "$POST /h_cloud/hardw/team/quit_team")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.QuitTeamResp> quitTeam(PB_TEAM.QuitTeamReq quitTeamReq);

        @f(a = "$POST /h_cloud/hardw/team/scan_member_work")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.ScanMemberWorkResp> scanMemberWork(PB_TEAM.ScanMemberWorkReq scanMemberWorkReq);

        @f(a = "$POST /h_cloud/hardw/team/scan_team_program")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.ScanTeamProgramResp> scanTeamProgram(PB_TEAM.ScanTeamProgramReq scanTeamProgramReq);

        @f(a = "$POST /h_cloud/hardw/team/scan_team")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.ScanTeamResp> scanTeam(PB_TEAM.ScanTeamReq scanTeamReq);

        @f(a = "$POST /h_cloud/hardw/team/stu_join_team")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.StuJoinTeamResp> stuJoinTeam(PB_TEAM.StuJoinTeamReq stuJoinTeamReq);

        /**
         * This posts to hardw/event/upload, not to a path named after the PB_UPLOAD_EVENT holder.
         */
        @f(a = "$POST /h_cloud/hardw/event/upload")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_UPLOAD_EVENT.UploadEventResp> uploadEvent(PB_UPLOAD_EVENT.UploadEventReq uploadEventReq);

        @f(a = "$POST /h_cloud/client/device/bind")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.BindDeviceResp> bindDevice(PB_User.BindDeviceReq bindDeviceReq);

        @f(a = "$POST /h_cloud/client/user/red_badge/clear")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.ClearPushRedBadgeResp> clearPushRedBadge(PB_User.ClearPushRedBadgeReq clearPushRedBadgeReq);

        @f(a = "$POST /h_cloud/client/user/collect")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.CollectUserInfoResp> collectUserInfo(PB_User.CollectUserInfoReq collectUserInfoReq);

        /**
         * counter/clear and counter are separate endpoints with separate message types.
         * clearCounter takes CounterClearReq, while getCounter takes CounterReq.
         */
        @f(a = "$POST /h_cloud/client/user/counter/clear")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.CounterClearResp> clearCounter(PB_User.CounterClearReq counterClearReq);

        @f(a = "$POST /h_cloud/client/user/counter")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.CounterResp> getCounter(PB_User.CounterReq counterReq);

        /**
         * The path ends in find_by_mobile and sits under hardw/user, so neither segment is derived
         * from the name findRelatedStudent.
         */
        @f(a = "$POST /h_cloud/hardw/user/find_by_mobile")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.FindRelatedStudentResp> findRelatedStudent(PB_User.FindRelatedStudentReq findRelatedStudentReq);

        @f(a = "$POST /h_cloud/client/user/connect/get")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.GetThirdAccountConnectResp> getThirdAccountConnect(PB_User.GetThirdAccountConnectReq getThirdAccountConnectReq);

        /**
         * Weekly reports have three distinct endpoints with their own message types: get here,
         * load and scan further down. The three are not interchangeable.
         */
        @f(a = "$POST /h_cloud/client/user/weekly_report/get")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.GetUserWeeklyReportResp> getUserWeeklyReport(PB_User.GetUserWeeklyReportReq getUserWeeklyReportReq);

        @f(a = "$POST /h_cloud/client/comm/load_area")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.LoadAreaListResp> loadAreaList(PB_User.LoadAreaListReq loadAreaListReq);

        @f(a = "$POST /h_cloud/client/user/third_account_info/load")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.LoadThirdAccountInfoResp> loadThirdAccountInfo(PB_User.LoadThirdAccountInfoReq loadThirdAccountInfoReq);

        @f(a = "$POST /h_cloud/client/user/permission/load")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.LoadUserPermissionsResp> loadUserPermissions(PB_User.LoadUserPermissionsReq loadUserPermissionsReq);

        /**
         * loadUser posts to hardw/user/get_user_info, which is a different endpoint and message
         * pair from readUserInfo's client/user/read.
         */
        @f(a = "$POST /h_cloud/hardw/user/get_user_info")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.LoadUserResp> loadUser(PB_User.LoadUserReq loadUserReq);

        @f(a = "$POST /h_cloud/client/user/weekly_report/load")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.LoadUserWeeklyReportResp> loadUserWeeklyReport(PB_User.LoadUserWeeklyReportReq loadUserWeeklyReportReq);

        @f(a = "$POST /h_cloud/client/user/read")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.ReadUserInfoResp> readUserInfo(PB_User.ReadUserInfoReq readUserInfoReq);

        @f(a = "$POST /h_cloud/client/device/remove")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.RemoveDeviceResp> removeDevice(PB_User.RemoveDeviceReq removeDeviceReq);

        @f(a = "$POST /h_cloud/client/user/connect/put")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.ReportThirdAccountConnectResp> reportThirdAccountConnect(PB_User.ReportThirdAccountConnectReq reportThirdAccountConnectReq);

        @f(a = "$POST /h_cloud/client/user/save")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.SaveUserResp> saveUser(PB_User.SaveUserReq saveUserReq);

        @f(a = "$POST /h_cloud/client/device/scan")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.ScanUserDeviceResp> scanUserDevice(PB_User.ScanUserDeviceReq scanUserDeviceReq);

        @f(a = "$POST /h_cloud/client/user/weekly_report/scan")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.ScanUserWeeklyReportResp> scanUserWeeklyReport(PB_User.ScanUserWeeklyReportReq scanUserWeeklyReportReq);

        @f(a = "$POST /h_cloud/client/comm/search_school")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.SearchSchoolResp> searchSchool(PB_User.SearchSchoolReq searchSchoolReq);

        @f(a = "$POST /h_cloud/client/device/unbind")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.UnBindDeviceResp> unbindDevice(PB_User.UnBindDeviceReq unBindDeviceReq);

        @f(a = "$POST /h_cloud/client/device/update_setting")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.UpdateDeviceSettingResp> updateDeviceSetting(PB_User.UpdateDeviceSettingReq updateDeviceSettingReq);

        @f(a = "$POST /h_cloud/client/user/school/update")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.UpdateSchoolInfoResp> updateSchoolInfo(PB_User.UpdateSchoolInfoReq updateSchoolInfoReq);

        @f(a = "$POST /h_cloud/client/user/check_in")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.UserCheckInResp> userCheckIn(PB_User.UserCheckInReq userCheckInReq);

        @f(a = "$POST /h_cloud/client/user/check_out")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.UserCheckOutResp> userCheckOut(PB_User.UserCheckOutReq userCheckOutReq);

        /**
         * The message types are named CollectFGiftReq and CollectFGiftResp as they stand, while
         * the method and the path use collectGift and collect_gift.
         */
        @f(a = "$POST /h_cloud/client/user_guide/collect_gift")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_USER_GUIDE.CollectFGiftResp> collectGift(PB_USER_GUIDE.CollectFGiftReq collectFGiftReq);

        /**
         * The path says get_user_guide_progress, while the method and its messages say
         * GetParentUserGuideContent.
         */
        @f(a = "$POST /h_cloud/client/user_guide/get_user_guide_progress")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_USER_GUIDE.GetParentUserGuideContentResp> getParentUserGuideContent(PB_USER_GUIDE.GetParentUserGuideContentReq getParentUserGuideContentReq);

        /**
         * report and report_event are two separate endpoints with different message types,
         * ReportClientUserGuide and ReportUserGuideEvent.
         */
        @f(a = "$POST /h_cloud/client/user_guide/report")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_USER_GUIDE.ReportClientUserGuideResp> reportClientUserGuide(PB_USER_GUIDE.ReportClientUserGuideReq reportClientUserGuideReq);

        @f(a = "$POST /h_cloud/client/user_guide/report_event")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_USER_GUIDE.ReportUserGuideEventResp> reportUserGuideEvent(PB_USER_GUIDE.ReportUserGuideEventReq reportUserGuideEventReq);

        /**
         * send_notify_to_parent and send_notify are separate endpoints. The shorter path is the
         * one paired with the SendNotifyToStudent messages.
         */
        @f(a = "$POST /h_cloud/client/user_guide/send_notify_to_parent")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_USER_GUIDE.SendNotifyToParentResp> sendNotifyToParent(PB_USER_GUIDE.SendNotifyToParentReq sendNotifyToParentReq);

        @f(a = "$POST /h_cloud/client/user_guide/send_notify")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_USER_GUIDE.SendNotifyToStudentResp> sendNotifyToStudent(PB_USER_GUIDE.SendNotifyToStudentReq sendNotifyToStudentReq);

        @f(a = "$POST /h_cloud/hardw/vision/card_recognize")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Vision.CardRecognizeResp> cardRecognize(PB_Vision.CardRecognizeReq cardRecognizeReq);

        @f(a = "$POST /h_cloud/hardw/vision/supported_book_list")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Vision.GetTapReadBookListResp> getTapReadBookList(PB_Vision.GetTapReadBookListReq getTapReadBookListReq);

        /**
         * The second version of the book list is a separate path with a /v2 suffix and its own V2
         * message types. Both versions are declared side by side, and each keeps its own request
         * and response pair.
         */
        @f(a = "$POST /h_cloud/hardw/vision/supported_book_list/v2")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Vision.GetTapReadBookListV2Resp> getTapReadBookListV2(PB_Vision.GetTapReadBookListV2Req getTapReadBookListV2Req);

        /**
         * The path segment is take_pic_read, while the method and its messages are named TapRead.
         */
        @f(a = "$POST /h_cloud/hardw/vision/take_pic_read")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Vision.TapReadResp> tapRead(PB_Vision.TapReadReq tapReadReq);

        @f(a = "$POST /h_cloud/hardw/vision/tap_read_word_info")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Vision.TapReadWordInfoResp> tapReadWordInfo(PB_Vision.TapReadWordInfoReq tapReadWordInfoReq);

        @f(a = "$POST /h_cloud/hardw/vision/tap_read_word_ocr")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Vision.TapReadWordOcrResp> tapReadWordOcr(PB_Vision.TapReadWordOcrReq tapReadWordOcrReq);

        /**
         * The wechat endpoints sit under the web segment, unlike the client and hardw paths used
         * above.
         */
        @f(a = "$POST /h_cloud/web/wechat/bind_user_openid")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.BindUserOpenIdResp> bindUserOpenId(PB_Wechat.BindUserOpenIdReq bindUserOpenIdReq);

        @f(a = "$POST /h_cloud/web/wechat/user/binding_status")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.GetUserBindingStatusResp> getUserBindingStatus(PB_Wechat.GetUserBindingStatusReq getUserBindingStatusReq);

        @f(a = "$POST /h_cloud/web/wechat/user/info")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.GetUserWeChatInfoResp> getUserWeChatInfo(PB_Wechat.GetUserWeChatInfoReq getUserWeChatInfoReq);

        @f(a = "$POST /h_cloud/web/wechat/token")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.GetWeChatTokenResp> getWeChatToken(PB_Wechat.GetWeChatTokenReq getWeChatTokenReq);

        @f(a = "$POST /h_cloud/web/wechat/user")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.SaveUserInfoResp> saveUserInfo(PB_Wechat.SaveUserInfoReq saveUserInfoReq);

        @f(a = "$POST /h_cloud/web/wechat/phone")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.SaveUserWeChatPhoneResp> saveUserWeChatPhone(PB_Wechat.SaveUserWeChatPhoneReq saveUserWeChatPhoneReq);

        @f(a = "$POST /h_cloud/web/wechat/login")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.WeChatLoginResp> weChatLogin(PB_Wechat.WeChatLoginReq weChatLoginReq);

        @f(a = "$POST /h_cloud/web/wechat/web_login")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.WeChatWebLoginResp> weChatWebLogin(PB_Wechat.WeChatWebLoginReq weChatWebLoginReq);

        /**
         * From here on the methods return void. The response can reach the caller only through the
         * a_2 callback argument, whose type argument is the Resp message. These calls therefore
         * cannot be chained the way the Observable-returning methods above can.
         */
        @f(a = "$POST /h_cloud/hardw/activity/activate_device")
        @j(a = SerializeType.PB)
        @h(a = true)
        void activateDevice(PB_Activity.ActivateDeviceReq activateDeviceReq, com.bytedance.rpc.a.a_2<PB_Activity.ActivateDeviceResp> rpcCallback);

        /**
         * buy_gift and check_activity share the activity/red_packet_activity prefix.
         * activate_device sits directly under activity.
         */
        @f(a = "$POST /h_cloud/hardw/activity/red_packet_activity/buy_gift")
        @j(a = SerializeType.PB)
        @h(a = true)
        void buyRedPacketGift(PB_Activity.BuyRedPacketGiftReq buyRedPacketGiftReq, com.bytedance.rpc.a.a_2<PB_Activity.BuyRedPacketGiftResp> rpcCallback);

        @f(a = "$POST /h_cloud/hardw/activity/red_packet_activity/check_activity")
        @j(a = SerializeType.PB)
        @h(a = true)
        void checkRedPacketActivity(PB_Activity.CheckRedPacketActivityReq checkRedPacketActivityReq, com.bytedance.rpc.a.a_2<PB_Activity.CheckRedPacketActivityResp> rpcCallback);
    }
}
