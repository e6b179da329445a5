package cn.mellavan.bright_kitchen.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.mellavan.bright_kitchen.bean.excel.Top10Bean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The lint check is silenced because a constructor takes the grade type as an argument; it keeps
 * the type in the arguments, so the fragment the system makes again with the no-arg constructor
 * has it too.
 */
@SuppressLint("ValidFragment")
public class CompanySelfRankingFragment extends Fragment {

    @BindView(R.id.table)
    SmartTable table;
    Unbinder unbinder;

    private FragmentActivity mContext;
    private  List<Top10Bean.RowsBean> dataList = new ArrayList<>();
    private int page = 1;
    /**
     * Sent as the grade parameter of the ranking request; read from the arguments.
     */
    private int type;

    public CompanySelfRankingFragment() {
    }

    public CompanySelfRankingFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.company_self_ranking_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        type = getArguments().getInt("type");
        // The request is started after binding and after mContext is set, because the callback
        // touches the table and the colour lookups need mContext.
        requestData();

        return view;
    }

    private void requestData() {
        HashMap<String, String> params = new HashMap<>();
        // The user key is read from shared preferences through the activity; mContext must already
        // be assigned at this point.
        params.put("userkey", SystemUtils.getSharedPreferences(mContext,"userkey"));
        params.put("grade",type+"");
        params.put("pageno",page+"");
        // The page size is fixed at 10 and page is never advanced here, so only the first page is
        // requested.
        params.put("rows","10");
        // Callbacks run on the main looper, so the table can be updated directly in success.
        OKHttp3Task.newInstance(params, Looper.getMainLooper())
                .test().responseBean(SystemConfig.URL.YN_COMPANY_RANKING,
                new IBeanCallBack<Top10Bean>() {
                    @Override
                    public void success(String result, Top10Bean top10Bean) {
                        // Rows are shown only when the flag is true; otherwise the table stays
                        // empty. An answer that comes after onDestroyView (table unbound) is
                        // dropped; a new view asks again.
                        if (top10Bean.isTerminalExistFlag() && table != null){
                            // The list is emptied first: a view made again (the page swiped
                            // back to) asks again, and its rows must not be added twice.
                            dataList.clear();
                            dataList.addAll(top10Bean.getRows());
                            initData(1);
                            refreshMpChart();
                        }
                    }

                    @Override
                    public void fail(String msg) {

                    }
                });
    }

    //刷新表格
    private void refreshMpChart() {
        table.refreshDrawableState();
    }

    /**
     * The type parameter shadows the field and is not read inside this method.
     */
    private void initData(int type) {
        //设置属性
        table.setData(dataList);
        //默认字体
        table.getConfig().setContentStyle(new FontStyle(45, Color.BLACK));

        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowTableTitle(false);

        //设置内容每个条目的背景
        table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Rows alternate colours: even rows are white and odd rows use excel_2.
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
                // A return of 0 for other columns is taken to mean no override of the text colour.
                return "加班".equals(column.getColumnName()) ? ContextCompat.getColor(mContext, com.baidu.ocr.ui.R.color.colorAccent) : 0;
            }
        };
        table.getConfig().setColumnCellBackgroundFormat(background);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If the response arrives after this call, the table field is already null and the
        // callback leaves it alone.
        unbinder.unbind();
    }
}
