package com.welsato.h.service.proto;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.a.a_2;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.pronunciation.proto.PB_Pronunciation;
import com.welsato.h.quest.proto.PB_Quest;
import com.welsato.h.questionnaire.proto.PB_Questionnaire;
import com.welsato.h.read.proto.PB_READ;
import com.welsato.h.reading.proto.PB_READING;
import com.welsato.h.rtc.proto.PB_RTC;
import com.welsato.h.skill.proto.PB_Skill;
import com.welsato.h.startup.proto.PB_Startup;
import com.welsato.h.study_report.proto.PB_Study_Report;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;

/**
 * Only a private nested interface is declared here, so ServiceApi can be named only from code
 * inside Pb_Service. Because the class is final, it cannot be subclassed to widen that access.
 */
public final class Pb_Service {
    // RPC endpoints for pronunciation, quest, questionnaire, reading, RTC, skill, startup,
    // study report and study room requests, each sent as a protobuf-serialized POST.
    private interface ServiceApi {
        /**
         * Interface fields are implicitly public, static and final, so this is one constant shared
         * by every implementation of ServiceApi, not per-instance state. It holds the
         * SerializeType class object itself, not one of its values.
         */
        Class serializeType = SerializeType.class;

        /**
         * Every method in this interface carries the same three annotations with the same values,
         * so a new endpoint that copies only the path string would differ from all the others.
         * Each method returns void, so the reply's type is fixed only by the callback's type
         * argument, which has to name the matching Resp message.
         */
        @f(a="$POST /h_cloud/hardw/ai/pronu_record/get_max_star")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getMaxStar(PB_Pronunciation.GetMaxStarReq request, a_2<PB_Pronunciation.GetMaxStarResp> callback);

        /**
         * The four stream_pronu routes (get_result, release_audio, send_frame, send_meta) share a
         * path segment apart from the pronu_record routes. Changing one group's segment leaves the
         * other group's routes untouched.
         */
        @f(a="$POST /h_cloud/hardw/ai/stream_pronu/get_result")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getStreamPronuResult(PB_Pronunciation.GetResultReq request, a_2<PB_Pronunciation.GetResultResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/judge_pronu")
        @j(a=SerializeType.PB)
        @h(a=true)
        void judgePronunciation(PB_Pronunciation.JudgePronunciationReq request, a_2<PB_Pronunciation.JudgePronunciationResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/stream_pronu/release_audio")
        @j(a=SerializeType.PB)
        @h(a=true)
        void releaseAudio(PB_Pronunciation.ReleaseAudioReq request, a_2<PB_Pronunciation.ReleaseAudioResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/pronu_record/save_pronu_video")
        @j(a=SerializeType.PB)
        @h(a=true)
        void savePronuVideo(PB_Pronunciation.SavePronuVideoReq request, a_2<PB_Pronunciation.SavePronuVideoResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/pronu_record/scan_pronu_video")
        @j(a=SerializeType.PB)
        @h(a=true)
        void scanPronuVideo(PB_Pronunciation.ScanPronuVideoReq request, a_2<PB_Pronunciation.ScanPronuVideoResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/stream_pronu/send_frame")
        @j(a=SerializeType.PB)
        @h(a=true)
        void sendFrame(PB_Pronunciation.SendFrameReq request, a_2<PB_Pronunciation.SendFrameResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/stream_pronu/send_meta")
        @j(a=SerializeType.PB)
        @h(a=true)
        void sendMeta(PB_Pronunciation.SendMetaReq request, a_2<PB_Pronunciation.SendMetaResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/pronu_record/submit_star")
        @j(a=SerializeType.PB)
        @h(a=true)
        void submitStar(PB_Pronunciation.SubmitStarReq request, a_2<PB_Pronunciation.SubmitStarResp> callback);

        /**
         * Settings load and set live under quest/user/settings, while the program loads live under
         * quest/program. All four quest routes are under /h_cloud/client/, unlike the
         * pronunciation routes under /h_cloud/hardw/.
         */
        @f(a="$POST /h_cloud/client/quest/user/settings/load")
        @j(a=SerializeType.PB)
        @h(a=true)
        void loadAuthorizeSetting(PB_Quest.LoadAuthorizeSettingReq request, a_2<PB_Quest.LoadAuthorizeSettingResp> callback);

        @f(a="$POST /h_cloud/client/quest/program/load")
        @j(a=SerializeType.PB)
        @h(a=true)
        void loadQuest(PB_Quest.LoadQuestReq request, a_2<PB_Quest.LoadQuestResp> callback);

        @f(a="$POST /h_cloud/client/quest/program/detail/load")
        @j(a=SerializeType.PB)
        @h(a=true)
        void loadQuestUserProgramDetail(PB_Quest.QuestLoadUserProgramDetailReq request, a_2<PB_Quest.QuestLoadUserProgramDetailResp> callback);

        @f(a="$POST /h_cloud/client/quest/user/settings/set")
        @j(a=SerializeType.PB)
        @h(a=true)
        void setAuthorizeSetting(PB_Quest.SetAuthorizeSettingRep request, a_2<PB_Quest.SetAuthorizeSettingResp> callback);

        @f(a="$POST /h_cloud/hardw/questionnaire/commit_questionnaire_answer")
        @j(a=SerializeType.PB)
        @h(a=true)
        void commitQuestionnaireAnswer(PB_Questionnaire.CommitQuestionnaireReq request, a_2<PB_Questionnaire.CommitQuestionnaireResp> callback);

        @f(a="$POST /h_cloud/hardw/questionnaire/get_questionnaire_detail")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getQuestionnaireDetail(PB_Questionnaire.GetQuestionnaireDetailReq request, a_2<PB_Questionnaire.GetQuestionnaireDetailResp> callback);

        @f(a="$POST /h_cloud/hardw/questionnaire/last_user_questionnaire_answer")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getUserLastQuestionnaireAnswer(PB_Questionnaire.GetUserLastQuestionnaireAnswerReq request, a_2<PB_Questionnaire.GetUserLastQuestionnaireAnswerResp> callback);

        /**
         * This read endpoint sits under /h_cloud/web/ while its submit counterpart below sits
         * under /h_cloud/hardw/. The two prefixes are independent strings, so editing one does not
         * move the other.
         */
        @f(a="$POST /h_cloud/web/preview/read/get")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getArticleRead(PB_READ.GetArticleReadReq request, a_2<PB_READ.GetArticleReadResp> callback);

        @f(a="$POST /h_cloud/hardw/preview/read/submit")
        @j(a=SerializeType.PB)
        @h(a=true)
        void submitArticleRead(PB_READ.SubmitArticleReadReq request, a_2<PB_READ.SubmitArticleReadResp> callback);

        @f(a="$POST /h_cloud/client/reading/get_reading_page")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getReadingPage(PB_READING.GetReadingPageReq request, a_2<PB_READING.GetReadingPageResp> callback);

        @f(a="$POST /h_cloud/client/reading/scan_reading_books")
        @j(a=SerializeType.PB)
        @h(a=true)
        void scanReadingBooks(PB_READING.ScanReadingBooksReq request, a_2<PB_READING.ScanReadingBooksResp> callback);

        @f(a="$POST /h_cloud/client/reading/scan_reading_pages")
        @j(a=SerializeType.PB)
        @h(a=true)
        void scanReadingPages(PB_READING.ScanReadingPagesReq request, a_2<PB_READING.ScanReadingPagesResp> callback);

        @f(a="$POST /h_cloud/client/reading/submit_reading")
        @j(a=SerializeType.PB)
        @h(a=true)
        void submitReading(PB_READING.SubmitReadingReq request, a_2<PB_READING.SubmitReadingResp> callback);

        /**
         * All RTC routes share the /h_cloud/client/rtc/ prefix. capture_photo, get_capture_photo
         * and upload_capture_photo are three distinct routes, each with its own request and
         * response pair.
         */
        @f(a="$POST /h_cloud/client/rtc/urgent_phones")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getUrgentPhoneList(PB_RTC.GetUrgentPhoneListReq request, a_2<PB_RTC.GetUrgentPhoneListResp> callback);

        @f(a="$POST /h_cloud/client/rtc/call_info")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getRtcCallInfo(PB_RTC.RtcCallInfoReq request, a_2<PB_RTC.RtcCallInfoResp> callback);

        @f(a="$POST /h_cloud/client/rtc/call_records")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getRtcCallRecords(PB_RTC.RtcCallRecordsReq request, a_2<PB_RTC.RtcCallRecordsResp> callback);

        @f(a="$POST /h_cloud/client/rtc/capture_photo")
        @j(a=SerializeType.PB)
        @h(a=true)
        void rtcCapturePhoto(PB_RTC.RtcCapturePhotoReq request, a_2<PB_RTC.RtcCapturePhotoResp> callback);

        @f(a="$POST /h_cloud/client/rtc/get_capture_photo")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getRtcCapturePhoto(PB_RTC.RtcGetCapturePhotoReq request, a_2<PB_RTC.RtcGetCapturePhotoResp> callback);

        @f(a="$POST /h_cloud/client/rtc/get_token")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getRtcToken(PB_RTC.RtcGetTokenReq request, a_2<PB_RTC.RtcGetTokenResp> callback);

        @f(a="$POST /h_cloud/client/rtc/make_call")
        @j(a=SerializeType.PB)
        @h(a=true)
        void makeRtcCall(PB_RTC.RtcMakeCallReq request, a_2<PB_RTC.RtcMakeCallResp> callback);

        @f(a="$POST /h_cloud/client/rtc/switch_cam")
        @j(a=SerializeType.PB)
        @h(a=true)
        void switchRtcCam(PB_RTC.RtcSwitchCamReq request, a_2<PB_RTC.RtcSwitchCamResp> callback);

        @f(a="$POST /h_cloud/client/rtc/upload_capture_photo")
        @j(a=SerializeType.PB)
        @h(a=true)
        void uploadRtcCapturePhoto(PB_RTC.RtcUploadCapturePhotoReq request, a_2<PB_RTC.RtcUploadCapturePhotoResp> callback);

        @f(a="$POST /h_cloud/client/rtc/user_status")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getRtcUserStatus(PB_RTC.RtcUserStatusReq request, a_2<PB_RTC.RtcUserStatusResp> callback);

        @f(a="$POST /h_cloud/hardw/skill/get_cache_audio")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getCacheAudio(PB_Skill.GetCacheAudioReq request, a_2<PB_Skill.GetCacheAudioResp> callback);

        /**
         * The path orders its segments as cache_device_resource/get, the reverse of the method
         * name, and it is a separate route from device_resource/load below.
         */
        @f(a="$POST /h_cloud/hardw/skill/cache_device_resource/get")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getCacheDeviceResource(PB_Skill.GetCacheDeviceResourceReq request, a_2<PB_Skill.GetCacheDeviceResourceResp> callback);

        @f(a="$POST /h_cloud/hardw/skill/home_page")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getHomePage(PB_Skill.HomePageReq request, a_2<PB_Skill.HomePageResp> callback);

        @f(a="$POST /h_cloud/hardw/skill/audio/mget")
        @j(a=SerializeType.PB)
        @h(a=true)
        void mgetAudio(PB_Skill.MGetAudioReq request, a_2<PB_Skill.MGetAudioResp> callback);

        /**
         * The method name says mget but the path ends in device_resource/load. The path string,
         * not the Java name, decides which server route is hit, so search by path when tracing a
         * call.
         */
        @f(a="$POST /h_cloud/hardw/skill/device_resource/load")
        @j(a=SerializeType.PB)
        @h(a=true)
        void mgetDeviceResource(PB_Skill.MGetDeviceResourceReq request, a_2<PB_Skill.MGetDeviceResourceResp> callback);

        @f(a="$POST /h_cloud/hardw/skill/category/query")
        @j(a=SerializeType.PB)
        @h(a=true)
        void queryCategory(PB_Skill.QueryCategoryReq request, a_2<PB_Skill.QueryCategoryResp> callback);

        @f(a="$POST /h_cloud/hardw/skill/query")
        @j(a=SerializeType.PB)
        @h(a=true)
        void querySkillItemList(PB_Skill.QuerySkillItemListReq request, a_2<PB_Skill.QuerySkillItemListResp> callback);

        @f(a="$POST /h_cloud/hardw/skill/query_user_portrait")
        @j(a=SerializeType.PB)
        @h(a=true)
        void queryUserPortrait(PB_Skill.QueryUserPortraitReq request, a_2<PB_Skill.QueryUserPortraitResp> callback);

        /**
         * This is the only route directly under /h_cloud/client/ with no feature segment after it.
         */
        @f(a="$POST /h_cloud/client/startup")
        @j(a=SerializeType.PB)
        @h(a=true)
        void clientStartup(PB_Startup.ClientStartupReq request, a_2<PB_Startup.ClientStartupResp> callback);

        /**
         * The read pair splits the same way: the weekly report is fetched under /h_cloud/web/, but
         * it is liked and scanned under /h_cloud/client/.
         */
        @f(a="$POST /h_cloud/web/study_report/get")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getHomeworkWeekReport(PB_Study_Report.GetHomeworkWeekReportReq request, a_2<PB_Study_Report.GetHomeworkWeekReportResp> callback);

        @f(a="$POST /h_cloud/client/study_report/like")
        @j(a=SerializeType.PB)
        @h(a=true)
        void likeHomeworkWeekReport(PB_Study_Report.LikeHomeworkWeekReportReq request, a_2<PB_Study_Report.LikeHomeworkWeekReportResp> callback);

        @f(a="$POST /h_cloud/client/study_report/scan")
        @j(a=SerializeType.PB)
        @h(a=true)
        void scanHomeworkWeekReport(PB_Study_Report.ScanHomeworkWeekReportReq request, a_2<PB_Study_Report.ScanHomeworkWeekReportResp> callback);

        @f(a="$POST /h_cloud/client/study_room/ack_answer")
        @j(a=SerializeType.PB)
        @h(a=true)
        void ackAnswer(PB_STUDY_ROOM.AckAnswerReq request, a_2<PB_STUDY_ROOM.AckAnswerResp> callback);

        @f(a="$POST /h_cloud/client/study_room/asking_answer_student_info")
        @j(a=SerializeType.PB)
        @h(a=true)
        void askingAnswerStudentInfo(PB_STUDY_ROOM.AskingAnswerStudentInfoReq request, a_2<PB_STUDY_ROOM.AskingAnswerStudentInfoResp> callback);

        @f(a="$POST /h_cloud/client/study_room/asking_answer_students")
        @j(a=SerializeType.PB)
        @h(a=true)
        void askingAnswerStudents(PB_STUDY_ROOM.AskingAnswerStudentsReq request, a_2<PB_STUDY_ROOM.AskingAnswerStudentsResp> callback);

        @f(a="$POST /h_cloud/client/study_room/cancel_raise_hand")
        @j(a=SerializeType.PB)
        @h(a=true)
        void cancelRaiseHand(PB_STUDY_ROOM.CancelRaiseHandReq request, a_2<PB_STUDY_ROOM.CancelRaiseHandResp> callback);

        @f(a="$POST /h_cloud/client/study_room/close_study_room")
        @j(a=SerializeType.PB)
        @h(a=true)
        void closeStudyRoom(PB_STUDY_ROOM.CloseStudyRoomReq request, a_2<PB_STUDY_ROOM.CloseStudyRoomResp> callback);

        @f(a="$POST /h_cloud/client/study_room/create_study_room")
        @j(a=SerializeType.PB)
        @h(a=true)
        void createStudyRoom(PB_STUDY_ROOM.CreateStudyRoomReq request, a_2<PB_STUDY_ROOM.CreateStudyRoomResp> callback);

        @f(a="$POST /h_cloud/client/study_room/do_answer")
        @j(a=SerializeType.PB)
        @h(a=true)
        void doAnswer(PB_STUDY_ROOM.DoAnswerReq request, a_2<PB_STUDY_ROOM.DoAnswerResp> callback);

        @f(a="$POST /h_cloud/client/study_room/message/get")
        @j(a=SerializeType.PB)
        @h(a=true)
        void fetchMessage(PB_STUDY_ROOM.FetchMessageReq request, a_2<PB_STUDY_ROOM.FetchMessageResp> callback);

        /**
         * Reward records are served from study_room/salary/, where each get_ route has a separate
         * list_ route with its own request type. The common reward record has only a list_ route
         * here.
         */
        @f(a="$POST /h_cloud/client/study_room/salary/get_answer_reward_record")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getAnswerRewardRecord(PB_STUDY_ROOM.GetAnswerRewardRecordReq request, a_2<PB_STUDY_ROOM.GetAnswerRewardRecordResp> callback);

        @f(a="$POST /h_cloud/client/study_room/get_class")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getClass(PB_STUDY_ROOM.GetClassReq request, a_2<PB_STUDY_ROOM.GetClassResp> callback);

        @f(a="$POST /h_cloud/client/study_room/message/get_template_list")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getMessageTemplate(PB_STUDY_ROOM.GetMessageTemplateReq request, a_2<PB_STUDY_ROOM.GetMessageTemplateResp> callback);

        @f(a="$POST /h_cloud/client/study_room/get_org_class")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getOrgClass(PB_STUDY_ROOM.GetOrgClassReq request, a_2<PB_STUDY_ROOM.GetOrgClassResp> callback);

        @f(a="$POST /h_cloud/client/study_room/get_picture_in_tutor")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getPictureInTutor(PB_STUDY_ROOM.GetPictureInTutorReq request, a_2<PB_STUDY_ROOM.GetPictureInTutorResp> callback);

        @f(a="$POST /h_cloud/client/study_room/get_student_camera_picture")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getStudentCameraPicture(PB_STUDY_ROOM.GetStudentCameraPictureReq request, a_2<PB_STUDY_ROOM.GetStudentCameraPictureResp> callback);

        @f(a="$POST /h_cloud/client/study_room/get_study_room_detail")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getStudyRoomDetail(PB_STUDY_ROOM.GetStudyRoomDetailReq request, a_2<PB_STUDY_ROOM.GetStudyRoomDetailResp> callback);

        @f(a="$POST /h_cloud/client/study_room/get_study_room")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getStudyRoom(PB_STUDY_ROOM.GetStudyRoomReq request, a_2<PB_STUDY_ROOM.GetStudyRoomResp> callback);

        @f(a="$POST /h_cloud/client/study_room/salary/get_tutor_reward_record")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getTutorRewardRecord(PB_STUDY_ROOM.GetTutorRewardRecordReq request, a_2<PB_STUDY_ROOM.GetTutorRewardRecordResp> callback);

        @f(a="$POST /h_cloud/client/study_room/tutor_info")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getTutorRoomInfo(PB_STUDY_ROOM.GetTutorRoomInfoReq request, a_2<PB_STUDY_ROOM.GetTutorRoomInfoResp> callback);

        @f(a="$POST /h_cloud/client/study_room/join_study_room")
        @j(a=SerializeType.PB)
        @h(a=true)
        void joinStudyRoom(PB_STUDY_ROOM.JoinStudyRoomReq request, a_2<PB_STUDY_ROOM.JoinStudyRoomResp> callback);

        @f(a="$POST /h_cloud/client/study_room/leave_study_room")
        @j(a=SerializeType.PB)
        @h(a=true)
        void leaveStudyRoom(PB_STUDY_ROOM.LeaveStudyRoomReq request, a_2<PB_STUDY_ROOM.LeaveStudyRoomResp> callback);

        @f(a="$POST /h_cloud/client/study_room/salary/list_answer_reward_record")
        @j(a=SerializeType.PB)
        @h(a=true)
        void listAnswerRewardRecord(PB_STUDY_ROOM.ListAnswerRewardRecordReq request, a_2<PB_STUDY_ROOM.ListAnswerRewardRecordResp> callback);

        @f(a="$POST /h_cloud/client/study_room/salary/list_common_reward_record")
        @j(a=SerializeType.PB)
        @h(a=true)
        void listCommonRewardRecord(PB_STUDY_ROOM.ListCommonRewardRecordReq request, a_2<PB_STUDY_ROOM.ListCommonRewardRecordResp> callback);

        /**
         * The homework list sits two segments deeper, under study_room/class/homework/, unlike the
         * other study_room routes.
         */
        @f(a="$POST /h_cloud/client/study_room/class/homework/on_day_list")
        @j(a=SerializeType.PB)
        @h(a=true)
        void listOnDayClassHomework(PB_STUDY_ROOM.ListOnDayClassHomeworkReq request, a_2<PB_STUDY_ROOM.ListOnDayClassHomeworkResp> callback);

        @f(a="$POST /h_cloud/client/study_room/salary/list_tutor_reward_record")
        @j(a=SerializeType.PB)
        @h(a=true)
        void listTutorRewardRecord(PB_STUDY_ROOM.ListTutorRewardRecordReq request, a_2<PB_STUDY_ROOM.ListTutorRewardRecordResp> callback);

        @f(a="$POST /h_cloud/client/study_room/tutor_report/load_on_day")
        @j(a=SerializeType.PB)
        @h(a=true)
        void loadOnDayTutorReport(PB_STUDY_ROOM.LoadOnDayTutorReportResp request, a_2<PB_STUDY_ROOM.LoadOnDayTutorReportResp> callback);

        @f(a="$POST /h_cloud/client/study_room/tutor_report/load")
        @j(a=SerializeType.PB)
        @h(a=true)
        void loadTutorReport(PB_STUDY_ROOM.LoadTutorReportReq request, a_2<PB_STUDY_ROOM.LoadTutorReportResp> callback);

    }

}
