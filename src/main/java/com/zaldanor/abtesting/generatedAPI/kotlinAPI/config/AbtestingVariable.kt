/*
 * JSON model of one A/B test variable: two nullable strings read from the keys "variable" and
 * "variable_data" and written back under the same keys. The JSONObject constructor reads them and
 * getJsonMap writes them. equals, hashCode and cloning look only at these two fields, never at the
 * constructor parameter. cloneTo calls the base class's cloneTo before copying the fields.
 */
package com.zaldanor.abtesting.generatedAPI.kotlinAPI.config

import com.zaldanor.android.core.definition.APIModelBase
import java.io.Serializable
import org.json.JSONObject

data class AbtestingVariable(private var unused: Int = 0) : APIModelBase<AbtestingVariable>(), Serializable, Cloneable {

    var variable: String? = null
    var variableData: String? = null

    constructor(obj: JSONObject) : this() {
        // The has and isNull checks mean a missing key and a JSON null both leave the field null.
        variable = if (obj.has("variable") && !obj.isNull("variable")) obj.getString("variable") else null
        variableData = if (obj.has("variable_data") && !obj.isNull("variable_data")) obj.getString("variable_data") else null
    }

    /**
     * With variable "a" and variableData null, keepNull false gives {"variable":"a"} and true
     * gives {"variable":"a","variable_data":null}.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        if (variable != null) {
            map["variable"] = variable!!
        } else if (keepNull) {
            map["variable"] = null
        }
        if (variableData != null) {
            map["variable_data"] = variableData!!
        } else if (keepNull) {
            map["variable_data"] = null
        }
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is AbtestingVariable) return false
        if (variable != other.variable) return false
        if (variableData != other.variableData) return false
        return true
    }

    override fun hashCode(): Int {
        // Objects that are equal have the same class, so the class hash works as a shared seed.
        var result = javaClass.hashCode()
        result = 31 * result + (variable?.hashCode() ?: 0)
        result = 31 * result + (variableData?.hashCode() ?: 0)
        return result
    }

    override fun clone(): Any {
        val cloned = AbtestingVariable()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        // Throws ClassCastException when o is not an AbtestingVariable.
        val cloned = o as AbtestingVariable
        super.cloneTo(cloned)
        cloned.variable = cloneField(variable)
        cloned.variableData = cloneField(variableData)
    }

    companion object {
        /**
         * A null list gives an empty list; each element is written with its null fields left out.
         */
        fun getAbtestingVariableJsonArrayMap(array: List<AbtestingVariable>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        /**
         * This model has no nested model fields, so the map stays empty.
         */
        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
