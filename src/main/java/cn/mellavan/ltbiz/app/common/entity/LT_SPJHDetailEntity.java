/*
 * Holds an error message, a boolean flag and one ListObjectBean describing a single record with
 * supplier, lot, quantity and registration fields. All accessors only store and return their
 * field, with no defaults, parsing or checks. The numeric fields are primitives here: id is long,
 * and orgid, quan, reportid and userid are int. LT_SPJHUpdateEntity keeps the same names as
 * strings.
 */
package cn.mellavan.ltbiz.app.common.entity;

public class LT_SPJHDetailEntity {

	private String errMessage;
	private ListObjectBean listObject;
	/**
	 * Defaults to false when never set.
	 */
	private boolean terminalExistFlag;

	public String getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	public ListObjectBean getListObject() {
		return listObject;
	}

	public void setListObject(ListObjectBean listObject) {
		this.listObject = listObject;
	}

	public boolean isTerminalExistFlag() {
		return terminalExistFlag;
	}

	public void setTerminalExistFlag(boolean terminalExistFlag) {
		this.terminalExistFlag = terminalExistFlag;
	}

	public static class ListObjectBean {
		private String accounttype;
		private String barcode;
		private String brand;
		/**
		 * Kept as raw text. Its values are neither checked nor mapped to any type here.
		 */
		private String buyorsale;
		private String createtime;
		private String entername;
		private String fromtype;
		/**
		 * A long, giving a wider range than the int ids in LT_SPInfoEntity. It reads 0 when never
		 * set.
		 */
		private long id;
		private String idSecKey;
		private String isvalid;
		private String lotnumber;
		private String mdsename;
		private int orgid;
		private String proadd;
		/**
		 * A whole-number int, so it cannot carry a fractional amount such as 1.5. An unset quan
		 * reads 0, the same as a real zero.
		 */
		private int quan;
		/**
		 * Dates such as regdate, createtime and savedate are strings, so their format is whatever
		 * the setter was given.
		 */
		private String regdate;
		private String regno;
		private int reportid;
		private String savedate;
		private String supplyenter;
		private String supplyregno;
		private String typespf;
		private String unit;
		private int userid;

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

		public String getBrand() {
			return brand;
		}

		public void setBrand(String brand) {
			this.brand = brand;
		}

		public String getBuyorsale() {
			return buyorsale;
		}

		public void setBuyorsale(String buyorsale) {
			this.buyorsale = buyorsale;
		}

		public String getCreatetime() {
			return createtime;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public String getEntername() {
			return entername;
		}

		public void setEntername(String entername) {
			this.entername = entername;
		}

		public String getFromtype() {
			return fromtype;
		}

		public void setFromtype(String fromtype) {
			this.fromtype = fromtype;
		}

		public long getId() {
			return id;
		}

		public void setId(long id) {
			this.id = id;
		}

		public String getIdSecKey() {
			return idSecKey;
		}

		public void setIdSecKey(String idSecKey) {
			this.idSecKey = idSecKey;
		}

		public String getIsvalid() {
			return isvalid;
		}

		public void setIsvalid(String isvalid) {
			this.isvalid = isvalid;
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

		public int getOrgid() {
			return orgid;
		}

		public void setOrgid(int orgid) {
			this.orgid = orgid;
		}

		public String getProadd() {
			return proadd;
		}

		public void setProadd(String proadd) {
			this.proadd = proadd;
		}

		public int getQuan() {
			return quan;
		}

		public void setQuan(int quan) {
			this.quan = quan;
		}

		public String getRegdate() {
			return regdate;
		}

		public void setRegdate(String regdate) {
			this.regdate = regdate;
		}

		public String getRegno() {
			return regno;
		}

		public void setRegno(String regno) {
			this.regno = regno;
		}

		public int getReportid() {
			return reportid;
		}

		public void setReportid(int reportid) {
			this.reportid = reportid;
		}

		public String getSavedate() {
			return savedate;
		}

		public void setSavedate(String savedate) {
			this.savedate = savedate;
		}

		public String getSupplyenter() {
			return supplyenter;
		}

		public void setSupplyenter(String supplyenter) {
			this.supplyenter = supplyenter;
		}

		public String getSupplyregno() {
			return supplyregno;
		}

		public void setSupplyregno(String supplyregno) {
			this.supplyregno = supplyregno;
		}

		public String getTypespf() {
			return typespf;
		}

		public void setTypespf(String typespf) {
			this.typespf = typespf;
		}

		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public int getUserid() {
			return userid;
		}

		public void setUserid(int userid) {
			this.userid = userid;
		}
	}
}
