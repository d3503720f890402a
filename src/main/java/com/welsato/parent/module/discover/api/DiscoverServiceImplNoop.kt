/*
 * Marked @ClaymoreNoop, this class mirrors DiscoverServiceImpl's members, but both start methods
 * do nothing and the provider returns the plain Fragment class, not FeedFragment.
 */
package com.welsato.parent.module.discover.api

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.h.model_feed.proto.Model_Feed

@ClaymoreNoop
public class DiscoverServiceImplNoop : DiscoverService {
    public override fun startArticleDetailUI(context: Context, groupId: Long) {
    }

    public fun provideFeedFragment(): Class<Fragment> {
        return Fragment::class.java
    }

    public fun startArticleDetailUI(context: Context, article: Model_Feed.ArticleInfo) {
    }
}
