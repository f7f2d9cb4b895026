/*
 * A Serializable pair of optional values; any constructor argument left out stays null.
 */
package com.miroren.twandroid.uas

import java.io.Serializable

data class ActiveUasInfo(
    val isUasVisible: Boolean? = null,
    val angleRads: Double? = null,
    ) :Serializable
