package site.cyrero.lib;

import site.cyrero.lib.bluetooth.listener.IReceiveDataListener;

/**
 * A link to a printer that the command builders (CXEscpos, CXTspl, CXCpcl) write through.
 */
public abstract class CXComm {

    /**
     * Sends the bytes; returns the count sent, or -1 when the link is down.
     */
    public abstract int send(byte[] data);

    /**
     * Sets who gets the bytes the printer sends back.
     */
    public abstract void recv(IReceiveDataListener listener);

    /**
     * send returns -1 whenever this is false.
     */
    public abstract boolean isConnected();
}
