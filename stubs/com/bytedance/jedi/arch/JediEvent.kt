// Stand-in for the Jedi architecture library's one-shot event (com.bytedance.jedi.arch): its
// content is handed out once.
package com.bytedance.jedi.arch

class JediEvent<T>(private val content: T) {
    private var consumed = false

    fun consume(block: (T) -> Unit) {
        if (consumed) return
        consumed = true
        block(content)
    }
}
