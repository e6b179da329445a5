/*
 * Holds one page of video series read through Gson, taking the list from the "rows" key and
 * keeping total, a flag and an error message beside it. It implements Serializable and holds only
 * getters and setters.
 */
package cn.mellavan.bright_kitchen.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoStudyEntity implements Serializable {
    /**
     * Mapped from the "rows" key, not "data". It stays null when that key is missing.
     */
    @SerializedName("rows")
    private List<VideoSeriesEntity> data;

    /**
     * total has no getter or setter here, so code outside this class cannot read it through this
     * class's methods.
     */
    private int total;
    private boolean terminalExistFlag;
    private String errMessage;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public List<VideoSeriesEntity> getData() {
        return data;
    }

    public void setData(List<VideoSeriesEntity> data) {
        this.data = data;
    }
}
