/*
 * Holds a count and a list of row records, where each row is a flat set of public string fields
 * with plain getters and setters and no logic. The row class is serializable and the holder is
 * not. Because every field is public, values can be read or written directly as well as through
 * the accessors.
 */
package cn.mellavan.module.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Unset values default to zero for total and null for rows. This class supplies no other defaults.
 */
public class QuickCheckEntity {

    /**
     * Independent of rows and never recomputed from rows.size(), so the two can disagree. For
     * example, a total of 40 can sit alongside 20 rows.
     */
    public int total;
    /**
     * Null until set. getRows returns the same list instance, so changes to that list alter this
     * holder.
     */
    public List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows can be created and passed around alone. Serializable holds because
     * every field is a String. Adding a field of a non-serializable type would make writing a row
     * fail.
     */
    public static class RowsBean implements Serializable{

        /**
         * createtime, modifytime, samptime and checktime are all strings. Nothing parses them or
         * checks that one comes before another.
         */
        public String createtime;
        public String enterid;
        public String entername;
        public String fsusername;
        public String fzr;
        public String id;
        public String idSecKey;
        public String kjfsuserid;
        public String modifytime;
        /**
         * parentid and parentname are set separately. Nothing keeps the name matching the id.
         */
        public String parentid;
        public String parentname;
        public String samptime;
        /**
         * status and statusname are two separate strings, and setting one never updates the other.
         * Code that changes status must set statusname itself if the two are meant to agree.
         */
        public String status;
        public String checkno;
        public String checkperson;
        /**
         * Stored as text with no rule applied. Any judgment on this value is left to callers.
         */
        public String checkresultvalue;
        public String checktime;
        public String samplistno;
        public String sampno;
        public String statusname;
        /**
         * normnum, normunits and testnorm are separate strings. Nothing parses the number, checks
         * that a unit accompanies it, or links them to one another.
         */
        public String normnum;
        public String normunits;
        public String testnorm;
        /**
         * Free text. It is null when never set.
         */
        public String remark;

        /**
         * Each getter returns its field as is, and each setter overwrites it without checks. The
         * accessors are ordered differently from the fields, which changes nothing.
         */
        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getEnterid() {
            return enterid;
        }

        public void setEnterid(String enterid) {
            this.enterid = enterid;
        }

        public String getEntername() {
            return entername;
        }

        public void setEntername(String entername) {
            this.entername = entername;
        }

        public String getFsusername() {
            return fsusername;
        }

        public void setFsusername(String fsusername) {
            this.fsusername = fsusername;
        }

        public String getFzr() {
            return fzr;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getKjfsuserid() {
            return kjfsuserid;
        }

        public void setKjfsuserid(String kjfsuserid) {
            this.kjfsuserid = kjfsuserid;
        }

        public String getModifytime() {
            return modifytime;
        }

        public void setModifytime(String modifytime) {
            this.modifytime = modifytime;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getParentname() {
            return parentname;
        }

        public void setParentname(String parentname) {
            this.parentname = parentname;
        }

        public String getSamplistno() {
            return samplistno;
        }

        public void setSamplistno(String samplistno) {
            this.samplistno = samplistno;
        }

        public String getSamptime() {
            return samptime;
        }

        public void setSamptime(String samptime) {
            this.samptime = samptime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCheckno() {
            return checkno;
        }

        public void setCheckno(String checkno) {
            this.checkno = checkno;
        }

        public String getCheckperson() {
            return checkperson;
        }

        public void setCheckperson(String checkperson) {
            this.checkperson = checkperson;
        }

        public String getCheckresultvalue() {
            return checkresultvalue;
        }

        public void setCheckresultvalue(String checkresultvalue) {
            this.checkresultvalue = checkresultvalue;
        }

        public String getChecktime() {
            return checktime;
        }

        public void setChecktime(String checktime) {
            this.checktime = checktime;
        }

        public String getNormnum() {
            return normnum;
        }

        public void setNormnum(String normnum) {
            this.normnum = normnum;
        }

        public String getNormunits() {
            return normunits;
        }

        public void setNormunits(String normunits) {
            this.normunits = normunits;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSampno() {
            return sampno;
        }

        public void setSampno(String sampno) {
            this.sampno = sampno;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public String getTestnorm() {
            return testnorm;
        }

        public void setTestnorm(String testnorm) {
            this.testnorm = testnorm;
        }
    }
}
