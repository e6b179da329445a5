/*
 * Holds a list of record beans carrying quantity counts, lot and barcode values and dates, with a
 * message and a flag, as a mutable getter and setter holder. Counts are floats rather than ints,
 * and id is a String while userid is an int, so moving values between this bean and the food, GHS
 * or SCS beans needs type conversion.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

public class SC_SPGLListEntity {

	private String errMessage;
	private boolean terminalExistFlag;

	private List<ListObjectBean> listObject;

	public String getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	public boolean isTerminalExistFlag() {
		return terminalExistFlag;
	}

	public void setTerminalExistFlag(boolean terminalExistFlag) {
		this.terminalExistFlag = terminalExistFlag;
	}

	public List<ListObjectBean> getListObject() {
		return listObject;
	}

	public void setListObject(List<ListObjectBean> listObject) {
		this.listObject = listObject;
	}

	public static class ListObjectBean {
		/**
		 * The six count fields, handelnum, destroynum, recallnum, outnum, offnum and innum, are
		 * floats that read 0.0 when unset. A float keeps 24 bits of precision, so whole numbers
		 * above 16,777,216 are not all exact: passing 16777217 to a setter stores 16777216.
		 */
		private float handelnum;
		private float destroynum;
		private float recallnum;
		private float outnum;
		private float offnum;
		private String accounttype;
		private String barcode;
		private String createtime;
		private String fromtype;
		private String handledate;
		private String id;
		/**
		 * innum is declared among the String fields but is one of the float counts; no count is
		 * derived from another here, so any balance must be worked out by the caller.
		 */
		private float innum;
		private String lotnumber;
		private String mdsename;
		private String savedate;
		/**
		 * userid is an int here, unlike the String userid of the food item bean.
		 */
		private int userid;

		public float getHandelnum() {
			return handelnum;
		}

		public void setHandelnum(float handelnum) {
			this.handelnum = handelnum;
		}

		public float getDestroynum() {
			return destroynum;
		}

		public void setDestroynum(float destroynum) {
			this.destroynum = destroynum;
		}

		public float getRecallnum() {
			return recallnum;
		}

		public void setRecallnum(float recallnum) {
			this.recallnum = recallnum;
		}

		public float getOutnum() {
			return outnum;
		}

		public void setOutnum(float outnum) {
			this.outnum = outnum;
		}

		public float getOffnum() {
			return offnum;
		}

		public void setOffnum(float offnum) {
			this.offnum = offnum;
		}

		public String getAccounttype() {
			return accounttype;
		}

		public void setAccounttype(String accounttype) {
			this.accounttype = accounttype;
		}

		public String getBarcode() {
			return barcode;
		}

		public void setBarcode(String barcode) {
			this.barcode = barcode;
		}

		public String getCreatetime() {
			return createtime;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public String getFromtype() {
			return fromtype;
		}

		public void setFromtype(String fromtype) {
			this.fromtype = fromtype;
		}

		public String getHandledate() {
			return handledate;
		}

		public void setHandledate(String handledate) {
			this.handledate = handledate;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public float getInnum() {
			return innum;
		}

		public void setInnum(float innum) {
			this.innum = innum;
		}

		public String getLotnumber() {
			return lotnumber;
		}

		public void setLotnumber(String lotnumber) {
			this.lotnumber = lotnumber;
		}

		public String getMdsename() {
			return mdsename;
		}

		public void setMdsename(String mdsename) {
			this.mdsename = mdsename;
		}

		public String getSavedate() {
			return savedate;
		}

		public void setSavedate(String savedate) {
			this.savedate = savedate;
		}

		public int getUserid() {
			return userid;
		}

		public void setUserid(int userid) {
			this.userid = userid;
		}
	}
}
