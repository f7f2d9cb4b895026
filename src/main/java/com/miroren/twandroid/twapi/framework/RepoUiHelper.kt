/*
 * Callback pair a repository uses to bracket long-running network work.
 */
package com.miroren.twandroid.twapi.framework

interface RepoUiHelper {
    fun startingLongWork()
    fun finishedLongWork()
}
