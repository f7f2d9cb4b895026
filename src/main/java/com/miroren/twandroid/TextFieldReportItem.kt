/*
 * Subclasses must supply the stored text and its label; they can override autoCap to change
 * keyboard capitalization, for example to WORDS.
 */
package com.miroren.twandroid

import android.text.method.TextKeyListener.Capitalize

/**
 * Report item edited as free text. value is read and written straight through to wherever the
 * item keeps it; displayName names the field, e.g. in the hint. Capitalization defaults to
 * sentences.
 */
abstract class TextFieldReportItem : IReportItem {
    abstract var value: String
    abstract val displayName: String
    open val autoCap: Capitalize
        get() = Capitalize.SENTENCES
}
