/*
 * Plain serializable data classes and two int-backed enums for reading-channel payloads, with no
 * logic beyond the enum number lookups. Each data class has only public mutable fields tagged with
 * RpcFieldTag numbers and a no-argument constructor, so a serializer can build an empty instance
 * and fill it; fields never assigned stay null, 0 or false. UncleKaiComboCourse nests an
 * UncleKaiCourse, while both course classes refer to lessons only by long ids, never by
 * UncleKaiLesson objects. Each enum turns a number into a constant through findByValue and a
 * constant back into a number through getValue, which first asks PatchProxy and returns its result
 * whenever that result is marked supported.
 */
package com.welsato.h.model_reading_channel.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * Only a container for the nested types; it has no fields or methods of its own.
 */
public final class Model_Reading_Channel {

    public static final class UncleKaiLesson implements Serializable {
        /**
         * Declared explicitly, so Java serialization does not compute a version from the class
         * shape and adding fields alone does not change it.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Fields are declared alphabetically, but each is identified by its RpcFieldTag number;
         * here the numbers run from 1 to 6 with none repeated, and a new field needs an unused
         * number.
         */
        @RpcFieldTag(
                a = 5
        )
        public Model_Common.Audio audio;
        @RpcFieldTag(
                a = 2
        )
        public long courseId;
        @RpcFieldTag(
                a = 4
        )
        public Model_Common.Image cover;
        @RpcFieldTag(
                a = 1
        )
        public long lessonId;
        @RpcFieldTag(
                a = 6
        )
        public String richContentUrl;
        @RpcFieldTag(
                a = 3
        )
        public String title;

        public UncleKaiLesson() {
        }
    }

    public static final class UncleKaiComboCourse implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public UncleKaiCourse course;
        @RpcFieldTag(
                a = 3
        )
        public Model_Book_Knowledge.CourseLearning courseLearning;
        @RpcFieldTag(
                a = 6
        )
        public Model_Book_Knowledge.CourseExchangeInfo exchangeInfo;
        @RpcFieldTag(
                a = 7
        )
        public boolean isFavorite;
        /**
         * A plain id with no check against course.lessonIds or tryLessonIds; it is 0 when never
         * set.
         */
        @RpcFieldTag(
                a = 4
        )
        public long lastLessonId;
        /**
         * Kept as a raw int; no enum in this file constrains its values.
         */
        @RpcFieldTag(
                a = 5
        )
        public int payStatus;
        /**
         * Marked REPEATED because it holds a list; it stays null, not empty, unless a list is
         * assigned.
         */
        @RpcFieldTag(
                a = 2,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Long> tryLessonIds;

        public UncleKaiComboCourse() {
        }
    }

    public static final class UncleKaiCourse implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long courseId;
        @RpcFieldTag(
                a = 5
        )
        public Model_Common.Image cover;
        @RpcFieldTag(
                a = 3
        )
        public String description;
        @RpcFieldTag(
                a = 6
        )
        public Model_Common.Image guideImage;
        @RpcFieldTag(
                a = 7
        )
        public Model_Common.Video guideVideo;
        @RpcFieldTag(
                a = 8
        )
        public Model_Common.Image guideVideoCoverImage;
        /**
         * Holds lesson ids only, so resolving lessons to UncleKaiLesson objects happens outside
         * these classes.
         */
        @RpcFieldTag(
                a = 4,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Long> lessonIds;
        @RpcFieldTag(
                a = 2
        )
        public String title;

        public UncleKaiCourse() {
        }
    }

    public enum UncleKaiProgressStatus {
        @SerializedName("0")
        UncleKaiProgressStatus_Unknown(0),
        @SerializedName("1")
        UncleKaiProgressStatus_Processing(1),
        @SerializedName("2")
        UncleKaiProgressStatus_Finished(2),
        UNRECOGNIZED(-1);

        /**
         * Static and public, so it is shared by every constant and null until something assigns
         * it; each getValue call passes it to PatchProxy.proxy.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        UncleKaiProgressStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            // The proxy is consulted before anything else, so a supported result overrides even
            // the UNRECOGNIZED check below.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5875);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Walks the known numbers in turn: 0, 1 and 2 give their constants, and anything else,
         * including -1 and 3, gives null, so callers must handle null rather than expect
         * UNRECOGNIZED.
         */
        public static Model_Reading_Channel.UncleKaiProgressStatus findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        return null;
                    } else {
                        return UncleKaiProgressStatus_Finished;
                    }
                } else {
                    return UncleKaiProgressStatus_Processing;
                }
            } else {
                return UncleKaiProgressStatus_Unknown;
            }
        }
    }

    public static final class DailyBook implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 3
        )
        public long bindObjectId;
        /**
         * Stored as a raw int, so numbers that BindObjectType.findByValue maps to null are still
         * kept as they arrive.
         */
        @RpcFieldTag(
                a = 2
        )
        public int bindObjectType;
        @RpcFieldTag(
                a = 1
        )
        public long bookId;
        @RpcFieldTag(
                a = 8
        )
        public String bookReview;
        /**
         * Gson uses the JSON key CourseDifficulty for this field, overriding whatever naming the
         * other fields get; the RpcFieldTag number stays 10.
         */
        @SerializedName("CourseDifficulty")
        @RpcFieldTag(
                a = 10
        )
        public int courseDifficulty;
        @RpcFieldTag(
                a = 11
        )
        public long courseId;
        @RpcFieldTag(
                a = 5
        )
        public Model_Common.Image cover;
        @RpcFieldTag(
                a = 9
        )
        public int lessonCount;
        @RpcFieldTag(
                a = 6
        )
        public String referrer;
        @RpcFieldTag(
                a = 7
        )
        public Model_Common.Image referrerProfilePhoto;
        @RpcFieldTag(
                a = 4
        )
        public String title;

        public DailyBook() {
        }
    }

    /**
     * Follows the same pattern as UncleKaiProgressStatus: 0, 1 and 2 map to constants and
     * UNRECOGNIZED stands for any other number.
     */
    public enum BindObjectType {
        @SerializedName("0")
        BindObjectType_Unknown(0),
        @SerializedName("1")
        BindObjectType_Course(1),
        @SerializedName("2")
        BindObjectType_Lesson(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        BindObjectType(int value) {
            this.value = value;
        }

        public final int getValue() {
            // As in the other enums, a supported PatchProxy result is returned before the
            // UNRECOGNIZED check runs.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5872);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * For example, findByValue(1) returns BindObjectType_Course and findByValue(7) returns
         * null.
         */
        public static Model_Reading_Channel.BindObjectType findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        return null;
                    } else {
                        return BindObjectType_Lesson;
                    }
                } else {
                    return BindObjectType_Course;
                }
            } else {
                return BindObjectType_Unknown;
            }
        }
    }
}
