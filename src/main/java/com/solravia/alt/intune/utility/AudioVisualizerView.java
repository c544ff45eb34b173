/*
 * Base view that takes live waveform bytes from an Android Visualizer attached to an audio session
 * and keeps them for subclasses to draw. Each constructor creates the paint before calling the
 * subclass's initialize, so initialize can use it. setPlayer replaces any earlier Visualizer. Each
 * capture callback stores the new bytes and invalidates the view to request a redraw.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public abstract class AudioVisualizerView extends View
{
    protected Paint paint;
    /**
     * Holds the latest waveform capture. It stays null until the first callback after setPlayer.
     */
    protected byte[] waveform;

    protected Visualizer visualizer;

    protected int color = Color.BLUE;

    public AudioVisualizerView(Context context)
    {
        super(context);

        initPaint(null);
        initialize();
    }

    /**
     * The attribute set is not read, so the paint starts with default settings.
     */
    private void initPaint(AttributeSet attributeSet)
    {
        paint = new Paint();
    }

    public Visualizer getVisualizer()
    {
        return visualizer;
    }

    public void setColor(int color)
    {
        this.color = color;
        paint.setColor(this.color);
    }

    protected abstract void initialize();

    @Deprecated
    public void setPlayer(MediaPlayer player)
    {
        this.setPlayer(player.getAudioSessionId());
    }

    public void setPlayer(int audioSessionId)
    {
        if (this.visualizer != null)
        {
            this.visualizer.release();
        }
        this.visualizer = new Visualizer(audioSessionId);

        // A Visualizer accepts a capture size change only while it is disabled, so it is disabled
        // before being configured and enabled at the end.
        this.visualizer.setEnabled(false);
        // Index 1 of the range is the largest supported capture size.
        this.visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        // Captures at half the maximum rate and requests only waveform data, so the FFT callback
        // stays empty.
        this.visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener()
        {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate)
            {
                // The callback replaces the array reference rather than copying into it, and
                // invalidate schedules onDraw with the new data.
                AudioVisualizerView.this.waveform = bytes;
                AudioVisualizerView.this.invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate)
            {}
        }, Visualizer.getMaxCaptureRate() / 2, true, false);

        this.visualizer.setEnabled(true);
    }

    public AudioVisualizerView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        initPaint(attributeSet);
        initialize();
    }

    public AudioVisualizerView(Context context, AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);

        initPaint(attributeSet);
        initialize();
    }
}
