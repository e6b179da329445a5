/*
 * Holds a Thrift struct made of a 32-bit status, a double progress value and a list of
 * IahrFaceInfo records. It serializes the struct through either a field-tagged standard scheme or
 * a compact tuple scheme. read and write look up a scheme factory in the static map by the
 * protocol's scheme class, then delegate to a fresh scheme instance. The two primitive fields
 * record whether they were assigned in a bit field, while the list counts as set whenever it is
 * non-null. Java serialization is routed through the compact protocol by writeObject and
 * readObject.
 */
package com.lanvitia.airimos.protocol;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Fields are public, so they can be assigned directly, but a direct assignment to iTaskStatus or
 * dProgress leaves its isset bit unchanged, and the tuple scheme and compareTo both read those
 * bits.
 */
public class IaFaceSearchResult implements TBase<IaFaceSearchResult, IaFaceSearchResult._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("IaFaceSearchResult");

  /**
   * Each descriptor pairs a wire id with a wire type; ids 1 to 3 must match the _Fields constants
   * and the case labels in the standard reader.
   */
  private static final TField I_TASK_STATUS_FIELD_DESC = new TField("iTaskStatus", TType.I32, (short)1);
  private static final TField D_PROGRESS_FIELD_DESC = new TField("dProgress", TType.DOUBLE, (short)2);
  private static final TField FACE_INFO_LIST_FIELD_DESC = new TField("faceInfoList", TType.LIST, (short)3);

  /**
   * Keyed by scheme class; a protocol whose getScheme() is neither of these two classes finds no
   * factory here, and read or write then fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new IaFaceSearchResultStandardSchemeFactory());
    schemes.put(TupleScheme.class, new IaFaceSearchResultTupleSchemeFactory());
  }

  /**
   * Tracked by bit 0 of __isset_bitfield.
   */
  public int iTaskStatus;
  /**
   * Tracked by bit 1 of __isset_bitfield.
   */
  public double dProgress;
  /**
   * Has no isset bit; null means unset.
   */
  public List<IahrFaceInfo> faceInfoList;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
	  I_TASK_STATUS((short)1, "iTaskStatus"),
	  D_PROGRESS((short)2, "dProgress"),
	  FACE_INFO_LIST((short)3, "faceInfoList");

	  /**
	   * Filled once by the static block below from each constant's getFieldName.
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
	    // Ids outside 1 to 3, for example 4, return null rather than throwing.
	    switch(fieldId) {
	      case 1: 
	        return I_TASK_STATUS;
	      case 2: 
	        return D_PROGRESS;
	      case 3: 
	        return FACE_INFO_LIST;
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
  private static final int __ITASKSTATUS_ISSET_ID = 0;
  /**
   * Bit positions within the byte below, which has room for eight flags; only positions 0 and 1
   * are used.
   */
  private static final int __DPROGRESS_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Keyed by _Fields, then wrapped read-only and registered with FieldMetaData so Thrift
    // utilities can look this struct's metadata up by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.I_TASK_STATUS, new FieldMetaData("iTaskStatus", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.D_PROGRESS, new FieldMetaData("dProgress", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.FACE_INFO_LIST, new FieldMetaData("faceInfoList", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, IahrFaceInfo.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(IaFaceSearchResult.class, metaDataMap);
  }

  /**
   * Leaves both isset bits clear, both primitives at 0 and the list null.
   */
  public IaFaceSearchResult() {
  }

  public IaFaceSearchResult(
	      int iTaskStatus,
	      double dProgress,
	      List<IahrFaceInfo> faceInfoList)
	  {
	    // Both primitive fields are marked set even when the value passed is 0. The list is stored
	    // by reference, so the caller's list object is shared with this struct.
	    this();
	    this.iTaskStatus = iTaskStatus;
	    setITaskStatusIsSet(true);
	    this.dProgress = dProgress;
	    setDProgressIsSet(true);
	    this.faceInfoList = faceInfoList;
	  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public IaFaceSearchResult(IaFaceSearchResult other) {
    // Copying the whole byte keeps the set or unset state of both primitives identical to the
    // source.
    __isset_bitfield = other.__isset_bitfield;
    this.iTaskStatus = other.iTaskStatus;
    this.dProgress = other.dProgress;
    // A null list stays null; otherwise a new list is filled with new IahrFaceInfo objects built
    // from each source element.
    if (other.isSetFaceInfoList()) {
      List<IahrFaceInfo> __this__faceInfoList = new ArrayList<IahrFaceInfo>();
      for (IahrFaceInfo other_element : other.faceInfoList) {
        __this__faceInfoList.add(new IahrFaceInfo(other_element));
      }
      this.faceInfoList = __this__faceInfoList;
    }
  }

  public IaFaceSearchResult deepCopy() {
    return new IaFaceSearchResult(this);
  }

  @Override
  public void clear() {
	  // Returns the struct to the same state the no-argument constructor produces.
	  setITaskStatusIsSet(false);
	  this.iTaskStatus = 0;
	  setDProgressIsSet(false);
	  this.dProgress = 0;
	  this.faceInfoList = null;
  }

  public int getITaskStatus() {
    return this.iTaskStatus;
  }

  public IaFaceSearchResult setITaskStatus(int iTaskStatus) {
    this.iTaskStatus = iTaskStatus;
    setITaskStatusIsSet(true);
    return this;
  }

  public void unsetITaskStatus() {
    // Only the bit is cleared; the stored number stays, so getITaskStatus still returns it and the
    // standard writer still writes it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ITASKSTATUS_ISSET_ID);
  }

  /** Returns true if field iTaskStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetITaskStatus() {
    return EncodingUtils.testBit(__isset_bitfield, __ITASKSTATUS_ISSET_ID);
  }

  public void setITaskStatusIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ITASKSTATUS_ISSET_ID, value);
  }

  public double getDProgress() {
    return this.dProgress;
  }

  public IaFaceSearchResult setDProgress(double dProgress) {
    this.dProgress = dProgress;
    setDProgressIsSet(true);
    return this;
  }

  public void unsetDProgress() {
    // As with unsetITaskStatus, the stored value is kept and only the flag changes.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DPROGRESS_ISSET_ID);
  }

  /** Returns true if field dProgress is set (has been assigned a value) and false otherwise */
  public boolean isSetDProgress() {
    return EncodingUtils.testBit(__isset_bitfield, __DPROGRESS_ISSET_ID);
  }

  public void setDProgressIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DPROGRESS_ISSET_ID, value);
  }

  public int getFaceInfoListSize() {
    // A null list reports size 0, whereas the iterator method below returns null for it, so
    // callers of the iterator must check for null.
    return (this.faceInfoList == null) ? 0 : this.faceInfoList.size();
  }

  public Iterator<IahrFaceInfo> getFaceInfoListIterator() {
    return (this.faceInfoList == null) ? null : this.faceInfoList.iterator();
  }

  public void addToFaceInfoList(IahrFaceInfo elem) {
    // Creates the list on first add, which also makes the field count as set.
    if (this.faceInfoList == null) {
      this.faceInfoList = new ArrayList<IahrFaceInfo>();
    }
    this.faceInfoList.add(elem);
  }

  public List<IahrFaceInfo> getFaceInfoList() {
    return this.faceInfoList;
  }

  public IaFaceSearchResult setFaceInfoList(List<IahrFaceInfo> faceInfoList) {
    this.faceInfoList = faceInfoList;
    return this;
  }

  public void unsetFaceInfoList() {
    this.faceInfoList = null;
  }

  /** Returns true if field faceInfoList is set (has been assigned a value) and false otherwise */
  public boolean isSetFaceInfoList() {
    return this.faceInfoList != null;
  }

  public void setFaceInfoListIsSet(boolean value) {
    // Passing true does nothing; the list becomes set only when a non-null list is assigned.
    if (!value) {
      this.faceInfoList = null;
    }
  }

  /**
   * A null value unsets the field. Otherwise the value is cast, so passing a boxed type other than
   * Integer or Double for a primitive field throws ClassCastException. The list cast is unchecked.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case I_TASK_STATUS:
      if (value == null) {
        unsetITaskStatus();
      } else {
        setITaskStatus((Integer)value);
      }
      break;

    case D_PROGRESS:
      if (value == null) {
        unsetDProgress();
      } else {
        setDProgress((Double)value);
      }
      break;

    case FACE_INFO_LIST:
      if (value == null) {
        unsetFaceInfoList();
      } else {
        setFaceInfoList((List<IahrFaceInfo>)value);
      }
      break;

    }
  }

  /**
   * Primitives are boxed whether or not they are set, so an unset status comes back as 0.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case I_TASK_STATUS:
      return Integer.valueOf(getITaskStatus());

    case D_PROGRESS:
      return Double.valueOf(getDProgress());

    case FACE_INFO_LIST:
      return getFaceInfoList();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case I_TASK_STATUS:
      return isSetITaskStatus();
    case D_PROGRESS:
      return isSetDProgress();
    case FACE_INFO_LIST:
      return isSetFaceInfoList();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof IaFaceSearchResult)
      return this.equals((IaFaceSearchResult)that);
    return false;
  }

  public boolean equals(IaFaceSearchResult that) {
    if (that == null)
      return false;

    // Both primitives are treated as always present, so two structs with equal numbers are equal
    // even if their isset bits differ.
    boolean this_present_iTaskStatus = true;
    boolean that_present_iTaskStatus = true;
    if (this_present_iTaskStatus || that_present_iTaskStatus) {
      if (!(this_present_iTaskStatus && that_present_iTaskStatus))
        return false;
      if (this.iTaskStatus != that.iTaskStatus)
        return false;
    }

    boolean this_present_dProgress = true;
    boolean that_present_dProgress = true;
    if (this_present_dProgress || that_present_dProgress) {
      if (!(this_present_dProgress && that_present_dProgress))
        return false;
      // Uses !=, so a NaN progress never equals itself, while 0.0 and -0.0 count as equal.
      if (this.dProgress != that.dProgress)
        return false;
    }

    boolean this_present_faceInfoList = isSetFaceInfoList();
    boolean that_present_faceInfoList = that.isSetFaceInfoList();
    if (this_present_faceInfoList || that_present_faceInfoList) {
      if (!(this_present_faceInfoList && that_present_faceInfoList))
        return false;
      // Delegates to List.equals, which compares elements pairwise in order.
      if (!this.faceInfoList.equals(that.faceInfoList))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Compares fields in id order and returns at the first difference. For each field, set-ness is
   * compared first, with unset ordering before set because false sorts below true, and only then
   * the value. Example: this struct has status set and the other does not, so
   * true.compareTo(false) gives 1 and the result is positive before progress is looked at.
   */
  public int compareTo(IaFaceSearchResult other) {
    if (!getClass().equals(other.getClass())) {
      // Structs of different runtime classes are ordered by class name.
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    IaFaceSearchResult typedOther = (IaFaceSearchResult)other;

    lastComparison = Boolean.valueOf(isSetITaskStatus()).compareTo(typedOther.isSetITaskStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetITaskStatus()) {
      lastComparison = TBaseHelper.compareTo(this.iTaskStatus, typedOther.iTaskStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDProgress()).compareTo(typedOther.isSetDProgress());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDProgress()) {
      lastComparison = TBaseHelper.compareTo(this.dProgress, typedOther.dProgress);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFaceInfoList()).compareTo(typedOther.isSetFaceInfoList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFaceInfoList()) {
      lastComparison = TBaseHelper.compareTo(this.faceInfoList, typedOther.faceInfoList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The factory yields a new scheme object for each call, so schemes keep no state between
    // calls.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Primitive values are printed even when their isset bit is clear.
    StringBuilder sb = new StringBuilder("IaFaceSearchResult(");
    boolean first = true;

    sb.append("iTaskStatus:");
    sb.append(this.iTaskStatus);
    first = false;
    if (!first) sb.append(", ");
    sb.append("dProgress:");
    sb.append(this.dProgress);
    first = false;
    if (!first) sb.append(", ");
    sb.append("faceInfoList:");
    if (this.faceInfoList == null) {
      sb.append("null");
    } else {
      sb.append(this.faceInfoList);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization stores the compact-protocol encoding inside the object stream;
      // TException is wrapped in IOException because that is what this hook may throw.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Clearing the bits first means any field absent from the stream reads as unset.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class IaFaceSearchResultStandardSchemeFactory implements SchemeFactory {
    public IaFaceSearchResultStandardScheme getScheme() {
      return new IaFaceSearchResultStandardScheme();
    }
  }

  private static class IaFaceSearchResultStandardScheme extends StandardScheme<IaFaceSearchResult> {

    /**
     * Reads field headers until STOP. A known id is accepted only with its expected wire type and
     * is skipped otherwise. Unknown ids are skipped too, so input carrying extra fields still
     * parses.
     */
    public void read(TProtocol iprot, IaFaceSearchResult struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // I_TASK_STATUS
            if (schemeField.type == TType.I32) {
              struct.iTaskStatus = iprot.readI32();
              struct.setITaskStatusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // D_PROGRESS
            if (schemeField.type == TType.DOUBLE) {
              struct.dProgress = iprot.readDouble();
              struct.setDProgressIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // FACE_INFO_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList _list16 = iprot.readListBegin();
                // Capacity is taken from the element count in the list header.
                struct.faceInfoList = new ArrayList<IahrFaceInfo>(_list16.size);
                for (int _i17 = 0; _i17 < _list16.size; ++_i17)
                {
                  IahrFaceInfo _elem18;
                  _elem18 = new IahrFaceInfo();
                  // Each element consumes its own bytes from the same protocol, so the elements
                  // must be read strictly in sequence.
                  _elem18.read(iprot);
                  struct.faceInfoList.add(_elem18);
                }
                iprot.readListEnd();
              }
              struct.setFaceInfoListIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // validate has an empty body, so no field is checked after reading.
      struct.validate();
    }

    public void write(TProtocol oprot, IaFaceSearchResult struct) throws TException {
      // Fields 1 and 2 are always written whatever their isset bits say, while the list field is
      // written only when non-null; a STOP marker then closes the struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(I_TASK_STATUS_FIELD_DESC);
      oprot.writeI32(struct.iTaskStatus);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(D_PROGRESS_FIELD_DESC);
      oprot.writeDouble(struct.dProgress);
      oprot.writeFieldEnd();
      if (struct.faceInfoList != null) {
        oprot.writeFieldBegin(FACE_INFO_LIST_FIELD_DESC);
        {
          // The list header carries the element type STRUCT and the count, ahead of the elements
          // themselves.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.faceInfoList.size()));
          for (IahrFaceInfo _iter19 : struct.faceInfoList)
          {
            _iter19.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class IaFaceSearchResultTupleSchemeFactory implements SchemeFactory {
    public IaFaceSearchResultTupleScheme getScheme() {
      return new IaFaceSearchResultTupleScheme();
    }
  }

  private static class IaFaceSearchResultTupleScheme extends TupleScheme<IaFaceSearchResult> {

    @Override
    public void write(TProtocol prot, IaFaceSearchResult struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Writes a three-bit presence mask, then only the fields that are set, in id order. Example:
      // status set, progress unset and list non-null gives bits 0 and 2, so the output is the
      // status int followed by the list size and its elements.
      BitSet optionals = new BitSet();
      if (struct.isSetITaskStatus()) {
        optionals.set(0);
      }
      if (struct.isSetDProgress()) {
        optionals.set(1);
      }
      if (struct.isSetFaceInfoList()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetITaskStatus()) {
        oprot.writeI32(struct.iTaskStatus);
      }
      if (struct.isSetDProgress()) {
        oprot.writeDouble(struct.dProgress);
      }
      if (struct.isSetFaceInfoList()) {
        {
          // Only the count is written, with no element type; the tuple reader assumes STRUCT.
          oprot.writeI32(struct.faceInfoList.size());
          for (IahrFaceInfo _iter20 : struct.faceInfoList)
          {
            _iter20.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, IaFaceSearchResult struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read exactly three bits to mirror the writer. Fields whose bit is clear are not
      // touched and keep whatever value the struct already held.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.iTaskStatus = iprot.readI32();
        struct.setITaskStatusIsSet(true);
      }
      if (incoming.get(1)) {
        struct.dProgress = iprot.readDouble();
        struct.setDProgressIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // The element type is filled in as STRUCT here because the tuple encoding does not carry
          // it.
          TList _list21 = new TList(TType.STRUCT, iprot.readI32());
          struct.faceInfoList = new ArrayList<IahrFaceInfo>(_list21.size);
          for (int _i22 = 0; _i22 < _list21.size; ++_i22)
          {
            IahrFaceInfo _elem23;
            _elem23 = new IahrFaceInfo();
            _elem23.read(iprot);
            struct.faceInfoList.add(_elem23);
          }
        }
        struct.setFaceInfoListIsSet(true);
      }
    }
  }

}
