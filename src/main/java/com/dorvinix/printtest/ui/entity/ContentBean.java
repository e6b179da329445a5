/*
 * One entry of a print body: a content type written under "content-type", a content value of any
 * type and an Attrs attribute block.
 */
package com.dorvinix.printtest.ui.entity;

import com.google.gson.annotations.SerializedName;

public class ContentBean {
     /**
      * Declared as the base Attrs; when Gson reads JSON into this field it builds a plain Attrs,
      * which has no fields, so subtype values are not restored.
      */
     private Attrs attribute;

     /**
      * Typed Object, so the constructor can store non-string content even though setContent only
      * takes a String.
      */
     private Object content;

     @SerializedName("content-type")
     private String contenttype;

     public ContentBean() {
		super();
	}

	public ContentBean(Attrs attribute, Object content, String contenttype) {
		super();
		this.attribute = attribute;
		this.content = content;
		this.contenttype = contenttype;
	}

	public Attrs getAttribute() {
         return this.attribute;
     }

     public void setAttribute(Attrs attribute) {
         this.attribute = attribute;
     }

     public Object getContent() {
         return this.content;
     }

     public void setContent(String content) {
         this.content = content;
     }

     public String getContenttype() {
         return this.contenttype;
     }

     public void setContenttype(String contenttype) {
         this.contenttype = contenttype;
     }
}
