/*
 * Describes a tap-read textbook as plain data: a Book with BookTree outline nodes and Pages, and
 * Articles that nest Paragraphs, which nest Sentences. Records point to their owners only through
 * id fields such as bookId and articleId. They carry Gson @SerializedName keys and RpcFieldTag
 * annotations for transport and have no behaviour of their own. Six enums, int-backed like the
 * protocol numbers, give kinds of sentence, grade, subject, mode, lesson and resource. Each enum
 * turns a number into a constant with findByValue and back with getValue, and getValue asks
 * PatchProxy before using its stored number.
 */
package com.welsato.h.model_ai_book.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ai_comm.proto.ModelAiComm;
import com.welsato.h.model_book_copyright.proto.Model_Book_Copyright;

import java.io.Serializable;
import java.util.List;

/**
 * Only a namespace: every field and method sits in the nested types, and the outer class declares
 * nothing of its own.
 */
public final class Model_Ai_Book {

    /**
     * 点读书：句子类型
     */
    public enum TapReadBookSentenceType {
        /**
         * 默认
         */
        @SerializedName("0")
        TapReadBookSentenceType_NOT_USED(0),
        /**
         * 句子
         */
        @SerializedName("1")
        TapReadBookSentenceType_Sentence(1),
        /**
         * 知识点：单词
         */
        @SerializedName("2")
        TapReadBookSentenceType_Word(2),
        /**
         * 标题
         */
        @SerializedName("3")
        TapReadBookSentenceType_Title(3),
        /**
         * 模块
         */
        @SerializedName("4")
        TapReadBookSentenceType_Module(4),
        /**
         * 页码
         */
        @SerializedName("5")
        TapReadBookSentenceType_Page_Number(5),
        /**
         * 词组
         */
        @SerializedName("6")
        TapReadBookSentenceType_Phrase(6),
        /**
         * 字母
         */
        @SerializedName("7")
        TapReadBookSentenceType_Alphabet(7),
        /**
         * 抬头
         */
        @SerializedName("8")
        TapReadBookSentenceType_Header(8),
        /**
         * gogokid的卡片
         */
        @SerializedName("9")
        TapReadBookSentenceType_GogokidCard(9),
        /**
         * 歌曲
         */
        @SerializedName("10")
        TapReadBookSentenceType_Song(10),
        /**
         * 普通文本
         */
        @SerializedName("11")
        TapReadBookSentenceType_Plain_Text(11),
        /**
         * 当前版本未使用的类型
         */
        UNRECOGNIZED(-1);

        /**
         * Passed to PatchProxy.proxy on every getValue call. Being public, static and mutable, a
         * single assignment affects all constants of this enum at once.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the protocol number, for example 10 for TapReadBookSentenceType_Song. The
         * PatchProxy result comes first, and when it reports isSupported its result is cast to
         * Integer and unboxed. A result of another type would then raise ClassCastException, and a
         * null one NullPointerException.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4879);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // UNRECOGNIZED has no real number, so this throw keeps its -1 from ever being sent out
            // as a valid value.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Reverse of getValue: 3 gives TapReadBookSentenceType_Title. Any number from 0 to 11
         * round-trips, since findByValue(n).getValue() returns n unless the proxy step takes over.
         */
        public static TapReadBookSentenceType findByValue(int value) {
            switch (value) {
                case 0:
                    return TapReadBookSentenceType_NOT_USED;
                case 1:
                    return TapReadBookSentenceType_Sentence;
                case 2:
                    return TapReadBookSentenceType_Word;
                case 3:
                    return TapReadBookSentenceType_Title;
                case 4:
                    return TapReadBookSentenceType_Module;
                case 5:
                    return TapReadBookSentenceType_Page_Number;
                case 6:
                    return TapReadBookSentenceType_Phrase;
                case 7:
                    return TapReadBookSentenceType_Alphabet;
                case 8:
                    return TapReadBookSentenceType_Header;
                case 9:
                    return TapReadBookSentenceType_GogokidCard;
                case 10:
                    return TapReadBookSentenceType_Song;
                case 11:
                    return TapReadBookSentenceType_Plain_Text;
                // Anything outside 0 to 11 ends here, including -1. So findByValue never returns
                // UNRECOGNIZED, and callers must be ready for null, for example on 12.
                default:
                    return null;
            }
        }

        /**
         * Runs once per constant when the enum class is initialised; enum constructors are
         * implicitly private.
         */
        private TapReadBookSentenceType(int value) {
            this.value = value;
        }
    }

    public static final class Sentence implements Serializable {
        /**
         * A fixed serialVersionUID of 0 stops Java serialization from deriving one from the class
         * shape. Adding or removing fields therefore does not by itself make previously serialized
         * objects unreadable. Every class below uses the same fixed value.
         */
        private static final long serialVersionUID = 0;
        /**
         * 句子id
         */
        @SerializedName("sentence_id")
        @RpcFieldTag(a = 1)
        public long sentenceId;
        /**
         * book_id
         */
        @SerializedName("book_id")
        @RpcFieldTag(a = 2)
        public long bookId;
        /**
         * 课文id
         */
        @SerializedName("article_id")
        @RpcFieldTag(a = 3)
        public long articleId;
        /**
         * 段落id
         */
        @SerializedName("paragraph_id")
        @RpcFieldTag(a = 4)
        public long paragraphId;
        /**
         * 文本内容
         */
        @RpcFieldTag(a = 5)
        public String content;
        /**
         * 句子顺序
         */
        @RpcFieldTag(a = 6)
        public int sort;
        /**
         * 角色
         */
        @RpcFieldTag(a = 7)
        public String role;
        /**
         * 翻译
         */
        @RpcFieldTag(a = 8)
        public String translation;
        /**
         * 文本类型
         */
        @RpcFieldTag(a = 9)
        public int type;
        /**
         * 资源类型
         */
        @SerializedName("resource_type")
        @RpcFieldTag(a = 10)
        public int resourceType;
        /**
         * 音频
         */
        @RpcFieldTag(a = 11)
        public ModelAiComm.Media audio;
        /**
         * 视频
         */
        @RpcFieldTag(a = 12)
        public ModelAiComm.Media video;
        /**
         * cover
         */
        @RpcFieldTag(a = 13)
        public ModelAiComm.Image cover;
    }

    public static final class Paragraph implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 段落id
         */
        @SerializedName("paragraph_id")
        @RpcFieldTag(a = 1)
        public long paragraphId;
        /**
         * book_id
         */
        @SerializedName("book_id")
        @RpcFieldTag(a = 2)
        public long bookId;
        /**
         * 课文id
         */
        @SerializedName("article_id")
        @RpcFieldTag(a = 3)
        public long articleId;
        /**
         * 课本页id
         */
        @SerializedName("page_id")
        @RpcFieldTag(a = 4)
        public long pageId;
        /**
         * 段落内句子
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Sentence> sentences;
        /**
         * 资源类型
         */
        @SerializedName("resource_type")
        @RpcFieldTag(a = 6)
        public int resourceType;
        /**
         * audio
         */
        @RpcFieldTag(a = 7)
        public ModelAiComm.Media audio;
        /**
         * video
         */
        @RpcFieldTag(a = 8)
        public ModelAiComm.Media video;
        /**
         * cover
         */
        @RpcFieldTag(a = 9)
        public ModelAiComm.Image cover;
        /**
         * 段落版权相关信息
         */
        @SerializedName("copyright_meta")
        @RpcFieldTag(a = 10)
        public Model_Book_Copyright.ParagraphCopyrightMeta copyrightMeta;
    }

    /**
     * A printed page with two separate numbers, no and realNo, and no rule here linking them. Its
     * pageId is the value a Paragraph's pageId refers to.
     */
    public static final class Page implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 课本页id
         */
        @SerializedName("page_id")
        @RpcFieldTag(a = 1)
        public long pageId;
        /**
         * 页编号
         */
        @RpcFieldTag(a = 2)
        public int no;
        /**
         * real_no
         */
        @SerializedName("real_no")
        @RpcFieldTag(a = 3)
        public int realNo;
        /**
         * 名称
         */
        @RpcFieldTag(a = 4)
        public String name;
    }

    /**
     * A lesson whose paragraphs list keeps the Paragraphs in list order. Like Paragraph and
     * Sentence it carries resourceType plus optional audio, video and cover. Media can therefore
     * be attached at article, paragraph or sentence level, and this record does not decide which
     * level wins.
     */
    public static final class Article implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 课文id
         */
        @SerializedName("article_id")
        @RpcFieldTag(a = 1)
        public long articleId;
        /**
         * 课文名称
         */
        @SerializedName("article_name")
        @RpcFieldTag(a = 2)
        public String articleName;
        /**
         * book_id
         */
        @SerializedName("book_id")
        @RpcFieldTag(a = 3)
        public long bookId;
        /**
         * 段落列表
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Paragraph> paragraphs;
        /**
         * 资源类型
         */
        @SerializedName("resource_type")
        @RpcFieldTag(a = 5)
        public int resourceType;
        /**
         * 音频
         */
        @RpcFieldTag(a = 6)
        public ModelAiComm.Media audio;
        /**
         * 视频
         */
        @RpcFieldTag(a = 7)
        public ModelAiComm.Media video;
        /**
         * cover
         */
        @RpcFieldTag(a = 8)
        public ModelAiComm.Image cover;
        /**
         * 贡献者名称
         */
        @SerializedName("contributor_name")
        @RpcFieldTag(a = 9)
        public String contributorName;
    }

    /**
     * 树状关系
     */
    public static final class BookTree implements Serializable {
        /**
         * Outline node: parentId holds another node's bookTreeId, so the tree exists only through
         * ids. sort orders siblings, and noStart to noEnd gives a page span such as 12 to 18. No
         * code here checks that noStart does not exceed noEnd or that parent links are free of
         * cycles.
         */
        private static final long serialVersionUID = 0;
        /**
         * tree_id：自带主键
         */
        @SerializedName("book_tree_id")
        @RpcFieldTag(a = 1)
        public long bookTreeId;
        /**
         * book_id
         */
        @SerializedName("book_id")
        @RpcFieldTag(a = 2)
        public long bookId;
        /**
         * 树节点名称
         */
        @SerializedName("book_tree_name")
        @RpcFieldTag(a = 3)
        public String bookTreeName;
        /**
         * 起始页编号
         */
        @SerializedName("no_start")
        @RpcFieldTag(a = 4)
        public int noStart;
        /**
         * 结束页编号
         */
        @SerializedName("no_end")
        @RpcFieldTag(a = 5)
        public int noEnd;
        /**
         * 父节点tree_id
         */
        @SerializedName("parent_id")
        @RpcFieldTag(a = 6)
        public long parentId;
        /**
         * 排序
         */
        @RpcFieldTag(a = 7)
        public int sort;
    }

    public static final class Book implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 主键
         */
        @SerializedName("book_id")
        @RpcFieldTag(a = 1)
        public long bookId;
        /**
         * 书本名称
         */
        @SerializedName("book_name")
        @RpcFieldTag(a = 2)
        public String bookName;
        /**
         * isbn编号
         */
        @RpcFieldTag(a = 3)
        public String isbn;
        /**
         * 出版社
         */
        @RpcFieldTag(a = 4)
        public String press;
        /**
         * 封面地址
         */
        @SerializedName("cover_uri")
        @RpcFieldTag(a = 5)
        public String coverUri;
        /**
         * 学科科目，0:未知
         */
        @RpcFieldTag(a = 6)
        public int subject;
        /**
         * 点读书本名称
         */
        @SerializedName("tap_read_book_name")
        @RpcFieldTag(a = 7)
        public String tapReadBookName;
        /**
         * 课本版权相关信息
         */
        @SerializedName("copyright_meta")
        @RpcFieldTag(a = 8)
        public Model_Book_Copyright.BookCopyrightMeta copyrightMeta;
    }

    /**
     * 点读书：年段枚举
     */
    public enum BookGrade {
        /**
         * 默认
         */
        @SerializedName("0")
        BookGrade_NOT_USED(0),
        /**
         * 一年级
         */
        @SerializedName("1")
        BookGrade_One(1),
        /**
         * 二年级
         */
        @SerializedName("2")
        BookGrade_Two(2),
        /**
         * 三年级
         */
        @SerializedName("3")
        BookGrade_Three(3),
        /**
         * 四年级
         */
        @SerializedName("4")
        BookGrade_Four(4),
        /**
         * 五年级
         */
        @SerializedName("5")
        BookGrade_Five(5),
        /**
         * 六年级
         */
        @SerializedName("6")
        BookGrade_Six(6),
        /**
         * 当前版本未使用的类型
         */
        UNRECOGNIZED(-1);

        /**
         * Shared proxy hook for BookGrade.getValue, with the same static, mutable scope as in the
         * other enums.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns 1 to 6 for the grades and 0 for BookGrade_NOT_USED. It throws on UNRECOGNIZED
         * unless the proxy result is supported first.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4867);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * 0 maps to BookGrade_NOT_USED and 1 to 6 map to their grades. 7, any negative number and
         * -1 itself all return null rather than UNRECOGNIZED.
         */
        public static BookGrade findByValue(int value) {
            switch (value) {
                case 0:
                    return BookGrade_NOT_USED;
                case 1:
                    return BookGrade_One;
                case 2:
                    return BookGrade_Two;
                case 3:
                    return BookGrade_Three;
                case 4:
                    return BookGrade_Four;
                case 5:
                    return BookGrade_Five;
                case 6:
                    return BookGrade_Six;
                default:
                    return null;
            }
        }

        private BookGrade(int value) {
            this.value = value;
        }
    }

    /**
     * 点读书：科目枚举
     */
    public enum BookSubject {
        /**
         * 默认
         */
        @SerializedName("0")
        BookSubject_NOT_USED(0),
        /**
         * 语文
         */
        @SerializedName("1")
        BookSubject_Chinese(1),
        /**
         * 数学
         */
        @SerializedName("2")
        BookSubject_Math(2),
        /**
         * 英语
         */
        @SerializedName("3")
        BookSubject_English(3),
        /**
         * 当前版本未使用的类型
         */
        UNRECOGNIZED(-1);

        /**
         * Proxy hook read by BookSubject.getValue on every call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Yields 0 to 3 for the real constants. UNRECOGNIZED throws IllegalArgumentException once
         * the proxy step declines.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4870);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * An if chain in place of a switch. The last test sends every number besides 0, 1, 2 and 3
         * to null, so 3 gives BookSubject_English and 4 gives null.
         */
        public static BookSubject findByValue(int value) {
            if (value == 0) {
                return BookSubject_NOT_USED;
            }
            if (value == 1) {
                return BookSubject_Chinese;
            }
            if (value == 2) {
                return BookSubject_Math;
            }
            if (value != 3) {
                return null;
            }
            return BookSubject_English;
        }

        private BookSubject(int value) {
            this.value = value;
        }
    }

    /**
     * 点读书：课时模式
     */
    public enum TapReadBookMode {
        /**
         * 默认
         */
        @SerializedName("0")
        TapReadBookMode_NOT_USED(0),
        /**
         * 跟读
         */
        @SerializedName("1")
        TapReadBookMode_Follow(1),
        /**
         * 听读
         */
        @SerializedName("2")
        TapReadBookMode_Listen(2),
        /**
         * 默写
         */
        @SerializedName("3")
        TapReadBookMode_Deacon(3),
        /**
         * 当前版本未使用的类型
         */
        UNRECOGNIZED(-1);

        /**
         * Proxy hook read by TapReadBookMode.getValue.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the mode number, for example 2 for TapReadBookMode_Listen. UNRECOGNIZED throws
         * unless the proxy answers.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4873);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Maps 0 to 3 onto their modes in order. Any other number, including -1, falls through to
         * null.
         */
        public static TapReadBookMode findByValue(int value) {
            if (value == 0) {
                return TapReadBookMode_NOT_USED;
            }
            if (value == 1) {
                return TapReadBookMode_Follow;
            }
            if (value == 2) {
                return TapReadBookMode_Listen;
            }
            if (value != 3) {
                return null;
            }
            return TapReadBookMode_Deacon;
        }

        private TapReadBookMode(int value) {
            this.value = value;
        }
    }

    /**
     * 点读书：课时类型
     */
    public enum TapReadBookType {
        /**
         * 默认
         */
        @SerializedName("0")
        TapReadBookType_NOT_USED(0),
        /**
         * 整课
         */
        @SerializedName("1")
        TapReadBookType_Article(1),
        /**
         * 段落
         */
        @SerializedName("2")
        TapReadBookType_Paragraph(2),
        /**
         * 当前版本未使用的类型
         */
        UNRECOGNIZED(-1);

        /**
         * Proxy hook read by TapReadBookType.getValue.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Gives 1 for TapReadBookType_Article and 2 for TapReadBookType_Paragraph. UNRECOGNIZED
         * throws unless the proxy result is supported.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4882);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Three accepted numbers: 0, 1 and 2. For example 2 returns TapReadBookType_Paragraph,
         * while 3 returns null.
         */
        public static TapReadBookType findByValue(int value) {
            if (value == 0) {
                return TapReadBookType_NOT_USED;
            }
            if (value == 1) {
                return TapReadBookType_Article;
            }
            if (value != 2) {
                return null;
            }
            return TapReadBookType_Paragraph;
        }

        private TapReadBookType(int value) {
            this.value = value;
        }
    }

    /**
     * 点读书：资源类型
     */
    public enum TapReadBookResourceType {
        /**
         * 默认
         */
        @SerializedName("0")
        TapReadBookResourceType_NOT_USED(0),
        /**
         * 音频
         */
        @SerializedName("1")
        TapReadBookResourceType_Audio(1),
        /**
         * 视频
         */
        @SerializedName("2")
        TapReadBookResourceType_Video(2),
        /**
         * 当前版本未使用的类型
         */
        UNRECOGNIZED(-1);

        /**
         * Proxy hook read by TapReadBookResourceType.getValue.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Gives 1 for audio and 2 for video, the numbers the records' resourceType ints would need
         * to hold to match these constants.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4877);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * 1 returns TapReadBookResourceType_Audio and 2 returns TapReadBookResourceType_Video. Any
         * other number except 0 returns null, so callers must handle null before calling getValue
         * on the result.
         */
        public static TapReadBookResourceType findByValue(int value) {
            if (value == 0) {
                return TapReadBookResourceType_NOT_USED;
            }
            if (value == 1) {
                return TapReadBookResourceType_Audio;
            }
            if (value != 2) {
                return null;
            }
            return TapReadBookResourceType_Video;
        }

        private TapReadBookResourceType(int value) {
            this.value = value;
        }
    }
}
