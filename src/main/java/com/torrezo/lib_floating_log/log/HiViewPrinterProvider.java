/*
 * Attaches a floating toggle button and a bottom log panel to an activity's content FrameLayout,
 * and finds them again through view tags so each show call adds its view only once. The button and
 * the panel wrapper are each created lazily and cached. isOpen records whether the panel is
 * showing, so a click on the button can toggle it. A custom touch listener lets the button be
 * dragged and turns short taps into clicks.
 */
package com.torrezo.lib_floating_log.log;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrezo.lib_floating_log.R;

public class HiViewPrinterProvider {

  private static final String TAG_FLOATING_VIEW = "TAG_FLOATING_VIEW";
  private static final String TAG_LOG_VIEW = "TAG_LOG_VIEW";
  private View floatingView;
  private FrameLayout logView;
  private FrameLayout rootView;
  private View inflateView;
  private int dp18;
  private String backgroundColor = "#88282d43";
  private String whiteColor = "#88ffffff";
  private boolean isOpen;

  /**
   * @param rootView    | 装饰者视图，用于悬浮控件和放日志容器的展示
   * @param inflateView | 日志视图，对应的inflate视图，包含日志的展示列表和相关控制按钮视图
   */
  public HiViewPrinterProvider(FrameLayout rootView, View inflateView) {
    this.rootView = rootView;
    this.inflateView = inflateView;
    // This is 18dp in pixels, and a quarter of it becomes the drag threshold. Example: at density
    // 2.0 it is 36px, giving a 9px threshold.
    this.dp18 = (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, rootView.getContext().getResources()
            .getDisplayMetrics());
  }

  /**
   * 在可视界面的右上方显示悬浮按钮控制日志视图的展示和隐藏
   */
  public void showFloatingView() {
    // Returns early when a view with this tag is already in the root, so repeated calls add only
    // one button.
    View view = rootView.findViewWithTag(TAG_FLOATING_VIEW);
    if (view != null) {
      return;
    }

    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.TOP | Gravity.END;
    View floatingView = genFloatingView();
    floatingView.setTag(TAG_FLOATING_VIEW);
    // The button sits at the top end corner, 200dp down and 20dp in from the edge.
    params.topMargin = HiDisplayUtil.dp2px(200, rootView.getResources());
    params.rightMargin = HiDisplayUtil.dp2px(20, rootView.getResources());
    rootView.addView(floatingView, params);
  }

  /**
   * 隐藏悬浮窗
   */
  public void closeFloatingView() {
    // genFloatingView returns the cached button here, so this removes the same view that was
    // shown.
    rootView.removeView(genFloatingView());
  }

  /**
   * 生成一个默认的悬浮视图,可以自己拓展
   *
   * @return android.view.View | 常见一个悬浮的按钮,响应开启和关闭日志视图的展示/隐藏
   */
  private View genFloatingView() {
    if (floatingView != null) {
      return floatingView;
    }
    ImageView stackView = new ImageView(rootView.getContext());
    stackView.setImageResource(R.drawable.log_close);
    stackView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // isOpen is also cleared by closeLogView when the panel's own close button is used.
        if (!isOpen) {
          showLogView();
          stackView.setImageResource(R.drawable.log_open);
        } else {
          closeLogView();
          stackView.setImageResource(R.drawable.log_close);
        }
      }
    });
    stackView.setOnTouchListener(
        new StackViewTouchListener(stackView, dp18 / 4));
    this.floatingView = stackView;

    return floatingView;
  }

  private void showLogView() {
    View logView = rootView.findViewWithTag(TAG_LOG_VIEW);
    if (logView != null) {
      return;
    }
    // The panel is full width, 350dp tall and docked to the bottom of the root.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        HiDisplayUtil.dp2px(350, rootView.getResources()));

    params.gravity = Gravity.BOTTOM;

    logView = getLogView();
    logView.setTag(TAG_LOG_VIEW);

    rootView.addView(logView, params);
    isOpen = true;

    if (floatingView instanceof TextView) {
      ((TextView) floatingView).setText("日志关闭");
    }
  }

  /**
   * The wrapper is built once and reused, so inflateView is added to a parent only on the first
   * call; adding it again would throw, because a view can have only one parent.
   */
  private View getLogView() {
    if (logView != null) {
      return logView;
    }
    logView = new FrameLayout(rootView.getContext());
    logView.setBackgroundColor(Color.parseColor(backgroundColor));
    logView.addView(inflateView);

    return logView;
  }

  public void closeLogView() {
    isOpen = false;
    rootView.removeView(getLogView());
    if (floatingView instanceof TextView) {
      ((TextView) floatingView).setText("日志开启");
    }
  }

  private class StackViewTouchListener implements View.OnTouchListener {

    private View stackView;
    private float dX, dY = 0;
    private float downX, downY = 0;
    private boolean isClickState;
    private int clickLimitValue;

    StackViewTouchListener(View stackView, int clickLimitValue) {
      this.stackView = stackView;
      this.clickLimitValue = clickLimitValue;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

      // Raw screen coordinates are used so the values stay stable while the view itself moves.
      float upX = event.getRawX();
      float upY = event.getRawY();
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          //控制悬浮球的视图
          isClickState = true;
          downX = upX;
          downY = upY;
          // Stores the offset between the view's position and the finger, so the view does not
          // jump under the finger while dragging. Example: a view at x 500 touched at raw x 520
          // gives dX -20, and a move to 600 puts the view at 580.
          dX = stackView.getX() - event.getRawX();
          dY = stackView.getY() - event.getRawY();
          break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
          // Fires a click when the gesture never turned into a drag and the finger ended less than
          // the threshold to the right of where it went down. Clicks are fired here because this
          // listener consumes every event it handles.
          if (upX - downX < clickLimitValue) {
            if (isClickState) {
              stackView.performClick();
            }
          }
          break;
        case MotionEvent.ACTION_MOVE:
          // Movement within the threshold on both axes keeps the gesture a tap; anything larger
          // switches to dragging for the rest of the gesture.
          if (Math.abs(upX - downX) < clickLimitValue && Math.abs(upY - downY) < clickLimitValue) {
            if (isClickState) {
              isClickState = true;
              break;
            }
          }
          isClickState = false;
          stackView.setX(event.getRawX() + dX);
          stackView.setY(event.getRawY() + dY);
          break;
        // Other actions are left unhandled for the view to process.
        default:
          return false;
      }
      return true;
    }

  }
}
