/*
 * Supplies an empty drawText, so this drawer puts no character inside a block when asked to draw
 * one.
 */
package cn.daltalin.android.rn.ld_user.widget.codeedit.text;

import android.graphics.Rect;

public class NoneTextDrawer extends BaseTextDrawer {
    public NoneTextDrawer(int width, int height, int blockSize, int blockRound) {
        super(width, height, blockSize, blockRound);
    }

    @Override
    protected void drawText(Rect rect, char text) {
        //不做什么处理
    }
}
