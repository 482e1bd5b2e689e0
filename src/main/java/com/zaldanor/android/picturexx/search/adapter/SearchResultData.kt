/*
 * A serializable search result holding common names, Latin name, image URL and a uid.
 */
package com.zaldanor.android.picturexx.search.adapter

import java.io.Serializable

data class SearchResultData(
  val name: List<String>,
  val latinName: String,
  val mainImageUrl: String,
  val uid: String,
) : Serializable
