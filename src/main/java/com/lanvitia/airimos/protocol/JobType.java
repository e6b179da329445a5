/*
 * Maps the Thrift wire integers 0 and 1 to the two job-type constants, and findByValue returns
 * null for any other integer.
 */
package com.lanvitia.airimos.protocol;

import org.apache.thrift.TEnum;

public enum JobType implements TEnum {
    JOB_TYPE_0(0),
    JOB_TYPE_1(1);
    
    private final int value;

    JobType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static JobType findByValue(int value) {
        switch (value) {
            case 0:
                return JOB_TYPE_0;
            case 1:
                return JOB_TYPE_1;
            default:
                return null;
        }
    }
}
