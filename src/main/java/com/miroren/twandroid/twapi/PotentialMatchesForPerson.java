/*
 * Candidate person matches for one actor, along with a Processing flag.
 */
package com.miroren.twandroid.twapi;

import java.util.List;
import java.util.UUID;

public class PotentialMatchesForPerson {

    public UUID ActorID;
    public boolean Processing;
    public List<PotentialPersonMatchDC> Matches;
}
