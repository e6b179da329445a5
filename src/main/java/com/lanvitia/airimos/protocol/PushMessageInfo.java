/*
 * Holds one push message record of ten fields, three ints and seven strings, and moves it to and
 * from Thrift protocols. The read and write methods look up the protocol's scheme class in
 * `schemes` and pass the object to one of two codecs. The standard codec handles tagged fields: it
 * checks presence after reading and validates before writing. The tuple codec reads and writes
 * every field by position in a fixed order. Presence of the ints is kept in a bit byte, and a
 * string counts as present when it is non-null; isSet, compareTo, validate and both codecs rely on
 * these rules. Java serialization goes through the same write and read over a compact protocol.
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

/**
 * Implementing TBase lets Thrift helpers read, write, compare and deep-copy instances generically.
 * Serializable is served by the private writeObject and readObject hooks below, not by default
 * field-by-field serialization.
 */
public class PushMessageInfo implements TBase<PushMessageInfo, PushMessageInfo._Fields>, Serializable, Cloneable {
  /**
   * Struct descriptor passed to writeStructBegin by the standard writer.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PushMessageInfo");

  /**
   * Wire descriptors that pair each field name with its Thrift type and numeric id, 1 to 10. The
   * standard writer emits these ids as field headers, and its reader matches incoming ids against
   * the same numbers in its own switch, so an id changed here alone stops round-trips from
   * matching.
   */
  private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short)1);
  private static final TField ALARM_EVENT_CODE_FIELD_DESC = new TField("alarmEventCode", TType.STRING, (short)2);
  private static final TField ALARM_SRC_CODE_FIELD_DESC = new TField("alarmSrcCode", TType.STRING, (short)3);
  private static final TField ALARM_SRC_NAME_FIELD_DESC = new TField("alarmSrcName", TType.STRING, (short)4);
  private static final TField ACTIVE_NAME_FIELD_DESC = new TField("activeName", TType.STRING, (short)5);
  private static final TField ALARM_TYPE_FIELD_DESC = new TField("alarmType", TType.I32, (short)6);
  private static final TField ALARM_LEVEL_FIELD_DESC = new TField("alarmLevel", TType.I32, (short)7);
  private static final TField ALARM_TIME_FIELD_DESC = new TField("alarmTime", TType.STRING, (short)8);
  private static final TField ALARM_DESCRIPTION_FIELD_DESC = new TField("alarmDescription", TType.STRING, (short)9);
  private static final TField PLAY_CAMERA_CODE_FIELD_DESC = new TField("playCameraCode", TType.STRING, (short)10);

  /**
   * Maps a scheme class to its factory. read and write index it with the protocol's getScheme()
   * result: TupleScheme.class for Thrift's tuple protocol and StandardScheme.class for the usual
   * binary and compact ones. A protocol reporting any other class finds no entry, and the chained
   * getScheme call then has nothing to act on.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new PushMessageInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PushMessageInfoTupleSchemeFactory());
  }

  /**
   * The three int fields cannot hold null, so their presence lives in __isset_bitfield. The seven
   * String fields are present exactly when non-null. All ten are marked REQUIRED in metaDataMap,
   * but they are public and can be assigned directly without touching the presence bits.
   */
  public int type; // required
  public String alarmEventCode; // required
  public String alarmSrcCode; // required
  public String alarmSrcName; // required
  public String activeName; // required
  public int alarmType; // required
  public int alarmLevel; // required
  public String alarmTime; // required
  public String alarmDescription; // required
  public String playCameraCode; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    TYPE((short)1, "type"),
    ALARM_EVENT_CODE((short)2, "alarmEventCode"),
    ALARM_SRC_CODE((short)3, "alarmSrcCode"),
    ALARM_SRC_NAME((short)4, "alarmSrcName"),
    ACTIVE_NAME((short)5, "activeName"),
    ALARM_TYPE((short)6, "alarmType"),
    ALARM_LEVEL((short)7, "alarmLevel"),
    ALARM_TIME((short)8, "alarmTime"),
    ALARM_DESCRIPTION((short)9, "alarmDescription"),
    PLAY_CAMERA_CODE((short)10, "playCameraCode");

    /**
     * Filled once by the static block below from every constant, keyed by wire name. For example,
     * findByName("alarmSrcCode") yields ALARM_SRC_CODE. The lookup is case-sensitive and returns
     * null for unknown names.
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
      // Maps a wire id to its constant. Any id outside 1 to 10, such as 0 or 11, falls to default
      // and yields null, so callers must handle a null result.
      switch(fieldId) {
        case 1: // TYPE
          return TYPE;
        case 2: // ALARM_EVENT_CODE
          return ALARM_EVENT_CODE;
        case 3: // ALARM_SRC_CODE
          return ALARM_SRC_CODE;
        case 4: // ALARM_SRC_NAME
          return ALARM_SRC_NAME;
        case 5: // ACTIVE_NAME
          return ACTIVE_NAME;
        case 6: // ALARM_TYPE
          return ALARM_TYPE;
        case 7: // ALARM_LEVEL
          return ALARM_LEVEL;
        case 8: // ALARM_TIME
          return ALARM_TIME;
        case 9: // ALARM_DESCRIPTION
          return ALARM_DESCRIPTION;
        case 10: // PLAY_CAMERA_CODE
          return PLAY_CAMERA_CODE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into an IllegalArgumentException naming the id, for
      // example "Field 11 doesn't exist!".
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

    /**
     * Fixed at construction and exposed through the two TFieldIdEnum getters below.
     */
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
  private static final int __TYPE_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: type uses bit 0, alarmType bit 1 and alarmLevel bit 2.
   * Each setter, unsetter and isSet method for an int field addresses only its own bit.
   */
  private static final int __ALARMTYPE_ISSET_ID = 1;
  private static final int __ALARMLEVEL_ISSET_ID = 2;
  /**
   * Presence bits for the three ints, starting at 0 so none is present. For example, after setType
   * and setAlarmLevel alone the byte is binary 101, which is 5. The copy constructor copies it
   * whole, and readObject resets it.
   */
  private byte __isset_bitfield = 0;
  /**
   * Per-field metadata keyed by _Fields, with every entry marked REQUIRED. It is built in the
   * static block, wrapped unmodifiable and registered with FieldMetaData.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, which here is id order 1 to 10.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TYPE, new FieldMetaData("type", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ALARM_EVENT_CODE, new FieldMetaData("alarmEventCode", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ALARM_SRC_CODE, new FieldMetaData("alarmSrcCode", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ALARM_SRC_NAME, new FieldMetaData("alarmSrcName", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ACTIVE_NAME, new FieldMetaData("activeName", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ALARM_TYPE, new FieldMetaData("alarmType", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ALARM_LEVEL, new FieldMetaData("alarmLevel", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ALARM_TIME, new FieldMetaData("alarmTime", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ALARM_DESCRIPTION, new FieldMetaData("alarmDescription", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PLAY_CAMERA_CODE, new FieldMetaData("playCameraCode", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registering under PushMessageInfo.class lets Thrift's metadata lookups for this class find
    // the map above.
    FieldMetaData.addStructMetaDataMap(PushMessageInfo.class, metaDataMap);
  }

  /**
   * Leaves every string null and every presence bit clear, so validate would reject the object
   * until all seven strings are assigned. Both Thrift readers fill instances created this way.
   */
  public PushMessageInfo() {
  }

  /**
   * Assigns all ten fields and raises the three int presence bits. A string passed as null stays
   * absent, so validate and the standard writer will still reject the object.
   */
  public PushMessageInfo(
    int type,
    String alarmEventCode,
    String alarmSrcCode,
    String alarmSrcName,
    String activeName,
    int alarmType,
    int alarmLevel,
    String alarmTime,
    String alarmDescription,
    String playCameraCode)
  {
    this();
    this.type = type;
    setTypeIsSet(true);
    this.alarmEventCode = alarmEventCode;
    this.alarmSrcCode = alarmSrcCode;
    this.alarmSrcName = alarmSrcName;
    this.activeName = activeName;
    this.alarmType = alarmType;
    setAlarmTypeIsSet(true);
    this.alarmLevel = alarmLevel;
    setAlarmLevelIsSet(true);
    this.alarmTime = alarmTime;
    this.alarmDescription = alarmDescription;
    this.playCameraCode = playCameraCode;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PushMessageInfo(PushMessageInfo other) {
    // Copying the whole byte carries over presence for all three ints at once. The copy therefore
    // answers isSetType, isSetAlarmType and isSetAlarmLevel exactly as the source does.
    __isset_bitfield = other.__isset_bitfield;
    this.type = other.type;
    // The String reference is shared rather than duplicated. Strings are immutable, so later
    // changes to either object's fields do not affect the other. A null source field leaves this
    // field null.
    if (other.isSetAlarmEventCode()) {
      this.alarmEventCode = other.alarmEventCode;
    }
    if (other.isSetAlarmSrcCode()) {
      this.alarmSrcCode = other.alarmSrcCode;
    }
    if (other.isSetAlarmSrcName()) {
      this.alarmSrcName = other.alarmSrcName;
    }
    if (other.isSetActiveName()) {
      this.activeName = other.activeName;
    }
    this.alarmType = other.alarmType;
    this.alarmLevel = other.alarmLevel;
    if (other.isSetAlarmTime()) {
      this.alarmTime = other.alarmTime;
    }
    if (other.isSetAlarmDescription()) {
      this.alarmDescription = other.alarmDescription;
    }
    if (other.isSetPlayCameraCode()) {
      this.playCameraCode = other.playCameraCode;
    }
  }

  public PushMessageInfo deepCopy() {
    return new PushMessageInfo(this);
  }

  @Override
  public void clear() {
    // Clearing the bits as well as zeroing the ints matters, because compareTo and the standard
    // reader look at the bits rather than the values. Without this step, a zeroed int would still
    // count as present.
    setTypeIsSet(false);
    this.type = 0;
    this.alarmEventCode = null;
    this.alarmSrcCode = null;
    this.alarmSrcName = null;
    this.activeName = null;
    setAlarmTypeIsSet(false);
    this.alarmType = 0;
    setAlarmLevelIsSet(false);
    this.alarmLevel = 0;
    this.alarmTime = null;
    this.alarmDescription = null;
    this.playCameraCode = null;
  }

  public int getType() {
    return this.type;
  }

  /**
   * Setters return this so calls can chain, for example new
   * PushMessageInfo().setType(1).setAlarmLevel(3). Each int setter also raises its field's
   * presence bit.
   */
  public PushMessageInfo setType(int type) {
    this.type = type;
    setTypeIsSet(true);
    return this;
  }

  /**
   * Clears only bit 0. The int keeps its old value, so getType still returns it, and equals, which
   * ignores the bits for ints, still compares it.
   */
  public void unsetType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TYPE_ISSET_ID);
  }

  /** Returns true if field type is set (has been assigned a value) and false otherwise */
  public boolean isSetType() {
    // EncodingUtils.testBit reads bit 0 of the byte. For a bitfield of 5 (binary 101) this is
    // true.
    return EncodingUtils.testBit(__isset_bitfield, __TYPE_ISSET_ID);
  }

  /**
   * Sets or clears bit 0 alone, leaving the presence of alarmType and alarmLevel untouched.
   */
  public void setTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TYPE_ISSET_ID, value);
  }

  public String getAlarmEventCode() {
    return this.alarmEventCode;
  }

  /**
   * Passing null here makes the field absent, the same as calling unsetAlarmEventCode.
   */
  public PushMessageInfo setAlarmEventCode(String alarmEventCode) {
    this.alarmEventCode = alarmEventCode;
    return this;
  }

  public void unsetAlarmEventCode() {
    this.alarmEventCode = null;
  }

  /** Returns true if field alarmEventCode is set (has been assigned a value) and false otherwise */
  public boolean isSetAlarmEventCode() {
    return this.alarmEventCode != null;
  }

  /**
   * For string fields only false has an effect: it nulls the field. True does nothing, because
   * presence follows from the value. The readers' calls with true rely on this to leave the string
   * they just read in place.
   */
  public void setAlarmEventCodeIsSet(boolean value) {
    if (!value) {
      this.alarmEventCode = null;
    }
  }

  public String getAlarmSrcCode() {
    return this.alarmSrcCode;
  }

  public PushMessageInfo setAlarmSrcCode(String alarmSrcCode) {
    this.alarmSrcCode = alarmSrcCode;
    return this;
  }

  public void unsetAlarmSrcCode() {
    this.alarmSrcCode = null;
  }

  /** Returns true if field alarmSrcCode is set (has been assigned a value) and false otherwise */
  public boolean isSetAlarmSrcCode() {
    return this.alarmSrcCode != null;
  }

  public void setAlarmSrcCodeIsSet(boolean value) {
    if (!value) {
      this.alarmSrcCode = null;
    }
  }

  public String getAlarmSrcName() {
    return this.alarmSrcName;
  }

  public PushMessageInfo setAlarmSrcName(String alarmSrcName) {
    this.alarmSrcName = alarmSrcName;
    return this;
  }

  public void unsetAlarmSrcName() {
    this.alarmSrcName = null;
  }

  /** Returns true if field alarmSrcName is set (has been assigned a value) and false otherwise */
  public boolean isSetAlarmSrcName() {
    return this.alarmSrcName != null;
  }

  public void setAlarmSrcNameIsSet(boolean value) {
    if (!value) {
      this.alarmSrcName = null;
    }
  }

  public String getActiveName() {
    return this.activeName;
  }

  public PushMessageInfo setActiveName(String activeName) {
    this.activeName = activeName;
    return this;
  }

  public void unsetActiveName() {
    this.activeName = null;
  }

  /** Returns true if field activeName is set (has been assigned a value) and false otherwise */
  public boolean isSetActiveName() {
    return this.activeName != null;
  }

  public void setActiveNameIsSet(boolean value) {
    if (!value) {
      this.activeName = null;
    }
  }

  public int getAlarmType() {
    return this.alarmType;
  }

  /**
   * Raises bit 1, so compareTo and the standard reader's required-field check both see alarmType
   * as present.
   */
  public PushMessageInfo setAlarmType(int alarmType) {
    this.alarmType = alarmType;
    setAlarmTypeIsSet(true);
    return this;
  }

  public void unsetAlarmType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ALARMTYPE_ISSET_ID);
  }

  /** Returns true if field alarmType is set (has been assigned a value) and false otherwise */
  public boolean isSetAlarmType() {
    return EncodingUtils.testBit(__isset_bitfield, __ALARMTYPE_ISSET_ID);
  }

  public void setAlarmTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ALARMTYPE_ISSET_ID, value);
  }

  public int getAlarmLevel() {
    return this.alarmLevel;
  }

  /**
   * Raises bit 2, which the standard reader checks after its loop to confirm alarmLevel arrived.
   */
  public PushMessageInfo setAlarmLevel(int alarmLevel) {
    this.alarmLevel = alarmLevel;
    setAlarmLevelIsSet(true);
    return this;
  }

  public void unsetAlarmLevel() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ALARMLEVEL_ISSET_ID);
  }

  /** Returns true if field alarmLevel is set (has been assigned a value) and false otherwise */
  public boolean isSetAlarmLevel() {
    return EncodingUtils.testBit(__isset_bitfield, __ALARMLEVEL_ISSET_ID);
  }

  public void setAlarmLevelIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ALARMLEVEL_ISSET_ID, value);
  }

  public String getAlarmTime() {
    return this.alarmTime;
  }

  public PushMessageInfo setAlarmTime(String alarmTime) {
    this.alarmTime = alarmTime;
    return this;
  }

  public void unsetAlarmTime() {
    this.alarmTime = null;
  }

  /** Returns true if field alarmTime is set (has been assigned a value) and false otherwise */
  public boolean isSetAlarmTime() {
    return this.alarmTime != null;
  }

  public void setAlarmTimeIsSet(boolean value) {
    if (!value) {
      this.alarmTime = null;
    }
  }

  public String getAlarmDescription() {
    return this.alarmDescription;
  }

  public PushMessageInfo setAlarmDescription(String alarmDescription) {
    this.alarmDescription = alarmDescription;
    return this;
  }

  public void unsetAlarmDescription() {
    this.alarmDescription = null;
  }

  /** Returns true if field alarmDescription is set (has been assigned a value) and false otherwise */
  public boolean isSetAlarmDescription() {
    return this.alarmDescription != null;
  }

  public void setAlarmDescriptionIsSet(boolean value) {
    if (!value) {
      this.alarmDescription = null;
    }
  }

  public String getPlayCameraCode() {
    return this.playCameraCode;
  }

  public PushMessageInfo setPlayCameraCode(String playCameraCode) {
    this.playCameraCode = playCameraCode;
    return this;
  }

  public void unsetPlayCameraCode() {
    this.playCameraCode = null;
  }

  /** Returns true if field playCameraCode is set (has been assigned a value) and false otherwise */
  public boolean isSetPlayCameraCode() {
    return this.playCameraCode != null;
  }

  public void setPlayCameraCodeIsSet(boolean value) {
    if (!value) {
      this.playCameraCode = null;
    }
  }

  /**
   * Generic setter reached through the TBase interface. Null unsets the field; otherwise the value
   * is cast to Integer for the ints and to String for the rest, so a value of the wrong class
   * raises ClassCastException. Testing for null first keeps a null from being unboxed into an int.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TYPE:
      if (value == null) {
        unsetType();
      } else {
        setType((Integer)value);
      }
      break;

    case ALARM_EVENT_CODE:
      if (value == null) {
        unsetAlarmEventCode();
      } else {
        setAlarmEventCode((String)value);
      }
      break;

    case ALARM_SRC_CODE:
      if (value == null) {
        unsetAlarmSrcCode();
      } else {
        setAlarmSrcCode((String)value);
      }
      break;

    case ALARM_SRC_NAME:
      if (value == null) {
        unsetAlarmSrcName();
      } else {
        setAlarmSrcName((String)value);
      }
      break;

    case ACTIVE_NAME:
      if (value == null) {
        unsetActiveName();
      } else {
        setActiveName((String)value);
      }
      break;

    case ALARM_TYPE:
      if (value == null) {
        unsetAlarmType();
      } else {
        setAlarmType((Integer)value);
      }
      break;

    case ALARM_LEVEL:
      if (value == null) {
        unsetAlarmLevel();
      } else {
        setAlarmLevel((Integer)value);
      }
      break;

    case ALARM_TIME:
      if (value == null) {
        unsetAlarmTime();
      } else {
        setAlarmTime((String)value);
      }
      break;

    case ALARM_DESCRIPTION:
      if (value == null) {
        unsetAlarmDescription();
      } else {
        setAlarmDescription((String)value);
      }
      break;

    case PLAY_CAMERA_CODE:
      if (value == null) {
        unsetPlayCameraCode();
      } else {
        setPlayCameraCode((String)value);
      }
      break;

    }
  }

  /**
   * Ints are boxed whatever their presence bit, so an unset type comes back as Integer 0, not
   * null. Strings come back as stored, with null meaning absent. Switching on a null field throws
   * NullPointerException before any case is reached.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TYPE:
      return Integer.valueOf(getType());

    case ALARM_EVENT_CODE:
      return getAlarmEventCode();

    case ALARM_SRC_CODE:
      return getAlarmSrcCode();

    case ALARM_SRC_NAME:
      return getAlarmSrcName();

    case ACTIVE_NAME:
      return getActiveName();

    case ALARM_TYPE:
      return Integer.valueOf(getAlarmType());

    case ALARM_LEVEL:
      return Integer.valueOf(getAlarmLevel());

    case ALARM_TIME:
      return getAlarmTime();

    case ALARM_DESCRIPTION:
      return getAlarmDescription();

    case PLAY_CAMERA_CODE:
      return getPlayCameraCode();

    }
    // Reached only by a _Fields constant that has no case above; each of the ten constants shown
    // returns earlier.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // An explicit null check, so a null field gives IllegalArgumentException here rather than the
    // switch's NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TYPE:
      return isSetType();
    case ALARM_EVENT_CODE:
      return isSetAlarmEventCode();
    case ALARM_SRC_CODE:
      return isSetAlarmSrcCode();
    case ALARM_SRC_NAME:
      return isSetAlarmSrcName();
    case ACTIVE_NAME:
      return isSetActiveName();
    case ALARM_TYPE:
      return isSetAlarmType();
    case ALARM_LEVEL:
      return isSetAlarmLevel();
    case ALARM_TIME:
      return isSetAlarmTime();
    case ALARM_DESCRIPTION:
      return isSetAlarmDescription();
    case PLAY_CAMERA_CODE:
      return isSetPlayCameraCode();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PushMessageInfo)
      return this.equals((PushMessageInfo)that);
    return false;
  }

  /**
   * Compares fields in id order and returns false at the first difference. Ints are treated as
   * always present, so they match by value even when their presence bits differ. A string counts
   * as present only when non-null: two nulls match, a null against a value does not, and two
   * values compare with String.equals.
   */
  public boolean equals(PushMessageInfo that) {
    if (that == null)
      return false;

    // Both flags are constant true, so the guard is always entered and only the value comparison
    // can return false.
    boolean this_present_type = true;
    boolean that_present_type = true;
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type))
        return false;
      if (this.type != that.type)
        return false;
    }

    // Requiring both sides to be present before calling equals keeps the comparison from
    // dereferencing a null string.
    boolean this_present_alarmEventCode = true && this.isSetAlarmEventCode();
    boolean that_present_alarmEventCode = true && that.isSetAlarmEventCode();
    if (this_present_alarmEventCode || that_present_alarmEventCode) {
      if (!(this_present_alarmEventCode && that_present_alarmEventCode))
        return false;
      if (!this.alarmEventCode.equals(that.alarmEventCode))
        return false;
    }

    boolean this_present_alarmSrcCode = true && this.isSetAlarmSrcCode();
    boolean that_present_alarmSrcCode = true && that.isSetAlarmSrcCode();
    if (this_present_alarmSrcCode || that_present_alarmSrcCode) {
      if (!(this_present_alarmSrcCode && that_present_alarmSrcCode))
        return false;
      if (!this.alarmSrcCode.equals(that.alarmSrcCode))
        return false;
    }

    boolean this_present_alarmSrcName = true && this.isSetAlarmSrcName();
    boolean that_present_alarmSrcName = true && that.isSetAlarmSrcName();
    if (this_present_alarmSrcName || that_present_alarmSrcName) {
      if (!(this_present_alarmSrcName && that_present_alarmSrcName))
        return false;
      if (!this.alarmSrcName.equals(that.alarmSrcName))
        return false;
    }

    boolean this_present_activeName = true && this.isSetActiveName();
    boolean that_present_activeName = true && that.isSetActiveName();
    if (this_present_activeName || that_present_activeName) {
      if (!(this_present_activeName && that_present_activeName))
        return false;
      if (!this.activeName.equals(that.activeName))
        return false;
    }

    boolean this_present_alarmType = true;
    boolean that_present_alarmType = true;
    if (this_present_alarmType || that_present_alarmType) {
      if (!(this_present_alarmType && that_present_alarmType))
        return false;
      if (this.alarmType != that.alarmType)
        return false;
    }

    boolean this_present_alarmLevel = true;
    boolean that_present_alarmLevel = true;
    if (this_present_alarmLevel || that_present_alarmLevel) {
      if (!(this_present_alarmLevel && that_present_alarmLevel))
        return false;
      if (this.alarmLevel != that.alarmLevel)
        return false;
    }

    boolean this_present_alarmTime = true && this.isSetAlarmTime();
    boolean that_present_alarmTime = true && that.isSetAlarmTime();
    if (this_present_alarmTime || that_present_alarmTime) {
      if (!(this_present_alarmTime && that_present_alarmTime))
        return false;
      if (!this.alarmTime.equals(that.alarmTime))
        return false;
    }

    boolean this_present_alarmDescription = true && this.isSetAlarmDescription();
    boolean that_present_alarmDescription = true && that.isSetAlarmDescription();
    if (this_present_alarmDescription || that_present_alarmDescription) {
      if (!(this_present_alarmDescription && that_present_alarmDescription))
        return false;
      if (!this.alarmDescription.equals(that.alarmDescription))
        return false;
    }

    boolean this_present_playCameraCode = true && this.isSetPlayCameraCode();
    boolean that_present_playCameraCode = true && that.isSetPlayCameraCode();
    if (this_present_playCameraCode || that_present_playCameraCode) {
      if (!(this_present_playCameraCode && that_present_playCameraCode))
        return false;
      if (!this.playCameraCode.equals(that.playCameraCode))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders first by class name when the classes differ, then field by field in id order. For each
   * field, presence is compared first, and values are compared only when both sides have the
   * field. Here, unlike in equals, the ints use their presence bits, so two objects whose types
   * are both 3 but flagged differently still order apart.
   */
  public int compareTo(PushMessageInfo other) {
    // Calling other.getClass() means a null argument throws NullPointerException.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    PushMessageInfo typedOther = (PushMessageInfo)other;

    // Boolean ordering puts false before true. For example, if this object lacks type and other
    // has it, false.compareTo(true) is negative and this sorts first, whatever the values.
    lastComparison = Boolean.valueOf(isSetType()).compareTo(typedOther.isSetType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetType()) {
      // Reached only when both sides have type. TBaseHelper then orders the two ints numerically,
      // so type 2 against type 5 gives a negative result.
      lastComparison = TBaseHelper.compareTo(this.type, typedOther.type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAlarmEventCode()).compareTo(typedOther.isSetAlarmEventCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlarmEventCode()) {
      lastComparison = TBaseHelper.compareTo(this.alarmEventCode, typedOther.alarmEventCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAlarmSrcCode()).compareTo(typedOther.isSetAlarmSrcCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlarmSrcCode()) {
      lastComparison = TBaseHelper.compareTo(this.alarmSrcCode, typedOther.alarmSrcCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAlarmSrcName()).compareTo(typedOther.isSetAlarmSrcName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlarmSrcName()) {
      lastComparison = TBaseHelper.compareTo(this.alarmSrcName, typedOther.alarmSrcName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetActiveName()).compareTo(typedOther.isSetActiveName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetActiveName()) {
      lastComparison = TBaseHelper.compareTo(this.activeName, typedOther.activeName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAlarmType()).compareTo(typedOther.isSetAlarmType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlarmType()) {
      lastComparison = TBaseHelper.compareTo(this.alarmType, typedOther.alarmType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAlarmLevel()).compareTo(typedOther.isSetAlarmLevel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlarmLevel()) {
      lastComparison = TBaseHelper.compareTo(this.alarmLevel, typedOther.alarmLevel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAlarmTime()).compareTo(typedOther.isSetAlarmTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlarmTime()) {
      lastComparison = TBaseHelper.compareTo(this.alarmTime, typedOther.alarmTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAlarmDescription()).compareTo(typedOther.isSetAlarmDescription());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlarmDescription()) {
      lastComparison = TBaseHelper.compareTo(this.alarmDescription, typedOther.alarmDescription);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPlayCameraCode()).compareTo(typedOther.isSetPlayCameraCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPlayCameraCode()) {
      lastComparison = TBaseHelper.compareTo(this.playCameraCode, typedOther.playCameraCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to the enum lookup, so unknown ids give null rather than an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Picks the codec from the protocol's scheme class. Each call asks the factory for a new
    // scheme object and reads into this instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Same lookup as read. The standard codec validates before writing; the tuple codec does not.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces text such as "PushMessageInfo(type:0, alarmEventCode:null, ...)", listing all ten
    // fields in id order. Ints print their value regardless of presence bits, and null strings
    // print the word null.
    StringBuilder sb = new StringBuilder("PushMessageInfo(");
    boolean first = true;

    sb.append("type:");
    sb.append(this.type);
    // first becomes false after the opening field, so every later field is preceded by ", " and no
    // separator comes before type.
    first = false;
    if (!first) sb.append(", ");
    sb.append("alarmEventCode:");
    if (this.alarmEventCode == null) {
      sb.append("null");
    } else {
      sb.append(this.alarmEventCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("alarmSrcCode:");
    if (this.alarmSrcCode == null) {
      sb.append("null");
    } else {
      sb.append(this.alarmSrcCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("alarmSrcName:");
    if (this.alarmSrcName == null) {
      sb.append("null");
    } else {
      sb.append(this.alarmSrcName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("activeName:");
    if (this.activeName == null) {
      sb.append("null");
    } else {
      sb.append(this.activeName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("alarmType:");
    sb.append(this.alarmType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("alarmLevel:");
    sb.append(this.alarmLevel);
    first = false;
    if (!first) sb.append(", ");
    sb.append("alarmTime:");
    if (this.alarmTime == null) {
      sb.append("null");
    } else {
      sb.append(this.alarmTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("alarmDescription:");
    if (this.alarmDescription == null) {
      sb.append("null");
    } else {
      sb.append(this.alarmDescription);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("playCameraCode:");
    if (this.playCameraCode == null) {
      sb.append("null");
    } else {
      sb.append(this.playCameraCode);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the seven strings, in id order, and throws TProtocolException at the first null
   * with the object's toString in the message. Ints cannot be null, so their presence is instead
   * checked through the bits by the standard reader.
   */
  public void validate() throws TException {
    // check for required fields
    if (alarmEventCode == null) {
      throw new TProtocolException("Required field 'alarmEventCode' was not present! Struct: " + toString());
    }
    if (alarmSrcCode == null) {
      throw new TProtocolException("Required field 'alarmSrcCode' was not present! Struct: " + toString());
    }
    if (alarmSrcName == null) {
      throw new TProtocolException("Required field 'alarmSrcName' was not present! Struct: " + toString());
    }
    if (activeName == null) {
      throw new TProtocolException("Required field 'activeName' was not present! Struct: " + toString());
    }
    if (alarmTime == null) {
      throw new TProtocolException("Required field 'alarmTime' was not present! Struct: " + toString());
    }
    if (alarmDescription == null) {
      throw new TProtocolException("Required field 'alarmDescription' was not present! Struct: " + toString());
    }
    if (playCameraCode == null) {
      throw new TProtocolException("Required field 'playCameraCode' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization hook that writes the object onto the stream through the compact protocol,
   * which uses the standard codec. That codec validates first, so an object with any null string
   * cannot be serialized. TException is wrapped so ObjectOutputStream callers see only
   * IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Starting with every bit clear means presence reflects only what the stream carries. The
      // standard reader then rejects the data if any of the three ints is missing.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class PushMessageInfoStandardSchemeFactory implements SchemeFactory {
    /**
     * Returns a new scheme object on each call, so read and write never share one.
     */
    public PushMessageInfoStandardScheme getScheme() {
      return new PushMessageInfoStandardScheme();
    }
  }

  private static class PushMessageInfoStandardScheme extends StandardScheme<PushMessageInfo> {

    /**
     * Reads tagged fields in any order until STOP. A known id whose wire type matches is stored; a
     * mismatched type or unknown id is skipped so the stream stays aligned. Fields absent from the
     * input keep whatever this object already held. After the loop, the three int bits are
     * checked, then validate checks the strings.
     */
    public void read(TProtocol iprot, PushMessageInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP marks the end of this struct's fields, and the loop ends only here.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TYPE
            if (schemeField.type == TType.I32) {
              struct.type = iprot.readI32();
              struct.setTypeIsSet(true);
            } else { 
              // skip consumes a value of the announced type, so the next readFieldBegin starts at
              // the following header rather than mid-value.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ALARM_EVENT_CODE
            if (schemeField.type == TType.STRING) {
              struct.alarmEventCode = iprot.readString();
              struct.setAlarmEventCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ALARM_SRC_CODE
            if (schemeField.type == TType.STRING) {
              struct.alarmSrcCode = iprot.readString();
              struct.setAlarmSrcCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ALARM_SRC_NAME
            if (schemeField.type == TType.STRING) {
              struct.alarmSrcName = iprot.readString();
              struct.setAlarmSrcNameIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // ACTIVE_NAME
            if (schemeField.type == TType.STRING) {
              struct.activeName = iprot.readString();
              struct.setActiveNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ALARM_TYPE
            if (schemeField.type == TType.I32) {
              struct.alarmType = iprot.readI32();
              struct.setAlarmTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ALARM_LEVEL
            if (schemeField.type == TType.I32) {
              struct.alarmLevel = iprot.readI32();
              struct.setAlarmLevelIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // ALARM_TIME
            if (schemeField.type == TType.STRING) {
              struct.alarmTime = iprot.readString();
              struct.setAlarmTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // ALARM_DESCRIPTION
            if (schemeField.type == TType.STRING) {
              struct.alarmDescription = iprot.readString();
              struct.setAlarmDescriptionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // PLAY_CAMERA_CODE
            if (schemeField.type == TType.STRING) {
              struct.playCameraCode = iprot.readString();
              struct.setPlayCameraCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // An id with no case, such as 11, has its value consumed and discarded, and reading
            // carries on with the next field.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetType()) {
        // For example, a stream carrying only ids 2 to 10 leaves bit 0 clear and fails here with
        // the message for type, even though every string arrived.
        throw new TProtocolException("Required field 'type' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetAlarmType()) {
        throw new TProtocolException("Required field 'alarmType' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetAlarmLevel()) {
        throw new TProtocolException("Required field 'alarmLevel' was not found in serialized data! Struct: " + toString());
      }
      // Runs after the int checks, so a stream missing both an int and a string reports the int.
      struct.validate();
    }

    public void write(TProtocol oprot, PushMessageInfo struct) throws TException {
      // Validating before writeStructBegin means a null string throws before any byte of this
      // struct is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The ints are written unconditionally, ignoring their presence bits, so an unset int goes
      // out as its current value, which is 0 after clear.
      oprot.writeFieldBegin(TYPE_FIELD_DESC);
      oprot.writeI32(struct.type);
      oprot.writeFieldEnd();
      // Once validate succeeds every string is non-null, so each of these blocks writes its field.
      if (struct.alarmEventCode != null) {
        oprot.writeFieldBegin(ALARM_EVENT_CODE_FIELD_DESC);
        oprot.writeString(struct.alarmEventCode);
        oprot.writeFieldEnd();
      }
      if (struct.alarmSrcCode != null) {
        oprot.writeFieldBegin(ALARM_SRC_CODE_FIELD_DESC);
        oprot.writeString(struct.alarmSrcCode);
        oprot.writeFieldEnd();
      }
      if (struct.alarmSrcName != null) {
        oprot.writeFieldBegin(ALARM_SRC_NAME_FIELD_DESC);
        oprot.writeString(struct.alarmSrcName);
        oprot.writeFieldEnd();
      }
      if (struct.activeName != null) {
        oprot.writeFieldBegin(ACTIVE_NAME_FIELD_DESC);
        oprot.writeString(struct.activeName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(ALARM_TYPE_FIELD_DESC);
      oprot.writeI32(struct.alarmType);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ALARM_LEVEL_FIELD_DESC);
      oprot.writeI32(struct.alarmLevel);
      oprot.writeFieldEnd();
      if (struct.alarmTime != null) {
        oprot.writeFieldBegin(ALARM_TIME_FIELD_DESC);
        oprot.writeString(struct.alarmTime);
        oprot.writeFieldEnd();
      }
      if (struct.alarmDescription != null) {
        oprot.writeFieldBegin(ALARM_DESCRIPTION_FIELD_DESC);
        oprot.writeString(struct.alarmDescription);
        oprot.writeFieldEnd();
      }
      if (struct.playCameraCode != null) {
        oprot.writeFieldBegin(PLAY_CAMERA_CODE_FIELD_DESC);
        oprot.writeString(struct.playCameraCode);
        oprot.writeFieldEnd();
      }
      // Emits the STOP marker that ends the reader's loop, followed by the struct end.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PushMessageInfoTupleSchemeFactory implements SchemeFactory {
    /**
     * Like the standard factory, returns a new scheme object on each call.
     */
    public PushMessageInfoTupleScheme getScheme() {
      return new PushMessageInfoTupleScheme();
    }
  }

  /**
   * Writes bare values in fixed id order, with no field headers, ids or presence bits. The reader
   * must consume them in exactly the same order and types, so the two methods have to change
   * together. Both cast to TTupleProtocol, and neither calls validate.
   */
  private static class PushMessageInfoTupleScheme extends TupleScheme<PushMessageInfo> {

    @Override
    public void write(TProtocol prot, PushMessageInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The sequence is one i32, four strings, two i32s, then three strings. A reader expecting
      // any other sequence misreads every value after the first difference.
      oprot.writeI32(struct.type);
      oprot.writeString(struct.alarmEventCode);
      oprot.writeString(struct.alarmSrcCode);
      oprot.writeString(struct.alarmSrcName);
      oprot.writeString(struct.activeName);
      oprot.writeI32(struct.alarmType);
      oprot.writeI32(struct.alarmLevel);
      oprot.writeString(struct.alarmTime);
      oprot.writeString(struct.alarmDescription);
      oprot.writeString(struct.playCameraCode);
    }

    @Override
    public void read(TProtocol prot, PushMessageInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads values back in the writer's exact order. The int IsSet calls raise bits 0, 1 and 2,
      // while the string IsSet calls with true leave the values just read unchanged.
      struct.type = iprot.readI32();
      struct.setTypeIsSet(true);
      struct.alarmEventCode = iprot.readString();
      struct.setAlarmEventCodeIsSet(true);
      struct.alarmSrcCode = iprot.readString();
      struct.setAlarmSrcCodeIsSet(true);
      struct.alarmSrcName = iprot.readString();
      struct.setAlarmSrcNameIsSet(true);
      struct.activeName = iprot.readString();
      struct.setActiveNameIsSet(true);
      struct.alarmType = iprot.readI32();
      struct.setAlarmTypeIsSet(true);
      struct.alarmLevel = iprot.readI32();
      struct.setAlarmLevelIsSet(true);
      struct.alarmTime = iprot.readString();
      struct.setAlarmTimeIsSet(true);
      struct.alarmDescription = iprot.readString();
      struct.setAlarmDescriptionIsSet(true);
      struct.playCameraCode = iprot.readString();
      struct.setPlayCameraCodeIsSet(true);
    }
  }

}
