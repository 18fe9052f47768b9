/*
 * Walks a text one character at a time and asks a subclass to paint each character inside the
 * rectangle of its block. draw stores the canvas in a field, because drawText receives only the
 * rect and the character.
 */
package cn.daltalin.android.rn.ld_user.widget.codeedit.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 文本绘制基类：按块依次绘制每个字符
 */
public abstract class BaseTextDrawer {
    protected final int width;
    protected final int height;
    protected final int blockSize;
    protected final int blockRound;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Canvas canvas;

    public BaseTextDrawer(int width, int height, int blockSize, int blockRound) {
        this.width = width;
        this.height = height;
        this.blockSize = blockSize;
        this.blockRound = blockRound;
        // With center alignment, an x at the rect's horizontal center centers the glyph.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public void draw(Canvas canvas, CharSequence text, int blockSpace) {
        this.canvas = canvas;
        // Calls drawText only for characters that exist, and each rect spans the full height. For
        // example, with blockSize 35 and gap 24, the third character gets 118 to 153.
        for (int i = 0; i < text.length(); i++) {
            int left = i * (blockSize + blockSpace);
            drawText(new Rect(left, 0, left + blockSize, height), text.charAt(i));
        }
    }

    protected abstract void drawText(Rect rect, char text);
}
