/*
 * Sends path failures as monitor errors whose event names start with "path_". The overloads are
 * told apart only by their parameter types. One takes a throwable and the place it was caught, one
 * a DirType that did not resolve, and one a directory name as a string that does not exist.
 */
package com.tt.miniapp.base.path

import com.bytedance.bdp.appbase.base.monitor.BdpAppMonitor
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.util.StackUtil

/** Reports a failure of PathServiceImpl to the mini-app monitor. */
object PathErrorReporter {
    fun report(appContext: BdpAppContext, place: String, throwable: Throwable) =
        BdpAppMonitor.reportError(appContext.appInfo, "path_$place", throwable.toString(),
            StackUtil.getStackInfoFromThrowable(throwable, 0, 5))

    fun report(appContext: BdpAppContext, path: String, dirType: DirType) =
        BdpAppMonitor.reportError(appContext.appInfo, "path_resolve", "${dirType.value} $path", "")

    /**
     * Same argument types as the DirType overload but in the other order: the directory name comes
     * first, then the path.
     */
    fun report(appContext: BdpAppContext, dirType: String, path: String) =
        BdpAppMonitor.reportError(appContext.appInfo, "path_dir_not_exist", "$dirType $path", "")
}
