/*
 * Holds one position as two required doubles, dLongitude and dLatitude, and carries it over Thrift
 * either in a field-tagged standard form or in a bare positional tuple form. The read and write
 * methods pick the form from the protocol's scheme class. Since both fields are primitives, each
 * has its own bit in __isset_bitfield recording whether it was assigned. No range check is made,
 * so any double, NaN included, is stored and sent as given. Java serialization goes through the
 * same codecs using a compact protocol.
 */
package com.lanvitia.airimos.protocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.EncodingUtils;
import java.util.Map;
import java.util.HashMap;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Collections;

/**
 * GPS定位信息
 */
public class GpsInfo implements org.apache.thrift.TBase<GpsInfo, GpsInfo._Fields>, java.io.Serializable, Cloneable {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("GpsInfo");

  /**
   * Field ids 1 and 2 with type DOUBLE. The standard writer emits these headers, and the standard
   * reader accepts a value only when both id and type match.
   */
  private static final org.apache.thrift.protocol.TField D_LONGITUDE_FIELD_DESC = new org.apache.thrift.protocol.TField("dLongitude", org.apache.thrift.protocol.TType.DOUBLE, (short)1);
  private static final org.apache.thrift.protocol.TField D_LATITUDE_FIELD_DESC = new org.apache.thrift.protocol.TField("dLatitude", org.apache.thrift.protocol.TType.DOUBLE, (short)2);

  /**
   * read and write look up their codec here by the protocol's scheme class. Any other scheme class
   * gets null and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GpsInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GpsInfoTupleSchemeFactory());
  }

  /**
   * 经度
   */
  public double dLongitude; // required
  /**
   * 纬度
   */
  public double dLatitude; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    D_LONGITUDE((short)1, "dLongitude"),
    D_LATITUDE((short)2, "dLatitude");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Indexed by wire field name, so findByName("dLatitude") gives D_LATITUDE while
      // findByName("D_LATITUDE") gives null.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Id 1 gives D_LONGITUDE and id 2 gives D_LATITUDE; any other id, such as 0 or 3, gives
      // null.
      switch(fieldId) {
        case 1: // D_LONGITUDE
          return D_LONGITUDE;
        case 2: // D_LATITUDE
          return D_LATITUDE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // An unknown id such as 3 raises IllegalArgumentException "Field 3 doesn't exist!" here
      // instead of returning null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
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

  // isset id assignments
  private static final int __DLONGITUDE_ISSET_ID = 0;
  /**
   * Bit 0 tracks dLongitude and bit 1 tracks dLatitude, both in one byte. A fresh instance has
   * both bits clear and both values 0.0.
   */
  private static final int __DLATITUDE_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Records both fields as REQUIRED doubles and registers that description for GpsInfo in the
    // library's metadata registry at class load.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.D_LONGITUDE, new org.apache.thrift.meta_data.FieldMetaData("dLongitude", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.D_LATITUDE, new org.apache.thrift.meta_data.FieldMetaData("dLatitude", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GpsInfo.class, metaDataMap);
  }

  public GpsInfo() {
  }

  public GpsInfo(
    double dLongitude,
    double dLatitude)
  {
    // Storing through this constructor sets both bits, so the struct reports both fields as set;
    // the no-argument constructor leaves both unset.
    this();
    this.dLongitude = dLongitude;
    setDLongitudeIsSet(true);
    this.dLatitude = dLatitude;
    setDLatitudeIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GpsInfo(GpsInfo other) {
    // The bitfield is copied along with the values, so the copy reports the same fields as set and
    // unset. Both values are primitives, so the two objects share nothing.
    __isset_bitfield = other.__isset_bitfield;
    this.dLongitude = other.dLongitude;
    this.dLatitude = other.dLatitude;
  }

  public GpsInfo deepCopy() {
    return new GpsInfo(this);
  }

  @Override
  public void clear() {
    // Back to the no-argument state: both bits clear and both values 0.0.
    setDLongitudeIsSet(false);
    this.dLongitude = 0.0;
    setDLatitudeIsSet(false);
    this.dLatitude = 0.0;
  }

  /**
   * 经度
   */
  public double getDLongitude() {
    return this.dLongitude;
  }

  /**
   * 经度
   */
  public GpsInfo setDLongitude(double dLongitude) {
    // Marks the value as set, so isSetDLongitude can tell a real 0.0 from a longitude that was
    // never assigned.
    this.dLongitude = dLongitude;
    setDLongitudeIsSet(true);
    return this;
  }

  public void unsetDLongitude() {
    // Clears only the flag. The stored value stays, and both codecs still write it out.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DLONGITUDE_ISSET_ID);
  }

  /** Returns true if field dLongitude is set (has been assigned a value) and false otherwise */
  public boolean isSetDLongitude() {
    return EncodingUtils.testBit(__isset_bitfield, __DLONGITUDE_ISSET_ID);
  }

  public void setDLongitudeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DLONGITUDE_ISSET_ID, value);
  }

  /**
   * 纬度
   */
  public double getDLatitude() {
    return this.dLatitude;
  }

  /**
   * 纬度
   */
  public GpsInfo setDLatitude(double dLatitude) {
    this.dLatitude = dLatitude;
    setDLatitudeIsSet(true);
    return this;
  }

  public void unsetDLatitude() {
    // Leaves dLatitude's value in place and clears only bit 1.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DLATITUDE_ISSET_ID);
  }

  /** Returns true if field dLatitude is set (has been assigned a value) and false otherwise */
  public boolean isSetDLatitude() {
    return EncodingUtils.testBit(__isset_bitfield, __DLATITUDE_ISSET_ID);
  }

  public void setDLatitudeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DLATITUDE_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field. Any other value is cast to Double, so passing an Integer, for
    // example, throws ClassCastException.
    switch (field) {
    case D_LONGITUDE:
      if (value == null) {
        unsetDLongitude();
      } else {
        setDLongitude((Double)value);
      }
      break;

    case D_LATITUDE:
      if (value == null) {
        unsetDLatitude();
      } else {
        setDLatitude((Double)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case D_LONGITUDE:
      // Values come back boxed as Double even when their field is unset, holding 0.0 or whatever
      // was last stored.
      return Double.valueOf(getDLongitude());

    case D_LATITUDE:
      return Double.valueOf(getDLatitude());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field raises IllegalArgumentException rather than returning false.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case D_LONGITUDE:
      return isSetDLongitude();
    case D_LATITUDE:
      return isSetDLatitude();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GpsInfo)
      return this.equals((GpsInfo)that);
    return false;
  }

  public boolean equals(GpsInfo that) {
    if (that == null)
      return false;

    // Both fields count as always present, so equality is plain == on each double whatever the
    // isset bits say. Under Java's rules 0.0 equals -0.0, and a NaN coordinate makes an instance
    // unequal even to itself.
    boolean this_present_dLongitude = true;
    boolean that_present_dLongitude = true;
    if (this_present_dLongitude || that_present_dLongitude) {
      if (!(this_present_dLongitude && that_present_dLongitude))
        return false;
      if (this.dLongitude != that.dLongitude)
        return false;
    }

    boolean this_present_dLatitude = true;
    boolean that_present_dLatitude = true;
    if (this_present_dLatitude || that_present_dLatitude) {
      if (!(this_present_dLatitude && that_present_dLatitude))
        return false;
      if (this.dLatitude != that.dLatitude)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(GpsInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    GpsInfo typedOther = (GpsInfo)other;

    // For longitude, unset sorts before set, then the values are compared; latitude then gets the
    // same two steps, and the first nonzero step decides. For example, (10.0, 5.0) against (10.0,
    // 7.0) ties on longitude and returns a negative result from latitude.
    lastComparison = Boolean.valueOf(isSetDLongitude()).compareTo(typedOther.isSetDLongitude());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDLongitude()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dLongitude, typedOther.dLongitude);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDLatitude()).compareTo(typedOther.isSetDLatitude());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDLatitude()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dLatitude, typedOther.dLatitude);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Hands this object to the codec for the protocol's scheme, which does all the reading into
    // its fields.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Always prints both values whatever their bits say, for example "GpsInfo(dLongitude:116.4,
    // dLatitude:39.9)".
    StringBuilder sb = new StringBuilder("GpsInfo(");
    boolean first = true;

    sb.append("dLongitude:");
    sb.append(this.dLongitude);
    first = false;
    if (!first) sb.append(", ");
    sb.append("dLatitude:");
    sb.append(this.dLatitude);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    // alas, we cannot check 'dLongitude' because it's a primitive and you chose the non-beans generator.
    // alas, we cannot check 'dLatitude' because it's a primitive and you chose the non-beans generator.
    // check for sub-struct validity
  }

  /**
   * Java serialization is sent through the Thrift compact form on the object stream, and a
   * TException becomes an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Reads with the same compact protocol that writeObject used. Because the bitfield was reset
      // first, the required-field check sees only bits set by this read.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GpsInfoStandardSchemeFactory implements SchemeFactory {
    public GpsInfoStandardScheme getScheme() {
      return new GpsInfoStandardScheme();
    }
  }

  private static class GpsInfoStandardScheme extends StandardScheme<GpsInfo> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, GpsInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Fields may arrive in any order and are read until STOP. An unknown id, or a known id
        // whose type is not DOUBLE, is skipped and leaves that field unset.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // D_LONGITUDE
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.dLongitude = iprot.readDouble();
              struct.setDLongitudeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // D_LATITUDE
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.dLatitude = iprot.readDouble();
              struct.setDLatitudeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // Both coordinates are required: if either was absent or skipped for a wrong type, reading
      // throws TProtocolException naming the first one missing, with longitude checked first.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetDLongitude()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'dLongitude' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetDLatitude()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'dLatitude' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, GpsInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      // Writes longitude as field 1 and then latitude as field 2, both unconditionally, followed
      // by STOP.
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(D_LONGITUDE_FIELD_DESC);
      oprot.writeDouble(struct.dLongitude);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(D_LATITUDE_FIELD_DESC);
      oprot.writeDouble(struct.dLatitude);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GpsInfoTupleSchemeFactory implements SchemeFactory {
    public GpsInfoTupleScheme getScheme() {
      return new GpsInfoTupleScheme();
    }
  }

  private static class GpsInfoTupleScheme extends TupleScheme<GpsInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, GpsInfo struct) throws org.apache.thrift.TException {
      // The tuple form is just the two doubles in a fixed order, longitude then latitude, with no
      // headers and no bit set, because neither field is optional.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeDouble(struct.dLongitude);
      oprot.writeDouble(struct.dLatitude);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, GpsInfo struct) throws org.apache.thrift.TException {
      // Must mirror the tuple writer exactly: longitude first, then latitude, each marked set as
      // it is read. Reading them in the other order would swap the coordinates without any error.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.dLongitude = iprot.readDouble();
      struct.setDLongitudeIsSet(true);
      struct.dLatitude = iprot.readDouble();
      struct.setDLatitudeIsSet(true);
    }
  }

}
