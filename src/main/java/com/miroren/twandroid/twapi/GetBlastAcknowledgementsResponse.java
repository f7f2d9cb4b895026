/*
 * Response body that groups acknowledging users three ways: by site, by network and by distance.
 */
package com.miroren.twandroid.twapi;

import java.util.List;

public class GetBlastAcknowledgementsResponse {

    public List<SiteAcknowledgements> AcknowledgersBySite;
    public List<NetworkAcknowledgements> AcknowledgersByNetwork;
    public List<UserAcknowledgement> AcknowledgersByDistance;

}
