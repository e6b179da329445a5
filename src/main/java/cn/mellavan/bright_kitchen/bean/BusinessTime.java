/*
 * Stores a start and end time as text and orders instances by start time, then by end time, using
 * the static compare helper, which parses the hour and minute fields.
 */
package cn.mellavan.bright_kitchen.bean;

/**
 * 说明: 营业时间工具类【记录时间】
 */
public class BusinessTime implements Comparable<BusinessTime>  {
    private String start;  // 时间段的起始时间（开始时间）
    private String end;    // 时间段的结束时间(结束时间)
    public BusinessTime(String start, String end) {
        this.start=start;
        this.end=end;
    }
    public String getStart() {
        return start;
    }
    public String getEnd() {
        return end;
    }

    @Override
    public int compareTo(BusinessTime another) {
        // compare returns 1 when its first argument is earlier, so passing another first makes the
        // earlier time sort first. For example, with this start at 09:00 and another at 08:30,
        // compare("08:30","09:00") returns 1 and this sorts after another.
        int result;
        if(compare(this.start,another.start)==0){ // same start: order by end
            result=compare(another.end, this.end);
        }else{
            result=compare(another.start,this.start);
        }
        return  result;
    }

    /**
     * 比较两个时间（HH:mm）的前后
     * @param t1
     * @param t2
     * @return t1早于t2返回1，t1晚于t2返回-1，相同返回0
     */
    public static int compare(String t1,String t2){
        // Starts at 1 (t1 earlier) and changes only when t1's hour is later, or when the hours
        // match and t1's minute is later or equal.
        int result=1;
        // Splits on ':' and reads only parts 0 and 1. Text without a colon throws
        // ArrayIndexOutOfBoundsException, non-digits throw NumberFormatException, a null argument
        // throws NullPointerException, and any seconds part is ignored.
        String[] tt1=t1.split(":");
        String[] tt2=t2.split(":");
        if(Integer.valueOf(tt1[0]).intValue()>Integer.valueOf(tt2[0]).intValue()){
           result=-1;
        }else if(Integer.valueOf(tt1[0]).intValue()==Integer.valueOf(tt2[0]).intValue()){
            if(Integer.valueOf(tt1[1]).intValue()>Integer.valueOf(tt2[1]).intValue()){
                result=-1;
            }else if(Integer.valueOf(tt1[1]).intValue()==Integer.valueOf(tt2[1]).intValue()){
                result=0;
            }
        }
        return result;
    }
}
