package com.welsato.android.impression

import com.bytedance.article.common.impression.e

/**
 * The impression manager that a feed list binds its rows' impression records to.
 */
class DefaultImpressionManager : e<Any>()
