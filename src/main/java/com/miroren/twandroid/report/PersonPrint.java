/*
 * Mutable description of a person for a report, with integer-coded attributes, an optional PII
 * record and a set of attached photos. Integer attributes can be read and written directly or
 * through the name-keyed setProperty and getProperty dispatchers. Those dispatchers and
 * propertyIsSet share one name list and throw RuntimeException for any other name. Set flags
 * record explicit assignment, so a default 0 can be told apart from a chosen 0. Equality and
 * hashing cover only the attributes and PII, not photos, server ID, creation time or flags.
 */
package com.miroren.twandroid.report;

import com.miroren.twandroid.report.uploadable.Photo;
import com.miroren.twandroid.report.uploadable.Video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class PersonPrint implements IPrint, Serializable {
    /**
     * Fixed so that serialized prints from earlier builds of this class still deserialize, as long
     * as the fields stay compatible.
     */
    static final long serialVersionUID = -6167727760236653577L;

    /**
     * Assigned once in each constructor and left out of equals and hashCode, so two prints made at
     * different times can still be equal.
     */
    private final Date creationDt;

    /**
     * Age and height use null for "not given", and setters turn 0 into null; the other attributes
     * are plain ints that default to 0 and rely on the flags below.
     */
    private Integer age = null;
    private int build = 0;
    private int skinColor = 0;
    private int facialHair = 0;
    private int facialHairColor = 0;
    private int gender = 0;
    private int glasses = 0;
    private int hairColor = 0;
    private Integer height = null;

    // keep track of which attributes have been explicitly set
    private boolean buildSet = false;
    private boolean skinColorSet = false;
    private boolean facialHairSet = false;
    private boolean facialHairColorSet = false;
    private boolean genderSet = false;
    private boolean glassesSet = false;
    private boolean hairColorSet = false;

    /**
     * Membership depends on Photo's equals and hashCode; the set is not part of equality.
     */
    private Set<Photo> photos = new HashSet<>();
    /**
     * Stays null until setServerID is called; neither constructor assigns it.
     */
    private UUID serverID;

    /**
     * A null value means no PII; getHasPii reads this field, not hasPiiSet.
     */
    private PersonPii pii;

    /**
     * Records that setHasPii was called at all, including calls that left pii unchanged.
     */
    private boolean hasPiiSet = false;

    public PersonPrint() {
        creationDt = new Date();
    }

    /**
     * Assigns fields directly, so no set flag becomes true and propertyIsSet("build") returns
     * false even though a value was passed. Age skips the setter's normalisation, so age 0 is
     * stored as 0 and propertyIsSet("age") returns true.
     */
    public PersonPrint(int age, int build, int skinColor, int facialHair, int facialHairColor, int gender, int glasses, int hairColor, Integer height, PersonPii pii) {
        this.age = age;
        this.build = build;
        this.skinColor = skinColor;
        this.facialHair = facialHair;
        this.facialHairColor = facialHairColor;
        this.gender = gender;
        this.glasses = glasses;
        this.hairColor = hairColor;
        this.height = height;
        this.pii = pii;
        creationDt = new Date();
    }


    /****** Getters and Setters ******/
    @Nullable
    public Integer getAge() {
        return age;
    }

    public void setAge(@Nullable Integer age) {
        // For example, setAge(0) stores null, so getAge returns null and propertyIsSet("age")
        // reports false.
        this.age = (age == null || age == 0) ? null : age;
    }

    @Nullable
    public int getBuild() {
        return build;
    }

    public void setBuild(int build) {
        this.build = build;
        this.buildSet = true;
    }

    public int getSkinColor() {
        return skinColor;
    }

    public void setSkinColor(int skinColor) {
        this.skinColor = skinColor;
        this.skinColorSet = true;
    }

    public Date getCreationDt() {
        return creationDt;
    }

    public int getFacialHair() {
        return facialHair;
    }

    public void setFacialHair(int facialHair) {
        this.facialHair = facialHair;
        this.facialHairSet = true;
        // Choosing facialHair 4 also sets facialHairColor to 1 and marks it set, replacing any
        // earlier colour; a later setFacialHairColor call can change it again.
        if(facialHair == 4)
            setFacialHairColor(1);
    }

    public int getFacialHairColor() {
        return facialHairColor;
    }

    public void setFacialHairColor(int facialHairColor) {
        this.facialHairColor = facialHairColor;
        this.facialHairColorSet = true;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
        genderSet = true;
    }

    public int getGlasses() {
        return glasses;
    }

    public void setGlasses(int glasses) {
        this.glasses = glasses;
        this.glassesSet = true;
    }

    public int getHairColor() {
        return hairColor;
    }

    public void setHairColor(int hairColor) {
        this.hairColor = hairColor;
        this.hairColorSet = true;
    }

    @Nullable
    public Integer getHeight() {
        return height;
    }

    public void setHeight(@Nullable Integer height) {
        this.height = (height == null || height == 0) ? null : height;
    }

    @Override
    public boolean getHasPii() {
        // Derived from the pii field alone, so a print built with a non-null pii reports true even
        // if setHasPii was never called.
        return(pii != null);
    }

    public void setHasPii(boolean hasPii) {
        // Trace of the four cases. true with no record creates a new PersonPii; true with a record
        // keeps it; false with a record clears it; false with no record leaves it null.
        if(hasPii == (pii == null)) // don't overwrite existing pii record
            pii = hasPii ? new PersonPii() : null;
        hasPiiSet = true;
    }

    @Nullable
    public PersonPii getPii() {
        return pii;
    }

    @Override
    public void setProperty(String attributeName, Integer value) {
        if(attributeName.equals("age"))
            setAge(value);
        else if(attributeName.equals("build"))
            setBuild(value);
        else if(attributeName.equals("skinColor"))
            setSkinColor(value);
        else if(attributeName.equals("facialHair"))
            setFacialHair(value);
        else if(attributeName.equals("facialHairColor"))
            setFacialHairColor(value);
        else if(attributeName.equals("gender"))
            setGender(value);
        else if(attributeName.equals("glasses"))
            setGlasses(value);
        else if(attributeName.equals("hairColor"))
            setHairColor(value);
        else if(attributeName.equals("height"))
            setHeight(value);
        else throw new RuntimeException("No mapping from " + attributeName + " to PersonPrint attribute.");
    }

    @Override
    public String getStringProperty(String attributeName) {
        throw new RuntimeException("No mapping from " + attributeName + " to PersonPrint attribute.");
    }

    @Override
    public void setStringProperty(String attributeName, String value) {
        throw new RuntimeException("No mapping from " + attributeName + " to PersonPrint attribute.");
    }

    @Override
    public Integer getProperty(String attributeName) {
        if(attributeName.equals("age"))
            return getAge();
        else if(attributeName.equals("build"))
            return getBuild();
        else if(attributeName.equals("skinColor"))
            return getSkinColor();
        else if(attributeName.equals("facialHair"))
            return getFacialHair();
        else if(attributeName.equals("facialHairColor"))
            return getFacialHairColor();
        else if(attributeName.equals("gender"))
            return getGender();
        else if(attributeName.equals("glasses"))
            return getGlasses();
        else if(attributeName.equals("hairColor"))
            return getHairColor();
        else if(attributeName.equals("height"))
            return getHeight();
        else throw new RuntimeException("No mapping from " + attributeName + " to PersonPrint attribute.");
    }

    @Override
    public boolean propertyIsSet(String attributeName) {
        if(attributeName.equals("age"))
            return !(age == null);
        else if(attributeName.equals("build"))
            return buildSet;
        else if(attributeName.equals("skinColor"))
            return skinColorSet;
        else if (attributeName.equals("facialHair"))
            return facialHairSet;
        else if (attributeName.equals("facialHairColor"))
            return facialHairColorSet;
        else if (attributeName.equals("gender"))
            return genderSet;
        else if (attributeName.equals("glasses"))
            return glassesSet;
        else if (attributeName.equals("hairColor"))
            return hairColorSet;
        else if (attributeName.equals("height"))
            return !(height == null);
        else throw new RuntimeException("No mapping from " + attributeName + " to PersonPrint attribute.");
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

        final PersonPrint otherPrint = (PersonPrint) other;
        return new EqualsBuilder()
                .append(age, otherPrint.age)
                .append(build, otherPrint.build)
                .append(skinColor, otherPrint.skinColor)
                .append(facialHair, otherPrint.facialHair)
                .append(facialHairColor, otherPrint.facialHairColor)
                .append(gender, otherPrint.gender)
                .append(glasses, otherPrint.glasses)
                .append(hairColor, otherPrint.hairColor)
                .append(height, otherPrint.height)
                .append(pii, otherPrint.pii)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(age)
                .append(build)
                .append(skinColor)
                .append(facialHair)
                .append(facialHairColor)
                .append(gender)
                .append(glasses)
                .append(hairColor)
                .append(height)
                .append(pii)
                .hashCode();
    }

    @Override
    public String toString() {
        // Formatter prints "null" for a null age under %d, so an unset age is still formatted.
        return String.format("PersonPrint(%d;%d;%s;%s;%s;%s;%s;%s;%s;%s)", age, build, skinColor, facialHair, facialHairColor, gender, glasses, hairColor, height, pii);
    }

    public void addPhoto(Photo photo) {
        photos.add(photo);
    }

    public void removePhoto(Photo photo) {
        photos.remove(photo);
    }

    /**
     * Adds the photo if absent and removes it if present, so calling it twice restores the
     * original set.
     */
    public void togglePhoto(Photo photo) {
        if(hasPhoto(photo))
            removePhoto(photo);
        else
            addPhoto(photo);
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
     * The list is rebuilt on each call, and its order follows HashSet iteration, which is not
     * guaranteed to stay the same after the set changes.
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

    public boolean hasPiiSet() {
        return hasPiiSet;
    }

    public UUID getServerID() {
        return serverID;
    }

    public void setServerID(UUID serverID) {
        this.serverID = serverID;
    }
}
