/*
 * Records which processes have reported each repo. Once one repo has been seen from two or more
 * distinct processes, it logs an error and sends an APM monitor event.
 */
package com.welsato.common.process.tools

import android.os.Build
import android.text.TextUtils
import com.bytedance.apm.ApmAgent
import com.welsato.common.base.log.HLogger
import org.json.JSONObject

object RepoProcessTracker {
    private val repoProcesses = HashMap<String, HashSet<String>>()

    fun trackRepoUsage(repo: String, process: String) {
        // 注意此函数在不同进程可能有多份拷贝, 无法保持共享状态
        if (TextUtils.isEmpty(repo) || TextUtils.isEmpty(process)) {
            // Reports with an empty repo or process name are dropped without touching the map.
            return
        }

        // The first sighting of a repo creates its set and logs once at info level.
        if (!repoProcesses.containsKey(repo)) {
            repoProcesses[repo] = HashSet()
            HLogger.tag("sensorKkMultiProcess").i("use repo on process $repo : $process")
        }

        val processes = repoProcesses[repo]
        processes?.let { existingProcesses ->
            existingProcesses.add(process)
            // Size counts distinct process names, so repeats from one process never trigger a
            // report. Once two differ, every later call for that repo reports again: repo r from
            // p1, then p2, reports, and p1 again reports too.
            if (existingProcesses.size > 1) {
                HLogger.tag("sensorKkMultiProcess").e("WTF kk used in multiple process $repo : $existingProcesses")
                // 出现多进程访问的时候使用 apm monitor event 上报
                val jsonCategory = JSONObject().apply {
                    put("os_version", Build.DISPLAY)
                    put("action", "misused")
                    put("repo", repo)
                    // The process list is the set's toString, for example [p1, p2], in set
                    // iteration order.
                    put("process", existingProcesses.toString())
                }

                // 使用 apm monitor event 上报, 使用统一 event_name 为 app_kk_multi_process
                ApmAgent.monitorEvent("app_kk_multi_process", jsonCategory, JSONObject(), null)
            }
        }
    }
}
