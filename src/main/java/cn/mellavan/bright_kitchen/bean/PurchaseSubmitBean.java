/*
 * Holds the parts of a purchase submission: two bill references of the same MeBillData type, plus
 * a list of PurchaseAuditesBean.AccountsBean items, each stored and returned as given.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

public class PurchaseSubmitBean {
    private MeBillData ceBill;
    private MeBillData meBill;
    private List<PurchaseAuditesBean.AccountsBean> list;

    public MeBillData getCeBill() {
        return ceBill;
    }

    public void setCeBill(MeBillData ceBill) {
        this.ceBill = ceBill;
    }

    public MeBillData getMeBill() {
        return meBill;
    }

    public void setMeBill(MeBillData meBill) {
        this.meBill = meBill;
    }

    public List<PurchaseAuditesBean.AccountsBean> getList() {
        return list;
    }

    public void setList(List<PurchaseAuditesBean.AccountsBean> list) {
        this.list = list;
    }


    /**
     * Its id is a long, so values beyond the int range fit, while billno stays as text.
     */
    public static class MeBillData  {

        private String   billno;

        private long id;

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }


}
