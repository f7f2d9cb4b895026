/*
 * Contract for anything that can build a TextFieldReportItem from ITWGlobals.
 */
package com.miroren.twandroid.fragment;

import com.miroren.twandroid.ITWGlobals;
import com.miroren.twandroid.TextFieldReportItem;

public interface ITextFieldSource {
    TextFieldReportItem getTextFieldItem(ITWGlobals twGlobals);
}
