/*
 * Defines the request and response message shapes for user, tutor, school, area, device,
 * weekly-report and linked-account calls, plus seven small enums whose integer codes can be
 * carried in those messages. Each ...Req and ...Resp class is a plain Serializable holder with
 * public fields. The shared BaseReq or BaseResp sits under tag 255 with the JSON key "BaseReq" or
 * "BaseResp", and payload fields are numbered upward from 1 through RpcFieldTag, with list fields
 * marked REPEATED. Each enum converts both ways: getValue asks the hotfix proxy first, then
 * returns the stored code or throws for UNRECOGNIZED, while findByValue maps a code back to a
 * constant or to null. The messages hold no behaviour, so callers fill the fields directly before
 * a call and read them after decoding.
 */
package com.welsato.h.user.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.comm_resp.proto.PB_CommResp;
import com.welsato.h.follow.proto.PB_Follow;
import com.welsato.h.model_area.proto.Model_Area;
import com.welsato.h.model_school.proto.Model_School;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Final outer class that only groups nested types. Every message class is declared static and
 * enums are static by definition, so a message can be created without any PB_User instance.
 */
public final class PB_User {

  public enum EHUserInfoModify {
    @SerializedName("0")
    EHUserInfoModifyNotUse(0),
    @SerializedName("1")
    EHUserInfoModifyAvatar(1),
    @SerializedName("2")
    EHUserInfoModifyNickName(2),
    @SerializedName("3")
    EHUserInfoModifyDescription(3),

    UNRECOGNIZED(-1),
    ;

    /**
     * Code set once by the constructor. It stays final, so a constant's number cannot change at
     * run time.
     */
    private final int value;

        /**
         * One static slot per enum type, public and not final. getValue passes it to the proxy on
         * every call, so whatever is assigned here is shared by all constants of this enum.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

    private EHUserInfoModify(int value) {
      this.value = value;
    }

    public final int getValue() {
      // The proxy is consulted before any of the method's own logic runs. The last argument is a
      // fixed number that differs in each of the seven getValue methods in this class.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9126);
      // On a supported result, the Object is unboxed to int. A non-Integer result would throw
      // ClassCastException, and a null result would throw NullPointerException, before the local
      // checks ever run.
      if (result.isSupported) {
        return (int) result.result;
      }
      // This check comes after the proxy step, so a supported proxy result is returned even for
      // UNRECOGNIZED. Without the proxy, asking UNRECOGNIZED for its number always throws rather
      // than leaking -1 onto the wire.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * A plain switch from code to constant. For example, 2 gives EHUserInfoModifyNickName, while 7
     * and -1 both give null, because UNRECOGNIZED has no case here. Callers must null-check the
     * result before use.
     */
    public static EHUserInfoModify findByValue(int value) {
      switch (value) {
        case 0: return EHUserInfoModifyNotUse;
        case 1: return EHUserInfoModifyAvatar;
        case 2: return EHUserInfoModifyNickName;
        case 3: return EHUserInfoModifyDescription;
        default: return null;
      }
    }
  }

  /**
   * Three real codes, 0 to 2, with 0 as the unused default. A primitive int field left unset holds
   * 0, and that maps to FindRelatedStudentResult_NotUsed.
   */
  public enum FindRelatedStudentResult {
    @SerializedName("0")
    FindRelatedStudentResult_NotUsed(0),
    @SerializedName("1")
    FindRelatedStudentResult_Success(1),
    @SerializedName("2")
    FindRelatedStudentResult_Mobile_Incorrect(2),

    UNRECOGNIZED(-1),
    ;

    private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

    private FindRelatedStudentResult(int value) {
      this.value = value;
    }

    public final int getValue() {
      // Same order as the other enums: the proxy first, with this enum's own static redirect slot
      // and fixed number, then the local value.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9129);
      if (result.isSupported) {
        return (int) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * 1 maps to FindRelatedStudentResult_Success and 2 to
     * FindRelatedStudentResult_Mobile_Incorrect. Any other code, including 3 or a negative number,
     * yields null rather than UNRECOGNIZED.
     */
    public static FindRelatedStudentResult findByValue(int value) {
      switch (value) {
        case 0: return FindRelatedStudentResult_NotUsed;
        case 1: return FindRelatedStudentResult_Success;
        case 2: return FindRelatedStudentResult_Mobile_Incorrect;
        default: return null;
      }
    }
  }

  /**
   * Holds only one real code, HOMEWORK_READ_ANSWER (1), next to the zero placeholder and the -1
   * sentinel.
   */
  public enum PERMISSION_TYPE {
    @SerializedName("0")
    PERMISSION_TYPE_NOT_USED(0),
    @SerializedName("1")
    HOMEWORK_READ_ANSWER(1),

    UNRECOGNIZED(-1),
    ;

    private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

    private PERMISSION_TYPE(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9133);
      if (result.isSupported) {
        return (int) result.result;
      }
      // As in every enum here, UNRECOGNIZED has no usable number without the proxy, so serializing
      // it by code fails loudly instead of sending -1.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Only 0 and 1 resolve. For example, findByValue(2) returns null, so a newer code from a peer
     * is not represented here and must be handled as absent.
     */
    public static PERMISSION_TYPE findByValue(int value) {
      switch (value) {
        case 0: return PERMISSION_TYPE_NOT_USED;
        case 1: return HOMEWORK_READ_ANSWER;
        default: return null;
      }
    }
  }

  /**
   * The zero code is named INVALID here instead of a NotUsed-style name. An unset int field
   * therefore lands on INVALID when looked up.
   */
  public enum RateLimitScene {
    @SerializedName("0")
    INVALID(0),
    @SerializedName("1")
    NEW_QUESTION(1),

    UNRECOGNIZED(-1),
    ;

    private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

    private RateLimitScene(int value) {
      this.value = value;
    }

    public final int getValue() {
      // The proxy number passed here is this enum's own fixed value. The steps that follow match
      // the other getValue methods.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9136);
      if (result.isSupported) {
        return (int) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * 0 maps to INVALID and 1 to NEW_QUESTION. Any other value, such as 5, returns null.
     */
    public static RateLimitScene findByValue(int value) {
      switch (value) {
        case 0: return INVALID;
        case 1: return NEW_QUESTION;
        default: return null;
      }
    }
  }

  /**
   * Four ordered codes from DEFAULT (0) to PASS (3). The ordinal and the code happen to match for
   * the first four constants, but UNRECOGNIZED's ordinal is 4 while its code is -1, so use
   * getValue and not ordinal().
   */
  public enum ReviewStatus {
    @SerializedName("0")
    DEFAULT(0),
    @SerializedName("1")
    REVIEWING(1),
    @SerializedName("2")
    FAIL(2),
    @SerializedName("3")
    PASS(3),

    UNRECOGNIZED(-1),
    ;

    private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

    private ReviewStatus(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9138);
      if (result.isSupported) {
        return (int) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * A switch over 0 to 3. For example, 3 gives PASS and 4 gives null. Because the default branch
     * returns null, switching on the result without a null check would throw NullPointerException.
     */
    public static ReviewStatus findByValue(int value) {
      switch (value) {
        case 0: return DEFAULT;
        case 1: return REVIEWING;
        case 2: return FAIL;
        case 3: return PASS;
        default: return null;
      }
    }
  }

  /**
   * A separate three-code set from ReviewStatus: 0 is unspecified, 1 is reviewing, 2 is normal.
   * The numbers overlap, so a raw int cannot tell you which of the two enums it belongs to.
   */
  public enum ReviewingStatus {
    @SerializedName("0")
    ReviewingStatus_UNSPECIFIED(0),
    @SerializedName("1")
    ReviewingStatus_REVIEWING(1),
    @SerializedName("2")
    ReviewingStatus_NORMAL(2),

    UNRECOGNIZED(-1),
    ;

    private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

    private ReviewingStatus(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9141);
      if (result.isSupported) {
        return (int) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Code 2 maps to ReviewingStatus_NORMAL here, while the same 2 maps to FAIL in
     * ReviewStatus.findByValue. Pick the enum that matches the field being read.
     */
    public static ReviewingStatus findByValue(int value) {
      switch (value) {
        case 0: return ReviewingStatus_UNSPECIFIED;
        case 1: return ReviewingStatus_REVIEWING;
        case 2: return ReviewingStatus_NORMAL;
        default: return null;
      }
    }
  }

  /**
   * Three platform codes, 1 to 3, after the zero placeholder. Gson reads them from the numeral
   * strings "1" to "3".
   */
  public enum THIRD_PLATFORM_TYPE {
    @SerializedName("0")
    THIRD_PLATFORM_TYPE_NOT_USED(0),
    @SerializedName("1")
    THIRD_PLATFORM_TYPE_WECHAT(1),
    @SerializedName("2")
    THIRD_PLATFORM_TYPE_QQ(2),
    @SerializedName("3")
    THIRD_PLATFORM_TYPE_WEIBO(3),

    UNRECOGNIZED(-1),
    ;

    private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

    private THIRD_PLATFORM_TYPE(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9144);
      if (result.isSupported) {
        return (int) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * 0 to 3 resolve and anything else returns null. For example, findByValue(4) is null, so a
     * platform added later would appear as missing rather than as UNRECOGNIZED.
     */
    public static THIRD_PLATFORM_TYPE findByValue(int value) {
      switch (value) {
        case 0: return THIRD_PLATFORM_TYPE_NOT_USED;
        case 1: return THIRD_PLATFORM_TYPE_WECHAT;
        case 2: return THIRD_PLATFORM_TYPE_QQ;
        case 3: return THIRD_PLATFORM_TYPE_WEIBO;
        default: return null;
      }
    }
  }

  /**
   * aliveSec and bizID are primitives, so when left unset they are 0 and are sent as such. This
   * side cannot tell an omitted value from an explicit zero.
   */
  public static final class GenDeviceUserTokenReq implements Serializable {
    /**
     * Every message in this class fixes its serialVersionUID at 0. Java serialization therefore
     * does not reject a stream written by a version with a different field set, and compatibility
     * rests on keeping field types in step.
     */
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long aliveSec;

    @RpcFieldTag(a = 2)
    public long bizID;

  }

  public static final class GenDeviceUserTokenResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * The token is null until it is set or decoded. expiredAtSec beside it is a primitive long and
     * defaults to 0.
     */
    @RpcFieldTag(a = 1)
    public String token;

    @RpcFieldTag(a = 2)
    public long expiredAtSec;

  }

  public static final class GetHeroUserInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long userID;

  }

  public static final class GetHeroUserInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public Model_User.UserInfo userInfo;

    /**
     * Kept as a raw int, not as an enum type, so any code it carries is not checked on decode.
     * Left unset, it is 0.
     */
    @RpcFieldTag(a = 2)
    public int infoReviewStatus;

  }

  public static final class CheckUserInfoModifyStatusReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long userId;

    /**
     * A boxed Integer list, so elements can be null. A null list and an empty list are distinct
     * states in Java, and code that iterates it must guard against null.
     */
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> checkValues;

  }

  public static final class CheckUserInfoModifyStatusResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * The flag defaults to false when absent, so a missing field reads the same as "not
     * modifiable".
     */
    @RpcFieldTag(a = 1)
    public boolean modifiable;

  }

  public static final class FindRelatedStudentReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public String mobile;

  }

  public static final class FindRelatedStudentResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * The outcome is a raw int next to the list of matches. Nothing here ties result's value to
     * whether userInfos is filled.
     */
    @RpcFieldTag(a = 1)
    public int result;

    /**
     * Elements are the follow module's FollowUser type, not Model_User.UserInfo as in the other
     * user lookups in this class.
     */
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<PB_Follow.FollowUser> userInfos;

  }

  public static final class ReadUserInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long userId;

    /**
     * A primitive flag that defaults to false, so a request built without setting it sends false.
     * appId beside it defaults to 0.
     */
    @RpcFieldTag(a = 2)
    public boolean ifRequireReviewingStatus;

    @RpcFieldTag(a = 3)
    public int appId;

  }

  public static final class ReadUserInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public Model_User.UserInfo userInfo;

    /**
     * Besides userInfo, the response carries a questionnaire string, a long totalValue and the
     * same raw-int infoReviewStatus used in GetHeroUserInfoResp.
     */
    @RpcFieldTag(a = 2)
    public String questionnaire;

    @RpcFieldTag(a = 3)
    public long totalValue;

    @RpcFieldTag(a = 4)
    public int infoReviewStatus;

  }

  public static final class CollectUserInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * birthday is a long and the two preference lists hold bare Integer codes. Nothing in this
     * class maps those codes to names.
     */
    @RpcFieldTag(a = 1)
    public long birthday;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> subject;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> hobby;

  }

  public static final class CollectUserInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

  public static final class GetTutorInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long userId;

    /**
     * Two independent booleans, both false by default. A request that sets neither asks for
     * neither extra part.
     */
    @RpcFieldTag(a = 2)
    public boolean needExtInfo;

    @RpcFieldTag(a = 3)
    public boolean needStatistics;

  }

  public static final class GetTutorInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * Reuses the same TutorBasicInfo and TutorExtInfo model types as TutorRegisterReq, so a
     * changed model type affects the read call and the registration call together.
     */
    @RpcFieldTag(a = 1)
    public Model_User.TutorBasicInfo basicInfo;

    @RpcFieldTag(a = 2)
    public Model_User.TutorExtInfo extInfo;

  }

  public static final class TutorModifyReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * Every editable tutor field is a String that is null until set. This class gives no way to
     * mark a field as "leave unchanged" other than through that value.
     */
    @RpcFieldTag(a = 1)
    public String fullName;

    @RpcFieldTag(a = 2)
    public String introduction;

    @RpcFieldTag(a = 3)
    public String avatar;

    @RpcFieldTag(a = 4)
    public String university;

  }

  public static final class TutorModifyResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

  public static final class TutorRegisterReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public Model_User.TutorBasicInfo basicInfo;

    @RpcFieldTag(a = 2)
    public Model_User.TutorExtInfo extInfo;

  }

  public static final class TutorRegisterResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * Registration returns only the basic info, without the ext info that was sent in
     * TutorRegisterReq.
     */
    @RpcFieldTag(a = 1)
    public Model_User.TutorBasicInfo basicInfo;

  }

  public static final class UpdateSchoolInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * Each place level is sent both as an int id and as a String name: school, province, city and
     * district. Nothing here checks that an id and its name agree.
     */
    @RpcFieldTag(a = 1)
    public int schoolId;

    @RpcFieldTag(a = 2)
    public String schoolName;

    @RpcFieldTag(a = 3)
    public int province;

    @RpcFieldTag(a = 4)
    public int city;

    @RpcFieldTag(a = 5)
    public int district;

    @RpcFieldTag(a = 6)
    public String provinceName;

    @RpcFieldTag(a = 7)
    public String cityName;

    @RpcFieldTag(a = 8)
    public String districtName;

  }

  public static final class UpdateSchoolInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

  public static final class SearchSchoolReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public String name;

    @RpcFieldTag(a = 2)
    public int province;

    @RpcFieldTag(a = 3)
    public int city;

    @RpcFieldTag(a = 4)
    public int district;

    /**
     * Coordinates travel as Strings, not as numbers, so parsing them and validating their range
     * happen outside this class.
     */
    @RpcFieldTag(a = 5)
    public String targetLong;

    @RpcFieldTag(a = 6)
    public String targetLat;

    /**
     * Paging values are ints that default to 0, so a request that never sets them sends page 0 and
     * pageSize 0.
     */
    @RpcFieldTag(a = 7)
    public int page;

    @RpcFieldTag(a = 8)
    public int pageSize;

  }

  public static final class SearchSchoolResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * total is a separate count and is not derived from schools.size(). The list may hold a single
     * page while total covers the whole result.
     */
    @RpcFieldTag(a = 1)
    public int total;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_School.SchoolBase> schools;

  }

  public static final class LoadAreaListReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class LoadAreaListResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Area.AreaBase> areas;

    /**
     * Alongside the area list, three separate int codes are returned for province, city and
     * district. Each is 0 when the response omits it.
     */
    @RpcFieldTag(a = 2)
    public int provinceCode;

    @RpcFieldTag(a = 3)
    public int cityCode;

    @RpcFieldTag(a = 4)
    public int districtCode;

  }

  public static final class ClearPushRedBadgeReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class ClearPushRedBadgeResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

  public static final class LoadUserPermissionsReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * The permissions to check go out as bare Integer codes. PERMISSION_TYPE's getValue produces
     * such a code, for example 1 for HOMEWORK_READ_ANSWER.
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> permissions;

  }

  public static final class LoadUserPermissionsResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * A list of boxed Booleans, so an element can be null as well as true or false. Nothing in
     * this class links its positions to the request list.
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Boolean> hasPermissions;

  }

  public static final class GetUserRateLimitStatusReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * The scene is sent as a raw int. Passing RateLimitScene.NEW_QUESTION.getValue() gives 1,
     * while UNRECOGNIZED.getValue() would throw before the request is built.
     */
    @RpcFieldTag(a = 1)
    public int scene;

  }

  public static final class GetUserRateLimitStatusResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * limitReached defaults to false when absent. infoText is null unless sent, and timeLimit is a
     * long that is 0 unless sent.
     */
    @RpcFieldTag(a = 1)
    public boolean limitReached;

    @RpcFieldTag(a = 2)
    public String infoText;

    @RpcFieldTag(a = 3)
    public long timeLimit;

  }

  public static final class GetThirdAccountConnectReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public int channel;

  }

  public static final class GetThirdAccountConnectResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * The link status is a raw int, next to two Strings for the account's display name and image
     * URL. Both Strings are null when absent.
     */
    @RpcFieldTag(a = 1)
    public int status;

    @RpcFieldTag(a = 2)
    public String platformScreenName;

    @RpcFieldTag(a = 3)
    public String platformProfileImageUrl;

  }

  public static final class ReportThirdAccountConnectReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * type, result and channel are all raw ints, so the enums in this class are not enforced on
     * these fields.
     */
    @RpcFieldTag(a = 1)
    public int type;

    @RpcFieldTag(a = 2)
    public int result;

    @RpcFieldTag(a = 3)
    public int channel;

  }

  public static final class ReportThirdAccountConnectResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

  public static final class ScanUserWeeklyReportReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * A single long cursor and no page size. The response pairs hasMore with newCursor and the
     * list of reports.
     */
    @RpcFieldTag(a = 1)
    public long cursor;

  }

  public static final class ScanUserWeeklyReportResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean hasMore;

    @RpcFieldTag(a = 2)
    public long newCursor;

    /**
     * A repeated list of UserWeeklyReport, the same model type returned singly by
     * GetUserWeeklyReportResp and LoadUserWeeklyReportResp.
     */
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_User.UserWeeklyReport> userWeeklyReports;

  }

  public static final class GetUserWeeklyReportReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class GetUserWeeklyReportResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public Model_User.UserWeeklyReport userWeeklyReport;

  }

  public static final class LoadUserWeeklyReportReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long reportId;

  }

  public static final class LoadUserWeeklyReportResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public Model_User.UserWeeklyReport userWeeklyReport;

  }

  public static final class CounterClearReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * The only payload is this boolean, which defaults to false when not set.
     */
    @RpcFieldTag(a = 1)
    public boolean replayReport;

  }

  public static final class CounterClearResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean result;

  }

  public static final class CounterReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class CounterResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * The counter payload is one nested Model_User.UserCounter object, which is null when absent.
     */
    @RpcFieldTag(a = 1)
    public Model_User.UserCounter userCounter;

  }

  public static final class UpdateDeviceSettingReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public String deviceNickName;

    @RpcFieldTag(a = 2)
    public String deviceUniqCode;

    /**
     * The homework permission is a raw int beside two device-identifying Strings.
     */
    @RpcFieldTag(a = 3)
    public int homeworkPermission;

  }

  public static final class UpdateDeviceSettingResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean result;

  }

  public static final class ScanUserDeviceReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class ScanUserDeviceResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_User.UserDevice> userDevices;

  }

  public static final class RemoveDeviceReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * A device is identified here in several ways: a string code, a numeric deviceId, a numeric
     * deviceUserId and an appId. The numeric fields default to 0 when left unset.
     */
    @RpcFieldTag(a = 1)
    public String deviceUniqCode;

    /**
     * removeRelation is false by default, so a request that does not set it sends false.
     */
    @RpcFieldTag(a = 2)
    public boolean removeRelation;

    @RpcFieldTag(a = 3)
    public long deviceId;

    @RpcFieldTag(a = 4)
    public long deviceUserId;

    @RpcFieldTag(a = 5)
    public int appId;

  }

  public static final class RemoveDeviceResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean result;

  }

  public static final class UnBindDeviceReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class UnBindDeviceResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean result;

  }

  public static final class BindDeviceReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class BindDeviceResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean result;

  }

  public static final class UserCheckOutReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public int reason;

  }

  public static final class UserCheckOutResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean result;

  }

  public static final class LoadThirdAccountInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class LoadThirdAccountInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * Its element type, ThirdAccountInfo, is declared next in this class and carries no BaseReq or
     * BaseResp.
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<ThirdAccountInfo> thirdAccountInfos;

  }

  /**
   * A nested value type, not a call message, so its tags start at 1 with no 255 field. platform is
   * a String here, while ThirdCheckInInfo stores platform as an int.
   */
  public static final class ThirdAccountInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String nickName;

    @RpcFieldTag(a = 2)
    public String icon;

    @RpcFieldTag(a = 3)
    public int gender;

    @RpcFieldTag(a = 4)
    public String platform;

    @RpcFieldTag(a = 5)
    public String openId;

  }

  public static final class LoadDeviceVersionInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * Carries both a single deviceID and a deviceIDs list. The response likewise has single-device
     * fields beside a deviceInfos list, and this class does not say which one the receiver uses.
     */
    @RpcFieldTag(a = 1)
    public long deviceID;

    @RpcFieldTag(a = 2)
    public int appID;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Long> deviceIDs;

  }

  public static final class LoadDeviceVersionInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public String appVersion;

    @RpcFieldTag(a = 2)
    public String systemVersion;

    @RpcFieldTag(a = 3)
    public int appID;

    /**
     * A repeated list of DeviceVersionInfo from Model_User, returned next to the single
     * appVersion, systemVersion and appID fields.
     */
    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_User.DeviceVersionInfo> deviceInfos;

  }

  public static final class LoadUserInfoFromWechatReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class LoadUserInfoFromWechatResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public Model_User.UserInfo userInfo;

  }

  public static final class RegisterUserFromWechatReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * The user id is a long that defaults to 0, and the response carries nothing beyond BaseResp.
     */
    @RpcFieldTag(a = 1)
    public long userId;

  }

  public static final class RegisterUserFromWechatResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

  }

  public static final class UserCheckInReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * The check-in payload is the nested ThirdCheckInInfo declared below, which is null unless
     * set.
     */
    @RpcFieldTag(a = 1)
    public ThirdCheckInInfo thirdCheckInInfo;

  }

  public static final class UserCheckInResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean result;

  }

  public static final class ThirdCheckInInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String nickName;

    @RpcFieldTag(a = 2)
    public String icon;

    /**
     * The platform is a raw int, so THIRD_PLATFORM_TYPE.getValue() can supply it, for example 2
     * for the constant THIRD_PLATFORM_TYPE_QQ.
     */
    @RpcFieldTag(a = 3)
    public int platform;

  }

  /**
   * A nested value type with a raw-int status and a long nextModifyTime, both 0 when absent.
   * LoadUserResp embeds it.
   */
  public static final class UserProfileReviewInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int status;

    @RpcFieldTag(a = 2)
    public long nextModifyTime;

  }

  public static final class LoadUserV2Req implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

  }

  public static final class LoadUserV2Resp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public Model_User.UserInfo userInfo;

  }

  public static final class LoadUserReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long userId;

  }

  public static final class LoadUserResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public Model_User.UserInfo userInfo;

    /**
     * direction is a raw int that defaults to 0. reviewInfo below stays null when the response
     * omits it.
     */
    @RpcFieldTag(a = 2)
    public int direction;

    @RpcFieldTag(a = 3)
    public UserProfileReviewInfo reviewInfo;

  }

  public static final class SaveUserReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public Model_User.UserInfo userInfo;

  }

  public static final class SaveUserResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * The save result reuses the shared SubmitResp type from the common response module rather
     * than a flag defined in this class.
     */
    @RpcFieldTag(a = 1)
    public PB_CommResp.SubmitResp saveResp;

  }
}
