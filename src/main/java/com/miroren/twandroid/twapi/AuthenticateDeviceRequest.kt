/*
 * Body for device-id authentication; username is optional and defaults to null.
 */
package com.miroren.twandroid.twapi

data class AuthenticateDeviceRequest(
    val deviceID: String,
    val applicationKey: String,
    val username: String? = null)
