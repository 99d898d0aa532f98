// Stand-in for the smartown code view (com.smartown.codeView): a row of boxes showing an entered code, as
// digits (show type 1) or as dots (show type 2); reports every change and the full code.
package com.smartown.codeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CodeView extends View {
    public static final int SHOW_TYPE_WORD = 1;
    public static final int SHOW_TYPE_PASSWORD = 2;
    private int length = 6, showType = SHOW_TYPE_WORD;
    private String code = "";
    private Listener listener;
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(density);
        line.setColor(0xFFCCCCCC);
        text.setColor(0xFF333333);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setShowType(int showType) {
        this.showType = showType;
        invalidate();
    }

    public void setLength(int length) {
        this.length = Math.max(1, length);
        if (code.length() > this.length) code = code.substring(0, this.length);
        requestLayout();
        invalidate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code.length() > length ? code.substring(0, length) : code;
        invalidate();
        if (listener != null) listener.onValueChanged(this.code);
    }

    /** Appends one key; the last box filled completes the code. */
    public void input(String key) {
        if (code.length() >= length) return;
        code += key;
        invalidate();
        if (listener != null) {
            listener.onValueChanged(code);
            if (code.length() == length) listener.onComplete(code);
        }
    }

    public void delete() {
        if (code.isEmpty()) return;
        code = code.substring(0, code.length() - 1);
        invalidate();
        if (listener != null) listener.onValueChanged(code);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (48 * density * length) : MeasureSpec.getSize(widthMeasureSpec);
        int box = Math.min(width / length, (int) (48 * density));
        setMeasuredDimension(width, resolveSize(box + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (float) getWidth() / length, h = getHeight();
        for (int i = 0; i < length; i++) {
            float l = i * w;
            canvas.drawRect(l + density, density, l + w - density, h - density, line);
            if (i >= code.length()) continue;
            float cx = l + w / 2;
            if (showType == SHOW_TYPE_PASSWORD) {
                canvas.drawCircle(cx, h / 2, 5 * density, text);
            } else {
                canvas.drawText(code.substring(i, i + 1), cx, h / 2 - (text.descent() + text.ascent()) / 2, text);
            }
        }
    }

    public interface Listener {
        void onValueChanged(String value);

        void onComplete(String value);
    }
}
