/*
 * Carries a session string and two integer ports as a Thrift struct that can be read from and
 * written to any Thrift protocol. read and write look up a scheme by the protocol's scheme class.
 * The standard scheme tags each field with its id and type, while the tuple scheme writes the
 * three values bare in a fixed order. The string counts as present when it is non-null, and the
 * two ints record presence in a shared bit field that the setters, clear, the copy constructor and
 * both readers keep in step. Java serialization goes through the same read and write using the
 * compact protocol.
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
 * 登录成功后返回的会话信息
 */
public class SessionInfo implements org.apache.thrift.TBase<SessionInfo, SessionInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name handed to writeStructBegin by the standard writer.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("SessionInfo");

  /**
   * Each descriptor pairs a field name with its wire type and id. Ids 1, 2 and 3 must agree with
   * _Fields and with the case labels in the standard reader, or the reader would skip the field.
   */
  private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField SERVICE_PORT_FIELD_DESC = new org.apache.thrift.protocol.TField("servicePort", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField MEDIA_PORT_FIELD_DESC = new org.apache.thrift.protocol.TField("mediaPort", org.apache.thrift.protocol.TType.I32, (short)3);

  /**
   * Filled once when the class loads with the two scheme kinds; read and write index it with the
   * protocol's getScheme() result.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new SessionInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SessionInfoTupleSchemeFactory());
  }

  /**
   * 用户会话
   */
  public String session; // required
  /**
   * 业务服务端口
   */
  public int servicePort; // required
  /**
   * 媒体流端口
   */
  public int mediaPort; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant couples the numeric wire id with the field name used in the metadata and by
     * findByName.
     */
    SESSION((short)1, "session"),
    SERVICE_PORT((short)2, "servicePort"),
    MEDIA_PORT((short)3, "mediaPort");

    /**
     * Name-to-constant index built from every constant when the enum loads; lookups use exact,
     * case-sensitive string keys.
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
      // Any id other than 1, 2 or 3 gives null, which fieldForId passes straight through to its
      // caller.
      switch(fieldId) {
        case 1: // SESSION
          return SESSION;
        case 2: // SERVICE_PORT
          return SERVICE_PORT;
        case 3: // MEDIA_PORT
          return MEDIA_PORT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup, but an unknown id such as 7 fails at once with IllegalArgumentException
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
  private static final int __SERVICEPORT_ISSET_ID = 0;
  private static final int __MEDIAPORT_ISSET_ID = 1;
  /**
   * Presence flags for the two int fields, which cannot be null. A fresh object holds 0, and after
   * the three-argument constructor it holds 3: bit 0 is servicePort and bit 1 is mediaPort.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // All three fields are marked REQUIRED. The map is made read-only and registered under
    // SessionInfo.class so Thrift's metadata lookups can find it by class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SERVICE_PORT, new org.apache.thrift.meta_data.FieldMetaData("servicePort", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MEDIA_PORT, new org.apache.thrift.meta_data.FieldMetaData("mediaPort", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(SessionInfo.class, metaDataMap);
  }

  public SessionInfo() {
  }

  /**
   * Sets both port bits along with the values; session counts as present only if the argument is
   * non-null.
   */
  public SessionInfo(
    String session,
    int servicePort,
    int mediaPort)
  {
    this();
    this.session = session;
    this.servicePort = servicePort;
    setServicePortIsSet(true);
    this.mediaPort = mediaPort;
    setMediaPortIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SessionInfo(SessionInfo other) {
    // Copies the presence bits first so the copy reports the same set/unset state for the ports.
    // The String reference can be shared because Java strings are immutable.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetSession()) {
      this.session = other.session;
    }
    this.servicePort = other.servicePort;
    this.mediaPort = other.mediaPort;
  }

  public SessionInfo deepCopy() {
    return new SessionInfo(this);
  }

  @Override
  public void clear() {
    // Returns every field to its unset state: session null, both bits cleared and both ports 0.
    this.session = null;
    setServicePortIsSet(false);
    this.servicePort = 0;
    setMediaPortIsSet(false);
    this.mediaPort = 0;
  }

  /**
   * 用户会话
   */
  public String getSession() {
    return this.session;
  }

  /**
   * 用户会话
   */
  public SessionInfo setSession(String session) {
    this.session = session;
    return this;
  }

  public void unsetSession() {
    this.session = null;
  }

  /** Returns true if field session is set (has been assigned a value) and false otherwise */
  public boolean isSetSession() {
    return this.session != null;
  }

  /**
   * Session presence is just non-null, so passing true changes nothing and only false has an
   * effect, clearing the field.
   */
  public void setSessionIsSet(boolean value) {
    if (!value) {
      this.session = null;
    }
  }

  /**
   * 业务服务端口
   */
  public int getServicePort() {
    return this.servicePort;
  }

  /**
   * 业务服务端口
   */
  public SessionInfo setServicePort(int servicePort) {
    // The setter also sets the port's bit, so a port explicitly set to 0 still counts as present.
    this.servicePort = servicePort;
    setServicePortIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; the stored number stays, and getServicePort still returns it.
   */
  public void unsetServicePort() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SERVICEPORT_ISSET_ID);
  }

  /** Returns true if field servicePort is set (has been assigned a value) and false otherwise */
  public boolean isSetServicePort() {
    return EncodingUtils.testBit(__isset_bitfield, __SERVICEPORT_ISSET_ID);
  }

  public void setServicePortIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SERVICEPORT_ISSET_ID, value);
  }

  /**
   * 媒体流端口
   */
  public int getMediaPort() {
    return this.mediaPort;
  }

  /**
   * 媒体流端口
   */
  public SessionInfo setMediaPort(int mediaPort) {
    this.mediaPort = mediaPort;
    setMediaPortIsSet(true);
    return this;
  }

  public void unsetMediaPort() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MEDIAPORT_ISSET_ID);
  }

  /** Returns true if field mediaPort is set (has been assigned a value) and false otherwise */
  public boolean isSetMediaPort() {
    return EncodingUtils.testBit(__isset_bitfield, __MEDIAPORT_ISSET_ID);
  }

  public void setMediaPortIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MEDIAPORT_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Otherwise the value is cast: ports need an Integer, which is
   * unboxed, and the session needs a String; any other type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SESSION:
      if (value == null) {
        unsetSession();
      } else {
        setSession((String)value);
      }
      break;

    case SERVICE_PORT:
      if (value == null) {
        unsetServicePort();
      } else {
        setServicePort((Integer)value);
      }
      break;

    case MEDIA_PORT:
      if (value == null) {
        unsetMediaPort();
      } else {
        setMediaPort((Integer)value);
      }
      break;

    }
  }

  /**
   * Ports come back boxed as Integer whether or not their bit is set.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SESSION:
      return getSession();

    case SERVICE_PORT:
      return Integer.valueOf(getServicePort());

    case MEDIA_PORT:
      return Integer.valueOf(getMediaPort());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SESSION:
      return isSetSession();
    case SERVICE_PORT:
      return isSetServicePort();
    case MEDIA_PORT:
      return isSetMediaPort();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SessionInfo)
      return this.equals((SessionInfo)that);
    return false;
  }

  public boolean equals(SessionInfo that) {
    if (that == null)
      return false;

    // Sessions match when both are absent or both are present and equal; one present and one
    // absent makes the objects unequal.
    boolean this_present_session = true && this.isSetSession();
    boolean that_present_session = true && that.isSetSession();
    if (this_present_session || that_present_session) {
      if (!(this_present_session && that_present_session))
        return false;
      if (!this.session.equals(that.session))
        return false;
    }

    // Ports are compared by value alone, without looking at their isset bits.
    boolean this_present_servicePort = true;
    boolean that_present_servicePort = true;
    if (this_present_servicePort || that_present_servicePort) {
      if (!(this_present_servicePort && that_present_servicePort))
        return false;
      if (this.servicePort != that.servicePort)
        return false;
    }

    boolean this_present_mediaPort = true;
    boolean that_present_mediaPort = true;
    if (this_present_mediaPort || that_present_mediaPort) {
      if (!(this_present_mediaPort && that_present_mediaPort))
        return false;
      if (this.mediaPort != that.mediaPort)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Returns the same value for every instance, so any two objects that equals accepts also share
    // a hash code.
    return 0;
  }

  /**
   * Compares fields in declaration order. For each field an unset one sorts before a set one,
   * because Boolean false sorts before true; if both are set, their values decide. The first
   * non-zero result wins. For example, an object without a session compared with one holding
   * session "a" gives a negative result before the ports are looked at.
   */
  public int compareTo(SessionInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    SessionInfo typedOther = (SessionInfo)other;

    lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSession()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServicePort()).compareTo(typedOther.isSetServicePort());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServicePort()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.servicePort, typedOther.servicePort);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMediaPort()).compareTo(typedOther.isSetMediaPort());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMediaPort()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mediaPort, typedOther.mediaPort);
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
    // Picks the standard or tuple scheme by the protocol's scheme class and lets it fill this
    // object.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field, including unset ports as their stored number, for example
    // SessionInfo(session:abc, servicePort:8000, mediaPort:9000). The separator is always appended
    // because first is already false by then.
    StringBuilder sb = new StringBuilder("SessionInfo(");
    boolean first = true;

    sb.append("session:");
    if (this.session == null) {
      sb.append("null");
    } else {
      sb.append(this.session);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("servicePort:");
    sb.append(this.servicePort);
    first = false;
    if (!first) sb.append(", ");
    sb.append("mediaPort:");
    sb.append(this.mediaPort);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only session can be checked here. The ports' presence is checked in the standard reader
   * instead, and this method runs before every standard write and after every standard read.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (session == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'session' was not present! Struct: " + toString());
    }
    // alas, we cannot check 'servicePort' because it's a primitive and you chose the non-beans generator.
    // alas, we cannot check 'mediaPort' because it's a primitive and you chose the non-beans generator.
    // check for sub-struct validity
  }

  /**
   * Java serialization writes the compact Thrift encoding into the object stream and wraps any
   * TException in IOException.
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
      // Reads back the compact encoding written by writeObject. The bit field was zeroed just
      // above, so only ports present in the stream mark themselves set.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Builds a new scheme object on every call.
   */
  private static class SessionInfoStandardSchemeFactory implements SchemeFactory {
    public SessionInfoStandardScheme getScheme() {
      return new SessionInfoStandardScheme();
    }
  }

  private static class SessionInfoStandardScheme extends StandardScheme<SessionInfo> {

    /**
     * Reads tagged fields in any order until STOP. A known id with an unexpected wire type is
     * skipped rather than failing, and so is an unknown id, so extra fields from a peer do not
     * break decoding.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, SessionInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SESSION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.session = iprot.readString();
              struct.setSessionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SERVICE_PORT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.servicePort = iprot.readI32();
              // Setting the bit here is the only evidence the port arrived; the checks after the
              // loop depend on it.
              struct.setServicePortIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MEDIA_PORT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.mediaPort = iprot.readI32();
              struct.setMediaPortIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // An int holds 0 whether or not it arrived, so a missing port is detected only through its
      // clear bit. Both ports are checked, and then validate checks the session.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetServicePort()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'servicePort' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetMediaPort()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'mediaPort' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, SessionInfo struct) throws org.apache.thrift.TException {
      // Validation runs before any bytes are written, so a null session throws with nothing
      // emitted. Past this point the session null check below always passes.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.session != null) {
        oprot.writeFieldBegin(SESSION_FIELD_DESC);
        oprot.writeString(struct.session);
        oprot.writeFieldEnd();
      }
      // Both ports are written unconditionally, even when their bits are clear.
      oprot.writeFieldBegin(SERVICE_PORT_FIELD_DESC);
      oprot.writeI32(struct.servicePort);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MEDIA_PORT_FIELD_DESC);
      oprot.writeI32(struct.mediaPort);
      oprot.writeFieldEnd();
      // The STOP marker ends the field list that the standard reader loops over.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class SessionInfoTupleSchemeFactory implements SchemeFactory {
    public SessionInfoTupleScheme getScheme() {
      return new SessionInfoTupleScheme();
    }
  }

  private static class SessionInfoTupleScheme extends TupleScheme<SessionInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, SessionInfo struct) throws org.apache.thrift.TException {
      // The tuple form writes no ids, types or STOP, only session, servicePort and mediaPort in
      // that order, and it does not call validate. The reader must consume the values in exactly
      // this order.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.session);
      oprot.writeI32(struct.servicePort);
      oprot.writeI32(struct.mediaPort);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, SessionInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Every field is marked present because the tuple form always carries all three; no
      // validation follows the read.
      struct.session = iprot.readString();
      struct.setSessionIsSet(true);
      struct.servicePort = iprot.readI32();
      struct.setServicePortIsSet(true);
      struct.mediaPort = iprot.readI32();
      struct.setMediaPortIsSet(true);
    }
  }

}
