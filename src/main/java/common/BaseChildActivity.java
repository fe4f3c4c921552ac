package common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import base.BaseActivity;

import ui.ScreenEvent;

/**
 * A screen opened by another one to do one step of its flow (a payment check, a confirmation):
 * its toolbar shows an Up arrow that goes back, and it ends by handing its result to its opener.
 */
public abstract class BaseChildActivity<C, S, CB> extends BaseActivity<C, S, CB> {
    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            sendEvent(ScreenEvent.BACK_PRESSED);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Ends the step with its result for the opener. */
    public final void finishWithResult(Intent data) {
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
