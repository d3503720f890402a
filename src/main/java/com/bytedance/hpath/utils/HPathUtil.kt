/*
 * Helpers for app files and processes: an oldest-first directory listing, recursive size totals,
 * emptying a directory tree, and a main-process check. The process name is looked up once, through
 * ActivityManager or else /proc/<pid>/cmdline, and then cached in processName.
 */
package com.bytedance.hpath.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.Comparator

object HPathUtil {
    val instance: HPathUtil get() = this

    /**
     * Throws if filePath is not a listable directory, because listFiles then returns null; index 0
     * of the result is the oldest file.
     */
    fun listSortedFiles(filePath: String): Array<File> {
        val downloaded = File(filePath)
        val files = downloaded.listFiles()!!
        files.sortWith(LastModifiedComparator)
        return files
    }

    private object LastModifiedComparator : Comparator<File> {
        override fun compare(left: File, right: File): Int {
            // Returns only the sign, because casting a Long gap such as 3,000,000,000 ms to Int
            // would overflow.
            val result = left.lastModified() - right.lastModified()
            return if (result > 0) 1 else if (result == 0L) 0 else -1
        }
    }

    /**
     * Missing paths count as 0; a directory sums its contents recursively, and a directory that
     * cannot be listed adds nothing.
     */
    fun sizeOf(file: File): Long {
        if (!file.exists()) {
            return 0
        }
        var len: Long = 0
        if (file.isFile) {
            len += file.length()
        } else {
            val list = file.listFiles()
            if (list != null) {
                for (f in list) {
                    len += sizeOf(f)
                }
            }
        }
        return len
    }

    /**
     * Empties path but keeps the directory itself; returns false only if path is missing or cannot
     * be listed, and true even when some deletes fail.
     */
    fun deleteDirectoryContents(path: String): Boolean {
        val directory = File(path)
        if (!directory.exists()) {
            return false
        }

        val children = directory.list() ?: return false
        for (child in children) {
            val file = File(path, child)
            if (file.isDirectory) {
                val absolutePath = file.absolutePath
                // The directory is emptied first because File.delete removes only empty
                // directories.
                deleteDirectoryContents(absolutePath)
                file.delete()
            } else {
                if(!file.delete()){
                    HPathLogger.warning("HPathUtil", "delete $file failed!")
                }
            }
        }
        return true
    }

    /**
     * Reduces to an exact match with the package name; a null name or a name such as "pkg:remote"
     * gives false.
     */
    fun isMainProcess(context: Context): Boolean {
        val mainProcessName = context.packageName
        val processNameSuffix = getProcessName(context)
        return (processNameSuffix == null || !processNameSuffix.contains(":")) && processNameSuffix != null && processNameSuffix == mainProcessName
    }

    /**
     * Empty or null means not cached, so a failed lookup is tried again on the next call.
     */
    private var processName: String? = null

    private fun getProcessName(context: Context): String? {
        if (!processName.isNullOrEmpty()) {
            return processName
        }
        try {
            val pid = Process.myPid()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Any exception here, or no entry for this pid, falls back to reading /proc.
            am.runningAppProcesses.forEach {
                if (pid == it.pid) {
                    HPathLogger.info("Process", "processName = ${it.processName}")
                    processName = it.processName
                    return processName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        processName = readProcessNameFromCmdline()
        return processName
    }

    private fun readProcessNameFromCmdline(): String? {
        var br: BufferedReader? = null
        try {
            // ISO-8859-1 maps each byte to one char; reading stops at the first NUL or at end of
            // stream, which keeps only the first argument.
            br = BufferedReader(InputStreamReader(FileInputStream("/proc/${Process.myPid()}/cmdline"), "iso-8859-1"))
            val processName = StringBuilder()
            var c: Int
            while (true) {
                c = br.read()
                if (c > 0) {
                    processName.append(c.toChar())
                } else {
                    break
                }
            }
            HPathLogger.info("Process", "get processName = $processName")
            return processName.toString()
        } catch (e: Throwable) {
            // ignore
        } finally {
            try {
                br?.close()
            } catch (e: Exception) {
                // ignore
            }
        }
        return null
    }
}
