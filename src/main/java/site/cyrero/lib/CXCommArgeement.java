/*
 * Builders such as CXCpcl implement every public method by composing command text and sending it
 * through WriteData. That method is protected, so only the builder itself emits bytes.
 */
package site.cyrero.lib;

import android.graphics.Bitmap;

/**
 * What every printer language builder offers; each writes its own commands through WriteData.
 */
public abstract class CXCommArgeement {

    /**
     * CXCpcl ignores mode.
     */
    public abstract void Bitmap(int left, int top, int imagewidth, int imageheight, Bitmap bmp, int mode);

    public abstract void Density(int darkness);

    public abstract void Box(int left, int top, int right, int bottom, int width);

    public abstract void Line(int left, int top, int right, int bottom, int width);

    public abstract void QRCode(int left, int top, int model, int unitwidth, String content);

    public abstract void PrintAreaSize(int offset, int horizontal, int vertical, int height, int quantity, int unit);

    public abstract void Print(int copies);

    protected abstract void WriteData(byte[] temp);
}
