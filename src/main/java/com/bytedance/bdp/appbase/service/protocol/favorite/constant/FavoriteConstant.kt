package com.bytedance.bdp.appbase.service.protocol.favorite.constant

// 我的小程序服务通用常量
object FavoriteConstant
