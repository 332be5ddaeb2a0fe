/*
 * ImageView helpers: a null bitmap leaves the current image unchanged, and a null or blank URL
 * hides the view instead of loading it through Glide.
 */
package app.util

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.setImageBitmapIfNotNull(bitmap: Bitmap?) {
    if (bitmap != null) {
        setImageBitmap(bitmap)
    }
}

fun ImageView.loadImageOrHide(url: String?) {
    // no usable url: hide the view instead of loading
    if (url == null || url.isBlank()) {
        visibility = View.GONE
    } else {
        Glide.with(context).load(url).into(this)
        visibility = View.VISIBLE
    }
}
