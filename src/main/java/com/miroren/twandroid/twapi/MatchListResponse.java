/*
 * Response listing candidate matches, split into person and vehicle lists.
 */
package com.miroren.twandroid.twapi;

import java.util.List;

public class MatchListResponse {

    public List<PotentialMatchesForPerson> PersonMatches;
    public List<PotentialMatchesForVehicle> VehicleMatches;

}
