/*
 * Holds a two-level tree of feedback categories, each with a name, an id and a list of child tags.
 * The default tree is parsed from an embedded JSON literal whenever an instance is built. The
 * literal's top-level feedback_tags array lands in TagHolder.tags, and each group's nested tags
 * array lands in TagEntity.tags. When Gson fills this class from a configuration key of the same
 * name, the delivered array replaces the default list. Callers can read the list but cannot
 * reassign it.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName
import com.welsato.common.utils.custom.GsonUtils

/**
 * Package com.welsato.parent.module.basebiz.setting.FeedbackTagSetting.
 */
class FeedbackTagSetting {
    /**
     * The companion object has no members; it only gives FeedbackTagSetting.Companion as a
     * receiver for extension functions.
     */
    companion object

    /**
     * Returns a fresh instance, so each call parses the embedded JSON again and gets its own list,
     * not one shared with this instance.
     */
    fun create(): FeedbackTagSetting {
        return FeedbackTagSetting()
    }

    /**
     * The default is the tags list of a TagHolder that GsonUtils.from builds from the JSON below,
     * so the literal must stay valid JSON and keep its feedback_tags key to match TagHolder. Each
     * group names a category and lists leaf tags. For example, the first group has id 23405 and
     * five leaf tags with ids 23406 to 23410. The leaf entries have no tags key of their own, so
     * each leaf keeps the empty list that TagEntity starts with. A delivered feedback_tags value
     * with the same shape replaces this whole list, not single groups.
     */
    @SerializedName("feedback_tags")
    var feedbackTags = GsonUtils.from<TagHolder>("""{
    "feedback_tags":
    [
      {
      	"name": "检查作业",
       	"id": 23405,
        "tags": [
        		{"name":"希望支持英语作业检查", "id": 23406},
                {"name":"希望题目有文字解析", "id": 23407},
                {"name":"希望题目有视频讲解", "id": 23408},
                {"name":"希望支持更多题型自动批改", "id": 23409},
                {"name":"其他问题", "id": 23410}
        	]
       },
       {
      	"name": "语文听写",
       	"id": 23395,
        "tags": [
        		{"name":"缺少我想听写的内容", "id": 23398},
                {"name":"读词间隔太长", "id": 23399},
                {"name":"读词间隔太短", "id": 23411},
                {"name":"读音错误", "id": 23412},
                {"name":"读音难听", "id": 23413},
                {"name":"其他问题", "id": 23414}
        	]
       },
       {
      	"name": "英语听写",
       	"id": 23415,
        "tags": [
        		{"name":"缺少我想听写的内容", "id": 23416},
                {"name":"读词间隔太长", "id": 23417},
                {"name":"读词间隔太短", "id": 23418},
                {"name":"读音错误", "id": 23419},
                {"name":"读音难听", "id": 23420},
                {"name":"其他问题", "id": 23421}
        	]
       },
        {
      	"name": "单题拍搜",
       	"id": 24139,
        "tags": [
        		{"name":"希望支持英语作业检查", "id": 24140},
                {"name":"希望题目有文字解析", "id": 24141},
                {"name":"希望题目有视频讲解", "id": 24142},
                {"name":"其他问题", "id": 24143}
        	]
       },
       {
       "name": "视频反馈",
       "id": 26363,
       "tags": [
               {"name":"板书不清", "id":26364},
               {"name":"不是孩子错误的原因", "id":26365},
               {"name":"解题方法不懂", "id":26366},
               {"name":"语速太快", "id":26367},
               {"name":"讲解太慢", "id":26368},
               {"name":"其他问题", "id":26369}
           ]
       },
       {
           "name": "互动视频反馈",
           "id": 33439,
           "tags": [
               {"name":"板书不清", "id":33439},
               {"name":"不是我错误的原因", "id":33439},
               {"name":"解题方法不懂", "id":33439},
               {"name":"语速太快", "id":33439},
               {"name":"讲解太慢", "id":33439},
               {"name":"其他问题", "id":33439}
           ]
       },
       {
           "name": "AI应用题视频反馈",
           "id": 63022,
           "tags": [
               {"name":"题干看不清", "id":63023},
               {"name":"不是我拍的题目", "id":63024},
               {"name":"思路不清晰", "id":63025},
               {"name":"讲解有误", "id":63026},
               {"name":"语速声音问题", "id":63027},
               {"name":"其他问题", "id":63028}
           ]
       }, 
       {
           "name": "相似题视频反馈",
           "id": 63029,
           "tags": [
               {"name":"板书潦草", "id":63030},
               {"name":"不是我拍的题目", "id":63031},
               {"name":"思路不清晰", "id":63032},
               {"name":"讲解有误", "id":63033},
               {"name":"语速声音问题", "id":63034},
               {"name":"其他问题", "id":63035}
           ]
       },    
       {
           "name": "错题测评练习",
           "id": 34091,
           "tags": [
               {"name":"题目太难", "id":34091},
               {"name":"题目太简单", "id":34091},
               {"name":"题目数量太少", "id":34091},
               {"name":"题目数量太多", "id":34091},
               {"name":"练习题和我的错题无关", "id":34091},
               {"name":"其他问题", "id":34091}
           ]
       },
       {
           "name": "口算练习",
           "id": 34092,
           "tags": [
               {"name":"题目太难", "id":34092},
               {"name":"题目太简单", "id":34092},
               {"name":"题目数量太少", "id":34092},
               {"name":"题目数量太多", "id":34092},
               {"name":"练习题和我的错题无关", "id":34092},
               {"name":"其他问题", "id":34092}
           ]
       },
       {
           "name": "综合练习",
           "id": 34191,
           "tags": [
               {"name":"题目太难", "id":34191},
               {"name":"题目太简单", "id":34191},
               {"name":"题目太枯燥", "id":34191},
               {"name":"题目缺乏针对性", "id":34191},
               {"name":"其他问题", "id":34191}
           ]
       },
       {
           "name": "语文字词卡片",
           "id": 46696,
           "tags": [
               {"name":"读音错误", "id":46696},
               {"name":"组词错误", "id":46696},
               {"name":"例句错误", "id":46696},
               {"name":"希望有图片", "id":46696},
               {"name":"其他问题", "id":46696}
           ]
       },
       {
           "name": "语文字词练习",
           "id": 46788,
           "tags": [
               {"name":"题目有错", "id":46788},
               {"name":"题目太难", "id":46788},
               {"name":"题目太简单", "id":46788},
               {"name":"界面不好看", "id":46788},
               {"name":"音乐不好听", "id":46788},
               {"name":"功能不易操作", "id":46788},
               {"name":"操作反映慢", "id":46788},
               {"name":"其他问题", "id":46788}
           ]
       }
    ]
    }""", TagHolder::class.java).tags
        /**
         * Only this class can reassign the property. The ArrayList it returns is still mutable, so
         * a caller that adds or removes entries changes this instance's list.
         */
        private set

}
