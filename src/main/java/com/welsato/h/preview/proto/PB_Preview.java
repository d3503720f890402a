/*
 * Declares the data shapes for a preview-task RPC service: request and response pairs for scanning
 * a template, submitting a task, loading a saved resource and liking it. It also declares the
 * per-sub-task payloads in three forms: input (template contents), submit (what the client sends
 * back) and overview (what a load returns). Each wrapper carries an int sub-task type, a
 * PreviewSubTaskBasicInfo, and nested payload fields named for the listen, read, circle-word and
 * photograph kinds. Every Req type holds a PB_Base.BaseReq and every Resp type a PB_Base.BaseResp.
 * The classes are plain Serializable holders with public fields; the only behaviour is in the two
 * enums, which convert between constants and int values.
 */
package com.welsato.h.preview.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge;

import java.io.Serializable;
import java.util.List;

/**
 * Holds nothing but nested types, so it acts only as a namespace; the nested classes are static
 * and need no PB_Preview instance.
 */
public final class PB_Preview {
    /**
     * Overview counterpart of PreviewTaskTextListenInputInfo: it adds listenDuration and drops the
     * audio URL, and is reached through PreviewSubTaskOverviewInfo.textListenOverInfo.
     */
    public static final class PreviewTaskTextListenOverviewInfo implements Serializable {
        /**
         * Every class here fixes serialVersionUID at 0; changing it makes Java serialization
         * reject instances written with the old value.
         */
        private static final long serialVersionUID = 0;
        /**
         * 时长
         */
        @SerializedName("listen_duration")
        @RpcFieldTag(a = 1)
        public long listenDuration;
        /**
         * 来源文本
         */
        @SerializedName("text_content")
        @RpcFieldTag(a = 2)
        public String textContent;
        /**
         * 文本标题
         */
        @SerializedName("text_title")
        @RpcFieldTag(a = 3)
        public String textTitle;
        /**
         * 封面
         */
        @SerializedName("text_cover")
        @RpcFieldTag(a = 4)
        public String textCover;
        /**
         * 文本子标题
         */
        @SerializedName("text_sub_title")
        @RpcFieldTag(a = 5)
        public String textSubTitle;
    }

    public enum PreviewSubTaskType {
        //文本听
        @SerializedName("0") TaskPreviewType_TEXT_LISTEN(0),
        //文本读
        @SerializedName("1") TaskPreviewType_TEXT_READ(1),
        //圈生字
        @SerializedName("2") TaskPreviewType_CIRCLE_WORD(2),
        //拍照
        @SerializedName("3") TaskPreviewType_PHOTOGRAPH(3),
        /**
         * Sentinel holding -1, but getValue refuses to return it and findByValue never produces
         * it.
         */
        UNRECOGNIZED(-1);

        /**
         * Static and mutable, so one redirect object is shared by all constants and is read again
         * on every getValue call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // Offers the call to the hotfix proxy first, passing no arguments and this constant as
            // receiver; the constant argument differs from the one in TaskPreviewType.getValue.
            PatchProxyResult proxy_PreviewSubTaskType = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6289);
            if (proxy_PreviewSubTaskType.isSupported) {
                // The patched result is unboxed from Integer, so a patch must supply a non-null
                // Integer or this line throws.
                return (Integer) proxy_PreviewSubTaskType.result;
            }
            // Example: TaskPreviewType_CIRCLE_WORD.getValue() returns 2, while
            // UNRECOGNIZED.getValue() skips this branch and throws below.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps a wire number back to a constant by direct comparison: 3 gives
         * TaskPreviewType_PHOTOGRAPH, while -1 or 7 give null rather than UNRECOGNIZED, so callers
         * must check for null.
         */
        public static PreviewSubTaskType findByValue(int value) {
            if (value == 0) {
                return TaskPreviewType_TEXT_LISTEN;
            }
            if (value == 1) {
                return TaskPreviewType_TEXT_READ;
            }
            if (value == 2) {
                return TaskPreviewType_CIRCLE_WORD;
            }
            // Any value other than 0, 1, 2 or 3 falls out here, before the photograph return.
            if (value != 3) {
                return null;
            }
            return TaskPreviewType_PHOTOGRAPH;
        }

        /**
         * Enum constructors are implicitly private; this one stores the number that getValue
         * returns.
         */
        private PreviewSubTaskType(int value2) {
            this.value = value2;
        }

        private final int value;
    }

    /**
     * Same pattern as PreviewSubTaskType with two subjects; Gson writes them as the strings "0"
     * and "1".
     */
    public enum TaskPreviewType {
        //语文
        @SerializedName("0") TaskPreviewType_CHINAESE(0),
        //英语
        @SerializedName("1") TaskPreviewType_ENGLISGH(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // Same proxy check as PreviewSubTaskType.getValue, with its own constant argument.
            PatchProxyResult proxy_TaskPreviewType = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6292);
            if (proxy_TaskPreviewType.isSupported) {
                return (Integer) proxy_TaskPreviewType.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Example: 0 gives TaskPreviewType_CHINAESE, 1 gives TaskPreviewType_ENGLISGH, and 2 or -1
         * give null.
         */
        public static TaskPreviewType findByValue(int value) {
            if (value == 0) {
                return TaskPreviewType_CHINAESE;
            }
            // Anything other than 0 or 1 returns null before the English branch is reached.
            if (value != 1) {
                return null;
            }
            return TaskPreviewType_ENGLISGH;
        }

        private TaskPreviewType(int value2) {
            this.value = value2;
        }

        private final int value;
    }

    /**
     * Returned inside PreviewSubTaskOverviewInfo; it carries image URLs as strings, whereas
     * PreviewTaskPhotographSubmitInfo sends numeric image ids.
     */
    public static final class PreviewTaskPhotographOverviewInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 图片列表
         */
        @SerializedName("img_urls")
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> imgUrls;
    }

    /**
     * Same two lists as PreviewTaskCircleWordSubmitInfo under the same JSON keys, so submitted
     * word lists and overview word lists share one shape.
     */
    public static final class PreviewTaskCircleWordOverviewInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 已选生字
         */
        @SerializedName("sel_word_list")
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PreviewBookWordInfo> selWordList;
        /**
         * 已检验生字
         */
        @SerializedName("check_word_list")
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<PreviewBookWordInfo> checkWordList;
    }

    /**
     * Overview of a read sub-task; it returns recordUrl where PreviewTaskTextReadSubmitInfo sends
     * recordId, and both use the key "record_duration".
     */
    public static final class PreviewTaskTextReadOverviewInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 录音地址
         */
        @SerializedName("record_url")
        @RpcFieldTag(a = 1)
        public String recordUrl;
        /**
         * 录音时长
         */
        @SerializedName("record_duration")
        @RpcFieldTag(a = 2)
        public long recordDuration;
        /**
         * 文本内容
         */
        @SerializedName("text_content")
        @RpcFieldTag(a = 3)
        public String textContent;
        /**
         * 文本标题
         */
        @SerializedName("text_title")
        @RpcFieldTag(a = 4)
        public String textTitle;
        /**
         * 视频地址
         */
        @SerializedName("video_url")
        @RpcFieldTag(a = 5)
        public String videoUrl;
        /**
         * 封面
         */
        @SerializedName("video_cover_url")
        @RpcFieldTag(a = 6)
        public String videoCoverUrl;
    }

    /**
     * One element of LoadPreviewResourceResp.overviewInfo. subTaskType is a plain int; to read it
     * as PreviewSubTaskType, pass it to findByValue, which returns null outside 0 to 3. No code
     * here ties the type to which payload field is set.
     */
    public static final class PreviewSubTaskOverviewInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 任务类型
         */
        @SerializedName("sub_task_type")
        @RpcFieldTag(a = 1)
        public int subTaskType;
        /**
         * 基本信息
         */
        @SerializedName("basic_info")
        @RpcFieldTag(a = 2)
        public PreviewSubTaskBasicInfo basicInfo;
        /**
         * 是否提交
         */
        @SerializedName("is_submit")
        @RpcFieldTag(a = 3)
        public boolean isSubmit;
        /**
         * 文本读overview_info
         */
        @SerializedName("text_read_over_info")
        @RpcFieldTag(a = 4)
        public PreviewTaskTextReadOverviewInfo textReadOverInfo;
        /**
         * 拍照模式overview_info
         */
        @SerializedName("photograph_over_info")
        @RpcFieldTag(a = 5)
        public PreviewTaskPhotographOverviewInfo photographOverInfo;
        /**
         * 圈生字模式overview_info
         */
        @SerializedName("circle_word_over_info")
        @RpcFieldTag(a = 6)
        public PreviewTaskCircleWordOverviewInfo circleWordOverInfo;
        /**
         * 文本听overview_info
         */
        @SerializedName("text_listen_over_info")
        @RpcFieldTag(a = 7)
        public PreviewTaskTextListenOverviewInfo textListenOverInfo;
    }

    /**
     * One element of PreviewTaskSubmitReq.submitInfo, mirroring PreviewSubTaskOverviewInfo but
     * with submit payloads.
     */
    public static final class PreviewSubTaskSubmitInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 递交任务类型
         */
        @SerializedName("sub_task_type")
        @RpcFieldTag(a = 1)
        public int subTaskType;
        /**
         * Shares PreviewSubTaskBasicInfo with the input and overview wrappers, so its keys must
         * stay in step across all three.
         */
        @SerializedName("basic_info")
        @RpcFieldTag(a = 2)
        public PreviewSubTaskBasicInfo basicInfo;
        /**
         * 是否是提交
         */
        @SerializedName("is_submit")
        @RpcFieldTag(a = 3)
        public boolean isSubmit;
        /**
         * 文本听手动递交数据
         */
        @SerializedName("text_listen_info")
        @RpcFieldTag(a = 4)
        public PreviewTaskTextListenSubmitInfo textListenInfo;
        /**
         * 文本读递交数据
         */
        @SerializedName("text_read_info")
        @RpcFieldTag(a = 5)
        public PreviewTaskTextReadSubmitInfo textReadInfo;
        /**
         * 递交任务-圈生字
         */
        @SerializedName("circle_word_info")
        @RpcFieldTag(a = 6)
        public PreviewTaskCircleWordSubmitInfo circleWordInfo;
        /**
         * 递交任务-拍照
         */
        @SerializedName("photograph_info")
        @RpcFieldTag(a = 7)
        public PreviewTaskPhotographSubmitInfo photographInfo;
    }

    /**
     * One element of ScanPreviewTemplateResp.inputInfo; unlike the submit and overview wrappers it
     * has no isSubmit flag.
     */
    public static final class PreviewSubTaskInputInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 递交任务类型
         */
        @SerializedName("sub_task_type")
        @RpcFieldTag(a = 1)
        public int subTaskType;
        /**
         * 基本信息
         */
        @SerializedName("basic_info")
        @RpcFieldTag(a = 2)
        public PreviewSubTaskBasicInfo basicInfo;
        /**
         * 文本听
         */
        @SerializedName("text_listen_info")
        @RpcFieldTag(a = 3)
        public PreviewTaskTextListenInputInfo textListenInfo;
        /**
         * 文本读
         */
        @SerializedName("text_read_info")
        @RpcFieldTag(a = 4)
        public PreviewTaskTextReadInputInfo textReadInfo;
        /**
         * 圈生字-输入
         */
        @SerializedName("circle_word_info")
        @RpcFieldTag(a = 5)
        public PreviewTaskCircleWordInputInfo circleWordInfo;
        /**
         * 拍照输入模式
         */
        @SerializedName("photograph_info")
        @RpcFieldTag(a = 6)
        public PreviewTaskPhotographInputInfo photographInfo;

    }

    /**
     * Common header for input, submit and overview sub-task wrappers.
     */
    public static final class PreviewSubTaskBasicInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("task_name")
        @RpcFieldTag(a = 1)
        public String taskName;
        @RpcFieldTag(a = 2)
        public int sort;
        /**
         * Gson key is the field name "enable"; an absent key leaves false.
         */
        @RpcFieldTag(a = 3)
        public boolean enable;
    }

    /**
     * Word entry used by the circle-word lists in the input, submit and overview payloads.
     */
    public static final class PreviewBookWordInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 生字ID
         */
        @SerializedName("word_id")
        @RpcFieldTag(a = 1)
        public long wordId;
        /**
         * 生字内容
         */
        @SerializedName("word_content")
        @RpcFieldTag(a = 2)
        public String wordContent;
        /**
         * 生字拼音
         */
        @RpcFieldTag(a = 3)
        public String pinyin;
        /**
         * 音频地址
         */
        @SerializedName("py_url")
        @RpcFieldTag(a = 4)
        public String pyUrl;
    }

    /**
     * Carries only the base response; no like state comes back.
     */
    public static final class LikePreviewResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class LikePreviewReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 资源ID
         */
        @SerializedName("resource_id")
        @RpcFieldTag(a = 1)
        public long resourceId;
        /**
         * Gson key is "like"; as a primitive, an omitted key reads as false.
         */
        @RpcFieldTag(a = 2)
        public boolean like;
        /**
         * The key is "BaseReq" in capitals, unlike the snake_case keys of the other fields, and
         * the same holds for every BaseReq and BaseResp field here.
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Response for one saved preview resource; overviewInfo holds one PreviewSubTaskOverviewInfo
     * per sub-task, and the like and lamp user fields sit beside it.
     */
    public static final class LoadPreviewResourceResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 预案类型
         */
        @SerializedName("sub_task_type")
        @RpcFieldTag(a = 1)
        public int subTaskType;
        /**
         * 预习目标书籍
         */
        @SerializedName("book_info")
        @RpcFieldTag(a = 2)
        public Model_Book_Knowledge.BookEditionInfo bookInfo;
        /**
         * 预习涉及知识点
         */
        @SerializedName("knowledge_info")
        @RpcFieldTag(a = 3)
        public Model_Book_Knowledge.KnowledgeDetailInfo knowledgeInfo;
        /**
         * 预习概览信息
         */
        @SerializedName("overview_info")
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<PreviewSubTaskOverviewInfo> overviewInfo;
        /**
         * 学员ID
         */
        @SerializedName("device_user_id")
        @RpcFieldTag(a = 5)
        public long deviceUserId;
        /**
         * 创建时间
         */
        @SerializedName("create_time")
        @RpcFieldTag(a = 6)
        public long createTime;
        /**
         * 资源ID
         */
        @SerializedName("resources_id")
        @RpcFieldTag(a = 7)
        public long resourcesId;
        /**
         * 用户是否赞过
         */
        @RpcFieldTag(a = 8)
        public boolean like;
        /**
         * 点赞用户名称
         */
        @SerializedName("lamp_user_name")
        @RpcFieldTag(a = 9)
        public String lampUserName;
        /**
         * 点赞用户头像
         */
        @SerializedName("lamp_user_icon")
        @RpcFieldTag(a = 10)
        public String lampUserIcon;
        /**
         * Gson key "BaseResp", matching the other response types in this class.
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Identifies a resource by resourcesId under the key "resources_id", the same key
     * PreviewTaskSubmitResp returns.
     */
    public static final class LoadPreviewResourceReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 资源ID
         */
        @SerializedName("resources_id")
        @RpcFieldTag(a = 1)
        public long resourcesId;
        @RpcFieldTag(a = 2)
        public long deviceUserId;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns the resourcesId of the created or updated resource under the same key the request
     * used.
     */
    public static final class PreviewTaskSubmitResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 资源ID
         */
        @SerializedName("resources_id")
        @RpcFieldTag(a = 1)
        public long resourcesId;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class PreviewTaskSubmitReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 资源ID
         */
        @SerializedName("resources_id")
        @RpcFieldTag(a = 1)
        public long resourcesId;
        /**
         * 预案类型
         */
        @SerializedName("preview_type")
        @RpcFieldTag(a = 2)
        public int previewType;
        /**
         * true： 需要创建一份预习资源资源， false： 需要更新资源
         */
        @RpcFieldTag(a = 3)
        public boolean isCreate;
        /**
         * 开始时间
         */
        @RpcFieldTag(a = 4)
        public long startTime;
        /**
         * 结束时间
         */
        @RpcFieldTag(a = 5)
        public long finishTime;
        /**
         * 时长
         */
        @RpcFieldTag(a = 6)
        public long duration;
        /**
         * 目标书籍
         */
        @RpcFieldTag(a = 7)
        public Model_Book_Knowledge.BookEditionInfo book;
        /**
         * 预习涉及知识点
         */
        @SerializedName("knowledge_info")
        @RpcFieldTag(a = 8)
        public Model_Book_Knowledge.KnowledgeDetailInfo knowledgeInfo;
        /**
         * 预习子任务集合
         */
        @SerializedName("submit_info")
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<PreviewSubTaskSubmitInfo> submitInfo;
        /**
         * Request header, sent under "BaseReq" like the other requests.
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * previewType is a plain int here too; inputInfo lists one PreviewSubTaskInputInfo per
     * sub-task of the template.
     */
    public static final class ScanPreviewTemplateResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 预习模板类型
         */
        @SerializedName("preview_type")
        @RpcFieldTag(a = 1)
        public int previewType;
        /**
         * 输入数据
         */
        @SerializedName("input_info")
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<PreviewSubTaskInputInfo> inputInfo;
        /**
         * Base response under the key "BaseResp".
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Fields are declared out of tag order, but Gson matches keys by name, so declaration order
     * does not change parsing.
     */
    public static final class ScanPreviewTemplateReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 预习类型
         */
        @SerializedName("preview_type")
        @RpcFieldTag(a = 2)
        public int previewType;
        /**
         * Base request under the key "BaseReq".
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * 用户选择的书籍
         */
        @SerializedName("sel_book")
        @RpcFieldTag(a = 1)
        public Model_Book_Knowledge.KnowledgeDetailInfo selBook;
    }

    /**
     * Image ids are boxed Long values in a list, so elements can be null.
     */
    public static final class PreviewTaskPhotographSubmitInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 图片id
         */
        @SerializedName("img_ids")
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> imgIds;
    }

    /**
     * Same shape as the overview word lists; each entry is a PreviewBookWordInfo.
     */
    public static final class PreviewTaskCircleWordSubmitInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 已选生字
         */
        @SerializedName("sel_word_list")
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PreviewBookWordInfo> selWordList;
        /**
         * 已检验生字
         */
        @SerializedName("check_word_list")
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<PreviewBookWordInfo> checkWordList;
    }

    /**
     * Sends a recording by id; the overview returns it as a URL instead.
     */
    public static final class PreviewTaskTextReadSubmitInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 录音资源id
         */
        @SerializedName("record_id")
        @RpcFieldTag(a = 1)
        public long recordId;
        /**
         * 音视频时长
         */
        @SerializedName("record_duration")
        @RpcFieldTag(a = 2)
        public long recordDuration;
    }

    /**
     * textSubTitle uses the same key as in the listen input and overview payloads.
     */
    public static final class PreviewTaskTextListenSubmitInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 用户递交的时长
         */
        @SerializedName("listen_duration")
        @RpcFieldTag(a = 1)
        public long listenDuration;
        /**
         * 当前听的子标题
         */
        @SerializedName("text_sub_title")
        @RpcFieldTag(a = 2)
        public String textSubTitle;
    }

    /**
     * Has no fields, so Gson writes it as an empty JSON object; it only marks the photograph slot
     * in PreviewSubTaskInputInfo.
     */
    public static final class PreviewTaskPhotographInputInfo implements Serializable {
        private static final long serialVersionUID = 0;
    }

    /**
     * Template input for circle-word; it carries only the selected list, while submit and overview
     * also carry checkWordList.
     */
    public static final class PreviewTaskCircleWordInputInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 已选生字
         */
        @SerializedName("sel_word_list")
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PreviewBookWordInfo> selWordList;
    }

    /**
     * Template input for a read sub-task: a title and reading advice, with no content or media.
     */
    public static final class PreviewTaskTextReadInputInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 长文本标题，
         */
        @SerializedName("text_title")
        @RpcFieldTag(a = 1)
        public String textTitle;
        /**
         * 阅读建议
         */
        @SerializedName("read_suggest")
        @RpcFieldTag(a = 2)
        public String readSuggest;
    }

    /**
     * Template input for a listen sub-task; it adds textAudioUrl, which the listen overview does
     * not return.
     */
    public static final class PreviewTaskTextListenInputInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 来源文本
         */
        @SerializedName("text_content")
        @RpcFieldTag(a = 1)
        public String textContent;
        /**
         * 文本标题
         */
        @SerializedName("text_title")
        @RpcFieldTag(a = 2)
        public String textTitle;
        /**
         * 封面
         */
        @SerializedName("text_cover")
        @RpcFieldTag(a = 3)
        public String textCover;
        /**
         * 音频地址
         */
        @SerializedName("text_audio_url")
        @RpcFieldTag(a = 4)
        public String textAudioUrl;
        /**
         * 文本子标题
         */
        @SerializedName("text_sub_title")
        @RpcFieldTag(a = 5)
        public String textSubTitle;
    }
}
