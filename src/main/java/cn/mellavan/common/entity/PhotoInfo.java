package cn.mellavan.common.entity;

/**
 * One picture of an image grid: its path or address and its kind (imagetype; 1 for a picture the
 * user picked).
 */
public class PhotoInfo {

    private String absolutePath;
    /**
     * A primitive, so an unset kind reads as 0, never as the picked value 1.
     */
    private int imagetype;

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public int getImagetype() {
        return imagetype;
    }

    public void setImagetype(int imagetype) {
        this.imagetype = imagetype;
    }

}
