/*
 * Captures one candidate person match from either a service data object or its JSON form, keeping
 * the first attachment tag's ID, an integer score and the person ID. Both constructors start the
 * match as Unmatched, and setMatchState is the only way it changes afterward.
 */
package com.miroren.twandroid.requests;

import com.miroren.twandroid.report.IPotentialMatch;
import com.miroren.twandroid.twapi.PotentialPersonMatchDC;

import java.io.Serializable;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

    /**
     * Abstraction of a potential match for a person
     */

    public class PotentialPersonMatch implements IPotentialMatch, Serializable {
        private final UUID attachmentID;
        private final int score;
        private final UUID personID;
        private MatchState matchState;

        public PotentialPersonMatch(PotentialPersonMatchDC potentialMatch) {
            // Only the first attachment tag is kept; an empty tag list leaves attachmentID null,
            // so callers of getAttachmentID must handle null.
            if (potentialMatch.AttachmentTags.size() > 0) {
                attachmentID = potentialMatch.AttachmentTags.get(0).getAttachmentID();
            } else {
                attachmentID = null;
            }
            // If Score is fractional, the cast drops the fraction, e.g. 87.9 becomes 87.
            score = (int)potentialMatch.Score;
            personID = potentialMatch.PersonID;
            matchState = MatchState.Unmatched;
        }

        public PotentialPersonMatch(JSONObject potentialMatch) throws JSONException {
            // The JSON must contain AttachmentTags, Score and PersonID; a missing key throws
            // JSONException and a malformed UUID string throws IllegalArgumentException.
            if (potentialMatch.getJSONArray("AttachmentTags").length() > 0) {
                attachmentID = UUID.fromString(potentialMatch.getJSONArray("AttachmentTags").getJSONObject(0).getString("AttachmentID"));
            } else {
                attachmentID = null;
            }
            score = potentialMatch.getInt("Score");
            personID = UUID.fromString(potentialMatch.getString("PersonID"));
            matchState = MatchState.Unmatched;
        }

        public int getScore() {
            return score;
        }

        @Override
        public UUID getAttachmentID() {
            return attachmentID;
        }

        public UUID getPersonID() { return personID; }

        @Override
        public MatchState getMatchState() { return matchState; }

        @Override
        public void setMatchState(MatchState matchState) { this.matchState = matchState; }
    }
