/*
 * Depth-first traversal, flattening, grouping and factory helpers for widget trees.
 */
package com.bytedance.photosearch.markboard.widget

fun BaseWidget.forEachWidget(callback: (BaseWidget) -> Unit) {
    // Pre-order: a node is visited before its children.
    callback.invoke(this)
    children.forEach { it.forEachWidget(callback) }
}

fun BaseWidget.allWidget(): List<BaseWidget> {
    val result = ArrayList<BaseWidget>()
    forEachWidget {
        result.add(it)
    }
    return result
}

/**
 * Every widget in each passed subtree, and the new parent, ends up hovered.
 */
fun groupOf(vararg widget: BaseWidget): BaseWidget {
    widget.forEach { element ->
        element.forEachWidget {
            it.isHovered = true
        }
    }
    return BaseWidget(*widget).also {
        it.isHovered = true
    }
}

fun createWidget(visible: Boolean = true, callback: (() -> BaseWidget)): BaseWidget {
    return callback.invoke().also {
        it.visible = visible
    }
}
