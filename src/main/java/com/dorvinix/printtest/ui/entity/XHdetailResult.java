package com.dorvinix.printtest.ui.entity;

import java.util.List;

/**
 * Answer to saving a sales voucher: the saved voucher (size) with its lines, which the voucher
 * receipt prints.
 */
public class XHdetailResult {

    private SizeBean size;

    public SizeBean getSize() {
        return size;
    }

    public void setSize(SizeBean size) {
        this.size = size;
    }

    public static class SizeBean {
        private String billno;
        private String regdate;
        private String distributorenter;
        private String supplyenter;
        private String totalprice;
        private String codeurl;
        private List<DetailistBean> detailist;

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getDistributorenter() {
            return distributorenter;
        }

        public void setDistributorenter(String distributorenter) {
            this.distributorenter = distributorenter;
        }

        public String getSupplyenter() {
            return supplyenter;
        }

        public void setSupplyenter(String supplyenter) {
            this.supplyenter = supplyenter;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public String getCodeurl() {
            return codeurl;
        }

        public void setCodeurl(String codeurl) {
            this.codeurl = codeurl;
        }

        public List<DetailistBean> getDetailist() {
            return detailist;
        }

        public void setDetailist(List<DetailistBean> detailist) {
            this.detailist = detailist;
        }

        public static class DetailistBean {
            private String mdsename;
            private String barcode;
            private String safedate;
            private String lotnumber;
            private String quan;
            private String price;
            private String totalprice;

            public String getMdsename() {
                return mdsename;
            }

            public void setMdsename(String mdsename) {
                this.mdsename = mdsename;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public String getSafedate() {
                return safedate;
            }

            public void setSafedate(String safedate) {
                this.safedate = safedate;
            }

            public String getLotnumber() {
                return lotnumber;
            }

            public void setLotnumber(String lotnumber) {
                this.lotnumber = lotnumber;
            }

            public String getQuan() {
                return quan;
            }

            public void setQuan(String quan) {
                this.quan = quan;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(String totalprice) {
                this.totalprice = totalprice;
            }
        }
    }
}
