/*
 * Carries one list reply, made of an existence flag, error text and a list of ListObjectBean
 * records, through plain getters and setters, and lets each record cross component boundaries as
 * an Android Parcelable. writeToParcel flattens a record into a Parcel in a fixed field order, and
 * CREATOR rebuilds it through the Parcel constructor, which reads the same fields in the same
 * order. The two methods must stay in step, or every later field is misread. Only the record type
 * is Parcelable; the outer wrapper is a plain object.
 */
package cn.mellavan.cybiz.app.common.entity.ynentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class YN_VieoResult
{

    /**
     * Kept apart from listObject and errMessage, and nothing here sets one from another, so a
     * false flag and a null or empty list are each checked on their own.
     */
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * The setter keeps the caller's list reference and the getter returns it, so edits through
     * either side are seen here. It stays null until setListObject runs.
     */
    private List<ListObjectBean> listObject;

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

    public List<ListObjectBean> getListObject()
    {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject)
    {
        this.listObject = listObject;
    }

    /**
     * The fields declared here and the values written to a parcel are not one and the same set. A
     * field survives a parcel round trip only if writeToParcel writes it and the Parcel
     * constructor reads it at the same position. Any other field comes back with its default
     * value, null or 0, in the rebuilt copy.
     */
    public static class ListObjectBean implements Parcelable
    {
        private String gbbm;//国标编码

        private String adminname;

        private String videopic;//小地球所需数据常量

        private String addr;
        private String attr1;
        private int bindcompid;
        private String brand;
        private String buytime;
        private String createtime;
        private int dianzan;
        private String entname;
        private int id;
        private String idSecKey;
        private String ipaddress;
        private String ipoutaddress;
        private int liulan;
        private String manufacturer;
        private String model;
        private String regno;
        private String serialnumber;
        private String status;
        private int userid;

        public String getGbbm()
        {
            return gbbm;
        }

        public void setGbbm(String gbbm)
        {
            this.gbbm = gbbm;
        }

        public String getAdminname()
        {
            return adminname;
        }

        public void setAdminname(String adminname)
        {
            this.adminname = adminname;
        }

        public int getBindcompid()
        {
            return bindcompid;
        }

        public void setBindcompid(int bindcompid)
        {
            this.bindcompid = bindcompid;
        }

        public String getVideopic()
        {
            return videopic;
        }

        public void setVideopic(String videopic)
        {
            this.videopic = videopic;
        }

        public String getAddr()
        {
            return addr;
        }

        public void setAddr(String addr)
        {
            this.addr = addr;
        }

        public String getAttr1()
        {
            return attr1;
        }

        public void setAttr1(String attr1)
        {
            this.attr1 = attr1;
        }

        public String getBrand()
        {
            return brand;
        }

        public void setBrand(String brand)
        {
            this.brand = brand;
        }

        public String getBuytime()
        {
            return buytime;
        }

        public void setBuytime(String buytime)
        {
            this.buytime = buytime;
        }

        public String getCreatetime()
        {
            return createtime;
        }

        public void setCreatetime(String createtime)
        {
            this.createtime = createtime;
        }

        public int getDianzan()
        {
            return dianzan;
        }

        public void setDianzan(int dianzan)
        {
            this.dianzan = dianzan;
        }

        public String getEntname()
        {
            return entname;
        }

        public void setEntname(String entname)
        {
            this.entname = entname;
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

        public String getIpaddress()
        {
            return ipaddress;
        }

        public void setIpaddress(String ipaddress)
        {
            this.ipaddress = ipaddress;
        }

        public String getIpoutaddress()
        {
            return ipoutaddress;
        }

        public void setIpoutaddress(String ipoutaddress)
        {
            this.ipoutaddress = ipoutaddress;
        }

        public int getLiulan()
        {
            return liulan;
        }

        public void setLiulan(int liulan)
        {
            this.liulan = liulan;
        }

        public String getManufacturer()
        {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer)
        {
            this.manufacturer = manufacturer;
        }

        public String getModel()
        {
            return model;
        }

        public void setModel(String model)
        {
            this.model = model;
        }

        public String getRegno()
        {
            return regno;
        }

        public void setRegno(String regno)
        {
            this.regno = regno;
        }

        public String getSerialnumber()
        {
            return serialnumber;
        }

        public void setSerialnumber(String serialnumber)
        {
            this.serialnumber = serialnumber;
        }

        public String getStatus()
        {
            return status;
        }

        public void setStatus(String status)
        {
            this.status = status;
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
         * Returns 0 because no written value is a file descriptor. Android reads this bitmask only
         * to look for CONTENTS_FILE_DESCRIPTOR.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Writes 18 values in the order shown: 14 strings through writeString and 4 ints through
         * writeInt. flags is not consulted, because no nested Parcelable is written. A Parcel
         * holds no field names, so adding a line here without the matching read at the same spot
         * in the Parcel constructor shifts every later value. The constructor would then, for
         * example, read an int where a string was written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(this.addr);
            dest.writeString(this.attr1);
            dest.writeString(this.brand);
            dest.writeString(this.buytime);
            dest.writeString(this.createtime);
            dest.writeInt(this.dianzan);
            dest.writeString(this.entname);
            dest.writeInt(this.id);
            dest.writeString(this.idSecKey);
            dest.writeString(this.ipaddress);
            dest.writeString(this.ipoutaddress);
            dest.writeInt(this.liulan);
            dest.writeString(this.manufacturer);
            dest.writeString(this.model);
            dest.writeString(this.regno);
            dest.writeString(this.serialnumber);
            dest.writeString(this.status);
            dest.writeInt(this.userid);
        }

        /**
         * Must be written out, because declaring the Parcel constructor removes the implicit
         * no-argument one. Code that builds a record and then fills it through setters depends on
         * it.
         */
        public ListObjectBean()
        {
        }

        /**
         * Reads in exactly the write order. A null string written by writeString comes back as
         * null from readString, so unset text fields stay null after the round trip.
         */
        protected ListObjectBean(Parcel in)
        {
            this.addr = in.readString();
            this.attr1 = in.readString();
            this.brand = in.readString();
            this.buytime = in.readString();
            this.createtime = in.readString();
            this.dianzan = in.readInt();
            this.entname = in.readString();
            this.id = in.readInt();
            this.idSecKey = in.readString();
            this.ipaddress = in.readString();
            this.ipoutaddress = in.readString();
            this.liulan = in.readInt();
            this.manufacturer = in.readString();
            this.model = in.readString();
            this.regno = in.readString();
            this.serialnumber = in.readString();
            this.status = in.readString();
            this.userid = in.readInt();
        }

        /**
         * Android looks up this public static final field by the exact name CREATOR when it
         * unparcels a record. Renaming or removing it makes reading records from a Parcel throw at
         * run time.
         */
        public static final Parcelable.Creator<ListObjectBean> CREATOR = new Parcelable.Creator<ListObjectBean>()
        {
            @Override
            public ListObjectBean createFromParcel(Parcel source)
            {
                return new ListObjectBean(source);
            }

            // Returns an array of the requested length filled with nulls, which Parcel then fills
            // when it reads an array or list of records.
            @Override
            public ListObjectBean[] newArray(int size)
            {
                return new ListObjectBean[size];
            }
        };
    }
}
