// Stand-in for the view accessors that Kotlin Android Extensions made from layout imageselector_preview_image
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("ImageselectorPreviewImageViewKt")

package kotlinx.android.synthetic.main.imageselector_preview_image.view

import com.welsato.android.h.parent.R

val android.view.View.item_image_iv: com.facebook.drawee.view.SimpleDraweeView
    get() = findViewById(R.id.item_image_iv)
