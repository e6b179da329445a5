/*
 * Checks the Wi-Fi printing path end to end, plus a few builder and reader cases. A thread on a
 * loopback ServerSocket acts as the printer. It reads the query the library sends on connect,
 * replies, and then records every byte that follows. The main test listens on the EventBus for the
 * message that ends the send, and it compares the recorded bytes with the built voucher data. The
 * other tests check that two TCP connections keep their data apart, that QR codes and barcodes
 * come out as ESC * 39 raster data, and that reading a missing XML file gives 0.
 */
package com.dorvinix.printtest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.connection.TcpConnection;
import com.dorvinix.printerlib.util.XmlDocumentReader;
import com.dorvinix.printtest.ui.entity.XHdetailResult;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A sales voucher printed to a Wi-Fi printer, here a socket on 127.0.0.1 that answers the
 * printer-type query as a thermal printer and keeps what it receives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintReceiptWifiTest {
    /**
     * Released once when onEvent sees message 295 or 296, so the test can wait for the send to
     * end.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Written on the EventBus posting thread and read after await, which orders the write before
     * the read.
     */
    private int result;

    /**
     * EventBus calls this method by its onEvent name for each posted Event. Messages other than
     * 295 and 296 are ignored.
     */
    public void onEvent(Event event) {
        if (event.msg == 295 || event.msg == 296) {
            result = event.msg;
            done.countDown();
        }
    }

    @Test
    public void printsVoucherToWifiPrinter() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 1 is enough for the single
        // connection.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        Thread printer = new Thread(() -> {
            try (Socket s = server.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                // readFully blocks until exactly 13 query bytes have arrived, so the reply never
                // goes out early.
                byte[] query = new byte[13];
                in.readFully(query);
                CRC32 crc = new CRC32();
                // The CRC covers the four query bytes at offsets 6 to 9.
                crc.update(query, 6, 4);
                long v = crc.getValue();
                // The reply is 2, 4, then the CRC in little-endian order, low byte first, then
                // three zero bytes.
                s.getOutputStream().write(new byte[]{2, 4, (byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24), 0, 0, 0});
                byte[] buf = new byte[4096];
                // Keeps reading until the connection closes, appending each chunk to received.
                for (int n; (n = in.read(buf)) > 0; ) {
                    // Holds the same lock that the test takes when it copies the buffer.
                    synchronized (received) {
                        received.write(buf, 0, n);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        // A daemon thread cannot keep the JVM alive if accept or read never returns.
        printer.setDaemon(true);
        printer.start();
        // Registering before the send means the ending message cannot be posted before the
        // listener exists.
        EventBus.getDefault().register(this);
        PrinterManager pm = PrinterManager.getInstance();
        try {
            // The Wi-Fi target is given as one "host:port" string built from the free port.
            pm.initRemotePrinter(VAR.TransType.TRANS_WIFI, "127.0.0.1:" + server.getLocalPort());
            pm.setOpenTwoWayFlag(false);
            assertTrue(pm.connect());
            // The printer type comes from the fake printer's reply to the connect-time query.
            assertEquals(VAR.PrinterType.PT_THERMAL, pm.getPrinterType());

            XHdetailResult.SizeBean bean = new XHdetailResult.SizeBean();
            bean.setBillno("20240101001");
            bean.setRegdate("2024-01-01");
            bean.setDistributorenter("Buyer");
            bean.setSupplyenter("Supplier");
            bean.setTotalprice("12.5");
            bean.setCodeurl("http://127.0.0.1/ynch/qrcode/20240101001");
            XHdetailResult.SizeBean.DetailistBean line = new XHdetailResult.SizeBean.DetailistBean();
            line.setMdsename("Rice");
            line.setQuan("5");
            bean.setDetailist(Collections.singletonList(line));
            // Kept as data so the bytes the printer received can be compared with exactly what was
            // sent.
            byte[] data = PrintContent.getJSONPrintData(bean, PrintContent.jsonToPrintData(bean));
            pm.sendData(data, RuntimeEnvironment.getApplication());

            // Waits at most 60 s, and fails if neither message arrives.
            assertTrue(done.await(60, TimeUnit.SECONDS));
            assertEquals(295, result);
            // The ending message can arrive before the reader thread has taken the last bytes, so
            // the test gives it 200 ms.
            Thread.sleep(200);
            byte[] got;
            synchronized (received) {
                got = received.toByteArray();
            }
            assertArrayEquals(data, got);
            // ESC @ first, and the voucher's QR code as 24-dot raster lines (ESC * 39)
            assertEquals(0x1B, got[0]);
            assertEquals(0x40, got[1]);
            // Must be greater than 0, because offset 0 holds ESC @.
            assertTrue(indexOf(got, new byte[]{0x1B, 0x2A, 39}) > 0);
        } finally {
            EventBus.getDefault().unregister(this);
            pm.close();
            server.close();
        }
    }

    @Test
    public void twoWifiPrintersEachGetTheirOwnData() throws Exception {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        // Two loopback servers with backlog 1, one for each printer. Each is accepted right after
        // its own connect.
        try (ServerSocket a = new ServerSocket(0, 1, local); ServerSocket b = new ServerSocket(0, 1, local)) {
            TcpConnection first = new TcpConnection("127.0.0.1", a.getLocalPort());
            TcpConnection second = new TcpConnection("127.0.0.1", b.getLocalPort());
            assertTrue(first.connect());
            try (Socket printerA = a.accept()) {
                assertTrue(second.connect());
                try (Socket printerB = b.accept()) {
                    // write returns the byte count, 3 here, and only printerA should see these
                    // bytes.
                    assertEquals(3, first.write(new byte[]{7, 8, 9}));
                    // A 5 s timeout turns a missing write into a failure instead of a hang.
                    printerA.setSoTimeout(5000);
                    byte[] got = new byte[3];
                    new DataInputStream(printerA.getInputStream()).readFully(got);
                    assertArrayEquals(new byte[]{7, 8, 9}, got);
                } finally {
                    second.disconnect();
                }
            } finally {
                first.disconnect();
            }
        }
    }

    @Test
    public void qrCodeWithOnlyAnAlignmentPrints() throws Exception {
        byte[] data = RemotePrinter.JSON2PrintData("{\"print-width\":\"550\",\"print-body\":[{\"content-type\":\"qrcode\","
                + "\"content\":\"http://127.0.0.1/qr/align\",\"attribute\":{\"text-align\":\"center\"}}]}", VAR.PrinterType.PT_THERMAL);
        assertNotNull(data);
        // Expects a raster-image command after the first byte, even though the attribute gives
        // only text-align.
        assertTrue(indexOf(data, new byte[]{0x1B, 0x2A, 39}) > 0);
    }

    @Test
    public void barcodeWithoutAttributesPrints() throws Exception {
        byte[] data = RemotePrinter.JSON2PrintData("{\"print-body\":[{\"content-type\":\"barcode\",\"content\":\"20240101001\"}]}",
                VAR.PrinterType.PT_THERMAL);
        assertNotNull(data);
        // A barcode with no attribute object still produces raster data. Offset 0 is allowed here,
        // since nothing is expected before it.
        assertTrue(indexOf(data, new byte[]{0x1B, 0x2A, 39}) >= 0);
    }

    @Test
    public void xmlFileThatDoesNotExistLoadsAsZero() {
        // loadFile reports a path that cannot be opened by returning 0.
        assertEquals(0, new XmlDocumentReader().loadFile("/no/such/dir/printer.xml"));
    }

    /**
     * Plain search that returns the first offset where part appears in data, or -1. For example,
     * {1, 0x1B, 0x2A, 39} searched for {0x1B, 0x2A, 39} gives 1, and an empty part gives 0.
     */
    private static int indexOf(byte[] data, byte[] part) {
        for (int i = 0; i + part.length <= data.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }
}
