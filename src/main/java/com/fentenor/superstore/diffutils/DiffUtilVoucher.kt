package com.fentenor.superstore.diffutils

import com.fentenor.businesspack_db.model.instore_voucher.Voucher

/** Voucher rows are the same item when their voucher_id is equal. */
class DiffUtilVoucher(oldItems: List<Voucher>, newItems: List<Voucher>) :
    KeyedDiffCallback<Voucher>(oldItems, newItems, { it.voucher_id })
