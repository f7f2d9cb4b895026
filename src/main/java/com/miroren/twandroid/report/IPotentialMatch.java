/*
 * Contract for an item that has a mutable MatchState and an attachment UUID.
 */
package com.miroren.twandroid.report;

import com.miroren.twandroid.requests.MatchState;

import java.util.UUID;

public interface IPotentialMatch {
    MatchState getMatchState();
    void setMatchState(MatchState state);
    UUID getAttachmentID();
}
