/*
 * Root object of the print JSON: a print width and a list of ContentBean entries, both under
 * hyphenated keys.
 */
package com.dorvinix.printtest.ui.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XhPrintData {

    @SerializedName("print-width")
    private String printwidth;

    @SerializedName("print-body")
    private List<ContentBean> printbody;
    
public XhPrintData() {
		super();
	}

	/**
	 * printbody stays null until setPrintbody is called, so Gson leaves "print-body" out until
	 * then.
	 */
	public XhPrintData(String printwidth) {
		super();
		this.printwidth = printwidth;
	}

	public String getPrintwidth() {
        return this.printwidth;
    }

    public void setPrintwidth(String printwidth) {
        this.printwidth = printwidth;
    }

    public List<ContentBean> getPrintbody() {
        return this.printbody;
    }

    public void setPrintbody(List<ContentBean> printbody) {
        this.printbody = printbody;
    }
    
}
