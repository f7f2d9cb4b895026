/*
 * A checked text view that MultipleChoiceFragment's adapter can fill. The adapter casts each
 * inflated row to ICanSetValue and calls setValue, which here simply shows the string value as the
 * row's text.
 */
package com.miroren.twandroid.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public class MultipleChoiceCheckedTextView extends AppCompatCheckedTextView implements MultipleChoiceFragment.ICanSetValue<String> {
    public MultipleChoiceCheckedTextView(Context context) {
        super(context);
    }

    public MultipleChoiceCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleChoiceCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setValue(String value)
    {
        setText(value);
    }
}
