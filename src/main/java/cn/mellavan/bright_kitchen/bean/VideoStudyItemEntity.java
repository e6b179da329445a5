package cn.mellavan.bright_kitchen.bean;

import java.io.Serializable;

/**
 * One video of a course series.
 */
public class VideoStudyItemEntity implements Serializable {
}
