/*
 * One shared, mutable, in-memory list of SimpleItem values, open to any caller.
 */
package com.zaldanor.data

import com.zaldanor.component.generatedAPI.kotlinAPI.item.SimpleItem

object SimpleItemCache {
    val simpleItemCacheList: MutableList<SimpleItem> = mutableListOf()
}
