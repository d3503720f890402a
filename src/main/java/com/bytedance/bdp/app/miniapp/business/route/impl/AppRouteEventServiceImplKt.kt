package com.bytedance.bdp.app.miniapp.business.route.impl
