/*
 * Carries one record of seven values, six strings and a list of strings, as an Apache Thrift
 * struct that can be read from and written to a Thrift protocol. A field counts as set exactly
 * when it is non-null, and the set/unset helpers, isSet, equals, compareTo and validate all use
 * that null test. read and write look up the protocol's scheme class in a static map and hand the
 * work to one of two nested schemes. The standard scheme tags each field with its id and type and
 * calls validate, which throws on the first null field. The tuple scheme writes the seven values
 * in fixed order with no tags. Java serialization goes through the same read and write over a
 * compact protocol.
 */
package com.lanvitia.airimos.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 过车信息
 */
@SuppressWarnings("all") public class CarInfo implements org.apache.thrift.TBase<CarInfo, CarInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("CarInfo");

  /**
   * Each descriptor pairs a wire name with a type and a numeric id; the ids 1 to 7 must stay in
   * step with the _Fields constants and the case labels in the standard scheme's read, or values
   * would land in the wrong field.
   */
  private static final org.apache.thrift.protocol.TField STR_LICENSE_FIELD_DESC = new org.apache.thrift.protocol.TField("strLicense", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField STR_CAR_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("strCarType", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField STR_LICENSE_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("strLicenseType", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField STR_CAR_COLOR_FIELD_DESC = new org.apache.thrift.protocol.TField("strCarColor", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField STR_LICENSE_COLOR_FIELD_DESC = new org.apache.thrift.protocol.TField("strLicenseColor", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField STR_BRAND_FIELD_DESC = new org.apache.thrift.protocol.TField("strBrand", org.apache.thrift.protocol.TType.STRING, (short)6);
  /**
   * Only the outer type LIST is declared here; the element type STRING is given separately when
   * the list header is written.
   */
  private static final org.apache.thrift.protocol.TField PIC_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("picList", org.apache.thrift.protocol.TType.LIST, (short)7);

  /**
   * Maps a protocol's scheme class to the factory that serves it; read and write look up
   * iprot.getScheme() here, so a protocol reporting any class other than the two keys gets null
   * back and fails with a NullPointerException.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CarInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CarInfoTupleSchemeFactory());
  }

  /**
   * Public and directly assignable; null means unset, and the required marking is enforced only
   * when validate runs.
   */
  public String strLicense; // required
  public String strCarType; // required
  public String strLicenseType; // required
  public String strCarColor; // required
  public String strLicenseColor; // required
  public String strBrand; // required
  /**
   * Holds whatever list reference was assigned; setPicList and the all-fields constructor store
   * the caller's list itself, so later changes to that list show up here.
   */
  public List<String> picList; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  @SuppressWarnings("all") public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids and names here must match the field descriptors above; findByThriftId and findByName are
     * the two ways back from wire data to a constant.
     */
    STR_LICENSE((short)1, "strLicense"),
    STR_CAR_TYPE((short)2, "strCarType"),
    STR_LICENSE_TYPE((short)3, "strLicenseType"),
    STR_CAR_COLOR((short)4, "strCarColor"),
    STR_LICENSE_COLOR((short)5, "strLicenseColor"),
    STR_BRAND((short)6, "strBrand"),
    PIC_LIST((short)7, "picList");

    /**
     * Filled once in the static block below from each constant's field name, so findByName needs
     * no switch.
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
      // Unknown ids return null rather than throwing, so callers can choose to skip the field.
      switch(fieldId) {
        case 1: // STR_LICENSE
          return STR_LICENSE;
        case 2: // STR_CAR_TYPE
          return STR_CAR_TYPE;
        case 3: // STR_LICENSE_TYPE
          return STR_LICENSE_TYPE;
        case 4: // STR_CAR_COLOR
          return STR_CAR_COLOR;
        case 5: // STR_LICENSE_COLOR
          return STR_LICENSE_COLOR;
        case 6: // STR_BRAND
          return STR_BRAND;
        case 7: // PIC_LIST
          return PIC_LIST;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but turns a null result into an IllegalArgumentException
      // naming the id, for example "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matches the exact, case-sensitive wire name, so "picList" gives PIC_LIST while "piclist"
      // or a null name gives null.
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
   * Read-only per-field metadata keyed by _Fields; every entry is marked REQUIRED, matching the
   * checks in validate.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps the entries in declaration order, which is id order 1 to 7.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STR_LICENSE, new org.apache.thrift.meta_data.FieldMetaData("strLicense", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_CAR_TYPE, new org.apache.thrift.meta_data.FieldMetaData("strCarType", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_LICENSE_TYPE, new org.apache.thrift.meta_data.FieldMetaData("strLicenseType", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_CAR_COLOR, new org.apache.thrift.meta_data.FieldMetaData("strCarColor", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_LICENSE_COLOR, new org.apache.thrift.meta_data.FieldMetaData("strLicenseColor", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_BRAND, new org.apache.thrift.meta_data.FieldMetaData("strBrand", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // The list entry nests a ListMetaData whose element metadata is STRING, describing a list of
    // strings.
    tmpMap.put(_Fields.PIC_LIST, new org.apache.thrift.meta_data.FieldMetaData("picList", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING))));
    // Wrapped read-only before publishing, so callers cannot add or replace entries.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under CarInfo.class in Thrift's global metadata registry so it can be
    // found from the class alone.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(CarInfo.class, metaDataMap);
  }

  /**
   * Leaves all seven fields null, so the object fails validate, and cannot be written, until each
   * one is assigned.
   */
  public CarInfo() {
  }

  /**
   * Assigns every field as given, without null checks; passing null for any of them leaves that
   * field unset.
   */
  public CarInfo(
    String strLicense,
    String strCarType,
    String strLicenseType,
    String strCarColor,
    String strLicenseColor,
    String strBrand,
    List<String> picList)
  {
    this();
    this.strLicense = strLicense;
    this.strCarType = strCarType;
    this.strLicenseType = strLicenseType;
    this.strCarColor = strCarColor;
    this.strLicenseColor = strLicenseColor;
    this.strBrand = strBrand;
    this.picList = picList;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CarInfo(CarInfo other) {
    // Strings are immutable, so sharing the reference is enough; fields unset in other stay null
    // here.
    if (other.isSetStrLicense()) {
      this.strLicense = other.strLicense;
    }
    if (other.isSetStrCarType()) {
      this.strCarType = other.strCarType;
    }
    if (other.isSetStrLicenseType()) {
      this.strLicenseType = other.strLicenseType;
    }
    if (other.isSetStrCarColor()) {
      this.strCarColor = other.strCarColor;
    }
    if (other.isSetStrLicenseColor()) {
      this.strLicenseColor = other.strLicenseColor;
    }
    if (other.isSetStrBrand()) {
      this.strBrand = other.strBrand;
    }
    if (other.isSetPicList()) {
      // Builds a new ArrayList holding the same elements, so adding to or removing from the copy's
      // list leaves other's list unchanged.
      List<String> __this__picList = new ArrayList<String>();
      for (String other_element : other.picList) {
        __this__picList.add(other_element);
      }
      this.picList = __this__picList;
    }
  }

  /**
   * Returns an independent instance through the copy constructor.
   */
  public CarInfo deepCopy() {
    return new CarInfo(this);
  }

  @Override
  public void clear() {
    // Resets all seven fields to null, so every isSet check becomes false and validate will throw
    // until they are assigned again.
    this.strLicense = null;
    this.strCarType = null;
    this.strLicenseType = null;
    this.strCarColor = null;
    this.strLicenseColor = null;
    this.strBrand = null;
    this.picList = null;
  }

  /**
   * 车牌号码
   */
  public String getStrLicense() {
    return this.strLicense;
  }

  /**
   * 车牌号码
   */
  public CarInfo setStrLicense(String strLicense) {
    this.strLicense = strLicense;
    return this;
  }

  /**
   * Unsetting is the same as assigning null.
   */
  public void unsetStrLicense() {
    this.strLicense = null;
  }

  /** Returns true if field strLicense is set (has been assigned a value) and false otherwise */
  public boolean isSetStrLicense() {
    return this.strLicense != null;
  }

  /**
   * Passing true does nothing, because being set just means being non-null; the readers call this
   * with true right after assigning a value.
   */
  public void setStrLicenseIsSet(boolean value) {
    if (!value) {
      this.strLicense = null;
    }
  }

  /**
   * 车辆类型
   */
  public String getStrCarType() {
    return this.strCarType;
  }

  /**
   * 车辆类型
   */
  public CarInfo setStrCarType(String strCarType) {
    this.strCarType = strCarType;
    return this;
  }

  /**
   * Unsetting is the same as assigning null.
   */
  public void unsetStrCarType() {
    this.strCarType = null;
  }

  /** Returns true if field strCarType is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCarType() {
    return this.strCarType != null;
  }

  /**
   * Only false has an effect, clearing the field; true leaves it as it is.
   */
  public void setStrCarTypeIsSet(boolean value) {
    if (!value) {
      this.strCarType = null;
    }
  }

  /**
   * 车牌类型
   */
  public String getStrLicenseType() {
    return this.strLicenseType;
  }

  /**
   * 车牌类型
   */
  public CarInfo setStrLicenseType(String strLicenseType) {
    this.strLicenseType = strLicenseType;
    return this;
  }

  public void unsetStrLicenseType() {
    this.strLicenseType = null;
  }

  /** Returns true if field strLicenseType is set (has been assigned a value) and false otherwise */
  public boolean isSetStrLicenseType() {
    return this.strLicenseType != null;
  }

  public void setStrLicenseTypeIsSet(boolean value) {
    if (!value) {
      this.strLicenseType = null;
    }
  }

  /**
   * 车辆颜色
   */
  public String getStrCarColor() {
    return this.strCarColor;
  }

  /**
   * 车辆颜色
   */
  public CarInfo setStrCarColor(String strCarColor) {
    this.strCarColor = strCarColor;
    return this;
  }

  public void unsetStrCarColor() {
    this.strCarColor = null;
  }

  /** Returns true if field strCarColor is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCarColor() {
    return this.strCarColor != null;
  }

  public void setStrCarColorIsSet(boolean value) {
    if (!value) {
      this.strCarColor = null;
    }
  }

  /**
   * 车牌颜色
   */
  public String getStrLicenseColor() {
    return this.strLicenseColor;
  }

  /**
   * 车牌颜色
   */
  public CarInfo setStrLicenseColor(String strLicenseColor) {
    this.strLicenseColor = strLicenseColor;
    return this;
  }

  public void unsetStrLicenseColor() {
    this.strLicenseColor = null;
  }

  /** Returns true if field strLicenseColor is set (has been assigned a value) and false otherwise */
  public boolean isSetStrLicenseColor() {
    return this.strLicenseColor != null;
  }

  public void setStrLicenseColorIsSet(boolean value) {
    if (!value) {
      this.strLicenseColor = null;
    }
  }

  /**
   * 车辆品牌
   */
  public String getStrBrand() {
    return this.strBrand;
  }

  /**
   * 车辆品牌
   */
  public CarInfo setStrBrand(String strBrand) {
    this.strBrand = strBrand;
    return this;
  }

  public void unsetStrBrand() {
    this.strBrand = null;
  }

  /** Returns true if field strBrand is set (has been assigned a value) and false otherwise */
  public boolean isSetStrBrand() {
    return this.strBrand != null;
  }

  public void setStrBrandIsSet(boolean value) {
    if (!value) {
      this.strBrand = null;
    }
  }

  /**
   * Returns 0 both for an unset list and for an empty one, so use isSetPicList to tell them apart.
   */
  public int getPicListSize() {
    return (this.picList == null) ? 0 : this.picList.size();
  }

  /**
   * Unlike getPicListSize, this returns null when the list is unset rather than an empty iterator.
   */
  public java.util.Iterator<String> getPicListIterator() {
    return (this.picList == null) ? null : this.picList.iterator();
  }

  /**
   * Creates the list on first use, so on an unset object two calls give a two-element list and
   * also make the field set.
   */
  public void addToPicList(String elem) {
    if (this.picList == null) {
      this.picList = new ArrayList<String>();
    }
    this.picList.add(elem);
  }

  public List<String> getPicList() {
    return this.picList;
  }

  /**
   * Stores the given reference as is; null unsets the field.
   */
  public CarInfo setPicList(List<String> picList) {
    this.picList = picList;
    return this;
  }

  public void unsetPicList() {
    this.picList = null;
  }

  /** Returns true if field picList is set (has been assigned a value) and false otherwise */
  public boolean isSetPicList() {
    return this.picList != null;
  }

  public void setPicListIsSet(boolean value) {
    if (!value) {
      this.picList = null;
    }
  }

  /**
   * A null value unsets the field; any other value is cast to the field's type, so a non-String
   * for a string field throws ClassCastException. For PIC_LIST the cast checks only that value is
   * a List, because generics are erased at runtime, so elements are not checked.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case STR_LICENSE:
      if (value == null) {
        unsetStrLicense();
      } else {
        setStrLicense((String)value);
      }
      break;

    case STR_CAR_TYPE:
      if (value == null) {
        unsetStrCarType();
      } else {
        setStrCarType((String)value);
      }
      break;

    case STR_LICENSE_TYPE:
      if (value == null) {
        unsetStrLicenseType();
      } else {
        setStrLicenseType((String)value);
      }
      break;

    case STR_CAR_COLOR:
      if (value == null) {
        unsetStrCarColor();
      } else {
        setStrCarColor((String)value);
      }
      break;

    case STR_LICENSE_COLOR:
      if (value == null) {
        unsetStrLicenseColor();
      } else {
        setStrLicenseColor((String)value);
      }
      break;

    case STR_BRAND:
      if (value == null) {
        unsetStrBrand();
      } else {
        setStrBrand((String)value);
      }
      break;

    case PIC_LIST:
      if (value == null) {
        unsetPicList();
      } else {
        setPicList((List<String>)value);
      }
      break;

    }
  }

  /**
   * Returns null for an unset field; a null argument throws a NullPointerException when the switch
   * reads it, and the trailing throw is only reached if a constant has no case.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STR_LICENSE:
      return getStrLicense();

    case STR_CAR_TYPE:
      return getStrCarType();

    case STR_LICENSE_TYPE:
      return getStrLicenseType();

    case STR_CAR_COLOR:
      return getStrCarColor();

    case STR_LICENSE_COLOR:
      return getStrLicenseColor();

    case STR_BRAND:
      return getStrBrand();

    case PIC_LIST:
      return getPicList();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects a null field explicitly with IllegalArgumentException before switching.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STR_LICENSE:
      return isSetStrLicense();
    case STR_CAR_TYPE:
      return isSetStrCarType();
    case STR_LICENSE_TYPE:
      return isSetStrLicenseType();
    case STR_CAR_COLOR:
      return isSetStrCarColor();
    case STR_LICENSE_COLOR:
      return isSetStrLicenseColor();
    case STR_BRAND:
      return isSetStrBrand();
    case PIC_LIST:
      return isSetPicList();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Anything that is not a CarInfo is unequal; CarInfo arguments go to the typed overload.
    if (that == null)
      return false;
    if (that instanceof CarInfo)
      return this.equals((CarInfo)that);
    return false;
  }

  public boolean equals(CarInfo that) {
    if (that == null)
      return false;

    // Each field follows one rule: both unset counts as equal, exactly one set returns false, and
    // both set compares the values. For example, strLicense null on both sides passes, but null
    // against a value fails.
    boolean this_present_strLicense = true && this.isSetStrLicense();
    boolean that_present_strLicense = true && that.isSetStrLicense();
    if (this_present_strLicense || that_present_strLicense) {
      if (!(this_present_strLicense && that_present_strLicense))
        return false;
      if (!this.strLicense.equals(that.strLicense))
        return false;
    }

    boolean this_present_strCarType = true && this.isSetStrCarType();
    boolean that_present_strCarType = true && that.isSetStrCarType();
    if (this_present_strCarType || that_present_strCarType) {
      if (!(this_present_strCarType && that_present_strCarType))
        return false;
      if (!this.strCarType.equals(that.strCarType))
        return false;
    }

    boolean this_present_strLicenseType = true && this.isSetStrLicenseType();
    boolean that_present_strLicenseType = true && that.isSetStrLicenseType();
    if (this_present_strLicenseType || that_present_strLicenseType) {
      if (!(this_present_strLicenseType && that_present_strLicenseType))
        return false;
      if (!this.strLicenseType.equals(that.strLicenseType))
        return false;
    }

    boolean this_present_strCarColor = true && this.isSetStrCarColor();
    boolean that_present_strCarColor = true && that.isSetStrCarColor();
    if (this_present_strCarColor || that_present_strCarColor) {
      if (!(this_present_strCarColor && that_present_strCarColor))
        return false;
      if (!this.strCarColor.equals(that.strCarColor))
        return false;
    }

    boolean this_present_strLicenseColor = true && this.isSetStrLicenseColor();
    boolean that_present_strLicenseColor = true && that.isSetStrLicenseColor();
    if (this_present_strLicenseColor || that_present_strLicenseColor) {
      if (!(this_present_strLicenseColor && that_present_strLicenseColor))
        return false;
      if (!this.strLicenseColor.equals(that.strLicenseColor))
        return false;
    }

    boolean this_present_strBrand = true && this.isSetStrBrand();
    boolean that_present_strBrand = true && that.isSetStrBrand();
    if (this_present_strBrand || that_present_strBrand) {
      if (!(this_present_strBrand && that_present_strBrand))
        return false;
      if (!this.strBrand.equals(that.strBrand))
        return false;
    }

    boolean this_present_picList = true && this.isSetPicList();
    boolean that_present_picList = true && that.isSetPicList();
    if (this_present_picList || that_present_picList) {
      if (!(this_present_picList && that_present_picList))
        return false;
      // List.equals compares size, order and elements, so a list of "a" then "b" differs from "b"
      // then "a".
      if (!this.picList.equals(that.picList))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders first by class name when classes differ, then walks the fields in id order and returns
   * the first nonzero result; for each field, an unset value sorts before a set one, and two set
   * values are compared with TBaseHelper.
   */
  public int compareTo(CarInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so if this strLicense is null and other's is set,
    // the result is negative and this sorts first.
    lastComparison = Boolean.valueOf(isSetStrLicense()).compareTo(other.isSetStrLicense());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrLicense()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strLicense, other.strLicense);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrCarType()).compareTo(other.isSetStrCarType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCarType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strCarType, other.strCarType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrLicenseType()).compareTo(other.isSetStrLicenseType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrLicenseType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strLicenseType, other.strLicenseType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrCarColor()).compareTo(other.isSetStrCarColor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCarColor()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strCarColor, other.strCarColor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrLicenseColor()).compareTo(other.isSetStrLicenseColor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrLicenseColor()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strLicenseColor, other.strLicenseColor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrBrand()).compareTo(other.isSetStrBrand());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrBrand()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strBrand, other.strBrand);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPicList()).compareTo(other.isSetPicList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPicList()) {
      // Reached only when both lists are set; the comparison is delegated to TBaseHelper.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.picList, other.picList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to the enum lookup, so unknown ids give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Chooses the standard or tuple reader from the protocol's scheme class and fills this object in
   * place.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Chooses the writer the same way as read; only the standard path calls validate first.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Writes every field in id order, with unset ones shown as null and the list shown through
    // List.toString, for example picList:[a, b].
    StringBuilder sb = new StringBuilder("CarInfo(");
    boolean first = true;

    sb.append("strLicense:");
    if (this.strLicense == null) {
      sb.append("null");
    } else {
      sb.append(this.strLicense);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strCarType:");
    if (this.strCarType == null) {
      sb.append("null");
    } else {
      sb.append(this.strCarType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strLicenseType:");
    if (this.strLicenseType == null) {
      sb.append("null");
    } else {
      sb.append(this.strLicenseType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strCarColor:");
    if (this.strCarColor == null) {
      sb.append("null");
    } else {
      sb.append(this.strCarColor);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strLicenseColor:");
    if (this.strLicenseColor == null) {
      sb.append("null");
    } else {
      sb.append(this.strLicenseColor);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strBrand:");
    if (this.strBrand == null) {
      sb.append("null");
    } else {
      sb.append(this.strBrand);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("picList:");
    if (this.picList == null) {
      sb.append("null");
    } else {
      sb.append(this.picList);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks the fields in id order and throws on the first null one, with the whole struct's
   * toString in the message; an empty picList still passes.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (strLicense == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strLicense' was not present! Struct: " + toString());
    }
    if (strCarType == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strCarType' was not present! Struct: " + toString());
    }
    if (strLicenseType == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strLicenseType' was not present! Struct: " + toString());
    }
    if (strCarColor == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strCarColor' was not present! Struct: " + toString());
    }
    if (strLicenseColor == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strLicenseColor' was not present! Struct: " + toString());
    }
    if (strBrand == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strBrand' was not present! Struct: " + toString());
    }
    if (picList == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'picList' was not present! Struct: " + toString());
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization stores the object as Thrift compact-protocol bytes on the object
      // stream, with any TException rethrown as an IOException as the method signature requires.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Restores the fields by reading compact-protocol data from the stream, the reverse of
      // writeObject.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new standard scheme instance on each call.
   */
  private static class CarInfoStandardSchemeFactory implements SchemeFactory {
    public CarInfoStandardScheme getScheme() {
      return new CarInfoStandardScheme();
    }
  }

  private static class CarInfoStandardScheme extends StandardScheme<CarInfo> {

    /**
     * Reads field headers until STOP and routes each one by id; a known id whose wire type does
     * not match, and any unknown id, is skipped, so extra fields from the sender do not break
     * reading. Fields missing from the input keep whatever values the object already held.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, CarInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STR_LICENSE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strLicense = iprot.readString();
              struct.setStrLicenseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // STR_CAR_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strCarType = iprot.readString();
              struct.setStrCarTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STR_LICENSE_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strLicenseType = iprot.readString();
              struct.setStrLicenseTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // STR_CAR_COLOR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strCarColor = iprot.readString();
              struct.setStrCarColorIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // STR_LICENSE_COLOR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strLicenseColor = iprot.readString();
              struct.setStrLicenseColorIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // STR_BRAND
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strBrand = iprot.readString();
              struct.setStrBrandIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // PIC_LIST
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                // Presizes the list to the count in the list header, then reads exactly that many
                // strings.
                struct.picList = new ArrayList<String>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  String _elem2;
                  _elem2 = iprot.readString();
                  struct.picList.add(_elem2);
                }
                iprot.readListEnd();
              }
              struct.setPicListIsSet(true);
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
      // Runs after the whole struct is consumed, so a missing required field throws only once the
      // input has been fully read.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, CarInfo struct) throws org.apache.thrift.TException {
      // Validating first means nothing is written for an incomplete struct; after it passes, every
      // null check below is true.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.strLicense != null) {
        oprot.writeFieldBegin(STR_LICENSE_FIELD_DESC);
        oprot.writeString(struct.strLicense);
        oprot.writeFieldEnd();
      }
      if (struct.strCarType != null) {
        oprot.writeFieldBegin(STR_CAR_TYPE_FIELD_DESC);
        oprot.writeString(struct.strCarType);
        oprot.writeFieldEnd();
      }
      if (struct.strLicenseType != null) {
        oprot.writeFieldBegin(STR_LICENSE_TYPE_FIELD_DESC);
        oprot.writeString(struct.strLicenseType);
        oprot.writeFieldEnd();
      }
      if (struct.strCarColor != null) {
        oprot.writeFieldBegin(STR_CAR_COLOR_FIELD_DESC);
        oprot.writeString(struct.strCarColor);
        oprot.writeFieldEnd();
      }
      if (struct.strLicenseColor != null) {
        oprot.writeFieldBegin(STR_LICENSE_COLOR_FIELD_DESC);
        oprot.writeString(struct.strLicenseColor);
        oprot.writeFieldEnd();
      }
      if (struct.strBrand != null) {
        oprot.writeFieldBegin(STR_BRAND_FIELD_DESC);
        oprot.writeString(struct.strBrand);
        oprot.writeFieldEnd();
      }
      if (struct.picList != null) {
        oprot.writeFieldBegin(PIC_LIST_FIELD_DESC);
        {
          // The list header carries the element type and count ahead of the elements; the reader
          // relies on that count to know how many strings follow.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, struct.picList.size()));
          for (String _iter3 : struct.picList)
          {
            oprot.writeString(_iter3);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new tuple scheme instance on each call.
   */
  private static class CarInfoTupleSchemeFactory implements SchemeFactory {
    public CarInfoTupleScheme getScheme() {
      return new CarInfoTupleScheme();
    }
  }

  /**
   * Writes no field ids, types or STOP marker, only values in fixed order, so both sides must
   * agree exactly on field order and count. It calls no validate, so callers need every field
   * non-null before writing.
   */
  private static class CarInfoTupleScheme extends TupleScheme<CarInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CarInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.strLicense);
      oprot.writeString(struct.strCarType);
      oprot.writeString(struct.strLicenseType);
      oprot.writeString(struct.strCarColor);
      oprot.writeString(struct.strLicenseColor);
      oprot.writeString(struct.strBrand);
      {
        // The list goes out as an i32 count followed by the strings, so a two-element list writes
        // 2 and then the two values.
        oprot.writeI32(struct.picList.size());
        for (String _iter4 : struct.picList)
        {
          oprot.writeString(_iter4);
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CarInfo struct) throws org.apache.thrift.TException {
      // Reads in the same order write used; the setXxxIsSet(true) calls have no effect because
      // each field has just been assigned.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.strLicense = iprot.readString();
      struct.setStrLicenseIsSet(true);
      struct.strCarType = iprot.readString();
      struct.setStrCarTypeIsSet(true);
      struct.strLicenseType = iprot.readString();
      struct.setStrLicenseTypeIsSet(true);
      struct.strCarColor = iprot.readString();
      struct.setStrCarColorIsSet(true);
      struct.strLicenseColor = iprot.readString();
      struct.setStrLicenseColorIsSet(true);
      struct.strBrand = iprot.readString();
      struct.setStrBrandIsSet(true);
      {
        // No list header exists in this format, so a TList is built from the bare count to size
        // the loop.
        org.apache.thrift.protocol.TList _list5 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
        struct.picList = new ArrayList<String>(_list5.size);
        for (int _i6 = 0; _i6 < _list5.size; ++_i6)
        {
          String _elem7;
          _elem7 = iprot.readString();
          struct.picList.add(_elem7);
        }
      }
      // Marks the list set after the loop; like the other true calls, this changes nothing.
      struct.setPicListIsSet(true);
    }
  }

}
