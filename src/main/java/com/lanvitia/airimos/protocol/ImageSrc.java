/*
 * Maps the Thrift wire integers 0 to 2 to three image-source constants; findByValue reverses
 * getValue and returns null for any integer outside that range.
 */
package com.lanvitia.airimos.protocol;

import org.apache.thrift.TEnum;

public enum ImageSrc implements TEnum {
    IPC(0),
    CLIENT(1),
    PHONE(2);
    
    private final int value;

    ImageSrc(int value) {
        this.value = value;
    }

    @Override // org.apache.thrift.TEnum
    public int getValue() {
        return this.value;
    }

    public static ImageSrc findByValue(int value) {
        switch (value) {
            case 0:
                return IPC;
            case 1:
                return CLIENT;
            case 2:
                return PHONE;
            default:
                return null;
        }
    }
}
