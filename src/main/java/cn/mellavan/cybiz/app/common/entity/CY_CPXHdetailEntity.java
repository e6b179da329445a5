/*
 * Response holder whose data sits in public fields with no accessors: an error message, a
 * terminal-exists flag and a ListObjectBean. That bean holds enterprise and supplier text plus a
 * list of BillBean lines. Any code can read or overwrite these fields directly, and nothing guards
 * against null.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_CPXHdetailEntity {


    /**
     * errMessage :
     * listObject : {"bill":[{"barcode":"NML991121081612RC","id":1,"idSecKey":"1446778300431790082","lotnumber":"79LPGH","mdsename":"酸奶","price":2900,"quan":100,"savedate":"12月","typespf":"100g(瓶)","unit":"斤"}],"entaddr":"...","entname":"...","entphone":"...","regdate":"16-8-9","supplyaddr":"...","supplyenter":"...","supplyphone":"...","supplyregno":"4354342432432"}
     * terminalExistFlag : false
     */

    public String errMessage;
    public ListObjectBean listObject;
    public boolean terminalExistFlag;

    public static class ListObjectBean {
        /**
         * bill : [{"barcode":"NML991121081612RC","id":1,"idSecKey":"1446778300431790082","lotnumber":"79LPGH","mdsename":"酸奶","price":2900,"quan":100,"savedate":"12月","typespf":"100g(瓶)","unit":"斤"}]
         * entaddr :
         * entname :
         * entphone :
         * regdate : 16-8-9
         * supplyaddr :
         * supplyenter :
         * supplyphone :
         * supplyregno : 4354342432432
         */

        public String entaddr;
        public String entname;
        public String entphone;
        public String regdate;
        public String supplyaddr;
        public String supplyenter;
        public String supplyphone;
        public String supplyregno;
        /**
         * Null until assigned, so check for null before iterating the bill lines.
         */
        public List<BillBean> bill;

        public static class BillBean {
            /**
             * barcode : NML991121081612RC
             * id : 1
             * idSecKey : 1446778300431790082
             * lotnumber : 79LPGH
             * mdsename : 酸奶
             * price : 2900
             * quan : 100
             * savedate : 12月
             * typespf : 100g(瓶)
             * unit : 斤
             */

            public String barcode;
            /**
             * A long here, unlike the int ids in the other entities, so values beyond the int
             * range fit.
             */
            public long id;
            public String idSecKey;
            public String lotnumber;
            public String mdsename;
            /**
             * price and quan are ints with no fractional part, so they hold whole numbers only.
             */
            public int price;
            public int quan;
            public String savedate;
            public String typespf;
            public String unit;
        }
    }
}
