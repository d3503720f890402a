/*
 * Request and response messages for tool calls: pose statistics, adding and searching custom
 * dictation words, starting and submitting a dictation, and creating and listing dictation user
 * jobs. Each request holds a BaseReq and each response a BaseResp under tag 255; the tag numbers,
 * not declaration order, identify fields for the RPC encoding, while SerializedName sets the JSON
 * key. Fields without SerializedName keep Gson's default key, the field name itself. DictationApi
 * sends the AddWordsToText, SearchZHWords, ListDictationUserJob and CreateDictationUserJob pairs.
 */
package com.welsato.h.tool.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation;

import java.io.Serializable;
import java.util.List;

public final class PBQueryTool {

  /**
   * All four counters are longs and read as 0 when the response leaves them unset.
   */
  public static final class GetPoseStatisticsInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public long dailyDetectionCount;

    @RpcFieldTag(a = 2)
    public long dailyRemindCount;

    @RpcFieldTag(a = 3)
    public long dailyDetectionTime;

    @RpcFieldTag(a = 4)
    public long totalDetectionDay;
  }

  public static final class GetPoseStatisticsInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long deviceUserId;
  }

  public static final class AddWordsToTextResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Tags do not follow declaration order here: words is tag 1 and textId tag 2.
   */
  public static final class AddWordsToTextReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @SerializedName(value = "text_id")
    @RpcFieldTag(a = 2)
    public long textId;

    /**
     * REPEATED marks the list as a repeated field, one entry per Word.
     */
    @RpcFieldTag(a = 1, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
    public List<Model_AI_Dictation.Word> words;
  }

  public static final class SearchZHWordsResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    /**
     * Search results reuse the Word type that AddWordsToTextReq sends, so a found entry can be
     * passed straight back in words.
     */
    @RpcFieldTag(a = 1, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
    public List<Model_AI_Dictation.Word> words;
  }

  public static final class SearchZHWordsReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public String word;

    /**
     * Same tag and JSON key as textId in AddWordsToTextReq.
     */
    @SerializedName(value = "text_id")
    @RpcFieldTag(a = 2)
    public long textId;
  }

  public static final class SubmitDictationResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class SubmitDictationReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    /**
     * Same key and type as the record_id returned in StartDictationResp.
     */
    @SerializedName(value = "record_id")
    @RpcFieldTag(a = 1)
    public long recordId;
  }

  public static final class StartDictationResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @SerializedName(value = "record_id")
    @RpcFieldTag(a = 1)
    public long recordId;
  }

  public static final class StartDictationReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    /**
     * Same key and type as the task_id returned in CreateDictationUserJobResp.
     */
    @SerializedName(value = "task_id")
    @RpcFieldTag(a = 1)
    public long taskId;

    /**
     * User ids here are strings, unlike the long deviceUserId of GetPoseStatisticsInfoReq.
     */
    @SerializedName(value = "parent_user_id")
    @RpcFieldTag(a = 2)
    public String parentUserId;

    @SerializedName(value = "client_user_id")
    @RpcFieldTag(a = 3)
    public String clientUserId;
  }

  public static final class ListDictationUserJobResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @SerializedName(value = "user_jobs")
    @RpcFieldTag(a = 1, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
    public List<Model_AI_Dictation.DictationUserJob> userJobs;

    /**
     * Separate from the size of userJobs, so one page can hold fewer jobs than the total reported.
     */
    @SerializedName(value = "total_count")
    @RpcFieldTag(a = 2)
    public int totalCount;
  }

  public static final class ListDictationUserJobReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @SerializedName(value = "parent_user_id")
    @RpcFieldTag(a = 1)
    public String parentUserId;

    @SerializedName(value = "client_user_id")
    @RpcFieldTag(a = 2)
    public String clientUserId;

    @SerializedName(value = "job_type")
    @RpcFieldTag(a = 3)
    public int jobType;

    /**
     * pageNo and pageSize are sent as given; nothing in this class checks their range or whether
     * paging starts at 0 or 1.
     */
    @SerializedName(value = "page_no")
    @RpcFieldTag(a = 4)
    public int pageNo;

    @SerializedName(value = "page_size")
    @RpcFieldTag(a = 5)
    public int pageSize;

    @SerializedName(value = "subject_no")
    @RpcFieldTag(a = 6)
    public int subjectNo;
  }

  public static final class CreateDictationUserJobResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @SerializedName(value = "task_id")
    @RpcFieldTag(a = 1)
    public long taskId;
  }

  public static final class CreateDictationUserJobReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @SerializedName(value = "parent_user_id")
    @RpcFieldTag(a = 1)
    public String parentUserId;

    @SerializedName(value = "client_user_id")
    @RpcFieldTag(a = 2)
    public String clientUserId;

    /**
     * A list of TextWords, not the Word entries used by AddWordsToTextReq and SearchZHWordsResp.
     */
    @RpcFieldTag(a = 3, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
    public List<Model_AI_Dictation.TextWords> words;

    /**
     * jobType and subjectNo are tags 4 and 5 here but 3 and 6 in ListDictationUserJobReq, so a tag
     * number only holds within one message.
     */
    @SerializedName(value = "job_type")
    @RpcFieldTag(a = 4)
    public int jobType;

    @SerializedName(value = "subject_no")
    @RpcFieldTag(a = 5)
    public int subjectNo;
  }
}
