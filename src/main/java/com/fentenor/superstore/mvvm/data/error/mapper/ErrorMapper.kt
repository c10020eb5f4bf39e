/*
 * Turns error codes into user-facing text taken from Android string resources, read through the
 * application context that Hilt injects. Each call to getErrorsMap builds a fresh map from code to
 * text, getting every string through getErrorString, so the text follows the current resources.
 * Callers look up an Error code in that map to get a message to show. Several codes share one
 * string; for example, the three login-credential codes all give the same invalid username or
 * password text.
 */
package com.fentenor.superstore.mvvm.data.error.mapper

import android.content.Context
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.data.error.CHECK_YOUR_FIELDS
import com.fentenor.superstore.mvvm.data.error.FORCE_LOGOUT
import com.fentenor.superstore.mvvm.data.error.INVALID_LOGIN
import com.fentenor.superstore.mvvm.data.error.INVALID_TOKEN
import com.fentenor.superstore.mvvm.data.error.MISSING_REG
import com.fentenor.superstore.mvvm.data.error.MISSING_REG_PROV
import com.fentenor.superstore.mvvm.data.error.MISSING_REG_PROV_CITY
import com.fentenor.superstore.mvvm.data.error.MISSING_REG_PROV_CITY_BRGY
import com.fentenor.superstore.mvvm.data.error.NETWORK_ERROR
import com.fentenor.superstore.mvvm.data.error.NO_INTERNET_CONNECTION
import com.fentenor.superstore.mvvm.data.error.NO_ITEM_SELECTED
import com.fentenor.superstore.mvvm.data.error.PASS_WORD_ERROR
import com.fentenor.superstore.mvvm.data.error.POLICY_UNCHECKED
import com.fentenor.superstore.mvvm.data.error.SEARCH_ERROR
import com.fentenor.superstore.mvvm.data.error.UNABLE_LOGIN
import com.fentenor.superstore.mvvm.data.error.USER_NAME_ERROR
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ErrorMapper @Inject constructor(
    @ApplicationContext val context: Context
) : ErrorMapperSource {

    /**
     * errorId must be a string resource id, not an error code; an unknown id makes getString throw
     * Resources.NotFoundException.
     */
    override fun getErrorString(errorId: Int): String = context.getString(errorId)

    override fun getErrorsMap(): Map<Int, String> {
        // All sixteen entries are built eagerly, so every string lookup runs even when the caller
        // needs only one key. The fallback set below works only through getValue. map[code] or
        // get(code) still returns null for codes not listed here, such as DEFAULT_ERROR (-3) or
        // INTERNAL_SERVER_ERROR (-500).
        val map = mapOf(
            NO_INTERNET_CONNECTION to getErrorString(R.string.no_network_connection),
            NETWORK_ERROR to getErrorString(R.string.please_check_connection),
            PASS_WORD_ERROR to getErrorString(R.string.error_invalid_usernamepassword),
            USER_NAME_ERROR to getErrorString(R.string.error_invalid_usernamepassword),
            CHECK_YOUR_FIELDS to getErrorString(R.string.error_field_required),
            SEARCH_ERROR to getErrorString(R.string.no_items_available),
            INVALID_LOGIN to getErrorString(R.string.error_invalid_usernamepassword),
            UNABLE_LOGIN to getErrorString(R.string.error_unable_login),
            MISSING_REG to getErrorString(R.string.error_miss_reg),
            MISSING_REG_PROV to getErrorString(R.string.error_miss_reg_prov),
            MISSING_REG_PROV_CITY to getErrorString(R.string.error_miss_reg_prov_city),
            MISSING_REG_PROV_CITY_BRGY to getErrorString(R.string.error_miss_reg_prov_city_brgy),
            POLICY_UNCHECKED to getErrorString(R.string.error_policy),
            NO_ITEM_SELECTED to getErrorString(R.string.no_item_selected),
            FORCE_LOGOUT to getErrorString(R.string.force_logout_msg),
            INVALID_TOKEN to getErrorString(R.string.force_logout_msg)
        )
        // Unmapped codes fall back to the connection message
        return map.withDefault { getErrorString(R.string.please_check_connection) }
    }
}
