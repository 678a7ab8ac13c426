/*
 * Draws a compact waveform preview of a SoundFile with a cursor bar that can be dragged, and maps
 * between cursor position and playback time. setSoundFile turns per-frame gains into a smoothed
 * envelope of values in 0..1, which onDraw samples once per pixel column. setDuration must be
 * given a nonzero value before touches or setProgress move anything. Drags go through
 * moveCursorTo, which clamps the cursor, turns its centre into a time and reports that time to the
 * CutterListener; setProgress moves the cursor from a time without notifying the listener.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.customview;

import util.DimensionUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cutter.CutterListener;
import cutter.SoundFile;

import com.google.android.gms.internal.ads.gc1;
import com.videotoaudio.videotomp3.R;

public final class AudioPreviewSeekBar extends View {

    public final Paint wavePaint;

    public final Paint backgroundPaint;

    public final Paint cursorPaint;

    public final RectF backgroundRect;

    public final RectF cursorRect;

    public float cursorX;

    public float cursorRight;

    public final float cursorWidth;

    public final float waveHeight;

    public float measuredWidthCache;

    public boolean isDragging;

    public int duration;

    public double[] envelope;

    public SoundFile soundFile;

    public CutterListener cutterListener;

    public AudioPreviewSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.wavePaint = new Paint();
        this.backgroundPaint = new Paint();
        this.cursorPaint = new Paint();
        this.waveHeight = DimensionUtils.dpToPx(context, 44);
        // Built while measuredWidthCache is still 0; onLayout widens it once the view has been
        // measured.
        this.backgroundRect = new RectF(0.0F, 0.0F, this.measuredWidthCache, this.waveHeight);
        this.cursorWidth = DimensionUtils.dpToPx(context, 2);
        // cursorX is 0 here, so the cursor starts at the left edge and is cursorWidth (2dp) wide.
        this.cursorRight = this.cursorX + this.cursorWidth;
        this.cursorRect = new RectF(this.cursorX, 0.0F, this.cursorRight, this.waveHeight);
        this.cursorPaint.setColor(ContextCompat.getColor(context, R.color.colorCursorMiniSeekbar));
        this.wavePaint.setColor(ContextCompat.getColor(context, R.color.colorWaveMiniSeekbar));
        this.backgroundPaint.setColor(ContextCompat.getColor(context, R.color.colorBgMiniSeekbar));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(this.backgroundRect, this.backgroundPaint);
        double[] envelope = this.envelope;
        float totalWidth = 0.0F + (float) this.getMeasuredWidth();
        if (this.soundFile != null && envelope != null) {
            int measuredWidth = this.getMeasuredWidth();
            float waveHeight = this.waveHeight;
            float halfHeight = waveHeight / (float) 2;
            int i = 0;

            // One vertical line per pixel column, sampled from the envelope
            while (i < measuredWidth) {
                float pointPos = (float) i;
                // Maps the pixel column proportionally into the envelope: with a 400 px width and
                // 800 envelope points, column 100 reads index 200. The clamps keep rounding at the
                // edges inside the array.
                int pointIndex = (int) (pointPos / totalWidth * envelope.length);
                if (pointIndex >= envelope.length) {
                    pointIndex = envelope.length - 1;
                } else if (pointIndex < 0) {
                    pointIndex = 0;
                }

                // Envelope values lie in 0..1 after setSoundFile, so each line is symmetric about
                // the vertical centre: with waveHeight 132 px and a value of 0.5, pointHeight is
                // 33 and the line runs from y 33 to y 99.
                double pointHeight = envelope[pointIndex] * (double) waveHeight / (double) 2;
                canvas.drawLine(pointPos, (float) ((double) halfHeight - pointHeight), pointPos, (float) ((double) halfHeight + pointHeight), this.wavePaint);
                ++i;
            }
        }

        // The cursor is drawn last so it sits on top of the waveform.
        canvas.drawRect(this.cursorRect, this.cursorPaint);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        // Without a duration no time can be computed, so the touch is not consumed.
        if (this.duration == 0) {
            return false;
        } else {
            int action = event.getAction();
            // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. A down inside the waveform band starts
            // a drag, a move shifts the cursor only while dragging, and every other action is
            // consumed with no effect.
            if (action != 0) {
                if (action != 2 || !this.isDragging) {
                    return true;
                }
            } else {
                float x = event.getX();
                float y = event.getY();
                this.isDragging = x >= 0.0F && x <= (float) this.getMeasuredWidth() && y >= 0.0F && y <= this.waveHeight;
                if (!this.isDragging) {
                    return true;
                }
            }

            this.moveCursorTo(event.getX());
            return true;
        }
    }

    public final void moveCursorTo(float pointerPos) {
        this.cursorX = pointerPos;
        if (pointerPos < 0.0F) {
            this.cursorX = 0.0F;
        }

        // Past the right edge the cursor is pulled back by its own width so it stays fully
        // visible. A position between width minus cursorWidth and width is kept as it is, and its
        // right side then reaches the edge.
        if (this.cursorX > (float) this.getMeasuredWidth()) {
            this.cursorX = (float) this.getMeasuredWidth() - this.cursorWidth;
        }

        this.cursorRight = this.cursorX + this.cursorWidth;
        this.cursorRect.left = this.cursorX;
        this.cursorRect.right = this.cursorRight;
        // Map the cursor centre back to a time position
        int newTime = this.cursorRight >= (float) this.getMeasuredWidth() ? this.duration : gc1.g((this.cursorX + this.cursorRight) / 2 / this.getMeasuredWidth() * this.duration);
        CutterListener listener = this.cutterListener;
        if (listener != null) {
            listener.onCursorMoved(newTime);
        }

        this.invalidate();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Keeps the background rectangle as wide as the view after each layout, because the
        // constructor built it with zero width.
        this.measuredWidthCache = (float) this.getMeasuredWidth();
        this.backgroundRect.right = this.measuredWidthCache;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSoundFile(SoundFile soundFile) {
        int nframes = soundFile.getNumFrames();
        int[] frameGains = soundFile.getFrameGains();
        double[] smoothedGains = new double[nframes];
        // With fewer than 3 frames the envelope is three zeros, drawn as flat lines, because the
        // smoothing below needs two neighbours.
        if (nframes < 3) {
            this.envelope = new double[3];
        } else {
            // Smooth the raw frame gains with a 3-point average
            smoothedGains[0] = (double) frameGains[0] / 2.0 + (double) frameGains[1] / 2.0;

            // The end frames average two values and the inner frames average three: gains 30, 60,
            // 90 become 45, 60, 75.
            for (int i = 1; i < nframes - 1; ++i) {
                smoothedGains[i] = (double) frameGains[i - 1] / 3.0 + (double) frameGains[i] / 3.0 + (double) frameGains[i + 1] / 3.0;
            }

            smoothedGains[nframes - 1] = (double) frameGains[nframes - 2] / 2.0 + (double) frameGains[nframes - 1] / 2.0;

            // The search starts at 1.0, so scaleFactor can only shrink gains, never enlarge them.
            double maxGain = 1.0;
            for (int i = 0; i < nframes; ++i) {
                if (smoothedGains[i] > maxGain) {
                    maxGain = smoothedGains[i];
                }
            }

            double scaleFactor;
            // Squeezes large gains into 0..255 for the histogram: a peak of 510 gives a factor of
            // 0.5.
            if (maxGain > 255.0) {
                scaleFactor = 255 / maxGain;
            } else {
                scaleFactor = 1.0;
            }

            // Build a histogram of the scaled gains to find useful min/max bounds
            int[] histogram = new int[256];
            double maxScaledGain = 0.0;
            for (int i = 0; i < nframes; ++i) {
                int value = (int) (smoothedGains[i] * scaleFactor);
                if (value < 0) {
                    value = 0;
                }

                if (value > 255) {
                    value = 255;
                }

                if ((double) value > maxScaledGain) {
                    maxScaledGain = value;
                }

                histogram[value]++;
            }

            double minGain = 0.0;
            int sum = 0;
            // Raises the floor past the quietest 5% of frames (nframes / 20). With 1000 frames it
            // stops once at least 50 frames are counted, so faint noise maps to zero height. Below
            // 20 frames the limit is 0 and the floor stays at 0.
            while (minGain < 255.0 && sum < nframes / 20) {
                sum += histogram[(int) minGain];
                minGain += 1.0;
            }

            sum = 0;
            // Lowers the ceiling past roughly the loudest 2% of frames (nframes / 45, which is 22
            // of 1000) so a few peaks do not flatten the rest; it never drops below 2.
            while (maxScaledGain > 2.0 && sum < nframes / 45) {
                sum += histogram[(int) maxScaledGain];
                maxScaledGain -= 1.0;
            }

            double[] heights = new double[nframes];
            double range = maxScaledGain - minGain;
            // A zero or negative range would divide by zero or invert the heights, so the range
            // falls back to 1.
            if (range <= 0.0) {
                range = 1.0;
            }
            for (int i = 0; i < nframes; ++i) {
                double value = (smoothedGains[i] * scaleFactor - minGain) / range;
                if (value < 0.0) {
                    value = 0.0;
                }

                if (value > 1.0) {
                    value = 1.0;
                }

                // Squaring after the clamp keeps values in 0..1 but deepens quiet parts: 0.5
                // becomes 0.25.
                heights[i] = value * value;
            }

            // Upsample short files so the waveform covers enough points
            if (nframes < 200) {
                // Each frame becomes four points interpolated linearly from the previous height:
                // 0.2 followed by 0.6 gives 0.3, 0.4, 0.5, 0.6. The first frame ramps up from zero
                // in quarters, and 150 frames become 600 points.
                double[] temp = new double[nframes * 4];
                temp[0] = heights[0] * 0.25;
                double first = heights[0];
                temp[1] = first * 0.5;
                temp[2] = 0.75 * first;
                temp[3] = first;

                for (int i = 1; i < nframes; ++i) {
                    temp[i * 4] = (heights[i - 1] * 3 + heights[i]) * 0.25;
                    temp[i * 4 + 1] = (heights[i - 1] + heights[i]) * 0.5;
                    temp[i * 4 + 2] = (heights[i] * 3 + heights[i - 1]) * 0.25;
                    temp[i * 4 + 3] = heights[i];
                }

                heights = temp;
            } else if (nframes < 400) {
                // Between 200 and 399 frames, each frame gets a midpoint plus itself, which
                // doubles the count. At 400 frames or more the heights are left as they are.
                double[] temp = new double[nframes * 2];
                temp[0] = heights[0] * 0.5;
                temp[1] = heights[0];

                for (int i = 1; i < nframes; ++i) {
                    temp[i * 2] = (heights[i - 1] + heights[i]) * 0.5;
                    temp[i * 2 + 1] = heights[i];
                }

                heights = temp;
            }

            int nSmoothedFrames = heights.length;
            // A final 3-point pass runs in place, so each inner point averages the left neighbour
            // that has already been smoothed with the raw current and right values.
            heights[0] = heights[0] / 2.0 + heights[1] / 2.0;

            for (int i = 1; i < nSmoothedFrames - 1; ++i) {
                heights[i] = heights[i - 1] / 3.0 + heights[i] / 3.0 + heights[i + 1] / 3.0;
            }

            heights[nSmoothedFrames - 1] = heights[nSmoothedFrames - 2] / 2.0 + heights[nSmoothedFrames - 1] / 2.0;
            this.envelope = heights;
        }

        // Both paths store the soundFile and redraw, and onDraw needs both it and the envelope
        // before it draws the waveform.
        this.soundFile = soundFile;
        this.invalidate();
    }

    public void setCutterListener(CutterListener cutterListener) {
        this.cutterListener = cutterListener;
    }

    /**
     * Positions the cursor from a time without calling onCursorMoved; nothing happens until a
     * nonzero duration has been set.
     */
    public void setProgress(int progress) {
        if (this.duration == 0) {
            return;
        }

        // Progress 30000 of a 60000 duration in a 400 px view puts cursorX at 200. The clamp keeps
        // the whole cursor inside the view at the end.
        this.cursorX = (float) progress / (float) this.duration * (float) this.getMeasuredWidth();
        if (this.cursorX + this.cursorWidth > (float) this.getMeasuredWidth()) {
            this.cursorX = (float) this.getMeasuredWidth() - this.cursorWidth;
        }

        this.cursorRight = this.cursorX + this.cursorWidth;
        this.cursorRect.left = this.cursorX;
        this.cursorRect.right = this.cursorRight;
        this.invalidate();
    }
}
