/*
 * Auth method a device supports: Biometric with enrolled fingerprints, otherwise Pin.
 */
package com.miroren.twandroid

enum class ProspectiveLocalAuthType {
    Biometric,
    Pin
}
