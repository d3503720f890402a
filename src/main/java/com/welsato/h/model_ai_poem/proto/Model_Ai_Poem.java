/*
 * Defines serializable data classes for poems, annotated with RpcFieldTag for the RPC layer and
 * with SerializedName for the JSON keys Gson reads and writes. PoemItemDetail holds a full poem:
 * an ordered PoemSentence list, a PoemAuthor, poem-level translations, and the media and NLG types
 * shared from ModelAiComm. PoemItemPreview carries a lighter summary of the same poem. Each
 * PoemSentence attaches its notes and pinyin as NoteItem entries, each placed by a start index
 * into the sentence. The classes have no behaviour, so callers fill and read the public fields
 * directly.
 */
package com.welsato.h.model_ai_poem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.model_ai_comm.proto.ModelAiComm;

import java.io.Serializable;
import java.util.List;

public final class Model_Ai_Poem {

  public static final class NoteItem implements Serializable {

    /**
     * Changing this value makes Java serialization reject objects that were serialized before the
     * change.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 被注释的文字
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 1) public String note;

    /**
     * 对note的注释注解
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 2) public String annotation;

    /**
     * 注释在sentence中的startIndex
     */
    @com.google.gson.annotations.SerializedName("start_index")
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 3) public int startIndex;
  }


  /**
   * 作者信息
   */
  public static final class PoemAuthor implements Serializable {

    private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 1) public long id;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 2) public String name;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 3) public String zi;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 4) public String hao;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 5) public String dynasty;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 6) public String biography;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 7) public String avatar;
  }


  /**
   * Summary form of a poem. It repeats id, title, dynasty and poemType from PoemItemDetail,
   * reduces the author to authorName, and gives only firstSentence in place of the sentence list.
   */
  public static final class PoemItemPreview implements Serializable {

    private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 1) public long id;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 2) public String title;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 3) public String dynasty;

    /**
     * Gson uses author_name as the JSON key here, while fields without SerializedName, such as
     * title, use their Java names as keys.
     */
    @com.google.gson.annotations.SerializedName("author_name")
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 4) public String authorName;

    @com.google.gson.annotations.SerializedName("first_sentence")
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 5) public String firstSentence;

    @com.google.gson.annotations.SerializedName("poem_type")
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 6) public String poemType;
  }


  /**
   * 翻译
   */
  public static final class PoemTranslation implements Serializable {

    private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 1) public String content;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 2) public String translation;
  }


  /**
   * 原文+翻译+注释
   */
  public static final class PoemSentence implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * 古诗原文
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 1) public String content;

    /**
     * 古诗翻译
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 2) public String translation;

    /**
     * 对sentence的注释注解
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED) public List<NoteItem> annotation;

    /**
     * 用于标注sentence中的重点词汇
     */
    @com.google.gson.annotations.SerializedName("highlight_words")
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED) public List<ModelAiComm.WordPosition> highlightWords;

    /**
     * 对sentence的拼音注解
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED) public List<NoteItem> pinyin;
  }


  /**
   * Full poem record. Each entry in sentences holds one piece of original text with its own
   * translation, notes and pinyin, while the author, media and NLG data sit once at poem level.
   */
  public static final class PoemItemDetail implements Serializable {

    private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 1) public long id;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 2) public String title;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 3) public String dynasty;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED) public List<PoemSentence> sentences;

    /**
     * 作者信息
     */
    @com.google.gson.annotations.SerializedName("author_info")
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 5) public PoemAuthor authorInfo;

    /**
     * 音视频信息
     */
    @com.google.gson.annotations.SerializedName("media_info")
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 6) public ModelAiComm.Media mediaInfo;

    @com.google.gson.annotations.SerializedName("poem_type")
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 7) public String poemType;

    /**
     * Poem-level content and translation pairs, kept apart from the per-sentence translation
     * inside each PoemSentence.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED) public List<PoemTranslation> translations;

    /**
     * Unlike mediaInfo, this field has no SerializedName, so its JSON key is the Java name nlg.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 101) public ModelAiComm.NlgInfoV2 nlg;

    @com.google.gson.annotations.SerializedName("translation_author_name")
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 102) public String translationAuthorName;
  }

}
