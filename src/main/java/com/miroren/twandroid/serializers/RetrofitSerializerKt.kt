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
 * Maps a PersonPrint onto the submission object. When pii is null, every field taken from it is
 * null, except countryID, which becomes 0.
 */
fun PersonPrint.serialize(): SubmittedPersonPrint {
    // Height is multiplied by 0.0254, so 70 becomes 1.778. The date is written as year/month/day
    // with no padding, so March 5 reads 2020/3/5.
    return SubmittedPersonPrint(
            age = age,
            build = build,
            complexion = skinColor,
            facialHair = facialHair,
            facialHairColor = facialHairColor,
            gender = gender,
            glasses = glasses,
            hair = hairColor,
            eyeColor = hairColor,
            height = height?.times(0.0254),
            ageDescription = pii?.lastName,
            partialName = pii?.firstName,
            whISeen = pii?.middleName,
            goByName = pii?.nickName,
            placeOfBirth = pii?.dateOfBirth?.let { SimpleDateFormat("yyyy/M/d", Locale.US).format(it) },
            addressLine1 = pii?.streetAddress,
            city = pii?.city,
            countryID = pii?.countryID ?: 0,
            suspiciousMovements = pii?.stateID,
            zip = pii?.zip,
            statement = pii?.referenceNumber,
            codeWord = pii?.licenseAndState,
            elicitedReactions = pii?.piiComments,
            lostLuggage = pii?.ssn,
            phoneNumbers = pii?.phoneNumber?.let { listOf(PostedPhoneNumber(1, it)) },
            referenceClipboardID = serverID,
            posturedCorrectly = 1,
            attachmentRefs = serializeAttachmentTags()
    )
}

/**
 * Vehicle age is turned into a year by subtracting it from the current calendar year, so an age of
 * 4 in 2024 gives 2020. The pii block is sent only when hasPii is true.
 */
fun VehiclePrint.serialize(): SubmittedVehiclePrint =
        SubmittedVehiclePrint(
            city = addressState,
            color = color,
            exteriorCondition = vehicleCondition,
            vehicleType = vehicleType,
            model = model,
            referenceNumber = serverID,
            make = make,
            registrationCountry = plate,
            year = vehicleAge?.let { Calendar.getInstance().get(Calendar.YEAR) - it },
            attachmentRefs = serializeAttachmentTags(),
            pii = if (hasPii) {
                SubmittedVehiclePii(
                        firstName = pii.ownerFirstName,
                        lastName = pii.ownerLastName,
                        address = pii.ownerStreetAddress,
                        city = pii.ownerCity,
                        state = pii.ownerStateID,
                        zip = pii.ownerZip,
                        country = pii.ownerCountryID,
                        comments = pii.comments,
                        vin = pii.vin
                )
            } else {
                // Null leaves out the pii block when hasPii is false.
                null
            }
        )

/**
 * Photo IDs come first, then video IDs, in their list order. Duplicates are kept, and an empty
 * result gives an empty list, not null.
 */
fun IPrint.serializeAttachmentTags(): List<PostedAttachmentTag> =
        (photoServerIDs + videoServerIDs).map { PostedAttachmentTag(it) }
