/*
 * Abstract Observer base; subclasses implement onChanged to receive observed values.
 */
package com.cyrerio.photosearchbiz.core.ext

import androidx.lifecycle.Observer

abstract class Listener<T> : Observer<T>
