/*
 * Mutable description of a vehicle for a report, with string fields (plate, make, model),
 * integer-coded fields, an optional PII record and attached photos. Integer fields go through the
 * setProperty, getProperty and propertyIsSet dispatchers. String fields go through
 * getStringProperty and setStringProperty, and each dispatcher throws RuntimeException for names
 * outside its own list. Set flags record explicit assignment of integer fields, and equality and
 * hashing cover the field values and PII only.
 */
package com.miroren.twandroid.report;

import com.miroren.twandroid.report.uploadable.Photo;
import com.miroren.twandroid.report.uploadable.Video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class VehiclePrint implements IPrint, Serializable {
    static final long serialVersionUID = 1371063705567702410L;

    /**
     * Start empty instead of null; the setters do not normalise, so a null can still be stored
     * later.
     */
    private String plate = "", make = "", model = "";
    /**
     * The address-state code defaults to 1 while the other codes default to 0; either way the
     * matching flag stays false until the setter runs.
     */
    private int addressState = 1, vehicleType = 0, color = 0, vehicleCondition = 0;
    /**
     * Null means no age given; it is the one integer field whose set status is derived from its
     * value.
     */
    private Integer vehicleAge;

    private Set<Photo> photos = new HashSet<>();

    private boolean hasPiiSet = false; // keeps track of whether the setHasPii method is used
    /**
     * Cover only the four plain int fields; string fields have no set tracking.
     */
    private boolean addressStateSet = false, vehicleTypeSet = false, colorSet = false, vehicleConditionSet = false;

    private UUID serverID;

    private VehiclePii pii;

    public VehiclePrint() {};

    /**
     * Assigns fields without touching any set flag, so propertyIsSet reports false for every
     * flag-backed field. A vehicleAge of 0 is stored as 0 and counts as set.
     */
    public VehiclePrint(String plate, int addressState, String make, String model, int vehicleType, int color, int vehicleAge, int vehicleCondition, VehiclePii pii) {
        this.plate = plate;
        this.addressState = addressState;
        this.make = make;
        this.model = model;
        this.vehicleType = vehicleType;
        this.color = color;
        this.vehicleAge = vehicleAge;
        this.vehicleCondition = vehicleCondition;
        this.pii = pii;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getAddressState() {
        return addressState;
    }

    public void setAddressState(int addressState) {
        this.addressState = addressState;
        this.addressStateSet = true;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
        this.vehicleTypeSet = true;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        this.colorSet = true;
    }

    @Nullable
    public Integer getVehicleAge() {
        return vehicleAge;
    }

    public void setVehicleAge(@Nullable Integer vehicleAge) {
        // For example, setVehicleAge(0) stores null and propertyIsSet("vehicleAge") then returns
        // false.
        this.vehicleAge = (vehicleAge == null || vehicleAge == 0) ? null : vehicleAge;
    }

    public int getVehicleCondition() {
        return vehicleCondition;
    }

    public void setVehicleCondition(int vehicleCondition) {
        this.vehicleCondition = vehicleCondition;
        vehicleConditionSet = true;
    }

    @Override
    public boolean getHasPii() {
        return(pii != null);
    }

    @Override
    public void setHasPii(boolean hasPii) {
        // Same four-way behaviour as the person print: create when asked and absent, keep when
        // present, clear when declined, and always record the call in hasPiiSet.
        if(hasPii == (pii == null)) // don't overwrite existing pii record
            pii = hasPii ? new VehiclePii() : null;
        hasPiiSet = true;
    }

    @Override
    public void setProperty(String attributeName, Integer value) {
        if(attributeName.equals("addressState"))
            setAddressState(value);
        else if(attributeName.equals("vehicleType"))
            setVehicleType(value);
        else if(attributeName.equals("color"))
            setColor(value);
        else if(attributeName.equals("vehicleAge"))
            setVehicleAge(value);
        else if(attributeName.equals("vehicleCondition"))
            setVehicleCondition(value);
        else throw new RuntimeException("No mapping from " + attributeName + " to VehiclePrint attribute.");
    }

    @Override
    public Integer getProperty(String attributeName) {
        if(attributeName.equals("addressState"))
            return getAddressState();
        else if (attributeName.equals("vehicleType"))
            return getVehicleType();
        else if (attributeName.equals("color"))
            return getColor();
        else if (attributeName.equals("vehicleAge"))
            return getVehicleAge();
        else if (attributeName.equals("vehicleCondition"))
            return getVehicleCondition();
        else throw new RuntimeException("No mapping from " + attributeName + " to VehiclePrint attribute.");
    }

    @Override
    public boolean propertyIsSet(String attributeName) {

        // VehicleAge is judged by non-null, and the rest by the flags their setters raise.
        if(attributeName.equals("addressState"))
            return addressStateSet;
        else if (attributeName.equals("vehicleType"))
            return vehicleTypeSet;
        else if (attributeName.equals("color"))
            return colorSet;
        else if (attributeName.equals("vehicleAge"))
            return vehicleAge != null;
        else if (attributeName.equals("vehicleCondition"))
            return vehicleConditionSet;
        else throw new RuntimeException("No mapping from " + attributeName + " to VehiclePrint attribute.");
    }

    @Override
    public String getStringProperty(String attributeName) {
        // Covers only plate, make and model; integer names throw here.
        if(attributeName.equals("plate"))
            return getPlate();
        else if(attributeName.equals("make"))
            return getMake();
        else if(attributeName.equals("model"))
            return getModel();
        else throw new RuntimeException("No mapping from " + attributeName + " to VehiclePrint attribute.");
    }

    @Override
    public void setStringProperty(String attributeName, String value) {
        if(attributeName.equals("plate"))
            setPlate(value);
        else if(attributeName.equals("make"))
            setMake(value);
        else if(attributeName.equals("model"))
            setModel(value);
        else throw new RuntimeException("No mapping from " + attributeName + " to VehiclePrint attribute.");
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (other.getClass() != getClass()) {
            return false;
        }

        final VehiclePrint otherPrint = (VehiclePrint) other;
        return new EqualsBuilder()
                .append(plate, otherPrint.plate)
                .append(addressState, otherPrint.addressState)
                .append(make, otherPrint.make)
                .append(model, otherPrint.model)
                .append(vehicleType, otherPrint.vehicleType)
                .append(color, otherPrint.color)
                .append(vehicleAge, otherPrint.vehicleAge)
                .append(vehicleCondition, otherPrint.vehicleCondition)
                .append(pii, otherPrint.pii)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals so that equal prints hash alike.
        return new HashCodeBuilder()
                .append(plate)
                .append(addressState)
                .append(make)
                .append(model)
                .append(vehicleType)
                .append(color)
                .append(vehicleAge)
                .append(vehicleCondition)
                .append(pii)
                .hashCode();
    }

    @Override
    public String toString() {
        // A null vehicleAge prints as "null" under %d instead of throwing.
        return String.format("VehiclePrint(%s;%d;%s;%s;%d;%d;%d;%d;%s)", plate, addressState, make, model, vehicleType, color, vehicleAge, vehicleCondition, pii);
    }

    public void addPhoto(Photo photo) {
        photos.add(photo);
    }

    public void removePhoto(Photo photo) {
        photos.remove(photo);
    }

    public void togglePhoto(Photo photo) {
        if(hasPhoto(photo))
            removePhoto(photo);
        else
            addPhoto(photo);
    }

    /**
     * Builds a new list per call in HashSet iteration order, one entry per attached photo.
     */
    public List<UUID> getPhotoServerIDs() {
        ArrayList<UUID> ids = new ArrayList<>();
        for(Photo photo : photos)
            ids.add(photo.getServerID());
        return ids;
    }

    public List<? extends UUID> getVideoServerIDs() {
        return new ArrayList<>();
    }

    public boolean hasPhoto(Photo photo) {
        return photos.contains(photo);
    }

    public void toggleVideo(Video video) {

    }

    public boolean hasVideo(Video video) {
        return false;
    }

    /**
     * Null when the vehicle has no PII record.
     */
    public VehiclePii getPii() {
        return pii;
    }

    public boolean hasPiiSet() {
        return hasPiiSet;
    }

    public void setServerID(UUID serverID) {
        this.serverID = serverID;
    }

    public UUID getServerID() {
        return serverID;
    }
}
