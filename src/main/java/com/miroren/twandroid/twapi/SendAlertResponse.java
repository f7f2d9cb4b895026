/*
 * Response holding the UUID of a sent alert.
 */
package com.miroren.twandroid.twapi;

import java.util.UUID;

public class SendAlertResponse {

    public UUID AlertID;
}
