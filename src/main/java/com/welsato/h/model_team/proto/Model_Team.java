/*
 * Defines team data records and the number-backed enums that go with them, for exchange between
 * client and server. Each record is a plain Serializable class whose public fields carry
 * RpcFieldTag numbers, and records nest into trees. For example, TeamProgramDetail holds a
 * TeamProgram, whose MemberProgramInfo entries wrap a GeneralWork that carries a WorkComment with
 * WorkLikeItem entries. TeamInfo likewise holds TeamUserInfo, Milestone and Flag records. No
 * record has methods; only the enums do, turning a constant into its number with getValue and a
 * number back into a constant with findByValue.
 */
package com.welsato.h.model_team.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_assignment.proto.Model_Assignment;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_homework.proto.Model_Homework;
import com.welsato.h.model_program.proto.Model_Program;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Has no fields or methods of its own, so every member is a nested static type and the class only
 * groups them under one name.
 */
public final class Model_Team {
  /**
   * Like every class here it is Serializable with serialVersionUID fixed at 0, so Java
   * serialization still reads streams written before fields were added or removed. Fields missing
   * from such a stream come back as 0, false or null.
   */
  public static final class TeamActivity implements Serializable {
    private static final long serialVersionUID = 0L;

    // 活动ID
    @RpcFieldTag(a = 1)
    public long teamActivityId;

    /**
     * Raw number that nothing here checks; TeamActivityType.findByValue turns 0, 1 or 2 into a
     * constant and any other int, such as 7, into null.
     */
    @RpcFieldTag(a = 2)
    public int teamActivityType;

    // 活动状态
    @RpcFieldTag(a = 3)
    public int teamActivityStatus;

    // 活动主题
    @RpcFieldTag(a = 4)
    public String teamActivityTopic;

    /**
     * Raw number like teamActivityType; TeamRankType.findByValue covers 0 to 2 and returns null
     * for anything else.
     */
    @RpcFieldTag(a = 5)
    public int teamRankType;

    // 活动描述
    @RpcFieldTag(a = 6)
    public String teamActivityDescription;

    /**
     * Plain string whose format no code in this class checks.
     */
    @RpcFieldTag(a = 7)
    public String teamStudentSchema;

    // 活动开始时间戳
    @RpcFieldTag(a = 8)
    public long teamActivityStartTime;

    // 活动结束时间戳
    @RpcFieldTag(a = 9)
    public long teamActivityFinishTime;

    // 优秀团列表
    @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
    public List<ExcellentTeam> excellentTeam;
  }

  /**
   * Element type of TeamActivity.excellentTeam; each entry pairs one id with its reason text.
   */
  public static final class ExcellentTeam implements Serializable {
    private static final long serialVersionUID = 0L;

    // 优秀团Id
    @RpcFieldTag(a = 1)
    public long excellentTeamId;

    // 优秀团推荐原因
    @RpcFieldTag(a = 2)
    public String excellentReason;
  }

  /**
   * One row of a team ranking. Score and rank arrive as separate fields and nothing here derives
   * one from the other; teamMemberCount is also not tied to the size of teamIconList.
   */
  public static final class TeamRankInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    // 团ID
    @RpcFieldTag(a = 1)
    public long teamId;

    // 团名称
    @RpcFieldTag(a = 2)
    public String teamName;

    // 团人数
    @RpcFieldTag(a = 3)
    public int teamMemberCount;

    // 团成员icon
    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<String> teamIconList;

    // 分数
    @RpcFieldTag(a = 5)
    public long teamRankScore;

    // 排名
    @RpcFieldTag(a = 6)
    public int teamRank;
  }

  /**
   * Two raw ints. TeamQuestType.findByValue maps 0 to 3 and TeamQuestStatus.findByValue maps 0 to
   * 2; both give null outside those ranges.
   */
  public static final class TeamQuest implements Serializable {
    private static final long serialVersionUID = 0L;

    // 任务类型
    @RpcFieldTag(a = 1)
    public int teamQuestType;

    // 任务状态
    @RpcFieldTag(a = 2)
    public int teamQuestStatus;
  }

  /**
   * Pairs a user id with one flag. Because boolean defaults to false, a state sent as false and a
   * state never set look the same.
   */
  public static final class UserBoolState implements Serializable {
    private static final long serialVersionUID = 0L;

    // 用户ID
    @RpcFieldTag(a = 1)
    public long userId;

    // Bool状态
    @RpcFieldTag(a = 2)
    public boolean state;
  }

  /**
   * count is a field of its own and nothing ties it to generalWorks.size(); the list itself is
   * null when it was never filled.
   */
  public static final class ProgramParticipant implements Serializable {
    private static final long serialVersionUID = 0L;

    // 参与人数
    @RpcFieldTag(a = 1)
    public int count;

    // 参与列表
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<GeneralWork> generalWorks;
  }

  /**
   * Pairs a state number with label text; ProgramStateType.findByValue maps 0 to 4 and returns
   * null for any other number.
   */
  public static final class ButtonText implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int programStateType;

    @RpcFieldTag(a = 2)
    public String text;
  }

  /**
   * Bundles one program view: the TeamProgram, button labels, works, banners and extract material
   * from Model_Program, and participant data. Reference fields start null and lists are null
   * rather than empty when not filled, so iterating an unset list throws NullPointerException.
   */
  public static final class TeamProgramDetail implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public TeamProgram teamProgram;

    /**
     * A list of state-and-label pairs, kept apart from the single programButtonText object at tag
     * 7; both can be filled at once.
     */
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<ButtonText> buttonText;

    /**
     * Works listed on the detail itself, separate from the generalWorks inside programParticipant;
     * no code here keeps the two lists in step.
     */
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<GeneralWork> generalWorks;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Program.Banner> banners;

    @RpcFieldTag(a = 5)
    public ProgramParticipant programParticipant;

    @RpcFieldTag(a = 6)
    public int countFinish;

    @RpcFieldTag(a = 7)
    public ProgramButtonText programButtonText;

    @RpcFieldTag(a = 8)
    public Model_Program.ExtractMaterial extractMaterial;

    /**
     * Defaults to false when the value is not sent.
     */
    @RpcFieldTag(a = 9)
    public boolean canSubmit;
  }

  /**
   * Start and finish labels held as one object, unlike the per-state ButtonText list in
   * TeamProgramDetail.
   */
  public static final class ProgramButtonText implements Serializable {
    private static final long serialVersionUID = 0L;

    // 开始按钮文案
    @RpcFieldTag(a = 1)
    public String startText;

    // 完成按钮文案
    @RpcFieldTag(a = 2)
    public String finishText;
  }

  /**
   * Core program record whose numbers arrive as given. restDay and totalDay are separate ints, so
   * no code here keeps restDay at or below totalDay.
   */
  public static final class TeamProgram implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long programId;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 3)
    public String introduction;

    @RpcFieldTag(a = 4)
    public String tts;

    @RpcFieldTag(a = 5)
    public int restDay;

    /**
     * getPoints and gettedPoints are two independent counters; nothing here adds one into the
     * other.
     */
    @RpcFieldTag(a = 6)
    public int getPoints;

    @RpcFieldTag(a = 7)
    public int finishedPeople;

    @RpcFieldTag(a = 8)
    public int gettedPoints;

    /**
     * Each entry wraps one member's GeneralWork for today together with that member's state flags.
     */
    @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
    public List<MemberProgramInfo> memberProgramInfos;

    // 总天数
    @RpcFieldTag(a = 10)
    public int totalDay;

    // 课程类型 Model_Team.TeamProgramType
    @RpcFieldTag(a = 11)
    public int teamProgramType;

    /**
     * instanceId, arrangeId and refId are separate longs; none is derived from programId here.
     */
    @RpcFieldTag(a = 12)
    public long instanceId;

    // 录制资源的模式
    @RpcFieldTag(a = 13)
    public int recordResourceMode;

    @RpcFieldTag(a = 14)
    public String startProgramTts;

    // 安排单id
    @RpcFieldTag(a = 15)
    public long arrangeId;

    @RpcFieldTag(a = 16)
    public long refId;
  }

  /**
   * Per-member view of a program for the day. generalWorkToday is null when not sent, and
   * programStateToday is a raw int that ProgramStateType.findByValue maps for 0 to 4.
   */
  public static final class MemberProgramInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public GeneralWork generalWorkToday;

    @RpcFieldTag(a = 2)
    public int programStateToday;

    @RpcFieldTag(a = 3)
    public boolean selfInfo;

    @RpcFieldTag(a = 4)
    public boolean watched;
  }

  /**
   * One work, linking a recording from Model_Homework, its author as a Model_User.UserInfo, and
   * its WorkComment. The same type is reused by ProgramParticipant, TeamProgramDetail and
   * MemberProgramInfo.
   */
  public static final class GeneralWork implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Homework.RecordResource recordResource;

    @RpcFieldTag(a = 2)
    public Model_User.UserInfo userInfo;

    @RpcFieldTag(a = 3)
    public WorkComment workComment;

    @RpcFieldTag(a = 4)
    public int countDay;

    @RpcFieldTag(a = 5)
    public String workTypeInfo;

    @RpcFieldTag(a = 6)
    public String workMessage;

    @RpcFieldTag(a = 7)
    public boolean visible;

    /**
     * GeneralWorkStatus.findByValue maps 0, 1 and 2; any other number becomes null there.
     */
    @RpcFieldTag(a = 8)
    public int generalWorkStatus;

    /**
     * Like visible, canPlay reads false when it was not sent.
     */
    @RpcFieldTag(a = 9)
    public boolean canPlay;
  }

  /**
   * Social data on a work. likeCount is its own field, not the size of workLikeItems, and each
   * WorkLikeItem carries its own count and liked flag as well.
   */
  public static final class WorkComment implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int hot;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<WorkLikeItem> workLikeItems;

    @RpcFieldTag(a = 3)
    public int likeCount;

    @RpcFieldTag(a = 4)
    public boolean liked;
  }

  /**
   * Entry of WorkComment.workLikeItems. Its count is per entry, and no code here sums these counts
   * into WorkComment.likeCount.
   */
  public static final class WorkLikeItem implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long id;

    @RpcFieldTag(a = 2)
    public String context;

    @RpcFieldTag(a = 3)
    public int count;

    @RpcFieldTag(a = 4)
    public boolean liked;
  }

  /**
   * Two strings with no check on either; key and content arrive as sent.
   */
  public static final class QuitTeamFeedback implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String key;

    @RpcFieldTag(a = 2)
    public String content;
  }

  /**
   * Full team record. Field numbers run 1 to 16 and then jump to 20 for lastSeen, so 17 to 19 are
   * unused in this class. It holds both a single milestone and a milestones list, and both
   * memberCount and the teamUserInfos list, with no code here keeping either pair consistent.
   */
  public static final class TeamInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long teamId;

    @RpcFieldTag(a = 2)
    public String teamName;

    @RpcFieldTag(a = 3)
    public int currentPoint;

    @RpcFieldTag(a = 4)
    public int level;

    @RpcFieldTag(a = 5)
    public Model_Common.Image icon;

    @RpcFieldTag(a = 6)
    public Milestone milestone;

    @RpcFieldTag(a = 7)
    public int memberCount;

    @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
    public List<TeamUserInfo> teamUserInfos;

    @RpcFieldTag(a = 9)
    public boolean selfTeam;

    @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
    public List<Milestone> milestones;

    @RpcFieldTag(a = 11)
    public int teamStatus;

    @RpcFieldTag(a = 12)
    public long teamUpTime;

    @RpcFieldTag(a = 13)
    public long insertTime;

    @RpcFieldTag(a = 14)
    public boolean internal;

    @RpcFieldTag(a = 15)
    public long updateTime;

    @RpcFieldTag(a = 16)
    public boolean excellent;

    /**
     * Points at a UserLastSeen, which repeats this class's milestone, milestones, point and level
     * shape in a separate record.
     */
    @RpcFieldTag(a = 20)
    public UserLastSeen lastSeen;
  }

  /**
   * Same shape as the progress part of TeamInfo, held apart, so one TeamInfo can carry two sets of
   * progress values side by side.
   */
  public static final class UserLastSeen implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Milestone milestone;

    @RpcFieldTag(a = 2)
    public int point;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Milestone> milestones;

    @RpcFieldTag(a = 4)
    public int level;
  }

  /**
   * One member inside TeamInfo.teamUserInfos. teamId is repeated on each member instead of being
   * read from the parent; dailyAssignment comes from Model_Assignment and abilities lists Ability
   * records.
   */
  public static final class TeamUserInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_User.UserInfo userInfo;

    @RpcFieldTag(a = 2)
    public long teamId;

    @RpcFieldTag(a = 3)
    public int personalPoint;

    @RpcFieldTag(a = 4)
    public int donatedPoint;

    @RpcFieldTag(a = 5)
    public int encouragedCount;

    @RpcFieldTag(a = 6)
    public Model_Assignment.DailyAssignment dailyAssignment;

    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<Ability> abilities;

    @RpcFieldTag(a = 8)
    public boolean selfInfo;

    @RpcFieldTag(a = 9)
    public CustomWork customWork;

    @RpcFieldTag(a = 10)
    public int restQuestCount;

    /**
     * Like selfInfo, captain reads false when it was not sent.
     */
    @RpcFieldTag(a = 11)
    public boolean captain;
  }

  /**
   * costPoints and submittedToday are independent values; firstSubmitImgUrl and submitImgUrl are
   * two separate strings, and either may be null.
   */
  public static final class CustomWork implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int costPoints;

    @RpcFieldTag(a = 2)
    public boolean submittedToday;

    @RpcFieldTag(a = 3)
    public String firstSubmitImgUrl;

    @RpcFieldTag(a = 4)
    public String submitImgUrl;
  }

  /**
   * A span of points split into Flag entries. currentPercentage is a double sent as is and no code
   * here computes it from the int points, so start 0, end 100 and current 50 do not by themselves
   * make it 0.5.
   */
  public static final class Milestone implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Flag> flags;

    @RpcFieldTag(a = 2)
    public int startPoint;

    @RpcFieldTag(a = 3)
    public int endPoint;

    @RpcFieldTag(a = 4)
    public int currentPoint;

    @RpcFieldTag(a = 5)
    public int milestoneLevel;

    @RpcFieldTag(a = 6)
    public double currentPercentage;
  }

  /**
   * Holds two sets of display data, description with icon and lockedDescription with lockedIcon,
   * plus the unlocked flag; nothing here picks between the sets. requiredPoint and percentage are
   * sent separately.
   */
  public static final class Flag implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int flagIndex;

    @RpcFieldTag(a = 2)
    public String description;

    @RpcFieldTag(a = 3)
    public int requiredPoint;

    @RpcFieldTag(a = 4)
    public boolean unlocked;

    @RpcFieldTag(a = 5)
    public Model_Common.Image icon;

    @RpcFieldTag(a = 6)
    public String lockedDescription;

    @RpcFieldTag(a = 7)
    public Model_Common.Image lockedIcon;

    @RpcFieldTag(a = 8)
    public double percentage;
  }

  /**
   * Tags jump from 2 to 10 for homeworkAbility. abilityType is raw, and AbilityType.findByValue
   * maps 0 to 3.
   */
  public static final class Ability implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int abilityType;

    @RpcFieldTag(a = 2)
    public boolean unlocked;

    @RpcFieldTag(a = 10)
    public HomeworkAbility homeworkAbility;
  }

  /**
   * subjects holds boxed Integers, so unboxing a null element throws NullPointerException.
   * subjectAbilities is a separate list with no size link to subjects.
   */
  public static final class HomeworkAbility implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> subjects;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<SubjectAbility> subjectAbilities;
  }

  /**
   * Two raw ints per entry in HomeworkAbility.subjectAbilities.
   */
  public static final class SubjectAbility implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int subject;

    @RpcFieldTag(a = 2)
    public int taskType;
  }

  /**
   * Maps activity states to fixed numbers. Every enum below has the same shape: numbered constants
   * with Gson names, an UNRECOGNIZED constant at -1, a getValue that consults PatchProxy first,
   * and a findByValue lookup.
   */
  public enum TeamActivityStatus {

    /**
     * Gson writes and reads this constant as the JSON string "0", not its Java name. Each
     * annotation here carries the same digits as the constructor number, so JSON and getValue
     * agree; Gson reads an unknown string such as "9" as null.
     */
    @SerializedName("0")
    TeamActivityStatus_Undefined(0),

    @SerializedName("1")
    TeamActivityStatus_NotPublished(1),

    @SerializedName("2")
    TeamActivityStatus_Published(2),

    @SerializedName("3")
    TeamActivityStatus_Finished(3),

    /**
     * Has no SerializedName, so Gson uses the name UNRECOGNIZED. findByValue never returns it,
     * even for -1, and getValue throws for it.
     */
    UNRECOGNIZED(-1);

    /**
     * Public, static and not final; it is null until something assigns it, and getValue hands it
     * to PatchProxy on every call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    /**
     * Returns the number given to the constructor, but only after PatchProxy.proxy has had the
     * chance to answer instead.
     */
    public final int getValue() {
      // The proxy runs before any other check. When it reports isSupported, its result is cast to
      // Integer and returned, so a non-Integer result throws ClassCastException and a null one
      // throws NullPointerException on unboxing.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5740);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      // Reached only when the proxy declined. Because the proxy check comes first, a supported
      // proxy result is returned even for UNRECOGNIZED.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Reverse of getValue, written as nested inequality tests. For 2, the first two tests pass,
     * value != 2 fails, and the call returns TeamActivityStatus_Published. For 5 or -1 every test
     * passes and the call returns null, so callers get null rather than UNRECOGNIZED.
     */
    public static TeamActivityStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              return null;
            }
            return TeamActivityStatus_Finished;
          }
          return TeamActivityStatus_Published;
        }
        return TeamActivityStatus_NotPublished;
      }
      return TeamActivityStatus_Undefined;
    }

    /**
     * Runs once per constant when the enum loads; value is final and never changes afterwards.
     */
    TeamActivityStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Activity kinds 0 to 2, built on the same pattern as TeamActivityStatus.
   */
  public enum TeamActivityType {

    @SerializedName("0")
    TeamActivityType_Undefined(0),

    @SerializedName("1")
    TeamActivityType_ExcellentTeam(1),

    @SerializedName("2")
    TeamActivityType_Rank(2),

    UNRECOGNIZED(-1);

    /**
     * Each enum has its own static changeQuickRedirect, so assigning this one does not reach the
     * other enums.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      // Passes the proxy a constant that differs from the one in every other enum's getValue.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5743);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For 1, value != 0 passes and value != 1 fails, so the call returns
     * TeamActivityType_ExcellentTeam; 3 passes all three tests and returns null.
     */
    public static TeamActivityType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            return null;
          }
          return TeamActivityType_Rank;
        }
        return TeamActivityType_ExcellentTeam;
      }
      return TeamActivityType_Undefined;
    }

    TeamActivityType(int value) {
      this.value = value;
    }
  }

  /**
   * Rank kinds 0 to 2 in the shared enum shape.
   */
  public enum TeamRankType {

    @SerializedName("0")
    TeamRankType_Undefined(0),

    @SerializedName("1")
    TeamRankType_MathStar(1),

    @SerializedName("2")
    TeamRankType_MathDuration(2),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5755);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For 2, both outer tests pass and value != 2 fails, so the call returns
     * TeamRankType_MathDuration; -1 returns null.
     */
    public static TeamRankType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            return null;
          }
          return TeamRankType_MathDuration;
        }
        return TeamRankType_MathStar;
      }
      return TeamRankType_Undefined;
    }

    TeamRankType(int value) {
      this.value = value;
    }
  }

  /**
   * Five numbered states, 0 to 4, plus UNRECOGNIZED.
   */
  public enum TeamRewardReceiveStatus {

    @SerializedName("0")
    TeamRewardReceiveStatus_Undefined(0),

    @SerializedName("1")
    TeamRewardReceiveStatus_Success(1),

    @SerializedName("2")
    TeamRewardReceiveStatus_Received(2),

    @SerializedName("3")
    TeamRewardReceiveStatus_NotMeetCondition(3),

    @SerializedName("4")
    TeamRewardReceiveStatus_MeetCondition(4),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5761);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For 4, four tests pass before value != 4 fails, so the call returns
     * TeamRewardReceiveStatus_MeetCondition; 5 passes all five tests and returns null.
     */
    public static TeamRewardReceiveStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              if (value != 4) {
                return null;
              }
              return TeamRewardReceiveStatus_MeetCondition;
            }
            return TeamRewardReceiveStatus_NotMeetCondition;
          }
          return TeamRewardReceiveStatus_Received;
        }
        return TeamRewardReceiveStatus_Success;
      }
      return TeamRewardReceiveStatus_Undefined;
    }

    TeamRewardReceiveStatus(int value) {
      this.value = value;
    }
  }

  /**
   * The smallest enum here, with two numbered constants and UNRECOGNIZED.
   */
  public enum TeamRewardType {

    @SerializedName("0")
    TeamRewardType_Undefined(0),

    @SerializedName("1")
    TeamRewardType_NoviceGift(1),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5765);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Only 0 and 1 map; 2 passes both tests and returns null.
     */
    public static TeamRewardType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          return null;
        }
        return TeamRewardType_NoviceGift;
      }
      return TeamRewardType_Undefined;
    }

    TeamRewardType(int value) {
      this.value = value;
    }
  }

  /**
   * Quest states 0 to 2 in the shared enum shape.
   */
  public enum TeamQuestStatus {

    @SerializedName("0")
    TeamQuestStatus_Undefined(0),

    @SerializedName("1")
    TeamQuestStatus_NotStart(1),

    @SerializedName("2")
    TeamQuestStatus_Finished(2),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5749);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For 0, the first test fails at once and the call returns TeamQuestStatus_Undefined; 3
     * returns null.
     */
    public static TeamQuestStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            return null;
          }
          return TeamQuestStatus_Finished;
        }
        return TeamQuestStatus_NotStart;
      }
      return TeamQuestStatus_Undefined;
    }

    TeamQuestStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Quest kinds 0 to 3 in the shared enum shape.
   */
  public enum TeamQuestType {

    @SerializedName("0")
    TeamQuestType_Undefined(0),

    @SerializedName("1")
    TeamQuestType_Interact(1),

    @SerializedName("2")
    TeamQuestType_Introduction(2),

    @SerializedName("3")
    TeamQuestType_UnlockMilestone(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5752);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For 3, three tests pass and value != 3 fails, so the call returns
     * TeamQuestType_UnlockMilestone; 4 returns null.
     */
    public static TeamQuestType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              return null;
            }
            return TeamQuestType_UnlockMilestone;
          }
          return TeamQuestType_Introduction;
        }
        return TeamQuestType_Interact;
      }
      return TeamQuestType_Undefined;
    }

    TeamQuestType(int value) {
      this.value = value;
    }
  }

  /**
   * Student team states 0 to 3 in the shared enum shape.
   */
  public enum StuTeamStatus {

    @SerializedName("0")
    StuTeamStatus_Undefined(0),

    @SerializedName("1")
    StuTeamStatus_Prep(1),

    @SerializedName("2")
    StuTeamStatus_Formal(2),

    @SerializedName("3")
    StuTeamStatus_Personal(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5737);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For 1, value != 1 fails and the call returns StuTeamStatus_Prep; any number above 3 returns
     * null.
     */
    public static StuTeamStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              return null;
            }
            return StuTeamStatus_Personal;
          }
          return StuTeamStatus_Formal;
        }
        return StuTeamStatus_Prep;
      }
      return StuTeamStatus_Undefined;
    }

    StuTeamStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Modes 0 to 2 in the shared enum shape.
   */
  public enum ScanWorkMode {

    @SerializedName("0")
    ScanWorkMode_Undefined(0),

    @SerializedName("1")
    ScanWorkMode_All(1),

    @SerializedName("2")
    ScanWorkMode_Find(2),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5734);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For 2, the call returns ScanWorkMode_Find; -1 also fails to match and returns null.
     */
    public static ScanWorkMode findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            return null;
          }
          return ScanWorkMode_Find;
        }
        return ScanWorkMode_All;
      }
      return ScanWorkMode_Undefined;
    }

    ScanWorkMode(int value) {
      this.value = value;
    }
  }

  /**
   * The enum named in the comment on TeamProgram.teamProgramType; findByValue turns that raw int
   * into a constant.
   */
  public enum TeamProgramType {

    @SerializedName("0")
    TeamProgramType_Undefined(0),

    @SerializedName("1")
    TeamProgramType_Single(1),

    @SerializedName("2")
    TeamProgramType_Multiple(2),

    @SerializedName("3")
    TeamProgramType_Course(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5746);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For 3, the call returns TeamProgramType_Course; 4 passes all four tests and returns null.
     */
    public static TeamProgramType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              return null;
            }
            return TeamProgramType_Course;
          }
          return TeamProgramType_Multiple;
        }
        return TeamProgramType_Single;
      }
      return TeamProgramType_Undefined;
    }

    TeamProgramType(int value) {
      this.value = value;
    }
  }

  /**
   * Five numbered states, 0 to 4, plus UNRECOGNIZED.
   */
  public enum ProgramStateType {

    @SerializedName("0")
    ProgramStateType_Undefined(0),

    @SerializedName("1")
    ProgramStateType_NotStart(1),

    @SerializedName("2")
    ProgramStateType_Started(2),

    @SerializedName("3")
    ProgramStateType_Finished(3),

    @SerializedName("4")
    ProgramStateType_Ended(4),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5731);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For 4, the call returns ProgramStateType_Ended after four passing tests; 5 returns null.
     */
    public static ProgramStateType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              if (value != 4) {
                return null;
              }
              return ProgramStateType_Ended;
            }
            return ProgramStateType_Finished;
          }
          return ProgramStateType_Started;
        }
        return ProgramStateType_NotStart;
      }
      return ProgramStateType_Undefined;
    }

    ProgramStateType(int value) {
      this.value = value;
    }
  }

  /**
   * Work states 0 to 2 in the shared enum shape.
   */
  public enum GeneralWorkStatus {

    @SerializedName("0")
    GeneralWorkStatus_Undefined(0),

    @SerializedName("1")
    GeneralWorkStatus_Available(1),

    @SerializedName("2")
    GeneralWorkStatus_Checking(2),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5726);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      // findByValue never hands out UNRECOGNIZED, so this throw is met only when code obtains that
      // constant some other way, such as Gson reading the string "UNRECOGNIZED" or a call to
      // valueOf.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For 1, the call returns GeneralWorkStatus_Available; 3 returns null.
     */
    public static GeneralWorkStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            return null;
          }
          return GeneralWorkStatus_Checking;
        }
        return GeneralWorkStatus_Available;
      }
      return GeneralWorkStatus_Undefined;
    }

    GeneralWorkStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Red dot kinds 0 to 3 in the shared enum shape.
   */
  public enum TeamRedDotType {

    @SerializedName("0")
    TeamRedDotType_Undefined(0),

    @SerializedName("1")
    TeamRedDotType_Point(1),

    @SerializedName("2")
    TeamRedDotType_Milestone(2),

    @SerializedName("3")
    TeamRedDotType_Encourage(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5759);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For 2, the call returns TeamRedDotType_Milestone; 4 returns null.
     */
    public static TeamRedDotType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              return null;
            }
            return TeamRedDotType_Encourage;
          }
          return TeamRedDotType_Milestone;
        }
        return TeamRedDotType_Point;
      }
      return TeamRedDotType_Undefined;
    }

    TeamRedDotType(int value) {
      this.value = value;
    }
  }

  /**
   * Five interaction kinds, 0 to 4, plus UNRECOGNIZED.
   */
  public enum InteractType {

    @SerializedName("0")
    InteractType_Undefined(0),

    @SerializedName("1")
    InteractType_Encourage(1),

    @SerializedName("2")
    InteractType_Remind(2),

    @SerializedName("3")
    InteractType_ProgramRemind(3),

    @SerializedName("4")
    InteractType_RemindChildTeamUp(4),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5728);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For 4, the call returns InteractType_RemindChildTeamUp; 5 falls through every test and
     * returns null.
     */
    public static InteractType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              if (value != 4) {
                return null;
              }
              return InteractType_RemindChildTeamUp;
            }
            return InteractType_ProgramRemind;
          }
          return InteractType_Remind;
        }
        return InteractType_Encourage;
      }
      return InteractType_Undefined;
    }

    InteractType(int value) {
      this.value = value;
    }
  }

  /**
   * Ability kinds 0 to 3 in the shared enum shape.
   */
  public enum AbilityType {

    @SerializedName("0")
    AbilityType_Undefined(0),

    @SerializedName("1")
    AbilityType_Encourage(1),

    @SerializedName("2")
    AbilityType_Remind(2),

    @SerializedName("3")
    AbilityType_Homework(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5723);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For 3, the call returns AbilityType_Homework; 4 or -1 returns null.
     */
    public static AbilityType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              return null;
            }
            return AbilityType_Homework;
          }
          return AbilityType_Remind;
        }
        return AbilityType_Encourage;
      }
      return AbilityType_Undefined;
    }

    AbilityType(int value) {
      this.value = value;
    }
  }
}
