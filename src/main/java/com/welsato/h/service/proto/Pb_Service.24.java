package com.welsato.h.service.proto;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.launcher.proto.PB_Launcher;
import com.welsato.h.light_lesson.proto.PB_LightLesson;
import com.welsato.h.mall.proto.PB_Mall;
import com.welsato.h.media_homework.proto.PB_MediaHomework;
import com.welsato.h.message.proto.PB_Message;
import com.welsato.h.misc.proto.PB_Misc;
import com.welsato.h.network.proto.PB_Network;
import com.welsato.h.ops.proto.PB_Ops;
import com.welsato.h.organization.proto.PB_Organization;
import com.welsato.h.popup.proto.PB_Popup;
import com.welsato.h.popup_message.proto.PB_Popup_message;
import com.welsato.h.pose.proto.PB_Pose;
import com.welsato.h.practice.proto.PB_Practice;
import com.welsato.h.preview.proto.PB_Preview;
import com.welsato.h.program.proto.PB_Program;

import io.reactivex.Observable;

/**
 * Holder for the service interface below. The class is final and only declares a private nested
 * type, so it adds no instance state of its own.
 */
public final class Pb_Service {

    /**
     * Each method takes one request message and returns an Observable of the matching response
     * message. Pair the types by their shared prefix, for example GetReportReq with GetReportResp.
     * Declaration order has no meaning to Java. The list is grouped by proto package and sorted by
     * request type name within each group. Every method carries the same three annotations with
     * the same values, so a new endpoint should copy all three.
     */
    private interface ServiceApi {

        /**
         * Any field in an interface is implicitly public static final, so this is a shared
         * constant holding the class literal. The annotations below name SerializeType.PB directly
         * rather than reading this field.
         */
        Class serializeType = com.bytedance.rpc.serialize.SerializeType.class;

        /**
         * Launcher group. Return types are written fully qualified while parameters use the
         * imported PB_Launcher name. Both forms refer to the same nested classes.
         */
        @f(a = "$POST /h_cloud/client/launcher/get_launcher_children_homework")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetChildrenHomeworkResp> getLauncherChildrenHomework(PB_Launcher.GetChildrenHomeworkReq req);

        @f(a = "$POST /h_cloud/client/launcher/get_launcher_assignment")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetLauncherAssignmentResp> getLauncherAssignment(PB_Launcher.GetLauncherAssignmentReq req);

        /**
         * Unlike most neighbours in this group, this path sits under /h_cloud/hardw/ rather than
         * /h_cloud/client/. Keep the prefix as written when editing.
         */
        @f(a = "$POST /h_cloud/hardw/launcher/get_launcher_content")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetLauncherContentInfoResp> getLauncherContentInfo(PB_Launcher.GetLauncherContentInfoReq req);

        @f(a = "$POST /h_cloud/client/launcher/get_launcher_entrance")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetLauncherEntranceResp> getLauncherEntrance(PB_Launcher.GetLauncherEntranceReq req);

        @f(a = "$POST /h_cloud/hardw/launcher/get_ops_qrcode")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetOpsQrCodeResp> getOpsQrCode(PB_Launcher.GetOpsQrCodeReq req);

        @f(a = "$POST /h_cloud/client/launcher/get_launcher_recommended_homework")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetRecommendedHomeworkResp> getRecommendedHomework(PB_Launcher.GetRecommendedHomeworkReq req);

        @f(a = "$POST /h_cloud/client/launcher/get_report")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetReportResp> getReport(PB_Launcher.GetReportReq req);

        /**
         * The path has an extra "right" segment before the action, so it does not follow the
         * get_launcher_* naming of its siblings.
         */
        @f(a = "$POST /h_cloud/hardw/launcher/right/get_content")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetRightLauncherContentResp> getRightLauncherContent(PB_Launcher.GetRightLauncherContentReq req);

        @f(a = "$POST /h_cloud/client/launcher/mark_children_homework_read")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.MarkChildrenHomeworkReadResp> markChildrenHomeworkRead(PB_Launcher.MarkChildrenHomeworkReadReq req);

        @f(a = "$POST /h_cloud/client/launcher/remove_launcher_children_homework")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.RemoveChildrenHomeworkResp> removeChildrenHomework(PB_Launcher.RemoveChildrenHomeworkReq req);

        /**
         * Light lesson group. The path says "lesson" while the types are LoadItemDetailReq and
         * LoadItemDetailResp.
         */
        @f(a = "$POST /h_cloud/client/light_lesson/load_lesson_detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.light_lesson.proto.PB_LightLesson.LoadItemDetailResp> loadLessonDetail(PB_LightLesson.LoadItemDetailReq req);

        @f(a = "$POST /h_cloud/client/light_lesson/load_term_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.light_lesson.proto.PB_LightLesson.LoadTermListResp> loadTermList(PB_LightLesson.LoadTermListReq req);

        @f(a = "$POST /h_cloud/client/light_lesson/set_term_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.light_lesson.proto.PB_LightLesson.SetTermResp> setTermInfo(PB_LightLesson.SetTermReq req);

        /**
         * The method and path say "load_item_action", but the types are UserItemActionReq and
         * UserItemActionResp. Renaming the method leaves the path string untouched.
         */
        @f(a = "$POST /h_cloud/client/light_lesson/load_item_action")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.light_lesson.proto.PB_LightLesson.UserItemActionResp> loadItemAction(PB_LightLesson.UserItemActionReq req);

        /**
         * Mall group, all under /h_cloud/hardw/mall/. The reward_record path has no verb, unlike
         * get_reward_summary.
         */
        @f(a = "$POST /h_cloud/hardw/mall/reward_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.mall.proto.PB_Mall.GetRewardRecordResp> getRewardRecord(PB_Mall.GetRewardRecordReq req);

        @f(a = "$POST /h_cloud/hardw/mall/get_reward_summary")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.mall.proto.PB_Mall.GetRewardSummaryResp> getRewardSummary(PB_Mall.GetRewardSummaryReq req);

        /**
         * The types carry a "Mall" prefix (MallBuyGiftReq), which is why this sorts after the
         * GetReward* pair.
         */
        @f(a = "$POST /h_cloud/hardw/mall/buy_gift")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.mall.proto.PB_Mall.MallBuyGiftResp> buyGift(PB_Mall.MallBuyGiftReq req);

        @f(a = "$POST /h_cloud/hardw/mall/scan_currency")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.mall.proto.PB_Mall.ScanCurrencyResp> scanCurrency(PB_Mall.ScanCurrencyReq req);

        @f(a = "$POST /h_cloud/hardw/mall/scan_gift")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.mall.proto.PB_Mall.ScanGiftResp> scanGift(PB_Mall.ScanGiftReq req);

        /**
         * Media homework group. It mixes /web/, /hardw/ and /client/ prefixes, so each path must
         * be copied exactly.
         */
        @f(a = "$POST /h_cloud/web/media_homework/info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.media_homework.proto.PB_MediaHomework.GetMediaHomeworkInfoResp> getMediaHomeworkInfo(PB_MediaHomework.GetMediaHomeworkInfoReq req);

        @f(a = "$POST /h_cloud/hardw/media_homework/auth")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.media_homework.proto.PB_MediaHomework.MediaHomeworkAuthResp> authMediaHomework(PB_MediaHomework.MediaHomeworkAuthReq req);

        @f(a = "$POST /h_cloud/web/media_homework/like")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.media_homework.proto.PB_MediaHomework.MediaHomeworkLikeResp> likeMediaHomework(PB_MediaHomework.MediaHomeworkLikeReq req);

        @f(a = "$POST /h_cloud/hardw/media_homework/share")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.media_homework.proto.PB_MediaHomework.MediaHomeworkShareResp> shareMediaHomework(PB_MediaHomework.MediaHomeworkShareReq req);

        /**
         * This path is under media_record_resource, not media_homework, although the types live in
         * PB_MediaHomework.
         */
        @f(a = "$POST /h_cloud/client/media_record_resource/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.media_homework.proto.PB_MediaHomework.SubmitMediaRecordResourceResp> submitMediaRecordResource(PB_MediaHomework.SubmitMediaRecordResourceReq req);

        @f(a = "$POST /h_cloud/web/media_homework/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.media_homework.proto.PB_MediaHomework.UpdateMediaHomeworkResp> updateMediaHomework(PB_MediaHomework.UpdateMediaHomeworkReq req);

        /**
         * Message group. The paths use inbox_message while the proto package is message.
         */
        @f(a = "$POST /h_cloud/client/inbox_message/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.message.proto.PB_Message.LoadMessageResp> loadMessage(PB_Message.LoadMessageReq req);

        @f(a = "$POST /h_cloud/client/inbox_message/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.message.proto.PB_Message.ReadMessageResp> readMessage(PB_Message.ReadMessageReq req);

        @f(a = "$POST /h_cloud/client/inbox_message/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.message.proto.PB_Message.ScanMessageResp> scanMessage(PB_Message.ScanMessageReq req);

        /**
         * The extra "ugc" segment makes this a separate endpoint from the plain scan above, with
         * its own request and response types.
         */
        @f(a = "$POST /h_cloud/client/inbox_message/ugc/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.message.proto.PB_Message.ScanUgcMessageResp> scanUgcMessage(PB_Message.ScanUgcMessageReq req);

        @f(a = "$POST /h_cloud/client/inbox_message/stat/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.message.proto.PB_Message.StatMessageReadInfoResp> statMessageReadInfo(PB_Message.StatMessageReadInfoReq req);

        /**
         * The only misc endpoint here. Its path has no module segment after /hardw/.
         */
        @f(a = "$POST /h_cloud/hardw/heartbeat")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.misc.proto.PB_Misc.HeartBeatResp> heartBeat(PB_Misc.HeartBeatReq req);

        @f(a = "$POST /h_cloud/hardw/network/check")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.network.proto.PB_Network.CheckNetworkResp> checkNetwork(PB_Network.CheckNetworkReq req);

        /**
         * mockBaseErrorByField and mockBaseError share one response type, BaseErrorMockResp, but
         * take different request types. The ByField variant sorts first because "B" precedes "R"
         * in the request name.
         */
        @f(a = "$POST /h_cloud/client/error/mock_by_field")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.ops.proto.PB_Ops.BaseErrorMockResp> mockBaseErrorByField(PB_Ops.BaseErrorMockByFieldReq req);

        @f(a = "$POST /h_cloud/client/error/mock")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.ops.proto.PB_Ops.BaseErrorMockResp> mockBaseError(PB_Ops.BaseErrorMockReq req);

        /**
         * Banner endpoints belong to PB_Ops even though the path segment is "banner".
         */
        @f(a = "$POST /h_cloud/client/banner/ads")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.ops.proto.PB_Ops.GetBannerAdsResp> getBannerAds(PB_Ops.GetBannerAdsReq req);

        @f(a = "$POST /h_cloud/client/banner/h5_ads")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.ops.proto.PB_Ops.GetH5BannerAdsResp> getH5BannerAds(PB_Ops.GetH5BannerAdsReq req);

        @f(a = "$POST /h_cloud/client/banner/word_ads")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.ops.proto.PB_Ops.GetWordBannerAdsResp> getWordBannerAds(PB_Ops.GetWordBannerAdsReq req);

        @f(a = "$POST /h_cloud/client/banner/report")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.ops.proto.PB_Ops.ReportBannerClickResp> reportBannerClick(PB_Ops.ReportBannerClickReq req);

        /**
         * Organization group. Paths are nested by entity (operator, teacher, student, class,
         * record) and then by action. Sorting follows the request type name, not the path.
         */
        @f(a = "$POST /h_cloud/client/organization/operator/delete")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.DeleteOrgOperatorResp> deleteOrgOperator(PB_Organization.DeleteOrgOperatorReq req);

        @f(a = "$POST /h_cloud/client/organization/operator/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.GetOrgOperatorResp> getOrgOperator(PB_Organization.GetOrgOperatorReq req);

        @f(a = "$POST /h_cloud/client/organization/teacher/get_phone")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.GetTeacherPhoneResp> getTeacherPhone(PB_Organization.GetTeacherPhoneReq req);

        /**
         * This one alone is under /organization/record/answer/, not /organization/student/answer/.
         */
        @f(a = "$POST /h_cloud/client/organization/record/answer/query_count_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryAnswerCountRecordResp> queryAnswerCountRecord(PB_Organization.QueryAnswerCountRecordReq req);

        @f(a = "$POST /h_cloud/client/organization/student/answer/query_registry")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryAnswerRegistryResp> queryAnswerRegistry(PB_Organization.QueryAnswerRegistryReq req);

        @f(a = "$POST /h_cloud/client/organization/student/answer/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryAnswerStudentResp> queryAnswerStudent(PB_Organization.QueryAnswerStudentReq req);

        @f(a = "$POST /h_cloud/client/organization/class/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryOrgClassResp> queryOrgClass(PB_Organization.QueryOrgClassReq req);

        @f(a = "$POST /h_cloud/client/organization/operator/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryOrgOperatorResp> queryOrgOperator(PB_Organization.QueryOrgOperatorReq req);

        @f(a = "$POST /h_cloud/client/organization/student/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryOrgStudentResp> queryOrgStudent(PB_Organization.QueryOrgStudentReq req);

        @f(a = "$POST /h_cloud/client/organization/teacher/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryOrgTeacherResp> queryOrgTeacher(PB_Organization.QueryOrgTeacherReq req);

        @f(a = "$POST /h_cloud/client/organization/student/tutor/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryTutorStudentResp> queryTutorStudent(PB_Organization.QueryTutorStudentReq req);

        @f(a = "$POST /h_cloud/client/organization/student/answer/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.SubmitAnswerStudentResp> submitAnswerStudent(PB_Organization.SubmitAnswerStudentReq req);

        @f(a = "$POST /h_cloud/client/organization/class/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.SubmitOrgClassResp> submitOrgClass(PB_Organization.SubmitOrgClassReq req);

        @f(a = "$POST /h_cloud/client/organization/operator/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.SubmitOrgOperatorResp> submitOrgOperator(PB_Organization.SubmitOrgOperatorReq req);

        @f(a = "$POST /h_cloud/client/organization/student/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.SubmitOrgStudentResp> submitOrgStudent(PB_Organization.SubmitOrgStudentReq req);

        @f(a = "$POST /h_cloud/client/organization/teacher/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.SubmitOrgTeacherResp> submitOrgTeacher(PB_Organization.SubmitOrgTeacherReq req);

        @f(a = "$POST /h_cloud/client/organization/student/tutor/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.SubmitTutorStudentResp> submitTutorStudent(PB_Organization.SubmitTutorStudentReq req);

        @f(a = "$POST /h_cloud/client/organization/teacher/register")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.TeacherRegisterResp> registerTeacher(PB_Organization.TeacherRegisterReq req);

        /**
         * Popup group.
         */
        @f(a = "$POST /h_cloud/client/popup/fetch")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.popup.proto.PB_Popup.FetchPopupResp> fetchPopup(PB_Popup.FetchPopupReq req);

        @f(a = "$POST /h_cloud/client/popup/report_show")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.popup.proto.PB_Popup.ReportPopupShowResp> reportPopupShow(PB_Popup.ReportPopupShowReq req);

        /**
         * The path is under /client/popup/, but the types come from the separate PB_Popup_message
         * package.
         */
        @f(a = "$POST /h_cloud/client/popup/send_message")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.popup_message.proto.PB_Popup_message.SendPopupMessageResp> sendPopupMessage(PB_Popup_message.SendPopupMessageReq req);

        /**
         * Pose group. It mixes /client/ and /hardw/ prefixes. The hardw paths repeat "pose_" in
         * the action segment.
         */
        @f(a = "$POST /h_cloud/client/pose/delete_image")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.pose.proto.PB_Pose.DeletePoseImageInfoResp> deletePoseImage(PB_Pose.DeletePoseImageInfoReq req);

        @f(a = "$POST /h_cloud/hardw/pose/pose_detection")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.pose.proto.PB_Pose.PoseDetectionResp> detectPose(PB_Pose.PoseDetectionReq req);

        @f(a = "$POST /h_cloud/client/pose/image_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.pose.proto.PB_Pose.PoseImageListInfoResp> listPoseImages(PB_Pose.PoseImageListInfoReq req);

        @f(a = "$POST /h_cloud/hardw/pose/pose_remind_parent")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.pose.proto.PB_Pose.PoseRemindParentResp> remindPoseParent(PB_Pose.PoseRemindParentReq req);

        @f(a = "$POST /h_cloud/hardw/pose/pose_statistics_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.pose.proto.PB_Pose.PoseStatisticsInfoResp> getPoseStatistics(PB_Pose.PoseStatisticsInfoReq req);

        /**
         * Practice group.
         */
        @f(a = "$POST /h_cloud/client/practice/correct")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.CorrectPracticeResp> correctPractice(PB_Practice.CorrectPracticeReq req);

        @f(a = "$POST /h_cloud/client/practice/gen_week_practice")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GenPracticeInWeekResp> genWeekPractice(PB_Practice.GenPracticeInWeekReq req);

        @f(a = "$POST /h_cloud/client/practice/gen")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GenPracticeResp> genPractice(PB_Practice.GenPracticeReq req);

        @f(a = "$POST /h_cloud/client/practice/gen_homework_practice")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GenPracticeUsingHomeworkResp> genHomeworkPractice(PB_Practice.GenPracticeUsingHomeworkReq req);

        /**
         * This version sits under /client/knowledge_tree/, while the V2 and V3 variants below sit
         * under /client/practice/. All three use distinct request and response types, so they are
         * not interchangeable.
         */
        @f(a = "$POST /h_cloud/client/knowledge_tree/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GetKnowledgeTreeResp> loadKnowledgeTree(PB_Practice.GetKnowledgeTreeReq req);

        @f(a = "$POST /h_cloud/client/practice/get_knowledge_tree_v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GetKnowledgeTreeV2Resp> getKnowledgeTreeV2(PB_Practice.GetKnowledgeTreeV2Req req);

        @f(a = "$POST /h_cloud/client/practice/get_knowledge_tree_v3")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GetKnowledgeTreeV3Resp> getKnowledgeTreeV3(PB_Practice.GetKnowledgeTreeV3Req req);

        @f(a = "$POST /h_cloud/client/practice/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GetPracticeResp> loadPractice(PB_Practice.GetPracticeReq req);

        @f(a = "$POST /h_cloud/client/practice/get_user_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GetUserPracticeInfoResp> getUserPracticeInfo(PB_Practice.GetUserPracticeInfoReq req);

        /**
         * The path segment is practice_item, not practice.
         */
        @f(a = "$POST /h_cloud/client/practice_item/mark")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.MarkPracticeItemResp> markPracticeItem(PB_Practice.MarkPracticeItemReq req);

        @f(a = "$POST /h_cloud/client/practice/print")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.PrintPracticeResp> printPractice(PB_Practice.PrintPracticeReq req);

        /**
         * The path says "list" while the types are ScanPracticeReq and ScanPracticeResp.
         */
        @f(a = "$POST /h_cloud/client/practice/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.ScanPracticeResp> listPractice(PB_Practice.ScanPracticeReq req);

        /**
         * Preview group, all under /h_cloud/hardw/preview/.
         */
        @f(a = "$POST /h_cloud/hardw/preview/resource/like")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.preview.proto.PB_Preview.LikePreviewResp> likePreviewResource(PB_Preview.LikePreviewReq req);

        /**
         * The path says "read" while the types are LoadPreviewResourceReq and
         * LoadPreviewResourceResp.
         */
        @f(a = "$POST /h_cloud/hardw/preview/resource/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.preview.proto.PB_Preview.LoadPreviewResourceResp> readPreviewResource(PB_Preview.LoadPreviewResourceReq req);

        @f(a = "$POST /h_cloud/hardw/preview/resource/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.preview.proto.PB_Preview.PreviewTaskSubmitResp> submitPreviewTask(PB_Preview.PreviewTaskSubmitReq req);

        /**
         * The path says task/list while the types are ScanPreviewTemplateReq and
         * ScanPreviewTemplateResp.
         */
        @f(a = "$POST /h_cloud/hardw/preview/task/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.preview.proto.PB_Preview.ScanPreviewTemplateResp> listPreviewTasks(PB_Preview.ScanPreviewTemplateReq req);

        /**
         * Program group.
         */
        @f(a = "$POST /h_cloud/client/program/associate")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.program.proto.PB_Program.AssociateProgramResp> associateProgram(PB_Program.AssociateProgramReq req);

        @f(a = "$POST /h_cloud/client/program/ref/count")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.program.proto.PB_Program.CountUserProgramRefResp> countUserProgramRef(PB_Program.CountUserProgramRefReq req);

        /**
         * The path says "remove" while the types use "Delete".
         */
        @f(a = "$POST /h_cloud/client/program/record/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.program.proto.PB_Program.DeleteProgramInstanceRecordResp> removeProgramInstanceRecord(PB_Program.DeleteProgramInstanceRecordReq req);

        @f(a = "$POST /h_cloud/client/program/detail/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.program.proto.PB_Program.LoadUserProgramDetailResp> loadUserProgramDetail(PB_Program.LoadUserProgramDetailReq req);

        @f(a = "$POST /h_cloud/client/program/schedule_calendar")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.program.proto.PB_Program.ScheduleProgramCalendarResp> scheduleProgramCalendar(PB_Program.ScheduleProgramCalendarReq req);

        /**
         * The path says record/load while the types are SearchUserProgramRecordReq and
         * SearchUserProgramRecordResp. That name places it last in the sort order.
         */
        @f(a = "$POST /h_cloud/client/program/record/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.program.proto.PB_Program.SearchUserProgramRecordResp> loadUserProgramRecord(PB_Program.SearchUserProgramRecordReq req);

    }

}
