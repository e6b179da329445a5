package cn.mellavan.ltbiz.app.common.entity;

import cn.mellavan.cybiz.app.common.entity.CY_WSDHListEntity;

/**
 * The online-order messages of a circulation business: the same answer the catering list reads.
 */
public class LT_WSDHListEntity extends CY_WSDHListEntity {
}
