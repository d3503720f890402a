/*
 * Startup task that only calls LatexInitializer.initLatex() and holds no state.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.welsato.parent.module.practicerecommend.latex.LatexInitializer

class LatexInitTask : BaseTask() {
    override fun run() {
        LatexInitializer.initLatex()
    }
}
