/*
 * Data shapes for user-generated items, plus int-coded enums for an item's channel, content type,
 * quality, cover and user status. UgcItem is the main record: it links to a UgcVideo, a
 * UgcItemProgramChannelExt, a UgcItemTemplate and Model_Common images, while its contentType,
 * channelType, quality and ugcUserStatus are plain ints. Each enum maps a number to a constant
 * with findByValue, which returns null for numbers it does not list, and maps a constant back with
 * getValue, which throws only for UNRECOGNIZED. The classes have no logic beyond public fields
 * with RpcFieldTag numbers and no-argument constructors that leave every field at its Java
 * default.
 */
package com.taldatec.user.model_ugc_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_comm.proto.Model_Common;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Ugc_Item {

    /**
     * Numbers run from 0 to 8 with no gaps, and each Gson name is the number written as a string.
     */
    public enum UgcItemChannelType implements Serializable {
        @SerializedName("0") UgcItemTypeReserved(0),
        @SerializedName("1") UgcItemTypeProgram(1),
        @SerializedName("2") UgcItemTypeProgramSTU(2),
        @SerializedName("3") UgcItemTypeTeacherUGC(3),
        @SerializedName("4") UgcItemTypeTeamSTU(4),
        @SerializedName("5") UgcItemTypeHomeworkMode(5),
        @SerializedName("6") UgcItemTypeSituationDialogue(6),
        @SerializedName("7") UgcItemTypeCourseUgcStu(7),
        @SerializedName("8") UgcItemTypeTeamUgcStuAudio(8),
        UNRECOGNIZED(-1);

        private final int value;

        private UgcItemChannelType(int value) {
            this.value = value;
        }

        /**
         * For example, 5 gives UgcItemTypeHomeworkMode; 9 or -1 falls to default and returns null.
         */
        public static Model_Ugc_Item.UgcItemChannelType findByValue(int value) {
            switch(value) {
            case 0:
                return UgcItemTypeReserved;
            case 1:
                return UgcItemTypeProgram;
            case 2:
                return UgcItemTypeProgramSTU;
            case 3:
                return UgcItemTypeTeacherUGC;
            case 4:
                return UgcItemTypeTeamSTU;
            case 5:
                return UgcItemTypeHomeworkMode;
            case 6:
                return UgcItemTypeSituationDialogue;
            case 7:
                return UgcItemTypeCourseUgcStu;
            case 8:
                return UgcItemTypeTeamUgcStuAudio;
            default:
                return null;
            }
        }

        /**
         * Returns the constant's number, e.g. 8 for UgcItemTypeTeamUgcStuAudio; UNRECOGNIZED
         * throws instead of yielding -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }

    /**
     * The numbers are not contiguous: only 0, 9, 10 and 12 have constants, so 1 to 8 and 11 have
     * none.
     */
    public enum UgcItemContentType implements Serializable {
        @SerializedName("0") UgcItemContentTypeReserved(0),
        @SerializedName("9") UgcItemContentTypeVideo(9),
        @SerializedName("10") UgcItemContentTypeAudio(10),
        @SerializedName("12") UgcItemContentTypeImageText(12),
        UNRECOGNIZED(-1);

        private final int value;

        private UgcItemContentType(int value) {
            this.value = value;
        }

        /**
         * For example, 10 gives UgcItemContentTypeAudio, while 11 has no case and returns null.
         */
        public static Model_Ugc_Item.UgcItemContentType findByValue(int value) {
            switch(value) {
            case 0:
                return UgcItemContentTypeReserved;
            case 9:
                return UgcItemContentTypeVideo;
            case 10:
                return UgcItemContentTypeAudio;
            case 12:
                return UgcItemContentTypeImageText;
            default:
                return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }

    /**
     * Number 3 is skipped: the constants use 0, 1, 2, 4 and 5.
     */
    public enum UgcItemQuality implements Serializable {
        @SerializedName("0") UgcItemQualityNotUsed(0),
        @SerializedName("1") UgcItemQualityInferior(1),
        @SerializedName("2") UgcItemQualityOrdinary(2),
        @SerializedName("4") UgcItemQualityGood(4),
        @SerializedName("5") UgcItemQualityExcellent(5),
        UNRECOGNIZED(-1);

        private final int value;

        private UgcItemQuality(int value) {
            this.value = value;
        }

        public static Model_Ugc_Item.UgcItemQuality findByValue(int value) {
            switch(value) {
            case 0:
                return UgcItemQualityNotUsed;
            case 1:
                return UgcItemQualityInferior;
            case 2:
                return UgcItemQualityOrdinary;
            // Case 3 shares the default branch, so findByValue(3) returns null just as 6 would;
            // cases 4 and 5 below still match, since case order does not affect which label a
            // switch picks.
            case 3:
            default:
                return null;
            case 4:
                return UgcItemQualityGood;
            case 5:
                return UgcItemQualityExcellent;
            }
        }

        /**
         * Returns the listed number, e.g. 4 for UgcItemQualityGood, not the constant's position,
         * which would be 3.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }

    public enum CoverType implements Serializable {
        @SerializedName("0") DEFAULT(0),
        @SerializedName("1") TEXT(1),
        @SerializedName("2") IMAGE(2),
        UNRECOGNIZED(-1);

        private final int value;

        private CoverType(int value) {
            this.value = value;
        }

        /**
         * For example, 2 gives IMAGE; anything outside 0 to 2 returns null.
         */
        public static Model_Ugc_Item.CoverType findByValue(int value) {
            switch(value) {
            case 0:
                return DEFAULT;
            case 1:
                return TEXT;
            case 2:
                return IMAGE;
            default:
                return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }

    public enum UgcUserStatus implements Serializable {
        @SerializedName("0") UgcItemUserStatusReserved(0),
        @SerializedName("1") UgcItemUserStatusPRIVATE(1),
        @SerializedName("2") UgcItemUserStatusPUBLIC(2),
        @SerializedName("3") UgcItemUserStatusDELETED(3),
        UNRECOGNIZED(-1);

        private final int value;

        private UgcUserStatus(int value) {
            this.value = value;
        }

        /**
         * For example, 3 gives UgcItemUserStatusDELETED; any other number outside 0 to 3 returns
         * null.
         */
        public static Model_Ugc_Item.UgcUserStatus findByValue(int value) {
            switch(value) {
            case 0:
                return UgcItemUserStatusReserved;
            case 1:
                return UgcItemUserStatusPRIVATE;
            case 2:
                return UgcItemUserStatusPUBLIC;
            case 3:
                return UgcItemUserStatusDELETED;
            default:
                return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }

    /**
     * All four flags are false until set, since boolean fields default to false.
     */
    public static final class UgcFeedSettings implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean openInternalFlow;
        @RpcFieldTag(a = 2)
        public boolean openRelationType;
        @RpcFieldTag(a = 3)
        public boolean openInterestType;
        @RpcFieldTag(a = 4)
        public boolean openInternalFlowPicture;

        public UgcFeedSettings() {
        }
    }

    public static final class UgcDetailSettings implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String lessonEntranceName;

        public UgcDetailSettings() {
        }
    }

    /**
     * Ids and taskSeq are 0 and the three strings are null until assigned.
     */
    public static final class UgcItemProgramChannelExt implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long programId;
        @RpcFieldTag(a = 2)
        public long taskId;
        @RpcFieldTag(a = 3)
        public int taskSeq;
        @RpcFieldTag(a = 4)
        public long lessonId;
        @RpcFieldTag(a = 5)
        public String programName;
        @RpcFieldTag(a = 6)
        public String channelTag;
        @RpcFieldTag(a = 7)
        public String programChildTagName;

        public UgcItemProgramChannelExt() {
        }
    }

    public static final class UgcItemTemplate implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String gadgetId;
        @RpcFieldTag(a = 2)
        public long sharkEventId;

        public UgcItemTemplate() {
        }
    }

    /**
     * Wraps one UgcItemProgramChannelExt, which is null until assigned.
     */
    public static final class UgcItemChannelExt implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public UgcItemProgramChannelExt program;

        public UgcItemChannelExt() {
        }
    }

    public static final class UgcItem implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long ugcItemId;
        /**
         * Kept as ints, so a findByValue lookup on a number such as 9 yields a constant only if
         * that enum lists it, and null otherwise.
         */
        @RpcFieldTag(a = 2)
        public int contentType;
        @RpcFieldTag(a = 3)
        public int channelType;
        @RpcFieldTag(a = 4)
        public String text;
        /**
         * Tagged as repeated; the image list is null until assigned.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> imageList;
        @RpcFieldTag(a = 6)
        public UgcVideo video;
        @RpcFieldTag(a = 7)
        public Model_Common.Image coverImage;
        @RpcFieldTag(a = 8)
        public long authorId;
        @RpcFieldTag(a = 9)
        public long publishTime;
        @RpcFieldTag(a = 10)
        public UgcItemProgramChannelExt channelExt;
        @RpcFieldTag(a = 11)
        public String title;
        @RpcFieldTag(a = 12)
        public int quality;
        /**
         * Gson reads and writes this field under the key DebugInfo instead of its Java field name.
         */
        @RpcFieldTag(a = 13)
        @SerializedName("DebugInfo")
        public String debugInfo;
        @RpcFieldTag(a = 14)
        public UgcItemTemplate ugcItemTemplate;
        /**
         * A plain int, so any number can be stored; UgcUserStatus.findByValue gives null for
         * numbers outside 0 to 3.
         */
        @RpcFieldTag(a = 15)
        public int ugcUserStatus;

        public UgcItem() {
        }
    }

    /**
     * A smaller item record holding text, cover and status; coverType and status are ints that
     * default to 0 when unset.
     */
    public static final class UgcItemContent implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long ugcItemId;
        @RpcFieldTag(a = 2)
        public String text;
        @RpcFieldTag(a = 3)
        public Model_Common.Image coverImage;
        @RpcFieldTag(a = 4)
        public int status;
        @RpcFieldTag(a = 5)
        public int coverType;

        public UgcItemContent() {
        }
    }

    /**
     * Groups video, cover image and audio objects from Model_Common; each stays null until set, so
     * a UgcVideo may carry any mix of them.
     */
    public static final class UgcVideo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_Common.Video video;
        @RpcFieldTag(a = 2)
        public Model_Common.Image cover;
        @RpcFieldTag(a = 3)
        public Model_Common.Audio audio;

        public UgcVideo() {
        }
    }
}
