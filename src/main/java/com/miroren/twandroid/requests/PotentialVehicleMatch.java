/*
 * Captures one candidate vehicle match, built from a service data object or its JSON form. It
 * holds the first attachment tag's ID, an integer score, the vehicle ID, the license plate and the
 * similarity kind, and each constructor leaves the match Unmatched until setMatchState is called.
 */
package com.miroren.twandroid.requests;

import com.miroren.twandroid.report.IPotentialMatch;
import com.miroren.twandroid.twapi.PotentialVehicleMatchDC;
import com.miroren.twandroid.twapi.VehicleSimilarityType;

import java.io.Serializable;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstraction of a potential match for a vehicle
 */

public class PotentialVehicleMatch implements IPotentialMatch, Serializable {
        private final UUID attachmentID;
        private final int score;
        private final UUID vehicleID;
        private String plate;
        private VehicleSimilarityType similarity;
        private MatchState matchState;

    public PotentialVehicleMatch(PotentialVehicleMatchDC potentialMatch) {
            // An empty tag list leaves attachmentID null; tags after the first are ignored.
            if (potentialMatch.AttachmentTags.size() > 0) {
                attachmentID = potentialMatch.AttachmentTags.get(0).getAttachmentID();
            } else {
                attachmentID = null;
            }
            // Any fractional part of Score is dropped by the cast, e.g. 72.6 becomes 72.
            score = (int)potentialMatch.Score;
            vehicleID = potentialMatch.VehicleID;
            plate = potentialMatch.LicensePlate;
            similarity = potentialMatch.SimilarityType;
            matchState = MatchState.Unmatched;
        }

        public PotentialVehicleMatch(JSONObject potentialMatch) throws JSONException {
            if (potentialMatch.getJSONArray("AttachmentTags").length() > 0) {
                attachmentID = UUID.fromString(potentialMatch.getJSONArray("AttachmentTags").getJSONObject(0).getString("AttachmentID"));
            } else {
                attachmentID = null;
            }
            score = potentialMatch.getInt("Score");
            vehicleID = UUID.fromString(potentialMatch.getString("VehicleID"));
            // getString throws JSONException when LicensePlate is absent, so the JSON must carry
            // it along with AttachmentTags, Score, VehicleID and SimilarityType.
            plate = potentialMatch.getString("LicensePlate");
            // Only the integer 2 maps to VehicleSimilarityTypeDescription; every other value, such
            // as 0, 1 or an unknown code, falls back to VehicleSimilarityTypePlate.
            similarity = (potentialMatch.getInt("SimilarityType") == 2) ? VehicleSimilarityType.VehicleSimilarityTypeDescription : VehicleSimilarityType.VehicleSimilarityTypePlate;
            matchState = MatchState.Unmatched;
        }

        public UUID getVehicleID() { return vehicleID; }

        public int getScore() {
            return score;
        }

        @Override
        public UUID getAttachmentID() {
            return attachmentID;
        }

        public String getPlate() { return plate; }

        public VehicleSimilarityType getSimilarity() { return similarity; }

        @Override
        public MatchState getMatchState() { return matchState; }

        @Override
        public void setMatchState(MatchState matchState) { this.matchState = matchState; }
    }
