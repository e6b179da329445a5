/*
 * Holds one face-search hit, a picture URL plus a nested person-information struct, and converts
 * it to and from Thrift encodings. The read and write methods pick a codec from the schemes map by
 * the scheme class the protocol reports. The standard codec tags each non-null field with its id
 * and type. The tuple codec writes a two-bit presence mask and then only the present values, in
 * field order. Presence is tracked purely by nullness, so unset, clear and setting null all have
 * the same effect. Java serialization is routed through the compact protocol by writeObject and
 * readObject.
 */
package com.lanvitia.airimos.protocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.protocol.TTupleProtocol;
import java.util.Map;
import java.util.HashMap;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Collections;
import java.util.BitSet;

/**
 * 人脸检索的人脸信息
 */
public class IahrFaceBaseInfo implements org.apache.thrift.TBase<IahrFaceBaseInfo, IahrFaceBaseInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct descriptor passed to writeStructBegin when the standard scheme writes this object.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("IahrFaceBaseInfo");

  /**
   * Id 1 and type STRING are what the standard reader matches on, so changing either breaks
   * exchange with peers that still use the old pair.
   */
  private static final org.apache.thrift.protocol.TField STR_PIC_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("strPicUrl", org.apache.thrift.protocol.TType.STRING, (short)1);
  /**
   * Typed STRUCT so the reader hands these bytes to the nested struct's own read method.
   */
  private static final org.apache.thrift.protocol.TField ST_BASIC_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("stBasicInfo", org.apache.thrift.protocol.TType.STRUCT, (short)2);

  /**
   * Keyed by the scheme class a protocol reports; read and write look up here, and only the
   * standard and tuple scheme classes have entries.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new IahrFaceBaseInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new IahrFaceBaseInfoTupleSchemeFactory());
  }

  /**
   * 人脸图片地址
   */
  public String strPicUrl; // required
  /**
   * 人员基本信息
   */
  public IahrRsltFaceBasicInfo stBasicInfo; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * These ids must agree with the field descriptors above, with findByThriftId and with the case
     * labels in both schemes.
     */
    STR_PIC_URL((short)1, "strPicUrl"),
    ST_BASIC_INFO((short)2, "stBasicInfo");

    /**
     * Filled once by the static block below from each constant's field name; findByName returns
     * null for any name not in it.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // An unknown id, such as 3, yields null; fieldForId passes that null straight to its caller.
      switch(fieldId) {
        case 1: // STR_PIC_URL
          return STR_PIC_URL;
        case 2: // ST_BASIC_INFO
          return ST_BASIC_INFO;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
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

  /**
   * Read-only per-field metadata, also registered under this class in the block below so that
   * Thrift utilities can find it by class.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Both fields are registered with DEFAULT requirement, and validate accordingly never rejects
    // a missing value.
    tmpMap.put(_Fields.STR_PIC_URL, new org.apache.thrift.meta_data.FieldMetaData("strPicUrl", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ST_BASIC_INFO, new org.apache.thrift.meta_data.FieldMetaData("stBasicInfo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, IahrRsltFaceBasicInfo.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(IahrFaceBaseInfo.class, metaDataMap);
  }

  public IahrFaceBaseInfo() {
  }

  /**
   * Stores both arguments as given, so the nested struct is shared with the caller rather than
   * copied.
   */
  public IahrFaceBaseInfo(
    String strPicUrl,
    IahrRsltFaceBasicInfo stBasicInfo)
  {
    this();
    this.strPicUrl = strPicUrl;
    this.stBasicInfo = stBasicInfo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public IahrFaceBaseInfo(IahrFaceBaseInfo other) {
    // Only present fields are taken and absent ones stay null. The String is shared, which is
    // harmless because Strings are immutable, while the nested struct goes through its own copy
    // constructor.
    if (other.isSetStrPicUrl()) {
      this.strPicUrl = other.strPicUrl;
    }
    if (other.isSetStBasicInfo()) {
      this.stBasicInfo = new IahrRsltFaceBasicInfo(other.stBasicInfo);
    }
  }

  public IahrFaceBaseInfo deepCopy() {
    return new IahrFaceBaseInfo(this);
  }

  @Override
  public void clear() {
    this.strPicUrl = null;
    this.stBasicInfo = null;
  }

  /**
   * 人脸图片地址
   */
  public String getStrPicUrl() {
    return this.strPicUrl;
  }

  /**
   * 人脸图片地址
   */
  public IahrFaceBaseInfo setStrPicUrl(String strPicUrl) {
    this.strPicUrl = strPicUrl;
    return this;
  }

  public void unsetStrPicUrl() {
    this.strPicUrl = null;
  }

  /** Returns true if field strPicUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetStrPicUrl() {
    return this.strPicUrl != null;
  }

  /**
   * Passing true changes nothing because presence follows the field value; only false clears the
   * field. The read schemes call it with true right after assigning.
   */
  public void setStrPicUrlIsSet(boolean value) {
    if (!value) {
      this.strPicUrl = null;
    }
  }

  /**
   * 人员基本信息
   */
  public IahrRsltFaceBasicInfo getStBasicInfo() {
    return this.stBasicInfo;
  }

  /**
   * 人员基本信息
   */
  public IahrFaceBaseInfo setStBasicInfo(IahrRsltFaceBasicInfo stBasicInfo) {
    this.stBasicInfo = stBasicInfo;
    return this;
  }

  public void unsetStBasicInfo() {
    this.stBasicInfo = null;
  }

  /** Returns true if field stBasicInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetStBasicInfo() {
    return this.stBasicInfo != null;
  }

  public void setStBasicInfoIsSet(boolean value) {
    if (!value) {
      this.stBasicInfo = null;
    }
  }

  /**
   * A null value unsets the field; any other value is cast, so a value of the wrong type throws
   * ClassCastException. Switching on a null field throws NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case STR_PIC_URL:
      if (value == null) {
        unsetStrPicUrl();
      } else {
        setStrPicUrl((String)value);
      }
      break;

    case ST_BASIC_INFO:
      if (value == null) {
        unsetStBasicInfo();
      } else {
        setStBasicInfo((IahrRsltFaceBasicInfo)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STR_PIC_URL:
      return getStrPicUrl();

    case ST_BASIC_INFO:
      return getStBasicInfo();

    }
    // Reached only if a _Fields constant has no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STR_PIC_URL:
      return isSetStrPicUrl();
    case ST_BASIC_INFO:
      return isSetStBasicInfo();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof IahrFaceBaseInfo)
      return this.equals((IahrFaceBaseInfo)that);
    return false;
  }

  /**
   * For each field: both absent counts as equal, exactly one present means unequal, and both
   * present compares the values. Example: URL "a" with no basic info against URL "a" with basic
   * info set returns false at the second field.
   */
  public boolean equals(IahrFaceBaseInfo that) {
    if (that == null)
      return false;

    boolean this_present_strPicUrl = true && this.isSetStrPicUrl();
    boolean that_present_strPicUrl = true && that.isSetStrPicUrl();
    if (this_present_strPicUrl || that_present_strPicUrl) {
      if (!(this_present_strPicUrl && that_present_strPicUrl))
        return false;
      if (!this.strPicUrl.equals(that.strPicUrl))
        return false;
    }

    boolean this_present_stBasicInfo = true && this.isSetStBasicInfo();
    boolean that_present_stBasicInfo = true && that.isSetStBasicInfo();
    if (this_present_stBasicInfo || that_present_stBasicInfo) {
      if (!(this_present_stBasicInfo && that_present_stBasicInfo))
        return false;
      if (!this.stBasicInfo.equals(that.stBasicInfo))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant result stays consistent with equals for any field values.
    return 0;
  }

  /**
   * Compares field by field in id order. For each field an unset value sorts before a set one,
   * because Boolean false compares below true, and only then are set values compared. Example: if
   * this has no URL and other has one, the result is negative.
   */
  public int compareTo(IahrFaceBaseInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    IahrFaceBaseInfo typedOther = (IahrFaceBaseInfo)other;

    lastComparison = Boolean.valueOf(isSetStrPicUrl()).compareTo(typedOther.isSetStrPicUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrPicUrl()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strPicUrl, typedOther.strPicUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStBasicInfo()).compareTo(typedOther.isSetStBasicInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStBasicInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stBasicInfo, typedOther.stBasicInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Both codecs fill this object in place without clearing it first, so a field missing from the
   * input keeps whatever value it held before.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("IahrFaceBaseInfo(");
    boolean first = true;

    sb.append("strPicUrl:");
    if (this.strPicUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.strPicUrl);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("stBasicInfo:");
    if (this.stBasicInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.stBasicInfo);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Recurses into the nested struct only and does not reject null fields; the standard read and
   * the standard write both call it.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    // check for sub-struct validity
    if (stBasicInfo != null) {
      stBasicInfo.validate();
    }
  }

  /**
   * Java serialization hook: the stream carries this object's compact-protocol encoding instead of
   * default field serialization, and a TException surfaces as IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Fills the fields from that compact encoding, so both sides must agree on field ids and types.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class IahrFaceBaseInfoStandardSchemeFactory implements SchemeFactory {
    public IahrFaceBaseInfoStandardScheme getScheme() {
      return new IahrFaceBaseInfoStandardScheme();
    }
  }

  private static class IahrFaceBaseInfoStandardScheme extends StandardScheme<IahrFaceBaseInfo> {

    /**
     * Loops over field headers until STOP. Each known id is accepted only with its expected type.
     * A wrong type or an unknown id is skipped with TProtocolUtil.skip, so fields added by newer
     * peers do not make the read fail.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, IahrFaceBaseInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STR_PIC_URL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strPicUrl = iprot.readString();
              struct.setStrPicUrlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ST_BASIC_INFO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A fresh nested instance is allocated each time id 2 appears, so if it appears
              // twice the later value wins.
              struct.stBasicInfo = new IahrRsltFaceBasicInfo();
              struct.stBasicInfo.read(iprot);
              struct.setStBasicInfoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    /**
     * Validates first, then emits only non-null fields, each wrapped in field begin and end, and a
     * STOP marker that tells the reader where the struct ends.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, IahrFaceBaseInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.strPicUrl != null) {
        oprot.writeFieldBegin(STR_PIC_URL_FIELD_DESC);
        oprot.writeString(struct.strPicUrl);
        oprot.writeFieldEnd();
      }
      if (struct.stBasicInfo != null) {
        oprot.writeFieldBegin(ST_BASIC_INFO_FIELD_DESC);
        struct.stBasicInfo.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class IahrFaceBaseInfoTupleSchemeFactory implements SchemeFactory {
    public IahrFaceBaseInfoTupleScheme getScheme() {
      return new IahrFaceBaseInfoTupleScheme();
    }
  }

  private static class IahrFaceBaseInfoTupleScheme extends TupleScheme<IahrFaceBaseInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, IahrFaceBaseInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetStrPicUrl()) {
        optionals.set(0);
      }
      if (struct.isSetStBasicInfo()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetStrPicUrl()) {
        oprot.writeString(struct.strPicUrl);
      }
      if (struct.isSetStBasicInfo()) {
        struct.stBasicInfo.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, IahrFaceBaseInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.strPicUrl = iprot.readString();
        struct.setStrPicUrlIsSet(true);
      }
      if (incoming.get(1)) {
        struct.stBasicInfo = new IahrRsltFaceBasicInfo();
        struct.stBasicInfo.read(iprot);
        struct.setStBasicInfoIsSet(true);
      }
    }
  }

}
