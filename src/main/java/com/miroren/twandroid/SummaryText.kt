/*
 * Pairs a title and optional detail with a state value and a validity flag.
 */
package com.miroren.twandroid

data class SummaryText<out T>(val title: String, val detail: String?, val state: T, val valid: Boolean)
