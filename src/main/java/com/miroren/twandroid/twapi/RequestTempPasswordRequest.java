/*
 * Request body carrying a user name and an email address, both stored as given.
 */
package com.miroren.twandroid.twapi;

public class RequestTempPasswordRequest {

    public String UserName;
    public String EmailAddress;

    public RequestTempPasswordRequest(String username, String emailAddress) {
        this.UserName = username;
        this.EmailAddress = emailAddress;
    }
}
