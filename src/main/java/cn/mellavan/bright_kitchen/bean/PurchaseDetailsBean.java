/*
 * Holds a purchase-details result as a tree of plain objects: an outer holder with a numeric code,
 * a flag and an error text; a ListObjectBean that wraps a list; one ListBean per list element; and
 * four nested record types hanging off each ListBean. No method computes anything. Every getter
 * returns the field as stored and every setter replaces it, so the content depends entirely on
 * whoever fills the object. Reference fields start as null and primitive fields as 0 or false
 * until set, and nothing here checks that the levels are filled in or kept consistent with each
 * other.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * Top of the tree. code, terminalExistFlag and errMessage sit beside listObject rather than inside
 * it, so a caller can still read them when listObject is null.
 */
public class PurchaseDetailsBean {

    /**
     * Null until setListObject is called. A caller walking down to the elements must check this,
     * then the list inside it, then each nested record.
     */
    private ListObjectBean listObject;
    /**
     * Plain int with no mapping here. An unset code reads as 0, which cannot be told apart from a
     * code of 0 that was set on purpose.
     */
    private int code;
    /**
     * Defaults to false when never set.
     */
    private boolean terminalExistFlag;
    /**
     * May be null. Nothing here fills it or clears it according to code, so the two can disagree.
     */
    private String errMessage;

    /**
     * Returns the stored ListObjectBean instance itself, so changes made through it are seen by
     * every holder of this bean.
     */
    public ListObjectBean getListObject() {
        return listObject;
    }

    /**
     * Keeps the reference without copying. Passing null drops the whole list level at once.
     */
    public void setListObject(ListObjectBean listObject) {
        this.listObject = listObject;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    /**
     * Wrapper whose only content is the list. Being a static nested class, it can be created
     * without an outer PurchaseDetailsBean.
     */
    public static class ListObjectBean {
        /**
         * Can be null or empty. The two cases stay distinct and neither is turned into the other
         * here.
         */
        private List<ListBean> list;

        /**
         * Returns the live list, so adding or removing elements through it changes this bean
         * directly.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list object itself, so later changes the caller makes to that list
         * show up here too.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One list element. Several fields appear both here and inside the nested records
         * (barcode, lotnumber, mdsename, createtime, isvalid, userid). They are separate fields,
         * and nothing keeps the copies equal.
         */
        public static class ListBean {

            /**
             * Free text. No allowed values are checked.
             */
            private String accounttype;
            private String barcode;
            /**
             * Held as a String, so leading zeros or letters survive unchanged, and two values
             * compare as text, not as numbers.
             */
            private String billno;
            private String brand;
            /**
             * One of four nested records per element: bus, customs, ncov and xdjl each have their
             * own type, and any of them can be null independently of the others.
             */
            private BusBean bus;
            private String buyorsale;
            /**
             * This value, like regdate and savedate, is kept as an unparsed string. Sorting or
             * comparing them as times needs parsing first, because string order follows time order
             * only for fixed-width formats.
             */
            private String createtime;
            private CustomsBean customs;
            private String entername;
            private String foodtype;
            private String fromtype;
            /**
             * A String rather than a boolean, so a check must compare text instead of testing
             * truth. null, empty and any other text all count as different values.
             */
            private String isvalid;
            private String lotnumber;
            private String mdsename;
            /**
             * The ncov record and the ncovtype string just below are separate fields, and nothing
             * here ties one to the other.
             */
            private NcovBean ncov;
            private String ncovtype;
            /**
             * int field, so an unset value reads as 0.
             */
            private int orgid;
            private String proadd;
            /**
             * Stored as a double, so decimal amounts are approximations. Adding 0.1 and 0.2 gives
             * 0.30000000000000004 rather than 0.3, and exact-equality checks on sums can fail.
             */
            private double quan;
            private String regdate;
            private String regno;
            private String savedate;
            private String supplyenter;
            private String supplyregno;
            /**
             * Also a double, set independently of quan. Nothing here computes it or checks it
             * against any other value of the element.
             */
            private double totalprice;
            private String typespf;
            private String unit;
            /**
             * Same default rule as orgid: 0 when never set.
             */
            private int userid;
            private XdjlBean xdjl;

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

            public String getBillno() {
                return billno;
            }

            public void setBillno(String billno) {
                this.billno = billno;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            /**
             * Returns null when no bus record was stored, so callers must check before reading its
             * fields.
             */
            public BusBean getBus() {
                return bus;
            }

            public void setBus(BusBean bus) {
                this.bus = bus;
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

            /**
             * Same null rule as getBus: the customs record may be absent even when other records
             * are present.
             */
            public CustomsBean getCustoms() {
                return customs;
            }

            public void setCustoms(CustomsBean customs) {
                this.customs = customs;
            }

            public String getEntername() {
                return entername;
            }

            public void setEntername(String entername) {
                this.entername = entername;
            }

            public String getFoodtype() {
                return foodtype;
            }

            public void setFoodtype(String foodtype) {
                this.foodtype = foodtype;
            }

            public String getFromtype() {
                return fromtype;
            }

            public void setFromtype(String fromtype) {
                this.fromtype = fromtype;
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

            /**
             * May return null independently of getNcovtype, which is a separate field.
             */
            public NcovBean getNcov() {
                return ncov;
            }

            public void setNcov(NcovBean ncov) {
                this.ncov = ncov;
            }

            public String getNcovtype() {
                return ncovtype;
            }

            public void setNcovtype(String ncovtype) {
                this.ncovtype = ncovtype;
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

            /**
             * Returns the double exactly as stored. Rounding for display is left to the caller.
             */
            public double getQuan() {
                return quan;
            }

            public void setQuan(double quan) {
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

            /**
             * Returns 0.0 when never set, which reads the same as an explicit zero total.
             */
            public double getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(double totalprice) {
                this.totalprice = totalprice;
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

            /**
             * Returns null when no xdjl record was stored.
             */
            public XdjlBean getXdjl() {
                return xdjl;
            }

            public void setXdjl(XdjlBean xdjl) {
                this.xdjl = xdjl;
            }

            /**
             * Has the same thirteen fields as NcovBean, BusBean and XdjlBean but is a separate
             * class, so an instance of one cannot be assigned to a field typed as another. A field
             * added to one type must be added to the others by hand if they are to stay alike.
             */
            public static class CustomsBean {

                private String barcode;
                private String createtime;
                /**
                 * The record's own int id, unrelated in this code to the element's orgid and
                 * userid fields.
                 */
                private int id;
                /**
                 * Plain String with no handling here: it is stored and returned as given.
                 */
                private String idSecKey;
                private String isvalid;
                /**
                 * Kept as text. Nothing here compares it with the current time.
                 */
                private String licexpiry;
                private String licname;
                private String licno;
                private String lictype;
                private String lotnumber;
                private String mdsename;
                /**
                 * Stored as a plain string. Nothing here opens or checks the path.
                 */
                private String picpath;
                /**
                 * Separate from the enclosing element's userid, and not synchronised with it.
                 */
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
             * Field-for-field the same layout as CustomsBean, with the same defaults: null for
             * strings, 0 for id and userid.
             */
            public static class NcovBean {

                private String barcode;
                private String createtime;
                /**
                 * An unset id reads as 0.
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
                /**
                 * Text only. No file access happens here.
                 */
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
             * Same layout as the other three record types. The getBus and setBus pair on ListBean
             * is its only link to an element.
             */
            public static class BusBean {

                private String barcode;
                private String createtime;
                /**
                 * Defaults to 0 when never set.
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
             * Last of the four record types with identical fields. Its accessors follow the same
             * store-and-return pattern, with no checks.
             */
            public static class XdjlBean {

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
                /**
                 * Its own userid, separate from the element's userid field.
                 */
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
        }
    }
}
