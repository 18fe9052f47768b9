/*
 * Paints a row of outlined rounded blocks across the full width and hands the text to a drawer
 * that paints one character per block. The constructor reads styled attributes with defaults, caps
 * input with a length filter, and hides the cursor and background. onDraw works out the block size
 * from the width and picks the drawer by input type. Blocks use the same left = i * (blockSize +
 * blockSpace) formula as BaseTextDrawer.draw, so each character lines up with its block.
 */
package cn.daltalin.android.rn.ld_user.widget.codeedit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.widget.codeedit.style.CodeInputType;
import cn.daltalin.android.rn.ld_user.widget.codeedit.text.BaseTextDrawer;
import cn.daltalin.android.rn.ld_user.widget.codeedit.text.NoneTextDrawer;
import cn.daltalin.android.rn.ld_user.widget.codeedit.text.TextDrawer;

/**
 * 验证码输入框：每个字符一个方块，输入满 maxCodeLength 位
 */
public class CodeEditText extends AppCompatEditText {
    private final int maxCodeLength;
    private final int codeInputType;
    private final int blockSpace;
    private final int blockCorner;
    private final int codeTextColor;
    private final float codeTextSize;
    private final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CodeEditText);
        // Defaults are 6 blocks, text input type, 8dp gaps, 4dp corners, black 20dp text, and a
        // gray 1dp outline.
        maxCodeLength = a.getInt(R.styleable.CodeEditText_maxCodeLength, 6);
        codeInputType = a.getInt(R.styleable.CodeEditText_codeInputType, CodeInputType.TEXT);
        blockSpace = a.getDimensionPixelSize(R.styleable.CodeEditText_blockSpace, (int) (8 * density));
        blockCorner = a.getDimensionPixelSize(R.styleable.CodeEditText_blockCorner, (int) (4 * density));
        codeTextColor = a.getColor(R.styleable.CodeEditText_codeTextColor, Color.BLACK);
        codeTextSize = a.getDimension(R.styleable.CodeEditText_codeTextSize, 20 * density);
        blockPaint.setColor(a.getColor(R.styleable.CodeEditText_blockNormalColor, Color.GRAY));
        blockPaint.setStrokeWidth(a.getDimension(R.styleable.CodeEditText_blockLineWidth, density));
        a.recycle();
        blockPaint.setStyle(Paint.Style.STROKE);
        // Replaces any filters set in XML, so the text can never be longer than the number of
        // blocks.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCodeLength)});
        setCursorVisible(false);
        // Removing the background leaves only the blocks drawn in onDraw visible.
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText's own text rendering is skipped and only the
        // drawer paints characters. For example, with width 330, 6 blocks and a gap of 24: (330 -
        // 120) / 6 = 35px. Integer division leaves any remainder blank at the right.
        int blockSize = (getWidth() - blockSpace * (maxCodeLength - 1)) / maxCodeLength;
        for (int i = 0; i < maxCodeLength; i++) {
            int left = i * (blockSize + blockSpace);
            canvas.drawRoundRect(new RectF(left, 0, left + blockSize, getHeight()), blockCorner, blockCorner, blockPaint);
        }
        // A new drawer is built on every draw with the current size. PASSWORD selects
        // NoneTextDrawer, and every other value selects TextDrawer.
        BaseTextDrawer drawer = codeInputType == CodeInputType.PASSWORD
                ? new NoneTextDrawer(getWidth(), getHeight(), blockSize, blockCorner)
                : new TextDrawer(getWidth(), getHeight(), blockSize, blockCorner);
        drawer.getTextPaint().setColor(codeTextColor);
        drawer.getTextPaint().setTextSize(codeTextSize);
        // Null text is passed as empty, so no character is drawn.
        drawer.draw(canvas, getText() == null ? "" : getText(), blockSpace);
    }
}
