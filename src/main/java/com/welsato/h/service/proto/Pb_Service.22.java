package com.welsato.h.service.proto;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.bonbonteen.proto.PB_Bonbonteen;
import com.welsato.h.book_request.proto.PB_BookRequest;
import com.welsato.h.bookknowledge.proto.PB_Book_Edition;
import com.welsato.h.calendar.proto.PB_Calendar;
import com.welsato.h.calendar_v2.proto.PB_Calendar_V2;
import com.welsato.h.collect_data.proto.PB_Collect_data;
import com.welsato.h.config_control.proto.PB_ConfigControl;
import com.welsato.h.course.proto.PB_course;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.feed.proto.PB_Feed;
import com.welsato.h.feedback.proto.PB_Feedback;
import com.welsato.h.fission.proto.PB_Fission;

import io.reactivex.Observable;

/**
 * Final container for the request interface below. It declares nothing else, so every endpoint's
 * path and settings live in the method annotations of the nested interface.
 */
public final class Pb_Service {

    /**
     * Private nested interface, so only code inside Pb_Service can name it. Each method takes
     * exactly one request message and returns an Observable of the response message from the same
     * proto class, for example PB_Calendar.AddUserCalendarReq to PB_Calendar.AddUserCalendarResp.
     * Every method carries the same three annotations with the same values for the second and
     * third. The first holds a string of the form "$POST " followed by a path under /h_cloud/. A
     * new method should copy all three, and the string form, so it matches the rest.
     */
    private interface ServiceApi {

        /**
         * Fields declared in an interface are implicitly public, static and final. This is
         * therefore a single constant holding the SerializeType class object, and it can never be
         * reassigned.
         */
        Class serializeType = SerializeType.class;

        /**
         * Paths use three prefixes: /h_cloud/web/, /h_cloud/client/ and /h_cloud/hardw/. The
         * prefix is chosen per endpoint, not per module. Copy each path exactly rather than
         * deriving it from a neighbouring method in the same group.
         */
        @f(a = "$POST /h_cloud/web/bonbonteen/upload_test_paper")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Bonbonteen.UploadTestPaperResp> uploadTestPaper(PB_Bonbonteen.UploadTestPaperReq req);

        /**
         * The path nests one level deeper than its book_request neighbours, as
         * cip_duplicate/check. The method name reads judgeCipDuplicate and the message types read
         * CIPJudgeDuplicate. Keep these three in step when renaming any of them.
         */
        @f(a = "$POST /h_cloud/web/book_request/cip_duplicate/check")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.CIPJudgeDuplicateResp> judgeCipDuplicate(PB_BookRequest.CIPJudgeDuplicateReq req);

        // 根据用户手机查询账号
        @f(a = "$POST /h_cloud/web/book_request/check_user")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.CheckByUserPhoneResp> checkByUserPhone(PB_BookRequest.CheckByUserPhoneReq req);

        @f(a = "$POST /h_cloud/web/book_request/confirm")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.ConfirmUserSubscriptionResp> confirmUserSubscription(PB_BookRequest.ConfirmUserSubscriptionReq req);

        @f(a = "$POST /h_cloud/web/book_request/subscribe")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.CreateUserSubscriptionResp> createUserSubscription(PB_BookRequest.CreateUserSubscriptionReq req);

        // 创建用户上传资料
        @f(a = "$POST /h_cloud/web/book_request/uploads/create")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.CreateUserUploadResp> createUserUpload(PB_BookRequest.CreateUserUploadReq req);

        @f(a = "$POST /h_cloud/web/book_request/earn_cash")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.EarnBookRequestCashResp> earnBookRequestCash(PB_BookRequest.EarnBookRequestCashReq req);

        @f(a = "$POST /h_cloud/web/book_request/filter")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.FilterBookRequestResp> filterBookRequest(PB_BookRequest.FilterBookRequestReq req);

        // 获取书籍资源状态信息
        @f(a = "$POST /h_cloud/web/book_request/availability")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetBookAvailabilityResp> getBookAvailability(PB_BookRequest.GetBookAvailabilityReq req);

        @f(a = "$POST /h_cloud/web/book_request/isbn")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetBookInfoByISBNResp> getBookInfoByIsbn(PB_BookRequest.GetBookInfoByISBNReq req);

        /**
         * Sits beside getBookInfoByPicture with its own path, real_picture, and its own message
         * types. A request built for one of the two does not type-check against the other.
         */
        @f(a = "$POST /h_cloud/web/book_request/real_picture")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetBookInfoByPictureRealResp> getBookInfoByPictureReal(PB_BookRequest.GetBookInfoByPictureRealReq req);

        @f(a = "$POST /h_cloud/web/book_request/picture")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetBookInfoByPictureResp> getBookInfoByPicture(PB_BookRequest.GetBookInfoByPictureReq req);

        @f(a = "$POST /h_cloud/web/book_request/enum")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetBookRequestEnumsResp> getBookRequestEnums(PB_BookRequest.GetBookRequestEnumsReq req);

        @f(a = "$POST /h_cloud/web/book_request/get_key")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetBookRequestKeyResp> getBookRequestKey(PB_BookRequest.GetBookRequestKeyReq req);

        @f(a = "$POST /h_cloud/web/book_request/uploads/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetUserUploadResp> getUserUpload(PB_BookRequest.GetUserUploadReq req);

        @f(a = "$POST /h_cloud/web/book_request/scan_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.ScanUserSubscriptionResp> scanUserSubscription(PB_BookRequest.ScanUserSubscriptionReq req);

        @f(a = "$POST /h_cloud/web/book_request/show_cash")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.ShowBookRequestCashResp> showBookRequestCash(PB_BookRequest.ShowBookRequestCashReq req);

        // 更新用户上传资料
        @f(a = "$POST /h_cloud/web/book_request/uploads/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.UpdateUserUploadResp> updateUserUpload(PB_BookRequest.UpdateUserUploadReq req);

        /**
         * The book edition and knowledge list endpoints live under /h_cloud/hardw/content/book/
         * and use PB_Book_Edition, not the book_request paths or PB_BookRequest, even though both
         * groups deal with books.
         */
        @f(a = "$POST /h_cloud/hardw/content/book/edition/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Book_Edition.GetBookEditionListResp> getBookEditionList(PB_Book_Edition.GetBookEditionListReq req);

        @f(a = "$POST /h_cloud/hardw/content/book/knowledge/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Book_Edition.GetKnowledgeInfosByBookIdResp> getKnowledgeInfosByBookId(PB_Book_Edition.GetKnowledgeInfosByBookIdReq req);

        /**
         * This first calendar group uses PB_Calendar and paths directly under
         * /h_cloud/client/calendar/. The later group uses PB_Calendar_V2 and paths under
         * /calendar/v2/. Messages from one proto class do not fit methods of the other, so a
         * request built for one version fails to compile against the other.
         */
        @f(a = "$POST /h_cloud/client/calendar/add")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar.AddUserCalendarResp> addUserCalendar(PB_Calendar.AddUserCalendarReq req);

        @f(a = "$POST /h_cloud/client/calendar/delete")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar.DeleteUserCalendarResp> deleteUserCalendar(PB_Calendar.DeleteUserCalendarReq req);

        @f(a = "$POST /h_cloud/client/calendar/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar.LoadUserCalendarResp> loadUserCalendar(PB_Calendar.LoadUserCalendarReq req);

        @f(a = "$POST /h_cloud/client/calendar/require")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar.RequireUserCalendarResp> requireUserCalendar(PB_Calendar.RequireUserCalendarReq req);

        @f(a = "$POST /h_cloud/client/calendar/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar.UpdateUserCalendarResp> updateUserCalendar(PB_Calendar.UpdateUserCalendarReq req);

        /**
         * The method name adds a get prefix that neither the path, which ends in status, nor the
         * UserCalendarInstanceStatus message types carry. Trace it by path or type name.
         */
        @f(a = "$POST /h_cloud/client/calendar/status")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar.UserCalendarInstanceStatusResp> getUserCalendarInstanceStatus(PB_Calendar.UserCalendarInstanceStatusReq req);

        // 增加事件
        @f(a = "$POST /h_cloud/client/calendar/v2/event/add")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar_V2.AddUserCalendarEventResp> addUserCalendarEvent(PB_Calendar_V2.AddUserCalendarEventReq req);

        // 删除事件实例
        @f(a = "$POST /h_cloud/client/calendar/v2/instance/delete")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar_V2.DeleteUserCalendarEventInstanceResp> deleteUserCalendarEventInstance(PB_Calendar_V2.DeleteUserCalendarEventInstanceReq req);

        // 拉取事件实例
        @f(a = "$POST /h_cloud/client/calendar/v2/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar_V2.ScanUserCalendarInstanceResp> scanUserCalendarInstance(PB_Calendar_V2.ScanUserCalendarInstanceReq req);

        // 更新事件实例
        @f(a = "$POST /h_cloud/client/calendar/v2/instance/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar_V2.UpdateUserCalendarEventInstanceResp> updateUserCalendarEventInstance(PB_Calendar_V2.UpdateUserCalendarEventInstanceReq req);

        // 更新事件
        @f(a = "$POST /h_cloud/client/calendar/v2/event/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar_V2.UpdateUserCalendarEventResp> updateUserCalendarEvent(PB_Calendar_V2.UpdateUserCalendarEventReq req);

        /**
         * The request type here is named CollectDataRep, so the Req-to-Resp naming seen everywhere
         * else does not hold. Search for this exact name when tracing the message, and do not
         * rename it to match the response without changing the proto class too.
         */
        @f(a = "$POST /h_cloud/hardw/collect_data/upload")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Collect_data.CollectDataResp> collectData(PB_Collect_data.CollectDataRep req);

        /**
         * The upload endpoint above posts under /h_cloud/hardw/collect_data/, while this one posts
         * under /h_cloud/client/collect_data/. Both use PB_Collect_data messages.
         */
        @f(a = "$POST /h_cloud/client/collect_data/report_article")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Collect_data.ReportArticleUgcResp> reportArticleUgc(PB_Collect_data.ReportArticleUgcReq req);

        @f(a = "$POST /h_cloud/client/config_control/check")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_ConfigControl.CheckConfigResp> checkConfig(PB_ConfigControl.CheckConfigReq req);

        // 设备配置查询
        @f(a = "$POST /h_cloud/client/config_control/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_ConfigControl.GetConfigResp> getConfig(PB_ConfigControl.GetConfigReq req);

        @f(a = "$POST /h_cloud/client/config_control/no_learning_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_ConfigControl.GetNoLearningListResp> getNoLearningList(PB_ConfigControl.GetNoLearningListReq req);

        // 退出专注模式请求
        @f(a = "$POST /h_cloud/client/config_control/quit_focus_mode")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_ConfigControl.QuitFocusModeResp> quitFocusMode(PB_ConfigControl.QuitFocusModeReq req);

        @f(a = "$POST /h_cloud/client/config_control/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_ConfigControl.UpdateConfigResp> updateConfig(PB_ConfigControl.UpdateConfigReq req);

        @f(a = "$POST /h_cloud/client/config_control/upload_event")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_ConfigControl.UploadConfigControlEventResp> uploadConfigControlEvent(PB_ConfigControl.UploadConfigControlEventReq req);

        /**
         * Course endpoints are split the same way. load, scan, lesson/detail, lesson/scan and
         * activity/share_item use /h_cloud/hardw/course/, while activity/load and lesson/load use
         * /h_cloud/client/course/. getLessons and scanCourseLesson both return lessons but go to
         * different prefixes and take different request types.
         */
        @f(a = "$POST /h_cloud/hardw/course/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.GetCourseResp> getCourse(PB_course.GetCourseReq req);

        // 获取课节详情信息
        @f(a = "$POST /h_cloud/hardw/course/lesson/detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.GetLessonDetailResp> getLessonDetail(PB_course.GetLessonDetailReq req);

        // 批量拉取活动信息
        @f(a = "$POST /h_cloud/client/course/activity/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.MGetActivityResp> getActivities(PB_course.MGetActivityReq req);

        // 批量拉取课节信息
        @f(a = "$POST /h_cloud/client/course/lesson/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.MGetLessonResp> getLessons(PB_course.MGetLessonReq req);

        // 批量拉取某课程下的课节信息
        @f(a = "$POST /h_cloud/hardw/course/lesson/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.ScanCourseLessonResp> scanCourseLesson(PB_course.ScanCourseLessonReq req);

        @f(a = "$POST /h_cloud/hardw/course/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.ScanCourseResp> scanCourse(PB_course.ScanCourseReq req);

        @f(a = "$POST /h_cloud/hardw/course/activity/share_item")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.ShareActivityUgcItemResp> shareActivityUgcItem(PB_course.ShareActivityUgcItemReq req);

        // 加入生词本
        @f(a = "$POST /h_cloud/client/dictation/new_word/add")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.AddNewWordResp> addNewWord(PB_Dictation.AddNewWordReq req);

        /**
         * Dictation paths branch into new_word/, error/, user_task/, task/, book/,
         * knowledge_tree/, user_status/, word/ and text/. The knowledge tree path ends in get/v2,
         * so the suffix belongs to the path itself. Two methods below share the same comment text,
         * user_task/get and task/load, but they take GetDictationUserTaskReq and
         * LoadDictationTaskReq respectively and are not interchangeable.
         */
        @f(a = "$POST /h_cloud/client/dictation/new_word/count")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.CountNewWordResp> countNewWord(PB_Dictation.CountNewWordReq req);

        // 批量删除生词
        @f(a = "$POST /h_cloud/client/dictation/new_word/delete_all")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.DeleteAllNewWordResp> deleteAllNewWord(PB_Dictation.DeleteAllNewWordReq req);

        // 听写纠错反馈
        @f(a = "$POST /h_cloud/client/dictation/error/report")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.DictationErrorReportResp> reportDictationError(PB_Dictation.DictationErrorReportReq req);

        // 查询用户某天的听写任务id
        @f(a = "$POST /h_cloud/client/dictation/user_task/find_daily")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.FindDailyUserTasksResp> findDailyUserTasks(PB_Dictation.FindDailyUserTasksReq req);

        // 获取听写教材
        @f(a = "$POST /h_cloud/client/dictation/book/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.GetBookResp> getDictationBook(PB_Dictation.GetBookReq req);

        // 获取知识树结构
        @f(a = "$POST /h_cloud/client/dictation/knowledge_tree/get/v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.GetDictationKnowledgeTreeResp> getDictationKnowledgeTree(PB_Dictation.GetDictationKnowledgeTreeReq req);

        // 获取听写任务
        @f(a = "$POST /h_cloud/client/dictation/user_task/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.GetDictationUserTaskResp> getDictationUserTask(PB_Dictation.GetDictationUserTaskReq req);

        // 获取用户听写状态
        @f(a = "$POST /h_cloud/client/dictation/user_status/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.GetUserStatusResp> getUserStatus(PB_Dictation.GetUserStatusReq req);

        // 获取错题列表
        @f(a = "$POST /h_cloud/client/dictation/error/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.ListDictationErrorResp> listDictationErrors(PB_Dictation.ListDictationErrorReq req);

        // 获取听写任务
        @f(a = "$POST /h_cloud/client/dictation/task/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.LoadDictationTaskResp> loadDictationTask(PB_Dictation.LoadDictationTaskReq req);

        // 根据文本加载单词的详细信息
        @f(a = "$POST /h_cloud/client/dictation/word/load_by_text")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.LoadWordsByTextResp> loadWordsByText(PB_Dictation.LoadWordsByTextReq req);

        /**
         * Message types prefixed MGet map to methods named getTexts and getWords and to paths
         * ending in mget. The method names drop the M, so search by path or by type name.
         * getActivities and getLessons follow the same pattern with MGetActivity and MGetLesson.
         */
        @f(a = "$POST /h_cloud/client/dictation/text/mget")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.MGetTextsResp> getTexts(PB_Dictation.MGetTextsReq req);

        @f(a = "$POST /h_cloud/client/dictation/word/mget")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.MGetWordsResp> getWords(PB_Dictation.MGetWordsReq req);

        // 通知听写任务
        @f(a = "$POST /h_cloud/client/dictation/task/notify")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.NotifyDictationTaskResp> notifyDictationTask(PB_Dictation.NotifyDictationTaskReq req);

        // 移出生词本
        @f(a = "$POST /h_cloud/client/dictation/new_word/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.RemoveNewWordResp> removeNewWord(PB_Dictation.RemoveNewWordReq req);

        // 更新用户听写状态
        @f(a = "$POST /h_cloud/client/dictation/user_status/save")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.SaveUserStatusResp> saveUserStatus(PB_Dictation.SaveUserStatusReq req);

        // 查询多个听写任务
        @f(a = "$POST /h_cloud/client/dictation/task/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.ScanDictationTaskResp> scanDictationTask(PB_Dictation.ScanDictationTaskReq req);

        // 查询用户听写任务
        @f(a = "$POST /h_cloud/client/dictation/user_task/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.ScanDictationUserTaskResp> scanDictationUserTask(PB_Dictation.ScanDictationUserTaskReq req);

        // 查询生词本列表
        @f(a = "$POST /h_cloud/client/dictation/new_word/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.ScanNewWordResp> scanNewWord(PB_Dictation.ScanNewWordReq req);

        // 提交听写用户任务订正
        @f(a = "$POST /h_cloud/client/dictation/user_task/submit_correction")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.SubmitCorrectionUserTaskResp> submitCorrectionUserTask(PB_Dictation.SubmitCorrectionUserTaskReq req);

        // 提交听写任务
        @f(a = "$POST /h_cloud/client/dictation/task/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.SubmitDictationTaskResp> submitDictationTask(PB_Dictation.SubmitDictationTaskReq req);

        // 提交听写用户任务
        @f(a = "$POST /h_cloud/client/dictation/user_task/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.SubmitUserTaskDictationResp> submitUserTaskDictation(PB_Dictation.SubmitUserTaskDictationReq req);

        // 上传听写任务监控图片
        @f(a = "$POST /h_cloud/client/dictation/user_task/upload_monitor_picture")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.UploadMonitorPictureResp> uploadMonitorPicture(PB_Dictation.UploadMonitorPictureReq req);

        @f(a = "$POST /h_cloud/client/dictation/word/view")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.ViewWordResp> viewWord(PB_Dictation.ViewWordReq req);

        @f(a = "$POST /h_cloud/client/feed/action_report")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.ActionReportResp> reportFeedAction(PB_Feed.ActionReportReq req);

        @f(a = "$POST /h_cloud/client/feed/article_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.ArticleInfoResp> getArticleInfo(PB_Feed.ArticleInfoReq req);

        @f(a = "$POST /h_cloud/client/feed/article")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.ArticleResp> getArticle(PB_Feed.ArticleReq req);

        @f(a = "$POST /h_cloud/client/feed/inc_count")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.FeedIncCountResp> incFeedCount(PB_Feed.FeedIncCountReq req);

        @f(a = "$POST /h_cloud/client/feed/like_article")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.LikeArticleResp> likeArticle(PB_Feed.LikeArticleReq req);

        @f(a = "$POST /h_cloud/client/feed/related_article")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.RelatedArticleResp> getRelatedArticles(PB_Feed.RelatedArticleReq req);

        @f(a = "$POST /h_cloud/client/feed/stream")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.StreamResp> getFeedStream(PB_Feed.StreamReq req);

        @f(a = "$POST /h_cloud/client/feedback/error_report")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feedback.ErrorReportResp> reportError(PB_Feedback.ErrorReportReq req);

        @f(a = "$POST /h_cloud/client/feedback/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feedback.ScanFeedbackResp> scanFeedback(PB_Feedback.ScanFeedbackReq req);

        /**
         * The fission group mixes prefixes. create_team, carousel and get_event_end_time sit under
         * /h_cloud/web/fission/, while create_share, edit_addr and get_broadcast sit under
         * /h_cloud/client/fission/. Moving a method between these prefixes changes the path it
         * posts to.
         */
        @f(a = "$POST /h_cloud/web/fission/create_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.CreateFissionTeamResp> createFissionTeam(PB_Fission.CreateFissionTeamReq req);

        // 发起裂变分享
        @f(a = "$POST /h_cloud/client/fission/create_share")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.CreateShareResp> createFissionShare(PB_Fission.CreateShareReq req);

        @f(a = "$POST /h_cloud/client/fission/edit_addr")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.EditAddrResp> editFissionAddr(PB_Fission.EditAddrReq req);

        @f(a = "$POST /h_cloud/client/fission/get_broadcast")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetBroadcastResp> getFissionBroadcast(PB_Fission.GetBroadcastReq req);

        @f(a = "$POST /h_cloud/web/fission/carousel")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetCarouselResp> getFissionCarousel(PB_Fission.GetCarouselReq req);

        // 获取裂变结束时间
        @f(a = "$POST /h_cloud/web/fission/get_event_end_time")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetEventEndTimeResp> getFissionEventEndTime(PB_Fission.GetEventEndTimeReq req);
    }
}
