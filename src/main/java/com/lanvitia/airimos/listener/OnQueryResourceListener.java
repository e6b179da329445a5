/*
 * Callback that takes an error code, a description string and a list of ResourceInfo objects.
 */
package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.obj.ResourceInfo;

import java.util.List;

/**
 * 
 * 获取资源结果回调
 * 
 */
public interface OnQueryResourceListener {
    public void onQueryResourceResult(long error, String errorDesc, List<ResourceInfo> list);
}
