/*
 * Declares the data types of an organization model: enums that map fixed integer codes to named
 * constants, and Serializable classes made only of public fields, each field marked with an
 * RpcFieldTag annotation. The classes nest one another: an Organization holds its master
 * OrgTeacher, an OrgOperator holds a list of Organizations, student and teacher records hold lists
 * of OrgClass, and Model_User supplies the user records. Every enum has the same shape. Its
 * constructor stores the code, getValue first offers the call to PatchProxy.proxy, and findByValue
 * turns a code back into a constant. The classes have no methods, so callers read and write their
 * fields directly.
 */
package com.welsato.h.model_organization.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a holder for the nested types below and declares no members of its own; because it
 * is final, it cannot be subclassed.
 */
public final class Model_Organization {

  /**
   * Codes 0 to 3 for answer records. Each constant's SerializedName string equals its code, so
   * Gson reads and writes the code as a string rather than the constant name.
   */
  public enum AnswerRecordType {
    /**
     * Gson uses this string instead of the name AnswerRecordType_NotUsed, both when writing and
     * when reading.
     */
    @SerializedName("0")
    AnswerRecordType_NotUsed(0),

    @SerializedName("1")
    AnswerRecordType_Deposit(1),

    @SerializedName("2")
    AnswerRecordType_Deduct(2),

    // service expired
    @SerializedName("3")
    AnswerRecordType_Expire(3),

    /**
     * Carries -1 only as a marker. findByValue never returns it, and getValue throws for it unless
     * the proxy handles the call.
     */
    UNRECOGNIZED(-1);

    /**
     * Static, so one value is shared by all constants of this enum. It is passed to
     * PatchProxy.proxy on every getValue call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once by the constructor; it is the code that findByValue maps back to this constant.
     */
    private final int value;

    /**
     * Asks PatchProxy.proxy first and returns the proxy's result when it reports support.
     * Otherwise it rejects UNRECOGNIZED and returns the stored code, so AnswerRecordType_Deduct
     * gives 2.
     */
    public final int getValue() {
      // The empty array matches getValue taking no arguments; the flag and the number are passed
      // to the proxy exactly as written.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5296);
      // The result is cast to Integer and unboxed, which skips the UNRECOGNIZED check below; a
      // null result would throw NullPointerException during unboxing.
      if (proxyResult.isSupported)
        return ((Integer)proxyResult.result).intValue(); 
      // Reached only when the proxy does not handle the call, so UNRECOGNIZED then always throws
      // instead of returning -1.
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Nested inequality checks map the codes 0, 1, 2 and 3 to their constants. Any other code, -1
     * included, returns null rather than UNRECOGNIZED, so callers must test for null:
     * findByValue(3) gives AnswerRecordType_Expire, and findByValue(9) gives null.
     */
    public static AnswerRecordType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3)
              return null; 
            return AnswerRecordType_Expire;
          } 
          return AnswerRecordType_Deduct;
        } 
        return AnswerRecordType_Deposit;
      } 
      return AnswerRecordType_NotUsed;
    }

    /**
     * Enum constructors are implicitly private; each constant's argument becomes its code.
     */
    private AnswerRecordType(int value) {
      this.value = value;
    }
  }

  /**
   * A record of counts for answers. Its recordType is a plain int, so it can hold codes that
   * AnswerRecordType.findByValue maps to null.
   */
  public static final class AnswerCountRecord implements Serializable {
    /**
     * Java serialization compares this value with the one in the stream and rejects a mismatch.
     * Changing it stops earlier serialized objects from being read back.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 3)
    public long createTimeMsec;

    @RpcFieldTag(a = 2)
    public int giftCount;

    @RpcFieldTag(a = 1)
    public int purchaseCount;

    @RpcFieldTag(a = 4)
    public int recordType;
  }

  /**
   * A new instance starts with every object field null and every number 0, because the fields have
   * no initializers.
   */
  public static final class AnswerServiceInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 5)
    public long createTimeMsec;

    @RpcFieldTag(a = 2)
    public int giftCount;

    @RpcFieldTag(a = 3)
    public long giftExpireDateMsec;

    /**
     * Null until something assigns it, so check it before calling methods on it.
     */
    @RpcFieldTag(a = 4)
    public String notes;

    @RpcFieldTag(a = 1)
    public int purchaseCount;
  }

  /**
   * Pairs an OrgStudent with its AnswerServiceInfo. Both references start null, and nothing here
   * requires them to be set together.
   */
  public static final class OrgAnswerStudent implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Organization.OrgStudent basic;

    @RpcFieldTag(a = 2)
    public Model_Organization.AnswerServiceInfo info;
  }

  /**
   * Codes 0 to 3 for a teacher's duties. OrgTeacher.duties stores these as boxed Integers instead
   * of constants.
   */
  public enum DutyType {
    @SerializedName("0")
    DutyType_NotUsed(0),

    // tuition
    @SerializedName("1")
    DutyType_Tuition(1),

    // correction
    @SerializedName("2")
    DutyType_Correction(2),

    @SerializedName("3")
    DutyType_Monitor(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * The same proxy-first lookup as every enum here; it throws only for UNRECOGNIZED when the
     * proxy declines.
     */
    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5302);
      if (proxyResult.isSupported)
        return ((Integer)proxyResult.result).intValue(); 
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Maps codes 0 to 3; any other code returns null, so findByValue(4) is null rather than
     * UNRECOGNIZED.
     */
    public static DutyType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3)
              return null; 
            return DutyType_Monitor;
          } 
          return DutyType_Correction;
        } 
        return DutyType_Tuition;
      } 
      return DutyType_NotUsed;
    }

    private DutyType(int value) {
      this.value = value;
    }
  }

  /**
   * Holds the start and end of a tutoring period as longs. Nothing here checks that the start
   * comes before the end.
   */
  public static final class TutorServiceInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long tutorStartDateMsec;

    @RpcFieldTag(a = 2)
    public long tutorEndDateMsec;

    @RpcFieldTag(a = 3)
    public String notes;
  }

  /**
   * Bundles the contact strings phone, parentName and studentName with a TutorServiceInfo. All
   * four references are null until assigned.
   */
  public static final class TutorServiceCreateInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 4)
    public Model_Organization.TutorServiceInfo info;

    @RpcFieldTag(a = 2)
    public String parentName;

    @RpcFieldTag(a = 1)
    public String phone;

    @RpcFieldTag(a = 3)
    public String studentName;
  }

  /**
   * An operator account that lists the organizations it is linked to. Its role and status are raw
   * ints, not enum constants.
   */
  public static final class OrgOperator implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 6)
    public long createTimeMsec;

    /**
     * Marked repeated in its annotation. The list is null on a new instance, so iterate it only
     * after checking.
     */
    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Organization.Organization> orgList;

    @RpcFieldTag(a = 2)
    public String phone;

    /**
     * Any int can be stored here, including codes that OrgOperatorRole.findByValue maps to null.
     */
    @RpcFieldTag(a = 3)
    public int role;

    @RpcFieldTag(a = 4)
    public int status;

    @RpcFieldTag(a = 1)
    public long uid;
  }

  /**
   * Its codes are not contiguous: 0, 1 and 20, with no constants for 2 to 19.
   */
  public enum OrgOperatorStatus {
    @SerializedName("0")
    OrgOperatorStatus_NotUsed(0),

    // enable
    @SerializedName("1")
    OrgOperatorStatus_Normal(1),

    @SerializedName("20")
    OrgOperatorStatus_Deleted(20),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * Returns 20 for OrgOperatorStatus_Deleted when the proxy does not handle the call.
     */
    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5317);
      if (proxyResult.isSupported)
        return ((Integer)proxyResult.result).intValue(); 
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Only 0, 1 and 20 match. For example, findByValue(2) returns null even though 2 lies between
     * the defined codes.
     */
    public static OrgOperatorStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 20)
            return null; 
          return OrgOperatorStatus_Deleted;
        } 
        return OrgOperatorStatus_Normal;
      } 
      return OrgOperatorStatus_NotUsed;
    }

    private OrgOperatorStatus(int value) {
      this.value = value;
    }
  }

  /**
   * A compact member entry that joins a lite user record from Model_User with a role code held as
   * an int.
   */
  public static final class LiteOrgMember implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 2)
    public int role;

    @RpcFieldTag(a = 1)
    public Model_User.LiteUserInfo user;
  }

  /**
   * Codes 0, 1, 2 and 20; the gap from 3 to 19 has no constants.
   */
  public enum OrgTeacherStatus {
    @SerializedName("0")
    OrgTeacherStatus_NotUsed(0),

    // enable
    @SerializedName("1")
    OrgTeacherStatus_Normal(1),

    // disable
    @SerializedName("2")
    OrgTeacherStatus_Disable(2),

    @SerializedName("20")
    OrgTeacherStatus_Deleted(20),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5329);
      if (proxyResult.isSupported)
        return ((Integer)proxyResult.result).intValue(); 
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Checks 0, 1, 2 and then 20 in turn, returning null for any other code, so findByValue(5)
     * gives null.
     */
    public static OrgTeacherStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 20)
              return null; 
            return OrgTeacherStatus_Deleted;
          } 
          return OrgTeacherStatus_Disable;
        } 
        return OrgTeacherStatus_Normal;
      } 
      return OrgTeacherStatus_NotUsed;
    }

    private OrgTeacherStatus(int value) {
      this.value = value;
    }
  }

  /**
   * A student's membership in an organization. Its status fields are plain ints and its flags are
   * plain booleans, so they start as 0 and false.
   */
  public static final class OrgStudent implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 11)
    public int activeStatus;

    /**
     * Null until set, like every list field here. It is separate from the classes list that
     * OrgTutorStudent keeps beside its basic record.
     */
    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Organization.OrgClass> classes;

    @RpcFieldTag(a = 13)
    public long forbiddenTime;

    /**
     * Starts false on a new instance and is set independently of isTutorEnabled; nothing here
     * enforces any combination of the two.
     */
    @RpcFieldTag(a = 15)
    public boolean isAnswerEnabled;

    @RpcFieldTag(a = 12)
    public boolean isForbidden;

    @RpcFieldTag(a = 14)
    public boolean isTutorEnabled;

    @RpcFieldTag(a = 6)
    public String notes;

    @RpcFieldTag(a = 2)
    public long orgId;

    @RpcFieldTag(a = 4)
    public String parentName;

    @RpcFieldTag(a = 10)
    public long registerId;

    @RpcFieldTag(a = 3)
    public String sn;

    @RpcFieldTag(a = 5)
    public int status;

    @RpcFieldTag(a = 16)
    public String studentName;

    /**
     * Starts at 0 like tutorStartDate, and no order between the two is checked.
     */
    @RpcFieldTag(a = 9)
    public long tutorEndDate;

    @RpcFieldTag(a = 8)
    public long tutorStartDate;

    /**
     * A full user record from Model_User, unlike the lite one in LiteOrgMember.
     */
    @RpcFieldTag(a = 1)
    public Model_User.UserInfo user;
  }

  /**
   * Wraps an OrgStudent with its TutorServiceInfo and a classes list of its own. Nothing keeps
   * that list in step with basic.classes.
   */
  public static final class OrgTutorStudent implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Organization.OrgStudent basic;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Organization.OrgClass> classes;

    @RpcFieldTag(a = 2)
    public Model_Organization.TutorServiceInfo info;
  }

  /**
   * Codes 0, 1, 2 and 20, in the same layout as OrgTeacherStatus and OrgStudentStatus.
   */
  public enum OrgClassStatus {
    @SerializedName("0")
    OrgClassStatus_NotUsed(0),

    // enable
    @SerializedName("1")
    OrgClassStatus_Normal(1),

    // disable
    @SerializedName("2")
    OrgClassStatus_Disable(2),

    @SerializedName("20")
    OrgClassStatus_Deleted(20),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5309);
      if (proxyResult.isSupported)
        return ((Integer)proxyResult.result).intValue(); 
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Any code outside 0, 1, 2 and 20 returns null. For example, findByValue(20) gives
     * OrgClassStatus_Deleted.
     */
    public static OrgClassStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 20)
              return null; 
            return OrgClassStatus_Deleted;
          } 
          return OrgClassStatus_Disable;
        } 
        return OrgClassStatus_Normal;
      } 
      return OrgClassStatus_NotUsed;
    }

    private OrgClassStatus(int value) {
      this.value = value;
    }
  }

  /**
   * An organization that holds its master as a full OrgTeacher, which can itself carry classes, so
   * serializing it also writes that nested graph.
   */
  public static final class Organization implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 7)
    public long createTime;

    @RpcFieldTag(a = 3)
    public Model_Organization.OrgTeacher master;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 6)
    public String notes;

    @RpcFieldTag(a = 1)
    public long orgId;

    /**
     * A raw int, so values outside OrgType's codes can appear here.
     */
    @RpcFieldTag(a = 4)
    public int orgType;

    @RpcFieldTag(a = 5)
    public int status;

    @RpcFieldTag(a = 8)
    public long updateTime;
  }

  /**
   * Pairs a subject code with a list of grade codes.
   */
  public static final class SubjectGrades implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Stored as boxed Integers because a List cannot hold int.
     */
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> grades;

    @RpcFieldTag(a = 1)
    public int subject;
  }

  /**
   * Only codes 0, 1 and 2 are defined.
   */
  public enum OrgActiveStatus {
    @SerializedName("0")
    OrgActiveStatus_NotUsed(0),

    // not active
    @SerializedName("1")
    OrgActiveStatus_Inactive(1),

    // active
    @SerializedName("2")
    OrgActiveStatus_Active(2),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5305);
      if (proxyResult.isSupported)
        return ((Integer)proxyResult.result).intValue(); 
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Codes 0 to 2 map to constants; findByValue(3) returns null.
     */
    public static OrgActiveStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2)
            return null; 
          return OrgActiveStatus_Active;
        } 
        return OrgActiveStatus_Inactive;
      } 
      return OrgActiveStatus_NotUsed;
    }

    private OrgActiveStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Only codes 0, 1 and 2 are defined.
   */
  public enum ContractType {
    @SerializedName("0")
    ContractType_NotUsed(0),

    // part-time
    @SerializedName("1")
    ContractType_PartTime(1),

    // full-time
    @SerializedName("2")
    ContractType_FullTime(2),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5300);
      if (proxyResult.isSupported)
        return ((Integer)proxyResult.result).intValue(); 
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Codes 0 to 2 map to constants, and anything else returns null.
     */
    public static ContractType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2)
            return null; 
          return ContractType_FullTime;
        } 
        return ContractType_PartTime;
      } 
      return ContractType_NotUsed;
    }

    private ContractType(int value) {
      this.value = value;
    }
  }

  /**
   * A teacher record whose classes, duties and tuitionTypes lists are each null until assigned.
   * Its role, status, activeStatus and contractType are raw ints.
   */
  public static final class OrgTeacher implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 10)
    public int activeStatus;

    @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Organization.OrgClass> classes;

    @RpcFieldTag(a = 13)
    public int contractType;

    /**
     * Boxed Integer codes rather than DutyType constants, so each entry needs DutyType.findByValue
     * and a null check to become a constant.
     */
    @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> duties;

    @RpcFieldTag(a = 15)
    public String emailPrefix;

    @RpcFieldTag(a = 14)
    public boolean isFormTeacher;

    @RpcFieldTag(a = 17)
    public String larkUserId;

    @RpcFieldTag(a = 4)
    public String name;

    @RpcFieldTag(a = 9)
    public String notes;

    @RpcFieldTag(a = 7)
    public long orgId;

    @RpcFieldTag(a = 3)
    public String phone;

    /**
     * Null until set. When present, it holds the subject and grade lists for this teacher.
     */
    @RpcFieldTag(a = 11)
    public Model_Organization.TeacherRange range;

    @RpcFieldTag(a = 2)
    public long registerId;

    @RpcFieldTag(a = 5)
    public int role;

    @RpcFieldTag(a = 6)
    public int status;

    @RpcFieldTag(a = 16, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> tuitionTypes;

    @RpcFieldTag(a = 1)
    public Model_User.UserInfo user;
  }

  /**
   * Only codes 0, 1 and 2 are defined.
   */
  public enum OrgClassType {
    @SerializedName("0")
    OrgClassType_NotUsed(0),

    @SerializedName("1")
    OrgClassType_Tutoring(1),

    @SerializedName("2")
    OrgClassType_Answer(2),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5312);
      if (proxyResult.isSupported)
        return ((Integer)proxyResult.result).intValue(); 
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Codes 0 to 2 map to constants; any other code returns null.
     */
    public static OrgClassType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2)
            return null; 
          return OrgClassType_Answer;
        } 
        return OrgClassType_Tutoring;
      } 
      return OrgClassType_NotUsed;
    }

    private OrgClassType(int value) {
      this.value = value;
    }
  }

  /**
   * A class within an organization. Its studentCount and teacherCount are stored ints that are
   * never derived from any list shown here.
   */
  public static final class OrgClass implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long classId;

    @RpcFieldTag(a = 9)
    public int classType;

    @RpcFieldTag(a = 8)
    public long createTime;

    @RpcFieldTag(a = 3)
    public String name;

    @RpcFieldTag(a = 5)
    public String notes;

    @RpcFieldTag(a = 2)
    public long orgId;

    @RpcFieldTag(a = 4)
    public int status;

    @RpcFieldTag(a = 7)
    public int studentCount;

    @RpcFieldTag(a = 6)
    public int teacherCount;
  }

  /**
   * Only codes 0, 1 and 2 are defined.
   */
  public enum OrgType {
    @SerializedName("0")
    OrgType_NotUsed(0),

    // tutoring
    @SerializedName("1")
    OrgType_Tutoring(1),

    // ticket tutoring
    @SerializedName("2")
    OrgType_Ticket_Tutoring(2),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5333);
      if (proxyResult.isSupported)
        return ((Integer)proxyResult.result).intValue(); 
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Codes 0 to 2 map to constants; findByValue(3) returns null.
     */
    public static OrgType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2)
            return null; 
          return OrgType_Ticket_Tutoring;
        } 
        return OrgType_Tutoring;
      } 
      return OrgType_NotUsed;
    }

    private OrgType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 5 and then 10; nothing is defined for 6 to 9.
   */
  public enum OrgRole {
    @SerializedName("0")
    OrgRole_NotUsed(0),

    // student
    @SerializedName("1")
    OrgRole_Student(1),

    // teacher
    @SerializedName("2")
    OrgRole_Teacher(2),

    // master teacher
    @SerializedName("3")
    OrgRole_Master(3),

    // org admin
    @SerializedName("4")
    OrgRole_OrgAdmin(4),

    // org operator
    @SerializedName("5")
    OrgRole_Operator(5),

    // parent
    @SerializedName("10")
    OrgRole_Parent(10),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5320);
      if (proxyResult.isSupported)
        return ((Integer)proxyResult.result).intValue(); 
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Seven nested checks, one for each defined code. For example, findByValue(10) gives
     * OrgRole_Parent, while findByValue(7) falls through every check and returns null.
     */
    public static OrgRole findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              if (value != 4) {
                if (value != 5) {
                  if (value != 10)
                    return null; 
                  return OrgRole_Parent;
                } 
                return OrgRole_Operator;
              } 
              return OrgRole_OrgAdmin;
            } 
            return OrgRole_Master;
          } 
          return OrgRole_Teacher;
        } 
        return OrgRole_Student;
      } 
      return OrgRole_NotUsed;
    }

    private OrgRole(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 3 and 20, so Trial sits between Disable and Deleted.
   */
  public enum OrgStatus {
    @SerializedName("0")
    OrgStatus_NotUsed(0),

    // enable
    @SerializedName("1")
    OrgStatus_Normal(1),

    // disable
    @SerializedName("2")
    OrgStatus_Disable(2),

    // trial
    @SerializedName("3")
    OrgStatus_Trial(3),

    @SerializedName("20")
    OrgStatus_Deleted(20),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5324);
      if (proxyResult.isSupported)
        return ((Integer)proxyResult.result).intValue(); 
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Tests 0, 1, 2, 3 and 20 in turn; findByValue(4) returns null.
     */
    public static OrgStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              if (value != 20)
                return null; 
              return OrgStatus_Deleted;
            } 
            return OrgStatus_Trial;
          } 
          return OrgStatus_Disable;
        } 
        return OrgStatus_Normal;
      } 
      return OrgStatus_NotUsed;
    }

    private OrgStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0, 1, 2 and 20.
   */
  public enum OrgStudentStatus {
    @SerializedName("0")
    OrgStudentStatus_NotUsed(0),

    // enable
    @SerializedName("1")
    OrgStudentStatus_Normal(1),

    // disable
    @SerializedName("2")
    OrgStudentStatus_Disable(2),

    @SerializedName("20")
    OrgStudentStatus_Deleted(20),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5326);
      if (proxyResult.isSupported)
        return ((Integer)proxyResult.result).intValue(); 
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Any code outside 0, 1, 2 and 20 returns null rather than UNRECOGNIZED.
     */
    public static OrgStudentStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 20)
              return null; 
            return OrgStudentStatus_Deleted;
          } 
          return OrgStudentStatus_Disable;
        } 
        return OrgStudentStatus_Normal;
      } 
      return OrgStudentStatus_NotUsed;
    }

    private OrgStudentStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 3.
   */
  public enum OrgOperatorRole {
    @SerializedName("0")
    OrgOperatorRole_NotUsed(0),

    // super
    @SerializedName("1")
    OrgOperatorRole_Super(1),

    // normal
    @SerializedName("2")
    OrgOperatorRole_Normal(2),

    // service
    @SerializedName("3")
    OrgOperatorRole_Service(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5314);
      if (proxyResult.isSupported)
        return ((Integer)proxyResult.result).intValue(); 
      if (this == UNRECOGNIZED)
        throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
      return this.value;
    }

    /**
     * Codes 0 to 3 map to constants; any other code returns null.
     */
    public static OrgOperatorRole findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3)
              return null; 
            return OrgOperatorRole_Service;
          } 
          return OrgOperatorRole_Normal;
        } 
        return OrgOperatorRole_Super;
      } 
      return OrgOperatorRole_NotUsed;
    }

    private OrgOperatorRole(int value) {
      this.value = value;
    }
  }

  /**
   * Holds subjects and grades as lists of boxed Integer codes, plus a mainSubject int. Nothing
   * here checks that mainSubject appears in subjects.
   */
  public static final class TeacherRange implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> grades;

    @RpcFieldTag(a = 3)
    public int mainSubject;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> subjects;
  }
}
