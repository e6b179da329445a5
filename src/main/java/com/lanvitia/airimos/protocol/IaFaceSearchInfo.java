/*
 * Holds the five parameters of a face search request (an image source, a flag for returning face
 * features, a nested IahrFaceBaseInfo, a result limit and a job type) and converts them to and
 * from Thrift protocols. read and write look up a factory in the static schemes map by the
 * protocol's scheme class. A standard protocol goes through IaFaceSearchInfoStandardScheme, which
 * tags each field with its id, and a tuple protocol goes through IaFaceSearchInfoTupleScheme,
 * which writes a presence bitmask followed by the present values. The three object fields count as
 * present when they are non-null, while the boolean and int fields record presence in the shared
 * __isset_bitfield byte. Java serialization reuses the same Thrift path over the compact protocol.
 */
package com.lanvitia.airimos.protocol;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * < 1:N比对信息
 */
public class IaFaceSearchInfo implements org.apache.thrift.TBase<IaFaceSearchInfo, IaFaceSearchInfo._Fields>, java.io.Serializable, Cloneable {
    /**
     * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme never writes
     * it.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("IaFaceSearchInfo");

    /**
     * Each descriptor pairs a field name with its wire type and numeric id. Ids 1 to 5 must stay
     * in step with _Fields, findByThriftId and the case labels in the standard read switch,
     * because incoming fields are matched by id, not by name.
     */
    private static final org.apache.thrift.protocol.TField IMG_SRC_FIELD_DESC = new org.apache.thrift.protocol.TField("imgSrc", org.apache.thrift.protocol.TType.I32, (short)1);
    private static final org.apache.thrift.protocol.TField B_NEED_GET_FACE_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("bNeedGetFaceFeature", org.apache.thrift.protocol.TType.BOOL, (short)2);
    private static final org.apache.thrift.protocol.TField ST_IAHR_FACE_BASE_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("stIahrFaceBaseInfo", org.apache.thrift.protocol.TType.STRUCT, (short)3);
    private static final org.apache.thrift.protocol.TField I_LIMIT_NUM_FIELD_DESC = new org.apache.thrift.protocol.TField("iLimitNum", org.apache.thrift.protocol.TType.I32, (short)4);
    private static final org.apache.thrift.protocol.TField E_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("eType", org.apache.thrift.protocol.TType.I32, (short)5);

    /**
     * Maps a protocol's scheme class to the factory that builds the matching reader/writer. read
     * and write index this map with the result of getScheme(), so a protocol reporting any other
     * scheme class would get null here.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new IaFaceSearchInfoStandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new IaFaceSearchInfoTupleSchemeFactory());
    }

    /**
     * 
     * @see ImageSrc
     */
    public ImageSrc imgSrc;
    /**
     * < 是否需要返回特征值false表示不需要返回，true表示需要返回
     */
    public boolean bNeedGetFaceFeature;
    /**
     * < 人脸信息
     */
    public IahrFaceBaseInfo stIahrFaceBaseInfo;
    /**
     * < 限制返回数目
     */
    public int iLimitNum;
    /**
     * < 任务类型
     * 
     * @see JobType
     */
    public JobType eType;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * 
         * @see ImageSrc
         */
        IMG_SRC((short)1, "imgSrc"),
        /**
         * < 是否需要返回特征值false表示不需要返回，true表示需要返回
         */
        B_NEED_GET_FACE_FEATURE((short)2, "bNeedGetFaceFeature"),
        /**
         * < 人脸信息
         */
        ST_IAHR_FACE_BASE_INFO((short)3, "stIahrFaceBaseInfo"),
        /**
         * < 限制返回数目
         */
        I_LIMIT_NUM((short)4, "iLimitNum"),
        /**
         * < 任务类型
         * 
         * @see JobType
         */
        E_TYPE((short)5, "eType");

        /**
         * Filled by the static block below. In an enum, that block runs after all constants exist,
         * so EnumSet.allOf sees all five and each field name maps to its constant.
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
            // Hard-coded switch from wire id to constant, used by fieldForId. An id outside 1 to 5
            // yields null rather than an exception.
            switch(fieldId) {
                case 1: // IMG_SRC
                    return IMG_SRC;
                case 2: // B_NEED_GET_FACE_FEATURE
                    return B_NEED_GET_FACE_FEATURE;
                case 3: // ST_IAHR_FACE_BASE_INFO
                    return ST_IAHR_FACE_BASE_INFO;
                case 4: // I_LIMIT_NUM
                    return I_LIMIT_NUM;
                case 5: // E_TYPE
                    return E_TYPE;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId but turns a null result into an
            // IllegalArgumentException; for example, id 9 gives "Field 9 doesn't exist!".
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
    private static final int __BNEEDGETFACEFEATURE_ISSET_ID = 0;
    /**
     * Bit positions inside __isset_bitfield. Only the two primitive fields need them, because a
     * boolean or int has no null state that could mark it as absent.
     */
    private static final int __ILIMITNUM_ISSET_ID = 1;
    /**
     * Presence bits for the primitive fields: bit 0 for bNeedGetFaceFeature, bit 1 for iLimitNum.
     * The full constructor sets both, giving 3 (binary 11); a later unsetILimitNum clears bit 1
     * and leaves 1.
     */
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        // Builds per-field metadata keyed by _Fields; every field uses the DEFAULT requirement, so
        // none is required on the wire.
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.IMG_SRC, new org.apache.thrift.meta_data.FieldMetaData("imgSrc", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, ImageSrc.class)));
        tmpMap.put(_Fields.B_NEED_GET_FACE_FEATURE, new org.apache.thrift.meta_data.FieldMetaData("bNeedGetFaceFeature", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        tmpMap.put(_Fields.ST_IAHR_FACE_BASE_INFO, new org.apache.thrift.meta_data.FieldMetaData("stIahrFaceBaseInfo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, IahrFaceBaseInfo.class)));
        tmpMap.put(_Fields.I_LIMIT_NUM, new org.apache.thrift.meta_data.FieldMetaData("iLimitNum", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.E_TYPE, new org.apache.thrift.meta_data.FieldMetaData("eType", org.apache.thrift.TFieldRequirementType.DEFAULT, 
            new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, JobType.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the read-only map under this class so that generic Thrift code can look up
        // field metadata by class.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(IaFaceSearchInfo.class, metaDataMap);
    }

    /**
     * Leaves every field absent: object fields null, bitfield 0, bNeedGetFaceFeature false and
     * iLimitNum 0.
     */
    public IaFaceSearchInfo() {
    }

    public IaFaceSearchInfo(
      ImageSrc imgSrc,
      boolean bNeedGetFaceFeature,
      IahrFaceBaseInfo stIahrFaceBaseInfo,
      int iLimitNum,
      JobType eType)
    {
        // After the field values are assigned, both primitive presence bits are set, so a struct
        // built here reports those two fields as set even when they hold false or 0.
        this();
        this.imgSrc = imgSrc;
        this.bNeedGetFaceFeature = bNeedGetFaceFeature;
        setBNeedGetFaceFeatureIsSet(true);
        this.stIahrFaceBaseInfo = stIahrFaceBaseInfo;
        this.iLimitNum = iLimitNum;
        setILimitNumIsSet(true);
        this.eType = eType;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public IaFaceSearchInfo(IaFaceSearchInfo other) {
        // The bitfield is copied first so the copy keeps the same presence state for the two
        // primitive fields; their values are then copied without a presence check.
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetImgSrc()) {
            // Enum constants are shared by reference, which is the same as copying them.
            this.imgSrc = other.imgSrc;
        }
        this.bNeedGetFaceFeature = other.bNeedGetFaceFeature;
        if (other.isSetStIahrFaceBaseInfo()) {
            // The nested struct is rebuilt through IahrFaceBaseInfo's copy constructor, so the
            // copy does not hold the same reference as other.
            this.stIahrFaceBaseInfo = new IahrFaceBaseInfo(other.stIahrFaceBaseInfo);
        }
        this.iLimitNum = other.iLimitNum;
        if (other.isSetEType()) {
            this.eType = other.eType;
        }
    }

    public IaFaceSearchInfo deepCopy() {
        return new IaFaceSearchInfo(this);
    }

    @Override
    public void clear() {
        // Resets every field to the state the no-arg constructor leaves: null objects, cleared
        // bits, false and 0.
        this.imgSrc = null;
        setBNeedGetFaceFeatureIsSet(false);
        this.bNeedGetFaceFeature = false;
        this.stIahrFaceBaseInfo = null;
        setILimitNumIsSet(false);
        this.iLimitNum = 0;
        this.eType = null;
    }

    /**
     * 
     * @see ImageSrc
     */
    public ImageSrc getImgSrc() {
        return this.imgSrc;
    }

    /**
     * 
     * @see ImageSrc
     */
    public IaFaceSearchInfo setImgSrc(ImageSrc imgSrc) {
        this.imgSrc = imgSrc;
        return this;
    }

    public void unsetImgSrc() {
        this.imgSrc = null;
    }

    /** Returns true if field imgSrc is set (has been assigned a value) and false otherwise */
    public boolean isSetImgSrc() {
        // Presence of imgSrc is nothing more than a non-null value.
        return this.imgSrc != null;
    }

    public void setImgSrcIsSet(boolean value) {
        // Only false has an effect here (it nulls the field); passing true changes nothing, since
        // presence follows from the value itself.
        if (!value) {
            this.imgSrc = null;
        }
    }

    /**
     * < 是否需要返回特征值false表示不需要返回，true表示需要返回
     */
    public boolean isBNeedGetFaceFeature() {
        return this.bNeedGetFaceFeature;
    }

    /**
     * < 是否需要返回特征值false表示不需要返回，true表示需要返回
     */
    public IaFaceSearchInfo setBNeedGetFaceFeature(boolean bNeedGetFaceFeature) {
        this.bNeedGetFaceFeature = bNeedGetFaceFeature;
        // The setter also marks the field present, so setBNeedGetFaceFeature(false) still counts
        // as an explicit value for the tuple scheme and compareTo.
        setBNeedGetFaceFeatureIsSet(true);
        return this;
    }

    public void unsetBNeedGetFaceFeature() {
        // Clears only the presence bit and leaves the stored boolean. isBNeedGetFaceFeature still
        // returns the old value, and the standard scheme still writes it.
        __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __BNEEDGETFACEFEATURE_ISSET_ID);
    }

    /** Returns true if field bNeedGetFaceFeature is set (has been assigned a value) and false otherwise */
    public boolean isSetBNeedGetFaceFeature() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __BNEEDGETFACEFEATURE_ISSET_ID);
    }

    public void setBNeedGetFaceFeatureIsSet(boolean value) {
        // Sets or clears bit 0 of the byte without touching bit 1.
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __BNEEDGETFACEFEATURE_ISSET_ID, value);
    }

    /**
     * < 人脸信息
     */
    public IahrFaceBaseInfo getStIahrFaceBaseInfo() {
        return this.stIahrFaceBaseInfo;
    }

    /**
     * < 人脸信息
     */
    public IaFaceSearchInfo setStIahrFaceBaseInfo(IahrFaceBaseInfo stIahrFaceBaseInfo) {
        this.stIahrFaceBaseInfo = stIahrFaceBaseInfo;
        return this;
    }

    public void unsetStIahrFaceBaseInfo() {
        this.stIahrFaceBaseInfo = null;
    }

    /** Returns true if field stIahrFaceBaseInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetStIahrFaceBaseInfo() {
        // A nested struct counts as present exactly when the reference is non-null.
        return this.stIahrFaceBaseInfo != null;
    }

    public void setStIahrFaceBaseInfoIsSet(boolean value) {
        if (!value) {
            this.stIahrFaceBaseInfo = null;
        }
    }

    /**
     * < 限制返回数目
     */
    public int getILimitNum() {
        return this.iLimitNum;
    }

    /**
     * < 限制返回数目
     */
    public IaFaceSearchInfo setILimitNum(int iLimitNum) {
        // Storing a value also sets presence bit 1; a limit of 0 set here counts as present,
        // unlike a fresh instance.
        this.iLimitNum = iLimitNum;
        setILimitNumIsSet(true);
        return this;
    }

    public void unsetILimitNum() {
        // Clears only bit 1; the stored limit stays in iLimitNum.
        __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ILIMITNUM_ISSET_ID);
    }

    /** Returns true if field iLimitNum is set (has been assigned a value) and false otherwise */
    public boolean isSetILimitNum() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ILIMITNUM_ISSET_ID);
    }

    public void setILimitNumIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ILIMITNUM_ISSET_ID, value);
    }

    /**
     * < 任务类型
     * 
     * @see JobType
     */
    public JobType getEType() {
        return this.eType;
    }

    /**
     * < 任务类型
     * 
     * @see JobType
     */
    public IaFaceSearchInfo setEType(JobType eType) {
        this.eType = eType;
        return this;
    }

    public void unsetEType() {
        this.eType = null;
    }

    /** Returns true if field eType is set (has been assigned a value) and false otherwise */
    public boolean isSetEType() {
        return this.eType != null;
    }

    public void setETypeIsSet(boolean value) {
        if (!value) {
            this.eType = null;
        }
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field, and any other value is cast
     * to the field's type, so a value of the wrong class fails with ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case IMG_SRC:
            if (value == null) {
                unsetImgSrc();
            } else {
                setImgSrc((ImageSrc)value);
            }
            break;

        case B_NEED_GET_FACE_FEATURE:
            if (value == null) {
                unsetBNeedGetFaceFeature();
            } else {
                // A Boolean is unboxed into the primitive field, and the setter then marks it
                // present.
                setBNeedGetFaceFeature((Boolean)value);
            }
            break;

        case ST_IAHR_FACE_BASE_INFO:
            if (value == null) {
                unsetStIahrFaceBaseInfo();
            } else {
                setStIahrFaceBaseInfo((IahrFaceBaseInfo)value);
            }
            break;

        case I_LIMIT_NUM:
            if (value == null) {
                unsetILimitNum();
            } else {
                setILimitNum((Integer)value);
            }
            break;

        case E_TYPE:
            if (value == null) {
                unsetEType();
            } else {
                setEType((JobType)value);
            }
            break;

        }
    }

    /**
     * Generic getter keyed by _Fields. The two primitive fields come back boxed, whether or not
     * their presence bit is set.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case IMG_SRC:
            return getImgSrc();

        case B_NEED_GET_FACE_FEATURE:
            return isBNeedGetFaceFeature();

        case ST_IAHR_FACE_BASE_INFO:
            return getStIahrFaceBaseInfo();

        case I_LIMIT_NUM:
            return getILimitNum();

        case E_TYPE:
            return getEType();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // A null field is rejected before the switch; each case delegates to the matching isSet
        // method.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case IMG_SRC:
            return isSetImgSrc();
        case B_NEED_GET_FACE_FEATURE:
            return isSetBNeedGetFaceFeature();
        case ST_IAHR_FACE_BASE_INFO:
            return isSetStIahrFaceBaseInfo();
        case I_LIMIT_NUM:
            return isSetILimitNum();
        case E_TYPE:
            return isSetEType();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof IaFaceSearchInfo)
            return this.equals((IaFaceSearchInfo)that);
        return false;
    }

    /**
     * Compares field by field and returns false on the first difference. An object field must be
     * either absent on both sides or present and equal on both.
     */
    public boolean equals(IaFaceSearchInfo that) {
        if (that == null)
            return false;

        boolean this_present_imgSrc = true && this.isSetImgSrc();
        boolean that_present_imgSrc = true && that.isSetImgSrc();
        if (this_present_imgSrc || that_present_imgSrc) {
            if (!(this_present_imgSrc && that_present_imgSrc))
                return false;
            if (!this.imgSrc.equals(that.imgSrc))
                return false;
        }

        // Both primitive presence flags are fixed at true, so these fields are compared by value
        // alone and their isset bits play no part in equality.
        boolean this_present_bNeedGetFaceFeature = true;
        boolean that_present_bNeedGetFaceFeature = true;
        if (this_present_bNeedGetFaceFeature || that_present_bNeedGetFaceFeature) {
            if (!(this_present_bNeedGetFaceFeature && that_present_bNeedGetFaceFeature))
                return false;
            if (this.bNeedGetFaceFeature != that.bNeedGetFaceFeature)
                return false;
        }

        boolean this_present_stIahrFaceBaseInfo = true && this.isSetStIahrFaceBaseInfo();
        boolean that_present_stIahrFaceBaseInfo = true && that.isSetStIahrFaceBaseInfo();
        if (this_present_stIahrFaceBaseInfo || that_present_stIahrFaceBaseInfo) {
            if (!(this_present_stIahrFaceBaseInfo && that_present_stIahrFaceBaseInfo))
                return false;
            if (!this.stIahrFaceBaseInfo.equals(that.stIahrFaceBaseInfo))
                return false;
        }

        boolean this_present_iLimitNum = true;
        boolean that_present_iLimitNum = true;
        if (this_present_iLimitNum || that_present_iLimitNum) {
            if (!(this_present_iLimitNum && that_present_iLimitNum))
                return false;
            if (this.iLimitNum != that.iLimitNum)
                return false;
        }

        boolean this_present_eType = true && this.isSetEType();
        boolean that_present_eType = true && that.isSetEType();
        if (this_present_eType || that_present_eType) {
            if (!(this_present_eType && that_present_eType))
                return false;
            if (!this.eType.equals(that.eType))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(IaFaceSearchInfo other) {
        // Instances of different classes are ordered by class name before any field is compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Fields are compared in id order, and each one is checked for presence before its value.
        // Since Boolean false sorts before true, an instance with a field unset sorts ahead of one
        // with it set.
        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetImgSrc()).compareTo(other.isSetImgSrc());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImgSrc()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.imgSrc, other.imgSrc);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBNeedGetFaceFeature()).compareTo(other.isSetBNeedGetFaceFeature());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBNeedGetFaceFeature()) {
            // Compared only when both sides have the field set, because the presence comparison
            // above has already returned unless the flags agree.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bNeedGetFaceFeature, other.bNeedGetFaceFeature);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStIahrFaceBaseInfo()).compareTo(other.isSetStIahrFaceBaseInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStIahrFaceBaseInfo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stIahrFaceBaseInfo, other.stIahrFaceBaseInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetILimitNum()).compareTo(other.isSetILimitNum());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetILimitNum()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.iLimitNum, other.iLimitNum);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEType()).compareTo(other.isSetEType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEType()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eType, other.eType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Delegates to the enum switch, so an unknown id gives null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // Picks the standard or tuple reader according to the protocol's scheme class and fills
        // this instance in place.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // Same dispatch as read, for writing.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints all five fields in id order, whatever their presence state. The first flag is set
        // to false after the first entry, so every later entry is preceded by ", ".
        StringBuilder sb = new StringBuilder("IaFaceSearchInfo(");
        boolean first = true;

        sb.append("imgSrc:");
        if (this.imgSrc == null) {
            sb.append("null");
        } else {
            sb.append(this.imgSrc);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("bNeedGetFaceFeature:");
        sb.append(this.bNeedGetFaceFeature);
        first = false;
        if (!first) sb.append(", ");
        sb.append("stIahrFaceBaseInfo:");
        if (this.stIahrFaceBaseInfo == null) {
            sb.append("null");
        } else {
            sb.append(this.stIahrFaceBaseInfo);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("iLimitNum:");
        sb.append(this.iLimitNum);
        first = false;
        if (!first) sb.append(", ");
        sb.append("eType:");
        if (this.eType == null) {
            sb.append("null");
        } else {
            sb.append(this.eType);
        }
        first = false;
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so validation only recurses into the nested struct when it is present.
     */
    public void validate() throws org.apache.thrift.TException {
        // check for sub-struct validity
        if (stIahrFaceBaseInfo != null) {
            stIahrFaceBaseInfo.validate();
        }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            // Java serialization is replaced by the Thrift compact protocol written straight onto
            // the object stream; a TException is wrapped in an IOException to fit the
            // serialization contract.
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bitfield = 0;
            // The compact protocol goes through the standard scheme, so field ids and the STOP
            // marker are read back from the stream.
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private static class IaFaceSearchInfoStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public IaFaceSearchInfoStandardScheme getScheme() {
            return new IaFaceSearchInfoStandardScheme();
        }
    }

    private static class IaFaceSearchInfoStandardScheme extends org.apache.thrift.scheme.StandardScheme<IaFaceSearchInfo> {

        /**
         * Reads tagged fields until a STOP marker. Fields may arrive in any order, and each one
         * overwrites whatever the struct held before.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, IaFaceSearchInfo struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // STOP ends the field list, so only fields that were actually sent get assigned.
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
                    break;
                }
                switch (schemeField.id) {
                    case 1: // IMG_SRC
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            // The raw int is converted through ImageSrc.findByValue and stored as
                            // returned; setImgSrcIsSet(true) then changes nothing, so presence
                            // depends on that result being non-null.
                            struct.imgSrc = ImageSrc.findByValue(iprot.readI32());
                            struct.setImgSrcIsSet(true);
                        } else { 
                            // A known id with an unexpected wire type is skipped rather than
                            // failing, which keeps the stream aligned on the next field.
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // B_NEED_GET_FACE_FEATURE
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.bNeedGetFaceFeature = iprot.readBool();
                            struct.setBNeedGetFaceFeatureIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // ST_IAHR_FACE_BASE_INFO
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            // A fresh nested object is created before reading into it, so no state
                            // from an earlier value of this field carries over.
                            struct.stIahrFaceBaseInfo = new IahrFaceBaseInfo();
                            struct.stIahrFaceBaseInfo.read(iprot);
                            struct.setStIahrFaceBaseInfoIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // I_LIMIT_NUM
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.iLimitNum = iprot.readI32();
                            struct.setILimitNumIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // E_TYPE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            // Same conversion as imgSrc, through JobType.findByValue.
                            struct.eType = JobType.findByValue(iprot.readI32());
                            struct.setETypeIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped by wire type, so data from a writer with extra
                    // fields can still be read.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs once all fields are in, so the nested struct is checked only after it has been
            // fully read.
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, IaFaceSearchInfo struct) throws org.apache.thrift.TException {
            // Validation happens before any bytes are written, so a failure leaves nothing half
            // written on the protocol.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Null object fields are omitted from the output entirely; on read they stay null.
            if (struct.imgSrc != null) {
                oprot.writeFieldBegin(IMG_SRC_FIELD_DESC);
                oprot.writeI32(struct.imgSrc.getValue());
                oprot.writeFieldEnd();
            }
            // Both primitive fields are always written, even when their presence bit is clear. A
            // reader of this output therefore always sees them as set, for example with iLimitNum
            // 0.
            oprot.writeFieldBegin(B_NEED_GET_FACE_FEATURE_FIELD_DESC);
            oprot.writeBool(struct.bNeedGetFaceFeature);
            oprot.writeFieldEnd();
            if (struct.stIahrFaceBaseInfo != null) {
                oprot.writeFieldBegin(ST_IAHR_FACE_BASE_INFO_FIELD_DESC);
                struct.stIahrFaceBaseInfo.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(I_LIMIT_NUM_FIELD_DESC);
            oprot.writeI32(struct.iLimitNum);
            oprot.writeFieldEnd();
            if (struct.eType != null) {
                oprot.writeFieldBegin(E_TYPE_FIELD_DESC);
                oprot.writeI32(struct.eType.getValue());
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the field list that the standard read loop waits for.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class IaFaceSearchInfoTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public IaFaceSearchInfoTupleScheme getScheme() {
            return new IaFaceSearchInfoTupleScheme();
        }
    }

    private static class IaFaceSearchInfoTupleScheme extends org.apache.thrift.scheme.TupleScheme<IaFaceSearchInfo> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, IaFaceSearchInfo struct) throws org.apache.thrift.TException {
            // The tuple scheme is chosen only for tuple protocols, so the cast matches what the
            // schemes map hands out.
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // One bit per field in id order. For example, with only imgSrc and iLimitNum set, bits
            // 0 and 3 are on, and the output is the bitmask followed by two I32 values.
            java.util.BitSet optionals = new java.util.BitSet();
            if (struct.isSetImgSrc()) {
                optionals.set(0);
            }
            if (struct.isSetBNeedGetFaceFeature()) {
                optionals.set(1);
            }
            if (struct.isSetStIahrFaceBaseInfo()) {
                optionals.set(2);
            }
            if (struct.isSetILimitNum()) {
                optionals.set(3);
            }
            if (struct.isSetEType()) {
                optionals.set(4);
            }
            // The bitmask is written with a fixed width of 5. read asks for the same width, so
            // both sides must agree on the field count.
            oprot.writeBitSet(optionals, 5);
            // Values follow in the same order as the bits, with no field ids, so reader and writer
            // must use exactly this order.
            if (struct.isSetImgSrc()) {
                oprot.writeI32(struct.imgSrc.getValue());
            }
            if (struct.isSetBNeedGetFaceFeature()) {
                oprot.writeBool(struct.bNeedGetFaceFeature);
            }
            if (struct.isSetStIahrFaceBaseInfo()) {
                struct.stIahrFaceBaseInfo.write(oprot);
            }
            if (struct.isSetILimitNum()) {
                oprot.writeI32(struct.iLimitNum);
            }
            if (struct.isSetEType()) {
                oprot.writeI32(struct.eType.getValue());
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, IaFaceSearchInfo struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Reads the 5-bit mask and then only the values it flags, in the same order write
            // used. A field whose bit is clear is left as it was in the struct.
            java.util.BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.imgSrc = ImageSrc.findByValue(iprot.readI32());
                struct.setImgSrcIsSet(true);
            }
            if (incoming.get(1)) {
                struct.bNeedGetFaceFeature = iprot.readBool();
                struct.setBNeedGetFaceFeatureIsSet(true);
            }
            if (incoming.get(2)) {
                // As in the standard scheme, the nested struct is built fresh and read from the
                // same protocol.
                struct.stIahrFaceBaseInfo = new IahrFaceBaseInfo();
                struct.stIahrFaceBaseInfo.read(iprot);
                struct.setStIahrFaceBaseInfoIsSet(true);
            }
            if (incoming.get(3)) {
                struct.iLimitNum = iprot.readI32();
                struct.setILimitNumIsSet(true);
            }
            if (incoming.get(4)) {
                // Unlike the standard read, this path does not call validate after reading.
                struct.eType = JobType.findByValue(iprot.readI32());
                struct.setETypeIsSet(true);
            }
        }
    }

}
