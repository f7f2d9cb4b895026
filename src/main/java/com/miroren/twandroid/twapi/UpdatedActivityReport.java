/*
 * Activity report with an added string ID. The constructor copies every base report field and all
 * six activity lists from a SubmittedActivityReport, and leaves ID for the caller to set.
 */
package com.miroren.twandroid.twapi;

public class UpdatedActivityReport extends SubmittedActivityReport {

    public String ID;

    /**
     * Fields are copied one by one. Lists and objects are shared references, not deep copies, so
     * later changes to the source's lists show up here too. A field added to SubmittedReportBase
     * or SubmittedActivityReport must also be copied here, or an update will carry that field's
     * default value.
     */
    public UpdatedActivityReport(SubmittedActivityReport r) {
        this.SiteID = r.SiteID;
        this.Attachments = r.Attachments;
        this.Latitude = r.Latitude;
        this.LocationAddress = r.LocationAddress;
        this.Longitude = r.Longitude;
        this.Narrative = r.Narrative;
        this.ReportingPersonAgency = r.ReportingPersonAgency;
        this.ReportingPersonBadgeNumber = r.ReportingPersonBadgeNumber;
        this.ReportingPersonCity = r.ReportingPersonCity;
        this.ReportingPersonEmail = r.ReportingPersonEmail;
        this.ReportingPersonName = r.ReportingPersonName;
        this.ReportingPersonState = r.ReportingPersonState;
        this.ReportingPersonStreetAddress = r.ReportingPersonStreetAddress;
        this.ReportingPersonTelephone = r.ReportingPersonTelephone;
        this.ReportingPersonZip = r.ReportingPersonZip;
        this.StartTime = r.StartTime;
        this.Suspiciousness = r.Suspiciousness;
        this.WasConcealed = r.WasConcealed;
        this.IsSchoolSafety = r.IsSchoolSafety;
        this.ActorsAreMissing = r.ActorsAreMissing;
        this.InvolvesSocialMedia = r.InvolvesSocialMedia;
        this.SocialMediaAccount = r.SocialMediaAccount;
        this.SocialMedias = r.SocialMedias;
        this.Route = r.Route;

        // These are the person, vehicle and UAS lists, shared with the source.
        this.Persons = r.Persons;
        this.Vehicles = r.Vehicles;
        this.UASs = r.UASs;

        // These are the six activity lists that SubmittedActivityReport declares, shared with the
        // source.
        this.SurveillanceActivities = r.SurveillanceActivities;
        this.LogisticalActivities = r.LogisticalActivities;
        this.NibrsActivities = r.NibrsActivities;
        this.SchoolSafetyActivities = r.SchoolSafetyActivities;
        this.UASActivities = r.UASActivities;
        this.ViolentExtremismActivities = r.ViolentExtremismActivities;
    }
}
