/*
 * Opens a print screen for one practice. The launcher packs the knowledge ids, practice id, node
 * type and limit into Intent extras. initData reads them back into fields, falling back to empty
 * or zero, and loadPrintData hands those fields to the presenter. Share choices are logged as
 * exercise_print events.
 */
package com.welsato.parent.plugin.printpdf.learning

import android.content.Context
import android.content.Intent
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.plugin.printpdf.BasePrintActivity

/**
 * 练习打印VC，按知识点、练习ID等加载打印内容
 */
class PracticePrintActivity : BasePrintActivity<PracticePrintPresenter>() {

    companion object PracticePrintLauncher {
        fun start(
            context: Context,
            knowledgeIds: List<Long>,
            practiceId: Long,
            nodeType: Int,
            limit: Int,
        ) {
            context.startActivity(
                Intent(context, PracticePrintActivity::class.java).apply {
                    // The ids travel as a LongArray because Intent extras hold primitive arrays,
                    // and initData turns the array back into a List.
                    putExtra(EXTRA_KNOWLEDGE_IDS, knowledgeIds.toLongArray())
                    putExtra(EXTRA_PRACTICE_ID, practiceId)
                    putExtra(EXTRA_NODE_TYPE, nodeType)
                    putExtra(EXTRA_LIMIT, limit)
                })
        }

        private const val EXTRA_KNOWLEDGE_IDS = "extra_knowledge_ids"
        private const val EXTRA_PRACTICE_ID = "extra_practice_id"
        private const val EXTRA_NODE_TYPE = "extra_node_type"
        private const val EXTRA_LIMIT = "extra_limit"
    }

    private var knowledgeIds: List<Long> = emptyList()
    private var practiceId: Long = 0
    private var nodeType: Int = 0
    private var limit: Int = 0

    override fun onCreatePresenter(): PracticePrintPresenter = PracticePrintPresenter()

    override fun initData() {
        super.initData()
        // A missing array becomes an empty list rather than null, so the presenter is never given
        // null ids.
        knowledgeIds = intent.getLongArrayExtra(EXTRA_KNOWLEDGE_IDS)?.toList() ?: emptyList()
        practiceId = intent.getLongExtra(EXTRA_PRACTICE_ID, 0)
        nodeType = intent.getIntExtra(EXTRA_NODE_TYPE, 0)
        limit = intent.getIntExtra(EXTRA_LIMIT, 0)
    }

    override fun loadPrintData() {
        // This uses the fields set in initData. If it runs earlier, the presenter gets an empty
        // list and zeros.
        presenter.loadPrintData(knowledgeIds, practiceId, nodeType, limit)
    }

    override fun shareToChannel(channel: String) {
        // The chosen channel is recorded under the key print_mode.
        log("exercise_print", this, "print_mode" to channel)
    }

}
