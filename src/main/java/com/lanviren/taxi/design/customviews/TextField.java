/*
 * Wraps a Material TextInputLayout and its EditText, inflated by a background inflate thread from
 * one of three layouts chosen by the field type attribute, behind a FrameLayout whose setters work
 * before those children exist. Each setter packs its change into a small Function1 and hands it to
 * one of two ViewSlot queues. When inflation finishes, InflatedLayoutAction fills both slots,
 * which releases each slot's queued changes in the order they were made; later calls apply at
 * once. Text watchers are wrapped in GatedTextWatcher and kept in textWatcherWrappers so setText
 * can mute them while it replaces the content. Hint, second hint, assistive and error getters
 * return cached fields, while getText, getFilters and getSelectionEnd read the live EditText and
 * fall back to null or 0 before inflation.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import checks.NullChecks;

import com.google.android.material.textfield.TextInputLayout;
import com.lanviren.taxi.driver.vdleurope.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;


import res.Styleables;

import theme.TextColors;
import theme.ThemeColors;

import widgets.ApplyInputFilters;
import widgets.ApplyLayoutLabel;
import widgets.MoveCursor;
import widgets.SetDigits;
import widgets.SetInputType;
import widgets.SetMaxLines;
import widgets.SetSingleLine;

public final class TextField extends FrameLayout {
    /**
     * Zero, used below as the GradientDrawable rectangle shape, a transparent fill colour, layer
     * index 0, a zero bottom inset and the start offset when replacing text.
     */
    public static final int NONE = 0;

    /** Holds a view that is inflated asynchronously; actions wait in a queue until the view is set. */
    public final class ViewSlot<T extends View> {
        /**
         * Actions recorded while view is still null; removed from the front, so they replay in the
         * order they were added.
         */
        public final ArrayList pendingActions = new ArrayList<>();
        public T view;

        /**
         * Stores the view and, if it is non-null, drains the queue front to back, posting each
         * action wrapped in a runnable on the view so the work happens later from the view's
         * message queue rather than inside setView. Passing null leaves queued actions waiting.
         */
        public final void setView(T t) {
            this.view = t;
            while (this.pendingActions.size() > 0 && this.view != null) {
                Function1 action = (Function1) this.pendingActions.remove(0);
                T current = this.view;
                if (current != null) {
                    current.post(new runnables.SwitchRunnable(this, action, 9));
                }
            }
        }

        /**
         * Runs the action synchronously when the view is present, otherwise queues it, so a call
         * made before inflation is deferred and later posted, while a call made after inflation
         * takes effect before this returns.
         */
        public final void runWhenAttached(Function1<? super T, Unit> action) {
            T t = this.view;
            if (t != null) {
                action.invoke(t);
            } else {
                this.pendingActions.add(action);
            }
        }
    }

    /** Forwards to the wrapped watcher only while enabled, so text set in code can be muted. */
    public final class GatedTextWatcher implements TextWatcher {
        public final TextWatcher delegate;
        /**
         * Starts true; only TextSetAction turns it off, and only for the length of one text
         * replacement.
         */
        public boolean enabled;

        public GatedTextWatcher(TextWatcher textWatcher) {
            NullChecks.checkParameter(textWatcher, "textWatcher");
            this.delegate = textWatcher;
            this.enabled = true;
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            if (this.enabled) {
                this.delegate.afterTextChanged(editable);
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            if (this.enabled) {
                this.delegate.beforeTextChanged(charSequence, i, i2, i3);
            }
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            if (this.enabled) {
                this.delegate.onTextChanged(charSequence, i, i2, i3);
            }
        }
    }

    /**
     * Last value given to setAssistiveText, returned by the getter even before the layout is
     * inflated; hint, secondHint and errorText below are cached the same way.
     */
    public String assistiveText;
    public final ViewSlot<EditText> editTextSlot = new ViewSlot<>();
    /**
     * Normalised field type: attribute values 2 and 3 are kept, anything else becomes 1, e.g. 0 or
     * 7 both give 1. It decides where setHint writes and whether setSecondHint reaches the
     * EditText.
     */
    public final int fieldType;
    public String hint;
    public String secondHint;
    public final ViewSlot<TextInputLayout> textInputLayoutSlot = new ViewSlot<>();
    /**
     * Maps each watcher passed to addTextWatcher to the GatedTextWatcher actually registered on
     * the EditText, so setText can reach every wrapper.
     */
    public final LinkedHashMap textWatcherWrappers = new LinkedHashMap();
    public String errorText;

    public TextField(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(attributeSet, "attrs");
        // Attributes are read by index (8 down to 0) from Styleables.TEXT_FIELD; each value
        // becomes a queued action because the children do not exist yet.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.TEXT_FIELD, 0, 0);
        NullChecks.checkExpression(obtainStyledAttributes, "context.obtainStyledAttr…tyleable.TextField, 0, 0)");
        int fieldTypeAttr = obtainStyledAttributes.getInteger(8, 0);
        // Must be assigned before the setHint call further down, since setHint branches on it.
        this.fieldType = fieldTypeAttr != 2 ? (fieldTypeAttr != 3 ? 1 : 3) : 2;
        String label = obtainStyledAttributes.getString(7);
        this.textInputLayoutSlot.runWhenAttached(new ApplyLayoutLabel(label));
        int inputType = obtainStyledAttributes.getInt(6, -1);
        // A missing input type reads as -1 and 0 is skipped too, so the layout's own input type
        // stays.
        if (inputType > 0) {
            this.editTextSlot.runWhenAttached(new SetInputType(inputType));
        }
        String digits = obtainStyledAttributes.getString(5);
        if (digits != null) {
            this.editTextSlot.runWhenAttached(new SetDigits(digits));
        }
        int maxLength = obtainStyledAttributes.getInt(4, -1);
        // A max length of 0 is accepted and gives a LengthFilter that admits no characters; only a
        // missing attribute (-1) skips the filter.
        if (maxLength >= 0) {
            InputFilter[] inputFilterArr = {new InputFilter.LengthFilter(maxLength)};
            this.editTextSlot.runWhenAttached(new ApplyInputFilters(inputFilterArr));
        }
        boolean singleLine = obtainStyledAttributes.getBoolean(3, false);
        // Queued every time, even when the attribute is absent and reads false.
        this.editTextSlot.runWhenAttached(new SetSingleLine(singleLine));
        int maxLines = obtainStyledAttributes.getInt(2, -1);
        if (maxLines > 0) {
            this.editTextSlot.runWhenAttached(new SetMaxLines(maxLines));
        }
        // Both go through the public setters so the cached hint and this FrameLayout's own enabled
        // state are set along with the queued child updates.
        setHint(obtainStyledAttributes.getString(1));
        setEnabled(obtainStyledAttributes.getBoolean(0, true));
        InflatedLayoutAction inflatedLayoutAction = new InflatedLayoutAction();
        // The ordinal picks the layout: 0 keeps the default text_field, 1 the large one, 2 the
        // currency one; any other value throws.
        int ordinal = enumutil.IntEnums.ordinal(this.fieldType);
        int layoutRes = R.layout.text_field;
        if (ordinal != 0) {
            if (ordinal == 1) {
                layoutRes = R.layout.text_field_large;
            } else if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            } else {
                layoutRes = R.layout.text_field_currency;
            }
        }
        asyncinflate.AsyncInflater asyncInflater = new asyncinflate.AsyncInflater(context);
        asyncinflate.AttachInflatedView attachInflatedView = new asyncinflate.AttachInflatedView(this, inflatedLayoutAction, 7);
        // Reuses a pooled request when one is available and creates a new one when the pool
        // returns null.
        asyncinflate.AsyncInflater.InflateRequest inflateRequest = asyncInflater.inflateThread.requestPool.obtain();
        if (inflateRequest == null) {
            inflateRequest = new asyncinflate.AsyncInflater.InflateRequest();
        }
        inflateRequest.inflater = asyncInflater;
        inflateRequest.resId = layoutRes;
        inflateRequest.parent = this;
        // The callback wraps InflatedLayoutAction, which fills the slots once the layout is
        // inflated.
        inflateRequest.callback = attachInflatedView;
        asyncinflate.AsyncInflater.InflateThread inflateThread = asyncInflater.inflateThread;
        Objects.requireNonNull(inflateThread);
        try {
            // put blocks until the queue accepts the request; an interrupt while waiting aborts
            // construction with a RuntimeException.
            inflateThread.queue.put(inflateRequest);
        } catch (InterruptedException e) {
            throw new RuntimeException("Failed to enqueue async inflate request", e);
        }
        // Every attribute has already been copied into locals and queued actions, so nothing later
        // reads this TypedArray.
        obtainStyledAttributes.recycle();
    }

    /**
     * Returns the EditText's current filters, or null before inflation, not filters still waiting
     * in the queue.
     */
    public final InputFilter[] getFilters() {
        InputFilter[] inputFilterArr;
        EditText editText = (EditText) this.editTextSlot.view;
        if (editText != null) {
            inputFilterArr = editText.getFilters();
        } else {
            inputFilterArr = null;
        }
        return inputFilterArr;
    }

    /**
     * 0 before inflation.
     */
    public final int getSelectionEnd() {
        EditText editText = (EditText) this.editTextSlot.view;
        int selectionEnd = editText != null ? editText.getSelectionEnd() : 0;
        return selectionEnd;
    }

    /**
     * Null both before inflation and when the EditText has no Editable; otherwise a String
     * snapshot of the current content.
     */
    public final String getText() {
        String str;
        EditText editText = (EditText) this.editTextSlot.view;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                str = text.toString();
                return str;
            }
        }
        str = null;
        return str;
    }

    /**
     * The wrapper is created only when the action runs, so a watcher added before inflation is
     * absent from textWatcherWrappers and receives no events until the queue drains.
     */
    public final void addTextWatcher(TextWatcher textWatcher) {
        this.editTextSlot.runWhenAttached(new TextWatcherAction(textWatcher));
    }

    public final String getAssistiveText() {
        return this.assistiveText;
    }

    public final String getErrorText() {
        return this.errorText;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getSecondHint() {
        return this.secondHint;
    }

    @Override
    public final boolean requestFocus(int i, Rect rect) {
        this.editTextSlot.runWhenAttached(new FocusAction());
        return super.requestFocus(i, rect);
    }

    public final void setAssistiveText(String str) {
        this.assistiveText = str;
        this.textInputLayoutSlot.runWhenAttached(new TextFieldSetHelperText(str));
    }

    public final void setCursorToPos(int i) {
        this.editTextSlot.runWhenAttached(new MoveCursor(i));
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        this.textInputLayoutSlot.runWhenAttached(new TextFieldSetLayoutEnabled(z));
        this.editTextSlot.runWhenAttached(new TextFieldSetEditTextEnabled(z));
    }

    public final void setErrorText(String str) {
        this.errorText = str;
        this.textInputLayoutSlot.runWhenAttached(new TextFieldSetError(str));
    }

    public final void setFilters(InputFilter[] inputFilterArr) {
        this.editTextSlot.runWhenAttached(new TextFieldSetFilters(inputFilterArr));
    }

    public final void setHint(String str) {
        this.hint = str;
        // Field type 2 puts the hint on the EditText itself; types 1 and 3 put it on the
        // TextInputLayout.
        if (this.fieldType == 2) {
            this.editTextSlot.runWhenAttached(new TextFieldSetEditTextHint(str));
        } else {
            this.textInputLayoutSlot.runWhenAttached(new TextFieldSetLayoutHint(str));
        }
    }

    public final void setInputType(int i) {
        this.editTextSlot.runWhenAttached(new TextFieldSetInputType(i));
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.editTextSlot.runWhenAttached(new TextFieldSetFocusChangeListener(onFocusChangeListener));
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        // Null is rejected, and the listener goes to the EditText rather than this FrameLayout.
        NullChecks.checkParameter(onTouchListener, "touchListener");
        this.editTextSlot.runWhenAttached(new TextFieldSetTouchListener(onTouchListener));
    }

    public final void setPasswordType(boolean z) {
        this.editTextSlot.runWhenAttached(new TextFieldSetPasswordType(z));
    }

    public final void setSecondHint(String str) {
        this.secondHint = str;
        if (this.fieldType == 3) {
            this.editTextSlot.runWhenAttached(new TextFieldSetSecondHint(str));
        }
    }

    public final void setText(String str) {
        // Deferred like the other setters; TextSetAction mutes the wrapped watchers so text set
        // here does not reach them.
        this.editTextSlot.runWhenAttached(new TextSetAction(str));
    }

    /**
     * Receives the inflated root, fills both slots and then styles the EditText background and the
     * hint colours.
     */
    private final class InflatedLayoutAction extends Lambda implements Function1 {
        public InflatedLayoutAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            applyTo((View) obj);
            return Unit.INSTANCE;
        }

        public final void applyTo(View view) {
            NullChecks.checkParameter(view, "textFieldLayout");
            // The TextInputLayout slot is filled first, so its queued actions are posted ahead of
            // the EditText's; if the layout lacks either id, the checkNotNull calls below throw.
            TextField.this.textInputLayoutSlot.setView((TextInputLayout) view.findViewById(R.id.text_field_text_input_layout));
            TextField.this.editTextSlot.setView((EditText) view.findViewById(R.id.text_field_edit_text));
            TextField textField = TextField.this;
            TextInputLayout textInputLayout = (TextInputLayout) textField.textInputLayoutSlot.view;
            NullChecks.checkNotNull(textInputLayout);
            EditText editText = (EditText) textField.editTextSlot.view;
            NullChecks.checkNotNull(editText);
            // Negative 2dp in pixels, e.g. -6 px at density 3.0; applyDimension returns a float
            // that the cast truncates.
            int res = -((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, textField.getResources().getDisplayMetrics()));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(NONE);
            Context focusedContext = textField.getContext();
            NullChecks.checkExpression(focusedContext, "context");
            // Pressed and focused layer: primary shade 2; the default and disabled layers below
            // differ only in colour (neutral shades 3 and 5).
            gradientDrawable.setStroke(textField.getResources().getDimensionPixelSize(R.dimen.contour_size_XS), ThemeColors.companion.from(focusedContext).primary().shade(2));
            gradientDrawable.setColor(NONE);
            LayerDrawable layerDrawable = new LayerDrawable(new GradientDrawable[]{gradientDrawable});
            // Pushes the left, top and right edges 2dp outside the EditText while the bottom stays
            // on its edge; GradientDrawable draws its stroke inside its bounds, so a stroke no
            // wider than 2dp lies within the EditText only along the bottom.
            layerDrawable.setLayerInset(NONE, res, res, res, NONE);
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setShape(NONE);
            Context defaultContext = textField.getContext();
            NullChecks.checkExpression(defaultContext, "context");
            gradientDrawable2.setStroke(textField.getResources().getDimensionPixelSize(R.dimen.contour_size_XS), ThemeColors.companion.from(defaultContext).neutral.shade(3));
            gradientDrawable2.setColor(NONE);
            LayerDrawable layerDrawable2 = new LayerDrawable(new GradientDrawable[]{gradientDrawable2});
            layerDrawable2.setLayerInset(NONE, res, res, res, NONE);
            GradientDrawable gradientDrawable3 = new GradientDrawable();
            gradientDrawable3.setShape(NONE);
            Context disabledContext = textField.getContext();
            NullChecks.checkExpression(disabledContext, "context");
            gradientDrawable3.setStroke(textField.getResources().getDimensionPixelSize(R.dimen.contour_size_XS), ThemeColors.companion.from(disabledContext).neutral.shade(5));
            gradientDrawable3.setColor(NONE);
            LayerDrawable layerDrawable3 = new LayerDrawable(new GradientDrawable[]{gradientDrawable3});
            layerDrawable3.setLayerInset(NONE, res, res, res, NONE);
            StateListDrawable stateListDrawable = new StateListDrawable();
            // A StateListDrawable uses the first matching entry, so disabled wins over pressed or
            // focused, and the empty state set added last matches everything else.
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, layerDrawable3);
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, layerDrawable);
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, layerDrawable);
            stateListDrawable.addState(new int[0], layerDrawable2);
            editText.setBackground(stateListDrawable);
            TextColors.Companion textColors = TextColors.companion;
            Context context = textField.getContext();
            NullChecks.checkExpression(context, "context");
            // Focused and default hint colours both come from the same TextColors.hintColors list.
            textInputLayout.setHintTextColor(textColors.hintColors(context));
            Context context2 = textField.getContext();
            NullChecks.checkExpression(context2, "context");
            textInputLayout.setDefaultHintTextColor(textColors.hintColors(context2));
        }
    }

    private final class TextWatcherAction extends Lambda implements Function1 {
        private final TextWatcher textWatcher;

        public TextWatcherAction(TextWatcher textWatcher) {
            super(1);
            this.textWatcher = textWatcher;
        }

        @Override
        public final Object invoke(Object obj) {
            applyTo((EditText) obj);
            return Unit.INSTANCE;
        }

        public final void applyTo(EditText editText) {
            NullChecks.checkParameter(editText, "editText");
            // A new wrapper each time: adding the same watcher twice registers two wrappers, while
            // the map keeps only the latest one.
            GatedTextWatcher gatedTextWatcher = new GatedTextWatcher(this.textWatcher);
            TextField.this.textWatcherWrappers.put(this.textWatcher, gatedTextWatcher);
            editText.addTextChangedListener(gatedTextWatcher);
        }
    }

    private final class FocusAction extends Lambda implements Function1 {
        public FocusAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            applyTo((EditText) obj);
            return Unit.INSTANCE;
        }

        public final void applyTo(EditText editText) {
            NullChecks.checkParameter(editText, "editText");
            // Posted on this TextField with a 200 ms delay instead of running now; the runnable
            // receives both the EditText and this TextField.
            TextField.this.postDelayed(new runnables.SwitchRunnable(editText, TextField.this, 10), 200);
        }
    }

    private final class TextSetAction extends Lambda implements Function1 {
        private final String text;

        public TextSetAction(String text) {
            super(1);
            this.text = text;
        }

        @Override
        public final Object invoke(Object obj) {
            applyTo((EditText) obj);
            return Unit.INSTANCE;
        }

        public final void applyTo(EditText editText) {
            NullChecks.checkParameter(editText, "editText");
            // Mute every wrapper so the change below is not reported to watchers added through
            // addTextWatcher; listeners attached to the EditText any other way still fire.
            for (Object entry : TextField.this.textWatcherWrappers.entrySet()) {
                ((GatedTextWatcher) ((Map.Entry) entry).getValue()).enabled = false;
            }
            String str = this.text;
            if (str != null) {
                // Replacing the full range keeps the same Editable instance, e.g. "abc" to "12"
                // replaces positions 0 to 3.
                editText.getText().replace(NONE, editText.getText().length(), str);
            } else {
                // Null goes through setText instead, which leaves the field empty.
                editText.setText(str);
            }
            // Every wrapper is switched back on afterwards.
            for (Object entry2 : TextField.this.textWatcherWrappers.entrySet()) {
                ((GatedTextWatcher) ((Map.Entry) entry2).getValue()).enabled = true;
            }
        }
    }
}
