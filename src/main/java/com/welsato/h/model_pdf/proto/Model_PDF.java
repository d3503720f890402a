/*
 * Defines the data shapes for grouped PDF documents sent over RPC and JSON. A PDFGroup carries
 * group metadata and a list of PDF entries, and each PDF repeats the board, grade, subject and
 * level fields alongside its source and preview images. Two enums map integer codes to named
 * constants. findByValue turns a received code into a constant, and getValue turns a constant back
 * into its code. getValue first offers the call to the PatchProxy hook through the enum's static
 * changeQuickRedirect field; findByValue does not.
 */
package com.welsato.h.model_pdf.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_PDF {

    /**
     * The codes have gaps: 0 to 3, then 99, then 101 to 109, so a value such as 4 or 100 has no
     * constant. Each SerializedName makes Gson read and write the constant as its quoted code
     * string instead of its constant name.
     */
    public enum PDFGroupType {
        @SerializedName("0")
        PDFGroupType_Unknown(0),
        @SerializedName("1")
        PDFGroupType_Textbook(1),
        @SerializedName("2")
        PDFGroupType_PreviousPaper(2),
        @SerializedName("3")
        PDFGroupType_PopularReference(3),
        @SerializedName("99")
        PDFGroupType_Others(99),
        @SerializedName("101")
        PDFGroupType_WEB_NCERT_Textbook_Solutions(101),
        @SerializedName("102")
        PDFGroupType_WEB_Previous_Year_Papers(102),
        @SerializedName("103")
        PDFGroupType_WEB_Important_Questions(103),
        @SerializedName("104")
        PDFGroupType_WEB_Quick_Revision_Notes(104),
        @SerializedName("105")
        PDFGroupType_WEB_Supplementary_Books(105),
        @SerializedName("106")
        PDFGroupType_WEB_Sample_Question_Papers(106),
        @SerializedName("107")
        PDFGroupType_WEB_Mind_Maps(107),
        @SerializedName("108")
        PDFGroupType_WEB_NEET(108),
        @SerializedName("109")
        PDFGroupType_WEB_JEE(109),
        /**
         * This is a sentinel with no real code. findByValue never returns it, and getValue throws
         * for it, so its -1 is stored but never returned by the fallback path.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * One static hook is shared by every constant of the enum, and getValue passes it to
         * PatchProxy.proxy together with the constant itself.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns the code given to the constructor, so PDFGroupType_WEB_JEE yields 109. When the
         * hook reports isSupported, its boxed Integer is returned instead. Otherwise UNRECOGNIZED
         * raises IllegalArgumentException, so callers holding a possibly unknown constant must
         * test for it first.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy
                    .proxy(new Object[] {}, this, changeQuickRedirect, false, 5335);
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
         * Matches the code exactly. Every unlisted code, including -1, yields null rather than
         * UNRECOGNIZED, so callers must null-check. For example, 102 gives
         * PDFGroupType_WEB_Previous_Year_Papers, while 100 falls to the default branch.
         */
        public static PDFGroupType findByValue(int value) {
            switch (value) {
                case 0:
                    return PDFGroupType_Unknown;
                case 1:
                    return PDFGroupType_Textbook;
                case 2:
                    return PDFGroupType_PreviousPaper;
                case 3:
                    return PDFGroupType_PopularReference;
                case 99:
                    return PDFGroupType_Others;
                case 101:
                    return PDFGroupType_WEB_NCERT_Textbook_Solutions;
                case 102:
                    return PDFGroupType_WEB_Previous_Year_Papers;
                case 103:
                    return PDFGroupType_WEB_Important_Questions;
                case 104:
                    return PDFGroupType_WEB_Quick_Revision_Notes;
                case 105:
                    return PDFGroupType_WEB_Supplementary_Books;
                case 106:
                    return PDFGroupType_WEB_Sample_Question_Papers;
                case 107:
                    return PDFGroupType_WEB_Mind_Maps;
                case 108:
                    return PDFGroupType_WEB_NEET;
                case 109:
                    return PDFGroupType_WEB_JEE;
                default:
                    return null;
            }
        }

        /**
         * Each constant's argument equals both its SerializedName string and its findByValue case.
         * A new constant needs all three kept in step, or the JSON form and the lookup will
         * disagree.
         */
        private PDFGroupType(int value) {
            this.value = value;
        }

        private final int value;

    }

    /**
     * There are four codes, 0 to 3, plus the sentinel. findByValue(4) returns null, and
     * UNRECOGNIZED.getValue() throws, just as in PDFGroupType.
     */
    public enum VisibilityLevel {
        @SerializedName("0")
        VisibilityLevel_UNUSED(0),
        @SerializedName("1")
        VisibilityLevel_VISIBLE(1),
        @SerializedName("2")
        VisibilityLevel_INVISIBLE(2),
        @SerializedName("3")
        VisibilityLevel_DELETED(3),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy
                    .proxy(new Object[] {}, this, changeQuickRedirect, false, 5339);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static VisibilityLevel findByValue(int value) {
            switch (value) {
                case 0:
                    return VisibilityLevel_UNUSED;
                case 1:
                    return VisibilityLevel_VISIBLE;
                case 2:
                    return VisibilityLevel_INVISIBLE;
                case 3:
                    return VisibilityLevel_DELETED;
                default:
                    return null;
            }
        }

        private VisibilityLevel(int value) {
            this.value = value;
        }

        private final int value;

    }

    /**
     * Only groupId has a SerializedName, under the key GroupId. The other JSON keys follow
     * whatever naming the Gson instance applies. Each PDF in the list has its own groupId, and
     * nothing here compares it with this one.
     */
    public static final class PDFGroup implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("GroupId")

        public long groupId;
        @RpcFieldTag(a = 2)

        public String title;
        /**
         * This is a plain int, so any code the sender uses is stored unchanged, with no check
         * against the enums above.
         */
        @RpcFieldTag(a = 3)

        public int type;
        /**
         * This is a repeated field. It stays null when the payload omits it, so check it before
         * iterating.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)

        public List<PDF> pdf;
        @RpcFieldTag(a = 5)

        public int level;
        @RpcFieldTag(a = 6)

        public int board;
        @RpcFieldTag(a = 7)

        public int stuGrade;
        @RpcFieldTag(a = 8)

        public int subject;
        @RpcFieldTag(a = 9)

        public int appId;
        @RpcFieldTag(a = 10)

        public long createTime;
        @RpcFieldTag(a = 11)

        public long updateTime;
        @RpcFieldTag(a = 12)

        public boolean isNew;
        @RpcFieldTag(a = 14)

        public String groupTypeName;
        @RpcFieldTag(a = 15)

        public String groupTypeDescription;
        @RpcFieldTag(a = 16)

        public String groupFooterName;
        /**
         * This field is tagged 13 but declared after the field tagged 16. The annotation records
         * the number, not the declaration position.
         */
        @RpcFieldTag(a = 13)

        public String description;
    }

    /**
     * The first six fields carry capitalised JSON keys through SerializedName, while level onward
     * do not. picSrc is a list that stays null when absent.
     */
    public static final class PDF implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("PDFId")

        public long pDFId;
        @RpcFieldTag(a = 2)
        @SerializedName("GroupId")

        public long groupId;
        @RpcFieldTag(a = 3)
        @SerializedName("CatalogId")

        public long catalogId;
        @RpcFieldTag(a = 4)
        @SerializedName("PDFSrc")

        public String pDFSrc;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("PicSrc")

        public List<String> picSrc;
        @RpcFieldTag(a = 6)
        @SerializedName("PDFName")

        public String pDFName;
        @RpcFieldTag(a = 7)

        public int level;
        @RpcFieldTag(a = 8)

        public int appId;
        @RpcFieldTag(a = 9)

        public int board;
        @RpcFieldTag(a = 10)

        public int stuGrade;
        @RpcFieldTag(a = 11)

        public int subject;
        @RpcFieldTag(a = 12)

        public long createTime;
        @RpcFieldTag(a = 13)

        public long updateTime;
        @RpcFieldTag(a = 14)

        public boolean isNew;
        @RpcFieldTag(a = 15)

        public boolean isCollected;
        @RpcFieldTag(a = 16)

        public String title;
        @RpcFieldTag(a = 17)

        public String description;
        @RpcFieldTag(a = 18)

        public String keywords;
    }

}
