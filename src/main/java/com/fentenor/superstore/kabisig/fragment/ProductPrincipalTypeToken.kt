package com.fentenor.superstore.kabisig.fragment

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.Principal

/**
 * Named TypeToken so Gson can rebuild the cached principal list despite erasure.
 */
internal class ProductPrincipalTypeToken : TypeToken<ArrayList<Principal>>()
