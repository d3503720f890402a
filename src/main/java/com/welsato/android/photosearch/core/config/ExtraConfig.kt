package com.welsato.android.photosearch.core.config

/**
 * extra config
 */
interface ExtraConfig
