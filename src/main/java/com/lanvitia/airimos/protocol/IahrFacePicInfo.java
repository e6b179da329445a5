/*
 * Holds a picture URL and a double match degree as a Thrift struct, and converts it to and from
 * Thrift protocols. read and write look up the protocol's scheme class in the static schemes map.
 * They then hand off to either the standard scheme, which writes tagged fields closed by a stop
 * marker, or the tuple scheme, which writes a two-bit presence mask followed by only the present
 * values. Whether picUrl is set is tracked by null, and whether matchDegree is set is tracked by
 * bit 0 of __isset_bitfield. The setters, the copy constructor, clear and both schemes all keep
 * that bit in step with the value. Java serialization goes through the same Thrift write and read
 * using the compact protocol.
 */
package com.lanvitia.airimos.protocol;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class IahrFacePicInfo implements TBase<IahrFacePicInfo, IahrFacePicInfo._Fields>, Serializable, Cloneable {
    public String picUrl;
    public double matchDegree;
    private static final TStruct STRUCT_DESC = new TStruct("IahrFacePicInfo");
    /**
     * The ids 1 and 2 in these descriptors must agree with the _Fields ids and with the case
     * labels in the standard scheme's read, or written fields would be skipped on reading.
     */
    private static final TField PIC_URL_FIELD_DESC = new TField("picUrl", TType.STRING, (short) 1);
    private static final TField MATCH_DEGREE_FIELD_DESC = new TField("matchDegree", TType.DOUBLE, (short) 2);
    /**
     * Keyed by the scheme class a protocol reports; only StandardScheme and TupleScheme are
     * registered in the static block, so any other scheme makes the lookup in read or write return
     * null.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private static final int __MATCHDEGREE_ISSET_ID = 0;
    /**
     * A primitive double cannot be null, so bit 0 of this byte records whether matchDegree holds a
     * real value; picUrl needs no bit because null already means unset.
     */
    private byte __isset_bitfield = 0;

    public IahrFacePicInfo() {
    }

    public IahrFacePicInfo(String picUrl, double matchDegree) {
        this();
        this.picUrl = picUrl;
        this.matchDegree = matchDegree;
        // The value constructor marks matchDegree as set even when it is 0.0, so the tuple scheme
        // will write it.
        setMatchDegreeIsSet(true);
    }

    public IahrFacePicInfo(IahrFacePicInfo other) {
        // The set-bit is copied along with the value, so the copy reports the same presence as the
        // source; the picUrl reference is shared only when it is non-null.
        this.__isset_bitfield = other.__isset_bitfield;
        if (other.isSetPicUrl()) {
            this.picUrl = other.picUrl;
        }
        this.matchDegree = other.matchDegree;
    }

    @Override // org.apache.thrift.TBase
    public IahrFacePicInfo deepCopy() {
        return new IahrFacePicInfo(this);
    }

    @Override // org.apache.thrift.TBase
    public void clear() {
        this.picUrl = null;
        // Clearing the bit and zeroing the value together leave matchDegree reading as unset with
        // a default of 0.0.
        setMatchDegreeIsSet(false);
        this.matchDegree = 0.0d;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public IahrFacePicInfo setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        return this;
    }

    public void unsetPicUrl() {
        this.picUrl = null;
    }

    public boolean isSetPicUrl() {
        return this.picUrl != null;
    }

    public void setPicUrlIsSet(boolean value) {
        if (!value) {
            this.picUrl = null;
        }
    }

    public double getMatchDegree() {
        return this.matchDegree;
    }

    /**
     * Returns this so calls can be chained, and always marks the field as set, so
     * setMatchDegree(0.0) still counts as present.
     */
    public IahrFacePicInfo setMatchDegree(double matchDegree) {
        this.matchDegree = matchDegree;
        setMatchDegreeIsSet(true);
        return this;
    }

    public void unsetMatchDegree() {
        // Only the presence bit is cleared; the stored double keeps its old value until it is
        // overwritten or clear runs.
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __MATCHDEGREE_ISSET_ID);
    }

    public boolean isSetMatchDegree() {
        return EncodingUtils.testBit(this.__isset_bitfield, __MATCHDEGREE_ISSET_ID);
    }

    public void setMatchDegreeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __MATCHDEGREE_ISSET_ID, value);
    }

    @Override // org.apache.thrift.TBase
    public void setFieldValue(_Fields field, Object value) {
        // A null value unsets the field; for MATCH_DEGREE a non-null value must be a Double, or
        // the cast throws ClassCastException.
        switch (field) {
            case PIC_URL:
                if (value == null) {
                    unsetPicUrl();
                    return;
                } else {
                    setPicUrl((String) value);
                    return;
                }
            case MATCH_DEGREE:
                if (value == null) {
                    unsetMatchDegree();
                    return;
                } else {
                    setMatchDegree(((Double) value).doubleValue());
                    return;
                }
            default:
                return;
        }
    }

    @Override // org.apache.thrift.TBase
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case PIC_URL:
                return getPicUrl();
            case MATCH_DEGREE:
                // The primitive is boxed so both fields can be returned through the single Object
                // result.
                return Double.valueOf(getMatchDegree());
            default:
                throw new IllegalStateException();
        }
    }

    @Override // org.apache.thrift.TBase
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case PIC_URL:
                return isSetPicUrl();
            case MATCH_DEGREE:
                return isSetMatchDegree();
            default:
                throw new IllegalStateException();
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object that) {
        if (that == null || !(that instanceof IahrFacePicInfo)) {
            return false;
        }
        return equals((IahrFacePicInfo) that);
    }

    public boolean equals(IahrFacePicInfo that) {
        if (that == null) {
            return false;
        }
        boolean this_present_picUrl = isSetPicUrl();
        boolean that_present_picUrl = that.isSetPicUrl();
        // Two unset URLs count as equal; if only one side has a URL, or both do and the strings
        // differ, the structs are unequal.
        if ((this_present_picUrl || that_present_picUrl) && !(this_present_picUrl && that_present_picUrl && this.picUrl.equals(that.picUrl))) {
            return false;
        }
        // matchDegree is treated as present on both sides here, so it is compared by value with ==
        // whatever its set-bit says; for example 0.0 unset equals 0.0 set.
        boolean this_present_matchDegree = true;
        boolean that_present_matchDegree = true;
        if ((this_present_matchDegree || that_present_matchDegree) && !(this_present_matchDegree && that_present_matchDegree && this.matchDegree == that.matchDegree)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    @Override // java.lang.Comparable
    public int compareTo(IahrFacePicInfo other) {
        int lastComparison2;
        int lastComparison3;
        // Order is decided first by class name, then by picUrl presence with unset before set,
        // since false sorts before true, then by URL text, then the same two steps for
        // matchDegree.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison4 = Boolean.valueOf(isSetPicUrl()).compareTo(Boolean.valueOf(other.isSetPicUrl()));
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isSetPicUrl() && (lastComparison3 = TBaseHelper.compareTo(this.picUrl, other.picUrl)) != 0) {
            return lastComparison3;
        }
        int lastComparison5 = Boolean.valueOf(isSetMatchDegree()).compareTo(Boolean.valueOf(other.isSetMatchDegree()));
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetMatchDegree() && (lastComparison2 = TBaseHelper.compareTo(this.matchDegree, other.matchDegree)) != 0) {
            return lastComparison2;
        }
        return 0;
    }

    @Override // org.apache.thrift.TBase
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol iprot) throws TException {
        // Picks the scheme from the protocol's scheme class, so one object can be read from either
        // a tagged stream or a tuple stream.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("IahrFacePicInfo(");
        sb.append("picUrl:");
        if (this.picUrl == null) {
            sb.append("null");
        } else {
            sb.append(this.picUrl);
        }
        boolean first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("matchDegree:");
        sb.append(this.matchDegree);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // The bit is cleared before reading so that matchDegree ends up marked set only if the
            // stream actually carries it.
            this.__isset_bitfield = 0;
            // Java serialization is carried through Thrift's compact protocol, and any TException
            // is wrapped in IOException to fit the serialization method signatures.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        schemes.put(StandardScheme.class, new IahrFacePicInfoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new IahrFacePicInfoTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.PIC_URL, new FieldMetaData("picUrl", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.MATCH_DEGREE, new FieldMetaData("matchDegree", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.DOUBLE)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // The field metadata is registered with Thrift's global struct map so that
        // reflection-based code can look up this struct's fields and types by class.
        FieldMetaData.addStructMetaDataMap(IahrFacePicInfo.class, metaDataMap);
    }

    public enum _Fields implements TFieldIdEnum {
        PIC_URL((short) 1, "picUrl"),
        MATCH_DEGREE((short) 2, "matchDegree");
        
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Converts a wire field id into its enum constant; unknown ids give null, and
         * findByThriftIdOrThrow turns that null into an IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return PIC_URL;
                case 2:
                    return MATCH_DEGREE;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public String getFieldName() {
            return this._fieldName;
        }
    }

    private static class IahrFacePicInfoStandardSchemeFactory implements SchemeFactory {
        private IahrFacePicInfoStandardSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public IahrFacePicInfoStandardScheme getScheme() {
            return new IahrFacePicInfoStandardScheme();
        }
    }

    private static class IahrFacePicInfoStandardScheme extends StandardScheme<IahrFacePicInfo> {
        private IahrFacePicInfoStandardScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol iprot, IahrFacePicInfo struct) throws TException {
            iprot.readStructBegin();
            // Reads fields until the STOP marker. A field whose id is unknown, or whose type does
            // not match the expected one, is skipped so that the rest of the struct can still be
            // parsed.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.STRING) {
                            struct.picUrl = iprot.readString();
                            struct.setPicUrlIsSet(true);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 2:
                        if (schemeField.type == TType.DOUBLE) {
                            struct.matchDegree = iprot.readDouble();
                            struct.setMatchDegreeIsSet(true);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol oprot, IahrFacePicInfo struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(IahrFacePicInfo.STRUCT_DESC);
            // A null URL is left out of the output, but matchDegree is written every time, even
            // when its set-bit is clear.
            if (struct.picUrl != null) {
                oprot.writeFieldBegin(IahrFacePicInfo.PIC_URL_FIELD_DESC);
                oprot.writeString(struct.picUrl);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(IahrFacePicInfo.MATCH_DEGREE_FIELD_DESC);
            oprot.writeDouble(struct.matchDegree);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class IahrFacePicInfoTupleSchemeFactory implements SchemeFactory {
        private IahrFacePicInfoTupleSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public IahrFacePicInfoTupleScheme getScheme() {
            return new IahrFacePicInfoTupleScheme();
        }
    }

    private static class IahrFacePicInfoTupleScheme extends TupleScheme<IahrFacePicInfo> {
        private IahrFacePicInfoTupleScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol prot, IahrFacePicInfo struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetPicUrl()) {
                optionals.set(0);
            }
            if (struct.isSetMatchDegree()) {
                optionals.set(1);
            }
            // The mask uses bit 0 for picUrl and bit 1 for matchDegree; for example, with only
            // matchDegree set the mask is binary 10 and only the double follows it.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetPicUrl()) {
                oprot.writeString(struct.picUrl);
            }
            if (struct.isSetMatchDegree()) {
                oprot.writeDouble(struct.matchDegree);
            }
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol prot, IahrFacePicInfo struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The bits must be read in the same order the writer set them, because the values
            // carry no field ids and are told apart only by their position after the mask.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.picUrl = iprot.readString();
                struct.setPicUrlIsSet(true);
            }
            if (incoming.get(1)) {
                struct.matchDegree = iprot.readDouble();
                struct.setMatchDegreeIsSet(true);
            }
        }
    }
}
