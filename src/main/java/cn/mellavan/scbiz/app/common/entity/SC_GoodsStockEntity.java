/*
 * Holds a String payload, an error message and a success flag as public fields; success has no
 * accessor of its own name, so accessor-based code reaches it only through the terminalExistFlag
 * pair.
 */
package cn.mellavan.scbiz.app.common.entity;

public class SC_GoodsStockEntity {

	public String data;
	public String errMessage;
	public boolean success;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	// The terminalExistFlag accessors read and write the success field.
	public boolean isTerminalExistFlag() {
		return success;
	}

	public void setTerminalExistFlag(boolean terminalExistFlag) {
		this.success = terminalExistFlag;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}
}
