/*
 * Holds a paging request of two required integers, offset and limit, plus an optional boolean
 * isSub, and moves it through Thrift protocols. read and write select a scheme from the static
 * schemes map by the protocol's scheme class. The standard scheme writes tagged fields (1 and 2 as
 * I32, 3 as BOOL) ending with a stop marker. The tuple scheme writes offset, limit, a one-bit
 * presence set, then isSub if it is set. All three fields are primitives, so presence lives only
 * in bits 0, 1 and 2 of __isset_bitfield. A standard read throws when offset or limit never
 * arrived.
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
 * 分页查询条件
 */
public class QueryPageInfo implements org.apache.thrift.TBase<QueryPageInfo, QueryPageInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("QueryPageInfo");

  /**
   * Ids 1, 2 and 3 with these types must match the case checks in the standard scheme's read loop.
   */
  private static final org.apache.thrift.protocol.TField OFFSET_FIELD_DESC = new org.apache.thrift.protocol.TField("offset", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField LIMIT_FIELD_DESC = new org.apache.thrift.protocol.TField("limit", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField IS_SUB_FIELD_DESC = new org.apache.thrift.protocol.TField("isSub", org.apache.thrift.protocol.TType.BOOL, (short)3);

  /**
   * Keyed by scheme class: read and write look up protocol.getScheme() here. Any other class
   * yields null, and the following getScheme() call throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new QueryPageInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new QueryPageInfoTupleSchemeFactory());
  }

  /**
   * 查询起始位置
   */
  public int offset; // required
  /**
   * 每页条数
   */
  public int limit; // required
  /**
   * 是否查询下级
   */
  public boolean isSub; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The short values are the wire field ids, mirrored by findByThriftId below.
     */
    OFFSET((short)1, "offset"),
    LIMIT((short)2, "limit"),
    IS_SUB((short)3, "isSub");

    /**
     * Filled once from every constant, keyed by wire name, so findByName("isSub") returns IS_SUB.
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
      // Unknown ids return null; fieldForId passes that null through unchanged.
      switch(fieldId) {
        case 1: // OFFSET
          return OFFSET;
        case 2: // LIMIT
          return LIMIT;
        case 3: // IS_SUB
          return IS_SUB;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into an IllegalArgumentException naming the id.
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
  private static final int __OFFSET_ISSET_ID = 0;
  /**
   * Each field owns one bit of the byte: offset is bit 0, limit bit 1, isSub bit 2. For example,
   * new QueryPageInfo(10, 20) leaves the byte at 3 (binary 011), and a later setIsSub(false)
   * raises it to 7 (binary 111).
   */
  private static final int __LIMIT_ISSET_ID = 1;
  private static final int __ISSUB_ISSET_ID = 2;
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.IS_SUB};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps _Fields declaration order; offset and limit are registered as REQUIRED and
    // isSub as OPTIONAL before the map is frozen and registered under this class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.OFFSET, new org.apache.thrift.meta_data.FieldMetaData("offset", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.LIMIT, new org.apache.thrift.meta_data.FieldMetaData("limit", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.IS_SUB, new org.apache.thrift.meta_data.FieldMetaData("isSub", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(QueryPageInfo.class, metaDataMap);
  }

  /**
   * All values start at zero or false with every bit clear; both write paths still emit offset and
   * limit as 0.
   */
  public QueryPageInfo() {
  }

  /**
   * Sets both required values and their bits, leaving isSub false and unset.
   */
  public QueryPageInfo(
    int offset,
    int limit)
  {
    this();
    this.offset = offset;
    setOffsetIsSet(true);
    this.limit = limit;
    setLimitIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public QueryPageInfo(QueryPageInfo other) {
    // Every field is primitive, so copying the bitfield and the three values reproduces both data
    // and presence; isSub is copied even when its bit is clear.
    __isset_bitfield = other.__isset_bitfield;
    this.offset = other.offset;
    this.limit = other.limit;
    this.isSub = other.isSub;
  }

  public QueryPageInfo deepCopy() {
    return new QueryPageInfo(this);
  }

  /**
   * Clears each bit as well as each value, so no field reads as present afterwards.
   */
  @Override
  public void clear() {
    setOffsetIsSet(false);
    this.offset = 0;
    setLimitIsSet(false);
    this.limit = 0;
    setIsSubIsSet(false);
    this.isSub = false;
  }

  /**
   * 查询起始位置
   */
  public int getOffset() {
    return this.offset;
  }

  /**
   * 查询起始位置
   */
  public QueryPageInfo setOffset(int offset) {
    this.offset = offset;
    setOffsetIsSet(true);
    return this;
  }

  /**
   * Only clears bit 0; the offset number stays and is still written, since both write paths emit
   * offset unconditionally.
   */
  public void unsetOffset() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __OFFSET_ISSET_ID);
  }

  /** Returns true if field offset is set (has been assigned a value) and false otherwise */
  public boolean isSetOffset() {
    return EncodingUtils.testBit(__isset_bitfield, __OFFSET_ISSET_ID);
  }

  public void setOffsetIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __OFFSET_ISSET_ID, value);
  }

  /**
   * 每页条数
   */
  public int getLimit() {
    return this.limit;
  }

  /**
   * 每页条数
   */
  public QueryPageInfo setLimit(int limit) {
    this.limit = limit;
    setLimitIsSet(true);
    return this;
  }

  /**
   * Only clears bit 1; the limit number stays and is still written.
   */
  public void unsetLimit() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LIMIT_ISSET_ID);
  }

  /** Returns true if field limit is set (has been assigned a value) and false otherwise */
  public boolean isSetLimit() {
    return EncodingUtils.testBit(__isset_bitfield, __LIMIT_ISSET_ID);
  }

  public void setLimitIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LIMIT_ISSET_ID, value);
  }

  /**
   * 是否查询下级
   */
  public boolean isIsSub() {
    // Returns false both when isSub was set to false and when it was never set; use isSetIsSub to
    // tell them apart.
    return this.isSub;
  }

  /**
   * 是否查询下级
   */
  public QueryPageInfo setIsSub(boolean isSub) {
    this.isSub = isSub;
    setIsSubIsSet(true);
    return this;
  }

  /**
   * Clears bit 2 only; isSub keeps its boolean but is no longer written or printed.
   */
  public void unsetIsSub() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISSUB_ISSET_ID);
  }

  /** Returns true if field isSub is set (has been assigned a value) and false otherwise */
  public boolean isSetIsSub() {
    return EncodingUtils.testBit(__isset_bitfield, __ISSUB_ISSET_ID);
  }

  /**
   * Unlike a null-based presence check, passing true here marks isSub present, even if its value
   * was never assigned.
   */
  public void setIsSubIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISSUB_ISSET_ID, value);
  }

  /**
   * A null value unsets the field; otherwise the value is cast to Integer or Boolean, so a wrong
   * type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case OFFSET:
      if (value == null) {
        unsetOffset();
      } else {
        setOffset((Integer)value);
      }
      break;

    case LIMIT:
      if (value == null) {
        unsetLimit();
      } else {
        setLimit((Integer)value);
      }
      break;

    case IS_SUB:
      if (value == null) {
        unsetIsSub();
      } else {
        setIsSub((Boolean)value);
      }
      break;

    }
  }

  /**
   * Always returns a boxed value, never null, even for a field whose bit is clear.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case OFFSET:
      return Integer.valueOf(getOffset());

    case LIMIT:
      return Integer.valueOf(getLimit());

    case IS_SUB:
      return Boolean.valueOf(isIsSub());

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
    case OFFSET:
      return isSetOffset();
    case LIMIT:
      return isSetLimit();
    case IS_SUB:
      return isSetIsSub();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof QueryPageInfo)
      return this.equals((QueryPageInfo)that);
    return false;
  }

  /**
   * offset and limit are treated as always present and compared by value, ignoring their bits.
   * isSub counts only when its bit is set: if it is set on one side only, the objects differ, and
   * if it is set on both, the booleans must match.
   */
  public boolean equals(QueryPageInfo that) {
    if (that == null)
      return false;

    boolean this_present_offset = true;
    boolean that_present_offset = true;
    if (this_present_offset || that_present_offset) {
      if (!(this_present_offset && that_present_offset))
        return false;
      if (this.offset != that.offset)
        return false;
    }

    boolean this_present_limit = true;
    boolean that_present_limit = true;
    if (this_present_limit || that_present_limit) {
      if (!(this_present_limit && that_present_limit))
        return false;
      if (this.limit != that.limit)
        return false;
    }

    boolean this_present_isSub = true && this.isSetIsSub();
    boolean that_present_isSub = true && that.isSetIsSub();
    if (this_present_isSub || that_present_isSub) {
      if (!(this_present_isSub && that_present_isSub))
        return false;
      if (this.isSub != that.isSub)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Different classes are ordered by class name. Otherwise offset, then limit, then isSub are
   * compared: an unset field sorts before a set one, and values are compared only when both are
   * set. For example, offsets 0 and 10 decide the result before limit is looked at.
   */
  public int compareTo(QueryPageInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    QueryPageInfo typedOther = (QueryPageInfo)other;

    lastComparison = Boolean.valueOf(isSetOffset()).compareTo(typedOther.isSetOffset());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOffset()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.offset, typedOther.offset);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLimit()).compareTo(typedOther.isSetLimit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLimit()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.limit, typedOther.limit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsSub()).compareTo(typedOther.isSetIsSub());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsSub()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isSub, typedOther.isSub);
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
   * Delegates to the scheme matching the protocol; the struct holds no encoding logic itself.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // offset and limit always print and isSub only when its bit is set, for example
    // "QueryPageInfo(offset:0, limit:20, isSub:true)".
    StringBuilder sb = new StringBuilder("QueryPageInfo(");
    boolean first = true;

    sb.append("offset:");
    sb.append(this.offset);
    first = false;
    if (!first) sb.append(", ");
    sb.append("limit:");
    sb.append(this.limit);
    first = false;
    if (isSetIsSub()) {
      if (!first) sb.append(", ");
      sb.append("isSub:");
      sb.append(this.isSub);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so write never rejects an instance; missing required values are only
   * detected after a standard read.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    // alas, we cannot check 'offset' because it's a primitive and you chose the non-beans generator.
    // alas, we cannot check 'limit' because it's a primitive and you chose the non-beans generator.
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
      // With the bits cleared first, the required-field checks in the standard read reflect only
      // what this stream contained.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class QueryPageInfoStandardSchemeFactory implements SchemeFactory {
    public QueryPageInfoStandardScheme getScheme() {
      return new QueryPageInfoStandardScheme();
    }
  }

  /**
   * Reads fields in any order until STOP, skipping ones it does not know, then enforces that
   * offset and limit arrived.
   */
  private static class QueryPageInfoStandardScheme extends StandardScheme<QueryPageInfo> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, QueryPageInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // OFFSET
            // A known id with an unexpected type is skipped rather than rejected, so its bit stays
            // clear and a required field then fails the check below.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.offset = iprot.readI32();
              struct.setOffsetIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LIMIT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.limit = iprot.readI32();
              struct.setLimitIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IS_SUB
            // isSub is taken only as BOOL; once read, it is marked present even when the value is
            // false.
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.isSub = iprot.readBool();
              struct.setIsSubIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unrecognized ids are skipped whole, so data with extra fields still reads.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetOffset()) {
        // offset is checked before limit, so when both are missing the error names offset.
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'offset' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetLimit()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'limit' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, QueryPageInfo struct) throws org.apache.thrift.TException {
      // validate checks nothing here, so any instance is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // offset and limit are written unconditionally, even with their bits clear, so an unset
      // value goes out as 0.
      oprot.writeFieldBegin(OFFSET_FIELD_DESC);
      oprot.writeI32(struct.offset);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(LIMIT_FIELD_DESC);
      oprot.writeI32(struct.limit);
      oprot.writeFieldEnd();
      // isSub is written only when bit 2 is set; a false value that was explicitly set is still
      // written.
      if (struct.isSetIsSub()) {
        oprot.writeFieldBegin(IS_SUB_FIELD_DESC);
        oprot.writeBool(struct.isSub);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class QueryPageInfoTupleSchemeFactory implements SchemeFactory {
    public QueryPageInfoTupleScheme getScheme() {
      return new QueryPageInfoTupleScheme();
    }
  }

  /**
   * No field headers are written, so writer and reader must agree on the order and count of
   * values.
   */
  private static class QueryPageInfoTupleScheme extends TupleScheme<QueryPageInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, QueryPageInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Order is offset, limit, a one-bit BitSet, then isSub only if bit 0 is set. For example,
      // offset 10 and limit 20 with isSub unset produce 10, 20 and an empty bitset, with no
      // boolean after.
      oprot.writeI32(struct.offset);
      oprot.writeI32(struct.limit);
      BitSet optionals = new BitSet();
      if (struct.isSetIsSub()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetIsSub()) {
        oprot.writeBool(struct.isSub);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, QueryPageInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Both required values are marked present without checks, matching the writer, which always
      // emits them first.
      struct.offset = iprot.readI32();
      struct.setOffsetIsSet(true);
      struct.limit = iprot.readI32();
      struct.setLimitIsSet(true);
      BitSet incoming = iprot.readBitSet(1);
      // Bit 0 alone decides whether a boolean follows; reading it when absent would consume bytes
      // belonging to the next value.
      if (incoming.get(0)) {
        struct.isSub = iprot.readBool();
        struct.setIsSubIsSet(true);
      }
    }
  }

}
