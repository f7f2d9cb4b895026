/*
 * Converts local print reports into the request objects sent to the server. Person and vehicle
 * prints are each mapped field by field onto their submitted form, and both gather photo and video
 * server IDs into attachment tags through one shared helper. Nothing is stored, and each call
 * builds a fresh object from the print's current values.
 */
@file:JvmName("RetrofitSerializerKt")

package com.miroren.twandroid.serializers

import com.miroren.twandroid.report.IPrint
import com.miroren.twandroid.report.PersonPrint
import com.miroren.twandroid.report.VehiclePrint
import com.miroren.twandroid.twapi.PostedAttachmentTag
import com.miroren.twandroid.twapi.PostedPhoneNumber
import com.miroren.twandroid.twapi.SubmittedPersonPrint
import com.miroren.twandroid.twapi.SubmittedVehiclePii
import com.miroren.twandroid.twapi.SubmittedVehiclePrint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * When pii is null, every personal field is null except country, which falls back to 0. Height is
 * multiplied by 0.0254, so 70 inches becomes about 1.778 meters. The birth date is written as
 * year/month/day without zero padding.
 */
fun PersonPrint.serialize(): SubmittedPersonPrint {
    return SubmittedPersonPrint(
            ageInYears = age,
            build = build,
            skinTone = skinColor,
            facialHair = facialHair,
            facialHairColor = facialHairColor,
            gender = gender,
            glasses = glasses,
            hairColor = hairColor,
            secondaryHairColor = hairColor,
            heightInMeters = height?.times(0.0254),
            lastName = pii?.lastName,
            firstName = pii?.firstName,
            middleName = pii?.middleName,
            nickName = pii?.nickName,
            dateOfBirth = pii?.dateOfBirth?.let { SimpleDateFormat("yyyy/M/d", Locale.US).format(it) },
            streetAddress = pii?.streetAddress,
            city = pii?.city,
            country = pii?.countryID ?: 0,
            state = pii?.stateID,
            zip = pii?.zip,
            referenceNumber = pii?.referenceNumber,
            licenseAndState = pii?.licenseAndState,
            piiComments = pii?.piiComments,
            sSN = pii?.ssn,
            phoneNumbers = pii?.phoneNumber?.let { listOf(PostedPhoneNumber(1, it)) },
            id = serverID,
            race = 1,
            attachmentTags = serializeAttachmentTags()
    )
}

/**
 * Model year is the current calendar year minus vehicleAge, so an age of 3 gives the year three
 * years back, and a null age stays null. Owner details are sent only when hasPii is true.
 */
fun VehiclePrint.serialize(): SubmittedVehiclePrint =
        SubmittedVehiclePrint(
            licenseState = addressState,
            color = color,
            condition = vehicleCondition,
            type = vehicleType,
            model = model,
            id = serverID,
            make = make,
            licensePlate = plate,
            modelYear = vehicleAge?.let { Calendar.getInstance().get(Calendar.YEAR) - it },
            attachmentTags = serializeAttachmentTags(),
            pii = if (hasPii) {
                SubmittedVehiclePii(
                        ownerFirstName = pii.ownerFirstName,
                        ownerLastName = pii.ownerLastName,
                        ownerStreetAddress = pii.ownerStreetAddress,
                        ownerCity = pii.ownerCity,
                        ownerState = pii.ownerStateID,
                        ownerZip = pii.ownerZip,
                        ownerCountry = pii.ownerCountryID,
                        piiComments = pii.comments,
                        vin = pii.vin
                )
            } else {
                // Without hasPii the vehicle is sent with no owner block, whatever pii holds.
                null
            }
        )

/**
 * Photo IDs come before video IDs, and each is wrapped in its own tag. Duplicates are kept, and
 * with no media the list is empty.
 */
fun IPrint.serializeAttachmentTags(): List<PostedAttachmentTag> =
        (photoServerIDs + videoServerIDs).map { PostedAttachmentTag(it) }
