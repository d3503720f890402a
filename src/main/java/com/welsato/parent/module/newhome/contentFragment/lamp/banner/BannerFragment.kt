/*
 * Shows a carousel of activity banners driven by the activity-scoped LampViewModel, and keeps the
 * fragment's root view hidden until a loaded state carries at least one banner material. initViews
 * hides the root and wires three things: clicks log and jump to the item's deep link, pages bind
 * through BannerImageLoader, and page changes log a show event. It then starts observing the
 * state. Each loaded state is parsed into BannerItem objects, and these are handed to the banner
 * only when they differ from the current data. The isBannerVisible flag is set by the impression
 * callback registered in onViewCreated and read by onPageSelected, so show events are logged only
 * while that flag is true.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.banner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.bytedance.article.common.impression.a_2
import com.bytedance.article.common.impression.h
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.h.startup.proto.PB_Startup
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.commonui.banner.BannerView
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.newhome.contentFragment.lamp.LampViewModel
import com.welsato.parent.module.newhome.contentFragment.lamp.LampState
import kotlinx.android.synthetic.main.home_banner.*
import org.json.JSONException
import org.json.JSONObject

class BannerFragment : BaseParentFragment() {

    private val lampViewModel: LampViewModel by activityViewModels()
    @JvmField
    var isBannerVisible = false

    override fun getLayoutId(): Int {
        return R.layout.home_banner
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // The root starts hidden; only the observer makes it visible, and only for a loaded state
        // whose material list is non-empty.
        if (view.visibility != View.GONE) {
            view.visibility = View.GONE
        }

        home_banner_view.setOnItemClickListener(object : BannerView.OnItemClickListener {
            override fun onItemClick(banner: BannerView?, model: Any?, view: View?, position: Int) {
                // Every model comes from setBannerData in initObserver, so the cast holds; a model
                // of any other type would throw ClassCastException.
                val bannerItem = model as BannerItem
                logBannerClick(this@BannerFragment, bannerItem, position)
                // The scheme is the JSON redirect_url, or an empty string when that key is missing
                // or not a string.
                val deeplink: String = bannerItem.scheme
                load(IDeepLinkService::class.java).jump(activity, deeplink)
            }
        })

        home_banner_view.loadImage(BannerImageLoader())
        home_banner_view.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {


            }

            // Logs the newly selected page as shown, but only while the impression callback has
            // marked the banner visible.
            override fun onPageSelected(position: Int) {
                if (isBannerVisible) {
                    logShowEventByPosition(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        initObserver()
    }


    private fun initObserver() {
        // Because the owner is viewLifecycleOwner, observation stops when the view is destroyed,
        // and the observer is re-registered on each initViews call.
        lampViewModel.uiState.observe(viewLifecycleOwner, Observer {
            if (it is LampState.LampLoadedState) {
                // The event is published on every loaded state, whether the banner list is empty
                // or not.
                HEventPool.publish(
                    HEvent(
                        "add_activity_banner_guide",
                        hashMapOf("need" to false)
                    )
                )
                // render data
                val resp = it.resp
                if (resp.activityBanner.materialList.isEmpty()) {
                    HLogger.tag("BannerFragment").d("no data -> gone")
                    view?.let {
                        if (it.visibility != View.GONE) {
                            it.visibility = View.GONE
                        }
                    }
                } else {
                    view?.let {
                        if (it.visibility != View.VISIBLE) {
                            it.visibility = View.VISIBLE
                        }
                    }
                    // 数据未变时不重新设置 banner
                    val bannerItems: List<BannerItem> = resp.parseBannerItems()
                    // Skips the reset when each position has the same imgUri and scheme, so a
                    // repeated refresh doesn't rebuild the carousel; items that differ only in
                    // materialId or logId keep the old values for logging.
                    if (!areBannerListsEqual(home_banner_view.bannerData, bannerItems)) {
                        home_banner_view.setBannerData(bannerItems, R.layout.home_banner_item)
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as? BaseParentFragment)?.let {
            setNextHandler(it)
        }
        home_banner_impression_layout.a(
            a_2.a_3().a(
                object : h {
                    // Sets the flag before logging the current item, so later page selections are
                    // logged too; true starts autoplay and false stops it.
                    override fun a(isBannerVisible: Boolean) {
                        this@BannerFragment.isBannerVisible = isBannerVisible
                        HLogger.tag("BannerFragment").d("visibility changed: $isBannerVisible")
                        if (isBannerVisible) {
                            logShowEventByPosition(home_banner_view.bannerCurrentItem)
                            home_banner_view.setAutoPlay(true)
                            home_banner_view.startAutoPlay()
                        } else {
                            home_banner_view.stopAutoPlay()
                        }
                    }
                }
            ).a(0.75f).a()
        )
    }

    /**
     * Entries that are not a BannerItem are skipped without logging.
     */
    private fun logShowEventByPosition(position: Int) {
        (home_banner_view?.bannerData?.get(position) as? BannerItem)?.let {
            logBannerShow(this, it, position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * 解析 Banner 数据到 BannerItem 列表
         */
        private fun PB_Startup.HomePageRefreshResp.parseBannerItems(): List<BannerItem> {
            // Each material's originalData is parsed as JSON; an entry that throws JSONException
            // is logged and dropped, so the result can be shorter than materialList.
            val bannerItems = mutableListOf<BannerItem>()

            for (material in activityBanner.materialList) {
                val originalData = material.originalData
                try {
                    val jsonObj = JSONObject(originalData)
                    // A missing key, or a value that isn't a String, gives an empty string.
                    val imageUri =
                        if (jsonObj.has("image_file")) jsonObj["image_file"] as? String ?: "" else ""
                    val redirectUri =
                        if (jsonObj.has("redirect_url")) jsonObj["redirect_url"] as? String ?: "" else ""
                    // The meta key and the logId (below) come from the response, not the material,
                    // so every item from one response shares them.
                    val metaKey = activityBanner.meta.key
                    val materialId = material?.id ?: ""
                    // Gives the string "true" only when resource_commercial parses as the integer
                    // 1; a value of "1" or 1.5 fails the Int cast or the comparison and gives
                    // "false".
                    val isCommercial = ((if (jsonObj.has("resource_commercial")) {
                        ((jsonObj["resource_commercial"]) as? Int) == 1
                    } else {
                        false
                    }).toString())
                    val logId = baseResp.logId
                    bannerItems.add(
                        BannerItem(imageUri, redirectUri, metaKey, materialId, isCommercial, logId)
                    )
                } catch (e: JSONException) {
                    HLogger.tag("BannerFragment").e(e.toString())
                }
            }

            return bannerItems
        }

        /**
         * 比较两个 BannerItem 列表是否相等
         */
        private fun areBannerListsEqual(list1: List<*>?, list2: List<*>?): Boolean {
            // Two null lists count as equal; a null list and a non-null list do not.
            if (list1 == null && list2 == null) return true
            if (list1 == null && list2 != null || list2 == null && list1 != null) return false
            if (list1?.size != list2?.size) return false

            val size = list1?.size ?: 0
            for (i in 0 until size) {
                val item1: Any? = list1?.get(i)
                val item2: Any? = list2?.get(i)

                // Lists are compared position by position, so the same items in a different order
                // are unequal.
                if (item1 == null && item2 == null) continue
                if (item1 == null && item2 != null || item1 != null && item2 == null) return false

                // 比较两个 BannerItem
                if (item1 is BannerItem && item2 is BannerItem) {
                    // Only imgUri and scheme are compared; a non-null pair that is not two
                    // BannerItems falls through to return false.
                    if (item1.imgUri == item2.imgUri && item1.scheme == item2.scheme) {
                        continue
                    }
                }
                return false
            }
            return true
        }
        /**
         * 手动压埋点
         */
        fun logBannerClick(
            handler: ITrackHandler?,
            _item: BannerItem,
            _index: Int
        ) {
            // The index is the zero-based page position sent as a string; the keys match
            // logBannerShow, and only the event name differs.
            log(
                "activity_banner_click",
                handler,
                "img_uri" to _item.imgUri,
                "meta_key" to _item.metaKey,
                "material_id" to _item.materialId,
                "scheme" to _item.scheme,
                "index" to _index.toString(),
                "is_commercial" to _item.isCommercial,
                "banner_type" to "activity_banner",
                "log_id" to _item.logId,
                "version" to "612_lamp_tab"
            )
        }

        fun logBannerShow(
            handler: ITrackHandler?,
            _item: BannerItem,
            _index: Int
        ) {
            // Called both on page selection and when the impression callback reports the banner
            // visible, so one page can be logged more than once.
            log(
                "activity_banner_show",
                handler,
                "img_uri" to _item.imgUri,
                "meta_key" to _item.metaKey,
                "material_id" to _item.materialId,
                "scheme" to _item.scheme,
                "index" to _index.toString(),
                "is_commercial" to _item.isCommercial,
                "banner_type" to "activity_banner",
                "log_id" to _item.logId,
                "version" to "612_lamp_tab"
            )
        }
    }

    /**
     * Binds each banner page by loading the item's imgUri into the page's drawee view.
     */
    class BannerImageLoader : BannerView.BannerAdapter {

        override fun loadBanner(
            banner: BannerView?,
            model: Any?,
            view: View,
            position: Int
        ) {
            val image = view.findViewById<SimpleDraweeView>(R.id.banner_image)
            val hierarchy = image.hierarchy
            // FIT_XY stretches the image to fill the view on both axes without keeping its aspect
            // ratio.
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_XY
            // The same BannerItem assumption as the click listener; any other model type throws
            // here.
            val item = model as BannerItem
            image.setImageURI(item.imgUri)

        }
    }
}
