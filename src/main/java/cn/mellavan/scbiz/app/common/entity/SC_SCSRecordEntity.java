/*
 * Holds one detailed record and a list of related entries, plus a message and a flag, as a mutable
 * holder with getter and setter pairs. Unlike the list entities beside it, listObject here is a
 * single ListObjectBean, and the list lives in data as DataBean items. A caller reads the record
 * from getListObject and its entries from getData; either is null if its setter never ran, and
 * nothing checks that the entries' regno or userid match the record's.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

public class SC_SCSRecordEntity {
	private String errMessage;

	/**
	 * A single bean, so list-style access written for the other entities does not apply; null
	 * until setListObject runs.
	 */
	private ListObjectBean listObject;
	private boolean terminalExistFlag;

	/**
	 * Entries keep the order of the list passed to setData, which is stored by reference without
	 * copying.
	 */
	private List<DataBean> data;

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

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	/**
	 * Static nested type named like the list beans of other entities but with more fields,
	 * including datetype, enterdetail and opscope; qualify it as SC_SCSRecordEntity.ListObjectBean
	 * where several are in use.
	 */
	public static class ListObjectBean {

		private String addr;
		private int busid;
		private String createtime;
		private String datetype;
		private String enterdetail;

		private String entname;
		private String enttype;
		private String fzr;
		/**
		 * id, busid, licid and userid are ints that read 0 when unset; the other fields are
		 * Strings that read null.
		 */
		private int id;
		private String idSecKey;
		private String iscomplete;
		private int licid;
		private String mertype;
		private String opscope;
		private String phone;
		private String regno;
		private int userid;

		public String getEnterdetail() {
			return enterdetail;
		}

		public void setEnterdetail(String enterdetail) {
			this.enterdetail = enterdetail;
		}

		public String getOpscope() {
			return opscope;
		}

		public void setOpscope(String opscope) {
			this.opscope = opscope;
		}

		public String getAddr() {
			return addr;
		}

		public void setAddr(String addr) {
			this.addr = addr;
		}

		public int getBusid() {
			return busid;
		}

		public void setBusid(int busid) {
			this.busid = busid;
		}

		public String getCreatetime() {
			return createtime;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public String getDatetype() {
			return datetype;
		}

		public void setDatetype(String datetype) {
			this.datetype = datetype;
		}

		public String getEntname() {
			return entname;
		}

		public void setEntname(String entname) {
			this.entname = entname;
		}

		public String getEnttype() {
			return enttype;
		}

		public void setEnttype(String enttype) {
			this.enttype = enttype;
		}

		public String getFzr() {
			return fzr;
		}

		public void setFzr(String fzr) {
			this.fzr = fzr;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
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

		public int getLicid() {
			return licid;
		}

		public void setLicid(int licid) {
			this.licid = licid;
		}

		public String getMertype() {
			return mertype;
		}

		public void setMertype(String mertype) {
			this.mertype = mertype;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getRegno() {
			return regno;
		}

		public void setRegno(String regno) {
			this.regno = regno;
		}

		public int getUserid() {
			return userid;
		}

		public void setUserid(int userid) {
			this.userid = userid;
		}
	}

	/**
	 * Each entry carries its own id, regno and userid, separate from the record's; its two ints
	 * read 0 when unset.
	 */
	public static class DataBean {

		private String createtime;
		private String datetype;
		private int id;
		private String idSecKey;
		private String isvalid;
		private String licexpiry;
		private String licname;
		private String licno;
		private String lictype;
		/**
		 * picpath and picpath2 are independent Strings; setting one leaves the other untouched,
		 * and either may be null.
		 */
		private String picpath;
		private String picpath2;
		private String regno;
		private int userid;

		public String getCreatetime() {
			return createtime;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public String getDatetype() {
			return datetype;
		}

		public void setDatetype(String datetype) {
			this.datetype = datetype;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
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

		public String getLicexpiry() {
			return licexpiry;
		}

		public void setLicexpiry(String licexpiry) {
			this.licexpiry = licexpiry;
		}

		public String getLicname() {
			return licname;
		}

		public void setLicname(String licname) {
			this.licname = licname;
		}

		public String getLicno() {
			return licno;
		}

		public void setLicno(String licno) {
			this.licno = licno;
		}

		public String getLictype() {
			return lictype;
		}

		public void setLictype(String lictype) {
			this.lictype = lictype;
		}

		public String getPicpath() {
			return picpath;
		}

		public void setPicpath(String picpath) {
			this.picpath = picpath;
		}

		public String getRegno() {
			return regno;
		}

		public void setRegno(String regno) {
			this.regno = regno;
		}

		public int getUserid() {
			return userid;
		}

		public void setUserid(int userid) {
			this.userid = userid;
		}

		/**
		 * The picpath2 accessors sit after the others but, like them, only read and write their
		 * one field.
		 */
		public String getPicpath2() {
			return picpath2;
		}

		public void setPicpath2(String picpath2) {
			this.picpath2 = picpath2;
		}
	}
}
