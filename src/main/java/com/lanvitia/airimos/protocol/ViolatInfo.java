/*
 * Holds one record of four required strings and a required GpsInfo struct, and moves it to and
 * from a Thrift protocol stream. The _Fields enum and metaDataMap tie each member to its wire id
 * (1 to 5) and type, and the generic accessors switch on that enum. A field counts as present only
 * when its reference is non-null, and that test drives copying, equality, ordering, validation and
 * the standard wire form. read and write pick a scheme by the protocol's scheme class. The
 * standard scheme writes tagged fields and skips unknown ones, while the tuple scheme writes the
 * five values in a fixed order without tags. The standard scheme calls validate in both
 * directions, so it will neither write nor accept a record that lacks any field.
 */
package com.lanvitia.airimos.protocol;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class ViolatInfo implements org.apache.thrift.TBase<ViolatInfo, ViolatInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ViolatInfo");

  /**
   * Each descriptor pairs a field name with its wire type and id. The ids must match the _Fields
   * constants and the case labels in the standard reader, or fields will be skipped on read.
   */
  private static final org.apache.thrift.protocol.TField STR_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("strTime", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField STR_POS_FIELD_DESC = new org.apache.thrift.protocol.TField("strPos", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField STR_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("strType", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField STR_POLICE_FIELD_DESC = new org.apache.thrift.protocol.TField("strPolice", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField O_GPS_FIELD_DESC = new org.apache.thrift.protocol.TField("oGps", org.apache.thrift.protocol.TType.STRUCT, (short)5);

  /**
   * Scheme factories keyed by scheme class, filled once in the static block below. read and write
   * look up the protocol's scheme class here, so only StandardScheme and TupleScheme protocols
   * find a factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ViolatInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ViolatInfoTupleSchemeFactory());
  }

  /**
   * All five fields are public and have no separate presence flag: null means unset, and any
   * non-null value, including an empty string, counts as set.
   */
  public String strTime; // required
  public String strPos; // required
  public String strType; // required
  public String strPolice; // required
  public GpsInfo oGps; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Wire ids 1 to 5, in declaration order. The compareTo, equals, toString and validate methods
     * visit fields in this same order.
     */
    STR_TIME((short)1, "strTime"),
    STR_POS((short)2, "strPos"),
    STR_TYPE((short)3, "strType"),
    STR_POLICE((short)4, "strPolice"),
    O_GPS((short)5, "oGps");

    /**
     * Name-to-constant index built once from getFieldName, so findByName matches the exact field
     * names, such as "strPolice", and returns null for anything else.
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
      // Maps a numeric wire id to its constant. For example, 3 gives STR_TYPE and 6 gives null,
      // which is how the readers and fieldForId treat ids this struct does not know.
      switch(fieldId) {
        case 1: // STR_TIME
          return STR_TIME;
        case 2: // STR_POS
          return STR_POS;
        case 3: // STR_TYPE
          return STR_TYPE;
        case 4: // STR_POLICE
          return STR_POLICE;
        case 5: // O_GPS
          return O_GPS;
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
      // Turns the null from an unknown id into an exception for callers that treat an unknown id
      // as an error.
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
   * Per-field metadata, all marked REQUIRED, wrapped as unmodifiable so callers cannot change it.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STR_TIME, new org.apache.thrift.meta_data.FieldMetaData("strTime", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_POS, new org.apache.thrift.meta_data.FieldMetaData("strPos", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_TYPE, new org.apache.thrift.meta_data.FieldMetaData("strType", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_POLICE, new org.apache.thrift.meta_data.FieldMetaData("strPolice", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.O_GPS, new org.apache.thrift.meta_data.FieldMetaData("oGps", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, GpsInfo.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in Thrift's global metadata registry, so the metadata can
    // be looked up by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ViolatInfo.class, metaDataMap);
  }

  /**
   * Leaves every field null, so validate and the standard write will throw until all five fields
   * are set.
   */
  public ViolatInfo() {
  }

  /**
   * Stores the arguments without checks. Nulls are accepted here and rejected only when validate
   * runs.
   */
  public ViolatInfo(
    String strTime,
    String strPos,
    String strType,
    String strPolice,
    GpsInfo oGps)
  {
    this();
    this.strTime = strTime;
    this.strPos = strPos;
    this.strType = strType;
    this.strPolice = strPolice;
    this.oGps = oGps;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ViolatInfo(ViolatInfo other) {
    // Copies only fields that are set. Strings are immutable, so sharing their references is
    // enough, while oGps goes through the GpsInfo copy constructor. A null other throws
    // NullPointerException on the first presence check.
    if (other.isSetStrTime()) {
      this.strTime = other.strTime;
    }
    if (other.isSetStrPos()) {
      this.strPos = other.strPos;
    }
    if (other.isSetStrType()) {
      this.strType = other.strType;
    }
    if (other.isSetStrPolice()) {
      this.strPolice = other.strPolice;
    }
    if (other.isSetOGps()) {
      this.oGps = new GpsInfo(other.oGps);
    }
  }

  /**
   * Same as the copy constructor. It returns a new ViolatInfo whose oGps is a separately
   * constructed GpsInfo.
   */
  public ViolatInfo deepCopy() {
    return new ViolatInfo(this);
  }

  @Override
  public void clear() {
    // Returns the record to the state the no-arg constructor gives.
    this.strTime = null;
    this.strPos = null;
    this.strType = null;
    this.strPolice = null;
    this.oGps = null;
  }

  public String getStrTime() {
    return this.strTime;
  }

  /**
   * Returns this so setters can be chained. Passing null has the same effect as unsetStrTime.
   */
  public ViolatInfo setStrTime(String strTime) {
    this.strTime = strTime;
    return this;
  }

  public void unsetStrTime() {
    this.strTime = null;
  }

  /** Returns true if field strTime is set (has been assigned a value) and false otherwise */
  public boolean isSetStrTime() {
    return this.strTime != null;
  }

  /**
   * Passing true does nothing because presence is the reference itself, and the readers call it
   * only after assigning the field. Passing false nulls the field.
   */
  public void setStrTimeIsSet(boolean value) {
    if (!value) {
      this.strTime = null;
    }
  }

  public String getStrPos() {
    return this.strPos;
  }

  public ViolatInfo setStrPos(String strPos) {
    this.strPos = strPos;
    return this;
  }

  public void unsetStrPos() {
    this.strPos = null;
  }

  /** Returns true if field strPos is set (has been assigned a value) and false otherwise */
  public boolean isSetStrPos() {
    return this.strPos != null;
  }

  public void setStrPosIsSet(boolean value) {
    if (!value) {
      this.strPos = null;
    }
  }

  public String getStrType() {
    return this.strType;
  }

  public ViolatInfo setStrType(String strType) {
    this.strType = strType;
    return this;
  }

  public void unsetStrType() {
    this.strType = null;
  }

  /** Returns true if field strType is set (has been assigned a value) and false otherwise */
  public boolean isSetStrType() {
    return this.strType != null;
  }

  public void setStrTypeIsSet(boolean value) {
    if (!value) {
      this.strType = null;
    }
  }

  public String getStrPolice() {
    return this.strPolice;
  }

  public ViolatInfo setStrPolice(String strPolice) {
    this.strPolice = strPolice;
    return this;
  }

  public void unsetStrPolice() {
    this.strPolice = null;
  }

  /** Returns true if field strPolice is set (has been assigned a value) and false otherwise */
  public boolean isSetStrPolice() {
    return this.strPolice != null;
  }

  public void setStrPoliceIsSet(boolean value) {
    if (!value) {
      this.strPolice = null;
    }
  }

  public GpsInfo getOGps() {
    return this.oGps;
  }

  public ViolatInfo setOGps(GpsInfo oGps) {
    this.oGps = oGps;
    return this;
  }

  public void unsetOGps() {
    this.oGps = null;
  }

  /** Returns true if field oGps is set (has been assigned a value) and false otherwise */
  public boolean isSetOGps() {
    return this.oGps != null;
  }

  public void setOGpsIsSet(boolean value) {
    if (!value) {
      this.oGps = null;
    }
  }

  /**
   * A null value unsets the field, and a value of the wrong type throws ClassCastException.
   * Because this switches on an enum, a null field throws NullPointerException before any case
   * runs.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case STR_TIME:
      if (value == null) {
        unsetStrTime();
      } else {
        setStrTime((String)value);
      }
      break;

    case STR_POS:
      if (value == null) {
        unsetStrPos();
      } else {
        setStrPos((String)value);
      }
      break;

    case STR_TYPE:
      if (value == null) {
        unsetStrType();
      } else {
        setStrType((String)value);
      }
      break;

    case STR_POLICE:
      if (value == null) {
        unsetStrPolice();
      } else {
        setStrPolice((String)value);
      }
      break;

    case O_GPS:
      if (value == null) {
        unsetOGps();
      } else {
        setOGps((GpsInfo)value);
      }
      break;

    }
  }

  /**
   * Returns null for an unset field instead of throwing. The exception is reached only if no case
   * matches.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STR_TIME:
      return getStrTime();

    case STR_POS:
      return getStrPos();

    case STR_TYPE:
      return getStrType();

    case STR_POLICE:
      return getStrPolice();

    case O_GPS:
      return getOGps();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is checked explicitly here and becomes IllegalArgumentException, whereas the
    // switch-based setFieldValue and getFieldValue would fail on the switch itself.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STR_TIME:
      return isSetStrTime();
    case STR_POS:
      return isSetStrPos();
    case STR_TYPE:
      return isSetStrType();
    case STR_POLICE:
      return isSetStrPolice();
    case O_GPS:
      return isSetOGps();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Only instances of ViolatInfo can be equal. Anything else, including null, gives false.
    if (that instanceof ViolatInfo)
      return this.equals((ViolatInfo)that);
    return false;
  }

  /**
   * Compares fields in id order and stops at the first difference. Two unset fields count as
   * equal, and a set field against an unset one does not. For example, strTime "a" against null
   * returns false before strPos is looked at. oGps is compared with GpsInfo.equals.
   */
  public boolean equals(ViolatInfo that) {
    if (that == null)
      return false;

    boolean this_present_strTime = true && this.isSetStrTime();
    boolean that_present_strTime = true && that.isSetStrTime();
    if (this_present_strTime || that_present_strTime) {
      if (!(this_present_strTime && that_present_strTime))
        return false;
      if (!this.strTime.equals(that.strTime))
        return false;
    }

    boolean this_present_strPos = true && this.isSetStrPos();
    boolean that_present_strPos = true && that.isSetStrPos();
    if (this_present_strPos || that_present_strPos) {
      if (!(this_present_strPos && that_present_strPos))
        return false;
      if (!this.strPos.equals(that.strPos))
        return false;
    }

    boolean this_present_strType = true && this.isSetStrType();
    boolean that_present_strType = true && that.isSetStrType();
    if (this_present_strType || that_present_strType) {
      if (!(this_present_strType && that_present_strType))
        return false;
      if (!this.strType.equals(that.strType))
        return false;
    }

    boolean this_present_strPolice = true && this.isSetStrPolice();
    boolean that_present_strPolice = true && that.isSetStrPolice();
    if (this_present_strPolice || that_present_strPolice) {
      if (!(this_present_strPolice && that_present_strPolice))
        return false;
      if (!this.strPolice.equals(that.strPolice))
        return false;
    }

    boolean this_present_oGps = true && this.isSetOGps();
    boolean that_present_oGps = true && that.isSetOGps();
    if (this_present_oGps || that_present_oGps) {
      if (!(this_present_oGps && that_present_oGps))
        return false;
      if (!this.oGps.equals(that.oGps))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Returns 0 for every instance, so equal instances always get equal hash codes whatever their
    // field values.
    return 0;
  }

  @Override
  public int compareTo(ViolatInfo other) {
    // Instances of different runtime classes are ordered by class name before any field is
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared before value, and Boolean ordering puts unset before set. For example,
    // if this strTime is null and other.strTime is "x", false.compareTo(true) gives a negative
    // result and this sorts first.
    lastComparison = Boolean.valueOf(isSetStrTime()).compareTo(other.isSetStrTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrTime()) {
      // Compared only when both sides are set, since the presence check above has already returned
      // if they differ. The first nonzero result among strTime, strPos, strType, strPolice and
      // oGps decides the order. Zero means every field matched.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strTime, other.strTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrPos()).compareTo(other.isSetStrPos());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrPos()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strPos, other.strPos);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrType()).compareTo(other.isSetStrType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strType, other.strType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrPolice()).compareTo(other.isSetStrPolice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrPolice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strPolice, other.strPolice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOGps()).compareTo(other.isSetOGps());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOGps()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.oGps, other.oGps);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Same lookup as _Fields.findByThriftId, including null for unknown ids.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol reports its scheme class, and the matching factory creates a fresh scheme for
    // each call. A tuple protocol gets the tagless tuple form, and other protocols get the tagged
    // standard form.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists all five fields in id order, printing "null" for unset ones and the GpsInfo's own
    // toString for oGps. validate puts this text into its error messages.
    StringBuilder sb = new StringBuilder("ViolatInfo(");
    boolean first = true;

    sb.append("strTime:");
    if (this.strTime == null) {
      sb.append("null");
    } else {
      sb.append(this.strTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strPos:");
    if (this.strPos == null) {
      sb.append("null");
    } else {
      sb.append(this.strPos);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strType:");
    if (this.strType == null) {
      sb.append("null");
    } else {
      sb.append(this.strType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strPolice:");
    if (this.strPolice == null) {
      sb.append("null");
    } else {
      sb.append(this.strPolice);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("oGps:");
    if (this.oGps == null) {
      sb.append("null");
    } else {
      sb.append(this.oGps);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks the fields in id order and throws TProtocolException on the first one that is missing.
   * It then asks the GpsInfo to validate itself, so a nested failure also stops a write or read.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (strTime == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strTime' was not present! Struct: " + toString());
    }
    if (strPos == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strPos' was not present! Struct: " + toString());
    }
    if (strType == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strType' was not present! Struct: " + toString());
    }
    if (strPolice == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strPolice' was not present! Struct: " + toString());
    }
    if (oGps == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'oGps' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (oGps != null) {
      oGps.validate();
    }
  }

  /**
   * Java serialization writes the struct with TCompactProtocol directly onto the object stream.
   * Because this goes through write, a record that fails validate cannot be serialized, and the
   * TException surfaces as IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Rebuilds the fields from the compact encoding written by writeObject. A decoding or validation
   * failure is rethrown as IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ViolatInfoStandardSchemeFactory implements SchemeFactory {
    public ViolatInfoStandardScheme getScheme() {
      return new ViolatInfoStandardScheme();
    }
  }

  private static class ViolatInfoStandardScheme extends StandardScheme<ViolatInfo> {

    /**
     * Reads tagged fields in whatever order they arrive, assigning each one that has a known id
     * and the expected type.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, ViolatInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Loops until the STOP marker that the writer emits after the last field.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STR_TIME
            // A known id with an unexpected wire type is skipped and the field stays unset, so
            // validate will reject the struct unless a later field with that id arrives with the
            // right type. If the same id appears twice, the later value overwrites the earlier
            // one.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strTime = iprot.readString();
              struct.setStrTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // STR_POS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strPos = iprot.readString();
              struct.setStrPosIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STR_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strType = iprot.readString();
              struct.setStrTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // STR_POLICE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strPolice = iprot.readString();
              struct.setStrPoliceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // O_GPS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // Creates a fresh GpsInfo before reading, so any previous oGps object is replaced
              // rather than merged into.
              struct.oGps = new GpsInfo();
              struct.oGps.read(iprot);
              struct.setOGpsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids outside 1 to 5 are skipped, so a sender with extra fields can still be read.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the whole struct has been consumed from the stream. On failure the struct
      // keeps whatever fields were already assigned.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, ViolatInfo struct) throws org.apache.thrift.TException {
      // Validates before anything is written, so a record missing a field emits no bytes at all.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.strTime != null) {
        oprot.writeFieldBegin(STR_TIME_FIELD_DESC);
        oprot.writeString(struct.strTime);
        oprot.writeFieldEnd();
      }
      if (struct.strPos != null) {
        oprot.writeFieldBegin(STR_POS_FIELD_DESC);
        oprot.writeString(struct.strPos);
        oprot.writeFieldEnd();
      }
      if (struct.strType != null) {
        oprot.writeFieldBegin(STR_TYPE_FIELD_DESC);
        oprot.writeString(struct.strType);
        oprot.writeFieldEnd();
      }
      if (struct.strPolice != null) {
        oprot.writeFieldBegin(STR_POLICE_FIELD_DESC);
        oprot.writeString(struct.strPolice);
        oprot.writeFieldEnd();
      }
      if (struct.oGps != null) {
        oprot.writeFieldBegin(O_GPS_FIELD_DESC);
        struct.oGps.write(oprot);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field list and is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ViolatInfoTupleSchemeFactory implements SchemeFactory {
    public ViolatInfoTupleScheme getScheme() {
      return new ViolatInfoTupleScheme();
    }
  }

  private static class ViolatInfoTupleScheme extends TupleScheme<ViolatInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, ViolatInfo struct) throws org.apache.thrift.TException {
      // Writes only the raw values in id order, with no field headers or presence bits. The tuple
      // reader must consume them in exactly this order, and both sides must agree on the field
      // list.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.strTime);
      oprot.writeString(struct.strPos);
      oprot.writeString(struct.strType);
      oprot.writeString(struct.strPolice);
      struct.oGps.write(oprot);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, ViolatInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the values back in the order the tuple writer used and marks each as set. This path
      // never calls validate.
      struct.strTime = iprot.readString();
      struct.setStrTimeIsSet(true);
      struct.strPos = iprot.readString();
      struct.setStrPosIsSet(true);
      struct.strType = iprot.readString();
      struct.setStrTypeIsSet(true);
      struct.strPolice = iprot.readString();
      struct.setStrPoliceIsSet(true);
      // The nested GpsInfo is read through the same tuple protocol, and its own scheme handles its
      // layout.
      struct.oGps = new GpsInfo();
      struct.oGps.read(iprot);
      struct.setOGpsIsSet(true);
    }
  }

}
