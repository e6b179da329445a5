/*
 * Holds the detail payload for one record: a total count, a terminal-existence flag, an error
 * message, a list of SizeBean line items and a list of RowsBean entries. Nothing here fetches,
 * computes or validates anything. Callers fill the fields through setters and read them back
 * through getters, and unset fields keep Java defaults (0, false, null). SizeBean is the only
 * nested type that implements Parcelable, so its items can be written into an Android Parcel and
 * rebuilt through CREATOR. That round trip works only while writeToParcel and the Parcel
 * constructor handle fields in the same order with the same types. RowsBean wraps a single string.
 */
package cn.mellavan.cybiz.app.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CY_YBZXHDetailEntity
{

    /**
     * Not derived from size or rows: it is whatever the setter last stored, so it can differ from
     * either list's length, and it reads 0 if never set.
     */
    private int total;
    /**
     * Defaults to false when nothing sets it, and no method in this class reads it.
     */
    private boolean terminalExistFlag;

    public int getTotal()
    {
        return total;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    /**
     * Null until setErrMessage is called; the class neither builds nor checks this text.
     */
    private String errMessage;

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
     * Both lists are stored and returned by reference, so changes made through a returned list
     * show up in this object, and both stay null rather than empty until set.
     */
    private List<SizeBean> size;

    private List<RowsBean> rows;

    public List<SizeBean> getSize()
    {
        return size;
    }

    public void setSize(List<SizeBean> size)
    {
        this.size = size;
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
     * One line item of 28 fields: 22 strings, one long id, two ints (userid, orgid) and three
     * doubles (price, quan, totalprice), and the only type in this file that can travel in a
     * Parcel.
     */
    public static class SizeBean implements Parcelable
    {
        private long id;
        private String idSecKey;
        private String billno;
        private String createtime;
        private String isvalid;
        private String accounttype;
        private String buyorsale;
        private String supplyenter;
        private String brand;
        private String supplyregno;
        private String regdate;
        private String fromtype;
        private int userid;
        private String barcode;
        private String lotnumber;
        /**
         * price, quan and totalprice are stored independently and nothing multiplies price by
         * quan, so price 2.5 with quan 4 gives a totalprice of 10.0 only if the caller also sets
         * 10.0.
         */
        private double price;
        private double quan;
        private double totalprice;
        private String regno;
        private String mdsename;
        private String savedate;
        private int orgid;
        private String proadd;
        private String entername;
        private String mycode;// 商品数字编码
        private String typespf;//商品型号及规格
        private String issale;//是否销售
        private String unit;

        public double getPrice()
        {
            return price;
        }

        public void setPrice(double price)
        {
            this.price = price;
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

        public String getBillno()
        {
            return billno;
        }

        public void setBillno(String billno)
        {
            this.billno = billno;
        }

        public String getBrand()
        {
            return brand;
        }

        public void setBrand(String brand)
        {
            this.brand = brand;
        }

        public String getBuyorsale()
        {
            return buyorsale;
        }

        public void setBuyorsale(String buyorsale)
        {
            this.buyorsale = buyorsale;
        }

        public String getCreatetime()
        {
            return createtime;
        }

        public void setCreatetime(String createtime)
        {
            this.createtime = createtime;
        }

        public String getEntername()
        {
            return entername;
        }

        public void setEntername(String entername)
        {
            this.entername = entername;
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

        public String getIssale()
        {
            return issale;
        }

        public void setIssale(String issale)
        {
            this.issale = issale;
        }

        public String getIsvalid()
        {
            return isvalid;
        }

        public void setIsvalid(String isvalid)
        {
            this.isvalid = isvalid;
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

        public String getMycode()
        {
            return mycode;
        }

        public void setMycode(String mycode)
        {
            this.mycode = mycode;
        }

        public int getOrgid()
        {
            return orgid;
        }

        public void setOrgid(int orgid)
        {
            this.orgid = orgid;
        }

        public String getProadd()
        {
            return proadd;
        }

        public void setProadd(String proadd)
        {
            this.proadd = proadd;
        }

        public double getQuan()
        {
            return quan;
        }

        public void setQuan(double quan)
        {
            this.quan = quan;
        }

        public String getRegdate()
        {
            return regdate;
        }

        public void setRegdate(String regdate)
        {
            this.regdate = regdate;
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

        public double getTotalprice()
        {
            return totalprice;
        }

        public void setTotalprice(double totalprice)
        {
            this.totalprice = totalprice;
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

        /**
         * Written out because declaring the Parcel constructor removes Java's implicit no-argument
         * one; it leaves every field at its default value.
         */
        public SizeBean()
        {
        }

        /**
         * Returns 0 because no field holds a file descriptor, the one special-content flag
         * Parcelable defines.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Writes all 28 fields in a fixed order that differs from the declaration order, and the
         * Parcel carries no field names, so SizeBean(Parcel) must read in exactly this order with
         * matching types. Swapping the quan and price writes would silently exchange those two
         * doubles, while moving a string past an int would misalign every later read. Null strings
         * come back as null because writeString records null distinctly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(this.accounttype);
            dest.writeString(this.barcode);
            dest.writeString(this.billno);
            dest.writeString(this.brand);
            dest.writeString(this.buyorsale);
            dest.writeString(this.createtime);
            dest.writeString(this.entername);
            dest.writeString(this.fromtype);
            dest.writeLong(this.id);
            dest.writeString(this.idSecKey);
            dest.writeString(this.issale);
            dest.writeString(this.isvalid);
            dest.writeString(this.lotnumber);
            dest.writeString(this.mdsename);
            dest.writeString(this.mycode);
            dest.writeInt(this.orgid);
            dest.writeString(this.proadd);
            dest.writeDouble(this.quan);
            dest.writeString(this.regdate);
            dest.writeString(this.regno);
            dest.writeString(this.savedate);
            dest.writeString(this.supplyenter);
            dest.writeString(this.supplyregno);
            dest.writeDouble(this.price);
            dest.writeDouble(this.totalprice);
            dest.writeString(this.typespf);
            dest.writeString(this.unit);
            dest.writeInt(this.userid);
        }

        /**
         * Mirrors writeToParcel step for step, so a new field must be added to both methods at the
         * same position and with the same read/write type.
         */
        protected SizeBean(Parcel in)
        {
            this.accounttype = in.readString();
            this.barcode = in.readString();
            this.billno = in.readString();
            this.brand = in.readString();
            this.buyorsale = in.readString();
            this.createtime = in.readString();
            this.entername = in.readString();
            this.fromtype = in.readString();
            this.id = in.readLong();
            this.idSecKey = in.readString();
            this.issale = in.readString();
            this.isvalid = in.readString();
            this.lotnumber = in.readString();
            this.mdsename = in.readString();
            this.mycode = in.readString();
            this.orgid = in.readInt();
            this.proadd = in.readString();
            this.quan = in.readDouble();
            this.regdate = in.readString();
            this.regno = in.readString();
            this.savedate = in.readString();
            this.supplyenter = in.readString();
            this.supplyregno = in.readString();
            this.price = in.readDouble();
            this.totalprice = in.readDouble();
            this.typespf = in.readString();
            this.unit = in.readString();
            this.userid = in.readInt();
        }

        /**
         * Android locates this through the public static field named CREATOR when it unparcels a
         * SizeBean, including inside typed lists and arrays, so the name and modifiers must stay
         * as they are.
         */
        public static final Creator<SizeBean> CREATOR = new Creator<SizeBean>()
        {
            @Override
            public SizeBean createFromParcel(Parcel source)
            {
                return new SizeBean(source);
            }

            // Returns an array of the requested length filled with nulls, for the framework to
            // populate entry by entry.
            @Override
            public SizeBean[] newArray(int size)
            {
                return new SizeBean[size];
            }
        };
    }

    /**
     * Carries only one string, under the name $ref. Unlike SizeBean it is not Parcelable, so rows
     * cannot be put into a Parcel through this class.
     */
    public static class RowsBean
    {
        private String $ref;

        public String get$ref()
        {
            return $ref;
        }

        public void set$ref(String $ref)
        {
            this.$ref = $ref;
        }
    }
}
