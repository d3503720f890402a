/*
 * Marker type: every sensor presenter is a lifecycle observer.
 */
package com.ss.android.ugc.aweme.sticker.senor.presenter

import androidx.lifecycle.LifecycleObserver

interface ISenorPresenter : LifecycleObserver
