/*
 * Holds a three-level result object: a top level with a payload, a boolean flag and an error text;
 * a payload with five named sub-records; and the sub-records themselves. Every level is plain
 * mutable state with matching getters and setters, and nothing is computed or checked, so each
 * value reads back exactly as it was last written. The fields are public as well as reachable
 * through accessors, so code may use either form and both touch the same storage. A new instance
 * starts with every reference null and the flag false, so a reader must check for null when
 * walking from listObject to a sub-record and then to one of its fields.
 */
package cn.mellavan.scbiz.app.common.entity;

/**
 * Top-level wrapper, built through the implicit no-argument constructor and filled afterwards by
 * setters or direct field writes; it holds no logic of its own.
 */
public class SC_YLJHUpdateEntity2 {
    /**
     * Stays null until setListObject or a direct assignment fills it, so calling
     * getListObject().getBus() on a fresh instance throws NullPointerException.
     */
    public ListObjectBean listObject;
    /**
     * Primitive boolean, so it can never be null and reads as false when never set; a caller
     * cannot tell "never set" apart from "set to false".
     */
    public boolean terminalExistFlag;
    /**
     * Free text stored as given, null when nothing was set; no rule links it to the other two
     * fields, so a non-null message can sit beside a filled listObject.
     */
    public String errMessage;

    /**
     * Returns the stored reference itself, not a copy, so edits made through the returned object
     * are seen by every later reader of this wrapper.
     */
    public ListObjectBean getListObject() {
        return listObject;
    }

    /**
     * Replaces the reference as given; passing null is accepted and clears the payload.
     */
    public void setListObject(ListObjectBean listObject) {
        this.listObject = listObject;
    }

    /**
     * Uses the is-prefix form because the property is a primitive boolean, the usual bean naming
     * for such a getter.
     */
    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    /**
     * Overwrites the flag unconditionally; there is no way back to an "unset" state.
     */
    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    /**
     * No trimming or defaulting: an empty string and null are stored and returned as two distinct
     * values.
     */
    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * Payload with five independent slots, each of its own nested type; any slot may be null on
     * its own, and setting one never touches the others.
     */
    public static class ListObjectBean {
        /**
         * BusBean, XdjlBean, LicBean and NcovBean declare the same thirteen String fields, yet
         * they are four distinct classes. A value of one cannot be assigned to another's slot, so
         * moving data between slots means copying it field by field.
         */
        public BusBean bus;
        /**
         * DataBean has a different and larger set of twenty-seven String fields and shares only
         * some field names, such as barcode, id and lotnumber, with the other four.
         */
        public DataBean data;
        public XdjlBean xdjl;
        public LicBean lic;
        public NcovBean ncov;

        /**
         * Returns the stored BusBean or null; no default object is created on demand.
         */
        public BusBean getBus() {
            return bus;
        }

        /**
         * Stores the argument as is, so if the same BusBean instance is also placed elsewhere,
         * edits through either holder are shared.
         */
        public void setBus(BusBean bus) {
            this.bus = bus;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Accepts null, which leaves the data slot empty for later readers.
         */
        public void setData(DataBean data) {
            this.data = data;
        }

        public XdjlBean getXdjl() {
            return xdjl;
        }

        public void setXdjl(XdjlBean xdjl) {
            this.xdjl = xdjl;
        }

        public LicBean getLic() {
            return lic;
        }

        public void setLic(LicBean lic) {
            this.lic = lic;
        }

        public NcovBean getNcov() {
            return ncov;
        }

        public void setNcov(NcovBean ncov) {
            this.ncov = ncov;
        }

        /**
         * Thirteen String fields with plain accessors. The class keeps no rule between them; for
         * example, nothing checks that licexpiry holds a date or that licno is non-empty.
         */
        public static class NcovBean {
            public String barcode;
            /**
             * Held as a String rather than a date type, so ordering or comparing values needs
             * parsing by the caller; this class fixes no format.
             */
            public String createtime;
            public String id;
            /**
             * Stored and returned verbatim like every other field here; this class neither derives
             * it from id nor checks it against id.
             */
            public String idSecKey;
            /**
             * A String rather than a boolean, so it can be null, empty or any text; tests against
             * it must compare contents with equals, since == compares references.
             */
            public String isvalid;
            public String licexpiry;
            public String licname;
            public String licno;
            public String lictype;
            public String lotnumber;
            public String mdsename;
            public String picpath;
            public String userid;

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

            /**
             * Returns the id exactly as set, possibly null; uniqueness across instances is not
             * enforced here.
             */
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

        /**
         * Field for field the same as NcovBean. Nothing in the code ties the four look-alike
         * definitions together, so a field added to one exists in the others only if it is added
         * there too.
         */
        public static class LicBean {
            public String barcode;
            public String createtime;
            public String id;
            public String idSecKey;
            public String isvalid;
            /**
             * Plain text, like licexpiry in the other three look-alike types; an expiry comparison
             * needs the caller to parse it first.
             */
            public String licexpiry;
            public String licname;
            public String licno;
            public String lictype;
            public String lotnumber;
            public String mdsename;
            public String picpath;
            public String userid;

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

            /**
             * Returns the last value set, null if none, with no check against the current time.
             */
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

        /**
         * Another of the four look-alike records; each getter returns exactly the last string set,
         * or null if none was set.
         */
        public static class XdjlBean {
            public String barcode;
            public String createtime;
            public String id;
            public String idSecKey;
            public String isvalid;
            public String licexpiry;
            public String licname;
            public String licno;
            public String lictype;
            public String lotnumber;
            public String mdsename;
            /**
             * Stored as text only; this class never opens, loads or verifies anything it names.
             */
            public String picpath;
            public String userid;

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

        /**
         * Fourth look-alike record, held in the bus slot of ListObjectBean; structurally equal to
         * LicBean, but the compiler treats them as unrelated types.
         */
        public static class BusBean {
            public String barcode;
            public String createtime;
            public String id;
            public String idSecKey;
            public String isvalid;
            public String licexpiry;
            public String licname;
            public String licno;
            public String lictype;
            public String lotnumber;
            public String mdsename;
            public String picpath;
            /**
             * Set independently of the userid in DataBean; this class does not require them to
             * match.
             */
            public String userid;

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

        /**
         * Largest sub-record, twenty-seven String fields. Numeric-looking values such as num and
         * quan are kept as text, so arithmetic needs explicit parsing, and a null or non-numeric
         * value fails at that parse rather than here.
         */
        public static class DataBean {
            public String accounttype;
            public String barcode;
            /**
             * The class defines no allowed set of values, so any string, including null, is
             * stored.
             */
            public String buyorsale;
            public String coldstoreid;
            public String coldstorelkname;
            public String coldstoreregno;
            public String createtime;
            public String customsid;
            public String entername;
            public String fromtype;
            public String id;
            public String idSecKey;
            public String lotnumber;
            public String mdsename;
            /**
             * Plain String; nothing here ties it to the id of the NcovBean in the same
             * ListObjectBean, so keeping the two consistent is up to callers.
             */
            public String ncovid;
            /**
             * Text, not a number: "10" and "010" are different strings and compare unequal with
             * equals even though they parse to the same value.
             */
            public String num;
            public String quan;
            /**
             * Date-like values here, such as regdate and savedate, are untyped strings; sorting
             * them as strings only matches time order when every value uses the same fixed-width
             * format.
             */
            public String regdate;
            public String regno;
            public String reportid;
            public String savedate;
            public String supplyenter;
            public String supplyregno;
            public String typespf;
            public String unit;
            public String userid;
            /**
             * Like ncovid, a free String with no enforced link to the XdjlBean held alongside.
             */
            public String xdjlid;

            /**
             * The coldstorelkname accessors come first although the field is declared later;
             * member order has no effect on behaviour.
             */
            public String getColdstorelkname() {
                return coldstorelkname;
            }

            public void setColdstorelkname(String coldstorelkname) {
                this.coldstorelkname = coldstorelkname;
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

            public String getColdstoreid() {
                return coldstoreid;
            }

            public void setColdstoreid(String coldstoreid) {
                this.coldstoreid = coldstoreid;
            }

            public String getColdstoreregno() {
                return coldstoreregno;
            }

            public void setColdstoreregno(String coldstoreregno) {
                this.coldstoreregno = coldstoreregno;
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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * Returns the raw text; a caller computing with it must handle null and unparsable
             * input itself.
             */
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

            /**
             * Returns xdjlid unchanged; an empty string and null stay distinct.
             */
            public String getXdjlid() {
                return xdjlid;
            }

            /**
             * Last setter of the payload types; like the others it assigns without validation or
             * copying.
             */
            public void setXdjlid(String xdjlid) {
                this.xdjlid = xdjlid;
            }
        }
    }
}
