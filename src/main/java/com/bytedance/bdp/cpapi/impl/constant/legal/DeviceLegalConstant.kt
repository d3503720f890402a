/*
 * Declares empty nested objects that act only as namespaces and hold no values.
 */
package com.bytedance.bdp.cpapi.impl.constant.legal

object DeviceLegalConstant {

  object AccelerometerInterval {
    object IntervalMills {
    }

    object Mode {
    }
  }


  object DeviceScore {
  }

}
