/*
 * Holds the fields of one alarm record as a mutable bean. The full constructor copies all ten
 * values. The empty constructor leaves every int at 0 and every String at null until its setter
 * runs.
 */
package com.lanvitia.airimos.obj;

public class AlarmInfo {
    /**
     * Stored separately from mAlarmType, and the class never relates or checks the two codes.
     */
    private int mType;
    private String mAlarmEventCode;
    private String mAlarmSrcCode;
    private String mAlarmSrcName;
    private String mActiveName;
    private int mAlarmType;
    private int mAlarmLevel;
    /**
     * The time is kept as text exactly as passed in, and no format is parsed or validated here.
     */
    private String mAlarmTime;
    private String mAlarmDesc;
    /**
     * A camera code linked to the alarm, held apart from mAlarmSrcCode with no check that the two
     * match.
     */
    private String mPlayCameraCode;

    public AlarmInfo() {
    }

    /**
     * Parameters are assigned one to one with no null or range checks, so a null string or a
     * negative level is stored as given.
     */
    public AlarmInfo(int Type, String AlarmEventCode, String AlarmSrcCode,
                  String AlarmSrcName, String ActiveName, int AlarmType,
                  int AlarmLevel, String AlarmTime, String AlarmDesc, String PlayCameraCode) {
        this.mType = Type;
        this.mAlarmEventCode = AlarmEventCode;
        this.mAlarmSrcCode = AlarmSrcCode;
        this.mAlarmSrcName = AlarmSrcName;
        this.mActiveName = ActiveName;
        this.mAlarmType = AlarmType;
        this.mAlarmLevel = AlarmLevel;
        this.mAlarmTime = AlarmTime;
        this.mAlarmDesc = AlarmDesc;
        this.mPlayCameraCode = PlayCameraCode;
    }

    public int getType()
    {
        return this.mType;
    }

    /**
     * Overwrites the value without validation, and every setter below behaves the same way.
     */
    public void setType(int Type)
    {
        this.mType = Type;
    }

    /**
     * Returns the stored reference unchanged, so a null set earlier comes back as null.
     */
    public String getAlarmEventCode()
    {
        return this.mAlarmEventCode;
    }

    public void setAlarmEventCode(String AlarmEventCode)
    {
        this.mAlarmEventCode = AlarmEventCode;
    }


    public String getAlarmSrcCode()
    {
        return this.mAlarmSrcCode;
    }

    public void setAlarmSrcCode(String AlarmSrcCode)
    {
        this.mAlarmSrcCode = AlarmSrcCode;
    }

    public String getAlarmSrcName()
    {
        return this.mAlarmSrcName;
    }

    public void setAlarmSrcName(String AlarmSrcName)
    {
        this.mAlarmSrcName = AlarmSrcName;
    }

    public String getActiveName()
    {
        return this.mActiveName;
    }

    public void setActiveName(String ActiveName)
    {
        this.mActiveName = ActiveName;
    }

    public int getAlarmType()
    {
        return this.mAlarmType;
    }

    public void setAlarmType(int AlarmType)
    {
        this.mAlarmType = AlarmType;
    }

    public int getAlarmLevel()
    {
        return this.mAlarmLevel;
    }

    public void setAlarmLevel(int AlarmLevel)
    {
        this.mAlarmLevel = AlarmLevel;
    }

    public String getAlarmTime()
    {
        return this.mAlarmTime;
    }

    public void setAlarmTime(String AlarmTime)
    {
        this.mAlarmTime = AlarmTime;
    }

    public String getAlarmDesc()
    {
        return this.mAlarmDesc;
    }

    public void setAlarmDesc(String AlarmDesc)
    {
        this.mAlarmDesc = AlarmDesc;
    }

    public String getPlayCameraCode() 
    {
        return this.mPlayCameraCode;
    }

    public void setPlayCameraCode(String PlayCameraCode) 
    {
        this.mPlayCameraCode = PlayCameraCode;
    }
}
