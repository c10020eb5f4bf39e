package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.promo.Qualifier

import java.util.ArrayList

// Gson type token for deserializing a list of promo qualifiers.
class GoToPromoDetailedType : TypeToken<ArrayList<Qualifier>>()
