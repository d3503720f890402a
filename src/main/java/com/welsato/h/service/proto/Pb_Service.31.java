package com.welsato.h.service.proto;
import com.bytedance.rpc.a.a_2;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.serialize.SerializeType;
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
import com.welsato.h.program_deliver.proto.PB_Program_Deliver;

/**
 * Declares no members of its own apart from the nested interface. Being final, it cannot be
 * subclassed.
 */
public final class Pb_Service {
    /**
     * Every method below has the same shape: a POST route, the same two further annotations, a
     * request message, and a second parameter whose type argument is the matching response
     * message. All return void, so a result can reach the caller only through that second
     * argument. The request and response types of one method always come from the same PB_ outer
     * class. Because the interface is private, only code inside Pb_Service can name it.
     */
    private interface ServiceApi {
        /**
         * As an interface field this is implicitly public static final. It holds only the class
         * object, and no method below refers to it.
         */
        Class serializeType = SerializeType.class;
        /**
         * Each route string is "$POST ", then the path. New entries should keep that leading token
         * and single space, as every entry here does. Paths sit under client, web or hardw below
         * /h_cloud, and the message package does not decide which: media homework calls use all
         * three.
         */
        @f(a = "$POST /h_cloud/client/media_record_resource/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitMediaRecordResource(PB_MediaHomework.SubmitMediaRecordResourceReq req, a_2<PB_MediaHomework.SubmitMediaRecordResourceResp> resp);

        @f(a = "$POST /h_cloud/web/media_homework/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        void updateMediaHomework(PB_MediaHomework.UpdateMediaHomeworkReq req, a_2<PB_MediaHomework.UpdateMediaHomeworkResp> resp);

        @f(a = "$POST /h_cloud/web/media_homework/info")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getMediaHomeworkInfo(PB_MediaHomework.GetMediaHomeworkInfoReq req, a_2<PB_MediaHomework.GetMediaHomeworkInfoResp> resp);

        @f(a = "$POST /h_cloud/client/inbox_message/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanMessage(PB_Message.ScanMessageReq req, a_2<PB_Message.ScanMessageResp> resp);

        @f(a = "$POST /h_cloud/client/inbox_message/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        void readMessage(PB_Message.ReadMessageReq req, a_2<PB_Message.ReadMessageResp> resp);

        /**
         * stat/read is its own route, one level deeper than inbox_message/read above. The two are
         * not interchangeable.
         */
        @f(a = "$POST /h_cloud/client/inbox_message/stat/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        void statMessageReadInfo(PB_Message.StatMessageReadInfoReq req, a_2<PB_Message.StatMessageReadInfoResp> resp);

        @f(a = "$POST /h_cloud/client/inbox_message/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadMessage(PB_Message.LoadMessageReq req, a_2<PB_Message.LoadMessageResp> resp);

        /**
         * The ugc/scan route is separate from the plain scan route, and its request and response
         * types are separate too.
         */
        @f(a = "$POST /h_cloud/client/inbox_message/ugc/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanUgcMessage(PB_Message.ScanUgcMessageReq req, a_2<PB_Message.ScanUgcMessageResp> resp);

        @f(a = "$POST /h_cloud/client/organization/teacher/get_phone")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getTeacherPhone(PB_Organization.GetTeacherPhoneReq req, a_2<PB_Organization.GetTeacherPhoneResp> resp);

        @f(a = "$POST /h_cloud/client/organization/operator/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getOrgOperator(PB_Organization.GetOrgOperatorReq req, a_2<PB_Organization.GetOrgOperatorResp> resp);

        @f(a = "$POST /h_cloud/client/organization/student/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryOrgStudent(PB_Organization.QueryOrgStudentReq req, a_2<PB_Organization.QueryOrgStudentResp> resp);

        @f(a = "$POST /h_cloud/client/organization/student/answer/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryAnswerStudent(PB_Organization.QueryAnswerStudentReq req, a_2<PB_Organization.QueryAnswerStudentResp> resp);

        @f(a = "$POST /h_cloud/client/organization/class/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryOrgClass(PB_Organization.QueryOrgClassReq req, a_2<PB_Organization.QueryOrgClassResp> resp);

        @f(a = "$POST /h_cloud/client/organization/student/tutor/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitTutorStudent(PB_Organization.SubmitTutorStudentReq req, a_2<PB_Organization.SubmitTutorStudentResp> resp);

        @f(a = "$POST /h_cloud/client/organization/class/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitOrgClass(PB_Organization.SubmitOrgClassReq req, a_2<PB_Organization.SubmitOrgClassResp> resp);

        @f(a = "$POST /h_cloud/client/organization/operator/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitOrgOperator(PB_Organization.SubmitOrgOperatorReq req, a_2<PB_Organization.SubmitOrgOperatorResp> resp);

        @f(a = "$POST /h_cloud/client/organization/operator/delete")
        @h(a = true)
        @j(a = SerializeType.PB)
        void deleteOrgOperator(PB_Organization.DeleteOrgOperatorReq req, a_2<PB_Organization.DeleteOrgOperatorResp> resp);

        /**
         * This route shares the student/answer prefix with the query and submit routes.
         */
        @f(a = "$POST /h_cloud/client/organization/student/answer/query_registry")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryAnswerRegistry(PB_Organization.QueryAnswerRegistryReq req, a_2<PB_Organization.QueryAnswerRegistryResp> resp);

        @f(a = "$POST /h_cloud/client/organization/student/answer/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitAnswerStudent(PB_Organization.SubmitAnswerStudentReq req, a_2<PB_Organization.SubmitAnswerStudentResp> resp);

        /**
         * This is the only organization route under record/ rather than student/, teacher/, class/
         * or operator/.
         */
        @f(a = "$POST /h_cloud/client/organization/record/answer/query_count_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryAnswerCountRecord(PB_Organization.QueryAnswerCountRecordReq req, a_2<PB_Organization.QueryAnswerCountRecordResp> resp);

        @f(a = "$POST /h_cloud/client/organization/operator/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryOrgOperator(PB_Organization.QueryOrgOperatorReq req, a_2<PB_Organization.QueryOrgOperatorResp> resp);

        /**
         * The method name is registerTeacher, but the message types read TeacherRegister in the
         * other order.
         */
        @f(a = "$POST /h_cloud/client/organization/teacher/register")
        @h(a = true)
        @j(a = SerializeType.PB)
        void registerTeacher(PB_Organization.TeacherRegisterReq req, a_2<PB_Organization.TeacherRegisterResp> resp);

        @f(a = "$POST /h_cloud/client/organization/student/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitOrgStudent(PB_Organization.SubmitOrgStudentReq req, a_2<PB_Organization.SubmitOrgStudentResp> resp);

        @f(a = "$POST /h_cloud/client/organization/student/tutor/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryTutorStudent(PB_Organization.QueryTutorStudentReq req, a_2<PB_Organization.QueryTutorStudentResp> resp);

        @f(a = "$POST /h_cloud/client/organization/teacher/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitOrgTeacher(PB_Organization.SubmitOrgTeacherReq req, a_2<PB_Organization.SubmitOrgTeacherResp> resp);

        @f(a = "$POST /h_cloud/client/organization/teacher/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryOrgTeacher(PB_Organization.QueryOrgTeacherReq req, a_2<PB_Organization.QueryOrgTeacherResp> resp);

        /**
         * The plain program calls go under client/program. The goal calls further down go under
         * program_deliver instead.
         */
        @f(a = "$POST /h_cloud/client/program/associate")
        @h(a = true)
        @j(a = SerializeType.PB)
        void associateProgram(PB_Program.AssociateProgramReq req, a_2<PB_Program.AssociateProgramResp> resp);

        @f(a = "$POST /h_cloud/client/program/detail/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadUserProgramDetail(PB_Program.LoadUserProgramDetailReq req, a_2<PB_Program.LoadUserProgramDetailResp> resp);

        @f(a = "$POST /h_cloud/client/program/ref/count")
        @h(a = true)
        @j(a = SerializeType.PB)
        void countUserProgramRef(PB_Program.CountUserProgramRefReq req, a_2<PB_Program.CountUserProgramRefResp> resp);

        /**
         * The method name says search, but the path ends in record/load. Match against the path,
         * not the method name.
         */
        @f(a = "$POST /h_cloud/client/program/record/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void searchUserProgramRecord(PB_Program.SearchUserProgramRecordReq req, a_2<PB_Program.SearchUserProgramRecordResp> resp);

        /**
         * This route sits under program_deliver/goal while its neighbours use program. Its types
         * come from PB_Program_Deliver, not PB_Program.
         */
        @f(a = "$POST /h_cloud/client/program_deliver/goal/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryGoalProgram(PB_Program_Deliver.QueryGoalProgramReq req, a_2<PB_Program_Deliver.QueryGoalProgramResp> resp);

        @f(a = "$POST /h_cloud/client/program/record/start")
        @h(a = true)
        @j(a = SerializeType.PB)
        void startRecordProgramTask(PB_Program.StartRecordProgramTaskReq req, a_2<PB_Program.StartRecordProgramTaskResp> resp);

        /**
         * Deleting an instance record uses the path segment remove, not delete.
         */
        @f(a = "$POST /h_cloud/client/program/record/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        void deleteProgramInstanceRecord(PB_Program.DeleteProgramInstanceRecordReq req, a_2<PB_Program.DeleteProgramInstanceRecordResp> resp);

        @f(a = "$POST /h_cloud/client/program/schedule_calendar")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scheduleProgramCalendar(PB_Program.ScheduleProgramCalendarReq req, a_2<PB_Program.ScheduleProgramCalendarResp> resp);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/associate")
        @h(a = true)
        @j(a = SerializeType.PB)
        void associateGoalProgram(PB_Program_Deliver.AssociateGoalProgramReq req, a_2<PB_Program_Deliver.AssociateGoalProgramResp> resp);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getGoalProgramDetail(PB_Program_Deliver.GetGoalProgramDetailReq req, a_2<PB_Program_Deliver.GetGoalProgramDetailResp> resp);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/buy")
        @h(a = true)
        @j(a = SerializeType.PB)
        void buyProgram(PB_Program_Deliver.BuyProgramReq req, a_2<PB_Program_Deliver.BuyProgramResp> resp);

        @f(a = "$POST /h_cloud/hardw/media_homework/auth")
        @h(a = true)
        @j(a = SerializeType.PB)
        void authMediaHomework(PB_MediaHomework.MediaHomeworkAuthReq req, a_2<PB_MediaHomework.MediaHomeworkAuthResp> resp);

        /**
         * Liking is routed under web, while auth and share for the same resource are routed under
         * hardw.
         */
        @f(a = "$POST /h_cloud/web/media_homework/like")
        @h(a = true)
        @j(a = SerializeType.PB)
        void likeMediaHomework(PB_MediaHomework.MediaHomeworkLikeReq req, a_2<PB_MediaHomework.MediaHomeworkLikeResp> resp);

        @f(a = "$POST /h_cloud/hardw/media_homework/share")
        @h(a = true)
        @j(a = SerializeType.PB)
        void shareMediaHomework(PB_MediaHomework.MediaHomeworkShareReq req, a_2<PB_MediaHomework.MediaHomeworkShareResp> resp);

        @f(a = "$POST /h_cloud/hardw/mall/scan_currency")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanCurrency(PB_Mall.ScanCurrencyReq req, a_2<PB_Mall.ScanCurrencyResp> resp);

        @f(a = "$POST /h_cloud/hardw/mall/scan_gift")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanGift(PB_Mall.ScanGiftReq req, a_2<PB_Mall.ScanGiftResp> resp);

        @f(a = "$POST /h_cloud/hardw/heartbeat")
        @h(a = true)
        @j(a = SerializeType.PB)
        void heartBeat(PB_Misc.HeartBeatReq req, a_2<PB_Misc.HeartBeatResp> resp);

        @f(a = "$POST /h_cloud/hardw/network/check")
        @h(a = true)
        @j(a = SerializeType.PB)
        void checkNetwork(PB_Network.CheckNetworkReq req, a_2<PB_Network.CheckNetworkResp> resp);

        /**
         * This route and the next one share BaseErrorMockResp as the response type. Only the
         * request type and the by_field suffix tell them apart.
         */
        @f(a = "$POST /h_cloud/client/error/mock_by_field")
        @h(a = true)
        @j(a = SerializeType.PB)
        void mockBaseErrorByField(PB_Ops.BaseErrorMockByFieldReq req, a_2<PB_Ops.BaseErrorMockResp> resp);

        @f(a = "$POST /h_cloud/client/error/mock")
        @h(a = true)
        @j(a = SerializeType.PB)
        void mockBaseError(PB_Ops.BaseErrorMockReq req, a_2<PB_Ops.BaseErrorMockResp> resp);

        @f(a = "$POST /h_cloud/client/banner/report")
        @h(a = true)
        @j(a = SerializeType.PB)
        void reportBannerClick(PB_Ops.ReportBannerClickReq req, a_2<PB_Ops.ReportBannerClickResp> resp);

        @f(a = "$POST /h_cloud/client/banner/ads")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getBannerAds(PB_Ops.GetBannerAdsReq req, a_2<PB_Ops.GetBannerAdsResp> resp);

        @f(a = "$POST /h_cloud/client/banner/word_ads")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getWordBannerAds(PB_Ops.GetWordBannerAdsReq req, a_2<PB_Ops.GetWordBannerAdsResp> resp);

        @f(a = "$POST /h_cloud/client/banner/h5_ads")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getH5BannerAds(PB_Ops.GetH5BannerAdsReq req, a_2<PB_Ops.GetH5BannerAdsResp> resp);

        @f(a = "$POST /h_cloud/client/popup/report_show")
        @h(a = true)
        @j(a = SerializeType.PB)
        void reportPopupShow(PB_Popup.ReportPopupShowReq req, a_2<PB_Popup.ReportPopupShowResp> resp);

        @f(a = "$POST /h_cloud/client/popup/fetch")
        @h(a = true)
        @j(a = SerializeType.PB)
        void fetchPopup(PB_Popup.FetchPopupReq req, a_2<PB_Popup.FetchPopupResp> resp);

        /**
         * The route is under popup/, but the types come from PB_Popup_message, not PB_Popup.
         */
        @f(a = "$POST /h_cloud/client/popup/send_message")
        @h(a = true)
        @j(a = SerializeType.PB)
        void sendPopupMessage(PB_Popup_message.SendPopupMessageReq req, a_2<PB_Popup_message.SendPopupMessageResp> resp);

        @f(a = "$POST /h_cloud/client/pose/delete_image")
        @h(a = true)
        @j(a = SerializeType.PB)
        void deletePoseImageInfo(PB_Pose.DeletePoseImageInfoReq req, a_2<PB_Pose.DeletePoseImageInfoResp> resp);

        /**
         * The route is image_list, while the message types are named PoseImageListInfo.
         */
        @f(a = "$POST /h_cloud/client/pose/image_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getPoseImageList(PB_Pose.PoseImageListInfoReq req, a_2<PB_Pose.PoseImageListInfoResp> resp);

        @f(a = "$POST /h_cloud/hardw/pose/pose_detection")
        @h(a = true)
        @j(a = SerializeType.PB)
        void detectPose(PB_Pose.PoseDetectionReq req, a_2<PB_Pose.PoseDetectionResp> resp);

        @f(a = "$POST /h_cloud/hardw/pose/pose_remind_parent")
        @h(a = true)
        @j(a = SerializeType.PB)
        void remindParentPose(PB_Pose.PoseRemindParentReq req, a_2<PB_Pose.PoseRemindParentResp> resp);

        @f(a = "$POST /h_cloud/hardw/pose/pose_statistics_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getPoseStatisticsInfo(PB_Pose.PoseStatisticsInfoReq req, a_2<PB_Pose.PoseStatisticsInfoResp> resp);

        @f(a = "$POST /h_cloud/client/practice/correct")
        @h(a = true)
        @j(a = SerializeType.PB)
        void correctPractice(PB_Practice.CorrectPracticeReq req, a_2<PB_Practice.CorrectPracticeResp> resp);

        /**
         * The method says week, and the request type says GenPracticeInWeek. The route uses
         * gen_week_practice.
         */
        @f(a = "$POST /h_cloud/client/practice/gen_week_practice")
        @h(a = true)
        @j(a = SerializeType.PB)
        void genWeekPractice(PB_Practice.GenPracticeInWeekReq req, a_2<PB_Practice.GenPracticeInWeekResp> resp);

        @f(a = "$POST /h_cloud/client/practice/gen")
        @h(a = true)
        @j(a = SerializeType.PB)
        void genPractice(PB_Practice.GenPracticeReq req, a_2<PB_Practice.GenPracticeResp> resp);

        /**
         * The route says homework_practice, and the request type says GenPracticeUsingHomework.
         */
        @f(a = "$POST /h_cloud/client/practice/gen_homework_practice")
        @h(a = true)
        @j(a = SerializeType.PB)
        void genHomeworkPractice(PB_Practice.GenPracticeUsingHomeworkReq req, a_2<PB_Practice.GenPracticeUsingHomeworkResp> resp);

        @f(a = "$POST /h_cloud/client/practice/get_knowledge_tree_v3")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getKnowledgeTreeV3(PB_Practice.GetKnowledgeTreeV3Req req, a_2<PB_Practice.GetKnowledgeTreeV3Resp> resp);

        @f(a = "$POST /h_cloud/client/practice/get_knowledge_tree_v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getKnowledgeTreeV2(PB_Practice.GetKnowledgeTreeV2Req req, a_2<PB_Practice.GetKnowledgeTreeV2Resp> resp);

        /**
         * The V3 and V2 loaders above live under practice/, but this one lives under
         * knowledge_tree/load. All three still use PB_Practice types.
         */
        @f(a = "$POST /h_cloud/client/knowledge_tree/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getKnowledgeTree(PB_Practice.GetKnowledgeTreeReq req, a_2<PB_Practice.GetKnowledgeTreeResp> resp);

        @f(a = "$POST /h_cloud/client/practice/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getPractice(PB_Practice.GetPracticeReq req, a_2<PB_Practice.GetPracticeResp> resp);

        @f(a = "$POST /h_cloud/client/practice/get_user_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getUserPracticeInfo(PB_Practice.GetUserPracticeInfoReq req, a_2<PB_Practice.GetUserPracticeInfoResp> resp);

        @f(a = "$POST /h_cloud/client/practice_item/mark")
        @h(a = true)
        @j(a = SerializeType.PB)
        void markPracticeItem(PB_Practice.MarkPracticeItemReq req, a_2<PB_Practice.MarkPracticeItemResp> resp);

        @f(a = "$POST /h_cloud/client/practice/print")
        @h(a = true)
        @j(a = SerializeType.PB)
        void printPractice(PB_Practice.PrintPracticeReq req, a_2<PB_Practice.PrintPracticeResp> resp);

        /**
         * The method is named scan, but the path ends in list.
         */
        @f(a = "$POST /h_cloud/client/practice/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanPractice(PB_Practice.ScanPracticeReq req, a_2<PB_Practice.ScanPracticeResp> resp);

        @f(a = "$POST /h_cloud/hardw/preview/resource/like")
        @h(a = true)
        @j(a = SerializeType.PB)
        void likePreview(PB_Preview.LikePreviewReq req, a_2<PB_Preview.LikePreviewResp> resp);

        /**
         * The method is named load, but the path ends in resource/read.
         */
        @f(a = "$POST /h_cloud/hardw/preview/resource/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadPreviewResource(PB_Preview.LoadPreviewResourceReq req, a_2<PB_Preview.LoadPreviewResourceResp> resp);

        @f(a = "$POST /h_cloud/hardw/preview/resource/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitPreviewTask(PB_Preview.PreviewTaskSubmitReq req, a_2<PB_Preview.PreviewTaskSubmitResp> resp);

        /**
         * The path says task/list, while the method and request type say template.
         */
        @f(a = "$POST /h_cloud/hardw/preview/task/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanPreviewTemplate(PB_Preview.ScanPreviewTemplateReq req, a_2<PB_Preview.ScanPreviewTemplateResp> resp);

    }

}
