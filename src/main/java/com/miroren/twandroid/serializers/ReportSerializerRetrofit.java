/*
 * Flattens an ActivityReport and the reporting user's details into one SubmittedActivityReport.
 * People, vehicles and non-null UAS entries are serialized one by one, activities are sorted into
 * six lists by SarType, and attachment server IDs are gathered through UploadableIterable.
 * Location then takes one of three paths by route shape. The paths are the report's own
 * coordinates, a flattened single point whose activities replace the lists built earlier, or
 * median coordinates plus the full route.
 */
package com.miroren.twandroid.serializers;

import com.miroren.twandroid.ActivityId;
import com.miroren.twandroid.report.ActivityReport;
import com.miroren.twandroid.report.SarType;
import com.miroren.twandroid.report.UASPrint;
import com.miroren.twandroid.report.UserInfo;
import com.miroren.twandroid.report.uploadable.Uploadable;
import com.miroren.twandroid.report.uploadable.UploadableIterable;
import com.miroren.twandroid.twapi.ReportActivityWithoutType;
import com.miroren.twandroid.twapi.RoutePoint;
import com.miroren.twandroid.twapi.SubmittedActivityReport;
import com.miroren.twandroid.twapi.SubmittedPersonPrint;
import com.miroren.twandroid.twapi.SubmittedUasPrint;
import com.miroren.twandroid.twapi.SubmittedVehiclePrint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.ObjectUtils;

public class ReportSerializerRetrofit {

    /**
     * Default for the four-argument overload, so a single-point route is sent as a full Route
     * unless a caller asks for flattening.
     */
    private static Boolean DO_NOT_FLATTEN_ROUTE_IF_SINGLE_POINT = false;

    /**
     * Minute precision with a literal T and no seconds or time zone; formatting uses Locale.US so
     * the digits stay ASCII whatever the device locale.
     */
    private static String dateTemplate = "yyyy-MM-dd'T'HH:mm";

    public static SubmittedActivityReport serialize(ActivityReport r, UserInfo userInfo, boolean schoolSafety, boolean defaultUploadableToUploaded) {
        return serialize(r, userInfo, schoolSafety, defaultUploadableToUploaded, DO_NOT_FLATTEN_ROUTE_IF_SINGLE_POINT);
    }

    public static SubmittedActivityReport serialize(ActivityReport r, UserInfo userInfo, boolean schoolSafety, boolean defaultUploadableToUploaded, boolean flattenSinglePointRoute) {
        SubmittedActivityReport out = new SubmittedActivityReport();

        List<SubmittedPersonPrint> people = new ArrayList<>();
        for (int i = 0; i < r.getPeopleCount(); i++) {
            people.add(RetrofitSerializer.serialize(r.getPerson(i)));
        }

        List<SubmittedVehiclePrint> vehicles = new ArrayList<>();
        for (int i = 0; i < r.getVehicleCount(); i++) {
            vehicles.add(RetrofitSerializer.serialize(r.getVehicle(i)));
        }

        List<SubmittedUasPrint> uas = new ArrayList<>();
        for (int i = 0; i < r.getUasCount(); i++) {
            UASPrint current = r.getUas(i);
            // Null UAS slots are skipped, so UASs can be shorter than getUasCount; people and
            // vehicles get no such check.
            if(null != current)
            {
                uas.add(UasSerializerRetrofit.serialize(current));
            }
        }

        List<ReportActivityWithoutType> surveillanceActivities = new ArrayList<>();
        List<ReportActivityWithoutType> logisticalActivities = new ArrayList<>();
        List<ReportActivityWithoutType> nibrsActivities = new ArrayList<>();
        List<ReportActivityWithoutType> schoolSafetyActivities = new ArrayList<>();
        List<ReportActivityWithoutType> uasActivities = new ArrayList<>();
        List<ReportActivityWithoutType> violentExtremismActivities = new ArrayList<>();

        // The raw Map.Entry needs the casts below, so every key must be an ActivityId and every
        // value a Map of parameters.
        for (Map.Entry current : r.getActivities().entrySet()) {
            SarType activityType = ((ActivityId) current.getKey()).getSarType();
            Integer id = ((ActivityId) current.getKey()).getId();
            Map parameters = (Map) current.getValue();

            // Create new object for activity
            ReportActivityWithoutType converted = ReportActivityWithoutType.build(id, parameters);
            switch (activityType)
            {
                case Surveillance: { surveillanceActivities.add(converted); break; }
                case Logistical: { logisticalActivities.add(converted); break; }
                case Criminal: { nibrsActivities.add(converted); break; }
                case School: { schoolSafetyActivities.add(converted); break; }
                case Uas: { uasActivities.add(converted); break; }
                case ViolentExtremism: { violentExtremismActivities.add(converted); break; }
                // A SarType outside the six cases aborts the whole serialization with
                // IllegalStateException instead of dropping that one activity.
                default:
            {
                throw new IllegalStateException("Unexpected value: " + current.getKey());
            }
            }
        }

        List<UUID> attachmentIDs = new ArrayList<>();

        // The flag is passed through to UploadableIterable, and only each yielded attachment's
        // server ID is sent.
        for(Uploadable attachment : new UploadableIterable(r, defaultUploadableToUploaded))
        {
            attachmentIDs.add(attachment.getServerID());
        }

        out.Narrative = r.narrative;
        out.LocationAddress = r.location;
        out.SiteID = r.siteWrapper.getSite().getId();
        out.Suspiciousness = r.suspiciousness;
        // isConcealed returns an int: any positive value counts as concealed, and zero or a
        // negative value as not.
        out.WasConcealed = (r.isConcealed() > 0);
        out.Persons = people;
        out.Vehicles = vehicles;
        out.UASs = uas;
        out.SurveillanceActivities = surveillanceActivities;
        out.LogisticalActivities = logisticalActivities;
        out.NibrsActivities = nibrsActivities;
        out.SchoolSafetyActivities = schoolSafetyActivities;
        out.UASActivities = uasActivities;
        out.ViolentExtremismActivities = violentExtremismActivities;
        out.Attachments = attachmentIDs;
        // Formatted in the device's default time zone, since the SimpleDateFormat is given no
        // zone.
        out.StartTime = new SimpleDateFormat(dateTemplate, Locale.US).format(r.getStartTime().getTime());

        // set reporting person information
        out.ReportingPersonAgency = userInfo.getOrganization();
        out.ReportingPersonCity = userInfo.getCity();
        out.ReportingPersonEmail = userInfo.getEmail();
        out.ReportingPersonName = userInfo.getName();
        // firstNonNull puts in 0 when the user has no state ID, so this field is never null.
        out.ReportingPersonState = ObjectUtils.firstNonNull(userInfo.getStateID(), 0);
        out.ReportingPersonStreetAddress = userInfo.getAddress();
        out.ReportingPersonTelephone = userInfo.getTelephone();
        out.ReportingPersonZip = userInfo.getZip();

        out.IsSchoolSafety = schoolSafety;
        out.ActorsAreMissing = schoolSafety; // Anytime it's a school safety report, actors are missing

        // A type code below 1 means no social media and leaves SocialMedias and SocialMediaAccount
        // unset; otherwise a one-element list carries the code, e.g. 3 gives [3].
        if(r.socialMediaType < 1) {
            out.InvolvesSocialMedia = false;
        } else {
            out.InvolvesSocialMedia = true;
            out.SocialMedias = new ArrayList<>();
            out.SocialMedias.add(r.socialMediaType);
            out.SocialMediaAccount = r.getSocialMediaHandle();
        }

        // An empty route falls back to the report's own latitude and longitude and leaves Route
        // unset.
        if (r.getRoute().isEmpty()) {
            out.Latitude = r.getLatitude();
            out.Longitude = r.getLongitude();
        } else if (r.getRoute().isSinglePoint() && flattenSinglePointRoute) {
            out.Latitude = r.getRoute().getMedianLatitude();
            out.Longitude = r.getRoute().getMedianLongitude();

            // Add route point activities to activity report
            RoutePoint pointActivities = (RoutePoint) r.getRoute().toReportRoute().getPoints().get(0);

            // These overwrite the six lists built from r.getActivities() above, so in this case
            // only the route point's activities are sent.
            out.SurveillanceActivities = pointActivities.getSurveillanceActivities();
            out.LogisticalActivities = pointActivities.getLogisticalActivities();
            out.NibrsActivities = pointActivities.getCriminalActivities();
            out.SchoolSafetyActivities = pointActivities.getSchoolSafetyActivities();
            out.UASActivities = pointActivities.getUasActivities();
            out.ViolentExtremismActivities = pointActivities.getViolentExtremismActivities();
        } else {
            // Multi-point routes, and single-point ones when flattening is off, keep the full
            // route and report its median position.
            out.Latitude = r.getRoute().getMedianLatitude();
            out.Longitude = r.getRoute().getMedianLongitude();
            out.Route = r.getRoute().toReportRoute();
        }

        return out;
    }
}
