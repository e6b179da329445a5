/*
 * Holds a paged list response: errMessage, terminalExistFlag, a total count and a list of RowsBean
 * records. Each record carries a bill number, account type and count, supplier fields, enterprise
 * name, address and phone, and confirmation and sale-type markers. Every member is a plain
 * accessor with no logic. total is stored separately from rows, so it can describe more records
 * than the list holds. Unset strings and the list read as null, numbers as 0, and the flag as
 * false.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_YBZXHListEntity
{

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Set independently of rows: a total of 45 beside a list of 10 rows is representable, and
     * nothing here checks either value.
     */
    private int total;

    /**
     * The getter returns this same list object, so edits made through it change this entity.
     */
    private List<RowsBean> rows;

    public String getErrMessage()
    {
        return errMessage;
    }

    public void setErrMessage(String errMessage)
    {
        this.errMessage = errMessage;
    }

    public boolean isTerminalExistFlag()
    {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag)
    {
        this.terminalExistFlag = terminalExistFlag;
    }

    public int getTotal()
    {
        return total;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    public List<RowsBean> getRows()
    {
        return rows;
    }

    public void setRows(List<RowsBean> rows)
    {
        this.rows = rows;
    }

    /**
     * Unlike SizeBean in the detail entity, this record is not Parcelable and keeps totalprice as
     * a String rather than a double.
     */
    public static class RowsBean
    {
        private long id;
        private String idSecKey;
        private String billno;
        private String createtime;
        private String isvalid;
        private String accounttype;
        /**
         * An int that is not tied to any list in this class; it is only what the setter stored.
         */
        private int accountnum;
        private String buyorsale;
        private String supplyenter;
        private String supplyregno;
        private String regdate;
        private String fromtype;
        private int userid;
        /**
         * Not parsed here, so callers must convert it before adding or comparing amounts, and a
         * null or non-numeric value reaches them as is.
         */
        private String totalprice;
        private String entname;
        private String entaddr;
        private String entphone;
        /**
         * isconfirm, saletype and isvalid are strings whose values nothing in this class checks.
         */
        private String isconfirm;
        private String saletype;
        /**
         * Stored and returned as received, with no transformation in either accessor.
         */
        private String billpwd;

        public String getBillpwd()
        {
            return billpwd;
        }

        public void setBillpwd(String billpwd)
        {
            this.billpwd = billpwd;
        }

        public int getAccountnum()
        {
            return accountnum;
        }

        public void setAccountnum(int accountnum)
        {
            this.accountnum = accountnum;
        }

        public String getAccounttype()
        {
            return accounttype;
        }

        public void setAccounttype(String accounttype)
        {
            this.accounttype = accounttype;
        }

        public String getBillno()
        {
            return billno;
        }

        public void setBillno(String billno)
        {
            this.billno = billno;
        }

        public String getCreatetime()
        {
            return createtime;
        }

        public void setCreatetime(String createtime)
        {
            this.createtime = createtime;
        }

        public String getEntaddr()
        {
            return entaddr;
        }

        public void setEntaddr(String entaddr)
        {
            this.entaddr = entaddr;
        }

        public String getEntname()
        {
            return entname;
        }

        public void setEntname(String entname)
        {
            this.entname = entname;
        }

        public String getEntphone()
        {
            return entphone;
        }

        public void setEntphone(String entphone)
        {
            this.entphone = entphone;
        }

        public String getFromtype()
        {
            return fromtype;
        }

        public void setFromtype(String fromtype)
        {
            this.fromtype = fromtype;
        }

        public long getId()
        {
            return id;
        }

        public void setId(long id)
        {
            this.id = id;
        }

        public String getIdSecKey()
        {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey)
        {
            this.idSecKey = idSecKey;
        }

        public String getIsconfirm()
        {
            return isconfirm;
        }

        public void setIsconfirm(String isconfirm)
        {
            this.isconfirm = isconfirm;
        }

        public String getIsvalid()
        {
            return isvalid;
        }

        public void setIsvalid(String isvalid)
        {
            this.isvalid = isvalid;
        }

        public String getRegdate()
        {
            return regdate;
        }

        public void setRegdate(String regdate)
        {
            this.regdate = regdate;
        }

        public String getSaletype()
        {
            return saletype;
        }

        public void setSaletype(String saletype)
        {
            this.saletype = saletype;
        }

        public String getSupplyenter()
        {
            return supplyenter;
        }

        public void setSupplyenter(String supplyenter)
        {
            this.supplyenter = supplyenter;
        }

        public String getSupplyregno()
        {
            return supplyregno;
        }

        public void setSupplyregno(String supplyregno)
        {
            this.supplyregno = supplyregno;
        }

        public String getTotalprice()
        {
            return totalprice;
        }

        public void setTotalprice(String totalprice)
        {
            this.totalprice = totalprice;
        }

        public int getUserid()
        {
            return userid;
        }

        public void setUserid(int userid)
        {
            this.userid = userid;
        }
    }
}
