package com.gallerix.y_15_self_check.util;

import cn.mellavan.cybiz.app.utils.WatermarkUtil;

/**
 * The self-check module's name for cn.mellavan.cybiz.app.utils.WatermarkUtil.
 */
public class SelfCheckWatermarkUtil extends WatermarkUtil {
}
