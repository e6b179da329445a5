/*
 * Holder for a discovered printer's IP, type string and MAC; equals compares only mac.
 */
package com.dorvinix.printerlib.util;

import java.io.Serializable;

public class DeviceInfo implements Serializable
{

    public String ip;
    public String type;
    public String mac;

    @Override
    public boolean equals(Object o)
    {
        if (mac.equals(((DeviceInfo) o).mac))
        {
            return true;
        }
        else
        {
            return false;
        }
    }


}
