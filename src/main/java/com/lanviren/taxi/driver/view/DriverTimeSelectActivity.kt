/*
 * Shows a screen where the user picks a time from a grid of cells. onCreate sets the layout and
 * title, and timeGrid() gives the grid to the base activity's logic. The grid's RecyclerView,
 * GridLayoutManager, item decoration and TimeGridList wrapper are built lazily on the first
 * timeGrid() call, so that call needs the layout from onCreate to be in place. The inner factory
 * creates the cells. It sizes each cell to a third of the grid's height and gives the title and
 * subtitle a condensed font kept in a shared cache.
 */
package com.lanviren.taxi.driver.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notification.TypefaceCache
import com.lanviren.taxi.driver.vdleurope.R
import base.BaseActivity
import mvp.Screen
import formfields.BaseTextView
import utils.ActivityLayoutUtils
import timeselect.GridInterface
import timeselect.MessageTextView
import creditinfo.CreditInfoController
import creditinfo.CreditInfoState
import timeselect.TimeGridInterface
import swipe.TransactionItemFactory
import lists.TimeGridList

class DriverTimeSelectActivity
    : BaseActivity<CreditInfoController<*>, CreditInfoState, Screen.Callback<*>>(),
    TimeGridInterface {

    // This lazy value is unsynchronized. The pixel spacing is read from resources once, the first
    // time a view holder is created.
    private val gridSpacing by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(R.dimen.time_grid_spacing)
    }
    // It uses findViewById, so the first access must come after setContentLayout in onCreate, or
    // the RecyclerView will not be found.
    private val gridController by lazy {
        findViewById<RecyclerView>(R.id.time_select_grid)
            .let { timeGridList ->
                TimeGridList(timeGridList, TimeGridAdapterFactory())
                    .also {
                        timeGridList.layoutManager = GridLayoutManager(this@DriverTimeSelectActivity, 3)
                        timeGridList.addItemDecoration(TimeGridDecoration(this@DriverTimeSelectActivity))
                    }
            }
    }

    override fun timeGrid(): GridInterface {
        return gridController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops here when the activity is already finishing, so a closing screen gets no layout or
        // title.
        if (isFinishing) return

        ActivityLayoutUtils.setContentLayout(this, R.layout.driver_time_select)
        getToolbar().setTitle(getString(R.string.TimeSelect_Title))
    }

    private inner class TimeGridAdapterFactory : TransactionItemFactory {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.time_grid_item, parent, false)
            val layoutParams = itemView.layoutParams as GridLayoutManager.LayoutParams
            // Three rows fill the grid's height after three spacings. For example, a 900 px grid
            // with 12 px spacing gives (900 - 36) / 3 = 288 px per cell.
            layoutParams.height = (parent.measuredHeight - gridSpacing * 3) / 3
            itemView.layoutParams = layoutParams
            val customFont: Typeface? =
                parent.context.let {
                    // The font is looked up in the shared cache first. On a miss it is loaded from
                    // assets and stored, so later cells reuse the same Typeface.
                    TypefaceCache.cache["fonts/RobotoCondensed-Light.ttf"]
                    ?: try {
                        Typeface.createFromAsset(it.assets, "fonts/RobotoCondensed-Light.ttf").apply {
                            TypefaceCache.cache["fonts/RobotoCondensed-Light.ttf"] = this
                        }
                    } catch (e: Exception) {
                        // If loading fails, the cell keeps the typeface from its layout, because
                        // the null result skips the assignments below.
                        return@let null
                    }
                }
            if (customFont != null) {
                itemView.findViewById<TextView>(R.id.grid_item_title)
                    .typeface = customFont
                itemView.findViewById<TextView>(R.id.grid_item_subtitle)
                    .typeface = customFont
            }

            return TimeGridViewHolder(itemView)
        }

        /**
         * Each call to title() or subtitle() builds a new wrapper around the matching text view in
         * this cell.
         */
        private inner class TimeGridViewHolder(
            itemView: View) : RecyclerView.ViewHolder(itemView),
            TimeGridInterface.TimeGridItemInterface {
            override fun title(): MessageTextView = BaseTextView<TextView>(itemView, R.id.grid_item_title)

            override fun subtitle(): MessageTextView = BaseTextView<TextView>(itemView, R.id.grid_item_subtitle)
        }
    }
}
