package cn.mellavan.bright_kitchen.bean;

/**
 * One line of text drawn on a certificate: x and y are fractions of the background's size.
 */
public class DrawEntity {

    private String text;
    /**
     * x and y are fractions of the background. For example, x 0.5 on a 1000 px wide background
     * puts the text at 500 px.
     */
    private float x;
    private float y;
    private float textSize;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
