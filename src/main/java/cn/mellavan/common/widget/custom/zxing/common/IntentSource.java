/*
 * Four constants labelling an intent's source, with NONE meaning no source.
 */
package cn.mellavan.common.widget.custom.zxing.common;

public enum IntentSource {

  NATIVE_APP_INTENT,
  PRODUCT_SEARCH_LINK,
  ZXING_LINK,
  NONE
}
