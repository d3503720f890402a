/*
 * Defines the data shapes for interactive item solving: two int-backed enums and four serializable
 * records, read and written through Gson names and RpcFieldTag numbers. Each enum maps its
 * constants to wire numbers in both directions. getValue goes from constant to number, findByValue
 * goes from number back to constant, and UNRECOGNIZED stands outside that mapping. The records
 * nest: ItemClassificationDetail holds an ItemClassificationThoughTrain, which holds a list of
 * ItemClassificationRenderField. InteractiveItemDetail and ItemClassificationDetail each carry a
 * Model_Item.ItemAISolve.
 */
package com.welsato.h.model_dali_lab.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.model_item.proto.Model_Item;

public final class Model_DaliLab {

    /**
     * Gson reads and writes each listed constant as the quoted number in its SerializedName, so
     * "2" in JSON becomes HitOriginalItem.
     */
    public enum InteractiveSolveItemResultType {
        @com.google.gson.annotations.SerializedName("0")
        Undefined(0),
        @com.google.gson.annotations.SerializedName("1")
        EmptyResult(1),
        @com.google.gson.annotations.SerializedName("2")
        HitOriginalItem(2),
        @com.google.gson.annotations.SerializedName("3")
        HitSimilarItemClassification(3),
        /**
         * UNRECOGNIZED has no SerializedName, so Gson uses its constant name. Its -1 is never
         * handed out: getValue throws for it, and findByValue(-1) yields null rather than this
         * constant.
         */
        UNRECOGNIZED(-1),
        ;
        /**
         * Static hook shared by every constant of this enum and passed to PatchProxy.proxy on each
         * getValue call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // The proxy is consulted before anything else. When isSupported is true, its result,
            // unboxed to int, is returned even for UNRECOGNIZED, and the check below is skipped.
            final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5440);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            // Reached only when no patched result applies; asking UNRECOGNIZED for its number
            // throws instead of exposing -1.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static InteractiveSolveItemResultType findByValue(int value) {
            // Reverse of getValue: 0 to 3 map to their constants, and every other number, -1
            // included, returns null, so callers must check for null. Example: findByValue(3)
            // gives HitSimilarItemClassification, while findByValue(4) gives null.
            switch (value) {
                case 0: {
                    return Undefined;
                }
                case 1: {
                    return EmptyResult;
                }
                case 2: {
                    return HitOriginalItem;
                }
                case 3: {
                    return HitSimilarItemClassification;
                }
                default: {
                    return null;
                }
            }
        }

        /**
         * Set once by the constructor and final, so each constant's number is fixed.
         */
        private final int value;

        InteractiveSolveItemResultType(int value) {
            this.value = value;
        }
    }

    /**
     * Same wire scheme as InteractiveSolveItemResultType, but only 0 and 1 are listed.
     */
    public enum TapInteractiveSolveItemType {
        @com.google.gson.annotations.SerializedName("0")
        TapInteractiveSolveItemType_Undefined(0),
        @com.google.gson.annotations.SerializedName("1")
        TapInteractiveSolveItemType_Mathematician(1),
        UNRECOGNIZED(-1),
        ;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // As in the other getValue, a supported patched result wins before the UNRECOGNIZED
            // check.
            final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5443);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static TapInteractiveSolveItemType findByValue(int value) {
            // findByValue(1) returns TapInteractiveSolveItemType_Mathematician; 2, or any other
            // unlisted number, returns null.
            switch (value) {
                case 0: {
                    return TapInteractiveSolveItemType_Undefined;
                }
                case 1: {
                    return TapInteractiveSolveItemType_Mathematician;
                }
                default: {
                    return null;
                }
            }
        }

        private final int value;

        TapInteractiveSolveItemType(int value) {
            this.value = value;
        }
    }

    public final static class InteractiveItemDetail implements java.io.Serializable {
        /**
         * A fixed serialVersionUID stops Java serialization from deriving one from the class
         * shape, so adding a field alone does not break reading older streams.
         */
        private static final long serialVersionUID = 0L;
        /**
         * itemId is a primitive long, so a record read without it holds 0, not null.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 1)
        @com.google.gson.annotations.SerializedName("item_id")
        public long itemId;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 2)
        @com.google.gson.annotations.SerializedName("ai_solve")
        public Model_Item.ItemAISolve aiSolve;
    }

    public final static class ItemClassificationDetail implements java.io.Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * id and name carry no SerializedName, so their JSON keys follow Gson's field naming
         * policy, which by default uses the Java names as written.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 1)
        public long id;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 2)
        public String name;
        /**
         * The JSON key is though_train, exactly as spelled in SerializedName; renaming the Java
         * field does not change the wire name.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 3)
        @com.google.gson.annotations.SerializedName("though_train")
        public ItemClassificationThoughTrain thoughTrain;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 4)
        @com.google.gson.annotations.SerializedName("ai_solve")
        public Model_Item.ItemAISolve aiSolve;
    }

    public final static class ItemClassificationThoughTrain implements java.io.Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Declared REPEATED in its RpcFieldTag and typed as a List. It stays null, not empty, when
         * nothing fills it.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @com.google.gson.annotations.SerializedName("render_fields")
        public java.util.List<ItemClassificationRenderField> renderFields;
    }

    public final static class ItemClassificationRenderField implements java.io.Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * renderType and value are both free strings; nothing here checks renderType against a
         * fixed set.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 1)
        @com.google.gson.annotations.SerializedName("render_type")
        public String renderType;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 2)
        public String value;
    }

}
