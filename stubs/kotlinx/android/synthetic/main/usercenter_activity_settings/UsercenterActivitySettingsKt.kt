// Stand-in for the view accessors that Kotlin Android Extensions made from layout usercenter_activity_settings
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("UsercenterActivitySettingsKt")

package kotlinx.android.synthetic.main.usercenter_activity_settings

import android.app.Activity
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.uikit.assemble.TitleValueLayout

/**
 * In this stub, every read calls findViewById on the activity with no caching. Kotlin Android
 * Extensions stored found views in a per-activity cache and reused them on later reads.
 */
val Activity.layout_mobile: TitleValueLayout
    get() = findViewById(R.id.layout_mobile)

val Activity.layout_clear_cache: TitleValueLayout
    get() = findViewById(R.id.layout_clear_cache)

val Activity.fl_version_update: TitleValueLayout
    get() = findViewById(R.id.fl_version_update)

val Activity.fl_agreement: TitleValueLayout
    get() = findViewById(R.id.fl_agreement)

val Activity.fl_policy: TitleValueLayout
    get() = findViewById(R.id.fl_policy)

val Activity.fl_child_privacy: TitleValueLayout
    get() = findViewById(R.id.fl_child_privacy)

val Activity.fl_business_license: TitleValueLayout
    get() = findViewById(R.id.fl_business_license)

val Activity.tl_sdk: TitleValueLayout
    get() = findViewById(R.id.tl_sdk)

val Activity.tl_permission: TitleValueLayout
    get() = findViewById(R.id.tl_permission)

val Activity.fl_privacy_settings: TitleValueLayout
    get() = findViewById(R.id.fl_privacy_settings)

val Activity.tl_report: TitleValueLayout
    get() = findViewById(R.id.tl_report)

val Activity.fl_cancel_an_account: TitleValueLayout
    get() = findViewById(R.id.fl_cancel_an_account)

val Activity.fb_logout: TextView
    get() = findViewById(R.id.fb_logout)

val Activity.tv_debug_info: TextView
    get() = findViewById(R.id.tv_debug_info)

val Activity.tv_mira_info: TextView
    get() = findViewById(R.id.tv_mira_info)
