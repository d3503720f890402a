/*
 * Each mode carries an explicit int code that does not follow declaration order.
 */
package com.cyrerio.photosearchbiz.core.model

enum class ChooseMode(val value : Int){
    /*
        选题搜题模式
     */
    ITEM_SEARCH(2),
    /*
        整页搜题模式
     */
    PAGE_SEARCH(1),
    /*
        整页批改模式
     */
    PAGE_CORRECT(3)
}
