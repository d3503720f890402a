/*
 * Defines the organization data model exchanged with an RPC layer: numeric code enums, plus plain
 * Serializable records with public fields. Each enum pairs a fixed int with a constant in both
 * directions. getValue turns a constant into its number, and findByValue turns a number back into
 * a constant. Gson @SerializedName tags make JSON carry those numbers as strings. The record
 * classes store every code as a raw int and nest one another, for example Organization to
 * OrgTeacher to OrgClass, so serializing an outer record also writes the inner ones. Nothing here
 * validates that a stored int matches any enum constant.
 */
package com.taldatec.user.model_organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_user.proto.Model_User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace: it has no fields or methods, and every nested type is static, so
 * nested records can be created without an outer instance.
 */
public final class Model_Organization {
    /**
     * Role codes run 0 to 5 and then jump to 10; UNRECOGNIZED carries -1 only as a marker and is
     * never produced by findByValue.
     */
    public enum OrgRole {
        @SerializedName("0")
        OrgRole_NotUsed(0),
        @SerializedName("1")
        OrgRole_Student(1),
        @SerializedName("2")
        OrgRole_Teacher(2),
        @SerializedName("3")
        OrgRole_Master(3),
        @SerializedName("4")
        OrgRole_OrgAdmin(4),
        @SerializedName("5")
        OrgRole_Operator(5),
        /**
         * Because this code is 10, the numbers 6 to 9 are not roles, and findByValue returns null
         * for them.
         */
        @SerializedName("10")
        OrgRole_Parent(10),
        UNRECOGNIZED(-1);
        private final int value;

        /**
         * Throws for UNRECOGNIZED so that -1 is never handed out as if it were a real code; every
         * other constant returns its constructor argument.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Maps a number back through an explicit switch, not through ordinal(), so the gap before
         * 10 costs nothing. For example 4 gives OrgRole_OrgAdmin, while -1, 6 or 99 give null, so
         * callers must handle null.
         */
        public static OrgRole findByValue(int value) {
            switch(value) {
                case 0:
                    return OrgRole_NotUsed;
                case 1:
                    return OrgRole_Student;
                case 2:
                    return OrgRole_Teacher;
                case 3:
                    return OrgRole_Master;
                case 4:
                    return OrgRole_OrgAdmin;
                case 5:
                    return OrgRole_Operator;
                case 10:
                    return OrgRole_Parent;
                default:
                    return null;
            }
        }

        /**
         * Enum constructors are implicitly private; each constant passes its own code here.
         */
        private OrgRole(int value) {
            this.value = value;
        }
    }

    /**
     * Status codes 0 to 3 are contiguous, and then Deleted sits at 20.
     */
    public enum OrgStatus {
        @SerializedName("0")
        OrgStatus_NotUsed(0),
        @SerializedName("1")
        OrgStatus_Normal(1),
        @SerializedName("2")
            OrgStatus_Disable(2),
        @SerializedName("3")
            OrgStatus_Trial(3),
        /**
         * Deleted is 20, so findByValue(20) returns this constant, while findByValue(4) through
         * findByValue(19) return null.
         */
        @SerializedName("20")
            OrgStatus_Deleted(20),
        UNRECOGNIZED(-1);
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Same switch pattern as OrgRole. A stored status of 3 resolves to OrgStatus_Trial, but
         * the same 3 passed to OrgClassStatus.findByValue gives null.
         */
        public static OrgStatus findByValue(int value) {
            switch(value) {
                case 0:
                    return OrgStatus_NotUsed;
                case 1:
                    return OrgStatus_Normal;
                case 2:
                    return OrgStatus_Disable;
                case 3:
                    return OrgStatus_Trial;
                case 20:
                    return OrgStatus_Deleted;
                default:
                    return null;
            }
        }

        private OrgStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Same code set as OrgStatus without Trial (0, 1, 2, 20). It is a separate type, so constants
     * are not interchangeable even where the numbers match.
     */
    public enum OrgClassStatus {
          @SerializedName("0")
          OrgClassStatus_NotUsed(0),
          @SerializedName("1")
          OrgClassStatus_Normal(1),
          @SerializedName("2")
          OrgClassStatus_Disable(2),
          @SerializedName("20")
          OrgClassStatus_Deleted(20),
          UNRECOGNIZED(-1);
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Unmapped numbers, including 3 and every value from 4 to 19, fall to the default branch
         * and return null.
         */
        public static OrgClassStatus findByValue(int value) {
            switch(value) {
                case 0:
                    return OrgClassStatus_NotUsed;
                case 1:
                    return OrgClassStatus_Normal;
                case 2:
                    return OrgClassStatus_Disable;
                case 20:
                    return OrgClassStatus_Deleted;
                default:
                    return null;
            }
        }

        private OrgClassStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Uses the same numbers as OrgClassStatus and OrgStudentStatus, but each enum has its own
     * switch, so adding a code to one does not add it to the others.
     */
    public enum OrgTeacherStatus {
          @SerializedName("0")
          OrgTeacherStatus_NotUsed(0),
          @SerializedName("1")
          OrgTeacherStatus_Normal(1),
          @SerializedName("2")
          OrgTeacherStatus_Disable(2),
          @SerializedName("20")
          OrgTeacherStatus_Deleted(20),
          UNRECOGNIZED(-1);
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Returns null for anything outside 0, 1, 2 and 20; for example an activeStatus number fed
         * in by mistake would still map as long as it is 0 to 2.
         */
        public static OrgTeacherStatus findByValue(int value) {
            switch(value) {
                case 0:
                    return OrgTeacherStatus_NotUsed;
                case 1:
                    return OrgTeacherStatus_Normal;
                case 2:
                    return OrgTeacherStatus_Disable;
                case 20:
                    return OrgTeacherStatus_Deleted;
                default:
                    return null;
            }
        }

        private OrgTeacherStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Student status mirrors teacher status code for code (0, 1, 2, 20).
     */
    public enum OrgStudentStatus {
          @SerializedName("0")
          OrgStudentStatus_NotUsed(0),
          @SerializedName("1")
          OrgStudentStatus_Normal(1),
          @SerializedName("2")
          OrgStudentStatus_Disable(2),
          @SerializedName("20")
          OrgStudentStatus_Deleted(20),
          UNRECOGNIZED(-1);
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Resolves 20 to OrgStudentStatus_Deleted, and any unlisted number to null rather than
         * UNRECOGNIZED.
         */
        public static OrgStudentStatus findByValue(int value) {
            switch(value) {
                case 0:
                    return OrgStudentStatus_NotUsed;
                case 1:
                    return OrgStudentStatus_Normal;
                case 2:
                    return OrgStudentStatus_Disable;
                case 20:
                    return OrgStudentStatus_Deleted;
                default:
                    return null;
            }
        }

        private OrgStudentStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Operators have no Disable state, so the code set is only 0, 1 and 20.
     */
    public enum OrgOperatorStatus {
          @SerializedName("0")
          OrgOperatorStatus_NotUsed(0),
          @SerializedName("1")
          OrgOperatorStatus_Normal(1),
          @SerializedName("20")
          OrgOperatorStatus_Deleted(20),
          UNRECOGNIZED(-1);
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Because there is no case 2 here, findByValue(2) returns null, unlike the teacher,
         * student and class status enums.
         */
        public static OrgOperatorStatus findByValue(int value) {
            switch(value) {
                case 0:
                    return OrgOperatorStatus_NotUsed;
                case 1:
                    return OrgOperatorStatus_Normal;
                case 20:
                    return OrgOperatorStatus_Deleted;
                default:
                    return null;
            }
        }

        private OrgOperatorStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Operator role codes are contiguous from 0 to 3 and have no gap.
     */
    public enum OrgOperatorRole {
          @SerializedName("0")
          OrgOperatorRole_NotUsed(0),
          @SerializedName("1")
          OrgOperatorRole_Super(1),
          @SerializedName("2")
          OrgOperatorRole_Normal(2),
          @SerializedName("3")
          OrgOperatorRole_Service(3),
          UNRECOGNIZED(-1);
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Numbers below 0 or above 3 return null.
         */
        public static OrgOperatorRole findByValue(int value) {
            switch(value) {
                case 0:
                    return OrgOperatorRole_NotUsed;
                case 1:
                    return OrgOperatorRole_Super;
                case 2:
                    return OrgOperatorRole_Normal;
                case 3:
                    return OrgOperatorRole_Service;
                default:
                    return null;
            }
        }

        private OrgOperatorRole(int value) {
            this.value = value;
        }
    }

    /**
     * Inactive is 1 and Active is 2, so 0 (NotUsed) is the value a field holds before anything is
     * assigned.
     */
    public enum OrgActiveStatus {
          @SerializedName("0")
          OrgActiveStatus_NotUsed(0),
          @SerializedName("1")
          OrgActiveStatus_Inactive(1),
          @SerializedName("2")
          OrgActiveStatus_Active(2),
          UNRECOGNIZED(-1);
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Only 0, 1 and 2 resolve; anything else returns null.
         */
        public static OrgActiveStatus findByValue(int value) {
            switch(value) {
                case 0:
                    return OrgActiveStatus_NotUsed;
                case 1:
                    return OrgActiveStatus_Inactive;
                case 2:
                    return OrgActiveStatus_Active;
                default:
                    return null;
            }
        }

        private OrgActiveStatus(int value) {
            this.value = value;
        }
    }


    /**
     * 通用模型
     */
    public static final class Organization implements Serializable {
        /**
         * Java serialization compares this UID when reading a stream. It stays 0L in every class
         * here, so field changes are not signalled by a UID change.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Each field's a value is a distinct number, running from 1 upward within its class.
         */
        @RpcFieldTag(a = 1)
        public long orgId;
        @RpcFieldTag(a = 2)
        public String name;
        /**
         * Holds a full OrgTeacher, so an Organization carries that teacher's classes, duties and
         * range along with it; it is null until set.
         */
        @RpcFieldTag(a = 3)
        public OrgTeacher master;
        /**
         * A raw int with no link to OrgType in this code; any conversion is done by callers, who
         * must allow for a null result from findByValue.
         */
        @RpcFieldTag(a = 4)
        public int orgType;
        /**
         * Defaults to 0 like every int field here, which equals the value of the *_NotUsed
         * constants.
         */
        @RpcFieldTag(a = 5)
        public int status;
        @RpcFieldTag(a = 6)
        public String notes;
        @RpcFieldTag(a = 7)
        public long createTime;
        @RpcFieldTag(a = 8)
        public long updateTime;
    }

    /**
     * 机构操作员及其关联机构
     */
    public static final class OrgOperator implements Serializable {
        /**
         * OrgOperator follows the same serialization rules as Organization.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long uid;
        @RpcFieldTag(a = 2)
        public String phone;
        /**
         * A raw int; this code does not tie it to OrgOperatorRole, so callers must check it.
         */
        @RpcFieldTag(a = 3)
        public int role;
        @RpcFieldTag(a = 4)
        public int status;
        /**
         * Lists are tagged with b = REPEATED in addition to their number. The field starts as null
         * rather than an empty list, so readers must handle both.
         */
        @RpcFieldTag(
                a = 5,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Organization> orgList;
        @RpcFieldTag(a = 6)
        public long createTimeMsec;
    }

    /**
     * 机构老师信息
     */
    public static final class OrgTeacher implements Serializable {
        /**
         * OrgTeacher is reachable both on its own and through Organization.master.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Holds a Model_User.UserInfo, which is declared in another model class.
         */
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo user;
        @RpcFieldTag(a = 2)
        public long registerId;
        @RpcFieldTag(a = 3)
        public String phone;
        @RpcFieldTag(a = 4)
        public String name;
        /**
         * Role, status and activeStatus are separate raw ints, each needing its own enum lookup if
         * one is wanted.
         */
        @RpcFieldTag(a = 5)
        public int role;
        @RpcFieldTag(a = 6)
        public int status;
        @RpcFieldTag(a = 7)
        public long orgId;
        /**
         * Each OrgClass in this list is a full record, including its own counts and status.
         */
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<OrgClass> classes;
        @RpcFieldTag(a = 9)
        public String notes;
        @RpcFieldTag(a = 10)
        public int activeStatus;
        /**
         * Holds a nested TeacherRange object; it is null when no range has been set.
         */
        @RpcFieldTag(a = 11)
        public TeacherRange range;
        /**
         * A list of boxed Integers, tagged REPEATED; the list itself may be null on an unset
         * instance.
         */
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> duties;
        @RpcFieldTag(a = 13)
        public int contractType;
        /**
         * A primitive boolean, so an unset value reads as false rather than missing.
         */
        @RpcFieldTag(a = 14)
        public boolean isFormTeacher;
        @RpcFieldTag(a = 15)
        public String emailPrefix;
        /**
         * Another boxed Integer list with the same null-on-unset behaviour as duties.
         */
        @RpcFieldTag(a = 16, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> tuitionTypes;
        @RpcFieldTag(a = 17)
        public String larkUserId;
    }

    /**
     * Student membership record; it is also wrapped as OrgTutorStudent.basic and
     * OrgAnswerStudent.basic.
     */
    public static final class OrgStudent implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo user;
        @RpcFieldTag(a = 2)
        public long orgId;
        @RpcFieldTag(a = 3)
        public String sn;
        @RpcFieldTag(a = 4)
        public String parentName;
        @RpcFieldTag(a = 5)
        public int status;
        @RpcFieldTag(a = 6)
        public String notes;
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<OrgClass> classes;
        /**
         * No unit is stated for this pair of longs, unlike the Msec-suffixed fields in
         * TutorServiceInfo; check callers before comparing them.
         */
        @RpcFieldTag(a = 8)
        public long tutorStartDate;
        @RpcFieldTag(a = 9)
        public long tutorEndDate;
        @RpcFieldTag(a = 10)
        public long registerId;
        @RpcFieldTag(a = 11)
        public int activeStatus;
        /**
         * Pairs with forbiddenTime; both default to false and 0 when unset.
         */
        @RpcFieldTag(a = 12)
        public boolean isForbidden;
        @RpcFieldTag(a = 13)
        public long forbiddenTime;
        /**
         * Tutor and answer flags are independent booleans, so any combination can be stored.
         */
        @RpcFieldTag(a = 14)
        public boolean isTutorEnabled;
        @RpcFieldTag(a = 15)
        public boolean isAnswerEnabled;
        @RpcFieldTag(a = 16)
        public String studentName;
    }

    /**
     * Class record, used as list elements in OrgTeacher, OrgStudent and OrgTutorStudent.
     */
    public static final class OrgClass implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long classId;
        @RpcFieldTag(a = 2)
        public long orgId;
        @RpcFieldTag(a = 3)
        public String name;
        @RpcFieldTag(a = 4)
        public int status;
        @RpcFieldTag(a = 5)
        public String notes;
        /**
         * Counts are plain ints stored on the record; nothing here recomputes them from member
         * lists.
         */
        @RpcFieldTag(a = 6)
        public int teacherCount;
        @RpcFieldTag(a = 7)
        public int studentCount;
        @RpcFieldTag(a = 8)
        public long createTime;
        /**
         * A raw int with no link to OrgClassType in this code.
         */
        @RpcFieldTag(a = 9)
        public int classType;
    }

    /**
     * Stores purchased and gifted counts as separate ints, plus the time the gift expires.
     */
    public static final class AnswerServiceInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int purchaseCount;
        @RpcFieldTag(a = 2)
        public int giftCount;
        @RpcFieldTag(a = 3)
        public long giftExpireDateMsec;
        @RpcFieldTag(a = 4)
        public String notes;
        @RpcFieldTag(a = 5)
        public long createTimeMsec;
    }

    /**
     * One count change. Its purchase and gift deltas sit beside recordType, which callers can read
     * through AnswerRecordType.
     */
    public static final class AnswerCountRecord implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int purchaseCount;
        @RpcFieldTag(a = 2)
        public int giftCount;
        @RpcFieldTag(a = 3)
        public long createTimeMsec;
        /**
         * Defaults to 0, which equals AnswerRecordType_NotUsed's value.
         */
        @RpcFieldTag(a = 4)
        public int recordType;
    }

    /**
     * The constants are declared on one line, but the layout has no effect: each keeps its own
     * code (0 to 3) and number string.
     */
    public static enum AnswerRecordType {
        @SerializedName("0") AnswerRecordType_NotUsed(0), @SerializedName("1") AnswerRecordType_Deposit(1), @SerializedName("2") AnswerRecordType_Deduct(2), @SerializedName("3") AnswerRecordType_Expire(3), UNRECOGNIZED(-1);
        private final int value;

        /**
         * The constructor order relative to the methods does not matter; constants are built
         * before any static method can run.
         */
        private AnswerRecordType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * The qualified return type names the same nested enum; unmapped numbers return null.
         */
        public static Model_Organization.AnswerRecordType findByValue(int value) {
            switch(value) {
                case 0:
                    return AnswerRecordType_NotUsed;
                case 1:
                    return AnswerRecordType_Deposit;
                case 2:
                    return AnswerRecordType_Deduct;
                case 3:
                    return AnswerRecordType_Expire;
                default:
                    return null;
            }
        }
    }

    /**
     * Duty codes 0 to 3; OrgTeacher.duties may hold these numbers as a list of Integers.
     */
    public static enum DutyType {
        @SerializedName("0") DutyType_NotUsed(0),
        @SerializedName("1") DutyType_Tuition(1), @SerializedName("2") DutyType_Correction(2), @SerializedName("3") DutyType_Monitor(3), UNRECOGNIZED(-1);
        private final int value;

        private DutyType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * A list entry of 4 or more resolves to null, so map each element separately and check it.
         */
        public static Model_Organization.DutyType findByValue(int value) {
            switch(value) {
                case 0:
                    return DutyType_NotUsed;
                case 1:
                    return DutyType_Tuition;
                case 2:
                    return DutyType_Correction;
                case 3:
                    return DutyType_Monitor;
                default:
                    return null;
            }
        }
    }

    /**
     * Only part-time (1) and full-time (2) are real contract codes; 0 is the unset default.
     */
    public static enum ContractType {
        @SerializedName("0") ContractType_NotUsed(0),
        @SerializedName("1") ContractType_PartTime(1), @SerializedName("2") ContractType_FullTime(2), UNRECOGNIZED(-1);
        private final int value;

        private ContractType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Any number other than 0, 1 or 2 returns null.
         */
        public static Model_Organization.ContractType findByValue(int value) {
            switch(value) {
                case 0:
                    return ContractType_NotUsed;
                case 1:
                    return ContractType_PartTime;
                case 2:
                    return ContractType_FullTime;
                default:
                    return null;
            }
        }
    }

    /**
     * These service dates use Msec-suffixed names, unlike the date fields on OrgStudent.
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
     * Input shape that bundles contact fields with a nested TutorServiceInfo; info is null unless
     * the caller sets it.
     */
    public static final class TutorServiceCreateInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String phone;
        @RpcFieldTag(a = 2)
        public String parentName;
        @RpcFieldTag(a = 3)
        public String studentName;
        @RpcFieldTag(a = 4)
        public TutorServiceInfo info;
    }

    /**
     * Combines a student, their tutor service dates and a class list. This classes list is
     * separate from basic.classes, and nothing here keeps the two in step.
     */
    public static final class OrgTutorStudent implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public OrgStudent basic;
        @RpcFieldTag(a = 2)
        public TutorServiceInfo info;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<OrgClass> classes;
    }

    /**
     * Wraps the same OrgStudent shape with an AnswerServiceInfo instead of tutor data.
     */
    public static final class OrgAnswerStudent implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public OrgStudent basic;
        @RpcFieldTag(a = 2)
        public AnswerServiceInfo info;
    }

    /**
     * Uses the lighter Model_User.LiteUserInfo in place of the full UserInfo.
     */
    public static final class LiteOrgMember implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo user;
        /**
         * A raw int; this code does not bind it to OrgRole.
         */
        @RpcFieldTag(a = 2)
        public int role;
    }

    /**
     * Org type codes 0 to 2, with the same getValue and findByValue contract as the other enums.
     */
    public static enum OrgType {
        @SerializedName("0") OrgType_NotUsed(0),
        @SerializedName("1") OrgType_Tutoring(1), @SerializedName("2") OrgType_Ticket_Tutoring(2), UNRECOGNIZED(-1);

        private final int value;

        private OrgType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            else {
                return value;
            }
        }

        /**
         * Single-line cases behave the same as the other switches; 3 or above returns null.
         */
        public static OrgType findByValue(int value) {
            switch (value) {
                case 0: return OrgType_NotUsed;
                case 1: return OrgType_Tutoring;
                case 2: return OrgType_Ticket_Tutoring;

                default: return null;
            }
        }
    }

    /**
     * Class type codes are 1 for tutoring and 2 for answer, with 0 as the unset default.
     */
    public static enum OrgClassType {
        @SerializedName("0") OrgClassType_NotUsed(0),
        @SerializedName("1") OrgClassType_Tutoring(1), @SerializedName("2") OrgClassType_Answer(2), UNRECOGNIZED(-1);

        private final int value;

        private OrgClassType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            else {
                return value;
            }
        }

        /**
         * Anything outside 0 to 2, including -1, returns null.
         */
        public static OrgClassType findByValue(int value) {
            switch (value) {
                case 0: return OrgClassType_NotUsed;
                case 1: return OrgClassType_Tutoring;
                case 2:
                    return OrgClassType_Answer;
                default:
                    return null;
            }
        }
    }

    /**
     * One subject number paired with a list of grade numbers; the grades list is null until set.
     */
    public static final class SubjectGrades implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int subject;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> grades;
    }

    /**
     * Subjects and grades are independent lists, so this shape does not record which grade goes
     * with which subject.
     */
    public static final class TeacherRange implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subjects;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> grades;
        /**
         * A scalar kept apart from the subjects list; nothing here checks that it appears in that
         * list.
         */
        @RpcFieldTag(a = 3)
        public int mainSubject;
    }
}
