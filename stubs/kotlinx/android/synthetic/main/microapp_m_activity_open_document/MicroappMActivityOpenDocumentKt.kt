// Stand-in for the view accessors that Kotlin Android Extensions made from layout microapp_m_activity_open_document
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("MicroappMActivityOpenDocumentKt")

package kotlinx.android.synthetic.main.microapp_m_activity_open_document

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tt.miniapp.view.loading.NewLoadingView
import com.welsato.android.h.parent.R

/**
 * In this stub, every access runs a new findViewById on the activity. Kotlin Android Extensions
 * instead cached each found view per activity, so repeated reads here walk the view tree again.
 */
val Activity.microapp_m_open_doc_back_iv: ImageView
    get() = findViewById(R.id.microapp_m_open_doc_back_iv)
val Activity.microapp_m_open_doc_by_3rd_app_tv: TextView
    get() = findViewById(R.id.microapp_m_open_doc_by_3rd_app_tv)
val Activity.microapp_m_open_doc_file_icon_iv: ImageView
    get() = findViewById(R.id.microapp_m_open_doc_file_icon_iv)
val Activity.microapp_m_open_doc_file_name_tv: TextView
    get() = findViewById(R.id.microapp_m_open_doc_file_name_tv)
val Activity.microapp_m_open_doc_loading_view: NewLoadingView
    get() = findViewById(R.id.microapp_m_open_doc_loading_view)
val Activity.microapp_m_open_doc_loading_view_container: View
    get() = findViewById(R.id.microapp_m_open_doc_loading_view_container)
val Activity.microapp_m_open_doc_more_iv: ImageView
    get() = findViewById(R.id.microapp_m_open_doc_more_iv)
val Activity.microapp_m_open_doc_not_support_container: FrameLayout
    get() = findViewById(R.id.microapp_m_open_doc_not_support_container)
val Activity.microapp_m_open_doc_reader_container: FrameLayout
    get() = findViewById(R.id.microapp_m_open_doc_reader_container)
val Activity.microapp_m_open_doc_title_tv: TextView
    get() = findViewById(R.id.microapp_m_open_doc_title_tv)
