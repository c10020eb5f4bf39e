/*
 * Lets Gson deserialize JSON into a License through this captured type.
 */
package com.fentenor.superstore.BIR

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.BIR.License

class LicenseTypeToken: TypeToken<License>() {

}
