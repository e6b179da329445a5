/*
 * Holds a ranking result whose rows are rendered by the SmartTable library. The outer bean carries
 * the total, a flag, an error message and the rows. Each row's annotated fields become the table's
 * columns.
 */
package cn.mellavan.bright_kitchen.bean.excel;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.util.List;

public class Top10Bean {

    private int total;
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * This is null when unset. total is stored separately and is not computed from this list's
     * size.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * The table title reads "排行榜" (ranking list). Column order comes from each SmartColumn id, not
     * from the order in which the fields are declared.
     */
    @SmartTable(name = "排行榜")
    public static class RowsBean {
        /**
         * The columns run rkcode (0, serial number), areaname (1, district), entname (2, shop) and
         * score (3). So the district column appears before the shop column even though entname is
         * declared first. A new column needs an id that fits the intended position.
         */
        @SmartColumn(id = 0,name = "序号")
        private int rkcode;
        @SmartColumn(id = 2,name = "店铺")
        private String entname;
        @SmartColumn(id = 1,name = "区县")
        private String areaname;
        @SmartColumn(id = 3,name = "分数")
        private int score;

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getRkcode() {
            return rkcode;
        }

        public void setRkcode(int rkcode) {
            this.rkcode = rkcode;
        }
    }
}
