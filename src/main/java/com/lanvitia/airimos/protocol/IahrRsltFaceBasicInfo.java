/*
 * Holds one record of seven fields, five strings and two ints, and moves it to and from Apache
 * Thrift protocols. A string counts as present when it is non-null. The two ints track presence in
 * a shared bit byte, which the setters, unsetters, clear, the copy constructor and both readers
 * update. read and write look up the protocol's scheme class in a static map and hand the work to
 * one of two nested schemes. The standard scheme emits tagged fields ending in a stop marker; the
 * tuple scheme emits a seven-bit presence mask followed only by the present values. Java
 * serialization goes through the compact protocol using the same read and write.
 */
package com.lanvitia.airimos.protocol;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Field ids 1 to 7 are repeated in the descriptors, the _Fields enum, the metadata map and the
 * standard scheme. The tuple scheme relies on the same field order. A change to any field must
 * therefore reach each of these places and stay in step with any peer using the same struct.
 */
public class IahrRsltFaceBasicInfo implements org.apache.thrift.TBase<IahrRsltFaceBasicInfo, IahrRsltFaceBasicInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct and field descriptors that the standard scheme passes to writeStructBegin and
   * writeFieldBegin; each pairs a name, a wire type and a field id.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("IahrRsltFaceBasicInfo");

  private static final org.apache.thrift.protocol.TField STR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("strName", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField I_GENDER_FIELD_DESC = new org.apache.thrift.protocol.TField("iGender", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField STR_COUNTRY_FIELD_DESC = new org.apache.thrift.protocol.TField("strCountry", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField STR_PROVINCE_FIELD_DESC = new org.apache.thrift.protocol.TField("strProvince", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField STR_CITY_FIELD_DESC = new org.apache.thrift.protocol.TField("strCity", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField STR_BIRTHDAY_FIELD_DESC = new org.apache.thrift.protocol.TField("strBirthday", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField I_AGE_FIELD_DESC = new org.apache.thrift.protocol.TField("iAge", org.apache.thrift.protocol.TType.I32, (short)7);

  /**
   * Maps a protocol's scheme class to a factory. read and write call get with the protocol's
   * getScheme(), so a protocol reporting any class other than these two gets null here and fails
   * with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new IahrRsltFaceBasicInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new IahrRsltFaceBasicInfoTupleSchemeFactory());
  }

  /**
   * These fields are public and can be assigned directly. Assigning iGender or iAge that way
   * leaves its isset bit unchanged, unlike setIGender and setIAge.
   */
  public String strName;
  public int iGender;
  public String strCountry;
  public String strProvince;
  public String strCity;
  public String strBirthday;
  public int iAge;

  /**
   * Links each field's wire id and name to an enum constant, used by the generic accessors, isSet
   * and fieldForId.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STR_NAME((short)1, "strName"),
    I_GENDER((short)2, "iGender"),
    STR_COUNTRY((short)3, "strCountry"),
    STR_PROVINCE((short)4, "strProvince"),
    STR_CITY((short)5, "strCity"),
    STR_BIRTHDAY((short)6, "strBirthday"),
    I_AGE((short)7, "iAge");

    /**
     * Filled once from every constant when the enum class loads, keyed by the same names the
     * descriptors use.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * An unknown id gives null rather than an exception, for example findByThriftId(8) returns
     * null.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return STR_NAME;
        case 2:
          return I_GENDER;
        case 3:
          return STR_COUNTRY;
        case 4:
          return STR_PROVINCE;
        case 5:
          return STR_CITY;
        case 6:
          return STR_BIRTHDAY;
        case 7:
          return I_AGE;
        default:
          return null;
      }
    }

    /**
     * For callers that treat an unknown id as an error; for example, id 0 throws
     * IllegalArgumentException with a message naming 0.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Lookup is case-sensitive; an unmatched name yields null.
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
   * Bit positions inside __isset_bitfield: bit 0 records iGender and bit 1 records iAge. With both
   * set the byte is 3, and after unsetIGender it is 2. Strings need no bit because null marks them
   * absent.
   */
  private static final int __IGENDER_ISSET_ID = 0;
  private static final int __IAGE_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  /**
   * Holds each field's name, requirement and value type, wrapped unmodifiable and registered with
   * FieldMetaData for this class. Every field is DEFAULT, which is why validate has nothing to
   * check.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in enum declaration order, so iteration follows field ids 1 to 7.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STR_NAME, new org.apache.thrift.meta_data.FieldMetaData("strName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.I_GENDER, new org.apache.thrift.meta_data.FieldMetaData("iGender", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.STR_COUNTRY, new org.apache.thrift.meta_data.FieldMetaData("strCountry", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_PROVINCE, new org.apache.thrift.meta_data.FieldMetaData("strProvince", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_CITY, new org.apache.thrift.meta_data.FieldMetaData("strCity", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_BIRTHDAY, new org.apache.thrift.meta_data.FieldMetaData("strBirthday", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.I_AGE, new org.apache.thrift.meta_data.FieldMetaData("iAge", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(IahrRsltFaceBasicInfo.class, metaDataMap);
  }

  /**
   * Leaves every string null and both ints at 0 with their isset bits clear, so isSet reports all
   * seven fields absent.
   */
  public IahrRsltFaceBasicInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public IahrRsltFaceBasicInfo(IahrRsltFaceBasicInfo other) {
    // Copying the whole byte carries both int presence bits in one step. An unset iGender
    // therefore stays unset in the copy, even though its value is still copied below.
    __isset_bitfield = other.__isset_bitfield;
    // Strings are immutable, so sharing the reference is enough; a null string is skipped and
    // stays null.
    if (other.isSetStrName()) {
      this.strName = other.strName;
    }
    this.iGender = other.iGender;
    if (other.isSetStrCountry()) {
      this.strCountry = other.strCountry;
    }
    if (other.isSetStrProvince()) {
      this.strProvince = other.strProvince;
    }
    if (other.isSetStrCity()) {
      this.strCity = other.strCity;
    }
    if (other.isSetStrBirthday()) {
      this.strBirthday = other.strBirthday;
    }
    this.iAge = other.iAge;
  }

  /**
   * Marks both ints present even when they are passed 0. Each string is present only if its
   * argument is non-null.
   */
  public IahrRsltFaceBasicInfo(
    String strName,
    int iGender,
    String strCountry,
    String strProvince,
    String strCity,
    String strBirthday,
    int iAge)
  {
    this();
    this.strName = strName;
    this.iGender = iGender;
    setIGenderIsSet(true);
    this.strCountry = strCountry;
    this.strProvince = strProvince;
    this.strCity = strCity;
    this.strBirthday = strBirthday;
    this.iAge = iAge;
    setIAgeIsSet(true);
  }

  /**
   * Returns a separate instance built by the copy constructor, so later setters on either object
   * do not affect the other.
   */
  public IahrRsltFaceBasicInfo deepCopy() {
    return new IahrRsltFaceBasicInfo(this);
  }

  @Override
  public void clear() {
    // Returns the object to its freshly constructed state. The ints are reset to 0 as well as
    // unmarked, so the getters read 0 afterwards.
    this.strName = null;
    setIGenderIsSet(false);
    this.iGender = 0;
    this.strCountry = null;
    this.strProvince = null;
    this.strCity = null;
    this.strBirthday = null;
    setIAgeIsSet(false);
    this.iAge = 0;
  }

  public String getStrName() {
    return this.strName;
  }

  /**
   * Returns this so setters can be chained; passing null has the same effect as unsetStrName.
   */
  public IahrRsltFaceBasicInfo setStrName(String strName) {
    this.strName = strName;
    return this;
  }

  public void unsetStrName() {
    this.strName = null;
  }

  /** Returns true if field strName is set (has been assigned a value) and false otherwise */
  public boolean isSetStrName() {
    return this.strName != null;
  }

  /**
   * Passing true does nothing, since a string's presence comes only from a non-null value. The
   * read paths call it with true after they have already assigned the string.
   */
  public void setStrNameIsSet(boolean value) {
    if (!value) {
      this.strName = null;
    }
  }

  public int getIGender() {
    return this.iGender;
  }

  /**
   * Setting 0 still marks the field present, which is how an explicit 0 is told apart from the
   * default.
   */
  public IahrRsltFaceBasicInfo setIGender(int iGender) {
    this.iGender = iGender;
    setIGenderIsSet(true);
    return this;
  }

  public void unsetIGender() {
    // Clears only the presence bit; the stored int keeps its value, and getIGender still returns
    // it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __IGENDER_ISSET_ID);
  }

  /** Returns true if field iGender is set (has been assigned a value) and false otherwise */
  public boolean isSetIGender() {
    // Reads bit 0 of the shared byte; direct assignment to the public field never changes it.
    return EncodingUtils.testBit(__isset_bitfield, __IGENDER_ISSET_ID);
  }

  public void setIGenderIsSet(boolean value) {
    // EncodingUtils.setBit sets or clears one bit and returns the new byte, which must be stored
    // back because a byte is passed by value.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __IGENDER_ISSET_ID, value);
  }

  public String getStrCountry() {
    return this.strCountry;
  }

  public IahrRsltFaceBasicInfo setStrCountry(String strCountry) {
    this.strCountry = strCountry;
    return this;
  }

  public void unsetStrCountry() {
    this.strCountry = null;
  }

  /** Returns true if field strCountry is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCountry() {
    return this.strCountry != null;
  }

  public void setStrCountryIsSet(boolean value) {
    if (!value) {
      this.strCountry = null;
    }
  }

  public String getStrProvince() {
    return this.strProvince;
  }

  public IahrRsltFaceBasicInfo setStrProvince(String strProvince) {
    this.strProvince = strProvince;
    return this;
  }

  public void unsetStrProvince() {
    this.strProvince = null;
  }

  /** Returns true if field strProvince is set (has been assigned a value) and false otherwise */
  public boolean isSetStrProvince() {
    return this.strProvince != null;
  }

  public void setStrProvinceIsSet(boolean value) {
    if (!value) {
      this.strProvince = null;
    }
  }

  public String getStrCity() {
    return this.strCity;
  }

  public IahrRsltFaceBasicInfo setStrCity(String strCity) {
    this.strCity = strCity;
    return this;
  }

  public void unsetStrCity() {
    this.strCity = null;
  }

  /** Returns true if field strCity is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCity() {
    return this.strCity != null;
  }

  public void setStrCityIsSet(boolean value) {
    if (!value) {
      this.strCity = null;
    }
  }

  public String getStrBirthday() {
    return this.strBirthday;
  }

  public IahrRsltFaceBasicInfo setStrBirthday(String strBirthday) {
    this.strBirthday = strBirthday;
    return this;
  }

  public void unsetStrBirthday() {
    this.strBirthday = null;
  }

  /** Returns true if field strBirthday is set (has been assigned a value) and false otherwise */
  public boolean isSetStrBirthday() {
    return this.strBirthday != null;
  }

  public void setStrBirthdayIsSet(boolean value) {
    if (!value) {
      this.strBirthday = null;
    }
  }

  public int getIAge() {
    return this.iAge;
  }

  public IahrRsltFaceBasicInfo setIAge(int iAge) {
    this.iAge = iAge;
    setIAgeIsSet(true);
    return this;
  }

  public void unsetIAge() {
    // Same pattern as the iGender methods but on bit 1; clearing it leaves the value of iAge in
    // place.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __IAGE_ISSET_ID);
  }

  /** Returns true if field iAge is set (has been assigned a value) and false otherwise */
  public boolean isSetIAge() {
    return EncodingUtils.testBit(__isset_bitfield, __IAGE_ISSET_ID);
  }

  public void setIAgeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __IAGE_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field; otherwise the value is cast to
   * the field's Java type, so a String passed for I_GENDER throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case STR_NAME:
      if (value == null) {
        unsetStrName();
      } else {
        setStrName((String)value);
      }
      break;

    case I_GENDER:
      if (value == null) {
        unsetIGender();
      } else {
        // Unboxes the Integer and marks the field present through setIGender; a null was already
        // routed to unset above.
        setIGender((Integer)value);
      }
      break;

    case STR_COUNTRY:
      if (value == null) {
        unsetStrCountry();
      } else {
        setStrCountry((String)value);
      }
      break;

    case STR_PROVINCE:
      if (value == null) {
        unsetStrProvince();
      } else {
        setStrProvince((String)value);
      }
      break;

    case STR_CITY:
      if (value == null) {
        unsetStrCity();
      } else {
        setStrCity((String)value);
      }
      break;

    case STR_BIRTHDAY:
      if (value == null) {
        unsetStrBirthday();
      } else {
        setStrBirthday((String)value);
      }
      break;

    case I_AGE:
      if (value == null) {
        unsetIAge();
      } else {
        setIAge((Integer)value);
      }
      break;

    }
  }

  /**
   * The ints come back boxed as Integer whether or not their isset bit is set; an absent string
   * field returns null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STR_NAME:
      return getStrName();

    case I_GENDER:
      return getIGender();

    case STR_COUNTRY:
      return getStrCountry();

    case STR_PROVINCE:
      return getStrProvince();

    case STR_CITY:
      return getStrCity();

    case STR_BIRTHDAY:
      return getStrBirthday();

    case I_AGE:
      return getIAge();

    }
    // Reached only if the switch has no case for the constant, since every current constant
    // returns above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null up front with IllegalArgumentException; otherwise the switch on a null enum
    // would throw NullPointerException instead.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STR_NAME:
      return isSetStrName();
    case I_GENDER:
      return isSetIGender();
    case STR_COUNTRY:
      return isSetStrCountry();
    case STR_PROVINCE:
      return isSetStrProvince();
    case STR_CITY:
      return isSetStrCity();
    case STR_BIRTHDAY:
      return isSetStrBirthday();
    case I_AGE:
      return isSetIAge();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof IahrRsltFaceBasicInfo)
      return this.equals((IahrRsltFaceBasicInfo)that);
    return false;
  }

  /**
   * Two strings match when both are null or both are equal. iGender and iAge are compared by value
   * alone, because their presence flags below are fixed to true and the isset bits are not
   * consulted.
   */
  public boolean equals(IahrRsltFaceBasicInfo that) {
    if (that == null)
      return false;

    boolean this_present_strName = true && this.isSetStrName();
    boolean that_present_strName = true && that.isSetStrName();
    if (this_present_strName || that_present_strName) {
      if (!(this_present_strName && that_present_strName))
        return false;
      // Both sides are non-null once the presence check above passes, so equals is never called on
      // a null receiver.
      if (!this.strName.equals(that.strName))
        return false;
    }

    boolean this_present_iGender = true;
    boolean that_present_iGender = true;
    if (this_present_iGender || that_present_iGender) {
      if (!(this_present_iGender && that_present_iGender))
        return false;
      if (this.iGender != that.iGender)
        return false;
    }

    boolean this_present_strCountry = true && this.isSetStrCountry();
    boolean that_present_strCountry = true && that.isSetStrCountry();
    if (this_present_strCountry || that_present_strCountry) {
      if (!(this_present_strCountry && that_present_strCountry))
        return false;
      if (!this.strCountry.equals(that.strCountry))
        return false;
    }

    boolean this_present_strProvince = true && this.isSetStrProvince();
    boolean that_present_strProvince = true && that.isSetStrProvince();
    if (this_present_strProvince || that_present_strProvince) {
      if (!(this_present_strProvince && that_present_strProvince))
        return false;
      if (!this.strProvince.equals(that.strProvince))
        return false;
    }

    boolean this_present_strCity = true && this.isSetStrCity();
    boolean that_present_strCity = true && that.isSetStrCity();
    if (this_present_strCity || that_present_strCity) {
      if (!(this_present_strCity && that_present_strCity))
        return false;
      if (!this.strCity.equals(that.strCity))
        return false;
    }

    boolean this_present_strBirthday = true && this.isSetStrBirthday();
    boolean that_present_strBirthday = true && that.isSetStrBirthday();
    if (this_present_strBirthday || that_present_strBirthday) {
      if (!(this_present_strBirthday && that_present_strBirthday))
        return false;
      if (!this.strBirthday.equals(that.strBirthday))
        return false;
    }

    boolean this_present_iAge = true;
    boolean that_present_iAge = true;
    if (this_present_iAge || that_present_iAge) {
      if (!(this_present_iAge && that_present_iAge))
        return false;
      if (this.iAge != that.iAge)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Returns the same value for every instance, which keeps hashCode consistent with equals
    // whatever the field values.
    return 0;
  }

  /**
   * Compares field by field in id order. For each field, an absent value sorts before a present
   * one, because Boolean false compares below true; values are compared only when both are
   * present. For example, strName unset here but set in other returns -1 at once, before any later
   * field is looked at.
   */
  public int compareTo(IahrRsltFaceBasicInfo other) {
    // Differing classes occur only with a subclass instance, and they are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    IahrRsltFaceBasicInfo typedOther = (IahrRsltFaceBasicInfo)other;

    lastComparison = Boolean.valueOf(isSetStrName()).compareTo(typedOther.isSetStrName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrName()) {
      // TBaseHelper.compareTo on two strings uses String.compareTo, which gives lexicographic
      // order.
      lastComparison = TBaseHelper.compareTo(this.strName, typedOther.strName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIGender()).compareTo(typedOther.isSetIGender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIGender()) {
      // The ints compare numerically, so iGender 1 against 2 gives a negative result and ends the
      // comparison.
      lastComparison = TBaseHelper.compareTo(this.iGender, typedOther.iGender);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrCountry()).compareTo(typedOther.isSetStrCountry());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCountry()) {
      lastComparison = TBaseHelper.compareTo(this.strCountry, typedOther.strCountry);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrProvince()).compareTo(typedOther.isSetStrProvince());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrProvince()) {
      lastComparison = TBaseHelper.compareTo(this.strProvince, typedOther.strProvince);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrCity()).compareTo(typedOther.isSetStrCity());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCity()) {
      lastComparison = TBaseHelper.compareTo(this.strCity, typedOther.strCity);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrBirthday()).compareTo(typedOther.isSetStrBirthday());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrBirthday()) {
      lastComparison = TBaseHelper.compareTo(this.strBirthday, typedOther.strBirthday);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIAge()).compareTo(typedOther.isSetIAge());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIAge()) {
      lastComparison = TBaseHelper.compareTo(this.iAge, typedOther.iAge);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Lets generic Thrift code map a wire id to a field; an unknown id gives null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol names its scheme family, and the matching factory makes a fresh scheme object
    // that fills this instance in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field, showing an absent string as null and each int as its stored value even
    // when unset. The first flag is set false before each separator, so every field after strName
    // is preceded by a comma.
    StringBuilder sb = new StringBuilder("IahrRsltFaceBasicInfo(");
    boolean first = true;

    sb.append("strName:");
    if (this.strName == null) {
      sb.append("null");
    } else {
      sb.append(this.strName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("iGender:");
    sb.append(this.iGender);
    first = false;
    if (!first) sb.append(", ");
    sb.append("strCountry:");
    if (this.strCountry == null) {
      sb.append("null");
    } else {
      sb.append(this.strCountry);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strProvince:");
    if (this.strProvince == null) {
      sb.append("null");
    } else {
      sb.append(this.strProvince);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strCity:");
    if (this.strCity == null) {
      sb.append("null");
    } else {
      sb.append(this.strCity);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strBirthday:");
    if (this.strBirthday == null) {
      sb.append("null");
    } else {
      sb.append(this.strBirthday);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("iAge:");
    sb.append(this.iAge);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both standard-scheme read and write call this, so it is the place where field checks would
   * run.
   */
  public void validate() throws org.apache.thrift.TException {
    // no required fields to check
  }

  /**
   * Java serialization writes the struct as compact-protocol bytes on the object stream instead of
   * the default field serialization. A Thrift failure is rethrown as an IOException that carries
   * the cause.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirror of writeObject; the stream must hold the compact-protocol bytes that writeObject
   * produced.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // deserialization bypasses the constructor, so reset the isset flags here
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Each getScheme call builds a new scheme object; the scheme keeps no state between calls.
   */
  private static class IahrRsltFaceBasicInfoStandardSchemeFactory implements SchemeFactory {
    public IahrRsltFaceBasicInfoStandardScheme getScheme() {
      return new IahrRsltFaceBasicInfoStandardScheme();
    }
  }

  /**
   * Tagged encoding: each present value is preceded by its id and type, so a reader can skip ids
   * it does not know and can accept fields in any order.
   */
  private static class IahrRsltFaceBasicInfoStandardScheme extends StandardScheme<IahrRsltFaceBasicInfo> {

    /**
     * Reads fields until a STOP marker. An unknown id, or a known id with the wrong wire type, is
     * skipped rather than failed, and that field keeps whatever value it held before the read.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, IahrRsltFaceBasicInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct; without this check the loop would never exit.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STR_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strName = iprot.readString();
              struct.setStrNameIsSet(true);
            } else { 
              // For example, id 1 arriving as I32 is skipped whole, so strName keeps its earlier
              // value.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // I_GENDER
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.iGender = iprot.readI32();
              struct.setIGenderIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STR_COUNTRY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strCountry = iprot.readString();
              struct.setStrCountryIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // STR_PROVINCE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strProvince = iprot.readString();
              struct.setStrProvinceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // STR_CITY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strCity = iprot.readString();
              struct.setStrCityIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // STR_BIRTHDAY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strBirthday = iprot.readString();
              struct.setStrBirthdayIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // I_AGE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.iAge = iprot.readI32();
              struct.setIAgeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field, including a skipped one, before the next readFieldBegin.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct has been consumed; with no required fields it never rejects
      // input.
      struct.validate();
    }

    /**
     * Writes fields in id order and leaves out null strings. iGender and iAge are written every
     * time, even when their isset bit is clear, so a standard-scheme reader receiving them marks
     * both present.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, IahrRsltFaceBasicInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.strName != null) {
        oprot.writeFieldBegin(STR_NAME_FIELD_DESC);
        oprot.writeString(struct.strName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(I_GENDER_FIELD_DESC);
      oprot.writeI32(struct.iGender);
      oprot.writeFieldEnd();
      if (struct.strCountry != null) {
        oprot.writeFieldBegin(STR_COUNTRY_FIELD_DESC);
        oprot.writeString(struct.strCountry);
        oprot.writeFieldEnd();
      }
      if (struct.strProvince != null) {
        oprot.writeFieldBegin(STR_PROVINCE_FIELD_DESC);
        oprot.writeString(struct.strProvince);
        oprot.writeFieldEnd();
      }
      if (struct.strCity != null) {
        oprot.writeFieldBegin(STR_CITY_FIELD_DESC);
        oprot.writeString(struct.strCity);
        oprot.writeFieldEnd();
      }
      if (struct.strBirthday != null) {
        oprot.writeFieldBegin(STR_BIRTHDAY_FIELD_DESC);
        oprot.writeString(struct.strBirthday);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(I_AGE_FIELD_DESC);
      oprot.writeI32(struct.iAge);
      oprot.writeFieldEnd();
      // The stop field tells readers the struct has ended, and it must come before writeStructEnd.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class IahrRsltFaceBasicInfoTupleSchemeFactory implements SchemeFactory {
    public IahrRsltFaceBasicInfoTupleScheme getScheme() {
      return new IahrRsltFaceBasicInfoTupleScheme();
    }
  }

  /**
   * Compact positional encoding for TTupleProtocol: a 7-bit mask says which fields follow, then
   * the values appear in fixed field order with no ids or types. Writer and reader must therefore
   * agree exactly on bit positions and order.
   */
  private static class IahrRsltFaceBasicInfoTupleScheme extends TupleScheme<IahrRsltFaceBasicInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, IahrRsltFaceBasicInfo struct) throws org.apache.thrift.TException {
      // This scheme is chosen from the schemes map when the protocol reports TupleScheme, so the
      // cast expects a TTupleProtocol and throws ClassCastException for anything else.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i is set for the i-th field in id order, from 0 for strName to 6 for iAge. For
      // example, with only strName and iAge present, bits 0 and 6 are set, and only those two
      // values follow the mask.
      BitSet optionals = new BitSet();
      if (struct.isSetStrName()) {
        optionals.set(0);
      }
      if (struct.isSetIGender()) {
        optionals.set(1);
      }
      if (struct.isSetStrCountry()) {
        optionals.set(2);
      }
      if (struct.isSetStrProvince()) {
        optionals.set(3);
      }
      if (struct.isSetStrCity()) {
        optionals.set(4);
      }
      if (struct.isSetStrBirthday()) {
        optionals.set(5);
      }
      if (struct.isSetIAge()) {
        optionals.set(6);
      }
      // Writes exactly seven bits so that the reader's readBitSet(7) consumes the same width.
      oprot.writeBitSet(optionals, 7);
      // Values must follow the mask's bit order, since nothing else on the wire says which field a
      // value belongs to.
      if (struct.isSetStrName()) {
        oprot.writeString(struct.strName);
      }
      // Unlike the standard scheme, an int whose isset bit is clear is left out entirely.
      if (struct.isSetIGender()) {
        oprot.writeI32(struct.iGender);
      }
      if (struct.isSetStrCountry()) {
        oprot.writeString(struct.strCountry);
      }
      if (struct.isSetStrProvince()) {
        oprot.writeString(struct.strProvince);
      }
      if (struct.isSetStrCity()) {
        oprot.writeString(struct.strCity);
      }
      if (struct.isSetStrBirthday()) {
        oprot.writeString(struct.strBirthday);
      }
      if (struct.isSetIAge()) {
        oprot.writeI32(struct.iAge);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, IahrRsltFaceBasicInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 7-bit width the writer produced; a clear bit leaves the matching field in
      // struct untouched.
      BitSet incoming = iprot.readBitSet(7);
      // Reads in the writer's order; any other order would assign the bytes to the wrong fields.
      if (incoming.get(0)) {
        struct.strName = iprot.readString();
        struct.setStrNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.iGender = iprot.readI32();
        struct.setIGenderIsSet(true);
      }
      if (incoming.get(2)) {
        struct.strCountry = iprot.readString();
        struct.setStrCountryIsSet(true);
      }
      if (incoming.get(3)) {
        struct.strProvince = iprot.readString();
        struct.setStrProvinceIsSet(true);
      }
      if (incoming.get(4)) {
        struct.strCity = iprot.readString();
        struct.setStrCityIsSet(true);
      }
      if (incoming.get(5)) {
        struct.strBirthday = iprot.readString();
        struct.setStrBirthdayIsSet(true);
      }
      if (incoming.get(6)) {
        struct.iAge = iprot.readI32();
        struct.setIAgeIsSet(true);
      }
    }
  }

}
