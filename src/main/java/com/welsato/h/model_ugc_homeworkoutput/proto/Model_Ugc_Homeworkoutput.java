/*
 * Data classes and enums describing homework output that users create. UGCGeneralHomeworkOutput
 * carries an int type with either an older PB_Ugc.UgcCell or a newer UGCHomeworkOutput; the newer
 * form nests common creator and lesson info plus an image output made of pages, each with its own
 * id and image. Uploads go through a separate submission shape, UGCHomeworkOutputSubmission, which
 * carries a media type and a list of string keys instead of images. Every data class has only
 * public fields tagged with RpcFieldTag numbers and a no-argument constructor, so unset fields
 * stay null, 0 or false. The three enums map numbers to constants through findByValue and back
 * through getValue, which consults PatchProxy first.
 */
package com.welsato.h.model_ugc_homeworkoutput.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_user.proto.Model_User;
import com.welsato.h.ugc.proto.PB_Ugc;

import java.io.Serializable;
import java.util.List;

public final class Model_Ugc_Homeworkoutput {

    public static final class UGCGeneralHomeworkOutput implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Nothing here makes cell and newUGCHomeworkOutput exclusive; both can be set or both left
         * null, and ugcHomeworkType is not checked against which one is present.
         */
        @RpcFieldTag(
                a = 2
        )
        public PB_Ugc.UgcCell cell;
        @RpcFieldTag(
                a = 3
        )
        public UGCHomeworkOutput newUGCHomeworkOutput;
        /**
         * Stored as a raw int; UGCGeneralHomeworkType.findByValue turns 0, 1 or 2 into a constant
         * and returns null for any other number.
         */
        @RpcFieldTag(
                a = 1
        )
        public int ugcHomeworkType;

        public UGCGeneralHomeworkOutput() {
        }
    }

    public static final class UGCHomeworkOutputImagePage implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 2
        )
        public Model_Common.Image image;
        /**
         * A long id that identifies the page separately from the outputId of the image output that
         * contains it.
         */
        @RpcFieldTag(
                a = 1
        )
        public long outputPageId;

        public UGCHomeworkOutputImagePage() {
        }
    }

    public static final class UGCHomeworkOutputImage implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Tags 10 and 11 leave 3 to 9 unused in this class, so adding a field without reusing a
         * taken number is possible.
         */
        @RpcFieldTag(
                a = 10
        )
        public long createTime;
        @RpcFieldTag(
                a = 1
        )
        public long outputId;
        /**
         * Marked REPEATED because it holds the pages as a list; it is null, not empty, until a
         * list is assigned.
         */
        @RpcFieldTag(
                a = 2,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Ugc_Homeworkoutput.UGCHomeworkOutputImagePage> pages;
        @RpcFieldTag(
                a = 11
        )
        public long updateTime;

        public UGCHomeworkOutputImage() {
        }
    }

    public static final class UGCHomeworkOutput implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Tag 20 sits apart from 1 and 2; only the image output slot is defined, so any other
         * media type has nowhere in this class to carry its content.
         */
        @RpcFieldTag(
                a = 20
        )
        public Model_Ugc_Homeworkoutput.UGCHomeworkOutputCommonInfo commonInfo;
        @RpcFieldTag(
                a = 2
        )
        public Model_Ugc_Homeworkoutput.UGCHomeworkOutputImage imageHomeworkOutput;
        /**
         * A raw int with no check against which output field is set; UGCHomeworkOutputMediaType
         * names only 0 and 1.
         */
        @RpcFieldTag(
                a = 1
        )
        public int mediaType;

        public UGCHomeworkOutput() {
        }
    }

    public static final class UGCHomeworkOutputSubmission implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Mirrors UGCHomeworkOutput on the sending side: the same mediaType number at tag 1 and an
         * image-specific payload at tag 2.
         */
        @RpcFieldTag(
                a = 2
        )
        public Model_Ugc_Homeworkoutput.UGCHomeworkOutputImageSubmission imageSubmission;
        @RpcFieldTag(
                a = 1
        )
        public int mediaType;

        public UGCHomeworkOutputSubmission() {
        }
    }

    public static final class UGCHomeworkOutputImageSubmission implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Holds plain string keys rather than Model_Common.Image values, so this shape carries
         * references, not image data; null until assigned.
         */
        @RpcFieldTag(
                a = 1,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<String> tosKeys;

        public UGCHomeworkOutputImageSubmission() {
        }
    }

    public static final class UGCHomeworkOutputCommonInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public Model_User.UserInfo creatorInfo;
        /**
         * Links the output to a lesson only by id; 0 when unset.
         */
        @RpcFieldTag(
                a = 4
        )
        public long lessonId;
        @RpcFieldTag(
                a = 3
        )
        public String subtitle;
        @RpcFieldTag(
                a = 2
        )
        public String title;

        public UGCHomeworkOutputCommonInfo() {
        }
    }

    /**
     * The constants are read from JSON by the strings "0" and "1"; UNRECOGNIZED has no such
     * string, so Gson handles it by its constant name.
     */
    public enum ScanUGCMethodType {
        @SerializedName("0")
        ScanUGCMethodType_NOT_USED(0),
        @SerializedName("1")
        ScanUGCMethodType_UserHomeworkUnderCourse(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        ScanUGCMethodType(int value) {
            this.value = value;
        }

        public final int getValue() {
            // A supported PatchProxy result is returned as is; otherwise UNRECOGNIZED throws and
            // the others return value.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6530);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Only two numbers are known: 0 and 1 give constants, and anything else gives null.
         */
        public static Model_Ugc_Homeworkoutput.ScanUGCMethodType findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    return null;
                } else {
                    return ScanUGCMethodType_UserHomeworkUnderCourse;
                }
            } else {
                return ScanUGCMethodType_NOT_USED;
            }
        }
    }

    /**
     * Three numbered constants plus UNRECOGNIZED, used with the same lookup and getValue pattern
     * as the other enums in this file.
     */
    public enum UGCGeneralHomeworkType {
        @SerializedName("0")
        UGCGeneralHomeworkType_NOT_USED(0),
        @SerializedName("1")
        UGCGeneralHomeworkType_Old_UGC(1),
        @SerializedName("2")
        UGCGeneralHomeworkType_New_UGC_HomeworkOutput(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        UGCGeneralHomeworkType(int value) {
            this.value = value;
        }

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6533);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * For example, findByValue(2) returns UGCGeneralHomeworkType_New_UGC_HomeworkOutput and
         * findByValue(3) returns null.
         */
        public static Model_Ugc_Homeworkoutput.UGCGeneralHomeworkType findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        return null;
                    } else {
                        return UGCGeneralHomeworkType_New_UGC_HomeworkOutput;
                    }
                } else {
                    return UGCGeneralHomeworkType_Old_UGC;
                }
            } else {
                return UGCGeneralHomeworkType_NOT_USED;
            }
        }
    }

    /**
     * Names only an unused zero and an image type, matching the single image output slot in
     * UGCHomeworkOutput and UGCHomeworkOutputSubmission.
     */
    public enum UGCHomeworkOutputMediaType {
        @SerializedName("0")
        UGCHomeworkOutputMediaType_NOT_USED(0),
        @SerializedName("1")
        UGCHomeworkOutputMediaType_Image(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        UGCHomeworkOutputMediaType(int value) {
            this.value = value;
        }

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6536);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Maps 1 to UGCHomeworkOutputMediaType_Image and 0 to the NOT_USED constant; any other
         * number, including -1, returns null instead of UNRECOGNIZED.
         */
        public static Model_Ugc_Homeworkoutput.UGCHomeworkOutputMediaType findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    return null;
                } else {
                    return UGCHomeworkOutputMediaType_Image;
                }
            } else {
                return UGCHomeworkOutputMediaType_NOT_USED;
            }
        }
    }
}
