/*
 * Turns a small HTML-like markup string into one byte array of printer commands, text and
 * converted bitmaps. renderHtml pulls events from an XmlPullParser and keeps the elements opened
 * inside body on a stack. It renders each element when its end tag arrives, so output follows the
 * order in which tags close. renderTag adds per-tag line breaks around renderBlock. renderBlock
 * parses the inline style and sends content to renderText, renderBarcode, renderQrCode or
 * renderImage. Those last three draw bitmaps and convert them with RemotePrinter.ConvertImage.
 * contentWidth lives on the shared singleton and carries over between calls.
 */
package com.dorvinix.printerlib.html;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.BarcodeGenerator;
import com.dorvinix.printerlib.util.ByteArrayUtils;

import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HtmlRenderer {

    private int paperWidth = 384;
    /**
     * This is the dot width that drives hr length (contentWidth / 12 characters), percentage
     * widths, the barcode canvas and the default text width. Only a body tag whose style width
     * contains digits changes it. It is never restored to paperWidth, so a later document without
     * such a body inherits the last value.
     */
    private int contentWidth = paperWidth;
    private static HtmlRenderer instance;

    private HtmlRenderer() {
    }

    /**
     * Returns one lazily created instance shared by every caller, together with its contentWidth.
     */
    public static HtmlRenderer getInstance() {
        if (instance == null) {
            synchronized (HtmlRenderer.class) {
                if (instance == null) {
                    instance = new HtmlRenderer();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the first run of digits anywhere in value, or def if there is none. For example,
     * "120px" gives 120, "w-3" gives 3 and "auto" gives def.
     */
    private int parseLeadingInt(String value, int def) {
        Matcher matcher = Pattern.compile("[0-9]+").matcher(value);
        return matcher.find() ? Integer.parseInt(matcher.group(0)) : def;
    }

    /**
     * 标签转字节
     */
    private byte[] renderTag(Element element, VAR.PrinterType type) throws IOException {
        // Only p, hr, h1 to h6 and tr get a trailing CRLF. br emits a bare CRLF without calling
        // renderBlock, while img and any other tag emit the block alone. h1 is not made bold.
        byte[] lastBytes = null;
        if (element != null) {
            String tagName = element.tagName.toLowerCase();
            switch (tagName) {
                case "p":
                case "hr":
                    lastBytes = ByteArrayUtils.twoToOne(renderBlock(element, type), ByteArrayUtils.stringToByte("\r\n"));
                    break;
                case "h1":
                    byte[] enterByte = ByteArrayUtils.twoToOne(lastBytes, renderBlock(element, type));
                    lastBytes = ByteArrayUtils.twoToOne(enterByte, ByteArrayUtils.stringToByte("\r\n"));
                    break;
                case "h2":
                case "h3":
                case "h4":
                case "h5":
                case "h6":
                    // A null style becomes the string "null;font-weight:bold". The "null" entry
                    // has no colon, so renderBlock ignores it and only the bold rule applies.
                    element.style = element.style + ";font-weight:bold";
                    byte[] enterByte2 = ByteArrayUtils.twoToOne(lastBytes, renderBlock(element, type));
                    lastBytes = ByteArrayUtils.twoToOne(enterByte2, ByteArrayUtils.stringToByte("\r\n"));
                    break;
                case "br":
                    lastBytes = ByteArrayUtils.twoToOne(lastBytes, ByteArrayUtils.stringToByte("\r\n"));
                    break;
                case "tr":
                    byte[] enterByte3 = ByteArrayUtils.twoToOne(lastBytes, renderBlock(element, type));
                    lastBytes = ByteArrayUtils.twoToOne(enterByte3, ByteArrayUtils.stringToByte("\r\n"));
                    break;

                case "img":
                    lastBytes = ByteArrayUtils.twoToOne(lastBytes, renderBlock(element, type));
                    break;
                default:
                    lastBytes = ByteArrayUtils.twoToOne(lastBytes, renderBlock(element, type));
            }
        }
        return lastBytes;
    }

    /**
     * 条码转字节码
     */
    private byte[] renderBarcode(Element element, Style style, VAR.PrinterType type) {
        // Returns null when the element has no text. Otherwise the size defaults to 80 x 80 dots
        // unless the style's width or height contains digits.
        byte[] lastBytes = null;
        int with = 80;
        int height = 80;
        Bitmap bitmap;
        if (!TextUtils.isEmpty(element.text)) {
            if (!TextUtils.isEmpty(style.width)) {
                with = parseLeadingInt(style.width, with);
            }
            if (!TextUtils.isEmpty(style.height)) {
                height = parseLeadingInt(style.height, height);
            }


            switch (element.barcode.toLowerCase()) {
                case "upc-a":
                    break;
                case "upc-e":
                    break;
                case "ean13":
                    break;
                case "en8":
                    break;
                case "code39":
                    break;
                case "itf":
                    break;
                case "codabar":
                    break;
            }
            //输出源条码源
            BarcodeGenerator.BarcodeResult barcodeResult = BarcodeGenerator.createBarcode(element.text, with, height);
            bitmap = barcodeResult.bitmap;

            // The barcode is drawn onto a canvas 0.375 of contentWidth wide, which is 144 dots at
            // 384. A reported barcode width of 80 gets an offset of 32 for center and 64 for
            // right. Any other or missing alignment keeps offset 0. A barcode wider than the
            // canvas gets a negative offset and is clipped.
            int rightPadding = (int) (contentWidth * 0.375);
            int aligPadding = 0;
            if (!TextUtils.isEmpty(style.textAlign)) {
                switch (style.textAlign) {
                    case "center":
                        aligPadding = (rightPadding - barcodeResult.width) / 2;
                        break;
                    case "right":
                        aligPadding = (rightPadding - barcodeResult.width);
                        break;
                    case "left":
                        aligPadding = 0;
                        break;
                }
            }

            Bitmap newBitmap = Bitmap.createBitmap(rightPadding, barcodeResult.height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            Paint pain = new Paint();
            canvas.drawBitmap(bitmap, aligPadding, 0, pain);
            byte[] src = RemotePrinter.ConvertImage(type, newBitmap);
            newBitmap.recycle();
            bitmap.recycle();
            // The zero alignment command is appended after the image, so the following output
            // starts from left alignment.
            byte[] aligByte = PrinterCommands.alignment(0);
            byte[] enterByte = ByteArrayUtils.twoToOne(lastBytes, src);
            lastBytes = ByteArrayUtils.twoToOne(enterByte, aligByte);

        }
        return lastBytes;
    }


    /**
     * 根据宽度以及对齐方式输出字节码
     */
    private byte[] renderText(String text, String align, boolean big, int width) {
        // Pads text with spaces to fit a dot width. Each space is counted as 12 dots at normal
        // size. align must be non-null, because equals is called on it.
        byte[] lastBytes = null;
        int x2Char = 0;
        int x1Char = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Characters in this CJK range count as double width; everything else counts as single
            // width.
            if (c >= 0x4E00 && c <= 0x9FA5) {
                //中文
                x2Char++;
            } else {
                x1Char++;
            }
        }

        //放大的话是 x24一个字节 正常是x12
        int charWith = 0;
        // Single-width characters take 12 dots and double-width ones take 24, and enlarged text
        // doubles both. "Total 合计" has 6 single and 2 double characters, so it is 120 dots normal
        // or 240 enlarged.
        if (big) {
            //放大
            charWith = x2Char * 2 * 12 * 2 + x1Char * 12 * 2;
        } else {
            charWith = x2Char * 2 * 12 + x1Char * 12;
        }

        //居中
        if (align.equals("center")) {
            // For "Total 合计" centered in 384 dots, the padding is (384 - 120) / 2 = 132, which
            // gives 11 spaces on each side. If the text is wider than width the count is negative,
            // so no spaces are added. When enlarged, the size is dropped back to charSize(0)
            // around the spaces so each space really is 12 dots.
            int aligPadding = (width - charWith) / 2;
            int spaceSize = aligPadding / 12;
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < spaceSize; i++) {
                stringBuilder.append(" ");
            }

            if (big) {
                byte[] bloadEndBytes = PrinterCommands.charSize(0);
                lastBytes = ByteArrayUtils.twoToOne(lastBytes, bloadEndBytes);
            }

            byte[] startByte = ByteArrayUtils.twoToOne(lastBytes, ByteArrayUtils.stringToByte(stringBuilder.toString()));

            if (big) {
                byte[] bloadStartBytes = PrinterCommands.charSize(17);
                startByte = ByteArrayUtils.twoToOne(startByte, bloadStartBytes);
            }

            byte[] contentByte = ByteArrayUtils.twoToOne(startByte, ByteArrayUtils.stringToByte(text));

            if (big) {
                byte[] bloadEndBytes = PrinterCommands.charSize(0);
                contentByte = ByteArrayUtils.twoToOne(contentByte, bloadEndBytes);
            }
            lastBytes = ByteArrayUtils.twoToOne(contentByte, ByteArrayUtils.stringToByte(stringBuilder.toString()));
        } else if (align.equals("right")) {
            //右边输出
            int aligPadding = (width - charWith);
            // Right alignment puts all the padding before the text. The text is left enlarged, and
            // renderBlock's trailing charSize(0) clears that.
            int spaceSize = aligPadding / 12;
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < spaceSize; i++) {
                stringBuilder.append(" ");
            }

            if (big) {
                byte[] bloadEndBytes = PrinterCommands.charSize(0);
                lastBytes = ByteArrayUtils.twoToOne(lastBytes, bloadEndBytes);
            }
            byte[] startByte = ByteArrayUtils.twoToOne(lastBytes, ByteArrayUtils.stringToByte(stringBuilder.toString()));

            if (big) {
                byte[] bloadStartBytes = PrinterCommands.charSize(17);
                startByte = ByteArrayUtils.twoToOne(startByte, bloadStartBytes);
            }

            lastBytes = ByteArrayUtils.twoToOne(startByte, ByteArrayUtils.stringToByte(text));
        } else {
            //居左输出
            int aligPadding = (width - charWith);
            // Left alignment puts the padding after the text. It relies on renderBlock having
            // already sent charSize(17) for enlarged text, and it resets the size before the
            // spaces.
            int spaceSize = aligPadding / 12;
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < spaceSize; i++) {
                stringBuilder.append(" ");
            }

            byte[] contentByte = ByteArrayUtils.twoToOne(lastBytes, ByteArrayUtils.stringToByte(text));

            if (big) {
                byte[] bloadEndBytes = PrinterCommands.charSize(0);
                contentByte = ByteArrayUtils.twoToOne(contentByte, bloadEndBytes);
            }
            lastBytes = ByteArrayUtils.twoToOne(contentByte, ByteArrayUtils.stringToByte(stringBuilder.toString()));

        }
        return lastBytes;
    }

    /**
     * 二维码
     */
    private byte[] renderQrCode(Element element, Style style, VAR.PrinterType type) {
        // This follows renderBarcode's sizing and 0.375-width canvas placement. The qrcode
        // attribute value is not used in choosing the generator.
        byte[] lastBytes = null;
        int with = 80;
        int height = 80;
        Bitmap bitmap;

        if (!TextUtils.isEmpty(element.text)) {
            if (!TextUtils.isEmpty(style.width)) {
                with = parseLeadingInt(style.width, with);
            }
            if (!TextUtils.isEmpty(style.height)) {
                height = parseLeadingInt(style.height, height);
            }

            BarcodeGenerator.BarcodeResult barcodeResult;
            //二维码类型不影响输出
            switch (element.qrcode.toLowerCase()) {
                default:
                    barcodeResult = BarcodeGenerator.createQrBarcode(element.text, with, height);
                    break;
            }

            bitmap = barcodeResult.bitmap;

            int rightPadding = (int) (contentWidth * 0.375);
            int aligPadding = 0;
            if (!TextUtils.isEmpty(style.textAlign)) {
                switch (style.textAlign) {
                    case "center":
                        aligPadding = (rightPadding - barcodeResult.width) / 2;
                        break;
                    case "right":
                        aligPadding = (rightPadding - barcodeResult.width);
                        break;
                    case "left":
                        aligPadding = 0;
                        break;
                }
            }


            Bitmap newBitmap = Bitmap.createBitmap(rightPadding, barcodeResult.height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            Paint pain = new Paint();
            canvas.drawBitmap(bitmap, aligPadding, 0, pain);
            byte[] src = RemotePrinter.ConvertImage(type, newBitmap);
            newBitmap.recycle();
            bitmap.recycle();
            byte[] aligByte = PrinterCommands.alignment(0);
            byte[] enterByte = ByteArrayUtils.twoToOne(lastBytes, src);
            lastBytes = ByteArrayUtils.twoToOne(enterByte, aligByte);
        }
        return lastBytes;
    }


    /**
     * block标签
     */
    private byte[] renderBlock(Element element, VAR.PrinterType type) throws IOException {
        // Returns null when the style contains a display entry, whatever its value. The print-char
        // early return yields a bare hr line. Every other styled element that carries text (or is
        // body or img) gets trailing reset commands; an unstyled element produces only its raw
        // content bytes.
        byte[] lastBytes = null;
        Style style = new Style();
        //格式设置
        if (!TextUtils.isEmpty(element.style)) {
            String[] styleSplit = element.style.split(";");
            //样式填充
            for (int i = 0; i < styleSplit.length; i++) {
                String text = styleSplit[i];
                // Each entry is split at colons and only the part between the first and second
                // colon is used as the value. Entries without a value and unknown keys are
                // ignored.
                String key = text.split(":")[0].trim();
                if (!TextUtils.isEmpty(text)) {
                    if (text.split(":").length > 1) {
                        String value = text.split(":")[1].trim();
                        switch (key) {
                            case "margin-left":
                                style.marginLeft = value;
                                continue;
                            case "text-align":
                                style.textAlign = value;
                                continue;
                            case "display":
                                //不显示 不输出内容
                                return lastBytes;
                            case "width":
                                style.width = value;
                                continue;
                            case "height":
                                style.height = value;
                                continue;
                            case "font-weight":
                                style.fontWeight = value;
                                continue;
                            case "font-size":
                                style.fontSize = value;
                                continue;
                            case "print-char":
                                // With contentWidth 384 this repeats the value's first character
                                // 32 times. It returns immediately, so later style entries and the
                                // reset commands are skipped. print-char on any tag other than hr
                                // is ignored.
                                if (element.tagName.equalsIgnoreCase("hr")) {
                                    int sizeCount = contentWidth / 12;
                                    StringBuilder stringBuilder = new StringBuilder();
                                    char print = value.isEmpty() ? ' ' : value.charAt(0);
                                    for (int j = 0; j < sizeCount; j++) {
                                        stringBuilder.append(print);
                                    }
                                    return ByteArrayUtils.stringToByte(stringBuilder.toString());
                                }
                                continue;
                        }

                    }

                }

            }
        } else {
            //未设置样式
            if (element.tagName.equalsIgnoreCase("hr")) {
                // An unstyled hr prints contentWidth / 12 dashes. An unstyled label prefers a
                // barcode, then a QR code, then its text.
                int sizeCount = contentWidth / 12;
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < sizeCount; j++) {
                    stringBuilder.append("-");
                }
                lastBytes = ByteArrayUtils.stringToByte(stringBuilder.toString());
            } else if (element.tagName.equalsIgnoreCase("label")) {
                if (!TextUtils.isEmpty(element.barcode)) {
                    lastBytes = renderBarcode(element, style, type);
                } else if (!TextUtils.isEmpty(element.qrcode)) {
                    lastBytes = renderQrCode(element, style, type);
                } else if (!TextUtils.isEmpty(element.text)) {
                    lastBytes = ByteArrayUtils.stringToByte(element.text);
                }
            } else if (element.tagName.equalsIgnoreCase("img")) {
                if (!TextUtils.isEmpty(element.src)) {
                    lastBytes = renderImage(element, style, type);
                }
            } else if (!TextUtils.isEmpty(element.text)) {
                lastBytes = ByteArrayUtils.stringToByte(element.text);
            }
            return lastBytes;
        }

        // Styled elements without text produce nothing unless they are body or img. That includes
        // a styled hr that lacks print-char; it leaves only renderTag's CRLF.
        if (TextUtils.isEmpty(element.text) && !element.tagName.equalsIgnoreCase("body") && !element.tagName.equalsIgnoreCase("img")) {
            return lastBytes;
        }
        //内容是否已按宽度或对齐方式输出
        boolean needRest = true;
        //边距
        if (!TextUtils.isEmpty(style.marginLeft)) {
            // The first digits of margin-left are sent as a relative position offset. That offset
            // is cleared by relativePosition(0) at the end.
            Pattern pattern = Pattern.compile("[0-9]+");
            Matcher matcher = pattern.matcher(style.marginLeft);
            if (matcher.find()) {
                int margin = Integer.parseInt(matcher.group(0));
                byte[] marginByte = PrinterCommands.relativePosition(margin);
                lastBytes = ByteArrayUtils.twoToOne(lastBytes, marginByte);
            }

        }
        //加粗
        if (!TextUtils.isEmpty(style.fontWeight) && style.fontWeight.equals("bold")) {
            // Bold is turned on only for the exact value "bold".
            byte[] startBoldByte = PrinterCommands.printMode(8);
            lastBytes = ByteArrayUtils.twoToOne(lastBytes, startBoldByte);
        }

        //宽
        int maxWith = contentWidth;
        //放大
        boolean bigSize = false;
        if (!TextUtils.isEmpty(style.fontSize)) {
            Pattern pattern = Pattern.compile("[0-9]+");
            Matcher matcher = pattern.matcher(style.fontSize);
            if (matcher.find()) {
                int height = Integer.parseInt(matcher.group(0));
                //只支持2被高度
                if (height == 48) {
                    // Only a font size of exactly 48 enlarges text; any other size is ignored. The
                    // enlargement also doubles the widths renderText computes.
                    bigSize = true;
                    byte[] bloadStartBytes = PrinterCommands.charSize(17);
                    lastBytes = ByteArrayUtils.twoToOne(lastBytes, bloadStartBytes);
                }
            }
        }


        if (!TextUtils.isEmpty(style.width)) {
            //设置了宽度的标签tag
            Pattern pattern = Pattern.compile("[0-9]+");
            Matcher matcher = pattern.matcher(style.width);

            // A width with digits on body only sets contentWidth. On other elements it also
            // becomes the barcode or QR size, because those renderers read style.width again. A
            // width without digits falls through to plain output below.
            if (matcher.find()) {
                maxWith = Integer.parseInt(matcher.group(0));
                if (element.tagName.equalsIgnoreCase("body")) {
                    contentWidth = maxWith;
                    needRest = false;
                } else if (!TextUtils.isEmpty(element.barcode)) {
                    lastBytes = ByteArrayUtils.twoToOne(lastBytes, renderBarcode(element, style, type));
                } else if (!TextUtils.isEmpty(element.qrcode)) {
                    lastBytes = ByteArrayUtils.twoToOne(lastBytes, renderQrCode(element, style, type));
                } else if (!TextUtils.isEmpty(element.src)) {
                    lastBytes = ByteArrayUtils.twoToOne(lastBytes, renderImage(element, style, type));
                } else {
                    //百分比：计算
                    if (style.width.contains("%")) {
                        // A percentage is taken of contentWidth. For example, "width:50%" at 384
                        // gives 50 / 100.0 * 384 = 192 dots.
                        maxWith = (int) (maxWith / 100.0 * contentWidth);
                    }
                    if (!TextUtils.isEmpty(style.textAlign)) {
                        lastBytes = ByteArrayUtils.twoToOne(lastBytes, renderText(element.text, style.textAlign, bigSize, maxWith));
                    } else {
                        //左对齐
                        lastBytes = ByteArrayUtils.twoToOne(lastBytes, renderText(element.text, "left", bigSize, maxWith));
                    }
                }
            } else {
                needRest = false;
            }

        } else if (TextUtils.isEmpty(style.textAlign)) {
            //没有设置对齐方式
            needRest = false;
        } else if (!TextUtils.isEmpty(element.barcode)) {
            lastBytes = ByteArrayUtils.twoToOne(lastBytes, renderBarcode(element, style, type));
        } else if (!TextUtils.isEmpty(element.qrcode)) {
            lastBytes = ByteArrayUtils.twoToOne(lastBytes, renderQrCode(element, style, type));
        } else if (!TextUtils.isEmpty(element.src)) {
            lastBytes = ByteArrayUtils.twoToOne(lastBytes, renderImage(element, style, type));
        } else {
            lastBytes = ByteArrayUtils.twoToOne(lastBytes, renderText(element.text, style.textAlign, bigSize, maxWith));
        }


        // Here needRest is false when no width and no alignment was given, or when the width had
        // no digits. The content is then emitted unaligned, with a barcode, QR code or image
        // chosen before text.
        if ((!TextUtils.isEmpty(element.text) || !TextUtils.isEmpty(element.src)) && !needRest) {
            if (!TextUtils.isEmpty(element.barcode)) {
                byte[] evalByte = renderBarcode(element, style, type);
                lastBytes = ByteArrayUtils.twoToOne(lastBytes, evalByte);
            } else if (!TextUtils.isEmpty(element.qrcode)) {
                byte[] evalByte = renderQrCode(element, style, type);
                lastBytes = ByteArrayUtils.twoToOne(lastBytes, evalByte);
            } else if (!TextUtils.isEmpty(element.src)) {
                byte[] evalByte = renderImage(element, style, type);
                lastBytes = ByteArrayUtils.twoToOne(lastBytes, evalByte);
            } else {
                lastBytes = ByteArrayUtils.twoToOne(lastBytes, ByteArrayUtils.stringToByte(element.text));
            }
        }


        //重置样式
        lastBytes = ByteArrayUtils.twoToOne(lastBytes, PrinterCommands.relativePosition(0));
        // These three commands undo margin, bold and enlarged size so they do not carry into the
        // next element.
        lastBytes = ByteArrayUtils.twoToOne(lastBytes, PrinterCommands.printMode(0));
        lastBytes = ByteArrayUtils.twoToOne(lastBytes, PrinterCommands.charSize(0));

        return lastBytes;
    }

    /**
     * 图片
     */
    private byte[] renderImage(Element element, Style style, VAR.PrinterType type) throws IOException {
        // Any alignment other than left, center or right sends no alignment command before the
        // image.
        byte[] alignBytes = null;

        if (!TextUtils.isEmpty(style.textAlign)) {
            switch (style.textAlign) {
                case "left":
                    alignBytes = PrinterCommands.alignment(0);
                    break;
                case "center":
                    alignBytes = PrinterCommands.alignment(1);
                    break;
                case "right":
                    alignBytes = PrinterCommands.alignment(2);
                    break;
            }
        }


        //大小控制在360*360
        URL picUrl = new URL(element.src);
        // Opens and reads the URL on the calling thread, so the call blocks on the network for
        // remote sources.
        Bitmap bitmap = BitmapFactory.decodeStream((picUrl.openConnection()).getInputStream());

        if (bitmap == null) {
            throw new IOException("image parsing errors");
        }
        int with = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Images over 360 dots in either dimension are rejected rather than scaled.
        if (with > 360 || height > 360) {
            throw new IOException("The maximum size of image is 360 x 360");
        }

        // The image is scaled by the smaller ratio so the longer side becomes 128 dots. A 300 x
        // 150 image gets min(128/300, 128/150) ≈ 0.427 and becomes 128 x 64.
        if (with > 128 || height > 128) {
            Matrix matrix = new Matrix();
            float scaleWidth = 128f / with;
            float scaleHeight = 128f / height;
            float scale = scaleHeight > scaleWidth ? scaleWidth : scaleHeight;
            matrix.setScale(scale, scale);
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, with, height, matrix, true);
            bitmap = bitmap1;
        }


        byte[] bytes = RemotePrinter.ConvertImage(type, bitmap);
        byte[] lastBytes = ByteArrayUtils.twoToOne(alignBytes, bytes);
        // Alignment is reset to zero after the image so later output is not affected.
        lastBytes = ByteArrayUtils.twoToOne(lastBytes, PrinterCommands.alignment(0));
        return lastBytes;
    }


    /**
     * The input must be well-formed XML, for example <br/> rather than <br>, or the parser throws.
     * Only elements opened after the body start tag are stacked and rendered. The body tag itself
     * is rendered at once when it starts, so a body width updates contentWidth before any child is
     * drawn.
     */
    public byte[] renderHtml(String html, VAR.PrinterType type) throws XmlPullParserException, IOException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(false);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(html));

        int eventType = parser.getEventType();
        Element element = null;
        Stack<Element> tagStack = new Stack<>();
        boolean isInBodyTag = false;
        byte[] bytes = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    String startTagName = parser.getName();
                    // Clearing the parent's text means a tag that contains child tags never prints
                    // its own text. In <p>a<b>x</b></p> only x is printed.
                    if (!tagStack.isEmpty()) {
                        Element lastElement = tagStack.peek();
                        lastElement.text = null;
                    }

                    element = new Element();
                    element.tagName = startTagName;
                    element.style = parser.getAttributeValue(null, "style");

                    // body is never pushed onto the stack, so its end tag finds the stack empty
                    // and adds nothing.
                    if (startTagName.equalsIgnoreCase("body")) {
                        isInBodyTag = true;
                        bytes = ByteArrayUtils.twoToOne(bytes, renderTag(element, type));
                    } else if (isInBodyTag) {
                        if (startTagName.equalsIgnoreCase("label")) {
                            element.barcode = parser.getAttributeValue(null, "barcode");
                            element.qrcode = parser.getAttributeValue(null, "qrcode");
                        } else if (startTagName.equalsIgnoreCase("img")) {
                            element.src = parser.getAttributeValue(null, "src");
                        }
                        tagStack.push(element);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (isInBodyTag) {
                        if (!tagStack.isEmpty()) {
                            Element endElement = tagStack.pop();
                            element = null;
                            // Setting element to null here drops any text that follows a closed
                            // child inside the same parent.
                            byte[] eveByte = renderTag(endElement, type);
                            bytes = ByteArrayUtils.twoToOne(bytes, eveByte);
                        }
                    }
                    break;
                case XmlPullParser.TEXT:
                    // Only the last text event seen since the most recent start tag is kept. Text
                    // inside tags before body is stored on elements that are never rendered.
                    if (element != null) {
                        String text = parser.getText();
                        element.text = text;
                    }
                    break;
            }
            eventType = parser.next();
        }

        // Throws if any element pushed after body was still on the stack when the document ended.
        if (!tagStack.isEmpty()) {
            throw new XmlPullParserException("html parsing errors");
        }

        return bytes;
    }

    /**
     * Holds one parsed tag. Its fields keep raw attribute strings exactly as the parser returned
     * them, null when the attribute is absent.
     */
    class Element {
        //html标签
        String tagName;
        //text
        String text;
        //图片标签url
        String src;
        //条码标签数据
        String barcode;
        //二维码标签数据
        String qrcode;
        //样式
        String style;
    }

    /**
     * Holds raw values copied from the style attribute. Numbers are pulled out later by taking the
     * first run of digits.
     */
    class Style {
        //左外边距
        String marginLeft;
        //对齐方式
        String textAlign;
        //宽
        String width;
        //高
        String height;
        //是否显示
        String display;
        //字间距
        String spacing;
        //字体样式
        String fontWeight;
        //字体大小
        String fontSize;
    }

}
