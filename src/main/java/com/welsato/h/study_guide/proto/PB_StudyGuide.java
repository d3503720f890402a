/*
 * Request and response pairs for a study-guide service cover fetching one report, paging through a
 * report list, submitting a result for a report id, fetching recommendations and liking a course.
 * Further pairs create, update or delete a practice-report calendar event. Every request carries a
 * PB_Base.BaseReq and every response a PB_Base.BaseResp at tag 255, with Gson keys BaseReq and
 * BaseResp, while business fields use low tags. The calendar requests reuse the redo and inform
 * types from PB_Calendar_V2, and report bodies come from Model_Study_Guide.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.calendar_v2.proto.PB_Calendar_V2;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_study_guide.proto.Model_Study_Guide;

import java.io.Serializable;
import java.util.List;

public final class PB_StudyGuide {

  /**
   * Looks up a single report by its long id.
   */
  public static final class GetStudyGuideReportReq implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long reportId;

    /**
     * The Gson key is BaseReq with a capital B, and tag 255 keeps this field apart from the low
     * business tags.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Returns the report together with a separate userName string.
   */
  public static final class GetStudyGuideReportResp implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public Model_Study_Guide.StudyGuideReport report;

    @RpcFieldTag(a = 2)
    public String userName;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Drives paged listing: the caller passes a limit, a cursor and a report-time window, and the
   * response hands back hasMore and newCursor for the next call.
   */
  public static final class ScanStudyGuideReportListReq implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long limit;

    @RpcFieldTag(a = 2)
    public long deviceUserId;

    @RpcFieldTag(a = 3)
    public long cursor;

    @RpcFieldTag(a = 4)
    public long minReportTime;

    @RpcFieldTag(a = 5)
    public long maxReportTime;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  /**
   * Pairs hasMore and newCursor with the request's cursor field. An unset long cursor reads as 0.
   */
  public static final class ScanStudyGuideReportListResp implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Study_Guide.StudyGuideReport> reportList;

    @RpcFieldTag(a = 2)
    public boolean hasMore;

    @RpcFieldTag(a = 3)
    public long newCursor;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Carries the result id twice, as a long and as a String. Field tags here begin at 2, and no
   * field holds tag 1.
   */
  public static final class SubmitStudyGuideReportReq implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 2)
    public long resultId;

    @RpcFieldTag(a = 3)
    public String resultIdStr;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class SubmitStudyGuideReportResp implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long reportId;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Asks for recommendations for one object id; the result comes back as a single string.
   */
  public static final class FetchRecommendItemsReq implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long objId;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class FetchRecommendItemsResp implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public String recommendResult;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

  /**
   * A boolean defaults to false, so a request whose like field is never set reads as false.
   */
  public static final class LikeCourseReq implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long courseId;

    @RpcFieldTag(a = 2)
    public boolean like;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class LikeCourseResp implements Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Names the calendar entry to delete by instance id, event id and the day time it belongs to.
   * deleteType is a plain int with no enum attached, and appId and userId ride alongside.
   */
  public static final class DeletePracticeReportCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long userEventInstanceId;

    @RpcFieldTag(a = 2)
    public long userEventId;

    @RpcFieldTag(a = 3)
    public long belongDayTime;

    @RpcFieldTag(a = 4)
    public int deleteType;

    @RpcFieldTag(a = 5)
    public int appId;

    @RpcFieldTag(a = 6)
    public long userId;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class DeletePracticeReportCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Update and submit share firstStartTime, redoSetting, inform and period, but under different
   * tags: period is tag 4 here and tag 6 in SubmitPracticeReportCalendarReq, which also adds
   * userId and appId.
   */
  public static final class UpdatePracticeReportCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long firstStartTime;

    @RpcFieldTag(a = 2)
    public PB_Calendar_V2.UserEventRedo redoSetting;

    @RpcFieldTag(a = 3)
    public PB_Calendar_V2.UserEventInform inform;

    @RpcFieldTag(a = 4)
    public long period;

    @RpcFieldTag(a = 5)
    public long userEventId;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class UpdatePracticeReportCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

  public static final class SubmitPracticeReportCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long firstStartTime;

    @RpcFieldTag(a = 2)
    public PB_Calendar_V2.UserEventRedo redoSetting;

    @RpcFieldTag(a = 3)
    public PB_Calendar_V2.UserEventInform inform;

    @RpcFieldTag(a = 4)
    public long userId;

    @RpcFieldTag(a = 5)
    public int appId;

    @RpcFieldTag(a = 6)
    public long period;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  /**
   * The eventId returned here is a long, the same type as the userEventId that the update and
   * delete requests take.
   */
  public static final class SubmitPracticeReportCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long eventId;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

}
