/*
 * Holds a vehicle print's details as nullable fields, each with its own getter and setter. Value
 * equality covers all nine fields, and hashCode uses the same set, so equal records hash alike.
 * The class is Serializable, so it can travel and be stored inside a report.
 */
package com.miroren.twandroid.report;

import java.io.Serializable;

import javax.annotation.Nullable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Owner details and VIN recorded for a vehicle print. Every field is null until entered; state and
 * country hold the keys of the state and country choices.
 */
public class VehiclePii implements Serializable {
    /**
     * Java serialization refuses a stream with a different serialVersionUID, so this value must
     * stay fixed for copies serialized earlier to load.
     */
    static final long serialVersionUID = 1L;

    /**
     * Stored as entered; this class checks neither its length nor its format.
     */
    private String vin;
    private String ownerLastName;
    private String ownerFirstName;
    private String ownerStreetAddress;
    private String ownerCity;
    private Integer ownerStateID;
    private String ownerZip;
    private Integer ownerCountryID;
    private String comments;

    public VehiclePii() {
    }

    /****** Getters and Setters ******/
    @Nullable
    public String getVin() {
        return vin;
    }

    /**
     * Setters store what they are given with no checks, so an empty string stays different from
     * null.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    @Nullable
    public String getOwnerLastName() {
        return ownerLastName;
    }

    public void setOwnerLastName(String ownerLastName) {
        this.ownerLastName = ownerLastName;
    }

    @Nullable
    public String getOwnerFirstName() {
        return ownerFirstName;
    }

    public void setOwnerFirstName(String ownerFirstName) {
        this.ownerFirstName = ownerFirstName;
    }

    @Nullable
    public String getOwnerStreetAddress() {
        return ownerStreetAddress;
    }

    public void setOwnerStreetAddress(String ownerStreetAddress) {
        this.ownerStreetAddress = ownerStreetAddress;
    }

    @Nullable
    public String getOwnerCity() {
        return ownerCity;
    }

    public void setOwnerCity(String ownerCity) {
        this.ownerCity = ownerCity;
    }

    @Nullable
    public Integer getOwnerStateID() {
        return ownerStateID;
    }

    public void setOwnerStateID(Integer ownerStateID) {
        this.ownerStateID = ownerStateID;
    }

    @Nullable
    public String getOwnerZip() {
        return ownerZip;
    }

    public void setOwnerZip(String ownerZip) {
        this.ownerZip = ownerZip;
    }

    @Nullable
    public Integer getOwnerCountryID() {
        return ownerCountryID;
    }

    public void setOwnerCountryID(Integer ownerCountryID) {
        this.ownerCountryID = ownerCountryID;
    }

    @Nullable
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        // An exact class match means an instance of a subclass is never equal to a plain
        // VehiclePii, so equals stays symmetric.
        if (other.getClass() != getClass()) {
            return false;
        }

        final VehiclePii otherPii = (VehiclePii) other;
        // Each field uses its own equals, so two nulls match and null never matches an entered
        // value, not even an empty string.
        return new EqualsBuilder()
                .append(vin, otherPii.vin)
                .append(ownerLastName, otherPii.ownerLastName)
                .append(ownerFirstName, otherPii.ownerFirstName)
                .append(ownerStreetAddress, otherPii.ownerStreetAddress)
                .append(ownerCity, otherPii.ownerCity)
                .append(ownerStateID, otherPii.ownerStateID)
                .append(ownerZip, otherPii.ownerZip)
                .append(ownerCountryID, otherPii.ownerCountryID)
                .append(comments, otherPii.comments)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Built from the same fields equals compares; a field added to one must be added to the
        // other.
        return new HashCodeBuilder()
                .append(vin)
                .append(ownerLastName)
                .append(ownerFirstName)
                .append(ownerStreetAddress)
                .append(ownerCity)
                .append(ownerStateID)
                .append(ownerZip)
                .append(ownerCountryID)
                .append(comments)
                .hashCode();
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order, separated by semicolons, with null fields
        // shown as null.
        return String.format("VehiclePii(%s;%s;%s;%s;%s;%s;%s;%s;%s)", vin, ownerLastName, ownerFirstName, ownerStreetAddress, ownerCity, ownerStateID, ownerZip, ownerCountryID, comments);
    }
}
