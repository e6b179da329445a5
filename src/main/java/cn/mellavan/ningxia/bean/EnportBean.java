package cn.mellavan.ningxia.bean;

/**
 * The dictionary of 入境口岸 (getDictInfo): entries of name and value, as TransTypeBean reads them.
 */
public class EnportBean extends TransTypeBean {
}
