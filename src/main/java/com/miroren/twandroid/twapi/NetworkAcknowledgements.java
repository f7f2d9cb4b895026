/*
 * Acknowledging users for one named network, together with its Depth.
 */
package com.miroren.twandroid.twapi;

import java.util.List;

public class NetworkAcknowledgements {

    public String NetworkName;
    public int Depth;
    public List<UserAcknowledgement> UserAcknowledgements;

}
