/*
 * Maps the Thrift wire integers 0 and 1 to the two work-mode constants; findByValue turns a read
 * integer back into a constant and returns null for any other value.
 */
package com.lanvitia.airimos.protocol;

import org.apache.thrift.TEnum;

public enum IahrWorkMode implements TEnum {
    IAHR_WORK_MODE_BIG_0(0),
    IAHR_WORK_MODE_SMALL_1(1);
    
    private final int value;

    IahrWorkMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static IahrWorkMode findByValue(int value) {
        switch (value) {
            case 0:
                return IAHR_WORK_MODE_BIG_0;
            case 1:
                return IAHR_WORK_MODE_SMALL_1;
            default:
                return null;
        }
    }
}
