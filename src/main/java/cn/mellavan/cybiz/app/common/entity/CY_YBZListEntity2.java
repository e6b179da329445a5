/*
 * Holds a list response nested one level deeper than CY_YBZListEntity: listObject is a single bean
 * that holds a total and a list of rows. Every row field is a String, including ids, quantities
 * and dates. Each row has all 24 fields of the CY_YBZListEntity row plus customsid, brand,
 * ncovtype, proadd, ncovid and xdjlid. All fields are public, so they can be read and written
 * directly as well as through the accessors, which only read or assign.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_YBZListEntity2 {

    /**
     * Public fields, so callers can skip the setters. Since the setters only assign, both routes
     * leave the same state.
     */
    public String errMessage;
    public boolean terminalExistFlag;
    /**
     * Null until set, so reaching a row takes two null checks, first listObject and then rows,
     * before indexing.
     */
    public ListObjectBean listObject;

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

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public static class ListObjectBean {

        /**
         * total sits inside listObject here, not on the outer entity. As an int it reads 0 when
         * unset, and it is not computed from rows, so a total of 0 beside three rows is a state
         * this class allows; use rows.size() for the count actually held.
         */
        public int total;
        /**
         * Holds the given list reference as is and is null until set.
         */
        public List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Nested twice, so outside code names it CY_YBZListEntity2.ListObjectBean.RowsBean.
         */
        public static class RowsBean {
            /**
             * orgid, and userid and reportid below, are Strings here, though the row beans of
             * CY_YBZListEntity and CY_YBZUpdateEntity hold them as int.
             */
            public String orgid;
            /**
             * id is a String here but a long in the other row beans. Carrying it across needs
             * Long.parseLong, which turns "42" into 42L and throws NumberFormatException for text
             * such as "abc".
             */
            public String id;
            public String idSecKey;
            /**
             * customsid, brand, ncovtype, proadd, ncovid and xdjlid have no counterpart in
             * CY_YBZListEntity.ListObjectBean, so their values do not carry over if a row is
             * copied into that type.
             */
            public String customsid;
            public String brand;
            public String regdate;
            public String entername;
            public String typespf;
            /**
             * isvalid and issale are text here as in the typed rows, so tests on them are string
             * comparisons.
             */
            public String isvalid;
            public String ncovtype;
            public String barcode;
            public String supplyregno;
            public String userid;
            public String accounttype;
            public String regno;
            /**
             * savedate, regdate and createtime are unparsed strings, so any date logic must parse
             * them first.
             */
            public String savedate;
            /**
             * Held as text exactly as set, so "2.5" is stored as is, although Integer.parseInt
             * would reject it when converting to the int quan of the typed rows.
             */
            public String quan;
            public String buyorsale;
            public String proadd;
            public String lotnumber;
            public String reportid;
            public String ncovid;
            public String issale;
            public String xdjlid;
            public String mycode;
            public String supplyenter;
            public String unit;
            public String fromtype;
            public String mdsename;
            public String createtime;

            /**
             * Each accessor only reads or writes the public field. Logic added to a setter would
             * not cover code that assigns the field directly.
             */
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

            public String getIssale() {
                return issale;
            }

            public void setIssale(String issale) {
                this.issale = issale;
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

            public String getMycode() {
                return mycode;
            }

            public void setMycode(String mycode) {
                this.mycode = mycode;
            }

            public String getNcovtype() {
                return ncovtype;
            }

            public void setNcovtype(String ncovtype) {
                this.ncovtype = ncovtype;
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

            public String getCustomsid() {
                return customsid;
            }

            public void setCustomsid(String customsid) {
                this.customsid = customsid;
            }

            public String getNcovid() {
                return ncovid;
            }

            public void setNcovid(String ncovid) {
                this.ncovid = ncovid;
            }

            public String getXdjlid() {
                return xdjlid;
            }

            public void setXdjlid(String xdjlid) {
                this.xdjlid = xdjlid;
            }
        }
    }
}
