package com.dorvinix.printtest.ui.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Text attributes for a print item: the alignment and, for a table cell, its width ("60%" of the
 * paper or a dot count).
 */
public class TextAttrs extends Attrs {

	private String width;
	@SerializedName("text-align")
	private String textalign;

	public TextAttrs() {
	}

	public TextAttrs(String textalign) {
		this.textalign = textalign;
	}

	public TextAttrs(String width, String textalign) {
		this.width = width;
		this.textalign = textalign;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getTextalign() {
		return textalign;
	}

	public void setTextalign(String textalign) {
		this.textalign = textalign;
	}
}
