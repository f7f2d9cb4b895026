package com.miroren.twandroid.requests;

/**
 * Enum to store match state.
 *
 *
 */
public enum MatchState {
    /**
     * Every potential match starts here when built.
     */
    Unmatched,
    UnmatchPending,
    Matched,
    MatchPending
}
