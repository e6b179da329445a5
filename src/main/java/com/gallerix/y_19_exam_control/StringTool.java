package com.gallerix.y_19_exam_control;

/**
 * The exam module's name for cn.mellavan.common.util.StringTool.
 */
public class StringTool extends cn.mellavan.common.util.StringTool {
}
