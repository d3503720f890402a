/*
 * Defines the data shapes for study tasks, schedule cards and homework cards that travel over RPC
 * and JSON, plus three int-backed enums for task category, card operation and task status. The
 * classes are plain Serializable holders with public fields and no behaviour, linked only by
 * nesting. For example, TodayAgenda holds StudyTaskCard objects, and each card holds Operation
 * entries and an OldExtraCurricularExtension. Several fields keep codes as raw ints, which the
 * matching enum's findByValue turns into constants and getValue turns back. Each enum pairs a
 * static number-to-constant switch with a getValue that first defers to a hotfix proxy.
 */
package com.welsato.h.model_ehp_study_task.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own and serves only as a namespace for the nested enums and message
 * classes.
 */
public final class Model_Ehp_Study_Task {
  /**
   * Each constant carries a fixed number, and Gson reads and writes the constants as the strings
   * given in SerializedName. AssignmentHomework, for example, appears in JSON as "2". UNRECOGNIZED
   * has no annotation, so Gson uses its constant name.
   */
  public enum StudyTaskCategoryCode {
    @SerializedName("0")
    Unknown(0),
    /**
     * 自定义作业
     */
    @SerializedName("1")
    CustomizeHomework(1),
    /**
     * 指派作业
     */
    @SerializedName("2")
    AssignmentHomework(2),
    /**
     * 心算
     */
    @SerializedName("3")
    MentalArithmetic(3),
    /**
     * 语文听写
     */
    @SerializedName("4")
    ChineseDictation(4),
    /**
     * 英语听写
     */
    @SerializedName("5")
    EnglishDictation(5),
    /**
     * 拓展课
     */
    @SerializedName("6")
    ExtraCurricular(6),
    /**
     * 自主学习作业
     */
    @SerializedName("7")
    SelfLearningHomework(7),
    /**
     * 自主学习专题
     */
    @SerializedName("8")
    SelfLearningTheme(8),
    /**
     * 兴趣学习
     */
    @SerializedName("9")
    SelfLearningInterest(9),
    /**
     * 旧版拓展课
     */
    @SerializedName("10")
    ExtraCurricularOld(10),
    /**
     * 自定义日历行程
     */
    @SerializedName("11")
    CustomizedCalendar(11),
    /**
     * 指派作业的日历行程
     */
    @SerializedName("12")
    AssignmentCalendar(12),
    /**
     * A placeholder that findByValue never returns; getValue rejects it by throwing.
     */
    UNRECOGNIZED(-1);

    /**
     * Set once by the constructor and read only through getValue.
     */
    private final int value;

    private StudyTaskCategoryCode(int value) {
      this.value = value;
    }

    /**
     * Static hook passed to PatchProxy.proxy in getValue; being public and non-final, it can be
     * assigned from outside the enum.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a number back to a constant by exact match on 0 through 12. Any other number, including
     * -1, returns null rather than UNRECOGNIZED, so callers must null-check. For example,
     * findByValue(11) gives CustomizedCalendar and findByValue(13) gives null.
     */
    public static StudyTaskCategoryCode findByValue(int value) {
      switch (value) {
        case 0: {
          return Unknown;
        }
        case 1: {
          return CustomizeHomework;
        }
        case 2: {
          return AssignmentHomework;
        }
        case 3: {
          return MentalArithmetic;
        }
        case 4: {
          return ChineseDictation;
        }
        case 5: {
          return EnglishDictation;
        }
        case 6: {
          return ExtraCurricular;
        }
        case 7: {
          return SelfLearningHomework;
        }
        case 8: {
          return SelfLearningTheme;
        }
        case 9: {
          return SelfLearningInterest;
        }
        case 10: {
          return ExtraCurricularOld;
        }
        case 11: {
          return CustomizedCalendar;
        }
        case 12: {
          return AssignmentCalendar;
        }
        default: {
          return null;
        }
      }
    }

    public final int getValue() {
      // Asks the hotfix proxy first. When the result reports isSupported, its boxed result is cast
      // to int and returned in place of the body below.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5539);
      if (proxyResult.isSupported) {
        return (int) proxyResult.result;
      }
      // UNRECOGNIZED is the only constant without a usable number, so it throws
      // IllegalArgumentException instead of exposing -1.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * One scheduled occurrence of a task, tied to its parent by taskId. category and status are raw
   * ints that StudyTaskCategoryCode.findByValue and StudyTaskStatus.findByValue can decode.
   */
  public static final class StudyTaskItem implements Serializable {
    /**
     * An explicit serialVersionUID stops Java serialization from computing one from the class
     * shape, so compatible field changes keep earlier serialized instances readable.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public long id;

    @RpcFieldTag(
        a = 2
    )
    public long taskId;

    @RpcFieldTag(
        a = 3
    )
    public int category;

    @RpcFieldTag(
        a = 4
    )
    public int status;

    /**
     * Start and end of the occurrence are independent longs; nothing here checks that start comes
     * before end.
     */
    @RpcFieldTag(
        a = 5
    )
    public long startDateTimeMills;

    @RpcFieldTag(
        a = 6
    )
    public long endDateTimeMills;
  }

  /**
   * categoryCode is kept as a String, unlike the int codes in StudyTaskItem and StudyTaskCard, so
   * it cannot go to findByValue directly.
   */
  public static final class StudyTaskCategoryInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 任务类型 code
     */
    @RpcFieldTag(
        a = 1
    )
    public String categoryCode;

    /**
     * 任务类型名称
     */
    @RpcFieldTag(
        a = 2
    )
    public String categoryName;

    /**
     * 任务类型id
     */
    @RpcFieldTag(
        a = 3
    )
    public long categoryId;
  }

  /**
   * Both fields are plain longs that default to 0 when the payload omits them.
   */
  public static final class StudyTaskNoticeRule implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 通知日
     */
    @RpcFieldTag(
        a = 1
    )
    public long noticeDayInWeek;

    /**
     * 通知时间
     */
    @RpcFieldTag(
        a = 2
    )
    public long startTime;
  }

  /**
   * contentAttribute is an open string-to-string map, and no keys for it are defined in this file.
   */
  public static final class ContentInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 任务内容类型
     */
    @RpcFieldTag(
        a = 1
    )
    public String contentType;

    /**
     * 内容附加 ID
     */
    @RpcFieldTag(
        a = 2
    )
    public String contentExtraId;

    /**
     * 任务内容属性
     */
    @RpcFieldTag(
        a = 3
    )
    public Map<String, String> contentAttribute;
  }

  /**
   * Groups a task's id and name with its category, notice rule and content objects. Each nested
   * reference stays null unless the payload sets it.
   */
  public static final class StudyTaskInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 任务信息ID
     */
    @RpcFieldTag(
        a = 1
    )
    public long id;

    /**
     * 任务信息名称
     */
    @RpcFieldTag(
        a = 2
    )
    public String name;

    /**
     * 任务类型信息
     */
    @RpcFieldTag(
        a = 3
    )
    public StudyTaskCategoryInfo categoryInfo;

    /**
     * 通知规则
     */
    @RpcFieldTag(
        a = 4
    )
    public StudyTaskNoticeRule noticeRule;

    /**
     * 任务内容
     */
    @RpcFieldTag(
        a = 5
    )
    public ContentInfo contentInfo;
  }

  /**
   * Has the same two fields as EnglishDictationTask. words reuses the TextWords type from the
   * dictation model.
   */
  public static final class ChineseDictationTask implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 开始时间
     */
    @RpcFieldTag(
        a = 1
    )
    public long startTime;

    /**
     * 待听写内容
     */
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_AI_Dictation.TextWords> words;
  }

  /**
   * Structurally identical to ChineseDictationTask; only the type tells the two apart.
   */
  public static final class EnglishDictationTask implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 开始时间
     */
    @RpcFieldTag(
        a = 1
    )
    public long startTime;

    /**
     * 待听写内容
     */
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_AI_Dictation.TextWords> words;
  }

  /**
   * Declares no fields, so an instance carries no data beyond its type.
   */
  public static final class SelfLearningTask implements Serializable {
    private static final long serialVersionUID = 0L;
  }

  /**
   * Only a start time is carried; any other details of the event live elsewhere.
   */
  public static final class ExtraCurricularTask implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 事件开始时间
     */
    @RpcFieldTag(
        a = 1
    )
    public long startTime;
  }

  /**
   * weekdays holds boxed Integers, so its elements may be null, while itemCount is a primitive
   * that defaults to 0.
   */
  public static final class MentalArithmeticTask implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Integer> weekdays;

    @RpcFieldTag(
        a = 2
    )
    public long startTime;

    @RpcFieldTag(
        a = 3
    )
    public int itemCount;
  }

  /**
   * 拓展课扩展信息
   */
  public static final class OldExtraCurricularExtension implements Serializable {
    /**
     * Same explicit serialization id as every other message class here.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 事件 id
     */
    @RpcFieldTag(
        a = 1
    )
    public long eventId;

    /**
     * 拓展课 id
     */
    @RpcFieldTag(
        a = 2
    )
    public long courseId;

    /**
     * 具体课次 id
     */
    @RpcFieldTag(
        a = 3
    )
    public long instanceId;

    /**
     * Unlike the three ids above it, this start time has no doc comment, but it is tagged and
     * serialized the same way.
     */
    @RpcFieldTag(
        a = 4
    )
    public long startTime;
  }

  /**
   * Pairs one explanatory text with a repeated list of sample strings.
   */
  public static final class HomeworkSample implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 作业样例说明
     */
    @RpcFieldTag(
        a = 1
    )
    public String homeworkSampleText;

    /**
     * 作业样例
     */
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> homeworkSample;
  }

  /**
   * isHistorySubmit defaults to false and unCheckedNum to 0 when the payload leaves them out.
   */
  public static final class HomeWorkCard implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 是否有历史提交
     */
    @RpcFieldTag(
        a = 1
    )
    public boolean isHistorySubmit;

    /**
     * 卡片主文案
     */
    @RpcFieldTag(
        a = 2
    )
    public String homeWorkCardTitle;

    /**
     * 副标题
     */
    @RpcFieldTag(
        a = 3
    )
    public String homeWorkCardSubTitle;

    /**
     * 未检查数
     */
    @RpcFieldTag(
        a = 4
    )
    public int unCheckedNum;
  }

  /**
   * 作业训练动作行为
   */
  public enum OperationCode {
    /**
     * Gson maps these constants to the strings "0" through "6". Operation.code is an int that
     * findByValue can map into this set.
     */
    @SerializedName("0")
    OperationCode_Unknown(0),
    /**
     * 发送通知
     */
    @SerializedName("1")
    SendNotice(1),
    /**
     * 送能量
     */
    @SerializedName("2")
    SendEnergy(2),
    /**
     * 获取详情
     */
    @SerializedName("3")
    GetDetail(3),
    /**
     * 编辑行程
     */
    @SerializedName("4")
    EditSchedule(4),
    /**
     * 单次删除
     */
    @SerializedName("5")
    DeleteSingle(5),
    /**
     * 全部删除
     */
    @SerializedName("6")
    DeleteAll(6),
    UNRECOGNIZED(-1);

    private final int value;

    private OperationCode(int value) {
      this.value = value;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Exact match on 0 through 6; any other number returns null, so findByValue(7) is null.
     */
    public static OperationCode findByValue(int value) {
      switch (value) {
        case 0: {
          return OperationCode_Unknown;
        }
        case 1: {
          return SendNotice;
        }
        case 2: {
          return SendEnergy;
        }
        case 3: {
          return GetDetail;
        }
        case 4: {
          return EditSchedule;
        }
        case 5: {
          return DeleteSingle;
        }
        case 6: {
          return DeleteAll;
        }
        default: {
          return null;
        }
      }
    }

    public final int getValue() {
      // Follows the same proxy-first pattern as StudyTaskCategoryCode.getValue, with its own patch
      // id.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5537);
      if (proxyResult.isSupported) {
        return (int) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * 行程/作业状态
   */
  public enum StudyTaskStatus {
    /**
     * SerializedName makes statuses 0 to 4 appear as the strings "0" to "4", and findByValue
     * covers the same five numbers.
     */
    @SerializedName("0")
    StudyTaskStatus_Unknown(0),
    /**
     * 未开始
     */
    @SerializedName("1")
    INIT(1),
    /**
     * 进行中
     */
    @SerializedName("2")
    DOING(2),
    /**
     * 已完成
     */
    @SerializedName("3")
    DONE(3),
    /**
     * 已过期
     */
    @SerializedName("4")
    EXPIRED(4),
    UNRECOGNIZED(-1);

    private final int value;

    private StudyTaskStatus(int value) {
      this.value = value;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * findByValue(4) yields EXPIRED, while 5 or -1 yields null.
     */
    public static StudyTaskStatus findByValue(int value) {
      switch (value) {
        case 0: {
          return StudyTaskStatus_Unknown;
        }
        case 1: {
          return INIT;
        }
        case 2: {
          return DOING;
        }
        case 3: {
          return DONE;
        }
        case 4: {
          return EXPIRED;
        }
        default: {
          return null;
        }
      }
    }

    public final int getValue() {
      // The proxy result, when supported, replaces the stored number entirely.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5543);
      if (proxyResult.isSupported) {
        return (int) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Type and state are raw ints here rather than enum references. An unknown number therefore
   * stays as sent instead of becoming null, as Gson would make it for an enum field.
   */
  public static final class StudyTaskCard implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 行程类型code
     */
    @RpcFieldTag(
        a = 1
    )
    public int studyTaskCode;

    /**
     * 行程状态
     */
    @RpcFieldTag(
        a = 2
    )
    public int studyTaskStatus;

    /**
     * 显示时间
     */
    @RpcFieldTag(
        a = 3
    )
    public String displayTime;

    /**
     * 标题文案
     */
    @RpcFieldTag(
        a = 4
    )
    public String title;

    /**
     * 作业任务ID
     */
    @RpcFieldTag(
        a = 5
    )
    public long taskId;

    /**
     * 作业任务单元ID
     */
    @RpcFieldTag(
        a = 6
    )
    public long taskItemId;

    /**
     * 行程开始时间
     */
    @RpcFieldTag(
        a = 7
    )
    public long startTime;

    /**
     * 动作区操作
     */
    @RpcFieldTag(
        a = 8,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Operation> operations;

    @RpcFieldTag(
        a = 9
    )
    public String schema;

    /**
     * 拓展课扩展信息
     */
    @RpcFieldTag(
        a = 10
    )
    public OldExtraCurricularExtension extension;
  }

  /**
   * code is an int that OperationCode.findByValue can decode, and extra is an open string map.
   */
  public static final class Operation implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public int code;

    @RpcFieldTag(
        a = 2
    )
    public String name;

    @RpcFieldTag(
        a = 3
    )
    public Map<String, String> extra;
  }

  /**
   * completedNum and totalNum are separate counters; nothing here ties them to the size of
   * studyTaskCards.
   */
  public static final class TodayAgenda implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<StudyTaskCard> studyTaskCards;

    @RpcFieldTag(
        a = 2
    )
    public HomeWorkCard homeWorkCard;

    @RpcFieldTag(
        a = 3
    )
    public String publishTaskText;

    @RpcFieldTag(
        a = 4
    )
    public int completedNum;

    @RpcFieldTag(
        a = 5
    )
    public int totalNum;

    @RpcFieldTag(
        a = 6
    )
    public String calendarLink;
  }

  /**
   * 自主学习的日历行程
   */
  public static final class StudyTaskSelfLearning implements Serializable {
    /**
     * Carries both startTime and endTime, whereas StudyTaskCard carries only startTime.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 类型code
     */
    @RpcFieldTag(
        a = 1
    )
    public int studyTaskCode;

    /**
     * 行程状态
     */
    @RpcFieldTag(
        a = 2
    )
    public int studyTaskStatus;

    /**
     * 课程id
     */
    @RpcFieldTag(
        a = 3
    )
    public long courseId;

    /**
     * 自学课id
     */
    @RpcFieldTag(
        a = 4
    )
    public long lectureId;

    /**
     * 任务id
     */
    @RpcFieldTag(
        a = 5
    )
    public long taskId;

    /**
     * 任务单元id
     */
    @RpcFieldTag(
        a = 6
    )
    public long taskItemId;

    /**
     * 开始时间
     */
    @RpcFieldTag(
        a = 7
    )
    public long startTime;

    /**
     * 结束时间
     */
    @RpcFieldTag(
        a = 8
    )
    public long endTime;
  }
}
