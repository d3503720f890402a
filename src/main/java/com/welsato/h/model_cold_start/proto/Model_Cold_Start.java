/*
 * Models for new-user guidance and for JinGangPos entries. Int-backed enums cover guide strategy,
 * guide element, popup experiment class and JinGangType, alongside records for a guide strategy
 * with its elements, a JinGangPos entry and a set of feature switches. Every enum follows one
 * pattern: a private constructor stores the number, getValue goes through PatchProxy with the
 * static changeQuickRedirect before refusing UNRECOGNIZED, and findByValue returns null for
 * numbers it doesn't list. Records nest from NewUserGuideStrategy to GuideElement to
 * ElementContent to Model_Common.Image, and their type fields are plain ints, not the enums.
 */
package com.welsato.h.model_cold_start.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

public final class Model_Cold_Start {

    public enum GuideStrategyType {

        @SerializedName("0")
        GuideStrategy_Reserved(0),

        /**
         * 默认外搜策略
         */
        @SerializedName("1")
        GuideStrategy_Default_Search(1),

        /**
         * 打开介绍特性页
         */
        @SerializedName("2")
        GuideStrategy_Open_Feature_Page(2),

        /**
         * 打开弹窗
         */
        @SerializedName("3")
        GuideStrategy_Popup(3),
        UNRECOGNIZED(-1);

        /**
         * This field is static, public and shared by every constant, and it is passed to
         * PatchProxy.proxy on each getValue call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * If the proxy result reports isSupported, its Integer result is returned as it is.
         * Otherwise UNRECOGNIZED throws IllegalArgumentException, and GuideStrategy_Popup, for
         * example, returns 3.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Checks 0, 1 and 2 in turn, then returns null for anything except 3; findByValue(4) gives
         * null, not UNRECOGNIZED.
         */
        public static GuideStrategyType findByValue(int value) {
            if (value == 0) {
                return GuideStrategy_Reserved;
            }
            if (value == 1) {
                return GuideStrategy_Default_Search;
            }
            if (value == 2) {
                return GuideStrategy_Open_Feature_Page;
            }
            if (value != 3) {
                return null;
            }
            return GuideStrategy_Popup;
        }

        private GuideStrategyType(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers 0 to 2 follow the same pattern as GuideStrategyType.
     */
    public enum GuideElementType {

        @SerializedName("0")
        GuideElementType_Reserved(0),

        /**
         * 模块跳转
         */
        @SerializedName("1")
        GuideElementType_Page_Jump(1),

        /**
         * 弹窗
         */
        @SerializedName("2")
        GuideElementType_Popup(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * findByValue(2) gives GuideElementType_Popup, while 3 and any negative number give null.
         */
        public static GuideElementType findByValue(int value) {
            if (value == 0) {
                return GuideElementType_Reserved;
            }
            if (value == 1) {
                return GuideElementType_Page_Jump;
            }
            if (value != 2) {
                return null;
            }
            return GuideElementType_Popup;
        }

        private GuideElementType(int value) {
            this.value = value;
        }
    }

    /**
     * The a values run 3, 2, 1 against declaration order, so each value must stay paired with its
     * own field when fields are moved. image may be null when unset.
     */
    public final static class ElementContent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 3
        )
        public Model_Common.Image image;

        /**
         * 跳转链接
         */
        @RpcFieldTag(
                a = 2
        )
        public String scheme;

        /**
         * item显示标题
         */
        @RpcFieldTag(
                a = 1
        )
        public String content;
    }

    /**
     * type is a raw int and content may be null, and nothing here checks that type agrees with
     * what content holds.
     */
    public final static class GuideElement implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public int type;
        @RpcFieldTag(
                a = 2
        )
        public ElementContent content;
    }

    /**
     * strategyType is a raw int with no mapping applied. Gson leaves the element list null when
     * its key is missing.
     */
    public final static class NewUserGuideStrategy implements Serializable {
        /**
         * Fixed at 0 as in every record here, so Java serialization won't reject data only because
         * fields were added.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public int strategyType;

        @RpcFieldTag(
                a = 2,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<GuideElement> element;
    }

    public final static class JinGangPos implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 标题
         */
        @RpcFieldTag(
                a = 1
        )
        public String title;

        /**
         * 跳转链接
         */
        @RpcFieldTag(
                a = 2
        )
        public String schema;

        /**
         * 图片
         */
        @RpcFieldTag(
                a = 3
        )
        public String imageUrl;

        @RpcFieldTag(
                a = 4
        )
        public String cornerMark;

        /**
         * 活动名称
         */
        @RpcFieldTag(
                a = 5
        )
        public String eventModuleName;

        /**
         * type and order are raw ints that read 0 when unset, and nothing here sorts entries by
         * order.
         */
        @RpcFieldTag(
                a = 6
        )
        public int type;

        @RpcFieldTag(
                a = 7
        )
        public int order;

        /**
         * materialId and cornerMaterialId are longs that read 0 when unset.
         */
        @RpcFieldTag(
                a = 8
        )
        public long materialId;

        @RpcFieldTag(
                a = 9
        )
        public long cornerMaterialId;

        /**
         * 下方补充文字内容
         */
        @RpcFieldTag(
                a = 10
        )
        public String subTitle;

        /**
         * redDotOn defaults to false. redDotContent below is independent of it and may hold text
         * while the dot is off.
         */
        @RpcFieldTag(
                a = 11
        )
        public boolean redDotOn;

        /**
         * 红点文案
         */
        @RpcFieldTag(
                a = 12
        )
        public String redDotContent;
    }

    public final static class FeatureSwitch implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("UserClass")
        @RpcFieldTag(
                a = 1
        )
        public int userClass;

        /**
         * 是否禁用金刚位展示
         */
        @RpcFieldTag(
                a = 2
        )
        public boolean disableJinGangPos;

        @RpcFieldTag(
                a = 3
        )
        public boolean hopToTiangongAb;
    }

    /**
     * Classes 0 to 3 follow the same getValue and findByValue contract; findByValue(1) gives
     * Popup_Experiment_Class_1.
     */
    public enum PopupExperiment {

        @SerializedName("0")
        Popup_Experiment_Class_Reserved(0),

        @SerializedName("1")
        Popup_Experiment_Class_1(1),

        @SerializedName("2")
        Popup_Experiment_Class_2(2),

        @SerializedName("3")
        Popup_Experiment_Class_3(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5029);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static PopupExperiment findByValue(int value) {
            if (value == 0) {
                return Popup_Experiment_Class_Reserved;
            }
            if (value == 1) {
                return Popup_Experiment_Class_1;
            }
            if (value == 2) {
                return Popup_Experiment_Class_2;
            }
            if (value != 3) {
                return null;
            }
            return Popup_Experiment_Class_3;
        }

        private PopupExperiment(int value) {
            this.value = value;
        }
    }

    public enum JinGangType {

        @SerializedName("0")
        JinGangType_Reserved(0),

        @SerializedName("1")
        JinGangType_Math_Practice(1),

        /**
         * 默写
         */
        @SerializedName("2")
        JinGangType_Chinese_Dictation(2),

        /**
         * 默词
         */
        @SerializedName("3")
        JinGangType_English_Dictation(3),

        /**
         * 点读机
         */
        @SerializedName("4")
        JinGangType_Tap_Read(4),

        /**
         * 精选练习
         */
        @SerializedName("5")
        JinGangType_Math_Featured_Practice(5),

        /**
         * 同步练习册
         */
        @SerializedName("6")
        JinGangType_Math_Sync_Practice(6),

        /**
         * 识字
         */
        @SerializedName("7")
        JinGangType_Chinese_Word(7),

        /**
         * 题后讲解
         */
        @SerializedName("8")
        JinGangType_Solution(8),

        /**
         * 售灯
         */
        @SerializedName("9")
        JinGangType_Sell_Lamp(9),

        /**
         * 在线直播
         */
        @SerializedName("15")
        JinGangType_RTC(15),

        /**
         * 布置作业
         */
        @SerializedName("16")
        JinGangType_ARRANGE_HOMEWORK(16),

        /**
         * 拍照搜题
         */
        @SerializedName("17")
        JinGangType_IMAGE_SEARCH(17),

        /**
         * 产品说明书
         */
        @SerializedName("18")
        JinGangType_USER_MANUAL(18),

        /**
         * 学习日历
         */
        @SerializedName("19")
        JinGangType_CALENDAR(19),

        @SerializedName("20")
        JinGangType_HEJIABANXUE(20),
        UNRECOGNIZED(-1);

        /**
         * This public static field can be reassigned from anywhere, and getValue reads it on every
         * call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the stored number unless the proxy supplies one or the constant is UNRECOGNIZED,
         * which throws; for example, JinGangType_CALENDAR gives 19.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5026);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Tests 15 first, then 16 to 20 one at a time, and only then switches over 0 to 9. Any
         * other number falls to the default and returns null. For example, findByValue(12) passes
         * every if, matches no case and gives null, while findByValue(15) returns JinGangType_RTC
         * at once.
         */
        public static JinGangType findByValue(int value) {
            if (value != 15) {
                if (value == 16) {
                    return JinGangType_ARRANGE_HOMEWORK;
                }
                if (value == 17) {
                    return JinGangType_IMAGE_SEARCH;
                }
                if (value == 18) {
                    return JinGangType_USER_MANUAL;
                }
                if (value == 19) {
                    return JinGangType_CALENDAR;
                }
                if (value == 20) {
                    return JinGangType_HEJIABANXUE;
                }
                // Reached only for numbers outside 15 to 20.
                switch (value) {
                    case 0:
                        return JinGangType_Reserved;
                    case 1:
                        return JinGangType_Math_Practice;
                    case 2:
                        return JinGangType_Chinese_Dictation;
                    case 3:
                        return JinGangType_English_Dictation;
                    case 4:
                        return JinGangType_Tap_Read;
                    case 5:
                        return JinGangType_Math_Featured_Practice;
                    case 6:
                        return JinGangType_Math_Sync_Practice;
                    case 7:
                        return JinGangType_Chinese_Word;
                    case 8:
                        return JinGangType_Solution;
                    case 9:
                        return JinGangType_Sell_Lamp;
                    default:
                        return null;
                }
            }
            // Reached only when value is 15.
            return JinGangType_RTC;
        }

        private JinGangType(int value) {
            this.value = value;
        }
    }
}
