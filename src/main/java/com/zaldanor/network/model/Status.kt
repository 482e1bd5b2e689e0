/*
 * Three states a server call's result can be in, loading included.
 */
package com.zaldanor.network.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
