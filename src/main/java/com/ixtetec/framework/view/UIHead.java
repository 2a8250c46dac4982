/*
 * Builds a title bar from the ui_head data-binding layout: a title, a left icon that reports
 * onBack, a right icon that reports onClose, a divider, and a row of extra icons or text buttons
 * that report onItemClick. Colors come from static defaults that each instance copies when it is
 * constructed. The fluent setters return the head so calls can be chained, and setIcons and
 * setTextsWithColor each replace whatever extra buttons either of them added before. After the
 * first layout the bar is handed once to ScreenUtils.setToolbarHeight.
 */
package com.ixtetec.framework.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding.BaseHeaderBinding;
import app.ui.listener.DebouncedClickListener;
import app.util2.ScreenUtils;

import com.ixtetec.framework.R;

import java.util.ArrayList;

public class UIHead extends FrameLayout {


    public BaseHeaderBinding binding = null;
    /**
     * Buttons added by setIcons or setTextsWithColor; both methods share it, so either call
     * removes the other's buttons.
     */
    public final ArrayList<View> views = new ArrayList<>();
    /**
     * ARGB color ints; changing them affects only heads created afterwards, because each instance
     * copies them into titleColor and lineColor during construction.
     */
    public static int defaultTitleColor = 0xFF4D4D4D;
    public static int defaultLineColor = 0xFF959595;
    /**
     * Field initializers run before the constructor body, so init already sees these copies.
     */
    public int titleColor = UIHead.defaultTitleColor;
    public int lineColor = UIHead.defaultLineColor;

    public interface HeadListener {
        void onBack();
        void onClose();
        /**
         * Receives the clicked extra button itself, so the handler can tell buttons apart by
         * getId().
         */
        void onItemClick(View view);
    }

    /**
     * May stay null; every click handler checks it before calling.
     */
    public HeadListener listener;

    // 修改默认色值(作为修改UI色值接口)
    public static void setDefaultTitleColor(int color) {
        UIHead.defaultTitleColor = color;
    }
    public static void setDefaultLineColor(int color) {
        UIHead.defaultLineColor = color;
    }

    public UIHead(Context context) {
        super(context);
        init(context);
    }

    public UIHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UIHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化布局、颜色与点击事件
     */
    public final void init(Context context) {
        // Inflated without a parent, so the layout root's own layout attributes are not applied;
        // addView then gives it FrameLayout's default params.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ui_head, null, false);
        addView(binding.getRoot());

        setTag(this.getClass());

        // 默认txt色
        binding.titleText.setTextColor(titleColor);
        // 左icon色
        binding.leftIcon.setImageTintList(ColorStateList.valueOf(titleColor));
        // 分界线色
        binding.divider.setBackgroundColor(lineColor);

        // 左icon(默认返回
        binding.leftIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });

        // 右icon(默认取消
        binding.rightIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        // 添加ViewTreeObserver来监听布局完成
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ScreenUtils.setToolbarHeight(UIHead.this);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    // 设置头部背景 色值
    public UIHead setHeadBackground(int type) {
        // type is a color int, not a resource id.
        binding.getRoot().setBackgroundColor(type);
        return this;
    }

    // 隐藏左边Icon
    public UIHead setLeftHidden(boolean hide){
        // INVISIBLE keeps the icon's space in the layout; the same holds for the right icon and
        // divider setters.
        binding.leftIcon.setVisibility((hide ? View.INVISIBLE : View.VISIBLE));
        return this;
    }

    // 隐藏右边Icon
    public UIHead setRightHidden(boolean hide) {
        binding.rightIcon.setVisibility((hide ? View.INVISIBLE : View.VISIBLE));
        return this;
    }

    // 隐藏下方横线
    public UIHead setLineHidden(boolean hide) {
        binding.divider.setVisibility((hide ? View.INVISIBLE : View.VISIBLE));
        return this;
    }

    // 修改title文字色值
    public  UIHead setTitleColor(int type) {
        // Only the title text and left icon tint change; titleColor keeps its constructed value,
        // so setTexts still colors text buttons with it, and the right icon is untouched.
        binding.titleText.setTextColor(type);
        // 左icon色
        binding.leftIcon.setImageTintList(ColorStateList.valueOf(type));
        return this;
    }

    // 设置title
    public UIHead setTitle(String title) {
        binding.titleText.setText(title);
        return this;
    }

    // 添加监听回调
    public UIHead setListener(HeadListener listener) {
        this.listener = listener;
        return this;
    }

    // 添加单个icon按钮
    public View addIcon(int resId, int id, int colorId) {
        // Wraps the single icon in one-element lists; since setIcons clears first, this replaces
        // all extra buttons rather than adding one, and get(0) always exists.
        ArrayList<Integer> resIds = new ArrayList<>();
        resIds.add(resId);
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(id);
        ArrayList<View> appendViews = this.setIcons(resIds, ids, colorId);
        return appendViews.get(0);
    }

    // 添加右侧icon按钮
    public ArrayList<View> setIcons(ArrayList<Integer> resIds, ArrayList<Integer> ids, int colorId) {

        // 1、清空所有添加的元素
        while (!views.isEmpty()) {
            View lastView = views.remove(0);
            binding.container.removeView(lastView);
        }

        // 2、初始化
        ArrayList<View> appendViews = new ArrayList<>();
        int prevRightId = -1; // 上一个右边View的ID
        // 3、添加所有标签
        for (int index = 0; index < Math.min(resIds.size(), ids.size()); index++) {
            int resId = resIds.get(index);
            int iconId = ids.get(index);
            ImageView icon = new ImageView(getContext());
            // Later icons find their neighbour through this id via START_OF.
            icon.setId(iconId);  // 为每个ImageView设置不同的ID
            icon.setImageResource(resId);
            // colorId here is a color resource id; 0 keeps the drawable's own colors.
            if (colorId != 0) {
                icon.setImageTintList(this.getResources().getColorStateList(colorId));
            }
            // A 35 dp box with 10 dp padding on every side leaves 15 dp for the image.
            icon.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));

            // 设置右边ImageView的布局参数（包括右边距）
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(35), ScreenUtils.dpToPx(35));
            params.rightMargin = ScreenUtils.dpToPx(5);  // 右边距5dp
            params.addRule(RelativeLayout.CENTER_VERTICAL);

            // 第一个ImageView贴右，后续的ImageView插在前面
            if (index == 0) {
                params.addRule(RelativeLayout.ALIGN_PARENT_END);  // 第一个ImageView贴右
            } else {
                // Chaining each item to the start of the previous one makes the list read right to
                // left: resIds [a, b, c] show as c b a, with a at the end edge.
                params.addRule(RelativeLayout.START_OF, prevRightId);  // 后续ImageView在上一个右边的ImageView的左边
            }
            icon.setLayoutParams(params);

            // 添加单击事件
            icon.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(icon);
                    }
                }
            });

            // 将ImageView添加到父布局
            binding.container.addView(icon);
            appendViews.add(icon);
            views.add(icon);
            prevRightId = iconId;  // 记录当前右边的ImageView的ID
        }
        return appendViews;
    }

    // 添加右侧文本按钮 色值
    public ArrayList<View> setTexts(ArrayList<CharSequence> texts, ArrayList<Integer> ids) {
        // Uses this head's titleColor as a color int, which setTitleColor does not change.
        return this.setTextsWithColor(texts, ids, titleColor);
    }

    // 添加右侧文本按钮
    public ArrayList<View> setTextsWithColor(ArrayList<CharSequence> texts, ArrayList<Integer> ids, int colorId) {

        // 1、清空所有添加的元素
        while (!views.isEmpty()) {
            View lastView = views.remove(0);
            binding.container.removeView(lastView);
        }

        // 2、初始化
        ArrayList<View> appendViews = new ArrayList<>();
        int prevRightId = -1; // 上一个右边View的ID
        // 3、添加所有标签
        for (int index = 0; index < Math.min(texts.size(), ids.size()); index++) {
            CharSequence text = texts.get(index);
            int textId = ids.get(index);
            TextView textView = new TextView(getContext());
            textView.setId(textId);  // 为每个TextView设置不同的ID
            textView.setText(text);
            textView.setTextColor(colorId);
            // setTextSize(float) takes sp, so the label scales with the user's font size, and the
            // wrap-content params size the button to its text.
            textView.setTextSize(13);
            textView.setPadding(ScreenUtils.dpToPx(10), 0, ScreenUtils.dpToPx(10), 0);

            // 设置右边TextView的布局参数（包括右边距）
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            params.rightMargin = ScreenUtils.dpToPx(5);  // 右边距5dp
            params.addRule(RelativeLayout.CENTER_VERTICAL);

            // 第一个TextView贴右，后续的TextView插在前面
            if (index == 0) {
                params.addRule(RelativeLayout.ALIGN_PARENT_END);  // 第一个TextView贴右
            } else {
                params.addRule(RelativeLayout.START_OF, prevRightId);  // 后续TextView在上一个右边的TextView的左边
            }
            textView.setLayoutParams(params);

            // 添加单击事件
            textView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(textView);
                    }
                }
            });

            // 将TextView添加到父布局
            binding.container.addView(textView);
            appendViews.add(textView);
            views.add(textView);
            prevRightId = textId;  // 记录当前右边的TextView的ID
        }
        return appendViews;
    }
}
