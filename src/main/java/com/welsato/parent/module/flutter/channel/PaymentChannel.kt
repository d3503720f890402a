/*
 * Two-way bridge on "payment_channel". Inbound "pay" calls run PaymentService.pay in a main-thread
 * coroutine and return its Boolean, or null if there is no service. sendPaymentEvent goes the
 * other way: it pushes a code and message to Dart and suspends until Dart answers.
 */
package com.welsato.parent.module.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class PaymentChannel(flutterView: BinaryMessenger, private val paymentService: PaymentService?) {

    private val channel = MethodChannel(flutterView, "payment_channel")

    fun getChannel(): MethodChannel {
        return channel
    }

    fun getPaymentService(): PaymentService? {
        return paymentService
    }

    /**
     * The caller resumes once, from whichever callback Dart triggers; a Dart error is thrown to
     * the caller as IOException.
     */
    suspend fun sendPaymentEvent(code:Int, message:String?) = suspendCoroutine<Unit> {
        getChannel().invokeMethod("onPaymentEvent", hashMapOf("code" to code, "message" to message), object: MethodChannel.Result {
            override fun success(result: Any?) {
                it.resumeWith(kotlin.Result.success(Unit))
            }

            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {

                it.resumeWith(kotlin.Result.failure(IOException("$errorCode $errorMessage $errorDetails")))

            }

            // A missing Dart handler counts as delivered, so the caller does not fail.
            override fun notImplemented() {
                it.resumeWith(kotlin.Result.success(Unit))
            }
        })

    }

    init {
        channel.setMethodCallHandler { call, methodResult ->
            CoroutineScope(Dispatchers.Main).launch {
                when (call.method) {
                    "pay" -> try {
                        // The elvis branch fires only when "paymentSignature" is absent, since
                        // success returns Unit.
                        call.argument<String>("paymentSignature")?.let {
                            methodResult.success(getPaymentService()?.pay(it))
                        } ?: let { methodResult.error("argument error", "param paymentSignature error", null) }
                    } catch (exception: Exception) {
                        // The error code is the exception message, or the class name when there is
                        // no message.
                        methodResult.error(exception.message ?: exception.javaClass.name, exception.message, null)
                    }
                    else -> methodResult.notImplemented()
                }
            }
        }

    }

}
