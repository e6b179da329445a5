/*
 * Gson-mapped barcode attributes made of four string fields. Two of them are written under
 * hyphenated JSON keys through SerializedName.
 */
package com.dorvinix.printtest.ui.entity;

import com.google.gson.annotations.SerializedName;

public class BarAttrs extends Attrs {

	@SerializedName("barcode-type")
	private String barcodetype;
	/**
	 * Height and width are strings, so whatever format the caller supplies is passed through
	 * unchecked.
	 */
	private String height;
	@SerializedName("text-align")
	private String textalign;
	private String width;

	public BarAttrs() {
	}

	/**
	 * Leaves barcodetype null, and Gson's default serializer omits null fields, so "barcode-type"
	 * is left out of the JSON.
	 */
	public BarAttrs(String height, String textalign, String width) {
		super();
		this.height = height;
		this.textalign = textalign;
		this.width = width;
	}

	public BarAttrs(String barcodetype, String height, String textalign,
			String width) {
		super();
		this.barcodetype = barcodetype;
		this.height = height;
		this.textalign = textalign;
		this.width = width;
	}

	public String getBarcodetype() {
		return barcodetype;
	}

	public void setBarcodetype(String barcodetype) {
		this.barcodetype = barcodetype;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getTextalign() {
		return textalign;
	}

	public void setTextalign(String textalign) {
		this.textalign = textalign;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

}
