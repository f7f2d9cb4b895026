/*
 * Base for report items whose answer is one key chosen from an options map.
 */
package com.miroren.twandroid

abstract class MultipleChoiceReportItem<K,V> : IReportItem{
    abstract fun isSelected(key : K) : Boolean
    abstract fun setSelected(key : K)
    open val propertyName : String
        get() = ""
    abstract val options : Map<K,V>
}
