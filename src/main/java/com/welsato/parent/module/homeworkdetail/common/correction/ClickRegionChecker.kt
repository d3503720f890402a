/*
 * Tests whether an X/Y offset falls inside a nullable click region.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import com.welsato.common.homework.correction.correctitem.ClickRegion

interface ClickRegionChecker {

    fun isInRegion(offsetX: Long, offsetY: Long, region: ClickRegion?): Boolean
}
