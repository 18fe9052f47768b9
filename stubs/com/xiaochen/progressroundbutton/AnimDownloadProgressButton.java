// Stand-in for AnimDownloadProgressButton (com.xiaochen.progressroundbutton, not served): a button whose text and
// state the caller sets (0 idle, 1 downloading, 2 installing), filled from the left as far as its download progress
// while downloading.
package com.xiaochen.progressroundbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class AnimDownloadProgressButton extends AppCompatButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state;
    private float progress;

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(64, 0, 0, 0));
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == 1) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        }
        super.onDraw(canvas);
    }
}
