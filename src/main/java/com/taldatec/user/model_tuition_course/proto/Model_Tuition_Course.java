/*
 * Defines the integer-coded enumerations and the plain data holders used by the tuition-course
 * messages, all as static nested types under one final outer class that holds no state of its own.
 * Each enum pairs every constant with a fixed int. findByValue turns an int into a constant and
 * getValue turns it back, and each constant is named for Gson by the decimal string of its int.
 * The data classes expose public mutable fields marked with RpcFieldTag numbers and a fixed
 * serialVersionUID. They store enum-like properties as raw ints rather than enum references, so
 * callers convert with findByValue when they need a constant.
 */
package com.taldatec.user.model_tuition_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_user.proto.Model_User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and every nested type
 * is static, so none of them needs an outer instance to be created.
 */
public final class Model_Tuition_Course {
    public enum MembershipType{
        @SerializedName("0")
        MembershipType_MembershipTypeUnknown(0),
        @SerializedName("1")
        MembershipType_NoMembership(1),
        @SerializedName("2")
        MembershipType_MemberOnly(2),
        UNRECOGNIZED(-1),
        ;


        private final int value;

        /**
         * Returns the stored number for every constant except UNRECOGNIZED. Asking UNRECOGNIZED
         * for its number throws IllegalArgumentException instead of handing out -1, so code that
         * may hold UNRECOGNIZED has to check for it before calling.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Maps a number back to its constant through an explicit switch rather than a scan of
         * values(). Unknown numbers give null, not UNRECOGNIZED: findByValue(2) returns
         * MembershipType_MemberOnly, while findByValue(3) and findByValue(-1) both return null, so
         * callers must null-check the result.
         */
        public static MembershipType findByValue(int value) {
            switch (value) {
                case 0: return MembershipType_MembershipTypeUnknown;
                case 1: return MembershipType_NoMembership;
                case 2: return MembershipType_MemberOnly;
                default: return null;
            }
        }

        /**
         * Enum constructors are implicitly private, so the set of constants and their numbers is
         * fixed when the code is compiled.
         */
        MembershipType(int value) {
            this.value = value;
        }
    }
    /**
     * Numbers run from 0 to 6 without gaps, so findByValue(7) returns null. Course.courseType
     * holds such a number as a raw int. Because an unset int field is 0, findByValue on an unset
     * courseType returns CourseType_DEFAULT rather than null.
     */
    public enum CourseType{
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
        UNRECOGNIZED(-1),
        ;




        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Keeps the contract shared by every lookup in this class: any number outside 0 to 6,
         * including the -1 of UNRECOGNIZED, returns null.
         */
        public static CourseType findByValue(int value) {
            switch (value) {
                case 0: return CourseType_DEFAULT;
                case 1: return CourseType_SelfLearningWithTeacher;
                case 2: return CourseType_QuietSelfDiscipline;
                case 3: return CourseType_SpecialCourse;
                case 4: return CourseType_GoGoKidCourse;
                case 5: return CourseType_ThemeCourse;
                case 6: return CourseType_LiveStreamCourse;
                default: return null;
            }
        }

        CourseType(int value) {
            this.value = value;
        }
    }
    /**
     * Has only two numbered constants, so findByValue returns a non-null result for 0 and 1 alone.
     */
    public enum NoticeTargetType{
        @SerializedName("0")
        NoticeTargetType_UNKNOWN(0),
        @SerializedName("1")
        NoticeTargetType_PARENT(1),
        UNRECOGNIZED(-1),
        ;



        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static NoticeTargetType findByValue(int value) {
            switch (value) {
                case 0: return NoticeTargetType_UNKNOWN;
                case 1: return NoticeTargetType_PARENT;
                default: return null;
            }
        }

        NoticeTargetType(int value) {
            this.value = value;
        }
    }
    /**
     * Numbers run from 0 to 2. Gson writes NoticeChannel_PUSH as "2", and the lookup returns null
     * for any other number.
     */
    public enum NoticeChannel{
        @SerializedName("0")
        NoticeChannel_UNKNOWN(0),
        @SerializedName("1")
        NoticeChannel_INBOX(1),
        @SerializedName("2")
        NoticeChannel_PUSH(2),


        UNRECOGNIZED(-1),
        ;


        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static NoticeChannel findByValue(int value) {
            switch (value) {
                case 0: return NoticeChannel_UNKNOWN;
                case 1: return NoticeChannel_INBOX;
                case 2: return NoticeChannel_PUSH;
                default: return null;
            }
        }

        NoticeChannel(int value) {
            this.value = value;
        }
    }
    /**
     * Numbers run from 0 to 3 without gaps. As in every enum here, 0 is a real constant, so a zero
     * read from an unset int field resolves to NoticeReason_UNKNOWN rather than to null.
     */
    public enum NoticeReason{
        @SerializedName("0")
        NoticeReason_UNKNOWN(0),
        @SerializedName("1")
        NoticeReason_TEACHER_CORRECT_STUDENT_LEAVING_SEAT_BY_MEETING(1),
        @SerializedName("2")
        NoticeReason_TEACHER_CORRECT_STUDENT_WRONG_POSE_BY_MEETING(2),
        @SerializedName("3")
        NoticeReason_TEACHER_CORRECT_STUDENT_NO_WRITING_BY_MEETING(3),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static NoticeReason findByValue(int value) {
            switch (value) {
                case 0: return NoticeReason_UNKNOWN;
                case 1: return NoticeReason_TEACHER_CORRECT_STUDENT_LEAVING_SEAT_BY_MEETING;
                case 2: return NoticeReason_TEACHER_CORRECT_STUDENT_WRONG_POSE_BY_MEETING;
                case 3: return NoticeReason_TEACHER_CORRECT_STUDENT_NO_WRITING_BY_MEETING;
                default: return null;
            }
        }

        NoticeReason(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers are contiguous from 0 to 10 and then jump to 99. So findByValue(11) through
     * findByValue(98) return null, while findByValue(99) returns TuitionCourseOperationType_Other.
     * A new operation numbered 11 needs its own case, because it does not fall through to Other.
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

        // 自定义操作
        @SerializedName("99")
        TuitionCourseOperationType_Other(99),

        UNRECOGNIZED(-1),
        ;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * The case list must match the constants one for one. A constant added without its case
         * still serializes through its annotation, but it could never be recovered from its
         * number.
         */
        public static TuitionCourseOperationType findByValue(int value) {
            switch (value) {
                case 0: return TuitionCourseOperationType_Unknown;
                case 1: return TuitionCourseOperationType_SendMessageToStudent;
                case 2: return TuitionCourseOperationType_CallMeetingToStudent;
                case 3: return TuitionCourseOperationType_SendVoiceMessageToParent;
                case 4: return TuitionCourseOperationType_SendFeiShuMessageToClassTeacher;
                case 5: return TuitionCourseOperationType_SendTTSToStudent;
                case 6: return TuitionCourseOperationType_SendOperationNoticeToParent;
                case 7: return TuitionCourseOperationType_SendFeiShuMessageToConsultant;
                case 8: return TuitionCourseOperationType_MarkAIDetectResult;
                case 9: return TuitionCourseOperationType_SendInboxMessageToParent;
                case 10: return TuitionCourseOperationType_SendInboxMessageToSuperviseTeacher;
                case 99: return TuitionCourseOperationType_Other;
                default: return null;
            }
        }

        TuitionCourseOperationType(int value) {
            this.value = value;
        }
    }

    /**
     * Its constants lack the type-name prefix that the other enums use, so code refers to them in
     * qualified form, for example AlarmReferType.STUDENT. Numbers run from 0 to 3.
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
        UNRECOGNIZED(-1),
        ;



        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static AlarmReferType findByValue(int value) {
            switch (value) {
                case 0: return UNKNOWN;
                case 1: return STUDENT;
                case 2: return TICKET;
                case 3: return HOMEWORK;
                default: return null;
            }
        }

        AlarmReferType(int value) {
            this.value = value;
        }
    }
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
        UNRECOGNIZED(-1),
        ;


        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * For example, findByValue(14) returns the last numbered constant and findByValue(15)
         * returns null. Adding a value 15 takes a new case here, as well as the constant and its
         * annotation.
         */
        public static AlarmAbnormalType findByValue(int value) {
            switch (value) {
                case 0: return AlarmAbnormalType_UNKNOWN;
                case 1: return AlarmAbnormalType_NERVER_JOIN_STUDY_ROOM;
                case 2: return AlarmAbnormalType_NOT_IN_STUDY_ROOM;
                case 3: return AlarmAbnormalType_NO_ASSIGNMENT_PLAN;
                case 4: return AlarmAbnormalType_ASSIGNMENT_TASK_TIMEOUT;
                case 5: return AlarmAbnormalType_NEED_SAY_HELLO;
                case 6: return AlarmAbnormalType_LEAVING_SEAT;
                case 7: return AlarmAbnormalType_HAND_HEAD_GET_DOWN;
                case 8: return AlarmAbnormalType_NO_WRITING;
                case 9: return AlarmAbnormalType_RAISE_HAND_ANSWER_TICKET_TIMEOUT;
                case 10: return AlarmAbnormalType_HOMEWORK_ANSWER_TICKET_TIMEOUT;
                case 11: return AlarmAbnormalType_SUPERVISE_TICKET_TIMEOUT;
                case 12: return AlarmAbnormalType_HOMEWORK_CORRECT_TIMEOUT;
                case 13: return AlarmAbnormalType_NEED_CALL_STUDENT;
                case 14: return AlarmAbnormalType_NO_SUPERVISE_TICEKT;
                default: return null;
            }
        }

        AlarmAbnormalType(int value) {
            this.value = value;
        }
    }
    /**
     * Its fifteen fields carry tags 1 through 15 in declaration order, with no gaps or repeats, so
     * the next unused tag is 16. Fields start at 0 until they are assigned, and nothing here
     * validates them.
     */
    public static final class TuitionCourse implements Serializable {
        /**
         * Java serialization compares this declared number instead of computing one from the class
         * shape. Adding or removing fields therefore keeps streams written by the other shape
         * readable, and fields missing from a stream are left at their defaults. The other data
         * classes declare the same 0L.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long courseId;
        @RpcFieldTag(a = 2)
        public long scheduleId;
        /**
         * Accepts any int, and nothing in this class checks it against an enum, so an unexpected
         * number passes through serialization unchanged.
         */
        @RpcFieldTag(a = 3)
        public int courseStatus;
        @RpcFieldTag(a = 4)
        public long studentId;
        @RpcFieldTag(a = 5)
        public long startTimeMsec;
        @RpcFieldTag(a = 6)
        public long endTimeMsec;
        @RpcFieldTag(a = 7)
        public long joinTimeMsec;
        @RpcFieldTag(a = 8)
        public long leftTimeMsec;
        @RpcFieldTag(a = 9)
        public int appId;
        @RpcFieldTag(a = 10)
        public long onlineDurationMsec;
        @RpcFieldTag(a = 11)
        public long tutorDurationMsec;
        @RpcFieldTag(a = 12)
        public long parentCourseId;
        @RpcFieldTag(a = 13)
        public long parentCourseDateMsec;
        /**
         * Like courseStatus, this is a bare int with no enum bound to it by code, so callers
         * choose and interpret its numbers.
         */
        @RpcFieldTag(a = 14)
        public int tuitionType;
        @RpcFieldTag(a = 15)
        public long extendedEndTimeMsec;        // 课程加课时间，单位为毫秒
    }
    /**
     * Its ten fields carry tags 1 through 10. abnormalType and referType are raw ints, so an alarm
     * can hold numbers that no enum in this class lists, and they survive a round trip as they
     * are.
     */
    public static final class TuitionCourseAlarm implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long alarmId;
        @RpcFieldTag(a = 2)
        public int abnormalType;
        @RpcFieldTag(a = 3)
        public long tuitionCourseId;
        @RpcFieldTag(a = 4)
        public long triggerTimeMsec;
        @RpcFieldTag(a = 5)
        public long studentId;
        /**
         * Unlike the timestamp fields, this one is an int, so it cannot hold a value above
         * 2,147,483,647. Wider values would have to be narrowed before they are stored here.
         */
        @RpcFieldTag(a = 6)
        public int eventDurationMsec;
        @RpcFieldTag(a = 7)
        public int relevantOperationCount;
        @RpcFieldTag(a = 8)
        public long triggerCount;
        @RpcFieldTag(a = 9)
        public int referType;
        @RpcFieldTag(a = 10)
        public long referId;
    }
    /**
     * Shares seven field names with TuitionCourseAlarm but only two of its tags. alarmId (1) and
     * abnormalType (2) match. triggerTimeMsec is tag 4 there and 3 here, eventDurationMsec is 6
     * there and 4 here, triggerCount is 8 there and 5 here, referType is 9 there and 6 here, and
     * referId is 10 there and 7 here. Copy between the two classes by field name, never by tag
     * number. This class lacks tuitionCourseId, studentId and relevantOperationCount.
     */
    public static final class TuitionCourseRawAlarm implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long alarmId;
        @RpcFieldTag(a = 2)
        public int abnormalType;
        @RpcFieldTag(a = 3)
        public long triggerTimeMsec;
        @RpcFieldTag(a = 4)
        public int eventDurationMsec;
        @RpcFieldTag(a = 5)
        public long triggerCount;
        @RpcFieldTag(a = 6)
        public int referType;
        @RpcFieldTag(a = 7)
        public long referId;
    }
    /**
     * Has no validation: type, hour and minute accept any number, and an unset rule reads as all
     * zeros with days left null.
     */
    public static final class TuitionCourseGenRule implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int type;
        /**
         * The b = REPEATED marker appears in this class only on List fields. The list has no
         * initializer, so readers must handle null as well as an empty list.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> days;
        @RpcFieldTag(a = 3)
        public long startDateMsec;
        @RpcFieldTag(a = 4)
        public long endDateMsec;
        @RpcFieldTag(a = 5)
        public long hour;
        @RpcFieldTag(a = 6)
        public long minute;
    }
    /**
     * An object that was never filled in cannot be told apart from one set explicitly to false and
     * 0, because those are the field defaults.
     */
    public static final class TuitionCourseServiceInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean isDurationLimited;
        @RpcFieldTag(a = 2)
        public long serviceMinutes;
    }
    /**
     * Nests a whole Course in courseInfo, so serializing a Lecture also carries that Course with
     * its own teacher and extra map. Both courseInfo and teacher may be null.
     */
    public static final class Lecture implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long lectureId;
        @RpcFieldTag(a = 2)
        public Model_Tuition_Course.Course courseInfo;
        @RpcFieldTag(a = 3)
        public long roomId;         //房间id
        @RpcFieldTag(a = 4)
        public long startTimeMsec;  //讲次动态开始时间
        @RpcFieldTag(a = 5)
        public long endTimeMsec;    //讲次动态结束时间
        @RpcFieldTag(a = 6)
        public int status;          // 讲次状态  枚举：{@link com.taldatec.user.model_tuition_course.proto.Model_Tuition_Course.LectureStatus}
        @RpcFieldTag(a = 7)
        public Model_User.UserInfo teacher;  //老师
        @RpcFieldTag(a = 8)
        public String name;         //讲次名字
        @RpcFieldTag(a = 9)
        public long enterTimeMsec;  //需要进场的时间
        /**
         * An int with a default of 0 whenever it is not set. Nothing in this class ties it to an
         * enum.
         */
        @RpcFieldTag(a = 10)
        public int slideStatus ;
    }
    /**
     * Its sixteen fields carry tags 1 through 16 in declaration order. The List, Map, String and
     * UserInfo fields start null, and Gson leaves them null when their keys are absent from the
     * JSON.
     */
    public final static class Course implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long courseId;        //课程id
        @RpcFieldTag(a = 2)
        public String courseName;   //课程名称
        @RpcFieldTag(a = 3)
        public boolean supportTuition; // 是否支持辅导
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> gradeList;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subjectList;
        @RpcFieldTag(a = 6)
        public int channel; // com.taldatec.user.model_tuition_course.proto.Model_Tuition_Course.CourseChannel
        @RpcFieldTag(a = 7)
        public long orgId; // 机构号
        @RpcFieldTag(a = 8)
        @SerializedName("public")
        public boolean public_;// 是否是公开课
        @RpcFieldTag(a = 9)
        public Model_User.UserInfo teacher;  //教师信息
        @RpcFieldTag(a = 10)
        public int status;  //课程状态 0 默认， 1 离线 2 在线  参见CourseStatus
        /**
         * May be null rather than empty, so callers must check it before reading entries.
         */
        @RpcFieldTag(a = 11)
        public Map<String,String> extra; //扩展信息
        @RpcFieldTag(a = 12)
        public int courseType; // 课程类型，参见CourseType
        @RpcFieldTag(a = 13)
        public int roomUserLimit; // 房间用户人数上限
        @RpcFieldTag(a = 14) // 是否是固定推荐
        public boolean isRecommend; 
        @RpcFieldTag(a = 15) // 课程背景图
        public String bannerURL;
        /**
         * Stored as a raw int, so an unset value is 0, which findByValue maps to
         * MembershipType_MembershipTypeUnknown.
         */
        @RpcFieldTag(a = 16)
        public int membershipType; // 会员类型
    }
    /**
     * Numbers run from 0 to 2. An unset Course.status is 0 and resolves to CourseStatus_DEFAULT.
     */
    public enum CourseStatus{
        @SerializedName("0")
        CourseStatus_DEFAULT(0),
        @SerializedName("1")
        CourseStatus_OFFLINE(1),
        @SerializedName("2")
        CourseStatus_ONLINE(2),
        UNRECOGNIZED(-1),
        ;


        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static CourseStatus findByValue(int value) {
            switch (value) {
                case 0: return CourseStatus_DEFAULT;
                case 1: return CourseStatus_OFFLINE;
                case 2: return CourseStatus_ONLINE;
                default: return null;
            }
        }

        CourseStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Uses the same numbers 0 to 2 as CourseStatus but is a separate type. A raw 1 therefore
     * becomes LectureStatus_LECTURE_OFFLINE or CourseStatus_OFFLINE depending on which lookup is
     * called, and the two constants are never equal.
     */
    public enum LectureStatus{
        @SerializedName("0")
        LectureStatus_DEFAULT(0),
        @SerializedName("1")
        LectureStatus_LECTURE_OFFLINE(1),
        @SerializedName("2")
        LectureStatus_LECTURE_ONLINE(2),
        UNRECOGNIZED(-1),
        ;


        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static LectureStatus findByValue(int value) {
            switch (value) {
                case 0: return LectureStatus_DEFAULT;
                case 1: return LectureStatus_LECTURE_OFFLINE;
                case 2: return LectureStatus_LECTURE_ONLINE;
                default: return null;
            }
        }

        LectureStatus(int value) {
            this.value = value;
        }
    }
    /**
     * Its numbers are sparse: 0, 1001 to 1003, 2001, 3001, 4001 to 4003, and 10001 to 10002. Every
     * other number, for example 1004 or 5001, gets null from findByValue.
     */
    public enum CourseChannel{
        @SerializedName("0")
        CourseChannel_DEFAULT(0),
        @SerializedName("1001")
        CourseChannel_EHD_SelfLearning(1001),
        @SerializedName("1002")
        CourseChannel_EHD_ExpChannel1(1002),
        @SerializedName("1003")
        CourseChannel_EHD_ExpChannel2(1003),
        @SerializedName("2001")
        CourseChannel_EHS_SelfLearning(2001),
        @SerializedName("3001")
        CourseChannel_EV_SelfLearning(3001),
        // EH业务创新平台
        @SerializedName("4001")
        CourseChannel_EH_Business_InnovationServiceA(4001),
        @SerializedName("4002")
        CourseChannel_EH_Business_InnovationServiceB(4002),
        @SerializedName("4003")
        CourseChannel_EH_Business_InnovationServiceC(4003),
        // 测试环境
        @SerializedName("10001")
        CourseChannel_EHD_TEST_SelfLearning(10001),
        @SerializedName("10002")
        CourseChannel_EHS_TEST_SelfLearning(10002),
        UNRECOGNIZED(-1),
        ;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Because the numbers are sparse, each one needs its own case. A new channel added to the
         * constants without a case here would serialize but never be found by number.
         */
        public static CourseChannel findByValue(int value) {
            switch (value) {
                case 0: return CourseChannel_DEFAULT;
                case 1001: return CourseChannel_EHD_SelfLearning;
                case 1002: return CourseChannel_EHD_ExpChannel1;
                case 1003: return CourseChannel_EHD_ExpChannel2;
                case 2001: return CourseChannel_EHS_SelfLearning;
                case 3001: return CourseChannel_EV_SelfLearning;
                case 4001: return CourseChannel_EH_Business_InnovationServiceA;
                case 4002: return CourseChannel_EH_Business_InnovationServiceB;
                case 4003: return CourseChannel_EH_Business_InnovationServiceC;

                case 10001: return CourseChannel_EHD_TEST_SelfLearning;
                case 10002: return CourseChannel_EHS_TEST_SelfLearning;

                default: return null;
            }
        }

        CourseChannel(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers step by ten from 0 to 50, so findByValue(10) returns TuitionCourseStatus_Wait, while
     * findByValue(15) or findByValue(1) returns null. A status placed between existing ones needs
     * its own explicit case.
     */
    public enum TuitionCourseStatus{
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
        UNRECOGNIZED(-1),
        ;




        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static TuitionCourseStatus findByValue(int value) {
            switch (value) {
                case 0: return TuitionCourseStatus_NotUsed;
                case 10: return TuitionCourseStatus_Wait;
                case 20: return TuitionCourseStatus_Finish;
                case 30: return TuitionCourseStatus_TakeOff;
                case 40: return TuitionCourseStatus_Drop;
                case 50: return TuitionCourseStatus_Absent;
                default: return null;
            }
        }

        TuitionCourseStatus(int value) {
            this.value = value;
        }
    }


    /**
     * Numbers run from 0 to 3 without gaps. Like every enum here, a number outside that range
     * gives null from findByValue, and asking UNRECOGNIZED for its number throws.
     */
    public enum CirculationType{
        @SerializedName("0")
        CirculationType_NotUsed(0),
        @SerializedName("1")
        CirculationType_Week(1),
        @SerializedName("2")
        CirculationType_Month(2),
        @SerializedName("3")
        CirculationType_SingleDay(3),
        UNRECOGNIZED(-1),
        ;


        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static CirculationType findByValue(int value) {
            switch (value) {
                case 0: return CirculationType_NotUsed;
                case 1: return CirculationType_Week;
                case 2: return CirculationType_Month;
                case 3: return CirculationType_SingleDay;
                default: return null;
            }
        }

        CirculationType(int value) {
            this.value = value;
        }
    }
}
