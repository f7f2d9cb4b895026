/*
 * Holds the details for one person print as plain nullable fields, each read and written only
 * through its own getter and setter. equals compares all fifteen fields by value, and hashCode
 * uses the same fields, so two records entered the same way match as set members or map keys. The
 * class is Serializable, so a report that holds one can be stored or passed on with these details
 * inside it.
 */
package com.miroren.twandroid.report;

import java.io.Serializable;
import java.util.Date;

import javax.annotation.Nullable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Personal details recorded for a person print. Every field is null until entered; state and
 * country hold the keys of the state and country choices.
 */
public class PersonPii implements Serializable {
    /**
     * Java serialization rejects a stream whose serialVersionUID differs from this value, so it
     * must stay the same for copies serialized earlier to load.
     */
    static final long serialVersionUID = 1L;

    private String lastName;
    private String firstName;
    private String middleName;
    private String nickName;
    /**
     * Compared with Date.equals, so two birth dates match only at the same millisecond.
     */
    private Date dateOfBirth;
    private String phoneNumber;
    private String streetAddress;
    private String city;
    private Integer stateID;
    private String zip;
    private Integer countryID;
    private String referenceNumber;
    private String licenseAndState;
    /**
     * Part of equals and hashCode like every other field, even though toString leaves it out.
     */
    private String SSN;
    private String piiComments;

    public PersonPii() {
    }

    /****** Getters and Setters ******/
    @Nullable
    public String getLastName() {
        // Returns null until setLastName stores a value; every other getter below behaves the same
        // way for its own field.
        return lastName;
    }

    /**
     * The setters store exactly what they are given, with no trimming or checks, so an empty
     * string stays different from null.
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Nullable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Nullable
    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    @Nullable
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Nullable
    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    @Nullable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Nullable
    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    @Nullable
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Nullable
    public Integer getStateID() {
        return stateID;
    }

    public void setStateID(Integer stateID) {
        this.stateID = stateID;
    }

    @Nullable
    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Nullable
    public Integer getCountryID() {
        return countryID;
    }

    public void setCountryID(Integer countryID) {
        this.countryID = countryID;
    }

    @Nullable
    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    @Nullable
    public String getLicenseAndState() {
        return licenseAndState;
    }

    public void setLicenseAndState(String licenseAndState) {
        this.licenseAndState = licenseAndState;
    }

    @Nullable
    public String getSSN() {
        return SSN;
    }

    public void setSSN(String SSN) {
        this.SSN = SSN;
    }

    @Nullable
    public String getPiiComments() {
        return piiComments;
    }

    public void setPiiComments(String piiComments) {
        this.piiComments = piiComments;
    }

    @Override
    public boolean equals(final Object other) {
        // A null argument gives false instead of throwing.
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        // Comparing the exact classes means that an instance of a subclass never equals a plain
        // PersonPii, which keeps equals symmetric.
        if (other.getClass() != getClass()) {
            return false;
        }

        final PersonPii otherPii = (PersonPii) other;
        // Each pair is compared with its own equals, so two nulls match and a null never matches
        // an entered value, even an empty string.
        return new EqualsBuilder()
                .append(lastName, otherPii.lastName)
                .append(firstName, otherPii.firstName)
                .append(middleName, otherPii.middleName)
                .append(nickName, otherPii.nickName)
                .append(dateOfBirth, otherPii.dateOfBirth)
                .append(phoneNumber, otherPii.phoneNumber)
                .append(streetAddress, otherPii.streetAddress)
                .append(city, otherPii.city)
                .append(stateID, otherPii.stateID)
                .append(zip, otherPii.zip)
                .append(countryID, otherPii.countryID)
                .append(referenceNumber, otherPii.referenceNumber)
                .append(licenseAndState, otherPii.licenseAndState)
                .append(SSN, otherPii.SSN)
                .append(piiComments, otherPii.piiComments)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields that equals compares, so equal records always hash alike; a
        // field added to one list must also be added to the other.
        return new HashCodeBuilder()
                .append(lastName)
                .append(firstName)
                .append(middleName)
                .append(nickName)
                .append(dateOfBirth)
                .append(phoneNumber)
                .append(streetAddress)
                .append(city)
                .append(stateID)
                .append(zip)
                .append(countryID)
                .append(referenceNumber)
                .append(licenseAndState)
                .append(SSN)
                .append(piiComments)
                .hashCode();
    }

    /**
     * Values appear in field order, separated by semicolons, and a null shows as null; a field
     * added here needs both an argument and a matching %s.
     */
    @Override
    public String toString() {
        // The SSN is left out so it never reaches logs.
        return String.format("PersonPii(%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s)", lastName, firstName, middleName, nickName, dateOfBirth, phoneNumber, streetAddress, city, stateID, zip, countryID, referenceNumber, licenseAndState, piiComments);
    }
}
