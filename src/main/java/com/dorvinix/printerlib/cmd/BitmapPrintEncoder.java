/*
 * Turns an Android Bitmap, either given directly or decoded from a file path, into printer raster
 * bytes, and picks the raster writer from the printer type fixed at construction. Both public
 * methods take the same path: build a RasterImage, write it into an in-memory stream, and return
 * the stream's bytes only when the writer returns 1. On each failure they return null and store a
 * code in the static TErrCode, so callers should read that code right after the null, before
 * another call replaces it.
 */
package com.dorvinix.printerlib.cmd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.FileUtil2;
import com.dorvinix.printerlib.util.RasterImage;

import java.io.ByteArrayOutputStream;

/**
 *
 * 图片到打印命令的编码转换类
 *
 */
public class BitmapPrintEncoder {

    /**
     * Set once by the constructor, this alone decides which raster writer runs; any value outside
     * the four handled cases makes both encode methods fail.
     */
    private VAR.PrinterType printerType;

    /**
     * @param printerType 打印机类型
     */
    public BitmapPrintEncoder(VAR.PrinterType printerType) {
        this.printerType = printerType;
    }

    /**
     * 转换自定义绘制图像Bitmap
     * @param bitmap 自定义绘制图片对象
     * @return 自定义绘制图像Bitmap的byte[],如果加载失败则返回null，可使用错误码来获取错误信息
     */
    public byte[] encodeBitmap(Bitmap bitmap){
        RasterImage rasterImage = new RasterImage(bitmap);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        boolean flag = false;
        try {
            // The 9-dot type uses the 8-row writer, while 24-dot, thermal and ink all share the
            // 24-row writer. A null printerType throws NullPointerException here, and the catch
            // turns it into ER_PIC_MAKE_FAIL.
            switch (printerType){
                case PT_DOT9:
                    flag = rasterImage.writeRaster8Stream(stream) == 1;
                    break;
                case PT_DOT24:
                    flag = rasterImage.writeRaster24(stream) == 1;
                    break;
                case PT_THERMAL:
                    flag = rasterImage.writeRaster24(stream) == 1;
                    break;
                case PT_INK:
                    flag = rasterImage.writeRaster24(stream) == 1;
                    break;
                default:{
                }
            }
        } catch (Exception e){
            TErrCode.setLastErrorCode(TErrCode.ER_PIC_MAKE_FAIL);
            return null;
        }
        // flag stays false after the default branch or after any writer result other than 1, so
        // both cases end as ER_PIC_MAKE_FAIL.
        if(flag){
            return stream.toByteArray();
        } else {
            TErrCode.setLastErrorCode(TErrCode.ER_PIC_MAKE_FAIL);
            return null;
        }
    }

    /**
     * 加载图片文件并且完成转换
     * @param path 需要加载的图片文件路径
     * @return 加载并且转换好的byte数据，如果加载失败则返回null，可使用错误码来获取错误信息
     */
    public byte[] encodeImageFile(String path){

        // A missing file is reported as ER_PIC_NOT_EXISTS before any decoding, which keeps it
        // apart from the decode-failure code.
        if(!FileUtil2.fileExists(path)){
            TErrCode.setLastErrorCode(TErrCode.ER_PIC_NOT_EXISTS);
            return null;
        }
        Bitmap imageData;
        try {//解码失败时返回图片格式错误
            imageData = BitmapFactory.decodeFile(path);
        }catch (Exception e){
            TErrCode.setLastErrorCode(TErrCode.ER_PIC_FORMAT);
            return null;
        }
        RasterImage rasterImage = new RasterImage(imageData);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        boolean flag = false;
        try {
            switch (printerType){
                case PT_DOT9:{
                    flag = rasterImage.writeRaster8Stream(stream) == 1;
                    break;
                }
                case PT_DOT24:{
                    flag = rasterImage.writeRaster24(stream) == 1;
                    break;
                }
                case PT_THERMAL:{
                    flag = rasterImage.writeRaster24(stream) == 1;
                    break;
                }
                case PT_INK:{
                    flag = rasterImage.writeRaster24(stream) == 1;
                    break;
                }
                default:{
                }
            }
        } catch (Exception e){
            TErrCode.setLastErrorCode(TErrCode.ER_PIC_MAKE_FAIL);
            return null;
        }
        if(flag){
            return stream.toByteArray();
        } else {
            TErrCode.setLastErrorCode(TErrCode.ER_PIC_MAKE_FAIL);
            return null;
        }

    }
}
