/*
 * Turns a JSON print description into one byte array of printer commands and text. toPrintBytes
 * reads an optional print-width and a required print-body array, and hands each body node to
 * convertNode. convertNode recurses into nested content and, by content-type, calls the text,
 * table, barcode, QR code, image, line-break and rule builders. Each builder returns a byte array,
 * and the arrays are joined in document order with ByteArrayUtils.twoToOne. The print width lives
 * in the one shared instance and is read by the alignment, percentage, code-placement and rule
 * code, so it has to be set before the body is converted.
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
import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor is private, so every caller goes through getInstance and shares this object and
 * its printWidth. A call whose JSON has no print-width reuses the width left behind by the
 * previous call.
 */
public class JsonPrintRenderer {
    /**
     * Line width used for text padding (12 units per ordinary character, 24 per CJK character),
     * percentage widths, the code placement strip and hr lines. It starts at 384 and changes only
     * in setPrintWidth.
     */
    private int printWidth = 384;
    private int defaultWidth = 384;
    private static JsonPrintRenderer instance = null;

    //构造函数私有
    private JsonPrintRenderer() {

    }

    //获取单例
    public static JsonPrintRenderer getInstance() {
        //第一次判断，如果instance不为null，不进入抢锁阶段，直接返回实例
        if (instance == null) {
            // Locking on the class object means that when two threads both pass the first null
            // check, only one of them constructs the instance. The second check inside the lock
            // sees the instance the winner created.
            synchronized (JsonPrintRenderer.class) {
                //抢到锁之后再次判断是否为null
                if (instance == null) {
                    instance = new JsonPrintRenderer();
                }
            }
        }
        return instance;
    }

    /**
     * 获取JSON对象指定名称的属性值，可忽略null与empty。
     * @param jb JSON对象
     * @param name 属性名称
     * @return 去除两端空格的属性值，未找到时为null
     * @throws JSONException 属性值读取出错时抛出
     */
    private String getTrimmedString(JSONObject jb,String name) throws JSONException {
        // Null is returned for a null object, for an empty name and for a missing key alike, so
        // callers read null as "attribute not set".
        String ret = null;
        if(jb == null || TextUtils.isEmpty(name)){
            return ret;
        }
        try {
            ret = jb.getString(name);
            ret = ret.trim();
        } catch (JSONException e) {
            // A missing key is told apart from other read errors by org.json's "No value for
            // <name>" message. Any other failure is thrown again as a new JSONException with the
            // same message.
            if(("No value for "+name).equals(e.getMessage())){
                //这是因为未找到对应的name，不做处理即可
            }else{
                //这是属性value不是String类型之类的错误，应该抛出异常
                throw new JSONException(e.getMessage());
            }
        }
        return ret;
    }

    /**
     * 设置纸张打印的有效宽度
     * @param val 尺寸值，取其开头的数字
     */
    private void setPrintWidth(String val) {
        //获取print-width对应的值，并赋值给this.printWidth
        //比如"80mm"、"384"等
        if(!TextUtils.isEmpty(val)){
            // find() on "[0-9]*" matches at the very start of the string, so only leading digits
            // count. "80mm" sets printWidth to 80 and "384" sets 384; the unit text is dropped,
            // not converted.
            Pattern p = Pattern.compile("[0-9]*");
            Matcher m = p.matcher(val);
            if(m.find()){
                String size = m.group(0);
                this.printWidth = Integer.parseInt(size);
            }
        }
    }

    /**
     * 解析<table>中的多个<tr>
     *
     * @param str        json字符串形式的table元素列表
     * @param printerType 打印机类型
     * @return 指令字节
     * @throws JSONException JSON格式异常
     * @throws IOException   解析图片出错
     */
    private byte[] buildElementListBytes(String str, VAR.PrinterType printerType) throws JSONException, IOException {
        byte[] cbuf = null;
        // The table's content string must parse as a JSON array whose items are rows. Each row
        // becomes bytes in buildTableBytes and is appended in order, so an empty array yields
        // null.
        JSONArray jary = new JSONArray(str);
        for (int i = 0; i < jary.length(); i++) {
            JSONObject itemObj = jary.getJSONObject(i);
            //table转指令二进制数组
            byte[] temp = buildTableBytes(itemObj, printerType);
            //拼接
            cbuf = ByteArrayUtils.twoToOne(cbuf, temp);
        }
        return cbuf;
    }

    /**
     * 打印图片标签中的图片，图片通过URL读取
     * @param imgPath 图片URL
     * @param align 对齐样式：left/center/right
     * @param printerType 打印机
     * @return 图片转成的目标指令数组
     * @throws IOException 如果找不到图片会抛出异常
     */
    private byte[] buildImageBytes(String imgPath,String align,VAR.PrinterType printerType) throws IOException {
        byte[] ret = null;
        // An empty or unrecognised align value adds no alignment command before the image.
        if(!TextUtils.isEmpty(align)){
            switch (align) {
                case "left":
                    ret = PrinterCommands.alignment(0);
                    break;
                case "center":
                    ret = PrinterCommands.alignment(1);
                    break;
                case "right":
                    ret = PrinterCommands.alignment(2);
                    break;
            }
        }
        InputStream _InputStream;
        Bitmap bitmap;
        // The image is fetched from the URL on every call. Connection and read failures surface as
        // IOException from this method.
        _InputStream =new URL(imgPath).openConnection().getInputStream();
        bitmap = BitmapFactory.decodeStream(_InputStream);
        // decodeStream returns null for data it cannot decode. Turning that into an IOException
        // gives callers a single failure type for bad images.
        if (bitmap == null)
            throw new IOException("image parsing errors");
        int bitmap_width = bitmap.getWidth();
        int bitmap_height = bitmap.getHeight();
        // The image is rejected if either side exceeds 360, e.g. 400x100 fails even though its
        // area is small.
        if (bitmap_width > 360 || bitmap_height > 360) {
            //如果图片太大，提示不能打印大于指定尺寸的照片
            throw new IOException("The maximum size of image is 360 x 360");
        }
        //如果图片大于128，就将它等比例缩放
        if (bitmap_width > 128 || bitmap_height > 128) {
            // Scaling uses the smaller of the two ratios, so the longer side becomes 128 and the
            // aspect ratio is kept. For 300x150: min(128/300, 128/150) = min(0.427, 0.853) =
            // 0.427, giving about 128x64.
            Matrix matrix = new Matrix();
            float scaleWidth = 128f / bitmap_width;
            float scaleHeight = 128f / bitmap_height;
            float scale = Math.min(scaleWidth, scaleHeight);
            matrix.setScale(scale, scale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap_width, bitmap_height, matrix, true);
        }
        //bitmap给转换类处理
        ret = ByteArrayUtils.twoToOne(ret, RemotePrinter.ConvertImage(printerType, bitmap));
        ret = ByteArrayUtils.twoToOne(ret, PrinterCommands.alignment(0));//恢复左对齐
        return ret;
    }

    /**
     * 尺寸值为空时取默认值
     */
    private int sizeOrDefault(String val, int def) {
        // The whole string is parsed, so a non-empty value must be a plain integer such as "128".
        return TextUtils.isEmpty(val) ? def : Integer.parseInt(val);
    }

    /**
     * 构造qrcode二维码所对应的二进制数组
     * @param barcodeValue 内容
     * @param width 宽
     * @param height 高
     * @param align 对齐样式
     * @param printerType 当前打印机
     * @return qrcode二维码所对应的二进制数组
     */
    private byte[] buildQrCodeBytes(String barcodeValue, String width, String height, String align, VAR.PrinterType printerType) {
        // Width and height fall back to 128 and 40. The result reports the bitmap's actual width
        // and height, which are used below to place the code.
        BarcodeGenerator.BarcodeResult  barcodeGenerator=BarcodeGenerator.createQrBarcode(barcodeValue,sizeOrDefault(width,128),sizeOrDefault(height,40));
        Bitmap resultBmp =barcodeGenerator.bitmap ;
        //调整文字对齐(对图片)
        int maxWidth = (int)(printWidth * 0.75 * 0.5);
        int distanceLeft=0;
        if(!TextUtils.isEmpty(align)){
            switch (align){
                case "left":
                    distanceLeft = 0;
                    break;
                case "center":
                    // For centring, a 128-wide code in a 144-wide strip starts at (144 - 128) / 2
                    // = 8. Right alignment puts it at 144 - 128 = 16.
                    distanceLeft = (maxWidth - barcodeGenerator.width) / 2;
                    break;
                case "right":
                    distanceLeft = maxWidth - barcodeGenerator.width;
                    break;
            }
        }
        // The code is drawn at its offset on a fresh canvas the width of the strip, so the
        // alignment is carried by the converted image itself rather than by a printer alignment
        // command.
        Bitmap alignedBitmap = Bitmap.createBitmap(maxWidth, barcodeGenerator.height, Bitmap.Config.ARGB_8888);
        Canvas alignedCanvas = new Canvas(alignedBitmap);
        alignedCanvas.drawBitmap(resultBmp, distanceLeft, 0, new Paint());
        byte[] ret = RemotePrinter.ConvertImage(printerType, alignedBitmap);
        // Both bitmaps are recycled once converted, so neither may be used after this point.
        alignedBitmap.recycle();
        resultBmp.recycle();

        ret = ByteArrayUtils.twoToOne(null, ret);
        //打印完恢复成左对齐
        ret = ByteArrayUtils.twoToOne(ret, PrinterCommands.alignment(0));
        return ret;
    }

    /**
     * 构造条码所对应的二进制数组
     * @param barcodeType 条码类型名称，如code39
     * @param barcodeValue 条码内容
     * @param width 条码宽度
     * @param height 条码高度
     * @param align 对齐样式，支持left,center,right
     * @param printerType 打印机类型
     * @return 条码所对应的二进制数组
     * @throws JSONException barcode.type错误则抛出该异常
     */
    private byte[] buildBarcodeBytes(String barcodeType, String barcodeValue, String width, String height, String align, VAR.PrinterType printerType) throws JSONException {
        // A barcode type is required. A missing type and an unsupported type both raise
        // JSONException, which stops the whole conversion.
        if(TextUtils.isEmpty(barcodeType)){
            throw new JSONException("When printing barcode,need to specify its type");
        }else{
            BarcodeGenerator.BarcodeResult  barcodeGenerator;
            // Names are compared in lower case, so "CODE39" is accepted. Every listed name takes
            // the same generator call, with width and height defaulting to 128 and 40.
            switch (barcodeType.toLowerCase()) {
                case "upc-a":
                case "upc-e":
                case "ean13":
                case "en8":
                case "code39":
                case "itf":
                case "codabar":
                    barcodeGenerator= BarcodeGenerator.createBarcode(barcodeValue,sizeOrDefault(width,128),sizeOrDefault(height,40));
                    Bitmap resultBmp =barcodeGenerator.bitmap ;
                    //调整文字对齐(对图片)
                    int maxWidth = (int)(printWidth * 0.75 * 0.5);
                    int distanceLeft = 0;
                    if(!TextUtils.isEmpty(align)){
                        switch (align){
                            case "left":
                                distanceLeft = 0;
                                break;
                            case "center":
                                distanceLeft = (maxWidth - barcodeGenerator.width) / 2;
                                break;
                            case "right":
                                distanceLeft = maxWidth - barcodeGenerator.width;
                                break;
                        }
                    }
                    Bitmap alignedBitmap = Bitmap.createBitmap(maxWidth, barcodeGenerator.height, Bitmap.Config.ARGB_8888);
                    Canvas alignedCanvas = new Canvas(alignedBitmap);
                    alignedCanvas.drawBitmap(resultBmp, distanceLeft, 0, new Paint());
                    byte[] ret = RemotePrinter.ConvertImage(printerType, alignedBitmap);
                    alignedBitmap.recycle();
                    resultBmp.recycle();
                    ret = ByteArrayUtils.twoToOne(null, ret);
                    //打印完恢复成左对齐
                    ret = ByteArrayUtils.twoToOne(ret, PrinterCommands.alignment(0));
                    return ret;
            }
            // Reached only when the lower-cased type matches none of the listed names.
            throw new JSONException("can't support this barcode-type:" + barcodeType);
        }
    }

    /**
     * 解析单个元素（p、text、barcode、qrcode、img）的内容与属性。
     * @param contentType 元素的content-type
     * @param content 元素的content
     * @param attributeJsonObj 元素的attribute，为null时采用默认值
     * @param printerType 打印机类型
     * @return 二进制
     * @throws JSONException JSON格式异常
     * @throws IOException   解析图片出错
     */
    private byte[] buildElementBytes(String contentType, String content, JSONObject attributeJsonObj, VAR.PrinterType printerType) throws JSONException, IOException {
        // With attributes, the result is an optional margin move, then the content's bytes, then
        // resets of position, print mode and character size. Without attributes, only the
        // content's bytes are produced.
        byte[] ret = null;
        if(attributeJsonObj!=null){
            // Each lookup gives null when its key is absent, so an attribute object may carry any
            // subset of these keys.
            String marginLeftValue=getTrimmedString(attributeJsonObj,"margin-left");
            String alignValue =getTrimmedString(attributeJsonObj,"text-align");
            String fontWeightValue=getTrimmedString(attributeJsonObj,"font-weight");
            String fontSizeValue=getTrimmedString(attributeJsonObj,"font-size");
            String widthValue=getTrimmedString(attributeJsonObj,"width");
            String heightValue=getTrimmedString(attributeJsonObj,"height");
            String barcodeTypeValue=getTrimmedString(attributeJsonObj,"barcode-type");
            /**
             * 先调整左边距
             */
            Pattern p;
            Matcher m;
            if(!TextUtils.isEmpty(marginLeftValue)){
                p = Pattern.compile("[0-9]*");
                m = p.matcher(marginLeftValue);
                if(m.find()){
                    String space = m.group(0);
                    // margin-left takes its leading digits as the relativePosition argument, e.g.
                    // "20px" gives 20. This command opens the result, ahead of the content.
                    ret=ByteArrayUtils.twoToOne(null,PrinterCommands.relativePosition(Integer.parseInt(space)));
                }
            }

            /**
             * 再调整对齐（如果指定了宽度而且指定了对齐，则要把有效宽度切出来）
             */
            boolean done=false;
            // A width is passed on as a string to the barcode, QR code and image builders, while
            // plain text uses the parsed number as its line width. done records that the content
            // was emitted, so the fallbacks below are skipped.
            if(!TextUtils.isEmpty(widthValue)){
                p = Pattern.compile("[0-9]*");
                m = p.matcher(widthValue);
                if(m.find()){
                    int _width=Integer.parseInt(m.group(0));
                    //然后设置
                    if(contentType.equals("barcode")){
                        //构造条码
                        byte[] barcodeBytes=buildBarcodeBytes(barcodeTypeValue,content,widthValue,heightValue,alignValue,printerType);
                        //拼接指令
                        ret = ByteArrayUtils.twoToOne(ret, barcodeBytes);
                        done=true;
                    }else if(contentType.equals("qrcode")){
                        //构造二维码
                        byte[] qrCodeBytes=buildQrCodeBytes(content,widthValue,heightValue,alignValue,printerType);
                        //拼接指令
                        ret = ByteArrayUtils.twoToOne(ret, qrCodeBytes);
                        done=true;
                    }else if(contentType.equals("img")){
                        //构造图片
                        byte[] imgBytes=buildImageBytes(content,alignValue,printerType);
                        //拼接指令
                        ret = ByteArrayUtils.twoToOne(ret, imgBytes);
                        done=true;
                    }else if(!content.startsWith("[") && !content.startsWith("{")){
                        if(widthValue.contains("%")){
                            // Percentage widths are taken of printWidth: "50%" with printWidth 384
                            // gives (50 / 100.0) * 384 = 192.
                            _width = (int)((_width/100.0)*printWidth);
                        }
                        if(!TextUtils.isEmpty(alignValue)){
                            ret = ByteArrayUtils.twoToOne(ret, buildTextLine(content,alignValue,false,_width));
                        }else{
                            //如果指定了宽度但未定义对齐方式，则默认左对齐处理
                            ret = ByteArrayUtils.twoToOne(ret, buildTextLine(content,"left",false,_width));
                        }
                        done=true;
                    }
                };
            }
            // Reached when no width was given, or when a text node's content is nested; in the
            // nested case the text branches below skip it again.
            if(!done){
                /**未曾指定宽度，仅指定了 对齐方式的处理*/
                if(!TextUtils.isEmpty(alignValue)){
                    //如果alignValue有值，则认为未指定宽度，但是指定了对齐，就视为在整行上对齐文本
                    if(contentType.equals("barcode")){
                        //构造条码
                        byte[] barcodeBytes=buildBarcodeBytes(barcodeTypeValue,content,widthValue,heightValue,alignValue,printerType);
                        //拼接指令
                        ret = ByteArrayUtils.twoToOne(ret, barcodeBytes);
                    }else if(contentType.equals("qrcode")){
                        //构造二维码
                        byte[] qrCodeBytes=buildQrCodeBytes(content,widthValue,heightValue,alignValue,printerType);
                        //拼接指令
                        ret = ByteArrayUtils.twoToOne(ret, qrCodeBytes);
                    }else if(contentType.equals("img")){
                        //构造图片
                        byte[] imgBytes=buildImageBytes(content,alignValue,printerType);
                        //拼接指令
                        ret = ByteArrayUtils.twoToOne(ret, imgBytes);
                    }else if(!content.startsWith("[") && !content.startsWith("{")){
                        // With only an alignment, text is padded across the full printWidth line.
                        ret = ByteArrayUtils.twoToOne(ret, buildTextLine(content,alignValue,false,printWidth));
                    }
                }else{
                    //既不指定宽度，也未指定对齐，认为正常处理，不需放在整行上进行对齐操作，具体由它们的特定算法决定
                    if(contentType.equals("barcode")){
                        //构造条码
                        byte[] barcodeBytes=buildBarcodeBytes(barcodeTypeValue,content,widthValue,heightValue,alignValue,printerType);
                        //拼接指令
                        ret = ByteArrayUtils.twoToOne(ret, barcodeBytes);
                    }else if(contentType.equals("qrcode")){
                        //构造二维码
                        byte[] qrCodeBytes=buildQrCodeBytes(content,widthValue,heightValue,alignValue,printerType);
                        //拼接指令
                        ret = ByteArrayUtils.twoToOne(ret, qrCodeBytes);
                    }else if(contentType.equals("img")){
                        //构造图片
                        byte[] imgBytes=buildImageBytes(content,alignValue,printerType);
                        //拼接指令
                        ret = ByteArrayUtils.twoToOne(ret, imgBytes);
                    }else if(!content.startsWith("[") && !content.startsWith("{")){
                        // With neither width nor alignment, text is sent as raw bytes with no
                        // padding.
                        ret = ByteArrayUtils.twoToOne(ret, ByteArrayUtils.stringToByte(content));
                    }
                }
            }

            // These resets follow every element that has attributes, so a margin, mode or size
            // change does not carry into the next element.
            ret=ByteArrayUtils.twoToOne(ret,PrinterCommands.relativePosition(0));//恢复位置到左边
            ret=ByteArrayUtils.twoToOne(ret,PrinterCommands.printMode(0));//恢复默认打印模式
            ret=ByteArrayUtils.twoToOne(ret,PrinterCommands.charSize(0));//恢复字号到默认宽高
        }else{
            //没有属性设置，则直接处理它的内容
            if(contentType.equals("barcode")){
                //构造条码
                byte[] barcodeBytes=buildBarcodeBytes("code39",content,"128","40",null,printerType);
                ret = barcodeBytes;
            }else if(contentType.equals("qrcode")){
                //构造二维码
                byte[] qrCodeBytes=buildQrCodeBytes(content,"128","40",null,printerType);
                ret = qrCodeBytes;
            }else if(contentType.equals("img")){
                //构造图片
                byte[] imgBytes=buildImageBytes(content,null,printerType);
                ret = imgBytes;
            }else if(content.startsWith("[") || content.startsWith("{")){
                //未作处理
            }else{
                ret = ByteArrayUtils.stringToByte(content);
            }
        }
        return ret;
    }

    /**
     * 构造文本行（这些文字在整行进行对齐操作）
     * @param content 文本内容
     * @param alignValue 对齐模式
     * @param isBold 是否加粗
     * @param margin 行有效宽度
     * @return 对齐后的文本行对应的指令二进制
     */
    private byte[] buildTextLine(String content,String alignValue,boolean isBold,int margin){
        byte[] ret=null;
        /**
         * 计算文本占用的宽度
         */
        int sum_of_char = content.length();
        int sum_of_chinese = 0;
        int sum_of_number = 0;
        char temp;
        for (int j = 0; j < sum_of_char; j++)//统计中文与其他字符数量
        {
            temp = content.charAt(j);
            if (temp >= 0x4e00 && temp <= 0x9fa5)//是中文
                sum_of_chinese += 1;
            else
                sum_of_number += 1;
        }
        int itotallength;
        if (isBold)
            itotallength = 24 * sum_of_number + 48 * sum_of_chinese;//加粗时字符宽度加倍
        else
            itotallength = 12 * sum_of_number + 24 * sum_of_chinese;
        //剩余宽度可补的空格数（每个空格占12点）
        itotallength = (margin - itotallength) / 12;
        /**
         * 按对齐方式用空格补足一行
         */
        if (alignValue.equals("center")) {
            //居中时两边各补一半
            StringBuilder prefixBlankBuilder = new StringBuilder();
            // Centring puts itotallength / 2 spaces on each side, e.g. 13 and 13 for 27, so an odd
            // leftover space is dropped.
            for (int probing = 0; probing < itotallength / 2; probing++) {
                prefixBlankBuilder.append(" ");
            }
            // When bold, the padding is written at charSize(0) and the content at charSize(0x11),
            // and the size returns to 0 before the trailing padding.
            if (isBold) ret = ByteArrayUtils.twoToOne(null, PrinterCommands.charSize(0));
            ret = ByteArrayUtils.twoToOne(ret, ByteArrayUtils.stringToByte(prefixBlankBuilder.toString()));
            //前置空格处理完毕

            if (isBold) ret = ByteArrayUtils.twoToOne(ret, PrinterCommands.charSize(0x11));
            ret = ByteArrayUtils.twoToOne(ret, ByteArrayUtils.stringToByte(content));

            if (isBold) ret = ByteArrayUtils.twoToOne(ret, PrinterCommands.charSize(0));
            ret = ByteArrayUtils.twoToOne(ret, ByteArrayUtils.stringToByte(prefixBlankBuilder.toString()));
        }
        else if (alignValue.equals("right")) {
            StringBuilder prefixBlankBuilder = new StringBuilder();
            // Right alignment puts all the padding before the content, e.g. 27 spaces followed by
            // "Total".
            for (int probing = 0; probing < itotallength; probing++) {
                prefixBlankBuilder.append(" ");
            }
            if (isBold) ret = ByteArrayUtils.twoToOne(null, PrinterCommands.charSize(0));
            ret = ByteArrayUtils.twoToOne(ret, ByteArrayUtils.stringToByte(prefixBlankBuilder.toString()));
            //前置空格处理完毕

            if (isBold) ret = ByteArrayUtils.twoToOne(ret, PrinterCommands.charSize(0x11));
            ret = ByteArrayUtils.twoToOne(ret, ByteArrayUtils.stringToByte(content));
        } else {//其余情况按左对齐处理
            // Any alignment other than center or right is treated as left: the content comes first
            // and the padding after it fills out the margin.
            StringBuilder suffixBlankBuilder = new StringBuilder();
            for (int probing = 0; probing < itotallength; probing++) {
                suffixBlankBuilder.append(" ");
            }
            ret = ByteArrayUtils.twoToOne(null, ByteArrayUtils.stringToByte(content));
            if (isBold) ret = ByteArrayUtils.twoToOne(ret, PrinterCommands.charSize(0));
            ret = ByteArrayUtils.twoToOne(ret, ByteArrayUtils.stringToByte(suffixBlankBuilder.toString()));
        }
        return ret;
    }

    /**
     * 解析并转化ArrayJson为二进制字节
     *
     * @param info        ArrayJson
     * @param printerType 使用的打印机
     * @return 解析后的二进制指令集合
     * @throws JSONException 格式出错时抛出
     */
    private byte[] buildArrayBytes(JSONArray info, VAR.PrinterType printerType) throws JSONException, IOException {
        byte[] ret = null;
        if (info != null) {
            // Each top-level node is converted in turn and appended. A null or empty array yields
            // null.
            for (int i = 0; i < info.length(); i++) {
                JSONObject nodeJsonObj = info.getJSONObject(i);
                byte[] tempData = convertNode(nodeJsonObj, printerType);//递归分层解析
                ret = ByteArrayUtils.twoToOne(ret, tempData);
            }
        }
        return ret;
    }

    /**
     * 构造表格元素所含的指令部分（可转换为二进制指令，用于拼接完整的打印指令）
     * @param nodeJsonObj tr的JSONObject对象
     * @param printerType 打印机类型
     * @return 表格tr元素经过解析后生成的二进制
     * @throws JSONException 指令集生成时出错就抛出
     * @throws IOException 图片解析出错
     */
    private byte[] buildTableBytes(JSONObject nodeJsonObj, VAR.PrinterType printerType) throws JSONException, IOException {
        byte[] ret = null;
        if (nodeJsonObj != null) {
            //判断table内的content-type属性是否是tr
            try {
                // The "must be tr" exception thrown here is caught just below and rethrown with
                // the same message, because it is not the missing-key message.
                if (!nodeJsonObj.getString("content-type").equals("tr")) {
                    throw new JSONException("the content-type of table must be tr");
                }
            } catch (JSONException e) {
                if(("No value for content-type").equals(e.getMessage())){
                    throw new JSONException("JSON parsing errors, missing \"content-type\"");
                }else{
                    //json格式错误
                    throw new JSONException(e.getMessage());
                }
            }

            //获取content的JSONArray对象
            String contentVal="";
            try {
                contentVal = nodeJsonObj.getString("content");
            } catch (JSONException e) {
                if(("No value for content").equals(e.getMessage())){
                    throw new JSONException("JSON parsing errors, missing \"content\"");
                }else{
                    //json格式错误
                    throw new JSONException(e.getMessage());
                }
            }
            // content must hold a JSON array of cells. Each cell can be any node that convertNode
            // supports, including nested tables.
            JSONArray jary = new JSONArray(contentVal);

            //解析数组
            for (int i = 0; i < jary.length(); i++) {
                nodeJsonObj = jary.getJSONObject(i);
                //解析单节点
                byte[] nodeBytes = convertNode(nodeJsonObj, printerType);
                //拼接指令
                ret = ByteArrayUtils.twoToOne(ret, nodeBytes);
            }
            //<tr>解析完毕后自动换行
            ret = ByteArrayUtils.twoToOne(ret, ByteArrayUtils.stringToByte("\r\n"));
        }
        // Every row ends with CRLF so the next row starts on a new line. A null row object yields
        // null.
        return ret;
    }

    /**
     * 解析然后返回当前节点转化的指令
     *
     * @param objects     当前节点对象
     * @param printerType 打印机类型
     * @throws JSONException 格式解析出错时使用
     */
    private byte[] convertNode(JSONObject objects, VAR.PrinterType printerType) throws JSONException, IOException {
        byte[] ret = null;
        if (objects != null) {
            String contentTypeValue = "";
            try {
                // Android's getString turns non-string values into their JSON text, so nested
                // arrays and objects arrive here as strings and are detected below by their first
                // character.
                contentTypeValue = objects.getString("content-type");
            } catch (JSONException e) {
                if(("No value for content-type").equals(e.getMessage())){
                    throw new JSONException("JSON parsing errors, missing \"content-type\"");
                }else{
                    //json格式错误
                    throw new JSONException(e.getMessage());
                }
            }
            String contentVal = "";
            try {
                contentVal = objects.getString("content");
            } catch (JSONException e) {
                if(("No value for content").equals(e.getMessage())){
                    throw new JSONException("JSON parsing errors, missing \"content\"");
                }else{
                    //json格式错误
                    throw new JSONException(e.getMessage());
                }
            }
            // attribute is optional. A missing key leaves it null, which selects the no-attribute
            // defaults in buildElementBytes.
            JSONObject attributeJsonObj = null;
            try {
                attributeJsonObj = objects.getJSONObject("attribute");
            } catch (JSONException e) {
                if(("No value for attribute").equals(e.getMessage())){
                    //表示未指定属性，不做处理
                }else{
                    //json格式错误
                    throw new JSONException(e.getMessage());
                }
            }
            JSONArray contentJsonAry = null;
            byte[] contentByte = null;
            // A nested array is converted child by child, and those bytes come before this node's
            // own bytes. Tables are left out here because buildElementListBytes parses their
            // content as rows.
            if (contentVal.startsWith("[") && !contentTypeValue.equals("table")) {
                //说明有子item数组需要处理

                contentJsonAry = new JSONArray(contentVal);
                byte[] subBytes = null;
                for (int i = 0; i < contentJsonAry.length(); i++) {
                    subBytes = ByteArrayUtils.twoToOne(subBytes, convertNode(contentJsonAry.getJSONObject(i), printerType));//递归解析
                }
                contentByte = subBytes;
            } else if (contentVal.startsWith("{")) {
                //子item只有一个
                JSONObject contentNodeJsonObj = new JSONObject(contentVal);
                // A single nested object is converted the same way, and its bytes are placed
                // first.
                contentByte = convertNode(contentNodeJsonObj, printerType);
            }
            //按content-type生成对应指令
            switch (contentTypeValue) {
                case "table":
                    // For array content this branch gets contentByte as null, because such content
                    // skipped the child pass above, so the table's bytes come from its rows alone.
                    ret = ByteArrayUtils.twoToOne(contentByte, buildElementListBytes(contentVal, printerType));
                    break;
                case "p":
                    ret = ByteArrayUtils.twoToOne(contentByte, buildElementBytes(contentTypeValue,contentVal,attributeJsonObj,printerType));
                    //段落自动换行
                    ret = ByteArrayUtils.twoToOne(ret, ByteArrayUtils.stringToByte("\r\n"));
                    break;
                case "text":
                    ret = ByteArrayUtils.twoToOne(contentByte, buildElementBytes(contentTypeValue,contentVal,attributeJsonObj,printerType));
                    break;
                case "barcode":
                    ret = ByteArrayUtils.twoToOne(contentByte, buildElementBytes(contentTypeValue,contentVal,attributeJsonObj,printerType));
                    break;
                case "qrcode":
                    ret = ByteArrayUtils.twoToOne(contentByte, buildElementBytes(contentTypeValue,contentVal,attributeJsonObj,printerType));
                    break;
                case "br":
                    // br content is a count of line breaks, e.g. "2" gives two CRLF pairs.
                    ret = ByteArrayUtils.twoToOne(contentByte, buildNewLines(contentVal));
                    break;
                case "hr":
                    // hr content supplies the fill character, and the line is followed by CRLF.
                    ret = ByteArrayUtils.twoToOne(contentByte, buildRepeatedCharLine(contentVal));
                    //hr自动换行
                    ret = ByteArrayUtils.twoToOne(ret, ByteArrayUtils.stringToByte("\r\n"));
                    break;
                case "img":
                    ret = ByteArrayUtils.twoToOne(contentByte, buildElementBytes(contentTypeValue,contentVal,attributeJsonObj,printerType));
                    break;
                default:
                    // An unknown content-type stops the whole conversion with JSONException.
                    throw new JSONException("can't support this content-type:"+contentTypeValue);
            }
        }
        return ret;
    }

    /**
     * 构造换行符
     * @param newLinesRepeatValue 换行符重复量
     * @return 重复量指定的换行符的二进制数组
     */
    private byte[] buildNewLines(String newLinesRepeatValue) {
        byte[] ret = null;
        // The count must be an integer string. Zero or a negative count leaves the result null.
        int size = Integer.parseInt(newLinesRepeatValue);
        for (int probing = 0; probing < size; probing++) {
            ret = ByteArrayUtils.twoToOne(ret, ByteArrayUtils.stringToByte("\r\n"));
        }
        return ret;
    }

    /**
     * 构造打印头部的初始化指令
     *
     * @return 初始化指令
     */
    private byte[] buildHeaderBytes() {
        byte[] ret = null;
        // Resets position, print mode, bold and character size so the body starts from defaults.
        // 0x00 | 0x00 and 0 << 4 | 0 both evaluate to 0.
        ret = ByteArrayUtils.twoToOne(ret, PrinterCommands.relativePosition(0));//恢复位置到左边
        ret = ByteArrayUtils.twoToOne(ret, PrinterCommands.printMode(0x00 | 0x00));//默认打印模式
        ret = ByteArrayUtils.twoToOne(ret, PrinterCommands.bold(0));
        ret = ByteArrayUtils.twoToOne(ret, PrinterCommands.charSize(0 << 4 | 0));//默认字号
        return ret;
    }

    /**
     * 重复使用一个字符构造一行对应的二进制
     * @param repeatCharSequence 要填充一行的字符
     * @return 一行的字符
     */
    private byte[] buildRepeatedCharLine(String repeatCharSequence){
        byte[] ret=null;
        // Only the first character of content is used, and empty content fills the line with
        // spaces.
        char toColorKey = repeatCharSequence.isEmpty() ? ' ' : repeatCharSequence.charAt(0);
        // One character per 12 units of width, e.g. printWidth 384 gives 32 characters.
        int maxIMNU = printWidth/12;
        StringBuilder sb=new StringBuilder();
        for (int i = 0; i < maxIMNU; i++)
            sb.append(toColorKey);
        ret=ByteArrayUtils.stringToByte(sb.toString());
        return ret;
    }

    /**
     * 转换为二进制数组
     *
     * @param rootJsonObj  根对象的JSON字符串，含print-width与print-body
     * @param printerType 打印机类型
     * @return 最终指令集
     * @throws JSONException 解析json出错时使用
     */
    public byte[] toPrintBytes(String rootJsonObj, VAR.PrinterType printerType) throws JSONException, IOException {
        // The root must parse as a JSON object; malformed text fails here with JSONException.
        JSONObject rootObj=new JSONObject(rootJsonObj);
        byte[] headBytes=null;

        //先读标签头部信息(print-width等)
        try {
            // print-width is handled before the body because the body builders read printWidth.
            // Header bytes are produced only when print-width is present.
            setPrintWidth(rootObj.getString("print-width"));
            //把头部信息转换为二进制数组，并拼接到一起
            headBytes=ByteArrayUtils.twoToOne(null,buildHeaderBytes());
        } catch (JSONException e) {
            // A missing print-width leaves headBytes null and keeps whatever printWidth the shared
            // instance already holds.
            if(("No value for print-width").equals(e.getMessage())){
                //表示无头部信息，不做处理，空即可
            }else{
                //json格式错误
                throw new JSONException(e.getMessage());
            }
        }

        //获取print-body的JSONArray对象
        JSONArray nodesJsonAry=null;
        try {
            // print-body is required and must be an array. Its converted bytes are appended after
            // any header bytes.
            nodesJsonAry = rootObj.getJSONArray("print-body");
        } catch (JSONException e) {
            if(("No value for print-body").equals(e.getMessage())){
                throw new JSONException("JSON parsing errors, missing \"print-body\"");
            }else{
                //json格式错误
                throw new JSONException(e.getMessage());
            }
        }

        //解析数组
        byte[] nodesBytes=buildArrayBytes(nodesJsonAry,printerType);

        //指令集拼接后返回
        return ByteArrayUtils.twoToOne(headBytes, nodesBytes);
    }
}
