/*
 * One map marker: a single find, or a cluster whose size is held in count.
 */
package com.zaldanor.data.map

import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location

data class MushroomMapData(
    val isCluster: Boolean,
    val location: Location,
    val uid: String,
    val appearingTime: Int,
    val toxic: Boolean,
    val edible: Boolean,
    val count: Int,
    val showBigIcon: Boolean = false
)
