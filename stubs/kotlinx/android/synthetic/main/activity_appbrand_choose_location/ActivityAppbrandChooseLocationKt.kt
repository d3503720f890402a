// Stand-in for the view accessors that Kotlin Android Extensions made from layout activity_appbrand_choose_location
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("ActivityAppbrandChooseLocationKt")

package kotlinx.android.synthetic.main.activity_appbrand_choose_location

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.miniapp.map.widget.DraggableRecyclerView
import com.tt.miniapp.view.loading.NewLoadingView
import com.welsato.android.h.parent.R

/**
 * Each accessor calls findViewById on every read. The accessors of Kotlin Android Extensions cache
 * a found view in a Kotlin activity after its first lookup.
 */
val Activity.microapp_m_choose_location_back_iv: ImageView
    get() = findViewById(R.id.microapp_m_choose_location_back_iv)

val Activity.microapp_m_choose_location_current_location_iv: ImageView
    get() = findViewById(R.id.microapp_m_choose_location_current_location_iv)

val Activity.microapp_m_choose_location_loadingView: NewLoadingView
    get() = findViewById(R.id.microapp_m_choose_location_loadingView)

val Activity.microapp_m_choose_location_map_container: RelativeLayout
    get() = findViewById(R.id.microapp_m_choose_location_map_container)

val Activity.microapp_m_choose_location_poi_list: DraggableRecyclerView
    get() = findViewById(R.id.microapp_m_choose_location_poi_list)

val Activity.microapp_m_choose_location_search_bar_container: FrameLayout
    get() = findViewById(R.id.microapp_m_choose_location_search_bar_container)

val Activity.microapp_m_choose_location_search_et: EditText
    get() = findViewById(R.id.microapp_m_choose_location_search_et)

val Activity.microapp_m_choose_location_search_result_container: FrameLayout
    get() = findViewById(R.id.microapp_m_choose_location_search_result_container)

val Activity.microapp_m_choose_location_search_result_list: RecyclerView
    get() = findViewById(R.id.microapp_m_choose_location_search_result_list)

val Activity.microapp_m_choose_location_title_bar_container: RelativeLayout
    get() = findViewById(R.id.microapp_m_choose_location_title_bar_container)

val Activity.microapp_m_choose_location_title_confirm_tv: TextView
    get() = findViewById(R.id.microapp_m_choose_location_title_confirm_tv)
