/*
 * Runs a map screen where the user picks a place, with a draggable list of nearby points of
 * interest below the map and a keyword-search mode above it. Each time the camera stops,
 * centerRunnable calls searchAt, which starts a reverse-geocode lookup and a nearby-POI search,
 * both tagged with the current taskId. The two results meet in applyPendingResults, which shows
 * them only once both carry the latest id. moveTo sets the animateCamera and regeocodeEnabled
 * flags before moving the camera, because the next camera-finish callback and searchAt read them.
 * Confirm returns the chosen POI as the "poi" extra with RESULT_OK, and back returns
 * RESULT_CANCELED.
 */
package com.tt.miniapp.map

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Path
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.animation.PathInterpolatorCompat

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeManager
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.map.BdpMapService
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpCameraPosition
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLatLng
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocatePointStyle
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocation
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocator
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpMap
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpPoiInfo
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.container.ContainerHelper
import com.tt.miniapp.map.adapter.PoiListAdapter
import com.tt.miniapp.map.adapter.SearchResultAdapter
import com.tt.miniapp.map.widget.DraggableRecyclerView
import com.tt.miniapp.util.SoftInputUtil
import com.tt.miniapp.view.swipeback.SwipeBackActivity
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.AnimationUtils2
import com.welsato.android.h.parent.R

import kotlinx.android.synthetic.main.activity_appbrand_choose_location.microapp_m_choose_location_back_iv as back_iv
import kotlinx.android.synthetic.main.activity_appbrand_choose_location.microapp_m_choose_location_current_location_iv as resetLocationIv
import kotlinx.android.synthetic.main.activity_appbrand_choose_location.microapp_m_choose_location_loadingView as loadingView
import kotlinx.android.synthetic.main.activity_appbrand_choose_location.microapp_m_choose_location_map_container as mapContainer
import kotlinx.android.synthetic.main.activity_appbrand_choose_location.microapp_m_choose_location_poi_list as poiList
import kotlinx.android.synthetic.main.activity_appbrand_choose_location.microapp_m_choose_location_search_bar_container as searchBarContainer
import kotlinx.android.synthetic.main.activity_appbrand_choose_location.microapp_m_choose_location_search_et as searchEt
import kotlinx.android.synthetic.main.activity_appbrand_choose_location.microapp_m_choose_location_search_result_container as searchResultContainer
import kotlinx.android.synthetic.main.activity_appbrand_choose_location.microapp_m_choose_location_search_result_list as searchResultList
import kotlinx.android.synthetic.main.activity_appbrand_choose_location.microapp_m_choose_location_title_bar_container as titleBarContainer
import kotlinx.android.synthetic.main.activity_appbrand_choose_location.microapp_m_choose_location_title_confirm_tv as confirmTv

import java.io.Serializable

/**
 * Also acts as the locator listener: bindListeners passes this activity to
 * locatorService.getLocation, which reports through onLocationChanged(BdpLocation) and onError.
 */
class AppbrandChooseLocationActivity : SwipeBackActivity(), BdpLocator.ILocationListener {
    private val tag = "AppbrandChooseLocationActivity"
    /**
     * normalMode and searchMode are the two values currentMode can hold, and switchMode does
     * nothing when asked for the mode already shown.
     */
    private val normalMode = 1
    private val searchMode = 2
    private var currentMode = normalMode

    var mapView: View? = null
    private val animDuration = 200L

    /**
     * Created lazily from the map service. If it is null, onCreate finishes at once, and every
     * later mapImpl!! depends on that early exit.
     */
    private val mapImpl: BdpMap? by lazy {
        BdpManager.getInst().getService(BdpMapService::class.java).createMapInstance()
    }
    private val zoomLevel = 16.0
    private var cameraMoveCount = 0
    /**
     * Set only when the intent carries both coordinates. While it is non-null, neither location
     * callback moves the camera to the device position.
     */
    private var preferLatLng: BdpLatLng? = null
    private var currentLocation: Location? = null
    private var cityName: String? = null // 当前定位城市
    private var centerLatLng: BdpLatLng? = null // 用户拖动地图停留的位置 poi
    /**
     * A tap on a nearby POI selects it and recentres the map with animateCamera false. The
     * camera-finish callback then skips centerRunnable, so the list is not searched again.
     */
    private val poiListAdapter = PoiListAdapter {
        selectedPoi = it
        moveTo(it.latLng, false, true)
    }
    private var selectedPoi: BdpPoiInfo? = null // 确定选择的位置 poi
    /**
     * A tap on a keyword result works like this: say taskId is 7. The result is stored as address
     * 8, and the map moves with regeocodeEnabled false. The camera-finish callback then runs
     * searchAt, which raises taskId to 8 and skips reverse geocoding. When the POI list for 8
     * arrives, applyPendingResults shows it together with this address.
     */
    private val searchResultAdapter = SearchResultAdapter {
        selectedPoi = it
        it.distanceInMeter = distanceToCurrent(it.latLng).toLong()
        setAddressResult(Pair(taskId + 1, it))
        moveTo(it.latLng, true, false)
        switchMode(normalMode)
    }

    private var keywordSearchTask: BdpLocator.ISearchTask? = null // 搜索地址异步任务
    private var poiSearchTask: BdpLocator.ISearchTask? = null // 搜地址周围 poi 列表异步任务

    // 拖动地图停留后搜索
    private val centerRunnable = Runnable {
        centerLatLng?.let {
            searchAt(it.latitude, it.longitude)
        }
    }

    // 输入框停留 500ms 后搜索
    private val searchRunnable = Runnable {
        // Reads the text when the runnable runs, not when it was posted, so only the latest input
        // is searched.
        val keyword = searchEt.text.toString()
        searchKeyword(keyword)
    }

    // 用来区分同次异步任务结果的 ID
    private var taskId = 0

    /**
     * Holds the latest result of each kind with its task id. A newer result of the same kind
     * replaces the older one, even a stale one.
     */
    private var addressResult: Pair<Int, BdpPoiInfo>? = null
    private var poiListResult: Pair<Int, List<BdpPoiInfo>>? = null

    /**
     * Read and reset to true by each camera-finish callback, so a false value set by moveTo stops
     * only the next search.
     */
    private var animateCamera = true
    /**
     * While this is non-null, camera-finish callbacks post it again after 1000 ms instead of
     * searching. It clears itself after its first run moves the camera to preferLatLng.
     */
    private var pendingPreferRunnable: Runnable? = null
    /**
     * Makes the first camera-finish callback apply zoomLevel again, once only.
     */
    private var scaleApplied = false

    // 异步任务之间合并过滤
    private fun setAddressResult(pair: Pair<Int, BdpPoiInfo>) {
        // Each setter stores its half of the result and then tries to show both together.
        addressResult = pair
        applyPendingResults()
    }

    // 异步任务之间合并过滤
    private fun setPoiListResult(pair: Pair<Int, List<BdpPoiInfo>>) {
        poiListResult = pair
        applyPendingResults()
    }

    private lateinit var immersedStatusBarHelper: ContainerHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appbrand_choose_location)
        // The screen cannot work without a map implementation, so it closes before inflating any
        // map state.
        if (mapImpl == null) {
            finish()
            return
        }
        // Reading the extra is guarded so that a failure while reading the intent counts as a
        // missing id.
        val uniqueId: String? = try {
            intent?.getStringExtra("uniqueId")
        } catch (e: Exception) {
            null
        }
        // Without a mini-app context matching uniqueId, the location permission cannot be checked,
        // so the activity finishes.
        val miniAppContext: MiniAppContext? =
            if (uniqueId != null) MiniAppContextManager.getAppContextByUniqueId(uniqueId) else null
        if (miniAppContext == null) {
            finish()
            return
        }
        val authorizeManager: AuthorizeManager = miniAppContext.getService(AuthorizationService::class.java).authorizeManager
        // Tells the map whether the host granted location permission before the map view is
        // created.
        mapImpl!!.setHasGrantLocatingPermission(authorizeManager.isGranted(BdpPermission.LOCATION))
        mapView = mapImpl!!.createMapView(this)
        if (mapView == null) {
            finish()
            return
        }
        // Forwards the saved state to the map before setting the scale and building the
        // surrounding views.
        mapImpl!!.onActivityCreated(savedInstanceState)
        mapImpl!!.setScale(zoomLevel)
        initViews(savedInstanceState)
        bindListeners()
    }

    /**
     * A one-shot flag: moveTo may clear it for a single searchAt, and searchAt sets it back to
     * true right after it is checked.
     */
    private var regeocodeEnabled = true
    /**
     * A single AnimatorSet reused for every mode switch, so an unfinished transition can be
     * cancelled before the next one starts.
     */
    private val modeAnimator = AnimatorSet()

    private fun initViews(savedInstate: Bundle?) {
        // 构造 mapView
        val mapParam = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Inserted at index 0 so that the other children of mapContainer are drawn on top of the
        // map.
        mapContainer.addView(mapView, 0, mapParam)

        immersedStatusBarHelper = ContainerHelper(
                this, ContainerHelper.ConfigBuilder()
                .setFitsSystemWindows(true)
                .setStatusBarColor(Color.parseColor("#717171"))
        )
        immersedStatusBarHelper.setTextColor(false)

        // 周围地址列表
        poiList.adapter = poiListAdapter
        // 搜地址结果列表
        searchResultList.adapter = searchResultAdapter
        // 设置可拖动距离
        val screenHeight = resources.displayMetrics.heightPixels
        // Worked example: with a screen height of 2000 px and 248 dp = 744 px, the list height is
        // 1256 and the map height is (2000 * 0.6777).toInt() = 1355. The draggable distance is
        // then 1256 + 1355 - 2000 = 611, and the list's top height is 1256 - 611 = 645.
        val listDraggableDistance = (screenHeight - AnimationUtils2.dip2Px(this@AppbrandChooseLocationActivity, 248)).toInt()
        val bottomTopMinDistance = (screenHeight * 0.6777).toInt()
        val mapContainerDraggableDistance = listDraggableDistance + bottomTopMinDistance - screenHeight

        // map 控件
        mapContainer.layoutParams?.let { it.height = bottomTopMinDistance }
        // 列表控件
        poiList.layoutParams?.let { it.height = listDraggableDistance }
        // The draggable distance is applied in a posted runnable, on a later turn of the main
        // thread, instead of being set directly.
        resetLocationIv.post { poiList.draggableVerticalDistance = mapContainerDraggableDistance.toFloat() }
        poiListAdapter.setTopHeight(listDraggableDistance - mapContainerDraggableDistance)
        // 初始化经纬度
        if (intent != null) {
            // NaN is the default, so a missing extra can be told apart from a real 0.0 coordinate.
            // Both coordinates must be present to be used.
            val latitude = intent.getDoubleExtra("latitude", Double.NaN)
            val longitude = intent.getDoubleExtra("longitude", Double.NaN)
            if (!latitude.isNaN() && !longitude.isNaN()) {
                AppBrandLogger.d(tag, "has prefer lat long", latitude, longitude)
                preferLatLng = BdpLatLng(latitude, longitude)
                pendingPreferRunnable = Runnable {
                    moveTo(preferLatLng, true, true)
                    pendingPreferRunnable = null
                }
            }
        }

        searchEt.imeOptions = EditorInfo.IME_ACTION_SEARCH
        back_iv.setColorFilter(0xFF222222.toInt())
        loadingView.setSizeScale(1.0)
        loadingView.setLoadingPoint1AnimColor(intArrayOf(Color.parseColor("#33000000"), Color.parseColor("#1a000000")))
        loadingView.setLoadingPoint2AnimColor(intArrayOf(Color.parseColor("#33000000"), Color.parseColor("#1a000000")))
        loadingView.setLoadingPoint3AnimColor(intArrayOf(Color.parseColor("#33000000"), Color.parseColor("#1a000000")))
        // Builds the marker for the device position from a bundled bitmap, with a transparent
        // first colour and a faint translucent blue second colour.
        val originBmp = BitmapFactory.decodeResource(resources, R.drawable.microapp_m_choose_location_cur_pos)
        val mPointStyle = BdpLocatePointStyle(
                originBmp,
                Color.argb(0, 0, 0, 0),
                1f,
                Color.argb(10, 42, 144, 215),
                true)
        mapImpl!!.setMyLocatePointStyle(mPointStyle)
    }

    private fun bindListeners() {
        back_iv.setOnClickListener {
            finishWithResult(null)
        }

        confirmTv.setOnClickListener {
            // The button's label shows the mode: the confirm label finishes with the selection,
            // and the search-cancel label leaves search mode.
            if (confirmTv.text == getString(R.string.microapp_m_choose_location_confirm)) {
                finishWithResult(selectedPoi)
            } else {
                // Drops any queued debounced search and cancels the running keyword request, so no
                // results arrive after leaving search mode.
                searchEt.removeCallbacks(searchRunnable)
                keywordSearchTask?.cancel()
                switchMode(normalMode)
            }
        }
        resetLocationIv.setOnClickListener {
            currentLocation?.let {
                moveTo(BdpLatLng(it.latitude, it.longitude), true, true)
            }
            // Zoom is reset after the move so the default scale comes back even if the user had
            // zoomed.
            mapImpl!!.setScale(zoomLevel)
        }

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Debounce: each edit removes the queued search and posts it again. With edits at
                // 0 ms and 300 ms, only one search runs, at 800 ms.
                searchResultAdapter.setKeyword(editable.toString())
                searchEt.removeCallbacks(searchRunnable)
                searchEt.postDelayed(searchRunnable, 500)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Gaining focus enters search mode. Losing focus does not leave it; switchMode(normalMode)
        // clears focus itself.
        searchEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                switchMode(searchMode)
        }
        // The listed IME actions only hide the keyboard and consume the event; the search itself
        // still comes from the debounce.
        searchEt.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_SEARCH -> {
                    SoftInputUtil.hideSoftInput(searchEt, v.context.applicationContext)
                    return@OnEditorActionListener true
                }
            }
            return@OnEditorActionListener false
        })

        mapImpl!!.setOnCameraChangeListener(object : BdpMap.OnCameraChangeListener {
            override fun onCameraChangeFinish(cameraPosition: BdpCameraPosition?) {
                // 首次回调时重新设置缩放级别
                if (!scaleApplied) {
                    mapImpl!!.setScale(zoomLevel)
                    scaleApplied = true
                }
                cameraMoveCount++
                if (pendingPreferRunnable != null) {
                    mapView!!.postDelayed(pendingPreferRunnable, 1000)
                } else {
                    val latLng = cameraPosition?.latLng
                    if (latLng != null) {
                        centerLatLng = latLng
                        updateLocateIcon()
                        // Removing before posting collapses a burst of camera stops into a single
                        // pending search of the latest centre.
                        if (animateCamera) {
                            mapView!!.removeCallbacks(centerRunnable)
                            mapView!!.post(centerRunnable)
                        }
                    }
                    animateCamera = true
                }
            }

            override fun onCameraChange(cameraPosition: BdpCameraPosition?) {
            }
        })
        mapImpl!!.setOnLocationChangedListener(object : BdpMap.OnLocateChangeListener {
            // Local to this listener, so only the first non-null fix from the map's own location
            // updates moves the camera.
            private var firstLocate = true

            override fun onLocationChanged(location: Location?, cityCode: String?) {
                // 首次定位时将地图移动到当前位置
                if (firstLocate && location != null) {
                    if (preferLatLng == null) moveTo(BdpLatLng(location.latitude, location.longitude), true, true)
                    firstLocate = false
                }
                currentLocation = location
                // The marker and the icon state are refreshed on every update, including null
                // ones.
                mapImpl!!.showLocateBluePoint(location)
                updateLocateIcon()
            }
        })
        searchResultContainer.setOnClickListener {
            switchMode(normalMode)
        }
        poiList.setOffsetTopAndBottomListener(object : DraggableRecyclerView.OffsetTopAndBottomListener {
            override fun onOffsetChanged() {
                // range is how far the list has been dragged up from its lowest offset. The map
                // moves up by half of that: with a draggable distance of 611 and translationY 0,
                // range is 611 and the map shifts by -305.5.
                val range = poiList.draggableVerticalDistance - poiList.translationY
                mapContainer.translationY = -range / 2
                val layoutParams = resetLocationIv.layoutParams
                // With no layout params, a layout is requested and the margin below falls back to
                // 0.
                if (layoutParams == null) {
                    resetLocationIv.requestLayout()
                }
                val margin: Int =
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.bottomMargin
                    } else {
                        0
                    }
                // Keeps the reset-location button just above the list's current top edge, with its
                // bottom margin as the gap.
                resetLocationIv.translationY = poiList.top + poiList.translationY - resetLocationIv.bottom - margin
                // Keeps the loading indicator centred in the map area still visible above the
                // list.
                loadingView.translationY = -(poiList.height.toFloat() - poiList.translationY) / 2 + loadingView.height / 2
            }
        })
        val locateConfig = BdpLocator.LocateConfig()
        // Requests a location from the locator with default settings; the result comes back
        // through onLocationChanged(BdpLocation) or onError.
        locatorService!!.getLocation(locateConfig, this)
    }

    // 以指定经纬度为中心搜索地址和周边 poi 列表
    private fun searchAt(latitude: Double, longitude: Double) {
        // Only the POI search is cancelled. A late reverse-geocode reply is filtered out by its
        // captured task id instead.
        poiSearchTask?.cancel()

        val latLng = BdpLatLng(latitude, longitude)
        // Each search gets a new id. Both callbacks copy it into requestTaskId when they are
        // created, so any reply can be compared with the latest taskId.
        ++taskId

        // Clears the old list and error state while the new results load.
        setLoading(true, true)
        if (regeocodeEnabled) {
            AppBrandLogger.d(tag, "query current address, taskId: ", taskId, latitude, longitude)
            mapImpl!!.queryAddressNameByLatLng(latLng, object : BdpMap.RegeocodeSearchedListener {
                private val requestTaskId = taskId
                override fun onRegeocodeSearchedListener(isSuccess: Boolean, poiName: String?, address: String?) {
                    if(isSuccess){
                        AppBrandLogger.d(tag, "reGeocode result: ", poiName, address, latLng)
                        val poi = BdpPoiInfo()
                        // The distance is measured from the current location to centerLatLng, and
                        // is -1 when either one is unknown.
                        poi.distanceInMeter = getCenterDistance().toLong()
                        // Falls back to the POI name when the address is null or empty.
                        poi.poiAddress = if (TextUtils.isEmpty(address)) poiName else address
                        poi.latLng = latLng
                        setAddressResult(Pair(requestTaskId, poi))
                    } else if (requestTaskId == taskId) {
                        setLoading(false, false)
                        poiListAdapter.setShowingError(true)
                    }
                }
            })
        }
        // Reset after the check, so skipping reverse geocoding affects just this search.
        regeocodeEnabled = true

        AppBrandLogger.d(tag, "query poi list, taskId: ", taskId, latitude, longitude)
        poiSearchTask = locatorService!!.searchPoiListByLatLng(
                latLng,
                50,
                0,
                5000,
                object : BdpLocator.PoiResultCallback {
                    private val requestTaskId = taskId
                    override fun onSucceed(result: MutableList<BdpPoiInfo>) {
                        // Each entry gets its distance from the device, or -1 when no location is
                        // known yet.
                        result.forEach {
                            it.distanceInMeter = distanceToCurrent(it.latLng).toLong()
                        }
                        setPoiListResult(Pair(requestTaskId, result))
                    }

                    override fun onFailed() {
                        if (requestTaskId == taskId) {
                            setLoading(false, false)
                            poiListAdapter.setShowingError(true)
                        }
                    }
                })
    }

    // 搜索 keyword
    private fun searchKeyword(keyword: String) {
        // Only one keyword request is in flight; starting a new one cancels the previous request.
        keywordSearchTask?.cancel()
        keywordSearchTask = locatorService!!.searchPoiListByKeyword(
                currentLocation?.run { BdpLatLng(latitude, longitude) },
                keyword,
                cityName,
                50,
                0,
                object : BdpLocator.PoiResultCallback {
                    override fun onSucceed(result: MutableList<BdpPoiInfo>) {
                        showSearchResults(result)
                        searchResultList.visibility = View.VISIBLE
                    }

                    override fun onFailed() {

                    }
                }
        )
    }

    private fun applyPendingResults() {
        // Results are matched against taskId as it is now, not as it was when they were requested.
        val expectTaskId = taskId
        AppBrandLogger.d(tag, "expectTaskId: ", expectTaskId, " queryCurAddress: ", addressResult, " queryPoiList: ", poiListResult)
        val address = addressResult
        val poiList = poiListResult
        // Both halves are needed. If the address has id 7 and the list has id 6, nothing is shown
        // until a list with id 7 arrives.
        if (address == null || poiList == null) return
        if (address.first == expectTaskId && poiList.first == expectTaskId) {
            showPoiItem(address.second)
            showPoiList(poiList.second)
            setLoading(false, false)
        }
    }

    private fun showPoiItem(poiInfo: BdpPoiInfo) {
        poiListAdapter.setAddressPoi(poiInfo)
    }

    private fun showPoiList(poiList: List<BdpPoiInfo>) {
        poiListAdapter.setPoiList(poiList)
    }

    private fun getCenterDistance(): Float {
        return distanceToCurrent(centerLatLng)
    }

    private fun distanceToCurrent(one: BdpLatLng?): Float {
        val currentLocation = currentLocation
        // -1 marks an unknown distance; callers store it as-is and compare against it.
        if (currentLocation == null || one == null) return -1f
        val results = FloatArray(1)
        // Location.distanceBetween writes the distance in metres into results[0].
        Location.distanceBetween(currentLocation.latitude, currentLocation.longitude, one.latitude, one.longitude, results)
        return results[0]
    }

    private fun showSearchResults(result: List<BdpPoiInfo>) {
        searchResultAdapter.setResultList(result)
    }

    private fun updateLocateIcon() {
        // The icon is active when the centre is within 5 m of the device. An unknown location
        // gives -1, which also shows the active icon.
        if (getCenterDistance() < 5) {
            resetLocationIv.setImageResource(R.drawable.microapp_m_choose_location_current_location_active)
        } else {
            resetLocationIv.setImageResource(R.drawable.microapp_m_choose_location_current_location_inactive)
        }
    }

    private fun moveTo(latLng: BdpLatLng?, animateCamera: Boolean, regeocodeEnabled: Boolean) {
        // A null target leaves both flags unchanged, so nothing is moved and no behaviour changes.
        if (latLng != null) {
            this.animateCamera = animateCamera
            this.regeocodeEnabled = regeocodeEnabled
            // The camera move later triggers onCameraChangeFinish, which reads the two flags set
            // just above.
            mapImpl!!.moveCameraToLatLng(latLng)
        }
    }

    private fun setLoading(loading: Boolean, reset: Boolean) {
        // reset empties the POI list and hides its error before the loading indicator is updated.
        if (reset){
            poiListAdapter.setPoiList(emptyList())
            poiListAdapter.setShowingError(false)
        }
        if (loading) {
            loadingView.startLoading()
            loadingView.visibility = View.VISIBLE
        } else {
            loadingView.stopLoading()
            loadingView.visibility = View.INVISIBLE
        }
    }

    private fun switchMode(mode: Int) {
        if (currentMode == mode) return
        // Cancelling first stops a transition still in progress before the new animators are added
        // and started.
        modeAnimator.cancel()
        if (mode == normalMode) {
            modeAnimator.playTogether(buildModeAnimators(false))
            searchResultContainer.visibility = View.GONE
            confirmTv.setText(R.string.microapp_m_choose_location_confirm)

            // Results stay visible when the box still holds text, so they reappear on the next
            // switch into search mode.
            if (TextUtils.isEmpty(searchEt.text)){
                searchResultList.visibility = View.GONE
            }
            searchEt.clearFocus()
            SoftInputUtil.hideSoftInput(searchEt, this)
        } else if (mode == searchMode) {
            modeAnimator.playTogether(buildModeAnimators(true))
            searchResultContainer.visibility = View.VISIBLE
            confirmTv.setText(R.string.microapp_m_choose_location_search_cancel)
        }
        val path = Path()
        path.moveTo(0f, 0f)
        path.cubicTo(.25f, .1f, .25f, 1f, 1f, 1f)
        modeAnimator.interpolator = PathInterpolatorCompat.create(0.48f, 0.04f, 0.52f, 0.96f)
        modeAnimator.start()
        // The mode is recorded after the animation starts, so quick repeated calls for the same
        // mode return early.
        currentMode = mode
    }

    private fun buildModeAnimators(forward: Boolean): Collection<Animator> {
        if (forward) {
            // Each animator starts from the view's current value, so a switch that interrupts a
            // transition continues from where the view stopped.
            val backgroundAlphaAnim = ValueAnimator.ofFloat(searchResultContainer.alpha, 1f).setDuration(animDuration)
            backgroundAlphaAnim.addUpdateListener { searchResultContainer.alpha = it.animatedValue as Float }
            val searchBarContainerTranslationYAnim = ValueAnimator.ofFloat(
                    searchBarContainer.translationY, -resources.getDimension(R.dimen.microapp_m_titlebar_height))
                    .setDuration(animDuration)
            searchBarContainerTranslationYAnim.addUpdateListener { searchBarContainer.translationY = it.animatedValue as Float }
            // The search box widens until its right edge sits 32 dp left of the cancel button.
            val liftEtWidthAnim = ValueAnimator.ofFloat(searchEt.width.toFloat(), confirmTv.left.toFloat() - AnimationUtils2.dip2PxFloat(this, 32f)).setDuration(animDuration)
            liftEtWidthAnim.addUpdateListener {
                val layoutParams = searchEt.layoutParams
                if (layoutParams != null && it.animatedValue is Float) {
                    layoutParams.width = (it.animatedValue as Float).toInt()
                    searchEt.layoutParams = layoutParams
                }
            }
            val etTransYAnim = ValueAnimator.ofFloat(searchEt.translationY, AnimationUtils2.dip2PxFloat(this@AppbrandChooseLocationActivity, 4f).toFloat()).setDuration(animDuration)
            etTransYAnim.addUpdateListener { searchEt.translationY = it.animatedValue as Float }
            return listOf(backgroundAlphaAnim, searchBarContainerTranslationYAnim, liftEtWidthAnim, etTransYAnim)
        } else {
            // 输入框移动归位
            val searchBarContainerTranslationYAnim = ValueAnimator.ofFloat(
                    searchBarContainer.translationY, 0f).setDuration(animDuration)
            searchBarContainerTranslationYAnim.addUpdateListener { searchBarContainer.translationY = it.animatedValue as Float }
            // 输入框收宽
            val liftTitleWidthAnim = ValueAnimator.ofFloat(searchEt.width.toFloat(), titleBarContainer.right.toFloat() - AnimationUtils2.dip2PxFloat(this, 32f)).setDuration(animDuration)
            liftTitleWidthAnim.addUpdateListener {
                val layoutParams = searchEt.layoutParams
                if (layoutParams != null && it.animatedValue is Float) {
                    layoutParams.width = (it.animatedValue as Float).toInt()
                    searchEt.layoutParams = layoutParams
                }
            }
            val etTransYAnim = ValueAnimator.ofFloat(searchEt.translationY, 0f).setDuration(animDuration)
            etTransYAnim.addUpdateListener { searchEt.translationY = it.animatedValue as Float }
            return listOf(searchBarContainerTranslationYAnim, liftTitleWidthAnim, etTransYAnim)
        }
    }

    private fun finishWithResult(poi: BdpPoiInfo?) {
        if (poi != null) {
            val intent = Intent()
            // Passed as a Serializable extra; the cast throws ClassCastException if BdpPoiInfo
            // does not implement Serializable.
            intent.putExtra("poi", poi as Serializable)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    /**
     * The locator's fix gives the city name for keyword searches. It moves the camera only when no
     * preferred position was passed in.
     */
    override fun onLocationChanged(l: BdpLocation?) {
        if (l == null) {
            return
        }
        AppBrandLogger.d(tag, "onLocationChanged: ", l)
        cityName = l.city
        if (preferLatLng != null) return
        moveTo(BdpLatLng(l.latitude, l.longitude), true, true)
    }

    override fun onError(e: Exception?) {
        // A locator failure is only logged; the map's own location updates can still move the
        // camera.
        BdpLogger.e(tag, "get location error: ${e?.message}")
    }

    override fun onDestroy() {
        // Removes every posted runnable and cancels both searches, so none of them touches views
        // after the activity is destroyed.
        super.onDestroy()
        mapImpl?.stopLocation()
        mapView?.removeCallbacks(pendingPreferRunnable)
        mapView?.removeCallbacks(centerRunnable)
        searchEt.removeCallbacks(searchRunnable)
        poiSearchTask?.cancel()
        keywordSearchTask?.cancel()
        loadingView.stopLoading()
        modeAnimator.cancel()
        mapImpl?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Location updates run only while the activity is in the foreground; onPause stops them
        // again.
        mapImpl?.onResume()
        mapImpl?.startLocation()
    }

    override fun onPause() {
        super.onPause()
        mapImpl?.onPause()
        mapImpl?.stopLocation()
    }

    /**
     * Created lazily with the application context. It is used with !! in bindListeners, searchAt
     * and searchKeyword.
     */
    private val locatorService: BdpLocator? by lazy {
        BdpManager.getInst().getService(BdpMapService::class.java).createLocateInstance(application)
    }
}
