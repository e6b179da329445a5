package cn.mellavan.common.util;

import java.util.List;

import cn.mellavan.cybiz.app.common.entity.CY_CYRYListEntity;

/**
 * The staff rows checked so far in a picker list.
 */
public interface RecyclerItemListClickImp {

    /**
     * Gets every row checked so far, not just the last one tapped.
     */
    void RecyclerItemOnClick(List<CY_CYRYListEntity.SizeBean> list);
}
