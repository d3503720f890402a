/*
 * Defines the types for a user-generated content item sent over RPC: five int-backed enums and a
 * set of serializable data classes. UgcItem is the main record; it nests a UgcVideo for media, a
 * UgcItemProgramChannelExt for program context, a UgcItemTemplate, and common Image objects. Each
 * enum follows one pattern: a per-enum static changeQuickRedirect is checked through PatchProxy in
 * getValue before the stored number is returned, and findByValue maps a number back to a constant
 * or to null. Numeric codes in the data classes, such as contentType, channelType, quality and
 * coverType, are stored as raw ints and are not tied to the enums in this code.
 */
package com.welsato.h.model_ugc_item.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

// 视频包相关的类型定义
public final class Model_Ugc_Item {

    /**
     * The numbers are sparse: 0, 9, 10 and 12 are defined, and nothing else is.
     */
    public enum UgcItemContentType {
        /**
         * Gson serialises each constant as its number string; for example, UgcItemContentTypeVideo
         * is written as "9".
         */
        @SerializedName("0")
        UgcItemContentTypeReserved(0),
        @SerializedName("9")
        UgcItemContentTypeVideo(9),
        @SerializedName("10")
        UgcItemContentTypeAudio(10),
        @SerializedName("12")
        UgcItemContentTypeImageText(12),
        /**
         * Placeholder for numbers with no matching constant. findByValue never returns it, and
         * getValue throws for it.
         */
        UNRECOGNIZED(-1);
        
        /**
         * Static hook read by getValue on every call; while PatchProxy reports no support for it,
         * the stored number is used.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        
        /**
         * Returns the proxied Integer when isSupported is true. Otherwise UNRECOGNIZED throws
         * IllegalArgumentException, and the other constants return their number, for example 12
         * for UgcItemContentTypeImageText.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6055);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }
        
        /**
         * The nested tests check 0, 12, 9 and 10 in that order; because the values are distinct,
         * the order does not change the result. A gap value such as 11 fails all four tests and
         * returns null.
         */
        public static UgcItemContentType findByValue(int value) {
            if (value != 0) {
                if (value != 12) {
                    if (value != 9) {
                        if (value != 10) {
                            return null;
                        } else {
                            return UgcItemContentTypeAudio;
                        }
                    } else {
                        return UgcItemContentTypeVideo;
                    }
                } else {
                    return UgcItemContentTypeImageText;
                }
            } else {
                return UgcItemContentTypeReserved;
            }
        }
        
        /**
         * Final and set only by the constructor, so each constant's number is fixed for the life
         * of the enum.
         */
        private final int value;
        
        private UgcItemContentType(int value) {
            this.value = value;
        }
    }
    
    /**
     * The scale skips 3: only 0, 1, 2, 4 and 5 have constants.
     */
    public enum UgcItemQuality {
        // 没有评分机制
        @SerializedName("0")
        UgcItemQualityNotUsed(0),
        @SerializedName("1")
        UgcItemQualityInferior(1),
        @SerializedName("2")
        UgcItemQualityOrdinary(2),
        @SerializedName("4")
        UgcItemQualityGood(4),
        @SerializedName("5")
        UgcItemQualityExcellent(5),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        
        /**
         * Same check order as the other enums: proxy result, then the UNRECOGNIZED guard, then the
         * stored number, so UgcItemQualityGood gives 4.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6058);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }
        
        /**
         * Because the scale skips 3, findByValue(3) falls through every test and returns null, as
         * do negative inputs and anything above 5.
         */
        public static UgcItemQuality findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        if (value != 4) {
                            if (value != 5) {
                                return null;
                            } else {
                                return UgcItemQualityExcellent;
                            }
                        } else {
                            return UgcItemQualityGood;
                        }
                    } else {
                        return UgcItemQualityOrdinary;
                    }
                } else {
                    return UgcItemQualityInferior;
                }
            } else {
                return UgcItemQualityNotUsed;
            }
        }
        
        private final int value;
        
        private UgcItemQuality(int value) {
            this.value = value;
        }
    }
    
    /**
     * Four real statuses numbered 0 to 3 without gaps, plus the UNRECOGNIZED placeholder.
     */
    public enum UgcUserStatus {
        // <code>UgcItemUserStatusReserved = 0;</code>
        @SerializedName("0")
        UgcItemUserStatusReserved(0),
        // <code>UgcItemUserStatusPRIVATE = 1;</code>
        @SerializedName("1")
        UgcItemUserStatusPRIVATE(1),
        // <code>UgcItemUserStatusPUBLIC = 2;</code>
        @SerializedName("2")
        UgcItemUserStatusPUBLIC(2),
        // <code>UgcItemUserStatusDELETED = 3;</code>
        @SerializedName("3")
        UgcItemUserStatusDELETED(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        
        /**
         * Returns the stored number 0 to 3 unless the proxy supplies one, and throws for
         * UNRECOGNIZED.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6061);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }
        
        /**
         * Decodes 0 to 3; for example, 3 gives UgcItemUserStatusDELETED and 4 gives null.
         */
        public static UgcUserStatus findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        if (value != 3) {
                            return null;
                        } else {
                            return UgcItemUserStatusDELETED;
                        }
                    } else {
                        return UgcItemUserStatusPUBLIC;
                    }
                } else {
                    return UgcItemUserStatusPRIVATE;
                }
            } else {
                return UgcItemUserStatusReserved;
            }
        }
        
        private final int value;
        
        private UgcUserStatus(int value) {
            this.value = value;
        }
    }
    
    /**
     * Nine channel constants numbered 0 to 8 in sequence, each serialised by Gson as its number
     * string.
     */
    public enum UgcItemChannelType {
        @SerializedName("0")
        UgcItemTypeReserved(0),
        @SerializedName("1")
        UgcItemTypeProgram(1),
        @SerializedName("2")
        UgcItemTypeProgramSTU(2),
        @SerializedName("3")
        UgcItemTypeTeacherUGC(3),
        @SerializedName("4")
        UgcItemTypeTeamSTU(4),
        @SerializedName("5")
        UgcItemTypeHomeworkMode(5),
        @SerializedName("6")
        UgcItemTypeSituationDialogue(6),
        @SerializedName("7")
        UgcItemTypeCourseUgcStu(7),
        @SerializedName("8")
        UgcItemTypeTeamUgcStuAudio(8),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        
        /**
         * Returns 0 to 8 for the real constants when the proxy reports no support, and throws for
         * UNRECOGNIZED.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6052);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }
        
        /**
         * A switch covers the dense range 0 to 8; for example, findByValue(5) gives
         * UgcItemTypeHomeworkMode.
         */
        public static UgcItemChannelType findByValue(int value) {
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
            // Reached for any number outside 0 to 8, including -1; the result is null, not
            // UNRECOGNIZED.
            default:
                return null;
            }
        }
        
        private final int value;
        
        private UgcItemChannelType(int value) {
            this.value = value;
        }
    }
    
    /**
     * Three cover kinds numbered 0 to 2; DEFAULT is the constant for 0.
     */
    public enum CoverType {
        // <code>DEFAULT = 0;</code>
        @SerializedName("0")
        DEFAULT(0),
        // <code>TEXT = 1;</code>
        @SerializedName("1")
        TEXT(1),
        // <code>IMAGE = 2;</code>
        @SerializedName("2")
        IMAGE(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6049);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }
        
        /**
         * Checks 0, then 1, then 2; findByValue(2) gives IMAGE, and any other number gives null.
         */
        public static CoverType findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        return null;
                    } else {
                        return IMAGE;
                    }
                } else {
                    return TEXT;
                }
            } else {
                return DEFAULT;
            }
        }
        
        private final int value;
        
        private CoverType(int value) {
            this.value = value;
        }
    }
    
    /**
     * Main item record. Media can come from imageList, from video, and from coverImage at once,
     * and the code does not make them exclusive. channelExt is typed as UgcItemProgramChannelExt
     * directly, not as the UgcItemChannelExt wrapper.
     */
    public final static class UgcItem implements Serializable {
        private static final long serialVersionUID = 0L;
        
        // 视频包ID
        @RpcFieldTag(a = 1)
        public long ugcItemId;
        
        // 内容类型
        @RpcFieldTag(a = 2)
        public int contentType;
        
        // 渠道类型
        @RpcFieldTag(a = 3)
        public int channelType;
        
        // 视频包的描述性文字
        @RpcFieldTag(a = 4)
        public String text;
        
        // 除视频以外的图片
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> imageList;
        
        // 视频包对应的视频信息
        @RpcFieldTag(a = 6)
        public UgcVideo video;
        
        // 视频包的封面图
        @RpcFieldTag(a = 7)
        public Model_Common.Image coverImage;
        
        // 视频包作者ID
        @RpcFieldTag(a = 8)
        public long authorId;
        
        // 视频包的发布时间
        @RpcFieldTag(a = 9)
        public long publishTime;
        
        // 渠道：培养计划
        @RpcFieldTag(a = 10)
        public UgcItemProgramChannelExt channelExt;
        
        // 标题
        @RpcFieldTag(a = 11)
        public String title;
        
        // 视频评分
        @RpcFieldTag(a = 12)
        public int quality;
        
        /**
         * Gson uses the JSON key "DebugInfo" for this field whatever the Java field is called.
         */
        @RpcFieldTag(a = 13)
        @SerializedName("DebugInfo")
        public String debugInfo;
        
        // 引导语及固定话术相关
        @RpcFieldTag(a = 14)
        public UgcItemTemplate ugcItemTemplate;
        
        // UGC Item状态信息
        @RpcFieldTag(a = 15)
        public int ugcUserStatus;
    }
    
    /**
     * Groups a video, its cover and an audio track; any of the three may be absent, since the
     * references can be null.
     */
    public final static class UgcVideo implements Serializable {
        private static final long serialVersionUID = 0L;
        
        // 视频描述
        @RpcFieldTag(a = 1)
        public Model_Common.Video video;
        
        // 视频封面图
        @RpcFieldTag(a = 2)
        public Model_Common.Image cover;
        
        // 音频描述
        @RpcFieldTag(a = 3)
        public Model_Common.Audio audio;
    }
    
    /**
     * Program context for an item. The ids are primitives, so a missing value reads as 0, not
     * null.
     */
    public final static class UgcItemProgramChannelExt implements Serializable {
        private static final long serialVersionUID = 0L;
        
        // 培养计划ID
        @RpcFieldTag(a = 1)
        public long programId;
        
        // Task ID
        @RpcFieldTag(a = 2)
        public long taskId;
        
        // Task的Seq
        @RpcFieldTag(a = 3)
        public int taskSeq;
        
        // Lesson ID
        @RpcFieldTag(a = 4)
        public long lessonId;
        
        // 培养计划名
        @RpcFieldTag(a = 5)
        public String programName;
        
        // 渠道标签
        @RpcFieldTag(a = 6)
        public String channelTag;
        
        // 渠道子标签名
        @RpcFieldTag(a = 7)
        public String programChildTagName;
    }
    
    /**
     * A wrapper holding only a program extension; it adds a level of nesting around
     * UgcItemProgramChannelExt.
     */
    public final static class UgcItemChannelExt implements Serializable {
        private static final long serialVersionUID = 0L;
        
        // 培养计划相关扩展信息
        @RpcFieldTag(a = 1)
        public UgcItemProgramChannelExt program;
    }
    
    /**
     * Template data referenced by UgcItem.ugcItemTemplate.
     */
    public final static class UgcItemTemplate implements Serializable {
        private static final long serialVersionUID = 0L;
        
        // 小助手模版ID
        @RpcFieldTag(a = 1)
        public String gadgetId;
        
        /**
         * Primitive long, so an unset value reads as 0.
         */
        @RpcFieldTag(a = 2)
        public long sharkEventId;
    }
    
    /**
     * Holds one display string, lessonEntranceName; a null value means it was not provided.
     */
    public final static class UgcDetailSettings implements Serializable {
        private static final long serialVersionUID = 0L;
        
        // 视频详情页Lesson区域展现的词
        @RpcFieldTag(a = 1)
        public String lessonEntranceName;
    }
    
    /**
     * Four independent boolean switches; each defaults to false when not set.
     */
    public final static class UgcFeedSettings implements Serializable {
        private static final long serialVersionUID = 0L;
        
        // 是否开启feed流
        @RpcFieldTag(a = 1)
        public boolean openInternalFlow;
        
        // 是否开启下一换视频关联
        @RpcFieldTag(a = 2)
        public boolean openRelationType;
        
        // 是否开启下一换兴趣流
        @RpcFieldTag(a = 3)
        public boolean openInterestType;
        
        // 是否开启下一换图文
        @RpcFieldTag(a = 4)
        public boolean openInternalFlowPicture;
    }
    
    /**
     * A slim item record holding the id, text, cover, status and cover kind, without media lists
     * or author.
     */
    public final static class UgcItemContent implements Serializable {
        private static final long serialVersionUID = 0L;
        
        /**
         * Same primitive long id type as UgcItem.ugcItemId.
         */
        @RpcFieldTag(a = 1)
        public long ugcItemId;
        
        /**
         * Free text; it may be null when absent, since it is an object reference.
         */
        @RpcFieldTag(a = 2)
        public String text;
        
        // 视频封面
        @RpcFieldTag(a = 3)
        public Model_Common.Image coverImage;
        
        // 分包状态
        @RpcFieldTag(a = 4)
        public int status;
        
        // 封面类型
        @RpcFieldTag(a = 5)
        public int coverType;
    }
}
