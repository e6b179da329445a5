package cn.mellavan.common.util;

/**
 * A list row was deleted.
 */
public interface RecyclerItemDelImp {

    /**
     * index is the position the deleted row had.
     */
    void RecyclerItemOnDel(int index);
}
