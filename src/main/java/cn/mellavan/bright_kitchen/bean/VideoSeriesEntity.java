/*
 * Holds one video series and its list of items. It implements Serializable and uses Gson
 * @SerializedName to map input keys onto fields whose names differ from those keys. Fields without
 * the annotation are matched by their own names. Apart from checkStatus starting at 1, every value
 * stays at its default until a setter or deserializer fills it.
 */
package cn.mellavan.bright_kitchen.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Declares Serializable without a serialVersionUID, so the JVM computes one from the class shape,
 * and changing the fields changes it.
 */
public class VideoSeriesEntity implements Serializable {
    private int id;
    private String title;
    @SerializedName("orgname")
    private String orgnazationName;
    @SerializedName("pageimg")
    private String coverImg;
    /**
     * duration is filled from the "coursehour" key as an int, so a fractional value in the input
     * does not fit this field.
     */
    @SerializedName("coursehour")
    private int duration;
    @SerializedName("teacher")
    private String learner;
    private String studystaffid;
    @SerializedName("introduce")
    private String desc;
    @SerializedName("created")
    private String publishDate;
    /**
     * Starts at 1 whenever the no-argument constructor runs, so it stays 1 unless a setter or an
     * input value replaces it.
     */
    private int checkStatus = 1;
    private String checkImg;
    /**
     * Filled from "detailList". It stays null when that key is absent, and the getter returns the
     * stored list itself.
     */
    @SerializedName("detailList")
    private List<VideoStudyItemEntity> videos;
    /**
     * Tags are kept as one string from "courseslabel"; no splitting happens here.
     */
    @SerializedName("courseslabel")
    private String tags;
    private int likesnum;
    private int playnum;
    /**
     * progress has no annotation, so it is matched by its own name, and it defaults to 0.0f.
     */
    private float progress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrgnazationName() {
        return orgnazationName;
    }

    public void setOrgnazationName(String orgnazationName) {
        this.orgnazationName = orgnazationName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getLearner() {
        return learner;
    }

    public void setLearner(String learner) {
        this.learner = learner;
    }

    public String getCheckImg() {
        return checkImg;
    }

    public void setCheckImg(String checkImg) {
        this.checkImg = checkImg;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<VideoStudyItemEntity> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoStudyItemEntity> videos) {
        this.videos = videos;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getStudystaffid() {
        return studystaffid;
    }

    public void setStudystaffid(String studystaffid) {
        this.studystaffid = studystaffid;
    }

    public int getLikesnum() {
        return likesnum;
    }

    public void setLikesnum(int likesnum) {
        this.likesnum = likesnum;
    }

    public int getPlaynum() {
        return playnum;
    }

    public void setPlaynum(int playnum) {
        this.playnum = playnum;
    }
}
