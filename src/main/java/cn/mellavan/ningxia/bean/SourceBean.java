/*
 * Holds the same three top-level values as SPJhDetailBean but keeps listObject as a plain String
 * rather than a structured object.
 */
package cn.mellavan.ningxia.bean;

public class SourceBean {

	private String listObject;
	/**
	 * Primitive, so false until set.
	 */
	private boolean terminalExistFlag;
	private String errMessage;

	public String getListObject() {
		return listObject;
	}

	public void setListObject(String listObject) {
		this.listObject = listObject;
	}

	public boolean isTerminalExistFlag() {
		return terminalExistFlag;
	}

	public void setTerminalExistFlag(boolean terminalExistFlag) {
		this.terminalExistFlag = terminalExistFlag;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}
}
