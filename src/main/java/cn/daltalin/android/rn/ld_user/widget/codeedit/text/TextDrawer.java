/*
 * Draws each character at the centre of its block rectangle, using the inherited paint and canvas
 * and the paint's font metrics to place the baseline.
 */
package cn.daltalin.android.rn.ld_user.widget.codeedit.text;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 文本绘制
 */
public class TextDrawer extends BaseTextDrawer {
    private int textBaseLineY;

    public TextDrawer(int width, int height, int blockSize, int blockRound) {
        super(width, height, blockSize, blockRound);
    }

    @Override
    protected void drawText(Rect rect, char text) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float baseTop = fontMetrics.bottom;
        // top is negative and bottom positive, so this centres the top-to-bottom span on the rect;
        // e.g. centerY 50, top -30, bottom 10 gives baseline 60, span 30 to 70.
        textBaseLineY = (int) (rect.centerY() - top / 2 - baseTop / 2);
        canvas.drawText(String.valueOf(text), rect.centerX(), textBaseLineY, textPaint);
    }
}
