package com.welsato.h.service.proto;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.program.proto.PB_Program;
import com.welsato.h.program_deliver.proto.PB_Program_Deliver;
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

import io.reactivex.Observable;

/**
 * Pb_Service is final and declares no members of its own, only the private ServiceApi. Java lets
 * only code inside Pb_Service name ServiceApi directly.
 */
public final class Pb_Service {

    /**
     * Every method takes exactly one request message and returns an Observable of one response
     * message. All of them carry the same three annotations with the same arguments, and only the
     * "$POST" path string changes. A new endpoint should follow that shape, with the request and
     * response types taken from the same PB_ class as the neighbouring calls of its module. Paths
     * fall under three prefixes: /h_cloud/client, /h_cloud/hardw and /h_cloud/web. The prefix is
     * chosen per endpoint, not per module, so check each path on its own.
     */
    private interface ServiceApi {

        /**
         * As an interface field this is implicitly public static final. It is one shared constant
         * holding the SerializeType class object, not per-call state.
         */
        Class serializeType = SerializeType.class;

        /**
         * Only this call uses the program/ path and PB_Program messages. The goal calls below use
         * program_deliver/ and PB_Program_Deliver messages, and the two message classes are not
         * interchangeable.
         */
        @f(a = "$POST /h_cloud/client/program/record/start")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Program.StartRecordProgramTaskResp> startRecordProgram(PB_Program.StartRecordProgramTaskReq req);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/associate")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Program_Deliver.AssociateGoalProgramResp> associateGoalProgram(PB_Program_Deliver.AssociateGoalProgramReq req);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/buy")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Program_Deliver.BuyProgramResp> buyProgram(PB_Program_Deliver.BuyProgramReq req);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Program_Deliver.GetGoalProgramDetailResp> getGoalProgramDetail(PB_Program_Deliver.GetGoalProgramDetailReq req);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Program_Deliver.QueryGoalProgramResp> queryGoalProgram(PB_Program_Deliver.QueryGoalProgramReq req);

        /**
         * Pronunciation calls use three path families under /h_cloud/hardw/ai. The pronu_record/
         * family covers stars and saved videos, stream_pronu/ covers meta, frames, result and
         * audio release, and judge_pronu stands alone. All of them use PB_Pronunciation messages.
         */
        @f(a = "$POST /h_cloud/hardw/ai/pronu_record/get_max_star")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.GetMaxStarResp> getMaxStar(PB_Pronunciation.GetMaxStarReq req);

        /**
         * The Java name getPronunciationResult does not match the path segment get_result. Search
         * by path, not by method name, when tracing a call to the server.
         */
        @f(a = "$POST /h_cloud/hardw/ai/stream_pronu/get_result")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.GetResultResp> getPronunciationResult(PB_Pronunciation.GetResultReq req);

        @f(a = "$POST /h_cloud/hardw/ai/judge_pronu")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.JudgePronunciationResp> judgePronunciation(PB_Pronunciation.JudgePronunciationReq req);

        @f(a = "$POST /h_cloud/hardw/ai/stream_pronu/release_audio")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.ReleaseAudioResp> releasePronunciationAudio(PB_Pronunciation.ReleaseAudioReq req);

        @f(a = "$POST /h_cloud/hardw/ai/pronu_record/save_pronu_video")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.SavePronuVideoResp> savePronuVideo(PB_Pronunciation.SavePronuVideoReq req);

        @f(a = "$POST /h_cloud/hardw/ai/pronu_record/scan_pronu_video")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.ScanPronuVideoResp> scanPronuVideo(PB_Pronunciation.ScanPronuVideoReq req);

        @f(a = "$POST /h_cloud/hardw/ai/stream_pronu/send_frame")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.SendFrameResp> sendPronuFrame(PB_Pronunciation.SendFrameReq req);

        @f(a = "$POST /h_cloud/hardw/ai/stream_pronu/send_meta")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.SendMetaResp> sendPronuMeta(PB_Pronunciation.SendMetaReq req);

        @f(a = "$POST /h_cloud/hardw/ai/pronu_record/submit_star")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.SubmitStarResp> submitPronuStar(PB_Pronunciation.SubmitStarReq req);

        /**
         * The load and set calls for authorize settings share the path quest/user/settings/.
         */
        @f(a = "$POST /h_cloud/client/quest/user/settings/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Quest.LoadAuthorizeSettingResp> loadAuthorizeSetting(PB_Quest.LoadAuthorizeSettingReq req);

        @f(a = "$POST /h_cloud/client/quest/program/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Quest.LoadQuestResp> loadQuest(PB_Quest.LoadQuestReq req);

        @f(a = "$POST /h_cloud/client/quest/program/detail/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Quest.QuestLoadUserProgramDetailResp> loadQuestUserProgramDetail(PB_Quest.QuestLoadUserProgramDetailReq req);

        /**
         * The request type here is named SetAuthorizeSettingRep, not ...Req, and it must be
         * written that way for this signature to compile.
         */
        @f(a = "$POST /h_cloud/client/quest/user/settings/set")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Quest.SetAuthorizeSettingResp> setAuthorizeSetting(PB_Quest.SetAuthorizeSettingRep req);

        /**
         * All three questionnaire calls sit under /h_cloud/hardw/questionnaire and use
         * PB_Questionnaire messages.
         */
        @f(a = "$POST /h_cloud/hardw/questionnaire/commit_questionnaire_answer")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Questionnaire.CommitQuestionnaireResp> commitQuestionnaireAnswer(PB_Questionnaire.CommitQuestionnaireReq req);

        @f(a = "$POST /h_cloud/hardw/questionnaire/get_questionnaire_detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Questionnaire.GetQuestionnaireDetailResp> getQuestionnaireDetail(PB_Questionnaire.GetQuestionnaireDetailReq req);

        @f(a = "$POST /h_cloud/hardw/questionnaire/last_user_questionnaire_answer")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Questionnaire.GetUserLastQuestionnaireAnswerResp> getLastQuestionnaireAnswer(PB_Questionnaire.GetUserLastQuestionnaireAnswerReq req);

        /**
         * Reading an article goes to /h_cloud/web/preview/read, while submitting goes to
         * /h_cloud/hardw/preview/read. Both use PB_READ messages, but changing one path does not
         * move the other.
         */
        @f(a = "$POST /h_cloud/web/preview/read/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_READ.GetArticleReadResp> getArticleRead(PB_READ.GetArticleReadReq req);

        @f(a = "$POST /h_cloud/hardw/preview/read/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_READ.SubmitArticleReadResp> submitArticleRead(PB_READ.SubmitArticleReadReq req);

        /**
         * These reading calls use PB_READING, a separate class from PB_READ above. Messages from
         * the two cannot be swapped, even though the features share a name.
         */
        @f(a = "$POST /h_cloud/client/reading/get_reading_page")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_READING.GetReadingPageResp> getReadingPage(PB_READING.GetReadingPageReq req);

        @f(a = "$POST /h_cloud/client/reading/scan_reading_books")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_READING.ScanReadingBooksResp> scanReadingBooks(PB_READING.ScanReadingBooksReq req);

        @f(a = "$POST /h_cloud/client/reading/scan_reading_pages")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_READING.ScanReadingPagesResp> scanReadingPages(PB_READING.ScanReadingPagesReq req);

        @f(a = "$POST /h_cloud/client/reading/submit_reading")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_READING.SubmitReadingResp> submitReading(PB_READING.SubmitReadingReq req);

        /**
         * Every RTC call sits under /h_cloud/client/rtc and uses PB_RTC messages.
         */
        @f(a = "$POST /h_cloud/client/rtc/urgent_phones")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.GetUrgentPhoneListResp> getUrgentPhoneList(PB_RTC.GetUrgentPhoneListReq req);

        @f(a = "$POST /h_cloud/client/rtc/call_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcCallInfoResp> getRtcCallInfo(PB_RTC.RtcCallInfoReq req);

        @f(a = "$POST /h_cloud/client/rtc/call_records")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcCallRecordsResp> getRtcCallRecords(PB_RTC.RtcCallRecordsReq req);

        /**
         * capture_photo, get_capture_photo and upload_capture_photo are three separate endpoints.
         * Each has its own request and response pair, so one message type cannot stand in for
         * another.
         */
        @f(a = "$POST /h_cloud/client/rtc/capture_photo")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcCapturePhotoResp> rtcCapturePhoto(PB_RTC.RtcCapturePhotoReq req);

        @f(a = "$POST /h_cloud/client/rtc/get_capture_photo")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcGetCapturePhotoResp> getRtcCapturePhoto(PB_RTC.RtcGetCapturePhotoReq req);

        @f(a = "$POST /h_cloud/client/rtc/get_token")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcGetTokenResp> getRtcToken(PB_RTC.RtcGetTokenReq req);

        @f(a = "$POST /h_cloud/client/rtc/make_call")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcMakeCallResp> makeRtcCall(PB_RTC.RtcMakeCallReq req);

        @f(a = "$POST /h_cloud/client/rtc/switch_cam")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcSwitchCamResp> switchRtcCamera(PB_RTC.RtcSwitchCamReq req);

        @f(a = "$POST /h_cloud/client/rtc/upload_capture_photo")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcUploadCapturePhotoResp> uploadRtcCapturePhoto(PB_RTC.RtcUploadCapturePhotoReq req);

        @f(a = "$POST /h_cloud/client/rtc/user_status")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcUserStatusResp> getRtcUserStatus(PB_RTC.RtcUserStatusReq req);

        /**
         * get_cache_audio and audio/mget are different endpoints with different messages. The same
         * split holds for cache_device_resource/get and device_resource/load below.
         */
        @f(a = "$POST /h_cloud/hardw/skill/get_cache_audio")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.GetCacheAudioResp> getCacheAudio(PB_Skill.GetCacheAudioReq req);

        @f(a = "$POST /h_cloud/hardw/skill/cache_device_resource/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.GetCacheDeviceResourceResp> getCacheDeviceResource(PB_Skill.GetCacheDeviceResourceReq req);

        @f(a = "$POST /h_cloud/hardw/skill/home_page")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.HomePageResp> getSkillHomePage(PB_Skill.HomePageReq req);

        /**
         * The Java names getSkillAudios and getSkillDeviceResources map to the paths audio/mget
         * and device_resource/load. The "MGet" prefix lives in the message names, not the method
         * names.
         */
        @f(a = "$POST /h_cloud/hardw/skill/audio/mget")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.MGetAudioResp> getSkillAudios(PB_Skill.MGetAudioReq req);

        @f(a = "$POST /h_cloud/hardw/skill/device_resource/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.MGetDeviceResourceResp> getSkillDeviceResources(PB_Skill.MGetDeviceResourceReq req);

        @f(a = "$POST /h_cloud/hardw/skill/category/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.QueryCategoryResp> querySkillCategory(PB_Skill.QueryCategoryReq req);

        @f(a = "$POST /h_cloud/hardw/skill/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.QuerySkillItemListResp> querySkillItemList(PB_Skill.QuerySkillItemListReq req);

        @f(a = "$POST /h_cloud/hardw/skill/query_user_portrait")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.QueryUserPortraitResp> queryUserPortrait(PB_Skill.QueryUserPortraitReq req);

        /**
         * clientStartup is the only call posted directly under /h_cloud/client with no further
         * segment.
         */
        @f(a = "$POST /h_cloud/client/startup")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Startup.ClientStartupResp> clientStartup(PB_Startup.ClientStartupReq req);

        /**
         * The study report get call is under /h_cloud/web, while like and scan are under
         * /h_cloud/client. All three use PB_Study_Report messages.
         */
        @f(a = "$POST /h_cloud/web/study_report/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Study_Report.GetHomeworkWeekReportResp> getHomeworkWeekReport(PB_Study_Report.GetHomeworkWeekReportReq req);

        @f(a = "$POST /h_cloud/client/study_report/like")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Study_Report.LikeHomeworkWeekReportResp> likeHomeworkWeekReport(PB_Study_Report.LikeHomeworkWeekReportReq req);

        @f(a = "$POST /h_cloud/client/study_report/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Study_Report.ScanHomeworkWeekReportResp> scanHomeworkWeekReport(PB_Study_Report.ScanHomeworkWeekReportReq req);

        /**
         * Every study room call sits under /h_cloud/client/study_room and uses PB_STUDY_ROOM
         * messages. Sub-paths group related calls: message/, salary/, homework/, class/homework/
         * and tutor_report/.
         */
        @f(a = "$POST /h_cloud/client/study_room/ack_answer")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.AckAnswerResp> ackAnswer(PB_STUDY_ROOM.AckAnswerReq req);

        @f(a = "$POST /h_cloud/client/study_room/asking_answer_student_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.AskingAnswerStudentInfoResp> getAskingAnswerStudentInfo(PB_STUDY_ROOM.AskingAnswerStudentInfoReq req);

        @f(a = "$POST /h_cloud/client/study_room/asking_answer_students")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.AskingAnswerStudentsResp> getAskingAnswerStudents(PB_STUDY_ROOM.AskingAnswerStudentsReq req);

        @f(a = "$POST /h_cloud/client/study_room/cancel_raise_hand")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.CancelRaiseHandResp> cancelRaiseHand(PB_STUDY_ROOM.CancelRaiseHandReq req);

        @f(a = "$POST /h_cloud/client/study_room/close_study_room")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.CloseStudyRoomResp> closeStudyRoom(PB_STUDY_ROOM.CloseStudyRoomReq req);

        @f(a = "$POST /h_cloud/client/study_room/create_study_room")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.CreateStudyRoomResp> createStudyRoom(PB_STUDY_ROOM.CreateStudyRoomReq req);

        @f(a = "$POST /h_cloud/client/study_room/do_answer")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.DoAnswerResp> doAnswer(PB_STUDY_ROOM.DoAnswerReq req);

        @f(a = "$POST /h_cloud/client/study_room/message/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.FetchMessageResp> fetchMessage(PB_STUDY_ROOM.FetchMessageReq req);

        /**
         * The salary/ calls come in get_* and list_* variants with distinct messages.
         * get_answer_reward_record and list_answer_reward_record are separate endpoints, and so
         * are the tutor reward calls.
         */
        @f(a = "$POST /h_cloud/client/study_room/salary/get_answer_reward_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetAnswerRewardRecordResp> getAnswerRewardRecord(PB_STUDY_ROOM.GetAnswerRewardRecordReq req);

        /**
         * The Java name getStudyClass does not match the path segment get_class.
         */
        @f(a = "$POST /h_cloud/client/study_room/get_class")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetClassResp> getStudyClass(PB_STUDY_ROOM.GetClassReq req);

        @f(a = "$POST /h_cloud/client/study_room/message/get_template_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetMessageTemplateResp> getMessageTemplates(PB_STUDY_ROOM.GetMessageTemplateReq req);

        @f(a = "$POST /h_cloud/client/study_room/get_org_class")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetOrgClassResp> getOrgClass(PB_STUDY_ROOM.GetOrgClassReq req);

        /**
         * The Java name getTutorPicture maps to the path get_picture_in_tutor.
         */
        @f(a = "$POST /h_cloud/client/study_room/get_picture_in_tutor")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetPictureInTutorResp> getTutorPicture(PB_STUDY_ROOM.GetPictureInTutorReq req);

        @f(a = "$POST /h_cloud/client/study_room/get_student_camera_picture")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetStudentCameraPictureResp> getStudentCameraPicture(PB_STUDY_ROOM.GetStudentCameraPictureReq req);

        @f(a = "$POST /h_cloud/client/study_room/get_study_room_detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetStudyRoomDetailResp> getStudyRoomDetail(PB_STUDY_ROOM.GetStudyRoomDetailReq req);

        @f(a = "$POST /h_cloud/client/study_room/get_study_room")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetStudyRoomResp> getStudyRoom(PB_STUDY_ROOM.GetStudyRoomReq req);

        @f(a = "$POST /h_cloud/client/study_room/salary/get_tutor_reward_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetTutorRewardRecordResp> getTutorRewardRecord(PB_STUDY_ROOM.GetTutorRewardRecordReq req);

        /**
         * The path is tutor_info, while the messages are named GetTutorRoomInfo.
         */
        @f(a = "$POST /h_cloud/client/study_room/tutor_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetTutorRoomInfoResp> getTutorRoomInfo(PB_STUDY_ROOM.GetTutorRoomInfoReq req);

        @f(a = "$POST /h_cloud/client/study_room/join_study_room")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.JoinStudyRoomResp> joinStudyRoom(PB_STUDY_ROOM.JoinStudyRoomReq req);

        @f(a = "$POST /h_cloud/client/study_room/leave_study_room")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.LeaveStudyRoomResp> leaveStudyRoom(PB_STUDY_ROOM.LeaveStudyRoomReq req);

        @f(a = "$POST /h_cloud/client/study_room/salary/list_answer_reward_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.ListAnswerRewardRecordResp> listAnswerRewardRecords(PB_STUDY_ROOM.ListAnswerRewardRecordReq req);

        @f(a = "$POST /h_cloud/client/study_room/salary/list_common_reward_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.ListCommonRewardRecordResp> listCommonRewardRecords(PB_STUDY_ROOM.ListCommonRewardRecordReq req);

        /**
         * This path nests under class/homework/, not the homework/ prefix used by the correction,
         * read-mark and tuition calls.
         */
        @f(a = "$POST /h_cloud/client/study_room/class/homework/on_day_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.ListOnDayClassHomeworkResp> listOnDayClassHomework(PB_STUDY_ROOM.ListOnDayClassHomeworkReq req);

        @f(a = "$POST /h_cloud/client/study_room/salary/list_tutor_reward_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.ListTutorRewardRecordResp> listTutorRewardRecords(PB_STUDY_ROOM.ListTutorRewardRecordReq req);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/load_on_day")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.LoadOnDayTutorReportResp> loadOnDayTutorReport(PB_STUDY_ROOM.LoadOnDayTutorReportResp req);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.LoadTutorReportResp> loadTutorReport(PB_STUDY_ROOM.LoadTutorReportReq req);

        @f(a = "$POST /h_cloud/client/study_room/homework/lock_correction")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.LockHomeworkCorrectionResp> lockHomeworkCorrection(PB_STUDY_ROOM.LockHomeworkCorrectionReq req);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/lock")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.LockTutorReportResp> lockTutorReport(PB_STUDY_ROOM.LockTutorReportReq req);

        /**
         * The Java name getAllStudentHomework maps to the path homework/get_all, and its messages
         * are named MGetStudentHomework.
         */
        @f(a = "$POST /h_cloud/client/study_room/homework/get_all")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.MGetStudentHomeworkResp> getAllStudentHomework(PB_STUDY_ROOM.MGetStudentHomeworkReq req);

        @f(a = "$POST /h_cloud/client/study_room/homework/mark_read")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.MarkHomeworkReadResp> markHomeworkRead(PB_STUDY_ROOM.MarkHomeworkReadReq req);

        @f(a = "$POST /h_cloud/client/study_room/homework/modify_tuition_status")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.ModifyTuitionStatusResp> modifyTuitionStatus(PB_STUDY_ROOM.ModifyTuitionStatusReq req);

        @f(a = "$POST /h_cloud/client/study_room/order_student")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.OrderStudentResp> orderStudent(PB_STUDY_ROOM.OrderStudentReq req);
    }
}
