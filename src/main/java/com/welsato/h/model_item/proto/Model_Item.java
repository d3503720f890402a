package com.welsato.h.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_feedback.proto.Model_Feedback;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Holder for item data types. All fields are public and mutable with no checks, so "required" and
 * the value ranges in the notes are kept by whoever fills the objects.
 */
public final class Model_Item {
    /**
     * A box at (x, y) of size w by h. Its far corner is (x + w, y + h), e.g. x 10 and w 30 give a
     * right edge at 40.
     */
    public static final class Chart implements Serializable {
        /**
         * Every class here fixes serialVersionUID at 0, so Java serialization accepts data written
         * before fields were added or removed. Missing fields get defaults (0, false, null) and
         * unknown ones are dropped. Changing a field's type is still rejected on read.
         */
        private static final long serialVersionUID = 0L;

        // @fields Chart.x integer
        // 坐标x
        @RpcFieldTag(a = 1)
        public int x;
        // @fields Chart.y integer
        // 坐标y
        @RpcFieldTag(a = 2)
        public int y;
        // @fields Chart.w integer
        // 框宽
        @RpcFieldTag(a = 3)
        public int w;
        // @fields Chart.h integer
        // 框高
        @RpcFieldTag(a = 4)
        public int h;
    }

    /**
     * charts and text come from one recognition of image, but any link between a Chart and a span
     * of text is not kept in these fields.
     */
    public static final class OcrResult implements Serializable {
        private static final long serialVersionUID = 0L;

        // @fields OcrResult.image  *Model_Common.Image
        // 图片输入
        @RpcFieldTag(a = 1)
        public Model_Common.Image image;
        // @fields OcrResult.charts list<Chart> required
        // ocr后的字的描述列表
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Chart> charts;
        // @fields OcrResult.text
        // ocr后的文字
        @RpcFieldTag(a = 3)
        public String text;
        // @fields OcrResult.markedImage  *Model_Common.Image
        // 带上OCR的框的结果图片
        @RpcFieldTag(a = 4)
        public Model_Common.Image markedImage;
    }

    /**
     * fieldType is a bare int; its note names kinds but gives no codes. extra and tags stay null
     * when not set, so treat null as empty.
     */
    public static final class ItemField implements Serializable {
        private static final long serialVersionUID = 0L;

        // @fields ItemField.fieldType integer
        // 字段类型；text:文本，textTitle:文本标题，video:视频
        @RpcFieldTag(a = 1)
        public int fieldType;
        // @fields ItemField.fieldTitle
        // 字段标题
        @RpcFieldTag(a = 2)
        public String fieldTitle;
        // @fields ItemField.content
        // 字段内容
        @RpcFieldTag(a = 4)
        public String content;
        // @fields ItemField.extra map<string, string>
        // 字段扩展
        @RpcFieldTag(a = 5)
        public Map<String, String> extra;
        // @fields ItemField.tags list<string>
        // 字段内标签
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
    }

    public static final class ItemPoint implements Serializable {
        private static final long serialVersionUID = 0L;

        // @fields ItemPoint.pointId long
        // 知识点标识
        @RpcFieldTag(a = 1)
        public long pointId;
        // @fields ItemPoint.minor int
        // 知识点层级，主+1
        @RpcFieldTag(a = 2)
        public int minor;
        // @fields ItemPoint.name string
        // 知识点名字
        @RpcFieldTag(a = 3)
        public String name;
        // @fields ItemPoint.treeId long
        // 知识树Id
        @RpcFieldTag(a = 4)
        public long treeId;
        // @fields ItemPoint.class int
        // 常考二级点标识；0是否 1是
        @RpcFieldTag(a = 5)
        @SerializedName("class")
        public int class_;
    }

    /**
     * width and height are the cover's size, not the video's. Aspect ratio is width / height, e.g.
     * 1280 by 720 gives about 1.78. Both are 0 when unset, so guard the division.
     */
    public static final class ItemVideo implements Serializable {
        private static final long serialVersionUID = 0L;
        // @fields ItemVideo.vid string
        // 视频视频号
        @RpcFieldTag(a = 1)
        public String vid;
        // @fields ItemVideo.coverImage string
        // 封面图片地址
        @RpcFieldTag(a = 2)
        public String coverImage;
        // @fields ItemVideo.videoModel string
        // 视频model
        @RpcFieldTag(a = 3)
        public String videoModel;
        // @fields ItemVideo.canPlay bool
        // 是否可播放
        @RpcFieldTag(a = 4)
        public boolean canPlay;
        // @fields ItemVideo.coverCutImage string
        // 封面裁剪图片
        @RpcFieldTag(a = 5)
        public String coverCutImage;
        // @fields ItemVideo.isSimilarVideo bool
        // 是否是相似视频
        @RpcFieldTag(a = 6)
        public boolean isSimilarVideo;
        // @fields ItemVideo.similarRate int
        // 相似度
        @RpcFieldTag(a = 7)
        public int similarRate;
        // @fields ItemVideo.lastWatchAt int
        // 上次观看位置
        @RpcFieldTag(a = 8)
        public int lastWatchAt;
        // @fields ItemVideo.vTitle string
        // 视频标题
        @RpcFieldTag(a = 9)
        public String vTitle;
        // @fields ItemVideo.width int
        // 封面宽
        @RpcFieldTag(a = 10)
        public int width;
        // @fields ItemVideo.height int
        // 封面高
        @RpcFieldTag(a = 11)
        public int height;
    }

    public static final class ItemAISolve implements Serializable {
        private static final long serialVersionUID = 0L;

        // @fields ItemAISolve.fullUrl string
        // 完整URL
        @RpcFieldTag(a = 1)
        public String fullUrl;
        // @fields ItemAISolve.payload string
        // 跳转x页面的URL
        @RpcFieldTag(a = 2)
        public String payload;
        // @fields ItemAISolve.content string required
        // 文案
        @RpcFieldTag(a = 3)
        public String content;
        // @fields ItemAISolve.aiSolveType enum:AISolveType required
        // 类型
        @RpcFieldTag(a = 4)
        public int aiSolveType;
        /**
         * No note is given. It is a long, so narrowing it to int would lose values above
         * 2147483647.
         */
        @RpcFieldTag(a = 5)
        public long secondItemType;
    }

    /**
     * questions holds nested StructQuestion values, so a composite question is a tree. Code that
     * walks it must recurse, and no depth limit is kept here. Each level has its own answers and
     * options.
     */
    public static final class StructQuestion implements Serializable {
        private static final long serialVersionUID = 0L;

        // @fields StructQuestion.content string required
        // 题目正文，富文本
        @RpcFieldTag(a = 1)
        public String content;
        // @fields StructQuestion.answers list<Answer> required
        // 答案视图就是需要填空的,需要起一个变量id
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Answer> answers;
        // @fields StructQuestion.hint string
        // 提示，富文本
        @RpcFieldTag(a = 3)
        public String hint;
        // @fields StructQuestion.remark string
        // 备注
        @RpcFieldTag(a = 4)
        public String remark;
        // @fields StructQuestion.options list<Option> required
        // 选择题选项
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Option> options;
        // @fields StructQuestion.questions list<StructQuestion> required
        // 组合题
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<StructQuestion> questions;

        /**
         * When optionId is nonzero it names an Option.optionId from the enclosing question's
         * options. 0 means a free answer, so 0 never identifies a real option.
         */
        public static final class Answer implements Serializable {
            private static final long serialVersionUID = 0L;

            // @fields Answer.answerId integer required
            // 题目内答案id
            @RpcFieldTag(a = 1)
            public int answerId;
            // @fields Answer.answerType integer required
            // 答案类型枚举AnswerType
            @RpcFieldTag(a = 2)
            public int answerType;
            // @fields Answer.answerRes list<string> required
            // ANSWER_RES_TYPE_TEXT/ANSWER_RES_TYPE_FORMULA/ANSWER_RES_TYPE_IMAGE  文本，markdown，url
            @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
            public List<String> answerRes;
            // @fields Answer.optionId integer
            // 答案为选项,选择题对应的不为0，选项id
            @RpcFieldTag(a = 4)
            public int optionId;
            // @fields Answer.uid integer
            // 作者自己的uid
            @RpcFieldTag(a = 5)
            public long uid;
            // @fields Answer.hint string
            // 提示，富文本
            @RpcFieldTag(a = 6)
            public String hint;
            // @fields Answer.remark string
            // 备注
            @RpcFieldTag(a = 7)
            public String remark;
        }

        public static final class Option implements Serializable {
            private static final long serialVersionUID = 0L;

            // @fields Option.optionId integer
            // 选项id，如果是选择题不为0
            @RpcFieldTag(a = 1)
            public int optionId;
            // @fields Option.values list<OptionValue> required
            // 选项值
            @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
            public List<OptionValue> values;
        }

        /**
         * key orders options as a String, so comparison is lexical: "10" sorts before "2". Pad or
         * parse numeric keys before sorting.
         */
        public static final class OptionValue implements Serializable {
            private static final long serialVersionUID = 0L;

            // @fields OptionValue.key string
            // 用于排序
            @RpcFieldTag(a = 1)
            public String key;
            // @fields OptionValue.value string
            // 选项内容
            @RpcFieldTag(a = 2)
            public String value;
        }
    }

    public static final class ItemBundler implements Serializable {
        private static final long serialVersionUID = 0L;

        // @fields ItemBundler.content string required
        // 题目内容
        @RpcFieldTag(a = 1)
        public String content;
        // @fields ItemBundler.answer string required
        // 答案
        @RpcFieldTag(a = 2)
        public String answer;
        // @fields ItemBundler.hint string
        // 提示
        @RpcFieldTag(a = 3)
        public String hint;
        // @fields ItemBundler.remark string
        // 备注
        @RpcFieldTag(a = 4)
        public String remark;
    }

    /**
     * aiSolve can be present while enableAISolve is false, so check the flag before showing it.
     * Serializing a whole Item with Gson, or logging it, includes keyToken, playAuthToken and
     * quizLastSubmitAnswerKey, which their notes keep out of logs and storage; strip them first.
     */
    public static final class Item implements Serializable {
        private static final long serialVersionUID = 0L;

        // @fields Item.itemId integer required
        // 试题ID
        @RpcFieldTag(a = 1)
        public long itemId;
        // @fields Item.version integer required
        // 试题版本号
        @RpcFieldTag(a = 2)
        public int version;
        // @fields Item.bundler *ItemBundler required
        // 试题的具体内容
        @RpcFieldTag(a = 3)
        public ItemBundler bundler;
        // @fields Item.videoInfos list<string> required
        // 视频信息，一个试题可能有多个讲解视频
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> videoInfos;
        // @fields Item.collected boolean
        // 是否被收藏
        @RpcFieldTag(a = 5)
        public boolean collected;
        // @fields Item.subject string required
        // 试题的学科
        @RpcFieldTag(a = 6)
        public String subject;
        // @fields Item.lastWatchAt integer required
        // 上一次观看时间
        @RpcFieldTag(a = 7)
        public int lastWatchAt;
        // @fields Item.structQuestionModel string required
        // 结构化信息
        @RpcFieldTag(a = 8)
        public String structQuestionModel;
        // @fields Item.exerciseCatalogId integer required
        // 练习目录ID
        @RpcFieldTag(a = 9)
        public long exerciseCatalogId;
        // @fields Item.exerciseName string required
        // 练习名称
        @RpcFieldTag(a = 10)
        public String exerciseName;
        // @fields Item.chapterCatalogId integer required
        // 章节目录ID
        @RpcFieldTag(a = 11)
        public long chapterCatalogId;
        // @fields Item.chapterName string required
        // 章节名称
        @RpcFieldTag(a = 12)
        public String chapterName;
        // @fields Item.bookId integer required
        // 书本ID
        @RpcFieldTag(a = 13)
        public long bookId;
        // @fields Item.bookName string required
        // 书本名称
        @RpcFieldTag(a = 14)
        public String bookName;
        // @fields Item.no integer required
        // 序号
        @RpcFieldTag(a = 15)
        public int no;
        // @fields Item.itemType integer required
        // 试题类型
        @RpcFieldTag(a = 16)
        public int itemType;
        // @fields Item.subjectId integer required
        // 试题的学科类型
        @RpcFieldTag(a = 17)
        public int subjectId;
        // @fields Item.grade integer required
        // 题目所属年级
        @RpcFieldTag(a = 18)
        public int grade;
        // @fields Item.itemActionContent *ItemSubActionContent required
        // 试题的子功能，包含视频页信息，教师讲解信息，我的笔记信息
        @RpcFieldTag(a = 19)
        public Model_Feedback.ItemSubActionContent itemActionContent;
        // @fields Item.itemVideos list<ItemVideo> required
        // 试题视频目前有教师视频与切题视频
        @RpcFieldTag(a = 20, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemVideo> itemVideos;
        // @fields Item.wrongItemId integer required
        // 错题ID，获取错题时有该ID
        @RpcFieldTag(a = 21)
        public long wrongItemId;
        // @fields Item.aiSolve *ItemAISolve required
        // ai解题具体返回内容;使用此ai解题的字段，要检查 只有在 Item.enableAISolve 为true的情况下才展示此AI解题
        @RpcFieldTag(a = 22)
        public ItemAISolve aiSolve;
        // @fields Item.errorCorrection bool required
        // 标识是否为错题集搜题
        @RpcFieldTag(a = 23)
        public boolean errorCorrection;
        // @fields Item.pointVideo *ItemVideo required
        // 重点视频
        @RpcFieldTag(a = 24)
        public ItemVideo pointVideo;
        // @fields Item.enableAISolve bool required
        // 标识是否开启AI解题
        @RpcFieldTag(a = 25)
        public boolean enableAISolve;
        // @fields Item.similarItemVideo *ItemVideo required
        // 相似视频信息
        @RpcFieldTag(a = 26)
        public ItemVideo similarItemVideo;
        // @fields Item.language enum:Language required
        // 语言类型
        @RpcFieldTag(a = 27)
        public int language;
        // @fields Item.points list<ItemPoint> required
        // 试题标注的知识点列表
        @RpcFieldTag(a = 28, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemPoint> points;
        // @fields Item.fields list<ItemField> required
        // 试题字段列表 有可能是富文本或者其他的类型，比如图片等等
        @RpcFieldTag(a = 29, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemField> fields;
        // @fields Item.ocrResult *OcrResult
        // ocr识别结果
        @RpcFieldTag(a = 30)
        public OcrResult ocrResult;
        // @fields Item.keyToken string required
        // item key token 不可logging且不持久化
        @RpcFieldTag(a = 201)
        public String keyToken;
        // @fields Item.playAuthToken string required
        // 视频播放信息 不可logging且不持久化
        @RpcFieldTag(a = 202)
        public String playAuthToken;
        // @fields Item.itemTitle string required
        // 标题
        @RpcFieldTag(a = 203)
        public String itemTitle;
        // @fields Item.itemDescription string required
        // item description
        @RpcFieldTag(a = 204)
        public String itemDescription;
        // @fields Item.quizLastSubmitAnswerKey string
        // 练习上次提交答案 用于未提交强制提交使用 不可logging且不持久化
        @RpcFieldTag(a = 205)
        public String quizLastSubmitAnswerKey;
        // @fields Item.createTime string  required
        // 创建日期
        @RpcFieldTag(a = 206)
        public String createTime;
        // @fields Item.videoPreloadSize int  required
        // 视频预加载大小
        @RpcFieldTag(a = 100)
        public int videoPreloadSize;
        // @fields Item.videoWaterMark string  required
        // 视频水印
        @RpcFieldTag(a = 101)
        public String videoWaterMark;
    }
}
