/*
 * Holds a list of record beans with a message and a flag, shaped like the GHS list entity as a
 * mutable getter and setter holder. Its nested bean shares most fields with the GHS bean but adds
 * addr and suptype and has no mertype, so the two types cannot be swapped even though both are
 * named ListObjectBean.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

public class SC_SCSListEntity {

	private String errMessage;
	/**
	 * A primitive boolean that starts false; nothing ties it to errMessage, so both must be set by
	 * whoever fills the object.
	 */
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

	/**
	 * Keeps the passed list reference rather than a copy, so caller and entity share one list, and
	 * passing null leaves getListObject returning null.
	 */
	public void setListObject(List<ListObjectBean> listObject) {
		this.listObject = listObject;
	}

	public static class ListObjectBean {

		private String addr;
		/**
		 * busid, id, licid and userid are ints that read 0 when never set, while addr, suptype and
		 * the other String fields read null.
		 */
		private int busid;
		private String createtime;
		private String entname;
		private String enttype;
		private String fzr;
		private int id;
		private String idSecKey;
		private String iscomplete;
		private int licid;
		private String phone;
		private String regno;
		private String suptype;
		private int userid;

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

		public String getSuptype() {
			return suptype;
		}

		public void setSuptype(String suptype) {
			this.suptype = suptype;
		}

		public int getUserid() {
			return userid;
		}

		public void setUserid(int userid) {
			this.userid = userid;
		}
	}
}
