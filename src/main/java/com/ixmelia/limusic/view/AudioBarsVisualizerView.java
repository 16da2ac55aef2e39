package com.ixmelia.limusic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The area of the lyrics page where the audio bars visualizer is shown.
 */
public class AudioBarsVisualizerView extends View {

    public AudioBarsVisualizerView(Context context) {
        super(context);
    }

    public AudioBarsVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
