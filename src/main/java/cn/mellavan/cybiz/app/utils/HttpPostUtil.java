package cn.mellavan.cybiz.app.utils;

/**
 * The catering module's name for com.gallerix.y_15_self_check.util.HttpPostUtil.
 */
public class HttpPostUtil extends com.gallerix.y_15_self_check.util.HttpPostUtil {
}
