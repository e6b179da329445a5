/*
 * Holds a response with an error message, a terminal flag and a list of records, each carrying an
 * address, enterprise name and type, id, idSecKey and regno. Every accessor reads or writes one
 * field with no checks. The list is returned and stored by reference and reads null until set.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_WSDHGHSListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    private List<ListObjectBean> listObject;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * A lighter record than DataBean in CY_WSDHCodeListEntity. It shares addr, entname, enttype,
     * id, idSecKey and regno with the same types, but has no busid, licid, phone or userid.
     */
    public static class ListObjectBean {

        private String addr;
        private String entname;
        private String enttype;
        /**
         * id is an int, so a record sent without an id reads 0.
         */
        private int id;
        private String idSecKey;
        private String regno;

        public String getAddr() {
            return addr;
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

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }
    }
}
