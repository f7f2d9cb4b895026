/*
 * One user's acknowledgement status and identifying details.
 */
package com.miroren.twandroid.twapi;

import java.util.Date;

public class UserAcknowledgement {

    public String UserFirstName;
    public String UserLastName;
    public String UserTitle;
    public Date AcknowledgedDate;
    public boolean Acknowledged;
    public boolean HasMobileApp;
    public boolean CanAcknowledge;
    /**
     * This is a boxed Double, so it can be null, unlike the primitive fields.
     */
    public Double Distance;

}
