/*
 * Displays the commitment letter text and any signature image the server already holds, lets the
 * user sign on a separate screen, and submits the signature's server path. onCreate binds the
 * views and calls requestData, which joins the returned promise items into commitmentTv and loads
 * the remote image into commitmentImg. Tapping that image starts CommitmentHandWriteActivity for a
 * result. onActivityResult keeps the returned path and shows the locally saved signature file. The
 * post button then sends that path through postData, which closes the screen once the server
 * reports success. The path field is the only state carried between these steps.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class CommitmentActivity extends CustomActivity {
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.commitment_tv)
    TextView commitmentTv;
    @BindView(R.id.commitment_img)
    ImageView commitmentImg;
    private Context mContext;
    /**
     * Server-side path of the uploaded signature, filled only by onActivityResult; if the user
     * posts before signing, it is still null and goes into the request map as a null value.
     */
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitment);
        mContext = this;
        // Binding must run before initTitle and requestData, because both use view fields that
        // stay null until ButterKnife fills them; mContext is set just before because the request
        // callbacks use it.
        ButterKnife.bind(this);
        initTitle();
        requestData();
    }

    private void initTitle() {
        ccwbCommonTitleBarTvTitle.setText("承诺书");
    }

    /**
     * The signature image opens the handwriting screen with HANDWRITECODE as the request code, the
     * post text submits the current path, and the title bar's right image closes this screen
     * without submitting.
     */
    @OnClick({R.id.commitment_img, R.id.commitment_post_tv, R.id.food_common_title_bar_right_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commitment_img:
                Intent intent = new Intent(mContext, CommitmentHandWriteActivity.class);
                startActivityForResult(intent, CommitmentHandWriteActivity.HANDWRITECODE);
                break;
            case R.id.commitment_post_tv:
                postData();
                break;
            case R.id.food_common_title_bar_right_image:
                finish();
                break;
        }
    }


    /**
     * 加载承诺书内容及已有签名图片
     */
    private void requestData() {
        LoadingUtils.hideDialog();
        HashMap<String, String> params = new HashMap<>();
        // The user key is read from shared preferences, and the remaining three parameters are
        // sent empty, the same way postData builds its map.
        params.put("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.put("timestamp", "");
        params.put("nonce", "");
        params.put("signature", "");
        OKHttp3Task.newInstance(params, getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.YN_SIGN_BOOK, new IBeanCallBack<RequestBean>() {
                    @Override
                    public void success(String json, RequestBean result) {
                        // terminalExistFlag is the success test, and the server's errMessage is
                        // toasted in both branches, so a successful load also shows a message.
                        if (result.isTerminalExistFlag()) {
                            String show = "";
                            // Each item's content is followed by two newlines, so items A and B
                            // appear as A, a blank line, B, a blank line, in the order the list
                            // arrives.
                            for (RequestBean.PromiseimgListBean item : result.getPromiseimgList()) {
                                show += item.content + "\n\n";
                            }
                            commitmentTv.setText(show);
                            // The remote image is loaded only for a non-null, non-empty URL;
                            // otherwise commitmentImg keeps what the layout gives it.
                            if (result.getImg() != null && result.getImg().length() > 0) {
                                Picasso.with(mContext).load(result.getImg()).into(commitmentImg);
                            }

                            Toast.makeText(mContext, result.getErrMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, result.getErrMessage(), Toast.LENGTH_SHORT).show();
                        }
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String error) {
                        // A transport failure shows a fixed network error toast and leaves the
                        // text and image unchanged.
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                        LoadingUtils.hideDialog();
                    }
                });
    }

    /**
     * 提交已上传的签名图片路径
     */
    private void postData() {
        // Opens the loading dialog that each callback path below closes again.
        LoadingUtils.newInstance(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.put("undertakepath", path);
        params.put("timestamp", "");
        params.put("nonce", "");
        params.put("signature", "");
        OKHttp3Task.newInstance(params, getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.YN_SIGN_PIC_UPLOAD, new IBeanCallBack<ResultBean>() {
                    @Override
                    public void success(String json, ResultBean result) {
                        // On success the toast is shown and the screen finishes; a rejected submit
                        // keeps the screen open, so the user can sign again and retry.
                        if (result.isTerminalExistFlag()) {
                            Toast.makeText(mContext, result.getErrMessage(), Toast.LENGTH_SHORT).show();
                            LoadingUtils.hideDialog();
                            finish();
                        } else {
                            Toast.makeText(mContext, result.getErrMessage(), Toast.LENGTH_SHORT).show();
                        }
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String error) {
                        Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
                        LoadingUtils.hideDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the handwriting screen's own request code together with result code 200,
        // which CommitmentHandWriteActivity sets after a successful upload; leaving that screen
        // with back gives a different code and leaves path untouched.
        if (CommitmentHandWriteActivity.HANDWRITECODE == requestCode && resultCode == 200) {
            path = data.getStringExtra("pic");
            // Shows the local handwrite.png that the handwriting screen wrote at the same fixed
            // path, rather than downloading the uploaded copy; 150 by 150 are the bounds passed to
            // the scaling helper.
            Bitmap bitmap = ImageUtil.getSmallBitmap(SystemConfig.AndroidConfig.FILERESOURCES + "handwrite.png", 150, 150);
            commitmentImg.setImageBitmap(bitmap);
        }
    }


    /**
     * Response of the sign-book request: the stored signature image URL, the success flag, the
     * message to toast and the commitment paragraphs.
     */
    public static class RequestBean {
        private String img;
        private boolean terminalExistFlag;
        private String errMessage;
        private List<PromiseimgListBean> promiseimgList;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public List<PromiseimgListBean> getPromiseimgList() {
            return promiseimgList;
        }

        public void setPromiseimgList(List<PromiseimgListBean> promiseimgList) {
            this.promiseimgList = promiseimgList;
        }

        /**
         * One commitment paragraph; this activity reads only content, directly from the field, and
         * ignores id, idSecKey and rowsindex.
         */
        public static class PromiseimgListBean {
            private String content;
            private int id;
            private String idSecKey;
            private int rowsindex;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIdSecKey() {
                return idSecKey;
            }

            public void setIdSecKey(String idSecKey) {
                this.idSecKey = idSecKey;
            }

            public int getRowsindex() {
                return rowsindex;
            }

            public void setRowsindex(int rowsindex) {
                this.rowsindex = rowsindex;
            }
        }
    }


    /**
     * Response of the submit request; only the success flag and the message are read.
     */
    public static class ResultBean {
        private boolean terminalExistFlag;
        private String errMessage;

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
    }

}
