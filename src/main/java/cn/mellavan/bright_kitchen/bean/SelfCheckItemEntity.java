package cn.mellavan.bright_kitchen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One item of a self-check form: the key it is sent under, its label, whether it must be filled
 * (need 1), the pattern an input must match and the tip shown when it does not, and the choices of
 * a drop-down item.
 */
public class SelfCheckItemEntity implements Serializable {

    /**
     * key is the name the value is sent under, so it must be unique within one form.
     */
    private String key;
    private String label;
    /**
     * Only 1 marks the item required. An item with no need value reads 0.
     */
    private int need;
    private String tips;
    /**
     * checkPattern is null for an item with no pattern to check.
     */
    private String checkPattern;
    /**
     * listData is used only for drop-down items and is null on the others. DropdownItemEntity must
     * stay Serializable, or serialising the item fails.
     */
    private List<DropdownItemEntity> listData;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getNeed() {
        return need;
    }

    public void setNeed(int need) {
        this.need = need;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getCheckPattern() {
        return checkPattern;
    }

    public void setCheckPattern(String checkPattern) {
        this.checkPattern = checkPattern;
    }

    public List<DropdownItemEntity> getListData() {
        return listData;
    }

    public void setListData(List<DropdownItemEntity> listData) {
        this.listData = listData;
    }

    /**
     * One choice: the name shown and the value sent.
     */
    public static class DropdownItemEntity implements Serializable {

        private String itemName;
        /**
         * itemType is the value sent. itemName is only shown.
         */
        private String itemType;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

    }

}
