package com.welsato.h.service.proto;

import com.bytedance.rpc.a.a_2;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.task.proto.PB_Task;
import com.welsato.h.team.proto.PB_TEAM;
import com.welsato.h.upload_event.proto.PB_UPLOAD_EVENT;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.user_guide.proto.PB_USER_GUIDE;

/**
 * Holds the RPC endpoint interface as a private nested type. Java lets only code inside Pb_Service
 * name ServiceApi, so any caller of these endpoints has to be added in this class.
 */
public final class Pb_Service {
    // RPC endpoints for study room, task, team, upload event, user and user guide calls.
    private interface ServiceApi {
        Class serializeType = SerializeType.class;
        /**
         * Every method in this interface has the same three annotations: a "$POST " path string, a
         * true flag and SerializeType.PB. A new endpoint should copy all three in this order. The
         * path string, not the Java method name, decides which endpoint is called, so renaming a
         * method leaves the request path unchanged.
         */
        @f(a = "$POST /h_cloud/client/study_room/homework/lock_correction")
        @h(a = true)
        @j(a = SerializeType.PB)
        void lockHomeworkCorrection(PB_STUDY_ROOM.LockHomeworkCorrectionReq req, a_2<PB_STUDY_ROOM.LockHomeworkCorrectionResp> cb);

        /**
         * Locking and unlocking a tutor report go to separate paths, /tutor_report/lock and
         * /tutor_report/unlock. The same holds for homework correction, /homework/lock_correction
         * and /homework/unlock_correction.
         */
        @f(a = "$POST /h_cloud/client/study_room/tutor_report/lock")
        @h(a = true)
        @j(a = SerializeType.PB)
        void lockTutorReport(PB_STUDY_ROOM.LockTutorReportReq req, a_2<PB_STUDY_ROOM.LockTutorReportResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/homework/get_all")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getAllStudentHomework(PB_STUDY_ROOM.MGetStudentHomeworkReq req, a_2<PB_STUDY_ROOM.MGetStudentHomeworkResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/homework/mark_read")
        @h(a = true)
        @j(a = SerializeType.PB)
        void markHomeworkRead(PB_STUDY_ROOM.MarkHomeworkReadReq req, a_2<PB_STUDY_ROOM.MarkHomeworkReadResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/homework/modify_tuition_status")
        @h(a = true)
        @j(a = SerializeType.PB)
        void modifyTuitionStatus(PB_STUDY_ROOM.ModifyTuitionStatusReq req, a_2<PB_STUDY_ROOM.ModifyTuitionStatusResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/order_student")
        @h(a = true)
        @j(a = SerializeType.PB)
        void orderStudent(PB_STUDY_ROOM.OrderStudentReq req, a_2<PB_STUDY_ROOM.OrderStudentResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/message/popup")
        @h(a = true)
        @j(a = SerializeType.PB)
        void pushPopup(PB_STUDY_ROOM.PushPopupReq req, a_2<PB_STUDY_ROOM.PushPopupResp> cb);

        /**
         * Both salary calls sit under /study_room/salary/, unlike the other study room calls.
         */
        @f(a = "$POST /h_cloud/client/study_room/salary/query_balance")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryBalance(PB_STUDY_ROOM.QueryBalanceReq req, a_2<PB_STUDY_ROOM.QueryBalanceResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/raise_hand")
        @h(a = true)
        @j(a = SerializeType.PB)
        void raiseHand(PB_STUDY_ROOM.RaiseHandReq req, a_2<PB_STUDY_ROOM.RaiseHandResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/salary/scan_account_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanAccountRecord(PB_STUDY_ROOM.ScanAccountRecordReq req, a_2<PB_STUDY_ROOM.ScanAccountRecordResp> cb);

        /**
         * Student and teacher course records are read through two distinct paths with their own
         * request and response types. One cannot stand in for the other.
         */
        @f(a = "$POST /h_cloud/client/study_room/scan_student_course_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanStudentCourseRecord(PB_STUDY_ROOM.ScanStudentCourseRecordReq req, a_2<PB_STUDY_ROOM.ScanStudentCourseRecordResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/scan_teacher_course_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanTeacherCourseRecord(PB_STUDY_ROOM.ScanTeacherCourseRecordReq req, a_2<PB_STUDY_ROOM.ScanTeacherCourseRecordResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanTutorReport(PB_STUDY_ROOM.ScanTutorReportReq req, a_2<PB_STUDY_ROOM.ScanTutorReportResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/message/send")
        @h(a = true)
        @j(a = SerializeType.PB)
        void sendMessage(PB_STUDY_ROOM.SendMessageReq req, a_2<PB_STUDY_ROOM.SendMessageResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitTutorReport(PB_STUDY_ROOM.SubmitTutorReportReq req, a_2<PB_STUDY_ROOM.SubmitTutorReportResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/try_asking_answer")
        @h(a = true)
        @j(a = SerializeType.PB)
        void tryAskingAnswer(PB_STUDY_ROOM.TryAskingAnswerReq req, a_2<PB_STUDY_ROOM.TryAskingAnswerResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/tutor_patch")
        @h(a = true)
        @j(a = SerializeType.PB)
        void tutorPatch(PB_STUDY_ROOM.TutorPatchReq req, a_2<PB_STUDY_ROOM.TutorPatchResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/tutor")
        @h(a = true)
        @j(a = SerializeType.PB)
        void tutor(PB_STUDY_ROOM.TutorReq req, a_2<PB_STUDY_ROOM.TutorResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/homework/unlock_correction")
        @h(a = true)
        @j(a = SerializeType.PB)
        void unlockHomeworkCorrection(PB_STUDY_ROOM.UnlockHomeworkCorrectionReq req, a_2<PB_STUDY_ROOM.UnlockHomeworkCorrectionResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/unlock")
        @h(a = true)
        @j(a = SerializeType.PB)
        void unlockTutorReport(PB_STUDY_ROOM.UnlockTutorReportResp req, a_2<PB_STUDY_ROOM.UnlockTutorReportResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/upload_camera_picture")
        @h(a = true)
        @j(a = SerializeType.PB)
        void uploadCameraPicture(PB_STUDY_ROOM.UploadCameraPictureReq req, a_2<PB_STUDY_ROOM.UploadCameraPictureResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/upload_teacher_demanded_picture")
        @h(a = true)
        @j(a = SerializeType.PB)
        void uploadTeacherDemandedPicture(PB_STUDY_ROOM.UploadTeacherDemandedPictureReq req, a_2<PB_STUDY_ROOM.UploadTeacherDemandedPictureResp> cb);

        /**
         * Task calls use the PB_Task messages under /h_cloud/client/task/.
         */
        @f(a = "$POST /h_cloud/client/task/get_task_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getTaskList(PB_Task.GetTaskListReq req, a_2<PB_Task.GetTaskListResp> cb);

        @f(a = "$POST /h_cloud/client/task/update_task")
        @h(a = true)
        @j(a = SerializeType.PB)
        void updateTask(PB_Task.UpdateTaskReq req, a_2<PB_Task.UpdateTaskResp> cb);

        /**
         * Team calls sit under /h_cloud/hardw/ rather than /h_cloud/client/. A path copied from a
         * client entry needs that prefix changed as well.
         */
        @f(a = "$POST /h_cloud/hardw/team/apply")
        @h(a = true)
        @j(a = SerializeType.PB)
        void applyTeam(PB_TEAM.ApplyTeamReq req, a_2<PB_TEAM.ApplyTeamResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/check_apply_permission")
        @h(a = true)
        @j(a = SerializeType.PB)
        void checkApplyPermission(PB_TEAM.CheckApplyPermissionReq req, a_2<PB_TEAM.CheckApplyPermissionResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/check_has_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        void checkHasTeam(PB_TEAM.CheckHasTeamReq req, a_2<PB_TEAM.CheckHasTeamResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/confirm_red_dot")
        @h(a = true)
        @j(a = SerializeType.PB)
        void confirmRedDot(PB_TEAM.ConfirmRedDotReq req, a_2<PB_TEAM.ConfirmRedDotResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/confirm_watch_team_program")
        @h(a = true)
        @j(a = SerializeType.PB)
        void confirmWatchTeamProgram(PB_TEAM.ConfirmWatchTeamProgramReq req, a_2<PB_TEAM.ConfirmWatchTeamProgramResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/donate_team_points")
        @h(a = true)
        @j(a = SerializeType.PB)
        void donateTeamPoints(PB_TEAM.DonateTeamPointsReq req, a_2<PB_TEAM.DonateTeamPointsResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/get_member_work")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getMemberWork(PB_TEAM.GetMemberWorkReq req, a_2<PB_TEAM.GetMemberWorkResp> cb);

        /**
         * The method name and the path differ here: getTeamInfoPreview posts to get_team_preview.
         * The method name and the path differ in the same way for getUserPointBalance,
         * findRelatedStudent, loadUser, loadAreaList and getParentUserGuideContent.
         */
        @f(a = "$POST /h_cloud/hardw/team/get_team_preview")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getTeamInfoPreview(PB_TEAM.GetTeamInfoPreviewReq req, a_2<PB_TEAM.GetTeamInfoPreviewResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/get_team_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getTeamInfo(PB_TEAM.GetTeamInfoReq req, a_2<PB_TEAM.GetTeamInfoResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/get_team_program")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getTeamProgram(PB_TEAM.GetTeamProgramReq req, a_2<PB_TEAM.GetTeamProgramResp> cb);

        /**
         * Posts to get_user_point, even though the method and message names say point balance.
         */
        @f(a = "$POST /h_cloud/hardw/team/get_user_point")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getUserPointBalance(PB_TEAM.GetUserPointBalanceReq req, a_2<PB_TEAM.GetUserPointBalanceResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/interact_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        void interactTeam(PB_TEAM.InteractTeamReq req, a_2<PB_TEAM.InteractTeamResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/like_member_work")
        @h(a = true)
        @j(a = SerializeType.PB)
        void likeMemberWork(PB_TEAM.LikeMemberWorkReq req, a_2<PB_TEAM.LikeMemberWorkResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/pick_prep_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        void pickPrepTeam(PB_TEAM.PickPrepTeamReq req, a_2<PB_TEAM.PickPrepTeamResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/quit_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        void quitTeam(PB_TEAM.QuitTeamReq req, a_2<PB_TEAM.QuitTeamResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/scan_member_work")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanMemberWork(PB_TEAM.ScanMemberWorkReq req, a_2<PB_TEAM.ScanMemberWorkResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/scan_team_program")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanTeamProgram(PB_TEAM.ScanTeamProgramReq req, a_2<PB_TEAM.ScanTeamProgramResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/scan_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanTeam(PB_TEAM.ScanTeamReq req, a_2<PB_TEAM.ScanTeamResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/stu_join_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        void stuJoinTeam(PB_TEAM.StuJoinTeamReq req, a_2<PB_TEAM.StuJoinTeamResp> cb);

        /**
         * The only call in this interface that uses PB_UPLOAD_EVENT. Its path sits under
         * /h_cloud/hardw/event/.
         */
        @f(a = "$POST /h_cloud/hardw/event/upload")
        @h(a = true)
        @j(a = SerializeType.PB)
        void uploadEvent(PB_UPLOAD_EVENT.UploadEventReq req, a_2<PB_UPLOAD_EVENT.UploadEventResp> cb);

        /**
         * Device bind, unbind and remove use three separate paths under /client/device/, each with
         * its own message pair.
         */
        @f(a = "$POST /h_cloud/client/device/bind")
        @h(a = true)
        @j(a = SerializeType.PB)
        void bindDevice(PB_User.BindDeviceReq req, a_2<PB_User.BindDeviceResp> cb);

        @f(a = "$POST /h_cloud/client/user/red_badge/clear")
        @h(a = true)
        @j(a = SerializeType.PB)
        void clearPushRedBadge(PB_User.ClearPushRedBadgeReq req, a_2<PB_User.ClearPushRedBadgeResp> cb);

        @f(a = "$POST /h_cloud/client/user/collect")
        @h(a = true)
        @j(a = SerializeType.PB)
        void collectUserInfo(PB_User.CollectUserInfoReq req, a_2<PB_User.CollectUserInfoResp> cb);

        /**
         * Clearing a counter and reading a counter differ only by the trailing /clear segment in
         * the path.
         */
        @f(a = "$POST /h_cloud/client/user/counter/clear")
        @h(a = true)
        @j(a = SerializeType.PB)
        void clearCounter(PB_User.CounterClearReq req, a_2<PB_User.CounterClearResp> cb);

        @f(a = "$POST /h_cloud/client/user/counter")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getCounter(PB_User.CounterReq req, a_2<PB_User.CounterResp> cb);

        /**
         * Although these methods use PB_User messages, this one and loadUser post under
         * /h_cloud/hardw/user/, not /h_cloud/client/user/.
         */
        @f(a = "$POST /h_cloud/hardw/user/find_by_mobile")
        @h(a = true)
        @j(a = SerializeType.PB)
        void findRelatedStudent(PB_User.FindRelatedStudentReq req, a_2<PB_User.FindRelatedStudentResp> cb);

        @f(a = "$POST /h_cloud/client/user/connect/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getThirdAccountConnect(PB_User.GetThirdAccountConnectReq req, a_2<PB_User.GetThirdAccountConnectResp> cb);

        /**
         * Weekly reports have three endpoints: get, load and scan. Each one has its own request
         * and response pair.
         */
        @f(a = "$POST /h_cloud/client/user/weekly_report/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getUserWeeklyReport(PB_User.GetUserWeeklyReportReq req, a_2<PB_User.GetUserWeeklyReportResp> cb);

        /**
         * Area list and school search use the /client/comm/ prefix, even though their messages
         * come from PB_User.
         */
        @f(a = "$POST /h_cloud/client/comm/load_area")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadAreaList(PB_User.LoadAreaListReq req, a_2<PB_User.LoadAreaListResp> cb);

        @f(a = "$POST /h_cloud/client/user/third_account_info/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadThirdAccountInfo(PB_User.LoadThirdAccountInfoReq req, a_2<PB_User.LoadThirdAccountInfoResp> cb);

        @f(a = "$POST /h_cloud/client/user/permission/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadUserPermissions(PB_User.LoadUserPermissionsReq req, a_2<PB_User.LoadUserPermissionsResp> cb);

        @f(a = "$POST /h_cloud/hardw/user/get_user_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadUser(PB_User.LoadUserReq req, a_2<PB_User.LoadUserResp> cb);

        @f(a = "$POST /h_cloud/client/user/weekly_report/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadUserWeeklyReport(PB_User.LoadUserWeeklyReportReq req, a_2<PB_User.LoadUserWeeklyReportResp> cb);

        @f(a = "$POST /h_cloud/client/user/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        void readUserInfo(PB_User.ReadUserInfoReq req, a_2<PB_User.ReadUserInfoResp> cb);

        @f(a = "$POST /h_cloud/client/device/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        void removeDevice(PB_User.RemoveDeviceReq req, a_2<PB_User.RemoveDeviceResp> cb);

        /**
         * Writes a third-party account connection to connect/put. Reading it goes through
         * connect/get, which is getThirdAccountConnect.
         */
        @f(a = "$POST /h_cloud/client/user/connect/put")
        @h(a = true)
        @j(a = SerializeType.PB)
        void reportThirdAccountConnect(PB_User.ReportThirdAccountConnectReq req, a_2<PB_User.ReportThirdAccountConnectResp> cb);

        @f(a = "$POST /h_cloud/client/user/save")
        @h(a = true)
        @j(a = SerializeType.PB)
        void saveUser(PB_User.SaveUserReq req, a_2<PB_User.SaveUserResp> cb);

        @f(a = "$POST /h_cloud/client/device/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanUserDevice(PB_User.ScanUserDeviceReq req, a_2<PB_User.ScanUserDeviceResp> cb);

        @f(a = "$POST /h_cloud/client/user/weekly_report/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanUserWeeklyReport(PB_User.ScanUserWeeklyReportReq req, a_2<PB_User.ScanUserWeeklyReportResp> cb);

        @f(a = "$POST /h_cloud/client/comm/search_school")
        @h(a = true)
        @j(a = SerializeType.PB)
        void searchSchool(PB_User.SearchSchoolReq req, a_2<PB_User.SearchSchoolResp> cb);

        @f(a = "$POST /h_cloud/client/device/unbind")
        @h(a = true)
        @j(a = SerializeType.PB)
        void unbindDevice(PB_User.UnBindDeviceReq req, a_2<PB_User.UnBindDeviceResp> cb);

        @f(a = "$POST /h_cloud/client/device/update_setting")
        @h(a = true)
        @j(a = SerializeType.PB)
        void updateDeviceSetting(PB_User.UpdateDeviceSettingReq req, a_2<PB_User.UpdateDeviceSettingResp> cb);

        @f(a = "$POST /h_cloud/client/user/school/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        void updateSchoolInfo(PB_User.UpdateSchoolInfoReq req, a_2<PB_User.UpdateSchoolInfoResp> cb);

        /**
         * Check-in and check-out are separate endpoints with separate message pairs.
         */
        @f(a = "$POST /h_cloud/client/user/check_in")
        @h(a = true)
        @j(a = SerializeType.PB)
        void userCheckIn(PB_User.UserCheckInReq req, a_2<PB_User.UserCheckInResp> cb);

        @f(a = "$POST /h_cloud/client/user/check_out")
        @h(a = true)
        @j(a = SerializeType.PB)
        void userCheckOut(PB_User.UserCheckOutReq req, a_2<PB_User.UserCheckOutResp> cb);

        /**
         * The request and response classes here are named CollectFGift, which differs from the
         * method name collectGift and the path collect_gift.
         */
        @f(a = "$POST /h_cloud/client/user_guide/collect_gift")
        @h(a = true)
        @j(a = SerializeType.PB)
        void collectGift(PB_USER_GUIDE.CollectFGiftReq req, a_2<PB_USER_GUIDE.CollectFGiftResp> cb);

        /**
         * Posts to get_user_guide_progress, although the method and messages name parent user
         * guide content.
         */
        @f(a = "$POST /h_cloud/client/user_guide/get_user_guide_progress")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getParentUserGuideContent(PB_USER_GUIDE.GetParentUserGuideContentReq req, a_2<PB_USER_GUIDE.GetParentUserGuideContentResp> cb);

        @f(a = "$POST /h_cloud/client/user_guide/report")
        @h(a = true)
        @j(a = SerializeType.PB)
        void reportClientUserGuide(PB_USER_GUIDE.ReportClientUserGuideReq req, a_2<PB_USER_GUIDE.ReportClientUserGuideResp> cb);

        @f(a = "$POST /h_cloud/client/user_guide/report_event")
        @h(a = true)
        @j(a = SerializeType.PB)
        void reportUserGuideEvent(PB_USER_GUIDE.ReportUserGuideEventReq req, a_2<PB_USER_GUIDE.ReportUserGuideEventResp> cb);

        @f(a = "$POST /h_cloud/client/user_guide/send_notify_to_parent")
        @h(a = true)
        @j(a = SerializeType.PB)
        void sendNotifyToParent(PB_USER_GUIDE.SendNotifyToParentReq req, a_2<PB_USER_GUIDE.SendNotifyToParentResp> cb);
    }
}
