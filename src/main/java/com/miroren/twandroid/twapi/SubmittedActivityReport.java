/*
 * Activity report that adds six per-category activity lists to the base report fields. None of the
 * lists has an initializer, so each one is null until assigned.
 */
package com.miroren.twandroid.twapi;

import java.util.List;

public class SubmittedActivityReport extends SubmittedReportBase {
	public List<ReportActivityWithoutType> SurveillanceActivities;
	public List<ReportActivityWithoutType> LogisticalActivities;
	public List<ReportActivityWithoutType> NibrsActivities;
	public List<ReportActivityWithoutType> SchoolSafetyActivities;
	public List<ReportActivityWithoutType> UASActivities;
	public List<ReportActivityWithoutType> ViolentExtremismActivities;
}
