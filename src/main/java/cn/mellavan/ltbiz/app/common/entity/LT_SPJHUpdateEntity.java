/*
 * Holds an error message, a boolean flag, one ListObjectBean and a list of CeQualitylicinfoBean
 * entries. ListObjectBean has the fields of LT_SPJHDetailEntity.ListObjectBean plus coldstoreid,
 * coldstorelkname, coldstoreregno, foodtype and ncovtype, and every field, numeric ones included,
 * is a String. CeQualitylicinfoBean has the fields of LT_SPDetailEntity.DataBean plus lotnumber
 * and mdsename. All accessors only store and return values, with no null defaults or conversions.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

public class LT_SPJHUpdateEntity {

	private String errMessage;
	private ListObjectBean listObject;
	/**
	 * Defaults to false when never set.
	 */
	private boolean terminalExistFlag;
	/**
	 * Null until set. The getter returns this same list, so a caller's changes to it show up here.
	 * The accessor property is ceQualitylicinfolist, even though the setter's parameter is named
	 * ceQualitylicinfo.
	 */
	private List<CeQualitylicinfoBean> ceQualitylicinfolist;

	public List<CeQualitylicinfoBean> getCeQualitylicinfolist() {
		return ceQualitylicinfolist;
	}

	public void setCeQualitylicinfolist(List<CeQualitylicinfoBean> ceQualitylicinfo) {
		this.ceQualitylicinfolist = ceQualitylicinfo;
	}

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

	/**
	 * Here id, orgid, quan, reportid and userid are strings. A missing value therefore stays null
	 * instead of becoming 0 as in LT_SPJHDetailEntity, and text such as "1.5" for quan is accepted
	 * without any check, leaving parsing to callers.
	 */
	public static class ListObjectBean {
		private String accounttype;
		private String barcode;
		private String brand;
		private String buyorsale;
		/**
		 * These three coldstore fields, together with foodtype and ncovtype, are the ones that
		 * LT_SPJHDetailEntity.ListObjectBean lacks.
		 */
		private String coldstoreid;
		private String coldstorelkname;
		private String coldstoreregno;
		private String createtime;
		private String entername;
		private String foodtype;
		private String fromtype;
		private String id;
		private String idSecKey;
		private String isvalid;
		private String lotnumber;
		private String mdsename;
		private String ncovtype;
		private String orgid;
		private String proadd;
		private String quan;
		private String regdate;
		private String regno;
		private String reportid;
		private String savedate;
		private String supplyenter;
		private String supplyregno;
		private String typespf;
		private String unit;
		private String userid;
		public String getColdstoreid() {
			return coldstoreid;
		}

		public void setColdstoreid(String coldstoreid) {
			this.coldstoreid = coldstoreid;
		}

		public String getColdstorelkname() {
			return coldstorelkname;
		}

		public void setColdstorelkname(String coldstorelkname) {
			this.coldstorelkname = coldstorelkname;
		}

		public String getColdstoreregno() {
			return coldstoreregno;
		}

		public void setColdstoreregno(String coldstoreregno) {
			this.coldstoreregno = coldstoreregno;
		}

		public String getFoodtype() {
			return foodtype;
		}

		public void setFoodtype(String foodtype) {
			this.foodtype = foodtype;
		}

		/**
		 * Returns the raw text, unlike LT_SPDetailEntity.ListObjectBean, where getNcovtype gives
		 * true only for "1". Code that moves a value between the two has to do that conversion
		 * itself.
		 */
		public String getNcovtype() {
			return ncovtype;
		}

		public void setNcovtype(String ncovtype) {
			this.ncovtype = ncovtype;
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

		public String getOrgid() {
			return orgid;
		}

		public void setOrgid(String orgid) {
			this.orgid = orgid;
		}

		public String getProadd() {
			return proadd;
		}

		public void setProadd(String proadd) {
			this.proadd = proadd;
		}

		public String getQuan() {
			return quan;
		}

		public void setQuan(String quan) {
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

		public String getReportid() {
			return reportid;
		}

		public void setReportid(String reportid) {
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

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}
	}

	/**
	 * Each list element carries its own lotnumber and mdsename alongside the license fields.
	 * Nothing here checks that they match the lotnumber or mdsename of listObject.
	 */
	public static class CeQualitylicinfoBean {
		private String barcode;
		private String createtime;
		private String id;
		private String idSecKey;
		private String isvalid;
		/**
		 * The expiry is text, so comparing it with a date requires parsing by the caller. Nothing
		 * here orders or validates it.
		 */
		private String licexpiry;
		private String licname;
		private String licno;
		private String lictype;
		private String lotnumber;
		private String mdsename;
		private String picpath;
		private String userid;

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

		public String getPicpath() {
			return picpath;
		}

		public void setPicpath(String picpath) {
			this.picpath = picpath;
		}

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}
	}
}
