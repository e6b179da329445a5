/*
 * CXBlueTooth's reader thread calls it with a fresh copy of each read.
 */
package site.cyrero.lib.bluetooth.listener;

public interface IReceiveDataListener {

    void onReceiveData(byte[] bytes);
}
