package com.zaldanor.android.core.utils.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Values kept across starts, in SharedPreferences. Booleans, numbers and strings are stored as
 * they are; any other value must be Serializable and is stored serialized.
 */
object PersistData {

    private lateinit var values: SharedPreferences
    private lateinit var objects: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        values = context.getSharedPreferences("persist_data", Context.MODE_PRIVATE)
        objects = context.getSharedPreferences("persist_data_objects", Context.MODE_PRIVATE)
    }

    /**
     * The stored value, or null when there is none.
     */
    @JvmStatic
    operator fun get(key: String): Any? {
        values.all[key]?.let { return it }
        val encoded = objects.getString(key, null) ?: return null
        return ObjectInputStream(ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT))).use { it.readObject() }
    }

    /**
     * The stored value, or [default] when there is none.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T {
        return (get(key) as T?) ?: default
    }

    /**
     * Stores [value] under [key]; null removes the entry.
     */
    @JvmStatic
    operator fun set(key: String, value: Any?) {
        val valueEditor = values.edit().remove(key)
        val objectEditor = objects.edit().remove(key)
        when (value) {
            null -> {}
            is Boolean -> valueEditor.putBoolean(key, value)
            is Int -> valueEditor.putInt(key, value)
            is Long -> valueEditor.putLong(key, value)
            is Float -> valueEditor.putFloat(key, value)
            is String -> valueEditor.putString(key, value)
            is Serializable -> {
                val bytes = ByteArrayOutputStream()
                ObjectOutputStream(bytes).use { it.writeObject(value) }
                objectEditor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
            }
            else -> throw IllegalArgumentException("$key: ${value.javaClass.name} is not Serializable")
        }
        valueEditor.apply()
        objectEditor.apply()
    }
}
