package com.bytedance.bdp.app.miniapp.business.autotest.contextservice
