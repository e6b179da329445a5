package com.gongwen.marqueen;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for gongwen's SimpleMF: a marquee factory whose items are single-line texts.
 */
public class SimpleMF<E extends CharSequence> extends MarqueeFactory<TextView, E> {

    public SimpleMF(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(E data) {
        TextView view = new TextView(getContext());
        view.setSingleLine(true);
        view.setText(data);
        return view;
    }
}
