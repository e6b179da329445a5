/*
 * Holds one person from a face-search result, a nested person-information struct and a list of
 * matched face-picture structs, and converts it to and from Thrift encodings. Reads and writes
 * dispatch through the schemes map to a standard or a tuple codec. For the list, the standard
 * codec writes a header with element type STRUCT and a count, while the tuple codec writes only an
 * i32 count before the elements. Presence is tracked by nullness, so an empty list counts as
 * present and differs from null in equals, compareTo and both encodings. The copy constructor
 * duplicates the list and each element.
 */
package com.lanvitia.airimos.protocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.protocol.TTupleProtocol;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.HashMap;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Collections;
import java.util.BitSet;

/**
 * 人脸检索结果中的一个人
 */
public class IahrFaceInfo implements org.apache.thrift.TBase<IahrFaceInfo, IahrFaceInfo._Fields>, java.io.Serializable, Cloneable {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("IahrFaceInfo");

  /**
   * Id 1 with type STRUCT; the standard reader accepts this field only when both match.
   */
  private static final org.apache.thrift.protocol.TField ST_BASIC_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("stBasicInfo", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  /**
   * Id 2 with type LIST. The element type travels in the list header written by the standard
   * scheme, not in this descriptor.
   */
  private static final org.apache.thrift.protocol.TField PIC_INFO_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("picInfoList", org.apache.thrift.protocol.TType.LIST, (short)2);

  /**
   * Keyed by the scheme class a protocol reports; only the standard and tuple scheme classes have
   * entries, and read and write look them up here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new IahrFaceInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new IahrFaceInfoTupleSchemeFactory());
  }

  /**
   * 人员基本信息
   */
  public IahrRsltFaceBasicInfo stBasicInfo; // required
  /**
   * 匹配的人脸图片列表
   */
  public List<IahrFacePicInfo> picInfoList; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * These ids must agree with the field descriptors, with findByThriftId and with the case
     * labels in both schemes.
     */
    ST_BASIC_INFO((short)1, "stBasicInfo"),
    PIC_INFO_LIST((short)2, "picInfoList");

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
      // An unknown id returns null instead of throwing; findByThriftIdOrThrow below turns that
      // into IllegalArgumentException.
      switch(fieldId) {
        case 1: // ST_BASIC_INFO
          return ST_BASIC_INFO;
        case 2: // PIC_INFO_LIST
          return PIC_INFO_LIST;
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

  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ST_BASIC_INFO, new org.apache.thrift.meta_data.FieldMetaData("stBasicInfo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, IahrRsltFaceBasicInfo.class)));
    // List metadata nests a struct entry naming IahrFacePicInfo as the element class.
    tmpMap.put(_Fields.PIC_INFO_LIST, new org.apache.thrift.meta_data.FieldMetaData("picInfoList", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, IahrFacePicInfo.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(IahrFaceInfo.class, metaDataMap);
  }

  public IahrFaceInfo() {
  }

  /**
   * Stores the list reference itself, so later changes the caller makes to that list are visible
   * here.
   */
  public IahrFaceInfo(
    IahrRsltFaceBasicInfo stBasicInfo,
    List<IahrFacePicInfo> picInfoList)
  {
    this();
    this.stBasicInfo = stBasicInfo;
    this.picInfoList = picInfoList;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public IahrFaceInfo(IahrFaceInfo other) {
    // Builds a new ArrayList and copies each element through IahrFacePicInfo's copy constructor,
    // so neither the list nor its elements are shared with other.
    if (other.isSetStBasicInfo()) {
      this.stBasicInfo = new IahrRsltFaceBasicInfo(other.stBasicInfo);
    }
    if (other.isSetPicInfoList()) {
      List<IahrFacePicInfo> __this__picInfoList = new ArrayList<IahrFacePicInfo>();
      for (IahrFacePicInfo other_element : other.picInfoList) {
        __this__picInfoList.add(new IahrFacePicInfo(other_element));
      }
      this.picInfoList = __this__picInfoList;
    }
  }

  public IahrFaceInfo deepCopy() {
    return new IahrFaceInfo(this);
  }

  @Override
  public void clear() {
    this.stBasicInfo = null;
    this.picInfoList = null;
  }

  /**
   * 人员基本信息
   */
  public IahrRsltFaceBasicInfo getStBasicInfo() {
    return this.stBasicInfo;
  }

  /**
   * 人员基本信息
   */
  public IahrFaceInfo setStBasicInfo(IahrRsltFaceBasicInfo stBasicInfo) {
    this.stBasicInfo = stBasicInfo;
    return this;
  }

  public void unsetStBasicInfo() {
    this.stBasicInfo = null;
  }

  /** Returns true if field stBasicInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetStBasicInfo() {
    return this.stBasicInfo != null;
  }

  public void setStBasicInfoIsSet(boolean value) {
    if (!value) {
      this.stBasicInfo = null;
    }
  }

  /**
   * Returns 0 both for a null list and for an empty one, but only the empty list counts as set.
   * Example: null gives size 0 and isSetPicInfoList false; an empty list gives 0 and true.
   */
  public int getPicInfoListSize() {
    return (this.picInfoList == null) ? 0 : this.picInfoList.size();
  }

  public java.util.Iterator<IahrFacePicInfo> getPicInfoListIterator() {
    // Returns null rather than an empty iterator when the list is absent, so callers must check
    // before looping.
    return (this.picInfoList == null) ? null : this.picInfoList.iterator();
  }

  /**
   * Creates the list on the first add, which also makes the field present. After that, it adds to
   * whatever list is held, including one handed in through the constructor or setPicInfoList.
   */
  public void addToPicInfoList(IahrFacePicInfo elem) {
    if (this.picInfoList == null) {
      this.picInfoList = new ArrayList<IahrFacePicInfo>();
    }
    this.picInfoList.add(elem);
  }

  /**
   * 匹配的人脸图片列表
   */
  public List<IahrFacePicInfo> getPicInfoList() {
    return this.picInfoList;
  }

  /**
   * 匹配的人脸图片列表
   */
  public IahrFaceInfo setPicInfoList(List<IahrFacePicInfo> picInfoList) {
    // Stores the caller's list reference without copying it.
    this.picInfoList = picInfoList;
    return this;
  }

  public void unsetPicInfoList() {
    this.picInfoList = null;
  }

  /** Returns true if field picInfoList is set (has been assigned a value) and false otherwise */
  public boolean isSetPicInfoList() {
    return this.picInfoList != null;
  }

  public void setPicInfoListIsSet(boolean value) {
    if (!value) {
      this.picInfoList = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ST_BASIC_INFO:
      if (value == null) {
        unsetStBasicInfo();
      } else {
        setStBasicInfo((IahrRsltFaceBasicInfo)value);
      }
      break;

    case PIC_INFO_LIST:
      if (value == null) {
        unsetPicInfoList();
      } else {
        // Because of type erasure this cast checks only that the value is a List; element types
        // are checked only when elements are later used.
        setPicInfoList((List<IahrFacePicInfo>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ST_BASIC_INFO:
      return getStBasicInfo();

    case PIC_INFO_LIST:
      return getPicInfoList();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ST_BASIC_INFO:
      return isSetStBasicInfo();
    case PIC_INFO_LIST:
      return isSetPicInfoList();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof IahrFaceInfo)
      return this.equals((IahrFaceInfo)that);
    return false;
  }

  /**
   * Same presence rule as for the basic info. Present lists are compared with List.equals, which
   * is order-sensitive and compares elements pairwise using IahrFacePicInfo.equals.
   */
  public boolean equals(IahrFaceInfo that) {
    if (that == null)
      return false;

    boolean this_present_stBasicInfo = true && this.isSetStBasicInfo();
    boolean that_present_stBasicInfo = true && that.isSetStBasicInfo();
    if (this_present_stBasicInfo || that_present_stBasicInfo) {
      if (!(this_present_stBasicInfo && that_present_stBasicInfo))
        return false;
      if (!this.stBasicInfo.equals(that.stBasicInfo))
        return false;
    }

    boolean this_present_picInfoList = true && this.isSetPicInfoList();
    boolean that_present_picInfoList = true && that.isSetPicInfoList();
    if (this_present_picInfoList || that_present_picInfoList) {
      if (!(this_present_picInfoList && that_present_picInfoList))
        return false;
      if (!this.picInfoList.equals(that.picInfoList))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant result stays consistent with equals for any field values.
    return 0;
  }

  /**
   * Ordering goes first by basic-info presence and value, then by list presence and value. A null
   * list sorts before any present list, even an empty one.
   */
  public int compareTo(IahrFaceInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    IahrFaceInfo typedOther = (IahrFaceInfo)other;

    lastComparison = Boolean.valueOf(isSetStBasicInfo()).compareTo(typedOther.isSetStBasicInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStBasicInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stBasicInfo, typedOther.stBasicInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPicInfoList()).compareTo(typedOther.isSetPicInfoList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPicInfoList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.picInfoList, typedOther.picInfoList);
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
   * Fills this object in place without clearing it first, so a field absent from the input keeps
   * its previous value.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("IahrFaceInfo(");
    boolean first = true;

    sb.append("stBasicInfo:");
    if (this.stBasicInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.stBasicInfo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("picInfoList:");
    if (this.picInfoList == null) {
      sb.append("null");
    } else {
      sb.append(this.picInfoList);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the nested basic-info struct, recursively; list elements are not visited here and
   * null fields are not rejected.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    // check for sub-struct validity
    if (stBasicInfo != null) {
      stBasicInfo.validate();
    }
  }

  /**
   * Java serialization hook that writes the compact-protocol encoding to the stream and wraps
   * TException in IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Rebuilds the fields from the compact encoding written by writeObject.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class IahrFaceInfoStandardSchemeFactory implements SchemeFactory {
    public IahrFaceInfoStandardScheme getScheme() {
      return new IahrFaceInfoStandardScheme();
    }
  }

  private static class IahrFaceInfoStandardScheme extends StandardScheme<IahrFaceInfo> {

    /**
     * Reads field headers until STOP. A known id whose type does not match, or an unknown id, is
     * skipped so that the read does not fail.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, IahrFaceInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ST_BASIC_INFO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.stBasicInfo = new IahrRsltFaceBasicInfo();
              struct.stBasicInfo.read(iprot);
              struct.setStBasicInfoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PIC_INFO_LIST
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The list header carries the element count. The list is presized to it, and
                // exactly that many elements are read, each through its own read method.
                org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                struct.picInfoList = new ArrayList<IahrFacePicInfo>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  IahrFacePicInfo _elem2;
                  _elem2 = new IahrFacePicInfo();
                  _elem2.read(iprot);
                  struct.picInfoList.add(_elem2);
                }
                iprot.readListEnd();
              }
              // Marks the field present even when the count was 0, so an empty wire list becomes
              // an empty, set list rather than null.
              struct.setPicInfoListIsSet(true);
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
      struct.validate();
    }

    /**
     * Validates first, then emits only non-null fields and a STOP marker after them.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, IahrFaceInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.stBasicInfo != null) {
        oprot.writeFieldBegin(ST_BASIC_INFO_FIELD_DESC);
        struct.stBasicInfo.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.picInfoList != null) {
        oprot.writeFieldBegin(PIC_INFO_LIST_FIELD_DESC);
        {
          // The header records the element type STRUCT and the current size, and the loop must
          // then write exactly that many elements, so the list must not change while it is being
          // written.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.picInfoList.size()));
          for (IahrFacePicInfo _iter3 : struct.picInfoList)
          {
            _iter3.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class IahrFaceInfoTupleSchemeFactory implements SchemeFactory {
    public IahrFaceInfoTupleScheme getScheme() {
      return new IahrFaceInfoTupleScheme();
    }
  }

  private static class IahrFaceInfoTupleScheme extends TupleScheme<IahrFaceInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, IahrFaceInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks the basic info and bit 1 the list. After the two-bit mask, the present values
      // follow in that order, and the list is written as an i32 count plus elements with no
      // element-type tag. Example: basic info null and three pictures gives mask 10, then 3, then
      // three element encodings.
      BitSet optionals = new BitSet();
      if (struct.isSetStBasicInfo()) {
        optionals.set(0);
      }
      if (struct.isSetPicInfoList()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetStBasicInfo()) {
        struct.stBasicInfo.write(oprot);
      }
      if (struct.isSetPicInfoList()) {
        {
          oprot.writeI32(struct.picInfoList.size());
          for (IahrFacePicInfo _iter4 : struct.picInfoList)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, IahrFaceInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.stBasicInfo = new IahrRsltFaceBasicInfo();
        struct.stBasicInfo.read(iprot);
        struct.setStBasicInfoIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The count read here decides how many elements follow. A count of 0 still yields an
          // empty, present list.
          org.apache.thrift.protocol.TList _list5 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.picInfoList = new ArrayList<IahrFacePicInfo>(_list5.size);
          for (int _i6 = 0; _i6 < _list5.size; ++_i6)
          {
            IahrFacePicInfo _elem7;
            _elem7 = new IahrFacePicInfo();
            _elem7.read(iprot);
            struct.picInfoList.add(_elem7);
          }
        }
        struct.setPicInfoListIsSet(true);
      }
    }
  }

}
