/*
 * Event object that carries a photo and its position, both set and read through plain accessors.
 */
package cn.mellavan.common.event;

import cn.mellavan.common.entity.PhotoInfo;

/**
 * 删除gridview中图片
 * 给gridview 增加一个position
 */

public class DeleteImgRefreshEvent {

    private PhotoInfo photoInfo;
    /**
     * 删除的位置
     */
    private int position;

    /**
     * Accepts any int, negative values included; position reads 0 when never set.
     */
    public void setPosition(int i){
        position = i;
    }
    public int getPosition(){
        return position;
    }

    public void setPhotoInfo(PhotoInfo photoInfo){
        this.photoInfo = photoInfo;
    }
    public PhotoInfo getPhotoInfo(){
        return photoInfo;
    }
}
