/*
 * Writes a CameraInfo Thrift struct with TSerializer and the compact protocol, reads it back with
 * TDeserializer, and checks that it equals the original. A field set before writing reports isSet
 * after reading, and a field never set stays unset.
 */
package com.lanvitia.airimos.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;
import org.junit.Test;

/** The video platform's camera list travels as Thrift structs: what is written must read back. */
public class CameraInfoTest {

    @Test
    public void cameraInfoSurvivesTheWireAndKeepsWhichFieldsWereSet() throws Exception {
        CameraInfo sent = new CameraInfo();
        sent.setCameraCode("33010000001310000001");
        sent.setCameraName("后厨1");
        sent.setCameraType(2);
        sent.setIsOnline(true);

        byte[] bytes = new TSerializer(new TCompactProtocol.Factory()).serialize(sent);
        CameraInfo got = new CameraInfo();
        new TDeserializer(new TCompactProtocol.Factory()).deserialize(got, bytes);

        assertEquals(sent, got);
        assertEquals("后厨1", got.getCameraName());
        assertTrue(got.isSetIsOnline());
        // resType was never set on the sent struct, so its isSet flag must still be false after
        // reading.
        assertFalse(got.isSetResType());
    }
}
