/*
 * Lets Room store Date values as epoch milliseconds and integer lists as JSON text, with one
 * converter for each direction.
 */
package com.zaldanor.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class Converters {
    @TypeConverter
    fun longToDate(value: Long?): Date? {
        return if (value == null) null else Date(value)
    }

    @TypeConverter
    fun dateToLong(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun stringToIntList(value: String): List<Int>{
        // The anonymous TypeToken keeps the List<Int> element type, which erasure would otherwise
        // hide from Gson.
        return Gson().fromJson(value, object : TypeToken<List<Int>>() {}.type)
    }

    @TypeConverter
    fun intListToString(value: List<Int>): String {
        return Gson().toJson(value)
    }
}
