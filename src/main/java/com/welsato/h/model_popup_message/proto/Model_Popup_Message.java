/*
 * Describes server-driven popup views. A PopupClientView holds viewModel and viewLayout codes and
 * a list of ViewComponent entries. Each entry has a componentId, a componenType and a list of
 * Property records, each holding a propertyType, a propertyName and a string propertyValue. Seven
 * enums name integer codes. Each enum stores its code in the constructor; getValue returns that
 * code after first offering the call to the PatchProxy hook, and findByValue maps a code back,
 * returning null for unknown codes. The view classes keep those codes as plain ints, and nothing
 * in them checks the ints against the enums.
 */
package com.welsato.h.model_popup_message.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Popup_Message {

    /**
     * <pre>
     *组件，包括图片，文字，按钮，以及其他定制的View
     * </pre>
     */

    public enum ComponentType {

        /**
         * The codes run from 0 through 6 without gaps. findByValue therefore covers every value in
         * that range and returns null for anything else, such as 7 or -1.
         */
        @SerializedName("0")
        TYPE_None(0),

        @SerializedName("1")
        ImageView(1),

        @SerializedName("2")
        TextView(2),

        /**
         * 背景
         */
        @SerializedName("3")
        Background(3),

        /**
         * 按钮
         */
        @SerializedName("4")
        Button(4),

        /**
         * 自定义view
         */
        @SerializedName("5")
        Custom(5),

        /**
         * view组件
         */
        @SerializedName("6")
        View(6),
        /**
         * findByValue never returns this sentinel, and getValue throws for it, so its -1 is stored
         * but never handed out.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * This static hook is shared by all constants, and getValue passes it to PatchProxy.proxy
         * along with the constant.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns the constructor's code, so Button yields 4. A supported hook result is returned
         * first, and UNRECOGNIZED throws IllegalArgumentException.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy
                    .proxy(new Object[] {}, this, changeQuickRedirect, false, 5344);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * This is an exact-match lookup: 1 gives ImageView, 6 gives View, and 7 gives null.
         */
        public static ComponentType findByValue(int value) {
            switch (value) {
                case 0:
                    return TYPE_None;
                case 1:
                    return ImageView;
                case 2:
                    return TextView;
                case 3:
                    return Background;
                case 4:
                    return Button;
                case 5:
                    return Custom;
                case 6:
                    return View;
                default:
                    return null;
            }
        }

        /**
         * Each constant's code matches its SerializedName string and its findByValue case. Adding
         * a constant means updating all three together.
         */
        private ComponentType(int value) {
            this.value = value;
        }

        private final int value;

    }

    /**
     * These are display-mode codes 0 to 3. findByValue(4) returns null, and
     * UNRECOGNIZED.getValue() throws, as in the other enums.
     */
    public enum ViewModel {

        /**
         * 老模式
         */
        @SerializedName("0")
        Old(0),

        /**
         * 顶部
         */
        @SerializedName("1")
        Top(1),

        /**
         * 全部铺满
         */
        @SerializedName("2")
        FullScreen(2),

        /**
         * 弹窗，从底部上拉弹起
         */
        @SerializedName("3")
        Bottom(3),
        /**
         * This sentinel is unreachable through findByValue, and its getValue throws.
         */
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The hook result comes first, then the UNRECOGNIZED check, then the stored code, so
         * FullScreen yields 2.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy
                    .proxy(new Object[] {}, this, changeQuickRedirect, false, 5359);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Old is returned only for 0, and any unlisted code gives null. Callers wanting a fallback
         * mode must supply one themselves.
         */
        public static ViewModel findByValue(int value) {
            switch (value) {
                case 0:
                    return Old;
                case 1:
                    return Top;
                case 2:
                    return FullScreen;
                case 3:
                    return Bottom;
                default:
                    return null;
            }
        }

        /**
         * The argument must equal the SerializedName string and the findByValue case for the same
         * constant.
         */
        private ViewModel(int value) {
            this.value = value;
        }

        private final int value;

    }

    /**
     * These are layout codes 0 to 2. Code 0 is FullImageLayout, which is also what an int field
     * left at its default of 0 maps to.
     */
    public enum ViewLayout {

        /**
         * 全图的形式
         */
        @SerializedName("0")
        FullImageLayout(0),

        /**
         * 图+文字+按钮的形式
         */
        @SerializedName("1")
        ImageTextButtonLayout(1),

        /**
         * 图+文字+两个按钮
         */
        @SerializedName("2")
        ImageText2ButtonLayout(2),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The hook is consulted first, then the UNRECOGNIZED check, then the stored code, so
         * ImageText2ButtonLayout gives 2.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy
                    .proxy(new Object[] {}, this, changeQuickRedirect, false, 5356);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Only 0, 1 and 2 are listed, so findByValue(3) or a negative code returns null.
         */
        public static ViewLayout findByValue(int value) {
            switch (value) {
                case 0:
                    return FullImageLayout;
                case 1:
                    return ImageTextButtonLayout;
                case 2:
                    return ImageText2ButtonLayout;
                default:
                    return null;
            }
        }

        private ViewLayout(int value) {
            this.value = value;
        }

        private final int value;

    }

    /**
     * <pre>
     *添加组件对应的ID
     * </pre>
     */

    public enum CompenentId {

        /**
         * 未定义ID
         */
        @SerializedName("0")
        ID_None(0),

        /**
         * 第一个图片
         */
        @SerializedName("1")
        Image1(1),

        /**
         * 第一个文本组件
         */
        @SerializedName("2")
        Text1(2),

        /**
         * Button1 and Button2 take codes 3 and 4 after Image1 and Text1, so the codes 0 through 4
         * run without gaps.
         */
        @SerializedName("3")
        Button1(3),

        @SerializedName("4")
        Button2(4),
        /**
         * This is a sentinel with no code: findByValue never yields it, and getValue throws for
         * it.
         */
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * For example, Button2 returns 4 when the hook does not take the call.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy
                    .proxy(new Object[] {}, this, changeQuickRedirect, false, 5341);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Any code above 4 or below 0 yields null. A further slot requires both a new constant and
         * a new case.
         */
        public static CompenentId findByValue(int value) {
            switch (value) {
                case 0:
                    return ID_None;
                case 1:
                    return Image1;
                case 2:
                    return Text1;
                case 3:
                    return Button1;
                case 4:
                    return Button2;
                default:
                    return null;
            }
        }

        /**
         * The value must match the constant's SerializedName string and its switch case.
         */
        private CompenentId(int value) {
            this.value = value;
        }

        private final int value;

    }

    /**
     * <pre>
     *popup 弹窗状态
     * </pre>
     */

    public enum PopupStatus {

        /**
         * 默认状态
         */
        @SerializedName("0")
        PopupStatusNone(0),

        /**
         * 草稿状态
         */
        @SerializedName("1")
        PopupStatusDraft(1),

        /**
         * 上线状态
         */
        @SerializedName("2")
        PopupStatusOnline(2),

        /**
         * 下线状态
         */
        @SerializedName("3")
        PopupStatusOffline(3),

        /**
         * 删除状态
         */
        @SerializedName("4")
        PopupStatusDeleted(4),
        /**
         * UNRECOGNIZED is never returned by findByValue, so an unknown status shows up as null
         * rather than as this constant.
         */
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The same contract as the other enums applies, so PopupStatusOffline gives 3 and
         * UNRECOGNIZED throws IllegalArgumentException.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy
                    .proxy(new Object[] {}, this, changeQuickRedirect, false, 5347);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * The codes run 0 to 4. For example, 2 gives PopupStatusOnline, while 5 gives null.
         */
        public static PopupStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return PopupStatusNone;
                case 1:
                    return PopupStatusDraft;
                case 2:
                    return PopupStatusOnline;
                case 3:
                    return PopupStatusOffline;
                case 4:
                    return PopupStatusDeleted;
                default:
                    return null;
            }
        }

        /**
         * The code passed here is what the fallback path of getValue returns.
         */
        private PopupStatus(int value) {
            this.value = value;
        }

        private final int value;

    }

    /**
     * There are eleven codes, 0 through 10, without gaps, so findByValue returns null only outside
     * that range.
     */
    public enum PropertyType {

        /**
         * Code 0 is the value an int field holds when its key is missing.
         */
        @SerializedName("0")
        TYPE_NO_VALID(0),

        @SerializedName("1")
        STRING(1),

        @SerializedName("2")
        DIMEN(2),

        /**
         * 整数
         */
        @SerializedName("3")
        INTEGER(3),

        /**
         * 浮点数
         */
        @SerializedName("4")
        FLOAT(4),

        /**
         * 颜色
         */
        @SerializedName("5")
        COLOR(5),

        /**
         * 引用
         */
        @SerializedName("6")
        REF(6),

        @SerializedName("7")
        BOOLEAN(7),

        @SerializedName("8")
        BASE64(8),

        @SerializedName("9")
        DRAWABLE(9),

        @SerializedName("10")
        JSON(10),
        /**
         * UNRECOGNIZED has no SerializedName and no findByValue case, and getValue throws for it.
         */
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Hook first, then the sentinel check, then the stored code, so COLOR gives 5.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy
                    .proxy(new Object[] {}, this, changeQuickRedirect, false, 5354);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * For example, 10 yields JSON, while 11 yields null.
         */
        public static PropertyType findByValue(int value) {
            switch (value) {
                case 0:
                    return TYPE_NO_VALID;
                case 1:
                    return STRING;
                case 2:
                    return DIMEN;
                case 3:
                    return INTEGER;
                case 4:
                    return FLOAT;
                case 5:
                    return COLOR;
                case 6:
                    return REF;
                case 7:
                    return BOOLEAN;
                case 8:
                    return BASE64;
                case 9:
                    return DRAWABLE;
                case 10:
                    return JSON;
                default:
                    return null;
            }
        }

        /**
         * The argument must stay equal to the SerializedName string and the switch case of the
         * same constant.
         */
        private PropertyType(int value) {
            this.value = value;
        }

        private final int value;

    }

    /**
     * There are 35 codes, 0 through 34, with no gaps. Adding a name needs a constant, a
     * SerializedName and a findByValue case, all with the same number.
     */
    public enum PropertyName {

        @SerializedName("0")
        NAME_NO_VALID(0),

        @SerializedName("1")
        ID(1),

        @SerializedName("2")
        PADDING_LEFT(2),

        @SerializedName("3")
        PADDING_RIGHT(3),

        @SerializedName("4")
        PADDING_TOP(4),

        @SerializedName("5")
        PADDING_BOTTOM(5),

        @SerializedName("6")
        PADDING(6),

        @SerializedName("7")
        BACKGROUND(7),

        @SerializedName("8")
        ENABLED(8),

        @SerializedName("9")
        SELECTED(9),

        @SerializedName("10")
        CLICKABLE(10),

        @SerializedName("11")
        SCALEX(11),

        @SerializedName("12")
        SCALEY(12),

        @SerializedName("13")
        MINWIDTH(13),

        @SerializedName("14")
        MINHEIGTH(14),

        @SerializedName("15")
        VISIBILITY(15),

        /**
         * 文本
         */
        @SerializedName("16")
        TEXT(16),

        /**
         * 文本颜色
         */
        @SerializedName("17")
        TEXTCOLOR(17),

        /**
         * 文本字体大小
         */
        @SerializedName("18")
        TEXTSIZE(18),

        /**
         * 文本风格
         */
        @SerializedName("19")
        TEXTSTYLE(19),

        /**
         * 文本超长之后的actions
         */
        @SerializedName("20")
        ELLIPSIZE(20),

        /**
         * 文本最大行数
         */
        @SerializedName("21")
        MAXLINES(21),

        @SerializedName("22")
        GRAVITY(22),

        @SerializedName("23")
        DRAWABLETOP(23),

        @SerializedName("24")
        DRAWABLEBOTTOM(24),

        @SerializedName("25")
        DRAWABLELEFT(25),

        @SerializedName("26")
        DRAWABLERIGHT(26),

        @SerializedName("27")
        SRC(27),

        @SerializedName("28")
        SCALETYPE(28),

        @SerializedName("29")
        ADJUSTVIEWBOUDS(29),

        /**
         * 线性布局sumWeight
         */
        @SerializedName("30")
        SUM_WEIGHT(30),

        /**
         * 线性布局方向
         */
        @SerializedName("31")
        ORIENTATION(31),

        /**
         * 绑定动态ID
         */
        @SerializedName("32")
        DYNAMICID(32),

        /**
         * 直接为View做标签
         */
        @SerializedName("33")
        TAG(33),

        /**
         * 行为
         */
        @SerializedName("34")
        FUNCTION(34),
        /**
         * As in the other enums, this sentinel cannot come out of findByValue, and getValue throws
         * for it.
         */
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * For example, TEXTSIZE returns 18 when the hook does not take the call.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy
                    .proxy(new Object[] {}, this, changeQuickRedirect, false, 5351);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * The switch has one case for each of 0 to 34. A value of 35 or any negative code returns
         * null.
         */
        public static PropertyName findByValue(int value) {
            switch (value) {
                case 0:
                    return NAME_NO_VALID;
                case 1:
                    return ID;
                case 2:
                    return PADDING_LEFT;
                case 3:
                    return PADDING_RIGHT;
                case 4:
                    return PADDING_TOP;
                case 5:
                    return PADDING_BOTTOM;
                case 6:
                    return PADDING;
                case 7:
                    return BACKGROUND;
                case 8:
                    return ENABLED;
                case 9:
                    return SELECTED;
                case 10:
                    return CLICKABLE;
                case 11:
                    return SCALEX;
                case 12:
                    return SCALEY;
                case 13:
                    return MINWIDTH;
                case 14:
                    return MINHEIGTH;
                case 15:
                    return VISIBILITY;
                case 16:
                    return TEXT;
                case 17:
                    return TEXTCOLOR;
                case 18:
                    return TEXTSIZE;
                case 19:
                    return TEXTSTYLE;
                case 20:
                    return ELLIPSIZE;
                case 21:
                    return MAXLINES;
                case 22:
                    return GRAVITY;
                case 23:
                    return DRAWABLETOP;
                case 24:
                    return DRAWABLEBOTTOM;
                case 25:
                    return DRAWABLELEFT;
                case 26:
                    return DRAWABLERIGHT;
                case 27:
                    return SRC;
                case 28:
                    return SCALETYPE;
                case 29:
                    return ADJUSTVIEWBOUDS;
                case 30:
                    return SUM_WEIGHT;
                case 31:
                    return ORIENTATION;
                case 32:
                    return DYNAMICID;
                case 33:
                    return TAG;
                case 34:
                    return FUNCTION;
                default:
                    return null;
            }
        }

        /**
         * The code stored here is the one that getValue returns when the hook does not answer.
         */
        private PropertyName(int value) {
            this.value = value;
        }

        private final int value;

    }

    /**
     * viewModel and viewLayout are plain ints with no check, so any code the sender uses is stored
     * unchanged. The components list stays null when the key is absent.
     */
    public static final class PopupClientView implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)

        public int viewModel;
        /**
         * When no key is present this stays 0, which is the code of FullImageLayout.
         */
        @RpcFieldTag(a = 2)

        public int viewLayout;
        /**
         * <pre>
         *组件属性
         * </pre>
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)

        public List<ViewComponent> components;
    }

    /**
     * properties arrives under the JSON key Properties, the only SerializedName among these three
     * classes. componentId and componenType follow the default naming of the Gson instance in use.
     */
    public static final class ViewComponent implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)

        public int componentId;
        @RpcFieldTag(a = 2)

        public int componenType;
        /**
         * This is a repeated field that stays null when absent. Nothing here rejects two entries
         * with the same propertyName.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Properties")

        public List<Property> properties;
    }

    /**
     * propertyValue is always a String, with propertyType and propertyName held beside it as raw
     * int codes. No conversion or check happens in this class.
     */
    public static final class Property implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)

        public int propertyType;
        @RpcFieldTag(a = 2)

        public int propertyName;
        @RpcFieldTag(a = 3)

        public String propertyValue;
    }

}
