/*
 * Keeps recent search terms as a JSON string array in PersistData, newest first. Reads parse that
 * array, adds prepend a term and rewrite the array, and clearing writes an empty array.
 */
package com.zaldanor.android.picturexx.search.utils

import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.utils.stability.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SearchHistoryUtils {
  private const val KEY_SEARCH_DISEASE_HISTORY = "key_search_item_history"
  private const val MAX_HISTORY_NUM = 20

  fun getHistoryList(): List<String> {
    val json = PersistData.get(KEY_SEARCH_DISEASE_HISTORY, "[]")
    // Stored JSON that cannot be parsed yields an empty list instead of an exception.
    return try {
      Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
    } catch (e: Exception) {
      if (AppContext.isDebugMode) LogUtils.e(Log.getStackTraceString(e))
      ArrayList()
    }
  }

  fun addHistoryEntry(historyEntry: String) {
    if (historyEntry.trim().isEmpty()) return
    val list = getHistoryList().toMutableList()
    list.add(0, historyEntry.trim())
    // distinct keeps first occurrences, so a repeated term moves to the front; take then caps the
    // list at 20.
    PersistData.set(KEY_SEARCH_DISEASE_HISTORY, Gson().toJson(list.distinct().take(MAX_HISTORY_NUM)))
  }

  fun removeHistoryEntries() {
    PersistData.set(KEY_SEARCH_DISEASE_HISTORY, Gson().toJson(listOf<String>()))
  }
}
