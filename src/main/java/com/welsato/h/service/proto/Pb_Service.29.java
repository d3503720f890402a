package com.welsato.h.service.proto;

import com.bytedance.rpc.a.a_2;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.serialize.SerializeType;

// Holds the service endpoint declarations for courses, dictation, feeds, feedback,
// fission, follow and guide.
public final class Pb_Service {

  /**
   * Only code inside Pb_Service can name this interface, because it is a private member type.
   * Every method takes a request message and a callback typed with the matching response class,
   * and returns void, so any result reaches the caller only through that callback. Every
   * declaration here carries the same three annotations with the same values, and a new endpoint
   * added beside them should do the same. The segment after /h_cloud/ is hardw, client or web, and
   * it is set per endpoint, not per feature.
   */
  private interface ServiceApi {

    /**
     * As a field of an interface this is implicitly public, static and final. It holds
     * SerializeType.class, the enum whose PB constant appears in every annotation below.
     */
    Class SERIALIZE_TYPE_CLASS = SerializeType.class;

    /**
     * The course endpoints do not share one prefix. Lesson detail, the two scans and share_item
     * are under /h_cloud/hardw/course/, while activity/load and lesson/load are under
     * /h_cloud/client/course/.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/course/lesson/detail")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getLessonDetail(com.welsato.h.course.proto.PB_course.GetLessonDetailReq request,
        a_2<com.welsato.h.course.proto.PB_course.GetLessonDetailResp> callback);

    /**
     * This method is named mGetActivity, but its path ends in activity/load. Search by the path
     * string, not by the method name, to find which endpoint a call reaches.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/course/activity/load")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void mGetActivity(com.welsato.h.course.proto.PB_course.MGetActivityReq request,
        a_2<com.welsato.h.course.proto.PB_course.MGetActivityResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/course/lesson/load")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void mGetLesson(com.welsato.h.course.proto.PB_course.MGetLessonReq request,
        a_2<com.welsato.h.course.proto.PB_course.MGetLessonResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/course/lesson/scan")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void scanCourseLesson(com.welsato.h.course.proto.PB_course.ScanCourseLessonReq request,
        a_2<com.welsato.h.course.proto.PB_course.ScanCourseLessonResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/course/scan")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void scanCourse(com.welsato.h.course.proto.PB_course.ScanCourseReq request,
        a_2<com.welsato.h.course.proto.PB_course.ScanCourseResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/course/activity/share_item")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void shareActivityUgcItem(com.welsato.h.course.proto.PB_course.ShareActivityUgcItemReq request,
        a_2<com.welsato.h.course.proto.PB_course.ShareActivityUgcItemResp> callback);

    /**
     * All dictation endpoints are under /h_cloud/client/dictation/. The new_word group has add,
     * count, delete_all, remove and scan. removeNewWord and deleteAllNewWord are separate paths
     * with separate request types.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/new_word/add")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void addNewWord(com.welsato.h.dictation.proto.PB_Dictation.AddNewWordReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.AddNewWordResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/new_word/count")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void countNewWord(com.welsato.h.dictation.proto.PB_Dictation.CountNewWordReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.CountNewWordResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/new_word/delete_all")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void deleteAllNewWord(
        com.welsato.h.dictation.proto.PB_Dictation.DeleteAllNewWordReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.DeleteAllNewWordResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/error/report")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void reportDictationError(
        com.welsato.h.dictation.proto.PB_Dictation.DictationErrorReportReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.DictationErrorReportResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_task/find_daily")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void findDailyUserTasks(
        com.welsato.h.dictation.proto.PB_Dictation.FindDailyUserTasksReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.FindDailyUserTasksResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/book/get")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getBook(com.welsato.h.dictation.proto.PB_Dictation.GetBookReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.GetBookResp> callback);

    /**
     * Only this path ends in a /v2 segment. The request and response class names carry no version,
     * so the version lives in the path string alone.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/knowledge_tree/get/v2")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getDictationKnowledgeTree(
        com.welsato.h.dictation.proto.PB_Dictation.GetDictationKnowledgeTreeReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.GetDictationKnowledgeTreeResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_task/get")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getDictationUserTask(
        com.welsato.h.dictation.proto.PB_Dictation.GetDictationUserTaskReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.GetDictationUserTaskResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_status/get")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getUserStatus(com.welsato.h.dictation.proto.PB_Dictation.GetUserStatusReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.GetUserStatusResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/error/list")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void listDictationError(
        com.welsato.h.dictation.proto.PB_Dictation.ListDictationErrorReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.ListDictationErrorResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/task/load")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void loadDictationTask(
        com.welsato.h.dictation.proto.PB_Dictation.LoadDictationTaskReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.LoadDictationTaskResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/word/load_by_text")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void loadWordsByText(
        com.welsato.h.dictation.proto.PB_Dictation.LoadWordsByTextReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.LoadWordsByTextResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/text/mget")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void mGetTexts(com.welsato.h.dictation.proto.PB_Dictation.MGetTextsReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.MGetTextsResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/word/mget")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void mGetWords(com.welsato.h.dictation.proto.PB_Dictation.MGetWordsReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.MGetWordsResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/task/notify")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void notifyDictationTask(
        com.welsato.h.dictation.proto.PB_Dictation.NotifyDictationTaskReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.NotifyDictationTaskResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/new_word/remove")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void removeNewWord(com.welsato.h.dictation.proto.PB_Dictation.RemoveNewWordReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.RemoveNewWordResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_status/save")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void saveUserStatus(com.welsato.h.dictation.proto.PB_Dictation.SaveUserStatusReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.SaveUserStatusResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/task/scan")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void scanDictationTask(com.welsato.h.dictation.proto.PB_Dictation.ScanDictationTaskReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.ScanDictationTaskResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_task/scan")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void scanDictationUserTask(
        com.welsato.h.dictation.proto.PB_Dictation.ScanDictationUserTaskReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.ScanDictationUserTaskResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/new_word/scan")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void scanNewWord(com.welsato.h.dictation.proto.PB_Dictation.ScanNewWordReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.ScanNewWordResp> callback);

    /**
     * user_task/submit_correction shares the user_task/submit prefix with submitUserTaskDictation
     * below. task/submit, used by submitDictationTask, differs from user_task/submit only by the
     * user_ part. Each is a distinct endpoint with its own request type, so a path typed by hand
     * here can easily reach a neighbouring endpoint.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_task/submit_correction")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void submitCorrectionUserTask(
        com.welsato.h.dictation.proto.PB_Dictation.SubmitCorrectionUserTaskReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.SubmitCorrectionUserTaskResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/task/submit")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void submitDictationTask(
        com.welsato.h.dictation.proto.PB_Dictation.SubmitDictationTaskReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.SubmitDictationTaskResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_task/submit")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void submitUserTaskDictation(
        com.welsato.h.dictation.proto.PB_Dictation.SubmitUserTaskDictationReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.SubmitUserTaskDictationResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_task/upload_monitor_picture")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void uploadMonitorPicture(
        com.welsato.h.dictation.proto.PB_Dictation.UploadMonitorPictureReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.UploadMonitorPictureResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/word/view")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void viewWord(com.welsato.h.dictation.proto.PB_Dictation.ViewWordReq request,
        a_2<com.welsato.h.dictation.proto.PB_Dictation.ViewWordResp> callback);

    /**
     * Feed endpoints are under /h_cloud/client/feed/, and feedback endpoints under
     * /h_cloud/client/feedback/ use another message package. reportFeedAction takes
     * PB_Feed.ActionReportReq, while reportFeedbackError takes PB_Feedback.ErrorReportReq. The
     * names look alike, but the two types are not interchangeable.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/action_report")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void reportFeedAction(com.welsato.h.feed.proto.PB_Feed.ActionReportReq request,
        a_2<com.welsato.h.feed.proto.PB_Feed.ActionReportResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/article_info")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getArticleInfo(com.welsato.h.feed.proto.PB_Feed.ArticleInfoReq request,
        a_2<com.welsato.h.feed.proto.PB_Feed.ArticleInfoResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/article")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getArticle(com.welsato.h.feed.proto.PB_Feed.ArticleReq request,
        a_2<com.welsato.h.feed.proto.PB_Feed.ArticleResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/inc_count")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void incFeedCount(com.welsato.h.feed.proto.PB_Feed.FeedIncCountReq request,
        a_2<com.welsato.h.feed.proto.PB_Feed.FeedIncCountResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/like_article")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void likeArticle(com.welsato.h.feed.proto.PB_Feed.LikeArticleReq request,
        a_2<com.welsato.h.feed.proto.PB_Feed.LikeArticleResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/related_article")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getRelatedArticle(com.welsato.h.feed.proto.PB_Feed.RelatedArticleReq request,
        a_2<com.welsato.h.feed.proto.PB_Feed.RelatedArticleResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/stream")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getFeedStream(com.welsato.h.feed.proto.PB_Feed.StreamReq request,
        a_2<com.welsato.h.feed.proto.PB_Feed.StreamResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feedback/error_report")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void reportFeedbackError(com.welsato.h.feedback.proto.PB_Feedback.ErrorReportReq request,
        a_2<com.welsato.h.feedback.proto.PB_Feedback.ErrorReportResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feedback/scan")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void scanFeedback(com.welsato.h.feedback.proto.PB_Feedback.ScanFeedbackReq request,
        a_2<com.welsato.h.feedback.proto.PB_Feedback.ScanFeedbackResp> callback);

    /**
     * The fission endpoints mix prefixes. Most are under /h_cloud/web/fission/, but create_share,
     * edit_addr, get_broadcast and get_members_by_uid are under /h_cloud/client/fission/. Where a
     * method sits in this list does not decide its prefix; only its path string does.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/create_team")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void createFissionTeam(com.welsato.h.fission.proto.PB_Fission.CreateFissionTeamReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.CreateFissionTeamResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/fission/create_share")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void createFissionShare(com.welsato.h.fission.proto.PB_Fission.CreateShareReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.CreateShareResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/fission/edit_addr")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void editFissionAddr(com.welsato.h.fission.proto.PB_Fission.EditAddrReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.EditAddrResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/fission/get_broadcast")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getFissionBroadcast(com.welsato.h.fission.proto.PB_Fission.GetBroadcastReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.GetBroadcastResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/carousel")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getFissionCarousel(com.welsato.h.fission.proto.PB_Fission.GetCarouselReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.GetCarouselResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/get_event_end_time")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getFissionEventEndTime(
        com.welsato.h.fission.proto.PB_Fission.GetEventEndTimeReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.GetEventEndTimeResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/get_item_list")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getFissionItemList(com.welsato.h.fission.proto.PB_Fission.GetFissionItemListReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.GetFissionItemListResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/get_team_detail")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getFissionTeamDetail(
        com.welsato.h.fission.proto.PB_Fission.GetFissionTeamDetailReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.GetFissionTeamDetailResp> callback);

    /**
     * This lookup by invite id uses a web path, while the lookup by uid below uses a client path.
     * The two differ in prefix as well as in key.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/get_members_by_invite_id")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getFissionMembersByInviteId(
        com.welsato.h.fission.proto.PB_Fission.GetMembersByInviteIdReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.GetMembersByInviteIdResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/fission/get_members_by_uid")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getFissionMembersByUid(
        com.welsato.h.fission.proto.PB_Fission.GetMembersByUidReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.GetMembersByUidResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/get_my_history")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getFissionMyHistory(com.welsato.h.fission.proto.PB_Fission.GetMyHistoryReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.GetMyHistoryResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/get_my_team")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getFissionMyTeam(com.welsato.h.fission.proto.PB_Fission.GetMyTeamReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.GetMyTeamResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/success_group")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getFissionSuccessGroupRecently(
        com.welsato.h.fission.proto.PB_Fission.GetSuccessGroupRecentlyReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.GetSuccessGroupRecentlyResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/join_team")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void joinFissionTeam(com.welsato.h.fission.proto.PB_Fission.JoinFissionTeamReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.JoinFissionTeamResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/join_share")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void joinFissionShare(com.welsato.h.fission.proto.PB_Fission.JoinShareReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.JoinShareResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/judge_item")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void judgeFissionItem(com.welsato.h.fission.proto.PB_Fission.JudgeFissionItemReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.JudgeFissionItemResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/judge_join")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void judgeFissionJoin(com.welsato.h.fission.proto.PB_Fission.JudgeJoinReq request,
        a_2<com.welsato.h.fission.proto.PB_Fission.JudgeJoinResp> callback);

    /**
     * The fission/student endpoints take PB_Fission_Student messages, not PB_Fission, even though
     * their paths are under /h_cloud/web/fission/ like the team endpoints above. createStudentTeam
     * and joinStudentTeam are separate from createFissionTeam and joinFissionTeam, with different
     * paths and message types.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/bind_openid")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void bindStudentOpenId(
        com.welsato.h.fission_student.proto.PB_Fission_Student.BindOpenIdReq request,
        a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.BindOpenIdResp> callback);

    /**
     * The request class is CreateTemReq, and the response class is CreateTeamResp. The two names
     * do not share one stem, so the request type cannot be derived from the response name.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/create_team")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void createStudentTeam(
        com.welsato.h.fission_student.proto.PB_Fission_Student.CreateTemReq request,
        a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.CreateTeamResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/get_activity")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getStudentActivity(
        com.welsato.h.fission_student.proto.PB_Fission_Student.GetActivityReq request,
        a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.GetActivityResp> callback);

    /**
     * The path ends in get_questionnaire, but the messages are
     * GetChildrenDayQuestionnaireDetailReq and GetChildrenDayQuestionnaireDetailResp. The method
     * name follows neither exactly.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/get_questionnaire")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getStudentQuestionnaireDetail(
        com.welsato.h.fission_student.proto.PB_Fission_Student.GetChildrenDayQuestionnaireDetailReq request,
        a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.GetChildrenDayQuestionnaireDetailResp> callback);

    /**
     * get_openid takes a request named GetOpenIdByCodeReq, and bind_openid above takes
     * BindOpenIdReq. Both are under /h_cloud/web/fission/student/.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/get_openid")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getStudentOpenIdByCode(
        com.welsato.h.fission_student.proto.PB_Fission_Student.GetOpenIdByCodeReq request,
        a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.GetOpenIdByCodeResp> callback);

    /**
     * get_team/open_id and get_team/team_id differ only in their last segment. They take
     * GetTeamByOpenIdReq and GetTeamByTeamIdReq, so the segment and the request type must change
     * together.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/get_team/open_id")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getStudentTeamByOpenId(
        com.welsato.h.fission_student.proto.PB_Fission_Student.GetTeamByOpenIdReq request,
        a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.GetTeamByOpenIdResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/get_team/team_id")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getStudentTeamByTeamId(
        com.welsato.h.fission_student.proto.PB_Fission_Student.GetTeamByTeamIdReq request,
        a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.GetTeamByTeamIdResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/join_team")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void joinStudentTeam(
        com.welsato.h.fission_student.proto.PB_Fission_Student.JoinTeamReq request,
        a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.JoinTeamResp> callback);

    /**
     * The follow endpoints are under /h_cloud/hardw/relation/. Their messages come from the follow
     * package, so the package name and the path segment differ.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/relation/check_follow")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void checkFollowExisted(com.welsato.h.follow.proto.PB_Follow.CheckFollowExistedReq request,
        a_2<com.welsato.h.follow.proto.PB_Follow.CheckFollowExistedResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/relation/follow")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void follow(com.welsato.h.follow.proto.PB_Follow.FollowReq request,
        a_2<com.welsato.h.follow.proto.PB_Follow.FollowResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/relation/get_follow_count")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getFollowCount(com.welsato.h.follow.proto.PB_Follow.GetFollowCountReq request,
        a_2<com.welsato.h.follow.proto.PB_Follow.GetFollowCountResp> callback);

    /**
     * getFollowers posts to get_follower with GetFollowListReq. The method name, the path and the
     * message name each differ, so none can be inferred from the others.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/relation/get_follower")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getFollowers(com.welsato.h.follow.proto.PB_Follow.GetFollowListReq request,
        a_2<com.welsato.h.follow.proto.PB_Follow.GetFollowListResp> callback);

    /**
     * countRelation (relation/count) and getFollowCount (relation/get_follow_count) are separate
     * paths with separate message types. A count from one does not stand in for the other.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/relation/count")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void countRelation(com.welsato.h.follow.proto.PB_Follow.RelationCountReq request,
        a_2<com.welsato.h.follow.proto.PB_Follow.RelationCountResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/relation/unfollow")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void unfollow(com.welsato.h.follow.proto.PB_Follow.UnFollowReq request,
        a_2<com.welsato.h.follow.proto.PB_Follow.UnFollowResp> callback);

    /**
     * The guide endpoints are under /h_cloud/hardw/guide/, with messages in the guide_handler
     * package. The record paths have get and update, and the task paths have detail, list and
     * update.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/guide/record/get")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getGuideRecord(com.welsato.h.guide_handler.proto.PB_Guide.GetGuideRecordReq request,
        a_2<com.welsato.h.guide_handler.proto.PB_Guide.GetGuideRecordResp> callback);

    /**
     * The request type is GetGuideTaskDetailByTypeReq, while the path ends in task/detail with no
     * mention of type.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/guide/task/detail")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getGuideTaskDetailByType(
        com.welsato.h.guide_handler.proto.PB_Guide.GetGuideTaskDetailByTypeReq request,
        a_2<com.welsato.h.guide_handler.proto.PB_Guide.GetGuideTaskDetailByTypeResp> callback);

    /**
     * getNewUserGuideTasks maps to task/list. The path does not mention new users, so the method
     * name is the only place that scope appears.
     */
    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/guide/task/list")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void getNewUserGuideTasks(
        com.welsato.h.guide_handler.proto.PB_Guide.GetNewUserGuideTasksReq request,
        a_2<com.welsato.h.guide_handler.proto.PB_Guide.GetNewUserGuideTasksResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/guide/record/update")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void updateGuideRecord(
        com.welsato.h.guide_handler.proto.PB_Guide.UpdateGuideRecordReq request,
        a_2<com.welsato.h.guide_handler.proto.PB_Guide.UpdateGuideRecordResp> callback);

    @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/guide/task/update")
    @h(a = true)
    @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
    void updateGuideTask(com.welsato.h.guide_handler.proto.PB_Guide.UpdateGuideTaskReq request,
        a_2<com.welsato.h.guide_handler.proto.PB_Guide.UpdateGuideTaskResp> callback);
  }
}
