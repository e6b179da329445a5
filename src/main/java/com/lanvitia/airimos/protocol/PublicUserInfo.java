/*
 * Holds a user name and a user info string as a Thrift struct with two string fields, ids 1 and 2,
 * where "set" simply means non-null, so there is no separate presence bitfield. Protocol I/O goes
 * through read and write, which look up a scheme factory by the protocol's scheme class in the
 * static schemes map and delegate to either the field-tagged standard scheme or the positional
 * tuple scheme. The standard scheme calls validate before writing and after reading, so both
 * strings must be present on either side. Java serialization reuses that path by wrapping the
 * object streams in a compact protocol.
 */
package com.lanvitia.airimos.protocol;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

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

public class PublicUserInfo implements TBase<PublicUserInfo, PublicUserInfo._Fields>, Serializable, Cloneable {
    /**
     * These descriptors are what the standard scheme writes; their ids 1 and 2 must stay in step
     * with the case labels in the standard read loop and with findByThriftId.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PublicUserInfo");
    private static final TField STR_USER_NAME_FIELD_DESC = new TField("strUserName", TType.STRING, (short)1);
    private static final TField STR_USER_INFO_FIELD_DESC = new TField("strUserInfo", TType.STRING, (short)2);
    /**
     * Keyed by scheme class; the static block registers only StandardScheme and TupleScheme, which
     * are the only two keys read and write can find.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Public and mutable; null is the sole marker for an unset field, which isSet, unset and the
     * copy constructor all rely on.
     */
    public String strUserName;
    public String strUserInfo;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public PublicUserInfo() {
    }

    /**
     * Assigns both arguments as given, so passing null leaves that field unset and a later
     * validate or standard write will reject it.
     */
    public PublicUserInfo(String strUserName, String strUserInfo)
    {this();
        this.strUserName = strUserName;
        this.strUserInfo = strUserInfo;
    }

    /**
     * Copies only non-null fields; the strings are shared by reference, which is harmless because
     * String is immutable, so deepCopy yields an independent struct.
     */
    public PublicUserInfo(PublicUserInfo other) {
        if (other.isSetStrUserName()) {
            this.strUserName = other.strUserName;
        }

        if (other.isSetStrUserInfo()) {
            this.strUserInfo = other.strUserInfo;
        }

    }

    public PublicUserInfo deepCopy() {
        return new PublicUserInfo(this);
    }

    public void clear() {
        this.strUserName = null;
        this.strUserInfo = null;
    }

    public String getStrUserName() {
        return this.strUserName;
    }

    public PublicUserInfo setStrUserName(String strUserName) {
        this.strUserName = strUserName;
        return this;
    }

    public void unsetStrUserName() {
        this.strUserName = null;
    }

    public boolean isSetStrUserName() {
        return this.strUserName != null;
    }

    /**
     * Passing true does nothing because presence follows from the string being non-null; the
     * schemes call this with true right after assigning the read value.
     */
    public void setStrUserNameIsSet(boolean value) {
        if (!value) {
            this.strUserName = null;
        }

    }

    public String getStrUserInfo() {
        return this.strUserInfo;
    }

    public PublicUserInfo setStrUserInfo(String strUserInfo) {
        this.strUserInfo = strUserInfo;
        return this;
    }

    public void unsetStrUserInfo() {
        this.strUserInfo = null;
    }

    public boolean isSetStrUserInfo() {
        return this.strUserInfo != null;
    }

    public void setStrUserInfoIsSet(boolean value) {
        if (!value) {
            this.strUserInfo = null;
        }

    }

    /**
     * A null value routes to the unset method; any other value is cast to String, so a non-String
     * throws ClassCastException, and a null field makes the enum switch throw
     * NullPointerException.
     */
    public void setFieldValue(PublicUserInfo._Fields field, Object value) {
        switch(field) {
            case STR_USER_NAME:
                if (value == null) {
                    this.unsetStrUserName();
                } else {
                    this.setStrUserName((String)value);
                }
                break;
            case STR_USER_INFO:
                if (value == null) {
                    this.unsetStrUserInfo();
                } else {
                    this.setStrUserInfo((String)value);
                }
        }

    }

    /**
     * Returns null for an unset field rather than throwing; only an unexpected enum constant
     * reaches the exception.
     */
    public Object getFieldValue(PublicUserInfo._Fields field) {
        switch(field) {
            case STR_USER_NAME:
                return this.getStrUserName();
            case STR_USER_INFO:
                return this.getStrUserInfo();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(PublicUserInfo._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case STR_USER_NAME:
                    return this.isSetStrUserName();
                case STR_USER_INFO:
                    return this.isSetStrUserInfo();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that != null && that instanceof PublicUserInfo ? this.equals((PublicUserInfo)that) : false;
    }

    /**
     * Each field matches when both sides are unset or both are set with equal text, e.g. ("a",
     * null) equals ("a", null) but not ("a", ""), since the empty string counts as set.
     */
    public boolean equals(PublicUserInfo that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_strUserName = this.isSetStrUserName();
            boolean that_present_strUserName = that.isSetStrUserName();
            if (!this_present_strUserName && !that_present_strUserName || this_present_strUserName && that_present_strUserName && this.strUserName.equals(that.strUserName)) {
                boolean this_present_strUserInfo = this.isSetStrUserInfo();
                boolean that_present_strUserInfo = that.isSetStrUserInfo();
                if (!this_present_strUserInfo && !that_present_strUserInfo || this_present_strUserInfo && that_present_strUserInfo && this.strUserInfo.equals(that.strUserInfo)) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders by presence of the name first (unset sorts before set, as false < true), then by the
     * name value, then the same two steps for the info; e.g. (null, "x") versus ("a", null)
     * returns a negative value at the first presence check.
     */
    public int compareTo(PublicUserInfo other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            PublicUserInfo typedOther = (PublicUserInfo)other;
            lastComparison = Boolean.valueOf(this.isSetStrUserName()).compareTo(typedOther.isSetStrUserName());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetStrUserName()) {
                    lastComparison = TBaseHelper.compareTo(this.strUserName, typedOther.strUserName);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetStrUserInfo()).compareTo(typedOther.isSetStrUserInfo());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetStrUserInfo()) {
                        lastComparison = TBaseHelper.compareTo(this.strUserInfo, typedOther.strUserInfo);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    /**
     * Yields null for any id other than 1 or 2, leaving callers to handle unknown ids.
     */
    public PublicUserInfo._Fields fieldForId(int fieldId) {
        return PublicUserInfo._Fields.findByThriftId(fieldId);
    }

    /**
     * The protocol's getScheme result picks the factory, so a tuple protocol reads positionally
     * while other protocols use the tagged standard format.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Unset fields print as the word null, e.g. PublicUserInfo(strUserName:a, strUserInfo:null).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PublicUserInfo(");
        sb.append("strUserName:");
        if (this.strUserName == null) {
            sb.append("null");
        } else {
            sb.append(this.strUserName);
        }

        boolean first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("strUserInfo:");
        if (this.strUserInfo == null) {
            sb.append("null");
        } else {
            sb.append(this.strUserInfo);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * The name is checked first, so when both are missing only the name error is thrown; the
     * message embeds toString to show what was present.
     */
    public void validate() throws TException {
        if (this.strUserName == null) {
            throw new TProtocolException("Required field 'strUserName' was not present! Struct: " + this.toString());
        } else if (this.strUserInfo == null) {
            throw new TProtocolException("Required field 'strUserInfo' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Java serialization stores the compact Thrift encoding in the object stream; because the
     * standard scheme validates, serializing an instance with an unset field surfaces as an
     * IOException wrapping the TProtocolException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Fields start null here, and the standard read fills them and validates, so a stream missing
     * either field fails with an IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Both factories must be registered before any read or write, which the class initializer
        // guarantees.
        schemes.put(StandardScheme.class, new PublicUserInfoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PublicUserInfoTupleSchemeFactory());
        // Each field is required, matching validate. The map is registered globally for reflective
        // metadata lookups.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(PublicUserInfo._Fields.STR_USER_NAME, new FieldMetaData("strUserName", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(PublicUserInfo._Fields.STR_USER_INFO, new FieldMetaData("strUserInfo", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PublicUserInfo.class, metaDataMap);
    }

    /**
     * Writes both strings back to back with no field headers or presence bits, relying on both
     * being required; reader and writer must agree on the order.
     */
    private static class PublicUserInfoTupleScheme extends TupleScheme<PublicUserInfo> {
        private PublicUserInfoTupleScheme() {
        }

        /**
         * Name then info; this order must match the read method below or the values swap.
         */
        public void write(TProtocol prot, PublicUserInfo struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            oprot.writeString(struct.strUserName);
            oprot.writeString(struct.strUserInfo);
        }

        /**
         * The cast requires a TTupleProtocol, and unlike the standard scheme this path does not
         * call validate after reading.
         */
        public void read(TProtocol prot, PublicUserInfo struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.strUserName = iprot.readString();
            struct.setStrUserNameIsSet(true);
            struct.strUserInfo = iprot.readString();
            struct.setStrUserInfoIsSet(true);
        }
    }

    private static class PublicUserInfoTupleSchemeFactory implements SchemeFactory {
        private PublicUserInfoTupleSchemeFactory() {
        }

        public PublicUserInfoTupleScheme getScheme() {
            return new PublicUserInfoTupleScheme();
        }
    }

    private static class PublicUserInfoStandardScheme extends StandardScheme<PublicUserInfo> {
        private PublicUserInfoStandardScheme() {
        }

        /**
         * Loops over field headers until the STOP marker; a field with an unknown id or an
         * unexpected wire type is skipped rather than rejected, and a repeated id simply
         * overwrites the earlier value.
         */
        public void read(TProtocol iprot, PublicUserInfo struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    iprot.readStructEnd();
                    // Runs only after the whole struct is consumed, so a message lacking either
                    // field throws here even though parsing itself succeeded.
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.STRING) {
                            struct.strUserName = iprot.readString();
                            struct.setStrUserNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.STRING) {
                            struct.strUserInfo = iprot.readString();
                            struct.setStrUserInfoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Called after every field, including skipped ones, to keep the protocol's field
                // framing balanced.
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot, PublicUserInfo struct) throws TException {
            // Validating before writing anything means an incomplete struct throws without
            // emitting partial output.
            struct.validate();
            oprot.writeStructBegin(PublicUserInfo.STRUCT_DESC);
            if (struct.strUserName != null) {
                oprot.writeFieldBegin(PublicUserInfo.STR_USER_NAME_FIELD_DESC);
                oprot.writeString(struct.strUserName);
                oprot.writeFieldEnd();
            }

            if (struct.strUserInfo != null) {
                oprot.writeFieldBegin(PublicUserInfo.STR_USER_INFO_FIELD_DESC);
                oprot.writeString(struct.strUserInfo);
                oprot.writeFieldEnd();
            }

            // The stop marker is what ends the reader's loop; without it the reader would run past
            // the struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class PublicUserInfoStandardSchemeFactory implements SchemeFactory {
        private PublicUserInfoStandardSchemeFactory() {
        }

        public PublicUserInfoStandardScheme getScheme() {
            return new PublicUserInfoStandardScheme();
        }
    }

    /**
     * Maps each field to its wire id and its name, giving the id and name lookups used by
     * fieldForId and by reflective Thrift code.
     */
    public static enum _Fields implements TFieldIdEnum {
        STR_USER_NAME((short)1, "strUserName"),
        STR_USER_INFO((short)2, "strUserInfo");

        /**
         * Filled in the enum's static block; findByName is an exact, case-sensitive lookup that
         * returns null for unknown names.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * A plain switch instead of a map, returning null for any id without a field.
         */
        public static PublicUserInfo._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return STR_USER_NAME;
                case 2:
                    return STR_USER_INFO;
                default:
                    return null;
            }
        }

        /**
         * For callers that treat an unknown id as an error; e.g. id 3 throws "Field 3 doesn't
         * exist!".
         */
        public static PublicUserInfo._Fields findByThriftIdOrThrow(int fieldId) {
            PublicUserInfo._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static PublicUserInfo._Fields findByName(String name) {
            return (PublicUserInfo._Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Enum constants are built before this block runs, so every constant is present and is
            // registered under its field name.
            for (PublicUserInfo._Fields field : EnumSet.allOf(PublicUserInfo._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
