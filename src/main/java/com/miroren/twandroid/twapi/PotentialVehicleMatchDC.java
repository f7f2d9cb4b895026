/*
 * One scored candidate vehicle match, holding its plate, its similarity basis and its attachment
 * tags.
 */
package com.miroren.twandroid.twapi;

import java.util.List;
import java.util.UUID;

public class PotentialVehicleMatchDC {

    public UUID VehicleID;
    public double Score;
    public String LicensePlate;
    public VehicleSimilarityType SimilarityType;
    public List<PostedAttachmentTag> AttachmentTags;
}
