/*
 * Request body that links a source actor to a target actor as a vehicle match or a person match.
 */
package com.miroren.twandroid.twapi;

import java.util.UUID;

public class MatchPostModel {

    public MatchType MatchType;
    public UUID SourceActorID;
    public UUID TargetActorID;
    /**
     * The constructor does not set Comment, so it stays null unless assigned later.
     */
    public String Comment;

    public MatchPostModel(MatchType matchType, UUID sourceActorId, UUID targetActorId) {
        this.MatchType = matchType;
        this.SourceActorID = sourceActorId;
        this.TargetActorID = targetActorId;
    }
}
