/*
 * Country code, display name and centre coordinates, as parsed by Gson from JSON.
 */
package com.zaldanor.data.map

data class CountryCoordinateData(
    val countryCode: String,
    val latitude: Double,
    val longitude: Double,
    val name: String
)
