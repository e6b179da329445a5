/*
 * Holds a single-record response made of an error message, a terminal-existence flag and one
 * ListObjectBean, which despite its name is a single object, not a list. ListObjectBean is a flat
 * record of 30 String fields covering product, batch, weight, cold storage, entry, origin,
 * consignee and consigner details and several dates. Every field is public and also has a getter
 * and setter that do nothing beyond read or assign, so both paths reach the same storage. No
 * method converts, parses or validates anything.
 */
package cn.mellavan.cybiz.app.common.entity;

public class CY_YLJH_JYJYEntity
{

    /**
     * Public, so code can assign it directly and bypass setListObject with the same effect, since
     * the setter only assigns; it is null until one of these routes sets it.
     */
    public ListObjectBean listObject;
    /**
     * Defaults to false; nothing here ties it to errMessage or to whether listObject is present.
     */
    public boolean terminalExistFlag;
    public String errMessage;

    public ListObjectBean getListObject()
    {
        return listObject;
    }

    public void setListObject(ListObjectBean listObject)
    {
        this.listObject = listObject;
    }

    public boolean isTerminalExistFlag()
    {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag)
    {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage()
    {
        return errMessage;
    }

    public void setErrMessage(String errMessage)
    {
        this.errMessage = errMessage;
    }

    /**
     * Every field is a String, including weights, ids and dates, so numeric or date values must be
     * parsed by the caller, and a null or malformed value passes through untouched.
     */
    public static class ListObjectBean
    {
        /**
         * inflowdate, entrydate, createtime and regdate follow no format enforced here, so sorting
         * them as text gives date order only if every value shares one fixed-width layout, such as
         * yyyy-MM-dd.
         */
        public String inflowdate;
        public String enttype;
        public String userid;
        public String coldstorageenterprise;
        public String portentry;
        public String inflow;
        public String productname;
        public String barcode;
        /**
         * weight and bjweight are separate strings; nothing here relates, compares or converts
         * them.
         */
        public String weight;
        public String sourcecoldstorage;
        public String username;
        public String entrydate;
        public String batchno;
        /**
         * Kept as a String, so it has no numeric range limit and keeps any leading zeros a numeric
         * id would lose.
         */
        public String id;
        public String specification;
        public String coldstorage;
        public String bjweight;
        public String sourcecoldstorageenterprise;
        public String enterprise;
        public String orderno;
        public String inflowtype;
        /**
         * Stored beside id as its own string; neither is derived from the other in this class.
         */
        public String idSecKey;
        public String countryoforigin;
        public String createtime;
        public String producttype;
        public String customname;
        public String packagetype;
        /**
         * consignee and consigner are independent strings, and the class neither checks them
         * against each other nor requires either.
         */
        public String consignee;
        public String consigner;
        public String regdate;

        public String getInflowdate()
        {
            return inflowdate;
        }

        public void setInflowdate(String inflowdate)
        {
            this.inflowdate = inflowdate;
        }

        public String getEnttype()
        {
            return enttype;
        }

        public void setEnttype(String enttype)
        {
            this.enttype = enttype;
        }

        public String getUserid()
        {
            return userid;
        }

        public void setUserid(String userid)
        {
            this.userid = userid;
        }

        public String getColdstorageenterprise()
        {
            return coldstorageenterprise;
        }

        public void setColdstorageenterprise(String coldstorageenterprise)
        {
            this.coldstorageenterprise = coldstorageenterprise;
        }

        public String getPortentry()
        {
            return portentry;
        }

        public void setPortentry(String portentry)
        {
            this.portentry = portentry;
        }

        public String getInflow()
        {
            return inflow;
        }

        public void setInflow(String inflow)
        {
            this.inflow = inflow;
        }

        public String getProductname()
        {
            return productname;
        }

        public void setProductname(String productname)
        {
            this.productname = productname;
        }

        public String getBarcode()
        {
            return barcode;
        }

        public void setBarcode(String barcode)
        {
            this.barcode = barcode;
        }

        public String getWeight()
        {
            return weight;
        }

        public void setWeight(String weight)
        {
            this.weight = weight;
        }

        public String getSourcecoldstorage()
        {
            return sourcecoldstorage;
        }

        public void setSourcecoldstorage(String sourcecoldstorage)
        {
            this.sourcecoldstorage = sourcecoldstorage;
        }

        public String getUsername()
        {
            return username;
        }

        public void setUsername(String username)
        {
            this.username = username;
        }

        public String getEntrydate()
        {
            return entrydate;
        }

        public void setEntrydate(String entrydate)
        {
            this.entrydate = entrydate;
        }

        public String getBatchno()
        {
            return batchno;
        }

        public void setBatchno(String batchno)
        {
            this.batchno = batchno;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getSpecification()
        {
            return specification;
        }

        public void setSpecification(String specification)
        {
            this.specification = specification;
        }

        public String getColdstorage()
        {
            return coldstorage;
        }

        public void setColdstorage(String coldstorage)
        {
            this.coldstorage = coldstorage;
        }

        public String getBjweight()
        {
            return bjweight;
        }

        public void setBjweight(String bjweight)
        {
            this.bjweight = bjweight;
        }

        public String getSourcecoldstorageenterprise()
        {
            return sourcecoldstorageenterprise;
        }

        public void setSourcecoldstorageenterprise(String sourcecoldstorageenterprise)
        {
            this.sourcecoldstorageenterprise = sourcecoldstorageenterprise;
        }

        public String getEnterprise()
        {
            return enterprise;
        }

        public void setEnterprise(String enterprise)
        {
            this.enterprise = enterprise;
        }

        public String getOrderno()
        {
            return orderno;
        }

        public void setOrderno(String orderno)
        {
            this.orderno = orderno;
        }

        public String getInflowtype()
        {
            return inflowtype;
        }

        public void setInflowtype(String inflowtype)
        {
            this.inflowtype = inflowtype;
        }

        public String getIdSecKey()
        {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey)
        {
            this.idSecKey = idSecKey;
        }

        public String getCountryoforigin()
        {
            return countryoforigin;
        }

        public void setCountryoforigin(String countryoforigin)
        {
            this.countryoforigin = countryoforigin;
        }

        public String getCreatetime()
        {
            return createtime;
        }

        public void setCreatetime(String createtime)
        {
            this.createtime = createtime;
        }

        public String getProducttype()
        {
            return producttype;
        }

        public void setProducttype(String producttype)
        {
            this.producttype = producttype;
        }

        public String getCustomname()
        {
            return customname;
        }

        public void setCustomname(String customname)
        {
            this.customname = customname;
        }

        public String getPackagetype()
        {
            return packagetype;
        }

        public void setPackagetype(String packagetype)
        {
            this.packagetype = packagetype;
        }

        public String getConsignee()
        {
            return consignee;
        }

        public void setConsignee(String consignee)
        {
            this.consignee = consignee;
        }

        public String getConsigner()
        {
            return consigner;
        }

        public void setConsigner(String consigner)
        {
            this.consigner = consigner;
        }

        public String getRegdate()
        {
            return regdate;
        }

        public void setRegdate(String regdate)
        {
            this.regdate = regdate;
        }
    }
}
