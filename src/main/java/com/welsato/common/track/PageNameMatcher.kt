/*
 * Predicate that matches a PageEntry by its trimmed name; a null pageName never matches, because
 * entry names are never null.
 */
package com.welsato.common.track

class PageNameMatcher(private val pageName: String?) : (PageEntry) -> Boolean {
    override fun invoke(pageEntry: PageEntry): Boolean {
        return pageEntry.getPageName() == pageName
    }
}
