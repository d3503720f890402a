/*
 * Wire and JSON models for textbook requests: three int-backed enums with number lookups, plus
 * plain records for a requested book, its detailed info, a filter, a sort option, a location and
 * an account. Each enum stores its number in a final field set by its private constructor.
 * getValue first lets PatchProxy supply a result through the static changeQuickRedirect field and
 * otherwise refuses UNRECOGNIZED. findByValue maps a number back to a constant and returns null,
 * not UNRECOGNIZED, for numbers it doesn't list. The records link only through
 * BookRequest.bookinfo and through Model_Common.Image for the cover.
 */
package com.welsato.h.model_book_request.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

public final class Model_Book_Request {

    public enum BookAvailability {

        @SerializedName("0")
        BookAvailability_RESERVED(0),

        @SerializedName("1")
        BookAvailability_AVAILABLE(1),

        /**
         * 资料不足
         */
        @SerializedName("2")
        BookAvailability_INCOMPLETE(2),

        /**
         * 未知状态
         */
        @SerializedName("3")
        BookAvailability_UNKNOWN(3),

        /**
         * 已无效
         */
        @SerializedName("4")
        BookAvailability_INVALID(4),

        /**
         * 已成模板
         */
        @SerializedName("5")
        BookAvailability_HAVERECORD(5),

        /**
         * 处理中
         */
        @SerializedName("6")
        BookAvailability_PENDING(6),

        @SerializedName("7")
        BookAvailability_PASS(7),
        UNRECOGNIZED(-1);

        /**
         * This field is public, mutable and shared by all constants of the enum, and getValue
         * hands it to PatchProxy.proxy on every call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * When the proxy result reports isSupported, its result is cast to Integer and returned,
         * which skips the UNRECOGNIZED check below. Otherwise UNRECOGNIZED throws
         * IllegalArgumentException and every other constant returns its number; for example,
         * BookAvailability_PENDING gives 6.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Works as the inverse of getValue for 0 to 7: findByValue(5) gives
         * BookAvailability_HAVERECORD. Any other number, including -1, gives null and never
         * UNRECOGNIZED, so callers must check for null before calling getValue.
         */
        public static BookAvailability findByValue(int value) {
            switch (value) {
                case 0:
                    return BookAvailability_RESERVED;
                case 1:
                    return BookAvailability_AVAILABLE;
                case 2:
                    return BookAvailability_INCOMPLETE;
                case 3:
                    return BookAvailability_UNKNOWN;
                case 4:
                    return BookAvailability_INVALID;
                case 5:
                    return BookAvailability_HAVERECORD;
                case 6:
                    return BookAvailability_PENDING;
                case 7:
                    return BookAvailability_PASS;
                default:
                    return null;
            }
        }

        private BookAvailability(int value) {
            this.value = value;
        }
    }

    public final static class BookRequest implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * id reads 0 when unset. The string and object fields below stay null and the int fields
         * stay 0 when they are not filled.
         */
        @RpcFieldTag(
                a = 1
        )
        public long id;

        /**
         * 课本名称
         */
        @RpcFieldTag(
                a = 2
        )
        public String bookTitle;

        /**
         * 展示名称
         */
        @RpcFieldTag(
                a = 3
        )
        public String displayBookTitle;

        /**
         * 课本isbn
         */
        @RpcFieldTag(
                a = 4
        )
        public String isbn;

        /**
         * 课本出版社
         */
        @RpcFieldTag(
                a = 5
        )
        public String press;

        /**
         * 课本封面
         */
        @RpcFieldTag(
                a = 6
        )
        public Model_Common.Image cover;

        /**
         * 科目
         */
        @RpcFieldTag(
                a = 7
        )
        public int subject;

        /**
         * 年级
         */
        @RpcFieldTag(
                a = 8
        )
        public int grade;

        /**
         * 地区
         */
        @RpcFieldTag(
                a = 9
        )
        public int zone;

        /**
         * 教材详细信息
         */
        @RpcFieldTag(
                a = 10
        )
        public BookInfo bookinfo;
    }

    /**
     * Follows the same layout, Gson naming and lookup contract as BookAvailability, for the
     * numbers 0 to 2.
     */
    public enum BookRequestUserType {

        @SerializedName("0")
        BookRequestUserType_RESERVED(0),

        @SerializedName("1")
        BookRequestUserType_COMMUNITY(1),

        @SerializedName("2")
        BookRequestUserType_SHOP(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Follows the same contract as BookAvailability.getValue: BookRequestUserType_SHOP returns
         * 2 and UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * The nested ifs cover three numbers. For 1, the test value != 1 fails and control drops
         * to the COMMUNITY return. For 2, both outer tests pass and SHOP is returned. For 3 or -1,
         * the inner test returns null.
         */
        public static BookRequestUserType findByValue(int value) {
            if (value == 0) {
                return BookRequestUserType_RESERVED;
            }
            if (value != 1) {
                if (value != 2) {
                    return null;
                }
                return BookRequestUserType_SHOP;
            }
            return BookRequestUserType_COMMUNITY;
        }

        private BookRequestUserType(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers 0 to 7 use the same getValue and lookup contract as the other enums here:
     * findByValue(6) gives BookRequestStatus_FINISH and findByValue(8) gives null.
     */
    public enum BookRequestStatus {

        @SerializedName("0")
        BookRequestStatus_RESERVED(0),

        @SerializedName("1")
        BookRequestStatus_NEED(1),

        @SerializedName("2")
        BookRequestStatus_PURCHAR(2),

        @SerializedName("3")
        BookRequestStatus_MAIL(3),

        @SerializedName("4")
        BookRequestStatus_SCAN(4),

        /**
         * 录入资料
         */
        @SerializedName("5")
        BookRequestStatus_TYPEIN(5),

        @SerializedName("6")
        BookRequestStatus_FINISH(6),

        /**
         * 已成模版
         */
        @SerializedName("7")
        BookRequestStatus_HASRECORD(7),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static BookRequestStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return BookRequestStatus_RESERVED;
                case 1:
                    return BookRequestStatus_NEED;
                case 2:
                    return BookRequestStatus_PURCHAR;
                case 3:
                    return BookRequestStatus_MAIL;
                case 4:
                    return BookRequestStatus_SCAN;
                case 5:
                    return BookRequestStatus_TYPEIN;
                case 6:
                    return BookRequestStatus_FINISH;
                case 7:
                    return BookRequestStatus_HASRECORD;
                default:
                    return null;
            }
        }

        private BookRequestStatus(int value) {
            this.value = value;
        }
    }

    /**
     * This record is reached from BookRequest.bookinfo. It repeats isbn, press, grade, subject and
     * zone, so the two copies can disagree, and nothing here keeps them in step.
     */
    public final static class BookInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 图书isbn
         */
        @RpcFieldTag(
                a = 1
        )
        public String isbn;

        /**
         * 教材名
         */
        @RpcFieldTag(
                a = 2
        )
        public String bookName;

        /**
         * 出版社
         */
        @RpcFieldTag(
                a = 3
        )
        public String press;

        /**
         * 年级
         */
        @RpcFieldTag(
                a = 4
        )
        public int grade;

        /**
         * 科目
         */
        @RpcFieldTag(
                a = 5
        )
        public int subject;

        /**
         * 价格
         */
        @RpcFieldTag(
                a = 6
        )
        public double price;

        /**
         * 地区
         */
        @RpcFieldTag(
                a = 7
        )
        public int zone;

        /**
         * 出版版次
         */
        @RpcFieldTag(
                a = 8
        )
        public String edition;

        /**
         * 印刷次数
         */
        @RpcFieldTag(
                a = 9
        )
        public String print;

        /**
         * 尺寸
         */
        @RpcFieldTag(
                a = 10
        )
        public int size;

        /**
         * 出版月份
         */
        @RpcFieldTag(
                a = 11
        )
        public long time;

        /**
         * 教材状态
         */
        @RpcFieldTag(
                a = 12
        )
        public int status;

        /**
         * demand_id
         */
        @RpcFieldTag(
                a = 13
        )
        public long demandId;

        /**
         * 上报使用
         */
        @RpcFieldTag(
                a = 14
        )
        public long traceId;

        /**
         * 图书封面url
         */
        @RpcFieldTag(
                a = 15
        )
        public String imageUrl;

        /**
         * department is a raw int like grade and subject, with no range check, and it reads 0 when
         * unset.
         */
        @RpcFieldTag(
                a = 16
        )
        public int department;
    }

    /**
     * Gson leaves each list null when its key is absent, so readers must treat null and empty as
     * separate cases.
     */
    public final static class BookRequestFilterCondition implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<String> displayBookTitles;

        @RpcFieldTag(
                a = 2,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<String> isbns;

        /**
         * subjects, grades and zones hold boxed Integer values, so a decoded JSON array containing
         * null yields null elements that fail when unboxed.
         */
        @RpcFieldTag(
                a = 3,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Integer> subjects;

        @RpcFieldTag(
                a = 4,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Integer> grades;

        @RpcFieldTag(
                a = 5,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Integer> zones;
    }

    /**
     * fieldName is a free string that nothing here checks against real fields, and isAscending is
     * false whenever it is unset.
     */
    public final static class SortOption implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public String fieldName;

        @RpcFieldTag(
                a = 2
        )
        public boolean isAscending;
    }

    /**
     * longitude and latitude are doubles with no range check, and both default to 0.0, so an unset
     * location can't be told apart from the point 0, 0.
     */
    public final static class UserLocation implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public double longitude;

        @RpcFieldTag(
                a = 2
        )
        public double latitude;
    }

    /**
     * Holds two plain strings, both null when unset.
     */
    public final static class RequestAccountInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public String account;

        @RpcFieldTag(
                a = 2
        )
        public String identity;
    }
}
