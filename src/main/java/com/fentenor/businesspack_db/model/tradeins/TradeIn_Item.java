package com.fentenor.businesspack_db.model.tradeins;

import java.io.Serializable;

/**
 * One entry of a sales entry's "tradein_items" list (SOWithProduct, SOWithProduct2). No caller
 * reads its fields; Gson carries them no further than this class declares.
 */
public class TradeIn_Item implements Serializable {
}
