/*
 * Holds a list of record beans with a message and a flag, as a mutable holder with getter and
 * setter pairs. Records sit in listObject and no count is kept, so callers take the size from the
 * list itself after checking it is not null, since an unset list stays null.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

public class SC_GHSListEntity {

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

	/**
	 * Static nested and named like the list beans of the other entities, so code using more than
	 * one must qualify it as SC_GHSListEntity.ListObjectBean. Unlike the food item bean it does
	 * not implement Serializable.
	 */
	public static class ListObjectBean {

		/**
		 * busid, id, licid and userid are primitive ints, so an unset value reads 0 and cannot be
		 * told apart from a real zero; the String fields read null when unset.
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
		private String mertype;
		private String phone;
		private String regno;
		private int userid;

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
}
