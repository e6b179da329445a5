/*
 * Abstract bottom popup that gathers complaint text from the dailog_complaint layout; its wiring
 * matches the comment popup in this package. Building an instance shows it immediately and toggles
 * the keyboard. Posting calls the subclass's clickpost with the EditText and leaves the window
 * open. The cancel button and the background view close the window, the inner container only
 * toggles the keyboard, and each handled click toggles the keyboard once.
 */
package cn.mellavan.cybiz.app.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

public abstract class ComplaintPop extends PopupWindow {
	private Context mContext;
	private View mView;
	private EditText edit;
	private TextView cannel_,post_;
	private View ll;
	private String hint;
	private View.OnClickListener listener= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id==R.id.puppost){
				// clickpost runs before the keyboard toggle, so a subclass that dismisses here
				// still has the toggle applied after it.
				clickpost(edit);
			}
			if(id==R.id.pupdismiss){
				dismiss();
			}
			if(id==R.id.pop_dismiss){
				if(id!=R.id.pop_ll){
					dismiss();
				}
			} 
			InputMethodManager iMM = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			iMM.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	};

	public ComplaintPop(Context context, View parent, String str) {
		this.mView = parent;
		this.mContext = context;
		hint = str;
		// Setting the input mode before initView matters because initView shows the window, so the
		// keyboard settings are already in place when it appears.
		this.setInputMethodMode(INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		initView();
	}
	
	private void initView() {
		View view = View.inflate(mContext, R.layout.dailog_complaint, null);
		this.setAnimationStyle(R.style.AnimationFromButtom);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
        // 设置弹出窗体的布局
        this.setContentView(view);
		// Showing happens inside the constructor, so the parent view must already be attached to a
		// window when this class is constructed.
		showAtLocation(mView, Gravity.BOTTOM, 0, 0);
		update();
		cannel_ = (TextView) view.findViewById(R.id.pupdismiss);
		post_ = (TextView) view.findViewById(R.id.puppost);
		ll = (View) view.findViewById(R.id.pop_ll);
		edit = (EditText) view.findViewById(R.id.compup_edit);
        // The background view shares the same listener, and its branch dismisses the popup.
        View bg = (TextView) view.findViewById(R.id.pop_dismiss);
        if (hint!=null) {
			edit.setHint(hint);
		}
        cannel_.setOnClickListener(listener);
        // The container is wired as well, but its id matches no branch in the listener.
        ll.setOnClickListener(listener);
        bg.setOnClickListener(listener);
        post_.setOnClickListener(listener);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		InputMethodManager iMM = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		iMM.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	public void editFocus(){
		// Only marks the field as able to take focus; no focus request follows.
		edit.setFocusable(true);
	}
	protected abstract void clickpost(EditText edit2);
}
