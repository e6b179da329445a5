package com.gallerix.y_15_self_check.bean;

import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;

/**
 * Answer of the self-check picture upload: msg holds the stored picture's path.
 */
public class SelfCheckImageUploadEntity extends ImageUploadEntity {
}
