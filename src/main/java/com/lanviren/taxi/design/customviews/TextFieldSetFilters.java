package com.lanviren.taxi.design.customviews;

import android.text.InputFilter;
import android.widget.EditText;

import checks.NullChecks;

import functions.UnaryFunction;

import kotlin.Unit;

import lambdas.LambdaBase;

/**
 * Replaces every filter on the EditText, including any length limit that was set from the XML
 * attributes.
 */
public final class TextFieldSetFilters extends LambdaBase implements UnaryFunction {
    public final InputFilter[] filters;

    public TextFieldSetFilters(InputFilter[] inputFilterArr) {
        super(1);
        this.filters = inputFilterArr;
    }

    @Override
    public final Object apply(Object obj) {
        EditText editText = (EditText) obj;
        NullChecks.checkParameter(editText, "editText");
        editText.setFilters(this.filters);
        return Unit.INSTANCE;
    }
}
