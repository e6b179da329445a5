/*
 * Holds one case report as six required fields (four strings, a nested GpsInfo and a list of
 * strings) and moves it to and from Thrift protocols. read and write look up a scheme in the
 * static schemes map by the protocol's scheme class. The standard scheme writes id-tagged fields
 * and skips unknown or mistyped ones, while the tuple scheme writes the six values positionally,
 * so both ends must agree on field order. A field counts as set exactly when it is non-null, and
 * isSet, equals, compareTo, the copy constructor and validate all rely on that. Java serialization
 * is routed through the same read and write using a compact protocol.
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
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 公安事件描述
 */
@SuppressWarnings("all") public class PublicCase implements org.apache.thrift.TBase<PublicCase, PublicCase._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's writer.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("PublicCase");

  /**
   * Each descriptor pairs a wire name with its Thrift type and id; the ids 1 to 6 must match
   * findByThriftId and the case labels in the standard reader, or incoming values for that field
   * are skipped.
   */
  private static final org.apache.thrift.protocol.TField STR_POS_FIELD_DESC = new org.apache.thrift.protocol.TField("strPos", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField STR_CASE_DES_FIELD_DESC = new org.apache.thrift.protocol.TField("strCaseDes", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField STR_CASE_OCCURE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("strCaseOccureTime", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField STR_CASE_DETECT_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("strCaseDetectTime", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField O_GPS_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("oGpsInfo", org.apache.thrift.protocol.TType.STRUCT, (short)5);
  private static final org.apache.thrift.protocol.TField O_IMAGES_FIELD_DESC = new org.apache.thrift.protocol.TField("oImages", org.apache.thrift.protocol.TType.LIST, (short)6);

  /**
   * Only the standard and tuple scheme classes are registered, and read and write look up the
   * protocol's getScheme() result here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Each factory builds a fresh scheme object on every getScheme call, so no scheme state is
    // shared between reads or writes.
    schemes.put(StandardScheme.class, new PublicCaseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PublicCaseTupleSchemeFactory());
  }

  /**
   * 详细地址
   */
  public String strPos; // required
  /**
   * 事件说明
   */
  public String strCaseDes; // required
  /**
   * 事件发生时间
   */
  public String strCaseOccureTime; // required
  /**
   * 事件发现时间
   */
  public String strCaseDetectTime; // required
  /**
   * 发现地址—GPS定位信息
   */
  public GpsInfo oGpsInfo; // required
  /**
   * 图片地址列表
   */
  public List<String> oImages; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * 详细地址
     */
    STR_POS((short)1, "strPos"),
    /**
     * 事件说明
     */
    STR_CASE_DES((short)2, "strCaseDes"),
    /**
     * 事件发生时间
     */
    STR_CASE_OCCURE_TIME((short)3, "strCaseOccureTime"),
    /**
     * 事件发现时间
     */
    STR_CASE_DETECT_TIME((short)4, "strCaseDetectTime"),
    /**
     * 发现地址—GPS定位信息
     */
    O_GPS_INFO((short)5, "oGpsInfo"),
    /**
     * 图片地址列表
     */
    O_IMAGES((short)6, "oImages");

    /**
     * Filled once by the static block below from every constant, so findByName is a single hash
     * lookup keyed by wire name, for example "strPos" to STR_POS.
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
      // Maps a wire id to its constant, for example 5 to O_GPS_INFO; ids outside 1 to 6 such as 0,
      // 7 or negatives fall to default and yield null, which fieldForId passes straight to its
      // caller.
      switch(fieldId) {
        case 1: // STR_POS
          return STR_POS;
        case 2: // STR_CASE_DES
          return STR_CASE_DES;
        case 3: // STR_CASE_OCCURE_TIME
          return STR_CASE_OCCURE_TIME;
        case 4: // STR_CASE_DETECT_TIME
          return STR_CASE_DETECT_TIME;
        case 5: // O_GPS_INFO
          return O_GPS_INFO;
        case 6: // O_IMAGES
          return O_IMAGES;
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
      // example "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Any string that is not one of the six wire names yields null.
      return byName.get(name);
    }

    /**
     * Id and wire name are fixed per constant; getFieldName supplies the keys of byName.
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

  /**
   * Per-field requirement level and type, registered with FieldMetaData under PublicCase.class so
   * Thrift's reflective helpers can find this layout; it is wrapped unmodifiable so callers cannot
   * alter it.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in the declaration order of _Fields, which is id order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STR_POS, new org.apache.thrift.meta_data.FieldMetaData("strPos", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_CASE_DES, new org.apache.thrift.meta_data.FieldMetaData("strCaseDes", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_CASE_OCCURE_TIME, new org.apache.thrift.meta_data.FieldMetaData("strCaseOccureTime", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_CASE_DETECT_TIME, new org.apache.thrift.meta_data.FieldMetaData("strCaseDetectTime", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // oGpsInfo is described as a nested struct of class GpsInfo rather than a plain value.
    tmpMap.put(_Fields.O_GPS_INFO, new org.apache.thrift.meta_data.FieldMetaData("oGpsInfo", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, GpsInfo.class)));
    // oImages is described as a list whose elements are all strings.
    tmpMap.put(_Fields.O_IMAGES, new org.apache.thrift.meta_data.FieldMetaData("oImages", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(PublicCase.class, metaDataMap);
  }

  /**
   * Leaves all six fields null, so nothing counts as set and validate throws until every field is
   * filled.
   */
  public PublicCase() {
  }

  /**
   * Stores the given references as they are; the list passed as oImages is the same object the
   * struct later reads, serializes and appends to.
   */
  public PublicCase(
    String strPos,
    String strCaseDes,
    String strCaseOccureTime,
    String strCaseDetectTime,
    GpsInfo oGpsInfo,
    List<String> oImages)
  {
    this();
    this.strPos = strPos;
    this.strCaseDes = strCaseDes;
    this.strCaseOccureTime = strCaseOccureTime;
    this.strCaseDetectTime = strCaseDetectTime;
    this.oGpsInfo = oGpsInfo;
    this.oImages = oImages;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PublicCase(PublicCase other) {
    // Copies only fields that are set in other. Strings are shared as they are, the GpsInfo is
    // rebuilt through its own copy constructor, and the list is rebuilt element by element.
    if (other.isSetStrPos()) {
      this.strPos = other.strPos;
    }
    if (other.isSetStrCaseDes()) {
      this.strCaseDes = other.strCaseDes;
    }
    if (other.isSetStrCaseOccureTime()) {
      this.strCaseOccureTime = other.strCaseOccureTime;
    }
    if (other.isSetStrCaseDetectTime()) {
      this.strCaseDetectTime = other.strCaseDetectTime;
    }
    if (other.isSetOGpsInfo()) {
      this.oGpsInfo = new GpsInfo(other.oGpsInfo);
    }
    if (other.isSetOImages()) {
      // A new list keeps later adds or removes on either struct's list from reaching the other,
      // while the string elements themselves are shared.
      List<String> __this__oImages = new ArrayList<String>();
      for (String other_element : other.oImages) {
        __this__oImages.add(other_element);
      }
      this.oImages = __this__oImages;
    }
  }

  /**
   * Delegates to the copy constructor, so unset fields stay unset in the copy.
   */
  public PublicCase deepCopy() {
    return new PublicCase(this);
  }

  @Override
  public void clear() {
    // Nulls every field, so every isSet check afterwards returns false and validate would fail.
    this.strPos = null;
    this.strCaseDes = null;
    this.strCaseOccureTime = null;
    this.strCaseDetectTime = null;
    this.oGpsInfo = null;
    this.oImages = null;
  }

  /**
   * 详细地址
   */
  public String getStrPos() {
    return this.strPos;
  }

  /**
   * 详细地址
   */
  public PublicCase setStrPos(String strPos) {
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

  /**
   * Because being set means being non-null, passing false clears the field while passing true has
   * no effect; the readers call it with true only after assigning a value.
   */
  public void setStrPosIsSet(boolean value) {
    if (!value) {
      this.strPos = null;
    }
  }

  /**
   * 事件说明
   */
  public String getStrCaseDes() {
    return this.strCaseDes;
  }

  /**
   * 事件说明
   */
  public PublicCase setStrCaseDes(String strCaseDes) {
    this.strCaseDes = strCaseDes;
    return this;
  }

  public void unsetStrCaseDes() {
    this.strCaseDes = null;
  }

  /** Returns true if field strCaseDes is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCaseDes() {
    return this.strCaseDes != null;
  }

  public void setStrCaseDesIsSet(boolean value) {
    if (!value) {
      this.strCaseDes = null;
    }
  }

  /**
   * 事件发生时间
   */
  public String getStrCaseOccureTime() {
    return this.strCaseOccureTime;
  }

  /**
   * 事件发生时间
   */
  public PublicCase setStrCaseOccureTime(String strCaseOccureTime) {
    this.strCaseOccureTime = strCaseOccureTime;
    return this;
  }

  public void unsetStrCaseOccureTime() {
    this.strCaseOccureTime = null;
  }

  /** Returns true if field strCaseOccureTime is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCaseOccureTime() {
    return this.strCaseOccureTime != null;
  }

  public void setStrCaseOccureTimeIsSet(boolean value) {
    if (!value) {
      this.strCaseOccureTime = null;
    }
  }

  /**
   * 事件发现时间
   */
  public String getStrCaseDetectTime() {
    return this.strCaseDetectTime;
  }

  /**
   * 事件发现时间
   */
  public PublicCase setStrCaseDetectTime(String strCaseDetectTime) {
    this.strCaseDetectTime = strCaseDetectTime;
    return this;
  }

  public void unsetStrCaseDetectTime() {
    this.strCaseDetectTime = null;
  }

  /** Returns true if field strCaseDetectTime is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCaseDetectTime() {
    return this.strCaseDetectTime != null;
  }

  public void setStrCaseDetectTimeIsSet(boolean value) {
    if (!value) {
      this.strCaseDetectTime = null;
    }
  }

  /**
   * 发现地址—GPS定位信息
   */
  public GpsInfo getOGpsInfo() {
    return this.oGpsInfo;
  }

  /**
   * 发现地址—GPS定位信息
   */
  public PublicCase setOGpsInfo(GpsInfo oGpsInfo) {
    this.oGpsInfo = oGpsInfo;
    return this;
  }

  public void unsetOGpsInfo() {
    this.oGpsInfo = null;
  }

  /** Returns true if field oGpsInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetOGpsInfo() {
    return this.oGpsInfo != null;
  }

  public void setOGpsInfoIsSet(boolean value) {
    if (!value) {
      this.oGpsInfo = null;
    }
  }

  /**
   * An unset list reports size 0, the same as an empty list, so use isSetOImages to tell the two
   * apart.
   */
  public int getOImagesSize() {
    return (this.oImages == null) ? 0 : this.oImages.size();
  }

  public java.util.Iterator<String> getOImagesIterator() {
    // Unlike getOImagesSize, an unset list yields a null iterator rather than an empty one, so
    // callers must check before iterating.
    return (this.oImages == null) ? null : this.oImages.iterator();
  }

  /**
   * Creates the list on first use, so adding to an unset field makes it set; two calls on a fresh
   * instance leave a list of size 2.
   */
  public void addToOImages(String elem) {
    if (this.oImages == null) {
      this.oImages = new ArrayList<String>();
    }
    this.oImages.add(elem);
  }

  /**
   * 图片地址列表
   */
  public List<String> getOImages() {
    return this.oImages;
  }

  /**
   * 图片地址列表
   */
  public PublicCase setOImages(List<String> oImages) {
    this.oImages = oImages;
    return this;
  }

  public void unsetOImages() {
    this.oImages = null;
  }

  /** Returns true if field oImages is set (has been assigned a value) and false otherwise */
  public boolean isSetOImages() {
    return this.oImages != null;
  }

  public void setOImagesIsSet(boolean value) {
    if (!value) {
      this.oImages = null;
    }
  }

  /**
   * A null value routes to the matching unset method, and any other value is cast to the field's
   * type, so a value of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case STR_POS:
      if (value == null) {
        unsetStrPos();
      } else {
        setStrPos((String)value);
      }
      break;

    case STR_CASE_DES:
      if (value == null) {
        unsetStrCaseDes();
      } else {
        setStrCaseDes((String)value);
      }
      break;

    case STR_CASE_OCCURE_TIME:
      if (value == null) {
        unsetStrCaseOccureTime();
      } else {
        setStrCaseOccureTime((String)value);
      }
      break;

    case STR_CASE_DETECT_TIME:
      if (value == null) {
        unsetStrCaseDetectTime();
      } else {
        setStrCaseDetectTime((String)value);
      }
      break;

    case O_GPS_INFO:
      if (value == null) {
        unsetOGpsInfo();
      } else {
        setOGpsInfo((GpsInfo)value);
      }
      break;

    case O_IMAGES:
      if (value == null) {
        unsetOImages();
      } else {
        // This cast checks only that the value is a List; its elements are not checked as strings
        // here.
        setOImages((List<String>)value);
      }
      break;

    }
  }

  /**
   * Returns the stored reference itself, or null for an unset field. A null field argument fails
   * at the switch, and the trailing throw is reached only by a constant without a case.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STR_POS:
      return getStrPos();

    case STR_CASE_DES:
      return getStrCaseDes();

    case STR_CASE_OCCURE_TIME:
      return getStrCaseOccureTime();

    case STR_CASE_DETECT_TIME:
      return getStrCaseDetectTime();

    case O_GPS_INFO:
      return getOGpsInfo();

    case O_IMAGES:
      return getOImages();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects a null field with IllegalArgumentException before the switch, unlike getFieldValue.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STR_POS:
      return isSetStrPos();
    case STR_CASE_DES:
      return isSetStrCaseDes();
    case STR_CASE_OCCURE_TIME:
      return isSetStrCaseOccureTime();
    case STR_CASE_DETECT_TIME:
      return isSetStrCaseDetectTime();
    case O_GPS_INFO:
      return isSetOGpsInfo();
    case O_IMAGES:
      return isSetOImages();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Anything that is not a PublicCase compares unequal; a PublicCase goes to the typed overload.
    if (that == null)
      return false;
    if (that instanceof PublicCase)
      return this.equals((PublicCase)that);
    return false;
  }

  public boolean equals(PublicCase that) {
    if (that == null)
      return false;

    // For each field, both unset counts as equal, and one set with the other unset is unequal. Two
    // set values are compared with equals, so strPos "A" against an unset strPos returns false at
    // the next check.
    boolean this_present_strPos = true && this.isSetStrPos();
    boolean that_present_strPos = true && that.isSetStrPos();
    if (this_present_strPos || that_present_strPos) {
      if (!(this_present_strPos && that_present_strPos))
        return false;
      if (!this.strPos.equals(that.strPos))
        return false;
    }

    boolean this_present_strCaseDes = true && this.isSetStrCaseDes();
    boolean that_present_strCaseDes = true && that.isSetStrCaseDes();
    if (this_present_strCaseDes || that_present_strCaseDes) {
      if (!(this_present_strCaseDes && that_present_strCaseDes))
        return false;
      if (!this.strCaseDes.equals(that.strCaseDes))
        return false;
    }

    boolean this_present_strCaseOccureTime = true && this.isSetStrCaseOccureTime();
    boolean that_present_strCaseOccureTime = true && that.isSetStrCaseOccureTime();
    if (this_present_strCaseOccureTime || that_present_strCaseOccureTime) {
      if (!(this_present_strCaseOccureTime && that_present_strCaseOccureTime))
        return false;
      if (!this.strCaseOccureTime.equals(that.strCaseOccureTime))
        return false;
    }

    boolean this_present_strCaseDetectTime = true && this.isSetStrCaseDetectTime();
    boolean that_present_strCaseDetectTime = true && that.isSetStrCaseDetectTime();
    if (this_present_strCaseDetectTime || that_present_strCaseDetectTime) {
      if (!(this_present_strCaseDetectTime && that_present_strCaseDetectTime))
        return false;
      if (!this.strCaseDetectTime.equals(that.strCaseDetectTime))
        return false;
    }

    boolean this_present_oGpsInfo = true && this.isSetOGpsInfo();
    boolean that_present_oGpsInfo = true && that.isSetOGpsInfo();
    if (this_present_oGpsInfo || that_present_oGpsInfo) {
      if (!(this_present_oGpsInfo && that_present_oGpsInfo))
        return false;
      if (!this.oGpsInfo.equals(that.oGpsInfo))
        return false;
    }

    boolean this_present_oImages = true && this.isSetOImages();
    boolean that_present_oImages = true && that.isSetOImages();
    if (this_present_oImages || that_present_oImages) {
      if (!(this_present_oImages && that_present_oImages))
        return false;
      // List equality is element by element in order, so ["a", "b"] and ["b", "a"] are unequal.
      if (!this.oImages.equals(that.oImages))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Instances of different classes are ordered by class name. Otherwise fields are compared in id
   * order: an unset field sorts before a set one (false before true), then set values are
   * compared, and the first non-zero result wins. For example, strPos "a" against "b" returns a
   * negative result without looking at later fields.
   */
  public int compareTo(PublicCase other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compareTo puts false before true, so the struct lacking the field compares lower.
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
    lastComparison = Boolean.valueOf(isSetStrCaseDes()).compareTo(other.isSetStrCaseDes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCaseDes()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strCaseDes, other.strCaseDes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrCaseOccureTime()).compareTo(other.isSetStrCaseOccureTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCaseOccureTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strCaseOccureTime, other.strCaseOccureTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrCaseDetectTime()).compareTo(other.isSetStrCaseDetectTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCaseDetectTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strCaseDetectTime, other.strCaseDetectTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOGpsInfo()).compareTo(other.isSetOGpsInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOGpsInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.oGpsInfo, other.oGpsInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOImages()).compareTo(other.isSetOImages());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOImages()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.oImages, other.oImages);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for ids this struct does not define, through findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fills this instance in place. With the standard scheme, fields missing from the input keep
   * whatever values they held before the read.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // The scheme's writer runs validate first when the protocol uses the standard scheme.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints all six fields in id order, with "null" for unset ones, for example
    // PublicCase(strPos:x, strCaseDes:y, ..., oImages:[a, b]). The first flag is cleared before
    // each separator check, so every separator is printed.
    StringBuilder sb = new StringBuilder("PublicCase(");
    boolean first = true;

    sb.append("strPos:");
    if (this.strPos == null) {
      sb.append("null");
    } else {
      sb.append(this.strPos);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strCaseDes:");
    if (this.strCaseDes == null) {
      sb.append("null");
    } else {
      sb.append(this.strCaseDes);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strCaseOccureTime:");
    if (this.strCaseOccureTime == null) {
      sb.append("null");
    } else {
      sb.append(this.strCaseOccureTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strCaseDetectTime:");
    if (this.strCaseDetectTime == null) {
      sb.append("null");
    } else {
      sb.append(this.strCaseDetectTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("oGpsInfo:");
    if (this.oGpsInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.oGpsInfo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("oImages:");
    if (this.oImages == null) {
      sb.append("null");
    } else {
      sb.append(this.oImages);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks the required fields in id order and throws for the first null one, with the whole
   * struct's toString in the message. Only null is rejected, so empty strings and an empty list
   * pass, and the nested GpsInfo is then validated by its own rules.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (strPos == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strPos' was not present! Struct: " + toString());
    }
    if (strCaseDes == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strCaseDes' was not present! Struct: " + toString());
    }
    if (strCaseOccureTime == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strCaseOccureTime' was not present! Struct: " + toString());
    }
    if (strCaseDetectTime == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strCaseDetectTime' was not present! Struct: " + toString());
    }
    if (oGpsInfo == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'oGpsInfo' was not present! Struct: " + toString());
    }
    if (oImages == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'oImages' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (oGpsInfo != null) {
      oGpsInfo.validate();
    }
  }

  /**
   * Java serialization writes the compact Thrift encoding instead of default field serialization,
   * so an incomplete struct cannot be serialized. Thrift errors are rethrown wrapped in
   * IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Deserialization reads the compact encoding written by writeObject, and any Thrift failure,
   * including a failed validate, surfaces as an IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Supplies the standard scheme whenever the protocol reports StandardScheme as its scheme.
   */
  private static class PublicCaseStandardSchemeFactory implements SchemeFactory {
    public PublicCaseStandardScheme getScheme() {
      return new PublicCaseStandardScheme();
    }
  }

  private static class PublicCaseStandardScheme extends StandardScheme<PublicCase> {

    /**
     * Reads field headers until a STOP marker. A known id with the expected type is decoded, and a
     * wrong type or unknown id is skipped with TProtocolUtil.skip, so input carrying extra fields
     * still parses.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, PublicCase struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STR_POS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strPos = iprot.readString();
              // Only marks presence; the assignment above already made the field non-null.
              struct.setStrPosIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // STR_CASE_DES
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strCaseDes = iprot.readString();
              struct.setStrCaseDesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STR_CASE_OCCURE_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strCaseOccureTime = iprot.readString();
              struct.setStrCaseOccureTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // STR_CASE_DETECT_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strCaseDetectTime = iprot.readString();
              struct.setStrCaseDetectTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // O_GPS_INFO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A fresh GpsInfo receives the nested data, so values never merge into an object
              // held from an earlier read.
              struct.oGpsInfo = new GpsInfo();
              struct.oGpsInfo.read(iprot);
              struct.setOGpsInfoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // O_IMAGES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list8 = iprot.readListBegin();
                // The list is presized to the count in the list header, and that count also bounds
                // the loop that reads each string.
                struct.oImages = new ArrayList<String>(_list8.size);
                String _elem9;
                for (int _i10 = 0; _i10 < _list8.size; ++_i10)
                {
                  _elem9 = iprot.readString();
                  struct.oImages.add(_elem9);
                }
                iprot.readListEnd();
              }
              struct.setOImagesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, including skipped ones, so the protocol stays aligned for the
        // next header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is consumed, so input lacking any of the six fields throws
      // TProtocolException even though its bytes were read.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, PublicCase struct) throws org.apache.thrift.TException {
      // Validation comes before any output, so an incomplete struct writes nothing, and every null
      // check below then passes.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.strPos != null) {
        oprot.writeFieldBegin(STR_POS_FIELD_DESC);
        oprot.writeString(struct.strPos);
        oprot.writeFieldEnd();
      }
      if (struct.strCaseDes != null) {
        oprot.writeFieldBegin(STR_CASE_DES_FIELD_DESC);
        oprot.writeString(struct.strCaseDes);
        oprot.writeFieldEnd();
      }
      if (struct.strCaseOccureTime != null) {
        oprot.writeFieldBegin(STR_CASE_OCCURE_TIME_FIELD_DESC);
        oprot.writeString(struct.strCaseOccureTime);
        oprot.writeFieldEnd();
      }
      if (struct.strCaseDetectTime != null) {
        oprot.writeFieldBegin(STR_CASE_DETECT_TIME_FIELD_DESC);
        oprot.writeString(struct.strCaseDetectTime);
        oprot.writeFieldEnd();
      }
      if (struct.oGpsInfo != null) {
        oprot.writeFieldBegin(O_GPS_INFO_FIELD_DESC);
        struct.oGpsInfo.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.oImages != null) {
        oprot.writeFieldBegin(O_IMAGES_FIELD_DESC);
        {
          // The header records the element type STRING and the size, which the standard reader
          // uses as its loop bound.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, struct.oImages.size()));
          for (String _iter11 : struct.oImages)
          {
            oprot.writeString(_iter11);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field sequence; the standard reader's loop breaks on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PublicCaseTupleSchemeFactory implements SchemeFactory {
    public PublicCaseTupleScheme getScheme() {
      return new PublicCaseTupleScheme();
    }
  }

  /**
   * Writes no field ids, headers or stop marker: the six values go out in id order, the list
   * preceded by an int32 count, and the reader consumes them in exactly that order.
   */
  private static class PublicCaseTupleScheme extends TupleScheme<PublicCase> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, PublicCase struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol, which is the protocol whose scheme lookup leads to
      // this class.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.strPos);
      oprot.writeString(struct.strCaseDes);
      oprot.writeString(struct.strCaseOccureTime);
      oprot.writeString(struct.strCaseDetectTime);
      // The nested struct is written with the same tuple protocol, so GpsInfo's own encoding for
      // that protocol is used.
      struct.oGpsInfo.write(oprot);
      {
        // A list ["a", "b"] goes out as the int32 2 followed by "a" and "b".
        oprot.writeI32(struct.oImages.size());
        for (String _iter12 : struct.oImages)
        {
          oprot.writeString(_iter12);
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, PublicCase struct) throws org.apache.thrift.TException {
      // Assumes the stream holds exactly the six values in the order the tuple writer uses, since
      // nothing on the wire identifies a field.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.strPos = iprot.readString();
      struct.setStrPosIsSet(true);
      struct.strCaseDes = iprot.readString();
      struct.setStrCaseDesIsSet(true);
      struct.strCaseOccureTime = iprot.readString();
      struct.setStrCaseOccureTimeIsSet(true);
      struct.strCaseDetectTime = iprot.readString();
      struct.setStrCaseDetectTimeIsSet(true);
      struct.oGpsInfo = new GpsInfo();
      struct.oGpsInfo.read(iprot);
      struct.setOGpsInfoIsSet(true);
      {
        // The count is read as an int32 and wrapped in a TList only to carry the size; the element
        // type is fixed as STRING rather than read from the stream.
        org.apache.thrift.protocol.TList _list13 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
        struct.oImages = new ArrayList<String>(_list13.size);
        String _elem15;
        for (int _i14 = 0; _i14 < _list13.size; ++_i14)
        {
          _elem15 = iprot.readString();
          struct.oImages.add(_elem15);
        }
      }
      // Marks presence after the loop; the list was already non-null once it was created above,
      // even for a count of zero.
      struct.setOImagesIsSet(true);
    }
  }

}
