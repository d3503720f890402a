package com.welsato.h.model_vision.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_book_copyright.proto.Model_Book_Copyright;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

public final class Model_Vision {

    /**
     * Gson reads and writes these constants as the strings "0" to "3" from SerializedName;
     * UNRECOGNIZED has no such name, so Gson falls back to the constant's own name for it.
     */
    public enum BookSubject {
        @SerializedName("0")
        BookSubjectNone(0),
        @SerializedName("1")
        BookSubjectChinese(1),
        @SerializedName("2")
        BookSubjectMath(2),
        @SerializedName("3")
        BookSubjectEnglish(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;
        /**
         * A patch hook may override the result when it reports isSupported; otherwise the stored
         * number is returned, and UNRECOGNIZED throws IllegalArgumentException.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6112);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * A chain of equality tests: findByValue(3) reaches the end and returns
         * BookSubjectEnglish, while findByValue(4) or findByValue(-1) returns null rather than
         * UNRECOGNIZED.
         */
        public static Model_Vision.BookSubject findByValue(int value) {
            if (value == 0) {
                return BookSubjectNone;
            }
            if (value == 1) {
                return BookSubjectChinese;
            }
            if (value == 2) {
                return BookSubjectMath;
            }
            if (value != 3) {
                return null;
            }
            return BookSubjectEnglish;
        }

        BookSubject(int value) {
            this.value = value;
        }
    }

    /**
     * Top of the content tree; nothing here checks that nested Units carry this book's bookId.
     */
    public final static class Book implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long bookId;
        @RpcFieldTag(a = 2)
        public String bookName;
        @RpcFieldTag(a = 3)
        public String isbn;
        @RpcFieldTag(a = 4)
        public String press;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Vision.Unit> unit;
        @RpcFieldTag(a = 6)
        public String coverUri;
        /**
         * Stored as a raw int, so BookSubject.findByValue is needed to get a constant, and numbers
         * outside 0 to 3 map to null.
         */
        @RpcFieldTag(a = 7)
        public int subject;
        @RpcFieldTag(a = 8)
        public String tapReadBookName;
        @RpcFieldTag(a = 9)
        public Model_Book_Copyright.BookCopyrightMeta copyrightMeta;
    }

    /**
     * The bookId here is held separately from the owning Book and is not kept in step with it by
     * any code.
     */
    public final static class Unit implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long unitId;
        @RpcFieldTag(a = 2)
        public long bookId;
        @RpcFieldTag(a = 3)
        public String unitName;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Vision.Article> article;
    }

    public final static class Article implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long articleId;
        @RpcFieldTag(a = 2)
        public String articleName;
        @RpcFieldTag(a = 3)
        public long bookId;
        @RpcFieldTag(a = 4)
        public long unitId;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Vision.Paragraph> paragraphs;
        /**
         * A raw int like subject; this file declares no enum whose values it is checked against.
         */
        @RpcFieldTag(a = 6)
        public int resourceType;
        @RpcFieldTag(a = 7)
        public Model_Common.Audio audio;
        @RpcFieldTag(a = 8)
        public Model_Common.Video video;
        @RpcFieldTag(a = 9)
        public Model_Common.Image cover;
        @RpcFieldTag(a = 10)
        public String contributorName;
    }

    /**
     * Leaf of the content tree, repeating the book, article and paragraph ids as plain fields.
     */
    public final static class Sentence implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long sentenceId;
        @RpcFieldTag(a = 2)
        public long bookId;
        @RpcFieldTag(a = 3)
        public long articleId;
        @RpcFieldTag(a = 4)
        public long paragraphId;
        @RpcFieldTag(a = 5)
        public String content;
        /**
         * Only a number; the sentences list in Paragraph is not sorted by it anywhere here.
         */
        @RpcFieldTag(a = 6)
        public int sort;
        @RpcFieldTag(a = 7)
        public String role;
        @RpcFieldTag(a = 8)
        public String translation;
        @RpcFieldTag(a = 9)
        public String audioUri;
        @RpcFieldTag(a = 10)
        public int type;
        @RpcFieldTag(a = 11)
        public int resourceType;
        @RpcFieldTag(a = 12)
        public Model_Common.Audio audio;
        @RpcFieldTag(a = 13)
        public Model_Common.Video video;
        @RpcFieldTag(a = 14)
        public Model_Common.Image cover;
    }

    /**
     * Links a paragraph to a page through pageId alone; Page holds no list of paragraphs.
     */
    public final static class Paragraph implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long paragraphId;
        @RpcFieldTag(a = 2)
        public long bookId;
        @RpcFieldTag(a = 3)
        public long articleId;
        @RpcFieldTag(a = 4)
        public long pageId;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Vision.Sentence> sentences;
        @RpcFieldTag(a = 6)
        public int resourceType;
        @RpcFieldTag(a = 7)
        public Model_Common.Audio audio;
        @RpcFieldTag(a = 8)
        public Model_Common.Video video;
        @RpcFieldTag(a = 9)
        public Model_Common.Image cover;
        @RpcFieldTag(a = 10)
        public Model_Book_Copyright.ParagraphCopyrightMeta copyrightMeta;
    }

    public enum TapReadMode {
        @SerializedName("0")
        TapReadMode_NOT_USED(0),
        @SerializedName("1")
        TapReadMode_Follow(1),
        @SerializedName("2")
        TapReadMode_Listen(2),
        @SerializedName("3")
        TapReadMode_Deacon(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;
        /**
         * Same flow as the other getValue methods, with a distinct constant passed to the patch
         * proxy.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6117);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Values 0 to 3 map to the four named constants in order; any other input returns null.
         */
        public static Model_Vision.TapReadMode findByValue(int value) {
            if (value == 0) {
                return TapReadMode_NOT_USED;
            }
            if (value == 1) {
                return TapReadMode_Follow;
            }
            if (value == 2) {
                return TapReadMode_Listen;
            }
            if (value != 3) {
                return null;
            }
            return TapReadMode_Deacon;
        }

        TapReadMode(int value) {
            this.value = value;
        }
    }

    /**
     * The constants carry a TapReadExceptionType prefix although the enum is TapReadRespType; code
     * refers to them by these names as written.
     */
    public enum TapReadRespType {
        @SerializedName("0")
        TapReadExceptionType_Abnormal(0),
        @SerializedName("1")
        TapReadExceptionType_Normal(1),
        @SerializedName("2")
        TapReadExceptionType_CopyrightRisky(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;
        /**
         * UNRECOGNIZED throws here too, so callers that may hold it must not ask for its number.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6118);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) returns TapReadExceptionType_Normal, findByValue(2)
         * TapReadExceptionType_CopyrightRisky, and any value above 2 or below 0 returns null.
         */
        public static Model_Vision.TapReadRespType findByValue(int value) {
            if (value == 0) {
                return TapReadExceptionType_Abnormal;
            }
            if (value == 1) {
                return TapReadExceptionType_Normal;
            }
            if (value != 2) {
                return null;
            }
            return TapReadExceptionType_CopyrightRisky;
        }

        TapReadRespType(int value) {
            this.value = value;
        }
    }

    /**
     * Nodes link upward through parentId rather than holding child lists, so building a tree means
     * grouping records by that id; noStart and noEnd are plain ints with no check that start does
     * not exceed end.
     */
    public final static class BookTree implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long bookTreeId;
        @RpcFieldTag(a = 2)
        public long bookId;
        @RpcFieldTag(a = 3)
        public String bookTreeName;
        @RpcFieldTag(a = 4)
        public int noStart;
        @RpcFieldTag(a = 5)
        public int noEnd;
        @RpcFieldTag(a = 6)
        public long parentId;
        @RpcFieldTag(a = 7)
        public int sort;
    }

    /**
     * no and realNo are independent ints; nothing here derives one from the other.
     */
    public final static class Page implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long pageId;
        @RpcFieldTag(a = 2)
        public int no;
        @RpcFieldTag(a = 3)
        public int realNo;
        @RpcFieldTag(a = 4)
        public String name;
        @RpcFieldTag(a = 5)
        public int type;
    }

    /**
     * Fractional coordinates, written by Gson under the upper-case keys "X" and "Y" rather than
     * the Java field names.
     */
    public final static class FingerPoint implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("X")
        public double x;
        @RpcFieldTag(a = 2)
        @SerializedName("Y")
        public double y;
    }

    /**
     * cardType sits beside type as a second raw int; neither is checked against an enum here.
     */
    public final static class Card implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long cardId;
        @RpcFieldTag(a = 2)
        public long bookId;
        @RpcFieldTag(a = 3)
        public long articleId;
        @RpcFieldTag(a = 4)
        public long pageId;
        @RpcFieldTag(a = 5)
        public String content;
        @RpcFieldTag(a = 6)
        public int type;
        @RpcFieldTag(a = 7)
        public int resourceType;
        @RpcFieldTag(a = 8)
        public Model_Common.Audio audio;
        @RpcFieldTag(a = 9)
        public Model_Common.Video video;
        @RpcFieldTag(a = 10)
        public Model_Common.Image cover;
        @RpcFieldTag(a = 11)
        public int cardType;
    }

    /**
     * A list of boxed Integers, so elements can be null, unlike the primitive int fields elsewhere
     * in the file.
     */
    public final static class TextIndex implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> indexes;
    }

    /**
     * Whole-number counterpart of FingerPoint, also mapped by Gson to the "X" and "Y" keys.
     */
    public final static class IPoint implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("X")
        public int x;
        @RpcFieldTag(a = 2)
        @SerializedName("Y")
        public int y;
    }

    /**
     * The point count is not fixed or checked; the list may hold any number of points, or be null.
     */
    public final static class IBox implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Vision.IPoint> points;
    }

    /**
     * The numbers rise from Article at 1 through Paragraph, Sentence and Phrase to Word at 5, with
     * 0 kept for TapReadType_NOT_USED.
     */
    public enum TapReadType {
        @SerializedName("0")
        TapReadType_NOT_USED(0),
        @SerializedName("1")
        TapReadType_Article(1),
        @SerializedName("2")
        TapReadType_Paragraph(2),
        @SerializedName("3")
        TapReadType_Sentence(3),
        @SerializedName("4")
        TapReadType_Phrase(4),
        @SerializedName("5")
        TapReadType_Word(5),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6121);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests 0 to 4 in turn, then returns TapReadType_Word only for 5; for example
         * findByValue(4) gives TapReadType_Phrase and findByValue(6) gives null.
         */
        public static Model_Vision.TapReadType findByValue(int value) {
            if (value == 0) {
                return TapReadType_NOT_USED;
            }
            if (value == 1) {
                return TapReadType_Article;
            }
            if (value == 2) {
                return TapReadType_Paragraph;
            }
            if (value == 3) {
                return TapReadType_Sentence;
            }
            if (value == 4) {
                return TapReadType_Phrase;
            }
            if (value != 5) {
                return null;
            }
            return TapReadType_Word;
        }

        TapReadType(int value) {
            this.value = value;
        }
    }
}
