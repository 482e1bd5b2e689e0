/*
 * Mutable page fields; all are nullable, and loginUi and bindSurvey start at 0.
 */
package com.zaldanor.bean

data class ConversionPageBean(
    var convertPageId: Int? = null,
    var url: String? = null,
    var loginUi: Int? = 0,
    var bindSurvey: Int? = 0,
    var abtestId: String? = null,
    var variableData: String? = null
)
