package com.bytedance.bdp.app.miniapp.base.helper
