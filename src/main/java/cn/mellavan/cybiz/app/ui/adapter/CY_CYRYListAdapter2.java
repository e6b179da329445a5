/*
 * Binds staff records to RecyclerView rows that show study progress and, for entries that passed,
 * a generated certificate image. Each bind computes a percentage of the total study seconds given
 * to the constructor and writes position tags on the study and test buttons. One listener handles
 * taps on those buttons and on the image, telling them apart by view id. For a passed entry, Glide
 * loads the photo asynchronously. The photo is then drawn with six text lines onto a copy of a
 * background bitmap and saved under the external cache. The file path is tagged on the image so a
 * tap can open it.
 */
package cn.mellavan.cybiz.app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.Activity.IndependentTestActivity;
import cn.mellavan.bright_kitchen.Activity.LicenseActivity;
import cn.mellavan.bright_kitchen.bean.DrawEntity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.tools.DeleteDataTools;
import cn.mellavan.common.util.RecyclerItemDelImp;
import cn.mellavan.cybiz.app.common.entity.CY_CYRYListEntity;
import cn.mellavan.cybiz.app.ui.activity.StudyProgressListActivity;
import cn.mellavan.cybiz.app.ui.cyry.CY_CYRYFSCActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CY_CYRYListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int normal = 1;
    private int foot = 99;
    /**
     * Total study seconds that count as 100 percent. Zero or less leaves every row at 0 percent.
     */
    private int time;

    private LayoutInflater mInflater;
    private Activity activity;
    private List<CY_CYRYListEntity.SizeBean> list;
    private String accounttype = "1";

    public CY_CYRYListAdapter2(Activity activity, List<CY_CYRYListEntity.SizeBean> data, int total) {
        this.activity = activity;
        mInflater = LayoutInflater.from(this.activity);
        this.list = data;
        this.time = total;
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView food_safe_name;
        TextView food_safe_sex;
        TextView food_safe_lasttime;
        TextView food_safe_totaltime;
        TextView food_safe_percent;
        ProgressBar food_safe_progress;
        LinearLayout food_sc_scs_list_layout;
        LinearLayout food_safe_test;
        LinearLayout food_safe_study;
        ImageView food_safe_image;

        public NormalViewHolder(View view) {
            super(view);
            food_safe_name = (TextView) view.findViewById(R.id.food_safe_name);
            food_safe_sex = (TextView) view.findViewById(R.id.food_safe_sex);
            food_safe_lasttime = (TextView) view.findViewById(R.id.food_safe_lasttime);
            food_safe_totaltime = (TextView) view.findViewById(R.id.food_safe_totaltime);
            food_safe_percent = (TextView) view.findViewById(R.id.food_safe_percent);
            food_safe_progress = (ProgressBar) view.findViewById(R.id.food_safe_progress);
            food_sc_scs_list_layout = (LinearLayout) view.findViewById(R.id.food_sc_scs_list_layout);
            food_safe_image = (ImageView) view.findViewById(R.id.food_safe_image);
            food_safe_study = (LinearLayout) view.findViewById(R.id.food_safe_study);
            food_safe_test = (LinearLayout) view.findViewById(R.id.food_safe_test);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CY_CYRYListAdapter2.NormalViewHolder(mInflater.inflate(R.layout.food_lt_scs_list_item2, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return normal;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CY_CYRYListEntity.SizeBean entity = list.get(position);
        initNormal(entity, position, holder);
    }

    /**
     * @description: 列表条目通知跳转
     */
    private View.OnClickListener jumpListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            // The study and test buttons carry a position tag. The certificate image instead
            // carries its saved file path under R.id.imageid.
            if (v.getId() == R.id.food_safe_study) {
                // The study screen receives the entry's idcard together with fixed coursestype and
                // searchType values.
                int index = Integer.parseInt(v.getTag().toString());
                intent = new Intent(activity, StudyProgressListActivity.class);
                intent.putExtra("coursestype", "1");
                intent.putExtra("staffcard", list.get(index).getIdcard());
                intent.putExtra("searchType", "5");

            } else if (v.getId() == R.id.food_safe_test) {
                int index = Integer.parseInt(v.getTag().toString());
                intent = new Intent(activity, IndependentTestActivity.class);
                intent.putExtra("examiner", list.get(index).getName());
                // The test button is visible only when getPaperId is non-zero, so a tap here
                // carries a non-zero paper id.
                intent.putExtra("id", (int) list.get(index).getPaperId());
                intent.putExtra("userid", list.get(index).getUserid());
                intent.putExtra("examtype", "4");
                intent.putExtra("idcard", list.get(index).getIdcard());
            } else {
                // This branch only runs for the certificate image. Its tag is set once the image
                // has loaded. A tap before then finds no tag and does nothing.
                Object pathTag = v.getTag(R.id.imageid);
                if (pathTag == null) {
                    return;
                }
                // This is the same path that onResourceReady built and passed to saveFile.
                String localPath = pathTag.toString();
                intent = new Intent(activity, LicenseActivity.class);
                intent.putExtra("url", localPath);
            }
            // Every branch that reaches this line has set intent, because the image branch returns
            // early when there is no path.
            activity.startActivity(intent);
        }
    };

    /**
     * @description: 列表条目跳转查看
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the detail screen for the tagged position. accounttype stays "1" here because
            // the constructor takes no type.
            int index = Integer.parseInt(v.getTag().toString());
            Intent intent = new Intent(activity, CY_CYRYFSCActivity.class);
            intent.putExtra("id", "" + list.get(index).getId());
            intent.putExtra("accounttype", accounttype);
            activity.startActivity(intent);
        }
    };

    /**
     * @description: 长按条目删除
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            DeleteDataTools deleteDataTools = new DeleteDataTools(activity);
            // The entry is dropped only in the callback. The full rebind then refreshes the
            // position tags that shift after a removal.
            deleteDataTools.doDelete("" + list.get(index).getId(), SystemConfig.URL.CY_CYRY_DEL,
                    index, new RecyclerItemDelImp() {
                        @Override
                        public void RecyclerItemOnDel(int index) {
                            list.remove(index);
                            notifyDataSetChanged();
                        }
                    });
            return true;
        }
    };

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * @description: 填充正常数据
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initNormal(CY_CYRYListEntity.SizeBean entity, final int position, final RecyclerView.ViewHolder holder) {

        final CY_CYRYListAdapter2.NormalViewHolder hd = (CY_CYRYListAdapter2.NormalViewHolder) holder;
        hd.food_safe_name.setText(entity.getName());
        // Clears any path saved by an earlier bind, so a recycled image cannot open another
        // entry's certificate before its own load finishes.
        hd.food_safe_image.setTag(R.id.imageid, null);

        // The sex value is shown as it is.
        hd.food_safe_sex.setText(entity.getSex());
        // A null create value shows a not-started message instead of the text "null".
        hd.food_safe_lasttime.setText(String.format("最近学习：%s", entity.getCreate() == null ? "还未开始" : entity.getCreate()));
        hd.food_safe_totaltime.setText(second2Hour(entity.getTotalTime()));

        int percent = 0;
        if (time > 0) {
            // Multiplying before dividing keeps integer precision. For example, 1800 of 3600
            // seconds gives 180000 / 3600 = 50, and 5400 seconds gives 150, which is capped to
            // 100.
            percent = entity.getTotalTime() * 100 / time;
            if (percent > 100) {
                percent = 100;
            }
        }

        hd.food_safe_percent.setText(percent + "%");
        hd.food_safe_progress.setProgress(percent);

        // Only the exact string "1" counts as passed. Null or any other value gets the default
        // image.
        if (entity.getIsPass() != null && entity.getIsPass().equals("1")) {
            generateLicense(entity.getName(), entity.getValidity(), entity.getUserid() + "", entity.getFoodSecuritypic(), hd.food_safe_image);
            // A passed entry hides the test button whatever its paper id.
            hd.food_safe_test.setVisibility(View.GONE);

            // On a recycled holder bound later as not passed, this listener stays attached but
            // finds no path tag and returns.
            hd.food_safe_image.setOnClickListener(jumpListener);
        } else {
            // Clearing the default tag also drops any pending photo load from an earlier bind,
            // because that load's token no longer matches.
            hd.food_safe_image.setTag(null);
            hd.food_safe_image.setImageResource(R.mipmap.food_safe_default);
            if (entity.getPaperId() == 0) {
                hd.food_safe_test.setVisibility(View.GONE);
            } else {
                hd.food_safe_test.setVisibility(View.VISIBLE);
            }
        }

        // Both buttons carry the position as a string, which jumpListener parses back into an
        // index.
        hd.food_safe_test.setTag("" + position);
        hd.food_safe_study.setTag("" + position);

        hd.food_safe_test.setOnClickListener(jumpListener);
        hd.food_safe_study.setOnClickListener(jumpListener);
    }

    /**
     * @description: 秒数转为可读时长
     */
    private String second2Hour(int second) {
        StringBuffer time = new StringBuffer();
        // Example: 3725 seconds gives hour 1, minute (3725 - 3600) / 60 = 2 and sec 5, so the
        // result is "已学习1小时2分钟5秒".
        int hour = second / 3600;
        if (hour > 0) {
            time.append(hour + "小时");
        }
        int minute = (second - hour * 3600) / 60;

        if (minute > 0) {
            time.append(minute + "分钟");
        }

        int sec = second - hour * 3600 - minute * 60;
        if (sec != 0) {
            time.append(sec + "秒");
        }
        // Only 0 seconds leaves the buffer empty and yields the not-started text.
        return TextUtils.isEmpty(time.toString()) ? "还未开始学习" : "已学习" + time.toString();
    }

    /**
     * @description: 生成图片
     */
    private Paint paint;
    private Bitmap license;

    void generateLicense(String name, String period, String serialNum, String photoUrl, ImageView spaqz_img) {
        // paint is created once and reused. drawTextAndImg uses it, so it must be set up here
        // before any load completes.
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(ActivityCompat.getColor(activity, R.color.gray_555555));
        }
        // The text entries are built now, on the binding call, and captured by the Glide callback.
        final List<DrawEntity> licenseInfo = initDrawEntityList(name, period, serialNum);
        // The image loads asynchronously. If the holder is rebound before it finishes, the result
        // is dropped.
        final Object token = new Object();
        // The token sits on the default tag, separate from the R.id.imageid path tag, so both can
        // be on the view at the same time.
        spaqz_img.setTag(token);
        Glide.with(activity).asBitmap().load(photoUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Identity comparison. A rebind sets a new token or null, so a late result for an
                // older entry is ignored.
                if (spaqz_img.getTag() != token) {
                    return;
                }
                // license holds the most recently drawn certificate of any row and is overwritten
                // by each completed load.
                license = drawTextAndImg(licenseInfo, resource);
                spaqz_img.setImageBitmap(license);
                // 同一时间戳，保证记录的路径与保存的文件一致
                long stamp = System.currentTimeMillis();
                // The timestamp is taken once, so the tagged path and the saved file name match.
                String licensePicPathLocal = activity.getExternalCacheDir().getPath() + "/licensePicTemp/" + stamp + ".png";
                spaqz_img.setTag(R.id.imageid, licensePicPathLocal);
                saveFile(license, stamp + ".png", activity.getExternalCacheDir().getPath() + "/licensePicTemp/");
            }
        });
    }

    /**
     * @description: 生成图片
     */
    private Bitmap drawTextAndImg(List<DrawEntity> data, Bitmap zipai) {
        // The background is decoded on every call and copied as mutable, because a Canvas can only
        // draw into a mutable bitmap.
        Bitmap src = BitmapFactory.decodeResource(activity.getResources(), R.drawable.exam_lic_bg);   //搭载bitmap底图
        int bgWidth = src.getWidth();                  //获取bitmap的宽度、高度
        int bgHeight = src.getHeight();
        Bitmap ret = src.copy(src.getConfig(), true);           //底图副本，用来绘制最终生成的图像
        Canvas canvas = new Canvas(ret);               //新建画布，注意前面加了个ret
        // With no photo, only the text lines are drawn.
        if (zipai != null) {
            // Sizes and offsets are fractions of the background. For example, a 1000×1500
            // background gives a 267×369 photo drawn at (363.5, 343.5).
            Bitmap newb = getNewBitmap(zipai, (float) 0.267 * bgWidth, (float) 0.246 * bgHeight);
            canvas.drawBitmap(newb, (float) 0.3635 * bgWidth, (float) 0.229 * bgHeight, null);
        }
        for (DrawEntity bean : data) {
            paint.setTextSize(bean.getTextSize());
            // x and y are fractions of the background size, and y is the text baseline. Null or
            // empty text draws an empty string.
            canvas.drawText(TextUtils.isEmpty(bean.getText()) ? "" : bean.getText(), src.getWidth() * bean.getX(), src.getHeight() * bean.getY(), paint);
        }

        return ret;
    }

    public Bitmap getNewBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        //获取bitmap宽、高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        //定义矩阵对象
        Matrix matrix = new Matrix();
        // 缩放bitmap图片尺寸
        matrix.postScale(scaleWidth, scaleHeight);
        //设置为true会有位图过滤，图片放大后比较平滑
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * @description: 保存到本地
     */
    public boolean saveFile(Bitmap bm, String fileName, String path) {
        boolean isSuccess = false;
        try {
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                // Creates any missing parent directories first, so the file can be created inside
                // them.
                dirFile.mkdirs();
            }
            File myCaptureFile = new File(path, fileName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            // Compresses at quality 100 into the buffered stream. The flush and close write out
            // the remaining bytes.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            isSuccess = true;
        } catch (Exception e) {
            Toast.makeText(activity, "电子证照生成失败", Toast.LENGTH_SHORT).show();
        }
        return isSuccess;
    }

    /**
     * @description: 待绘制数据
     */
    private List<DrawEntity> initDrawEntityList(String name, String period, String serialNum) {
        // Six x and y fractions of the background, one pair per text line. The loop below reads
        // exactly six, so both arrays must hold at least six values.
        float xs[] = new float[]{
                (float) 0.32, (float) 0.3200, (float) 0.32, (float) 0.32, (float) 0.32,
                (float) 0.35};
        float ys[] = new float[]{
                (float) 0.5300, (float) 0.5700, (float) 0.6100, (float) 0.6550, (float) 0.6979,
                (float) 0.7400};

        List<DrawEntity> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            DrawEntity item = new DrawEntity();
            item.setX(xs[i]);
            item.setY(ys[i]);
            // Every line uses the same size, 38, which drawTextAndImg applies to paint in pixels.
            item.setTextSize(38);
            list.add(item);
        }

        // Entries are filled by index: 0 is the name, 1 to 3 are fixed labels, 4 is the period,
        // and 5 is serialNum, which the caller builds from the user id.
        list.get(0).setText(name);
        list.get(1).setText("食品安全证考试");
        list.get(2).setText("合格");
        list.get(3).setText("甘肃省市场监督管理局");

        list.get(4).setText(period);
        list.get(5).setText(serialNum);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return list;
    }
}
