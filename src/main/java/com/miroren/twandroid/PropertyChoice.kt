/*
 * Lists choice-based properties covering person, vehicle and UAS traits, locations, directions and
 * suspiciousness.
 */
package com.miroren.twandroid

enum class PropertyChoice {
    Build,
    Country,
    FacialHair,
    Gender,
    Glasses,
    Height,
    HeightMetric,
    HairColor,
    ObserverDirection,
    PersonAge,
    SkinColor,
    State,
    Suspiciousness,
    TravelDirection,
    UASContactType,
    UASType,
    UASColor,
    VehicleColor,
    VehicleCondition,
    VehicleType
}
