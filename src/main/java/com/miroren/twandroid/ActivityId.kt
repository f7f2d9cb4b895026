/*
 * Bundles a numeric id with its SarType into one Serializable value.
 */
package com.miroren.twandroid

import com.miroren.twandroid.report.SarType

import java.io.Serializable

data class ActivityId(val id: Int, val sarType: SarType) : Serializable
