/*
 * Wraps the time text of a scheduled-job item and chooses its text style from the field style.
 * Default and Neutral share the normal card heading style, and Error gets the error variant of
 * that style.
 */
package com.lanviren.taxi.newdriver.view

import android.view.View
import android.widget.TextView
import com.lanviren.taxi.driver.vdleurope.R
import formfields.BaseStyledTextView
import controls.FieldValueInterface

class ScheduledJobsTimeView(activity: View)
    : BaseStyledTextView<TextView>(activity, R.id.scheduled_jobs_item_time) {

    override fun getTextStyle(style: FieldValueInterface.FieldStyle): Int =
        when (style) {
            FieldValueInterface.FieldStyle.Default,
            FieldValueInterface.FieldStyle.Neutral ->
                R.style.style_text_head_card
            FieldValueInterface.FieldStyle.Error ->
                R.style.style_text_head_card_error
        }
}
