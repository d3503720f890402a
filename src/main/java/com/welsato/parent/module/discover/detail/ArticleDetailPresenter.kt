/*
 * Drives the article detail screen with three protobuf requests keyed by group id: article info,
 * related articles, and like or unlike. Each request goes through ioMain() and is wrapped by
 * bindObservableLifeCycle before it is subscribed. Article loading uses a LoadRetryObserver built
 * with the view, while the related-article and like requests use plain HObservers whose failures
 * are only logged. Whether loading succeeds or fails, it ends by calling
 * attachLikeAndCollectListeners on the view.
 */
package com.welsato.parent.module.discover.detail

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.feed.proto.PB_Feed.ArticleInfoReq
import com.welsato.h.feed.proto.PB_Feed.ArticleInfoResp
import com.welsato.h.feed.proto.PB_Feed.LikeArticleReq
import com.welsato.h.feed.proto.PB_Feed.LikeArticleResp
import com.welsato.h.feed.proto.PB_Feed.RelatedArticleReq
import com.welsato.h.feed.proto.PB_Feed.RelatedArticleResp
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.rx.LoadRetryObserver

public class ArticleDetailPresenter : BaseParentPresenter<ArticleDetailView>() {

    /**
     * The view is never told the outcome. LikeObserver only writes the result to the log, so any
     * like state on screen must be updated by the caller.
     */
    public fun likeArticle(groupId: Long, isLike: Boolean) {
        HLogger.tag("module-discover")
                .i("ArticleDetailPresenter likeArticle, group id is $groupId, isLike $isLike")
        val param = LikeArticleReq().apply {
            // 1 likes the article, 2 withdraws the like
            this.choice = if (isLike) 1 else 2
            this.groupId = groupId
        }
        bindObservableLifeCycle(Pb_Service.likeArticleRxJava(param).ioMain())
                .subscribe(LikeObserver())
    }

    public fun loadArticleInfo(groupId: Long) {
        HLogger.tag("module-discover")
                .i("ArticleDetailPresenter loadArticleInfo, group id is $groupId")
        val req = ArticleInfoReq().apply {
            this.groupId = groupId
        }
        // Unlike the other two requests, this observer is built with the view. Its onError
        // overrides the Throwable-only variant, not the (msg, Throwable) one used by the
        // HObservers below.
        bindObservableLifeCycle(Pb_Service.articleInfoRxJava(req).ioMain())
                .subscribe(object : LoadRetryObserver<ArticleInfoResp>(view) {
                    override fun onNext(t: ArticleInfoResp) {
                        handleArticleInfoResp(t)
                    }

                    override fun onError(t: Throwable) {
                        // Keeps the base observer's error handling, then calls attachLikeAndCollectListeners so
                        // failure ends the same way success does.
                        super.onError(t)
                        HLogger.tag("module-discover")
                                .e(t, "ArticleDetailPresenter loadArticleInfo fail")
                        view.attachLikeAndCollectListeners()
                    }

                })
    }

    /**
     * On success the view is first switched back to content, then resp.article is rendered, then
     * the listeners are attached. For example, a response for group 42 results in those three view
     * calls in that order.
     */
    private fun handleArticleInfoResp(resp: ArticleInfoResp) {
        HLogger.tag("module-discover").i(
                "ArticleDetailPresenter loadArticleInfo success")
        // Switches back to content before filling in the article; attachLikeAndCollectListeners runs last, as on
        // the error path.
        view.showRetryContent()
        view.showArticleInfo(resp.article)
        view.attachLikeAndCollectListeners()

    }

    /**
     * Runs independently of loadArticleInfo, and nothing orders the two calls. On failure the view
     * is not called, so the related list keeps whatever it showed before.
     */
    public fun fetchRelatedArticle(groupId: Long) {
        HLogger.tag("module-discover")
                .i("ArticleDetailPresenter fetchRelatedArticle, group id is $groupId")

        val req = RelatedArticleReq().apply {
            this.groupId = groupId
        }
        bindObservableLifeCycle(Pb_Service.relatedArticleRxJava(req).ioMain())
                .subscribe(object : HObserver<RelatedArticleResp>() {
                    override fun onNext(t: RelatedArticleResp) {
                        handleResp(t)
                    }

                    // The msg argument is unused; only the throwable is logged.
                    override fun onError(msg: String, t: Throwable) {
                        HLogger.tag("module-discover")
                                .e(t, "ArticleDetailPresenter fetchRelatedArticle fail")

                    }

                    // resp.cells is passed directly to showRelatedArticles, which expects a
                    // MutableList<FeedCell>.
                    fun handleResp(resp: RelatedArticleResp) {
                        HLogger.tag("module-discover").i(
                                "ArticleDetailPresenter fetchRelatedArticle success")
                        view.showRelatedArticles(resp.cells)

                    }
                })
    }

    /**
     * This is a nested class, not an inner one, so it has no access to the presenter or its view.
     * That is why like results can only be logged here.
     */
    class LikeObserver : HObserver<LikeArticleResp>() {
        override fun onNext(t: LikeArticleResp) {
            handleLikeResult(t)
        }

        fun handleLikeResult(resp: LikeArticleResp) {
            HLogger.tag("module-discover").i(
                    "ArticleDetailPresenter likeArticle success")
        }

        override fun onError(msg: String, t: Throwable) {
            HLogger.tag("module-discover").e(t, "ArticleDetailPresenter likeArticle fail")
        }
    }

}
