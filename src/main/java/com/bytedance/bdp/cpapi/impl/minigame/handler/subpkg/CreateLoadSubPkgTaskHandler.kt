/*
 * Starts loading a sub-package by name and streams its progress back to the caller. After
 * rejecting an empty name, it asks SubPackageService to create a task with a LoadCallback
 * attached. It returns the task id through callbackOk, and only then starts the load with
 * loadPkgTask. Each callback becomes an onLoadSubPackageTaskStateChange invocation with state
 * success, fail or progressUpdate. Every event carries the package name and loadTaskId, so the
 * caller can match it to the id it got back. A null task is reported as package-not-found, and
 * nothing is loaded.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.subpkg

import android.text.TextUtils
import com.bytedance.bdp.app.minigame.basic.subpkg.SubPackageService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.builder.OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsCreateLoadSubPackageTaskApiHandler

class CreateLoadSubPkgTaskHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsCreateLoadSubPackageTaskApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // Both null and "" are rejected before any service lookup.
        if (TextUtils.isEmpty(paramParser.name)) {
            callbackInvalidParams()
            return
        }

        val taskManager = context.getService(SubPackageService::class.java)
        // The callback captures paramParser and apiInvokeInfo, so every later event reuses this
        // call's name and dispatching runtime.
        val task = taskManager.createPkgTask(paramParser.name,  object : SubPackageService.LoadCallback {
            override fun onSubLoadSucceed(loadTaskId: Int) {
                // The success event has no progress or error fields, only the state, name and task
                // id.
                val apiParam = OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder.create()
                        .state("success")
                        .name(paramParser.name)
                        .loadTaskId(loadTaskId)
                        .build()
                apiInvokeInfo.apiRuntime.handleApiInvoke(
                        ApiInvokeInfo.Builder.create(
                                currentApiRuntime,
                                "onLoadSubPackageTaskStateChange",
                                apiParam
                        ).build()
                )
            }

            // The fail event adds errMsg alongside the name and task id.
            override fun onSubLoadFailed(loadTaskId: Int, errMsg: String) {
                val apiParam = OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder.create()
                        .state("fail")
                        .name(paramParser.name)
                        .loadTaskId(loadTaskId)
                        .errMsg(errMsg)
                        .build()
                apiInvokeInfo.apiRuntime.handleApiInvoke(
                        ApiInvokeInfo.Builder.create(
                                currentApiRuntime,
                                "onLoadSubPackageTaskStateChange",
                                apiParam
                        ).build()
                )
            }

            // totalBytesExpectedToWrite comes before totalBytesWritten in this signature, but the
            // builder below sets each by name, so they are not swapped.
            override fun onSubLoadProgress(
                    loadTaskId: Int,
                    progress: Int,
                    totalBytesExpectedToWrite: Long,
                    totalBytesWritten: Long
            ) {
                val apiParam = OnLoadSubPackageTaskStateChangeApiInvokeParamBuilder.create()
                        .state("progressUpdate")
                        .name(paramParser.name)
                        .progress(progress)
                        .totalBytesWritten(totalBytesWritten)
                        .totalBytesExpectedToWrite(totalBytesExpectedToWrite)
                        .loadTaskId(loadTaskId)
                        .build()
                apiInvokeInfo.apiRuntime.handleApiInvoke(
                        ApiInvokeInfo.Builder.create(
                                currentApiRuntime,
                                "onLoadSubPackageTaskStateChange",
                                apiParam
                        ).build()
                )
            }
        })

        // With no task there is no id to report, so the caller gets package-not-found and
        // loadPkgTask is never called.
        if (task == null) {
            callbackPkgNotFound()
            return
        }

        // The id is returned before loading starts, so any event raised once loading begins refers
        // to an id the caller already holds.
        callbackOk(
            CallbackParamBuilder
                    .create()
                    .loadTaskId(task.id)
                    .build()
        )
        // Loading starts only here, after the caller has its id; the created task alone did not
        // start it.
        taskManager.loadPkgTask(task)
    }
}
