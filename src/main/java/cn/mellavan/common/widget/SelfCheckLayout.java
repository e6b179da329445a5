/*
 * Base for one row of a self-check form, built from a SelfCheckItemEntity that gives its label,
 * key, required flag and optional pattern. Subclasses supply the view through inflateLayout; init
 * stores the entity, attaches that view and fills label and hint, and subclasses add their own
 * listeners after calling it. checkContent validates the entered text before the row's key and
 * value are read.
 */
package cn.mellavan.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.bean.SelfCheckItemEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SelfCheckLayout extends FrameLayout {
    Context ctx;
    View root;
    protected SelfCheckItemEntity entity;
    TextView labelTv,inputTv;


    public SelfCheckLayout(Context context) {
        this(context, null);
    }

    public SelfCheckLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelfCheckLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SelfCheckLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ctx = context;
    }

    /**
     * Must be called once before any other method: the getters and checkContent use entity and
     * inputTv, which are null until here. inflateLayout has to assign root, since addView and the
     * view lookups read it.
     */
    public void init(SelfCheckItemEntity data) {
        entity = data;
        inflateLayout();//UI由子类具体实现
        addView(root);
        labelTv = (TextView) root.findViewById(R.id.label_tv);
        inputTv = (TextView) root.findViewById(R.id.input_tv);
        inputTv.setHint("请输入"+entity.getLabel());
        labelTv.setText(entity.getLabel());

    }

    protected abstract void inflateLayout();

    /**
     * Only rows with need equal to 1 are checked. Emptiness uses getInputValue, which subclasses
     * may override, while the pattern runs on the shown text and must match all of it: a pattern
     * of \d+ rejects "12a".
     */
    public boolean checkContent() {
        if (getEntity().getNeed() == 1) {
            if (TextUtils.isEmpty(getInputValue())) {
                Toast.makeText(ctx, "请输入" + getEntity().getLabel(), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (!TextUtils.isEmpty(getEntity().getCheckPattern())) {
                    Pattern pattern = Pattern.compile(getEntity().getCheckPattern());
                    Matcher matcher = pattern.matcher(inputTv.getText().toString());
                    if (!matcher.matches()) {
                        Toast.makeText(ctx, getEntity().getLabel() + getEntity().getTips(), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public String getKey() {
        return entity.getKey();
    }

    public String getInputValue() {
        return inputTv.getText().toString();
    }


    public SelfCheckItemEntity getEntity(){
        return entity;
    }
}
