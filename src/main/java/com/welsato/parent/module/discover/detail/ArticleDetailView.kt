package com.welsato.parent.module.discover.detail

import com.welsato.h.model_feed.proto.Model_Feed.ArticleInfo
import com.welsato.h.model_feed.proto.Model_Feed.FeedCell
import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * attachLikeAndCollectListeners is called after both success and failure of loading the article.
 */
interface ArticleDetailView : BaseParentView {

    fun showArticleInfo(article: ArticleInfo)

    fun showRelatedArticles(cells: MutableList<FeedCell>)

    fun attachLikeAndCollectListeners()
}
