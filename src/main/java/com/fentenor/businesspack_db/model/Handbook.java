/*
 * Holds a row of id, key and value, where the value carries document fields and a name-keyed map
 * of attachment metadata. Both nested classes are inner, not static, so creating one needs an
 * enclosing Handbook instance.
 */
package com.fentenor.businesspack_db.model;

import java.util.HashMap;

public class Handbook{
    public String id;
	public String key;
	public Value value;
    
    public class Value{
    	public String type;
    	public String user;
    	public String _rev;
    	public String title;
       public String _id;
       public HashMap<String, Attachment> _attachments;
    }
    
    public class Attachment{
    	public boolean stub;
    	public String digest;
    	public String content_type;
    	public int revpos;
    	public int length;
    }
}
