/*
 * Fields shared by submitted reports: who reported, where, what happened, flags, and the persons,
 * vehicles and UAS entries involved. Every field is public and mutable, and the object lists start
 * as null.
 */
package com.miroren.twandroid.twapi;

import java.util.List;
import java.util.UUID;

public class SubmittedReportBase {

    public String ReportingPersonTelephone;
    public String ReportingPersonEmail;
    public String ReportingPersonName;
    public String ReportingPersonAgency;
    public String ReportingPersonBadgeNumber;
    public String ReportingPersonStreetAddress;
    public String ReportingPersonZip;
    public String ReportingPersonCity;
    /**
     * The state is an int, unlike the string address fields around it.
     */
    public int ReportingPersonState;
    public String LocationAddress;
    public String SocialMediaAccount;
    public boolean ActorsAreMissing;
    public List<Integer> SocialMedias;
    public double Longitude;
    public double Latitude;
    public String Narrative;
    /**
     * Attachments are referenced here only by UUID, not by content.
     */
    public List<UUID> Attachments;
    public UUID SiteID;
    /**
     * The start time is a plain string, so no date format is enforced here.
     */
    public String StartTime;
    public boolean IsSchoolSafety;
    public boolean InvolvesSocialMedia;
    public boolean WasConcealed;
    public ReportRoute Route;
    public int Suspiciousness;
    public List<SubmittedPersonPrint> Persons;
    public List<SubmittedVehiclePrint> Vehicles;
    public List<SubmittedUasPrint> UASs;
}
