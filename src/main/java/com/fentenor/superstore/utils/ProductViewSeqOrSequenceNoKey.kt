/*
 * Sort key for a map row: trimmed product_view_seq as an Int when it is not blank, otherwise
 * sequence_no.
 */
package com.fentenor.superstore.utils

internal val ProductViewSeqOrSequenceNoKey: (HashMap<String, Any>) -> Comparable<*> = {
    val productViewSeq = it["product_view_seq"].toString().trim()
    val sequenceNo = it["sequence_no"].toString()
    if (productViewSeq.count() > 0) {
        // Text that is not a number throws NumberFormatException.
        productViewSeq.toInt()
    } else {
        sequenceNo.toInt()
    }
}
