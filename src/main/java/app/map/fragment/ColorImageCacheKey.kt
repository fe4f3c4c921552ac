/*
 * Identifies a cached bitmap made from a drawable colored with a color resource. loadBitmap passes
 * both ids to ColorImageLoader, and equals and hashCode combine the color with the base key's
 * drawable id, so two keys are equal only when both match.
 */
package app.map.fragment

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.lanviren.taxi.driver.vdleurope.R
import images.ColorImageLoader

class ColorImageCacheKey(@DrawableRes drawableId: Int) : ImageCacheKey(drawableId) {

    @JvmField
    @ColorRes
    val colorRes: Int = R.color.primary_color

    override fun loadBitmap(context: Context): Bitmap {
        return ColorImageLoader.createBitmap(context, id, colorRes)
    }

    override fun hashCode(): Int {
        return id * 31 + colorRes
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj?.javaClass != javaClass) return false
        if (!super.equals(obj)) return false
        val that = obj as ColorImageCacheKey
        return colorRes == that.colorRes
    }
}
