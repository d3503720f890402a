/*
 * Holds the data shapes for tuition tickets: serializable holder classes whose public fields each
 * carry an RpcFieldTag number, plus int-backed enums for the codes stored in many of those int
 * fields. Data moves by nesting rather than by calls. TuitionTicketDetail and TicketSnapshot embed
 * relations, comments, correction info and user records. TicketTimeoutInfo wraps a snapshot, and
 * TuitionTicketInboxBody bundles one slot per kind of inbox content next to a type number. No
 * state is shared and no method checks values, so any field may be zero, false or null. Each enum
 * turns a constant into its number with getValue and a number back into a constant with
 * findByValue.
 */
package com.taldatec.user.model_tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_tuition_course.proto.Model_Tuition_Course;
import com.taldatec.user.model_user.proto.Model_User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Only a namespace: the outer class declares no members of its own, and every nested type is
 * static, so each can be built without an outer instance.
 */
public final class Model_Tuition_Ticket {

    /**
     * Records why a ticket timed out: which ticket, as a snapshot, plus a numeric reason and a
     * free-text message.
     */
    public static final class TicketTimeoutInfo implements Serializable {
        /**
         * Java serialization compares this fixed number, not the field layout, so a stream written
         * before a field was added or removed still deserializes: new fields take their defaults
         * and fields that are gone are skipped. Every holder below repeats the same 0 and follows
         * the same rule.
         */
        private static final long serialVersionUID = 0;

        /**
         * Nothing assigns this, so it stays null until a caller or a decoder fills it; read it
         * with a null check.
         */
        @RpcFieldTag(a = 1)
        public TicketSnapshot ticketInfo;

        /**
         * Plain int with no range check. If it is passed to TicketTimeoutReasonType.findByValue,
         * only 0, 1, 2, 10, 11 and 20 map to constants; 3 or 12, for example, come back as null.
         */
        @RpcFieldTag(a = 2)
        public int reasonType;

        /**
         * Separate from reasonType, so the message text and the numeric code can disagree; nothing
         * here keeps them in step.
         */
        @RpcFieldTag(a = 3)
        public String reasonMsg;
    }


    /**
     * Pairs one subject number with one status number and nothing else.
     */
    public static final class RaiseHandSubjectInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public int subject;

        /**
         * If decoded with RaiseHandSubjectStatus.findByValue, 0 through 3 map to constants and
         * anything else to null; an unset field reads as 0.
         */
        @RpcFieldTag(a = 2)
        public int status;
    }


    /**
     * One remark attached to a ticket, with the remark's own id, the ticket's id, tuition details,
     * the remark text and kind, a creation time and the teacher who is attached.
     */
    public static final class TuitionTicketRemark implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long remarkId;

        /**
         * Carries the owning ticket's id as a plain long; nothing here checks that it matches a
         * ticket anywhere else.
         */
        @RpcFieldTag(a = 2)
        public long ticketId;

        @RpcFieldTag(a = 3)
        public String tuitionContent;

        /**
         * If passed to TicketTuitionMode.findByValue, 0, 1, 2, 3 and 99 map to constants; 4
         * through 98 all give null because that enum skips them.
         */
        @RpcFieldTag(a = 4)
        public int tuitionMode;

        @RpcFieldTag(a = 5)
        public String remark;

        /**
         * If decoded with TuitionTicketRemarkType.findByValue, 0, 1 and 2 give constants and other
         * numbers give null.
         */
        @RpcFieldTag(a = 6)
        public int remarkType;

        /**
         * A raw long with no unit check; 0 is also what an unset field reads as, so 0 and "never
         * set" cannot be told apart.
         */
        @RpcFieldTag(a = 7)
        public long createTimeMsec;

        /**
         * A reference to the user model's LiteUserInfo; null unless filled.
         */
        @RpcFieldTag(a = 8)
        public Model_User.LiteUserInfo teacherInfo;
    }


    /**
     * A pair of bounds. Nothing checks that min is at most max, so a caller must order them
     * itself.
     */
    public static final class TimeRange implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        @SerializedName("Min")
        public long min;

        /**
         * Same fixed JSON key rule as min, here with "Max"; renaming the Java field leaves the
         * JSON key unchanged.
         */
        @RpcFieldTag(a = 2)
        @SerializedName("Max")
        public long max;
    }


    /**
     * Names a field to sort on and a direction, as free text plus a flag.
     */
    public static final class SortOption implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Free text with no check against real field names; null or empty is accepted as is.
         */
        @RpcFieldTag(a = 1)
        public String fieldName;

        /**
         * A boolean defaults to false, so an option left unset sorts descending, not ascending.
         */
        @RpcFieldTag(a = 2)
        public boolean isAscending;
    }


    /**
     * Bundles three ids that locate a target; an unset id reads as 0, so a 0 cannot be told apart
     * from an id that was not given.
     */
    public static final class OperationReferId implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long ticketId;

        @RpcFieldTag(a = 2)
        public long studentId;

        @RpcFieldTag(a = 3)
        public long alarmId;
    }


    /**
     * Ties one alarm from the course model to a ticket and to a student, shown by id and nickname.
     */
    public static final class SuperviseAlarm implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long ticketId;

        @RpcFieldTag(a = 2)
        public String nickName;

        @RpcFieldTag(a = 3)
        public long studentId;

        /**
         * A single TuitionCourseAlarm from the course package; TuitionTicketDetail keeps a whole
         * list of the same type under tag 28.
         */
        @RpcFieldTag(a = 4)
        public Model_Tuition_Course.TuitionCourseAlarm alarm;
    }


    /**
     * Holds one student's remark text keyed by student id; TuitionTicketDetail embeds it under tag
     * 34.
     */
    public static final class StudentCrmRemark implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long studentId;

        @RpcFieldTag(a = 2)
        public String crmRemark;
    }


    /**
     * The fullest view of one ticket, with tags 1 to 34: ids, type and status numbers, the
     * student, the current and previous teacher, times, lists of relations, alarms and remarks,
     * and nested comment, correction and remark records.
     */
    public static final class TuitionTicketDetail implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long ticketId;

        @RpcFieldTag(a = 2)
        public int ticketType;

        /**
         * Status is a raw int. If converted with TuitionTicketStatus.findByValue, 0 through 9 give
         * constants, and -1 gives null rather than UNRECOGNIZED, since that switch has no case for
         * it.
         */
        @RpcFieldTag(a = 3)
        public int ticketStatus;

        /**
         * If converted with TuitionTicketOrigin.findByValue, only 0 to 6, 10, 11 and 20 give
         * constants; 7, for example, gives null.
         */
        @RpcFieldTag(a = 4)
        public int ticketOrigin;

        @RpcFieldTag(a = 5)
        public Model_User.LiteUserInfo studentInfo;

        @RpcFieldTag(a = 6)
        public Model_User.LiteUserInfo teacherInfo;

        /**
         * A third LiteUserInfo slot next to studentInfo and teacherInfo; each may be null on its
         * own.
         */
        @RpcFieldTag(a = 7)
        public Model_User.LiteUserInfo preTeacherInfo;

        @RpcFieldTag(a = 8)
        public int subject;

        @RpcFieldTag(a = 9)
        public String remark;

        @RpcFieldTag(a = 10)
        public long assignTimeMsec;

        @RpcFieldTag(a = 11)
        public long pickUpTimeMsec;

        @RpcFieldTag(a = 12)
        public long answerTimeMsec;

        /**
         * If converted with TuitionTicketFailCode.findByValue, 0 and 1 give constants and any
         * other value gives null.
         */
        @RpcFieldTag(a = 13)
        public int failCode;

        /**
         * A plain int score with no bounds check; negative values are stored as given.
         */
        @RpcFieldTag(a = 14)
        public int priorityScore;

        @RpcFieldTag(a = 15)
        public long createTimeMsec;

        @RpcFieldTag(a = 16)
        public long updateTimeMsec;

        /**
         * The REPEATED tag marks a list field. Left unset, the list is null, not empty, so loops
         * over it need a null check first.
         */
        @RpcFieldTag(a = 17, b = RpcFieldTag.Tag.REPEATED)
        public List<TuitionTicketRelation> relations;

        @RpcFieldTag(a = 18)
        public int appId;

        /**
         * A long time value next to pickUpTimeIntervalSec; nothing here derives one from the
         * other, so both must be set on their own.
         */
        @RpcFieldTag(a = 19)
        public long invalidTimeMsec;

        @RpcFieldTag(a = 20)
        public int pickUpTimeIntervalSec;

        /**
         * A nested TuitionTicketComment, null when no comment object is attached.
         */
        @RpcFieldTag(a = 21)
        public TuitionTicketComment teacherComment;

        @RpcFieldTag(a = 22)
        public String tuitionContent;

        @RpcFieldTag(a = 23)
        public int tuitionMode;

        /**
         * If converted with TicketPauseReason.findByValue, 0, 1, 2, 3 and 99 give constants; 4
         * gives null.
         */
        @RpcFieldTag(a = 24)
        public int pauseReason;

        @RpcFieldTag(a = 25)
        public String pauseRemark;

        /**
         * The start and end under tags 26 and 27 are separate longs; nothing checks that the start
         * comes before the end.
         */
        @RpcFieldTag(a = 26)
        public long suggestStartTimeMsec;

        @RpcFieldTag(a = 27)
        public long suggestEndTimeMsec;

        /**
         * A list of TuitionCourseAlarm; like relations, it is null unless assigned, and an empty
         * list and a null list differ.
         */
        @RpcFieldTag(a = 28, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Course.TuitionCourseAlarm> alarms;

        /**
         * Holds the same TuitionTicketRemark records that can also be built on their own; nothing
         * checks that each remark's ticketId equals this ticketId.
         */
        @RpcFieldTag(a = 29, b = RpcFieldTag.Tag.REPEATED)
        public List<TuitionTicketRemark> remarks;

        @RpcFieldTag(a = 30)
        public TicketCorrectInfo correctInfo;

        /**
         * If converted with TuitionTicketAssignType.findByValue, 0, 1 and 2 give constants; other
         * numbers give null.
         */
        @RpcFieldTag(a = 31)
        public int assignType;

        @RpcFieldTag(a = 32)
        public long lockInvalidTimeMsec;

        @RpcFieldTag(a = 33)
        public int lockTimeIntervalSec;

        /**
         * Embeds one StudentCrmRemark; its studentId is not checked against studentInfo.
         */
        @RpcFieldTag(a = 34)
        public StudentCrmRemark crmRemark;
    }


    /**
     * Links a ticket to another object by id, with a number that gives the kind of link.
     */
    public static final class TuitionTicketRelation implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * If converted with TicketRelationType.findByValue, 0 through 5 give constants and 6 gives
         * null.
         */
        @RpcFieldTag(a = 1)
        public int relationType;

        @RpcFieldTag(a = 2)
        public long ticketId;

        /**
         * The meaning of this id depends on relationType; the class itself does not interpret it.
         */
        @RpcFieldTag(a = 3)
        public long relatedObjId;
    }


    /**
     * Two ticket ids and a flag. The flag defaults to false, so an unfilled record reads as "not
     * wrong."
     */
    public static final class TicketCorrectInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long correctTicketId;

        @RpcFieldTag(a = 2)
        public long correctCheckTicketId;

        @RpcFieldTag(a = 3)
        public boolean isCorrectWrong;
    }


    /**
     * A lighter ticket record, tags 1 to 29, that shares many fields with TuitionTicketDetail
     * under different tag numbers. subject is tag 8 in the detail but tag 6 here, so the two
     * classes cannot be swapped on the wire. It has no previous-teacher, alarm or remark fields,
     * and it adds pause, online, root-creation and abnormal fields.
     */
    public static final class TicketSnapshot implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long ticketId;

        @RpcFieldTag(a = 2)
        public int ticketType;

        @RpcFieldTag(a = 3)
        public int ticketStatus;

        @RpcFieldTag(a = 4)
        public int ticketOrigin;

        @RpcFieldTag(a = 5)
        public Model_User.LiteUserInfo studentInfo;

        @RpcFieldTag(a = 6)
        public int subject;

        @RpcFieldTag(a = 7)
        public String remark;

        @RpcFieldTag(a = 8)
        public long assignTimeMsec;

        @RpcFieldTag(a = 9)
        public int priorityScore;

        @RpcFieldTag(a = 10)
        public long createTimeMsec;

        @RpcFieldTag(a = 11)
        public long updateTimeMsec;

        @RpcFieldTag(a = 12)
        public int appId;

        @RpcFieldTag(a = 13)
        public long invalidTimeMsec;

        @RpcFieldTag(a = 14)
        public int pickUpTimeIntervalSec;

        @RpcFieldTag(a = 15)
        public TuitionTicketComment teacherComment;

        /**
         * REPEATED list of relations, at tag 16 here instead of 17 as in TuitionTicketDetail; null
         * unless assigned.
         */
        @RpcFieldTag(a = 16, b = RpcFieldTag.Tag.REPEATED)
        public List<TuitionTicketRelation> relations;

        @RpcFieldTag(a = 17)
        public int pauseReason;

        @RpcFieldTag(a = 18)
        public String pauseRemark;

        /**
         * Spelled pickupTimeMsec here while TuitionTicketDetail uses pickUpTimeMsec; code copying
         * between the two must map the names by hand.
         */
        @RpcFieldTag(a = 19)
        public long pickupTimeMsec;

        @RpcFieldTag(a = 20)
        public long pauseTimeMsec;

        @RpcFieldTag(a = 21)
        public long onlineDurationMsec;

        @RpcFieldTag(a = 22)
        public long answerTimeMsec;

        @RpcFieldTag(a = 23)
        public Model_User.LiteUserInfo teacherInfo;

        @RpcFieldTag(a = 24)
        public TicketCorrectInfo correctInfo;

        /**
         * A separate long from createTimeMsec under tag 10; nothing here derives one from the
         * other.
         */
        @RpcFieldTag(a = 25)
        public long rootCreateTimeMsec;

        @RpcFieldTag(a = 26)
        public int assignType;

        @RpcFieldTag(a = 27)
        public long lockInvalidTimeMsec;

        @RpcFieldTag(a = 28)
        public int lockTimeIntervalSec;

        /**
         * A nested TicketAbnormalInfo, null when absent; reading isAssignTimeout needs a null
         * check on this first.
         */
        @RpcFieldTag(a = 29)
        public TicketAbnormalInfo abnormalInfo;
    }


    /**
     * Wraps a single flag; defaults to false when unset.
     */
    public static final class TicketAbnormalInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public boolean isAssignTimeout;
    }


    /**
     * An envelope for one inbox message. Tags 1 to 10 each hold a different content class, and
     * tags 100 to 102 hold fields common to every message. Nothing stops more than one content
     * slot being set or all of them staying null, so a reader has to pick the slot itself, for
     * instance by type.
     */
    public static final class TuitionTicketInboxBody implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public TicketInboxTeacherPickTimeoutContent teacherPickTimeoutContent;

        @RpcFieldTag(a = 2)
        public TicketInboxTeacherPickContent teacherPickContent;

        @RpcFieldTag(a = 3)
        public TicketInboxTeacherTicketSwitchContent teacherTicketSwitchContent;

        @RpcFieldTag(a = 4)
        public TicketInboxStudentCancelContent studentCancelContent;

        @RpcFieldTag(a = 5)
        public TicketInboxAssignSuccessContent assignSuccessContent;

        @RpcFieldTag(a = 6)
        public TicketInboxTeacherRejectContent teacherRejectContent;

        @RpcFieldTag(a = 7)
        public TicketInboxTeacherLockContent teacherLockContent;

        @RpcFieldTag(a = 8)
        public TicketInboxTeacherLockTimeoutContent teacherLockTimeoutContent;

        @RpcFieldTag(a = 9)
        public TicketInboxFinishAssignmentPlanContent finishAssignmentPlanContent;

        @RpcFieldTag(a = 10)
        public TicketInboxSuperviseAlarmStatusChangeContent superviseAlarmStatusChangeContent;

        /**
         * Tagged 100, apart from the content slots, so new content kinds can take 11 and up
         * without a clash. If decoded with TuitionTicketInboxType.findByValue, 0 through 10 give
         * constants and other numbers give null.
         */
        @RpcFieldTag(a = 100)
        public int type;

        /**
         * Spelled createdTimeMsec, unlike createTimeMsec in the other classes; code that copies
         * between them must map the name by hand.
         */
        @RpcFieldTag(a = 101)
        public long createdTimeMsec;

        /**
         * A free-text id with no format check; null when unset.
         */
        @RpcFieldTag(a = 102)
        public String logId;
    }


    /**
     * Content for tag 10 of the inbox body: a text and the ticket it concerns.
     */
    public static final class TicketInboxSuperviseAlarmStatusChangeContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public String content;

        @RpcFieldTag(a = 2)
        public long ticketId;
    }


    /**
     * Content for tag 9: a student's id and name, with no ticket id.
     */
    public static final class TicketInboxFinishAssignmentPlanContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long studentId;

        @RpcFieldTag(a = 2)
        public String studentName;
    }


    /**
     * Content for tag 8, carrying only the ticket id.
     */
    public static final class TicketInboxTeacherLockTimeoutContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long ticketId;
    }


    /**
     * Content for tag 7: the ticket, its type number and its assign type number, each as a raw
     * int.
     */
    public static final class TicketInboxTeacherLockContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long ticketId;

        @RpcFieldTag(a = 2)
        public int ticketType;

        @RpcFieldTag(a = 3)
        public int assignType;
    }


    /**
     * Content for tag 6: which ticket and which teacher. It carries no reason number, even though
     * TicketRejectReason is declared in this file.
     */
    public static final class TicketInboxTeacherRejectContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long ticketId;

        @RpcFieldTag(a = 2)
        public long teacherId;
    }


    /**
     * Content for tag 5: the ticket, the assigned teacher, subject and assign type, and an
     * expected pickup time.
     */
    public static final class TicketInboxAssignSuccessContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long ticketId;

        @RpcFieldTag(a = 2)
        public Model_User.LiteUserInfo teacherInfo;

        @RpcFieldTag(a = 3)
        public int subject;

        @RpcFieldTag(a = 4)
        public int assignType;

        /**
         * A long that reads as 0 when unset, so 0 cannot be told apart from "no expected time."
         */
        @RpcFieldTag(a = 5)
        public long expectPickupTimeMsec;
    }


    /**
     * Content for tag 4, carrying only the cancelled ticket's id.
     */
    public static final class TicketInboxStudentCancelContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long ticketId;
    }


    /**
     * Content for tag 3, carrying a switch state without any ticket id.
     */
    public static final class TicketInboxTeacherTicketSwitchContent implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * If decoded with TicketSwitch.findByValue, 0, 1 and 2 give constants; any other number
         * gives null.
         */
        @RpcFieldTag(a = 1)
        public int ticketSwitch;
    }


    /**
     * Content for tag 1, carrying only the ticket id.
     */
    public static final class TicketInboxTeacherPickTimeoutContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long ticketId;
    }


    /**
     * Content for tag 2: the ticket id and its type number.
     */
    public static final class TicketInboxTeacherPickContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long ticketId;

        @RpcFieldTag(a = 2)
        public int ticketType;
    }


    /**
     * A teacher comment on a ticket: a conclusion number, text, a status number and the comment's
     * own id.
     */
    public static final class TuitionTicketComment implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * If converted with CommentConclusion.findByValue, 0 through 5 give constants and other
         * values give null.
         */
        @RpcFieldTag(a = 1)
        public int conclusion;

        @RpcFieldTag(a = 2)
        public String content;

        /**
         * If converted with CommentStatus.findByValue, 0, 1 and 2 give constants; an unset field
         * reads as 0.
         */
        @RpcFieldTag(a = 3)
        public int status;

        @RpcFieldTag(a = 4)
        public long commentId;
    }


    public enum TuitionTicketAssignType {
        @SerializedName("0")
        TuitionTicketAssignType_NotUsed(0),

        @SerializedName("1")
        TuitionTicketAssignType_Normal(1),

        @SerializedName("2")
        TuitionTicketAssignType_Urgency(2),

        /**
         * UNRECOGNIZED stands apart from the mapped constants: getValue throws for it, and
         * findByValue never returns it.
         */
        UNRECOGNIZED(-1);

        /**
         * The wire number is kept apart from ordinal(); here the two match only by chance, so code
         * must call getValue rather than ordinal().
         */
        private final int value;

        private TuitionTicketAssignType(int value) {
            this.value = value;
        }

        /**
         * Returns the stored number, but throws IllegalArgumentException for UNRECOGNIZED, so code
         * that may hold that constant must check for it first.
         */
        public final int getValue() {
            if (this == TuitionTicketAssignType.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Walks a switch over the known numbers; any value without a case, including -1 and
         * negatives, leaves result null. Callers must handle null, since UNRECOGNIZED is never
         * produced. For example, findByValue(2) gives Urgency and findByValue(3) gives null.
         */
        public static TuitionTicketAssignType findByValue(int value) {
            TuitionTicketAssignType result = null;
            switch (value) {
                case 0:
                    result = TuitionTicketAssignType_NotUsed;
                    break;
                case 1:
                    result = TuitionTicketAssignType_Normal;
                    break;
                case 2:
                    result = TuitionTicketAssignType_Urgency;
            }
            return result;
        }
    }


    /**
     * The numbers skip from 2 to 99, so ordinal() and getValue() differ here: Other has ordinal 3
     * but value 99.
     */
    public enum TicketComplaintReason {
        @SerializedName("0")
        TicketComplaintReason_NotUsed(0),

        @SerializedName("1")
        TicketComplaintReason_CorrectWrong(1),

        @SerializedName("2")
        TicketComplaintReason_CorrectCareless(2),

        @SerializedName("99")
        TicketComplaintReason_Other(99),

        UNRECOGNIZED(-1);

        private final int value;

        private TicketComplaintReason(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; for Other it returns 99, the value to store in int fields, not
         * the ordinal.
         */
        public final int getValue() {
            if (this == TicketComplaintReason.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Only 0, 1, 2 and 99 map to constants; findByValue(3) or findByValue(50) returns null.
         */
        public static TicketComplaintReason findByValue(int value) {
            TicketComplaintReason result = null;
            switch (value) {
                case 0:
                    result = TicketComplaintReason_NotUsed;
                    break;
                case 1:
                    result = TicketComplaintReason_CorrectWrong;
                    break;
                case 2:
                    result = TicketComplaintReason_CorrectCareless;
                    break;
                case 99:
                    result = TicketComplaintReason_Other;
            }
            return result;
        }
    }


    /**
     * Numbers come in bands 0 to 2, 10 to 11 and 20, so the gaps between bands are unmapped.
     */
    public enum TicketTimeoutReasonType {
        @SerializedName("0")
        NotUsed(0),

        @SerializedName("1")
        Answer_RaiseHand(1),

        @SerializedName("2")
        Answer_HomeworkAssign(2),

        @SerializedName("10")
        Homework_Correct(10),

        @SerializedName("11")
        Homework_CorrectCheck(11),

        @SerializedName("20")
        Supervise_System(20),

        UNRECOGNIZED(-1);

        private final int value;

        private TicketTimeoutReasonType(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; returns the banded number for every other constant, for example
         * 11 for Homework_CorrectCheck.
         */
        public final int getValue() {
            if (this == TicketTimeoutReasonType.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Six cases; a number in a gap, such as 5 or 12, falls through the switch and returns
         * null.
         */
        public static TicketTimeoutReasonType findByValue(int value) {
            TicketTimeoutReasonType result = null;
            switch (value) {
                case 0:
                    result = NotUsed;
                    break;
                case 1:
                    result = Answer_RaiseHand;
                    break;
                case 2:
                    result = Answer_HomeworkAssign;
                    break;
                case 10:
                    result = Homework_Correct;
                    break;
                case 11:
                    result = Homework_CorrectCheck;
                    break;
                case 20:
                    result = Supervise_System;
            }
            return result;
        }
    }


    /**
     * Three mapped numbers, 0 to 2, plus UNRECOGNIZED.
     */
    public enum LarkMessageBizType {
        @SerializedName("0")
        LarkMessageBizType_NotUsed(0),

        @SerializedName("1")
        LarkMessageBizType_FinishTicketAlarm(1),

        @SerializedName("2")
        LarkMessageBizType_CommentTicketAlarm(2),

        UNRECOGNIZED(-1);

        private final int value;

        private LarkMessageBizType(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED, otherwise returns 0, 1 or 2.
         */
        public final int getValue() {
            if (this == LarkMessageBizType.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 2 and returns null otherwise, so findByValue(3) yields null.
         */
        public static LarkMessageBizType findByValue(int value) {
            LarkMessageBizType result = null;
            switch (value) {
                case 0:
                    result = LarkMessageBizType_NotUsed;
                    break;
                case 1:
                    result = LarkMessageBizType_FinishTicketAlarm;
                    break;
                case 2:
                    result = LarkMessageBizType_CommentTicketAlarm;
            }
            return result;
        }
    }


    /**
     * Three mapped states, 0 to 2; Gson writes them as "0", "1" and "2".
     */
    public enum BlockedTeacherStatus {
        @SerializedName("0")
        BLOCKED_TEACHER_STATUS_UNKNOWN(0),

        @SerializedName("1")
        BLOCKED_TEACHER_STATUS_ENABLE(1),

        @SerializedName("2")
        BLOCKED_TEACHER_STATUS_DISABLE(2),

        UNRECOGNIZED(-1);

        private final int value;

        private BlockedTeacherStatus(int value) {
            this.value = value;
        }

        /**
         * Throws IllegalArgumentException only for UNRECOGNIZED.
         */
        public final int getValue() {
            if (this == BlockedTeacherStatus.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Unknown input such as 7 gives null, not BLOCKED_TEACHER_STATUS_UNKNOWN; the UNKNOWN
         * constant is returned only for 0.
         */
        public static BlockedTeacherStatus findByValue(int value) {
            BlockedTeacherStatus result = null;
            switch (value) {
                case 0:
                    result = BLOCKED_TEACHER_STATUS_UNKNOWN;
                    break;
                case 1:
                    result = BLOCKED_TEACHER_STATUS_ENABLE;
                    break;
                case 2:
                    result = BLOCKED_TEACHER_STATUS_DISABLE;
            }
            return result;
        }
    }


    /**
     * Only two mapped reasons, 0 and 1.
     */
    public enum BlockedTeacherReasonType {
        @SerializedName("0")
        BLOCKED_TEACHER_REASON_TYPE_UNKNOWN(0),

        @SerializedName("1")
        BLOCKED_TEACHER_REASON_TYPE_TICKET(1),

        UNRECOGNIZED(-1);

        private final int value;

        private BlockedTeacherReasonType(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED and returns 0 or 1 for the rest.
         */
        public final int getValue() {
            if (this == BlockedTeacherReasonType.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Anything other than 0 or 1 returns null, for example findByValue(2).
         */
        public static BlockedTeacherReasonType findByValue(int value) {
            BlockedTeacherReasonType result = null;
            switch (value) {
                case 0:
                    result = BLOCKED_TEACHER_REASON_TYPE_UNKNOWN;
                    break;
                case 1:
                    result = BLOCKED_TEACHER_REASON_TYPE_TICKET;
            }
            return result;
        }
    }


    /**
     * Four mapped states, 0 to 3.
     */
    public enum RaiseHandSubjectStatus {
        @SerializedName("0")
        RaiseHandSubjectStatus_NotUsed(0),

        @SerializedName("1")
        RaiseHandSubjectStatus_Idle(1),

        @SerializedName("2")
        RaiseHandSubjectStatus_Normal(2),

        @SerializedName("3")
        RaiseHandSubjectStatus_Busy(3),

        UNRECOGNIZED(-1);

        private final int value;

        private RaiseHandSubjectStatus(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; Busy gives 3.
         */
        public final int getValue() {
            if (this == RaiseHandSubjectStatus.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 through 3; findByValue(4) returns null.
         */
        public static RaiseHandSubjectStatus findByValue(int value) {
            RaiseHandSubjectStatus result = null;
            switch (value) {
                case 0:
                    result = RaiseHandSubjectStatus_NotUsed;
                    break;
                case 1:
                    result = RaiseHandSubjectStatus_Idle;
                    break;
                case 2:
                    result = RaiseHandSubjectStatus_Normal;
                    break;
                case 3:
                    result = RaiseHandSubjectStatus_Busy;
            }
            return result;
        }
    }


    /**
     * Three mapped kinds, 0 to 2.
     */
    public enum TuitionTicketRemarkType {
        @SerializedName("0")
        TuitionTicketRemarkType_Unknown(0),

        @SerializedName("1")
        TuitionTicketRemarkType_Teacher(1),

        @SerializedName("2")
        TuitionTicketRemarkType_Admin(2),

        UNRECOGNIZED(-1);

        private final int value;

        private TuitionTicketRemarkType(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; Admin gives 2.
         */
        public final int getValue() {
            if (this == TuitionTicketRemarkType.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Returns null for any number outside 0 to 2, so a caller must test for null before
         * switching on the result.
         */
        public static TuitionTicketRemarkType findByValue(int value) {
            TuitionTicketRemarkType result = null;
            switch (value) {
                case 0:
                    result = TuitionTicketRemarkType_Unknown;
                    break;
                case 1:
                    result = TuitionTicketRemarkType_Teacher;
                    break;
                case 2:
                    result = TuitionTicketRemarkType_Admin;
            }
            return result;
        }
    }


    /**
     * Sparse numbering in bands, 0, 10 to 11, 21 to 22, 50 to 51 and 99, so ordinal and value
     * differ for every constant after the first: LockReject has ordinal 6 but value 51.
     */
    public enum TicketRejectReason {
        @SerializedName("0")
        TicketRejectReason_Unknown(0),

        @SerializedName("10")
        TicketRejectReason_OutOffice(10),

        @SerializedName("11")
        TicketRejectReason_FullLoad(11),

        @SerializedName("21")
        TicketRejectReason_HomeworkSubjectWrong(21),

        @SerializedName("22")
        TicketRejectReason_InvalidTicket(22),

        @SerializedName("50")
        TicketRejectReason_LockTimeout(50),

        @SerializedName("51")
        TicketRejectReason_LockReject(51),

        @SerializedName("99")
        TicketRejectReason_Other(99),

        UNRECOGNIZED(-1);

        private final int value;

        private TicketRejectReason(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; returns the sparse value, such as 22 for InvalidTicket.
         */
        public final int getValue() {
            if (this == TicketRejectReason.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Eight cases; every number in a gap, such as 12, 23, 52 or 98, returns null.
         */
        public static TicketRejectReason findByValue(int value) {
            TicketRejectReason result = null;
            switch (value) {
                case 0:
                    result = TicketRejectReason_Unknown;
                    break;
                case 10:
                    result = TicketRejectReason_OutOffice;
                    break;
                case 11:
                    result = TicketRejectReason_FullLoad;
                    break;
                case 21:
                    result = TicketRejectReason_HomeworkSubjectWrong;
                    break;
                case 22:
                    result = TicketRejectReason_InvalidTicket;
                    break;
                case 50:
                    result = TicketRejectReason_LockTimeout;
                    break;
                case 51:
                    result = TicketRejectReason_LockReject;
                    break;
                case 99:
                    result = TicketRejectReason_Other;
            }
            return result;
        }
    }


    /**
     * Numbers 0 to 3 and then 99.
     */
    public enum TicketPauseReason {
        @SerializedName("0")
        TicketPauseReason_Unknown(0),

        @SerializedName("1")
        TicketPauseReason_StudentOffline(1),

        @SerializedName("2")
        TicketPauseReason_CanNotTutor(2),

        @SerializedName("3")
        TicketPauseReason_ModifyHomework(3),

        @SerializedName("99")
        TicketPauseReason_Other(99),

        UNRECOGNIZED(-1);

        private final int value;

        private TicketPauseReason(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; Other gives 99, not its ordinal 4.
         */
        public final int getValue() {
            if (this == TicketPauseReason.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 3 and 99; findByValue(4) returns null.
         */
        public static TicketPauseReason findByValue(int value) {
            TicketPauseReason result = null;
            switch (value) {
                case 0:
                    result = TicketPauseReason_Unknown;
                    break;
                case 1:
                    result = TicketPauseReason_StudentOffline;
                    break;
                case 2:
                    result = TicketPauseReason_CanNotTutor;
                    break;
                case 3:
                    result = TicketPauseReason_ModifyHomework;
                    break;
                case 99:
                    result = TicketPauseReason_Other;
            }
            return result;
        }
    }


    /**
     * Numbers 0 to 3 and then 99, the same layout as TicketPauseReason, though the two are
     * separate types.
     */
    public enum TicketTuitionMode {
        @SerializedName("0")
        TicketTuitionMode_Unknown(0),

        @SerializedName("1")
        TicketTuitionMode_Preview(1),

        @SerializedName("2")
        TicketTuitionMode_Review(2),

        @SerializedName("3")
        TicketTuitionMode_HomeworkExplain(3),

        @SerializedName("99")
        TicketTuitionMode_Other(99),

        UNRECOGNIZED(-1);

        private final int value;

        private TicketTuitionMode(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; Other gives 99.
         */
        public final int getValue() {
            if (this == TicketTuitionMode.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 3 and 99; everything else, including 98, gives null.
         */
        public static TicketTuitionMode findByValue(int value) {
            TicketTuitionMode result = null;
            switch (value) {
                case 0:
                    result = TicketTuitionMode_Unknown;
                    break;
                case 1:
                    result = TicketTuitionMode_Preview;
                    break;
                case 2:
                    result = TicketTuitionMode_Review;
                    break;
                case 3:
                    result = TicketTuitionMode_HomeworkExplain;
                    break;
                case 99:
                    result = TicketTuitionMode_Other;
            }
            return result;
        }
    }


    /**
     * Five mapped values, 0 to 4, with no gaps.
     */
    public enum TicketDispatchType {
        @SerializedName("0")
        TicketDispatchType_Unknown(0),

        @SerializedName("1")
        TicketDispatchType_Immediate(1),

        @SerializedName("2")
        TicketDispatchType_LaterOn(2),

        @SerializedName("3")
        TicketDispatchType_Online_Immediate(3),

        @SerializedName("4")
        TicketDispatchType_Online_LaterOn(4),

        UNRECOGNIZED(-1);

        private final int value;

        private TicketDispatchType(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; Online_LaterOn gives 4.
         */
        public final int getValue() {
            if (this == TicketDispatchType.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 4; findByValue(5) returns null.
         */
        public static TicketDispatchType findByValue(int value) {
            TicketDispatchType result = null;
            switch (value) {
                case 0:
                    result = TicketDispatchType_Unknown;
                    break;
                case 1:
                    result = TicketDispatchType_Immediate;
                    break;
                case 2:
                    result = TicketDispatchType_LaterOn;
                    break;
                case 3:
                    result = TicketDispatchType_Online_Immediate;
                    break;
                case 4:
                    result = TicketDispatchType_Online_LaterOn;
            }
            return result;
        }
    }


    /**
     * Six mapped values, 0 to 5.
     */
    public enum TicketRelationType {
        @SerializedName("0")
        TicketRelationType_NotUsed(0),

        @SerializedName("1")
        TicketRelationType_AnswerRoom(1),

        @SerializedName("2")
        TicketRelationType_Homework(2),

        @SerializedName("3")
        TicketRelationType_Supervise(3),

        @SerializedName("4")
        TicketRelationType_TicketRemark(4),

        @SerializedName("5")
        TicketRelationType_SuperviseRoom(5),

        UNRECOGNIZED(-1);

        private final int value;

        private TicketRelationType(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; SuperviseRoom gives 5.
         */
        public final int getValue() {
            if (this == TicketRelationType.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 5; any other number returns null.
         */
        public static TicketRelationType findByValue(int value) {
            TicketRelationType result = null;
            switch (value) {
                case 0:
                    result = TicketRelationType_NotUsed;
                    break;
                case 1:
                    result = TicketRelationType_AnswerRoom;
                    break;
                case 2:
                    result = TicketRelationType_Homework;
                    break;
                case 3:
                    result = TicketRelationType_Supervise;
                    break;
                case 4:
                    result = TicketRelationType_TicketRemark;
                    break;
                case 5:
                    result = TicketRelationType_SuperviseRoom;
            }
            return result;
        }
    }


    /**
     * Only two mapped codes: 0 for no failure and 1.
     */
    public enum TuitionTicketFailCode {
        @SerializedName("0")
        TuitionTicketFailCode_NoFail(0),

        @SerializedName("1")
        TuitionTicketFailCode_StudentNoAnswer(1),

        UNRECOGNIZED(-1);

        private final int value;

        private TuitionTicketFailCode(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; otherwise returns 0 or 1.
         */
        public final int getValue() {
            if (this == TuitionTicketFailCode.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Any code other than 0 or 1 returns null, so a new server-side code would read as null
         * here.
         */
        public static TuitionTicketFailCode findByValue(int value) {
            TuitionTicketFailCode result = null;
            switch (value) {
                case 0:
                    result = TuitionTicketFailCode_NoFail;
                    break;
                case 1:
                    result = TuitionTicketFailCode_StudentNoAnswer;
            }
            return result;
        }
    }


    /**
     * Banded numbering: 0 to 6, 10 to 11 and 20. SystemAssign is value 6, but
     * Homework_HomeworkCorrect is value 10 at ordinal 7.
     */
    public enum TuitionTicketOrigin {
        @SerializedName("0")
        TuitionTicketOriginUnknown(0),

        @SerializedName("1")
        TuitionTicketOriginAnswer_RaiseHand(1),

        @SerializedName("2")
        TuitionTicketOriginAnswer_HomeworkAssign(2),

        @SerializedName("3")
        TuitionTicketOriginAnswer_TeacherAssign(3),

        @SerializedName("4")
        TuitionTicketOriginAnswer_SelfAssign(4),

        @SerializedName("5")
        TuitionTicketOriginAnswer_TeacherReassign(5),

        @SerializedName("6")
        TuitionTicketOriginAnswer_SystemAssign(6),

        @SerializedName("10")
        TuitionTicketOriginHomework_HomeworkCorrect(10),

        @SerializedName("11")
        TuitionTicketOriginHomework_CorrectCheck(11),

        @SerializedName("20")
        TuitionTicketOriginSupervise_System(20),

        UNRECOGNIZED(-1);

        private final int value;

        private TuitionTicketOrigin(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; returns the banded number, such as 20 for Supervise_System.
         */
        public final int getValue() {
            if (this == TuitionTicketOrigin.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Ten cases; a value in a gap, for example 7 or 15, returns null.
         */
        public static TuitionTicketOrigin findByValue(int value) {
            TuitionTicketOrigin result = null;
            switch (value) {
                case 0:
                    result = TuitionTicketOriginUnknown;
                    break;
                case 1:
                    result = TuitionTicketOriginAnswer_RaiseHand;
                    break;
                case 2:
                    result = TuitionTicketOriginAnswer_HomeworkAssign;
                    break;
                case 3:
                    result = TuitionTicketOriginAnswer_TeacherAssign;
                    break;
                case 4:
                    result = TuitionTicketOriginAnswer_SelfAssign;
                    break;
                case 5:
                    result = TuitionTicketOriginAnswer_TeacherReassign;
                    break;
                case 6:
                    result = TuitionTicketOriginAnswer_SystemAssign;
                    break;
                case 10:
                    result = TuitionTicketOriginHomework_HomeworkCorrect;
                    break;
                case 11:
                    result = TuitionTicketOriginHomework_CorrectCheck;
                    break;
                case 20:
                    result = TuitionTicketOriginSupervise_System;
            }
            return result;
        }
    }


    /**
     * Ten mapped statuses, 0 to 9, contiguous, so here ordinal and value match for every constant
     * except UNRECOGNIZED.
     */
    public enum TuitionTicketStatus {
        @SerializedName("0")
        TuitionTicketStatus_Unknown(0),

        @SerializedName("1")
        TuitionTicketStatus_Canceled(1),

        @SerializedName("2")
        TuitionTicketStatus_WaitForAssign(2),

        @SerializedName("3")
        TuitionTicketStatus_Assigning(3),

        @SerializedName("4")
        TuitionTicketStatus_WaitForPick(4),

        @SerializedName("5")
        TuitionTicketStatus_Answering(5),

        @SerializedName("6")
        TuitionTicketStatus_Completed(6),

        @SerializedName("7")
        TuitionTicketStatus_Timeout(7),

        @SerializedName("8")
        TuitionTicketStatus_Pause(8),

        @SerializedName("9")
        TuitionTicketStatus_Reject(9),

        UNRECOGNIZED(-1);

        private final int value;

        private TuitionTicketStatus(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; Reject gives 9.
         */
        public final int getValue() {
            if (this == TuitionTicketStatus.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 9; findByValue(10) and findByValue(-1) both return null.
         */
        public static TuitionTicketStatus findByValue(int value) {
            TuitionTicketStatus result = null;
            switch (value) {
                case 0:
                    result = TuitionTicketStatus_Unknown;
                    break;
                case 1:
                    result = TuitionTicketStatus_Canceled;
                    break;
                case 2:
                    result = TuitionTicketStatus_WaitForAssign;
                    break;
                case 3:
                    result = TuitionTicketStatus_Assigning;
                    break;
                case 4:
                    result = TuitionTicketStatus_WaitForPick;
                    break;
                case 5:
                    result = TuitionTicketStatus_Answering;
                    break;
                case 6:
                    result = TuitionTicketStatus_Completed;
                    break;
                case 7:
                    result = TuitionTicketStatus_Timeout;
                    break;
                case 8:
                    result = TuitionTicketStatus_Pause;
                    break;
                case 9:
                    result = TuitionTicketStatus_Reject;
            }
            return result;
        }
    }


    /**
     * Four mapped types, 0 to 3.
     */
    public enum TuitionTicketType {
        @SerializedName("0")
        TuitionTicketType_NotUsed(0),

        @SerializedName("1")
        TuitionTicketType_Answer(1),

        @SerializedName("2")
        TuitionTicketType_Homework(2),

        @SerializedName("3")
        TuitionTicketType_Supervise(3),

        UNRECOGNIZED(-1);

        private final int value;

        private TuitionTicketType(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; Supervise gives 3.
         */
        public final int getValue() {
            if (this == TuitionTicketType.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 3; other numbers return null.
         */
        public static TuitionTicketType findByValue(int value) {
            TuitionTicketType result = null;
            switch (value) {
                case 0:
                    result = TuitionTicketType_NotUsed;
                    break;
                case 1:
                    result = TuitionTicketType_Answer;
                    break;
                case 2:
                    result = TuitionTicketType_Homework;
                    break;
                case 3:
                    result = TuitionTicketType_Supervise;
            }
            return result;
        }
    }


    /**
     * Three mapped values, 0 to 2.
     */
    public enum TutorTag {
        @SerializedName("0")
        TutorTag_NotUsed(0),

        @SerializedName("1")
        TutorTag_NotNow(1),

        @SerializedName("2")
        TutorTag_CanTutor(2),

        UNRECOGNIZED(-1);

        private final int value;

        private TutorTag(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; CanTutor gives 2.
         */
        public final int getValue() {
            if (this == TutorTag.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 2; other numbers return null.
         */
        public static TutorTag findByValue(int value) {
            TutorTag result = null;
            switch (value) {
                case 0:
                    result = TutorTag_NotUsed;
                    break;
                case 1:
                    result = TutorTag_NotNow;
                    break;
                case 2:
                    result = TutorTag_CanTutor;
            }
            return result;
        }
    }


    /**
     * Three mapped values: 0 for unused, then 1 and 2. An unset int read through findByValue
     * becomes NotUsed, not Closed.
     */
    public enum TicketSwitch {
        @SerializedName("0")
        TicketSwitch_NotUsed(0),

        @SerializedName("1")
        TicketSwitch_Open(1),

        @SerializedName("2")
        TicketSwitch_Closed(2),

        UNRECOGNIZED(-1);

        private final int value;

        private TicketSwitch(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; Closed gives 2.
         */
        public final int getValue() {
            if (this == TicketSwitch.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 2; findByValue(3) returns null.
         */
        public static TicketSwitch findByValue(int value) {
            TicketSwitch result = null;
            switch (value) {
                case 0:
                    result = TicketSwitch_NotUsed;
                    break;
                case 1:
                    result = TicketSwitch_Open;
                    break;
                case 2:
                    result = TicketSwitch_Closed;
            }
            return result;
        }
    }


    /**
     * Eleven mapped kinds, 0 to 10, numbered to match the content tags 1 to 10 in
     * TuitionTicketInboxBody, with 0 left for Unknown.
     */
    public enum TuitionTicketInboxType {
        @SerializedName("0")
        TuitionTicketInboxType_Unknown(0),

        @SerializedName("1")
        TuitionTicketInboxType_TeacherPickTimeout(1),

        @SerializedName("2")
        TuitionTicketInboxType_TeacherPick(2),

        @SerializedName("3")
        TuitionTicketInboxType_TeacherTicketSwitch(3),

        @SerializedName("4")
        TuitionTicketInboxType_StudentCancel(4),

        @SerializedName("5")
        TuitionTicketInboxType_AssignSuccess(5),

        @SerializedName("6")
        TuitionTicketInboxType_TeacherReject(6),

        @SerializedName("7")
        TuitionTicketInboxType_TeacherLock(7),

        @SerializedName("8")
        TuitionTicketInboxType_TeacherLockTimeout(8),

        @SerializedName("9")
        TuitionTicketInboxType_FinishAssignmentPlan(9),

        @SerializedName("10")
        TuitionTicketInboxType_SuperviseAlarmStatusChange(10),

        UNRECOGNIZED(-1);

        private final int value;

        private TuitionTicketInboxType(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; SuperviseAlarmStatusChange gives 10.
         */
        public final int getValue() {
            if (this == TuitionTicketInboxType.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 10; findByValue(11) returns null, so a new inbox kind must get a case here
         * before callers can see it.
         */
        public static TuitionTicketInboxType findByValue(int value) {
            TuitionTicketInboxType result = null;
            switch (value) {
                case 0:
                    result = TuitionTicketInboxType_Unknown;
                    break;
                case 1:
                    result = TuitionTicketInboxType_TeacherPickTimeout;
                    break;
                case 2:
                    result = TuitionTicketInboxType_TeacherPick;
                    break;
                case 3:
                    result = TuitionTicketInboxType_TeacherTicketSwitch;
                    break;
                case 4:
                    result = TuitionTicketInboxType_StudentCancel;
                    break;
                case 5:
                    result = TuitionTicketInboxType_AssignSuccess;
                    break;
                case 6:
                    result = TuitionTicketInboxType_TeacherReject;
                    break;
                case 7:
                    result = TuitionTicketInboxType_TeacherLock;
                    break;
                case 8:
                    result = TuitionTicketInboxType_TeacherLockTimeout;
                    break;
                case 9:
                    result = TuitionTicketInboxType_FinishAssignmentPlan;
                    break;
                case 10:
                    result = TuitionTicketInboxType_SuperviseAlarmStatusChange;
            }
            return result;
        }
    }


    /**
     * Six mapped conclusions, 0 to 5.
     */
    public enum CommentConclusion {
        @SerializedName("0")
        CommentConclusion_Unknown(0),

        @SerializedName("1")
        CommentConclusion_Valid(1),

        @SerializedName("2")
        CommentConclusion_Invalid(2),

        @SerializedName("3")
        CommentConclusion_TaskDone(3),

        @SerializedName("4")
        CommentConclusion_TaskUnDone(4),

        @SerializedName("5")
        CommentConclusion_TaskNotPlanned(5),

        UNRECOGNIZED(-1);

        private final int value;

        private CommentConclusion(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; TaskNotPlanned gives 5.
         */
        public final int getValue() {
            if (this == CommentConclusion.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 5; other numbers return null.
         */
        public static CommentConclusion findByValue(int value) {
            CommentConclusion result = null;
            switch (value) {
                case 0:
                    result = CommentConclusion_Unknown;
                    break;
                case 1:
                    result = CommentConclusion_Valid;
                    break;
                case 2:
                    result = CommentConclusion_Invalid;
                    break;
                case 3:
                    result = CommentConclusion_TaskDone;
                    break;
                case 4:
                    result = CommentConclusion_TaskUnDone;
                    break;
                case 5:
                    result = CommentConclusion_TaskNotPlanned;
            }
            return result;
        }
    }


    /**
     * Three mapped statuses, 0 to 2, with 0 as the unset default.
     */
    public enum CommentStatus {
        @SerializedName("0")
        CommentStatus_NotUsed(0),

        @SerializedName("1")
        CommentStatus_UnCommented(1),

        @SerializedName("2")
        CommentStatus_Commented(2),

        UNRECOGNIZED(-1);

        private final int value;

        private CommentStatus(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED; Commented gives 2.
         */
        public final int getValue() {
            if (this == CommentStatus.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 2; other numbers, including -1, return null.
         */
        public static CommentStatus findByValue(int value) {
            CommentStatus result = null;
            switch (value) {
                case 0:
                    result = CommentStatus_NotUsed;
                    break;
                case 1:
                    result = CommentStatus_UnCommented;
                    break;
                case 2:
                    result = CommentStatus_Commented;
            }
            return result;
        }
    }
}
