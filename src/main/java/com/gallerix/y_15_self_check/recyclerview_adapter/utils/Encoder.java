package com.gallerix.y_15_self_check.recyclerview_adapter.utils;

/**
 * The self-check module's name for cn.mellavan.common.util.Encoder.
 */
public class Encoder extends cn.mellavan.common.util.Encoder {
}
