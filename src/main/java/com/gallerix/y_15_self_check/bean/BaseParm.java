/*
 * Static helpers for picture paths, current-time strings and checks that required fields are
 * filled.
 */
package com.gallerix.y_15_self_check.bean;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 基础参数
 */

public class BaseParm {

    public static final String secret_key = "YOUR_SECRET_KEY";

    /**
     * Uses a two-level folder only when the name has at least 9 characters and "_" at index 8,
     * taking the first six characters and the next two; "abcdefgh_x" ends in abcdef/gh/abcdefgh_x.
     * Other names go under a fixed folder, and null, empty or short names map to a fixed
     * no-picture file.
     */
    public static String transPicpath(String picpath){
        if (!TextUtils.isEmpty(picpath)&&picpath.length()>=9){
            String chazhao = picpath.substring(8,9);
            if ("_".equals(chazhao)){
                String year = picpath.substring(0, 6);
                String yue = picpath.substring(6, 8);
                return "http://images.example/upload/licpic/" + year + "/" + yue + "/" + picpath;
            }else{
                return "http://images.example/upload/licpic/" + "2011XX" + "/" + picpath;
            }

        }else {
            return "http://images.example/upload/licpic/"  + "noPic.jpg";
        }
    }

    public static void getCheckNum(String checkNum, EditText checkNum_edt, Context context) {

    }

    /**
     * Takes the part after the space and prefixes one space, giving for example " 14:03:09".
     */
    public static String gethhmmss(){
        String time = getTime();
        String[] split = time.split(" ");
        time=split[1];
        return " "+time;
    }


    public static String getYYMMDD(){
        String time = getTime();
        String[] split = time.split(" ");
        time=split[0];
        return time;
    }

    /**
     * Creates a new formatter on every call using the default time zone, and yields the
     * single-space "date time" form that both splitters rely on.
     */
    public static String getTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        return df.format(new Date());
    }


    public static void main(String[] args) {
        System.out.println(getTime());
    }


    /**
     * Returns true only when every field has text; it stops at the first empty field, and an empty
     * list returns true.
     */
    public static boolean getBitianStation(ArrayList<EditText> al) {
        boolean falg = true;
        for (int i = 0; i < al.size(); i++) {
            EditText editText = al.get(i);
            if (TextUtils.isEmpty(editText.getText().toString())) {
                falg = false;
                break;
            }
        }
        return falg;
    }
}
