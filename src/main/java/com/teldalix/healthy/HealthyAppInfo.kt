package com.teldalix.healthy

/** The app info that HealthyKitInitTask hands to HealthService.init, under the name it uses. */
typealias HealthyAppInfo = AppInfo
