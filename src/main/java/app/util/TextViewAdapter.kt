package app.util

import D9.m_2
import K2.c_2
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

/**
 * A null bitmap leaves whatever image is already shown in place.
 */
fun ImageView.setImageBitmapIfNotNull(bitmap: Bitmap?) {
    if (bitmap != null) {
        setImageBitmap(bitmap)
    }
}

fun ImageView.loadImageOrHide(url: String?) {
    // no usable url: hide the view instead of loading
    if (url == null || m_2.x(url)) {
        // GONE also removes the view from layout, so it takes no space.
        visibility = View.GONE
    } else {
        c_2.t(context).r(url).l(this)
        visibility = View.VISIBLE
    }
}
