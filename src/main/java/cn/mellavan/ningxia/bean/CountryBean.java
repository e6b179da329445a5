package cn.mellavan.ningxia.bean;

/**
 * The dictionary of 原产国或地区 (getDictInfo): entries of name and value, as TransTypeBean reads them.
 */
public class CountryBean extends TransTypeBean {
}
