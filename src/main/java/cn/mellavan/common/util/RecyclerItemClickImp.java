package cn.mellavan.common.util;

/**
 * Tap on a list row.
 */
public interface RecyclerItemClickImp {

    /**
     * index is the row's position in the list.
     */
    void RecyclerItemOnClick(int index);
}
