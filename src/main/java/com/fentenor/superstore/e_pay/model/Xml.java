/*
 * Maps an XML document whose root element is named xml onto private String fields through the
 * Simple XML framework. Each field is bound by element name, and lookup is lenient in both
 * directions: unknown elements are skipped and absent ones leave their field null. Because every
 * field is a String, values such as total_fee or cash_fee are kept as raw text and never fail to
 * parse here; any numeric conversion is left to whoever reads them.
 */
package com.fentenor.superstore.e_pay.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false makes the deserializer ignore elements that have no matching field instead of
 * throwing, so extra tags in a reply do not break parsing.
 */
@Root(name = "xml", strict = false)
public class Xml {

	/**
	 * required = false on every element means a missing tag leaves the field null instead of
	 * failing the whole read, so callers must expect null for any of these.
	 */
	@Element(name = "pay_info", required = false) private String pay_info;
	@Element(name = "pay_result", required = false) private String pay_result;
	@Element(name = "code_img_url", required = false) private String code_img_url;
	@Element(name = "device_info", required = false) private String device_info;
	@Element(name = "code_url", required = false) private String code_url;
	@Element(name = "charset", required = false) private String charset;
	@Element(name = "mch_id", required = false) private String mch_id;
	@Element(name = "trade_state", required = false) private String trade_state;
	@Element(name = "rate", required = false) private String rate;
	@Element(name = "version", required = false) private String version;
	@Element(name = "sign", required = false) private String sign;
	@Element(name = "transaction_id", required = false) private String transaction_id;
	@Element(name = "out_trade_no", required = false) private String out_trade_no;
	@Element(name = "message", required = false) private String message;
	/**
	 * Kept as text, so a non-numeric total_fee still deserializes and only fails later if a caller
	 * parses it.
	 */
	@Element(name = "total_fee", required = false) private String total_fee;
	@Element(name = "b_is_subscribe", required = false) private String b_is_subscribe;
	@Element(name = "need_query", required = false) private String need_query;
	@Element(name = "time_end", required = false) private String time_end;
	@Element(name = "trade_type", required = false) private String trade_type;
	@Element(name = "cash_fee", required = false) private String cash_fee;
	@Element(name = "err_msg", required = false) private String err_msg;
	@Element(name = "result_code", required = false) private String result_code;
	@Element(name = "nonce_str", required = false) private String nonce_str;
	@Element(name = "err_code", required = false) private String err_code;
	@Element(name = "openid", required = false) private String openid;
	@Element(name = "status", required = false) private String status;
	@Element(name = "uuid", required = false) private String uuid;
	@Element(name = "sign_type", required = false) private String sign_type;
	@Element(name = "sub_openid", required = false) private String sub_openid;

}
