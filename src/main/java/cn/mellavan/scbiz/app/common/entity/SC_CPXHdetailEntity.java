/*
 * Groups a detail record and its list of bill lines as public fields with no accessors. Callers
 * read and assign the fields directly, and nothing is checked or copied.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

public class SC_CPXHdetailEntity {

    public String errMessage;
    public ListObjectBean listObject;
    public boolean terminalExistFlag;

    public static class ListObjectBean {

        public String entaddr;
        public String entname;
        public String entphone;
        public String regdate;
        public String supplyaddr;
        public String supplyenter;
        public String supplyphone;
        public String supplyregno;
        public List<BillBean> bill;

        public static class BillBean {

            public long id;
            public String idSecKey;
            public String mdsename;
            public String savedate;
            public String lotnumber;
            /**
             * price is a double and quan an int; any line total is computed by callers, in
             * floating point.
             */
            public double price;
            public int quan;
            public String unit;
            public String typespf;
            public String barcode;
        }
    }
}
