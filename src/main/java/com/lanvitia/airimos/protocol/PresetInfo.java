/*
 * Holds an integer preset number and an optional text description, and converts them to and from
 * Thrift protocols. read and write look up the protocol's scheme class in the static schemes map.
 * They hand off to a standard scheme, which writes tagged fields (id 1 as I32, id 2 as STRING)
 * ending with a stop marker. Or they hand off to a tuple scheme, which writes the integer and then
 * a one-bit set saying whether the description follows. Whether the integer is present is kept in
 * a bit of __isset_bitfield, while the description counts as present whenever it is non-null. Java
 * serialization goes through the same write and read using the compact protocol.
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
import java.util.BitSet;

/**
 * 预置点信息
 */
public class PresetInfo implements org.apache.thrift.TBase<PresetInfo, PresetInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("PresetInfo");

  /**
   * Id 1 and type I32 here must match the case check in the standard scheme's read loop, or a
   * written value would be skipped when read back.
   */
  private static final org.apache.thrift.protocol.TField PRESET_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("presetValue", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField PRESET_DESC_FIELD_DESC = new org.apache.thrift.protocol.TField("presetDesc", org.apache.thrift.protocol.TType.STRING, (short)2);

  /**
   * Keyed by scheme class: read and write call getScheme() on the protocol and look the result up
   * here. A protocol reporting any class other than these two gets null from the map, and the
   * following getScheme() call throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new PresetInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PresetInfoTupleSchemeFactory());
  }

  /**
   * 预置点编号
   */
  public int presetValue; // required
  /**
   * 预置点描述
   */
  public String presetDesc; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The short values are the wire field ids, and findByThriftId below must map the same numbers
     * back to these constants.
     */
    PRESET_VALUE((short)1, "presetValue"),
    PRESET_DESC((short)2, "presetDesc");

    /**
     * Filled once in the static block from every constant, keyed by its wire name, so
     * findByName("presetDesc") returns PRESET_DESC.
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
      // Unknown ids return null instead of throwing; fieldForId passes that null straight through
      // to its caller.
      switch(fieldId) {
        case 1: // PRESET_VALUE
          return PRESET_VALUE;
        case 2: // PRESET_DESC
          return PRESET_DESC;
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
  private static final int __PRESETVALUE_ISSET_ID = 0;
  /**
   * Bit 0 (__PRESETVALUE_ISSET_ID) records whether presetValue was assigned, because an int cannot
   * be null. For example, after setPresetValue(0) the bit is 1, so the value 0 still counts as
   * present.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.PRESET_DESC};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order. The map is wrapped unmodifiable and
    // registered with FieldMetaData under this class, so it can be looked up by class later.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PRESET_VALUE, new org.apache.thrift.meta_data.FieldMetaData("presetValue", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PRESET_DESC, new org.apache.thrift.meta_data.FieldMetaData("presetDesc", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(PresetInfo.class, metaDataMap);
  }

  /**
   * Leaves presetValue at 0 with its isset bit clear and presetDesc null; both write paths still
   * emit presetValue as 0.
   */
  public PresetInfo() {
  }

  /**
   * Assigning through the field and then setting the bit makes isSetPresetValue return true; the
   * description stays absent.
   */
  public PresetInfo(
    int presetValue)
  {
    this();
    this.presetValue = presetValue;
    setPresetValueIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PresetInfo(PresetInfo other) {
    // Copying the whole bitfield carries over the presence flag of presetValue with its value. The
    // String reference is shared, which is enough because String is immutable.
    __isset_bitfield = other.__isset_bitfield;
    this.presetValue = other.presetValue;
    if (other.isSetPresetDesc()) {
      this.presetDesc = other.presetDesc;
    }
  }

  public PresetInfo deepCopy() {
    return new PresetInfo(this);
  }

  /**
   * Clears the isset bit as well as zeroing the value, so afterwards isSetPresetValue is false and
   * presetDesc is absent.
   */
  @Override
  public void clear() {
    setPresetValueIsSet(false);
    this.presetValue = 0;
    this.presetDesc = null;
  }

  /**
   * 预置点编号
   */
  public int getPresetValue() {
    return this.presetValue;
  }

  /**
   * 预置点编号
   */
  public PresetInfo setPresetValue(int presetValue) {
    this.presetValue = presetValue;
    setPresetValueIsSet(true);
    return this;
  }

  /**
   * Only clears the presence bit: presetValue keeps its number, which getPresetValue, equals and
   * both write paths still use.
   */
  public void unsetPresetValue() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PRESETVALUE_ISSET_ID);
  }

  /** Returns true if field presetValue is set (has been assigned a value) and false otherwise */
  public boolean isSetPresetValue() {
    return EncodingUtils.testBit(__isset_bitfield, __PRESETVALUE_ISSET_ID);
  }

  public void setPresetValueIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PRESETVALUE_ISSET_ID, value);
  }

  /**
   * 预置点描述
   */
  public String getPresetDesc() {
    return this.presetDesc;
  }

  /**
   * 预置点描述
   */
  public PresetInfo setPresetDesc(String presetDesc) {
    this.presetDesc = presetDesc;
    return this;
  }

  /**
   * For the description, unsetting and nulling are the same thing, because isSetPresetDesc only
   * tests for null.
   */
  public void unsetPresetDesc() {
    this.presetDesc = null;
  }

  /** Returns true if field presetDesc is set (has been assigned a value) and false otherwise */
  public boolean isSetPresetDesc() {
    return this.presetDesc != null;
  }

  /**
   * Passing true has no effect: presetDesc can only become present by assigning a non-null string.
   */
  public void setPresetDescIsSet(boolean value) {
    if (!value) {
      this.presetDesc = null;
    }
  }

  /**
   * A null value unsets the field; otherwise it is cast to Integer or String, so a value of the
   * wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PRESET_VALUE:
      if (value == null) {
        unsetPresetValue();
      } else {
        setPresetValue((Integer)value);
      }
      break;

    case PRESET_DESC:
      if (value == null) {
        unsetPresetDesc();
      } else {
        setPresetDesc((String)value);
      }
      break;

    }
  }

  /**
   * presetValue is boxed even when its bit is clear; presetDesc comes back null when absent.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PRESET_VALUE:
      return Integer.valueOf(getPresetValue());

    case PRESET_DESC:
      return getPresetDesc();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch; the trailing IllegalStateException is reached
    // only by a constant with no case.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PRESET_VALUE:
      return isSetPresetValue();
    case PRESET_DESC:
      return isSetPresetDesc();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PresetInfo)
      return this.equals((PresetInfo)that);
    return false;
  }

  /**
   * presetValue is treated as always present, so two objects are compared by number whatever their
   * isset bits say. presetDesc must either be absent in both or hold equal strings.
   */
  public boolean equals(PresetInfo that) {
    if (that == null)
      return false;

    boolean this_present_presetValue = true;
    boolean that_present_presetValue = true;
    if (this_present_presetValue || that_present_presetValue) {
      if (!(this_present_presetValue && that_present_presetValue))
        return false;
      if (this.presetValue != that.presetValue)
        return false;
    }

    boolean this_present_presetDesc = true && this.isSetPresetDesc();
    boolean that_present_presetDesc = true && that.isSetPresetDesc();
    if (this_present_presetDesc || that_present_presetDesc) {
      if (!(this_present_presetDesc && that_present_presetDesc))
        return false;
      if (!this.presetDesc.equals(that.presetDesc))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Different classes are ordered by class name. Otherwise fields are compared in id order: an
   * unset field sorts before a set one (false before true), and values are compared only when both
   * are set. For example, values 3 and 5 give a negative result before the descriptions are
   * examined.
   */
  public int compareTo(PresetInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    PresetInfo typedOther = (PresetInfo)other;

    lastComparison = Boolean.valueOf(isSetPresetValue()).compareTo(typedOther.isSetPresetValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPresetValue()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.presetValue, typedOther.presetValue);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPresetDesc()).compareTo(typedOther.isSetPresetDesc());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPresetDesc()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.presetDesc, typedOther.presetDesc);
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
   * Delegates to whichever scheme matches the protocol's getScheme(); the struct itself holds no
   * protocol logic.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // presetValue is always printed and presetDesc only when non-null, giving for example
    // "PresetInfo(presetValue:3, presetDesc:abc)".
    StringBuilder sb = new StringBuilder("PresetInfo(");
    boolean first = true;

    sb.append("presetValue:");
    sb.append(this.presetValue);
    first = false;
    if (isSetPresetDesc()) {
      if (!first) sb.append(", ");
      sb.append("presetDesc:");
      if (this.presetDesc == null) {
        sb.append("null");
      } else {
        sb.append(this.presetDesc);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so write never rejects an instance; a missing presetValue is only detected
   * after a standard read.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    // alas, we cannot check 'presetValue' because it's a primitive and you chose the non-beans generator.
    // check for sub-struct validity
  }

  /**
   * Java serialization writes the compact Thrift encoding into the object stream and wraps any
   * TException in an IOException.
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
      // The reset matters because the standard read relies on bit 0 to detect a missing
      // presetValue; a stale bit would hide that.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class PresetInfoStandardSchemeFactory implements SchemeFactory {
    public PresetInfoStandardScheme getScheme() {
      return new PresetInfoStandardScheme();
    }
  }

  /**
   * Reads fields in whatever order they arrive until STOP, then enforces that field 1 was seen.
   */
  private static class PresetInfoStandardScheme extends StandardScheme<PresetInfo> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, PresetInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PRESET_VALUE
            // A field 1 with a type other than I32 is skipped rather than rejected, leaving the
            // bit clear so the required-field check below throws.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.presetValue = iprot.readI32();
              struct.setPresetValueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PRESET_DESC
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.presetDesc = iprot.readString();
              struct.setPresetDescIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unrecognized field ids are skipped whole, so data carrying extra fields still reads.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetPresetValue()) {
        // Reached when no I32 field 1 was seen; presetValue keeps whatever number it held before
        // the read.
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'presetValue' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, PresetInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Written unconditionally, even when the isset bit is clear, so an unset instance goes out
      // as 0.
      oprot.writeFieldBegin(PRESET_VALUE_FIELD_DESC);
      oprot.writeI32(struct.presetValue);
      oprot.writeFieldEnd();
      // Both tests amount to a non-null check, so the description is written exactly when it is
      // present.
      if (struct.presetDesc != null) {
        if (struct.isSetPresetDesc()) {
          oprot.writeFieldBegin(PRESET_DESC_FIELD_DESC);
          oprot.writeString(struct.presetDesc);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PresetInfoTupleSchemeFactory implements SchemeFactory {
    public PresetInfoTupleScheme getScheme() {
      return new PresetInfoTupleScheme();
    }
  }

  /**
   * No field headers are written, so writer and reader must agree exactly on the order and count
   * of values.
   */
  private static class PresetInfoTupleScheme extends TupleScheme<PresetInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, PresetInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Order is the I32 value, a one-bit BitSet, then the string only if bit 0 is set. For
      // example, value 7 with no description produces 7 followed by an empty bitset and nothing
      // more.
      oprot.writeI32(struct.presetValue);
      BitSet optionals = new BitSet();
      if (struct.isSetPresetDesc()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetPresetDesc()) {
        oprot.writeString(struct.presetDesc);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, PresetInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Marked present without any check, since the tuple writer always emits this value first.
      struct.presetValue = iprot.readI32();
      struct.setPresetValueIsSet(true);
      BitSet incoming = iprot.readBitSet(1);
      // Bit 0 alone decides whether a string follows; reading it when absent would consume bytes
      // belonging to the next value.
      if (incoming.get(0)) {
        struct.presetDesc = iprot.readString();
        struct.setPresetDescIsSet(true);
      }
    }
  }

}
