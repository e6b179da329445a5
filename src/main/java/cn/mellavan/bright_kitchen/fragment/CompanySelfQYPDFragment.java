/*
 * Shows a score against its total, their integer percentage as text and on a circular progress
 * bar, a one-line report, and a styled SmartTable of the bean's detail list. The bean comes
 * through the constructor. onCreateView inflates the layout, binds the views, keeps the activity
 * as context and then calls initData, which fills everything in one pass. onDestroyView releases
 * the bindings made in onCreateView.
 */
package cn.mellavan.bright_kitchen.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.mellavan.bright_kitchen.bean.excel.ZDBGBean;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.widget.CirCleProgressBar;
import cn.mellavan.scbiz.app.ui.R;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

/**
 * The lint check is silenced because a constructor takes an argument; if the system recreates
 * this fragment, the no-arg constructor runs and bean is null.
 */
@SuppressLint("ValidFragment")
public class CompanySelfQYPDFragment extends Fragment {

    /**
     * Package-private so the generated ViewBinding class in this package can assign them; they are
     * null before bind and after unbind.
     */
    @BindView(R.id.table)
    SmartTable table;
    @BindView(R.id.cc_cinema_sentiment)
    CirCleProgressBar ccCinemaSentiment;
    @BindView(R.id.qypd_point)
    TextView qypdPoint;
    @BindView(R.id.qypd_max_tv)
    TextView qypdMaxTv;
    @BindView(R.id.qypd_weight_tv)
    TextView qypdWeightTv;
    @BindView(R.id.qypd_report_tv)
    TextView qypdReportTv;
    Unbinder unbinder;

    /**
     * Set in onCreateView before initData, which reads it at once for the title grid color, and
     * later, at draw time, in the cell format callbacks.
     */
    private Context mContext;
    private int page = 1;
    /**
     * Final and set only in the constructors; null makes initData leave every view empty.
     */
    private final ZDBGBean.DataBean bean;

    public CompanySelfQYPDFragment() {
        this.bean = null;
    }

    /**
     * Keeps the caller's object itself, not a copy; initData reads it each time the view is
     * created.
     */
    public CompanySelfQYPDFragment( ZDBGBean.DataBean bean) {
        this.bean = bean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.company_self_qypd_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // Must follow bind and the mContext assignment, since initData writes to the bound views
        // and looks up colors with mContext.
        initData();
        return view;
    }

    //刷新表格
    private void refreshMpChart() {
        table.refreshDrawableState();
    }

    private void initData() {
        if (bean != null){
            qypdPoint.setText(bean.getWeightscoreqy()+"");
            qypdMaxTv.setText("当前项总"+(int)bean.getWeightscore()+"分");
            int weight = 0;
            // Divides only when the truncated total is non-zero, so integer division cannot throw.
            // For example, score 15 with total 60 gives 15*100/60 = 25, and score 17 gives 28
            // after rounding down. A total whose integer part is 0 leaves weight at 0.
            if ((bean.getWeightscoreqy()>0 || bean.getWeightscore()>0) && (int)bean.getWeightscore() != 0){
                weight = bean.getWeightscoreqy()*100/(int)bean.getWeightscore();
            }
            qypdWeightTv.setText(weight+"%");
            ccCinemaSentiment.setCurrentProgress(weight);
            qypdReportTv.setText("评估报告：当前维度"+bean.getWeightscoreqy()+"分，占总分的"+weight+"%\n\n");

            //设置属性
            table.setData(bean.getDetailDtoList());
            //默认字体
            table.getConfig().setContentStyle(new FontStyle(45, Color.BLACK));

            table.getConfig().setShowXSequence(false);
            table.getConfig().setShowYSequence(false);
            table.getConfig().setShowTableTitle(false);

            //设置内容每个条目的背景
            table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
                @Override
                public int getBackGroundColor(CellInfo cellInfo) {
                    // Alternates by row index: even rows are white and odd rows use excel_2, so
                    // row 0 is white and row 1 is shaded.
                    return cellInfo.row % 2 == 0 ? Color.WHITE : ContextCompat.getColor(mContext, R.color.excel_2);
                }
            });

            //水平间距
            table.getConfig().setHorizontalPadding(2);

            //设置第一行字体大小和颜色
            table.getConfig().setColumnTitleStyle(new FontStyle(41, Color.WHITE));
            //设置第一行背景色
            LineStyle colum = new LineStyle(42, ContextCompat.getColor(mContext, R.color.excel_1));
            colum.setColor(ContextCompat.getColor(mContext, R.color.excel_1));
            colum.setFill(true);
            table.getConfig().setColumnTitleGridStyle(colum);
            //设置列标题的背景色
            ICellBackgroundFormat<Column> background = new BaseCellBackgroundFormat<Column>() {
                @Override
                public int getBackGroundColor(Column column) {
                    return ContextCompat.getColor(mContext, R.color.excel_1);
                }

                @Override
                public int getTextColor(Column column) {
                    // Only a column titled 加班 gets the accent color; every other title returns 0.
                    return "加班".equals(column.getColumnName()) ? ContextCompat.getColor(mContext, com.baidu.ocr.ui.R.color.colorAccent) : 0;
                }
            };
            table.getConfig().setColumnCellBackgroundFormat(background);
        }

    }


    /**
     * Pairs with the bind in onCreateView. A second unbind on the same binding throws
     * IllegalStateException, so this must run once per created view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.e("bugs","onDestroyView: " );
        unbinder.unbind();
    }
}
