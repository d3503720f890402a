/*
 * Copies the config's store and reporter when first touched, so configure beforehand or it throws.
 */
package com.cyrerio.photosearchbiz.core.config

object PhotoSearchHolder {

    val store: KeyValueStore = PhotoSearchConfigHolder.photoSearchConfig.store

    private val stats: StatsReporter = PhotoSearchConfigHolder.photoSearchConfig.stats

}
