/*
 * Fills the pull-to-refresh header from the ui_refresh_header layout and redraws it on every state
 * change the base class reports. The rows llRefresh and llOk take turns: pulling and refreshing
 * show the tip row, and a finished refresh shows the result row.
 */
package com.ixtetec.framework.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.binding.OkRefreshBinding;

import com.ixtetec.framework.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's pull-to-refresh view, with the ui_refresh_header header: an arrow, a spinner, a tip
 * and the time of the last refresh while pulling and refreshing, and the result once finished.
 */
public class TDRefreshView extends RefreshBaseView {

    public final OkRefreshBinding binding;

    public TDRefreshView(Context context) {
        this(context, null);
    }

    public TDRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot false leaves adding the header to setHeaderView, which puts it at index 0.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ui_refresh_header, this, false);
        setHeaderView(binding.getRoot());
        // Called directly because setState skips a state equal to the current one, and the initial
        // state is already STATE_IDLE.
        onStateChanged(STATE_IDLE);
    }

    @Override
    protected void onStateChanged(int state) {
        boolean finished = state == STATE_FINISHED;
        boolean refreshing = state == STATE_REFRESHING;
        binding.llOk.setVisibility(finished ? VISIBLE : GONE);
        binding.llRefresh.setVisibility(finished ? GONE : VISIBLE);
        binding.pbRefresh.setVisibility(refreshing ? VISIBLE : GONE);
        binding.ivRefresh.setVisibility(refreshing ? GONE : VISIBLE);
        // The arrow points down while pulling and turns round once letting go would refresh.
        binding.ivRefresh.setRotation(state == STATE_RELEASE ? 180 : 0);
        binding.tvTip.setText(refreshing ? "正在刷新..." : state == STATE_RELEASE ? "释放立即刷新" : "下拉刷新");
        if (finished) {
            binding.ivOk.setVisibility(lastSuccess ? VISIBLE : GONE);
            binding.tvOk.setText(lastSuccess ? "刷新成功" : "刷新失败");
            // The time is set only on success, so after a failure the row keeps the time of the
            // last good refresh.
            if (lastSuccess) {
                binding.tvTime.setText("上次更新 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
            }
        }
    }
}
