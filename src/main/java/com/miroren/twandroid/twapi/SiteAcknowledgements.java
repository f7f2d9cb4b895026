/*
 * Acknowledging users for one named site, together with its distance.
 */
package com.miroren.twandroid.twapi;

import java.util.List;

public class SiteAcknowledgements {

    public String SiteName;
    public double Distance;
    public List<UserAcknowledgement> UserAcknowledgements;

}
