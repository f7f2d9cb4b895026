/*
 * Lets each page answer whether the viewer may offer to delete it.
 */
package com.miroren.twandroid.activity

/**
 * A page that lets the full-screen viewer offer to delete the item it shows.
 */
interface AllowsDeleteFragment {
    fun allowsDelete(): Boolean
}
