/*
 * Declares the data types for study rooms, tutoring, homework flow, reports, rewards and push
 * messages: plain data classes and integer-backed enums, with no logic beyond the enum lookups.
 * The data classes are Serializable holders of public fields, each marked with RpcFieldTag. They
 * nest into larger records; for example, SubjectMergedReportV2 holds TuitionStatistics,
 * SupervisionReport and lists of PlayBackInfo, and StudyRoomPushContent holds one slot for each
 * kind of event. Status and type fields are stored as plain int or long rather than as the enums,
 * so turning a number into a constant is left to each enum's findByValue, which returns null for
 * any number it does not list. getValue goes the other way, first consulting PatchProxy with that
 * enum's static changeQuickRedirect field.
 */
package com.welsato.h.model_study_room.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_homework.proto.Model_Homework;
import com.welsato.h.model_organization.proto.Model_Organization;
import com.welsato.h.model_tuition_activity.proto.Model_Tuition_Activity;
import com.welsato.h.model_tuition_comment.proto.Model_Tuition_Comment;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course;
import com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a final namespace. It has no fields or methods of its own, and every type below is
 * a static nested class or an enum, so each is named as Model_Study_Room.Name and needs no outer
 * instance.
 */
public final class Model_Study_Room {

    /**
     * Pairs a uri string with its signedUrl. It is the only class here whose fields carry Gson
     * SerializedName, so in Gson JSON the keys are "Uri" and "SignedUrl" rather than the Java
     * field names. Renaming the Java fields therefore leaves the JSON keys unchanged.
     */
    public static final class UriSignMap implements Serializable {
        /**
         * Fixed at 0, as in every class here, so Java deserialization compares this constant
         * instead of an id computed from the class shape. Adding a field keeps older streams
         * readable, with the new field left at its default, while changing a field's type still
         * fails on read.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        @SerializedName("Uri")
        public String uri;
        @RpcFieldTag(a = 2)
        @SerializedName("SignedUrl")
        public String signedUrl;
    }

    /**
     * Describes one task of an assignment, with its homework items nested as ClassHomework
     * records. state, subject and taskType are plain ints and nothing here limits them: a state of
     * 6 is stored as given, although AssignmentTaskState.findByValue(6) would return null.
     */
    public static final class AssignmentTaskInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long taskId;
        @RpcFieldTag(a = 2)
        public int index;
        @RpcFieldTag(a = 3)
        public int state;
        @RpcFieldTag(a = 4)
        public int subject;
        @RpcFieldTag(a = 5)
        public int taskType;
        @RpcFieldTag(a = 6)
        public String displayTitle;
        /**
         * Null until set, not an empty list, so a loop over it must check for null first.
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<ClassHomework> homeworks;
    }

    /**
     * Summarises an assignment as two counts plus the task list. The three are set independently
     * and nothing here keeps them in step: totalTask can read 3 while tasks holds two entries or
     * is null.
     */
    public static final class AssignmentInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int state;
        /**
         * A progress ratio built from finishTask and totalTask must guard a totalTask of 0; with
         * int division, 2 / 0 throws ArithmeticException, and 2 / 3 gives 0 unless one side is
         * cast to double first.
         */
        @RpcFieldTag(a = 2)
        public int totalTask;
        @RpcFieldTag(a = 3)
        public int finishTask;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentTaskInfo> tasks;
    }

    /**
     * Gathers one student's tuition figures: user info, three durations, homework and raise-hand
     * summaries, and a greeting flag. The durations are longs, so sums over many sessions stay far
     * from overflow. A full day in milliseconds, 86,400,000, already exceeds nothing but is well
     * past what an int sum over a month could hold.
     */
    public static final class StudentBasicTuitionInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo studentInfo;
        @RpcFieldTag(a = 2)
        public long onlineDurationMsec;
        @RpcFieldTag(a = 3)
        public long tutorDurationMsec;
        @RpcFieldTag(a = 4)
        public StudentHomeworkTuitionInfo homeworkInfo;
        @RpcFieldTag(a = 5)
        public StudentRaiseHandInfo raiseHandInfo;
        @RpcFieldTag(a = 6)
        public long superviseDurationMsec;
        /**
         * Defaults to false when never set, so false cannot tell a real "no" apart from a field
         * that was never filled in.
         */
        @RpcFieldTag(a = 7)
        public boolean isSayHello;
    }

    /**
     * Holds a consultant id and display name side by side. Nothing here checks that the name
     * belongs to that id, and the id defaults to 0 when unset.
     */
    public static final class ConsultantInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long consultantId;
        @RpcFieldTag(a = 2)
        public String consultantName;
    }

    /**
     * Wraps only a list of PlayBackInfo. The list is null rather than empty unless something
     * assigns it.
     */
    public static final class NoticeMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PlayBackInfo> playbacks;
    }

    /**
     * Maps four mark results to the numbers 0 to 3, with UNRECOGNIZED as a -1 sentinel. Gson
     * writes each listed constant under its SerializedName, the string "0" to "3", while
     * UNRECOGNIZED has no such name and would be written as "UNRECOGNIZED". The same shape repeats
     * in every enum in this file.
     */
    public enum AlarmMarkResultType {
        @SerializedName("0")
        ALARM_MARK_RESULT_TYPE_UNSPECIFIED(0),
        @SerializedName("1")
        ALARM_MARK_RESULT_TYPE_NO_SET(1),
        @SerializedName("2")
        ALARM_MARK_RESULT_TYPE_RIGHT(2),
        @SerializedName("3")
        ALARM_MARK_RESULT_TYPE_WRONG(3),
        /**
         * Carries -1, yet getValue refuses to return it and findByValue never produces it:
         * findByValue(-1) returns null, not this constant.
         */
        UNRECOGNIZED(-1);
        
        /**
         * Public, static and mutable, shared by all constants of this enum, and null at start.
         * Every getValue call passes its current value to PatchProxy.proxy, so a value assigned
         * here changes what getValue returns for every constant.
         */
        public static ChangeQuickRedirect changeQuickRedirect = null;
        /**
         * Set once by the constructor from the number in each constant's declaration. It is the
         * plain answer getValue falls back to.
         */
        private final int value;

        /**
         * Returns the number for this constant in two stages. First PatchProxy.proxy is asked with
         * an empty argument array, this constant, the static redirect field, false and a fixed
         * integer. If the returned result reports isSupported, its result is used instead of the
         * stored number.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5591);
            if (proxy.isSupported) {
                // The proxy result is cast to Integer and unboxed to int, so a supported result
                // must hold an Integer.
                return (Integer) proxy.result;
            }
            // On the plain path, each listed constant returns its stored number; for example,
            // ALARM_MARK_RESULT_TYPE_RIGHT gives 2.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            // Reached only for UNRECOGNIZED, so code that may hold that constant must not call
            // getValue on it without handling IllegalArgumentException.
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps a number back to a constant by testing 0, 1 and 2 in turn and then 3. Tracing
         * findByValue(2) gives ALARM_MARK_RESULT_TYPE_RIGHT at the third test, and findByValue(4)
         * falls through to null. This method does not consult PatchProxy.
         */
        public static AlarmMarkResultType findByValue(int value2) {
            if (value2 == 0) {
                return ALARM_MARK_RESULT_TYPE_UNSPECIFIED;
            }
            if (value2 == 1) {
                return ALARM_MARK_RESULT_TYPE_NO_SET;
            }
            if (value2 == 2) {
                return ALARM_MARK_RESULT_TYPE_RIGHT;
            }
            // Any number other than 3 that reaches this line gets null, and that includes negative
            // numbers and the -1 of UNRECOGNIZED.
            if (value2 != 3) {
                return null;
            }
            return ALARM_MARK_RESULT_TYPE_WRONG;
        }

        /**
         * Java enum constructors are implicitly private; this one only stores the declared number.
         */
        private AlarmMarkResultType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Links a StudentPicture to a mark result stored as an int. Read through
     * AlarmMarkResultType.findByValue, a 3 gives ALARM_MARK_RESULT_TYPE_WRONG and a 7 gives null,
     * so the field can hold numbers the enum does not list.
     */
    public static final class PictureMark implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public StudentPicture picture;
        @RpcFieldTag(a = 2)
        public int markResultType;
    }

    /**
     * Collects PictureMark entries in one list, which is null unless assigned.
     */
    public static final class AlarmMarkResult implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PictureMark> pictureMarks;
    }

    /**
     * Lists three writing results, 0 to 2, plus UNRECOGNIZED at -1. findByValue tests 0 and 1 and
     * returns AI_TAG_WRITING_WRITING only for 2; any other input, including 3 and -1, gets null.
     */
    public enum AIDetectWriting {
        @SerializedName("0")
        AI_TAG_WRITING_UNSPECIFIED(0),
        @SerializedName("1")
        AI_TAG_WRITING_NO_WRITING(1),
        @SerializedName("2")
        AI_TAG_WRITING_WRITING(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * Follows the same two stages: a supported PatchProxy result wins, otherwise the stored
         * number is returned. For AI_TAG_WRITING_NO_WRITING the plain path gives 1, and for
         * UNRECOGNIZED it throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5587);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * A trace for findByValue(1): the first test fails, the second matches and
         * AI_TAG_WRITING_NO_WRITING is returned.
         */
        public static AIDetectWriting findByValue(int value2) {
            if (value2 == 0) {
                return AI_TAG_WRITING_UNSPECIFIED;
            }
            if (value2 == 1) {
                return AI_TAG_WRITING_NO_WRITING;
            }
            if (value2 != 2) {
                return null;
            }
            return AI_TAG_WRITING_WRITING;
        }

        private AIDetectWriting(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists four pose results, 0 to 3. findByValue checks them in ascending order, and every
     * number outside 0 to 3 maps to null rather than to UNRECOGNIZED.
     */
    public enum AIDetectPose {
        @SerializedName("0")
        AI_DETECT_POSE_UNSPECIFIED(0),
        @SerializedName("1")
        AI_DETECT_POSE_NORMAL(1),
        @SerializedName("2")
        AI_DETECT_POSE_HAND_HEAD_GET_DOWN(2),
        @SerializedName("3")
        AI_DETECT_POSE_LEAVING_SEAT(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For AI_DETECT_POSE_LEAVING_SEAT the plain path returns 3. Any supported result from
         * PatchProxy, queried with this enum's own redirect field, replaces that number.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5584);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(3) passes the three equality tests without a match, fails the final "not 3"
         * test and returns AI_DETECT_POSE_LEAVING_SEAT; findByValue(5) returns null at that same
         * test.
         */
        public static AIDetectPose findByValue(int value2) {
            if (value2 == 0) {
                return AI_DETECT_POSE_UNSPECIFIED;
            }
            if (value2 == 1) {
                return AI_DETECT_POSE_NORMAL;
            }
            if (value2 == 2) {
                return AI_DETECT_POSE_HAND_HEAD_GET_DOWN;
            }
            if (value2 != 3) {
                return null;
            }
            return AI_DETECT_POSE_LEAVING_SEAT;
        }

        private AIDetectPose(int value2) {
            this.value = value2;
        }
    }

    /**
     * Holds a list of StudentPicture entries. It is null when unset, and an empty list and null
     * are different states to a reader.
     */
    public static final class PictureClue implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<StudentPicture> pictures;
    }

    /**
     * Pairs a course alarm from Model_Tuition_Course with a PictureClue. Either reference can be
     * null, since nothing here sets them.
     */
    public static final class TuitionCourseAlarmWithReason implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_Tuition_Course.TuitionCourseRawAlarm alarm;
        @RpcFieldTag(a = 2)
        public PictureClue pictureClue;
    }

    /**
     * Counts teacher calls and connections as two independent longs. No rule here keeps
     * teacherConnectCnt at or below teacherCallCnt.
     */
    public static final class StudentSayHelloInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long teacherCallCnt;
        @RpcFieldTag(a = 2)
        public long teacherConnectCnt;
    }

    /**
     * Holds total and successful raise-hand counts. A success rate must guard a total of 0: 3 / 0
     * in long arithmetic throws ArithmeticException, and 1 / 4 gives 0 unless converted to double
     * first.
     */
    public static final class StudentRaiseHandInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long totalRaiseHandCnt;
        @RpcFieldTag(a = 2)
        public long successRaiseHandCnt;
    }

    /**
     * Gathers five homework counts. They are set separately and no sum rule is enforced, so
     * correctedHomeworkCnt plus waitTutorHomeworkCnt need not match totalHomeworkCnt.
     */
    public static final class StudentHomeworkTuitionInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long totalHomeworkCnt;
        @RpcFieldTag(a = 2)
        public long correctedHomeworkCnt;
        @RpcFieldTag(a = 3)
        public long tutorHomeworkCnt;
        @RpcFieldTag(a = 4)
        public long waitTutorHomeworkCnt;
        @RpcFieldTag(a = 5)
        public long needTutorHomeworkCnt;
    }

    /**
     * Summarises a student's current service state: statuses as ints, a flag, durations, homework
     * counts, today's course and greeting counts. The status ints default to 0. Read through
     * StudentStudyRoomStatus, StudentSeatStatus or StudentTuitionStatus, 0 maps to the _Unknown
     * constant, so an unset field reads the same as an explicit 0.
     */
    public static final class StudentTuitionServiceInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int studyRoomStatus;
        @RpcFieldTag(a = 2)
        public int seatStatus;
        @RpcFieldTag(a = 3)
        public boolean isUnifiedTutor;
        @RpcFieldTag(a = 4)
        public int tutorTag;
        @RpcFieldTag(a = 5)
        public int tuitionStatus;
        @RpcFieldTag(a = 6)
        public long onlineDurationMsec;
        @RpcFieldTag(a = 7)
        public long tutorDurationMsec;
        @RpcFieldTag(a = 8)
        public StudentHomeworkTuitionInfo homeworkInfo;
        /**
         * Typed from Model_Tuition_Course, so Java serialization of a filled instance also needs
         * that type to be serializable.
         */
        @RpcFieldTag(a = 9)
        public Model_Tuition_Course.TuitionCourse courseInfo;
        @RpcFieldTag(a = 10)
        public StudentSayHelloInfo sayHelloInfo;
    }

    /**
     * Lists three scenes, 0 to 2. STUDENT_SERVICE_SCENE_NOT_USED holds 0, so an int field left at
     * its default maps to it, not to null.
     */
    public enum ServiceStudentScene {
        @SerializedName("0")
        STUDENT_SERVICE_SCENE_NOT_USED(0),
        @SerializedName("1")
        STUDENT_SERVICE_SCENE_FOLLOWED_STUDENT(1),
        @SerializedName("2")
        STUDENT_SERVICE_SCENE_SUPERVISED_STUDENT(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * Returns 2 for STUDENT_SERVICE_SCENE_SUPERVISED_STUDENT on the plain path; UNRECOGNIZED
         * throws instead.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5654);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) reaches the final test and returns the supervised scene, while
         * findByValue(3) returns null there.
         */
        public static ServiceStudentScene findByValue(int value2) {
            if (value2 == 0) {
                return STUDENT_SERVICE_SCENE_NOT_USED;
            }
            if (value2 == 1) {
                return STUDENT_SERVICE_SCENE_FOLLOWED_STUDENT;
            }
            if (value2 != 2) {
                return null;
            }
            return STUDENT_SERVICE_SCENE_SUPERVISED_STUDENT;
        }

        private ServiceStudentScene(int value2) {
            this.value = value2;
        }
    }

    /**
     * Records which user holds a homework item. userId and userInfo are separate fields, and
     * nothing here checks that userInfo describes the user named by userId.
     */
    public static final class HomeworkOccupation implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long homeworkId;
        @RpcFieldTag(a = 2)
        public long userId;
        @RpcFieldTag(a = 3)
        public Model_User.LiteUserInfo userInfo;
    }

    /**
     * Describes one tutoring session between a teacher and a student. startTime, endTime and
     * duration are stored separately, so duration is not derived from the other two; a reader must
     * not assume endTime minus startTime equals duration.
     */
    public static final class TuitionRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long teacherId;
        @RpcFieldTag(a = 2)
        public long studentId;
        @RpcFieldTag(a = 3)
        public long tutorRoomId;
        /**
         * A plain string copied in as given. Nothing here checks its format or whether it is
         * empty.
         */
        @RpcFieldTag(a = 4)
        public String roomToken;
        @RpcFieldTag(a = 5)
        public long startTime;
        @RpcFieldTag(a = 6)
        public long endTime;
        @RpcFieldTag(a = 7)
        public long duration;
        @RpcFieldTag(a = 8)
        public int status;
        @RpcFieldTag(a = 9)
        public Model_User.LiteUserInfo teacherInfo;
        @RpcFieldTag(a = 10)
        public Model_User.LiteUserInfo studentInfo;
        @RpcFieldTag(a = 11)
        public int bizType;
        @RpcFieldTag(a = 12)
        public int closeReason;
    }

    /**
     * Links a teacher, a student and a creator to a subject and plan. The three ids are
     * independent; the creator may equal either party or be another user, and nothing here
     * restricts it.
     */
    public static final class TuitionPlan implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long teacherId;
        @RpcFieldTag(a = 2)
        public long studentId;
        @RpcFieldTag(a = 3)
        public long creatorId;
        @RpcFieldTag(a = 4)
        public int subject;
        @RpcFieldTag(a = 5)
        public long planId;
        @RpcFieldTag(a = 6)
        public long creatTime;
    }

    /**
     * Pairs a user id with a per-day duration in a long. A full day would be 86,400 by the field's
     * seconds naming, well inside long range.
     */
    public static final class TuitionData implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public long dayDurationSec;
    }

    /**
     * Lists four supervision states, 0 to 3. Constant names here mix the type name with an
     * upper-case suffix, and code must use them exactly as written.
     */
    public enum SuperviseStatus {
        @SerializedName("0")
        SuperviseStatus_UNSPECIFIED(0),
        @SerializedName("1")
        SuperviseStatus_NOT_READY(1),
        @SerializedName("2")
        SuperviseStatus_DOING(2),
        @SerializedName("3")
        SuperviseStatus_DONE(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * On the plain path SuperviseStatus_DOING returns 2. The PatchProxy check comes first, so
         * a supported result overrides even that.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5683);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(0) returns SuperviseStatus_UNSPECIFIED at the first test. Numbers above 3
         * and below 0 fall through every test to null.
         */
        public static SuperviseStatus findByValue(int value2) {
            if (value2 == 0) {
                return SuperviseStatus_UNSPECIFIED;
            }
            if (value2 == 1) {
                return SuperviseStatus_NOT_READY;
            }
            if (value2 == 2) {
                return SuperviseStatus_DOING;
            }
            if (value2 != 3) {
                return null;
            }
            return SuperviseStatus_DONE;
        }

        private SuperviseStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists four reward kinds, 0 to 3. Gson reads and writes each constant as its quoted number,
     * for example "3" for REWARD_TYPE_MANUAL.
     */
    public enum RewardType {
        @SerializedName("0")
        REWARD_TYPE_UNSPECIFIED(0),
        @SerializedName("1")
        REWARD_TYPE_ANSWER(1),
        @SerializedName("2")
        REWARD_TYPE_TUTOR(2),
        @SerializedName("3")
        REWARD_TYPE_MANUAL(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * On the plain path REWARD_TYPE_ANSWER gives 1, and UNRECOGNIZED throws
         * IllegalArgumentException.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5650);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(3) returns REWARD_TYPE_MANUAL after the three earlier tests miss;
         * findByValue(4) returns null.
         */
        public static RewardType findByValue(int value2) {
            if (value2 == 0) {
                return REWARD_TYPE_UNSPECIFIED;
            }
            if (value2 == 1) {
                return REWARD_TYPE_ANSWER;
            }
            if (value2 == 2) {
                return REWARD_TYPE_TUTOR;
            }
            if (value2 != 3) {
                return null;
            }
            return REWARD_TYPE_MANUAL;
        }

        private RewardType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Records one account entry. Here the transaction is named by a String transactionNo, while
     * RewardRecordTransactionInfo uses a long transactionId, so the two need a conversion to be
     * matched. entryType is an int; read through EntryType.findByValue, a 4 gives
     * EntryType_Withdraw.
     */
    public static final class AccountRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String transactionNo;
        @RpcFieldTag(a = 2)
        public String entryName;
        @RpcFieldTag(a = 3)
        public RewardRecordTeacherInfo teacher;
        @RpcFieldTag(a = 4)
        public String channel;
        @RpcFieldTag(a = 5)
        public int entryType;
        @RpcFieldTag(a = 6)
        public long recordTime;
        /**
         * A long amount with no unit or scale stated here. Summing entries keeps a long, and a
         * negative value is not rejected.
         */
        @RpcFieldTag(a = 7)
        public long currencyAmount;
    }

    /**
     * Extends the shared CommonRewardRecord with class info, a time window and accumulated
     * tutoring counts. The accumulated figures are stored as given and are not computed from
     * startTimeMsec and endTimeMsec.
     */
    public static final class TutorRewardRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public CommonRewardRecord commonInfo;
        @RpcFieldTag(a = 2)
        public RewardRecordClassInfo classInfo;
        @RpcFieldTag(a = 3)
        public long startTimeMsec;
        @RpcFieldTag(a = 4)
        public long endTimeMsec;
        @RpcFieldTag(a = 5)
        public long accumulatedOnlineTimeMsec;
        @RpcFieldTag(a = 6)
        public long accumulatedTutorCount;
        @RpcFieldTag(a = 7)
        public long accumulatedTutorTimeMsec;
        @RpcFieldTag(a = 8)
        public long accumulatedStudentCount;
        @RpcFieldTag(a = 9)
        public String ruleDesc;
    }

    /**
     * Pairs the shared CommonRewardRecord with a student and a time window. durationTimeMsec is
     * stored separately from the two end points, so it may differ from endTimeMsec minus
     * startTimeMsec.
     */
    public static final class AnswerRewardRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public CommonRewardRecord commonInfo;
        @RpcFieldTag(a = 2)
        public RewardRecordStudentInfo studentInfo;
        @RpcFieldTag(a = 3)
        public long startTimeMsec;
        @RpcFieldTag(a = 4)
        public long endTimeMsec;
        @RpcFieldTag(a = 5)
        public long durationTimeMsec;
        @RpcFieldTag(a = 6)
        public String ruleDesc;
    }

    /**
     * Carries the fields that TutorRewardRecord and AnswerRewardRecord both embed as commonInfo.
     * recordType is an int; read through RewardType.findByValue, a 2 gives REWARD_TYPE_TUTOR and a
     * 9 gives null.
     */
    public static final class CommonRewardRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long recordId;
        @RpcFieldTag(a = 2)
        public int recordType;
        @RpcFieldTag(a = 3)
        public String recordDesc;
        @RpcFieldTag(a = 4)
        public long recordTimeMsec;
        @RpcFieldTag(a = 5)
        public RewardRecordTransactionInfo transactionInfo;
        @RpcFieldTag(a = 6)
        public RewardRecordTeacherInfo teacherInfo;
    }

    /**
     * Holds a numeric transaction id and an amount as two longs. Both default to 0 when the record
     * is empty.
     */
    public static final class RewardRecordTransactionInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long transactionId;
        @RpcFieldTag(a = 2)
        public long transactionAmount;
    }

    /**
     * Holds a class id and name. The name is not looked up from the id here.
     */
    public static final class RewardRecordClassInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long classId;
        @RpcFieldTag(a = 2)
        public String className;
    }

    /**
     * Holds a teacher's uid, name and phone as given; nothing here validates the phone string.
     */
    public static final class RewardRecordTeacherInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long teacherUid;
        @RpcFieldTag(a = 2)
        public String teacherName;
        @RpcFieldTag(a = 3)
        public String teacherPhone;
    }

    /**
     * Holds a student's uid, name and a studentSN string. All three default to 0 or null when
     * unset.
     */
    public static final class RewardRecordStudentInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long studentUid;
        @RpcFieldTag(a = 2)
        public String studentName;
        @RpcFieldTag(a = 3)
        public String studentSN;
    }

    /**
     * Flattens one student's study-room day into twenty counters and times.
     * raiseHandWaitAvgDuration is already an average, so merging several records needs weighting
     * by the count it was taken over: averages of 10 over 1 event and 30 over 3 events give (10 +
     * 90) / 4 = 25, not the plain mean 20.
     */
    public static final class StudentCourseRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String sn;
        @RpcFieldTag(a = 2)
        public String nickName;
        @RpcFieldTag(a = 3)
        public String className;
        @RpcFieldTag(a = 4)
        public long studyRoomId;
        @RpcFieldTag(a = 5)
        public long studyRoomDate;
        /**
         * The join and exit times are separate longs; nothing here checks that exit is not earlier
         * than join, or that onlineDuration equals their difference.
         */
        @RpcFieldTag(a = 6)
        public long studyRoomJoinTime;
        @RpcFieldTag(a = 7)
        public long studyRoomExitTime;
        @RpcFieldTag(a = 8)
        public long onlineDuration;
        @RpcFieldTag(a = 9)
        public long tutorTotalCount;
        @RpcFieldTag(a = 10)
        public long tutorTotalDuration;
        @RpcFieldTag(a = 11)
        public long raiseHandSuccessCount;
        @RpcFieldTag(a = 12)
        public long raiseHandCancelCount;
        @RpcFieldTag(a = 13)
        public long raiseHandWaitAvgDuration;
        @RpcFieldTag(a = 14)
        public long raiseHandTutorDuration;
        @RpcFieldTag(a = 15)
        public long tutorInviteJoinCount;
        @RpcFieldTag(a = 16)
        public long tutorInviteRejectCount;
        @RpcFieldTag(a = 17)
        public long tutorInviteSuccessDuration;
        @RpcFieldTag(a = 18)
        public long multiTutorInviteCount;
        @RpcFieldTag(a = 19)
        public long multiTutorJoinCount;
        @RpcFieldTag(a = 20)
        public long multiTutorDuration;
    }

    /**
     * Mirrors StudentCourseRecord for a teacher, with phone in place of sn and fewer counters. The
     * two records use different counter names, such as raiseHandAcceptCount here against
     * raiseHandSuccessCount there, so merging them maps fields by hand.
     */
    public static final class TeacherCourseRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String phone;
        @RpcFieldTag(a = 2)
        public String nickName;
        @RpcFieldTag(a = 3)
        public String className;
        @RpcFieldTag(a = 4)
        public long studyRoomId;
        @RpcFieldTag(a = 5)
        public long studyRoomDate;
        @RpcFieldTag(a = 6)
        public long studyRoomJoinTime;
        @RpcFieldTag(a = 7)
        public long studyRoomExitTime;
        @RpcFieldTag(a = 8)
        public long onlineDuration;
        @RpcFieldTag(a = 9)
        public long tutorTotalCount;
        @RpcFieldTag(a = 10)
        public long tutorTotalDuration;
        @RpcFieldTag(a = 11)
        public long raiseHandAcceptCount;
        @RpcFieldTag(a = 12)
        public long raiseHandTutorDuration;
        @RpcFieldTag(a = 13)
        public long tutorInviteCount;
        @RpcFieldTag(a = 14)
        public long tutorInviteTutorDuration;
        @RpcFieldTag(a = 15)
        public long multiTutorCount;
        @RpcFieldTag(a = 16)
        public long multiTutorDuration;
    }

    /**
     * Pairs a subject int with free-text knowledge point and notes. Both strings can be null.
     */
    public static final class KnowledgeEvaluation implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int subject;
        @RpcFieldTag(a = 2)
        public String knowledgePoint;
        @RpcFieldTag(a = 3)
        public String learningNotes;
    }

    /**
     * Evaluates one assignment task. It carries three independent booleans; because all default to
     * false, an unset record reads as unfinished, not displayed and not added by the tutor.
     */
    public static final class AssignmentTaskEvaluation implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long taskId;
        @RpcFieldTag(a = 2)
        public String displayTitle;
        @RpcFieldTag(a = 3)
        public String desc;
        @RpcFieldTag(a = 4)
        public boolean isFinished;
        @RpcFieldTag(a = 5)
        public boolean isDisplay;
        @RpcFieldTag(a = 6)
        public boolean isTutorAdd;
        @RpcFieldTag(a = 7)
        public String evaluation;
    }

    /**
     * Wraps a Model_Homework.Homework with correction and tutoring metadata. It holds
     * correctTimeMSec with a capital S, while ClassHomework spells it correctTimeMsec, so their
     * Gson keys differ and copying between the two must map the field by hand.
     */
    public static final class ClassHomeworkDetail implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_Homework.Homework homework;
        @RpcFieldTag(a = 2)
        public boolean supportMC;
        @RpcFieldTag(a = 3)
        public int tuitionStatus;
        @RpcFieldTag(a = 4)
        public int tutorCorrectStatus;
        /**
         * lastOperatorId and lastOperatorName are set separately; nothing here keeps the name
         * matched to the id.
         */
        @RpcFieldTag(a = 5)
        public long lastOperatorId;
        @RpcFieldTag(a = 6)
        public String lastOperatorName;
        @RpcFieldTag(a = 7)
        public long correctorId;
        @RpcFieldTag(a = 8)
        public Model_User.LiteUserInfo studentInfo;
        @RpcFieldTag(a = 9)
        public String correctorName;
        @RpcFieldTag(a = 10)
        public long correctTimeMSec;
        @RpcFieldTag(a = 11)
        public int lastCorrectStatus;
        @RpcFieldTag(a = 12)
        public int subject;
    }

    /**
     * Holds four class-wide homework counts. A submission rate must guard classStudentCnt of 0,
     * and corrected plus uncorrected need not equal any other total here, since nothing enforces
     * it.
     */
    public static final class ClassHomeworkStatistic implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long correctedHomeworkCnt;
        @RpcFieldTag(a = 2)
        public long uncorrectedHomeworkCnt;
        @RpcFieldTag(a = 3)
        public long submittedStudentCnt;
        @RpcFieldTag(a = 4)
        public long classStudentCnt;
    }

    /**
     * Carries a homework id, student id, subject and type along with a HomeworkFlowElementUpdate.
     * It repeats the identity fields of HomeworkFlowElement, so a receiver can match the update to
     * an element by homeworkId and studentId.
     */
    public static final class HomeworkFlowElementUpdateInboxPayloadContent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long homeworkId;
        @RpcFieldTag(a = 2)
        public long studentId;
        @RpcFieldTag(a = 3)
        public int subject;
        @RpcFieldTag(a = 4)
        public HomeworkFlowElementUpdate update;
        @RpcFieldTag(a = 5)
        public int type;
    }

    /**
     * Holds a status int and an update time. Read through HomeworkFlowElementStatus.findByValue, a
     * 5 gives HomeworkFlowElementStatus_Tutored and a 13 gives null.
     */
    public static final class HomeworkFlowElementUpdate implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int status;
        @RpcFieldTag(a = 2)
        public long updateTimeSec;
    }

    /**
     * Describes one homework item in a flow: identity, page lists, media, timing and tutor.
     * pageCount is an int set apart from originPages and correctedPages, so it need not equal
     * either list's size. estimateCorrectCostMin and estimateTeacherPickUpSec are named in
     * different units; comparing them needs conversion, for example 5 minutes against 300 seconds.
     */
    public static final class HomeworkFlowElement implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long homeworkId;
        @RpcFieldTag(a = 2)
        public long studentId;
        @RpcFieldTag(a = 3)
        public int pageCount;
        @RpcFieldTag(a = 4)
        public long estimateCorrectCostMin;
        @RpcFieldTag(a = 5)
        public int subject;
        @RpcFieldTag(a = 6)
        public int type;
        @RpcFieldTag(a = 7)
        public HomeworkFlowElementUpdate update;
        /**
         * A null list and an empty list are distinct states; both page lists start as null.
         */
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<String> originPages;
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<String> correctedPages;
        @RpcFieldTag(a = 10)
        public Model_Common.Video video;
        @RpcFieldTag(a = 11)
        public Model_Common.Audio audio;
        @RpcFieldTag(a = 12)
        public long createTimeSec;
        /**
         * Defaults to false, which is also what an element that was never filled in reports.
         */
        @RpcFieldTag(a = 13)
        public boolean isFinished;
        @RpcFieldTag(a = 14)
        public long estimateTeacherPickUpSec;
        @RpcFieldTag(a = 15)
        public Model_User.LiteUserInfo tutorInfo;
    }

    /**
     * Wraps a list of HomeworkFlowElement entries, null unless assigned. Order is whatever the
     * filler used, since nothing here sorts it.
     */
    public static final class HomeworkFlow implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<HomeworkFlowElement> homeworks;
    }

    /**
     * Describes a homework item as seen by a class, with three status ints and four LiteUserInfo
     * roles. Its RpcFieldTag numbering starts at 3, unlike most classes here, which start at 1.
     */
    public static final class ClassHomework implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public Model_Homework.GeneralHomework homework;
        @RpcFieldTag(a = 4)
        public int subject;
        @RpcFieldTag(a = 5)
        public int tuitionStatus;
        @RpcFieldTag(a = 6)
        public int tutorCorrectStatus;
        @RpcFieldTag(a = 7)
        public long lastOperatorId;
        @RpcFieldTag(a = 8)
        public String lastOperatorName;
        /**
         * Typed as TuitionStudent, a richer record than the LiteUserInfo used for the other user
         * roles in this class.
         */
        @RpcFieldTag(a = 9)
        public TuitionStudent studentInfo;
        @RpcFieldTag(a = 10)
        public long correctorId;
        @RpcFieldTag(a = 11)
        public String correctorName;
        @RpcFieldTag(a = 12)
        public long correctTimeMsec;
        @RpcFieldTag(a = 13)
        public Model_User.LiteUserInfo lastOperator;
        @RpcFieldTag(a = 14)
        public Model_User.LiteUserInfo corrector;
        @RpcFieldTag(a = 15)
        public Model_User.LiteUserInfo correctChecker;
        @RpcFieldTag(a = 16)
        public Model_User.LiteUserInfo tutor;
        /**
         * lastCorrectStatus, checkStatus and correctStatus are independent ints. Read through
         * CheckStatus.findByValue, a 10 gives CheckStatus_NoNeed, while
         * CorrectStatus.findByValue(10) gives null, so each field must be read with its own enum.
         */
        @RpcFieldTag(a = 17)
        public int lastCorrectStatus;
        @RpcFieldTag(a = 18)
        public int checkStatus;
        @RpcFieldTag(a = 19)
        public int correctStatus;
    }

    /**
     * Describes one playback of a tutoring room. It is reused by NoticeMessage,
     * HomeworkTuitionRecord, SubjectMergedTuitionRecord, CustomTuitionRecord and
     * SupervisionReport. duration and startTimeSec are separate; the end of a playback is not
     * stored.
     */
    public static final class PlayBackInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long tutorRoomId;
        @RpcFieldTag(a = 2)
        public String roomToken;
        @RpcFieldTag(a = 3)
        public long tutorId;
        @RpcFieldTag(a = 4)
        public String tutorName;
        @RpcFieldTag(a = 5)
        public long duration;
        @RpcFieldTag(a = 6)
        public long startTimeSec;
        /**
         * Defaults to 0 when the playback is not tied to a homework item, so 0 and a real id must
         * be told apart by the reader.
         */
        @RpcFieldTag(a = 7)
        public long relatedHomeworkId;
        @RpcFieldTag(a = 8)
        public long bizId;
    }

    /**
     * Captures a homework's cover, pages and counts for a report. pageCnt is an int set apart from
     * pageURLs, so it need not equal the list size. taskType is a String here, whereas
     * AnsweringTemplateCriteria holds taskType as a long.
     */
    public static final class HomeworkReportSnapShot implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long homeworkId;
        @RpcFieldTag(a = 2)
        public String coverImageURL;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> pageURLs;
        @RpcFieldTag(a = 4)
        public int subject;
        @RpcFieldTag(a = 5)
        public String taskType;
        @RpcFieldTag(a = 6)
        public int pageCnt;
        @RpcFieldTag(a = 7)
        public int questionCnt;
        @RpcFieldTag(a = 8)
        public int correctionMode;
        @RpcFieldTag(a = 9)
        public int homeworkType;
        @RpcFieldTag(a = 10)
        public long durationMsec;
    }

    /**
     * Holds one subject's homework tutoring entry for a report. Its id field is spelled bizID,
     * while SupervisionReport and PlayBackInfo spell theirs bizId, so Gson keys differ by case
     * between them.
     */
    public static final class HomeworkTuitionRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean isDisplay;
        @RpcFieldTag(a = 2)
        public int subject;
        @RpcFieldTag(a = 3)
        public String tutorComment;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<HomeworkReportSnapShot> homeworks;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<PlayBackInfo> playbacks;
        @RpcFieldTag(a = 6)
        public long bizID;
        @RpcFieldTag(a = 7)
        public int bizType;
        /**
         * An int source. Read through ReportRecordSource.findByValue, a 1 gives
         * ReportRecordSource_ManualEdit and a 2 gives ReportRecordSource_AutoImport.
         */
        @RpcFieldTag(a = 8)
        public int source;
    }

    /**
     * Groups one subject's comments, playbacks and homework snapshots. comments is a list of
     * strings, where HomeworkTuitionRecord carries a single tutorComment, so a conversion must
     * join or split them.
     */
    public static final class SubjectMergedTuitionRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int subject;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> comments;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<PlayBackInfo> playbacks;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<HomeworkReportSnapShot> homeworks;
    }

    /**
     * Wraps SubjectMergedTuitionRecord entries. Nothing here prevents two entries with the same
     * subject.
     */
    public static final class SubjectMergedTuitionReport implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<SubjectMergedTuitionRecord> records;
    }

    /**
     * Wraps HomeworkTuitionRecord entries in a list that stays null until set.
     */
    public static final class HomeworkTuitionReport implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<HomeworkTuitionRecord> records;
    }

    /**
     * Holds a subject, one comment and playbacks. There is no per-record display flag here;
     * display is decided on CustomTuitionReport as a whole.
     */
    public static final class CustomTuitionRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int subject;
        @RpcFieldTag(a = 2)
        public String tutorComment;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<PlayBackInfo> playbacks;
    }

    /**
     * Puts one isDisplay flag over all its records, so hiding one subject means removing its
     * record rather than flagging it.
     */
    public static final class CustomTuitionReport implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean isDisplay;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<CustomTuitionRecord> records;
    }

    /**
     * Holds a task status int, a comment and a display flag. Read through
     * TutorReportTaskStatus.findByValue, a 3 gives PARTLY_DONE.
     */
    public static final class GeneralReport implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int taskStatus;
        @RpcFieldTag(a = 2)
        public String tutorComment;
        @RpcFieldTag(a = 3)
        public boolean isDisplay;
    }

    /**
     * Mixes long durations with int counts. The ints top out at 2,147,483,647, and summing many
     * reports into an int can overflow where a long would not.
     */
    public static final class TuitionStatistics implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long onlineDuration;
        @RpcFieldTag(a = 2)
        public int finishedHomeworkCnt;
        @RpcFieldTag(a = 3)
        public int finishedHomeworkPageCnt;
        @RpcFieldTag(a = 4)
        public int onlineDayCnt;
        @RpcFieldTag(a = 5)
        public long exceedDuration;
        @RpcFieldTag(a = 6)
        public int correctedHomeworkCnt;
        @RpcFieldTag(a = 7)
        public int correctedHomeworkPageCnt;
        @RpcFieldTag(a = 8)
        public int tuitionCnt;
    }

    /**
     * Assembles a merged report: identity, people, date, status, statistics and four sections plus
     * a comment. Compared with TutorReportV2, it uses reportDateSec, SubjectMergedTuitionReport in
     * place of HomeworkTuitionReport, and ReportComment in place of a recaller.
     */
    public static final class SubjectMergedReportV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long reportId;
        @RpcFieldTag(a = 2)
        public Model_User.UserInfo student;
        @RpcFieldTag(a = 3)
        public Model_User.UserInfo sender;
        @RpcFieldTag(a = 4)
        public long reportDateSec;
        /**
         * An int status. Read through TutorReportStatus.findByValue, a 2 gives
         * TutorReportStatus_Sended and a 3 gives TutorReportStatus_Recalled.
         */
        @RpcFieldTag(a = 5)
        public int status;
        @RpcFieldTag(a = 6)
        public TuitionStatistics statistics;
        @RpcFieldTag(a = 7)
        public GeneralReport generalReport;
        @RpcFieldTag(a = 8)
        public CustomTuitionReport customTuitionReport;
        @RpcFieldTag(a = 9)
        public SubjectMergedTuitionReport subjectMergedTuitionReport;
        @RpcFieldTag(a = 10)
        public SupervisionReport supervisionReport;
        @RpcFieldTag(a = 11)
        public ReportComment comment;
    }

    /**
     * Counts three kinds of reminders as ints; zero is also the unset value.
     */
    public static final class StudyHabit implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int sittingPostureRemindCnt;
        @RpcFieldTag(a = 2)
        public int penHoldingRemindCnt;
        @RpcFieldTag(a = 3)
        public int seatLeftRemindCnt;
    }

    /**
     * Splits tasks into on-time, over-time and unfinished counts, plus two reminder counts.
     * Nothing here makes the reminder counts bounded by the task counts.
     */
    public static final class TaskCompletion implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int onTimeCnt;
        @RpcFieldTag(a = 2)
        public int overTimeCnt;
        @RpcFieldTag(a = 3)
        public int unfinishedCnt;
        @RpcFieldTag(a = 4)
        public int overTimeRemindCnt;
        @RpcFieldTag(a = 5)
        public int unfinishedRemindCnt;
    }

    /**
     * Holds a supervision section: display flag, status, comment, source, id, completion counts,
     * habit counts and playbacks. taskCompletion and studyHabit are null unless set, so a reader
     * checks them before reading their counts.
     */
    public static final class SupervisionReport implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean isDisplay;
        @RpcFieldTag(a = 2)
        public int taskStatus;
        @RpcFieldTag(a = 3)
        public String tutorComment;
        @RpcFieldTag(a = 4)
        public int source;
        @RpcFieldTag(a = 5)
        public long bizId;
        @RpcFieldTag(a = 6)
        public TaskCompletion taskCompletion;
        @RpcFieldTag(a = 7)
        public StudyHabit studyHabit;
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<PlayBackInfo> playbacks;
    }

    /**
     * Holds one comment with an option int, a label list from Model_Tuition_Comment and free text.
     * Labels are null unless set.
     */
    public static final class ReportComment implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long commentId;
        @RpcFieldTag(a = 2)
        public int option;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Comment.CommentLabel> labels;
        @RpcFieldTag(a = 4)
        public String description;
    }

    /**
     * Wraps a single content string, with no placeholders or parsing defined here.
     */
    public static final class ReportTemplate implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String content;
    }

    /**
     * Selects a supervision template by progress and habit, both long. That is the same type as
     * ReportTemplateDimensionValue.valueNo, so a criteria value compares with a valueNo without
     * conversion.
     */
    public static final class SupervisionTemplateCriteria implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long progress;
        @RpcFieldTag(a = 2)
        public long habit;
    }

    /**
     * Pairs a numeric valueNo with its display name. Nothing here keeps valueNo unique within a
     * list.
     */
    public static final class ReportTemplateDimensionValue implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long valueNo;
        @RpcFieldTag(a = 2)
        public String valueName;
    }

    /**
     * Lists the allowed progress and habit values as two lists of ReportTemplateDimensionValue.
     * The list fields are named progresses and habit, as written.
     */
    public static final class SupervisionTemplateDimensionConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ReportTemplateDimensionValue> progresses;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ReportTemplateDimensionValue> habit;
    }

    /**
     * Lists the allowed task types and performances, using the same value-and-name pairs as the
     * supervision config.
     */
    public static final class AnsweringTemplateDimensionConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ReportTemplateDimensionValue> taskTypes;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ReportTemplateDimensionValue> performances;
    }

    /**
     * Selects an answering template by subject, task type and performance. taskType and
     * performance are longs, to match ReportTemplateDimensionValue.valueNo.
     */
    public static final class AnsweringTemplateCriteria implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int subject;
        @RpcFieldTag(a = 2)
        public long taskType;
        @RpcFieldTag(a = 3)
        public long performance;
    }

    /**
     * Assembles a tutoring report with three user roles, a date, status, statistics and four
     * sections. reportDate carries no unit in its name, unlike reportDateSec in
     * SubjectMergedReportV2, so values should not be copied across without checking.
     */
    public static final class TutorReportV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long reportId;
        @RpcFieldTag(a = 2)
        public Model_User.UserInfo student;
        @RpcFieldTag(a = 3)
        public Model_User.UserInfo sender;
        @RpcFieldTag(a = 4)
        public Model_User.UserInfo recaller;
        @RpcFieldTag(a = 5)
        public long reportDate;
        @RpcFieldTag(a = 6)
        public int status;
        @RpcFieldTag(a = 7)
        public TuitionStatistics statistics;
        @RpcFieldTag(a = 8)
        public GeneralReport generalReport;
        @RpcFieldTag(a = 9)
        public CustomTuitionReport customTuitionReport;
        @RpcFieldTag(a = 10)
        public HomeworkTuitionReport homeworkTuitionReport;
        @RpcFieldTag(a = 11)
        public SupervisionReport supervisionReport;
    }

    /**
     * Summarises a report for lists: id, student, status, sender, recaller, sendTime and a version
     * int. Nothing here ties version to which report class the id belongs to.
     */
    public static final class TutorReportSnapShot implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long reportId;
        @RpcFieldTag(a = 2)
        public Model_User.UserInfo student;
        @RpcFieldTag(a = 3)
        public int status;
        @RpcFieldTag(a = 4)
        public Model_User.UserInfo sender;
        @RpcFieldTag(a = 5)
        public Model_User.UserInfo recaller;
        @RpcFieldTag(a = 6)
        public long sendTime;
        @RpcFieldTag(a = 7)
        public int version;
    }

    /**
     * Holds an earlier report form with task and knowledge evaluations, an overall rating and
     * text, and send, recall and create times. The three times are independent longs and are 0
     * when unset, so a recallTime of 0 can mean not recalled.
     */
    public static final class TutorReport implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long reportId;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentTaskEvaluation> taskEvaluation;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<KnowledgeEvaluation> knowledgeEvaluation;
        @RpcFieldTag(a = 4)
        public int overallRating;
        @RpcFieldTag(a = 5)
        public String overallEvaluation;
        @RpcFieldTag(a = 6)
        public Model_User.UserInfo sender;
        @RpcFieldTag(a = 7)
        public long sendTime;
        @RpcFieldTag(a = 8)
        public Model_User.UserInfo recaller;
        @RpcFieldTag(a = 9)
        public long recallTime;
        @RpcFieldTag(a = 10)
        public int status;
        @RpcFieldTag(a = 11)
        public Model_User.UserInfo user;
        @RpcFieldTag(a = 12)
        public long createTime;
    }

    /**
     * Describes one message with id, sender name, template, timestamp, status and appId. Its
     * RpcFieldTag numbering skips 2. messageStatus defaults to 0, which MessageStatus.findByValue
     * maps to UNREAD.
     */
    public static final class StudyRoomMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long messageId;
        @RpcFieldTag(a = 3)
        public String sendUserName;
        @RpcFieldTag(a = 4)
        public MessageTemplate messageTemplate;
        @RpcFieldTag(a = 5)
        public long timestamp;
        @RpcFieldTag(a = 6)
        public int messageStatus;
        @RpcFieldTag(a = 7)
        public int appId;
    }

    /**
     * Lists sixteen push commands, 0 to 15, plus UNRECOGNIZED. findByValue uses a switch here, and
     * numbers outside 0 to 15 fall to the default branch and return null.
     */
    public enum StudyRoomPushCMD {
        @SerializedName("0")
        STUDY_ROOM_PUSH_CMD_UNSPECIFIED(0),
        @SerializedName("1")
        STUDY_ROOM_PUSH_CMD_USER_JOIN(1),
        @SerializedName("2")
        STUDY_ROOM_PUSH_CMD_USER_LEAVE(2),
        @SerializedName("3")
        STUDY_ROOM_PUSH_CMD_USER_ONLINE(3),
        @SerializedName("4")
        STUDY_ROOM_PUSH_CMD_USER_OFFLINE(4),
        @SerializedName("5")
        STUDY_ROOM_PUSH_CMD_RAISE_HAND(5),
        @SerializedName("6")
        STUDY_ROOM_PUSH_CMD_CANCEL_RAISE_HAND(6),
        @SerializedName("7")
        STUDY_ROOM_PUSH_CMD_STUDY_ROOM_CREATE(7),
        @SerializedName("8")
        STUDY_ROOM_PUSH_CMD_STUDY_ROOM_ENDED(8),
        @SerializedName("9")
        STUDY_ROOM_PUSH_CMD_STUDENT_UPLOAD_PICTURE(9),
        @SerializedName("10")
        STUDY_ROOM_PUSH_CMD_ORDER_STUDENT(10),
        @SerializedName("11")
        STUDY_ROOM_PUSH_CMD_TUTOR_ROOM_INVITE(11),
        @SerializedName("12")
        STUDY_ROOM_PUSH_CMD_TUTOR_ROOM_STATUS_CHANGE(12),
        @SerializedName("13")
        STUDY_ROOM_PUSH_CMD_REFRESH_PICTURE(13),
        @SerializedName("14")
        STUDY_ROOM_PUSH_CMD_ACCOUNT_BALANCE_CHANGE(14),
        @SerializedName("15")
        STUDY_ROOM_PUSH_CMD_HOMEWORK_NOTIFICATION(15),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For STUDY_ROOM_PUSH_CMD_RAISE_HAND the plain path returns 5, and for
         * STUDY_ROOM_PUSH_CMD_HOMEWORK_NOTIFICATION it returns 15.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5668);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(9) matches case 9 and returns STUDY_ROOM_PUSH_CMD_STUDENT_UPLOAD_PICTURE;
         * findByValue(16) takes the default branch and returns null.
         */
        public static StudyRoomPushCMD findByValue(int value2) {
            switch (value2) {
                case 0:
                    return STUDY_ROOM_PUSH_CMD_UNSPECIFIED;
                case 1:
                    return STUDY_ROOM_PUSH_CMD_USER_JOIN;
                case 2:
                    return STUDY_ROOM_PUSH_CMD_USER_LEAVE;
                case 3:
                    return STUDY_ROOM_PUSH_CMD_USER_ONLINE;
                case 4:
                    return STUDY_ROOM_PUSH_CMD_USER_OFFLINE;
                case 5:
                    return STUDY_ROOM_PUSH_CMD_RAISE_HAND;
                case 6:
                    return STUDY_ROOM_PUSH_CMD_CANCEL_RAISE_HAND;
                case 7:
                    return STUDY_ROOM_PUSH_CMD_STUDY_ROOM_CREATE;
                case 8:
                    return STUDY_ROOM_PUSH_CMD_STUDY_ROOM_ENDED;
                case 9:
                    return STUDY_ROOM_PUSH_CMD_STUDENT_UPLOAD_PICTURE;
                case 10:
                    return STUDY_ROOM_PUSH_CMD_ORDER_STUDENT;
                case 11:
                    return STUDY_ROOM_PUSH_CMD_TUTOR_ROOM_INVITE;
                case 12:
                    return STUDY_ROOM_PUSH_CMD_TUTOR_ROOM_STATUS_CHANGE;
                case 13:
                    return STUDY_ROOM_PUSH_CMD_REFRESH_PICTURE;
                case 14:
                    return STUDY_ROOM_PUSH_CMD_ACCOUNT_BALANCE_CHANGE;
                case 15:
                    return STUDY_ROOM_PUSH_CMD_HOMEWORK_NOTIFICATION;
                default:
                    return null;
            }
        }

        private StudyRoomPushCMD(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists three raise-hand kinds, 0 to 2. The constant names use mixed case after the prefix,
     * for example RaiseHandBizType_Tutor.
     */
    public enum RaiseHandBizType {
        @SerializedName("0")
        RaiseHandBizType_Default(0),
        @SerializedName("1")
        RaiseHandBizType_Tutor(1),
        @SerializedName("2")
        RaiseHandBizType_Answer(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * On the plain path RaiseHandBizType_Answer returns 2, and UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5641);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) returns RaiseHandBizType_Tutor, and findByValue(3) returns null at the
         * final test.
         */
        public static RaiseHandBizType findByValue(int value2) {
            if (value2 == 0) {
                return RaiseHandBizType_Default;
            }
            if (value2 == 1) {
                return RaiseHandBizType_Tutor;
            }
            if (value2 != 2) {
                return null;
            }
            return RaiseHandBizType_Answer;
        }

        private RaiseHandBizType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists six template kinds, 0 to 5, with short constant names such as None and Homework. None
     * holds 0 and is a real constant, distinct from the null that findByValue returns for unknown
     * numbers.
     */
    public enum MessageTemplateType {
        @SerializedName("0")
        None(0),
        @SerializedName("1")
        Classroom(1),
        @SerializedName("2")
        Homework(2),
        @SerializedName("3")
        Distracted(3),
        @SerializedName("4")
        Tuition(4),
        @SerializedName("5")
        Customize(5),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * On the plain path Customize returns 5; PatchProxy is checked first, with this enum's own
         * redirect field.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5629);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests 0 to 4 in order and then 5. findByValue(4) returns Tuition, and findByValue(6)
         * returns null.
         */
        public static MessageTemplateType findByValue(int value2) {
            if (value2 == 0) {
                return None;
            }
            if (value2 == 1) {
                return Classroom;
            }
            if (value2 == 2) {
                return Homework;
            }
            if (value2 == 3) {
                return Distracted;
            }
            if (value2 == 4) {
                return Tuition;
            }
            if (value2 != 5) {
                return null;
            }
            return Customize;
        }

        private MessageTemplateType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists four tutor room kinds, 0 to 3. Read on TutorRoomInfo.tutorType, 2 maps to
     * TutorRoomType_Multi_Student.
     */
    public enum TutorRoomType {
        @SerializedName("0")
        TutorRoomType_NotUsed(0),
        @SerializedName("1")
        TutorRoomType_1V1(1),
        @SerializedName("2")
        TutorRoomType_Multi_Student(2),
        @SerializedName("3")
        TutorRoomType_Answer(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For TutorRoomType_1V1 the plain path returns 1, and UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5698);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(3) returns TutorRoomType_Answer; a negative input such as -1 returns null.
         */
        public static TutorRoomType findByValue(int value2) {
            if (value2 == 0) {
                return TutorRoomType_NotUsed;
            }
            if (value2 == 1) {
                return TutorRoomType_1V1;
            }
            if (value2 == 2) {
                return TutorRoomType_Multi_Student;
            }
            if (value2 != 3) {
                return null;
            }
            return TutorRoomType_Answer;
        }

        private TutorRoomType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Describes a tutor room: ids, reuse count, creation time, teacher and student entries, a
     * token, a student list and a type. It holds both a single student and studentList, and
     * nothing here keeps the single entry inside the list.
     */
    public static final class TutorRoomInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long tutorRoomId;
        @RpcFieldTag(a = 2)
        public long tutorRoomReuseTimes;
        @RpcFieldTag(a = 3)
        public long studyRoomId;
        @RpcFieldTag(a = 4)
        public long classId;
        @RpcFieldTag(a = 5)
        public long createTime;
        @RpcFieldTag(a = 6)
        public TutorRoomUser teacher;
        @RpcFieldTag(a = 7)
        public TutorRoomUser student;
        /**
         * Passed through as given; nothing here checks whether it is empty.
         */
        @RpcFieldTag(a = 8)
        public String token;
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<TutorRoomUser> studentList;
        @RpcFieldTag(a = 10)
        public int tutorType;
    }

    /**
     * Holds a uid, a type int, a status int and an update time. Read through
     * TutorRoomUserStatus.findByValue, a 4 gives TUTOR_ROOM_USER_STATUS_JOINED and a 6 gives null.
     */
    public static final class TutorRoomUser implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long uid;
        @RpcFieldTag(a = 2)
        public int type;
        @RpcFieldTag(a = 3)
        public int status;
        @RpcFieldTag(a = 4)
        public long updateTime;
    }

    /**
     * Lists thirteen user states with a gap: 0 to 4, then 10 to 17. Numbers 5 to 9 map to no
     * constant, and findByValue returns null for them.
     */
    public enum TutorRoomUserStatus {
        @SerializedName("0")
        TUTOR_ROOM_USER_STATUS_UNSPECIFIED(0),
        @SerializedName("1")
        TUTOR_ROOM_USER_STATUS_INSENSIBLE(1),
        @SerializedName("2")
        TUTOR_ROOM_USER_STATUS_NOT_JOINED(2),
        @SerializedName("3")
        TUTOR_ROOM_USER_STATUS_PREPARING(3),
        @SerializedName("4")
        TUTOR_ROOM_USER_STATUS_JOINED(4),
        @SerializedName("10")
        TUTOR_ROOM_USER_STATUS_ENDED(10),
        @SerializedName("11")
        TUTOR_ROOM_USER_STATUS_JOIN_ERROR(11),
        @SerializedName("12")
        TUTOR_ROOM_USER_STATUS_REJECT(12),
        @SerializedName("13")
        TUTOR_ROOM_USER_STATUS_TIMEOUT(13),
        @SerializedName("14")
        TUTOR_ROOM_USER_STATUS_OFFLINE(14),
        @SerializedName("15")
        TUTOR_ROOM_USER_STATUS_CANCEL(15),
        @SerializedName("16")
        TUTOR_ROOM_USER_STATUS_KICK_OUT(16),
        @SerializedName("17")
        TUTOR_ROOM_USER_STATUS_BUSY(17),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For TUTOR_ROOM_USER_STATUS_ENDED the plain path returns 10, not 5, because the numbers
         * jump after JOINED.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5701);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The switch lists cases 0 to 4 and 10 to 17; findByValue(7) takes the default branch and
         * returns null, while findByValue(12) returns TUTOR_ROOM_USER_STATUS_REJECT.
         */
        public static TutorRoomUserStatus findByValue(int value2) {
            switch (value2) {
                case 0:
                    return TUTOR_ROOM_USER_STATUS_UNSPECIFIED;
                case 1:
                    return TUTOR_ROOM_USER_STATUS_INSENSIBLE;
                case 2:
                    return TUTOR_ROOM_USER_STATUS_NOT_JOINED;
                case 3:
                    return TUTOR_ROOM_USER_STATUS_PREPARING;
                case 4:
                    return TUTOR_ROOM_USER_STATUS_JOINED;
                case 10:
                    return TUTOR_ROOM_USER_STATUS_ENDED;
                case 11:
                    return TUTOR_ROOM_USER_STATUS_JOIN_ERROR;
                case 12:
                    return TUTOR_ROOM_USER_STATUS_REJECT;
                case 13:
                    return TUTOR_ROOM_USER_STATUS_TIMEOUT;
                case 14:
                    return TUTOR_ROOM_USER_STATUS_OFFLINE;
                case 15:
                    return TUTOR_ROOM_USER_STATUS_CANCEL;
                case 16:
                    return TUTOR_ROOM_USER_STATUS_KICK_OUT;
                case 17:
                    return TUTOR_ROOM_USER_STATUS_BUSY;
                default:
                    return null;
            }
        }

        private TutorRoomUserStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists seven instructions to a student, 0 to 6. Read on OrderStudent.event, 6 maps to
     * ORDER_STUDENT_EVENT_REFRESH_PICTURE.
     */
    public enum OrderStudentEvent {
        @SerializedName("0")
        ORDER_STUDENT_EVENT_UNSPECIFIED(0),
        @SerializedName("1")
        ORDER_STUDENT_EVENT_TAKE_PICTURE(1),
        @SerializedName("2")
        ORDER_STUDENT_EVENT_USE_FRONT_CAMERA(2),
        @SerializedName("3")
        ORDER_STUDENT_EVENT_USE_OVERHEAD_CAMERA(3),
        @SerializedName("4")
        ORDER_STUDENT_EVENT_PREPARE_TAKE_PICTURE(4),
        @SerializedName("5")
        ORDER_STUDENT_EVENT_FINISH_TAKE_PICTURE(5),
        @SerializedName("6")
        ORDER_STUDENT_EVENT_REFRESH_PICTURE(6),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * On the plain path ORDER_STUDENT_EVENT_TAKE_PICTURE returns 1, and UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5638);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(3) returns ORDER_STUDENT_EVENT_USE_OVERHEAD_CAMERA; findByValue(7) falls to
         * the default branch and gives null.
         */
        public static OrderStudentEvent findByValue(int value2) {
            switch (value2) {
                case 0:
                    return ORDER_STUDENT_EVENT_UNSPECIFIED;
                case 1:
                    return ORDER_STUDENT_EVENT_TAKE_PICTURE;
                case 2:
                    return ORDER_STUDENT_EVENT_USE_FRONT_CAMERA;
                case 3:
                    return ORDER_STUDENT_EVENT_USE_OVERHEAD_CAMERA;
                case 4:
                    return ORDER_STUDENT_EVENT_PREPARE_TAKE_PICTURE;
                case 5:
                    return ORDER_STUDENT_EVENT_FINISH_TAKE_PICTURE;
                case 6:
                    return ORDER_STUDENT_EVENT_REFRESH_PICTURE;
                default:
                    return null;
            }
        }

        private OrderStudentEvent(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists five user states, 0 to 4, including STUDY_ROOM_USER_STATUS_REST at 4. Read on
     * StudyRoomUser.status, an unset field maps to STUDY_ROOM_USER_STATUS_UNSPECIFIED.
     */
    public enum StudyRoomUserStatus {
        @SerializedName("0")
        STUDY_ROOM_USER_STATUS_UNSPECIFIED(0),
        @SerializedName("1")
        STUDY_ROOM_USER_STATUS_ONLINE(1),
        @SerializedName("2")
        STUDY_ROOM_USER_STATUS_OFFLINE(2),
        @SerializedName("3")
        STUDY_ROOM_USER_STATUS_DISCONNECTED(3),
        @SerializedName("4")
        STUDY_ROOM_USER_STATUS_REST(4),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For STUDY_ROOM_USER_STATUS_DISCONNECTED the plain path returns 3.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5677);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(4) returns STUDY_ROOM_USER_STATUS_REST after four missed tests;
         * findByValue(5) returns null.
         */
        public static StudyRoomUserStatus findByValue(int value2) {
            if (value2 == 0) {
                return STUDY_ROOM_USER_STATUS_UNSPECIFIED;
            }
            if (value2 == 1) {
                return STUDY_ROOM_USER_STATUS_ONLINE;
            }
            if (value2 == 2) {
                return STUDY_ROOM_USER_STATUS_OFFLINE;
            }
            if (value2 == 3) {
                return STUDY_ROOM_USER_STATUS_DISCONNECTED;
            }
            if (value2 != 4) {
                return null;
            }
            return STUDY_ROOM_USER_STATUS_REST;
        }

        private StudyRoomUserStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists three user types, 0 to 2. Read on StudyRoomUser.type, 1 maps to
     * STUDY_ROOM_USER_TYPE_STUDENT and 2 maps to STUDY_ROOM_USER_TYPE_TEACHER.
     */
    public enum StudyRoomUserType {
        @SerializedName("0")
        STUDY_ROOM_USER_TYPE_UNSPECIFIED(0),
        @SerializedName("1")
        STUDY_ROOM_USER_TYPE_STUDENT(1),
        @SerializedName("2")
        STUDY_ROOM_USER_TYPE_TEACHER(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * On the plain path STUDY_ROOM_USER_TYPE_TEACHER returns 2, and UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5680);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) returns the teacher constant at the final test; findByValue(3) returns
         * null there.
         */
        public static StudyRoomUserType findByValue(int value2) {
            if (value2 == 0) {
                return STUDY_ROOM_USER_TYPE_UNSPECIFIED;
            }
            if (value2 == 1) {
                return STUDY_ROOM_USER_TYPE_STUDENT;
            }
            if (value2 != 2) {
                return null;
            }
            return STUDY_ROOM_USER_TYPE_TEACHER;
        }

        private StudyRoomUserType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists three room states, 0 to 2. Read on StudyRoomBasic.status, 2 maps to
     * STUDY_ROOM_STATUS_ENDED.
     */
    public enum StudyRoomStatus {
        @SerializedName("0")
        STUDY_ROOM_STATUS_UNSPECIFIED(0),
        @SerializedName("1")
        STUDY_ROOM_STATUS_NORMAL(1),
        @SerializedName("2")
        STUDY_ROOM_STATUS_ENDED(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For STUDY_ROOM_STATUS_NORMAL the plain path returns 1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5671);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(0) returns STUDY_ROOM_STATUS_UNSPECIFIED; a number such as 3 returns null.
         */
        public static StudyRoomStatus findByValue(int value2) {
            if (value2 == 0) {
                return STUDY_ROOM_STATUS_UNSPECIFIED;
            }
            if (value2 == 1) {
                return STUDY_ROOM_STATUS_NORMAL;
            }
            if (value2 != 2) {
                return null;
            }
            return STUDY_ROOM_STATUS_ENDED;
        }

        private StudyRoomStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Pairs an organization class with teacher and student lists of ClassUser. Nothing here stops
     * a user from appearing in both lists.
     */
    public static final class ClassDetail implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_Organization.OrgClass classInfo;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ClassUser> teachers;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<ClassUser> students;
    }

    /**
     * Combines the room's basic info with teacher, student and raise-hand lists. The raise-hand
     * list holds uids only, so showing names means matching each uid against the user lists.
     */
    public static final class StudyRoomDetail implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public StudyRoomBasic basic;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<StudyRoomUser> teachers;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<StudyRoomUser> students;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<RaiseHandsStudent> raiseHands;
    }

    /**
     * Holds a full UserInfo with a time and subject. By contrast, RaiseHandsStudent holds only a
     * uid and a time.
     */
    public static final class AskingAnswerStudent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo user;
        @RpcFieldTag(a = 2)
        public long timeMsec;
        @RpcFieldTag(a = 3)
        public int subject;
    }

    /**
     * Holds a uid, a time and a subject int. It has no biz type field, unlike RaiseHandChange in
     * the push content.
     */
    public static final class RaiseHandsStudent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long uid;
        @RpcFieldTag(a = 2)
        public long time;
        @RpcFieldTag(a = 3)
        public int subject;
    }

    /**
     * Holds two camera picture strings, a time and an optional AITag. The two strings are
     * independent, so either can be null while the other is set.
     */
    public static final class StudentPicture implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String frontCamera;
        @RpcFieldTag(a = 2)
        public String overheadCamera;
        @RpcFieldTag(a = 3)
        public long time;
        @RpcFieldTag(a = 4)
        public AITag tag;
    }

    /**
     * Holds pose and writing results as ints, their scores as doubles and two trace id strings.
     * Read through AIDetectPose.findByValue, a 2 gives AI_DETECT_POSE_HAND_HEAD_GET_DOWN. The
     * RpcFieldTag numbering here is 1, 2, 10, 11, 21, 22.
     */
    public static final class AITag implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int pose;
        @RpcFieldTag(a = 2)
        public int writing;
        /**
         * A double that defaults to 0.0 when unset, so a score of 0.0 cannot be told from a
         * missing score.
         */
        @RpcFieldTag(a = 10)
        public double poseScore;
        @RpcFieldTag(a = 11)
        public double writingScore;
        @RpcFieldTag(a = 21)
        public String poseTraceId;
        @RpcFieldTag(a = 22)
        public String writingTraceId;
    }

    /**
     * Describes a teacher with org, duty and subject lists, flags and a string id. The List fields
     * hold boxed Integer values, so reading an element into an int needs a null check, and
     * unboxing a null element throws NullPointerException.
     */
    public static final class TuitionTeacher implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo user;
        @RpcFieldTag(a = 2)
        public Model_Organization.Organization orgInfo;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> duties;
        @RpcFieldTag(a = 4)
        public boolean isFormTeacher;
        @RpcFieldTag(a = 5)
        public int ticketSwitch;
        @RpcFieldTag(a = 6)
        public String larkUserID;
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> activeDuties;
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> activeSubjects;
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> activeTuitionTypes;
    }

    /**
     * Describes a student in tutoring: user, picture, status, room, flags and today's tutoring
     * times. tutorBeginTimeMsec and tutorEndTimeMsec are independent of todayTutorDurationMsec,
     * which is stored and not derived.
     */
    public static final class TuitionStudent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo user;
        @RpcFieldTag(a = 2)
        public StudentPicture image;
        @RpcFieldTag(a = 3)
        public int status;
        @RpcFieldTag(a = 4)
        public long roomId;
        @RpcFieldTag(a = 5)
        public boolean isUnifiedTutor;
        @RpcFieldTag(a = 6)
        public int tutorTag;
        @RpcFieldTag(a = 7)
        public long todayTutorDurationMsec;
        @RpcFieldTag(a = 8)
        public long tutorBeginTimeMsec;
        @RpcFieldTag(a = 9)
        public long tutorEndTimeMsec;
        @RpcFieldTag(a = 10)
        public boolean isSuperviseConfigOpen;
        @RpcFieldTag(a = 11)
        public boolean isInTuitionTicket;
    }

    /**
     * Describes a user in a study room: UserInfo, type, join time, status, picture, tutor room id,
     * name and a flag. tutorRoomId defaults to 0 when the user is in no tutor room, so 0 is
     * ambiguous with a real id only if the server issues 0.
     */
    public static final class StudyRoomUser implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo user;
        @RpcFieldTag(a = 2)
        public int type;
        @RpcFieldTag(a = 3)
        public long joinTime;
        @RpcFieldTag(a = 4)
        public int status;
        @RpcFieldTag(a = 5)
        public StudentPicture picture;
        @RpcFieldTag(a = 6)
        public long tutorRoomId;
        @RpcFieldTag(a = 7)
        public String userName;
        @RpcFieldTag(a = 8)
        public boolean isSuperviseConfigOpen;
    }

    /**
     * Pairs a UserInfo with a type int; ClassDetail uses it for both its teacher and student
     * lists.
     */
    public static final class ClassUser implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo user;
        @RpcFieldTag(a = 2)
        public int type;
    }

    /**
     * Holds one open window as start and end longs. Nothing here checks that startMsec is at most
     * endMsec.
     */
    public static final class StudyRoomOpenTime implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long startMsec;
        @RpcFieldTag(a = 2)
        public long endMsec;
    }

    /**
     * Holds a room's class id, room id, creation time, status, name, creator and class type.
     * status maps through StudyRoomStatus.findByValue, for example 1 to STUDY_ROOM_STATUS_NORMAL.
     */
    public static final class StudyRoomBasic implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long classId;
        @RpcFieldTag(a = 2)
        public long studyRoomId;
        @RpcFieldTag(a = 3)
        public long createTime;
        @RpcFieldTag(a = 4)
        public int status;
        @RpcFieldTag(a = 5)
        public String name;
        @RpcFieldTag(a = 6)
        public Model_User.UserInfo creator;
        @RpcFieldTag(a = 7)
        public int classType;
    }

    /**
     * Named Class. Inside Model_Study_Room, the simple name Class resolves to this nested type, so
     * code here that means java.lang.Class must write the full name.
     */
    public static final class Class implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long classId;
        @RpcFieldTag(a = 2)
        public String name;
        @RpcFieldTag(a = 3)
        public long createTime;
        @RpcFieldTag(a = 4)
        public int classType;
    }

    /**
     * Gathers a student's user info, classes, service info, today's courses from two sources,
     * tutor type, an advance join time, status, open windows and activity info. coursesOfToday and
     * courseInfoOfToday are different types from different modules, and nothing here keeps them in
     * step.
     */
    public static final class StudentInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Class> classes;
        @RpcFieldTag(a = 3)
        public Model_Organization.TutorServiceInfo serviceInfo;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Course.TuitionCourse> coursesOfToday;
        @RpcFieldTag(a = 5)
        public int tutorType;
        /**
         * A long held apart from openTimeList; nothing here applies it to the windows.
         */
        @RpcFieldTag(a = 6)
        public long advancedJoinTime;
        @RpcFieldTag(a = 7)
        public int status;
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Schedule.TuitionCourseInfo> courseInfoOfToday;
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<StudyRoomOpenTime> openTimeList;
        @RpcFieldTag(a = 10)
        public Model_Tuition_Activity.TuitionActivitySimpleInfo activityInfo;
    }

    /**
     * Lists fifteen task states with gaps: 0, 2 to 5, 8 to 14 and 31 to 33. Numbers 1, 6, 7 and 15
     * to 30 map to no constant, and findByValue returns null for them.
     */
    public enum AssignmentTaskState {
        @SerializedName("0")
        AssignmentTaskState_NOT_USED(0),
        @SerializedName("2")
        AssignmentTaskState_EDITING(2),
        @SerializedName("3")
        AssignmentTaskState_ARRANGED(3),
        @SerializedName("4")
        AssignmentTaskState_STARTED(4),
        @SerializedName("5")
        AssignmentTaskState_PAUSED(5),
        @SerializedName("8")
        AssignmentTaskState_SUBMITTED(8),
        @SerializedName("9")
        AssignmentTaskState_TERMINATED(9),
        @SerializedName("10")
        AssignmentTaskState_SUBMITTED_ERR(10),
        @SerializedName("11")
        AssignmentTaskState_OUTDATED(11),
        @SerializedName("12")
        AssignmentTaskState_DELETED(12),
        @SerializedName("13")
        AssignmentTaskState_MEDIA_REVIEWING(13),
        @SerializedName("14")
        AssignmentTaskState_MEDIA_REVIEW_FAILED(14),
        @SerializedName("31")
        AssignmentTaskState_PATCH_INITED(31),
        @SerializedName("32")
        AssignmentTaskState_PATCH_ACCEPTED(32),
        @SerializedName("33")
        AssignmentTaskState_PATCH_IGNORED(33),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For AssignmentTaskState_SUBMITTED the plain path returns 8, and for
         * AssignmentTaskState_PATCH_INITED it returns 31.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5597);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Uses a chain of fifteen tests rather than a switch. findByValue(5) returns
         * AssignmentTaskState_PAUSED, findByValue(6) passes every test and returns null, and
         * findByValue(33) returns AssignmentTaskState_PATCH_IGNORED at the last test.
         */
        public static AssignmentTaskState findByValue(int value2) {
            if (value2 == 0) {
                return AssignmentTaskState_NOT_USED;
            }
            if (value2 == 2) {
                return AssignmentTaskState_EDITING;
            }
            if (value2 == 3) {
                return AssignmentTaskState_ARRANGED;
            }
            if (value2 == 4) {
                return AssignmentTaskState_STARTED;
            }
            if (value2 == 5) {
                return AssignmentTaskState_PAUSED;
            }
            if (value2 == 8) {
                return AssignmentTaskState_SUBMITTED;
            }
            if (value2 == 9) {
                return AssignmentTaskState_TERMINATED;
            }
            if (value2 == 10) {
                return AssignmentTaskState_SUBMITTED_ERR;
            }
            if (value2 == 11) {
                return AssignmentTaskState_OUTDATED;
            }
            if (value2 == 12) {
                return AssignmentTaskState_DELETED;
            }
            if (value2 == 13) {
                return AssignmentTaskState_MEDIA_REVIEWING;
            }
            if (value2 == 14) {
                return AssignmentTaskState_MEDIA_REVIEW_FAILED;
            }
            if (value2 == 31) {
                return AssignmentTaskState_PATCH_INITED;
            }
            if (value2 == 32) {
                return AssignmentTaskState_PATCH_ACCEPTED;
            }
            if (value2 != 33) {
                return null;
            }
            return AssignmentTaskState_PATCH_IGNORED;
        }

        private AssignmentTaskState(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists ten plan states: 0 to 7, then 11 and 12. Numbers 8 to 10 map to no constant.
     */
    public enum AssignmentPlanState {
        @SerializedName("0")
        AssignmentPlanState_UNSET(0),
        @SerializedName("1")
        AssignmentPlanState_REJECT(1),
        @SerializedName("2")
        AssignmentPlanState_EDITING(2),
        @SerializedName("3")
        AssignmentPlanState_ARRANGED(3),
        @SerializedName("4")
        AssignmentPlanState_STARTED(4),
        @SerializedName("5")
        AssignmentPlanState_PAUSED(5),
        @SerializedName("6")
        AssignmentPlanState_FINISHED(6),
        @SerializedName("7")
        AssignmentPlanState_UNARRANGED(7),
        @SerializedName("11")
        AssignmentPlanState_OUTDATED(11),
        @SerializedName("12")
        AssignmentPlanState_DELETED(12),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For AssignmentPlanState_OUTDATED the plain path returns 11.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5594);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests 11 and 12 first and then switches on 0 to 7. findByValue(12) returns
         * AssignmentPlanState_DELETED before the switch is reached, findByValue(6) returns
         * AssignmentPlanState_FINISHED from the switch, and findByValue(9) takes the default
         * branch and returns null.
         */
        public static AssignmentPlanState findByValue(int value2) {
            if (value2 == 11) {
                return AssignmentPlanState_OUTDATED;
            }
            if (value2 == 12) {
                return AssignmentPlanState_DELETED;
            }
            switch (value2) {
                case 0:
                    return AssignmentPlanState_UNSET;
                case 1:
                    return AssignmentPlanState_REJECT;
                case 2:
                    return AssignmentPlanState_EDITING;
                case 3:
                    return AssignmentPlanState_ARRANGED;
                case 4:
                    return AssignmentPlanState_STARTED;
                case 5:
                    return AssignmentPlanState_PAUSED;
                case 6:
                    return AssignmentPlanState_FINISHED;
                case 7:
                    return AssignmentPlanState_UNARRANGED;
                default:
                    return null;
            }
        }

        private AssignmentPlanState(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists two biz types, 0 and 1, plus UNRECOGNIZED.
     */
    public enum TuitionAuthBizType {
        @SerializedName("0")
        TUITION_AUTH_BIZ_TYPE_NOT_USED(0),
        @SerializedName("1")
        TUITION_AUTH_BIZ_TYPE_SUPERVISE(1),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For TUITION_AUTH_BIZ_TYPE_SUPERVISE the plain path returns 1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5686);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) returns the supervise constant; every number other than 0 and 1,
         * including 2, returns null.
         */
        public static TuitionAuthBizType findByValue(int value2) {
            if (value2 == 0) {
                return TUITION_AUTH_BIZ_TYPE_NOT_USED;
            }
            if (value2 != 1) {
                return null;
            }
            return TUITION_AUTH_BIZ_TYPE_SUPERVISE;
        }

        private TuitionAuthBizType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists five assignment states, 0 to 4. The type name is written StudyRoomUserAssigmentStatus
     * while its constants spell ASSIGNMENT, and code must use each spelling as it stands.
     */
    public enum StudyRoomUserAssigmentStatus {
        @SerializedName("0")
        STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_USE(0),
        @SerializedName("1")
        STUDY_ROOM_USER_ASSIGNMENT_STATUS_EXIST(1),
        @SerializedName("2")
        STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_EXIST(2),
        @SerializedName("3")
        STUDY_ROOM_USER_ASSIGNMENT_STATUS_FINISH(3),
        @SerializedName("4")
        STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_FINISH(4),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For STUDY_ROOM_USER_ASSIGNMENT_STATUS_FINISH the plain path returns 3.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5674);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(4) returns STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_FINISH; findByValue(5)
         * returns null.
         */
        public static StudyRoomUserAssigmentStatus findByValue(int value2) {
            if (value2 == 0) {
                return STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_USE;
            }
            if (value2 == 1) {
                return STUDY_ROOM_USER_ASSIGNMENT_STATUS_EXIST;
            }
            if (value2 == 2) {
                return STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_EXIST;
            }
            if (value2 == 3) {
                return STUDY_ROOM_USER_ASSIGNMENT_STATUS_FINISH;
            }
            if (value2 != 4) {
                return null;
            }
            return STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_FINISH;
        }

        private StudyRoomUserAssigmentStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists three tutor types, 0 to 2. Read on TutorRoomInvite.studentTutorType, 2 maps to
     * StudentTutorType_Ticket.
     */
    public enum StudentTutorType {
        @SerializedName("0")
        StudentTutorType_NotUsed(0),
        @SerializedName("1")
        StudentTutorType_Classical(1),
        @SerializedName("2")
        StudentTutorType_Ticket(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For StudentTutorType_Classical the plain path returns 1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5665);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) returns StudentTutorType_Ticket, and findByValue(3) returns null.
         */
        public static StudentTutorType findByValue(int value2) {
            if (value2 == 0) {
                return StudentTutorType_NotUsed;
            }
            if (value2 == 1) {
                return StudentTutorType_Classical;
            }
            if (value2 != 2) {
                return null;
            }
            return StudentTutorType_Ticket;
        }

        private StudentTutorType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists three correction results, 0 to 2, where 0 is HomeworkCorrectStatus_Unknown rather than
     * null.
     */
    public enum HomeworkCorrectStatus {
        @SerializedName("0")
        HomeworkCorrectStatus_Unknown(0),
        @SerializedName("1")
        HomeworkCorrectStatus_AllRight(1),
        @SerializedName("2")
        HomeworkCorrectStatus_Wrong(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For HomeworkCorrectStatus_Wrong the plain path returns 2.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5615);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) returns HomeworkCorrectStatus_AllRight; negative inputs return null.
         */
        public static HomeworkCorrectStatus findByValue(int value2) {
            if (value2 == 0) {
                return HomeworkCorrectStatus_Unknown;
            }
            if (value2 == 1) {
                return HomeworkCorrectStatus_AllRight;
            }
            if (value2 != 2) {
                return null;
            }
            return HomeworkCorrectStatus_Wrong;
        }

        private HomeworkCorrectStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists three tuition states, 0 to 2. Read on StudentTuitionServiceInfo.tuitionStatus, 1 maps
     * to StudentTuitionStatus_InTuition.
     */
    public enum StudentTuitionStatus {
        @SerializedName("0")
        StudentTuitionStatus_Unknown(0),
        @SerializedName("1")
        StudentTuitionStatus_InTuition(1),
        @SerializedName("2")
        StudentTuitionStatus_NotInTuition(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For StudentTuitionStatus_NotInTuition the plain path returns 2.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5662);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(0) returns StudentTuitionStatus_Unknown, and findByValue(5) returns null.
         */
        public static StudentTuitionStatus findByValue(int value2) {
            if (value2 == 0) {
                return StudentTuitionStatus_Unknown;
            }
            if (value2 == 1) {
                return StudentTuitionStatus_InTuition;
            }
            if (value2 != 2) {
                return null;
            }
            return StudentTuitionStatus_NotInTuition;
        }

        private StudentTuitionStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists three seat states, 0 to 2. Read on StudentTuitionServiceInfo.seatStatus, 2 maps to
     * StudentSeatStatus_LeaveSeat.
     */
    public enum StudentSeatStatus {
        @SerializedName("0")
        StudentSeatStatus_Unknown(0),
        @SerializedName("1")
        StudentSeatStatus_OnSeat(1),
        @SerializedName("2")
        StudentSeatStatus_LeaveSeat(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For StudentSeatStatus_OnSeat the plain path returns 1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5656);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) returns StudentSeatStatus_LeaveSeat at the final test; findByValue(3)
         * returns null there.
         */
        public static StudentSeatStatus findByValue(int value2) {
            if (value2 == 0) {
                return StudentSeatStatus_Unknown;
            }
            if (value2 == 1) {
                return StudentSeatStatus_OnSeat;
            }
            if (value2 != 2) {
                return null;
            }
            return StudentSeatStatus_LeaveSeat;
        }

        private StudentSeatStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists three room presence states, 0 to 2. Read on StudentTuitionServiceInfo.studyRoomStatus,
     * 1 maps to StudentStudyRoomStatus_Online.
     */
    public enum StudentStudyRoomStatus {
        @SerializedName("0")
        StudentStudyRoomStatus_Unknown(0),
        @SerializedName("1")
        StudentStudyRoomStatus_Online(1),
        @SerializedName("2")
        StudentStudyRoomStatus_Offline(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For StudentStudyRoomStatus_Offline the plain path returns 2.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5659);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) returns StudentStudyRoomStatus_Online, and findByValue(-1) returns null.
         */
        public static StudentStudyRoomStatus findByValue(int value2) {
            if (value2 == 0) {
                return StudentStudyRoomStatus_Unknown;
            }
            if (value2 == 1) {
                return StudentStudyRoomStatus_Online;
            }
            if (value2 != 2) {
                return null;
            }
            return StudentStudyRoomStatus_Offline;
        }

        private StudentStudyRoomStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists four metric kinds, 0 to 3, with MetricsType_Timer at 3.
     */
    public enum MetricsType {
        @SerializedName("0")
        MetricsType_NotUsed(0),
        @SerializedName("1")
        MetricsType_Store(1),
        @SerializedName("2")
        MetricsType_Counter(2),
        @SerializedName("3")
        MetricsType_Timer(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For MetricsType_Counter the plain path returns 2.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5632);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(3) returns MetricsType_Timer, and findByValue(4) returns null.
         */
        public static MetricsType findByValue(int value2) {
            if (value2 == 0) {
                return MetricsType_NotUsed;
            }
            if (value2 == 1) {
                return MetricsType_Store;
            }
            if (value2 == 2) {
                return MetricsType_Counter;
            }
            if (value2 != 3) {
                return null;
            }
            return MetricsType_Timer;
        }

        private MetricsType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists three feedback kinds, 0 to 2, plus UNRECOGNIZED.
     */
    public enum FeedbackType {
        @SerializedName("0")
        FeedbackType_NotUsed(0),
        @SerializedName("1")
        FeedbackType_TuitionRoom(1),
        @SerializedName("2")
        FeedbackType_Other(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For FeedbackType_TuitionRoom the plain path returns 1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5612);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) returns FeedbackType_Other; any other number above 2 returns null.
         */
        public static FeedbackType findByValue(int value2) {
            if (value2 == 0) {
                return FeedbackType_NotUsed;
            }
            if (value2 == 1) {
                return FeedbackType_TuitionRoom;
            }
            if (value2 != 2) {
                return null;
            }
            return FeedbackType_Other;
        }

        private FeedbackType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists four notification kinds, 0 to 3.
     */
    public enum NotificationType {
        @SerializedName("0")
        NotificationType_NotUsed(0),
        @SerializedName("1")
        NotificationType_TuitionExpired(1),
        @SerializedName("2")
        NotificationType_TuitionExperience(2),
        @SerializedName("3")
        NotificationType_TuitionSwitch(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For NotificationType_TuitionSwitch the plain path returns 3.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5635);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) returns NotificationType_TuitionExperience, and findByValue(4) returns
         * null.
         */
        public static NotificationType findByValue(int value2) {
            if (value2 == 0) {
                return NotificationType_NotUsed;
            }
            if (value2 == 1) {
                return NotificationType_TuitionExpired;
            }
            if (value2 == 2) {
                return NotificationType_TuitionExperience;
            }
            if (value2 != 3) {
                return null;
            }
            return NotificationType_TuitionSwitch;
        }

        private NotificationType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists seven room states, 0 to 6, starting with a constant named Unknown at 0. Unknown is a
     * real, mappable constant, unlike UNRECOGNIZED, which getValue rejects.
     */
    public enum EVRoomStatus {
        @SerializedName("0")
        Unknown(0),
        @SerializedName("1")
        Inactive(1),
        @SerializedName("2")
        BeforeTeaching(2),
        @SerializedName("3")
        DuringTeaching(3),
        @SerializedName("4")
        AfterTeaching(4),
        @SerializedName("5")
        Close(5),
        @SerializedName("6")
        PlaybackReady(6),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For DuringTeaching the plain path returns 3, and for PlaybackReady it returns 6.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5605);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The switch covers 0 to 6. findByValue(5) returns Close, and findByValue(7) takes the
         * default branch and returns null.
         */
        public static EVRoomStatus findByValue(int value2) {
            switch (value2) {
                case 0:
                    return Unknown;
                case 1:
                    return Inactive;
                case 2:
                    return BeforeTeaching;
                case 3:
                    return DuringTeaching;
                case 4:
                    return AfterTeaching;
                case 5:
                    return Close;
                case 6:
                    return PlaybackReady;
                default:
                    return null;
            }
        }

        private EVRoomStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists five entry kinds, 0 to 4. Read on AccountRecord.entryType, 2 maps to EntryType_Income.
     */
    public enum EntryType {
        @SerializedName("0")
        EntryType_NotUsed(0),
        @SerializedName("1")
        EntryType_Allowance(1),
        @SerializedName("2")
        EntryType_Income(2),
        @SerializedName("3")
        EntryType_Manual_Correction(3),
        @SerializedName("4")
        EntryType_Withdraw(4),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For EntryType_Manual_Correction the plain path returns 3.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5608);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(4) returns EntryType_Withdraw; findByValue(5) returns null.
         */
        public static EntryType findByValue(int value2) {
            if (value2 == 0) {
                return EntryType_NotUsed;
            }
            if (value2 == 1) {
                return EntryType_Allowance;
            }
            if (value2 == 2) {
                return EntryType_Income;
            }
            if (value2 == 3) {
                return EntryType_Manual_Correction;
            }
            if (value2 != 4) {
                return null;
            }
            return EntryType_Withdraw;
        }

        private EntryType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists four report states, 0 to 3. The constant for sent reports is spelled
     * TutorReportStatus_Sended and must be used as written.
     */
    public enum TutorReportStatus {
        @SerializedName("0")
        TutorReportStatus_NotUsed(0),
        @SerializedName("1")
        TutorReportStatus_Draft(1),
        @SerializedName("2")
        TutorReportStatus_Sended(2),
        @SerializedName("3")
        TutorReportStatus_Recalled(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For TutorReportStatus_Draft the plain path returns 1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5692);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(3) returns TutorReportStatus_Recalled, and findByValue(4) returns null.
         */
        public static TutorReportStatus findByValue(int value2) {
            if (value2 == 0) {
                return TutorReportStatus_NotUsed;
            }
            if (value2 == 1) {
                return TutorReportStatus_Draft;
            }
            if (value2 == 2) {
                return TutorReportStatus_Sended;
            }
            if (value2 != 3) {
                return null;
            }
            return TutorReportStatus_Recalled;
        }

        private TutorReportStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists four correction states, where CorrectStatus_Done is 2 and CorrectStatus_Correcting is
     * 3. The numbers do not follow progress order, so a test such as "status >= 2 means done"
     * would also match Correcting.
     */
    public enum CorrectStatus {
        @SerializedName("0")
        CorrectStatus_UnSpecified(0),
        @SerializedName("1")
        CorrectStatus_WaitForCorrect(1),
        @SerializedName("2")
        CorrectStatus_Done(2),
        @SerializedName("3")
        CorrectStatus_Correcting(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For CorrectStatus_Correcting the plain path returns 3.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5602);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) returns CorrectStatus_WaitForCorrect, and findByValue(10) returns null.
         */
        public static CorrectStatus findByValue(int value2) {
            if (value2 == 0) {
                return CorrectStatus_UnSpecified;
            }
            if (value2 == 1) {
                return CorrectStatus_WaitForCorrect;
            }
            if (value2 == 2) {
                return CorrectStatus_Done;
            }
            if (value2 != 3) {
                return null;
            }
            return CorrectStatus_Correcting;
        }

        private CorrectStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists five check states: 0 to 3, then CheckStatus_NoNeed at 10. Numbers 4 to 9 map to no
     * constant.
     */
    public enum CheckStatus {
        @SerializedName("0")
        CheckStatus_UnSpecified(0),
        @SerializedName("1")
        CheckStatus_WaitForCheck(1),
        @SerializedName("2")
        CheckStatus_Done(2),
        @SerializedName("3")
        CheckStatus_Checking(3),
        @SerializedName("10")
        CheckStatus_NoNeed(10),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For CheckStatus_NoNeed the plain path returns 10.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5599);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(3) returns CheckStatus_Checking, findByValue(5) returns null, and
         * findByValue(10) returns CheckStatus_NoNeed at the last test.
         */
        public static CheckStatus findByValue(int value2) {
            if (value2 == 0) {
                return CheckStatus_UnSpecified;
            }
            if (value2 == 1) {
                return CheckStatus_WaitForCheck;
            }
            if (value2 == 2) {
                return CheckStatus_Done;
            }
            if (value2 == 3) {
                return CheckStatus_Checking;
            }
            if (value2 != 10) {
                return null;
            }
            return CheckStatus_NoNeed;
        }

        private CheckStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists six tuition states, 0 to 5. As with CorrectStatus, the numbers are not in process
     * order: TuitionStatus_Done is 2 while TuitionStatus_Tutoring is 5.
     */
    public enum TuitionStatus {
        @SerializedName("0")
        TuitionStatus_UnSpecified(0),
        @SerializedName("1")
        TuitionStatus_UnDone(1),
        @SerializedName("2")
        TuitionStatus_Done(2),
        @SerializedName("3")
        TuitionStatus_NoNeed(3),
        @SerializedName("4")
        TuitionStatus_WaitTutoring(4),
        @SerializedName("5")
        TuitionStatus_Tutoring(5),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For TuitionStatus_WaitTutoring the plain path returns 4.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5689);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(5) returns TuitionStatus_Tutoring after five missed tests, and
         * findByValue(6) returns null.
         */
        public static TuitionStatus findByValue(int value2) {
            if (value2 == 0) {
                return TuitionStatus_UnSpecified;
            }
            if (value2 == 1) {
                return TuitionStatus_UnDone;
            }
            if (value2 == 2) {
                return TuitionStatus_Done;
            }
            if (value2 == 3) {
                return TuitionStatus_NoNeed;
            }
            if (value2 == 4) {
                return TuitionStatus_WaitTutoring;
            }
            if (value2 != 5) {
                return null;
            }
            return TuitionStatus_Tutoring;
        }

        private TuitionStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists thirteen flow states, 0 to 12. Read on HomeworkFlowElementUpdate.status, an unset
     * field maps to HomeworkFlowElementStatus_None.
     */
    public enum HomeworkFlowElementStatus {
        @SerializedName("0")
        HomeworkFlowElementStatus_None(0),
        @SerializedName("1")
        HomeworkFlowElementStatus_Submitted(1),
        @SerializedName("2")
        HomeworkFlowElementStatus_Correcting(2),
        @SerializedName("3")
        HomeworkFlowElementStatus_Corrected(3),
        @SerializedName("4")
        HomeworkFlowElementStatus_WaitForTuition(4),
        @SerializedName("5")
        HomeworkFlowElementStatus_Tutored(5),
        @SerializedName("6")
        HomeworkFlowElementStatus_NotNeedTutor(6),
        @SerializedName("7")
        HomeworkFlowElementStatus_TeacherAssigned(7),
        @SerializedName("8")
        HomeworkFlowElementStatus_Rejected(8),
        @SerializedName("9")
        HomeworkFlowElementStatus_Amending(9),
        @SerializedName("10")
        HomeworkFlowElementStatus_RequestedTuition(10),
        @SerializedName("11")
        HomeworkFlowElementStatus_RequestFailed(11),
        @SerializedName("12")
        HomeworkFlowElementStatus_AmendedAndTutored(12),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For HomeworkFlowElementStatus_RequestedTuition the plain path returns 10.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5619);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The switch covers 0 to 12 without gaps. findByValue(8) returns
         * HomeworkFlowElementStatus_Rejected, and findByValue(13) takes the default branch and
         * returns null.
         */
        public static HomeworkFlowElementStatus findByValue(int value2) {
            switch (value2) {
                case 0:
                    return HomeworkFlowElementStatus_None;
                case 1:
                    return HomeworkFlowElementStatus_Submitted;
                case 2:
                    return HomeworkFlowElementStatus_Correcting;
                case 3:
                    return HomeworkFlowElementStatus_Corrected;
                case 4:
                    return HomeworkFlowElementStatus_WaitForTuition;
                case 5:
                    return HomeworkFlowElementStatus_Tutored;
                case 6:
                    return HomeworkFlowElementStatus_NotNeedTutor;
                case 7:
                    return HomeworkFlowElementStatus_TeacherAssigned;
                case 8:
                    return HomeworkFlowElementStatus_Rejected;
                case 9:
                    return HomeworkFlowElementStatus_Amending;
                case 10:
                    return HomeworkFlowElementStatus_RequestedTuition;
                case 11:
                    return HomeworkFlowElementStatus_RequestFailed;
                case 12:
                    return HomeworkFlowElementStatus_AmendedAndTutored;
                default:
                    return null;
            }
        }

        private HomeworkFlowElementStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists four element kinds, 0 to 3: none, page, audio and video. Read on
     * HomeworkFlowElement.type, 3 maps to HomeworkFlowElementType_VideoHomework.
     */
    public enum HomeworkFlowElementType {
        @SerializedName("0")
        HomeworkFlowElementType_None(0),
        @SerializedName("1")
        HomeworkFlowElementType_PageHomework(1),
        @SerializedName("2")
        HomeworkFlowElementType_AudioHomework(2),
        @SerializedName("3")
        HomeworkFlowElementType_VideoHomework(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For HomeworkFlowElementType_AudioHomework the plain path returns 2.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5620);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) returns HomeworkFlowElementType_PageHomework, and findByValue(4) returns
         * null.
         */
        public static HomeworkFlowElementType findByValue(int value2) {
            if (value2 == 0) {
                return HomeworkFlowElementType_None;
            }
            if (value2 == 1) {
                return HomeworkFlowElementType_PageHomework;
            }
            if (value2 == 2) {
                return HomeworkFlowElementType_AudioHomework;
            }
            if (value2 != 3) {
                return null;
            }
            return HomeworkFlowElementType_VideoHomework;
        }

        private HomeworkFlowElementType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists five homework states, 0 to 4, including the two check results at 3 and 4.
     */
    public enum HomeworkStatus {
        @SerializedName("0")
        HomeworkStatus_NotUsed(0),
        @SerializedName("1")
        HomeworkStatus_UnCorrected(1),
        @SerializedName("2")
        HomeworkStatus_Corrected(2),
        @SerializedName("3")
        HomeworkStatus_CheckCorrect(3),
        @SerializedName("4")
        HomeworkStatus_CheckIncorrect(4),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For HomeworkStatus_CheckIncorrect the plain path returns 4.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5624);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) returns HomeworkStatus_Corrected, and findByValue(5) returns null.
         */
        public static HomeworkStatus findByValue(int value2) {
            if (value2 == 0) {
                return HomeworkStatus_NotUsed;
            }
            if (value2 == 1) {
                return HomeworkStatus_UnCorrected;
            }
            if (value2 == 2) {
                return HomeworkStatus_Corrected;
            }
            if (value2 == 3) {
                return HomeworkStatus_CheckCorrect;
            }
            if (value2 != 4) {
                return null;
            }
            return HomeworkStatus_CheckIncorrect;
        }

        private HomeworkStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists three sources, 0 to 2. Read on HomeworkTuitionRecord.source or
     * SupervisionReport.source, 2 maps to ReportRecordSource_AutoImport.
     */
    public enum ReportRecordSource {
        @SerializedName("0")
        ReportRecordSource_Unknown(0),
        @SerializedName("1")
        ReportRecordSource_ManualEdit(1),
        @SerializedName("2")
        ReportRecordSource_AutoImport(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For ReportRecordSource_ManualEdit the plain path returns 1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5644);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(0) returns ReportRecordSource_Unknown, and findByValue(3) returns null.
         */
        public static ReportRecordSource findByValue(int value2) {
            if (value2 == 0) {
                return ReportRecordSource_Unknown;
            }
            if (value2 == 1) {
                return ReportRecordSource_ManualEdit;
            }
            if (value2 != 2) {
                return null;
            }
            return ReportRecordSource_AutoImport;
        }

        private ReportRecordSource(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists five task outcomes, 0 to 4, with short names such as DONE and UNDONE that other enums
     * in this file do not share.
     */
    public enum TutorReportTaskStatus {
        @SerializedName("0")
        UNSPECIFIED(0),
        @SerializedName("1")
        DONE(1),
        @SerializedName("2")
        UNDONE(2),
        @SerializedName("3")
        PARTLY_DONE(3),
        @SerializedName("4")
        NOT_PLANNED(4),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For NOT_PLANNED the plain path returns 4.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5696);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(3) returns PARTLY_DONE, and findByValue(-1) returns null.
         */
        public static TutorReportTaskStatus findByValue(int value2) {
            if (value2 == 0) {
                return UNSPECIFIED;
            }
            if (value2 == 1) {
                return DONE;
            }
            if (value2 == 2) {
                return UNDONE;
            }
            if (value2 == 3) {
                return PARTLY_DONE;
            }
            if (value2 != 4) {
                return null;
            }
            return NOT_PLANNED;
        }

        private TutorReportTaskStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists two read states, UNREAD at 0 and READ at 1. Since 0 is also the default for
     * StudyRoomMessage.messageStatus, a message whose status was never set reads as UNREAD.
     */
    public enum MessageStatus {
        @SerializedName("0")
        UNREAD(0),
        @SerializedName("1")
        READ(1),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For READ the plain path returns 1, and UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5626);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(0) returns UNREAD, findByValue(1) returns READ, and every other number
         * returns null.
         */
        public static MessageStatus findByValue(int value2) {
            if (value2 == 0) {
                return UNREAD;
            }
            if (value2 != 1) {
                return null;
            }
            return READ;
        }

        private MessageStatus(int value2) {
            this.value = value2;
        }
    }

    /**
     * Lists four resource kinds, 0 to 3. Read on HomeworkNotification.resourceType, 2 maps to
     * ResourceType_VIDEO.
     */
    public enum ResourceType {
        @SerializedName("0")
        ResourceType_UNDEFINED(0),
        @SerializedName("1")
        ResourceType_SEARCHPAGE(1),
        @SerializedName("2")
        ResourceType_VIDEO(2),
        @SerializedName("3")
        ResourceType_AUDIO(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        /**
         * For ResourceType_AUDIO the plain path returns 3.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5647);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) returns ResourceType_SEARCHPAGE, and findByValue(4) returns null.
         */
        public static ResourceType findByValue(int value2) {
            if (value2 == 0) {
                return ResourceType_UNDEFINED;
            }
            if (value2 == 1) {
                return ResourceType_SEARCHPAGE;
            }
            if (value2 == 2) {
                return ResourceType_VIDEO;
            }
            if (value2 != 3) {
                return null;
            }
            return ResourceType_AUDIO;
        }

        private ResourceType(int value2) {
            this.value = value2;
        }
    }

    /**
     * Packs a push message as one slot per event kind, each null unless set, plus cmd, createdTime
     * and logId. Nothing in this class ties cmd to which slot is filled or stops several slots
     * being set at once, so a reader must check the slot it expects for null.
     */
    public static final class StudyRoomPushContent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public StudyRoomUserChange userJoin;
        @RpcFieldTag(a = 2)
        public StudyRoomUserChange userLeave;
        @RpcFieldTag(a = 3)
        public StudyRoomUserChange userOnline;
        @RpcFieldTag(a = 4)
        public StudyRoomUserChange userOffline;
        @RpcFieldTag(a = 5)
        public RaiseHandChange raiseHand;
        @RpcFieldTag(a = 6)
        public RaiseHandChange cancelRaiseHand;
        @RpcFieldTag(a = 7)
        public StudyRoomChange studyRoomCreate;
        @RpcFieldTag(a = 8)
        public StudyRoomChange studyRoomEnded;
        @RpcFieldTag(a = 9)
        public StudentUploadPicture studentUploadPicture;
        @RpcFieldTag(a = 10)
        public OrderStudent orderStudent;
        @RpcFieldTag(a = 11)
        public TutorRoomInvite tutorRoomInvite;
        @RpcFieldTag(a = 12)
        public TutorRoomStatusChange tutorRoomStatusChange;
        @RpcFieldTag(a = 13)
        public StudentRefreshPicture studentRefreshPicture;
        @RpcFieldTag(a = 14)
        public AccountBalanceChange accountBalanceChange;
        @RpcFieldTag(a = 15)
        public HomeworkNotification homeworkNotification;
        /**
         * applyRest and cancelRest share the RestChange type, so which event a RestChange
         * describes comes from the slot it sits in, not from the object.
         */
        @RpcFieldTag(a = 16)
        public RestChange applyRest;
        @RpcFieldTag(a = 17)
        public RestChange cancelRest;
        /**
         * A plain int rather than the StudyRoomPushCMD enum. Read through
         * StudyRoomPushCMD.findByValue, a 12 gives STUDY_ROOM_PUSH_CMD_TUTOR_ROOM_STATUS_CHANGE
         * and a 16 gives null.
         */
        @RpcFieldTag(a = 50)
        public int cmd;
        @RpcFieldTag(a = 51)
        public long createdTime;
        @RpcFieldTag(a = 52)
        public String logId;

        /**
         * Names the class, room and user for a rest event, with the nickName given as a string
         * rather than looked up.
         */
        public static final class RestChange implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 1)
            public long classId;
            @RpcFieldTag(a = 2)
            public long studyRoomId;
            @RpcFieldTag(a = 3)
            public long uid;
            @RpcFieldTag(a = 4)
            public String nickName;
        }

        /**
         * Names a user, a resource id, a resource type int and a subject. Read through
         * ResourceType.findByValue, resourceType 1 gives ResourceType_SEARCHPAGE.
         */
        public static final class HomeworkNotification implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 1)
            public long userId;
            @RpcFieldTag(a = 2)
            public long resourceId;
            @RpcFieldTag(a = 3)
            public int resourceType;
            @RpcFieldTag(a = 4)
            public int subject;
        }

        /**
         * Carries an amount, a transaction id and a teacher uid as longs. The amount's sign and
         * unit are not defined here.
         */
        public static final class AccountBalanceChange implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 1)
            public long amount;
            @RpcFieldTag(a = 2)
            public long transactionId;
            @RpcFieldTag(a = 3)
            public long teacherUid;
        }

        /**
         * Names the class, room, student and teacher and carries both camera picture strings,
         * either of which can be null.
         */
        public static final class StudentRefreshPicture implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 1)
            public long classId;
            @RpcFieldTag(a = 2)
            public long studyRoomId;
            @RpcFieldTag(a = 3)
            public long studentUid;
            @RpcFieldTag(a = 4)
            public long teacherUid;
            @RpcFieldTag(a = 5)
            public String frontPicture;
            @RpcFieldTag(a = 6)
            public String overheadPicture;
        }

        /**
         * Reports a change for one TutorRoomUser in a tutor room. tutorRoomReuseTimes travels with
         * the room id, so two changes with the same tutorRoomId can still refer to different uses
         * of the room.
         */
        public static final class TutorRoomStatusChange implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 1)
            public long classId;
            @RpcFieldTag(a = 2)
            public long studyRoomId;
            @RpcFieldTag(a = 3)
            public long tutorRoomId;
            @RpcFieldTag(a = 4)
            public long tutorRoomReuseTimes;
            @RpcFieldTag(a = 5)
            public TutorRoomUser user;
            @RpcFieldTag(a = 6)
            public int tutorType;
        }

        /**
         * Invites one TutorRoomUser into a tutor room, carrying the room token, room type, a
         * feedback-page flag and the student's tutor type. hideFeedbackPage defaults to false, so
         * an invite built without it shows the page.
         */
        public static final class TutorRoomInvite implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 1)
            public long classId;
            @RpcFieldTag(a = 2)
            public long studyRoomId;
            @RpcFieldTag(a = 3)
            public long tutorRoomId;
            @RpcFieldTag(a = 4)
            public long tutorRoomReuseTimes;
            @RpcFieldTag(a = 5)
            public TutorRoomUser user;
            @RpcFieldTag(a = 6)
            public String token;
            @RpcFieldTag(a = 7)
            public int tutorType;
            @RpcFieldTag(a = 8)
            public boolean hideFeedbackPage;
            @RpcFieldTag(a = 9)
            public int studentTutorType;
        }

        /**
         * Names the class, room, student and teacher, plus an event int. Read through
         * OrderStudentEvent.findByValue, an event of 2 gives ORDER_STUDENT_EVENT_USE_FRONT_CAMERA.
         */
        public static final class OrderStudent implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 1)
            public long classId;
            @RpcFieldTag(a = 2)
            public long studyRoomId;
            @RpcFieldTag(a = 3)
            public long studentUid;
            @RpcFieldTag(a = 4)
            public long teacherUid;
            @RpcFieldTag(a = 5)
            public int event;
        }

        /**
         * Carries one picture string, where StudentRefreshPicture carries two; the two events are
         * not interchangeable.
         */
        public static final class StudentUploadPicture implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 1)
            public long classId;
            @RpcFieldTag(a = 2)
            public long studyRoomId;
            @RpcFieldTag(a = 3)
            public long studentUid;
            @RpcFieldTag(a = 4)
            public long teacherUid;
            @RpcFieldTag(a = 5)
            public String picture;
        }

        /**
         * Holds only the class and room ids; the study room create and end events use the same
         * shape and are told apart by their slot.
         */
        public static final class StudyRoomChange implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 1)
            public long classId;
            @RpcFieldTag(a = 2)
            public long studyRoomId;
        }

        /**
         * Shared by the raise-hand and cancel slots. bizType is an int; read through
         * RaiseHandBizType.findByValue, a 2 gives RaiseHandBizType_Answer.
         */
        public static final class RaiseHandChange implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 1)
            public long classId;
            @RpcFieldTag(a = 2)
            public long studyRoomId;
            @RpcFieldTag(a = 3)
            public long uid;
            @RpcFieldTag(a = 4)
            public int subject;
            @RpcFieldTag(a = 5)
            public int bizType;
        }

        /**
         * Shared by the join, leave, online and offline slots. It carries the uid twice over, once
         * directly and once inside user, and nothing here keeps them equal. initiative defaults to
         * false when unset.
         */
        public static final class StudyRoomUserChange implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 1)
            public long classId;
            @RpcFieldTag(a = 2)
            public long studyRoomId;
            @RpcFieldTag(a = 3)
            public long uid;
            @RpcFieldTag(a = 4)
            public StudyRoomUser user;
            @RpcFieldTag(a = 5)
            public boolean initiative;
        }
    }

    /**
     * Holds a template id, name, content and title, with content as free text. Nothing here
     * defines placeholders or links templateId to MessageTemplateType.
     */
    public static final class MessageTemplate implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int templateId;
        @RpcFieldTag(a = 2)
        public String templateName;
        @RpcFieldTag(a = 3)
        public String content;
        @RpcFieldTag(a = 4)
        public String title;
    }
}
