/*
 * Decides whether an element may be kept. Elements without a data-img attribute always pass, while
 * image elements must match a tag rule by name and class attribute.
 */
package com.edu.ev.latex.android.tag

class TagRules {
    companion object Matcher2 {
        @JvmField
        val tags = listOf<Tag>()

        fun isAllowed(tagName: String, attributes: HashMap<String, String>): Boolean {
            val isImage = attributes["data-img"]
            // A missing or empty data-img counts as not an image and passes.
            if (isImage == null||isImage.isEmpty())
                return true
            val array = attributes["class"]
            return matchesClass(tagName,array)
        }

        private fun matchesClass(tagName: String, classString: String?): Boolean {
            // The first tag whose name matches decides the result, and later tags are never
            // checked.
            for (tag in tags) {
                if (tagName == tag.name) {
                    if (tag.classes!!.isEmpty())
                        return true
                    if (classString == null || classString.isEmpty())
                        return false
                    // The whole class attribute must equal one entry, so "a b" fails against "a".
                    return tag.classes!!.contains(classString)
                }
            }
            return false
        }
    }
}
