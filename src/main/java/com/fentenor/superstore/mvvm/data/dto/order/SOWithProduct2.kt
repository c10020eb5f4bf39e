package com.fentenor.superstore.mvvm.data.dto.order

/**
 * The sales order with its products that createSalesOrder2 posts to /vizsla/salesorder: the same
 * order the local tables and the legacy ApiInterface.createSalesOrder2 use, under this name.
 */
typealias SOWithProduct2 = com.fentenor.businesspack_db.model.SOWithProduct2
