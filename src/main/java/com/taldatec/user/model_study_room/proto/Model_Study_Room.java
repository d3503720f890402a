/*
 * Holds the message model of a study-room and tutoring service: plain Serializable holder classes,
 * plus int-backed enums, all nested as static members of one final class. The holder fields carry
 * RpcFieldTag annotations, and list fields are marked RpcFieldTag.Tag.REPEATED. The holders have
 * no methods; larger messages are built by nesting smaller ones from here and from the imported
 * Model_* types, such as a report that nests statistics, per-subject records, homework snapshots
 * and playbacks, or a push message with one payload field per event kind. Status, type and subject
 * values travel as raw ints, and the enums convert them: findByValue maps a number to a constant
 * or null, and getValue maps back, throwing for UNRECOGNIZED. Nothing validates or links the
 * objects, so any reference or list a writer did not set is null and any number left unset is 0.
 */
package com.taldatec.user.model_study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_comm.proto.Model_Common;
import com.taldatec.user.model_homework.proto.Model_Homework;
import com.taldatec.user.model_organization.proto.Model_Organization;
import com.taldatec.user.model_tuition_activity.proto.Model_Tuition_Activity;
import com.welsato.h.model_tuition_comment.proto.Model_Tuition_Comment;
import com.taldatec.user.model_tuition_course.proto.Model_Tuition_Course;
import com.taldatec.user.model_tuition_schedule.proto.Model_Tuition_Schedule;
import com.taldatec.user.model_user.proto.Model_User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace: it declares no state or behavior of its own, so callers name the
 * nested types as Model_Study_Room.TypeName and never need an instance. Inside it, the nested type
 * called Class hides java.lang.Class for that simple name.
 */
public final class Model_Study_Room {
    public static final class UriSignMap implements Serializable {
        /**
         * Each Serializable class here fixes serialVersionUID at 0. Java serialization compares
         * only this number for class compatibility, so adding or removing fields does not make old
         * streams unreadable: absent fields come back as 0, false or null, and unknown ones are
         * skipped. Changing a field's type, by contrast, still fails when an old stream is read.
         */
        private static final long serialVersionUID = 0;

        /**
         * Uri          	string
         */
        @SerializedName("Uri")@RpcFieldTag(a = 1)
        public String uri;
        /**
         * SignedUrl    	string
         */
        @SerializedName("SignedUrl")@RpcFieldTag(a = 2)
        public String signedUrl;
    }

    /**
     * 任务内容
     */
    public static final class AssignmentTaskInfo implements Serializable {
        /**
         * With no constructor, a new instance has taskId 0, state 0, displayTitle null and
         * homeworks null rather than an empty list, so code that walks homeworks must check for
         * null first. AssignmentTaskEvaluation uses the same names and types for taskId and
         * displayTitle, which lets an evaluation be matched to its task by taskId.
         */
        private static final long serialVersionUID = 0;

        /**
         * 任务id
         */
        @RpcFieldTag(a = 1)
        public long taskId;
        /**
         * 任务序号
         */
        @RpcFieldTag(a = 2)
        public int index;
        /**
         * 任务状态
         */
        @RpcFieldTag(a = 3)
        public int state;
        /**
         * 任务学科
         */
        @RpcFieldTag(a = 4)
        public int subject;
        /**
         * 任务形式
         */
        @RpcFieldTag(a = 5)
        public int taskType;
        /**
         * 展示标题
         */
        @RpcFieldTag(a = 6)
        public String displayTitle;
        /**
         * 作业
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<ClassHomework> homeworks;
    }

    /**
     * 任务计划
     */
    public static final class AssignmentInfo implements Serializable {
        /**
         * totalTask and finishTask are stored counters; nothing here derives them from tasks, so
         * they may disagree with tasks.size(). A progress share computed from them must guard
         * totalTask == 0, and both are ints: finishTask 3 over totalTask 4 gives 0 under integer
         * division, and 0.75 only if one side is widened to double first.
         */
        private static final long serialVersionUID = 0;

        /**
         * 任务状态
         */
        @RpcFieldTag(a = 1)
        public int state;
        /**
         * 总任务数
         */
        @RpcFieldTag(a = 2)
        public int totalTask;
        /**
         * 完成任务数
         */
        @RpcFieldTag(a = 3)
        public int finishTask;
        /**
         * 任务内容
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentTaskInfo> tasks;
    }

    /**
     * 单个学生辅导相关信息
     */
    public static final class StudentBasicTuitionInfo implements Serializable {
        /**
         * The three duration fields are longs whose names end in Msec; 1,800,000 such units is 30
         * minutes. homeworkInfo and raiseHandInfo are nested holders that stay null until a writer
         * sets them, so a summary must null-check them before reading their counters. isSayHello
         * reads false when never set.
         */
        private static final long serialVersionUID = 0;

        /**
         * 学生基本信息
         */
        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo studentInfo;
        /**
         * 在线时长
         */
        @RpcFieldTag(a = 2)
        public long onlineDurationMsec;
        /**
         * 辅导时长
         */
        @RpcFieldTag(a = 3)
        public long tutorDurationMsec;
        /**
         * 作业辅导汇总
         */
        @RpcFieldTag(a = 4)
        public StudentHomeworkTuitionInfo homeworkInfo;
        /**
         * 举手汇总
         */
        @RpcFieldTag(a = 5)
        public StudentRaiseHandInfo raiseHandInfo;
        /**
         * 督查时长
         */
        @RpcFieldTag(a = 6)
        public long superviseDurationMsec;

        /**
         * 是否打过招呼
         */
        @RpcFieldTag(a = 7)
        public boolean isSayHello;
    }

    /**
     * Names a consultant by a long id and a string. An unset instance reads id 0 and name null,
     * and those defaults are the only sign that nothing was filled in.
     */
    public static final class ConsultantInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long consultantId;

        @RpcFieldTag(a = 2)
        public String consultantName;
    }

    /**
     * Holds nothing but a list of PlayBackInfo, the same element type that HomeworkTuitionRecord,
     * SubjectMergedTuitionRecord, CustomTuitionRecord and SupervisionReport list. An unset list is
     * null, not empty.
     */
    public static final class NoticeMessage implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * 直播的回放录像信息
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PlayBackInfo> playbacks;
    }

    /**
     * 图片打标
     */
    public static final class PictureMark implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * 图片(只读,原始值)
         */
        @RpcFieldTag(a = 1)
        public StudentPicture picture;
        /**
         * 打标矫正结果
         */
        @RpcFieldTag(a = 2)
        public int markResultType;
    }

    /**
     * 报警打标结果
     * 全量的图片打标序列
     */
    public static final class AlarmMarkResult implements Serializable {
        /**
         * Reading a tag from this result walks pictureMarks, then PictureMark.picture, then
         * StudentPicture.tag. Any of the three may be null on a partly filled object, so each step
         * needs its own check.
         */
        private static final long serialVersionUID = 0;

        /**
         * 图片打标列表
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PictureMark> pictureMarks;
    }

    /**
     * 图片线索
     * 不包含 图片打标
     */
    public static final class PictureClue implements Serializable {
        /**
         * The elements are the same StudentPicture type that PictureMark wraps, so a clue picture
         * can be placed into a PictureMark without conversion. TuitionCourseAlarmWithReason is the
         * holder that attaches such a clue to an alarm.
         */
        private static final long serialVersionUID = 0;

        /**
         * 分析可疑照片返回列表
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<StudentPicture> pictures;
    }

    /**
     * 系统告警，包含图片线索
     */
    public static final class TuitionCourseAlarmWithReason implements Serializable {
        /**
         * Joins an alarm object from Model_Tuition_Course with the PictureClue behind it. Each
         * reference is set independently, so a consumer may receive an alarm whose pictureClue is
         * null, or whose clue has a null or empty list.
         */
        private static final long serialVersionUID = 0;

        /**
         * 系统告警字段
         */
        @RpcFieldTag(a = 1)
        public Model_Tuition_Course.TuitionCourseRawAlarm alarm;
        /**
         * 告警触发的图片线索
         */
        @RpcFieldTag(a = 2)
        public PictureClue pictureClue;
    }

    /**
     * 学生打招呼统计
     */
    public static final class StudentSayHelloInfo implements Serializable {
        /**
         * Both counters are longs that start at 0. A connect share, if one is shown, is
         * teacherConnectCnt / teacherCallCnt and needs floating division and a zero check: 3
         * connects out of 4 calls gives 0.75, while 0 calls would divide by zero.
         */
        private static final long serialVersionUID = 0;

        /**
         * | 老师召唤次数                                                      |
         */
        @RpcFieldTag(a = 1)
        public long teacherCallCnt;
        /**
         * | 实际接通次数                                                      |
         */
        @RpcFieldTag(a = 2)
        public long teacherConnectCnt;
    }

    /**
     * 学生举手情况汇总
     */
    public static final class StudentRaiseHandInfo implements Serializable {
        /**
         * The field annotated with 2 is declared ahead of the one annotated with 1, so annotation
         * values and declaration order differ here. When adding a field, read the values already
         * present instead of inferring the next one from its position.
         */
        private static final long serialVersionUID = 0;

        /**
         * 成功举手次数
         */
        @RpcFieldTag(a = 2)
        public long successRaiseHandCnt;
        /**
         * 举手总次数
         */
        @RpcFieldTag(a = 1)
        public long totalRaiseHandCnt;
    }

    /**
     * 学生作业辅导情况汇总
     */
    public static final class StudentHomeworkTuitionInfo implements Serializable {
        /**
         * Five independent long counters. Nothing here keeps them consistent with each other, so a
         * consumer should not assume, for example, that tutorHomeworkCnt plus waitTutorHomeworkCnt
         * equals totalHomeworkCnt. StudentBasicTuitionInfo and StudentTuitionServiceInfo both
         * embed this type as homeworkInfo.
         */
        private static final long serialVersionUID = 0;

        /**
         * 今日作业总数
         */
        @RpcFieldTag(a = 1)
        public long totalHomeworkCnt;
        /**
         * 批改完成的作业数
         */
        @RpcFieldTag(a = 2)
        public long correctedHomeworkCnt;
        /**
         * 已经辅导过的作业数
         */
        @RpcFieldTag(a = 3)
        public long tutorHomeworkCnt;
        /**
         * 未被老师辅导的作业数
         */
        @RpcFieldTag(a = 4)
        public long waitTutorHomeworkCnt;
        /**
         * A long counter stored apart from waitTutorHomeworkCnt. Neither is computed from the
         * other here, so writers must set each one themselves.
         */
        @RpcFieldTag(a = 5)
        public long needTutorHomeworkCnt;
    }

    /**
     * 学生辅导服务信息
     */
    public static final class StudentTuitionServiceInfo implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * 学生开播状态
         */
        @RpcFieldTag(a = 1)
        public int studyRoomStatus;
        /**
         * 学生位置状态
         */
        @RpcFieldTag(a = 2)
        public int seatStatus;
        /**
         * 是否是通辅老师
         */
        @RpcFieldTag(a = 3)
        public boolean isUnifiedTutor;
        /**
         * 学生辅导标签
         */
        @RpcFieldTag(a = 4)
        public int tutorTag;
        /**
         * 辅导状态
         */
        @RpcFieldTag(a = 5)
        public int tuitionStatus;
        /**
         * 在线时长
         */
        @RpcFieldTag(a = 6)
        public long onlineDurationMsec;
        /**
         * 辅导时长
         */
        @RpcFieldTag(a = 7)
        public long tutorDurationMsec;
        /**
         * 作业辅导信息
         */
        @RpcFieldTag(a = 8)
        public StudentHomeworkTuitionInfo homeworkInfo;
        /**
         * 辅导课信息
         */
        @RpcFieldTag(a = 9)
        public Model_Tuition_Course.TuitionCourse courseInfo;
        /**
         * 打招呼情况
         */
        @RpcFieldTag(a = 10)
        public StudentSayHelloInfo sayHelloInfo;
    }

    /**
     * Couples a homework with a user, naming the user twice: once as userId and once inside
     * userInfo. Nothing keeps the two in step, so whoever builds the object should fill both from
     * the same user.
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
     * startTime, endTime and duration are stored side by side, and none is computed from the
     * others here, so an edit to either time must also update duration if the three are to stay
     * consistent. The record also names the people twice, as the ids teacherId and studentId and
     * as the LiteUserInfo objects teacherInfo and studentInfo.
     */
    public static final class TuitionRecord implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long teacherId;

        @RpcFieldTag(a = 2)
        public long studentId;

        @RpcFieldTag(a = 3)
        public long tutorRoomId;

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
     * Links teacherId, studentId and creatorId under one subject and planId. The creation time is
     * spelled creatTime, so code that copies or matches fields by name, such as reflection-based
     * JSON mapping, must use that exact spelling.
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
     * 辅导数据，可以代表老师的当前辅导状态，也可以代表学生的当前辅导状态。
     */
    public static final class TuitionData implements Serializable {
        /**
         * Nothing in the object records whether userId belongs to a teacher or a student, so the
         * caller has to keep that context alongside it. dayDurationSec is a long; 5,400 of them is
         * 90 minutes.
         */
        private static final long serialVersionUID = 0;

        /**
         * 辅导对象老师：老师userId
         * 辅导对象学生：学生userId
         */
        @RpcFieldTag(a = 1)
        public long userId;
        /**
         * 今日辅导时长（秒）
         */
        @RpcFieldTag(a = 2)
        public long dayDurationSec;
    }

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
         * A whole-number amount in a long: no fractional part can be stored, and the unit is not
         * given in this class.
         */
        @RpcFieldTag(a = 7)
        public long currencyAmount;
    }

    /**
     * Reward detail for tutoring, built on the shared CommonRewardRecord header that holds the id,
     * type, description, time, transaction and teacher. AnswerRewardRecord uses the same header,
     * so code handling both kinds can read those values from commonInfo without caring which kind
     * it has. The accumulated fields are independent counters, not sums computed here.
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

        /**
         * A long with an Msec suffix, where 3,600,000 is one hour. The neighbouring
         * accumulatedTutorCount and accumulatedStudentCount are plain counts, not times.
         */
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
     * Pairs the common header with one student and a single time window. durationTimeMsec is
     * stored rather than computed, so it need not equal endTimeMsec - startTimeMsec: for a window
     * from 1,000,000 to 1,600,000 the difference is 600,000, ten minutes, but the stored value is
     * whatever the writer set.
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
     * Identifies a transaction by a long id and a long amount, both 0 by default.
     * AccountBalanceChange among the push payloads carries the same pair as transactionId and
     * amount.
     */
    public static final class RewardRecordTransactionInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long transactionId;

        @RpcFieldTag(a = 2)
        public long transactionAmount;
    }

    /**
     * A class id and name attached to a tutor reward. classId is a long, the same type that Class
     * and StudyRoomBasic use for their own classId.
     */
    public static final class RewardRecordClassInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long classId;

        @RpcFieldTag(a = 2)
        public String className;
    }

    /**
     * Teacher identity used in two places, CommonRewardRecord.teacherInfo and
     * AccountRecord.teacher. teacherUid is a long, like the teacherUid fields of the push
     * payloads.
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
     * Student identity for AnswerRewardRecord. studentSN is a string, as is
     * StudentCourseRecord.sn, so the two can be compared directly.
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
     * Per-session report row for a student. Its durations are documented in seconds and every
     * counter is a long, so an onlineDuration of 5,400 is 90 minutes. raiseHandWaitAvgDuration is
     * a long too and holds whole seconds only: an average of 10 and 15 seconds, 12.5, has to be
     * rounded or truncated to 12 or 13 by whoever fills it.
     */
    public static final class StudentCourseRecord implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * 学生SN
         */
        @RpcFieldTag(a = 1)
        public String sn;

        /**
         * 微信昵称
         */
        @RpcFieldTag(a = 2)
        public String nickName;

        /**
         * 班级名称
         */
        @RpcFieldTag(a = 3)
        public String className;

        /**
         * 开播房间号
         */
        @RpcFieldTag(a = 4)
        public long studyRoomId;

        /**
         * 开播时间
         */
        @RpcFieldTag(a = 5)
        public long studyRoomDate;

        /**
         * 进入房间时间
         */
        @RpcFieldTag(a = 6)
        public long studyRoomJoinTime;

        /**
         * 退出房间时间
         */
        @RpcFieldTag(a = 7)
        public long studyRoomExitTime;

        /**
         * 在线时长（秒）
         */
        @RpcFieldTag(a = 8)
        public long onlineDuration;

        /**
         * 老师辅导次数
         */
        @RpcFieldTag(a = 9)
        public long tutorTotalCount;

        /**
         * 老师辅导时长（秒）
         */
        @RpcFieldTag(a = 10)
        public long tutorTotalDuration;

        /**
         * 举手成功次数
         */
        @RpcFieldTag(a = 11)
        public long raiseHandSuccessCount;

        /**
         * 举手被取消次数
         */
        @RpcFieldTag(a = 12)
        public long raiseHandCancelCount;

        /**
         * 举手后平均等待时长（秒）
         */
        @RpcFieldTag(a = 13)
        public long raiseHandWaitAvgDuration;

        /**
         * 举手成功累计辅导时长（秒）
         */
        @RpcFieldTag(a = 14)
        public long raiseHandTutorDuration;

        /**
         * 邀请入会成功次数
         */
        @RpcFieldTag(a = 15)
        public long tutorInviteJoinCount;
        /**
         * 邀请被拒接次数

         */
        @RpcFieldTag(a = 16)
        public long tutorInviteRejectCount;
        /**
         * 邀请入会成功累计辅导时长（秒）
         */
        @RpcFieldTag(a = 17)
        public long tutorInviteSuccessDuration;
        /**
         * 学生进入空中会诊次数
         */
        @RpcFieldTag(a = 18)
        public long multiTutorInviteCount;
        /**
         * 学生实际进入空中会诊次数
         */
        @RpcFieldTag(a = 19)
        public long multiTutorJoinCount;
        /**
         * 学生累计空中会议时长（秒）
         */
        @RpcFieldTag(a = 20)
        public long multiTutorDuration;
    }

    /**
     * Teacher-side counterpart of StudentCourseRecord. The first ten fields match that class,
     * except that phone stands where sn does; the remaining counters cover the teacher's side of
     * raise-hand and consultation activity and are not derived from any student rows here.
     */
    public static final class TeacherCourseRecord implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * 老师手机号
         */
        @RpcFieldTag(a = 1)
        public String phone;

        /**
         * 老师微信昵称
         */
        @RpcFieldTag(a = 2)
        public String nickName;

        /**
         * 班级名称
         */
        @RpcFieldTag(a = 3)
        public String className;

        /**
         * 开播房间号
         */
        @RpcFieldTag(a = 4)
        public long studyRoomId;

        /**
         * 开播时间
         */
        @RpcFieldTag(a = 5)
        public long studyRoomDate;

        /**
         * 进入房间时间
         */
        @RpcFieldTag(a = 6)
        public long studyRoomJoinTime;

        /**
         * 退出房间时间
         */
        @RpcFieldTag(a = 7)
        public long studyRoomExitTime;

        /**
         * 在线时长（秒）
         */
        @RpcFieldTag(a = 8)
        public long onlineDuration;

        /**
         * 辅导累计次数
         */
        @RpcFieldTag(a = 9)
        public long tutorTotalCount;

        /**
         * 辅导时长（秒）
         */
        @RpcFieldTag(a = 10)
        public long tutorTotalDuration;

        /**
         * 承接举手数
         */
        @RpcFieldTag(a = 11)
        public long raiseHandAcceptCount;

        /**
         * 举手辅导时长
         */
        @RpcFieldTag(a = 12)
        public long raiseHandTutorDuration;
        /**
         * 进入空中会诊人次

         */
        @RpcFieldTag(a = 13)
        public long tutorInviteCount;
        /**
         * 进入空中会诊辅导时长
         */
        @RpcFieldTag(a = 14)
        public long tutorInviteTutorDuration;
        /**
         * 创建空中会诊次数
         */
        @RpcFieldTag(a = 15)
        public long multiTutorCount;
        /**
         * 创建空中会诊时长（秒）
         */
        @RpcFieldTag(a = 16)
        public long multiTutorDuration;
    }

    /**
     * One entry of TutorReport.knowledgeEvaluation: an int subject and two free-text strings,
     * which read 0 and null until set.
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
     * One entry of TutorReport.taskEvaluation. The three flags default to false, so an object
     * whose flags were never set reads as unfinished, not displayed and not added by the tutor.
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
     * 今日作业 作业详情
     */
    public static final class ClassHomeworkDetail implements Serializable {
        /**
         * Detail view of one homework, built around Model_Homework.Homework. correctorId with
         * correctorName, and lastOperatorId with lastOperatorName, are separate fields with
         * nothing keeping each pair in step. The time field is spelled correctTimeMSec here but
         * correctTimeMsec in ClassHomework, so name-based copying or JSON mapping between the two
         * needs the exact casing.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public Model_Homework.Homework homework;

        @RpcFieldTag(a = 2)
        public boolean supportMC;

        @RpcFieldTag(a = 3)
        public int tuitionStatus;

        @RpcFieldTag(a = 4)
        public int tutorCorrectStatus;

        @RpcFieldTag(a = 5)
        public long lastOperatorId;

        @RpcFieldTag(a = 6)
        public String lastOperatorName;

        @RpcFieldTag(a = 7)
        public long correctorId;

        @RpcFieldTag(a = 8)
        public Model_User.LiteUserInfo studentInfo;

        /**
         * 实际批改人姓名
         */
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
     * 本班级作业做完情况统计
     */
    public static final class ClassHomeworkStatistic implements Serializable {
        /**
         * Four long counts for one class. A submission share, if shown, is submittedStudentCnt /
         * classStudentCnt, for example 18 of 24 students is 0.75, and needs a zero check because
         * an unfilled object has classStudentCnt 0.
         */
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
     * Change notice for one homework flow element. homeworkId, studentId, subject, type and update
     * have the same names and types as in HomeworkFlowElement, so a receiver can find the element
     * in HomeworkFlow.homeworks by homeworkId and studentId and replace its update with this one.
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
     * A status int plus the long second at which it was recorded. Both HomeworkFlowElement and the
     * inbox payload hold this type, and updateTimeSec gives a receiver a way to tell an older
     * update from a newer one.
     */
    public static final class HomeworkFlowElementUpdate implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public int status;

        @RpcFieldTag(a = 2)
        public long updateTimeSec;
    }

    /**
     * 辅导课，作业批改流数据
     */
    public static final class HomeworkFlowElement implements Serializable {
        /**
         * One homework in the correction flow. Its time fields mix units by name:
         * estimateCorrectCostMin in minutes, createTimeSec and estimateTeacherPickUpSec in
         * seconds, so an estimated cost of 15 compares with 900 seconds. pageCount is stored apart
         * from originPages and correctedPages, and nothing here checks that the list sizes match
         * it; video and audio come from Model_Common and stay null unless set.
         */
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
         * Defaults to false, so an element that was never marked reads as unfinished.
         */
        @RpcFieldTag(a = 13)
        public boolean isFinished;

        @RpcFieldTag(a = 14)
        public long estimateTeacherPickUpSec;

        @RpcFieldTag(a = 15)
        public Model_User.LiteUserInfo tutorInfo;
    }

    /**
     * Wraps the element list as one message; an unset list is null rather than empty.
     */
    public static final class HomeworkFlow implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<HomeworkFlowElement> homeworks;
    }

    /**
     * Element type of AssignmentTaskInfo.homeworks. People appear twice: lastOperatorId and
     * lastOperatorName beside the lastOperator object, and correctorId and correctorName beside
     * corrector, with nothing keeping these pairs in step. studentInfo here is a TuitionStudent,
     * while ClassHomeworkDetail uses a LiteUserInfo under the same field name.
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
         * 上一次的批改状态
         */
        @RpcFieldTag(a = 17)
        public int lastCorrectStatus;

        /**
         * 作业一审状态
         */
        @RpcFieldTag(a = 18)
        public int checkStatus;

        /**
         * 时间轴上对外展示的作业状态
         */
        @RpcFieldTag(a = 19)
        public int correctStatus;
    }

    /**
     * Names one playback by tutorRoomId and roomToken, with its tutor, start time and related
     * homework. startTimeSec carries a unit in its name while duration does not, and this class
     * does not state duration's unit. relatedHomeworkId and bizId are longs that read 0 when
     * absent.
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

        @RpcFieldTag(a = 7)
        public long relatedHomeworkId;

        @RpcFieldTag(a = 8)
        public long bizId;
    }

    /**
     * Snapshot of one homework for a report. It keeps two type fields, the string taskType and the
     * int homeworkType, stored separately; pageCnt is likewise stored apart from pageURLs, so it
     * need not equal pageURLs.size().
     */
    public static final class HomeworkReportSnapShot implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * 作业id
         */
        @RpcFieldTag(a = 1)
        public long homeworkId;

        /**
         * 封面图
         */
        @RpcFieldTag(a = 2)
        public String coverImageURL;

        /**
         * 作业页urls
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> pageURLs;

        /**
         * 作业学科
         */
        @RpcFieldTag(a = 4)
        public int subject;

        /**
         * 作业类型，汉字
         */
        @RpcFieldTag(a = 5)
        public String taskType;

        /**
         * 作业总页数
         */
        @RpcFieldTag(a = 6)
        public int pageCnt;

        /**
         * 作业拍照题目的总数
         */
        @RpcFieldTag(a = 7)
        public int questionCnt;

        /**
         * 批改模式
         */
        @RpcFieldTag(a = 8)
        public int correctionMode;

        /**
         * 作业类型
         */
        @RpcFieldTag(a = 9)
        public int homeworkType;

        @RpcFieldTag(a = 10)
        public long durationMsec;
    }

    /**
     * 分学科辅导记录
     * 辅导和作业混合
     */
    public static final class HomeworkTuitionRecord implements Serializable {
        /**
         * Record of one subject inside HomeworkTuitionReport. The id field here is spelled bizID,
         * while PlayBackInfo and SupervisionReport use bizId, which matters for any name-based
         * mapping. isDisplay defaults to false, so a record built without setting it is not
         * displayed.
         */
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

        @RpcFieldTag(a = 8)
        public int source;
    }

    /**
     * 一个科目的辅导与作业
     */
    public static final class SubjectMergedTuitionRecord implements Serializable {
        /**
         * Keeps its comments as a list, where HomeworkTuitionRecord and CustomTuitionRecord each
         * hold one tutorComment string. It has no isDisplay, bizID, bizType or source fields, so
         * this shape has no place for those values.
         */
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
     * List of per-subject records, used as SubjectMergedReportV2.subjectMergedTuitionReport; the
     * list is null until set.
     */
    public static final class SubjectMergedTuitionReport implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<SubjectMergedTuitionRecord> records;
    }

    /**
     * 离线辅导适配
     */
    public static final class HomeworkTuitionReport implements Serializable {
        /**
         * List of HomeworkTuitionRecord entries, used as TutorReportV2.homeworkTuitionReport; the
         * list is null until set.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<HomeworkTuitionRecord> records;
    }

    /**
     * 自定义辅导老师具名与辅导评价等
     */
    public static final class CustomTuitionRecord implements Serializable {
        /**
         * One subject's custom record: a single comment string and its playbacks, without the
         * homework snapshots that HomeworkTuitionRecord adds.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public int subject;

        @RpcFieldTag(a = 2)
        public String tutorComment;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<PlayBackInfo> playbacks;
    }

    /**
     * 自定义辅导
     */
    public static final class CustomTuitionReport implements Serializable {
        /**
         * One isDisplay flag applies to the whole list of custom records, unlike
         * HomeworkTuitionRecord, where each record has its own. Both TutorReportV2 and
         * SubjectMergedReportV2 embed this type as customTuitionReport.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public boolean isDisplay;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<CustomTuitionRecord> records;
    }

    /**
     * 通辅老师评价
     */
    public static final class GeneralReport implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * 老师所选评价
         */
        @RpcFieldTag(a = 1)
        public int taskStatus;

        /**
         * 自定义评价
         */
        @RpcFieldTag(a = 2)
        public String tutorComment;

        /**
         * 汇报是否展示
         */
        @RpcFieldTag(a = 3)
        public boolean isDisplay;
    }

    /**
     * 某一学生某一天辅导数据统计
     */
    public static final class TuitionStatistics implements Serializable {
        /**
         * Every field reads 0 until set. The counts are ints, while onlineDuration and
         * exceedDuration are longs whose unit is not stated in this class; tuitionCnt is a
         * separate int and is not computed from any list here.
         */
        private static final long serialVersionUID = 0;

        /**
         * 在线时长
         */
        @RpcFieldTag(a = 1)
        public long onlineDuration;

        /**
         * 完成作业量
         */
        @RpcFieldTag(a = 2)
        public int finishedHomeworkCnt;

        /**
         * 完成作业页数
         */
        @RpcFieldTag(a = 3)
        public int finishedHomeworkPageCnt;

        /**
         * 在线天数
         */
        @RpcFieldTag(a = 4)
        public int onlineDayCnt;

        @RpcFieldTag(a = 5)
        public long exceedDuration;

        /**
         * 批改作业量
         */
        @RpcFieldTag(a = 6)
        public int correctedHomeworkCnt;

        /**
         * 批改作业页数
         */
        @RpcFieldTag(a = 7)
        public int correctedHomeworkPageCnt;

        @RpcFieldTag(a = 8)
        public int tuitionCnt;
    }

    /**
     * 分课型辅导记录
     */
    public static final class SubjectMergedReportV2 implements Serializable {
        /**
         * Shares statistics, generalReport, customTuitionReport and supervisionReport with
         * TutorReportV2, but holds a SubjectMergedTuitionReport in place of a
         * HomeworkTuitionReport, stores its date as reportDateSec in place of reportDate, adds a
         * ReportComment and has no recaller. Code converting between the two types must map these
         * fields by hand.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long reportId;

        @RpcFieldTag(a = 2)
        public Model_User.UserInfo student;

        @RpcFieldTag(a = 3)
        public Model_User.UserInfo sender;

        @RpcFieldTag(a = 4)
        public long reportDateSec;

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
     * Three int reminder counters that SupervisionReport embeds as studyHabit; each reads 0 when
     * unset.
     */
    public static final class StudyHabit implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * 坐姿提醒次数
         */
        @RpcFieldTag(a = 1)
        public int sittingPostureRemindCnt;

        /**
         * 握笔提醒次数
         */
        @RpcFieldTag(a = 2)
        public int penHoldingRemindCnt;

        /**
         * 离席提醒次数
         */
        @RpcFieldTag(a = 3)
        public int seatLeftRemindCnt;
    }

    /**
     * Task counts and reminder counts are kept apart. Nothing here bounds a reminder count by its
     * task count, so overTimeRemindCnt can exceed overTimeCnt, for example 5 reminders against 2
     * overdue tasks.
     */
    public static final class TaskCompletion implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * 按时完成任务个数
         */
        @RpcFieldTag(a = 1)
        public int onTimeCnt;

        /**
         * 超时完成任务个数
         */
        @RpcFieldTag(a = 2)
        public int overTimeCnt;

        /**
         * 未完成任务个数（包括未开始，正在进行）
         */
        @RpcFieldTag(a = 3)
        public int unfinishedCnt;

        /**
         * 任务超时提醒次数
         */
        @RpcFieldTag(a = 4)
        public int overTimeRemindCnt;

        /**
         * 任务未完成提醒次数
         */
        @RpcFieldTag(a = 5)
        public int unfinishedRemindCnt;
    }

    /**
     * Supervision section of TutorReportV2 and SubjectMergedReportV2. It repeats the isDisplay,
     * taskStatus and tutorComment trio of GeneralReport and adds source, bizId, task completion,
     * study habits and playbacks; taskCompletion and studyHabit stay null until set.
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
     * Comment attached to SubjectMergedReportV2. option is a bare int, and labels holds
     * Model_Tuition_Comment.CommentLabel objects in a list that is null when unset.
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
     * Wraps one content string, which is null until set.
     */
    public static final class ReportTemplate implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public String content;
    }

    /**
     * Chooses supervision template values. progress and habit are longs, the same type as
     * ReportTemplateDimensionValue.valueNo in SupervisionTemplateDimensionConfig, so a chosen
     * value can be compared with valueNo directly.
     */
    public static final class SupervisionTemplateCriteria implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long progress;

        @RpcFieldTag(a = 2)
        public long habit;
    }

    /**
     * One selectable value, a long number with its display name. The same type fills both the
     * supervision and the answering dimension lists.
     */
    public static final class ReportTemplateDimensionValue implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long valueNo;

        @RpcFieldTag(a = 2)
        public String valueName;
    }

    /**
     * Available values for the two supervision dimensions. The first list is plural, progresses,
     * and the second singular, habit, while SupervisionTemplateCriteria uses progress and habit;
     * name-based mapping must follow these exact names.
     */
    public static final class SupervisionTemplateDimensionConfig implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ReportTemplateDimensionValue> progresses;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ReportTemplateDimensionValue> habit;
    }

    /**
     * Available values for the answering dimensions. taskTypes and performances pair with the long
     * taskType and performance fields of AnsweringTemplateCriteria.
     */
    public static final class AnsweringTemplateDimensionConfig implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ReportTemplateDimensionValue> taskTypes;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ReportTemplateDimensionValue> performances;
    }

    /**
     * Answering template choice by subject, task type and performance. subject is an int, while
     * the other two are longs matching ReportTemplateDimensionValue.valueNo.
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
     * 老师汇报结构
     * 老师评价的数据以不同的结构组合（generalReport结构、customTuitionReport结构等）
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

        /**
         * Has no unit suffix, unlike SubjectMergedReportV2.reportDateSec, and this class does not
         * state its unit.
         */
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
     * 汇报快照
     */
    public static final class TutorReportSnapShot implements Serializable {
        /**
         * Lightweight view of a report: id, people, status, sendTime and an int version, without
         * any report section. A snapshot alone therefore cannot rebuild a full report.
         */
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
     * 老师汇报结构
     */
    public static final class TutorReport implements Serializable {
        /**
         * Built from lists of AssignmentTaskEvaluation and KnowledgeEvaluation plus an overall
         * rating and text, rather than from the section objects of TutorReportV2. sendTime,
         * recallTime and createTime are separate longs that nothing here orders; a report whose
         * recall fields were never set has recaller null and recallTime 0.
         */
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

        /**
         * 创建时间
         */
        @RpcFieldTag(a = 12)
        public long createTime;
    }

    /**
     * One message in a study room. messageTemplate stays null until set, and timestamp and appId
     * read 0 when absent.
     */
    public static final class StudyRoomMessage implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long messageId;

        /**
         * The annotation values in this class run 1, 3, 4, 5, 6, 7 with no 2. The sender is given
         * only as this name string, with no user id.
         */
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
     * One push event. Each event kind has its own payload field, and several fields share a type:
     * four use StudyRoomUserChange, and two each use RaiseHandChange, StudyRoomChange and
     * RestChange, so a payload's type alone does not identify the event. cmd is the only field
     * that names the kind; every payload field starts null, and nothing here enforces that only
     * the matching one is set.
     */
    public static final class StudyRoomPushContent implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * 用户加入开播房间推送（Student与Supervisora端应做处理）
         */
        @RpcFieldTag(a = 1)
        public StudyRoomUserChange userJoin;

        /**
         * 用户离开开播房间推送（Student与Supervisora端应做处理）
         */
        @RpcFieldTag(a = 2)
        public StudyRoomUserChange userLeave;

        /**
         * 用户连上信令
         */
        @RpcFieldTag(a = 3)
        public StudyRoomUserChange userOnline;

        /**
         * 用户断开信令（正常退出前客户端主动断开也会收到）
         */
        @RpcFieldTag(a = 4)
        public StudyRoomUserChange userOffline;

        /**
         * 用户在开播房举手（Student与Supervisora端应做处理）
         */
        @RpcFieldTag(a = 5)
        public RaiseHandChange raiseHand;

        /**
         * 用户取消举手（Student与Supervisora端做处理）
         */
        @RpcFieldTag(a = 6)
        public RaiseHandChange cancelRaiseHand;

        /**
         * 开播房创建（Supervisora端应做处理）
         */
        @RpcFieldTag(a = 7)
        public StudyRoomChange studyRoomCreate;

        /**
         * 开播房结束（Student与Supervisora端应做处理）
         */
        @RpcFieldTag(a = 8)
        public StudyRoomChange studyRoomEnded;

        /**
         * 学生上传图片（Student端应做处理）
         */
        @RpcFieldTag(a = 9)
        public StudentUploadPicture studentUploadPicture;

        /**
         * 命令学生拍照(Student端应做处理)
         */
        @RpcFieldTag(a = 10)
        public OrderStudent orderStudent;

        /**
         * 辅导房邀请(Student端应做处理)
         */
        @RpcFieldTag(a = 11)
        public TutorRoomInvite tutorRoomInvite;

        /**
         * 辅导房状态变化(Supervisora端应做处理)
         */
        @RpcFieldTag(a = 12)
        public TutorRoomStatusChange tutorRoomStatusChange;

        /**
         * 刷新图片
         */
        @RpcFieldTag(a = 13)
        public StudentRefreshPicture studentRefreshPicture;

        /**
         * 账户余额（收益）变化
         */
        @RpcFieldTag(a = 14)
        public AccountBalanceChange accountBalanceChange;

        /**
         * 作业提醒
         */
        @RpcFieldTag(a = 15)
        public HomeworkNotification homeworkNotification;

        /**
         * 开启休息
         */
        @RpcFieldTag(a = 16)
        public RestChange applyRest;

        /**
         * 取消休息
         */
        @RpcFieldTag(a = 17)
        public RestChange cancelRest;

        /**
         * 命令格式
         *
         * @see com.taldatec.user.model_study_room.proto.Model_Study_Room.StudyRoomPushCMD
         */
        @RpcFieldTag(a = 50)
        public int cmd;

        /**
         * 命令创建时间
         */
        @RpcFieldTag(a = 51)
        public long createdTime;

        /**
         * logId
         */
        @RpcFieldTag(a = 52)
        public String logId;

        /**
         * Payload shared by applyRest and cancelRest. Both use the same fields, so only the
         * enclosing field tells which change it is.
         */
        public static final class RestChange implements Serializable {
            private static final long serialVersionUID = 0;

            /**
             * 班级ID
             */
            @RpcFieldTag(a = 1)
            public long classId;

            /**
             * 开播房ID
             */
            @RpcFieldTag(a = 2)
            public long studyRoomId;

            /**
             * 用户ID
             */
            @RpcFieldTag(a = 3)
            public long uid;

            /**
             * 用户微信昵称
             */
            @RpcFieldTag(a = 4)
            public String nickName;
        }

        /**
         * resourceType is stored as an int; ResourceType.findByValue turns 0 to 3 into constants
         * and returns null for any other number, so a receiver must handle null.
         */
        public static final class HomeworkNotification implements Serializable {
            private static final long serialVersionUID = 0;

            /**
             * 用户ID
             */
            @RpcFieldTag(a = 1)
            public long userId;

            /**
             * 资源ID
             */
            @RpcFieldTag(a = 2)
            public long resourceId;

            /**
             * 资源类型
             * @see com.taldatec.user.model_study_room.proto.Model_Study_Room.ResourceType
             */
            @RpcFieldTag(a = 3)
            public int resourceType;

            /**
             * 资源对应的科目
             */
            @RpcFieldTag(a = 4)
            public int subject;
        }

        /**
         * The field annotated 2 is declared before the one annotated 1. amount is a long whole
         * number with no unit given, and transactionId is a long, unlike the string transactionNo
         * of AccountRecord.
         */
        public static final class AccountBalanceChange implements Serializable {
            private static final long serialVersionUID = 0;

            /**
             * 交易流水号
             */
            @RpcFieldTag(a = 2)
            public long transactionId;

            /**
             * 变化金额
             */
            @RpcFieldTag(a = 1)
            public long amount;

            /**
             * 老师用户ID
             */
            @RpcFieldTag(a = 3)
            public long teacherUid;
        }

        /**
         * Carries the two camera images as strings named frontPicture and overheadPicture, the
         * same pair StudentPicture calls frontCamera and overheadCamera, so copying between the
         * two types must map the names.
         */
        public static final class StudentRefreshPicture implements Serializable {
            private static final long serialVersionUID = 0;

            /**
             * 班级ID
             */
            @RpcFieldTag(a = 1)
            public long classId;

            /**
             * 开播房ID
             */
            @RpcFieldTag(a = 2)
            public long studyRoomId;

            /**
             * 学生用户ID
             */
            @RpcFieldTag(a = 3)
            public long studentUid;

            /**
             * 老师用户ID
             */
            @RpcFieldTag(a = 4)
            public long teacherUid;

            /**
             * 前置摄像头图片
             */
            @RpcFieldTag(a = 5)
            public String frontPicture;

            /**
             * 俯拍摄像头图片
             */
            @RpcFieldTag(a = 6)
            public String overheadPicture;
        }

        /**
         * Reports a change for one user of a tutor room. The pair tutorRoomId and
         * tutorRoomReuseTimes also appears in TutorRoomInvite and TutorRoomInfo, so an event can
         * be matched to a room on both values. tutorType is an int that TutorRoomType.findByValue
         * converts, returning null outside 0 to 3.
         */
        public static final class TutorRoomStatusChange implements Serializable {
            private static final long serialVersionUID = 0;

            /**
             * 班级ID
             */
            @RpcFieldTag(a = 1)
            public long classId;

            /**
             * 开播房ID
             */
            @RpcFieldTag(a = 2)
            public long studyRoomId;

            /**
             * 辅导房ID
             */
            @RpcFieldTag(a = 3)
            public long tutorRoomId;

            /**
             * 辅导房创建序号
             */
            @RpcFieldTag(a = 4)
            public long tutorRoomReuseTimes;

            /**
             * 辅导房用户变化
             */
            @RpcFieldTag(a = 5)
            public TutorRoomUser user;

            /**
             * 辅导房类型
             *
             * @see TutorRoomType
             */
            @RpcFieldTag(a = 6)
            public int tutorType;
        }

        /**
         * Carries the same room identification as TutorRoomStatusChange, plus the token and two
         * extra fields. hideFeedbackPage defaults to false, and studentTutorType is an int that
         * StudentTutorType.findByValue maps for 0 to 2 and turns into null otherwise.
         */
        public static final class TutorRoomInvite implements Serializable {
            private static final long serialVersionUID = 0;

            /**
             * 班级ID
             */
            @RpcFieldTag(a = 1)
            public long classId;

            /**
             * 开播房ID
             */
            @RpcFieldTag(a = 2)
            public long studyRoomId;

            /**
             * 辅导房ID
             */
            @RpcFieldTag(a = 3)
            public long tutorRoomId;

            /**
             * 辅导房创建序号
             */
            @RpcFieldTag(a = 4)
            public long tutorRoomReuseTimes;

            /**
             * 辅导房邀请用户
             */
            @RpcFieldTag(a = 5)
            public TutorRoomUser user;

            /**
             * 辅导房token
             */
            @RpcFieldTag(a = 6)
            public String token;

            /**
             * 辅导房类型
             *
             * @see TutorRoomType
             */
            @RpcFieldTag(a = 7)
            public int tutorType;

            /**
             * 是否隐藏反馈页面
             */
            @RpcFieldTag(a = 8)
            public boolean hideFeedbackPage;

            /**
             * 学生辅导类型
             *
             * @see StudentTutorType
             */
            @RpcFieldTag(a = 9)
            public int studentTutorType;
        }

        public static final class OrderStudent implements Serializable {
            private static final long serialVersionUID = 0;

            /**
             * 班级ID
             */
            @RpcFieldTag(a = 1)
            public long classId;

            /**
             * 开播房ID
             */
            @RpcFieldTag(a = 2)
            public long studyRoomId;

            /**
             * 学生用户ID
             */
            @RpcFieldTag(a = 3)
            public long studentUid;

            /**
             * 老师用户ID
             */
            @RpcFieldTag(a = 4)
            public long teacherUid;

            /**
             * 事件类型
             */
            @RpcFieldTag(a = 5)
            public int event;
        }

        /**
         * Carries a single picture string, unlike StudentRefreshPicture, which carries the front
         * and overhead images separately.
         */
        public static final class StudentUploadPicture implements Serializable {
            private static final long serialVersionUID = 0;

            /**
             * 班级ID
             */
            @RpcFieldTag(a = 1)
            public long classId;

            /**
             * 开播房ID
             */
            @RpcFieldTag(a = 2)
            public long studyRoomId;

            /**
             * 学生用户ID
             */
            @RpcFieldTag(a = 3)
            public long studentUid;

            /**
             * 老师用户ID
             */
            @RpcFieldTag(a = 4)
            public long teacherUid;

            /**
             * 图片
             */
            @RpcFieldTag(a = 5)
            public String picture;
        }

        /**
         * Only classId and studyRoomId. Used for both studyRoomCreate and studyRoomEnded, so the
         * enclosing field or cmd tells the two apart.
         */
        public static final class StudyRoomChange implements Serializable {
            private static final long serialVersionUID = 0;

            /**
             * 班级ID
             */
            @RpcFieldTag(a = 1)
            public long classId;

            /**
             * 开播房ID
             */
            @RpcFieldTag(a = 2)
            public long studyRoomId;
        }

        /**
         * Shared by raiseHand and cancelRaiseHand. bizType is an int that
         * RaiseHandBizType.findByValue maps for 0 to 2 and turns into null otherwise; an unset
         * field reads 0, which maps to RaiseHandBizType_Default.
         */
        public static final class RaiseHandChange implements Serializable {
            private static final long serialVersionUID = 0;

            /**
             * 班级ID
             */
            @RpcFieldTag(a = 1)
            public long classId;

            /**
             * 开播房ID
             */
            @RpcFieldTag(a = 2)
            public long studyRoomId;

            /**
             * 用户ID
             */
            @RpcFieldTag(a = 3)
            public long uid;

            /**
             * 学科
             */
            @RpcFieldTag(a = 4)
            public int subject;

            /**
             * @see RaiseHandBizType
             */
            @RpcFieldTag(a = 5)
            public int bizType;
        }

        /**
         * Shared by the join, leave, online and offline fields. uid sits beside the StudyRoomUser
         * object user, which is null when only the id was sent. initiative defaults to false, so a
         * change whose writer never set it reads as not initiated by the user.
         */
        public static final class StudyRoomUserChange implements Serializable {
            private static final long serialVersionUID = 0;

            /**
             * 班级ID
             */
            @RpcFieldTag(a = 1)
            public long classId;

            /**
             * 开播房ID
             */
            @RpcFieldTag(a = 2)
            public long studyRoomId;

            /**
             * 用户ID
             */
            @RpcFieldTag(a = 3)
            public long uid;

            /**
             * 用户资料
             */
            @RpcFieldTag(a = 4)
            public StudyRoomUser user;

            /**
             * 是否是主动离开
             */
            @RpcFieldTag(a = 5)
            public boolean initiative;
        }
    }

    /**
     * templateId is an int, while the name, content and title are strings that stay null until
     * set.
     */
    public static final class MessageTemplate implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public int templateId;

        @RpcFieldTag(a = 2)
        public String templateName;

        @RpcFieldTag(a = 3)
        public String content;

        /**
         * 标题文本
         */
        @RpcFieldTag(a = 4)
        public String title;
    }

    /**
     * Holds one student in student and, for rooms with several students, a list in studentList.
     * The two are set independently, so readers should check which one is filled. tutorType is an
     * int for TutorRoomType, whose findByValue returns null outside 0 to 3.
     */
    public static final class TutorRoomInfo implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * 辅导房ID
         */
        @RpcFieldTag(a = 1)
        public long tutorRoomId;

        /**
         * 辅导房创建序号
         */
        @RpcFieldTag(a = 2)
        public long tutorRoomReuseTimes;

        /**
         * 开播房ID
         */
        @RpcFieldTag(a = 3)
        public long studyRoomId;

        /**
         * 班级ID
         */
        @RpcFieldTag(a = 4)
        public long classId;

        /**
         * 创建时间
         */
        @RpcFieldTag(a = 5)
        public long createTime;

        /**
         * 老师信息
         */
        @RpcFieldTag(a = 6)
        public TutorRoomUser teacher;

        /**
         * 学生信息
         */
        @RpcFieldTag(a = 7)
        public TutorRoomUser student;

        /**
         * 辅导房token（辅导房创建时为空）
         */
        @RpcFieldTag(a = 8)
        public String token;

        /**
         * 学生信息列表，用于多人辅导
         */
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<TutorRoomUser> studentList;


        /**
         * @see TutorRoomType
         */
        @RpcFieldTag(a = 10)
        public int tutorType;
    }

    /**
     * type and status are ints read through StudyRoomUserType and TutorRoomUserStatus. Status
     * values jump from 4 to 10, so 5 to 9 have no constant and findByValue returns null for them;
     * an unset status reads 0, which maps to TUTOR_ROOM_USER_STATUS_UNSPECIFIED.
     */
    public static final class TutorRoomUser implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * 用户ID
         */
        @RpcFieldTag(a = 1)
        public long uid;

        /**
         * 用户类型
         * @see Model_Study_Room.StudyRoomUserType
         */
        @RpcFieldTag(a = 2)
        public int type;

        /**
         * 用户状态
         * @see Model_Study_Room.TutorRoomUserStatus
         */
        @RpcFieldTag(a = 3)
        public int status;

        /**
         * 更新时间
         */
        @RpcFieldTag(a = 4)
        public long updateTime;
    }

    /**
     * A class from Model_Organization with its teachers and students as separate ClassUser lists,
     * each null until set.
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
     * Basic room data plus StudyRoomUser lists for teachers and students and the raise-hand
     * entries. RaiseHandsStudent carries only a uid, not a user object.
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
     * A full UserInfo with a long timeMsec and an int subject. Unlike RaiseHandsStudent, it
     * carries the user object in place of a uid and names its time unit.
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
     * time has no unit suffix here, unlike timeMsec in AskingAnswerStudent, so the two should not
     * be compared without knowing the writer's unit.
     */
    public static final class RaiseHandsStudent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long uid;

        /**
         * 时间戳
         */
        @RpcFieldTag(a = 2)
        public long time;

        /**
         * 学科
         */
        @RpcFieldTag(a = 3)
        public int subject;
    }

    /**
     * Two strings for the front and overhead camera images, a long time and an AITag. tag stays
     * null unless set, so reading its fields needs a null check.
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

    public static final class AITag implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * 人体姿态
         */
        @RpcFieldTag(a = 1)
        public int pose;
        /**
         * 书写状态
         */
        @RpcFieldTag(a = 2)
        public int writing;
        /**
         * The annotation values jump from 2 to 10 here and from 11 to 21 below, leaving unused
         * values between the groups. The scores are doubles that read 0.0 when unset, and nothing
         * here bounds their range.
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
     * The duty, subject and tuition-type lists hold boxed Integer values, so any element may be
     * null, and unboxing one to int throws NullPointerException; the lists themselves are null
     * until set. duties and activeDuties are separate lists, and nothing here checks that one
     * contains the other.
     */
    public static final class TuitionTeacher implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo user;

        @RpcFieldTag(a = 2)
        public Model_Organization.Organization orgInfo;

        /**
         * 老师辅导角色
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> duties;

        @RpcFieldTag(a = 4)
        public boolean isFormTeacher;

        /**
         * 票据功能开关
         */
        @RpcFieldTag(a = 5)
        public int ticketSwitch;

        @RpcFieldTag(a = 6)
        public String larkUserID;

        /**
         * 激活的辅导角色
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> activeDuties;

        /**
         * 激活的学科
         */
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> activeSubjects;

        /**
         * 激活的辅导方式
         */
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> activeTuitionTypes;
    }

    /**
     * A student as used by ClassHomework.studentInfo: user, picture, status, room and flags. For
     * tutorBeginTimeMsec 1,000,000 and tutorEndTimeMsec 1,900,000 the span is 900,000, fifteen
     * minutes by the Msec suffix, but todayTutorDurationMsec is stored, not summed from such spans
     * here.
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

        /**
         * 老师今天辅导的时长
         */
        @RpcFieldTag(a = 7)
        public long todayTutorDurationMsec;

        /**
         * 本次辅导开始时间
         */
        @RpcFieldTag(a = 8)
        public long tutorBeginTimeMsec;

        /**
         * 本次辅导结束时间
         */
        @RpcFieldTag(a = 9)
        public long tutorEndTimeMsec;

        /**
         * 督查是否打开（Supervisor）
         */
        @RpcFieldTag(a = 10)
        public boolean isSuperviseConfigOpen;

        /**
         * 是否处于辅导票据中
         */
        @RpcFieldTag(a = 11)
        public boolean isInTuitionTicket;
    }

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

        /**
         * 用户微信昵称
         */
        @RpcFieldTag(a = 7)
        public String userName;

        /**
         * 督察是否打开（Supervisor）
         */
        @RpcFieldTag(a = 8)
        public boolean isSuperviseConfigOpen;
    }

    /**
     * Element type of ClassDetail.teachers and ClassDetail.students; type is a bare int.
     */
    public static final class ClassUser implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public Model_User.UserInfo user;

        @RpcFieldTag(a = 2)
        public int type;
    }

    /**
     * A start and an end, both longs with Msec names; nothing checks that startMsec comes before
     * endMsec. A one-hour window spans 3,600,000.
     */
    public static final class StudyRoomOpenTime implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long startMsec;

        @RpcFieldTag(a = 2)
        public long endMsec;
    }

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
     * Named Class, so inside Model_Study_Room the simple name refers to this type rather than
     * java.lang.Class, which must be written fully qualified there. StudentInfo.classes is a list
     * of this type.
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
     * Two separate lists for the current day, coursesOfToday of Model_Tuition_Course.TuitionCourse
     * and courseInfoOfToday of Model_Tuition_Schedule.TuitionCourseInfo, are filled independently,
     * so they need not line up by index or count. advancedJoinTime is a long with no unit stated
     * here.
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

        @RpcFieldTag(a = 6)
        public long advancedJoinTime;

        @RpcFieldTag(a = 7)
        public int status;

        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Schedule.TuitionCourseInfo> courseInfoOfToday;

        /**
         * 当天的直播课开播时间
         */
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<StudyRoomOpenTime> openTimeList;

        /**
         * 直播课活动信息
         */
        @RpcFieldTag(a = 10)
        public Model_Tuition_Activity.TuitionActivitySimpleInfo activityInfo;
    }

    public static enum AssignmentTaskState {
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

        /**
         * Number given to the constructor for each constant; getValue returns it.
         */
        private final int value;

        private AssignmentTaskState(int value) {
            this.value = value;
        }

        /**
         * Returns the stored number, except for UNRECOGNIZED, which throws
         * IllegalArgumentException instead of yielding -1. Callers holding a possibly unknown
         * constant must test for it before writing its number.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps a number to its constant with a switch. Numbers without a case, including -1, reach
         * default and return null rather than UNRECOGNIZED, so callers must null-check:
         * findByValue(31) returns AssignmentTaskState_PATCH_INITED, and findByValue(7) returns
         * null.
         */
        public static AssignmentTaskState findByValue(int value) {
            switch (value) {
                case 0:
                    return AssignmentTaskState_NOT_USED;
                case 2:
                    return AssignmentTaskState_EDITING;
                case 3:
                    return AssignmentTaskState_ARRANGED;
                case 4:
                    return AssignmentTaskState_STARTED;
                case 5:
                    return AssignmentTaskState_PAUSED;
                // Cases 6 and 7 have no constant and fall through into default, returning null
                // like every other unmatched number.
                case 6:
                case 7:
                default:
                    return null;
                // Though written after default, these cases are still matched: a Java switch jumps
                // to the matching case label wherever default sits, so findByValue(8) returns
                // AssignmentTaskState_SUBMITTED.
                case 8:
                    return AssignmentTaskState_SUBMITTED;
                case 9:
                    return AssignmentTaskState_TERMINATED;
                case 10:
                    return AssignmentTaskState_SUBMITTED_ERR;
                case 11:
                    return AssignmentTaskState_OUTDATED;
                case 12:
                    return AssignmentTaskState_DELETED;
                case 13:
                    return AssignmentTaskState_MEDIA_REVIEWING;
                case 14:
                    return AssignmentTaskState_MEDIA_REVIEW_FAILED;
                case 31:
                    return AssignmentTaskState_PATCH_INITED;
                case 32:
                    return AssignmentTaskState_PATCH_ACCEPTED;
                case 33:
                    return AssignmentTaskState_PATCH_IGNORED;
            }
        }
    }

    /**
     * Plan states 0 to 7 and 11 to 12; 8 to 10 have no constant. AssignmentPlanState_OUTDATED has
     * ordinal 8 but value 11, so stored numbers must use getValue rather than ordinal().
     */
    public static enum AssignmentPlanState {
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

        private final int value;

        private AssignmentPlanState(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static AssignmentPlanState findByValue(int value) {
            switch (value) {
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
                // 8, 9 and 10 fall through to default and return null; 11 and 12, written after
                // default, are still reached by their own labels.
                case 8:
                case 9:
                case 10:
                default:
                    return null;
                case 11:
                    return AssignmentPlanState_OUTDATED;
                case 12:
                    return AssignmentPlanState_DELETED;
            }
        }
    }

    /**
     * Three contiguous values 0 to 2, so findByValue returns null for anything else, including
     * negative numbers. An int left at its default 0 maps to STUDENT_SERVICE_SCENE_NOT_USED rather
     * than to null.
     */
    public static enum ServiceStudentScene {
        @SerializedName("0")
        STUDENT_SERVICE_SCENE_NOT_USED(0),
        @SerializedName("1")
        STUDENT_SERVICE_SCENE_FOLLOWED_STUDENT(1),
        @SerializedName("2")
        STUDENT_SERVICE_SCENE_SUPERVISED_STUDENT(2),
        UNRECOGNIZED(-1);

        private final int value;

        private ServiceStudentScene(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static ServiceStudentScene findByValue(int value) {
            switch (value) {
                case 0:
                    return STUDENT_SERVICE_SCENE_NOT_USED;
                case 1:
                    return STUDENT_SERVICE_SCENE_FOLLOWED_STUDENT;
                case 2:
                    return STUDENT_SERVICE_SCENE_SUPERVISED_STUDENT;
                default:
                    return null;
            }
        }
    }

    /**
     * Only two numbered constants, 0 and 1, so findByValue(2) already returns null.
     */
    public static enum TuitionAuthBizType {
        @SerializedName("0")
        TUITION_AUTH_BIZ_TYPE_NOT_USED(0),
        @SerializedName("1")
        TUITION_AUTH_BIZ_TYPE_SUPERVISE(1),
        UNRECOGNIZED(-1);

        private final int value;

        private TuitionAuthBizType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static TuitionAuthBizType findByValue(int value) {
            switch (value) {
                case 0:
                    return TUITION_AUTH_BIZ_TYPE_NOT_USED;
                case 1:
                    return TUITION_AUTH_BIZ_TYPE_SUPERVISE;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 4 without gaps; findByValue returns null below 0 or above 4, and 0 maps to the
     * placeholder STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_USE.
     */
    public static enum StudyRoomUserAssigmentStatus {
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


        private final int value;

        private StudyRoomUserAssigmentStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static StudyRoomUserAssigmentStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_USE;
                case 1:
                    return STUDY_ROOM_USER_ASSIGNMENT_STATUS_EXIST;
                case 2:
                    return STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_EXIST;
                case 3:
                    return STUDY_ROOM_USER_ASSIGNMENT_STATUS_FINISH;
                case 4:
                    return STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_FINISH;
                default:
                    return null;
            }
        }
    }

    public static enum StudentTutorType {
        @SerializedName("0")
        StudentTutorType_NotUsed(0),
        @SerializedName("1")
        StudentTutorType_Classical(1),
        @SerializedName("2")
        StudentTutorType_Ticket(2),
        UNRECOGNIZED(-1);

        private final int value;

        private StudentTutorType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static StudentTutorType findByValue(int value) {
            switch (value) {
                case 0:
                    return StudentTutorType_NotUsed;
                case 1:
                    return StudentTutorType_Classical;
                case 2:
                    return StudentTutorType_Ticket;
                default:
                    return null;
            }
        }
    }

    /**
     * 0 is HomeworkCorrectStatus_Unknown, but findByValue returns null, not that constant, for
     * numbers outside 0 to 2, so a caller wanting one unknown case must fold null into it.
     */
    public static enum HomeworkCorrectStatus {
        @SerializedName("0")
        HomeworkCorrectStatus_Unknown(0),
        @SerializedName("1")
        HomeworkCorrectStatus_AllRight(1),
        @SerializedName("2")
        HomeworkCorrectStatus_Wrong(2),
        UNRECOGNIZED(-1);

        private final int value;

        private HomeworkCorrectStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static HomeworkCorrectStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return HomeworkCorrectStatus_Unknown;
                case 1:
                    return HomeworkCorrectStatus_AllRight;
                case 2:
                    return HomeworkCorrectStatus_Wrong;
                default:
                    return null;
            }
        }
    }

    /**
     * Same layout as HomeworkCorrectStatus: 0 is StudentTuitionStatus_Unknown, while out-of-range
     * numbers give null from findByValue.
     */
    public static enum StudentTuitionStatus {
        @SerializedName("0")
        StudentTuitionStatus_Unknown(0),
        @SerializedName("1")
        StudentTuitionStatus_InTuition(1),
        @SerializedName("2")
        StudentTuitionStatus_NotInTuition(2),
        UNRECOGNIZED(-1);

        private final int value;

        private StudentTuitionStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static StudentTuitionStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return StudentTuitionStatus_Unknown;
                case 1:
                    return StudentTuitionStatus_InTuition;
                case 2:
                    return StudentTuitionStatus_NotInTuition;
                default:
                    return null;
            }
        }
    }

    /**
     * Same 0, 1, 2 layout as StudentTuitionStatus and StudentStudyRoomStatus, but a separate type,
     * so a number from one cannot stand for a constant of another without going through getValue
     * and findByValue.
     */
    public static enum StudentSeatStatus {
        @SerializedName("0")
        StudentSeatStatus_Unknown(0),
        @SerializedName("1")
        StudentSeatStatus_OnSeat(1),
        @SerializedName("2")
        StudentSeatStatus_LeaveSeat(2),
        UNRECOGNIZED(-1);

        private final int value;

        private StudentSeatStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static StudentSeatStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return StudentSeatStatus_Unknown;
                case 1:
                    return StudentSeatStatus_OnSeat;
                case 2:
                    return StudentSeatStatus_LeaveSeat;
                default:
                    return null;
            }
        }
    }

    /**
     * Online is 1 and Offline 2; findByValue(3) returns null.
     */
    public static enum StudentStudyRoomStatus {
        @SerializedName("0")
        StudentStudyRoomStatus_Unknown(0),
        @SerializedName("1")
        StudentStudyRoomStatus_Online(1),
        @SerializedName("2")
        StudentStudyRoomStatus_Offline(2),
        UNRECOGNIZED(-1);

        private final int value;

        private StudentStudyRoomStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static StudentStudyRoomStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return StudentStudyRoomStatus_Unknown;
                case 1:
                    return StudentStudyRoomStatus_Online;
                case 2:
                    return StudentStudyRoomStatus_Offline;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 3, with 0 as the unused placeholder; any other number gives null from
     * findByValue.
     */
    public static enum MetricsType {
        @SerializedName("0")
        MetricsType_NotUsed(0),
        @SerializedName("1")
        MetricsType_Store(1),
        @SerializedName("2")
        MetricsType_Counter(2),
        @SerializedName("3")
        MetricsType_Timer(3),
        UNRECOGNIZED(-1);

        private final int value;

        private MetricsType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static MetricsType findByValue(int value) {
            switch (value) {
                case 0:
                    return MetricsType_NotUsed;
                case 1:
                    return MetricsType_Store;
                case 2:
                    return MetricsType_Counter;
                case 3:
                    return MetricsType_Timer;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 2; findByValue returns null for any other number.
     */
    public static enum FeedbackType {
        @SerializedName("0")
        FeedbackType_NotUsed(0),
        @SerializedName("1")
        FeedbackType_TuitionRoom(1),
        @SerializedName("2")
        FeedbackType_Other(2),
        UNRECOGNIZED(-1);

        private final int value;

        private FeedbackType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static FeedbackType findByValue(int value) {
            switch (value) {
                case 0:
                    return FeedbackType_NotUsed;
                case 1:
                    return FeedbackType_TuitionRoom;
                case 2:
                    return FeedbackType_Other;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 3 without gaps; findByValue(4) returns null.
     */
    public static enum NotificationType {
        @SerializedName("0")
        NotificationType_NotUsed(0),
        @SerializedName("1")
        NotificationType_TuitionExpired(1),
        @SerializedName("2")
        NotificationType_TuitionExperience(2),
        @SerializedName("3")
        NotificationType_TuitionSwitch(3),
        UNRECOGNIZED(-1);

        private final int value;

        private NotificationType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static NotificationType findByValue(int value) {
            switch (value) {
                case 0:
                    return NotificationType_NotUsed;
                case 1:
                    return NotificationType_TuitionExpired;
                case 2:
                    return NotificationType_TuitionExperience;
                case 3:
                    return NotificationType_TuitionSwitch;
                default:
                    return null;
            }
        }
    }

    /**
     * 直播课上课过程中的状态
     */
    public static enum EVRoomStatus {
        /**
         * Values 0 to 6 without gaps. Unlike most enums here, the constants carry no type prefix,
         * so Unknown(0) is referred to as EVRoomStatus.Unknown, and findByValue(7) returns null.
         */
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

        private final int value;

        private EVRoomStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static EVRoomStatus findByValue(int value) {
            switch (value) {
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
    }

    public static enum EntryType {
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

        private final int value;

        private EntryType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static EntryType findByValue(int value) {
            switch (value) {
                case 0:
                    return EntryType_NotUsed;
                case 1:
                    return EntryType_Allowance;
                case 2:
                    return EntryType_Income;
                case 3:
                    return EntryType_Manual_Correction;
                case 4:
                    return EntryType_Withdraw;
                default:
                    return null;
            }
        }
    }

    /**
     * 0 unused, 1 draft, 2 sent, 3 recalled by constant name; findByValue(4) returns null.
     */
    public static enum TutorReportStatus {
        @SerializedName("0")
        TutorReportStatus_NotUsed(0),
        @SerializedName("1")
        TutorReportStatus_Draft(1),
        @SerializedName("2")
        TutorReportStatus_Sended(2),
        @SerializedName("3")
        TutorReportStatus_Recalled(3),
        UNRECOGNIZED(-1);

        private final int value;

        private TutorReportStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static TutorReportStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return TutorReportStatus_NotUsed;
                case 1:
                    return TutorReportStatus_Draft;
                case 2:
                    return TutorReportStatus_Sended;
                case 3:
                    return TutorReportStatus_Recalled;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 3 without gaps; findByValue returns null for any other number.
     */
    public static enum CorrectStatus {
        @SerializedName("0")
        CorrectStatus_UnSpecified(0),
        @SerializedName("1")
        CorrectStatus_WaitForCorrect(1),
        @SerializedName("2")
        CorrectStatus_Done(2),
        @SerializedName("3")
        CorrectStatus_Correcting(3),
        UNRECOGNIZED(-1);

        private final int value;

        private CorrectStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static CorrectStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return CorrectStatus_UnSpecified;
                case 1:
                    return CorrectStatus_WaitForCorrect;
                case 2:
                    return CorrectStatus_Done;
                case 3:
                    return CorrectStatus_Correcting;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 3 and then 10 for CheckStatus_NoNeed, whose ordinal is 4; findByValue returns
     * null for 4 through 9.
     */
    public static enum CheckStatus {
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

        private final int value;

        private CheckStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static CheckStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return CheckStatus_UnSpecified;
                case 1:
                    return CheckStatus_WaitForCheck;
                case 2:
                    return CheckStatus_Done;
                case 3:
                    return CheckStatus_Checking;
                case 10:
                    return CheckStatus_NoNeed;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 5 without gaps; findByValue(6) returns null.
     */
    public static enum TuitionStatus {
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

        private final int value;

        private TuitionStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static TuitionStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return TuitionStatus_UnSpecified;
                case 1:
                    return TuitionStatus_UnDone;
                case 2:
                    return TuitionStatus_Done;
                case 3:
                    return TuitionStatus_NoNeed;
                case 4:
                    return TuitionStatus_WaitTutoring;
                case 5:
                    return TuitionStatus_Tutoring;
                default:
                    return null;
            }
        }
    }

    /**
     * Thirteen numbered constants, 0 to 12, without gaps; findByValue(13) returns null.
     */
    public static enum HomeworkFlowElementStatus {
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

        private final int value;

        private HomeworkFlowElementStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static HomeworkFlowElementStatus findByValue(int value) {
            switch (value) {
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
    }

    /**
     * Values 0 to 3 for none, page, audio and video kinds by constant name; other numbers give
     * null.
     */
    public static enum HomeworkFlowElementType {
        @SerializedName("0")
        HomeworkFlowElementType_None(0),
        @SerializedName("1")
        HomeworkFlowElementType_PageHomework(1),
        @SerializedName("2")
        HomeworkFlowElementType_AudioHomework(2),
        @SerializedName("3")
        HomeworkFlowElementType_VideoHomework(3),
        UNRECOGNIZED(-1);

        private final int value;

        private HomeworkFlowElementType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static HomeworkFlowElementType findByValue(int value) {
            switch (value) {
                case 0:
                    return HomeworkFlowElementType_None;
                case 1:
                    return HomeworkFlowElementType_PageHomework;
                case 2:
                    return HomeworkFlowElementType_AudioHomework;
                case 3:
                    return HomeworkFlowElementType_VideoHomework;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 4; 0 is the placeholder HomeworkStatus_NotUsed, and findByValue(5) returns null.
     */
    public static enum HomeworkStatus {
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

        private final int value;

        private HomeworkStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static HomeworkStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return HomeworkStatus_NotUsed;
                case 1:
                    return HomeworkStatus_UnCorrected;
                case 2:
                    return HomeworkStatus_Corrected;
                case 3:
                    return HomeworkStatus_CheckCorrect;
                case 4:
                    return HomeworkStatus_CheckIncorrect;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 2; an int left at 0 maps to ReportRecordSource_Unknown, and other numbers give
     * null.
     */
    public static enum ReportRecordSource {
        @SerializedName("0")
        ReportRecordSource_Unknown(0),
        @SerializedName("1")
        ReportRecordSource_ManualEdit(1),
        @SerializedName("2")
        ReportRecordSource_AutoImport(2),
        UNRECOGNIZED(-1);

        private final int value;

        private ReportRecordSource(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static ReportRecordSource findByValue(int value) {
            switch (value) {
                case 0:
                    return ReportRecordSource_Unknown;
                case 1:
                    return ReportRecordSource_ManualEdit;
                case 2:
                    return ReportRecordSource_AutoImport;
                default:
                    return null;
            }
        }
    }

    /**
     * Constants carry no type prefix, so they are referred to as TutorReportTaskStatus.DONE and so
     * on; values 0 to 4, and findByValue(5) returns null.
     */
    public static enum TutorReportTaskStatus {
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

        private final int value;

        private TutorReportTaskStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static TutorReportTaskStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return UNSPECIFIED;
                case 1:
                    return DONE;
                case 2:
                    return UNDONE;
                case 3:
                    return PARTLY_DONE;
                case 4:
                    return NOT_PLANNED;
                default:
                    return null;
            }
        }
    }

    /**
     * Unlike most enums here, 0 is a real state, UNREAD, rather than an unspecified placeholder,
     * so an int left at Java's default of 0 converts to UNREAD.
     */
    public static enum MessageStatus {
        @SerializedName("0")
        UNREAD(0),
        @SerializedName("1")
        READ(1),
        UNRECOGNIZED(-1);

        private final int value;

        private MessageStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static MessageStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return UNREAD;
                case 1:
                    return READ;
                default:
                    return null;
            }
        }
    }

    public static enum ResourceType {
        @SerializedName("0")
        ResourceType_UNDEFINED(0),
        @SerializedName("1")
        ResourceType_SEARCHPAGE(1),
        @SerializedName("2")
        ResourceType_VIDEO(2),
        @SerializedName("3")
        ResourceType_AUDIO(3),
        UNRECOGNIZED(-1);

        private final int value;

        private ResourceType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static ResourceType findByValue(int value) {
            switch (value) {
                case 0:
                    return ResourceType_UNDEFINED;
                case 1:
                    return ResourceType_SEARCHPAGE;
                case 2:
                    return ResourceType_VIDEO;
                case 3:
                    return ResourceType_AUDIO;
                default:
                    return null;
            }
        }
    }

    /**
     * Constants 1 to 15 list the same events, in the same order, as the payload fields userJoin
     * through homeworkNotification declared in StudyRoomPushContent, so
     * STUDY_ROOM_PUSH_CMD_TUTOR_ROOM_INVITE, value 11, goes with the tutorRoomInvite field.
     */
    public static enum StudyRoomPushCMD {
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

        private final int value;

        private StudyRoomPushCMD(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Returns null for any number above 15 or below 0; 0 maps to
         * STUDY_ROOM_PUSH_CMD_UNSPECIFIED.
         */
        public static StudyRoomPushCMD findByValue(int value) {
            switch (value) {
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
    }

    public static enum RaiseHandBizType {
        @SerializedName("0")
        RaiseHandBizType_Default(0),
        @SerializedName("1")
        RaiseHandBizType_Tutor(1),
        @SerializedName("2")
        RaiseHandBizType_Answer(2),
        UNRECOGNIZED(-1);

        private final int value;

        private RaiseHandBizType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static RaiseHandBizType findByValue(int value) {
            switch (value) {
                case 0:
                    return RaiseHandBizType_Default;
                case 1:
                    return RaiseHandBizType_Tutor;
                case 2:
                    return RaiseHandBizType_Answer;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 5 without gaps; constants carry no type prefix, so None(0) is referred to as
     * MessageTemplateType.None.
     */
    public static enum MessageTemplateType {
        @SerializedName("0")
        None(0),

        /**
         * 上课系统消息
         */
        @SerializedName("1")
        Classroom(1),

        /**
         * 作业系统消息
         */
        @SerializedName("2")
        Homework(2),

        /**
         * 提醒分心系统消息
         */
        @SerializedName("3")
        Distracted(3),

        /**
         * 辅导文案消息，用于上传辅导文案。
         */
        @SerializedName("4")
        Tuition(4),

        /**
         * 自定义系统消息，用于上传自定义文案。
         */
        @SerializedName("5")
        Customize(5),
        UNRECOGNIZED(-1);

        private final int value;

        private MessageTemplateType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static MessageTemplateType findByValue(int value) {
            switch (value) {
                case 0:
                    return None;
                case 1:
                    return Classroom;
                case 2:
                    return Homework;
                case 3:
                    return Distracted;
                case 4:
                    return Tuition;
                case 5:
                    return Customize;
                default:
                    return null;
            }
        }
    }

    public static enum TutorRoomType {
        @SerializedName("0")
        TutorRoomType_NotUsed(0),
        @SerializedName("1")
        TutorRoomType_1V1(1),
        @SerializedName("2")
        TutorRoomType_Multi_Student(2),
        @SerializedName("3")
        TutorRoomType_Answer(3),
        UNRECOGNIZED(-1);

        private final int value;

        private TutorRoomType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static TutorRoomType findByValue(int value) {
            switch (value) {
                case 0:
                    return TutorRoomType_NotUsed;
                case 1:
                    return TutorRoomType_1V1;
                case 2:
                    return TutorRoomType_Multi_Student;
                case 3:
                    return TutorRoomType_Answer;
                default:
                    return null;
            }
        }
    }

    /**
     * Two distinct low values, UNSPECIFIED at 0 and NO_SET at 1; an int left at its default maps
     * to the former, not the latter.
     */
    public static enum AlarmMarkResultType {
        @SerializedName("0")
        ALARM_MARK_RESULT_TYPE_UNSPECIFIED(0),
        @SerializedName("1")
        ALARM_MARK_RESULT_TYPE_NO_SET(1),
        @SerializedName("2")
        ALARM_MARK_RESULT_TYPE_RIGHT(2),
        @SerializedName("3")
        ALARM_MARK_RESULT_TYPE_WRONG(3),
        UNRECOGNIZED(-1);

        private final int value;

        private AlarmMarkResultType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static AlarmMarkResultType findByValue(int value) {
            switch (value) {
                case 0:
                    return ALARM_MARK_RESULT_TYPE_UNSPECIFIED;
                case 1:
                    return ALARM_MARK_RESULT_TYPE_NO_SET;
                case 2:
                    return ALARM_MARK_RESULT_TYPE_RIGHT;
                case 3:
                    return ALARM_MARK_RESULT_TYPE_WRONG;
                default:
                    return null;
            }
        }
    }

    /**
     * 书写检测
     */
    public static enum AIDetectWriting {
        /**
         * Values 0 to 2 without gaps; findByValue(3) returns null.
         */
        @SerializedName("0")
        AI_TAG_WRITING_UNSPECIFIED(0),
        @SerializedName("1")
        AI_TAG_WRITING_NO_WRITING(1),
        @SerializedName("2")
        AI_TAG_WRITING_WRITING(2),
        UNRECOGNIZED(-1);

        private final int value;

        private AIDetectWriting(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static AIDetectWriting findByValue(int value) {
            switch (value) {
                case 0:
                    return AI_TAG_WRITING_UNSPECIFIED;
                case 1:
                    return AI_TAG_WRITING_NO_WRITING;
                case 2:
                    return AI_TAG_WRITING_WRITING;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 3 without gaps; findByValue(4) returns null.
     */
    public static enum AIDetectPose {
        @SerializedName("0")
        AI_DETECT_POSE_UNSPECIFIED(0),
        @SerializedName("1")
        AI_DETECT_POSE_NORMAL(1),
        @SerializedName("2")
        AI_DETECT_POSE_HAND_HEAD_GET_DOWN(2),
        @SerializedName("3")
        AI_DETECT_POSE_LEAVING_SEAT(3),
        UNRECOGNIZED(-1);

        private final int value;

        private AIDetectPose(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static AIDetectPose findByValue(int value) {
            switch (value) {
                case 0:
                    return AI_DETECT_POSE_UNSPECIFIED;
                case 1:
                    return AI_DETECT_POSE_NORMAL;
                case 2:
                    return AI_DETECT_POSE_HAND_HEAD_GET_DOWN;
                case 3:
                    return AI_DETECT_POSE_LEAVING_SEAT;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 3; 0 maps to SuperviseStatus_UNSPECIFIED and other numbers give null.
     */
    public static enum SuperviseStatus {
        @SerializedName("0")
        SuperviseStatus_UNSPECIFIED(0),
        @SerializedName("1")
        SuperviseStatus_NOT_READY(1),
        @SerializedName("2")
        SuperviseStatus_DOING(2),
        @SerializedName("3")
        SuperviseStatus_DONE(3),
        UNRECOGNIZED(-1);

        private final int value;

        private SuperviseStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static SuperviseStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return SuperviseStatus_UNSPECIFIED;
                case 1:
                    return SuperviseStatus_NOT_READY;
                case 2:
                    return SuperviseStatus_DOING;
                case 3:
                    return SuperviseStatus_DONE;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 3 for unspecified, answer, tutor and manual rewards; findByValue(4) returns
     * null.
     */
    public static enum RewardType {
        @SerializedName("0")
        REWARD_TYPE_UNSPECIFIED(0),
        @SerializedName("1")
        REWARD_TYPE_ANSWER(1),
        @SerializedName("2")
        REWARD_TYPE_TUTOR(2),
        @SerializedName("3")
        REWARD_TYPE_MANUAL(3),
        UNRECOGNIZED(-1);

        private final int value;

        private RewardType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static RewardType findByValue(int value) {
            switch (value) {
                case 0:
                    return REWARD_TYPE_UNSPECIFIED;
                case 1:
                    return REWARD_TYPE_ANSWER;
                case 2:
                    return REWARD_TYPE_TUTOR;
                case 3:
                    return REWARD_TYPE_MANUAL;
                default:
                    return null;
            }
        }
    }

    /**
     * 用户在辅导房中的状态
     */
    public static enum TutorRoomUserStatus {
        /**
         * Values 0 to 4, then 10 to 17. TUTOR_ROOM_USER_STATUS_ENDED has ordinal 5 but value 10,
         * so stored numbers must go through getValue and findByValue, never ordinal().
         */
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

        private final int value;

        private TutorRoomUserStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static TutorRoomUserStatus findByValue(int value) {
            switch (value) {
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
                // Numbers 5 to 9 match no case and return null from the default branch.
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
    }

    /**
     * Values 0 to 6 without gaps; findByValue(7) returns null.
     */
    public static enum OrderStudentEvent {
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

        private final int value;

        private OrderStudentEvent(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static OrderStudentEvent findByValue(int value) {
            switch (value) {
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
    }

    /**
     * 用户在开播房中的状态
     */
    public static enum StudyRoomUserStatus {
        /**
         * Values 0 to 4 without gaps; 0 maps to STUDY_ROOM_USER_STATUS_UNSPECIFIED.
         */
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

        private final int value;

        private StudyRoomUserStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static StudyRoomUserStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return STUDY_ROOM_USER_STATUS_UNSPECIFIED;
                case 1:
                    return STUDY_ROOM_USER_STATUS_ONLINE;
                case 2:
                    return STUDY_ROOM_USER_STATUS_OFFLINE;
                case 3:
                    return STUDY_ROOM_USER_STATUS_DISCONNECTED;
                case 4:
                    return STUDY_ROOM_USER_STATUS_REST;
                default:
                    return null;
            }
        }
    }

    public static enum StudyRoomUserType {
        @SerializedName("0")
        STUDY_ROOM_USER_TYPE_UNSPECIFIED(0),
        @SerializedName("1")
        STUDY_ROOM_USER_TYPE_STUDENT(1),
        @SerializedName("2")
        STUDY_ROOM_USER_TYPE_TEACHER(2),
        UNRECOGNIZED(-1);

        private final int value;

        private StudyRoomUserType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static StudyRoomUserType findByValue(int value) {
            switch (value) {
                case 0:
                    return STUDY_ROOM_USER_TYPE_UNSPECIFIED;
                case 1:
                    return STUDY_ROOM_USER_TYPE_STUDENT;
                case 2:
                    return STUDY_ROOM_USER_TYPE_TEACHER;
                default:
                    return null;
            }
        }
    }

    /**
     * Values 0 to 2; findByValue(3) returns null.
     */
    public static enum StudyRoomStatus {
        @SerializedName("0")
        STUDY_ROOM_STATUS_UNSPECIFIED(0),
        @SerializedName("1")
        STUDY_ROOM_STATUS_NORMAL(1),
        @SerializedName("2")
        STUDY_ROOM_STATUS_ENDED(2),
        UNRECOGNIZED(-1);

        private final int value;

        private StudyRoomStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static StudyRoomStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return STUDY_ROOM_STATUS_UNSPECIFIED;
                case 1:
                    return STUDY_ROOM_STATUS_NORMAL;
                case 2:
                    return STUDY_ROOM_STATUS_ENDED;
                default:
                    return null;
            }
        }
    }
}
