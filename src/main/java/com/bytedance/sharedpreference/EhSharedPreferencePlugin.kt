/*
 * Bridges the Dart method channel eh_shared_preference to one EhSharedPreferenceStore per
 * preference name. On attach it records the application context and registers itself as the
 * handler. Each call reads sp_name, defaulting to FlutterSharedPreferences, and key, then fetches
 * or lazily creates the store for that name through the companion's provider, and dispatches on
 * the method name. Exceptions from a store come back to Dart as a channel error rather than being
 * thrown.
 */
package com.bytedance.sharedpreference

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** Flutter plugin serving the eh_shared_preference channel. */
class EhSharedPreferencePlugin : FlutterPlugin, MethodCallHandler {
    companion object {
        /**
         * This is shared by all plugin instances, and stores are cached once opened, so
         * setProvider affects only names not yet opened.
         */
        private var preferenceProvider: SharedPreferencesProvider = DefaultSharedPreferencesProvider()

        @JvmStatic
        fun setProvider(creator: SharedPreferencesProvider) {
            preferenceProvider = creator
        }
    }

    /**
     * This is set in onAttachedToEngine, and getStore needs it, so calls can only be served after
     * attach.
     */
    lateinit var context: Context

    private val stores = HashMap<String, EhSharedPreferenceStore>()

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        val channel = MethodChannel(flutterPluginBinding.flutterEngine.dartExecutor, "eh_shared_preference")
        this.context = flutterPluginBinding.applicationContext
        channel.setMethodCallHandler(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMethodCall(call: MethodCall, result: Result) {
        val spName = call.argument<String>("sp_name") ?: "FlutterSharedPreferences"
        val key = call.argument<String>("key") ?: ""
        try {
            val delegate = getStore(spName)
            when (call.method) {
                "getAll" -> {
                    result.success(delegate.getAll())
                }
                "setBool" -> {
                    // A missing value stores false instead of failing; setInt and setDouble
                    // likewise fall back to zero.
                    delegate.putBoolean(key, call.argument<Boolean>("value") ?: false)
                    result.success(true)
                }
                "setString" -> {
                    // Values that start with the list or BigInteger marker are refused, because
                    // reading them back would decode them as those types.
                    if(!delegate.putString(key, call.argument<String>("value") ?: "")){
                        result.error("StorageError","This string cannot be stored as it clashes with special identifier prefixes.",null)
                    } else {
                        result.success(true)
                    }
                }
                "setInt" -> {
                    delegate.putNumber(key, call.argument<Number>("value") ?: 0)
                    result.success(true)
                }
                "setDouble" -> {
                    // The file keeps only the Float value, while the cache keeps the original
                    // Number until it is next reloaded.
                    delegate.putFloat(key, call.argument<Number>("value") ?: 0.0f)
                    result.success(true)
                }
                "setStringList" -> {
                    // A null list writes nothing but still reports success.
                    call.argument<List<String>>("value")?.let { delegate.putStringList(key, it) }
                    result.success(true)
                }
                "remove" -> {
                    delegate.remove(key)
                    result.success(true)
                }
                "clear" -> {
                    delegate.clear()
                    result.success(true)
                }
                "get" -> {
                    result.success(delegate.get(key))
                }
                "commit" -> {
                    // we automatically commit
                    result.success(true)
                }
                else -> result.notImplemented()
            }
        } catch (e: Exception) {
            // The method name goes back as the error message and the exception as the details.
            result.error("Exception encouraged", call.method, e)
        }
    }

    /**
     * This is synchronized so that concurrent calls for one name cannot create two stores, each
     * registering its own listener.
     */
    @Synchronized
    private fun getStore(spName:String): EhSharedPreferenceStore {
        if(stores[spName] === null) {
            stores[spName] = EhSharedPreferenceStore(spName,preferenceProvider.openPreferences(context, spName))
        }
        return stores[spName]!!
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    }
}
