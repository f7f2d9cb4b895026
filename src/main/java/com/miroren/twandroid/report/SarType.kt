/*
 * Enumerates six fixed kinds; declaration order sets each constant's ordinal value.
 */
package com.miroren.twandroid.report

enum class SarType {
    Surveillance,
    Logistical,
    Criminal,
    School,
    Uas,
    ViolentExtremism
}
