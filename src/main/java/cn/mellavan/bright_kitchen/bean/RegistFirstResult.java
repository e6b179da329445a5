/*
 * Holds a registration result: an outer flag and error text around a ListObjectBean with six text
 * fields and one LiceBean. Only LiceBean implements Android's Parcelable. writeToParcel writes its
 * sixteen fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two lists must always change together. getAddr is the only
 * getter that replaces null, returning an empty string.
 */
package cn.mellavan.bright_kitchen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RegistFirstResult {
    /**
     * Null until set. The outer class does not implement Parcelable, so it cannot be written into
     * a Parcel as a whole.
     */
    private ListObjectBean listObject;
    /**
     * Defaults to false when never set.
     */
    private boolean terminalExistFlag;
    private String errMessage;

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

    /**
     * Its six name and address strings use the dl, xl and zl suffixes as they stand. Only the
     * nested lice field can be parcelled.
     */
    public static class ListObjectBean {
        private String orgnamedl;
        private String orgnamexl;
        private String orgnamezl;
        private String regaddrdl;
        private String regaddrxl;
        private String regaddrzl;
        /**
         * Null until set, so callers must check it before reading its fields.
         */
        private LiceBean lice;

        public String getOrgnamedl() {
            return orgnamedl;
        }

        public void setOrgnamedl(String orgnamedl) {
            this.orgnamedl = orgnamedl;
        }

        /**
         * The getters and setters are declared in a different order from the fields, which has no
         * effect on behaviour.
         */
        public String getOrgnamezl() {
            return orgnamezl;
        }

        public void setOrgnamezl(String orgnamezl) {
            this.orgnamezl = orgnamezl;
        }

        public String getOrgnamexl() {
            return orgnamexl;
        }

        public void setOrgnamexl(String orgnamexl) {
            this.orgnamexl = orgnamexl;
        }

        public String getRegaddrdl() {
            return regaddrdl;
        }

        public void setRegaddrdl(String regaddrdl) {
            this.regaddrdl = regaddrdl;
        }

        public String getRegaddrzl() {
            return regaddrzl;
        }

        public void setRegaddrzl(String regaddrzl) {
            this.regaddrzl = regaddrzl;
        }

        public String getRegaddrxl() {
            return regaddrxl;
        }

        public void setRegaddrxl(String regaddrxl) {
            this.regaddrxl = regaddrxl;
        }

        public LiceBean getLice() {
            return lice;
        }

        public void setLice(LiceBean lice) {
            this.lice = lice;
        }

        /**
         * Plain bean that can also be flattened into an Android Parcel and rebuilt from one, so it
         * can be carried wherever a Parcelable is accepted.
         */
        public static class LiceBean implements Parcelable {
            /**
             * addr : string
             * entname : string
             * enttype : string
             * fzr : string
             * id : 0
             * idSecKey : string
             * licno : string
             * linkman : string
             * linktel : string
             * localadm : string
             * regno : string
             * score : 0
             * userid : 0
             * ztxt : string
             */

            private String addr;
            private String entname;
            private String enttype;
            private String fzr;
            private int id;
            private String idSecKey;
            private String licno;
            private String linkman;
            private String linktel;
            private String localadm;
            private String regno;
            private int score;
            private int userid;
            private String ztxt;
            /**
             * managetype and managerange are declared after ztxt and are written and read last in
             * the Parcel.
             */
            private String managetype;
            private String managerange;

            public String getAddr() {
                // Returns "" instead of null so callers can display or concatenate it directly.
                // The field itself still holds null, and writeToParcel writes that raw null, not
                // the empty string.
                return addr==null?"":addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getEntname() {
                return entname;
            }

            public void setEntname(String entname) {
                this.entname = entname;
            }

            public String getEnttype() {
                return enttype;
            }

            public void setEnttype(String enttype) {
                this.enttype = enttype;
            }

            public String getFzr() {
                return fzr;
            }

            public void setFzr(String fzr) {
                this.fzr = fzr;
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

            public String getLicno() {
                return licno;
            }

            public void setLicno(String licno) {
                this.licno = licno;
            }

            public String getLinkman() {
                return linkman;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public String getLinktel() {
                return linktel;
            }

            public void setLinktel(String linktel) {
                this.linktel = linktel;
            }

            public String getLocaladm() {
                return localadm;
            }

            public void setLocaladm(String localadm) {
                this.localadm = localadm;
            }

            public String getRegno() {
                return regno;
            }

            public void setRegno(String regno) {
                this.regno = regno;
            }

            /**
             * Defaults to 0 when never set.
             */
            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getZtxt() {
                return ztxt;
            }

            public void setZtxt(String ztxt) {
                this.ztxt = ztxt;
            }

            public String getManagerange() {
                return managerange;
            }

            public void setManagerange(String managerange) {
                this.managerange = managerange;
            }
            public String getManagetype() {
                return managetype;
            }

            public void setManagetype(String managetype) {
                this.managetype = managetype;
            }


            /**
             * Returning 0 declares that the flattened form holds no file descriptors, which
             * matches the fields, all strings and ints.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString accepts null, so a null addr is written as null and comes back as
                // null from readString.
                dest.writeString(this.addr);
                dest.writeString(this.entname);
                dest.writeString(this.enttype);
                dest.writeString(this.fzr);
                // ints go through writeInt and must come back through readInt. Mixing string and
                // int calls at one position misreads everything after it.
                dest.writeInt(this.id);
                dest.writeString(this.idSecKey);
                dest.writeString(this.licno);
                dest.writeString(this.linkman);
                dest.writeString(this.linktel);
                dest.writeString(this.localadm);
                dest.writeString(this.regno);
                dest.writeInt(this.score);
                dest.writeInt(this.userid);
                dest.writeString(this.ztxt);
                dest.writeString(this.managetype);
                dest.writeString(this.managerange);
            }

            /**
             * Declared explicitly because adding the Parcel constructor removes the implicit
             * no-argument one. Without it, new LiceBean() would no longer compile.
             */
            public LiceBean() {
            }

            /**
             * Reads the sixteen values in exactly the order writeToParcel wrote them. Each call
             * advances the Parcel's read position, so position, not name, decides which field
             * receives which value.
             */
            protected LiceBean(Parcel in) {
                this.addr = in.readString();
                this.entname = in.readString();
                this.enttype = in.readString();
                this.fzr = in.readString();
                this.id = in.readInt();
                this.idSecKey = in.readString();
                this.licno = in.readString();
                this.linkman = in.readString();
                this.linktel = in.readString();
                this.localadm = in.readString();
                this.regno = in.readString();
                this.score = in.readInt();
                this.userid = in.readInt();
                this.ztxt = in.readString();
                // The last two reads must stay in this order to mirror the last two writes.
                this.managetype=in.readString();
                this.managerange = in.readString();
            }

            /**
             * Android looks up this public static CREATOR field to rebuild LiceBean objects from a
             * Parcel, so renaming it or making it non-static breaks unparcelling.
             */
            public static final Parcelable.Creator<LiceBean> CREATOR = new Parcelable.Creator<LiceBean>() {
                @Override
                public LiceBean createFromParcel(Parcel source) {
                    // Delegates to the protected Parcel constructor, which this anonymous class
                    // can call because it is nested inside LiceBean.
                    return new LiceBean(source);
                }

                @Override
                public LiceBean[] newArray(int size) {
                    // Returns an array of the requested size whose elements all start as null.
                    return new LiceBean[size];
                }
            };
        }
    }


}
