/*
 * Gson type token for rebuilding vouchers as a list of Voucher.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.google.gson.reflect.TypeToken
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher

class RecreateVouchersType : TypeToken<List<Voucher>>()
