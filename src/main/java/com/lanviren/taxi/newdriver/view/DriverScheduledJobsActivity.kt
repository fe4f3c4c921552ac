/*
 * Runs the scheduled-jobs screen. It implements ScheduledJobsController by handing out an offline
 * switch, filter tabs, the jobs list and an empty-message view, and each of these is created
 * lazily on its first request. onCreate sets the layout and title and installs an AppBarLayout
 * behaviour whose drag permission follows appBarDraggable. The list delegate links the list's
 * visibility to that flag, while changing tabs collapses the app bar. A custom decoration pads the
 * last item so it can scroll up near the top, and the layout manager turns position jumps into
 * smooth scrolls.
 */
package com.lanviren.taxi.newdriver.view

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.lanviren.taxi.driver.vdleurope.R
import base.BaseActivity
import mvp.Screen
import formfields.BaseButtonView
import formfields.BaseProgressView
import formfields.BaseTextView
import utils.ActivityLayoutUtils
import ui.ListInterface
import scheduledjobs.ScheduledJobsController
import scheduledjobs.ScheduledJobsController.HeaderHolder
import scheduledjobs.ScheduledJobsController.JobItemHolder
import scheduledjobs.ScheduledJobsController.ScheduledJobsViewType
import units.Dimensions
import creditinfo.CreditInfoController
import creditinfo.CreditInfoState
import lists.SectionedData
import swipe.TransactionListAdapter
import lists.TransactionRecyclerList

class DriverScheduledJobsActivity
    : BaseActivity<CreditInfoController<*>, CreditInfoState, Screen.Callback<*>>(),
    ScheduledJobsController {

    private val presenter by lazy {
        DriverReceiveJobsOfflineSwitchView(this)
    }
    // tabListener is set when the activity is constructed, so it is ready when this lazy block
    // first runs. The block registers the listener before wrapping the TabLayout, so every tab
    // change collapses the app bar.
    private val filterTabs by lazy {
        findViewById<TabLayout>(R.id.scheduled_jobs_tabs)
            .apply {
                addOnTabSelectedListener(tabListener)
            }
            .let { FilterTabsView(it, this@DriverScheduledJobsActivity) }
    }
    private val emptyMessage by lazy {
        BaseTextView<TextView>(this, R.id.scheduled_jobs_no_elements_text)
    }

    // The list is built from every ScheduledJobsViewType value and a view-holder factory. It is
    // then wrapped so that scroll and visibility calls pass through ScheduledJobsViewDelegate.
    private val jobsList by lazy {
        TransactionRecyclerList<SectionedData<HeaderHolder, JobItemHolder, ScheduledJobsViewType>>(
            this,
            R.id.scheduled_jobs_recycler_view,
            TransactionListAdapter(
                ScheduledJobsViewType.values(),
                DriverScheduledJobsViewHolderFactory(this)),
            ScheduledJobsLayoutManager(applicationContext),
            JobItemDecoration())
            .let {
                ScheduledJobsViewDelegate(it)
            }
    }

    override fun offlineSwitch() = presenter

    override fun filterTabsView() = filterTabs

    override fun jobsListView() = jobsList

    override fun emptyMessageView() = emptyMessage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return

        ActivityLayoutUtils.setContentLayout(this, R.layout.driver_scheduled_jobs)
        getToolbar().setTitle(getString(R.string.ScheduledJobs_Title))
        // The behaviour is replaced only when the app bar already has layout params. The cast to
        // CoordinatorLayout.LayoutParams relies on them.
        if (appBarLayout.layoutParams != null) {
            (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).apply {
                behavior = AppBarLayout.Behavior().apply {
                    setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                        // The callback reads appBarDraggable each time a drag starts, so later
                        // setVisible calls take effect without rebuilding the behaviour.
                        override fun canDrag(appBarLayout: AppBarLayout): Boolean = appBarDraggable
                    })

                }
            }
        }
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        // Both leaving one tab and entering another collapse the app bar, so one tab switch calls
        // setExpanded(false) twice.
        override fun onTabUnselected(tab: TabLayout.Tab) {
            appBarLayout.setExpanded(false)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            appBarLayout.setExpanded(false)
        }
    }

    private class JobItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            // Offsets start at zero, so every item except the last gets no extra space.
            outRect.set(0, 0, 0, 0)
            var itemPosition = parent.getChildAdapterPosition(view)
            // A view with no adapter position, for example one being removed, keeps zero offsets.
            if (itemPosition == RecyclerView.NO_POSITION) {
                return
            }
            val count = state.itemCount
            val lastItemPosition = count - 1
            // state.itemCount reflects the current layout pass. With an empty list nothing is
            // padded.
            if (count > 0 && itemPosition == lastItemPosition) {//last element
                // Offsets are requested before the item is laid out, so the last item is measured
                // here at full list width with unbounded height to learn its real height.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

                val childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    0,
                    view.layoutParams.width)

                val childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    0,
                    view.layoutParams.height)
                view.measure(childWidthSpec, childHeightSpec)
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                val footerHeight = view.height
                // extra bottom space so the last item can be scrolled further up
                val totalOffset = parent.height - footerHeight - Dimensions.dpToPx(view.context, 39f)
                // Example: a 1600 px list, a 300 px last item and 39 dp of 117 px at 3x density
                // give 1600 - 300 - 117 = 1183 px of bottom padding. If the item is taller than
                // the list minus that margin, no padding is added.
                if (totalOffset > 0) {
                    outRect.bottom += totalOffset
                }
            }
        }
    }

    private val appBar by lazy {
        findViewById<AppBarLayout>(R.id.appbar)
    }
    // This is a getter over the lazy lookup, so listeners and the delegate find the app bar from
    // the layout on first use.
    private val appBarLayout: AppBarLayout
        get() = appBar

    // It stays false until the jobs list is made visible. The drag callback reads it on every drag
    // attempt.
    private var appBarDraggable = false

    // Both scroll calls start a ScheduledJobsSmoothScroller, so even an instant jump to a position
    // animates.
    private class ScheduledJobsLayoutManager(private val context: Context) : LinearLayoutManager(context, VERTICAL, false) {
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            startSmoothScroll(ScheduledJobsSmoothScroller(recyclerView.context, this).apply {
                targetPosition = position
            })
        }

        /**
         * It uses the stored application context, because no RecyclerView is passed to this call.
         */
        override fun scrollToPosition(position: Int) {
            startSmoothScroll(ScheduledJobsSmoothScroller(context, this).apply {
                targetPosition = position
            })
        }
    }

    // Forwards every ListInterface call to the wrapped list, except the two overridden below.
    inner class ScheduledJobsViewDelegate(private val delegate: ListInterface<SectionedData<HeaderHolder, JobItemHolder, ScheduledJobsViewType>>)
        : ListInterface<SectionedData<HeaderHolder, JobItemHolder, ScheduledJobsViewType>> by delegate {

        override fun scrollToItem(id: String?) {
            // ignored for this list
        }

        override fun setVisible(visible: Boolean) {
            delegate.setVisible(visible)
            // A visible list lets the app bar be dragged. A hidden list locks dragging and forces
            // the app bar back to fully expanded.
            appBarDraggable = visible
            if (!visible) {
                appBarLayout.setExpanded(true)
            }
        }
    }

    companion object {
        private const val defaultIndex = 0
    }

    // Each getter returns a wrapper that is created once, when the holder is constructed, around a
    // view found in itemView.
    class JobItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), JobItemHolder {
        override fun time() = timeView
        private val timeView = ScheduledJobsTimeView(itemView)

        override fun timeLeft() = timeLeft
        private val timeLeft = BaseTextView<TextView>(itemView, R.id.scheduled_jobs_item_time_left)

        override fun pickupLine1() = pickupLine1
        private val pickupLine1 = BaseTextView<TextView>(itemView, R.id.scheduled_jobs_item_pickup_line1)

        override fun pickupLine2() = pickupLine2
        private val pickupLine2 = BaseTextView<TextView>(itemView, R.id.scheduled_jobs_item_pickup_line2)

        override fun dropoffsCount() = dropoffsCount
        private val dropoffsCount = BaseTextView<TextView>(itemView, R.id.scheduled_jobs_dropoffs_count)

        override fun dropOffContainer() = dropOffContainer
        private val dropOffContainer = BaseProgressView<TextView>(itemView, R.id.scheduled_jobs_item_dropOff_container)

        override fun dropOffLine1() = dropOffLine1
        private val dropOffLine1 = BaseTextView<TextView>(itemView, R.id.scheduled_jobs_item_dropOff_line1)

        override fun dropOffLine2() = dropOffLine2
        private val dropOffLine2 = BaseTextView<TextView>(itemView, R.id.scheduled_jobs_item_dropOff_line2)

        override fun acceptButton() = acceptButton
        private val acceptButton = BaseButtonView<TextView>(itemView, R.id.scheduled_jobs_item_accept_button)

        override fun progress() = progress
        private val progress = BaseProgressView<TextView>(itemView, R.id.scheduled_jobs_item_progress)
    }

    class HeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView), HeaderHolder {
        override fun title() = headerTitle
        private val headerTitle = BaseTextView<TextView>(headerView, R.id.scheduled_jobs_header)
    }
}
