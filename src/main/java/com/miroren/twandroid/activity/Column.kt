/*
 * Two column positions, Left and Right, visible only within this module.
 */
package com.miroren.twandroid.activity

internal enum class Column {
    Left, Right
}
