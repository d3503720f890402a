/*
 * Decides whether something matches a search item id and correct id.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

interface ItemMatcher {

    fun matches(searchItemId: Long, searchCorrectId: Long): Boolean

}
