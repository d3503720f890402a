/*
 * Defines the records and numbered codes for one-to-one tuition courses, their alarms, lectures
 * and course listings. The classes are plain Serializable holders whose public fields carry
 * RpcFieldTag numbers. Gson SerializedName supplies the JSON form of each enum constant, and of
 * one field whose name is a Java keyword. Int fields such as courseStatus or status hold raw
 * numbers; each enum turns such a number into a constant with findByValue, and back into a number
 * with getValue. Every getValue first asks PatchProxy for a replacement result, then returns the
 * stored number, and throws for UNRECOGNIZED.
 */
package com.welsato.h.model_tuition_course.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Outer holder only: it has no fields or methods of its own and just groups the nested records and
 * enums under one name.
 */
public final class Model_Tuition_Course {

    /**
     * Service duration settings for a tuition course. The tag numbers are declared out of order,
     * with tag 2 before tag 1, so keep each number with its own field when reordering lines.
     */
    public static final class TuitionCourseServiceInfo implements Serializable {
        /**
         * Every record in this file fixes this at 0; changing it makes Java serialization reject
         * instances written with the old value.
         */
        private static final long serialVersionUID = 0L;

        // 服务时长
        @RpcFieldTag(a = 2)
        public long serviceMinutes;
        // 是否限制服务时长
        @RpcFieldTag(a = 1)
        public boolean isDurationLimited;
    }

    /**
     * Alarm record with seven of the ten fields in TuitionCourseAlarm, but with different tag
     * numbers. Here triggerTimeMsec is tag 3, while in TuitionCourseAlarm tag 3 is
     * tuitionCourseId, so copying between the two types must go by field name, never by tag
     * number.
     */
    public static final class TuitionCourseRawAlarm implements Serializable {
        /**
         * An unset long field reads as 0 in Java, so an alarm that has not yet been stored shows
         * alarmId 0.
         */
        private static final long serialVersionUID = 0L;

        // 入库alarm主键id，只有已经入库的alarm才会有此字段
        @RpcFieldTag(a = 1)
        public long alarmId;
        // 异常类型
        @RpcFieldTag(a = 2)
        public int abnormalType;
        // 触发时间, ms
        @RpcFieldTag(a = 3)
        public long triggerTimeMsec;
        // 异常事件持续时间, ms
        @RpcFieldTag(a = 4)
        public int eventDurationMsec;
        // 触发次数
        @RpcFieldTag(a = 5)
        public long triggerCount;
        // 关联的异常类型
        @RpcFieldTag(a = 6)
        public int referType;
        // 关联的异常id
        @RpcFieldTag(a = 7)
        public long referId;
    }

    /**
     * Alarm tied to one course and one student, adding tuitionCourseId, studentId and
     * relevantOperationCount to the raw alarm fields. Nothing here checks abnormalType against
     * AlarmAbnormalType or referType against AlarmReferType, so a number such as 15 is stored
     * unchanged and only findByValue would later turn it into null.
     */
    public static final class TuitionCourseAlarm implements Serializable {
        /**
         * Tags run 1 to 10 with no gaps, so a new field would take the next unused number, 11.
         */
        private static final long serialVersionUID = 0L;

        // 主键id
        @RpcFieldTag(a = 1)
        public long alarmId;
        // 异常类型
        @RpcFieldTag(a = 2)
        public int abnormalType;
        // 直播间session id
        @RpcFieldTag(a = 3)
        public long tuitionCourseId;
        // 触发时间, ms
        @RpcFieldTag(a = 4)
        public long triggerTimeMsec;
        // 触发用户 id
        @RpcFieldTag(a = 5)
        public long studentId;
        // 异常事件持续时间, ms
        @RpcFieldTag(a = 6)
        public int eventDurationMsec;
        // 关联操作数
        @RpcFieldTag(a = 7)
        public int relevantOperationCount;
        // 触发次数
        @RpcFieldTag(a = 8)
        public long triggerCount;
        // 关联的异常类型
        @RpcFieldTag(a = 9)
        public int referType;
        // 关联的异常id
        @RpcFieldTag(a = 10)
        public long referId;
    }

    /**
     * One scheduled one-to-one session for a student, with every time held as a millisecond long.
     * courseStatus holds a TuitionCourseStatus number, one of 0, 10, 20, 30, 40 or 50, and a
     * stored 25 reads back as null from TuitionCourseStatus.findByValue. An unset long here is 0,
     * which cannot be told apart from a real 0 value.
     */
    public static final class TuitionCourse implements Serializable {
        /**
         * Tags 1 to 15 are all taken; a new field needs 16 or higher so existing tags keep their
         * meaning.
         */
        private static final long serialVersionUID = 0L;

        // 一对一课程id
        @RpcFieldTag(a = 1)
        public long courseId;
        // 一对一课程排期id
        @RpcFieldTag(a = 2)
        public long scheduleId;
        // 一对一课程状态，枚举值TuitionCourseStatus对应的值
        @RpcFieldTag(a = 3)
        public int courseStatus;
        // 学生id
        @RpcFieldTag(a = 4)
        public long studentId;
        // 课程开始时间，毫秒
        @RpcFieldTag(a = 5)
        public long startTimeMsec;
        // 课程结束时间，毫秒
        @RpcFieldTag(a = 6)
        public long endTimeMsec;
        // 入课时间，毫秒
        @RpcFieldTag(a = 7)
        public long joinTimeMsec;
        // 离课时间，毫秒
        @RpcFieldTag(a = 8)
        public long leftTimeMsec;
        // app id，不同app id 的服务时长不能合并。参考 Model_Tuition.TuitionAppId
        @RpcFieldTag(a = 9)
        public int appId;
        // 在线时长，毫秒
        @RpcFieldTag(a = 10)
        public long onlineDurationMsec;
        // 助教在线时长，毫秒
        @RpcFieldTag(a = 11)
        public long tutorDurationMsec;
        // 外层父课程 id
        @RpcFieldTag(a = 12)
        public long parentCourseId;
        // 原始作息课日期, 在调课时使用
        @RpcFieldTag(a = 13)
        public long parentCourseDateMsec;
        // 一对一课程类型，参考 Model_Tuition.TuitionAuxiliaryClassTypeId
        @RpcFieldTag(a = 14)
        public int tuitionType;
        // 课程延长到这个时间
        @RpcFieldTag(a = 15)
        public long extendedEndTimeMsec;
    }

    /**
     * Rule for laying out course sessions. The numbers 0 to 3 listed for type are the same numbers
     * CirculationType uses, so CirculationType.findByValue(type) gives the matching constant. Per
     * the notes, days applies to types 1 and 2 and the date range to type 3, but nothing here
     * enforces that, so both can be set at once. Example: type 1, days [1, 3], hour 19 and minute
     * 30 describe a weekly rule for Monday and Wednesday at 19:30.
     */
    public static final class TuitionCourseGenRule implements Serializable {
        /**
         * days is a reference field and stays null until assigned; the primitive fields default to
         * 0, which for type is the unused value.
         */
        private static final long serialVersionUID = 0L;

        // 类型, 0: 未使用, 1: 周计划, 2: 月计划, 3: 自然日
        @RpcFieldTag(a = 1)
        public int type;
        // 作息课星期偏移量, 1(周一)-7(周日). 当type为1或2生效
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> days;
        // 排课开始日期, 毫秒; 仅当type为3生效
        @RpcFieldTag(a = 3)
        public long startDateMsec;
        // 排课结束日期, 毫秒; 仅当type为3生效
        @RpcFieldTag(a = 4)
        public long endDateMsec;
        // 作息课小时起始偏移量(起始/结束时间)
        @RpcFieldTag(a = 5)
        public long hour;
        // 作息课分钟起始偏移量(起始/结束时间)
        @RpcFieldTag(a = 6)
        public long minute;
    }

    /**
     * Who a notice goes to, numbered 0 and 1. Each constant's SerializedName is its number written
     * as a string, so Gson writes NoticeTargetType_PARENT as "1", not as its Java name.
     */
    public enum NoticeTargetType {
        @SerializedName("0")
        NoticeTargetType_UNKNOWN(0),
        @SerializedName("1")
        NoticeTargetType_PARENT(1),
        /**
         * Placeholder with value -1 and no SerializedName, so Gson falls back to the name
         * UNRECOGNIZED. findByValue(-1) returns null, not this constant.
         */
        UNRECOGNIZED(-1);

        /**
         * Public, static and non-final hook handed to PatchProxy.proxy on each getValue call; all
         * constants of this enum share it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Set once by the constructor; it is -1 only for UNRECOGNIZED.
         */
        private final int value;

        /**
         * Returns the wire number. PatchProxy.proxy runs first with an empty argument array and
         * this constant; when isSupported is true, its Integer result is returned instead of
         * value. Otherwise a known constant returns value, so NoticeTargetType_PARENT gives 1.
         */
        public final int getValue() {
            // Each enum in this file passes its own distinct number here, along with the same
            // false flag.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5818);
            if (proxy.isSupported) {
                // The cast expects the proxy result to be an Integer, which is unboxed to int on
                // return.
                return (Integer) proxy.result;
            }
            // UNRECOGNIZED has no number of its own to send, so asking for one fails below instead
            // of returning -1.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Returns the constant for 0 or 1 and null for any other number, including -1. Callers
         * must check for null before calling getValue on the result.
         */
        public static NoticeTargetType findByValue(int i) {
            if (i == 0) {
                return NoticeTargetType_UNKNOWN;
            }
            if (i != 1) {
                return null;
            }
            return NoticeTargetType_PARENT;
        }

        NoticeTargetType(int i) {
            this.value = i;
        }
    }

    /**
     * Reasons for a notice, numbered 0 to 3, each written by Gson as its number in string form.
     */
    public enum NoticeReason {
        @SerializedName("0")
        NoticeReason_UNKNOWN(0),
        @SerializedName("1")
        NoticeReason_TEACHER_CORRECT_STUDENT_LEAVING_SEAT_BY_MEETING(1),
        @SerializedName("2")
        NoticeReason_TEACHER_CORRECT_STUDENT_WRONG_POSE_BY_MEETING(2),
        @SerializedName("3")
        NoticeReason_TEACHER_CORRECT_STUDENT_NO_WRITING_BY_MEETING(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        /**
         * Same order as in the other enums: a supported proxy result wins, then value, and
         * UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5815);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests 0, 1 and 2 in turn and returns the last constant only for exactly 3. For example,
         * 2 returns NoticeReason_TEACHER_CORRECT_STUDENT_WRONG_POSE_BY_MEETING, while 4 or -1
         * returns null.
         */
        public static NoticeReason findByValue(int i) {
            if (i == 0) {
                return NoticeReason_UNKNOWN;
            }
            if (i == 1) {
                return NoticeReason_TEACHER_CORRECT_STUDENT_LEAVING_SEAT_BY_MEETING;
            }
            if (i == 2) {
                return NoticeReason_TEACHER_CORRECT_STUDENT_WRONG_POSE_BY_MEETING;
            }
            // Any number not matched above, other than 3, ends here with null.
            if (i != 3) {
                return null;
            }
            return NoticeReason_TEACHER_CORRECT_STUDENT_NO_WRITING_BY_MEETING;
        }

        NoticeReason(int i) {
            this.value = i;
        }
    }

    /**
     * Delivery channels for a notice, numbered 0 to 2.
     */
    public enum NoticeChannel {
        @SerializedName("0")
        NoticeChannel_UNKNOWN(0),
        @SerializedName("1")
        NoticeChannel_INBOX(1),
        @SerializedName("2")
        NoticeChannel_PUSH(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5812);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) passes the 0 and 1 checks, then fails the not-2 test and returns
         * NoticeChannel_PUSH; 5 stops at that test with null.
         */
        public static NoticeChannel findByValue(int i) {
            if (i == 0) {
                return NoticeChannel_UNKNOWN;
            }
            if (i == 1) {
                return NoticeChannel_INBOX;
            }
            if (i != 2) {
                return null;
            }
            return NoticeChannel_PUSH;
        }

        NoticeChannel(int i) {
            this.value = i;
        }
    }

    /**
     * Kinds of record an alarm can refer to, numbered 0 to 3. Its constant names carry no type
     * prefix, so UNKNOWN here is separate from the prefixed _UNKNOWN constants in the other enums.
     */
    public enum AlarmReferType {
        @SerializedName("0")
        UNKNOWN(0),
        @SerializedName("1")
        STUDENT(1),
        @SerializedName("2")
        TICKET(2),
        @SerializedName("3")
        HOMEWORK(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5792);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 3 returns HOMEWORK after three failed equality tests; any other number outside 0 to 3
         * returns null.
         */
        public static AlarmReferType findByValue(int i) {
            if (i == 0) {
                return UNKNOWN;
            }
            if (i == 1) {
                return STUDENT;
            }
            if (i == 2) {
                return TICKET;
            }
            if (i != 3) {
                return null;
            }
            return HOMEWORK;
        }

        AlarmReferType(int i) {
            this.value = i;
        }
    }

    /**
     * Alarm kinds numbered 0 to 14 with no gaps, each written by Gson as its number in string
     * form.
     */
    public enum AlarmAbnormalType {
        @SerializedName("0")
        AlarmAbnormalType_UNKNOWN(0),
        @SerializedName("1")
        AlarmAbnormalType_NERVER_JOIN_STUDY_ROOM(1),
        @SerializedName("2")
        AlarmAbnormalType_NOT_IN_STUDY_ROOM(2),
        @SerializedName("3")
        AlarmAbnormalType_NO_ASSIGNMENT_PLAN(3),
        @SerializedName("4")
        AlarmAbnormalType_ASSIGNMENT_TASK_TIMEOUT(4),
        @SerializedName("5")
        AlarmAbnormalType_NEED_SAY_HELLO(5),
        @SerializedName("6")
        AlarmAbnormalType_LEAVING_SEAT(6),
        @SerializedName("7")
        AlarmAbnormalType_HAND_HEAD_GET_DOWN(7),
        @SerializedName("8")
        AlarmAbnormalType_NO_WRITING(8),
        @SerializedName("9")
        AlarmAbnormalType_RAISE_HAND_ANSWER_TICKET_TIMEOUT(9),
        @SerializedName("10")
        AlarmAbnormalType_HOMEWORK_ANSWER_TICKET_TIMEOUT(10),
        @SerializedName("11")
        AlarmAbnormalType_SUPERVISE_TICKET_TIMEOUT(11),
        @SerializedName("12")
        AlarmAbnormalType_HOMEWORK_CORRECT_TIMEOUT(12),
        @SerializedName("13")
        AlarmAbnormalType_NEED_CALL_STUDENT(13),
        @SerializedName("14")
        AlarmAbnormalType_NO_SUPERVISE_TICEKT(14),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        /**
         * A supported proxy result takes precedence; otherwise the stored 0 to 14 is returned, and
         * UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5788);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The switch maps each number from 0 to 14 to exactly one constant; 15 or any negative
         * number returns null. A new kind needs its constant, its SerializedName and a new case
         * here, or findByValue keeps returning null for it.
         */
        public static AlarmAbnormalType findByValue(int i) {
            switch (i) {
                case 0:
                    return AlarmAbnormalType_UNKNOWN;
                case 1:
                    return AlarmAbnormalType_NERVER_JOIN_STUDY_ROOM;
                case 2:
                    return AlarmAbnormalType_NOT_IN_STUDY_ROOM;
                case 3:
                    return AlarmAbnormalType_NO_ASSIGNMENT_PLAN;
                case 4:
                    return AlarmAbnormalType_ASSIGNMENT_TASK_TIMEOUT;
                case 5:
                    return AlarmAbnormalType_NEED_SAY_HELLO;
                case 6:
                    return AlarmAbnormalType_LEAVING_SEAT;
                case 7:
                    return AlarmAbnormalType_HAND_HEAD_GET_DOWN;
                case 8:
                    return AlarmAbnormalType_NO_WRITING;
                case 9:
                    return AlarmAbnormalType_RAISE_HAND_ANSWER_TICKET_TIMEOUT;
                case 10:
                    return AlarmAbnormalType_HOMEWORK_ANSWER_TICKET_TIMEOUT;
                case 11:
                    return AlarmAbnormalType_SUPERVISE_TICKET_TIMEOUT;
                case 12:
                    return AlarmAbnormalType_HOMEWORK_CORRECT_TIMEOUT;
                case 13:
                    return AlarmAbnormalType_NEED_CALL_STUDENT;
                case 14:
                    return AlarmAbnormalType_NO_SUPERVISE_TICEKT;
                default:
                    return null;
            }
        }

        AlarmAbnormalType(int i) {
            this.value = i;
        }
    }

    /**
     * Live room record. It nests a full Course in courseInfo and a Model_User.UserInfo in teacher,
     * so Java serialization of a Lecture also serializes those objects and needs them to be
     * Serializable. status is turned into a constant through LectureStatus.findByValue, where any
     * number outside 0 to 2 gives null.
     */
    public static final class Lecture implements Serializable {
        /**
         * courseInfo, teacher and name are references and stay null until set; the remaining
         * fields default to 0.
         */
        private static final long serialVersionUID = 0L;

        // 直播间 id
        @RpcFieldTag(a = 1)
        public long lectureId;
        // 课程信息
        @RpcFieldTag(a = 2)
        public Course courseInfo;
        // RTC 房间 id
        @RpcFieldTag(a = 3)
        public long roomId;
        // 预计课程开始时间
        @RpcFieldTag(a = 4)
        public long startTimeMsec;
        // 课程结束时间，为 0 表示未结束
        @RpcFieldTag(a = 5)
        public long endTimeMsec;
        // 直播间状态，参考 Model_Tuition_Course.LectureStatus
        @RpcFieldTag(a = 6)
        public int status;
        // 关联教师
        @RpcFieldTag(a = 7)
        public Model_User.UserInfo teacher;
        // 直播间名称
        @RpcFieldTag(a = 8)
        public String name;
        // 用户进入时间，毫秒
        @RpcFieldTag(a = 9)
        public long enterTimeMsec;
        // slide status, 参考Model_Tuition.SlideStatus
        @RpcFieldTag(a = 10)
        public int slideStatus;
    }

    /**
     * Actions taken on a tuition course, numbered densely from 0 to 10, plus 99 for other. Gson
     * reads and writes them as the strings "0" to "10" and "99".
     */
    public enum TuitionCourseOperationType {
        @SerializedName("0")
        TuitionCourseOperationType_Unknown(0),
        @SerializedName("1")
        TuitionCourseOperationType_SendMessageToStudent(1),
        @SerializedName("2")
        TuitionCourseOperationType_CallMeetingToStudent(2),
        @SerializedName("3")
        TuitionCourseOperationType_SendVoiceMessageToParent(3),
        @SerializedName("4")
        TuitionCourseOperationType_SendFeiShuMessageToClassTeacher(4),
        @SerializedName("5")
        TuitionCourseOperationType_SendTTSToStudent(5),
        @SerializedName("6")
        TuitionCourseOperationType_SendOperationNoticeToParent(6),
        @SerializedName("7")
        TuitionCourseOperationType_SendFeiShuMessageToConsultant(7),
        @SerializedName("8")
        TuitionCourseOperationType_MarkAIDetectResult(8),
        @SerializedName("9")
        TuitionCourseOperationType_SendInboxMessageToParent(9),
        @SerializedName("10")
        TuitionCourseOperationType_SendInboxMessageToSuperviseTeacher(10),
        @SerializedName("99")
        TuitionCourseOperationType_Other(99),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        /**
         * A supported proxy result is returned first; otherwise value is returned, so
         * TuitionCourseOperationType_Other gives 99.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5821);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 99 is tested before the switch because it lies outside the dense 0 to 10 range. For
         * example, 99 returns TuitionCourseOperationType_Other, 7 goes through the switch to
         * TuitionCourseOperationType_SendFeiShuMessageToConsultant, and any number from 11 to 98
         * returns null.
         */
        public static TuitionCourseOperationType findByValue(int i) {
            if (i != 99) {
                switch (i) {
                    case 0:
                        return TuitionCourseOperationType_Unknown;
                    case 1:
                        return TuitionCourseOperationType_SendMessageToStudent;
                    case 2:
                        return TuitionCourseOperationType_CallMeetingToStudent;
                    case 3:
                        return TuitionCourseOperationType_SendVoiceMessageToParent;
                    case 4:
                        return TuitionCourseOperationType_SendFeiShuMessageToClassTeacher;
                    case 5:
                        return TuitionCourseOperationType_SendTTSToStudent;
                    case 6:
                        return TuitionCourseOperationType_SendOperationNoticeToParent;
                    case 7:
                        return TuitionCourseOperationType_SendFeiShuMessageToConsultant;
                    case 8:
                        return TuitionCourseOperationType_MarkAIDetectResult;
                    case 9:
                        return TuitionCourseOperationType_SendInboxMessageToParent;
                    case 10:
                        return TuitionCourseOperationType_SendInboxMessageToSuperviseTeacher;
                    default:
                        return null;
                }
            } else {
                return TuitionCourseOperationType_Other;
            }
        }

        TuitionCourseOperationType(int i) {
            this.value = i;
        }
    }

    /**
     * Repetition kinds numbered 0 to 3. These are the same numbers listed for
     * TuitionCourseGenRule.type, so findByValue can decode that field.
     */
    public enum CirculationType {
        @SerializedName("0")
        CirculationType_NotUsed(0),
        @SerializedName("1")
        CirculationType_Week(1),
        @SerializedName("2")
        CirculationType_Month(2),
        @SerializedName("3")
        CirculationType_SingleDay(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5795);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 3 returns CirculationType_SingleDay; anything outside 0 to 3, including -1, returns
         * null.
         */
        public static CirculationType findByValue(int i) {
            if (i == 0) {
                return CirculationType_NotUsed;
            }
            if (i == 1) {
                return CirculationType_Week;
            }
            if (i == 2) {
                return CirculationType_Month;
            }
            if (i != 3) {
                return null;
            }
            return CirculationType_SingleDay;
        }

        CirculationType(int i) {
            this.value = i;
        }
    }

    /**
     * Course states spaced ten apart: 0, 10, 20, 30, 40 and 50. TuitionCourse.courseStatus stores
     * these numbers.
     */
    public enum TuitionCourseStatus {
        @SerializedName("0")
        TuitionCourseStatus_NotUsed(0),
        @SerializedName("10")
        TuitionCourseStatus_Wait(10),
        @SerializedName("20")
        TuitionCourseStatus_Finish(20),
        @SerializedName("30")
        TuitionCourseStatus_TakeOff(30),
        @SerializedName("40")
        TuitionCourseStatus_Drop(40),
        @SerializedName("50")
        TuitionCourseStatus_Absent(50),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5824);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Matches exact numbers only, so 15 or 45 returns null and is never rounded to the nearest
         * state. For example, 40 passes four failed tests and returns TuitionCourseStatus_Drop.
         */
        public static TuitionCourseStatus findByValue(int i) {
            if (i == 0) {
                return TuitionCourseStatus_NotUsed;
            }
            if (i == 10) {
                return TuitionCourseStatus_Wait;
            }
            if (i == 20) {
                return TuitionCourseStatus_Finish;
            }
            if (i == 30) {
                return TuitionCourseStatus_TakeOff;
            }
            if (i == 40) {
                return TuitionCourseStatus_Drop;
            }
            if (i != 50) {
                return null;
            }
            return TuitionCourseStatus_Absent;
        }

        TuitionCourseStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Course listing record. public_ carries SerializedName("public") because public is a Java
     * keyword, so JSON uses the key public while Java code uses public_. membershipType uses 0 to
     * 2, the same numbers as MembershipType. extra is a String map that stays null until set.
     */
    public static final class Course implements Serializable {
        /**
         * Tags run 1 to 16. gradeList and subjectList are marked REPEATED, so each carries a list
         * of ints and stays null until assigned.
         */
        private static final long serialVersionUID = 0L;

        // 直播间 id
        @RpcFieldTag(a = 1)
        public long courseId;
        // 直播间名称
        @RpcFieldTag(a = 2)
        public String courseName;
        // 是否支持认领
        @RpcFieldTag(a = 3)
        public boolean supportTuition;
        // 直播课程年级
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> gradeList;
        // 直播课程科目
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subjectList;
        // 教材类型，对应 model_course.Material
        @RpcFieldTag(a = 6)
        public int channel;
        // 关联 org id
        @RpcFieldTag(a = 7)
        public long orgId;
        // 是否是自习室直播间
        @RpcFieldTag(a = 8)
        @SerializedName("public")
        public boolean public_;
        // 关联老师
        @RpcFieldTag(a = 9)
        public Model_User.UserInfo teacher;
        // 直播间状态
        @RpcFieldTag(a = 10)
        public int status;
        // 扩展字段
        @RpcFieldTag(a = 11)
        public Map<String, String> extra;
        // 课程类型
        @RpcFieldTag(a = 12)
        public int courseType;
        // 上限人数
        @RpcFieldTag(a = 13)
        public int roomUserLimit;
        // 是否是精选课程
        @RpcFieldTag(a = 14)
        public boolean isRecommend;
        // 课程banner链接
        @RpcFieldTag(a = 15)
        public String bannerURL;
        // 是否是会员课程: 0.不可售卖 1.非会员可购买 2.会员可购买
        @RpcFieldTag(a = 16)
        public int membershipType;
    }

    /**
     * Course channels with sparse numbers grouped by thousands: 0, 1001 to 1003, 2001, 3001, 4001
     * to 4003, 10001 and 10002. Gson uses each number in string form.
     */
    public enum CourseChannel {
        @SerializedName("0")
        CourseChannel_DEFAULT(0),
        @SerializedName("1001")
        CourseChannel_EHD_SelfLearning(1001),
        @SerializedName("1002")
        CourseChannel_EHD_ExpChannel1(1002),    // EHD体验课渠道(老渠道)
        @SerializedName("1003")
        CourseChannel_EHD_ExpChannel2(1003),    // EHD体验渠道（新渠道）
        @SerializedName("2001")
        CourseChannel_EHS_SelfLearning(2001),
        @SerializedName("3001")
        CourseChannel_EV_SelfLearning(3001),
        @SerializedName("4001")
        CourseChannel_EH_Business_InnovationServiceA(4001),
        @SerializedName("4002")
        CourseChannel_EH_Business_InnovationServiceB(4002),
        @SerializedName("4003")
        CourseChannel_EH_Business_InnovationServiceC(4003),
        @SerializedName("10001")
        CourseChannel_EHD_TEST_SelfLearning(10001),
        @SerializedName("10002")
        CourseChannel_EHS_TEST_SelfLearning(10002),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5797);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks 0 first, then 2001, then 3001, 10001 and 10002. After that, one switch handles
         * 1001 to 1003 and a nested switch handles 4001 to 4003. For example, 4002 misses every
         * earlier test and the outer cases, reaches the inner switch and returns
         * CourseChannel_EH_Business_InnovationServiceB. 1004 or 4004 returns null.
         */
        public static CourseChannel findByValue(int i) {
            if (i == 0) {
                return CourseChannel_DEFAULT;
            }
            // Every number other than 2001 goes through the remaining tests; 2001 alone takes the
            // else branch.
            if (i != 2001) {
                if (i == 3001) {
                    return CourseChannel_EV_SelfLearning;
                }
                if (i == 10001) {
                    return CourseChannel_EHD_TEST_SelfLearning;
                }
                if (i == 10002) {
                    return CourseChannel_EHS_TEST_SelfLearning;
                }
                switch (i) {
                    case 1001:
                        return CourseChannel_EHD_SelfLearning;
                    case 1002:
                        return CourseChannel_EHD_ExpChannel1;
                    case 1003:
                        return CourseChannel_EHD_ExpChannel2;
                    default:
                        switch (i) {
                            case 4001:
                                return CourseChannel_EH_Business_InnovationServiceA;
                            case 4002:
                                return CourseChannel_EH_Business_InnovationServiceB;
                            case 4003:
                                return CourseChannel_EH_Business_InnovationServiceC;
                            default:
                                return null;
                        }
                }
            } else {
                return CourseChannel_EHS_SelfLearning;
            }
        }

        CourseChannel(int i) {
            this.value = i;
        }
    }

    /**
     * Lecture states numbered 0 to 2, used by Lecture.status.
     */
    public enum LectureStatus {
        @SerializedName("0")
        LectureStatus_DEFAULT(0),
        // 静态直播间
        @SerializedName("1")
        LectureStatus_LECTURE_OFFLINE(1),
        // 动态（时间点）直播间
        @SerializedName("2")
        LectureStatus_LECTURE_ONLINE(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5806);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 2 returns LectureStatus_LECTURE_ONLINE; every other number outside 0 to 2 returns null.
         */
        public static LectureStatus findByValue(int i) {
            if (i == 0) {
                return LectureStatus_DEFAULT;
            }
            if (i == 1) {
                return LectureStatus_LECTURE_OFFLINE;
            }
            if (i != 2) {
                return null;
            }
            return LectureStatus_LECTURE_ONLINE;
        }

        LectureStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Course kinds numbered 0 to 6 with no gaps, each written by Gson as its number in string
     * form.
     */
    public enum CourseType {
        @SerializedName("0")
        CourseType_DEFAULT(0),
        @SerializedName("1")
        CourseType_SelfLearningWithTeacher(1),
        @SerializedName("2")
        CourseType_QuietSelfDiscipline(2),
        @SerializedName("3")
        CourseType_SpecialCourse(3),
        @SerializedName("4")
        CourseType_GoGoKidCourse(4),
        @SerializedName("5")
        CourseType_ThemeCourse(5),
        @SerializedName("6")
        CourseType_LiveStreamCourse(6),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5804);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The switch maps each number from 0 to 6 to one constant; 7 or a negative number returns
         * null. Adding a kind needs both a constant and a case here.
         */
        public static CourseType findByValue(int i) {
            switch (i) {
                case 0:
                    return CourseType_DEFAULT;
                case 1:
                    return CourseType_SelfLearningWithTeacher;
                case 2:
                    return CourseType_QuietSelfDiscipline;
                case 3:
                    return CourseType_SpecialCourse;
                case 4:
                    return CourseType_GoGoKidCourse;
                case 5:
                    return CourseType_ThemeCourse;
                case 6:
                    return CourseType_LiveStreamCourse;
                default:
                    return null;
            }
        }

        CourseType(int i) {
            this.value = i;
        }
    }

    /**
     * Course states with the same numbers 0 to 2 as LectureStatus but a separate type, so a
     * LectureStatus constant cannot be used where a CourseStatus is expected, even though the
     * numbers match.
     */
    public enum CourseStatus {
        @SerializedName("0")
        CourseStatus_DEFAULT(0),
        @SerializedName("1")
        CourseStatus_OFFLINE(1),
        @SerializedName("2")
        CourseStatus_ONLINE(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5800);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 1 returns CourseStatus_OFFLINE and 2 returns CourseStatus_ONLINE; any other number
         * besides 0 returns null.
         */
        public static CourseStatus findByValue(int i) {
            if (i == 0) {
                return CourseStatus_DEFAULT;
            }
            if (i == 1) {
                return CourseStatus_OFFLINE;
            }
            if (i != 2) {
                return null;
            }
            return CourseStatus_ONLINE;
        }

        CourseStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Membership kinds numbered 0 to 2, the same numbers used by Course.membershipType.
     */
    public enum MembershipType {
        @SerializedName("0")
        MembershipType_MembershipTypeUnknown(0),
        @SerializedName("1")
        MembershipType_NoMembership(1),
        @SerializedName("2")
        MembershipType_MemberOnly(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5810);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Course.membershipType can be decoded here: 2 returns MembershipType_MemberOnly, while 3
         * or -1 returns null and must be checked before calling getValue.
         */
        public static MembershipType findByValue(int i) {
            if (i == 0) {
                return MembershipType_MembershipTypeUnknown;
            }
            if (i == 1) {
                return MembershipType_NoMembership;
            }
            if (i != 2) {
                return null;
            }
            return MembershipType_MemberOnly;
        }

        MembershipType(int i) {
            this.value = i;
        }
    }
}
