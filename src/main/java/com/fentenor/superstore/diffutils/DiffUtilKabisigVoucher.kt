package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher

/** Voucher rows are the same item when their promo_transaction_id is equal. */
class DiffUtilKabisigVoucher(oldItems: List<Voucher>, newItems: List<Voucher>) :
    KeyedDiffCallback<Voucher>(oldItems, newItems, { it.promo_transaction_id })
