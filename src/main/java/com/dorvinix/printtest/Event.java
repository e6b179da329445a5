/*
 * Carries a message id with optional text and a numeric code. Each constructor sets one more
 * field, so omitted text stays null and an omitted code stays zero.
 */
package com.dorvinix.printtest;

public class Event {

    public int msg;
    public String message;
    public int code;
    public Event(int msg) {
        this.msg = msg;
    }

    public Event(int msg, String message) {
        this.msg = msg;
        this.message = message;
    }

    public Event(int msg, String message, int code) {
        this.msg = msg;
        this.message = message;
        this.code = code;
    }

}
