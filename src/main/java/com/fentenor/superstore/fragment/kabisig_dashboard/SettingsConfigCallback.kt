/*
 * Handles a Retrofit response that carries encrypted settings. The body's "return" value is split
 * into an IV and a ciphertext, decrypted with the constructor key, parsed into SettingsConfig, and
 * its b2c_url is saved in the fragment cache. After a response, the fragment then updates the
 * Kasuki program visibility and checks whether to dismiss. On failure, it only checks whether to
 * dismiss.
 */
package com.fentenor.superstore.fragment.kabisig_dashboard

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.fentenor.businesspack_db.model.SettingsConfig
import com.fentenor.superstore.encryption.EncryptionUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SettingsConfigCallback(
    private val key: String,
    private val fragment: KabisigDashboardFragment
) : Callback<HashMap<String, Any>> {

    override fun onResponse(
        call: Call<HashMap<String, Any>>,
        response: Response<HashMap<String, Any>>
    ) {
        val res = response.body()
        if (res != null) {
            // The body must contain a "return" entry, because the !! throws when it is missing.
            val returnObj = res["return"]!!
            val items = returnObj.toString()
            // An empty string skips decryption and caching, but the fragment follow-up calls below
            // still run.
            if (items != "") {
                // The first 16 characters are the IV, the rest is the encrypted payload
                val iv = items.substring(0, 16)
                val `val` = items.substring(16, items.length)
                val de = EncryptionUtils.decryptUsingbyte(`val`, key, iv)
                val e = GsonBuilder().disableHtmlEscaping().create()
                val tradeElement = JsonParser.parseString(de)
                val trade = tradeElement.asJsonObject
                // Re-serializing through the non-escaping Gson keeps characters such as < and &
                // literal before the result is mapped onto SettingsConfig.
                val settings = Gson().fromJson(e.toJson(trade), SettingsConfig::class.java)
                fragment.cache!!.save("b2c_url", settings.b2c_url)
            }
        }

        fragment.hideShowKasukiProgram()
        fragment.checkToDismiss()

    }

    override fun onFailure(call: Call<HashMap<String, Any>>, t: Throwable) {
        fragment.checkToDismiss()
    }
}
