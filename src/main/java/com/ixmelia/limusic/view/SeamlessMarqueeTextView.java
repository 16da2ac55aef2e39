package com.ixmelia.limusic.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line title that scrolls as a marquee when it does not fit.
 */
public class SeamlessMarqueeTextView extends AppCompatTextView {

    public SeamlessMarqueeTextView(Context context) {
        this(context, null);
    }

    public SeamlessMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }
}
