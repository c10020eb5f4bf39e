/*
 * Captures the List<Voucher> type so Gson can deserialize voucher lists.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.google.gson.reflect.TypeToken
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher

class SalesCashFragmentV2ApplyCustomerType2: TypeToken<List<Voucher>>()
