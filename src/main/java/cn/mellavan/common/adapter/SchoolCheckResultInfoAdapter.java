/*
 * Binds a check-result header and a list of feedback rows into a RecyclerView. Position 0 always
 * uses the header layout and is filled from the first list element. Tapping the header opens the
 * record detail screen with the check-result bean passed to the constructor. Every later position
 * is a content row showing one feedback round: its status text, rectification time and text, and
 * up to two photo grids. Each grid's comma-separated picture paths are turned into URLs and handed
 * to initPicSelector. setData swaps the list and redraws everything, and getItemCount returns the
 * list size, so the header uses up one list element rather than adding an extra row.
 */
package cn.mellavan.common.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.entity.PhotoInfo;
import cn.mellavan.common.entity.SchoolCheckFeedbackListBean;
import cn.mellavan.common.entity.SchoolCheckResultListBean;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringUtils;
import cn.mellavan.common.widget.NoScrollGridView;
import cn.mellavan.cybiz.app.utils.DateUtil;
import cn.mellavan.ltbiz.app.ui.jxh.LT_SchoolCheckRecordInfoActivity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps references to its list, context and result bean; onBindViewHolder reads all
 * three, so none of them may be null while rows are bound.
 */
public class SchoolCheckResultInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index 0 feeds the header and indexes 1 and up feed content rows; getItemCount and
     * onBindViewHolder read it without a null check.
     */
    private List<SchoolCheckFeedbackListBean> list;
    /**
     * Used to start the detail activity, read dimension resources and build ImageInfoGridAdapter;
     * layouts are inflated with the parent's context instead.
     */
    private Context context;

    /**
     * Returned by getItemViewType and tested in onCreateViewHolder to pick the layout.
     */
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    /**
     * Used only as the "data" extra of the intent fired by a header tap.
     */
    private SchoolCheckResultListBean.SchoolCheckResultBean schoolCheckResultBean;

    /**
     * Stores the given references as they are, so later changes to mList show up after a notify
     * call.
     */
    public SchoolCheckResultInfoAdapter(List<SchoolCheckFeedbackListBean> mList, Context mContext, SchoolCheckResultListBean.SchoolCheckResultBean schoolCheckResultBean) {
        list = mList;
        context = mContext;
        this.schoolCheckResultBean = schoolCheckResultBean;
    }

    @Override
    public int getItemViewType(int position) {
        // With a list of 4 elements, position 0 is the header and positions 1 to 3 are content
        // rows.
        return (position == 0) ? ITEM_TYPE_HEADER : ITEM_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == ITEM_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_check_result_header, parent, false);
            vh = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_check_modify_info, parent, false);
            vh = new ViewHolder(view);
        }
        return vh;
    }

    /**
     * Replaces the list reference and redraws every row, header included, since no finer change
     * notification is sent.
     */
    public void setData(List<SchoolCheckFeedbackListBean> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The element read here feeds either the header or a content row, depending on the
        // position.
        final SchoolCheckFeedbackListBean bean = list.get(position);
        // The instanceof checks pair each position with its holder type; if they disagree, neither
        // branch runs and the row stays unbound.
        if (position == 0 && holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).tvCheckDate.setText(DateUtil.formatDateStr(bean.reviewtime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            ((HeaderViewHolder) holder).tvCheckUnit.setText(bean.orgname);
            ((HeaderViewHolder) holder).tvChecker.setText(bean.reviewer);
            //核查状态
            if (!TextUtils.isEmpty(bean.fkzt)) {
                // fkzt codes select the header status label; an empty value or a code other than
                // 0, 1, 2, 4 or 5 leaves tvVerifyState with whatever text it already holds.
                if (bean.fkzt.equals("0")) {
                    //待审核
                    ((HeaderViewHolder) holder).tvVerifyState.setText("待审核");
                } else if (bean.fkzt.equals("1")) {
                    ((HeaderViewHolder) holder).tvVerifyState.setText("审核通过");
                } else if (bean.fkzt.equals("2")) {
                    ((HeaderViewHolder) holder).tvVerifyState.setText("审核通过");
                } else if (bean.fkzt.equals("4")) {
                    ((HeaderViewHolder) holder).tvVerifyState.setText("待整改");
                } else if (bean.fkzt.equals("5")) {
                    //检查通过，无需整改
                    ((HeaderViewHolder) holder).tvVerifyState.setText("检查通过，无需整改");
                }
            }
            ((HeaderViewHolder) holder).itemList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent carries schoolCheckResultBean from the constructor, not the list
                    // element shown in the header.
                    Intent intent = new Intent(context, LT_SchoolCheckRecordInfoActivity.class);
                    intent.putExtra("data", schoolCheckResultBean);
                    context.startActivity(intent);
                }
            });

        } else if (position != 0 && holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Fields are cleared first, so a recycled row never shows a value from the item it
            // showed before.
            viewHolder.tvTimes.setText("");
            viewHolder.tvModifyOpinion.setText("");
            viewHolder.tvModifyDate.setText("");
            viewHolder.tvModifyContent.setText("");
            viewHolder.tvVertifyRemark.setText("");
            viewHolder.llVerify.setVisibility(View.GONE);
            viewHolder.gvVertifyImg.setVisibility(View.GONE);
            // Example: feedbacknum "3" becomes "第3次"; the StringBuffer is passed straight to
            // setText as a CharSequence.
            if (!TextUtils.isEmpty(bean.feedbacknum)) {
                viewHolder.tvTimes.setText(new StringBuffer().append("第").append(bean.feedbacknum).append("次"));
            }
            // The review remark and review photos are only updated for status "1" and status "2".
            // For any other status, llVerify and gvVertifyImg stay hidden.
            if (!TextUtils.isEmpty(bean.reviewstatus)) {
                // reviewstatus codes pick the opinion label; an empty value or an unlisted code
                // leaves the label blank after the reset above.
                if (bean.reviewstatus.equals("0")) {
                    viewHolder.tvModifyOpinion.setText("待审核");
                } else if (bean.reviewstatus.equals("1")) {
                    viewHolder.tvModifyOpinion.setText("整改审核通过");

                    if (!TextUtils.isEmpty(bean.review)) {
                        viewHolder.llVerify.setVisibility(View.VISIBLE);
                        viewHolder.tvVertifyRemark.setText(bean.review);
                    } else {
                        viewHolder.llVerify.setVisibility(View.GONE);
                    }


                    if (!TextUtils.isEmpty(bean.reviewpic)) {
                        // Example: "a.jpg,b.gif,c.png" keeps a.jpg and c.png. The suffix test is
                        // case-sensitive, so a part ending in ".JPG" is dropped.
                        String[] imgPath = bean.reviewpic.split(",");
                        if (imgPath != null && imgPath.length > 0) {
                            String imgUrl;
                            ArrayList<String> imgList = new ArrayList<>();
                            for (int i = 0; i < imgPath.length; i++) {
                                if (imgPath[i].endsWith(".png") || imgPath[i].endsWith(".jpg")) {
                                    String path = StringUtils.transPicpath(imgPath[i]);
                                    // Each kept part becomes SystemConfig.HTTP0, then "/", then
                                    // the result of StringUtils.transPicpath for that part.
                                    imgUrl = new StringBuffer().append(SystemConfig.HTTP0).append("/").append(path).toString();
                                    LogUtil.d("ImgUrl", imgUrl);
                                    imgList.add(imgUrl);
                                }
                            }
                            // The number of kept URLs is passed as maxSize, so the grid adapter's
                            // size matches the photos it receives.
                            initPicSelector(imgList.size(), imgList, viewHolder.gvVertifyImg);
                        }
                    } else {
                        viewHolder.gvVertifyImg.setVisibility(View.GONE);
                    }
                } else if (bean.reviewstatus.equals("2")) {
                    viewHolder.tvModifyOpinion.setText("整改审核不通过");
                    if (!TextUtils.isEmpty(bean.review)) {
                        viewHolder.llVerify.setVisibility(View.VISIBLE);
                        viewHolder.tvVertifyRemark.setText(bean.review);
                    } else {
                        viewHolder.llVerify.setVisibility(View.GONE);
                    }


                    if (!TextUtils.isEmpty(bean.reviewpic)) {
                        String[] imgPath = bean.reviewpic.split(",");
                        if (imgPath != null && imgPath.length > 0) {
                            String imgUrl;
                            ArrayList<String> imgList = new ArrayList<>();
                            for (int i = 0; i < imgPath.length; i++) {
                                if (imgPath[i].endsWith(".png") || imgPath[i].endsWith(".jpg")) {
                                    String path = StringUtils.transPicpath(imgPath[i]);
                                    imgUrl = new StringBuffer().append(SystemConfig.HTTP0).append("/").append(path).toString();
                                    LogUtil.d("ImgUrl", imgUrl);
                                    imgList.add(imgUrl);
                                }
                            }
                            initPicSelector(imgList.size(), imgList, viewHolder.gvVertifyImg);
                        }
                    } else {
                        viewHolder.gvVertifyImg.setVisibility(View.GONE);
                    }
                } else if (bean.reviewstatus.equals("4")) {
                    viewHolder.tvModifyOpinion.setText("待整改");
                } else if (bean.reviewstatus.equals("5")) {
                    viewHolder.tvModifyOpinion.setText("检查通过，无需整改");
                }
            }
            // reformtime is converted from the yyyy-MM-dd HH:mm:ss pattern to yyyy-MM-dd HH:mm; an
            // empty value leaves the cleared field blank.
            if (!TextUtils.isEmpty(bean.reformtime)) {
                viewHolder.tvModifyDate.setText(DateUtil.formatDateStr(bean.reformtime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
            }
            if (!TextUtils.isEmpty(bean.feedback)) {
                viewHolder.tvModifyContent.setText(bean.feedback);
            }
            // Feedback photos go to gvShowImage using the same suffix filter and URL rule as the
            // review photos.
            if (!TextUtils.isEmpty(bean.feedbackpic)) {
                String[] imgPath = bean.feedbackpic.split(",");
                if (imgPath != null && imgPath.length > 0) {
                    String imgUrl;
                    ArrayList<String> imgList = new ArrayList<>();
                    for (int i = 0; i < imgPath.length; i++) {
                        if (imgPath[i].endsWith(".png") || imgPath[i].endsWith(".jpg")) {
                            String path = StringUtils.transPicpath(imgPath[i]);
                            imgUrl = new StringBuffer().append(SystemConfig.HTTP0).append("/").append(path).toString();
                            // The log tag includes the part's index, so the second part logs under
                            // "ImgUrl-1".
                            LogUtil.d("ImgUrl" + "-" + i, imgUrl);
                            imgList.add(imgUrl);
                        }
                    }
                    initPicSelector(imgList.size(), imgList, viewHolder.gvShowImage);
                }
            } else {
                // gvShowImage is hidden here whenever there is no feedback picture string.
                viewHolder.gvShowImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new ImageInfoGridAdapter on every call, replacing whatever adapter the grid held,
     * and fills it with one PhotoInfo per URL. The column width is set later, after layout, by a
     * global layout listener that removes itself.
     */
    private void initPicSelector(int maxSize, ArrayList<String> imgPathList, final NoScrollGridView imgGridView) {
        final ImageInfoGridAdapter picAdapter = new ImageInfoGridAdapter(context, maxSize, false);
        imgGridView.setAdapter(picAdapter);
        // A GONE view is not measured, so its width would stay 0 and the layout listener below
        // would never get past its width check.
        if (imgGridView.getVisibility() == View.GONE) {
            imgGridView.setVisibility(View.VISIBLE);
        }
        imgGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                // This runs after each layout pass until the grid has a width, because the width
                // is only known then. The listener then removes itself so the item size is not
                // recomputed on every later layout.
                int width = imgGridView.getWidth();
                if (width == 0) {
                    return;
                }
                // The column count is how many desired image widths fit in the grid; integer
                // division rounds it down.
                int desireSize = context.getResources().getDimensionPixelOffset(R.dimen.image_size);
                int numCount = Math.max(1, width / desireSize);
                int columnSpace = context.getResources().getDimensionPixelOffset(R.dimen.space_size);
                // Worked example: a width of 700 px, an image size of 200 and a spacing of 10 give
                // numCount 3 and columnWidth (700 - 2*10)/3 = 226. If the grid is narrower than
                // one image, numCount is 1 and the single column takes the whole width.
                int columnWidth = (width - (numCount - 1) * columnSpace) / numCount;
                // The adapter receives the computed width as its item size, so cells match the
                // columns worked out above.
                picAdapter.setItemSize(columnWidth);
                // removeOnGlobalLayoutListener exists from API 16; older versions only offer
                // removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    imgGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    imgGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // Each URL becomes a PhotoInfo with image type 1 and the URL as its absolute path, added
        // in list order.
        if (imgPathList != null && imgPathList.size() > 0) {
            for (int i = 0; i < imgPathList.size(); i++) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setImagetype(1);
                photoInfo.setAbsolutePath(imgPathList.get(i));
                picAdapter.addData(photoInfo);
            }
            // One refresh after all additions, instead of one per photo.
            picAdapter.notifyDataSetChanged();
            imgGridView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // Counts every list element, header included, so an empty list shows no header and a
        // one-element list shows only the header.
        return list.size();
    }


    /**
     * Looks up a content row's views once, when the row is created, so binding does not search the
     * view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTimes;
        private TextView tvFeedbackTitle;
        private TextView tvModifyOpinion;
        private TextView tvModifyDate;
        private TextView tvModifyContent;
        private NoScrollGridView gvShowImage;
        /**
         * llVerify wraps the review remark and is shown or hidden apart from gvVertifyImg.
         */
        private LinearLayout llVerify;
        private TextView tvVertifyRemark;
        private NoScrollGridView gvVertifyImg;

        public ViewHolder(View view) {
            super(view);
            tvTimes = (TextView) view.findViewById(R.id.tvTimes);
            tvFeedbackTitle = (TextView) view.findViewById(R.id.tvFeedbackTitle);
            tvModifyOpinion = (TextView) view.findViewById(R.id.tvModifyOpinion);
            tvModifyDate = (TextView) view.findViewById(R.id.tvModifyDate);
            tvModifyContent = (TextView) view.findViewById(R.id.tvModifyContent);
            gvShowImage = (NoScrollGridView) view.findViewById(R.id.gvShowImage);

            llVerify = (LinearLayout) view.findViewById(R.id.llVerify);
            tvVertifyRemark = (TextView) view.findViewById(R.id.tvVertifyRemark);
            gvVertifyImg = (NoScrollGridView) view.findViewById(R.id.gvVertifyImg);
        }
    }

    /**
     * Looks up the header's views once, when the header row is created.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemList;
        private TextView tvCheckUnit;
        private TextView tvCheckDate;
        private TextView tvChecker;
        private TextView tvVerifyState;


        public HeaderViewHolder(View view) {
            super(view);
            // This container receives the click listener that opens the detail screen.
            itemList = (LinearLayout) view.findViewById(R.id.item_list);
            tvCheckUnit = (TextView) view.findViewById(R.id.tvCheckUnit);
            tvCheckDate = (TextView) view.findViewById(R.id.tvCheckDate);
            tvChecker = (TextView) view.findViewById(R.id.tvChecker);
            tvVerifyState = (TextView) view.findViewById(R.id.tvVerifyState);
        }
    }
}
