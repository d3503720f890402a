/*
 * Plain data classes for user-generated-content user profiles, nested in a final holder class so
 * they share one namespace. UgcUserInfo and UgcLiteUserInfo each wrap a Model_User record and
 * attach the shared UgcUserTag and UserStatistics types. Each field carries an @RpcFieldTag
 * annotation for the RPC layer. UserTagCla maps between enum constants and ints through getValue
 * and findByValue.
 */
package com.taldatec.user.model_ugc_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_user.proto.Model_User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Ugc_User {
  /**
   * Compact profile built on Model_User.LiteUserInfo; it shares userTag, identityDesc and
   * statistics with UgcUserInfo but has no child, reviewed-user or invite data.
   */
  public static final class UgcLiteUserInfo implements Serializable {
    /**
     * Fixed at 0, so Java serialization checks against this constant instead of a value computed
     * from the class shape.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_User.LiteUserInfo baseUserInfo;
    @RpcFieldTag(a = 2)
    public UgcUserTag userTag;
    @RpcFieldTag(a = 3)
    public String identityDesc;
    @RpcFieldTag(a = 4)
    public UserStatistics statistics;
  }

  /**
   * Full profile built on Model_User.UserInfo; reviewedUserInfo holds a second full user beside
   * baseUserInfo.
   */
  public static final class UgcUserInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_User.UserInfo baseUserInfo;
    @RpcFieldTag(a = 2)
    public UgcUserTag userTag;
    @RpcFieldTag(a = 3)
    public String identityDesc;
    /**
     * Only this field and tagIconUrls are marked REPEATED, so they hold lists rather than single
     * values.
     */
    @RpcFieldTag(
        a = 4,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_User.LiteUserInfo> childInfo;
    @RpcFieldTag(a = 5)
    public Model_User.UserInfo reviewedUserInfo;
    @RpcFieldTag(a = 6)
    public int direction;
    @RpcFieldTag(a = 7)
    public UserStatistics statistics;
    @RpcFieldTag(a = 8)
    public boolean invitedAnswer;
  }

  public static final class UserStatistics implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long followingNum;
    @RpcFieldTag(a = 2)
    public long followerNum;
    @RpcFieldTag(a = 3)
    public long likeNum;
    @RpcFieldTag(a = 4)
    public long answerNum;
  }

  public static final class UgcUserTag implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long id;
    @RpcFieldTag(a = 2)
    public String tagDesc;
    @RpcFieldTag(a = 3)
    public String tagIconUri;
    @RpcFieldTag(
        a = 4,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> tagIconUrls;
    @RpcFieldTag(a = 5)
    public int tagCla;
  }

  public enum UserTagCla {
    @SerializedName("0")
    UserTagCla_NOT_USED(0),
    @SerializedName("1")
    UserTagCla_DALI_TEAM(1),
    @SerializedName("2")
    UserTagCla_CERTIFICATION(2),
    UNRECOGNIZED(-1);

    private final int value;

    UserTagCla(int value) {
      this.value = value;
    }

    /**
     * Returns the number given in the constructor; UNRECOGNIZED throws instead of exposing its -1.
     */
    public final int getValue() {
      if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Inverse of getValue for the three numbered constants, e.g. 2 gives UserTagCla_CERTIFICATION;
     * any other int, -1 included, gives null rather than UNRECOGNIZED, so callers must check for
     * null.
     */
    public static UserTagCla findByValue(int value) {
      switch (value) {
        case 0:
          return UserTagCla_NOT_USED;
        case 1:
          return UserTagCla_DALI_TEAM;
        case 2:
          return UserTagCla_CERTIFICATION;
        default:
          return null;
      }
    }
  }
}
