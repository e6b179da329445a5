package com.gallerix.y_19_exam_control.bean;

/**
 * EventBus event posted when an exam of the list is tapped: data is the exam row, str its
 * title, position 0 means "start this exam".
 */
public class ClickEvent {

    /**
     * Defaults to 0, so an event posted without setPosition reads as "start this exam".
     */
    private int position;
    private Object data;
    private String str;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
