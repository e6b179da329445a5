package cn.mellavan.common.entity;

/**
 * The same answer envelope as the circulation BaseEntity, under the name some screens import.
 */
public class BaseEntity extends cn.mellavan.ltbiz.app.common.entity.BaseEntity {
}
