/*
 * Exposes the manager's enabled flag, repository, position and handler, and reads the current and
 * selected effects from a sticker state created on first use. As a lifecycle observer it releases
 * the repository, if one was ever assigned, and clears its subscriptions when destroyed, running
 * that cleanup at most once.
 */
package com.ss.android.ugc.aweme.sticker.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.ugc.aweme.sticker.repository.internals.StickerDataRepository
import com.ss.android.ugc.effectmanager.effect.model.Effect
import io.reactivex.disposables.CompositeDisposable

open class DefaultStickerDataManager : LifecycleObserver, StickerDataManager {

    private var enabled: Boolean = false
    private lateinit var repository: StickerDataRepository
    private var position: Int = 0
    private lateinit var stickerHandler: StickerHandler
    private val disposables = CompositeDisposable()

    override fun getStickerHandler(): StickerHandler {
        return stickerHandler
    }

    override fun isEnabled() = enabled

    override fun getRepository(): StickerDataRepository = repository

    override fun getPosition() = position

    override fun getCurrentEffect(): Effect? {
        return getStickerState().currentEffect
    }

    override fun getSelectedEffect(): Effect? {
        return getStickerState().selectedEffect.value
    }

    /**
     * Created by StickerStateInitializer on the first getStickerState call, which both effect
     * getters go through.
     */
    private val stickerState: Lazy<StickerStateImpl> = lazy(StickerStateInitializer)

    override fun getStickerState(): StickerState {
        return stickerState.value
    }

    private var destroyed: Boolean = false

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (destroyed) return
        destroyed = true
        // The check avoids the exception that reading an unassigned lateinit repository would
        // throw.
        if (::repository.isInitialized) getRepository().release()
        disposables.clear()
    }

}
