/*
 * Carries a failure from the platform interface as a Thrift struct that can also be thrown as a
 * TException, with a required numeric error code and an optional message. The read and write
 * methods take a standard, field-tagged codec or a tuple, positional codec from the schemes map,
 * chosen by the protocol's scheme class. Because the code is a primitive, a bit in
 * __isset_bitfield records whether it was ever assigned, while the message counts as set whenever
 * it is non-null. Java serialization goes through the same path by wrapping the object streams in
 * a compact protocol.
 */
package com.lanvitia.airimos.protocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TException;
import java.util.Map;
import java.util.HashMap;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Collections;
import java.util.BitSet;

/**
 * 平台接口调用失败时抛出的异常
 */
public class AirException extends TException implements org.apache.thrift.TBase<AirException, AirException._Fields>, java.io.Serializable, Cloneable {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("AirException");

  /**
   * The standard writer emits these descriptors. Ids 1 and 2 must match findByThriftId and the ids
   * the standard read loop switches on.
   */
  private static final org.apache.thrift.protocol.TField ERROR_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("errorCode", org.apache.thrift.protocol.TType.I64, (short)1);
  private static final org.apache.thrift.protocol.TField ERROR_MESSAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("errorMessage", org.apache.thrift.protocol.TType.STRING, (short)2);

  /**
   * read and write look up their codec here by TProtocol.getScheme(). A protocol whose scheme
   * class is neither of these two gets null from the map and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new AirExceptionStandardSchemeFactory());
    schemes.put(TupleScheme.class, new AirExceptionTupleSchemeFactory());
  }

  /**
   * 错误码
   */
  public long errorCode; // required
  /**
   * 错误描述
   */
  public String errorMessage; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ERROR_CODE((short)1, "errorCode"),
    ERROR_MESSAGE((short)2, "errorMessage");

    /**
     * Filled once from every constant so findByName is a map lookup, keyed by wire field names
     * such as "errorCode", not by constant names.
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
      // Id 1 gives ERROR_CODE and id 2 gives ERROR_MESSAGE; any other id, such as 3, gives null.
      switch(fieldId) {
        case 1: // ERROR_CODE
          return ERROR_CODE;
        case 2: // ERROR_MESSAGE
          return ERROR_MESSAGE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null for an unknown id into an exception; for example, id 7 yields "Field 7
      // doesn't exist!".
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
  private static final int __ERRORCODE_ISSET_ID = 0;
  /**
   * Bit 0 records whether errorCode was assigned, since a long cannot be null. A fresh instance
   * starts with the bit clear and errorCode 0.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.ERROR_MESSAGE};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Describes each field's name, requirement and wire type, and registers that description for
    // this class in the library's metadata registry once, at class load.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ERROR_CODE, new org.apache.thrift.meta_data.FieldMetaData("errorCode", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.ERROR_MESSAGE, new org.apache.thrift.meta_data.FieldMetaData("errorMessage", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(AirException.class, metaDataMap);
  }

  public AirException() {
  }

  /**
   * Marks the code as set as well as storing it, so isSetErrorCode reports true while the message
   * stays unset.
   */
  public AirException(
    long errorCode)
  {
    this();
    this.errorCode = errorCode;
    setErrorCodeIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public AirException(AirException other) {
    // Copying the bitfield carries over whether the code was set, not just its value. The message
    // reference is taken only when the other has one, and stays null otherwise.
    __isset_bitfield = other.__isset_bitfield;
    this.errorCode = other.errorCode;
    if (other.isSetErrorMessage()) {
      this.errorMessage = other.errorMessage;
    }
  }

  public AirException deepCopy() {
    return new AirException(this);
  }

  @Override
  public void clear() {
    // Returns the struct to the no-argument state: code unset and 0, message null.
    setErrorCodeIsSet(false);
    this.errorCode = 0;
    this.errorMessage = null;
  }

  /**
   * 错误码
   */
  public long getErrorCode() {
    return this.errorCode;
  }

  /**
   * 错误码
   */
  public AirException setErrorCode(long errorCode) {
    // Every call marks the code as set, even for 0, so isSetErrorCode can tell a real code 0 from
    // one that was never assigned.
    this.errorCode = errorCode;
    setErrorCodeIsSet(true);
    return this;
  }

  public void unsetErrorCode() {
    // Only the flag is cleared. errorCode keeps its last value, and both writers still emit that
    // value.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ERRORCODE_ISSET_ID);
  }

  /** Returns true if field errorCode is set (has been assigned a value) and false otherwise */
  public boolean isSetErrorCode() {
    return EncodingUtils.testBit(__isset_bitfield, __ERRORCODE_ISSET_ID);
  }

  public void setErrorCodeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ERRORCODE_ISSET_ID, value);
  }

  /**
   * 错误描述
   */
  public String getErrorMessage() {
    return this.errorMessage;
  }

  /**
   * 错误描述
   */
  public AirException setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    return this;
  }

  public void unsetErrorMessage() {
    this.errorMessage = null;
  }

  /** Returns true if field errorMessage is set (has been assigned a value) and false otherwise */
  public boolean isSetErrorMessage() {
    // The message has no isset bit: null means unset, so assigning null and unsetting are the same
    // thing.
    return this.errorMessage != null;
  }

  public void setErrorMessageIsSet(boolean value) {
    // Passing true does nothing, because only assigning a non-null message makes it set.
    if (!value) {
      this.errorMessage = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // Generic setter keyed by field. Null unsets the field; otherwise the value is cast, so
    // ERROR_CODE needs a Long and ERROR_MESSAGE a String, or a ClassCastException follows.
    switch (field) {
    case ERROR_CODE:
      if (value == null) {
        unsetErrorCode();
      } else {
        setErrorCode((Long)value);
      }
      break;

    case ERROR_MESSAGE:
      if (value == null) {
        unsetErrorMessage();
      } else {
        setErrorMessage((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ERROR_CODE:
      // The code comes back boxed as a Long whether or not it is set; an unset message comes back
      // as null.
      return Long.valueOf(getErrorCode());

    case ERROR_MESSAGE:
      return getErrorMessage();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException rather than answered with false.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ERROR_CODE:
      return isSetErrorCode();
    case ERROR_MESSAGE:
      return isSetErrorMessage();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof AirException)
      return this.equals((AirException)that);
    return false;
  }

  public boolean equals(AirException that) {
    if (that == null)
      return false;

    // The code is treated as always present, so two instances differ whenever their codes differ,
    // whatever their isset bits say.
    boolean this_present_errorCode = true;
    boolean that_present_errorCode = true;
    if (this_present_errorCode || that_present_errorCode) {
      if (!(this_present_errorCode && that_present_errorCode))
        return false;
      if (this.errorCode != that.errorCode)
        return false;
    }

    // Messages count only when set. Both null is a match, one null and one not is a mismatch, and
    // otherwise String.equals decides, so "a" and "A" differ.
    boolean this_present_errorMessage = true && this.isSetErrorMessage();
    boolean that_present_errorMessage = true && that.isSetErrorMessage();
    if (this_present_errorMessage || that_present_errorMessage) {
      if (!(this_present_errorMessage && that_present_errorMessage))
        return false;
      if (!this.errorMessage.equals(that.errorMessage))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(AirException other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    AirException typedOther = (AirException)other;

    // Sorts an unset code before a set one, since false sorts before true, then compares the
    // codes, then does the same two steps for the message; the first nonzero step decides. For
    // example, codes 3 and 5 give a negative result whatever the messages are.
    lastComparison = Boolean.valueOf(isSetErrorCode()).compareTo(typedOther.isSetErrorCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetErrorCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.errorCode, typedOther.errorCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetErrorMessage()).compareTo(typedOther.isSetErrorMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetErrorMessage()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.errorMessage, typedOther.errorMessage);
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
    // Finds the codec for the protocol's scheme and hands this object to it; the codec walks the
    // wire format.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces, for example, "AirException(errorCode:5, errorMessage:timeout)", or
    // "AirException(errorCode:5)" with no message. The code is printed even when its bit is clear.
    StringBuilder sb = new StringBuilder("AirException(");
    boolean first = true;

    sb.append("errorCode:");
    sb.append(this.errorCode);
    first = false;
    if (isSetErrorMessage()) {
      if (!first) sb.append(", ");
      sb.append("errorMessage:");
      if (this.errorMessage == null) {
        sb.append("null");
      } else {
        sb.append(this.errorMessage);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    // alas, we cannot check 'errorCode' because it's a primitive and you chose the non-beans generator.
    // check for sub-struct validity
  }

  /**
   * Java serialization writes the struct in Thrift compact form through the object stream and
   * turns a TException into an IOException, the failure serialization callers expect.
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
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class AirExceptionStandardSchemeFactory implements SchemeFactory {
    public AirExceptionStandardScheme getScheme() {
      return new AirExceptionStandardScheme();
    }
  }

  private static class AirExceptionStandardScheme extends StandardScheme<AirException> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, AirException struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads fields in any order until the STOP marker. A field with an unknown id, or with a
        // wire type other than the one expected, is skipped rather than rejected, which leaves
        // that field unset.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ERROR_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.errorCode = iprot.readI64();
              struct.setErrorCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ERROR_MESSAGE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.errorMessage = iprot.readString();
              struct.setErrorMessageIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // Once the struct ends, a missing code is an error: data with only a message, or with
      // nothing, throws TProtocolException, while a missing message is accepted.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetErrorCode()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'errorCode' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, AirException struct) throws org.apache.thrift.TException {
      struct.validate();

      // Always emits the code as field 1 of type I64, even when its bit is clear. The message goes
      // out as field 2 only when it is non-null, and a STOP marker closes the struct.
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(ERROR_CODE_FIELD_DESC);
      oprot.writeI64(struct.errorCode);
      oprot.writeFieldEnd();
      if (struct.errorMessage != null) {
        if (struct.isSetErrorMessage()) {
          oprot.writeFieldBegin(ERROR_MESSAGE_FIELD_DESC);
          oprot.writeString(struct.errorMessage);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class AirExceptionTupleSchemeFactory implements SchemeFactory {
    public AirExceptionTupleScheme getScheme() {
      return new AirExceptionTupleScheme();
    }
  }

  private static class AirExceptionTupleScheme extends TupleScheme<AirException> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, AirException struct) throws org.apache.thrift.TException {
      // The tuple form has no field headers: first the code, then a one-bit set whose bit 0 says
      // whether a message follows, then the message. With message "timeout" the bit is on and the
      // string is written; with no message only the code and the empty bit set are written.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeI64(struct.errorCode);
      BitSet optionals = new BitSet();
      if (struct.isSetErrorMessage()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetErrorMessage()) {
        oprot.writeString(struct.errorMessage);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, AirException struct) throws org.apache.thrift.TException {
      // Must read in exactly the order the tuple writer used: the code unconditionally, then one
      // bit, then the message only if that bit is on. The code is always marked set here because
      // the tuple form always carries it.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.errorCode = iprot.readI64();
      struct.setErrorCodeIsSet(true);
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.errorMessage = iprot.readString();
        struct.setErrorMessageIsSet(true);
      }
    }
  }

}
