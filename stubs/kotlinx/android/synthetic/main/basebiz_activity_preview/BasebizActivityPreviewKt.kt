// Stand-in for the view accessors that Kotlin Android Extensions made from layout
// basebiz_activity_preview (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("BasebizActivityPreviewKt")

package kotlinx.android.synthetic.main.basebiz_activity_preview

import android.app.Activity
import android.view.View
import com.alvabex.touchtileimageview.TouchTileImageView
import com.welsato.android.h.parent.R

val Activity.background: View
    get() = findViewById(R.id.background)

val Activity.image_view: TouchTileImageView
    get() = findViewById(R.id.image_view)
