/*
 * Supplies grade info for a data string, suspending until the map is ready.
 */
package com.welsato.parent.module.flutter.channel

interface MathsInfoProvider {

    suspend fun fetchGradeInfo(encodedData: String?): Map<String?, Any>
}
