/*
 * Keeps the child placed under the toolbar container in a CoordinatorLayout. Each time the
 * container changes, the child's top margin becomes the container's height minus the toolbar
 * gradient's height, so the content overlaps the gradient.
 */
package com.lanviren.taxi.android.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanviren.taxi.driver.vdleurope.R

class ToolbarContentBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency.id == R.id.toolbar_container
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Example: a 120 px container with a 24 px gradient gives a top margin of 96 px.
        val contentPositionElementHeight = parent
            .findViewById<View>(R.id.toolbar_gradient)
            .height
        (child.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dependency.height - contentPositionElementHeight
        // reassign so the new margin is applied
        child.layoutParams = child.layoutParams
        return true
    }
}
