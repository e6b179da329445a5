/*
 * Event with a public store id and a nullable Boolean result.
 */
package cn.mellavan.common.event;

public class FeedbackSuccessEvent {

    /**
     * 店铺id
     */
    public int entId ;
    /**
     * 反馈整改是否成功
     */
    public Boolean isSuccess;
}
