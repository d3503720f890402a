/*
 * Declares the data model for a family of RPC calls: a set of int-backed enums and many plain
 * Serializable message classes, most paired as a request ending in Req and a response ending in
 * Resp. The messages hold no logic. Callers or a serializer fill their public fields, and each
 * field carries an explicit RpcFieldTag number and, where the wire key differs from the Java name,
 * a Gson SerializedName. Requests commonly repeat an authKey, a ProductInfo, a ClientInfo and a
 * PB_Base.BaseReq at tag 255. Responses report status either through a PB_Base.BaseResp at tag 255
 * or through a BaseResult at tag 199. The enums turn numbers into constants with findByValue and
 * back with getValue, and getValue asks PatchProxy before using its own field.
 */
package com.welsato.h.query_sdk.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_ai_book.proto.Model_Ai_Book;
import com.welsato.h.model_ai_comm.proto.ModelAiComm;
import com.welsato.h.model_ai_dict.proto.Model_Ai_Dict;
import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation;
import com.welsato.h.model_ai_poem.proto.Model_Ai_Poem;
import com.welsato.h.model_book_copyright.proto.Model_Book_Copyright;
import com.welsato.h.model_encyclopaedia.proto.ModelEncyclopaedia;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serves only as an outer namespace: it declares no fields or methods of its own, so every type is
 * reached as a nested name, for example PB_QuerySdk.Image or, one level deeper,
 * PB_QuerySdk.GetOperateQueryResp.OperateQuery.
 */
public final class PB_QuerySdk {

    /**
     * Each constant gets the same number twice, once in its constructor argument and once in its
     * SerializedName. Gson therefore reads the JSON value "3" as PoseType_LeanHead and writes that
     * constant back as "3". UNRECOGNIZED has no SerializedName, so Gson maps it by its constant
     * name. Its -1 is never handed out by getValue.
     */
    public enum PoseType {
        @SerializedName("0")
        PoseType_UNUSED(0),
        @SerializedName("1")
        PoseType_Standard(1),
        @SerializedName("2")
        PoseType_LeanBody(2),
        @SerializedName("3")
        PoseType_LeanHead(3),
        @SerializedName("4")
        PoseType_HangHead(4),
        @SerializedName("5")
        PoseType_GetDown(5),
        @SerializedName("6")
        PoseType_LeaveSeat(6),
        /**
         * Stands for any number outside 0..6, yet findByValue never produces it. Code only holds
         * UNRECOGNIZED if it assigns it directly or decodes it by name.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Holds the wire number fixed at construction. It is private so that every read goes
         * through getValue, which can refuse UNRECOGNIZED.
         */
        private final int value;

        /**
         * Resolves a wire number with a switch over 0..6. Any other number gives null rather than
         * UNRECOGNIZED, and that includes -1, the number UNRECOGNIZED itself holds, so callers
         * must null-check. Example: findByValue(5) returns PoseType_GetDown, while findByValue(7)
         * and findByValue(-1) both return null.
         */
        public static PoseType findByValue(int value) {
            switch (value) {
                case 0:
                    return PoseType_UNUSED;
                case 1:
                    return PoseType_Standard;
                case 2:
                    return PoseType_LeanBody;
                case 3:
                    return PoseType_LeanHead;
                case 4:
                    return PoseType_HangHead;
                case 5:
                    return PoseType_GetDown;
                case 6:
                    return PoseType_LeaveSeat;
                default:
                    return null;
            }
        }

        /**
         * Runs once per constant during enum initialization, before the static changeQuickRedirect
         * below is assigned. Java does not let an enum constructor read that non-constant static,
         * so any logic added here must not depend on it.
         */
        PoseType(int value) {
            this.value = value;
        }

        /**
         * The hook passed to PatchProxy on every getValue call. It is public and static, starts as
         * null and can be reassigned from outside. Each enum in this file declares its own copy,
         * so assigning this one affects only PoseType.
         */
        public static ChangeQuickRedirect changeQuickRedirect = null;

        /**
         * Produces the wire number in a fixed order. It first asks PatchProxy and returns the
         * proxy result whenever isSupported is true. Only after that does it reject UNRECOGNIZED,
         * and otherwise it returns value. Example: when the proxy declines,
         * PoseType_HangHead.getValue() gives 4, and findByValue(4) gives PoseType_HangHead back.
         */
        public final int getValue() {
            // The empty Object array forwards no arguments, and this int literal is passed
            // alongside this method's call. Each enum's getValue passes a different literal.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6325);
            if (proxy.isSupported) {
                // The result is cast to Integer and then unboxed to int. When isSupported is true,
                // the proxy must therefore supply a non-null Integer, or unboxing throws
                // NullPointerException.
                return (Integer) proxy.result;
            }
            // Asking UNRECOGNIZED for its number throws IllegalArgumentException, so this method
            // never returns -1 unless the proxy above took over first.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * Numbers its eight constants 0..7, and the order differs from OcrCallType. This enum puts
     * RT_ZH_AUTO at 4, so from 4 upward the same number names different things in the two enums: 5
     * is RT_ZH_PINYIN here but CT_EN_PHRASE there. Numbers cannot be passed between the two enums
     * without changing their meaning.
     */
    public enum OcrResultType {
        @SerializedName("0")
        RT_AUTO(0),
        @SerializedName("1")
        RT_EN_WORD(1),
        @SerializedName("2")
        RT_ZH_CHAR(2),
        @SerializedName("3")
        RT_ZH_WORD(3),
        @SerializedName("4")
        RT_ZH_AUTO(4),
        @SerializedName("5")
        RT_ZH_PINYIN(5),
        @SerializedName("6")
        RT_EN_PHRASE(6),
        @SerializedName("7")
        RT_EN_PINYIN_MIX(7),
        /**
         * Has no SerializedName, unlike the eight numbered constants, and findByValue never
         * returns it.
         */
        UNRECOGNIZED(-1),
        ;

        private final int value;

        /**
         * Switches over exactly 0..7, and any other int yields null. Example: findByValue(4) is
         * RT_ZH_AUTO, whereas OcrCallType.findByValue(4) is CT_ZH_PINYIN, and findByValue(8) is
         * null here.
         */
        public static OcrResultType findByValue(int value) {
            switch (value) {
                case 0:
                    return RT_AUTO;
                case 1:
                    return RT_EN_WORD;
                case 2:
                    return RT_ZH_CHAR;
                case 3:
                    return RT_ZH_WORD;
                case 4:
                    return RT_ZH_AUTO;
                case 5:
                    return RT_ZH_PINYIN;
                case 6:
                    return RT_EN_PHRASE;
                case 7:
                    return RT_EN_PINYIN_MIX;
                default:
                    return null;
            }
        }

        /**
         * Stores the number from the constant list. Nothing checks that it equals the string in
         * that constant's SerializedName, so the two must be kept equal by hand when a constant is
         * added or renumbered.
         */
        OcrResultType(int value) {
            this.value = value;
        }

        /**
         * Independent of the hooks in the other enums, so assigning it changes only what
         * PatchProxy receives from OcrResultType.getValue. It is null until something assigns it.
         */
        public static ChangeQuickRedirect changeQuickRedirect = null;

        /**
         * A supported proxy result wins even for UNRECOGNIZED, because the UNRECOGNIZED check runs
         * only after the proxy declines. Without a proxy, RT_EN_PINYIN_MIX returns 7 and RT_AUTO
         * returns 0.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6323);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            // Reached only when the proxy did not supply a result. It throws for UNRECOGNIZED so
            // that its -1 never leaves this method.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * Has seven constants, 0..6, and no counterpart of RT_ZH_AUTO. From CT_ZH_PINYIN onward each
     * number is one less than that of the similarly named OcrResultType constant: CT_EN_PINYIN_MIX
     * is 6 while RT_EN_PINYIN_MIX is 7.
     */
    public enum OcrCallType {
        @SerializedName("0")
        CT_AUTO(0),
        @SerializedName("1")
        CT_EN_WORD(1),
        @SerializedName("2")
        CT_ZH_CHAR(2),
        @SerializedName("3")
        CT_ZH_WORD(3),
        @SerializedName("4")
        CT_ZH_PINYIN(4),
        @SerializedName("5")
        CT_EN_PHRASE(5),
        @SerializedName("6")
        CT_EN_PINYIN_MIX(6),
        /**
         * Not matched by any case in findByValue, so decoding an unknown number gives null, never
         * this constant.
         */
        UNRECOGNIZED(-1),
        ;

        private final int value;

        /**
         * Switches over 0..6. The number 7, which OcrResultType accepts, returns null here, so a
         * value taken from one enum and decoded with the other can fail.
         */
        public static OcrCallType findByValue(int value) {
            switch (value) {
                case 0:
                    return CT_AUTO;
                case 1:
                    return CT_EN_WORD;
                case 2:
                    return CT_ZH_CHAR;
                case 3:
                    return CT_ZH_WORD;
                case 4:
                    return CT_ZH_PINYIN;
                case 5:
                    return CT_EN_PHRASE;
                case 6:
                    return CT_EN_PINYIN_MIX;
                default:
                    return null;
            }
        }

        /**
         * Runs during class initialization for each of the eight constants, including UNRECOGNIZED
         * with -1.
         */
        OcrCallType(int value) {
            this.value = value;
        }

        /**
         * A per-enum PatchProxy hook, public and initially null.
         */
        public static ChangeQuickRedirect changeQuickRedirect = null;

        /**
         * Follows the same order as the other enums: proxy first, then the UNRECOGNIZED check,
         * then the stored number. Example: CT_ZH_WORD normally returns 3, which OcrResultType
         * would decode as RT_ZH_WORD, since both enums agree below 4.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6319);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            // Keeps -1 off the wire by refusing UNRECOGNIZED once the proxy has declined.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * Has three numbered constants, 0..2, plus UNRECOGNIZED. An int field left at its default 0
     * decodes to CROP_NONE through findByValue, so "not set" and "no crop" look the same.
     */
    public enum Crop {
        @SerializedName("0")
        CROP_NONE(0),
        @SerializedName("1")
        CROP_BORDER(1),
        @SerializedName("2")
        CROP_ROI(2),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        /**
         * Knows only 0, 1 and 2: findByValue(2) is CROP_ROI, and findByValue(3) returns null.
         */
        public static Crop findByValue(int value) {
            switch (value) {
                case 0:
                    return CROP_NONE;
                case 1:
                    return CROP_BORDER;
                case 2:
                    return CROP_ROI;
                default:
                    return null;
            }
        }

        /**
         * Called once per constant with the number from the list above. The SerializedName strings
         * must match these numbers for Gson to round-trip them.
         */
        Crop(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect = null;

        /**
         * Returns the number for CROP_NONE, CROP_BORDER or CROP_ROI (0, 1 or 2) when the proxy
         * declines, and throws for UNRECOGNIZED.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6313);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * Numbers the states 0..3, with 0 as the NONE constant. An int purchase field left unset
     * decodes to USER_BOOK_PURCHASE_STATUS_NONE, not to either purchased state.
     */
    public enum UserBookPurchaseStatus {
        @SerializedName("0")
        USER_BOOK_PURCHASE_STATUS_NONE(0),
        @SerializedName("1")
        USER_BOOK_PURCHASE_STATUS_UNPURCHASED(1),
        @SerializedName("2")
        USER_BOOK_PURCHASE_STATUS_PURCHASED(2),
        @SerializedName("3")
        USER_BOOK_PURCHASE_STATUS_PARTIAL_PURCHASED(3),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        /**
         * Returns the constant for 0..3 and null for everything else. Example: findByValue(3) is
         * USER_BOOK_PURCHASE_STATUS_PARTIAL_PURCHASED, and findByValue(4) is null.
         */
        public static UserBookPurchaseStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return USER_BOOK_PURCHASE_STATUS_NONE;
                case 1:
                    return USER_BOOK_PURCHASE_STATUS_UNPURCHASED;
                case 2:
                    return USER_BOOK_PURCHASE_STATUS_PURCHASED;
                case 3:
                    return USER_BOOK_PURCHASE_STATUS_PARTIAL_PURCHASED;
                default:
                    return null;
            }
        }

        UserBookPurchaseStatus(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect = null;

        /**
         * Gives the proxy's result first, and otherwise the stored number.
         * USER_BOOK_PURCHASE_STATUS_PURCHASED returns 2.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6340);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * The numbers are not contiguous: 0, 1, 3 and 100. findByValue(2) is null, and
     * USER_BOOK_SKU_TYPE_COMBINED.getValue() is 100. Code that uses ordinal() gets different
     * numbers, since USER_BOOK_SKU_TYPE_ENGLISH has ordinal 2 but value 3, and COMBINED has
     * ordinal 3 but value 100. Always convert through getValue and findByValue.
     */
    public enum UserBookSKUType {
        @SerializedName("0")
        USER_BOOK_SKU_TYPE_NONE(0),
        @SerializedName("1")
        USER_BOOK_SKU_TYPE_CHINESE(1),
        @SerializedName("3")
        USER_BOOK_SKU_TYPE_ENGLISH(3),
        /**
         * Its SerializedName is "100", so Gson reads the JSON value "100" as this constant and not
         * as anything based on position.
         */
        @SerializedName("100")
        USER_BOOK_SKU_TYPE_COMBINED(100),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        /**
         * Lists exactly the four defined numbers. Every other int, including 2 and everything from
         * 4 to 99, yields null.
         */
        public static UserBookSKUType findByValue(int value) {
            switch (value) {
                case 0:
                    return USER_BOOK_SKU_TYPE_NONE;
                case 1:
                    return USER_BOOK_SKU_TYPE_CHINESE;
                case 3:
                    return USER_BOOK_SKU_TYPE_ENGLISH;
                case 100:
                    return USER_BOOK_SKU_TYPE_COMBINED;
                default:
                    return null;
            }
        }

        /**
         * Receives 0, 1, 3, 100 or -1. The gap between 1 and 3 is kept only by these arguments and
         * the matching SerializedName strings.
         */
        UserBookSKUType(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect = null;

        /**
         * Returns 100 for USER_BOOK_SKU_TYPE_COMBINED and 3 for USER_BOOK_SKU_TYPE_ENGLISH when
         * the proxy declines. It throws IllegalArgumentException for UNRECOGNIZED.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6343);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * Has three numbered constants, 0..2, with 0 as NONE. An unset periodType int, whose default
     * is 0, therefore decodes to USER_BOOK_PROPERTY_PERIOD_TYPE_NONE rather than TEMPORARY or
     * PERMANENT.
     */
    public enum UserBookPropertyPeriodType {
        @SerializedName("0")
        USER_BOOK_PROPERTY_PERIOD_TYPE_NONE(0),
        @SerializedName("1")
        USER_BOOK_PROPERTY_PERIOD_TYPE_TEMPORARY(1),
        @SerializedName("2")
        USER_BOOK_PROPERTY_PERIOD_TYPE_PERMANENT(2),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        /**
         * Maps 1 to TEMPORARY and 2 to PERMANENT, and returns null for 3 or any negative number.
         */
        public static UserBookPropertyPeriodType findByValue(int value) {
            switch (value) {
                case 0:
                    return USER_BOOK_PROPERTY_PERIOD_TYPE_NONE;
                case 1:
                    return USER_BOOK_PROPERTY_PERIOD_TYPE_TEMPORARY;
                case 2:
                    return USER_BOOK_PROPERTY_PERIOD_TYPE_PERMANENT;
                default:
                    return null;
            }
        }

        UserBookPropertyPeriodType(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect = null;

        /**
         * Proxy result first, then the UNRECOGNIZED guard, then value.
         * USER_BOOK_PROPERTY_PERIOD_TYPE_PERMANENT normally gives 2.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6334);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * Has three numbered constants, 0..2, with NONE at 0, so a default int decodes to
     * USER_BOOK_PROPERTY_SOURCE_NONE.
     */
    public enum UserBookPropertySource {
        @SerializedName("0")
        USER_BOOK_PROPERTY_SOURCE_NONE(0),
        @SerializedName("1")
        USER_BOOK_PROPERTY_SOURCE_PURCHASE(1),
        @SerializedName("2")
        USER_BOOK_PROPERTY_SOURCE_FREE(2),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        /**
         * Returns PURCHASE for 1 and FREE for 2. Anything outside 0..2 returns null and never
         * UNRECOGNIZED.
         */
        public static UserBookPropertySource findByValue(int value) {
            switch (value) {
                case 0:
                    return USER_BOOK_PROPERTY_SOURCE_NONE;
                case 1:
                    return USER_BOOK_PROPERTY_SOURCE_PURCHASE;
                case 2:
                    return USER_BOOK_PROPERTY_SOURCE_FREE;
                default:
                    return null;
            }
        }

        UserBookPropertySource(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect = null;

        /**
         * Gives USER_BOOK_PROPERTY_SOURCE_FREE the number 2 when the proxy declines, and refuses
         * UNRECOGNIZED.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6338);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * Has four numbered constants, 0..3. 0 is the NONE constant, which is different from
     * NO_PROPERTY at 1, so a default int field decodes to NONE rather than to "no property".
     */
    public enum TapReadBookPropertyType {
        @SerializedName("0")
        TAP_READ_BOOK_PROPERTY_TYPE_NONE(0),
        @SerializedName("1")
        TAP_READ_BOOK_PROPERTY_TYPE_NO_PROPERTY(1),
        @SerializedName("2")
        TAP_READ_BOOK_PROPERTY_TYPE_HAS_PROPERTY(2),
        @SerializedName("3")
        TAP_READ_BOOK_PROPERTY_TYPE_PREVIEW(3),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        /**
         * Maps 0..3 to constants. findByValue(1) is TAP_READ_BOOK_PROPERTY_TYPE_NO_PROPERTY, and 4
         * returns null.
         */
        public static TapReadBookPropertyType findByValue(int value) {
            switch (value) {
                case 0:
                    return TAP_READ_BOOK_PROPERTY_TYPE_NONE;
                case 1:
                    return TAP_READ_BOOK_PROPERTY_TYPE_NO_PROPERTY;
                case 2:
                    return TAP_READ_BOOK_PROPERTY_TYPE_HAS_PROPERTY;
                case 3:
                    return TAP_READ_BOOK_PROPERTY_TYPE_PREVIEW;
                default:
                    return null;
            }
        }

        TapReadBookPropertyType(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect = null;

        /**
         * Normally returns 3 for TAP_READ_BOOK_PROPERTY_TYPE_PREVIEW. The proxy is consulted
         * before this enum's own field.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6328);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * Keeps 0 as the constant Reserved. An unset language int therefore decodes to Reserved, not
     * to CH or EN, and only 1 and 2 name a language.
     */
    public enum TapReadSentenceLanguage {
        @SerializedName("0")
        Reserved(0),
        @SerializedName("1")
        CH(1),
        @SerializedName("2")
        EN(2),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        /**
         * Returns CH for 1 and EN for 2. findByValue(3) is null.
         */
        public static TapReadSentenceLanguage findByValue(int value) {
            switch (value) {
                case 0:
                    return Reserved;
                case 1:
                    return CH;
                case 2:
                    return EN;
                default:
                    return null;
            }
        }

        TapReadSentenceLanguage(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect = null;

        /**
         * Returns 1 for CH and 2 for EN when the proxy declines. Reserved returns 0 rather than
         * throwing; only UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6332);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * Numbers the constants 0..3 by position, not by the figure in their names. IR_90 has value 1
     * and IR_270 value 3, so getValue() returns 3 for IR_270, not 270, and findByValue(90) returns
     * null.
     */
    public enum ImageRotate {
        @SerializedName("0")
        IR_0(0),
        @SerializedName("1")
        IR_90(1),
        @SerializedName("2")
        IR_180(2),
        @SerializedName("3")
        IR_270(3),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        /**
         * Accepts only 0..3. A rotate int of 2 decodes to IR_180, and 180 decodes to null.
         */
        public static ImageRotate findByValue(int value) {
            switch (value) {
                case 0:
                    return IR_0;
                case 1:
                    return IR_90;
                case 2:
                    return IR_180;
                case 3:
                    return IR_270;
                default:
                    return null;
            }
        }

        ImageRotate(int value) {
            this.value = value;
        }

        public static ChangeQuickRedirect changeQuickRedirect = null;

        /**
         * Returns the position number (0 to 3) when the proxy declines, and never returns a number
         * of degrees.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6317);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * Describes one image through four fields: imageData, imageUrl and imageUri as strings, and
     * binaryImageData as raw bytes. Nothing here requires any particular one to be set, or forbids
     * several at once. rotate is a plain int; decoded with ImageRotate.findByValue, 0..3 become
     * constants and any other number becomes null.
     */
    public static final class Image implements Serializable
    {
        /**
         * Fixed at 0 and repeated in every message class. Compatible changes, such as an added
         * field, keep the Java serialization identity, and older streams still load with the new
         * field left at its default.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("image_data")
        public String imageData;

        @RpcFieldTag(a = 2)
        @SerializedName("image_url")
        public String imageUrl;

        /**
         * With Gson's default adapters a byte[] is written as a JSON array with one number per
         * byte, not as a base64 string. The same image therefore takes far more JSON text here
         * than in the String field imageData.
         */
        @RpcFieldTag(a = 3)
        @SerializedName("binary_image_data")
        public byte[] binaryImageData;

        @RpcFieldTag(a = 4)
        @SerializedName("image_uri")
        public String imageUri;

        /**
         * Jumps from tag 4 to tag 10. It has no SerializedName, so Gson uses the key rotate under
         * its default naming.
         */
        @RpcFieldTag(a = 10)
        public int rotate;
    }

    /**
     * Integer point whose coordinates default to 0. From its fields alone, a point never set
     * cannot be told apart from one set at the origin.
     */
    public static final class IPoint implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int x;

        @RpcFieldTag(a = 2)
        public int y;
    }

    /**
     * Holds a polygon as an ordered list of points. The class puts no limit on the count, so a box
     * may carry zero, four or any number of points, and the list stays null until assigned.
     */
    public static final class IBox implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<IPoint> points;
    }

    /**
     * Bundles an image with two separate IPoint objects and a double scale. scale defaults to 0.0
     * when never set, so code that divides by it must guard against zero.
     */
    public static final class ROI implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Image image;

        @RpcFieldTag(a = 2)
        @SerializedName("focus_point")
        public IPoint focusPoint;

        @RpcFieldTag(a = 3)
        @SerializedName("left_top")
        public IPoint leftTop;

        @RpcFieldTag(a = 4)
        public double scale;
    }

    /**
     * Groups five kinds of dictionary entries in separate REPEATED lists, with dictType at tag 20.
     * Nothing in the class ties dictType to which lists are filled, so readers should null-check
     * each list before iterating.
     */
    public static final class DictItem implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ai_Dict.ChineseDetail> chinese;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ai_Dict.EnglishDetail> english;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ai_Dict.PinyinPreview> pinyin;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ai_Dict.EnglishPhraseDetail> phrase;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("pinyin_character")
        public List<Model_Ai_Dict.PinyinDetail> pinyinCharacter;

        @RpcFieldTag(a = 20)
        @SerializedName("dict_type")
        public int dictType;
    }

    /**
     * highlightIndex is an int that sits next to items but is not bounded by items.size(). If it
     * is used as an index, check it first: with two items, an index of 2 would make items.get
     * throw IndexOutOfBoundsException.
     */
    public static final class OcrDictItemResult implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<DictItem> items;

        @RpcFieldTag(a = 2)
        @SerializedName("highlight_index")
        public int highlightIndex;
    }

    /**
     * Keys ocrResult by Long. Gson writes such keys as JSON object names in string form, for
     * example 42 becomes "42", and parses them back into Long. itemBoxes and itemTexts are
     * independent lists, and the class does not keep their lengths equal, so any pairing by
     * position has to be checked by the reader.
     */
    public static final class TapReadWordInfoResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("ocr_result")
        public Map<Long, OcrDictItemResult> ocrResult;

        /**
         * Tags jump from 1 to 51 here. The explicit numbers, not declaration order, are what each
         * annotation states.
         */
        @RpcFieldTag(a = 51)
        @SerializedName("text_type")
        public int textType;

        @RpcFieldTag(a = 52, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("item_boxes")
        public List<IBox> itemBoxes;

        @RpcFieldTag(a = 53, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("item_texts")
        public List<String> itemTexts;

        @RpcFieldTag(a = 54)
        @SerializedName("service_version")
        public String serviceVersion;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Declares its fields out of tag order: 11 to 14, then 10, then 1 to 3, then 255. Each
     * RpcFieldTag names its number explicitly, so moving a declaration does not change the number
     * it carries.
     */
    public static final class TapReadWordInfoReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 11)
        public Image image;

        @RpcFieldTag(a = 12)
        @SerializedName("finger_point")
        public IPoint fingerPoint;

        /**
         * A plain int that defaults to 0. The class sets no range for it.
         */
        @RpcFieldTag(a = 13)
        public int span;

        @RpcFieldTag(a = 14)
        @SerializedName("extra_info")
        public String extraInfo;

        /**
         * Stored as an int, not as an enum, so any number passes through this class unchecked.
         */
        @RpcFieldTag(a = 10)
        @SerializedName("call_type")
        public int callType;

        /**
         * The same authKey string field that most requests here carry at tag 1.
         */
        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns the frequently asked queries as a flat list, together with a SessionInfo.
     * frequentlyQueries is null when absent, not empty.
     */
    public static final class GetFrequentlyQueriesResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("frequently_queries")
        public List<FrequentlyQuery> frequentlyQueries;

        @RpcFieldTag(a = 2)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The common request header (authKey, productInfo, clientInfo) plus a SessionInfo at tag 4 and
     * BaseReq at 255.
     */
    public static final class GetFrequentlyQueriesReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Groups queries by category instead of returning the flat list of GetFrequentlyQueriesResp.
     * Each FrequentlyQueryCategory holds its own list of FrequentlyQuery.
     */
    public static final class GetFrequentlyQueriesV2Resp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        /**
         * The JSON key is spelled frequently_query_cateries. The Java field can be renamed freely,
         * but changing this string changes the key Gson reads and writes.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("frequently_query_cateries")
        public List<FrequentlyQueryCategory> frequentlyQueryCateries;

        @RpcFieldTag(a = 2)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Has the same fields and the same tag numbers as GetFrequentlyQueriesReq, field for field.
     */
    public static final class GetFrequentlyQueriesV2Req implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns a list of named query groups built from the nested OperateQuery type, plus the usual
     * BaseResp at 255.
     */
    public static final class GetOperateQueryResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("operate_query")
        public List<OperateQuery> operateQuery;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Declared inside GetOperateQueryResp, so outside code must name it
         * GetOperateQueryResp.OperateQuery. Each instance pairs one name with a list of query
         * strings.
         */
        public static final class OperateQuery implements Serializable
        {
            private static final long serialVersionUID = 0L;

            @RpcFieldTag(a = 1)
            public String name;

            @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
            @SerializedName("query_text")
            public List<String> queryText;
        }
    }

    /**
     * Adds a long categoryId at tag 4 to the common header. The id defaults to 0 when never set.
     */
    public static final class GetOperateQueryReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        /**
         * A long with no SerializedName needed beyond the snake_case key category_id.
         */
        @RpcFieldTag(a = 4)
        @SerializedName("category_id")
        public long categoryId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Both booleans default to false. A response in which the fields were never filled reads as
     * "not completed" and "not highest".
     */
    public static final class UploadGuoxueRecordResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean completed;

        @RpcFieldTag(a = 2)
        @SerializedName("is_highest")
        public boolean isHighest;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Uploads one record reference: chapterId, recordUrl, userId, lessonType, an int score and a
     * free-form scoreDetail string. Nothing here bounds score or ties it to scoreDetail.
     */
    public static final class UploadGuoxueRecordReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("chapter_id")
        public String chapterId;

        @RpcFieldTag(a = 5)
        @SerializedName("record_url")
        public String recordUrl;

        @RpcFieldTag(a = 6)
        @SerializedName("user_id")
        public String userId;

        @RpcFieldTag(a = 7)
        @SerializedName("lesson_type")
        public int lessonType;

        @RpcFieldTag(a = 8)
        public int score;

        @RpcFieldTag(a = 9)
        @SerializedName("score_detail")
        public String scoreDetail;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * prevChapterId and nextChapterId are plain strings, held apart from chapterData, which
     * carries its own id. Nothing forces chapterData.id to equal chapterId.
     */
    public static final class GetGuoxueChapterInfoResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("chapter_id")
        public String chapterId;

        @RpcFieldTag(a = 2)
        @SerializedName("prev_chapter_id")
        public String prevChapterId;

        @RpcFieldTag(a = 3)
        @SerializedName("next_chapter_id")
        public String nextChapterId;

        @RpcFieldTag(a = 4)
        @SerializedName("chapter_data")
        public Chapter chapterData;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Identifies the chapter by string id and the user by a string userId, alongside the common
     * header.
     */
    public static final class GetGuoxueChapterInfoReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("chapter_id")
        public String chapterId;

        @RpcFieldTag(a = 5)
        @SerializedName("user_id")
        public String userId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Reports paging twice, as paginationResp and as the int totalNumber. completedChaptersIds is
     * kept apart from the completed flag inside each Chapter, and the class keeps no consistency
     * between the two.
     */
    public static final class GetGuoxueChaptersResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("pagination_resp")
        public PaginationResp paginationResp;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("completed_chapters_ids")
        public List<String> completedChaptersIds;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("chapter_data")
        public List<Chapter> chapterData;

        @RpcFieldTag(a = 4)
        @SerializedName("total_number")
        public int totalNumber;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Scopes the chapter listing by a string bookId and pages it with a PaginationReq at tag 6.
     */
    public static final class GetGuoxueChaptersReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("book_id")
        public String bookId;

        @RpcFieldTag(a = 5)
        @SerializedName("user_id")
        public String userId;

        @RpcFieldTag(a = 6)
        @SerializedName("pagination_req")
        public PaginationReq paginationReq;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Pairs a page of Book entries with a PaginationResp. bookData is null rather than empty when
     * absent.
     */
    public static final class GetGuoxueBooksResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("pagination_resp")
        public PaginationResp paginationResp;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("book_data")
        public List<Book> bookData;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Declares pagination at tag 4 before userId at tag 5, the reverse of the order in
     * GetGuoxueChaptersReq, where userId is 5 and paginationReq is 6.
     */
    public static final class GetGuoxueBooksReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("pagination_req")
        public PaginationReq paginationReq;

        @RpcFieldTag(a = 5)
        @SerializedName("user_id")
        public String userId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns two strings, sessionKey and callbackMessage, plus BaseResp. Neither is parsed or
     * checked here.
     */
    public static final class GetRecordTokenResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("session_key")
        public String sessionKey;

        @RpcFieldTag(a = 2)
        @SerializedName("callback_message")
        public String callbackMessage;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries only the common header and BaseReq, with no further parameters.
     */
    public static final class GetRecordTokenReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Wraps a single QueryConfig, whose asrConfig and ttsConfig may each be null.
     */
    public static final class GetQueryConfigResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("query_config")
        public QueryConfig queryConfig;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Puts clientInfo at tag 2 and productInfo at tag 3, the opposite of requests such as
     * GetRecordTokenReq. Tag numbers are set per class and are not shared between classes.
     */
    public static final class GetQueryConfigReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * pageNo and pageSize both default to 0. The class neither validates them nor fixes whether
     * pages count from 0 or from 1.
     */
    public static final class PaginationReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("page_no")
        public int pageNo;

        @RpcFieldTag(a = 2)
        @SerializedName("page_size")
        public int pageSize;
    }

    /**
     * currentPage and totalPage are plain ints. A loop that runs while currentPage < totalPage
     * ends at once when both are left at 0.
     */
    public static final class PaginationResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("current_page")
        public int currentPage;

        @RpcFieldTag(a = 2)
        @SerializedName("total_page")
        public int totalPage;
    }

    /**
     * Pairs one defaultConfig with a map of Config entries keyed by Long. Nothing in this class
     * looks up a key or falls back to the default, so that choice belongs to callers; with Gson,
     * the Long keys travel as JSON names in string form.
     */
    public static final class ProductConfig implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("default_config")
        public Config defaultConfig;

        @RpcFieldTag(a = 2)
        @SerializedName("product_config")
        public Map<Long, Config> productConfig;
    }

    /**
     * All limits are longs that default to 0, and allowReuseWsConn defaults to false. The code
     * does not state units for any of them.
     */
    public static final class Config implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("max_query_len")
        public long maxQueryLen;

        @RpcFieldTag(a = 2)
        @SerializedName("max_tts_len")
        public long maxTtsLen;

        @RpcFieldTag(a = 3)
        @SerializedName("max_input_audio_data_len")
        public long maxInputAudioDataLen;

        @RpcFieldTag(a = 4)
        @SerializedName("max_input_audio_duration")
        public long maxInputAudioDuration;

        @RpcFieldTag(a = 5)
        @SerializedName("allow_reuse_ws_conn")
        public boolean allowReuseWsConn;

        @RpcFieldTag(a = 6)
        @SerializedName("ws_max_idle_request_minute")
        public long wsMaxIdleRequestMinute;
    }

    /**
     * A chapter carries its text in two string fields, content and contentFe, plus a completed
     * flag that defaults to false.
     */
    public static final class Chapter implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String id;

        @RpcFieldTag(a = 2)
        public String title;

        @RpcFieldTag(a = 3)
        public String description;

        @RpcFieldTag(a = 4)
        public boolean completed;

        @RpcFieldTag(a = 5)
        public String content;

        @RpcFieldTag(a = 6)
        @SerializedName("content_fe")
        public String contentFe;
    }

    /**
     * A book entry made of four strings: id, coverImgUrl, title and description.
     */
    public static final class Book implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String id;

        @RpcFieldTag(a = 2)
        @SerializedName("cover_img_url")
        public String coverImgUrl;

        @RpcFieldTag(a = 3)
        public String title;

        @RpcFieldTag(a = 4)
        public String description;
    }

    /**
     * star and maxStar are separate ints, and nothing keeps star at or below maxStar. A ratio must
     * guard against a maxStar of 0 and should avoid integer division: 2 / 3 in int arithmetic is
     * 0, while (double) 2 / 3 is about 0.67.
     */
    public static final class MddCallbackResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        /**
         * A long here, while Audio.audioId further down is a String. The two are not the same
         * type.
         */
        @RpcFieldTag(a = 1)
        @SerializedName("audio_id")
        public long audioId;

        @RpcFieldTag(a = 2)
        @SerializedName("mdd_info")
        public MddInfo mddInfo;

        @RpcFieldTag(a = 3)
        public MddProcessedRespScores scores;

        /**
         * Each entry pairs a reference word with a double score and a pass flag. The list is null
         * rather than empty when absent.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("accuracy_details")
        public List<MddProcessedRespAccuracyDetail> accuracyDetails;

        @RpcFieldTag(a = 5)
        public int star;

        @RpcFieldTag(a = 6)
        @SerializedName("max_star")
        public int maxStar;

        @RpcFieldTag(a = 7)
        @SerializedName("is_finished")
        public boolean isFinished;

        @RpcFieldTag(a = 8)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The common header plus SessionInfo, MetaData and an MddInfo. It uses the same field layout
     * as MddReq up to tag 7, except that queryInfo is absent and the tags differ.
     */
    public static final class MddCallbackReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 5)
        @SerializedName("meta_data")
        public MetaData metaData;

        @RpcFieldTag(a = 6)
        @SerializedName("mdd_info")
        public MddInfo mddInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * score and isPass are stored independently. The class does not derive isPass from score, so
     * readers should use the flag as given.
     */
    public static final class MddProcessedRespAccuracyDetail implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("ref_word")
        public String refWord;

        @RpcFieldTag(a = 2)
        public double score;

        @RpcFieldTag(a = 3)
        @SerializedName("is_pass")
        public boolean isPass;
    }

    /**
     * Three doubles that default to 0.0. The class gives them no range.
     */
    public static final class MddProcessedRespScores implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public double accuracy;

        @RpcFieldTag(a = 2)
        public double fluency;

        @RpcFieldTag(a = 3)
        public double integrity;
    }

    /**
     * Carries only BaseResp at 255, so success or failure is read from that object alone.
     */
    public static final class PoseRemindParentResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Uses the clientInfo-at-2, productInfo-at-3 ordering, not the reverse.
     */
    public static final class PoseRemindParentReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * A single statistics entry made of an int errorCode, an int type and a double score. All
     * three default to zero.
     */
    public static final class PoseStatisticsInfo implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("error_code")
        public int errorCode;

        @RpcFieldTag(a = 2)
        public int type;

        @RpcFieldTag(a = 3)
        public double score;
    }

    /**
     * pose is a bare int. If it is decoded with PoseType.findByValue, 0..6 become constants and
     * anything else becomes null, never UNRECOGNIZED. score is a separate double.
     */
    public static final class PoseDetectionResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int pose;

        @RpcFieldTag(a = 2)
        public double score;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Declares images, at tag 10, ahead of the header fields at tags 1 to 3. The list can hold any
     * number of Image entries, including none.
     */
    public static final class PoseDetectionReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<Image> images;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Four long counters that default to 0. The code does not state the unit of
     * dailyDetectionTime.
     */
    public static final class GetPoseStatisticsInfoResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("daily_detection_count")
        public long dailyDetectionCount;

        @RpcFieldTag(a = 2)
        @SerializedName("daily_remind_count")
        public long dailyRemindCount;

        @RpcFieldTag(a = 3)
        @SerializedName("daily_detection_time")
        public long dailyDetectionTime;

        @RpcFieldTag(a = 4)
        @SerializedName("total_detection_day")
        public long totalDetectionDay;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Adds a long deviceUserId at tag 10 after the header at tags 1 to 3.
     */
    public static final class GetPoseStatisticsInfoReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 10)
        @SerializedName("device_user_id")
        public long deviceUserId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries only BaseResp. The submission's outcome is reported there alone.
     */
    public static final class SubmitPoseStatisticsInfoResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends a REPEATED list of PoseStatisticsInfo at tag 10. A null list and an empty list are
     * different values in Java.
     */
    public static final class SubmitPoseStatisticsInfoReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("statistics_info")
        public List<PoseStatisticsInfo> statisticsInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries the Cn and En result lists side by side, together with a language int. Nothing here
     * ensures that only the list matching language is filled, so readers should null-check both.
     */
    public static final class TapReadSentenceResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("trace_id")
        public String traceId;

        /**
         * A plain int. Decoded with TapReadSentenceLanguage.findByValue, 0 gives Reserved and 3
         * gives null.
         */
        @RpcFieldTag(a = 2)
        public int language;

        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("ch_result")
        public List<TapReadSentenceCnResult> chResult;

        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("en_result")
        public List<TapReadSentenceEnResult> enResult;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The header plus an image, a finger point and an extraInfo string at tags 11 to 13. This is
     * the same layout as TapSolveProblemReq without its SessionInfo.
     */
    public static final class TapReadSentenceReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 11)
        public Image image;

        @RpcFieldTag(a = 12)
        @SerializedName("finger_point")
        public IPoint fingerPoint;

        @RpcFieldTag(a = 13)
        @SerializedName("extra_info")
        public String extraInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * text, nlg and guide at tags 1 to 3.
     */
    public static final class TapReadSentenceCnResult implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String text;

        @RpcFieldTag(a = 2)
        public ModelAiComm.NlgInfoV2 nlg;

        @RpcFieldTag(a = 3)
        public String guide;
    }

    /**
     * Inserts translation at tag 2, so nlg is tag 3 and guide tag 4 here, while they are 2 and 3
     * in TapReadSentenceCnResult. Copying between the two by tag number would mismatch them.
     */
    public static final class TapReadSentenceEnResult implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String text;

        @RpcFieldTag(a = 2)
        public String translation;

        @RpcFieldTag(a = 3)
        public ModelAiComm.NlgInfoV2 nlg;

        @RpcFieldTag(a = 4)
        public String guide;
    }

    /**
     * Returns the book hierarchy as separate fields: book, page, article, paragraph, sentence and
     * parentTree. Each may be null on its own, so readers must check every level before
     * dereferencing.
     */
    public static final class TapReadBookResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("read_type")
        public int readType;

        @RpcFieldTag(a = 2)
        @SerializedName("read_mode")
        public int readMode;

        @RpcFieldTag(a = 3)
        public Model_Ai_Book.Book book;

        @RpcFieldTag(a = 4)
        public Model_Ai_Book.Page page;

        @RpcFieldTag(a = 5)
        public Model_Ai_Book.Article article;

        @RpcFieldTag(a = 6)
        public Model_Ai_Book.Paragraph paragraph;

        @RpcFieldTag(a = 7)
        public Model_Ai_Book.Sentence sentence;

        @RpcFieldTag(a = 8)
        @SerializedName("parent_tree")
        public Model_Ai_Book.BookTree parentTree;

        /**
         * Holds the property and grade ints. It is null when absent, not a TapReadBookProperty
         * filled with zeros.
         */
        @RpcFieldTag(a = 9)
        @SerializedName("book_property")
        public TapReadBookProperty bookProperty;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries two separate ROI objects, roiCbir and roiOcr at tags 17 and 18, and crop as an int
     * at 13. Decoded with Crop.findByValue, a crop of 0 gives CROP_NONE and 3 gives null.
     */
    public static final class TapReadBookReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 11)
        public Image image;

        @RpcFieldTag(a = 12)
        @SerializedName("finger_point")
        public IPoint fingerPoint;

        /**
         * An int, not a Crop. Any number is accepted by this class.
         */
        @RpcFieldTag(a = 13)
        public int crop;

        @RpcFieldTag(a = 14)
        @SerializedName("read_type")
        public int readType;

        @RpcFieldTag(a = 15)
        @SerializedName("read_mode")
        public int readMode;

        @RpcFieldTag(a = 16)
        @SerializedName("extra_info")
        public String extraInfo;

        @RpcFieldTag(a = 17)
        @SerializedName("roi_cbir")
        public ROI roiCbir;

        @RpcFieldTag(a = 18)
        @SerializedName("roi_ocr")
        public ROI roiOcr;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns its search result as a single string at tag 51, with no structure checked here,
     * alongside a string traceId.
     */
    public static final class TapSolveProblemResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("trace_id")
        public String traceId;

        @RpcFieldTag(a = 51)
        @SerializedName("image_search_result")
        public String imageSearchResult;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The only tap request here that carries SessionInfo, at tag 4, in addition to image,
     * fingerPoint and extraInfo.
     */
    public static final class TapSolveProblemReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 11)
        public Image image;

        @RpcFieldTag(a = 12)
        @SerializedName("finger_point")
        public IPoint fingerPoint;

        @RpcFieldTag(a = 13)
        @SerializedName("extra_info")
        public String extraInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns a long recordId, which defaults to 0 when unset.
     */
    public static final class StartDictationResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("record_id")
        public long recordId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Identifies the job by a long taskId at tag 4.
     */
    public static final class StartDictationReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("task_id")
        public long taskId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries only BaseResp.
     */
    public static final class SubmitDictationResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Takes a long recordId, the same type as the recordId in StartDictationResp.
     */
    public static final class SubmitDictationReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("record_id")
        public long recordId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Pairs a list of Model_AI_Dictation.TextWords with a PaginationResp.
     */
    public static final class ListUserJobWordsResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("text_words")
        public List<Model_AI_Dictation.TextWords> textWords;

        @RpcFieldTag(a = 2)
        @SerializedName("page_resp")
        public PaginationResp pageResp;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Pages through a PaginationReq at tag 5, scoped by a long taskId.
     */
    public static final class ListUserJobWordsReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("task_id")
        public long taskId;

        @RpcFieldTag(a = 5)
        @SerializedName("page_req")
        public PaginationReq pageReq;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * totalCount is an int next to the userJobs list, and nothing keeps it equal to the list's
     * size.
     */
    public static final class ListDictationUserJobResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("user_jobs")
        public List<Model_AI_Dictation.DictationUserJob> userJobs;

        @RpcFieldTag(a = 2)
        @SerializedName("total_count")
        public int totalCount;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Pages with pageNo and pageSize fields of its own, not with a PaginationReq as
     * ListUserJobWordsReq does. Both are ints that default to 0.
     */
    public static final class ListDictationUserJobReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("job_type")
        public int jobType;

        @RpcFieldTag(a = 5)
        @SerializedName("page_no")
        public int pageNo;

        @RpcFieldTag(a = 6)
        @SerializedName("page_size")
        public int pageSize;

        @RpcFieldTag(a = 7)
        @SerializedName("subject_no")
        public int subjectNo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns a long taskId, the same type that StartDictationReq and ListUserJobWordsReq send.
     */
    public static final class CreateDictationUserJobResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("task_id")
        public long taskId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends a REPEATED list of TextWords together with pronFile, jobType and subjectNo. The class
     * does not check that words is non-empty.
     */
    public static final class CreateDictationUserJobReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_AI_Dictation.TextWords> words;

        @RpcFieldTag(a = 5)
        @SerializedName("pron_file")
        public String pronFile;

        @RpcFieldTag(a = 6)
        @SerializedName("job_type")
        public int jobType;

        @RpcFieldTag(a = 7)
        @SerializedName("subject_no")
        public int subjectNo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Two ints, property and grade. Decoded with TapReadBookPropertyType.findByValue, a property
     * of 0 gives NONE and 5 gives null.
     */
    public static final class TapReadBookProperty implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int property;

        @RpcFieldTag(a = 2)
        public int grade;
    }

    /**
     * couponNum and privilegePrice are longs, and bookSkuList is a REPEATED list of UserBookSKU.
     * The code does not state a currency unit.
     */
    public static final class GetBookSKUListResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("coupon_num")
        public long couponNum;

        @RpcFieldTag(a = 2)
        @SerializedName("privilege_price")
        public long privilegePrice;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("book_sku_list")
        public List<UserBookSKU> bookSkuList;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * bookId is a list of Longs and bookMeta a map keyed by Long, and nothing guarantees that
     * every id has a bookMeta entry, so bookMeta.get can return null. price and preferentialPrice
     * are separate longs; their units are not stated.
     */
    public static final class UserBookSKU implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("book_id")
        public List<Long> bookId;

        @RpcFieldTag(a = 2)
        public String name;

        @RpcFieldTag(a = 3)
        public ModelAiComm.Image image;

        @RpcFieldTag(a = 4)
        public String brief;

        @RpcFieldTag(a = 5)
        @SerializedName("book_meta")
        public Map<Long, Model_Book_Copyright.BookCopyrightMeta> bookMeta;

        /**
         * An int. Decoded with UserBookSKUType.findByValue, 100 gives COMBINED and 2 gives null.
         */
        @RpcFieldTag(a = 6)
        @SerializedName("sku_type")
        public int skuType;

        @RpcFieldTag(a = 7)
        @SerializedName("sku_id")
        public long skuId;

        @RpcFieldTag(a = 8)
        @SerializedName("sku_code")
        public String skuCode;

        @RpcFieldTag(a = 9)
        public long price;

        @RpcFieldTag(a = 10)
        @SerializedName("sku_template_id")
        public String skuTemplateId;

        /**
         * An int. Decoded with UserBookPurchaseStatus.findByValue, 0..3 give constants and
         * anything else gives null.
         */
        @RpcFieldTag(a = 11)
        @SerializedName("purchase_status")
        public int purchaseStatus;

        @RpcFieldTag(a = 12)
        @SerializedName("allow_use_coupon")
        public boolean allowUseCoupon;

        @RpcFieldTag(a = 13)
        @SerializedName("preferential_price")
        public long preferentialPrice;
    }

    /**
     * Adds an int grade at tag 11 to the clientInfo-at-2, productInfo-at-3 header.
     */
    public static final class GetBookSKUListReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 11)
        public int grade;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Nothing checks that endAtSec is not before beginAtSec. A duration computed as endAtSec -
     * beginAtSec can be negative, for example 100 - 250 = -150.
     */
    public static final class UserBookPropertyPeriod implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("period_type")
        public int periodType;

        @RpcFieldTag(a = 2)
        @SerializedName("begin_at_sec")
        public long beginAtSec;

        @RpcFieldTag(a = 3)
        @SerializedName("end_at_sec")
        public long endAtSec;
    }

    /**
     * Numbers its fields 1 to 6 and then jumps to 21 to 23 for bookId, extraInfo and bookMeta.
     * source and subject are plain ints.
     */
    public static final class UserBookProperty implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String name;

        @RpcFieldTag(a = 2)
        public ModelAiComm.Image image;

        @RpcFieldTag(a = 3)
        public String brief;

        /**
         * An int. Decoded with UserBookPropertySource.findByValue, 1 gives PURCHASE and 2 gives
         * FREE.
         */
        @RpcFieldTag(a = 4)
        public int source;

        @RpcFieldTag(a = 5)
        public UserBookPropertyPeriod period;

        @RpcFieldTag(a = 6)
        public int subject;

        @RpcFieldTag(a = 21)
        @SerializedName("book_id")
        public long bookId;

        @RpcFieldTag(a = 22)
        @SerializedName("extra_info")
        public String extraInfo;

        @RpcFieldTag(a = 23)
        @SerializedName("book_meta")
        public Model_Book_Copyright.BookCopyrightMeta bookMeta;
    }

    /**
     * A list of UserBookProperty entries plus the same couponNum and privilegePrice longs that
     * GetBookSKUListResp carries.
     */
    public static final class GetUserBookListResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("user_book")
        public List<UserBookProperty> userBook;

        @RpcFieldTag(a = 2)
        @SerializedName("coupon_num")
        public long couponNum;

        @RpcFieldTag(a = 3)
        @SerializedName("privilege_price")
        public long privilegePrice;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Only the header and BaseReq, with no filter fields.
     */
    public static final class GetUserBookListReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * isFinal defaults to false. overall and details are separate, and details is null rather than
     * empty when absent.
     */
    public static final class MddPayload implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("is_final")
        public boolean isFinal;

        @RpcFieldTag(a = 2)
        public MddOverall overall;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<MddDetails> details;
    }

    /**
     * score is a long here, while the accuracy scores in MddProcessedRespScores are doubles. pass
     * and isQualified are independent flags.
     */
    public static final class MddOverall implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long score;

        @RpcFieldTag(a = 2)
        public boolean pass;

        @RpcFieldTag(a = 3)
        @SerializedName("is_qualified")
        public boolean isQualified;
    }

    /**
     * Per-character detail made of a reference character, a reference pinyin, a long pinyinScore
     * and two independent flags.
     */
    public static final class MddDetails implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("reference_character")
        public String referenceCharacter;

        @RpcFieldTag(a = 2)
        @SerializedName("reference_pinyin")
        public String referencePinyin;

        @RpcFieldTag(a = 3)
        @SerializedName("pinyin_score")
        public long pinyinScore;

        @RpcFieldTag(a = 4)
        public boolean pass;

        @RpcFieldTag(a = 5)
        @SerializedName("is_qualified")
        public boolean isQualified;
    }

    /**
     * Reports status through baseResult at tag 199, not through a PB_Base.BaseResp at 255. Status
     * checks must therefore read baseResult.statusCode.
     */
    public static final class MddResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("skill_result")
        public SkillResult skillResult;

        @RpcFieldTag(a = 2)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("mdd_payload")
        public MddPayload mddPayload;

        @RpcFieldTag(a = 199)
        @SerializedName("base_result")
        public BaseResult baseResult;
    }

    /**
     * Carries the common header, a QueryInfo, an MddInfo, MetaData, a SessionInfo and a REPEATED
     * list of Attribute at tag 8.
     */
    public static final class MddReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("query_info")
        public QueryInfo queryInfo;

        @RpcFieldTag(a = 5)
        @SerializedName("mdd_info")
        public MddInfo mddInfo;

        @RpcFieldTag(a = 6)
        @SerializedName("meta_data")
        public MetaData metaData;

        @RpcFieldTag(a = 7)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<Attribute> attributes;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Identifies a position by long ids for book, article, paragraph and sentence, and carries the
     * book and article names as strings.
     */
    public static final class MddResourceTypeDetailTapReadBook implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("book_name")
        public String bookName;

        @RpcFieldTag(a = 2)
        @SerializedName("book_id")
        public long bookId;

        @RpcFieldTag(a = 3)
        @SerializedName("article_name")
        public String articleName;

        @RpcFieldTag(a = 4)
        @SerializedName("article_id")
        public long articleId;

        @RpcFieldTag(a = 5)
        @SerializedName("paragraph_id")
        public long paragraphId;

        @RpcFieldTag(a = 6)
        @SerializedName("sentence_id")
        public long sentenceId;
    }

    /**
     * Wraps exactly one field, tapReadBook, which is null when absent.
     */
    public static final class MddResourceTypeDetail implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("tap_read_book")
        public MddResourceTypeDetailTapReadBook tapReadBook;
    }

    /**
     * resourceTypeDetail is typed as String, not as MddResourceTypeDetail. No code here converts
     * between the two.
     */
    public static final class MddInfo implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("resource_type")
        public String resourceType;

        @RpcFieldTag(a = 2)
        @SerializedName("reference_text")
        public String referenceText;

        @RpcFieldTag(a = 3)
        @SerializedName("resource_type_detail")
        public String resourceTypeDetail;
    }

    /**
     * Returns Chinese, English and pinyin detail lists in separate fields. Any of them may be
     * null.
     */
    public static final class GetDictionaryDetailResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("chinese_items")
        public List<Model_Ai_Dict.ChineseDetail> chineseItems;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("english_items")
        public List<Model_Ai_Dict.EnglishDetail> englishItems;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("pinyin_items")
        public List<Model_Ai_Dict.PinyinDetail> pinyinItems;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Declares no BaseReq field. Its last field is a long wordId at tag 8, next to a string word
     * at tag 7.
     */
    public static final class GetDictionaryDetailReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("dictionary_type")
        public String dictionaryType;

        @RpcFieldTag(a = 5)
        @SerializedName("dictionary_query_type")
        public String dictionaryQueryType;

        @RpcFieldTag(a = 6)
        @SerializedName("query_key")
        public String queryKey;

        @RpcFieldTag(a = 7)
        public String word;

        @RpcFieldTag(a = 8)
        @SerializedName("word_id")
        public long wordId;
    }

    /**
     * Pages through ModelAiComm.PaginationSmallResp, not the PaginationResp declared in this file.
     */
    public static final class ScanDictionaryPreviewsResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public ModelAiComm.PaginationSmallResp pagination;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("chinese_items")
        public List<Model_Ai_Dict.ChinesePreview> chineseItems;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("english_items")
        public List<Model_Ai_Dict.EnglishPreview> englishItems;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Pages through ModelAiComm.PaginationSmallReq at tag 7 and declares no BaseReq.
     */
    public static final class ScanDictionaryPreviewsReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("dictionary_type")
        public String dictionaryType;

        @RpcFieldTag(a = 5)
        @SerializedName("dictionary_query_type")
        public String dictionaryQueryType;

        @RpcFieldTag(a = 6)
        @SerializedName("query_key")
        public String queryKey;

        @RpcFieldTag(a = 7)
        public ModelAiComm.PaginationSmallReq pagination;
    }

    /**
     * Wraps one Model_Ai_Poem.PoemItemDetail, which is null when absent.
     */
    public static final class GetPoemDetailResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("poem_detail")
        public Model_Ai_Poem.PoemItemDetail poemDetail;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Uses the same layout as GetDictionaryDetailReq, with poem fields in place of dictionary
     * ones, ending at a long poemId at tag 7 and with no BaseReq.
     */
    public static final class GetPoemDetailReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("poem_type")
        public String poemType;

        @RpcFieldTag(a = 5)
        @SerializedName("poem_query_type")
        public String poemQueryType;

        @RpcFieldTag(a = 6)
        @SerializedName("query_key")
        public String queryKey;

        @RpcFieldTag(a = 7)
        @SerializedName("poem_id")
        public long poemId;
    }

    /**
     * A page of poem previews plus PaginationSmallResp.
     */
    public static final class ScanPoemPreviewsResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public ModelAiComm.PaginationSmallResp pagination;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("poem_previews")
        public List<Model_Ai_Poem.PoemItemPreview> poemPreviews;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Selects previews by three strings, poemType, poemQueryType and queryKey, and pages with
     * PaginationSmallReq.
     */
    public static final class ScanPoemPreviewsReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("poem_type")
        public String poemType;

        @RpcFieldTag(a = 5)
        @SerializedName("poem_query_type")
        public String poemQueryType;

        @RpcFieldTag(a = 6)
        @SerializedName("query_key")
        public String queryKey;

        @RpcFieldTag(a = 7)
        public ModelAiComm.PaginationSmallReq pagination;
    }

    /**
     * Repeats clientDeviceId and clientUserId at the top level, although ClientInfo has fields of
     * the same names. The class does not keep the two copies in step.
     */
    public static final class XMLYOAuthURLReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("client_device_id")
        public String clientDeviceId;

        @RpcFieldTag(a = 5)
        @SerializedName("client_user_id")
        public String clientUserId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns a single url string with BaseResp.
     */
    public static final class XMLYOAuthURLResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String url;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Has none of the usual header fields: only code, state and deviceId, and no BaseReq.
     */
    public static final class XMLYOAuthReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String code;

        @RpcFieldTag(a = 2)
        public String state;

        @RpcFieldTag(a = 3)
        @SerializedName("device_id")
        public String deviceId;
    }

    /**
     * expiresIn is an int here but a long in XMLYRefreshTokenResp, so code that handles both must
     * widen this one.
     */
    public static final class XMLYOAuthResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("access_token")
        public String accessToken;

        @RpcFieldTag(a = 2)
        @SerializedName("expires_in")
        public int expiresIn;

        @RpcFieldTag(a = 3)
        @SerializedName("refresh_token")
        public String refreshToken;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The same two token fields as XMLYOAuthResp, without a refreshToken.
     */
    public static final class XMLYVisitorLoginResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("access_token")
        public String accessToken;

        @RpcFieldTag(a = 2)
        @SerializedName("expires_in")
        public int expiresIn;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Has the same fields and tags as XMLYOAuthURLReq.
     */
    public static final class XMLYVisitorLoginReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("client_device_id")
        public String clientDeviceId;

        @RpcFieldTag(a = 5)
        @SerializedName("client_user_id")
        public String clientUserId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * A long id, a displayName and a name.
     */
    public static final class XMLYAgeGroup implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long id;

        @RpcFieldTag(a = 2)
        @SerializedName("display_name")
        public String displayName;

        @RpcFieldTag(a = 3)
        public String name;
    }

    /**
     * Adds an XMLYAuthInfo at tag 4 to the header. The same auth field appears in most XMLY
     * requests below.
     */
    public static final class XMLYAgeGroupReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        public XMLYAuthInfo auth;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * A list of XMLYAgeGroup with BaseResp.
     */
    public static final class XMLYAgeGroupResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<XMLYAgeGroup> data;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * A long id with name and cover strings.
     */
    public static final class XMLYCategories implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long id;

        @RpcFieldTag(a = 2)
        public String name;

        @RpcFieldTag(a = 3)
        public String cover;
    }

    /**
     * Holds only a long id.
     */
    public static final class XMLYTag implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long id;
    }

    /**
     * Filters categories by a long ageGroupId at tag 5, which defaults to 0.
     */
    public static final class XMLYCategoriesReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        public XMLYAuthInfo auth;

        @RpcFieldTag(a = 5)
        @SerializedName("age_group_id")
        public long ageGroupId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * A list of XMLYCategories, the same element type that XMLYUserCategoriesResp returns.
     */
    public static final class XMLYCategoriesResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<XMLYCategories> categories;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Selects a track by long albumId and trackId, with an isPaid flag and an int qualityLevel.
     */
    public static final class XMLYTrackPlayInfoReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        public XMLYAuthInfo auth;

        @RpcFieldTag(a = 5)
        @SerializedName("is_paid")
        public boolean isPaid;

        @RpcFieldTag(a = 6)
        @SerializedName("album_id")
        public long albumId;

        @RpcFieldTag(a = 7)
        @SerializedName("track_id")
        public long trackId;

        @RpcFieldTag(a = 8)
        @SerializedName("quality_level")
        public int qualityLevel;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Numbered 1 to 17 independently of XMLYFreePlayInfo, so same-named fields carry different
     * tags in the two: title is 4 here but 3 there, and duration is 6 here but 5 there.
     */
    public static final class XMLYPaidPlayInfo implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("track_id")
        public long trackId;

        @RpcFieldTag(a = 2)
        public long uid;

        @RpcFieldTag(a = 3)
        @SerializedName("album_id")
        public long albumId;

        @RpcFieldTag(a = 4)
        public String title;

        @RpcFieldTag(a = 5)
        public String domain;

        @RpcFieldTag(a = 6)
        public int duration;

        @RpcFieldTag(a = 7)
        @SerializedName("total_length")
        public int totalLength;

        @RpcFieldTag(a = 8)
        @SerializedName("sample_duration")
        public int sampleDuration;

        @RpcFieldTag(a = 9)
        @SerializedName("sample_length")
        public int sampleLength;

        @RpcFieldTag(a = 10)
        @SerializedName("api_version")
        public String apiVersion;

        @RpcFieldTag(a = 11)
        @SerializedName("is_authorized")
        public boolean isAuthorized;

        @RpcFieldTag(a = 12)
        @SerializedName("buy_key")
        public String buyKey;

        @RpcFieldTag(a = 13)
        public int seed;

        @RpcFieldTag(a = 14)
        public String k1;

        @RpcFieldTag(a = 15)
        public String k2;

        @RpcFieldTag(a = 16)
        @SerializedName("file_id")
        public String fileId;

        @RpcFieldTag(a = 17)
        public String ep;
    }

    /**
     * Each play or download URL is paired with an int size field right after it, in tag pairs from
     * 16/17 up to 30/31. createdAt is a String here, while XMLYAlbum and XMLYTrack store createdAt
     * as a long.
     */
    public static final class XMLYFreePlayInfo implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("track_id")
        public long trackId;

        @RpcFieldTag(a = 2)
        public long uid;

        @RpcFieldTag(a = 3)
        public String title;

        @RpcFieldTag(a = 4)
        @SerializedName("play_path")
        public String playPath;

        @RpcFieldTag(a = 5)
        public int duration;

        @RpcFieldTag(a = 6)
        @SerializedName("total_length")
        public int totalLength;

        @RpcFieldTag(a = 7)
        @SerializedName("sample_duration")
        public int sampleDuration;

        @RpcFieldTag(a = 8)
        @SerializedName("sample_length")
        public int sampleLength;

        @RpcFieldTag(a = 9)
        @SerializedName("is_authorized")
        public boolean isAuthorized;

        @RpcFieldTag(a = 10)
        @SerializedName("is_paid")
        public boolean isPaid;

        @RpcFieldTag(a = 11)
        @SerializedName("created_at")
        public String createdAt;

        @RpcFieldTag(a = 12)
        @SerializedName("is_video")
        public boolean isVideo;

        @RpcFieldTag(a = 13)
        @SerializedName("is_free")
        public boolean isFree;

        @RpcFieldTag(a = 14)
        @SerializedName("is_try_out")
        public boolean isTryOut;

        @RpcFieldTag(a = 15)
        @SerializedName("vip_type")
        public int vipType;

        @RpcFieldTag(a = 16)
        @SerializedName("play_url_32")
        public String playUrl32;

        @RpcFieldTag(a = 17)
        @SerializedName("play_32_size")
        public int play32Size;

        @RpcFieldTag(a = 18)
        @SerializedName("play_url_64")
        public String playUrl64;

        @RpcFieldTag(a = 19)
        @SerializedName("play_64_size")
        public int play64Size;

        @RpcFieldTag(a = 20)
        @SerializedName("play_url_24m4a")
        public String playUrl24M4A;

        @RpcFieldTag(a = 21)
        @SerializedName("play_24m4a_size")
        public int play24M4ASize;

        @RpcFieldTag(a = 22)
        @SerializedName("play_url_64m4a")
        public String playUrl64M4A;

        @RpcFieldTag(a = 23)
        @SerializedName("play_64m4a_size")
        public int play64M4ASize;

        @RpcFieldTag(a = 24)
        @SerializedName("play_url_128m4a")
        public String playUrl128M4A;

        @RpcFieldTag(a = 25)
        @SerializedName("play_128m4a_size")
        public int play128M4ASize;

        @RpcFieldTag(a = 26)
        @SerializedName("download_aac_url")
        public String downloadAacUrl;

        @RpcFieldTag(a = 27)
        @SerializedName("download_aac_size")
        public int downloadAacSize;

        @RpcFieldTag(a = 28)
        @SerializedName("download_url")
        public String downloadUrl;

        @RpcFieldTag(a = 29)
        @SerializedName("download_size")
        public int downloadSize;

        @RpcFieldTag(a = 30)
        @SerializedName("download_match_url")
        public String downloadMatchUrl;

        @RpcFieldTag(a = 31)
        @SerializedName("download_match_size")
        public int downloadMatchSize;

        @RpcFieldTag(a = 32)
        @SerializedName("audio_transcode_status")
        public int audioTranscodeStatus;
    }

    /**
     * Holds both a paid and a free play-info object. Nothing here says which one is set, so
     * readers must null-check both.
     */
    public static final class XMLYTrackPlayInfoResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public XMLYPaidPlayInfo paid;

        @RpcFieldTag(a = 2)
        public XMLYFreePlayInfo free;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * A long trackId with an int breakSecond.
     */
    public static final class XMLYUserAlbumPlayHistory implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("track_id")
        public long trackId;

        @RpcFieldTag(a = 2)
        @SerializedName("break_second")
        public int breakSecond;
    }

    /**
     * Selects the album by long albumId, with an isPaid flag and the shared auth field.
     */
    public static final class XMLYUserAlbumPlayHistoryReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        public XMLYAuthInfo auth;

        @RpcFieldTag(a = 5)
        @SerializedName("is_paid")
        public boolean isPaid;

        @RpcFieldTag(a = 6)
        @SerializedName("album_id")
        public long albumId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns one XMLYUserAlbumPlayHistory, not a list.
     */
    public static final class XMLYUserAlbumPlayHistoryResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public XMLYUserAlbumPlayHistory data;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * ageGroups, categories and tags are single strings, not lists. createdAt and updatedAt are
     * longs, and the counters playCount, subscriptionCount and trackCount are also longs.
     */
    public static final class XMLYAlbum implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long id;

        @RpcFieldTag(a = 2)
        public long uid;

        @RpcFieldTag(a = 3)
        public String title;

        @RpcFieldTag(a = 4)
        @SerializedName("short_intro")
        public String shortIntro;

        @RpcFieldTag(a = 5)
        public String cover;

        @RpcFieldTag(a = 6)
        @SerializedName("age_groups")
        public String ageGroups;

        @RpcFieldTag(a = 7)
        public String categories;

        @RpcFieldTag(a = 8)
        public String tags;

        @RpcFieldTag(a = 9)
        public int status;

        @RpcFieldTag(a = 10)
        @SerializedName("record_desc")
        public boolean recordDesc;

        @RpcFieldTag(a = 11)
        @SerializedName("is_paid")
        public boolean isPaid;

        @RpcFieldTag(a = 12)
        @SerializedName("is_finished")
        public boolean isFinished;

        @RpcFieldTag(a = 13)
        @SerializedName("is_vip")
        public boolean isVip;

        @RpcFieldTag(a = 14)
        @SerializedName("has_free_track")
        public boolean hasFreeTrack;

        @RpcFieldTag(a = 15)
        @SerializedName("is_subscribe")
        public boolean isSubscribe;

        @RpcFieldTag(a = 16)
        @SerializedName("play_count")
        public long playCount;

        @RpcFieldTag(a = 17)
        @SerializedName("subscription_count")
        public long subscriptionCount;

        @RpcFieldTag(a = 18)
        @SerializedName("track_count")
        public long trackCount;

        @RpcFieldTag(a = 19)
        @SerializedName("created_at")
        public long createdAt;

        @RpcFieldTag(a = 20)
        @SerializedName("updated_at")
        public long updatedAt;
    }

    /**
     * Filters by a long categoryId and a birthday string, and pages with its own pageNo and
     * pageSize ints.
     */
    public static final class XMLYAlbumsReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        public XMLYAuthInfo auth;

        @RpcFieldTag(a = 5)
        @SerializedName("category_id")
        public long categoryId;

        @RpcFieldTag(a = 6)
        public String birthday;

        @RpcFieldTag(a = 7)
        @SerializedName("page_no")
        public int pageNo;

        @RpcFieldTag(a = 8)
        @SerializedName("page_size")
        public int pageSize;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * totalCount and currentPage are ints, separate from the albums list and from the request's
     * pageSize.
     */
    public static final class XMLYAlbumsResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("total_count")
        public int totalCount;

        @RpcFieldTag(a = 2)
        @SerializedName("current_page")
        public int currentPage;

        @RpcFieldTag(a = 3)
        @SerializedName("category_id")
        public long categoryId;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<XMLYAlbum> albums;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Asks for albums by a REPEATED list of Long ids. The class does not remove duplicates.
     */
    public static final class XMLYAlbumsByIDsReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        public XMLYAuthInfo auth;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> ids;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * A list of XMLYAlbum with BaseResp. Its order and size are not tied here to the ids
     * requested.
     */
    public static final class XMLYAlbumsByIDsResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<XMLYAlbum> albums;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Bundles an access token with the device and user ids. It is embedded as the auth field of
     * most XMLY requests in this file.
     */
    public static final class XMLYAuthInfo implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("access_token")
        public String accessToken;

        @RpcFieldTag(a = 2)
        @SerializedName("client_device_id")
        public String clientDeviceId;

        @RpcFieldTag(a = 3)
        @SerializedName("client_user_id")
        public String clientUserId;
    }

    /**
     * A track whose counters and timestamps are longs and whose duration and sampleDuration are
     * ints. isFree and isPaid are independent flags.
     */
    public static final class XMLYTrack implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long id;

        @RpcFieldTag(a = 2)
        @SerializedName("album_id")
        public long albumId;

        @RpcFieldTag(a = 3)
        public long uid;

        @RpcFieldTag(a = 4)
        public String title;

        @RpcFieldTag(a = 5)
        public int duration;

        @RpcFieldTag(a = 6)
        @SerializedName("play_count")
        public long playCount;

        @RpcFieldTag(a = 7)
        @SerializedName("sample_duration")
        public int sampleDuration;

        @RpcFieldTag(a = 8)
        @SerializedName("is_free")
        public boolean isFree;

        @RpcFieldTag(a = 9)
        @SerializedName("is_paid")
        public boolean isPaid;

        @RpcFieldTag(a = 10)
        @SerializedName("vip_type")
        public int vipType;

        @RpcFieldTag(a = 11)
        public int no;

        @RpcFieldTag(a = 12)
        @SerializedName("created_at")
        public long createdAt;

        @RpcFieldTag(a = 13)
        @SerializedName("updated_at")
        public long updatedAt;
    }

    /**
     * Pages the tracks of one album with pageNo and pageSize ints, both defaulting to 0.
     */
    public static final class XMLYTrackReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        public XMLYAuthInfo auth;

        @RpcFieldTag(a = 5)
        @SerializedName("album_id")
        public long albumId;

        @RpcFieldTag(a = 6)
        @SerializedName("page_no")
        public int pageNo;

        @RpcFieldTag(a = 7)
        @SerializedName("page_size")
        public int pageSize;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries the same paging pair as XMLYAlbumsResp, keyed by albumId instead of categoryId.
     */
    public static final class XMLYTrackResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("total_count")
        public int totalCount;

        @RpcFieldTag(a = 2)
        @SerializedName("current_page")
        public int currentPage;

        @RpcFieldTag(a = 3)
        @SerializedName("album_id")
        public long albumId;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<XMLYTrack> tracks;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends the refresh token together with top-level copies of clientDeviceId and clientUserId.
     */
    public static final class XMLYRefreshTokenReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("client_device_id")
        public String clientDeviceId;

        @RpcFieldTag(a = 5)
        @SerializedName("client_user_id")
        public String clientUserId;

        @RpcFieldTag(a = 6)
        @SerializedName("refresh_token")
        public String refreshToken;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * expiresIn is a long here, unlike the int in XMLYOAuthResp and XMLYVisitorLoginResp, and the
     * response also echoes a clientDeviceId.
     */
    public static final class XMLYRefreshTokenResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("access_token")
        public String accessToken;

        @RpcFieldTag(a = 2)
        @SerializedName("expires_in")
        public long expiresIn;

        @RpcFieldTag(a = 3)
        @SerializedName("refresh_token")
        public String refreshToken;

        @RpcFieldTag(a = 4)
        @SerializedName("client_device_id")
        public String clientDeviceId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * duration and playSecs are ints, while startAt and endAt are longs. Nothing here checks that
     * endAt is not before startAt.
     */
    public static final class UserPlayRecord implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("album_id")
        public long albumId;

        @RpcFieldTag(a = 2)
        @SerializedName("track_id")
        public long trackId;

        @RpcFieldTag(a = 3)
        public int duration;

        @RpcFieldTag(a = 4)
        @SerializedName("play_secs")
        public int playSecs;

        @RpcFieldTag(a = 5)
        @SerializedName("start_at")
        public long startAt;

        @RpcFieldTag(a = 6)
        @SerializedName("end_at")
        public long endAt;
    }

    /**
     * records holds one UserPlayRecord, not a list, so several plays need several requests.
     */
    public static final class UploadUserPlayRecordReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        public XMLYAuthInfo auth;

        @RpcFieldTag(a = 5)
        public UserPlayRecord records;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries only BaseResp.
     */
    public static final class UploadUserPlayRecordResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Filters by a birthday string, the same field XMLYAlbumsReq carries at tag 6.
     */
    public static final class XMLYUserCategoriesReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        public XMLYAuthInfo auth;

        @RpcFieldTag(a = 5)
        public String birthday;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Reuses XMLYCategories as its element type.
     */
    public static final class XMLYUserCategoriesResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<XMLYCategories> categories;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Wraps only a BaseResult at tag 199.
     */
    public static final class CommResult implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 199)
        @SerializedName("base_result")
        public BaseResult baseResult;
    }

    /**
     * Only the header and BaseReq.
     */
    public static final class EncyclopaediaCategoryListReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * A list of ModelEncyclopaedia.CategoryInfo with BaseResp.
     */
    public static final class EncyclopaediaCategoryListResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ModelEncyclopaedia.CategoryInfo> categories;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Looks up media by a REPEATED list of ModelAiComm.MediaKey, with a definition string, and
     * declares no BaseReq.
     */
    public static final class MediaLookupReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("media_keys")
        public List<ModelAiComm.MediaKey> mediaKeys;

        @RpcFieldTag(a = 5)
        public String definition;
    }

    /**
     * A list of ModelAiComm.Media with BaseResp. Its order and length are not tied here to the
     * keys requested.
     */
    public static final class MediaLookupResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ModelAiComm.Media> medias;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Holds a single query string.
     */
    public static final class FrequentlyQuery implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("query_text")
        public String queryText;
    }

    /**
     * Names a category and lists its queries. queries has no SerializedName and keeps that key
     * under Gson's default naming.
     */
    public static final class FrequentlyQueryCategory implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("category_name")
        public String categoryName;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<FrequentlyQuery> queries;
    }

    /**
     * Holds a single text string.
     */
    public static final class RecommendItem implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String text;
    }

    /**
     * param is a Map from String to String, which Gson writes as a JSON object. api and
     * commandName are plain strings.
     */
    public static final class Command implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("command_name")
        public String commandName;

        @RpcFieldTag(a = 2)
        public String api;

        @RpcFieldTag(a = 3)
        public Map<String, String> param;
    }

    /**
     * A text string with a double confidence that defaults to 0.0 and has no range checked here.
     */
    public static final class AsrText implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String text;

        @RpcFieldTag(a = 2)
        public double confidence;
    }

    /**
     * Four strings naming a provider and a model. The class parses none of them.
     */
    public static final class AsrConfig implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("asr_provider")
        public String asrProvider;

        @RpcFieldTag(a = 2)
        @SerializedName("asr_model_identity")
        public String asrModelIdentity;

        @RpcFieldTag(a = 3)
        @SerializedName("asr_model_link")
        public String asrModelLink;

        @RpcFieldTag(a = 4)
        @SerializedName("asr_model_version")
        public String asrModelVersion;
    }

    /**
     * priorityDomain is a list of strings, and three booleans default to false, so an unset config
     * turns every switch off.
     */
    public static final class NlpConfig implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("priority_domain")
        public List<String> priorityDomain;

        @RpcFieldTag(a = 2)
        @SerializedName("only_priority")
        public boolean onlyPriority;

        @RpcFieldTag(a = 3)
        @SerializedName("read_cache")
        public boolean readCache;

        @RpcFieldTag(a = 4)
        @SerializedName("write_cache")
        public boolean writeCache;
    }

    /**
     * Numbers its fields 1 to 5 and then 7 to 16; tag 6 is not used. speed, rate, volume, pitch,
     * tnMode and bits are ints, and cacheTtl is a long.
     */
    public static final class NlgParam implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String voice;

        @RpcFieldTag(a = 2)
        @SerializedName("voice_type")
        public String voiceType;

        @RpcFieldTag(a = 3)
        public int speed;

        @RpcFieldTag(a = 4)
        @SerializedName("tts_provider")
        public String ttsProvider;

        @RpcFieldTag(a = 5)
        public int rate;

        @RpcFieldTag(a = 7)
        public int volume;

        @RpcFieldTag(a = 8)
        public int pitch;

        @RpcFieldTag(a = 9)
        public String encoding;

        @RpcFieldTag(a = 10)
        public String business;

        @RpcFieldTag(a = 11)
        @SerializedName("tn_mode")
        public int tnMode;

        @RpcFieldTag(a = 12)
        @SerializedName("cache_ttl")
        public long cacheTtl;

        @RpcFieldTag(a = 13)
        @SerializedName("read_cache")
        public boolean readCache;

        @RpcFieldTag(a = 14)
        @SerializedName("write_cache")
        public boolean writeCache;

        @RpcFieldTag(a = 15)
        @SerializedName("voice_id")
        public String voiceId;

        @RpcFieldTag(a = 16)
        public int bits;
    }

    /**
     * Serves both as a result and as a request payload: NlgCallbackReq, QSdkCommonReq and
     * TtsGenerateReq embed it under the name nlgRequest.
     */
    public static final class NlgResult implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("nlg_type")
        public String nlgType;

        @RpcFieldTag(a = 2)
        @SerializedName("nlg_content")
        public String nlgContent;

        @RpcFieldTag(a = 3)
        @SerializedName("nlg_param")
        public NlgParam nlgParam;

        @RpcFieldTag(a = 4)
        public String language;

        @RpcFieldTag(a = 5)
        @SerializedName("tts_workflow_args")
        public String ttsWorkflowArgs;
    }

    /**
     * A name, type and value triple, all strings. The class does not interpret type.
     */
    public static final class Attribute implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String name;

        @RpcFieldTag(a = 2)
        public String type;

        @RpcFieldTag(a = 3)
        public String value;
    }

    /**
     * Two strings, nlpSession and messageId, shared by many requests and responses in this file.
     */
    public static final class SessionInfo implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("nlp_session")
        public String nlpSession;

        @RpcFieldTag(a = 2)
        @SerializedName("message_id")
        public String messageId;
    }

    /**
     * ttsConfig is typed as NlgParam, the same class that MetaData and NlgResult use for their
     * nlg_param fields.
     */
    public static final class QueryConfig implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("asr_config")
        public AsrConfig asrConfig;

        @RpcFieldTag(a = 2)
        @SerializedName("tts_config")
        public NlgParam ttsConfig;
    }

    /**
     * slots is a String-to-String map alongside intent and domain strings.
     */
    public static final class NluResult implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Map<String, String> slots;

        @RpcFieldTag(a = 2)
        public String intent;

        @RpcFieldTag(a = 3)
        public String domain;
    }

    /**
     * Gathers a query string, an NLU result, a skill result, an NLG result, a TTS audio and a
     * SessionInfo. Any of these may be null.
     */
    public static final class NlpResult implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String query;

        @RpcFieldTag(a = 2)
        @SerializedName("nlu_result")
        public NluResult nluResult;

        @RpcFieldTag(a = 3)
        @SerializedName("skill_result")
        public SkillResult skillResult;

        @RpcFieldTag(a = 4)
        @SerializedName("nlg_result")
        public NlgResult nlgResult;

        @RpcFieldTag(a = 5)
        @SerializedName("tts_audio")
        public Audio ttsAudio;

        @RpcFieldTag(a = 6)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;
    }

    /**
     * Carries a QueryInfo, SessionInfo, MetaData, a customInfo string and REPEATED attributes
     * around the common header.
     */
    public static final class QueryNlpReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("query_info")
        public QueryInfo queryInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 5)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 6)
        @SerializedName("custom_info")
        public String customInfo;

        @RpcFieldTag(a = 7)
        @SerializedName("meta_data")
        public MetaData metaData;

        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<Attribute> attributes;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Uses tags 1, 3, 4 and 5 with BaseResp at 255; tag 2 is not used.
     */
    public static final class QueryNlpResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("nlp_result")
        public NlpResult nlpResult;

        @RpcFieldTag(a = 3)
        @SerializedName("custom_result")
        public String customResult;

        @RpcFieldTag(a = 4)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 5)
        @SerializedName("query_config")
        public QueryConfig queryConfig;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Has the same fields and tags as QueryNlpResp, but reports status through BaseResult at 199
     * instead of BaseResp at 255.
     */
    public static final class FullLinkQueryResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("nlp_result")
        public NlpResult nlpResult;

        @RpcFieldTag(a = 3)
        @SerializedName("custom_result")
        public String customResult;

        @RpcFieldTag(a = 4)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 5)
        @SerializedName("query_config")
        public QueryConfig queryConfig;

        @RpcFieldTag(a = 199)
        @SerializedName("base_result")
        public BaseResult baseResult;
    }

    /**
     * Sends an NlgResult as nlgRequest, with a customInfo string, and declares no BaseReq.
     */
    public static final class NlgCallbackReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("custom_info")
        public String customInfo;

        @RpcFieldTag(a = 5)
        @SerializedName("nlg_request")
        public NlgResult nlgRequest;
    }

    /**
     * Returns an NlgResult with BaseResp.
     */
    public static final class NlgCallbackResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("nlg_result")
        public NlgResult nlgResult;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Combines in one message the fields found across several other requests: query, session,
     * metadata, NLG request, basic and Mdd info. It declares no BaseReq.
     */
    public static final class QSdkCommonReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("query_info")
        public QueryInfo queryInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 5)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 6)
        @SerializedName("custom_info")
        public String customInfo;

        @RpcFieldTag(a = 7)
        @SerializedName("meta_data")
        public MetaData metaData;

        @RpcFieldTag(a = 8)
        @SerializedName("nlg_request")
        public NlgResult nlgRequest;

        @RpcFieldTag(a = 9)
        @SerializedName("basic_info")
        public BasicInfo basicInfo;

        @RpcFieldTag(a = 10)
        @SerializedName("mdd_info")
        public MddInfo mddInfo;
    }

    /**
     * Carries a BasicInfo and a ClientInfo, but no authKey.
     */
    public static final class QuerySdkLoginReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("basic_info")
        public BasicInfo basicInfo;

        @RpcFieldTag(a = 2)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns an authKey string together with a QueryConfig.
     */
    public static final class QuerySdkLoginResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("query_config")
        public QueryConfig queryConfig;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries only the authKey and BaseReq.
     */
    public static final class QuerySdkLogoutReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries only BaseResp.
     */
    public static final class QuerySdkLogoutResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries the common header, a QueryInfo and a SessionInfo.
     */
    public static final class AsrRecognizeReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("query_info")
        public QueryInfo queryInfo;

        @RpcFieldTag(a = 5)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * isFinal and isFinished are separate booleans, both false by default. Status comes from
     * BaseResult at 199.
     */
    public static final class AsrRecognizeResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("asr_text")
        public List<AsrText> asrText;

        @RpcFieldTag(a = 2)
        @SerializedName("is_final")
        public boolean isFinal;

        @RpcFieldTag(a = 3)
        @SerializedName("is_finished")
        public boolean isFinished;

        @RpcFieldTag(a = 199)
        @SerializedName("base_result")
        public BaseResult baseResult;
    }

    /**
     * ttsMode is a plain int at tag 7, the same type as MetaData.ttsMode.
     */
    public static final class TtsGenerateReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("nlg_request")
        public NlgResult nlgRequest;

        @RpcFieldTag(a = 5)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Attribute> attributes;

        @RpcFieldTag(a = 7)
        @SerializedName("tts_mode")
        public int ttsMode;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns one Audio, with status in BaseResult at 199.
     */
    public static final class TtsGenerateResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("tts_audio")
        public Audio ttsAudio;

        @RpcFieldTag(a = 199)
        @SerializedName("base_result")
        public BaseResult baseResult;
    }

    /**
     * Carries a long productId at the top level and again inside basicInfo. The class does not
     * keep the two copies in step.
     */
    public static final class DeviceActivateReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("product_id")
        public long productId;

        @RpcFieldTag(a = 2)
        public String ak;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("basic_info")
        public BasicInfo basicInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns an authKey string, with status in BaseResult at 199 rather than in a BaseResp.
     */
    public static final class DeviceActivateResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 199)
        @SerializedName("base_result")
        public BaseResult baseResult;
    }

    /**
     * Differs from PoseDetectionReq: it carries a QueryInfo, MetaData, attributes and SessionInfo
     * instead of a list of images, and has no BaseReq.
     */
    public static final class PoseDetectReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4)
        @SerializedName("query_info")
        public QueryInfo queryInfo;

        @RpcFieldTag(a = 5)
        @SerializedName("meta_data")
        public MetaData metaData;

        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Attribute> attributes;

        @RpcFieldTag(a = 7)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;
    }

    /**
     * Returns a SkillResult and a SessionInfo, with status in BaseResult at 199.
     */
    public static final class PoseDetectResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("skill_result")
        public SkillResult skillResult;

        @RpcFieldTag(a = 2)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 199)
        @SerializedName("base_result")
        public BaseResult baseResult;
    }

    /**
     * Sends REPEATED attributes at tag 4 and a SessionInfo at 5.
     */
    public static final class DataUpdateReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Attribute> attributes;

        @RpcFieldTag(a = 5)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Holds only a BaseResult.
     */
    public static final class DataUpdateResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 199)
        @SerializedName("base_result")
        public BaseResult baseResult;
    }

    /**
     * Has the same fields and tags as DataUpdateReq.
     */
    public static final class DataQueryReq implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("auth_key")
        public String authKey;

        @RpcFieldTag(a = 2)
        @SerializedName("product_info")
        public ProductInfo productInfo;

        @RpcFieldTag(a = 3)
        @SerializedName("client_info")
        public ClientInfo clientInfo;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Attribute> attributes;

        @RpcFieldTag(a = 5)
        @SerializedName("session_info")
        public SessionInfo sessionInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns its attributes as a REPEATED list beside a BaseResult.
     */
    public static final class DataQueryResp implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Attribute> attributes;

        @RpcFieldTag(a = 199)
        @SerializedName("base_result")
        public BaseResult baseResult;
    }

    /**
     * endSession has no SerializedName, so under Gson's default naming its key is endSession,
     * while its neighbours use snake_case keys. The class carries both a single command and a
     * commandList, and nothing relates the two.
     */
    public static final class SkillResult implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("skill_id")
        public String skillId;

        @RpcFieldTag(a = 2)
        public double confidence;

        @RpcFieldTag(a = 3)
        public String speaks;

        @RpcFieldTag(a = 4)
        public boolean endSession;

        @RpcFieldTag(a = 5)
        public Command command;

        @RpcFieldTag(a = 6)
        @SerializedName("speaks_info")
        public String speaksInfo;

        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("recommend_items")
        public List<RecommendItem> recommendItems;

        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("command_list")
        public List<Command> commandList;
    }

    /**
     * All five fields are strings. audioData holds the audio as text, and audioId is a String here
     * but a long in MddCallbackResp.
     */
    public static final class Audio implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("audio_type")
        public String audioType;

        @RpcFieldTag(a = 2)
        @SerializedName("audio_codec")
        public String audioCodec;

        @RpcFieldTag(a = 3)
        @SerializedName("audio_data")
        public String audioData;

        @RpcFieldTag(a = 4)
        @SerializedName("audio_url")
        public String audioUrl;

        @RpcFieldTag(a = 5)
        @SerializedName("audio_id")
        public String audioId;
    }

    /**
     * Holds text input, pinyin, a dataType string and optional Audio and Image objects. Nothing
     * here enforces which of them is set.
     */
    public static final class QueryInfo implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String input;

        @RpcFieldTag(a = 2)
        public String pinyin;

        @RpcFieldTag(a = 3)
        @SerializedName("data_type")
        public String dataType;

        @RpcFieldTag(a = 4)
        public Audio audio;

        @RpcFieldTag(a = 5)
        public Image image;
    }

    /**
     * useCloudTts defaults to false, and ttsMode is an int. asrConfig, nlpConfig and nlgParam may
     * each be null.
     */
    public static final class MetaData implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("client_ip")
        public String clientIp;

        @RpcFieldTag(a = 2)
        @SerializedName("asr_config")
        public AsrConfig asrConfig;

        @RpcFieldTag(a = 3)
        @SerializedName("nlp_config")
        public NlpConfig nlpConfig;

        @RpcFieldTag(a = 4)
        @SerializedName("use_cloud_tts")
        public boolean useCloudTts;

        @RpcFieldTag(a = 5)
        @SerializedName("nlg_param")
        public NlgParam nlgParam;

        @RpcFieldTag(a = 6)
        @SerializedName("tts_mode")
        public int ttsMode;
    }

    /**
     * Uses tags 1 and 3; tag 2 is not used.
     */
    public static final class ProductInfo implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("product_id")
        public long productId;

        @RpcFieldTag(a = 3)
        @SerializedName("business_type")
        public String businessType;
    }

    /**
     * sdkVersion is an int while qSdkVersion is a String. clientUserId and clientDeviceId repeat
     * fields that some XMLY requests also carry at the top level.
     */
    public static final class ClientInfo implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("client_user_id")
        public String clientUserId;

        @RpcFieldTag(a = 2)
        @SerializedName("client_device_id")
        public String clientDeviceId;

        @RpcFieldTag(a = 3)
        @SerializedName("client_app_id")
        public String clientAppId;

        @RpcFieldTag(a = 4)
        @SerializedName("client_device_unique_code")
        public String clientDeviceUniqueCode;

        @RpcFieldTag(a = 5)
        @SerializedName("sdk_version")
        public int sdkVersion;

        @RpcFieldTag(a = 6)
        @SerializedName("client_app_version")
        public String clientAppVersion;

        @RpcFieldTag(a = 7)
        @SerializedName("client_parent_user_id")
        public String clientParentUserId;

        @RpcFieldTag(a = 8)
        @SerializedName("q_sdk_version")
        public String qSdkVersion;

        @RpcFieldTag(a = 9)
        public String platform;
    }

    /**
     * Numbers its fields from 2 to 9, with no tag 1. productId and businessType repeat fields that
     * ProductInfo also carries.
     */
    public static final class BasicInfo implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 2)
        @SerializedName("product_id")
        public long productId;

        @RpcFieldTag(a = 3)
        @SerializedName("access_key")
        public String accessKey;

        @RpcFieldTag(a = 4)
        @SerializedName("secret_key")
        public String secretKey;

        @RpcFieldTag(a = 5)
        @SerializedName("package_name")
        public String packageName;

        @RpcFieldTag(a = 6)
        @SerializedName("package_sign_hash")
        public String packageSignHash;

        @RpcFieldTag(a = 7)
        @SerializedName("bundle_id")
        public String bundleId;

        @RpcFieldTag(a = 8)
        public String platform;

        @RpcFieldTag(a = 9)
        @SerializedName("business_type")
        public String businessType;
    }

    /**
     * statusCode defaults to 0 and statusMessage to null. extra is a String-to-String map that
     * Gson writes as a JSON object.
     */
    public static final class BaseResult implements Serializable
    {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        @SerializedName("status_message")
        public String statusMessage;

        @RpcFieldTag(a = 2)
        @SerializedName("status_code")
        public int statusCode;

        @RpcFieldTag(a = 3)
        public Map<String, String> extra;
    }

}
