/*
 * Publishes the sticker panel's categories and the selected category index for the UI. The
 * constructor reads the categories at once, and observeCategories rereads them on each successful
 * panel-info load, then reports the time elapsed since observeCategories was called.
 * hasCategoriesData turns true the first time a list arrives in which every category key is
 * non-empty. After that, later complete lists are no longer published.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.ktx.distinct
import com.ss.android.ugc.aweme.mvp.model.LiveDataWrapper
import com.ss.android.ugc.aweme.sticker.extension.StickerExtensions
import com.ss.android.ugc.aweme.sticker.monitor.StickerMonitor
import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.aweme.sticker.repository.getCategories
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.android.ugc.tools.view.base.HumbleViewModel

internal class StickerCategoryListViewModel(
    private val lifecycleOwner: LifecycleOwner,
    private val stickerDataManager: StickerDataManager,
    private val stickerMonitor: StickerMonitor
) : HumbleViewModel(lifecycleOwner),
    StickerListViewModel2 {

    // timestamp for start loading
    private var loadStartTime: Long = 0

    /**
     * Selected category index
     *
     * 当前选中索引
     */
    override var selectedIndex: Int = 0
        /**
         * Only refreshCategories writes this value.
         */
        private set

    private val hasCategoriesData = MutableLiveData<Boolean>()

    /**
     * is shared pool categories fetched
     *
     * 请求共享池Panel是否获取成功
     */
    override val hasCategoriesLiveData: LiveData<Boolean> = hasCategoriesData

    private val categoriesData = MutableLiveData<List<EffectCategoryModel>>()

    /**
     * Wrapper of categories of specified panel
     *
     * 包装过的Panel的Categories
     */
    override val categoriesLiveData: LiveData<List<EffectCategoryModel>> =
        categoriesData.distinct()

    /**
     * Declared after the LiveData fields that refreshCategories writes, because property
     * initializers and init blocks run in source order.
     */
    init {
        refreshCategories()
    }

    /**
     * Uses the stored index if it is in range, otherwise the default index if that is in range,
     * otherwise 0. For example, with 5 categories, a stored index of 7 and a default of 2, the
     * result is 2. If the default is -1, the result is 0.
     */
    private val computeSelectedIndex: Int
        get() = stickerDataManager.stickerRepository.panelRepository.getCategories().let { categories ->
            val size = categories.size
            val pos = stickerDataManager.selectedCategoryIndex
            if (pos < 0 || size <= pos) {
                val defIndex =
                    StickerExtensions.getDefaultSelectedIndex(stickerDataManager)
                if (defIndex < 0 || categories.size <= defIndex) {
                    0
                } else {
                    defIndex
                }
            } else {
                stickerDataManager.selectedCategoryIndex
            }
        }

    fun refreshCategories() {
        val categories =
            stickerDataManager.stickerRepository.panelRepository.getCategories()

        // A list with any null or empty key is published on every call, and the default index is
        // used without a range check. A list with all keys present is published only while the
        // flag is not yet true.
        categories.any {
            it.key.isNullOrEmpty()
        }.let {
            if (!it) {
                if (hasCategoriesData.value != true) {
                    selectedIndex = computeSelectedIndex
                    hasCategoriesData.value = true
                    categoriesData.value = categories
                }
            } else {
                selectedIndex = StickerExtensions.getDefaultSelectedIndex(stickerDataManager)
                categoriesData.value = categories
            }
        }
    }

    override fun observeCategories() {
        loadStartTime = System.currentTimeMillis()
        stickerDataManager.stickerRepository.panelRepository.panelInfoData().observe(
            lifecycleOwner,
            Observer<LiveDataWrapper<PanelInfoModel>> {
                // Loading and error updates are ignored. Every success reports a duration measured
                // from the same start time.
                if (it?.status == LiveDataWrapper.STATUS.SUCCESS) {
                    refreshCategories()
                    reportLoadDuration()
                }
            }
        )
    }

    /**
     * report load duration
     *
     * 上报分类数据加载时间
     */
    fun reportLoadDuration() {
        stickerMonitor.reportLoadDuration(
            System.currentTimeMillis() - loadStartTime
        )
    }
}
