/*
 * Holds a list response: an error message, a terminal-existence flag and a list of ListObjectBean
 * entries, each a flat record of string and int fields such as barcode, mdsename, regno, brand,
 * typespf and unit. Every member is a plain getter or setter, with no logic, no required call
 * order and no validation. Unset strings and the list read as null, and unset ints read as 0.
 * Unlike the detail entity it has no total count, and nothing in it is Parcelable.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_YBZXHKCInfoEntity
{
    /**
     * Both header fields are independent of listObject, so an error message and a non-empty list
     * can be set together; nothing here reconciles them.
     */
    private String errMessage;
    private boolean terminalExistFlag;

    /**
     * Returned by reference and null until set, so callers must handle null as well as an empty
     * list.
     */
    private List<ListObjectBean> listObject;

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

    public List<ListObjectBean> getListObject()
    {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject)
    {
        this.listObject = listObject;
    }

    /**
     * One entry, where id is an int, whereas the record ids in CY_YBZXHDetailEntity and
     * CY_YBZXHListEntity are long, so values beyond the int range cannot be held here.
     */
    public static class ListObjectBean
    {
        private String proenter;
        private String brand;
        private String barcode;
        private String regno;
        private String mdsename;
        private String createtime;
        private String spfwdl;
        private String typespf;
        private String savedate;
        private String codetype;
        /**
         * licid, busid, userid and id are ints that read 0 when never set, so a stored 0 cannot be
         * told apart from an absent value.
         */
        private int licid;
        private String unit;
        private int busid;
        private int userid;
        private int id;
        /**
         * Kept as a string along with codetype and spfwdl; nothing in this class interprets these
         * values.
         */
        private String iscomplete;
        private String idSecKey;
        private String mycode;//商品数字编码

        public String getBrand()
        {
            return brand;
        }

        public void setBrand(String brand)
        {
            this.brand = brand;
        }

        public String getBarcode()
        {
            return barcode;
        }

        public void setBarcode(String barcode)
        {
            this.barcode = barcode;
        }

        public int getBusid()
        {
            return busid;
        }

        public void setBusid(int busid)
        {
            this.busid = busid;
        }

        public String getCodetype()
        {
            return codetype;
        }

        public void setCodetype(String codetype)
        {
            this.codetype = codetype;
        }

        public String getCreatetime()
        {
            return createtime;
        }

        public void setCreatetime(String createtime)
        {
            this.createtime = createtime;
        }

        public int getId()
        {
            return id;
        }

        public void setId(int id)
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

        public String getIscomplete()
        {
            return iscomplete;
        }

        public void setIscomplete(String iscomplete)
        {
            this.iscomplete = iscomplete;
        }

        public int getLicid()
        {
            return licid;
        }

        public void setLicid(int licid)
        {
            this.licid = licid;
        }

        public String getMdsename()
        {
            return mdsename;
        }

        public void setMdsename(String mdsename)
        {
            this.mdsename = mdsename;
        }

        public String getMycode()
        {
            return mycode;
        }

        public void setMycode(String mycode)
        {
            this.mycode = mycode;
        }

        public String getProenter()
        {
            return proenter;
        }

        public void setProenter(String proenter)
        {
            this.proenter = proenter;
        }

        public String getRegno()
        {
            return regno;
        }

        public void setRegno(String regno)
        {
            this.regno = regno;
        }

        public String getSavedate()
        {
            return savedate;
        }

        public void setSavedate(String savedate)
        {
            this.savedate = savedate;
        }

        public String getSpfwdl()
        {
            return spfwdl;
        }

        public void setSpfwdl(String spfwdl)
        {
            this.spfwdl = spfwdl;
        }

        public String getTypespf()
        {
            return typespf;
        }

        public void setTypespf(String typespf)
        {
            this.typespf = typespf;
        }

        public String getUnit()
        {
            return unit;
        }

        public void setUnit(String unit)
        {
            this.unit = unit;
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
