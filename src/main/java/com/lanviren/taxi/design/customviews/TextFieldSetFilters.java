/*
 * Function1 queued by TextField.setFilters that installs the captured filter array on the EditText
 * once it exists.
 */
package com.lanviren.taxi.design.customviews;

import android.text.InputFilter;
import android.widget.EditText;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextFieldSetFilters extends Lambda implements Function1 {
    public final InputFilter[] filters;

    public TextFieldSetFilters(InputFilter[] inputFilterArr) {
        super(1);
        this.filters = inputFilterArr;
    }

    @Override
    public final Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        NullChecks.checkParameter(editText, "editText");
        // Replaces the whole array, so the LengthFilter from the max length attribute is dropped
        // unless the caller's array includes one.
        editText.setFilters(this.filters);
        return Unit.INSTANCE;
    }
}
