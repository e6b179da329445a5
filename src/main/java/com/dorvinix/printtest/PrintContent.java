/*
 * Builds byte streams for a receipt printer from asset files, fixed sample text and bill data, and
 * describes bills as JSON layouts. Most builders start from a null buffer. Each step passes the
 * buffer built so far and the next piece to ByteArrayUtils.twoToOne and keeps the result, with
 * Command constants such as INITIALIZE framing the content. jsonToPrintData and jsonToPrintData2
 * turn a SizeBean into a JSON string. getJSONPrintData(SizeBean, String) and getJSONPrintData2
 * convert a JSON string through RemotePrinter.JSON2PrintData on a new thread and combine it with
 * the header that getTextByteData or getTextByteData2 builds from the same bean. The printer type
 * is read from PrinterManager.getInstance() each time a method needs it.
 */
package com.dorvinix.printtest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.scbiz.app.ui.R;

import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.dorvinix.printtest.ui.entity.BarAttrs;
import com.dorvinix.printtest.ui.entity.ContentBean;
import com.dorvinix.printtest.ui.entity.TextAttrs;
import com.dorvinix.printtest.ui.entity.XHdetailResult;
import com.dorvinix.printtest.ui.entity.XhPrintData;
import com.dorvinix.printtest.util.ToastUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Holds only static builders and no state, so each call produces a new byte array from its
 * arguments, assets and the current printer type.
 */
public class PrintContent {
    /**
     * 功  能 : 得到打印内容
     */
    public static byte[] getPrintData(Context context, String fileName) {
        // The buffer starts as null, so Command.INITIALIZE is the first thing written.
        byte[] content = null;
        content = ByteArrayUtils.twoToOne(content,Command.INITIALIZE);
        try {
            // Any failure to open or read the asset is only printed. The method still returns
            // INITIALIZE followed by LINE_FEED, with no file bytes between them.
            DataInputStream dataInputStream = new DataInputStream(context.getAssets().open(fileName));
            // The buffer is sized from available() and filled by a single read call, so the asset
            // bytes are inserted unchanged between the two commands.
            int len = dataInputStream.available();
            byte[] req = new byte[len];
            dataInputStream.read(req);
            content = ByteArrayUtils.twoToOne(content, req);
            dataInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ByteArrayUtils.twoToOne(content, Command.LINE_FEED);
    }

    /**
     * 功  能 : 得到图片打印的字节数组
     */
    public static byte[] getPicByteData(Context mContext) {
        // The printer type is read before the asset is opened. A null type later stops the image
        // conversion without stopping the method.
        VAR.PrinterType pt = PrinterManager.getInstance().getPrinterType();
        //获取资源文件的字节流
        try{
            // The image always comes from the fixed asset "code.png", whatever the caller wants
            // printed.
            InputStream inputStream = mContext.getResources().getAssets().open("code.png");
            int iLen = inputStream.available();
            byte[] tmp = new byte[iLen];
            // A read failure here shows the read-failure toast but does not return. Decoding still
            // runs on the buffer as it stands.
            try {
                inputStream.read(tmp);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.show(mContext, mContext.getString(R.string.file_read_failure));
            }

            // If decoding yields no Bitmap or no printer type is set, bmpByte stays null. In that
            // case only INITIALIZE and the null image part are passed to twoToOne.
            Bitmap bmpPic = BitmapFactory.decodeByteArray(tmp, 0, iLen);
            byte[] bmpByte = null;
            if(null !=bmpPic && null != pt){
                // RemotePrinter.ConvertImage turns the Bitmap into printer bytes for the current
                // type.
                bmpByte = RemotePrinter.ConvertImage(pt,bmpPic);
            }

            byte[] pic = null;
            pic = ByteArrayUtils.twoToOne(pic, Command.INITIALIZE);
            return ByteArrayUtils.twoToOne(pic, bmpByte);
        } catch (IOException e){
            e.printStackTrace();
            ToastUtil.show(mContext, mContext.getString(R.string.file_open_failure));
        }

        // Null is returned only when opening the asset throws an IOException, after the
        // open-failure toast is shown.
        return null;
    }

    /**
     * 功  能 : 得到打印内容
     */
    public static byte[]getFormByteData(Context context) {

        // A single ASCII space pads each cell on both sides of its text.
        byte[] space = {(byte) 0x20};
        String tdContent = context.getString(R.string.table_content);
        String startChar = "│";
        // The top, middle and bottom border strings each have four box cells, matching the four
        // cells written per row below.
        String titleChar = "┌───┬───┬───┬───┐";
        String midChar = "├───┼───┼───┼───┤";
        String endChar = "└───┴───┴───┴───┘";

        byte[] tabContent = null;
        tabContent = ByteArrayUtils.twoToOne(tabContent, Command.INITIALIZE);
        // FLAG_ON here is matched by FLAG_OFF near the end, and CHINESE_MODE_ON by
        // CHINESE_MODE_OFF. Output written after the table therefore does not inherit either mode.
        tabContent = ByteArrayUtils.twoToOne(tabContent, Command.FLAG_ON);

        tabContent = ByteArrayUtils.twoToOne(tabContent, Command.LINE_FEED);

        //设置中文打印
        tabContent = ByteArrayUtils.twoToOne(tabContent, Command.CHINESE_MODE_ON);

        String title = context.getString(R.string.table_title);
        tabContent = ByteArrayUtils.twoToOne(tabContent, ByteArrayUtils.stringToByte(title));
        tabContent = ByteArrayUtils.twoToOne(tabContent, Command.LINE_FEED);

        tabContent = ByteArrayUtils.twoToOne(tabContent, ByteArrayUtils.stringToByte(titleChar));
        tabContent = ByteArrayUtils.twoToOne(tabContent, Command.LINE_FEED);

        // There are three rows of four cells. Each cell writes "│", a space, the localized cell
        // text and a space, and a closing "│" ends the row. For example, cell text "A" gives "│ A
        // │ A │ A │ A │".
        for(int j = 0; j < 3; j++) {
            for (int i = 0; i < 4; i++) {
                tabContent = ByteArrayUtils.twoToOne(tabContent, ByteArrayUtils.stringToByte(startChar));
                tabContent = ByteArrayUtils.twoToOne(tabContent, space);

                tabContent = ByteArrayUtils.twoToOne(tabContent, ByteArrayUtils.stringToByte(tdContent));
                tabContent = ByteArrayUtils.twoToOne(tabContent, space);
            }
            tabContent = ByteArrayUtils.twoToOne(tabContent, ByteArrayUtils.stringToByte(startChar));
            tabContent = ByteArrayUtils.twoToOne(tabContent, Command.LINE_FEED);

            //最后一行之后不打印中间分隔线
            if(2 == j){
                break;
            }

            tabContent = ByteArrayUtils.twoToOne(tabContent, ByteArrayUtils.stringToByte(midChar));
            tabContent = ByteArrayUtils.twoToOne(tabContent, Command.LINE_FEED);
        }

        //打印最后一行
        tabContent = ByteArrayUtils.twoToOne(tabContent, ByteArrayUtils.stringToByte(endChar));
        tabContent = ByteArrayUtils.twoToOne(tabContent, Command.LINE_FEED);

        //关闭汉字打印
        tabContent = ByteArrayUtils.twoToOne(tabContent, Command.CHINESE_MODE_OFF);
        tabContent = ByteArrayUtils.twoToOne(tabContent, Command.FLAG_OFF);
        // A final INITIALIZE follows FLAG_OFF, so the table ends in the same printer state it
        // began with.
        tabContent = ByteArrayUtils.twoToOne(tabContent,Command.INITIALIZE);

        return tabContent;
    }

    /**
     * 功  能 : 得到文本内容的字节数组
     */
    public static byte[] getTextByteData(Context context) {
        // Which sample is printed depends only on this type.
        VAR.PrinterType pt = PrinterManager.getInstance().getPrinterType();
        //获取当前语言描述
        String language = Locale.getDefault().getDisplayName();

        byte[] content = null;
        content = ByteArrayUtils.twoToOne(content, Command.INITIALIZE);

        //定义打印内容
        String str = "文本打印示例：\r\n\r\n";
        String str_content = "     销货清单\r\n";
        String str_content_en = "ENGLISH:Welcome to use the  wireless printer!\r\n\r\n";
        System.out.println("-------------类型：" + pt);
        // PT_DOT24 gets the full sample: a heading, default-size Chinese and English lines, then
        // the same Chinese line twice, once between CHINESE_WIDTH_ON and CHINESE_WIDTH_OFF and
        // once after CHAR_SIZE_DOUBLE_HEIGHT.
        if (pt == VAR.PrinterType.PT_DOT24) {
            //打印汉字
            content = ByteArrayUtils.twoToOne(content, Command.CHINESE_MODE_ON);
            //打印头

            content = ByteArrayUtils.twoToOne(content, ByteArrayUtils.stringToByte(str));

            //打印默认字体
            content = ByteArrayUtils.twoToOne(content, ByteArrayUtils.stringToByte(context.getString(R.string.default_typeface) + "\r\n"));

            //打印汉字
            content = ByteArrayUtils.twoToOne(content, ByteArrayUtils.stringToByte(str_content));
            //打印英文
            content = ByteArrayUtils.twoToOne(content, ByteArrayUtils.stringToByte(str_content_en));

            //倍高倍宽打印
            content = ByteArrayUtils.twoToOne(content, ByteArrayUtils.stringToByte("倍高倍宽打印：\r\n"));

            // CHINESE_WIDTH_OFF directly after the line keeps the wider setting to that one line,
            // before the double-height heading starts.
            content = ByteArrayUtils.twoToOne(content, Command.CHINESE_WIDTH_ON);
            content = ByteArrayUtils.twoToOne(content, ByteArrayUtils.stringToByte(str_content));
            content = ByteArrayUtils.twoToOne(content, Command.CHINESE_WIDTH_OFF);
            //倍高打印
            content = ByteArrayUtils.twoToOne(content, ByteArrayUtils.stringToByte("倍高打印：\r\n"));
            content = ByteArrayUtils.twoToOne(content, Command.CHAR_SIZE_DOUBLE_HEIGHT);
            content = ByteArrayUtils.twoToOne(content, ByteArrayUtils.stringToByte(str_content));

            // CHAR_SIZE_NORMAL is restored before CHINESE_MODE_OFF, so the double height set above
            // ends with the sample line.
            content = ByteArrayUtils.twoToOne(content, Command.CHAR_SIZE_NORMAL);
            //关闭汉字打印
            content = ByteArrayUtils.twoToOne(content, Command.CHINESE_MODE_OFF);

        } else if (pt == VAR.PrinterType.PT_THERMAL || pt == VAR.PrinterType.PT_DOT9) {
            //打印汉字
            content = ByteArrayUtils.twoToOne(content, Command.CHINESE_MODE_ON);


            //宝高宽打印汉字
            content = ByteArrayUtils.twoToOne(content, Command.CHAR_SIZE_DOUBLE_BOTH);
            // PT_THERMAL and PT_DOT9 print only the sales-list title in double size. Any other
            // type, including null, gets no text at all, only INITIALIZE twice.
            content = ByteArrayUtils.twoToOne(content, ByteArrayUtils.stringToByte(str_content));

            // This branch resets size with CHAR_SIZE_NORMAL_ALT and then NORMAL_MODE, instead of
            // the CHAR_SIZE_NORMAL / CHINESE_MODE_OFF pair used for PT_DOT24.
            content = ByteArrayUtils.twoToOne(content, Command.CHAR_SIZE_NORMAL_ALT);

            content = ByteArrayUtils.twoToOne(content, Command.NORMAL_MODE);
        }

        // The trailing INITIALIZE is written for every printer type, after whichever branch ran.
        content = ByteArrayUtils.twoToOne(content, Command.INITIALIZE);
        return content;
    }

    /**
     * 功  能 : 得到HTML内容的字节流
     */
    public static byte[] getHtmlPrintData(final Context context, String fileName, final VAR.PrinterType PType) throws ExecutionException, InterruptedException {
        //读取assets,assets文件夹下的html文件
        byte[] htmlData = null;
        // An IOException shows a toast and returns null before any conversion is tried.
        try {
            InputStream is = context.getAssets().open(fileName);
            int iLen = is.available();
            htmlData = new byte[iLen];
            is.read(htmlData);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(context, "读取HTML数据失败");
            return null;
        }

        try {
            // The asset is decoded as UTF-8. Every '&' is then replaced, so "a & b" reaches the
            // converter as "a &amp; b".
            String strHtml = new String(htmlData, "utf-8");
            //转义&字符
            strHtml = strHtml.replace("&", "&amp;");

            // The final copy lets the anonymous Callable capture the escaped text.
            final String finalStrHtml = strHtml;
            Callable<byte[]> callable = new Callable<byte[]>() {

                @Override
                public byte[] call() throws Exception {
                    //开启异步线程转换打印数据
                    return RemotePrinter.html2PrintData(finalStrHtml, PType);
                }
            };
            // The FutureTask runs RemotePrinter.html2PrintData on its own thread. future.get()
            // then blocks the caller until the conversion finishes. An exception thrown by the
            // converter surfaces as ExecutionException.
            FutureTask<byte[]> future = new FutureTask<>(callable);
            Thread MyThread = new Thread(future); //获取一个线程

            MyThread.start();//线程启动
            return future.get();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Null is reached only if the UTF-8 decoding throws UnsupportedEncodingException.
        return null;
    }

    /**
     * Same flow as getHtmlPrintData, but the asset text is passed unescaped to
     * RemotePrinter.JSON2PrintData.
     */
    public static byte[] getJSONPrintData(final Context context, String fileName, final VAR.PrinterType PType) throws ExecutionException, InterruptedException {
        //读取assets,assets文件夹下的json文件
        byte[] JSONData = null;
        // A read failure shows a toast and returns null. Conversion is never started in that case.
        try {
            InputStream is = context.getAssets().open(fileName);
            int iLen = is.available();
            JSONData = new byte[iLen];
            is.read(JSONData);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(context, "读取JSON数据失败");
            return null;
        }

        try {
            String strJSON = new String(JSONData, "utf-8");

            final String finalStrJSON = strJSON;

            Callable<byte[]> callable = new Callable<byte[]>() {

                @Override
                public byte[] call() throws Exception {
                    //开启异步线程，转换JSON打印数据
                    return RemotePrinter.JSON2PrintData(finalStrJSON, PType);
                }
            };
            // The caller's thread waits in future.get() while the worker thread converts the JSON.
            // Errors from the converter come back wrapped in ExecutionException.
            FutureTask<byte[]> future = new FutureTask<>(callable);
            Thread MyThread = new Thread(future); //获取一个线程

            MyThread.start();//线程启动
            return future.get();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds a full bill: a header from getTextByteData and the bill number, plus the printed form
     * of the JSON string passed in.
     */
    public static byte[] getJSONPrintData(XHdetailResult.SizeBean sizeBean, String JsonData) throws ExecutionException, InterruptedException {
        // The type is read once on the calling thread and captured for the worker.
        final VAR.PrinterType PType = PrinterManager.getInstance().getPrinterType();

        Callable<byte[]> callable = new Callable<byte[]>() {

            @Override
            public byte[] call() throws Exception {
                // The header is built inside the Callable, so both parts are produced on the
                // worker thread.
                byte[] BarData = PrintContent.getTextByteData(sizeBean.getRegdate(), sizeBean.getBillno());

                //开启异步线程，转换JSON打印数据
                byte[] PrintData = RemotePrinter.JSON2PrintData(JsonData, PType);

                // StringTool.getPinByte combines the header bytes with the converted JSON body
                // into the single array returned.
                return StringTool.getPinByte(BarData, PrintData);
            }
        };

        FutureTask<byte[]> future = new FutureTask<>(callable);
        Thread MyThread = new Thread(future); //获取一个线程

        // future.get() blocks until the worker is done. Interruption of the waiting thread
        // surfaces as InterruptedException.
        MyThread.start();//线程启动
        return future.get();
    }


    /**
     * Builds the bill header. The title is printed in double size and bold, and the bill number
     * line in CHAR_SIZE_NORMAL_ALT.
     */
    public static byte[] getTextByteData(String billtime,String billno) {
        VAR.PrinterType pt = PrinterManager.getInstance().getPrinterType();
        //获取当前语言描述
        String language = Locale.getDefault().getDisplayName();
        byte[] content = null;
        content = ByteArrayUtils.twoToOne(content, Command.INITIALIZE);

        //定义打印内容
        String bill_title = "          食品购销凭证\n";

        //双高双宽打印
        content = ByteArrayUtils.twoToOne(content, Command.CHINESE_MODE_ON);
        content = ByteArrayUtils.twoToOne(content, Command.CHAR_SIZE_DOUBLE_BOTH);
        // BOLD_ON stays in effect through the bill number line and is cleared only by the final
        // BOLD_OFF.
        content = ByteArrayUtils.twoToOne(content, Command.BOLD_ON);
        content = ByteArrayUtils.twoToOne(content, ByteArrayUtils.stringToByte(bill_title));

        content = ByteArrayUtils.twoToOne(content, Command.CHAR_SIZE_NORMAL_ALT);
        // For bill number "A1" this line is "      （电子一票通  A1）" followed by CR LF.
        content = ByteArrayUtils.twoToOne(content, ByteArrayUtils.stringToByte("      （电子一票通  "+ billno + "）\r\n"));
        // Unlike the sample builders, this header writes no closing INITIALIZE or
        // CHINESE_MODE_OFF.
        return ByteArrayUtils.twoToOne(content, Command.BOLD_OFF);
    }

    public static String jsonToPrintData(XHdetailResult.SizeBean sizeBean) {
        // Builds the JSON layout object. The constructor argument "550" is passed as given.
        XhPrintData printData = new XhPrintData("550");

        List<ContentBean> printbody = new ArrayList<ContentBean>();
        List<ContentBean> subbody = new ArrayList<ContentBean>();

        // The body opens with the buyer and sale-time paragraphs, then a "*" rule.
        printbody.add(new ContentBean(null, "购货单位:" + sizeBean.getDistributorenter(), "p"));
        printbody.add(new ContentBean(null, "销货时间:" + sizeBean.getRegdate(), "p"));
        printbody.add(new ContentBean(null, "*", "hr"));

        // isFirst puts a "-" rule only between items, not before the first. Three detail items
        // therefore get two separators.
        boolean isFirst = true;
        // Each item becomes a name paragraph followed by a "table" of three "tr" rows. Each row
        // holds two "text" cells split 60% / 40%.
        for (XHdetailResult.SizeBean.DetailistBean sale : sizeBean.getDetailist()) {
            List<ContentBean> salebean = new ArrayList<ContentBean>();
            if (!isFirst) {
                printbody.add(new ContentBean(null, "-", "hr"));
            }
            isFirst = false;
            printbody.add(new ContentBean(new TextAttrs("left"), "商品名称:" + sale.getMdsename(), "p"));
            List<ContentBean> sales1 = new ArrayList<ContentBean>();
            sales1.add(new ContentBean(new TextAttrs("60%", "left"), "条 形 码:" + sale.getBarcode(), "text"));
            sales1.add(new ContentBean(new TextAttrs("40%", "left"), "保 质 期:" + sale.getSafedate(), "text"));
            salebean.add(new ContentBean(null, sales1, "tr"));
            List<ContentBean> sales3 = new ArrayList<ContentBean>();
            sales3.add(new ContentBean(new TextAttrs("60%", "left"), "生产日期:" + sale.getLotnumber(), "text"));
            sales3.add(new ContentBean(new TextAttrs("40%", "left"), "销售数量:" + sale.getQuan(), "text"));
            salebean.add(new ContentBean(null, sales3, "tr"));
            List<ContentBean> sales2 = new ArrayList<ContentBean>();
            sales2.add(new ContentBean(new TextAttrs("60%", "left"), "单    价:" + sale.getPrice(), "text"));
            sales2.add(new ContentBean(new TextAttrs("40%", "left"), "总    价:" + sale.getTotalprice(), "text"));
            salebean.add(new ContentBean(null, sales2, "tr"));
            printbody.add(new ContentBean(null, salebean, "table"));
        }
        // The footer repeats the "*" rule, then a paragraph of two cells split 70% / 30%: the
        // supplier on the left and the total in yuan on the right.
        printbody.add(new ContentBean(null, "*", "hr"));
        List<ContentBean> sales3 = new ArrayList<ContentBean>();
        sales3.add(new ContentBean(new TextAttrs("70%", "left"), "供货单位:" + sizeBean.getSupplyenter(), "text"));
        sales3.add(new ContentBean(new TextAttrs("30%", "right"), "总计:" + sizeBean.getTotalprice() + "元", "text"));
        printbody.add(new ContentBean(null, sales3, "p"));

        // The QR code holds the bean's code URL, centered, with BarAttrs values "100" and "100".
        printbody.add(new ContentBean(new BarAttrs("100", "center", "100"), sizeBean.getCodeurl(), "qrcode"));

        printbody.add(new ContentBean(null, "供货单位承诺：以上商品均已履行进货检查验收法定程序，索验票证齐全。", "p"));
        printbody.add(new ContentBean(null, "注：该购销凭证可作为台账资料，，根据《食品安全法》，须保存两年。", "p"));
        printbody.add(new ContentBean(new TextAttrs("right"), "甘肃省市场监督管理局监制", "p"));

        // Four "hr" entries made of two spaces end the body after the fixed notice lines.
        printbody.add(new ContentBean(null, "  ", "hr"));
        printbody.add(new ContentBean(null, "  ", "hr"));
        printbody.add(new ContentBean(null, "  ", "hr"));
        printbody.add(new ContentBean(null, "  ", "hr"));

        printData.setPrintbody(printbody);

        // The layout is serialized to a JSON string with JSONHelper. The string can then be passed
        // to getJSONPrintData.
        return JSONHelper.getStringFromObject(printData);

    }

    /**
     * Same worker-thread flow as getJSONPrintData(SizeBean, String), but the header comes from
     * getTextByteData2, which omits the bill number.
     */
    public static byte[] getJSONPrintData2(XHdetailResult.SizeBean sizeBean, String JsonData) throws ExecutionException, InterruptedException {
        final VAR.PrinterType PType = PrinterManager.getInstance().getPrinterType();
        Callable<byte[]> callable = new Callable<byte[]>() {

            @Override
            public byte[] call() throws Exception {
                // Both the header and the converted body are built on the worker thread.
                byte[] BarData = PrintContent.getTextByteData2(sizeBean.getRegdate(), sizeBean.getBillno());

                //开启异步线程，转换JSON打印数据
                byte[] PrintData = RemotePrinter.JSON2PrintData(JsonData, PType);
                // getPinByte combines the header bytes with the converted body into the single
                // array returned.
                return StringTool.getPinByte(BarData, PrintData);
            }
        };

        FutureTask<byte[]> future = new FutureTask<>(callable);
        Thread MyThread = new Thread(future); //获取一个线程

        // The caller blocks in future.get() until the worker returns or fails.
        MyThread.start();//线程启动
        return future.get();
    }

    /**
     * Builds the same bold, double-size header as getTextByteData, but with a fixed second line
     * that contains no bill number.
     */
    public static byte[] getTextByteData2(String billtime,String billno) {
        VAR.PrinterType pt = PrinterManager.getInstance().getPrinterType();
        //获取当前语言描述
        String language = Locale.getDefault().getDisplayName();
        byte[] content = null;
        content = ByteArrayUtils.twoToOne(content, Command.INITIALIZE);

        //定义打印内容
        String bill_title = "          食品购销凭证\n";

        //双高双宽打印
        content = ByteArrayUtils.twoToOne(content, Command.CHINESE_MODE_ON);
        content = ByteArrayUtils.twoToOne(content, Command.CHAR_SIZE_DOUBLE_BOTH);
        content = ByteArrayUtils.twoToOne(content, Command.BOLD_ON);
        content = ByteArrayUtils.twoToOne(content, ByteArrayUtils.stringToByte(bill_title));

        content = ByteArrayUtils.twoToOne(content, Command.CHAR_SIZE_NORMAL_ALT);
        // Only this fixed text follows the title. The bill number is instead printed as a barcode
        // in the layout from jsonToPrintData2.
        content = ByteArrayUtils.twoToOne(content, ByteArrayUtils.stringToByte("             （电子一票通）\r\n"));
        return ByteArrayUtils.twoToOne(content, Command.BOLD_OFF);
    }

    public static String jsonToPrintData2(XHdetailResult.SizeBean sizeBean) {
        // Builds the same layout as jsonToPrintData, with a different top block.
        XhPrintData printData = new XhPrintData("550");

        List<ContentBean> printbody = new ArrayList<ContentBean>();
        List<ContentBean> subbody = new ArrayList<ContentBean>();

        printbody.add(new ContentBean(null, "购货单位:" + sizeBean.getDistributorenter(), "p"));
        // After the buyer line, the bill number is printed as an "itf" barcode, left aligned, with
        // BarAttrs values "20" and "50".
        printbody.add(new ContentBean(new BarAttrs("itf","20","left","50"), sizeBean.getBillno(), "barcode"));
        // Below the barcode, one paragraph shows the bill number in an 80% left cell and the sale
        // time in a 20% right cell.
        subbody.add(new ContentBean(new TextAttrs("80%", "left"), sizeBean.getBillno(), "text"));
        subbody.add(new ContentBean(new TextAttrs("20%", "right"), sizeBean.getRegdate(), "text"));
        printbody.add(new ContentBean(null, subbody, "p"));
        printbody.add(new ContentBean(null, "*", "hr"));

        boolean isFirst = true;
        // The item loop, "-" separators and footer match jsonToPrintData, so layout changes must
        // be made in both methods.
        for (XHdetailResult.SizeBean.DetailistBean sale : sizeBean.getDetailist()) {
            List<ContentBean> salebean = new ArrayList<ContentBean>();
            if (!isFirst) {
                printbody.add(new ContentBean(null, "-", "hr"));
            }
            isFirst = false;
            printbody.add(new ContentBean(new TextAttrs("left"), "商品名称:" + sale.getMdsename(), "p"));
            List<ContentBean> sales1 = new ArrayList<ContentBean>();
            sales1.add(new ContentBean(new TextAttrs("60%", "left"), "条 形 码:" + sale.getBarcode(), "text"));
            sales1.add(new ContentBean(new TextAttrs("40%", "left"), "保 质 期:" + sale.getSafedate(), "text"));
            salebean.add(new ContentBean(null, sales1, "tr"));
            List<ContentBean> sales3 = new ArrayList<ContentBean>();
            sales3.add(new ContentBean(new TextAttrs("60%", "left"), "生产日期:" + sale.getLotnumber(), "text"));
            sales3.add(new ContentBean(new TextAttrs("40%", "left"), "销售数量:" + sale.getQuan(), "text"));
            salebean.add(new ContentBean(null, sales3, "tr"));
            List<ContentBean> sales2 = new ArrayList<ContentBean>();
            sales2.add(new ContentBean(new TextAttrs("60%", "left"), "单    价:" + sale.getPrice(), "text"));
            sales2.add(new ContentBean(new TextAttrs("40%", "left"), "总    价:" + sale.getTotalprice(), "text"));
            salebean.add(new ContentBean(null, sales2, "tr"));
            printbody.add(new ContentBean(null, salebean, "table"));
        }
        printbody.add(new ContentBean(null, "*", "hr"));
        List<ContentBean> sales3 = new ArrayList<ContentBean>();
        sales3.add(new ContentBean(new TextAttrs("70%", "left"), "供货单位:" + sizeBean.getSupplyenter(), "text"));
        sales3.add(new ContentBean(new TextAttrs("30%", "right"), "总计:" + sizeBean.getTotalprice() + "元", "text"));
        printbody.add(new ContentBean(null, sales3, "p"));

        printbody.add(new ContentBean(new BarAttrs("100", "center", "100"), sizeBean.getCodeurl(), "qrcode"));

        printbody.add(new ContentBean(null, "供货单位承诺：以上商品均已履行进货检查验收法定程序，索验票证齐全。", "p"));
        printbody.add(new ContentBean(null, "注：该购销凭证可作为台账资料，，根据《食品安全法》，须保存两年。", "p"));
        printbody.add(new ContentBean(new TextAttrs("right"), "甘肃省市场监督管理局监制", "p"));

        // The trailing two-space "hr" entries are kept here too, so both layouts end the same way.
        printbody.add(new ContentBean(null, "  ", "hr"));
        printbody.add(new ContentBean(null, "  ", "hr"));
        printbody.add(new ContentBean(null, "  ", "hr"));
        printbody.add(new ContentBean(null, "  ", "hr"));

        printData.setPrintbody(printbody);

        return JSONHelper.getStringFromObject(printData);

    }

    /**
     * 功  能 : 回单打印命令
     */
    public static byte[] getBackByteData(){
        // A new three-byte array is built on each call, so changing the returned array does not
        // affect later calls.
        byte[] tmp = {0x1B,0x6A,0x64};
        return tmp;
    }

    /**
     * 功  能 : 送纸打印命令
     */
    public static byte[] getFeedByteData(){
        // A new three-byte array is built on each call, so callers may change it freely.
        byte[] tmp = {0x1B,0x4A,0x64};
        return tmp;
    }
}
