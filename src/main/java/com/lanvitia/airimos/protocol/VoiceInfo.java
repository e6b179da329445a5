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
 * 语音对讲信息
 */
public class VoiceInfo implements org.apache.thrift.TBase<VoiceInfo, VoiceInfo._Fields>, java.io.Serializable, Cloneable {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("VoiceInfo");

  private static final org.apache.thrift.protocol.TField STR_SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("strSession", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField DATA_PORT_FIELD_DESC = new org.apache.thrift.protocol.TField("dataPort", org.apache.thrift.protocol.TType.I32, (short)2);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new VoiceInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new VoiceInfoTupleSchemeFactory());
  }

  /**
   * 语音会话
   */
  public String strSession; // required
  /**
   * 语音数据端口
   */
  public int dataPort; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STR_SESSION((short)1, "strSession"),
    DATA_PORT((short)2, "dataPort");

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
      switch(fieldId) {
        case 1: // STR_SESSION
          return STR_SESSION;
        case 2: // DATA_PORT
          return DATA_PORT;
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

  // isset id assignments
  private static final int __DATAPORT_ISSET_ID = 0;
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STR_SESSION, new org.apache.thrift.meta_data.FieldMetaData("strSession", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DATA_PORT, new org.apache.thrift.meta_data.FieldMetaData("dataPort", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(VoiceInfo.class, metaDataMap);
  }

  public VoiceInfo() {
  }

  public VoiceInfo(
    String strSession,
    int dataPort)
  {
    this();
    this.strSession = strSession;
    this.dataPort = dataPort;
    setDataPortIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public VoiceInfo(VoiceInfo other) {
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetStrSession()) {
      this.strSession = other.strSession;
    }
    this.dataPort = other.dataPort;
  }

  public VoiceInfo deepCopy() {
    return new VoiceInfo(this);
  }

  @Override
  public void clear() {
    this.strSession = null;
    setDataPortIsSet(false);
    this.dataPort = 0;
  }

  /**
   * 语音会话
   */
  public String getStrSession() {
    return this.strSession;
  }

  /**
   * 语音会话
   */
  public VoiceInfo setStrSession(String strSession) {
    this.strSession = strSession;
    return this;
  }

  public void unsetStrSession() {
    this.strSession = null;
  }

  /** Returns true if field strSession is set (has been assigned a value) and false otherwise */
  public boolean isSetStrSession() {
    return this.strSession != null;
  }

  public void setStrSessionIsSet(boolean value) {
    if (!value) {
      this.strSession = null;
    }
  }

  /**
   * 语音数据端口
   */
  public int getDataPort() {
    return this.dataPort;
  }

  /**
   * 语音数据端口
   */
  public VoiceInfo setDataPort(int dataPort) {
    this.dataPort = dataPort;
    setDataPortIsSet(true);
    return this;
  }

  public void unsetDataPort() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DATAPORT_ISSET_ID);
  }

  /** Returns true if field dataPort is set (has been assigned a value) and false otherwise */
  public boolean isSetDataPort() {
    return EncodingUtils.testBit(__isset_bitfield, __DATAPORT_ISSET_ID);
  }

  public void setDataPortIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DATAPORT_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case STR_SESSION:
      if (value == null) {
        unsetStrSession();
      } else {
        setStrSession((String)value);
      }
      break;

    case DATA_PORT:
      if (value == null) {
        unsetDataPort();
      } else {
        setDataPort((Integer)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STR_SESSION:
      return getStrSession();

    case DATA_PORT:
      return Integer.valueOf(getDataPort());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STR_SESSION:
      return isSetStrSession();
    case DATA_PORT:
      return isSetDataPort();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof VoiceInfo)
      return this.equals((VoiceInfo)that);
    return false;
  }

  public boolean equals(VoiceInfo that) {
    if (that == null)
      return false;

    boolean this_present_strSession = true && this.isSetStrSession();
    boolean that_present_strSession = true && that.isSetStrSession();
    if (this_present_strSession || that_present_strSession) {
      if (!(this_present_strSession && that_present_strSession))
        return false;
      if (!this.strSession.equals(that.strSession))
        return false;
    }

    boolean this_present_dataPort = true;
    boolean that_present_dataPort = true;
    if (this_present_dataPort || that_present_dataPort) {
      if (!(this_present_dataPort && that_present_dataPort))
        return false;
      if (this.dataPort != that.dataPort)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(VoiceInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    VoiceInfo typedOther = (VoiceInfo)other;

    lastComparison = Boolean.valueOf(isSetStrSession()).compareTo(typedOther.isSetStrSession());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrSession()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strSession, typedOther.strSession);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDataPort()).compareTo(typedOther.isSetDataPort());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDataPort()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dataPort, typedOther.dataPort);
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
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("VoiceInfo(");
    boolean first = true;

    sb.append("strSession:");
    if (this.strSession == null) {
      sb.append("null");
    } else {
      sb.append(this.strSession);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("dataPort:");
    sb.append(this.dataPort);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (strSession == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strSession' was not present! Struct: " + toString());
    }
    // alas, we cannot check 'dataPort' because it's a primitive and you chose the non-beans generator.
    // check for sub-struct validity
  }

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
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class VoiceInfoStandardSchemeFactory implements SchemeFactory {
    public VoiceInfoStandardScheme getScheme() {
      return new VoiceInfoStandardScheme();
    }
  }

  private static class VoiceInfoStandardScheme extends StandardScheme<VoiceInfo> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, VoiceInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STR_SESSION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strSession = iprot.readString();
              struct.setStrSessionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DATA_PORT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.dataPort = iprot.readI32();
              struct.setDataPortIsSet(true);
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
      if (!struct.isSetDataPort()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'dataPort' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, VoiceInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.strSession != null) {
        oprot.writeFieldBegin(STR_SESSION_FIELD_DESC);
        oprot.writeString(struct.strSession);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(DATA_PORT_FIELD_DESC);
      oprot.writeI32(struct.dataPort);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class VoiceInfoTupleSchemeFactory implements SchemeFactory {
    public VoiceInfoTupleScheme getScheme() {
      return new VoiceInfoTupleScheme();
    }
  }

  private static class VoiceInfoTupleScheme extends TupleScheme<VoiceInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, VoiceInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.strSession);
      oprot.writeI32(struct.dataPort);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, VoiceInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.strSession = iprot.readString();
      struct.setStrSessionIsSet(true);
      struct.dataPort = iprot.readI32();
      struct.setDataPortIsSet(true);
    }
  }

}
