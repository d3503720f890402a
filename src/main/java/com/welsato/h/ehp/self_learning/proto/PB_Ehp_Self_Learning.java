/*
 * Defines plain serializable message holders for self-learning room requests and responses, plus
 * four int-backed enums. Each class whose name ends in Req carries a PB_Base.BaseReq tagged 255,
 * and each class ending in Resp carries a PB_Base.BaseResp tagged 255. Payload fields use small
 * tag numbers. The nested types compose: responses hold lists of SelfLearningLecture, which in
 * turn hold ReserveInfo, CourseTypeInfo and SubjectInfo. Only the enums contain code: getValue
 * maps a constant to its int after first offering the call to PatchProxy, and findByValue maps an
 * int back to a constant.
 */
package com.welsato.h.ehp.self_learning.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_ehp_self_learning.proto.Model_Ehp_Self_Learning;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace with no fields or methods of its own. Every nested type is static, so
 * creating one needs no outer instance.
 */
public final class PB_Ehp_Self_Learning {
    /**
     * Pairs a display name with a numeric course type. Only the number has a SerializedName, so
     * Gson writes it under the key CourseType; courseTypeName has no override.
     */
    public static final class CourseTypeInfo implements Serializable {
        /**
         * Every class here fixes this at zero. Changing it would make Java deserialization reject
         * instances written with the old value.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Within a class, each field gets a distinct number a. ReserveInfo shows that these
         * numbers need not follow the order in which fields are declared.
         */
        @RpcFieldTag(a = 1)
        public String courseTypeName;
        @RpcFieldTag(a = 2)
        @SerializedName("CourseType")
        public int courseType;
    }


    public static final class DetailSelfLearningRoomReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long courseId;
        /**
         * Every Req class in this file puts BaseReq at 255, well above its payload tags, which
         * start at 1.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Both payload references default to null until set, so a reader must check
     * tuitionCourseDetail and reserveInfo before use.
     */
    public static final class DetailSelfLearningRoomResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Ehp_Self_Learning.TuitionCourseDetailEhp tuitionCourseDetail;
        @RpcFieldTag(a = 2)
        public ReserveInfo reserveInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    /**
     * One history entry: an energy amount and the PublishUserInfo of the user it came from.
     */
    public static final class EnergyHistory implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long energyCount;
        @RpcFieldTag(a = 2)
        public PublishUserInfo publisher;
    }


    /**
     * Carries nothing but the base request; the matching response returns the history list.
     */
    public static final class GetSelfLearningEnergyStatusReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    public static final class GetSelfLearningEnergyStatusResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Tag.REPEATED marks list-valued fields, and every such field in this file is declared as
         * a java.util.List. The list reference itself is null when not set, so it cannot be
         * assumed empty.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<EnergyHistory> energyHistory;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    public static final class ListSelfLearningRoomsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * A plain int with no bounds check in this class, so zero or negative values pass through
         * unchanged.
         */
        @RpcFieldTag(a = 1)
        public int count;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Groups lectures by course type: each SelfLearningLectures entry pairs one CourseTypeInfo
     * with its lectures. Here the list uses tag 3, whereas RecommendSelfLearningRoomsResp places a
     * flat lecture list at tag 2.
     */
    public static final class ListSelfLearningRoomsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String title;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<SelfLearningLectures> lectures;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    /**
     * userRole and userRoleName are separate fields that this class does not keep consistent with
     * each other.
     */
    public static final class PublishUserInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public int userRole;
        @RpcFieldTag(a = 3)
        public String userRoleName;
    }


    public static final class RecommendSelfLearningRoomsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int count;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Unlike ListSelfLearningRoomsResp, this response returns a flat list of lectures, with no
     * grouping by type.
     */
    public static final class RecommendSelfLearningRoomsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String title;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<SelfLearningLecture> lectures;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    /**
     * Reservation state shared by the detail response, each SelfLearningLecture and the per-user
     * reserve list. courseInfos is declared first but tagged 4, and the tags run from 1 to 7
     * regardless of field order.
     */
    public static final class ReserveInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Course.Course> courseInfos;
        @RpcFieldTag(a = 1)
        public int reserveStatus;
        @RpcFieldTag(a = 2)
        public long reserveUserId;
        @RpcFieldTag(a = 3)
        public int userType;
        @RpcFieldTag(a = 5)
        public Model_User.UserInfo teacher;
        @RpcFieldTag(a = 6)
        public String reserveRoleName;
        @RpcFieldTag(a = 7)
        public long taskId;
    }


    /**
     * result is a boolean, while reserveFailCode is a plain int. ReserveFailCode.findByValue turns
     * that int into a constant and returns null for any number outside 0 to 5.
     */
    public static final class ReserveResult implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean result;
        @RpcFieldTag(a = 2)
        public int reserveFailCode;
    }


    /**
     * reserveType and courseType are raw ints, so any number can be sent. An enum constant's
     * getValue yields the matching number; for example, ReserveRoomType_CANCEL gives 2.
     */
    public static final class ReserveSelfLearningRoomReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long courseId;
        @RpcFieldTag(a = 2)
        public int reserveType;
        /**
         * Gson serializes this field under the key CourseType, the same key CourseTypeInfo uses
         * for its int.
         */
        @RpcFieldTag(a = 3)
        @SerializedName("CourseType")
        public int courseType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    public static final class ReserveSelfLearningRoomResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public ReserveResult reserveResult;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    public static final class SelfLearningEnergyIncreaseReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * A long amount with no sign or range check in this class.
         */
        @RpcFieldTag(a = 1)
        public long energyCount;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    public static final class SelfLearningEnergyIncreaseResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    /**
     * Combines a CombCourseLecture with reservation data, flags, type, subjects and ordering data.
     * lectureStatus is an int; LectureStatus.findByValue maps 0, 1 and 2 to constants and any
     * other number to null.
     */
    public static final class SelfLearningLecture implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Self_Learning.CombCourseLecture lecture;
        @RpcFieldTag(a = 2)
        public ReserveInfo reserveInfo;
        @RpcFieldTag(a = 3)
        public boolean isNew;
        @RpcFieldTag(a = 4)
        public boolean isInRoom;
        @RpcFieldTag(a = 5)
        public CourseTypeInfo courseType;
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<SubjectInfo> subjects;
        @RpcFieldTag(a = 7)
        public int lectureStatus;
        @RpcFieldTag(a = 8)
        public long courseFavorableRank;
    }


    public static final class SelfLearningLectures implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Here the key CourseType names a whole CourseTypeInfo object, while inside that object
         * the same key holds an int. Gson resolves keys per class, so the two do not clash.
         */
        @RpcFieldTag(a = 1)
        @SerializedName("CourseType")
        public CourseTypeInfo courseType;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<SelfLearningLecture> lectures;
    }


    public static final class SelfLearningRoomIntroductionReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Returns lectures in the same SelfLearningLecture shape that the recommend response uses.
     */
    public static final class SelfLearningRoomIntroductionResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<SelfLearningLecture> lectures;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    /**
     * The numeric subject travels together with its display name, and this class does not check
     * that the two match.
     */
    public static final class SubjectInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String subjectName;
        @RpcFieldTag(a = 2)
        public int subject;
    }


    public static final class UserSelfLearningReserveInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    public static final class UserSelfLearningReserveInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Gives one ReserveInfo per entry, each with the same structure the detail and lecture
         * responses embed.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ReserveInfo> reserveInfos;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    /**
     * Each named constant carries a number and a Gson name made of the same digits. UNRECOGNIZED
     * holds -1 and has no SerializedName, so Gson writes it under its constant name, and getValue
     * refuses it.
     */
    public enum LectureStatus {
        @SerializedName("0")
        LectureStatus_NOT_USED(0),
        @SerializedName("1")
        LectureStatus_NOT_STARTED(1),
        @SerializedName("2")
        LectureStatus_STARTED(2),
        UNRECOGNIZED(-1);

        /**
         * A public mutable static shared by all constants of this enum and passed to
         * PatchProxy.proxy on every getValue call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // PatchProxy is consulted first. When it reports isSupported, its result is unboxed
            // and returned, so the stored value is bypassed. Each enum passes its own fixed int to
            // this call.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3811);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // When no proxy handles the call, LectureStatus_STARTED.getValue() returns 2, while
            // UNRECOGNIZED falls through to the exception.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Reverse lookup through a chain of comparisons. For 2: i == 0 fails, i != 1 holds, then i
         * != 2 is false, so STARTED is returned. For -1 the result is null rather than
         * UNRECOGNIZED, so callers must check for null.
         */
        public static LectureStatus findByValue(int i) {
            if (i == 0) {
                return LectureStatus_NOT_USED;
            }
            if (i != 1) {
                return i != 2 ? null : LectureStatus_STARTED;
            }
            return LectureStatus_NOT_STARTED;
        }

        private LectureStatus(int i) {
            this.value = i;
        }
    }


    /**
     * Gson reads and writes these constants as the digit strings 0 to 5. With Gson's enum
     * handling, any other string except the constant name UNRECOGNIZED reads back as null.
     */
    public enum ReserveFailCode {
        @SerializedName("0")
        ReserveFailCode_NOT_USED(0),
        @SerializedName("1")
        ReserveFailCode_CHILD_RESERVE(1),
        @SerializedName("2")
        ReserveFailCode_DUP_RESERVE(2),
        @SerializedName("3")
        ReserveFailCode_FUNC_NOT_OPEN(3),
        @SerializedName("4")
        ReserveFailCode_ParticipantExceed(4),
        @SerializedName("5")
        ReserveFailCode_ReservationLimitExceed(5),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Follows the same proxy-first pattern as LectureStatus.getValue. For example,
         * ReserveFailCode_DUP_RESERVE yields 2 when no proxy handles the call.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3813);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * For 5, every earlier test fails and i != 5 is false, so ReservationLimitExceed is
         * returned. For 6, the result is null.
         */
        public static ReserveFailCode findByValue(int i) {
            if (i == 0) {
                return ReserveFailCode_NOT_USED;
            }
            if (i == 1) {
                return ReserveFailCode_CHILD_RESERVE;
            }
            if (i == 2) {
                return ReserveFailCode_DUP_RESERVE;
            }
            if (i == 3) {
                return ReserveFailCode_FUNC_NOT_OPEN;
            }
            if (i == 4) {
                return ReserveFailCode_ParticipantExceed;
            }
            if (i != 5) {
                return null;
            }
            return ReserveFailCode_ReservationLimitExceed;
        }

        private ReserveFailCode(int i) {
            this.value = i;
        }
    }


    /**
     * Numbers 1 and 2 name the two actions, while 0 is the NOT_USED constant.
     */
    public enum ReserveRoomType {
        @SerializedName("0")
        ReserveRoomType_NOT_USED(0),
        @SerializedName("1")
        ReserveRoomType_RESERVE(1),
        @SerializedName("2")
        ReserveRoomType_CANCEL(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3816);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps 1 to RESERVE and 2 to CANCEL. Any other nonzero number, including -1, returns null.
         */
        public static ReserveRoomType findByValue(int i) {
            if (i == 0) {
                return ReserveRoomType_NOT_USED;
            }
            if (i != 1) {
                return i != 2 ? null : ReserveRoomType_CANCEL;
            }
            return ReserveRoomType_RESERVE;
        }

        private ReserveRoomType(int i) {
            this.value = i;
        }
    }


    /**
     * Four named roles numbered 0 to 3, with UNRECOGNIZED at -1 as in the other enums.
     */
    public enum SelfLearningUserType {
        @SerializedName("0")
        SelfLearningUserType_UNSPECIFIED(0),
        @SerializedName("1")
        SelfLearningUserType_STUDENT(1),
        @SerializedName("2")
        SelfLearningUserType_PARENT(2),
        @SerializedName("3")
        SelfLearningUserType_TEACHER(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3819);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(3) gives TEACHER, findByValue(0) gives UNSPECIFIED, and findByValue(4)
         * returns null.
         */
        public static SelfLearningUserType findByValue(int i) {
            if (i == 0) {
                return SelfLearningUserType_UNSPECIFIED;
            }
            if (i == 1) {
                return SelfLearningUserType_STUDENT;
            }
            if (i == 2) {
                return SelfLearningUserType_PARENT;
            }
            if (i != 3) {
                return null;
            }
            return SelfLearningUserType_TEACHER;
        }

        private SelfLearningUserType(int i) {
            this.value = i;
        }
    }

}
