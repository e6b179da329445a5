package cn.mellavan.ningxia.bean;

/**
 * The dictionary of 流入类型 (getDictInfo): entries of name and value, as TransTypeBean reads them.
 */
public class SourceTypeBean extends TransTypeBean {
}
