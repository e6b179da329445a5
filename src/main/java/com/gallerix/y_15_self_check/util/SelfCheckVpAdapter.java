package com.gallerix.y_15_self_check.util;

import android.view.View;

import java.util.List;

import cn.mellavan.bright_kitchen.adapter.VpAdapter;

/**
 * The self-check module's name for VpAdapter: one page a view.
 */
public class SelfCheckVpAdapter extends VpAdapter {

    /**
     * Hands views to VpAdapter as they are, one page a view.
     */
    public SelfCheckVpAdapter(List<View> views) {
        super(views);
    }
}
