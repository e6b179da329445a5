/*
 * Holds a single binding constant, _all, fixed at zero.
 */
package cn.mellavan.scbiz.app.ui;

public class BR {
    public static final  int _all = 0;
}
