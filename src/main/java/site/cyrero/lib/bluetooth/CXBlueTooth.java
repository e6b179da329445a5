package site.cyrero.lib.bluetooth;

import com.dorvinix.printerlib.transport.BluetoothConnection;

import site.cyrero.lib.CXComm;
import site.cyrero.lib.bluetooth.listener.IReceiveDataListener;

/**
 * The app's one Bluetooth printer link for the cyrero command builders. It sends nothing until
 * connect has opened a link.
 */
public class CXBlueTooth extends CXComm {
    /**
     * Created lazily under getInstance's lock.
     */
    private static CXBlueTooth instance = null;

    private volatile BluetoothConnection connection = null;
    private IReceiveDataListener listener = null;

    private CXBlueTooth() {
    }

    public static synchronized CXBlueTooth getInstance() {
        if (instance == null) {
            instance = new CXBlueTooth();
        }
        return instance;
    }

    /**
     * Opens the link to the printer at this MAC address (blocking), closing any earlier one. What
     * the printer sends back goes to the recv listener.
     */
    public synchronized boolean connect(String address) {
        // Closing first means a failed connect leaves no link at all, not the old one.
        disconnect();
        BluetoothConnection link = new BluetoothConnection(address);
        if (!link.connect()) {
            return false;
        }
        // Set only after connect succeeds. It is volatile so send and the reader thread see the
        // change.
        connection = link;
        new Thread() {
            @Override
            public void run() {
                byte[] buffer = new byte[1024];
                // The reader leaves once connection is replaced or cleared, so an old link's
                // reader stops after its next read.
                while (connection == link && link.isConnected()) {
                    int len = link.read(buffer, false);
                    // Zero or a negative count ends this reader. Only a new connect starts
                    // another.
                    if (len <= 0) {
                        break;
                    }
                    if (listener != null) {
                        // A copy, so the listener keeps bytes that the next read overwrites.
                        byte[] bytes = new byte[len];
                        System.arraycopy(buffer, 0, bytes, 0, len);
                        listener.onReceiveData(bytes);
                    }
                }
            }
        }.start();
        return true;
    }

    public synchronized void disconnect() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    @Override
    public int send(byte[] data) {
        if (!isConnected()) {
            return -1;
        }
        return connection.write(data);
    }

    @Override
    public void recv(IReceiveDataListener listener) {
        // May be set before or after connect. It is read on the reader thread.
        this.listener = listener;
    }

    @Override
    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }
}
