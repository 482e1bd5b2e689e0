package com.zaldanor.android.picturexx.extensions

import android.location.Address

/**
 * The place of an address as one line: town, region and country, those that are known.
 */
@JvmName("formatAddress")
fun Address.getFormatAddressText(): String =
    listOfNotNull(locality ?: subAdminArea, adminArea, countryName).distinct().joinToString(", ")

val Address.formatAddressText: String
    get() = getFormatAddressText()
