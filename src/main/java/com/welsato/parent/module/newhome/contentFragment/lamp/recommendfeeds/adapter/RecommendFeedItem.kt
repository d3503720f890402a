package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welsato.h.model_ehp_sku.proto.Model_Ehp_Sku

/** A card of the lamp tab's recommended feed: an item of the back end's feed and the card type that shows it. */
class RecommendFeedItem(val skuDetail: Model_Ehp_Sku.SkuDetail, private val cardType: Int) : MultiItemEntity {
    override fun getItemType(): Int = cardType
}
