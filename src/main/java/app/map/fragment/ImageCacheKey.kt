// Key of a drawable cached as a bitmap; equal keys share one bitmap.
package app.map.fragment

import android.content.Context
import android.graphics.Bitmap
import images.ColorImageLoader

open class ImageCacheKey(@JvmField val id: Int) {

    open fun loadBitmap(context: Context): Bitmap = ColorImageLoader.createBitmap(context, id, 0)

    override fun hashCode(): Int = id

    override fun equals(other: Any?): Boolean = other is ImageCacheKey && other.id == id
}
