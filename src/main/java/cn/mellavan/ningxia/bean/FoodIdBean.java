package cn.mellavan.ningxia.bean;

/**
 * A product code the server generated for a goods type (getFoodBm).
 */
public class FoodIdBean {

    /**
     * The generated code itself, kept as text.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
