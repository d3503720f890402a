/*
 * Defines the message types exchanged with an image-search service: a device-strategy query, an
 * auth call, and several search calls that take a base64 image plus optional points and
 * client-side algorithm results. Each request type carries an SDKInfo and a PB_Base.BaseReq under
 * tag 255, and each response carries a PB_Base.BaseResp under tag 255. Search responses nest a
 * result tree: ImageSearchCommResp holds ImageSearchResult, which holds ImageSearchPage entries
 * with item, box, frame and render-field detail. The enums turn the plain int codes into named
 * constants through getValue and findByValue, and map them to JSON through Gson's @SerializedName.
 * No call order or shared mutable state links the message classes; each is a plain public-field
 * holder.
 */
package com.welsato.search.sdk.i.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A non-instantiated namespace in practice: it declares no members of its own, only static nested
 * types, so code refers to them as Pb_SEARCH_SDK.SDKInfo, Pb_SEARCH_SDK.ItemSearchReq and so on.
 */
public final class Pb_SEARCH_SDK {
    /**
     * Client description embedded by six request types here (GetDeviceStrategyReq,
     * PreItemSearchReq, ItemSearchV2Req, ItemSearchReq, FingerSearchReq, PageSearchReq); its tags
     * are 1, 2 and 4, with no field tagged 3.
     */
    public static final class SDKInfo implements Serializable {
        /**
         * Every message class pins serialVersionUID to 0, so Java serialization keeps accepting
         * streams written by earlier builds after fields change; changing this number would make
         * such stored objects fail to deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = 0;
        // SDK版本
        @RpcFieldTag(a = 1)
        public String sdkVersion;
        // 主端侧平台
        @RpcFieldTag(a = 2)
        public int devicePlatform;
        // 搜索携带搜索相关数据
        @RpcFieldTag(a = 4)
        public Map<String, String> searchMetaInfo;
    }

    /**
     * Request for the device strategy, answered by GetDeviceStrategyResp; unlike the search
     * requests it sends no image, only ids, the scene and SDK info.
     */
    public static final class GetDeviceStrategyReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * bizId is a raw int; the two codes in the comment below are not checked anywhere in this
         * class, so any int is sent as given. scene is likewise a raw int, and
         * ImageSearchScene.findByValue maps 0 to 2 to constants and returns null for anything
         * else.
         */
        @RpcFieldTag(a = 1)
        // 业务id { 1： 上游使用Avalon接入 2：使用Pitaya接入 }
        public int bizId;
        // 设备信息
        @RpcFieldTag(a = 2)
        public SDKInfo sdkInfo;
        // 搜索场景
        @RpcFieldTag(a = 3)
        public int scene;
        // 公参
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Response to GetDeviceStrategyReq: a list of algorithm codes plus a name string, with the
     * shared BaseResp at tag 255.
     */
    public static final class GetDeviceStrategyResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * REPEATED marks this as a list field; the element type is boxed Integer, so reading
         * elements into int unboxes each one.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        // 推荐算法列表
        public List<Integer> recommendAlgorithms;
        // 推荐 Teldalix 业务方名
        @RpcFieldTag(a = 2)
        public String teldalixBizName;
        // 公参
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * One algorithm entry shared by ServerImageAlgorithmInfo, ClientImageAlgorithmInfo and
     * ImageAlgorithmInfo; data stays an unparsed JSON string, and nothing in this class ties it to
     * the Algorithm*Data types at the end of the file.
     */
    public static final class ImageAlgorithm implements Serializable {
        private static final long serialVersionUID = 0;
        // 算法类型
        @RpcFieldTag(a = 1)
        public int algorithm;
        // 算法版本
        @RpcFieldTag(a = 2)
        public String version;
        // 算法数据（JSON）
        @RpcFieldTag(a = 3)
        public String data;
        // 算法类型
        @RpcFieldTag(a = 4)
        public int algorithmType;
    }

    /**
     * Server-side algorithm result for a single page, reached through
     * ImageSearchResult.imageAlgorithmInfo; searchId and searchPageId locate the page, and image
     * holds the processed picture as base64 text.
     */
    public static final class ServerImageAlgorithmInfo implements Serializable {
        private static final long serialVersionUID = 0;
        // 搜索ID
        @RpcFieldTag(a = 1)
        public long searchId;
        // 需要算法处理的页ID
        @RpcFieldTag(a = 2)
        public long searchPageId;
        // 图片是否有更新
        @RpcFieldTag(a = 3)
        public boolean imageUpdated;
        // 算法列表
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageAlgorithm> algorithmList;
        // 已处理的图片 base64
        @RpcFieldTag(a = 5)
        public String image;
    }

    /**
     * Client-side algorithm list sent as a single object by PreItemSearchReq and FingerSearchReq,
     * and as a list by PageSearchReq.
     */
    public static final class ClientImageAlgorithmInfo implements Serializable {
        private static final long serialVersionUID = 0;
        // 算法列表
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageAlgorithm> algorithmList;
    }

    /**
     * Wraps ImageAlgorithmInfo rather than bare ImageAlgorithm, so each entry adds usage, success
     * and timing to the algorithm; carried by PreItemSearchReq, ItemSearchReq and PageSearchReq.
     */
    public static final class ImagePreProcessAlgorithmInfo implements Serializable {
        private static final long serialVersionUID = 0;
        // 算法列表
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageAlgorithmInfo> algorithmList;
    }

    /**
     * isUsed and isSuccess are renamed for Gson to IsUsed and IsSuccess, so JSON with lowercase
     * keys leaves them false; usedTime is in milliseconds.
     */
    public static final class ImageAlgorithmInfo implements Serializable {
        private static final long serialVersionUID = 0;
        // 算法对象
        @RpcFieldTag(a = 1)
        public ImageAlgorithm algorithm;
        // 是否使用
        @RpcFieldTag(a = 2)
        @SerializedName("IsUsed")
        public boolean isUsed;
        // 是否成功
        @RpcFieldTag(a = 3)
        @SerializedName("IsSuccess")
        public boolean isSuccess;
        // 使用时间，单位ms
        @RpcFieldTag(a = 4)
        public long usedTime;
    }

    /**
     * PreprocessType, like every enum here, pairs each constant with a fixed int: findByValue maps
     * int to constant and getValue maps constant to int.
     */
    public static enum PreprocessType {
        @SerializedName("0")
        // 未接入
        PRE_TYPE_NOT_USED(0),
        @SerializedName("1")
        // 接入ItemSearch_p
        PRE_TYPE_ITEM_SEARCH_P(1),
        @SerializedName("2")
        // 接入ItemSearch_V2
        PRE_TYPE_ITEM_SEARCH_V2(2),
        UNRECOGNIZED(-1),;

        /**
         * Public and static, so one hook is shared by all constants of this enum and can be
         * assigned from anywhere; getValue reads it on every call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Order matters: the PatchProxy result is checked first, and when its isSupported flag is
         * set the boxed result is returned without reaching the UNRECOGNIZED check. Otherwise
         * UNRECOGNIZED throws IllegalArgumentException and every other constant returns the int it
         * was built with, e.g. PRE_TYPE_ITEM_SEARCH_V2 gives 2.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26232);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Reverse lookup by int: findByValue(1) returns PRE_TYPE_ITEM_SEARCH_P, while
         * findByValue(-1) or findByValue(3) returns null, not UNRECOGNIZED, so callers must
         * null-check before calling getValue.
         */
        public static PreprocessType findByValue(int value) {
            switch (value) {
            case 0:
                return PRE_TYPE_NOT_USED;

            case 1:
                return PRE_TYPE_ITEM_SEARCH_P;

            case 2:
                return PRE_TYPE_ITEM_SEARCH_V2;

            default:
                return null;
            }
        }

        /**
         * Enum constructors are implicitly private; value is final, so each constant's number is
         * fixed when the enum class initializes.
         */
        private PreprocessType(int value) {
            this.value = value;
        }
    }

    /**
     * Coordinate pair as doubles; used for box and frame outlines, for the point lists in
     * ItemSearchReq and ItemSearchV2Req, and for the single point in FingerSearchReq.
     */
    public static final class ImageSearchPoint implements Serializable {
        private static final long serialVersionUID = 0;
        // 点坐标x
        @RpcFieldTag(a = 1)
        public double x;
        // 点坐标y
        @RpcFieldTag(a = 2)
        public double y;
    }

    /**
     * Search-scene codes 0 to 2 with the same getValue and findByValue pattern;
     * GetDeviceStrategyReq.scene stores such a number as a plain int.
     */
    public static enum ImageSearchScene {
        @SerializedName("0")
        // 未选择
        ImageSearchScene_NotUsed(0),
        @SerializedName("1")
        // 翻页场景
        ImageSearchScene_PageSearch(1),
        @SerializedName("2")
        // 题搜场景
        ImageSearchScene_ItemSearch(2),
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26223);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(2) returns ImageSearchScene_ItemSearch; any int outside 0 to 2, including
         * -1, returns null.
         */
        public static ImageSearchScene findByValue(int value) {
            switch (value) {
            case 0:
                return ImageSearchScene_NotUsed;

            case 1:
                return ImageSearchScene_PageSearch;

            case 2:
                return ImageSearchScene_ItemSearch;

            default:
                return null;
            }
        }

        private ImageSearchScene(int value) {
            this.value = value;
        }
    }

    /**
     * Common search result wrapped by ItemSearchResp, FingerSearchResp and PageSearchResp;
     * searchId appears both here and inside result, and nothing in these classes forces the two to
     * match. rotateAngleType is a plain int, and RotateAngleType.findByValue accepts only 0 to 3.
     */
    public static final class ImageSearchCommResp implements Serializable {
        private static final long serialVersionUID = 0;
        // 搜索ID
        @RpcFieldTag(a = 1)
        public long searchId;
        // 模块中转结果
        @RpcFieldTag(a = 2)
        public ImageSearchResult result;
        // 其他信息
        @RpcFieldTag(a = 3)
        public Map<String, String> extra;
        // 错误码，0-成功
        @RpcFieldTag(a = 4)
        public int code;
        // 错误信息
        @RpcFieldTag(a = 5)
        public String msg;
        // 图片更新
        @RpcFieldTag(a = 6)
        public boolean imgUpdated;
        // 图片旋转信息
        @RpcFieldTag(a = 7)
        public int rotateAngleType;
    }

    /**
     * Result tree root: pages holds one ImageSearchPage per page and imageAlgorithmInfo holds
     * per-page server algorithm output keyed by searchPageId; creatorId and submitTime are raw
     * longs with no unit checks here.
     */
    public static final class ImageSearchResult implements Serializable {
        private static final long serialVersionUID = 0;
        // 搜索ID
        @RpcFieldTag(a = 1)
        public long searchId;
        // 页结果
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchPage> pages;
        // 扩展KV
        @RpcFieldTag(a = 3)
        public Map<String, String> extra;
        // 图片算法结果
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<ServerImageAlgorithmInfo> imageAlgorithmInfo;
        // 用户下发ID
        @RpcFieldTag(a = 5)
        public long creatorId;
        // 提交时间戳
        @RpcFieldTag(a = 6)
        public long submitTime;
    }

    /**
     * Carries two parallel item shapes, items of ImageSearchItem and itemV2S of ImageSearchItemV2,
     * plus two base64 strings, image and originImage. Gson reads and writes itemV2S under the JSON
     * key itemV2s, so renaming the Java field is harmless but changing the annotation is not.
     */
    public static final class ImageSearchPage implements Serializable {
        private static final long serialVersionUID = 0;
        // 搜索ID
        @RpcFieldTag(a = 1)
        public long searchId;
        // 搜索页面ID
        @RpcFieldTag(a = 2)
        public long searchPageId;
        // 状态
        @RpcFieldTag(a = 3)
        public int status;
        // 定页结果
        @RpcFieldTag(a = 4)
        public PageResult pageResult;
        // 目标题数组
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchItem> items;
        // 终端返回页图片
        @RpcFieldTag(a = 6)
        public String image;
        // 扩展KV
        @RpcFieldTag(a = 7)
        public Map<String, String> extra;
        // 题扩展数组
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("itemV2s")
        public List<ImageSearchItemV2> itemV2S;
        // 原始图片，服务端返回的原图片
        @RpcFieldTag(a = 9)
        public String originImage;
    }

    /**
     * Box-based item shape: outlines are BasicBox lists rather than Frame, corrections are
     * CorrectBox entries, and sub-items and render boxes hang below it; subject, correctStatus and
     * correctResult are plain ints with no enum conversion done here.
     */
    public static final class ImageSearchItemV2 implements Serializable {
        private static final long serialVersionUID = 0;
        // 搜索ID
        @RpcFieldTag(a = 1)
        public long searchId;
        // 搜索页面ID
        @RpcFieldTag(a = 2)
        public long searchPageId;
        // 搜索题目ID
        @RpcFieldTag(a = 3)
        public long searchItemId;
        // 解析框坐标数组
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<BasicBox> box;
        // 矫正框坐标数组
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<CorrectBox> correctFrames;
        // 扩展
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<SubSearchItem> subItems;
        // 扩展kv
        @RpcFieldTag(a = 7)
        public Map<String, String> extra;
        // 题目学科
        @RpcFieldTag(a = 8)
        public int subject;
        // 手动操作状态，是否有手动触发
        @RpcFieldTag(a = 9)
        public boolean autoCorrected;
        // 操作状态
        @RpcFieldTag(a = 10)
        public int correctStatus;
        // 渲染框，分为演算步骤和多图题
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<RenderBoxInfo> renderBoxList;
        // 是否矫正成功
        @RpcFieldTag(a = 12)
        public int correctResult;
        // 是否展示
        @RpcFieldTag(a = 13)
        public boolean display;
    }

    /**
     * One render box; renderBoxType is an int that RenderBoxType.findByValue maps (0 to 2), and
     * searchCorrectId follows the same convention as CorrectBox, where 0 means never corrected.
     */
    public static final class RenderBoxInfo implements Serializable {
        private static final long serialVersionUID = 0;
        // 解析梯子基础框
        @RpcFieldTag(a = 1)
        public BasicBox box;
        // 解析梯子矫正框
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<CorrectBox> correctBox;
        // 渲染框类型
        @RpcFieldTag(a = 3)
        public int renderBoxType;
        // 这一步是否矫正
        @RpcFieldTag(a = 4)
        public boolean autoCorrected;
        // 这一步状态：矫正状态，切图结果等
        @RpcFieldTag(a = 5)
        public int correctStatus;
        // 这一步切图结果，searchCorrectId
        @RpcFieldTag(a = 6)
        public long searchCorrectId;
        // 自动解题类型
        @RpcFieldTag(a = 7)
        public int autoSolveType;
    }

    /**
     * Outline as an ordered point list; reused by RenderBoxInfo, CorrectBox, SubSearchItem,
     * SolveItem and ImageSearchItemV2.
     */
    public static final class BasicBox implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * The point count is not fixed by this class; an empty or null list is representable, so
         * readers should check before indexing.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        // 点集合
        public List<ImageSearchPoint> points;
    }

    /**
     * Render-box kinds 0 to 2 for RenderBoxInfo.renderBoxType; findByValue(1) returns
     * RenderBoxTypeMatrix and findByValue(3) returns null.
     */
    public static enum RenderBoxType {
        @SerializedName("0")
        // 保留
        RenderBoxTypeUnknown(0),
        @SerializedName("1")
        // 矩阵
        RenderBoxTypeMatrix(1),
        @SerializedName("2")
        // 自动解题
        RenderBoxTypeAutoSolve(2),
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26235);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static RenderBoxType findByValue(int value) {
            switch (value) {
            case 0:
                return RenderBoxTypeUnknown;

            case 1:
                return RenderBoxTypeMatrix;

            case 2:
                return RenderBoxTypeAutoSolve;

            default:
                return null;
            }
        }

        private RenderBoxType(int value) {
            this.value = value;
        }
    }

    /**
     * Box-based twin of CorrectFrame with one extra field: columnBoxIndex, an int index into a
     * column box list that this class does not hold. searchCorrectId 0 means never corrected, and
     * any positive value names a corrected image.
     */
    public static final class CorrectBox implements Serializable {
        private static final long serialVersionUID = 0;
        // 矫正框坐标
        @RpcFieldTag(a = 1)
        public BasicBox box;
        // 与前端矫正框相比，是否更新，根据searchCorrectID判断是否矫正，0-未更新，1-更新
        @RpcFieldTag(a = 2)
        public int correctResult;
        // 矫正前后的唯一标记，0表示从未矫正过，任意正整数表示矫正后的图片，初始为0
        @RpcFieldTag(a = 3)
        public long searchCorrectId;
        // 所属列框的下标
        @RpcFieldTag(a = 4)
        public int columnBoxIndex;
    }

    /**
     * Sub-item that can hold a single matrixItem or a list of solveItems; subItemType is a plain
     * int that SubItemType.findByValue maps, and nothing here enforces that only the matching
     * field is filled.
     */
    public static final class SubSearchItem implements Serializable {
        private static final long serialVersionUID = 0;
        // 子题类型
        @RpcFieldTag(a = 1)
        public int subItemType;
        // 矩阵子题
        @RpcFieldTag(a = 2)
        public Item matrixItem;
        // 带教子题
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<SolveItem> solveItems;
        // 基础框
        @RpcFieldTag(a = 4)
        public BasicBox box;
    }

    /**
     * Step-level entry under SubSearchItem.solveItems with its own box, render fields and
     * correction state; correctResult is an int here, and ItemCorrectResult.findByValue maps 0 to
     * 2.
     */
    public static final class SolveItem implements Serializable {
        private static final long serialVersionUID = 0;
        // 矫正切图ID
        @RpcFieldTag(a = 1)
        public long searchCorrectId;
        // 解析梯子基础框
        @RpcFieldTag(a = 2)
        public BasicBox box;
        // 渲染字段
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchRenderField> fields;
        // 这一步切图结果
        @RpcFieldTag(a = 4)
        public int correctResult;
        // 自动解题类型
        @RpcFieldTag(a = 5)
        public int autoSolveType;
        // 是否矫正
        @RpcFieldTag(a = 6)
        public boolean autoCorrected;
        // 矫正状态
        @RpcFieldTag(a = 7)
        public int correctStatus;
    }

    /**
     * Only two statuses: findByValue(0) returns ItemCorrectStatus_Origin, findByValue(1) returns
     * ItemCorrectStatus_Manual, and 2 or more returns null.
     */
    public static enum ItemCorrectStatus {
        @SerializedName("0")
        // 题目原始状态
        ItemCorrectStatus_Origin(0),
        @SerializedName("1")
        // 题目手动矫正状态
        ItemCorrectStatus_Manual(1),
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26229);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Lookup with no case for -1, so even UNRECOGNIZED's own number maps to null.
         */
        public static ItemCorrectStatus findByValue(int value) {
            switch (value) {
            case 0:
                return ItemCorrectStatus_Origin;

            case 1:
                return ItemCorrectStatus_Manual;

            default:
                return null;
            }
        }

        private ItemCorrectStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Correction outcome codes 0 to 2; the correctResult fields in this file are plain ints, so
     * converting them through findByValue yields null for unlisted numbers.
     */
    public static enum ItemCorrectResult {
        @SerializedName("0")
        // 题目未矫正
        ItemCorrectResult_NotCorrected(0),
        @SerializedName("1")
        // 题目矫正正常
        ItemCorrectResult_Right(1),
        @SerializedName("2")
        // 题目矫正有异常
        ItemCorrectResult_Wrong(2),
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26226);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static ItemCorrectResult findByValue(int value) {
            switch (value) {
            case 0:
                return ItemCorrectResult_NotCorrected;

            case 1:
                return ItemCorrectResult_Right;

            case 2:
                return ItemCorrectResult_Wrong;

            default:
                return null;
            }
        }

        private ItemCorrectResult(int value) {
            this.value = value;
        }
    }

    /**
     * Matched question: ids, version, subject given both as a String and as subjectId, plus nested
     * bundler text, videos, AI-solve data, knowledge points and render fields.
     */
    public static final class Item implements Serializable {
        private static final long serialVersionUID = 0;
        // 题目id
        @RpcFieldTag(a = 1)
        public long itemId;
        // 题目版本
        @RpcFieldTag(a = 2)
        public int version;
        // 匹题引擎扩展字段
        @RpcFieldTag(a = 3)
        public ItemBundler bundler;
        // 题目学科
        @RpcFieldTag(a = 4)
        public String subject;
        // 题目类型
        @RpcFieldTag(a = 5)
        public int itemType;
        // 题目学科id
        @RpcFieldTag(a = 6)
        public int subjectId;
        // 题目年级
        @RpcFieldTag(a = 7)
        public int grade;
        // 视频相关
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemVideo> itemVideos;
        // ai判题
        @RpcFieldTag(a = 9)
        public ItemAISolve aiSolve;
        // 知识点
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemPoint> points;
        // fields所需的结构化信息
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchRenderField> fields;
    }

    public static final class ItemPoint implements Serializable {
        private static final long serialVersionUID = 0;
        // 知识点ID
        @RpcFieldTag(a = 1)
        public long pointId;
        // 次版本号
        @RpcFieldTag(a = 2)
        public int minor;
        // 知识点名
        @RpcFieldTag(a = 3)
        public String name;
        // treeID
        @RpcFieldTag(a = 4)
        public long treeId;
        //节点的level
        @RpcFieldTag(a = 5)
        @SerializedName("class")
        public int class_;

    }

    /**
     * Four free-text strings for content, answer, hint and remark; no format is enforced here.
     */
    public static final class ItemBundler implements Serializable {
        private static final long serialVersionUID = 0;
        // 原题内容
        @RpcFieldTag(a = 1)
        public String content;
        // 参考答案
        @RpcFieldTag(a = 2)
        public String answer;
        // 提示
        @RpcFieldTag(a = 3)
        public String hint;
        // 备注
        @RpcFieldTag(a = 4)
        public String remark;
    }

    /**
     * Video entry: vid and coverImage are strings, and videoModel is held as an opaque string.
     */
    public static final class ItemVideo implements Serializable {
        private static final long serialVersionUID = 0;
        // 视频id
        @RpcFieldTag(a = 1)
        public String vid;
        // 视频封面图
        @RpcFieldTag(a = 2)
        public String coverImage;
        // 视频模型
        @RpcFieldTag(a = 3)
        public String videoModel;
        /**
         * vTitle is tagged 9 straight after tag 3, so no field in this class uses tags 4 to 8.
         */
        @RpcFieldTag(a = 9)
        public String vTitle;
    }

    /**
     * AI-solve bundle: fullUrl and payload are carried as plain strings with no parsing or
     * validation, and aiSolveType and secondItemType are raw ints.
     */
    public static final class ItemAISolve implements Serializable {
        private static final long serialVersionUID = 0;
        // 口算批改服务URL
        @RpcFieldTag(a = 1)
        public String fullUrl;
        // 口算批改payload
        @RpcFieldTag(a = 2)
        public String payload;
        // 口算批改的题目字符串
        @RpcFieldTag(a = 3)
        public String content;
        // 口算批改的类型
        @RpcFieldTag(a = 4)
        public int aiSolveType;
        // 二级题目类型
        @RpcFieldTag(a = 5)
        public int secondItemType;
    }

    /**
     * Search status codes with a jump from 4 to 100; code 100 is a separate case, not the next
     * number in sequence.
     */
    public static enum SearchStatus {
        @SerializedName("0")
        // 保留
        SSNotUsed(0),
        @SerializedName("1")
        // 服务端已接单
        Submitted(1),
        @SerializedName("2")
        // 搜索中
        Searching(2),
        @SerializedName("3")
        // 矫正中
        Corrected(3),
        @SerializedName("4")
        // 搜索提交完成，无结果
        NoAnswer(4),
        @SerializedName("100")
        // 异常
        Exception(100),
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26242);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Example: findByValue(100) returns the Exception constant, while 5 through 99 return
         * null. Inside this enum the name Exception is this constant, not java.lang.Exception.
         */
        public static SearchStatus findByValue(int value) {
            switch (value) {
            case 0:
                return SSNotUsed;

            case 1:
                return Submitted;

            case 2:
                return Searching;

            case 3:
                return Corrected;

            case 4:
                return NoAnswer;

            case 100:
                return Exception;

            default:
                return null;
            }
        }

        private SearchStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Sub-item kinds 0 to 2 used for SubSearchItem.subItemType; value 1 pairs with matrixItem and
     * value 2 with solveItems, as the constant comments say.
     */
    public static enum SubItemType {
        @SerializedName("0")
        // 保留
        SubItemType_Unknown(0),
        @SerializedName("1")
        // 矩阵扩展
        SubItemType_Matrix(1),
        @SerializedName("2")
        // 带教扩展
        SubItemType_AutoSolve(2),
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26244);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(2) returns SubItemType_AutoSolve; negative numbers and anything above 2
         * return null.
         */
        public static SubItemType findByValue(int value) {
            switch (value) {
            case 0:
                return SubItemType_Unknown;

            case 1:
                return SubItemType_Matrix;

            case 2:
                return SubItemType_AutoSolve;

            default:
                return null;
            }
        }

        private SubItemType(int value) {
            this.value = value;
        }
    }

    /**
     * Page match result; matrixPageId and pageInfo.pageId are separate fields, and nothing here
     * keeps them equal.
     */
    public static final class PageResult implements Serializable {
        private static final long serialVersionUID = 0;
        // 是否为矩阵页
        @RpcFieldTag(a = 1)
        public boolean isMatrixPage;
        // 矩阵页ID
        @RpcFieldTag(a = 2)
        public long matrixPageId;
        // 矩阵页补充信息
        @RpcFieldTag(a = 3)
        public MatrixPageInfo pageInfo;
    }

    /**
     * pageUri is an opaque string and subject is an int code.
     */
    public static final class MatrixPageInfo implements Serializable {
        private static final long serialVersionUID = 0;
        // 矩阵页ID
        @RpcFieldTag(a = 1)
        public long pageId;
        // 矩阵书ID
        @RpcFieldTag(a = 2)
        public long bookId;
        // 矩阵页URI
        @RpcFieldTag(a = 3)
        public String pageUri;
        // 页面学科
        @RpcFieldTag(a = 4)
        public int subject;
    }

    /**
     * Fields are declared out of tag order (cutFrame tag 5 before searchCorrectId tag 4, items tag
     * 7 before correctFrames tag 6); the a values are the fixed per-field numbers, so keep them
     * unchanged when moving or adding fields.
     */
    public static final class ImageSearchItem implements Serializable {
        private static final long serialVersionUID = 0;
        // 搜索ID
        @RpcFieldTag(a = 1)
        public long searchId;
        // 搜索页面ID
        @RpcFieldTag(a = 2)
        public long searchPageId;
        // 搜索题目ID
        @RpcFieldTag(a = 3)
        public long searchItemId;
        // 切图框
        @RpcFieldTag(a = 5)
        public Frame cutFrame;
        // 矫正切图ID
        @RpcFieldTag(a = 4)
        public long searchCorrectId;
        // 匹题结果
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Item> items;
        // 矫正切图
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<CorrectFrame> correctFrames;
        // 切图结果数组
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchRenderField> fields;
        // 切图结果
        @RpcFieldTag(a = 9)
        public int correctResult;
        // 题目类型
        @RpcFieldTag(a = 10)
        public int itemType;
        // 题目学科
        @RpcFieldTag(a = 11)
        public int subject;
        // 矫正类型
        @RpcFieldTag(a = 12)
        public int correctType;
        // 是否展示
        @RpcFieldTag(a = 13)
        public boolean display;
        // 是否矫正
        @RpcFieldTag(a = 14)
        public boolean autoCorrected;
        // 扩展KV
        @RpcFieldTag(a = 15)
        public Map<String, String> extra;
        // 题目矫正状态
        @RpcFieldTag(a = 16)
        public int correctStatus;
    }

    /**
     * Frame-based outline used by ImageSearchItem.cutFrame and CorrectFrame.contentFrame; unlike
     * BasicBox it also carries display and correctResult.
     */
    public static final class Frame implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * The points list may be null or empty, so code drawing the frame needs a guard; the point
         * count is not fixed here.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        // 点集合
        public List<ImageSearchPoint> points;
        // 是否展示
        @RpcFieldTag(a = 2)
        public boolean display;
        // 切图结果
        @RpcFieldTag(a = 3)
        public int correctResult;
    }

    /**
     * Frame-based correction entry for ImageSearchItem.correctFrames; searchCorrectId 0 means
     * never corrected and a positive value marks a corrected image, as in CorrectBox.
     */
    public static final class CorrectFrame implements Serializable {
        private static final long serialVersionUID = 0;
        // 矫正框坐标
        @RpcFieldTag(a = 1)
        public Frame contentFrame;
        // 与前端矫正框相比，是否更新，根据searchCorrectID判断是否矫正，0-未更新，1-更新
        @RpcFieldTag(a = 2)
        public int correctResult;
        // 矫正前后的唯一标记，0表示从未矫正过，任意正整数表示矫正后的图片，初始为0
        @RpcFieldTag(a = 3)
        public long searchCorrectId;
    }

    /**
     * Render-type codes for ImageSearchRenderField.fieldType: a dense block 0 to 14 and a second
     * block 100001 to 100005, with nothing in between.
     */
    public static enum ImageSearchFieldRenderType {
        @SerializedName("0")
        // 占位值
        ImageSearchFieldRenderType_RENDER_TYPE_NOT_USED(0),
        @SerializedName("1")
        // 田字格单词答案
        ImageSearchFieldRenderType_ANSWER_TIAN_WORD(1),
        @SerializedName("2")
        // 字词句本-字词本释义
        ImageSearchFieldRenderType_INTERPRET(2),
        @SerializedName("3")
        // 字词句本-字词句本例句
        ImageSearchFieldRenderType_EXAMPLE_SENTENCE(3),
        @SerializedName("4")
        // 字词句本-字词句本组词
        ImageSearchFieldRenderType_GROUP_WORD(4),
        @SerializedName("5")
        // 字词句本-字词句本近义反义词
        ImageSearchFieldRenderType_SYNONYM_ANTONYM(5),
        @SerializedName("6")
        // 字词句本-字词句本派生词
        ImageSearchFieldRenderType_DERIVATION(6),
        @SerializedName("7")
        // 诗词古诗内容
        ImageSearchFieldRenderType_POEM_AD_AN_CONTENT(7),
        @SerializedName("8")
        // 诗词古诗作者简介
        ImageSearchFieldRenderType_POEM_AUTHOR_BIOGRAPHY(8),
        @SerializedName("9")
        // 诗词古诗现代译文
        ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION(9),
        @SerializedName("10")
        // 诗词古诗注释
        ImageSearchFieldRenderType_POEM_ANNOTATION(10),
        @SerializedName("11")
        // 字词句本答案
        ImageSearchFieldRenderType_ANSWER_RELATED_WORD(11),
        @SerializedName("12")
        // 通用学科答案
        ImageSearchFieldRenderType_ANSWER_GENERAL(12),
        @SerializedName("13")
        // 通用学科非公式字符串
        ImageSearchFieldRenderType_ANSWER_GENERAL_STRING(13),
        @SerializedName("14")
        // 通用学科公式字符串
        ImageSearchFieldRenderType_ANSWER_GENERAL_LATEX(14),
        /**
         * From here on the JSON names are six-digit strings; Gson matches them as exact strings,
         * so "100001" maps here and "1" maps to ImageSearchFieldRenderType_ANSWER_TIAN_WORD.
         */
        @SerializedName("100001")
        // 拍照解题-批改口算字符串
        ImageSearchFieldRenderType_ANSWER_AI_SOLVE(100001),
        @SerializedName("100002")
        // 拍照解题-口算自动解题答案
        ImageSearchFieldRenderType_ANSWER_ORAL_AUTO_SOLVE(100002),
        @SerializedName("100003")
        // 拍照解题-口算自动解题视频
        ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE(100003),
        @SerializedName("100004")
        // 拍照解题-解题标签
        ImageSearchFieldRenderType_ANSWER_TAG_SOLVE_PROBLEM(100004),
        @SerializedName("100005")
        // 拍照解题-口算答案
        ImageSearchFieldRenderType_ANSWER_ORAL(100005),
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26220);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Two-level lookup: the outer switch covers 0 to 14, and anything else drops to the inner
         * switch in default. Example: 13 returns ImageSearchFieldRenderType_ANSWER_GENERAL_STRING,
         * 100003 reaches the inner switch and returns
         * ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE, and 15 or 100006 returns null.
         */
        public static ImageSearchFieldRenderType findByValue(int value) {
            switch (value) {
            case 0:
                return ImageSearchFieldRenderType_RENDER_TYPE_NOT_USED;

            case 1:
                return ImageSearchFieldRenderType_ANSWER_TIAN_WORD;

            case 2:
                return ImageSearchFieldRenderType_INTERPRET;

            case 3:
                return ImageSearchFieldRenderType_EXAMPLE_SENTENCE;

            case 4:
                return ImageSearchFieldRenderType_GROUP_WORD;

            case 5:
                return ImageSearchFieldRenderType_SYNONYM_ANTONYM;

            case 6:
                return ImageSearchFieldRenderType_DERIVATION;

            case 7:
                return ImageSearchFieldRenderType_POEM_AD_AN_CONTENT;

            case 8:
                return ImageSearchFieldRenderType_POEM_AUTHOR_BIOGRAPHY;

            case 9:
                return ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION;

            case 10:
                return ImageSearchFieldRenderType_POEM_ANNOTATION;

            case 11:
                return ImageSearchFieldRenderType_ANSWER_RELATED_WORD;

            case 12:
                return ImageSearchFieldRenderType_ANSWER_GENERAL;

            case 13:
                return ImageSearchFieldRenderType_ANSWER_GENERAL_STRING;

            case 14:
                return ImageSearchFieldRenderType_ANSWER_GENERAL_LATEX;

            default:
                // Second dispatch for the 100001 to 100005 block; a new code in this range needs a
                // case here, not in the outer switch.
                switch (value) {
                case 100001:
                    return ImageSearchFieldRenderType_ANSWER_AI_SOLVE;

                case 100002:
                    return ImageSearchFieldRenderType_ANSWER_ORAL_AUTO_SOLVE;

                case 100003:
                    return ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE;

                case 100004:
                    return ImageSearchFieldRenderType_ANSWER_TAG_SOLVE_PROBLEM;

                case 100005:
                    return ImageSearchFieldRenderType_ANSWER_ORAL;

                default:
                    return null;
                }
            }
        }

        private ImageSearchFieldRenderType(int value) {
            this.value = value;
        }
    }

    /**
     * One rendered answer section: fieldType is a raw int that
     * ImageSearchFieldRenderType.findByValue can map, and content is a string whose format this
     * class does not fix; tags go 1, 2, 4, 5, with no field tagged 3.
     */
    public static final class ImageSearchRenderField implements Serializable {
        private static final long serialVersionUID = 0;
        // 搜索结果渲染类型
        @RpcFieldTag(a = 1)
        public int fieldType;
        // 搜索结果标题
        @RpcFieldTag(a = 2)
        public String fieldTitle;
        // 搜索结果内容
        @RpcFieldTag(a = 4)
        public String content;
        /**
         * tags is a list of strings with no documented meaning here.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
    }

    /**
     * Pre-search request: one base64 image with two kinds of algorithm data, preprocess results in
     * algorithmInfo at tag 3 and client algorithm results in imageAlgorithmInfo at tag 6.
     */
    public static final class PreItemSearchReq implements Serializable {
        private static final long serialVersionUID = 0;
        // 业务id
        @RpcFieldTag(a = 1)
        public int bizId;
        // 图片base64
        @RpcFieldTag(a = 2)
        public String image;
        // 图片算法（算法结果）
        @RpcFieldTag(a = 3)
        public ImagePreProcessAlgorithmInfo algorithmInfo;
        // 请求ID
        @RpcFieldTag(a = 4)
        public String requestId;
        /**
         * SDK description as in the other requests; unlike the neighbouring fields it has no
         * inline comment.
         */
        @RpcFieldTag(a = 5)
        public SDKInfo sdkInfo;
        // 图片算法结果
        @RpcFieldTag(a = 6)
        public ClientImageAlgorithmInfo imageAlgorithmInfo;
        // 公参
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns only a searchId plus BaseResp; ItemSearchV2Req has a searchId field of the same long
     * type.
     */
    public static final class PreItemSearchResp implements Serializable {
        private static final long serialVersionUID = 0;
        // 搜索ID
        @RpcFieldTag(a = 1)
        public long searchId;
        // 公参
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * V2 item-search request: carries an explicit searchId plus image, points and rotation, with
     * an extra string map for anything else.
     */
    public static final class ItemSearchV2Req implements Serializable {
        private static final long serialVersionUID = 0;
        // 业务id
        @RpcFieldTag(a = 1)
        public int bizId;
        // 搜索ID
        @RpcFieldTag(a = 2)
        public long searchId;
        // 图片base64
        @RpcFieldTag(a = 3)
        public String image;
        /**
         * Two point lists, points (JSON key Points) and relativePoints; nothing in this class
         * fixes their coordinate spaces or requires equal lengths.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Points")
        public List<ImageSearchPoint> points;
        //rotate type
        @RpcFieldTag(a = 5)
        public int rotateType;
        // 相对坐标点
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchPoint> relativePoints;
        // 请求ID
        @RpcFieldTag(a = 7)
        public String requestId;
        /**
         * sdkInfo at tag 8 has no inline comment, like the other SDKInfo fields in the request
         * types.
         */
        @RpcFieldTag(a = 8)
        public SDKInfo sdkInfo;
        // 扩展信息
        @RpcFieldTag(a = 9)
        public Map<String, String> extra;
        // 公参
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Item-search request: image with imageType and rotateType as raw ints, preprocess algorithm
     * results, and optional points.
     */
    public static final class ItemSearchReq implements Serializable {
        private static final long serialVersionUID = 0;
        // 业务id
        @RpcFieldTag(a = 1)
        public int bizId;
        // 图片类型
        @RpcFieldTag(a = 2)
        public int imageType;
        // 处理后的base64图片
        @RpcFieldTag(a = 3)
        public String image;
        //rotate type
        @RpcFieldTag(a = 5)
        public int rotateType;
        // 扩展信息
        @RpcFieldTag(a = 6)
        public Map<String, String> extra;
        // 图片算法（算法结果）
        @RpcFieldTag(a = 7)
        public ImagePreProcessAlgorithmInfo algorithmInfo;
        /**
         * Tags 8 and 9 are declared before tag 4 (points), which is declared last; the declaration
         * order carries no meaning for the tag numbers.
         */
        @RpcFieldTag(a = 8)
        public SDKInfo sdkInfo;
        /**
         * requestId is a free-form string; no format or uniqueness check happens in this class.
         */
        @RpcFieldTag(a = 9)
        //请求ID
        public String requestId;
        /**
         * Gson uses the key Points for this field, as in ItemSearchV2Req.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Points")
        public List<ImageSearchPoint> points;
        // 公参
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Item-search response: the shared ImageSearchCommResp plus a boolean isNewChain flag.
     */
    public static final class ItemSearchResp implements Serializable {
        private static final long serialVersionUID = 0;
        // 搜题结果
        @RpcFieldTag(a = 1)
        public ImageSearchCommResp result;
        /**
         * isNewChain is a primitive boolean, so when the flag is absent it reads as false.
         */
        @RpcFieldTag(a = 2)
        // 是否是新链路
        public boolean isNewChain;
        // 公参
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Single-point search request: one ImageSearchPoint instead of a list; tags are declared in
     * the order 1, 2, 3, 6, 5, 4, 7.
     */
    public static final class FingerSearchReq implements Serializable {
        private static final long serialVersionUID = 0;
        // 业务id
        @RpcFieldTag(a = 1)
        public int bizId;
        //图片base64
        @RpcFieldTag(a = 2)
        public String image;
        //选择点
        @RpcFieldTag(a = 3)
        public ImageSearchPoint point;
        //图片算法结果
        @RpcFieldTag(a = 6)
        public ClientImageAlgorithmInfo imageAlgorithmInfo;
        /**
         * sdkInfo tag 5 and requestId tag 4 follow the tag-6 field; keep the numbers as they are
         * if fields are reordered.
         */
        @RpcFieldTag(a = 5)
        public SDKInfo sdkInfo;
        //请求ID
        @RpcFieldTag(a = 4)
        public String requestId;
        //扩展信息
        @RpcFieldTag(a = 7)
        public Map<String, String> extra;
        // 公参
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Declares baseResp before result, the reverse of the other responses; only the tag numbers,
     * not declaration order, tell the two apart.
     */
    public static final class FingerSearchResp implements Serializable {
        private static final long serialVersionUID = 0;
        // 公参
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * result at tag 1 holds the shared ImageSearchCommResp.
         */
        @RpcFieldTag(a = 1)
        public ImageSearchCommResp result;
    }

    /**
     * Multi-image request: images is a list of base64 strings and bizId is declared last under tag
     * 1.
     */
    public static final class PageSearchReq implements Serializable {
        private static final long serialVersionUID = 0;
        // 图片base64list
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> images;
        // 扩展信息
        @RpcFieldTag(a = 3)
        public Map<String, String> extra;
        // 请求ID
        @RpcFieldTag(a = 4)
        public String requestId;
        /**
         * Preprocess results as a single object at tag 5, while client algorithm results at tag 7
         * form a list.
         */
        @RpcFieldTag(a = 5)
        public ImagePreProcessAlgorithmInfo algorithmInfo;
        @RpcFieldTag(a = 6)
        public SDKInfo sdkInfo;
        /**
         * Nothing in this class requires this list to match images in length or order.
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<ClientImageAlgorithmInfo> imageAlgorithmInfo;
        // 业务id
        @RpcFieldTag(a = 1)
        public int bizId;
        // 公参
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Page-search response; imageUpdated here duplicates the imgUpdated flag inside
     * ImageSearchCommResp under a different name, and the two are separate fields.
     */
    public static final class PageSearchResp implements Serializable {
        private static final long serialVersionUID = 0;
        // 搜索结果
        @RpcFieldTag(a = 1)
        public ImageSearchCommResp result;
        //图片是否有更新
        @RpcFieldTag(a = 2)
        public boolean imageUpdated;
        // 公参
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Auth request carries nothing but BaseReq under tag 255.
     */
    public static final class AuthReq implements Serializable {
        private static final long serialVersionUID = 0;
        // 公参
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * auth is returned as an opaque string with no structure defined here.
     */
    public static final class AuthResp implements Serializable {
        private static final long serialVersionUID = 0;
        // 鉴权信息
        @RpcFieldTag(a = 1)
        public String auth;
        // 公参
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Flip codes 0 to 2 matching the {0,1,2} listed in the flipState comments of AlgorithmFlipData
     * and AlgorithmRotateAndFlipData.
     */
    public static enum FlipState {
        @SerializedName("0")
        // 不翻转
        FLIP_NONE(0),
        @SerializedName("1")
        // 水平翻转
        FLIP_HORIZONTALLY(1),
        @SerializedName("2")
        // 垂直翻转
        FLIP_VERTICALLY(2),
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26217);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(1) returns FLIP_HORIZONTALLY; 3 or -1 returns null.
         */
        public static FlipState findByValue(int value) {
            switch (value) {
            case 0:
                return FLIP_NONE;

            case 1:
                return FLIP_HORIZONTALLY;

            case 2:
                return FLIP_VERTICALLY;

            default:
                return null;
            }
        }

        private FlipState(int value) {
            this.value = value;
        }
    }

    /**
     * Algorithm codes 0 to 5; the constant for 5 names a combination of rotate and flip, matching
     * the fields of AlgorithmRotateAndFlipData.
     */
    public static enum AlgorithmType {
        @SerializedName("0")
        // 占位
        AlgorithmType_NotUsed(0),
        @SerializedName("1")
        // 图片旋转
        AlgorithmType_ImageRotate(1),
        // 图片模糊识别
        @SerializedName("2")
        AlgorithmType_Fuzzy_Recognition(2),
        /**
         * Gson maps the string "3" to AlgorithmType_Flip and back; changing these strings changes
         * the JSON wire form.
         */
        @SerializedName("3")
        // 水平垂直翻转
        AlgorithmType_Flip(3),
        @SerializedName("4")
        // 透视变换
        AlgorithmType_Perspective(4),
        @SerializedName("5")
        // 旋转加翻转
        AlgorithmType_Rotate_And_Flip(5),

        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26211);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Example: findByValue(4) returns AlgorithmType_Perspective and findByValue(6) returns
         * null.
         */
        public static AlgorithmType findByValue(int value) {
            switch (value) {
            case 0:
                return AlgorithmType_NotUsed;

            case 1:
                return AlgorithmType_ImageRotate;

            case 2:
                return AlgorithmType_Fuzzy_Recognition;

            case 3:
                return AlgorithmType_Flip;

            case 4:
                return AlgorithmType_Perspective;

            case 5:
                return AlgorithmType_Rotate_And_Flip;
            default:
                return null;
            }
        }

        private AlgorithmType(int value) {
            this.value = value;
        }
    }

    /**
     * Stored values are indexes, not degrees: RotateAngleType_90 holds 1, RotateAngleType_270
     * holds 3.
     */
    public static enum RotateAngleType {
        @SerializedName("0")
        RotateAngleType_0(0),
        @SerializedName("1")
        RotateAngleType_90(1),
        @SerializedName("2")
        RotateAngleType_180(2),
        @SerializedName("3")
        RotateAngleType_270(3),
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26238);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Example: findByValue(2) returns RotateAngleType_180; 90, 180 or 270 passed as degrees
         * return null, since only 0 to 3 are matched.
         */
        public static RotateAngleType findByValue(int value) {
            switch (value) {
            case 0:
                return RotateAngleType_0;
            case 1:
                return RotateAngleType_90;
            case 2:
                return RotateAngleType_180;
            case 3:
                return RotateAngleType_270;
            default:
                return null;
            }
        }

        private RotateAngleType(int value) {
            this.value = value;
        }
    }

    /**
     * Rotation payload with a single raw int rotateType; this class does no conversion through
     * RotateAngleType.
     */
    public static final class AlgorithmRotateData implements Serializable {
        private static final long serialVersionUID = 0;
        // 旋转照片的角度
        @RpcFieldTag(a = 1)
        public int rotateType;
    }

    /**
     * Declares no fields, so an instance carries no payload beyond its type.
     */
    public static final class AlgorithmFuzzyRecognitionData implements Serializable {
        private static final long serialVersionUID = 0;
    }

    /**
     * flipState is a raw int; FlipState.findByValue maps 0 to 2 and returns null for other values.
     */
    public static final class AlgorithmFlipData implements Serializable {
        private static final long serialVersionUID = 0;
        // 翻转状态{0:无,1:水平,2:垂直}
        @RpcFieldTag(a = 1)
        public int flipState;
    }

    /**
     * Combines the rotate and flip fields under tags 1 and 2; both are plain ints with no range
     * check here.
     */
    public static final class AlgorithmRotateAndFlipData implements Serializable {
        private static final long serialVersionUID = 0;
        // 旋转照片的角度
        @RpcFieldTag(a = 1)
        public int rotateType;
        // 翻转状态{0:无,1:水平,2:垂直}
        @RpcFieldTag(a = 2)
        public int flipState;
    }

}
