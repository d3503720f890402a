/*
 * Declares the request and response message types for the tuition scheduling calls. Each nested
 * class is plain data: public fields, no logic. Callers fill a Req before sending and read a Resp
 * after decoding. Each field is numbered through RpcFieldTag, and list fields are marked REPEATED.
 * Every message keeps its shared base request or response at tag 255, apart from the operation
 * fields, which are numbered from 1.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course;
import com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule;

import java.io.Serializable;
import java.util.List;

/**
 * 排课相关的rpc文件
 */
public final class PB_Tuition_Schedule {

    /**
     * Reply to an extend-course call: the course together with an extension length whose name says
     * seconds.
     */
    public static final class ExtendTuitionCourseResp implements Serializable {
        /**
         * Pinned to 0, so Java serialization uses this fixed version instead of one computed from
         * the class shape. Adding or removing fields later leaves it unchanged, so a field
         * mismatch between writer and reader is not caught by a version check.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Tuition_Course.TuitionCourse course;

        /**
         * A primitive long, so it is 0 on a new object, and a zero extension cannot be told apart
         * from one never set.
         */
        @RpcFieldTag(a = 2)
        public long extendedDurationSec;

        /**
         * SerializedName sets only the Gson JSON key, BaseResp. The RpcFieldTag number 255 is a
         * separate label. Fields without SerializedName keep their Java names as JSON keys.
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class ExtendTuitionCourseReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Only the course ID is sent. The length comes back in
         * ExtendTuitionCourseResp.extendedDurationSec.
         */
        @RpcFieldTag(a = 1)
        public long courseID;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class ListTuitionCoursesResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * A reference field starts null on a new object, not empty, so readers should check for
         * null before iterating.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Course.TuitionCourse> courses;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Date range first, at tags 1 and 2, then the student at tag 3. Primitives, so any of the
     * three left unset reads as 0.
     */
    public static final class ListTuitionCoursesReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long startDateMsec;

        @RpcFieldTag(a = 2)
        public long endDateMsec;

        @RpcFieldTag(a = 3)
        public long studentUserID;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class MGetReserveDateStatusResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Holds ReserveDate models. The type alone does not say whether they line up one to one
         * with the request's datesMsec.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Schedule.ReserveDate> reserveDates;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class MGetReserveDateStatusReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Boxed Long because a generic List cannot hold primitives. One request can ask about
         * several dates at once.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> datesMsec;

        /**
         * A single int code covering every date in the request. To mix tuition types, send
         * separate requests.
         */
        @RpcFieldTag(a = 2)
        public int tuitionType;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Has no result field, so the outcome of joining is read from baseResp alone.
     */
    public static final class JoinDispatchResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Keyed by one dispatch ID. Unlike most requests here, its base field is named base and its
     * JSON key is Base.
     */
    public static final class JoinDispatchReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long dispatchId;

        @SerializedName("Base")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq base;
    }

    /**
     * Like AddCalendarSlotsResp, it carries only baseResp.
     */
    public static final class RemoveCalendarSlotsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Same six fields and tags as AddCalendarSlotsReq. The class chosen, not the content, tells a
     * remove from an add.
     */
    public static final class RemoveCalendarSlotsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Going by the names, the date pair bounds the days and the time pair at tags 3 and 4
         * bounds the span within a day.
         */
        @RpcFieldTag(a = 1)
        public long startDateMsec;

        @RpcFieldTag(a = 2)
        public long endDateMsec;

        @RpcFieldTag(a = 3)
        public long startTimeMsec;

        @RpcFieldTag(a = 4)
        public long endTimeMsec;

        /**
         * repeatType and bizType are raw int codes with no constants in this file, so callers pass
         * the agreed numbers directly.
         */
        @RpcFieldTag(a = 5)
        public int repeatType;

        @RpcFieldTag(a = 6)
        public int bizType;

        @SerializedName("Base")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq base;
    }

    public static final class AddCalendarSlotsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Mirrors RemoveCalendarSlotsReq tag for tag. When a field is added to one, keep the other in
     * step.
     */
    public static final class AddCalendarSlotsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long startDateMsec;

        @RpcFieldTag(a = 2)
        public long endDateMsec;

        @RpcFieldTag(a = 3)
        public long startTimeMsec;

        @RpcFieldTag(a = 4)
        public long endTimeMsec;

        @RpcFieldTag(a = 5)
        public int repeatType;

        @RpcFieldTag(a = 6)
        public int bizType;

        @SerializedName("Base")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq base;
    }

    public static final class ListCalendarSlotsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Schedule.TuitionCalendarSlot> calendarSlots;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Range at tags 1 and 2, then two lists of int filters. Its base field also uses the JSON key
     * Base.
     */
    public static final class ListCalendarSlotsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long startDateMsec;

        @RpcFieldTag(a = 2)
        public long endDateMsec;

        /**
         * A list, so one request can filter on several business types. Left unset it stays null,
         * the same as for statuses.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> bizTypes;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> statuses;

        @SerializedName("Base")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq base;
    }

    /**
     * Returns two separate lists, renewal configs and selling-page configs. Either may be null on
     * a new object.
     */
    public static final class GetTuitionSellingConfigResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Schedule.TuitionScheduleRenewalConfig> renewalConfigs;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Schedule.TuitionSellingPageConfig> sellingPageConfigs;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetTuitionSellingConfigReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The only input besides base. The name is kept as it stands, and Gson writes it under the
         * key dUid.
         */
        @RpcFieldTag(a = 1)
        public long dUid;

        @SerializedName("Base")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq base;
    }

    /**
     * Holds no generated courses, only the conflicting dates plus baseResp. An empty or null list
     * leaves only baseResp to judge the call.
     */
    public static final class GenTuitionCoursesResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 有冲突的日子
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> conflictDatesMsec;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class GenTuitionCoursesReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long scheduleId;

        /**
         * An object reference, so a request built without a rule carries null here.
         */
        @RpcFieldTag(a = 2)
        public Model_Tuition_Course.TuitionCourseGenRule genRule;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class AdjustCourseResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Moves one course to a new start time. Only the start is sent; no end or duration field
     * exists.
     */
    public static final class AdjustCourseReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long courseID;

        @RpcFieldTag(a = 2)
        public long startTimeMsec;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class TakeOffCourseResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Names one course by ID. Its response, TakeOffCourseResp, carries only baseResp.
     */
    public static final class TakeOffCourseReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long courseID;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetStudentScheduleInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Tuition_Schedule.StudentScheduleInfo info;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * A student is given as a user ID plus an int app ID. The same pair appears in the calendar,
     * reservable, schedule-list and reservation requests.
     */
    public static final class GetStudentScheduleInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long studentUserID;

        /**
         * Spelled studentAppID here but studentAppId in ListTuitionScheduleReq and
         * ReserveTuitionReq. Gson uses field names, so the JSON keys differ in case between those
         * messages.
         */
        @RpcFieldTag(a = 2)
        public int studentAppID;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class ListScheduleCalendarByTimeRangeResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Schedule.ScheduleCalendarDate> dates;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Student pair at tags 1 and 2, then the date range at tags 3 and 4. The date fields sit at
     * different numbers than in ListTuitionCoursesReq, where they are 1 and 2.
     */
    public static final class ListScheduleCalendarByTimeRangeReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long studentUserID;

        @RpcFieldTag(a = 2)
        public int studentAppID;

        @RpcFieldTag(a = 3)
        public long startDateMsec;

        @RpcFieldTag(a = 4)
        public long endDateMsec;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Unlike ListTuitionScheduleResp, it carries no cursor or hasMore, so the whole list comes
     * back in one reply.
     */
    public static final class ListReservableSchedulesResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 排课信息
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Schedule.TuitionSchedule> schedules;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class ListReservableSchedulesReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long studentUserID;

        @RpcFieldTag(a = 2)
        public int studentAppID;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * One page of schedules. By the field comments, when hasMore is true, sending the returned
     * cursor back as ListTuitionScheduleReq.cursor asks for the next page.
     */
    public static final class ListTuitionScheduleResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 是否有更多
         */
        @RpcFieldTag(a = 1)
        public boolean hasMore;

        /**
         * 下一页游标
         */
        @RpcFieldTag(a = 2)
        public long cursor;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Schedule.TuitionSchedule> scheduleList;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class ListTuitionScheduleReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Int codes for schedule types. Null on a new object, as with every list here.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> typeFilter;

        @RpcFieldTag(a = 2)
        public long studentUserId;

        @RpcFieldTag(a = 3)
        public int studentAppId;

        /**
         * 分页游标
         */
        @RpcFieldTag(a = 4)
        public long cursor;

        /**
         * An int page size that reads 0 when unset. The class sets no default of its own.
         */
        @RpcFieldTag(a = 5)
        public int limit;

        /**
         * 最小开始时间
         */
        @RpcFieldTag(a = 6)
        public long minStartTimeMsec;

        /**
         * Pairs with minStartTimeMsec to bound schedule start times. Both are longs, 0 on a new
         * object.
         */
        @RpcFieldTag(a = 7)
        public long maxStartTimeMsec;

        /**
         * False on a new object, so callers must set it to request next-course data.
         */
        @RpcFieldTag(a = 8)
        public boolean withNextCourse;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class ReserveTuitionResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The largest request here, at tags 1 to 10. The three String fields, phone, studentName and
     * parentWechatId, start null when not filled.
     */
    public static final class ReserveTuitionReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long studentUserId;

        @RpcFieldTag(a = 2)
        public int studentAppId;

        /**
         * 订单Id
         */
        @RpcFieldTag(a = 3)
        public long orderId;

        /**
         * 手机号
         */
        @RpcFieldTag(a = 4)
        public String phone;

        /**
         * 开始日期
         */
        @RpcFieldTag(a = 5)
        public long startDateMsec;

        @RpcFieldTag(a = 6)
        public long endDateMsec;

        /**
         * 孩子姓名
         */
        @RpcFieldTag(a = 7)
        public String studentName;

        /**
         * A list of int codes, one per subject, so several subjects fit in one request.
         */
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> weakSubjects;

        @RpcFieldTag(a = 9)
        public String parentWechatId;

        /**
         * Identifies the schedule being reserved, set at the last tag, 10, after the student and
         * order details.
         */
        @RpcFieldTag(a = 10)
        public long scheduleId;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class ReserveFreeTuitionResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries only baseReq. No student, order, date or schedule field exists in this request.
     */
    public static final class ReserveFreeTuitionReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }
}
