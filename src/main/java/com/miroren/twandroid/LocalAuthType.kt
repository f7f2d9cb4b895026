/*
 * Local authentication modes the app distinguishes: none, biometric, or PIN.
 */
package com.miroren.twandroid

enum class LocalAuthType {
    None,
    Biometric,
    Pin
}
