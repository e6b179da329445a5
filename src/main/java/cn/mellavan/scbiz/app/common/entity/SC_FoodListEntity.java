/*
 * Holds a page of food item records together with a count, a message and a flag, as a mutable
 * object read and written only through getter and setter pairs. Item records are nested
 * ListObjectBean instances, and the outer object keeps two separate lists of them. Nothing links
 * the fields, so whoever fills one list, the count or the flag must set the others too.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.io.Serializable;
import java.util.List;

public class SC_FoodListEntity {

	/**
	 * The count is stored on its own and setting rows does not change it, so total can differ from
	 * rows.size(), for example total 57 alongside a list of 10.
	 */
	private int total;
	private String errMessage;
	private boolean terminalExistFlag;

	/**
	 * rows and listObject share an element type but are separate fields; filling one leaves the
	 * other null until its own setter runs.
	 */
	private List<ListObjectBean> rows;

	private List<ListObjectBean> listObject;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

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

	public List<ListObjectBean> getRows() {
		return rows;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list, or to
	 * the one returned by getRows, show through this entity.
	 */
	public void setRows(List<ListObjectBean> rows) {
		this.rows = rows;
	}

	public List<ListObjectBean> getListObject() {
		return listObject;
	}

	public void setListObject(List<ListObjectBean> listObject) {
		this.listObject = listObject;
	}

	/**
	 * Static nested type, so it is built without an outer instance and must be named
	 * SC_FoodListEntity.ListObjectBean wherever the same-named beans of other entities are also in
	 * use. It implements Serializable while the outer class does not, and every field is a String,
	 * so its default serialized form covers all of them.
	 */
	public static class ListObjectBean implements Serializable {

		private String barcode;
		private String brand;
		private String createtime;
		/**
		 * id is a String here, whereas the GHS, SCS and record beans hold id as an int, so values
		 * cannot be assigned across them without conversion.
		 */
		private String id;
		private String idSecKey;
		private String iscomplete;
		private String mdsename;
		private String proadd;
		private String proenter;
		private String regno;
		private String savedate;
		private String spfwdl;
		private String spfwzl;
		private String typespf;
		private String unit;
		private String userid;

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

		public String getCreatetime() {
			return createtime;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getIdSecKey() {
			return idSecKey;
		}

		public void setIdSecKey(String idSecKey) {
			this.idSecKey = idSecKey;
		}

		public String getIscomplete() {
			return iscomplete;
		}

		public void setIscomplete(String iscomplete) {
			this.iscomplete = iscomplete;
		}

		public String getMdsename() {
			return mdsename;
		}

		public void setMdsename(String mdsename) {
			this.mdsename = mdsename;
		}

		public String getProadd() {
			return proadd;
		}

		public void setProadd(String proadd) {
			this.proadd = proadd;
		}

		public String getProenter() {
			return proenter;
		}

		public void setProenter(String proenter) {
			this.proenter = proenter;
		}

		public String getRegno() {
			return regno;
		}

		public void setRegno(String regno) {
			this.regno = regno;
		}

		public String getSavedate() {
			return savedate;
		}

		public void setSavedate(String savedate) {
			this.savedate = savedate;
		}

		public String getSpfwdl() {
			return spfwdl;
		}

		public void setSpfwdl(String spfwdl) {
			this.spfwdl = spfwdl;
		}

		public String getSpfwzl() {
			return spfwzl;
		}

		public void setSpfwzl(String spfwzl) {
			this.spfwzl = spfwzl;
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

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}
	}
}
