/*
 * Exception type carrying only a message, with no cause or code.
 */
package com.welsato.parent.module.flutter.channel

class ChannelException(message: String) : Exception(message)
