/*
 * Holds one nested detail result: a top-level object carrying an error message, a flag and one
 * ListObjectBean, which groups seven record sections as plain fields. Values go in only through
 * setters and come out through getters, and no method computes anything from more than one field.
 * Every ListObjectBean getter avoids returning null by handing back a new empty section when that
 * section is unset. A few string getters in CefoodpurchaseBean and CelogisticBean turn a null
 * field into "". getListObject has no such default, so callers that reach into the sections must
 * check it for null first.
 */
package cn.mellavan.ningxia.bean;

/**
 * Top-level holder whose three fields are independent of each other; nothing ties the flag or the
 * message to whether listObject is set.
 */
public class SPJhDetailBean {

	/**
	 * Returned exactly as stored, so it is null until setErrMessage is called.
	 */
	private String errMessage;
	/**
	 * Unlike the section getters inside ListObjectBean, getListObject gives back null when this
	 * was never set, so getListObject().getBus() throws NullPointerException in that case.
	 */
	private ListObjectBean listObject;
	/**
	 * Primitive boolean, so it reads false until set; an explicit false and a never-set value look
	 * the same.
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

	/**
	 * Groups the seven sections. Each getter substitutes a newly built empty section for a null
	 * field, so chained reads such as getCelogistic().getCarno() do not throw here, but they only
	 * reach data that was stored through the matching setter.
	 */
	public static class ListObjectBean {

		private BusBean bus;
		private CefoodpurchaseBean cefoodpurchase;
		private CelogisticBean celogistic;
		private DisinfectBean disinfect;
		private LicBean lic;
		private NcovBean ncov;
		private WarehouseBean warehouse;

		/**
		 * The default BusBean is created on every call and never stored in the field. If bus is
		 * null, getBus().setBarcode("A") writes into a throwaway object: a second getBus() returns
		 * another new instance whose barcode is still null, and getBus() == getBus() is false. To
		 * fill an unset section, build the bean and pass it to setBus.
		 */
		public BusBean getBus() {
			return bus==null?new BusBean():bus;
		}

		/**
		 * Passing null puts the section back to the fresh-default behaviour of getBus. Otherwise
		 * the given instance is kept and returned as it is, so later changes to it show through
		 * getBus.
		 */
		public void setBus(BusBean bus) {
			this.bus = bus;
		}

		/**
		 * Same rule as getBus: a null field yields a new, unstored CefoodpurchaseBean on each
		 * call, so writes through it are lost.
		 */
		public CefoodpurchaseBean getCefoodpurchase() {
			return cefoodpurchase==null?new CefoodpurchaseBean():cefoodpurchase;
		}

		public void setCefoodpurchase(CefoodpurchaseBean cefoodpurchase) {
			this.cefoodpurchase = cefoodpurchase;
		}

		/**
		 * Same fresh-default rule. The returned empty CelogisticBean still answers "" from its
		 * defaulted string getters, so an unset section and a set section with blank values read
		 * alike through those getters.
		 */
		public CelogisticBean getCelogistic() {
			return celogistic==null?new CelogisticBean():celogistic;
		}

		public void setCelogistic(CelogisticBean celogistic) {
			this.celogistic = celogistic;
		}

		public DisinfectBean getDisinfect() {
			return disinfect==null?new DisinfectBean():disinfect;
		}

		public void setDisinfect(DisinfectBean disinfect) {
			this.disinfect = disinfect;
		}

		public LicBean getLic() {
			return lic==null?new LicBean():lic;
		}

		public void setLic(LicBean lic) {
			this.lic = lic;
		}

		public NcovBean getNcov() {
			return ncov==null?new NcovBean():ncov;
		}

		public void setNcov(NcovBean ncov) {
			this.ncov = ncov;
		}

		/**
		 * Same fresh-default rule. Note that the WarehouseBean returned here has a String field
		 * that is also named warehouse.
		 */
		public WarehouseBean getWarehouse() {
			return warehouse==null?new WarehouseBean():warehouse;
		}

		public void setWarehouse(WarehouseBean warehouse) {
			this.warehouse = warehouse;
		}

		/**
		 * BusBean, DisinfectBean, LicBean and NcovBean declare the same field names and types but
		 * have no shared parent. Adding or retyping a field in one does not change the others, and
		 * one cannot be passed where another is expected.
		 */
		public static class BusBean {

			private String barcode;
			private String createtime;
			/**
			 * Primitive int, so 0 until set; the getter cannot tell a missing id from a real 0.
			 * The same holds for userid below.
			 */
			private int id;
			private String idSecKey;
			private String isvalid;
			private String licexpiry;
			private String licname;
			private String licno;
			private String lictype;
			private String lotnumber;
			private String mdsename;
			private String picpath;
			private int userid;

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

			public int getUserid() {
				return userid;
			}

			public void setUserid(int userid) {
				this.userid = userid;
			}
		}

		/**
		 * Widest section. Its ids are typed differently from the other sections: id is long and
		 * userid is a String, so values copied across sections need conversion.
		 */
		public static class CefoodpurchaseBean {

			private String accounttype;
			private String barcode;
			private String buyorsale;
			private String coldstoreid;
			private String coldstorelkname;
			private String coldstoreregno;
			private String createtime;
			private String customsid;
			private String entername;
			private String foodtype;
			private String fromtype;
			/**
			 * long here, while the id of each other section is an int, so assigning this id to one
			 * of those without an explicit cast will not compile.
			 */
			private long id;
			private String idSecKey;
			private String isvalid;
			private String lotnumber;
			private String mdsename;
			private String ncovid;
			/**
			 * Primitive int that defaults to 0, unlike the String fields beside it, which default
			 * to null.
			 */
			private int ncovtype;
			private String orgid;
			/**
			 * Kept as a String with no numeric handling, so any sum or comparison needs the caller
			 * to parse it, and a null or non-numeric value must be handled there.
			 */
			private String quan;
			private String regdate;
			private String regno;
			private String reportid;
			private String savedate;
			private String supplyenter;
			private String supplyregno;
			private String typespf;
			private String unit;
			/**
			 * String in this section, while userid is an int in each other section.
			 */
			private String userid;

			public String getFoodtype() {
				return foodtype;
			}

			public void setFoodtype(String foodtype) {
				this.foodtype = foodtype;
			}

			/**
			 * The only getter in this class that maps null to "". For example, with coldstoreid
			 * unset, getColdstoreid().isEmpty() returns true while getColdstoreregno() returns
			 * null. The field itself stays null, so only this getter hides it.
			 */
			public String getColdstoreid() {
				return coldstoreid==null?"":coldstoreid;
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

			public int getNcovtype() {
				return ncovtype;
			}

			public void setNcovtype(int ncovtype) {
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

			public String getCustomsid() {
				return customsid;
			}

			public void setCustomsid(String customsid) {
				this.customsid = customsid;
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

			public String getNcovid() {
				return ncovid;
			}

			public void setNcovid(String ncovid) {
				this.ncovid = ncovid;
			}

			public String getOrgid() {
				return orgid;
			}

			public void setOrgid(String orgid) {
				this.orgid = orgid;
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
		 * Five of its string getters (waybillno, carno, coldchaincar, driver, driverphone) return
		 * "" for null. buyorsale, createtime, idSecKey and transporttype return the stored value
		 * unchanged, null included.
		 */
		public static class CelogisticBean {

			private String buyorsale;
			private String carno;
			private String coldchaincar;
			private String createtime;
			private String driver;
			private String driverphone;
			private int id;
			private String idSecKey;
			/**
			 * long here but a String in WarehouseBean, so matching the two orderid values needs a
			 * conversion step.
			 */
			private long orderid;
			private String transporttype;
			private int userid;
			private String waybillno;

			/**
			 * Only the read side is defaulted. After setWaybillno(null) the field is null and this
			 * returns "", so a caller cannot use this getter to tell an unset value from an empty
			 * one.
			 */
			public String getWaybillno() {
				return waybillno==null?"":waybillno;
			}

			public void setWaybillno(String waybillno) {
				this.waybillno = waybillno;
			}

			public String getBuyorsale() {
				return buyorsale;
			}

			public void setBuyorsale(String buyorsale) {
				this.buyorsale = buyorsale;
			}

			public String getCarno() {
				return carno==null?"":carno;
			}

			public void setCarno(String carno) {
				this.carno = carno;
			}

			public String getColdchaincar() {
				return coldchaincar==null?"":coldchaincar;
			}

			public void setColdchaincar(String coldchaincar) {
				this.coldchaincar = coldchaincar;
			}

			public String getCreatetime() {
				return createtime;
			}

			public void setCreatetime(String createtime) {
				this.createtime = createtime;
			}

			public String getDriver() {
				return driver==null?"":driver;
			}

			public void setDriver(String driver) {
				this.driver = driver;
			}

			public String getDriverphone() {
				return driverphone==null?"":driverphone;
			}

			public void setDriverphone(String driverphone) {
				this.driverphone = driverphone;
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

			public long getOrderid() {
				return orderid;
			}

			public void setOrderid(long orderid) {
				this.orderid = orderid;
			}

			public String getTransporttype() {
				return transporttype;
			}
			/**
			 * Returns the same stored value as getTransporttype, null included, with no conversion
			 * or formatting applied.
			 */
			public String getTransporttypeS() {
				return transporttype;
			}
			
			public void setTransporttype(String transporttype) {
				this.transporttype = transporttype;
			}

			public int getUserid() {
				return userid;
			}

			public void setUserid(int userid) {
				this.userid = userid;
			}
		}

		/**
		 * Same field set as BusBean. Every getter returns the stored value unchanged, so unset
		 * strings read as null and unset ints as 0.
		 */
		public static class DisinfectBean {

			private String barcode;
			private String createtime;
			private int id;
			private String idSecKey;
			private String isvalid;
			private String licexpiry;
			private String licname;
			private String licno;
			private String lictype;
			private String lotnumber;
			private String mdsename;
			private String picpath;
			private int userid;

			public String getPicpath() {
				return picpath;
			}

			public void setPicpath(String picpath) {
				this.picpath = picpath;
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

			public int getUserid() {
				return userid;
			}

			public void setUserid(int userid) {
				this.userid = userid;
			}
		}

		/**
		 * Same field set and getter behaviour as BusBean and DisinfectBean, with no defaults
		 * applied to any field.
		 */
		public static class LicBean {

			private String barcode;
			private String createtime;
			private int id;
			private String idSecKey;
			private String isvalid;
			private String licexpiry;
			private String licname;
			private String licno;
			private String lictype;
			private String lotnumber;
			private String mdsename;
			private String picpath;
			private int userid;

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

			public int getUserid() {
				return userid;
			}

			public void setUserid(int userid) {
				this.userid = userid;
			}
		}

		/**
		 * Same field set and getter behaviour as BusBean. Only the enclosing getNcov substitutes a
		 * default, and it does so for the whole section, not for its fields.
		 */
		public static class NcovBean {

			private String barcode;
			private String createtime;
			private int id;
			private String idSecKey;
			private String isvalid;
			private String licexpiry;
			private String licname;
			private String licno;
			private String lictype;
			private String lotnumber;
			private String mdsename;
			private String picpath;
			private int userid;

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

			public int getUserid() {
				return userid;
			}

			public void setUserid(int userid) {
				this.userid = userid;
			}
		}

		/**
		 * Differs from the other sections: its time values (createtime, outtime) are plain Strings
		 * with no parsing, and orderid is a String. All getters return the stored value unchanged.
		 */
		public static class WarehouseBean {

			private String createtime;
			private int id;
			private String idSecKey;
			/**
			 * String here but long in CelogisticBean, so a numeric comparison between the two
			 * needs a parse that can fail on non-numeric text.
			 */
			private String orderid;
			private String outorin;
			private String outtime;
			private String picpath;
			private int userid;
			private String warehouse;

			public String getCreatetime() {
				return createtime;
			}

			public void setCreatetime(String createtime) {
				this.createtime = createtime;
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

			public String getOrderid() {
				return orderid;
			}

			public void setOrderid(String orderid) {
				this.orderid = orderid;
			}

			public String getOutorin() {
				return outorin;
			}

			public void setOutorin(String outorin) {
				this.outorin = outorin;
			}

			public String getOuttime() {
				return outtime;
			}

			public void setOuttime(String outtime) {
				this.outtime = outtime;
			}

			public String getPicpath() {
				return picpath;
			}

			public void setPicpath(String picpath) {
				this.picpath = picpath;
			}

			public int getUserid() {
				return userid;
			}

			public void setUserid(int userid) {
				this.userid = userid;
			}

			public String getWarehouse() {
				return warehouse;
			}

			public void setWarehouse(String warehouse) {
				this.warehouse = warehouse;
			}
		}
	}
}
