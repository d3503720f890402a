package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.util

import com.welsato.h.model_ehp_sku.proto.Model_Ehp_Sku
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.adapter.RecommendFeedItem

/**
 * Turns the back end's feed items into cards: self learning (one course, or its students' works),
 * knowledge universe (one course, or its outline), daily practice and community hot posts. Items
 * of other kinds get no card.
 */
class RecommendFeedConverter private constructor() {

    fun convert(feed: List<Model_Ehp_Sku.SkuDetail>?): List<RecommendFeedItem> = feed.orEmpty().mapNotNull { sku ->
        cardType(sku)?.let { RecommendFeedItem(sku, it) }
    }

    private fun cardType(sku: Model_Ehp_Sku.SkuDetail): Int? = when (sku.type) {
        1, 2, 3 -> if (sku.selfLearning?.material?.template == STUDENT_WORK) SELF_LEARNING_LIST else SELF_LEARNING_SINGLE
        4 -> if (sku.knowledgeUniverse?.material?.template == COURSE_OUTLINE) KNOWLEDGE_OUTLINE else KNOWLEDGE_SINGLE
        5, 6, 7, 8 -> DAILY_PRACTICE
        9 -> COMMUNITY_HOT
        else -> null
    }

    companion object {
        const val SELF_LEARNING_SINGLE = 1
        const val SELF_LEARNING_LIST = 2
        const val KNOWLEDGE_SINGLE = 4
        const val KNOWLEDGE_OUTLINE = 5
        const val DAILY_PRACTICE = 6
        const val COMMUNITY_HOT = 7
        private const val STUDENT_WORK = 2
        private const val COURSE_OUTLINE = 3

        val converter = RecommendFeedConverter()
    }
}
