package com.obvaria.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvaria.R;

/**
 * A ListView that calls its OnRefreshListener when it is pulled down past its
 * header while at its top; the header shows until onRefreshComplete.
 */
public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener onRefreshListener;
	private final TextView header;
	// where the touch went down, or -1 when it did not start at the top
	private float downY = -1;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setText(R.string.refreshing);
		header.setGravity(Gravity.CENTER);
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		header.setPadding(0, padding, 0, padding);
		header.setVisibility(View.GONE);
		// a GONE child of a FrameLayout takes no room in the list
		FrameLayout frame = new FrameLayout(context);
		frame.addView(header);
		addHeaderView(frame, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
		} else if (event.getAction() == MotionEvent.ACTION_UP && downY >= 0
				&& header.getVisibility() != View.VISIBLE) {
			header.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			if (event.getY() - downY > header.getMeasuredHeight()) {
				header.setVisibility(View.VISIBLE);
				setSelection(0);
				if (onRefreshListener != null) {
					onRefreshListener.onRefresh();
				}
			}
		}
		return super.dispatchTouchEvent(event);
	}

	public void onRefreshComplete() {
		header.setVisibility(View.GONE);
	}
}
