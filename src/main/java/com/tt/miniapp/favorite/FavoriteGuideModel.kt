package com.tt.miniapp.favorite

/**
 * A favorite guide that the app asks for: its type ("tip" or "bar"), its own text (the default
 * when null) and where it shows ("top" or "bottom").
 */
class FavoriteGuideModel(@JvmField val type: String, @JvmField val content: String?, @JvmField val position: String)
