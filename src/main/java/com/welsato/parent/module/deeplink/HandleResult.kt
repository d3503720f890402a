package com.welsato.parent.module.deeplink

/** The routes name DeepLinkHandler's result class by its short name in this package. */
typealias HandleResult = DeepLinkHandler.HandleResult
