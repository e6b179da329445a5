package cn.mellavan.common.util;

/**
 * Tap on a stock row, with the quantity the row holds.
 */
public interface RecyclerItemClickImp2 {

    /**
     * number is the quantity held by that row.
     */
    void RecyclerItemOnClick(int index, float number);
}
