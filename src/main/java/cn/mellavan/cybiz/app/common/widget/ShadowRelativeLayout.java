/*
 * Sets a GradientDrawable card background and an elevation once, in the constructor; the other two
 * constructors chain into the three-argument one.
 */
package cn.mellavan.cybiz.app.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout drawn as a white card with rounded corners, a grey edge and a raised shadow.
 */
public class ShadowRelativeLayout extends RelativeLayout {

    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Radius and elevation are given in dp and multiplied by density, so at density 2 the
        // corners are 8 px and the elevation 6 px; the stroke stays 1 px at every density.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(4 * density);
        card.setStroke(1, Color.rgb(0xdd, 0xdd, 0xdd));
        setBackground(card);
        setElevation(3 * density);
    }
}
