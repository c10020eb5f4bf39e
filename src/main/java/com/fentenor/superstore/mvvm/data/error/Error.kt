/*
 * Holds an error as a numeric code plus a description, and declares the integer codes that callers
 * compare against. All of the codes are negative except INVALID_TOKEN, which is 401.
 */
package com.fentenor.superstore.mvvm.data.error

class Error(
    val code: Int,
    val description: String,
) {

    /**
     * Wraps an exception as DEFAULT_ERROR, with an empty description when its message is null.
     */
    constructor(exception: Exception) : this(DEFAULT_ERROR, exception.message ?: "")
}

const val NO_INTERNET_CONNECTION = -1
const val NETWORK_ERROR = -2
const val DEFAULT_ERROR = -3

const val PASS_WORD_ERROR = -101
const val USER_NAME_ERROR = -102
const val CHECK_YOUR_FIELDS = -103
const val SEARCH_ERROR = -104
const val INVALID_LOGIN = -105
const val UNABLE_LOGIN = -106
const val MISSING_REG = -107
const val MISSING_REG_PROV = -108
const val MISSING_REG_PROV_CITY = -109
const val MISSING_REG_PROV_CITY_BRGY = -110
const val POLICY_UNCHECKED = -111
const val NO_ITEM_SELECTED = -112
const val FORCE_LOGOUT = -113
const val INVALID_TOKEN = 401

const val INTERNAL_SERVER_ERROR = -500
