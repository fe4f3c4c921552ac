/*
 * Wraps the comment title text of the transaction details screen so that a visibility change also
 * applies to the comment divider. It keeps the owning activity because the divider is looked up by
 * id on each setVisible call rather than once at construction.
 */
package com.lanviren.taxi.android.presentation.transactiondetails;

import android.view.View;
import android.widget.TextView;

import checks.Preconditions;

import com.lanviren.taxi.driver.vdleurope.R;

import formfields.BaseTextView;

import util.ViewUtils;

public final class CommentTitleView extends BaseTextView<TextView> {
    public final TransactionDetailsActivity activity;

    public CommentTitleView(TransactionDetailsActivity activity) {
        super(activity, R.id.transaction_details_comment_title);
        this.activity = activity;
    }

    @Override
    public final void setVisible(boolean z) {
        super.setVisible(z);
        // The divider is shown and hidden together with the comment title
        View divider = activity.findViewById(
                R.id.transaction_details_comment_divider);
        Preconditions.checkExpressionNotNull(divider, "findViewById<View>(R.id.…_details_comment_divider)");
        ViewUtils.setVisible(divider, z);
    }
}
