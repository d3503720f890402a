package com.welsato.common.process.tools

interface IHTools {
    // for debug to find repo & usage
    fun reportRepoUsage(repo: String, process: String)
}
