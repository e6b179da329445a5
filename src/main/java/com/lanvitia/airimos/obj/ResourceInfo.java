/*
 * Describes one resource by its code and name and classes it with a type and a subtype code. The
 * nested classes name the int values used for those codes. Its two flags are boxed Booleans, so
 * they stay null after the empty constructor.
 */
package com.lanvitia.airimos.obj;

public class ResourceInfo {

    private String mResCode;
    private String mResName;
    /**
     * Compared against the ResType values, for example 1001 for a camera.
     */
    private int mResType;
    /**
     * For cameras this is compared against the CameraType values 0x01 to 0x07.
     */
    private int mResSubType;
    /**
     * A boxed Boolean can be null as well as true or false, so unboxing the result of
     * getIsOnline() or getIsShared() directly throws a NullPointerException when it is null.
     */
    private Boolean mIsOnline;
    private Boolean mIsShared;

    public ResourceInfo(){
    }

    public ResourceInfo(String ResCode, String ResName, int ResType, int ResSubType, Boolean isOnline, Boolean IsShared){
        this.mResCode = ResCode;
        this.mResName = ResName;
        this.mResType = ResType;
        this.mResSubType = ResSubType;
        this.mIsOnline = isOnline;
        this.mIsShared = IsShared;
    }

    public String getResCode() 
    {
        return mResCode;
    }

    public void setResCode(String ResCode) 
    {
        this.mResCode = ResCode;
    }

    public String getResName() 
    {
        return mResName;
    }

    public void setResName(String ResName) 
    {
        this.mResName = ResName;
    }

    public int getResType() 
    {
        return mResType;
    }

    public void setResType(int ResType) 
    {
        this.mResType = ResType;
    }

    public int getResSubType() 
    {
        return mResSubType;
    }

    public void setResSubType(int ResSubType) 
    {
        this.mResSubType = ResSubType;
    }

    public Boolean getIsOnline() 
    {
        return mIsOnline;
    }

    public void setIsOnline(Boolean mIsOnline)
    {
        this.mIsOnline = mIsOnline;
    }
    
    public  Boolean getIsShared() {
        return mIsShared;
    }

    public void setIsShared(Boolean mIsShared) {
        this.mIsShared = mIsShared;
    }

    /**
     * ORG is 1 and CAMERA is 1001, so the two codes cannot be confused.
     */
    public static class ResType{
        public static final int ORG = 1;
        public static final int CAMERA = 1001;
    }
    /**
     * Seven consecutive codes, and each HD variant directly follows its base kind.
     */
    public static class CameraType{
        public static final int FIX = 0x01;
        public static final int PTZ = 0x02;
        public static final int FIX_HD = 0x03;
        public static final int PTZ_HD = 0x04;
        public static final int CAR = 0x05;
        public static final int FIX_NO_CTRL = 0x06; // 控制能力为0
        public static final int FIX_NO_CTRL_HD = 0x07; // 控制能力为0
    }
}
