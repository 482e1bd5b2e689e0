/*
 * Event object carrying an optional identified item, null by default.
 */
package com.zaldanor.data.events

import com.zaldanor.component.generatedAPI.kotlinAPI.item.SimpleItem

class IdentifyItemEvent(val item: SimpleItem? = null)
