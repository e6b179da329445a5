/*
 * Carries three strings, a file name and a begin and an end text value, as a Thrift struct that
 * can be read from and written to any Thrift protocol. Each field counts as present when it is
 * non-null, so there is no bit field, and the isSet methods, setters, equals and compareTo all
 * turn on null checks. All three fields are required: validate rejects any null before a standard
 * write and after a standard read. read and write dispatch by the protocol's scheme class to a
 * tagged standard scheme or a fixed-order tuple scheme, and Java serialization goes through the
 * compact protocol.
 */
package com.lanvitia.airimos.protocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.protocol.TTupleProtocol;
import java.util.Map;
import java.util.HashMap;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Collections;

/**
 * 录像文件信息
 */
public class VideoRecordInfo implements org.apache.thrift.TBase<VideoRecordInfo, VideoRecordInfo._Fields>, java.io.Serializable, Cloneable {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("VideoRecordInfo");

  /**
   * All three descriptors carry wire type STRING, with ids 1 to 3 matching _Fields and the
   * standard reader's case labels.
   */
  private static final org.apache.thrift.protocol.TField FILENAME_FIELD_DESC = new org.apache.thrift.protocol.TField("filename", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField BEGIN_DATETIME_FIELD_DESC = new org.apache.thrift.protocol.TField("beginDatetime", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField END_DATETIME_FIELD_DESC = new org.apache.thrift.protocol.TField("endDatetime", org.apache.thrift.protocol.TType.STRING, (short)3);

  /**
   * Filled once when the class loads; read and write pick an entry by the protocol's scheme class.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new VideoRecordInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new VideoRecordInfoTupleSchemeFactory());
  }

  /**
   * 录像文件名
   */
  public String filename; // required
  /**
   * 开始时间
   */
  public String beginDatetime; // required
  /**
   * 结束时间
   */
  public String endDatetime; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant ties a wire id to the field name used in the metadata and by findByName.
     */
    FILENAME((short)1, "filename"),
    BEGIN_DATETIME((short)2, "beginDatetime"),
    END_DATETIME((short)3, "endDatetime");

    /**
     * Built from every constant when the enum loads, keyed by exact field name.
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
      // Ids outside 1 to 3 return null, so callers must handle an unknown field.
      switch(fieldId) {
        case 1: // FILENAME
          return FILENAME;
        case 2: // BEGIN_DATETIME
          return BEGIN_DATETIME;
        case 3: // END_DATETIME
          return END_DATETIME;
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

  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Every field is REQUIRED. The read-only map is registered under VideoRecordInfo.class for
    // Thrift's metadata lookups.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FILENAME, new org.apache.thrift.meta_data.FieldMetaData("filename", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.BEGIN_DATETIME, new org.apache.thrift.meta_data.FieldMetaData("beginDatetime", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.END_DATETIME, new org.apache.thrift.meta_data.FieldMetaData("endDatetime", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(VideoRecordInfo.class, metaDataMap);
  }

  public VideoRecordInfo() {
  }

  /**
   * Stores the arguments as given. A null argument leaves that field unset, and validate will
   * reject the object when it is written.
   */
  public VideoRecordInfo(
    String filename,
    String beginDatetime,
    String endDatetime)
  {
    this();
    this.filename = filename;
    this.beginDatetime = beginDatetime;
    this.endDatetime = endDatetime;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public VideoRecordInfo(VideoRecordInfo other) {
    // Null fields in other stay null here. Non-null strings are shared, which is enough because
    // Java strings are immutable.
    if (other.isSetFilename()) {
      this.filename = other.filename;
    }
    if (other.isSetBeginDatetime()) {
      this.beginDatetime = other.beginDatetime;
    }
    if (other.isSetEndDatetime()) {
      this.endDatetime = other.endDatetime;
    }
  }

  public VideoRecordInfo deepCopy() {
    return new VideoRecordInfo(this);
  }

  @Override
  public void clear() {
    // Unsets all three fields by setting them to null.
    this.filename = null;
    this.beginDatetime = null;
    this.endDatetime = null;
  }

  /**
   * 录像文件名
   */
  public String getFilename() {
    return this.filename;
  }

  /**
   * 录像文件名
   */
  public VideoRecordInfo setFilename(String filename) {
    // Passing null here is the same as calling unsetFilename.
    this.filename = filename;
    return this;
  }

  public void unsetFilename() {
    this.filename = null;
  }

  /** Returns true if field filename is set (has been assigned a value) and false otherwise */
  public boolean isSetFilename() {
    return this.filename != null;
  }

  /**
   * Presence is just non-null, so true changes nothing and only false clears the field; the same
   * holds for the other two fields.
   */
  public void setFilenameIsSet(boolean value) {
    if (!value) {
      this.filename = null;
    }
  }

  /**
   * 开始时间
   */
  public String getBeginDatetime() {
    return this.beginDatetime;
  }

  /**
   * 开始时间
   */
  public VideoRecordInfo setBeginDatetime(String beginDatetime) {
    this.beginDatetime = beginDatetime;
    return this;
  }

  public void unsetBeginDatetime() {
    this.beginDatetime = null;
  }

  /** Returns true if field beginDatetime is set (has been assigned a value) and false otherwise */
  public boolean isSetBeginDatetime() {
    return this.beginDatetime != null;
  }

  public void setBeginDatetimeIsSet(boolean value) {
    if (!value) {
      this.beginDatetime = null;
    }
  }

  /**
   * 结束时间
   */
  public String getEndDatetime() {
    return this.endDatetime;
  }

  /**
   * 结束时间
   */
  public VideoRecordInfo setEndDatetime(String endDatetime) {
    this.endDatetime = endDatetime;
    return this;
  }

  public void unsetEndDatetime() {
    this.endDatetime = null;
  }

  /** Returns true if field endDatetime is set (has been assigned a value) and false otherwise */
  public boolean isSetEndDatetime() {
    return this.endDatetime != null;
  }

  public void setEndDatetimeIsSet(boolean value) {
    if (!value) {
      this.endDatetime = null;
    }
  }

  /**
   * A null value unsets the chosen field. Any non-String value throws ClassCastException from the
   * cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FILENAME:
      if (value == null) {
        unsetFilename();
      } else {
        setFilename((String)value);
      }
      break;

    case BEGIN_DATETIME:
      if (value == null) {
        unsetBeginDatetime();
      } else {
        setBeginDatetime((String)value);
      }
      break;

    case END_DATETIME:
      if (value == null) {
        unsetEndDatetime();
      } else {
        setEndDatetime((String)value);
      }
      break;

    }
  }

  /**
   * Returns the stored reference, which is null for an unset field.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FILENAME:
      return getFilename();

    case BEGIN_DATETIME:
      return getBeginDatetime();

    case END_DATETIME:
      return getEndDatetime();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FILENAME:
      return isSetFilename();
    case BEGIN_DATETIME:
      return isSetBeginDatetime();
    case END_DATETIME:
      return isSetEndDatetime();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof VideoRecordInfo)
      return this.equals((VideoRecordInfo)that);
    return false;
  }

  public boolean equals(VideoRecordInfo that) {
    if (that == null)
      return false;

    // For each field, two nulls are equal, one null makes the objects unequal, and otherwise
    // String.equals decides. For example, filename "a.mp4" against a null filename gives false.
    boolean this_present_filename = true && this.isSetFilename();
    boolean that_present_filename = true && that.isSetFilename();
    if (this_present_filename || that_present_filename) {
      if (!(this_present_filename && that_present_filename))
        return false;
      if (!this.filename.equals(that.filename))
        return false;
    }

    boolean this_present_beginDatetime = true && this.isSetBeginDatetime();
    boolean that_present_beginDatetime = true && that.isSetBeginDatetime();
    if (this_present_beginDatetime || that_present_beginDatetime) {
      if (!(this_present_beginDatetime && that_present_beginDatetime))
        return false;
      if (!this.beginDatetime.equals(that.beginDatetime))
        return false;
    }

    boolean this_present_endDatetime = true && this.isSetEndDatetime();
    boolean that_present_endDatetime = true && that.isSetEndDatetime();
    if (this_present_endDatetime || that_present_endDatetime) {
      if (!(this_present_endDatetime && that_present_endDatetime))
        return false;
      if (!this.endDatetime.equals(that.endDatetime))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Returns the same value for every instance, so objects that equals accepts always share a
    // hash code.
    return 0;
  }

  /**
   * Walks filename, beginDatetime and endDatetime in turn. A null field sorts before a non-null
   * one, two non-null values are compared with each other, and the first difference decides. For
   * example, equal filenames with one beginDatetime null make that object sort first.
   */
  public int compareTo(VideoRecordInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    VideoRecordInfo typedOther = (VideoRecordInfo)other;

    lastComparison = Boolean.valueOf(isSetFilename()).compareTo(typedOther.isSetFilename());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFilename()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.filename, typedOther.filename);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBeginDatetime()).compareTo(typedOther.isSetBeginDatetime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBeginDatetime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.beginDatetime, typedOther.beginDatetime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEndDatetime()).compareTo(typedOther.isSetEndDatetime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEndDatetime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.endDatetime, typedOther.endDatetime);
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
    // Nulls print as the word null, for example VideoRecordInfo(filename:x, beginDatetime:null,
    // endDatetime:y). The separator always appears because first is false after the first field.
    StringBuilder sb = new StringBuilder("VideoRecordInfo(");
    boolean first = true;

    sb.append("filename:");
    if (this.filename == null) {
      sb.append("null");
    } else {
      sb.append(this.filename);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("beginDatetime:");
    if (this.beginDatetime == null) {
      sb.append("null");
    } else {
      sb.append(this.beginDatetime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("endDatetime:");
    if (this.endDatetime == null) {
      sb.append("null");
    } else {
      sb.append(this.endDatetime);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks filename, then beginDatetime, then endDatetime, and throws on the first null it finds.
   * The message embeds toString, so every field's value is visible.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (filename == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'filename' was not present! Struct: " + toString());
    }
    if (beginDatetime == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'beginDatetime' was not present! Struct: " + toString());
    }
    if (endDatetime == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'endDatetime' was not present! Struct: " + toString());
    }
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

  /**
   * The fields start null here. Any field the stream lacks stays unset, and the validate at the
   * end of the standard read rejects it.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class VideoRecordInfoStandardSchemeFactory implements SchemeFactory {
    /**
     * Builds a new scheme object on every call.
     */
    public VideoRecordInfoStandardScheme getScheme() {
      return new VideoRecordInfoStandardScheme();
    }
  }

  private static class VideoRecordInfoStandardScheme extends StandardScheme<VideoRecordInfo> {

    /**
     * Reads tagged fields in any order until STOP. Fields with an unexpected wire type, and
     * unknown ids, are skipped instead of failing the read.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, VideoRecordInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FILENAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.filename = iprot.readString();
              struct.setFilenameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // BEGIN_DATETIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.beginDatetime = iprot.readString();
              struct.setBeginDatetimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // END_DATETIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.endDatetime = iprot.readString();
              struct.setEndDatetimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // All three fields are objects, so their presence needs no separate check; validate alone
      // rejects any that stayed null.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, VideoRecordInfo struct) throws org.apache.thrift.TException {
      // Validation comes first, so the three null checks below always pass and every field is
      // written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.filename != null) {
        oprot.writeFieldBegin(FILENAME_FIELD_DESC);
        oprot.writeString(struct.filename);
        oprot.writeFieldEnd();
      }
      if (struct.beginDatetime != null) {
        oprot.writeFieldBegin(BEGIN_DATETIME_FIELD_DESC);
        oprot.writeString(struct.beginDatetime);
        oprot.writeFieldEnd();
      }
      if (struct.endDatetime != null) {
        oprot.writeFieldBegin(END_DATETIME_FIELD_DESC);
        oprot.writeString(struct.endDatetime);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field list that the standard reader loops over.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class VideoRecordInfoTupleSchemeFactory implements SchemeFactory {
    public VideoRecordInfoTupleScheme getScheme() {
      return new VideoRecordInfoTupleScheme();
    }
  }

  private static class VideoRecordInfoTupleScheme extends TupleScheme<VideoRecordInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, VideoRecordInfo struct) throws org.apache.thrift.TException {
      // Writes the three strings bare, with no ids, types or STOP, in fixed order and without
      // calling validate. The reader must consume them in the same order.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.filename);
      oprot.writeString(struct.beginDatetime);
      oprot.writeString(struct.endDatetime);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, VideoRecordInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Every field is marked present because the tuple form always carries all three; no
      // validation follows the read.
      struct.filename = iprot.readString();
      struct.setFilenameIsSet(true);
      struct.beginDatetime = iprot.readString();
      struct.setBeginDatetimeIsSet(true);
      struct.endDatetime = iprot.readString();
      struct.setEndDatetimeIsSet(true);
    }
  }

}
