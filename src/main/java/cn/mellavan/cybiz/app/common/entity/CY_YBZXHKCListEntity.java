/*
 * Holds a list response whose entries carry per-record quantities (innum, outnum, offnum,
 * handelnum, destroynum, recallnum), alongside barcode, lot number, dates and account fields. The
 * outer class pairs an error message and a terminal-existence flag with that list, and getters
 * hand all three back unchanged. No method computes a balance or checks one quantity against
 * another. Each value is only what was last set, and unset quantities read 0.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_YBZXHKCListEntity
{
    private String errMessage;
    private boolean terminalExistFlag;

    /**
     * Returned by reference, so edits through getListObject change this entity, and it is null
     * until set.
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
     * Every identifier here, including id and userid, is a String, unlike the numeric ids in the
     * other entities, so matching them against numeric ids needs a conversion by the caller.
     */
    public static class ListObjectBean
    {
        private String id;
        private String barcode;
        private String mdsename;
        private String accounttype;
        private String createtime;
        private String fromtype;
        private String lotnumber;
        /**
         * The six quantities are float, which keeps about seven significant digits: 16777217 is
         * stored as 16777216, and repeated sums of fractions such as 0.1 drift from the exact
         * decimal.
         */
        private float innum;
        private float outnum;
        private float offnum;
        private float handelnum;
        private float destroynum;
        private float recallnum;
        /**
         * savedate, handledate and createtime are plain strings with no format enforced here.
         */
        private String savedate;
        private String handledate;
        private String userid;

        /**
         * Accessor names follow the field name handelnum exactly, so renaming the field or one
         * accessor alone breaks the getter/setter pairing.
         */
        public float getHandelnum()
        {
            return handelnum;
        }

        public void setHandelnum(float handelnum)
        {
            this.handelnum = handelnum;
        }

        public float getDestroynum()
        {
            return destroynum;
        }

        public void setDestroynum(float destroynum)
        {
            this.destroynum = destroynum;
        }

        public float getRecallnum()
        {
            return recallnum;
        }

        public void setRecallnum(float recallnum)
        {
            this.recallnum = recallnum;
        }

        public float getOutnum()
        {
            return outnum;
        }

        public float getOffnum()
        {
            return offnum;
        }

        public void setOffnum(float offnum)
        {
            this.offnum = offnum;
        }

        public void setOutnum(float outnum)
        {
            this.outnum = outnum;
        }

        public String getAccounttype()
        {
            return accounttype;
        }

        public void setAccounttype(String accounttype)
        {
            this.accounttype = accounttype;
        }

        public String getBarcode()
        {
            return barcode;
        }

        public void setBarcode(String barcode)
        {
            this.barcode = barcode;
        }

        public String getCreatetime()
        {
            return createtime;
        }

        public void setCreatetime(String createtime)
        {
            this.createtime = createtime;
        }

        public String getFromtype()
        {
            return fromtype;
        }

        public void setFromtype(String fromtype)
        {
            this.fromtype = fromtype;
        }

        public String getHandledate()
        {
            return handledate;
        }

        public void setHandledate(String handledate)
        {
            this.handledate = handledate;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public float getInnum()
        {
            return innum;
        }

        public void setInnum(float innum)
        {
            this.innum = innum;
        }

        public String getLotnumber()
        {
            return lotnumber;
        }

        public void setLotnumber(String lotnumber)
        {
            this.lotnumber = lotnumber;
        }

        public String getMdsename()
        {
            return mdsename;
        }

        public void setMdsename(String mdsename)
        {
            this.mdsename = mdsename;
        }

        public String getSavedate()
        {
            return savedate;
        }

        public void setSavedate(String savedate)
        {
            this.savedate = savedate;
        }

        public String getUserid()
        {
            return userid;
        }

        public void setUserid(String userid)
        {
            this.userid = userid;
        }
    }
}
