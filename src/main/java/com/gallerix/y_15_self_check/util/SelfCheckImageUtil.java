package com.gallerix.y_15_self_check.util;

import cn.mellavan.common.util.ImageUtil;

/**
 * The self-check module's name for cn.mellavan.common.util.ImageUtil.
 */
public class SelfCheckImageUtil extends ImageUtil {
}
