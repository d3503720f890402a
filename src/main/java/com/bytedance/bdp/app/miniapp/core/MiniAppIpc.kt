/*
 * Registers the mini-app IPC providers according to process role and reports whether the
 * process-communication permission is granted. With true, it builds a list of seven fixed
 * providers plus up to three optional ones loaded by class name and hands it to
 * BdpIpcService.registerToHolder. With false, it queues MiniAppBindManager.bind on an IO task. The
 * permission name is the host package name followed by ".miniapp.PROCESS_COMMUNICATION".
 */
package com.bytedance.bdp.app.miniapp.core

import android.content.pm.PackageManager
import com.bytedance.bdp.appbase.account.AccountInfoIpcProviderImpl
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.base.event.CallHostEventImpl
import com.bytedance.bdp.appbase.base.info.CallHostInfoImpl
import com.bytedance.bdp.appbase.base.ipc.BdpIpcService
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.bdpbase.ipc.IpcInterface
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.tt.miniapp.process.MainInnerFlavorIpcProviderImpl
import com.tt.miniapp.process.MiniAppBindManager
import com.tt.miniapp.process.bdpipc.host.MainCustomIpcProviderImpl
import com.tt.miniapp.process.bdpipc.host.MainInnerIpcProviderImpl
import com.tt.miniapphost.hostmethod.BdpHostMethodIpcProviderImpl

object MiniAppIpc {
    /**
     * MiniAppIniter passes true for the main and sc processes and false for the other mini-app
     * processes.
     */
    fun init(isMainProcess: Boolean) {
        registerIpc(isMainProcess)
    }

    private fun registerIpc(isMainProcess: Boolean) {
        val bdpIpcService = BdpManager.getInst().getService(BdpIpcService::class.java)
        val ipcList = getCustomAndFlavorObjects()
        if (isMainProcess) {
            BdpLogger.i("MiniAppIpc", " registerIpc bdpIpcService.registerToHolder ")
            // The list is built before the branch, so the bind branch also instantiates every
            // provider and then drops the list.
            bdpIpcService.registerToHolder(ipcList)
        } else {
            val miniAppBindManager = MiniAppBindManager.getInstance()
            // The bind runs off the calling thread, so init returns before binding completes.
            BdpPool.execute(BdpTask.TaskType.IO, Runnable { miniAppBindManager.bind() })
        }
    }

    /**
     * 根据className构建实例
     *
     * @param clsName className
     * @return 实例化的对象
     */
    private fun createObjFromClassName(clsName: String): Any? {
        // Reflection lets the optional modules be absent. A missing class, an abstract class or an
        // inaccessible constructor gives null. An exception thrown by the constructor or a static
        // initializer is not caught here and reaches MiniAppIniter's catch.
        try {
            val cls = Class.forName(clsName)
            return cls.newInstance()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 收集自定义和新位的ipc
     *
     * @return MutableList<IpcInterface>
     */
    private fun getCustomAndFlavorObjects(): MutableList<IpcInterface> {
        // Order is fixed: the seven built-in providers always come first, followed by the ad,
        // download and game providers when each loads.
        val list = mutableListOf<IpcInterface>()
        val builder = StringBuilder(" all = ")
        // 内部版本定制化
        list.add(MainInnerFlavorIpcProviderImpl())
        builder.append("MainInnerFlavorIpcProviderImpl \n")

        // 内部基础常用
        list.add(MainInnerIpcProviderImpl())
        builder.append("MainInnerIpcProviderImpl \n")

        // 暴露给宿主实现的各种 Provider
        list.add(MainCustomIpcProviderImpl())
        builder.append("MainCustomIpcProviderImpl \n")

        // Account
        list.add(AccountInfoIpcProviderImpl())
        builder.append("AccountInfoIpcProviderImpl \n")

        // appInfo/userInfo
        list.add(CallHostInfoImpl())
        builder.append("CallHostInfoImpl \n")

        // BdpEvent
        list.add(CallHostEventImpl())
        builder.append("CallHostEventImpl \n")

        // BdpHostMethod
        list.add(BdpHostMethodIpcProviderImpl())
        builder.append("BdpHostMethodIpcProviderImpl \n");
        BdpLogger.i("MiniAppIpc", " getCustomIpc BdpHostMethodIpcProviderImpl ");

        // ad
        val adIpcProviderImpl = createObjFromClassName("com.tt.miniapphost.ad.ipc.AdIpcProviderImpl")
        // A loaded object is logged as found even if it then fails the IpcInterface check below
        // and is left out of the list.
        if (adIpcProviderImpl != null) {
            BdpLogger.i("MiniAppIpc", "getCustomIpc adIpcProviderImpl ");
        }
        if (adIpcProviderImpl is IpcInterface) {
            list.add(adIpcProviderImpl)
            builder.append("adIpcProviderImpl \n")
        }

        // download
        val downloadIpcProviderImpl = createObjFromClassName("com.bytedance.bdp.download.api.ipc.DownloadIpcProviderImpl")
        if (downloadIpcProviderImpl != null) {
            BdpLogger.i("MiniAppIpc", "getCustomIpc downloadIpcProviderImpl ");
        }
        if (downloadIpcProviderImpl is IpcInterface) {
            list.add(downloadIpcProviderImpl)
            builder.append("downloadIpcProviderImpl \n")
        }

        // minigame
        val gameIpcProviderImpl = createObjFromClassName("com.bytedance.bdp.app.minigame.live.ipc.binder.MainGameIpcProviderImpl")
        if (gameIpcProviderImpl != null) {
            BdpLogger.i("MiniAppIpc", "getCustomIpc gameIpcProviderImpl ");
        }
        if (gameIpcProviderImpl is IpcInterface) {
            list.add(gameIpcProviderImpl)
            builder.append("gameIpcProviderImpl \n")
        }

        // The summary is logged at error level and names every provider that was added.
        BdpLogger.e("MiniAppIpc", " ipcProvider list " + builder)
        return list
    }

    /**
     * @return 进程间通信权限名
     */
    fun getProcessCommunicationPermission(): String? {
        val application =
            BdpManager.getInst().getService(BdpContextService::class.java).hostApplication
        // Returns a name only when the permission is granted, otherwise null. Example: package
        // "com.example.host" gives "com.example.host.miniapp.PROCESS_COMMUNICATION".
        return if (!checkProcessCommunicationPermission()) {
            null
        } else application.packageName + ".miniapp.PROCESS_COMMUNICATION"
    }

    /**
     * 是否有进程间通信权限
     */
    fun checkProcessCommunicationPermission(): Boolean {
        val application =
            BdpManager.getInst().getService(BdpContextService::class.java).hostApplication
        // checkCallingOrSelfPermission checks the calling process while an IPC call is being
        // handled, and this process otherwise.
        return application.checkCallingOrSelfPermission(application.packageName + ".miniapp.PROCESS_COMMUNICATION") == PackageManager.PERMISSION_GRANTED
    }
}
