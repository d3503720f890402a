package com.welsato.h.model_goal.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_program.proto.Model_Program;

import java.io.Serializable;
import java.util.List;

/**
 * Message classes whose fields are keyed by RpcFieldTag a numbers. Renumbering a field changes
 * what it maps to.
 */
public final class Model_Goal {

  /**
   * <p>
   * 参与计划的用户信息
   * </p>
   */
  public static final class GoalRegisterUserInfo implements Serializable {

    /**
     * <p>
     * 用户头像
     * </p>
     */
    @RpcFieldTag(
        a = 1
    )
    public String icon;

    /**
     * <p>
     * 用户id
     * </p>
     */
    @RpcFieldTag(
        a = 2
    )
    public long userId;

    /**
     * <p>
     * 用户名
     * </p>
     */
    @RpcFieldTag(
        a = 3
    )
    public String userName;

    /**
     * Plain int with tag 4. It defaults to 0 when not set.
     */
    @RpcFieldTag(
        a = 4
    )
    public int appId;

    /**
     * Keep this fixed so that instances serialized earlier still deserialize.
     */
    private static final long serialVersionUID = 0L;
  }

  /**
   * <p>
   * 目标下子任务的详细内容 -- 课程包
   * </p>
   */
  public static final class GoalProgramPack implements Serializable {

    /**
     * <p>
     * Program情况
     * </p>
     */
    @RpcFieldTag(
        a = 1
    )
    public Model_Program.ProgramBasicInfo programBasic;

    /**
     * Repeated tag 2. The list of LessonPack may hold any number of entries, including none.
     */
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<LessonPack> materials;

    /**
     * <p>
     * 用户是否已经报名该计划
     * </p>
     */
    @RpcFieldTag(
        a = 3
    )
    public int userRegister;

    /**
     * Nested message with tag 4. It stays null unless it is set.
     */
    @RpcFieldTag(
        a = 4
    )
    public GoalUserRef userRef;

    /**
     *   <p>
     *   [pack]--参加用户的数量
     *   </p>
     *
     */
    @RpcFieldTag(
        a = 5
    )
    public int registerCount;

    /**
     *   <p>
     *   [pack]--参加用户的信息
     *   </p>
     *
     */
    @RpcFieldTag(
        a = 6,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<GoalRegisterUserInfo> userInfos;

    /**
     * <p>
     * 当前进度
     * </p>
     */
    @RpcFieldTag(
        a = 7
    )
    public UserProgramProcess progress;

    private static final long serialVersionUID = 0L;
  }

  /**
   * <p>
   * 用户自己培优计划详情
   * </p>
   */
  public static final class GoalProgramBasic implements Serializable {

    /**
     * <p>
     * Program基础信息
     * </p>
     */
    @RpcFieldTag(
        a = 1
    )
    public Model_Program.ProgramBasicInfo programPack;

    /**
     * Raw int rather than an enum. If it is read as UserRegisterStatus, decode it with findByValue
     * and handle null for values outside 0 to 2.
     */
    @RpcFieldTag(
        a = 2
    )
    public int userRegister;

    /**
     * Nested message. It stays null unless it is assigned.
     */
    @RpcFieldTag(
        a = 3
    )
    public UserProgramProcess userProgramProcess;

    private static final long serialVersionUID = 0L;
  }

  /**
   * <p>
   * 课程对于用户是否已报名
   * </p>
   */
  public enum UserRegisterStatus {
    /**
     * Gson maps the known constants to the strings "0" to "2". The numbers must match findByValue.
     */
    @SerializedName("0")
    USER_NOT_REGISTER(0),
    @SerializedName("1")
    USER_NOT_FINISH(1),
    @SerializedName("2")
    USER_HAS_FINISHED(2),
    /**
     * findByValue never returns this, and getValue throws for it.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UserRegisterStatus(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of this enum constant.
     */
    public final int getValue() {
      // A supported patch result is returned in place of the stored value.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5164);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    /**
     * Finds the enum constant that matches the given wire value.
     * @param value value
     * @return The enum associated with the wire value or null
     */
    public static UserRegisterStatus findByValue(int value) {
      switch (value) {
        case 0: {
          return USER_NOT_REGISTER;
        }
        case 1: {
          return USER_NOT_FINISH;
        }
        case 2: {
          return USER_HAS_FINISHED;
        }
        default: {
          // Values outside 0 to 2 give null, not UNRECOGNIZED.
          return null;
        }
      }
    }

    /**
     * Passed to PatchProxy.proxy by getValue. It is public and mutable.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   *   <p>
   *   [user]--我报名的计划进度
   *   </p>
   *   <p>
   *   [auth]
   *   </p>
   * 当前进度
   */
  public static final class UserProgramProcess implements Serializable {

    /**
     * Both counts are plain ints that default to 0. Any ratio built from them needs a zero check
     * on totalNum. For example, 3 of 12 gives 25%, but 3 of 0 has no value.
     */
    @RpcFieldTag(
        a = 1
    )
    public int finishedNum;

    @RpcFieldTag(
        a = 2
    )
    public int totalNum;

    /**
     * Keep this unchanged for compatibility with instances that were already serialized.
     */
    private static final long serialVersionUID = 0L;
  }

  /**
   * <p>
   * [pack]--培优包相关
   * </p>
   */
  public static final class LessonPack implements Serializable {

    /**
     * <p>
     * LessonID
     * </p>
     */
    @RpcFieldTag(
        a = 1
    )
    public long lessonId;

    /**
     * <p>
     * Program名字
     * </p>
     */
    @RpcFieldTag(
        a = 2
    )
    public String title;

    /**
     * <p>
     * Program Banner
     * </p>
     */
    @RpcFieldTag(
        a = 3
    )
    public Model_Common.Image coverImage;

    /**
     * <p>
     * Program 导学图
     * </p>
     */
    @RpcFieldTag(
        a = 4
    )
    public Model_Common.Image guideImage;

    /**
     *   <p>
     *   [user]--参加当前课程的数量
     *   </p>
     *   <p>
     *   [auth]
     *   </p>
     */
    @RpcFieldTag(
        a = 5
    )
    public long participantCount;

    /**
     *   <p>
     *   课程包简短描述  用于卡片，非卡片可用详情获得
     *   </p>
     */
    @RpcFieldTag(
        a = 6
    )
    public String description;

    /**
     *   <p>
     *   是否有视频
     *   </p>
     */
    @RpcFieldTag(
        a = 7
    )
    public boolean hasVideo;

    /**
     * Keep this unchanged for compatibility with instances that were already serialized.
     */
    private static final long serialVersionUID = 0L;
  }

  /**
   *   <p>
   *   目标下课程基本信息
   *   </p>
   */
  public static final class GoalTaskInstance implements Serializable {

    /**
     * <p>
     * 课程包
     * </p>
     */
    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<LessonPack> material;

    /**
     * <p>
     * InstanceId
     * </p>
     */
    @RpcFieldTag(
        a = 2
    )
    public long instanceId;

    /**
     * <p>
     * TemplateId
     * </p>
     */
    @RpcFieldTag(
        a = 3
    )
    public long templateId;

    /**
     * <p>
     * 任务状态
     * </p>
     */
    @RpcFieldTag(
        a = 4
    )
    public int state;

    /**
     * <p>
     * 任务所属日期
     * </p>
     */
    @RpcFieldTag(
        a = 5
    )
    public long belongTime;

    /**
     * <p>
     * 任务的长期完成时间？
     * </p>
     */
    @RpcFieldTag(
        a = 6
    )
    public long finishTime;

    /**
     * <p>
     * 任务是否处于锁定状态
     * </p>
     */
    @RpcFieldTag(
        a = 7
    )
    public boolean isLock;

    /**
     * Keep this unchanged for compatibility with instances that were already serialized.
     */
    private static final long serialVersionUID = 0L;
  }

  /**
   * <p>
   * Goal相关数据
   * </p>
   */
  public static final class GoalUserRef implements Serializable {

    /**
     * <p>
     * Goal_id
     * </p>
     */
    @RpcFieldTag(
        a = 1
    )
    public long refId;

    /**
     * Repeated list of boxed Long. Its elements may be null, so unboxing them can throw.
     */
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> scheduleTime;

    /**
     * <p>
     * 目标通知日期
     * </p>
     */
    @RpcFieldTag(
        a = 3
    )
    public long informTime;

    /**
     * <p>
     * 进度
     * </p>
     */
    @RpcFieldTag(
        a = 5,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> progress;

    /**
     * <p>
     * 子任务列表
     * </p>
     */
    @RpcFieldTag(
        a = 4,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<GoalTaskInstance> tasks;

    /**
     * Tag 6. Above, progress (tag 5) is declared before tasks (tag 4). Declaration order does not
     * alter the tags.
     */
    @RpcFieldTag(
        a = 6
    )
    public long delayTaskCount;

    /**
     * Long with tag 7. It defaults to 0 when not set.
     */
    @RpcFieldTag(
        a = 7
    )
    public long calendarEventId;

    /**
     * Keep this unchanged for compatibility with instances that were already serialized.
     */
    private static final long serialVersionUID = 0L;
  }
}
