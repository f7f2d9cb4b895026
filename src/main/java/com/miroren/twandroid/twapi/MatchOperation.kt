/*
 * Lists the two operation kinds, Match and Unmatch.
 */
package com.miroren.twandroid.twapi

enum class MatchOperation {
    Match, Unmatch
}
