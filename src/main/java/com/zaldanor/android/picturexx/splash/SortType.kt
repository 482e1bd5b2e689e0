/*
 * Three orderings for item lists: name, date or Latin name.
 */
package com.zaldanor.android.picturexx.splash

enum class SortType {
    SortByName,

    SortByDate,

    SortByLatinName
}
