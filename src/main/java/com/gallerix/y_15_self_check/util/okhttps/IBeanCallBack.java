package com.gallerix.y_15_self_check.util.okhttps;

/**
 * Answer of OKHttp3Task.responseBean, delivered on the looper given to OKHttp3Task.newInstance.
 *
 * @param <T> the entity the answer is parsed into
 */
public interface IBeanCallBack<T> {

    /**
     * The answer text and the entity parsed from it.
     */
    void success(String json, T bean);

    /**
     * The server's text of a failed answer, or the reason the call failed.
     */
    void fail(String error);
}
