/*
 * Builds a title bar in code as a horizontal row of three parts whose widths split 1.5 : 7 : 1.5.
 * The left part is an image button, the middle area holds an initially invisible search box and a
 * bold white title, and the right part is a button that shows either text or an icon and starts
 * invisible. Callers set the title or hint, icons and listeners through the setters. setTitleText
 * removes the search box from layout, and setRightText or setRightBtnIcon reveal the right button
 * and choose which of its two children is visible.
 */
package com.drametro.wuyuexin.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.DisplayUtils;

/**
 * 自定义标题栏
 * 
 */
public class TitleBar extends LinearLayout {
	
	private Context context;
	private int padding; // 控件边距
	private ImageView leftButton; // 左边按钮
	private LinearLayout searchContainer; // 搜索框
	private EditText searchEdit; // 搜索编辑框
	private TextView titleView;
	private FrameLayout rightButton;
	/**
	 * These sizes are static, so they are shared by every TitleBar. setRightText shrinks only the
	 * label it sets, starting again from this size on each call.
	 */
	private static float titleSize = 18; //标题字体大小
	private static float rightTextSize = 15; //右侧按钮字体大小
	private ImageView rightIcon;
	private TextView rightText; //右侧按钮

	public TitleBar(Context context) {
		super(context);
		initialize(context);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	@SuppressLint("NewApi")
	public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize(context);
	}
	

	/**
	 * padding must be computed before the init calls, which read it. The three parts are added in
	 * call order, which fixes their left-to-right order.
	 */
	private void initialize(Context context) {
		this.context = context;
		setGravity(Gravity.CENTER_VERTICAL);
		// 3 dp converted to pixels; for example, 9 px on a 3x density screen.
		padding=DisplayUtils.dp2px(context, 3);
		initLeftButton();
		initSearchBar();
		initRightButton();
	}

	/** 初始化左边按钮 */
	private void initLeftButton() {
		leftButton = new ImageView(context);
		// Zero width with weight 1.5 lets the row share its width by weight: 1.5 of 10, so 15% of
		// the bar.
		LayoutParams leftParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.5f);
		leftParams.gravity=Gravity.CENTER;
		leftButton.setPadding(padding, padding, padding, padding);
		leftButton.setLayoutParams(leftParams);
		
		this.addView(leftButton);
	}

	/** 初始化搜索框 */
	private void initSearchBar() {
		searchContainer = new LinearLayout(context);
		LayoutParams searchParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 7f);
		// The vertical margins are twice the horizontal ones, pulling the search area in from the
		// bar's top and bottom.
		searchParams.setMargins(padding, padding*2, padding, padding*2);
		searchParams.gravity=Gravity.CENTER;
		searchContainer.setLayoutParams(searchParams);
		this.addView(searchContainer);

		searchEdit = new EditText(context);
		LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		editParams.gravity=Gravity.CENTER;
		searchEdit.setLayoutParams(editParams);
		searchEdit.setTextSize(12);
		searchEdit.setPadding(padding*2, padding/2, padding*2, padding/2);
		// INVISIBLE still takes up room in the container; only setTitleText changes it to GONE.
		searchEdit.setVisibility(View.INVISIBLE);

		titleView = new TextView(context);
		titleView.setTextColor(getResources().getColor(R.color.white));
		titleView.setTextSize(titleSize); 
		titleView.setSingleLine(true);
		// The title shares editParams with the search box, so both ask to fill the container.
		titleView.setLayoutParams(editParams);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		
		searchContainer.addView(searchEdit);
		searchContainer.addView(titleView);
	}
	
	/** 初始化右边按钮 */
	private void initRightButton() {
		rightButton = new FrameLayout(context);
		LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.5f);
		textParams.gravity=Gravity.CENTER;
		rightButton.setLayoutParams(textParams);
		// Stays hidden until setRightText or setRightBtnIcon shows it.
		rightButton.setVisibility(View.INVISIBLE);
		rightButton.setPadding(padding, padding, 0, padding);
		addView(rightButton);
		
		
		rightText = new TextView(context);
		// One params object centres both the text and the icon in the frame. They overlap, and the
		// setters keep only one of them visible.
		FrameLayout.LayoutParams rightParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightParams.gravity=Gravity.CENTER;
		rightText.setTextSize(rightTextSize);
		rightText.setSingleLine(true);
		rightText.setLayoutParams(rightParams);
		rightButton.addView(rightText);
		
		rightIcon=new ImageView(context);
		rightIcon.setLayoutParams(rightParams);
		rightButton.addView(rightIcon);
	}

	/** 获取左边按钮 */
	public ImageView getLeftBtn() {
		return leftButton;
	}

	/** 获取右边按钮 */
	public FrameLayout getRightBtn() {
		return rightButton;
	}
	
	/** 获取右边按钮的文字 */
	public String getRightText() {
		// Trimmed here, unlike getSearchContent, which returns the text as typed.
		String text = rightText.getText().toString().trim();
		return text;
	}

	/** 获取搜索框的文字 */
	public String getSearchContent() {
		String content = searchEdit.getText() + "";
		return content;
	}

	/** 获取搜索编辑框 */
	public EditText getSearchEdit() {
		return searchEdit;
	}

	/** 获取标题文本 */
	public TextView getTitleView() {
		return titleView;
	}

	/** 设置左边按钮图标 */
	public void setLeftBtnIcon(int resId) {
		leftButton.setImageResource(resId);
	}

	public void setLeftBtnVisibility(int visibility) {
		leftButton.setVisibility(visibility);
	}

	/** 设置左边按钮点击事件 */
	public void setLeftOnClickListener(OnClickListener listener) {
		leftButton.setOnClickListener(listener);
	}

	/**
	 * 设置右边按钮图标
	 * 
	 * @param resId
	 *            图标ID
	 */
	public void setRightBtnIcon(int resId) {
		setRightBtnVisibility(View.VISIBLE);
		rightIcon.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.GONE);
		rightIcon.setImageResource(resId);
	}

	/**
	 * 设置右边按钮是否可见
	 * 
	 * @param visibility
	 *            可见
	 */
	public void setRightBtnVisibility(int visibility) {
		rightButton.setVisibility(visibility);
	}

	/**
	 * 设置右边按钮是否可以点击
	 * 
	 * @param clickable
	 *            是否可以点击
	 */
	public void setRightClick(boolean clickable) {
		// setOnClickListener makes a view clickable again, so for false to last, call this after
		// setRightOnClickListener.
		rightButton.setClickable(clickable);
	}
	
	/**
	 * 设置右边按钮的点击事件
	 * @param listener 点击事件监听器
	 */
	public void setRightOnClickListener(OnClickListener listener) {
		rightButton.setOnClickListener(listener);
	}
	
	/**
	 * 设置右边按钮的文字
	 * @param text 按钮文字
	 */
	public void setRightText(String text) {
		setRightBtnVisibility(View.VISIBLE);		
		float size = rightTextSize;
		rightText.setTextSize(size);
		float textSize = rightText.getPaint().measureText(text);
		// The label may use two elevenths of the screen width less padding; on a 1080 px screen
		// that is about 196 px minus 9.
		float width = DisplayUtils.getScreenSize(context).x/11*2;
		// The size drops 1 sp at a time, re-measuring with the paint after each change, until the
		// text fits the limit.
		while (textSize > width-padding) {
			size--;
			rightText.setTextSize(size);
			textSize = rightText.getPaint().measureText(text);
		}
		rightText.setVisibility(View.VISIBLE);
		rightIcon.setVisibility(View.GONE);
		rightText.setText(text);
	}
	
	/**
	 * 设置右边按钮的文字颜色
	 * @param color 颜色
	 */
	public void setRightTextColor(int color) {
		rightText.setTextColor(color);
	}

	/** 设置搜索编辑框 */
	public void setSearchEdit(EditText searchEdit) {
		// Only replaces the field; the new view is not added to the container. Later calls such as
		// getSearchContent and setSearchHintText act on it rather than on the one this bar
		// displays.
		this.searchEdit = searchEdit;
	}

	/** 设置编辑框提示文本 */
	public void setSearchHintText(String hint) {
		searchEdit.setHint(hint);
	}

	/** 设置标题文本 */
	public void setTitleText(String title) {
		titleView.setText(title);
		// GONE lets the title take the whole middle area.
		searchEdit.setVisibility(View.GONE);
	}
	
	/**
	 * 设置标题文本颜色
	 * @param textColor 文本颜色
	 */
	public void setTitleTextColor(int textColor) {
		titleView.setTextColor(textColor);
	}
	
	/**
	 * 设置标题文本大小
	 * @param textSize 文本大小
	 */
	public void setTitleTextSize(float textSize) {
		titleView.setTextSize(textSize);
	}

	/** 设置标题文本控件 */
	public void setTitleView(TextView titleView) {
		// Like setSearchEdit, this swaps the field only; setTitleText and the colour and size
		// setters then target the new view.
		this.titleView = titleView;
	}
}
