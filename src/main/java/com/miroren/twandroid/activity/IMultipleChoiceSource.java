/*
 * Contract for a type that builds a multiple-choice report item from the given session.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.ITWGlobals;
import com.miroren.twandroid.MultipleChoiceReportItem;

public interface IMultipleChoiceSource<K, V> {
	 MultipleChoiceReportItem<K, V> getMultipleChoiceItem(ITWGlobals session);
}
