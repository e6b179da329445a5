/*
 * Holds one String, ipoutaddress, and implements Serializable so an instance can be written and
 * read by Java object serialization.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.io.Serializable;

public class SingleVideoAddressEntity implements Serializable {

    private String ipoutaddress;

    public String getIpoutaddress() {
        return ipoutaddress;
    }

    public void setIpoutaddress(String ipoutaddress) {
        this.ipoutaddress = ipoutaddress;
    }
}
