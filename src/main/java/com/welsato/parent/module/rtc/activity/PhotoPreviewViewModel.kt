/*
 * Declares a ViewModel subclass whose body holds no state or methods.
 */
package com.welsato.parent.module.rtc.activity

import androidx.lifecycle.ViewModel

class PhotoPreviewViewModel : ViewModel() {

}
