/*
 * Holds one camera record as a Thrift struct with six numbered fields and moves it to and from
 * Thrift protocols. The two strings count as present when non-null, while the four primitive
 * fields record presence in a one-byte bit mask, so equals, compareTo, toString and both wire
 * formats ask the isSet methods rather than the raw values. read and write pick a scheme through a
 * static map keyed by the protocol's scheme class. The standard scheme writes tagged fields and
 * rejects input that lacks a required field, while the tuple scheme writes the four required
 * values in a fixed order followed by a two-bit mask for the optional ones. Java serialization
 * goes through the compact protocol.
 */
package com.lanvitia.airimos.protocol;

import java.io.IOException;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class CameraInfo implements TBase<CameraInfo, CameraInfo._Fields>, java.io.Serializable, Cloneable {
    /**
     * Struct descriptor passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("CameraInfo");
    /**
     * Each descriptor pairs a field name with its wire type and numeric id; the standard reader
     * matches on id and type, so changing either here breaks exchange with peers that still use
     * the old value.
     */
    private static final TField CAMERA_CODE_FIELD_DESC = new TField("cameraCode", TType.STRING, (short) 1);
    private static final TField CAMERA_NAME_FIELD_DESC = new TField("cameraName", TType.STRING, (short) 2);
    private static final TField CAMERA_TYPE_FIELD_DESC = new TField("cameraType", TType.I32, (short) 3);
    private static final TField IS_ONLINE_FIELD_DESC = new TField("isOnline", TType.BOOL, (short) 4);
    private static final TField RES_TYPE_FIELD_DESC = new TField("resType", TType.I32, (short) 5);
    private static final TField IS_BE_SHARE_FIELD_DESC = new TField("isBeShare", TType.BOOL, (short) 6);
    /**
     * Maps the scheme class a protocol reports to the factory for that encoding; it is filled in
     * the static block at the end, and read or write throws NullPointerException for a protocol
     * whose scheme class has no entry.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

    /**
     * Unmodifiable field metadata built in the static block; it marks the first four fields
     * REQUIRED and the last two OPTIONAL.
     */
    public static final Map<CameraInfo._Fields, FieldMetaData> metaDataMap;
    /**
     * String fields have no isset bit: non-null means present, so assigning null directly is the
     * same as unsetting.
     */
    public String cameraCode;
    public String cameraName;
    /**
     * Assigning a primitive field directly leaves its isset bit unchanged, so isSetCameraType,
     * compareTo and the optional-field writers still see the old presence state.
     */
    public int cameraType;
    public boolean isOnline;
    public int resType;
    public boolean isBeShare;

    // isSet id assignments
    private static final int __CAMERATYPE_ISSET_ID = 0;
    private static final int __ISONLINE_ISSET_ID = 1;
    private static final int __RESTYPE_ISSET_ID = 2;
    private static final int __ISBESHARE_ISSET_ID = 3;
    /**
     * Presence bits for the primitive fields: bit 0 cameraType, bit 1 isOnline, bit 2 resType, bit
     * 3 isBeShare. For example, setting only cameraType and resType gives 0b0101 = 5.
     */
    private byte __isset_bitfield = 0;
    private CameraInfo._Fields optionals[] = {CameraInfo._Fields.RES_TYPE, CameraInfo._Fields.IS_BE_SHARE};
    
    /**
     * Leaves every field unset, which is the state both readers expect before filling an instance.
     */
    public CameraInfo() {
    }
    
    /**
     * Sets the four required fields and their isset bits, leaving both optional fields unset, so
     * the mask ends up as 0b0011 = 3.
     */
    public CameraInfo(String cameraCode, String cameraName,
    								int cameraType, boolean isOnline) {
        this();
        this.cameraCode = cameraCode;
        this.cameraName = cameraName;
        this.cameraType = cameraType;
        setCameraTypeIsSet(true);
        this.isOnline = isOnline;
        setIsOnlineIsSet(true);
    }
    
    /**
     * Performs a deep copy on <i>other</i>.
     */
    public CameraInfo(CameraInfo other) {
        // The mask is copied first so the copy reports the same presence for the primitives,
        // including fields whose stored value is only the default.
        __isset_bitfield = other.__isset_bitfield;
        // A null string is left as null, which keeps it unset in the copy as well.
        if (other.isSetCameraCode()) {
            this.cameraCode = other.cameraCode;
        }
        if (other.isSetCameraName()) {
            this.cameraName = other.cameraName;
        }
        this.cameraType = other.cameraType;
        this.isOnline = other.isOnline;
        this.resType = other.resType;
        this.isBeShare = other.isBeShare;
    }

    public CameraInfo deepCopy() {
        return new CameraInfo(this);
    }

    /**
     * Returns every field to its default and clears all bits; after this, validate throws until
     * both strings are set again.
     */
    public void clear() {
        this.cameraCode = null;
        this.cameraName = null;
        setCameraTypeIsSet(false);
        this.cameraType = 0;
        setIsOnlineIsSet(false);
        this.isOnline = false;
        setResTypeIsSet(false);
        this.resType = 0;
        setIsBeShareIsSet(false);
        this.isBeShare = false;
    }

    public String getCameraCode() {
        return this.cameraCode;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public CameraInfo setCameraCode(String cameraCode) {
        this.cameraCode = cameraCode;
        return this;
    }

    public void unsetCameraCode() {
        this.cameraCode = null;
    }

    /** Returns true if field cameraCode is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraCode() {
        return this.cameraCode != null;
    }

    /**
     * Passing true does nothing, because a string's presence comes only from being non-null; the
     * readers still call it after assigning.
     */
    public void setCameraCodeIsSet(boolean value) {
        if (!value) {
            this.cameraCode = null;
        }
    }

    public String getCameraName() {
        return this.cameraName;
    }

    public CameraInfo setCameraName(String cameraName) {
        this.cameraName = cameraName;
        return this;
    }

    public void unsetCameraName() {
        this.cameraName = null;
    }

    /** Returns true if field cameraName is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraName() {
        return this.cameraName != null;
    }

    public void setCameraNameIsSet(boolean value) {
        if (!value) {
            this.cameraName = null;
        }
    }

    public int getCameraType() {
        return this.cameraType;
    }

    /**
     * Stores the value and sets bit 0 in one step, unlike a direct field assignment.
     */
    public CameraInfo setCameraType(int cameraType) {
        this.cameraType = cameraType;
        setCameraTypeIsSet(true);
        return this;
    }

    /**
     * Clears only the bit; the stored int stays, so getCameraType still returns the old value.
     */
    public void unsetCameraType() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CAMERATYPE_ISSET_ID);
    }

    /** Returns true if field cameraType is set (has been assigned a value) and false otherwise */
    public boolean isSetCameraType() {
        // Reads bit 0 of the mask.
        return EncodingUtils.testBit(__isset_bitfield, __CAMERATYPE_ISSET_ID);
    }

    public void setCameraTypeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CAMERATYPE_ISSET_ID, value);
    }

    public boolean isIsOnline() {
        return this.isOnline;
    }

    /**
     * Sets bit 1 alongside the value, so even a false value counts as present.
     */
    public CameraInfo setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
        setIsOnlineIsSet(true);
        return this;
    }

    public void unsetIsOnline() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISONLINE_ISSET_ID);
    }

    /** Returns true if field isOnline is set (has been assigned a value) and false otherwise */
    public boolean isSetIsOnline() {
        return EncodingUtils.testBit(__isset_bitfield, __ISONLINE_ISSET_ID);
    }

    public void setIsOnlineIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISONLINE_ISSET_ID, value);
    }

    public int getResType() {
        return this.resType;
    }

    /**
     * Sets bit 2, which makes the standard and tuple writers include resType.
     */
    public CameraInfo setResType(int resType) {
        this.resType = resType;
        setResTypeIsSet(true);
        return this;
    }

    /**
     * After this, both writers and toString leave resType out, although the stored value stays the
     * same.
     */
    public void unsetResType() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __RESTYPE_ISSET_ID);
    }

    /** Returns true if field resType is set (has been assigned a value) and false otherwise */
    public boolean isSetResType() {
        return EncodingUtils.testBit(__isset_bitfield, __RESTYPE_ISSET_ID);
    }

    public void setResTypeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RESTYPE_ISSET_ID, value);
    }

    public boolean isIsBeShare() {
        return this.isBeShare;
    }

    /**
     * Sets bit 3, which makes both writers include isBeShare.
     */
    public CameraInfo setIsBeShare(boolean isBeShare) {
        this.isBeShare = isBeShare;
        setIsBeShareIsSet(true);
        return this;
    }

    public void unsetIsBeShare() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISBESHARE_ISSET_ID);
    }

    /** Returns true if field isBeShare is set (has been assigned a value) and false otherwise */
    public boolean isSetIsBeShare() {
        return EncodingUtils.testBit(__isset_bitfield, __ISBESHARE_ISSET_ID);
    }

    public void setIsBeShareIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISBESHARE_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by field: null unsets the field, any other value goes through the typed
     * setter, so the isset bits stay in step.
     */
    public void setFieldValue(CameraInfo._Fields field, Object value) {
        switch (field) {
        case CAMERA_CODE:
            if (value == null) {
                unsetCameraCode();
            } else {
                setCameraCode((String) value);
            }
            break;

        case CAMERA_NAME:
            if (value == null) {
                unsetCameraName();
            } else {
                setCameraName((String) value);
            }
            break;

        case CAMERA_TYPE:
            if (value == null) {
                unsetCameraType();
            } else {
                // The cast unboxes the value; a value of another type raises ClassCastException.
                setCameraType((Integer) value);
            }
            break;

        case IS_ONLINE:
            if (value == null) {
                unsetIsOnline();
            } else {
                setIsOnline((Boolean) value);
            }
            break;

        case RES_TYPE:
            if (value == null) {
                unsetResType();
            } else {
                setResType((Integer) value);
            }
            break;

        case IS_BE_SHARE:
            if (value == null) {
                unsetIsBeShare();
            } else {
                setIsBeShare((Boolean) value);
            }
            break;

        }
    }

    /**
     * Returns primitives boxed even when their bit is clear, so an unset resType comes back as 0.
     */
    public Object getFieldValue(CameraInfo._Fields field) {
        switch (field) {
        case CAMERA_CODE:
            return getCameraCode();

        case CAMERA_NAME:
            return getCameraName();

        case CAMERA_TYPE:
            return Integer.valueOf(getCameraType());

        case IS_ONLINE:
            return Boolean.valueOf(isIsOnline());

        case RES_TYPE:
            return Integer.valueOf(getResType());

        case IS_BE_SHARE:
            return Boolean.valueOf(isIsBeShare());

        }
        // Reached only when the field matches none of the cases above.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(CameraInfo._Fields field) {
        // A null field is rejected before the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case CAMERA_CODE:
            return isSetCameraCode();
        case CAMERA_NAME:
            return isSetCameraName();
        case CAMERA_TYPE:
            return isSetCameraType();
        case IS_ONLINE:
            return isSetIsOnline();
        case RES_TYPE:
            return isSetResType();
        case IS_BE_SHARE:
            return isSetIsBeShare();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof CameraInfo)
            return this.equals((CameraInfo)that);
        return false;
    }

    /**
     * Compares field by field: a field present on one side only makes the objects unequal, and a
     * field present on both sides must hold equal values.
     */
    public boolean equals(CameraInfo that) {
        if (that == null)
            return false;

        boolean this_present_cameraCode = true && this.isSetCameraCode();
        boolean that_present_cameraCode = true && that.isSetCameraCode();
        if (this_present_cameraCode || that_present_cameraCode) {
            if (!(this_present_cameraCode && that_present_cameraCode))
                return false;
            if (!this.cameraCode.equals(that.cameraCode))
                return false;
        }

        boolean this_present_cameraName = true && this.isSetCameraName();
        boolean that_present_cameraName = true && that.isSetCameraName();
        if (this_present_cameraName || that_present_cameraName) {
            if (!(this_present_cameraName && that_present_cameraName))
                return false;
            if (!this.cameraName.equals(that.cameraName))
                return false;
        }

        // Required primitives count as always present, so they are compared by value whatever
        // their bits say.
        boolean this_present_cameraType = true;
        boolean that_present_cameraType = true;
        if (this_present_cameraType || that_present_cameraType) {
            if (!(this_present_cameraType && that_present_cameraType))
                return false;
            if (this.cameraType != that.cameraType)
                return false;
        }

        boolean this_present_isOnline = true;
        boolean that_present_isOnline = true;
        if (this_present_isOnline || that_present_isOnline) {
            if (!(this_present_isOnline && that_present_isOnline))
                return false;
            if (this.isOnline != that.isOnline)
                return false;
        }

        // Optional primitives use their bits: two objects with resType unset are equal even if
        // their stored ints differ.
        boolean this_present_resType = true && this.isSetResType();
        boolean that_present_resType = true && that.isSetResType();
        if (this_present_resType || that_present_resType) {
            if (!(this_present_resType && that_present_resType))
                return false;
            if (this.resType != that.resType)
                return false;
        }

        boolean this_present_isBeShare = true && this.isSetIsBeShare();
        boolean that_present_isBeShare = true && that.isSetIsBeShare();
        if (this_present_isBeShare || that_present_isBeShare) {
            if (!(this_present_isBeShare && that_present_isBeShare))
                return false;
            if (this.isBeShare != that.isBeShare)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by field id; for each field an unset value sorts before a set one, and only when both
     * are set are the values compared. For example, an object without cameraCode sorts before one
     * with cameraCode "A", whatever their other fields hold.
     */
    public int compareTo(CameraInfo other) {
        // Objects of different classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        CameraInfo typedOther = (CameraInfo)other;

        // Boolean ordering puts false (unset) before true (set).
        lastComparison = Boolean.valueOf(isSetCameraCode()).compareTo(typedOther.isSetCameraCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCameraCode()) {
            lastComparison = TBaseHelper.compareTo(this.cameraCode, typedOther.cameraCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCameraName()).compareTo(typedOther.isSetCameraName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCameraName()) {
            lastComparison = TBaseHelper.compareTo(this.cameraName, typedOther.cameraName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCameraType()).compareTo(typedOther.isSetCameraType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCameraType()) {
            lastComparison = TBaseHelper.compareTo(this.cameraType, typedOther.cameraType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsOnline()).compareTo(typedOther.isSetIsOnline());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsOnline()) {
            lastComparison = TBaseHelper.compareTo(this.isOnline, typedOther.isOnline);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetResType()).compareTo(typedOther.isSetResType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResType()) {
            lastComparison = TBaseHelper.compareTo(this.resType, typedOther.resType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsBeShare()).compareTo(typedOther.isSetIsBeShare());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsBeShare()) {
            lastComparison = TBaseHelper.compareTo(this.isBeShare, typedOther.isBeShare);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for an id outside 1 to 6.
     */
    public CameraInfo._Fields fieldForId(int fieldId) {
        return CameraInfo._Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // Uses the factory for the protocol's scheme class and builds a new scheme object on each
        // call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Both strings and both required primitives are always printed, with null written out as
        // the text null.
        StringBuilder sb = new StringBuilder("CameraInfo(");
        boolean first = true;

        sb.append("cameraCode:");
        if (this.cameraCode == null) {
            sb.append("null");
        } else {
            sb.append(this.cameraCode);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("cameraName:");
        if (this.cameraName == null) {
            sb.append("null");
        } else {
            sb.append(this.cameraName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("cameraType:");
        sb.append(this.cameraType);
        first = false;
        if (!first) sb.append(", ");
        sb.append("isOnline:");
        sb.append(this.isOnline);
        first = false;
        // Optional fields appear only when their bits are set, giving for example
        // CameraInfo(cameraCode:A, cameraName:B, cameraType:1, isOnline:true, resType:2).
        if (isSetResType()) {
            if (!first) sb.append(", ");
            sb.append("resType:");
            sb.append(this.resType);
            first = false;
        }
        if (isSetIsBeShare()) {
            if (!first) sb.append(", ");
            sb.append("isBeShare:");
            sb.append(this.isBeShare);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the two strings, since primitives can never be null; the standard reader checks
     * the required primitives' bits before it calls this.
     */
    public void validate() throws TException {
        // check for required fields
        if (cameraCode == null) {
            throw new TProtocolException("Required field 'cameraCode' was not present! Struct: " + toString());
        }
        if (cameraName == null) {
            throw new TProtocolException("Required field 'cameraName' was not present! Struct: " + toString());
        }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        try {
            // Java serialization writes the struct with the compact protocol, which uses the
            // standard scheme, so validate runs and a missing string fails as an IOException.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // deserialization skips field initializers, so reset the isset flags here
            __isset_bitfield = 0;
            // Reading through the standard scheme sets the isset bits again from the data and
            // rejects a stream that lacks a required field.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returned by the schemes map for protocols that report StandardScheme.
     */
    private static class CameraInfoStandardSchemeFactory implements SchemeFactory {
        public CameraInfoStandardScheme getScheme() {
            return new CameraInfoStandardScheme();
        }
    }

    private static class CameraInfoStandardScheme extends StandardScheme<CameraInfo> {

        /**
         * Reads tagged fields until STOP, in any order, and stores each field whose id and wire
         * type match, setting its isset bit.
         */
        public void read(TProtocol iprot, CameraInfo struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // The STOP marker written by writeFieldStop ends the field loop.
                if (schemeField.type == TType.STOP) { 
                    break;
                }
                switch (schemeField.id) {
                    case 1: // CAMERA_CODE
                        if (schemeField.type == TType.STRING) {
                            struct.cameraCode = iprot.readString();
                            struct.setCameraCodeIsSet(true);
                        } else { 
                            // A known id with an unexpected wire type is skipped, leaving that
                            // field untouched.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // CAMERA_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.cameraName = iprot.readString();
                            struct.setCameraNameIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CAMERA_TYPE
                        if (schemeField.type == TType.I32) {
                            struct.cameraType = iprot.readI32();
                            struct.setCameraTypeIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // IS_ONLINE
                        if (schemeField.type == TType.BOOL) {
                            struct.isOnline = iprot.readBool();
                            struct.setIsOnlineIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // RES_TYPE
                        if (schemeField.type == TType.I32) {
                            struct.resType = iprot.readI32();
                            struct.setResTypeIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // IS_BE_SHARE
                        if (schemeField.type == TType.BOOL) {
                            struct.isBeShare = iprot.readBool();
                            struct.setIsBeShareIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped, so data carrying extra fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // check for required fields of primitive type, which can't be checked in the validate method
            if (!struct.isSetCameraType()) {
                throw new TProtocolException("Required field 'cameraType' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetIsOnline()) {
                throw new TProtocolException("Required field 'isOnline' was not found in serialized data! Struct: " + toString());
            }
            // The strings are checked last; input with fields 1, 3 and 4 but no field 2 gets past
            // the bit checks and fails here on cameraName.
            struct.validate();
        }

        /**
         * Validating before writeStructBegin means a struct missing a string throws before
         * anything is written.
         */
        public void write(TProtocol oprot, CameraInfo struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.cameraCode != null) {
                oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
                oprot.writeString(struct.cameraCode);
                oprot.writeFieldEnd();
            }
            if (struct.cameraName != null) {
                oprot.writeFieldBegin(CAMERA_NAME_FIELD_DESC);
                oprot.writeString(struct.cameraName);
                oprot.writeFieldEnd();
            }
            // Required primitives are always written, even when their bits are clear, and they
            // carry their current values.
            oprot.writeFieldBegin(CAMERA_TYPE_FIELD_DESC);
            oprot.writeI32(struct.cameraType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(IS_ONLINE_FIELD_DESC);
            oprot.writeBool(struct.isOnline);
            oprot.writeFieldEnd();
            // Optional fields are written only when their bits are set.
            if (struct.isSetResType()) {
                oprot.writeFieldBegin(RES_TYPE_FIELD_DESC);
                oprot.writeI32(struct.resType);
                oprot.writeFieldEnd();
            }
            if (struct.isSetIsBeShare()) {
                oprot.writeFieldBegin(IS_BE_SHARE_FIELD_DESC);
                oprot.writeBool(struct.isBeShare);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Returned by the schemes map for protocols that report TupleScheme.
     */
    private static class CameraInfoTupleSchemeFactory implements SchemeFactory {
        public CameraInfoTupleScheme getScheme() {
            return new CameraInfoTupleScheme();
        }
    }

    /**
     * Writes values with no field headers, so writer and reader must use the same field order and
     * bit layout.
     */
    private static class CameraInfoTupleScheme extends TupleScheme<CameraInfo> {

        @Override
        public void write(TProtocol prot, CameraInfo struct) throws TException {
            // The cast assumes the protocol is a TTupleProtocol.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Required fields go first, in id order, each one always written.
            oprot.writeString(struct.cameraCode);
            oprot.writeString(struct.cameraName);
            oprot.writeI32(struct.cameraType);
            oprot.writeBool(struct.isOnline);
            // Bit 0 flags resType and bit 1 flags isBeShare; with only isBeShare set, the mask is
            // 0b10 and only a bool follows it.
            BitSet optionals = new BitSet();
            if (struct.isSetResType()) {
                optionals.set(0);
            }
            if (struct.isSetIsBeShare()) {
                optionals.set(1);
            }
            // The mask is written in two bits, matching the two optional fields, before any
            // optional value.
            oprot.writeBitSet(optionals, 2);
            // Optional values follow the mask in the same order as their bits.
            if (struct.isSetResType()) {
                oprot.writeI32(struct.resType);
            }
            if (struct.isSetIsBeShare()) {
                oprot.writeBool(struct.isBeShare);
            }
        }

        @Override
        public void read(TProtocol prot, CameraInfo struct) throws TException {
            // The reader takes the required values in order and marks each one as set without any
            // check, since this format cannot express a missing required field.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.cameraCode = iprot.readString();
            struct.setCameraCodeIsSet(true);
            struct.cameraName = iprot.readString();
            struct.setCameraNameIsSet(true);
            struct.cameraType = iprot.readI32();
            struct.setCameraTypeIsSet(true);
            struct.isOnline = iprot.readBool();
            struct.setIsOnlineIsSet(true);
            // The two-bit mask tells which optional values follow, in bit order.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.resType = iprot.readI32();
                struct.setResTypeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.isBeShare = iprot.readBool();
                struct.setIsBeShareIsSet(true);
            }
        }
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant pairs the wire id with the field name; the ids match the descriptors and
         * the reader switch cases.
         */
        CAMERA_CODE((short)1, "cameraCode"),
        CAMERA_NAME((short)2, "cameraName"),
        CAMERA_TYPE((short)3, "cameraType"),
        IS_ONLINE((short)4, "isOnline"),
        RES_TYPE((short)5, "resType"),
        IS_BE_SHARE((short)6, "isBeShare");

        /**
         * Name lookup table filled once in the static block below.
         */
        private static final Map<String, _Fields> byName = new HashMap();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Id lookup uses a switch rather than a map and returns null for unknown ids.
            switch(fieldId) {
                case 1: // CAMERA_CODE
                    return CAMERA_CODE;
                case 2: // CAMERA_NAME
                    return CAMERA_NAME;
                case 3: // CAMERA_TYPE
                    return CAMERA_TYPE;
                case 4: // IS_ONLINE
                    return IS_ONLINE;
                case 5: // RES_TYPE
                    return RES_TYPE;
                case 6: // IS_BE_SHARE
                    return IS_BE_SHARE;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup, but an unknown id raises IllegalArgumentException that names the id.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Returns null for a name that matches no field.
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    static {
        // Registers both scheme factories, then builds the metadata map, wraps it unmodifiable and
        // registers it for the class.
        schemes.put(StandardScheme.class, new CameraInfoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CameraInfoTupleSchemeFactory());
        Map<CameraInfo._Fields, FieldMetaData> tmpMap = new EnumMap<CameraInfo._Fields, FieldMetaData>(CameraInfo._Fields.class);
        tmpMap.put(CameraInfo._Fields.CAMERA_CODE, new FieldMetaData("cameraCode", TFieldRequirementType.REQUIRED, 
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(CameraInfo._Fields.CAMERA_NAME, new FieldMetaData("cameraName", TFieldRequirementType.REQUIRED, 
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(CameraInfo._Fields.CAMERA_TYPE, new FieldMetaData("cameraType", TFieldRequirementType.REQUIRED, 
            new FieldValueMetaData(TType.I32)));
        tmpMap.put(CameraInfo._Fields.IS_ONLINE, new FieldMetaData("isOnline", TFieldRequirementType.REQUIRED, 
            new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(CameraInfo._Fields.RES_TYPE, new FieldMetaData("resType", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.I32)));
        tmpMap.put(CameraInfo._Fields.IS_BE_SHARE, new FieldMetaData("isBeShare", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.BOOL)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CameraInfo.class, metaDataMap);
    }

}
