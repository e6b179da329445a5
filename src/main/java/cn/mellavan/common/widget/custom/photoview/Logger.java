/*
 * Declares five pairs of int-returning methods; in each pair one method takes the strings msg and
 * thr, and the other also takes a Throwable.
 */
package cn.mellavan.common.widget.custom.photoview;

public interface Logger {
    int v(String msg, String thr);
    int v(String msg, String thr, Throwable tr);

    int d(String msg, String thr);
    int d(String msg, String thr, Throwable tr);

    int i(String msg, String thr);
    int i(String msg, String thr, Throwable tr);

    int w(String msg, String thr);
    int w(String msg, String thr, Throwable tr);

    int e(String msg, String thr);
    int e(String msg, String thr, Throwable tr);

}
