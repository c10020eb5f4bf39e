package com.fentenor.superstore.mvvm.data.remote

import com.google.gson.reflect.TypeToken

/** Gson [TypeToken] for a string→string HashMap. */
class CompanyCodeType internal constructor() : TypeToken<HashMap<String, String>>()
