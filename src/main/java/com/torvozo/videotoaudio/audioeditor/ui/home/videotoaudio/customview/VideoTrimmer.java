/*
 * Draws a video trim strip: a row of frame thumbnails between two handle bitmaps, with masks drawn
 * outside the handles, border lines, and a thin playback cursor with its time label. On touch down
 * the view decides whether the start handle, the end handle or the cursor is being dragged. Moves
 * reposition that element and redraw. Lifting a handle converts pixel positions to milliseconds
 * against video.duration and reports them to TrimmerListener. setVideo starts a FrameLoader
 * coroutine on the IO dispatcher that fills the shared thumbnails list under its lock, while
 * onDraw copies the list under the same lock. Positions set from code only act when video is
 * non-null and read getMeasuredWidth, so loadFrames runs them later through post.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.customview;

import ag.p;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;



import com.google.android.gms.internal.ads.gc1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import com.videotoaudio.videotomp3.R;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import model.Video;

import kotlin.Unit;

import rf.d_2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import tf.i_2;

import app.videotrim.TrimmerListener;

import util.DimensionUtils;
import androidx.core.content.ContextCompat;

public final class VideoTrimmer extends View {
    /**
     * Left edge of the start handle bitmap in view pixels, kept by setStartThumbLeft within 0 to
     * endThumbX minus the handle width; startThumbX / trackWidth * duration gives the start time.
     */
    public float startThumbX;
    /**
     * Left edge of the end handle bitmap, kept by setStartThumbRight between the right edge of the
     * start handle and getMeasuredWidth minus the end handle width.
     */
    public float endThumbX;
    public float cursorCenterX;
    public Video video;
    public TrimmerListener listener;
    /**
     * Cursor time in milliseconds as last set by setCursorPosition; this is the value drawn as the
     * label, and dragging the cursor does not update it.
     */
    public int cursorPosition;
    public boolean leftControl;
    public boolean rightControl;
    public boolean cursorControl;
    public int startTime;
    public int endTime;
    public boolean showBackground = true;
    /**
     * Number of frames FrameLoader extracts; drawThumbnails divides the track by 10 to match it.
     */
    public final int countImage;
    public final Bitmap startThumbBitmap;
    public final Bitmap endThumbBitmap;
    public final float thumbTop;
    public final float lineInset;
    public final float cursorWidth;
    public final float touchPadding;
    /**
     * Shared between the FrameLoader thread and the UI thread; every read and write is done while
     * synchronized on the list itself.
     */
    public final ArrayList<Bitmap> thumbnails;
    public final Paint cursorPaint;
    public final Paint timeTextPaint;
    public final Paint maskPaint;
    public final Paint linePaint;
    public final RectF cursorRect;
    public final RectF startMaskRect;
    public final RectF endMaskRect;
    /**
     * The most recently started loader, set under the thumbnails lock; an older loader stops
     * adding frames once it sees it has been replaced.
     */
    private FrameLoader activeLoader;

    /**
     * Each line runs from the right edge of the start handle to the left edge of the end handle,
     * moved inward by lineInset from the strip's top and bottom so the stroke stays over the
     * thumbnails.
     */
    public final void drawTrimLines(Canvas canvas) {
        if (this.showBackground) {
            float lineStart = this.startThumbX + this.startThumbBitmap.getWidth();
            // Top and bottom borders between the two handles
            canvas.drawLine(lineStart, this.thumbTop + this.lineInset, this.endThumbX, this.thumbTop + this.lineInset, this.linePaint);
            canvas.drawLine(this.startThumbX + this.startThumbBitmap.getWidth(), this.startThumbBitmap.getHeight() + this.thumbTop - this.lineInset,
                    this.endThumbX, this.thumbTop + this.endThumbBitmap.getHeight() - this.lineInset, this.linePaint);
        }
    }

    public final void drawThumbnails(Canvas canvas) {
        int measuredWidth = getMeasuredWidth();
        // Track is the strip between the two handles, e.g. width 1080 with 60 px handles gives
        // 960, so each of the 10 thumbnails is 96 px wide starting at x 60.
        int trackWidth = measuredWidth - this.startThumbBitmap.getWidth() - this.endThumbBitmap.getWidth();
        float left = this.startThumbBitmap.getWidth();
        int thumbWidth = trackWidth / 10;
        ArrayList<Bitmap> frames;
        // Copying under the lock lets the loader keep appending while the copy is drawn outside
        // the lock.
        synchronized (this.thumbnails) {
            frames = new ArrayList<>(this.thumbnails);
        }
        if (!frames.isEmpty()) {
            int index = 0;
            for (Bitmap thumbnail : frames) {
                // Frames are rescaled on every draw to one slot width and the handle bitmap's
                // height.
                Bitmap scaled = Bitmap.createScaledBitmap(thumbnail, thumbWidth, this.startThumbBitmap.getHeight(), false);
                canvas.drawBitmap(scaled, scaled.getWidth() * index + left, this.thumbTop, null);
                index++;
            }
        } else {
            // Reached whenever the list is empty, including the time before the loader adds its
            // first frame, so the error text shows until frames arrive.
            String message = getContext().getString(R.string.load_thumb_error);
            Paint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.textPrimary));
            paint.setStrokeWidth(10.0F);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            paint.setTextSize(18.0F);
            canvas.drawText(message, getWidth() / 2, getHeight() / 2 + 10.0F, paint);
        }
    }

    /**
     * Draw order sets the layering: thumbnails first, then the cursor and its label, then the
     * masks and handles on top, then the border lines; any exception while drawing is printed and
     * the frame is left partly drawn.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        float top = this.thumbTop;
        super.onDraw(canvas);
        try {
            drawThumbnails(canvas);
            canvas.drawRect(this.cursorRect, this.cursorPaint);
            canvas.drawText(gc1.b(this.cursorPosition), this.cursorCenterX, top - this.cursorWidth, this.timeTextPaint);
            if (this.showBackground) {
                canvas.drawRect(this.startMaskRect, this.maskPaint);
                canvas.drawBitmap(this.startThumbBitmap, this.startThumbX, top, null);
            }
            if (this.showBackground) {
                canvas.drawRect(this.endMaskRect, this.maskPaint);
                canvas.drawBitmap(this.endThumbBitmap, this.endThumbX, top, null);
            }
            drawTrimLines(canvas);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * DOWN only records which element was hit, MOVE drags that element, and UP reports a handle's
     * time; any other action returns false.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        int action = event.getAction();
        float top = this.thumbTop;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    return false;
                }
                // When the start handle and end handle are both hit, the start handle wins, and
                // either handle wins over the cursor.
                if (this.leftControl) {
                    setStartThumbLeft(touchX);
                } else if (this.rightControl) {
                    setStartThumbRight(touchX);
                } else {
                    if (!this.cursorControl) {
                        return true;
                    }
                    // Cursor left edge is clamped to the track so the whole cursor stays inside
                    // it, e.g. width 1080, 60 px handles and a 4 px cursor allow 60 to 1016.
                    float maxLeft = (float) (this.getMeasuredWidth() - this.endThumbBitmap.getWidth()) - this.cursorWidth;
                    if (touchX <= (float) this.startThumbBitmap.getWidth()) {
                        touchX = (float) this.startThumbBitmap.getWidth();
                    } else if (touchX >= maxLeft) {
                        touchX = maxLeft;
                    }
                    this.cursorRect.left = touchX;
                    this.cursorRect.right = touchX + this.cursorWidth;
                    this.cursorCenterX = (this.cursorRect.left + this.cursorRect.right) / 2.0F;
                    Video video = this.video;
                    if (video != null) {
                        float trackWidth = (float) (this.getMeasuredWidth() - this.endThumbBitmap.getWidth() - this.startThumbBitmap.getWidth());
                        float cursorRight = this.cursorRect.right;
                        float cursorRectWidth = cursorRight - this.cursorRect.left;
                        // The numerator is the cursor's left edge minus the start handle width.
                        // Dividing by the track width minus the cursor width maps the clamped
                        // range to 0 through duration. With the numbers above, left 60 gives 0 and
                        // left 1016 gives 956 / 956, the full duration.
                        int progress = gc1.g((cursorRight - cursorRectWidth - (float) this.startThumbBitmap.getWidth()) / (trackWidth - cursorRectWidth) * (float) video.duration);
                        TrimmerListener trimmerListener = this.listener;
                        if (trimmerListener != null) {
                            trimmerListener.onProgressChanged(progress);
                        }
                    }
                }
                invalidate();
            } else if (this.leftControl) {
                Video video = this.video;
                if (video != null) {
                    float visibleWidth = (float) (getMeasuredWidth() - this.endThumbBitmap.getWidth() - this.startThumbBitmap.getWidth());
                    float start = this.startThumbX;
                    // Start time comes from the handle's left edge over the track width, e.g.
                    // startThumbX 240 on a 960 track of a 20000 ms video gives 5000 ms.
                    this.startTime = gc1.g((start / visibleWidth) * (float) video.duration);
                    // End time uses the end handle's left edge minus its width, so the rightmost
                    // position (width minus handle width) maps to the full duration.
                    this.endTime = gc1.g(((this.endThumbX - (float) this.endThumbBitmap.getWidth()) / visibleWidth) * (float) video.duration);
                    int diff = this.endTime - this.startTime;
                    // Keep at least one second between the handles
                    if (diff >= 1000) {
                        TrimmerListener trimmerListener = this.listener;
                        if (trimmerListener != null) {
                            trimmerListener.onLeftHandleChanged((float) this.startTime);
                        }
                    } else {
                        TrimmerListener trimmerListener = this.listener;
                        if (trimmerListener != null) {
                            // The stored startTime keeps the raw value; only the value sent to the
                            // listener is limited to endTime minus 1000.
                            trimmerListener.onLeftHandleChanged((float) this.endTime - 1000);
                        }
                    }
                }
                // Clearing the flag on UP ends this drag, so a later MOVE without a new DOWN does
                // not move the handle.
                this.leftControl = false;
            } else if (this.rightControl) {
                Video video = this.video;
                if (video != null) {
                    float visibleWidth = (float) (getMeasuredWidth() - this.endThumbBitmap.getWidth() - this.startThumbBitmap.getWidth());
                    float end = this.endThumbX - (float) this.endThumbBitmap.getWidth();
                    this.endTime = gc1.g((end / visibleWidth) * (float) video.duration);
                    this.startTime = gc1.g((this.startThumbX / visibleWidth) * (float) video.duration);
                    int diff = this.endTime - this.startTime;
                    // Keep at least one second between the handles
                    if (diff >= 1000) {
                        TrimmerListener trimmerListener = this.listener;
                        if (trimmerListener != null) {
                            trimmerListener.onRightHandleChanged((float) this.endTime);
                        }
                    } else {
                        TrimmerListener trimmerListener = this.listener;
                        if (trimmerListener != null) {
                            // As on the left side, the stored endTime keeps the raw value while
                            // the listener gets startTime plus 1000.
                            trimmerListener.onRightHandleChanged((float) this.startTime + 1000);
                        }
                    }
                }
                this.rightControl = false;
            }
        } else {
            // The three hit tests are independent, so one DOWN can set more than one flag; handle
            // tests widen the bitmap horizontally by touchPadding, and all three require y inside
            // the strip's height.
            boolean onStartThumb;
            boolean onEndThumb;
            boolean onCursorArea;
            //Touch the beginning of the slider
            if (touchX > (this.startThumbX - this.touchPadding) && touchX < (this.startThumbX + (float) this.startThumbBitmap.getWidth() + this.touchPadding) && touchY >= top && touchY <= ((float) this.startThumbBitmap.getHeight() + top))
            {
                onStartThumb = true; // Pressed the beginning of the slider
            } else {
                onStartThumb = false; // press not at the beginning of the slider
            }
            this.leftControl = onStartThumb;

            //Pressed the end of the slider
            if (touchX > (this.endThumbX - this.touchPadding) && touchX < (this.endThumbX + (float) this.endThumbBitmap.getWidth() + this.touchPadding) && touchY >= top && touchY <= ((float) this.endThumbBitmap.getHeight() + top)) {
                onEndThumb = true; // Pressed the end of the slider
            } else {
                onEndThumb = false; // press not at the end of the slider
            }
            this.rightControl = onEndThumb;

            //Press down on the cursor area
            if (touchX >= (float) this.startThumbBitmap.getWidth() && touchX <= (float) this.getMeasuredWidth() - (float) this.endThumbBitmap.getWidth() && touchY >= top && touchY <= (top + (float) this.endThumbBitmap.getHeight())) {
                onCursorArea = true; // Press the cursor area
            } else {
                onCursorArea = false; // press not on cursor area
            }
            // The cursor area is the whole track between the handles, so a DOWN anywhere there
            // lets a MOVE jump the cursor to the finger.
            this.cursorControl = onCursorArea;
        }
        return true;
    }


    /**
     * video is set here at once, so positions posted right after apply; endTime and the cleared
     * and refilled thumbnails are set inside FrameLoader.q.
     */
    public final void setVideo(Video video) {
        this.video = video;
        // Every call builds a new scope and launches a new loader; earlier loaders see
        // activeLoader change and stop adding frames.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FrameLoader(video, null));
    }

    /** Loads the frames of the video and then puts the handles at start and end (ms). */
    public final void loadFrames(Video video, float start, float end) {
        setVideo(video);
        // The Runnable runs later on the UI thread, so the positions are computed from the
        // measured width at that time instead of at the call.
        post(() -> {
            setStartPosition(start);
            setEndPosition(end);
        });
    }

    /** Second names of setStartPosition / setEndPosition. */
    public final void setStartValue(float start) {
        setStartPosition(start);
    }

    public final void setEndValue(float end) {
        setEndPosition(end);
    }

    /**
     * Converts to float and delegates, so the int and float overloads behave the same.
     */
    public final void setCursorPosition(int position) {
        setCursorPosition((float) position);
    }

    public final int getCountImage() {
        return this.countImage;
    }

    /**
     * These setters let outside code set or clear the drag flags that onTouchEvent reads on MOVE
     * and UP.
     */
    public final void setRightControl(boolean isDragging) {
        this.rightControl = isDragging;
    }

    public final void setLeftControl(boolean isDragging) {
        this.leftControl = isDragging;
    }

    public final void setCursorControl(boolean isDragging) {
        this.cursorControl = isDragging;
    }

    public final void setBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    /**
     * Clamps the start handle between 0 and the point where its right edge meets endThumbX, then
     * moves the start mask's right edge to match.
     */
    private final void setStartThumbLeft(float f) {
        float position;
        if (f <= 0.0F)
            position = 0.0F;
        else if (!(f + (float) this.startThumbBitmap.getWidth() <= this.endThumbX))
            position = this.endThumbX - (float) this.startThumbBitmap.getWidth();
        else
            position = f;
        this.startThumbX = position;
        this.startMaskRect.right = this.startThumbX + (float) this.startThumbBitmap.getWidth();
    }

    /**
     * Despite its name, this positions the end handle. Values that would push its bitmap past the
     * view's right edge snap to the rightmost slot; values left of the start handle's right edge
     * snap to that edge. The end mask's left edge follows.
     */
    private final void setStartThumbRight(float f) {
        float minLeft = this.startThumbX + (float) this.startThumbBitmap.getWidth();
        float position;
        if (f + (float) this.endThumbBitmap.getWidth() >= this.getMeasuredWidth())
            position = this.getMeasuredWidth() - (float) this.endThumbBitmap.getWidth();
        else
            position = !(f >= minLeft) ? minLeft : f;
        this.endThumbX = position;
        this.endMaskRect.left = this.endThumbX;
    }

    public final void setStartPosition(float f) {
        Video video = this.video;
        if (video != null) {
            int available = this.getMeasuredWidth() - this.endThumbBitmap.getWidth() - this.startThumbBitmap.getWidth();
            // Milliseconds to pixels, e.g. 5000 ms of a 20000 ms video on a 960 track gives x 240.
            this.setStartThumbLeft(f / (float) video.duration * available);
            // If less than one handle width remains between the handles, the start handle is
            // placed directly against the end handle at endThumbX minus its width.
            if (this.startThumbX + (float) this.startThumbBitmap.getWidth() + (float) this.startThumbBitmap.getWidth() > this.endThumbX) {
                this.setStartThumbLeft(this.endThumbX - (float) this.startThumbBitmap.getWidth());
            } else if (this.startThumbX + (float) this.startThumbBitmap.getWidth() == this.endThumbX) {
                this.setStartThumbLeft(this.endThumbX - (float) this.startThumbBitmap.getWidth());
            }
            this.invalidate();
        }
    }

    public final void setCursorPosition(float f) {
        Video video = this.video;
        if (video != null) {
            this.cursorPosition = (int) f;
            int available = this.getMeasuredWidth() - this.endThumbBitmap.getWidth() - this.startThumbBitmap.getWidth();
            // Maps time over the full track width from the start handle's right edge, e.g. 10000
            // ms of 20000 on a 960 track with a 60 px handle gives left 540; this mapping does not
            // subtract the cursor width as dragging does.
            this.cursorRect.left = f / (float) video.duration * available + (float) this.startThumbBitmap.getWidth();
            float left = this.cursorRect.left;
            this.cursorRect.right = this.cursorWidth + left;
            this.cursorCenterX = (left + this.cursorRect.right) / 2.0F;
            this.invalidate();
        }
    }

    public final void setEndPosition(float f) {
        Video video = this.video;
        if (video != null) {
            int available = this.getMeasuredWidth() - this.endThumbBitmap.getWidth() - this.startThumbBitmap.getWidth();
            // Adds the end handle width so the full duration lands on getMeasuredWidth minus that
            // width, e.g. 20000 of 20000 on a 960 track with 60 px handles gives 1020.
            this.setStartThumbRight(f / (float) video.duration * available + (float) this.endThumbBitmap.getWidth());
            // When the gap between the handles is under one handle width, the end handle is pulled
            // to the start handle's right edge.
            if (this.endThumbX - (this.startThumbX + (float) this.startThumbBitmap.getWidth()) < (float) this.startThumbBitmap.getWidth()) {
                this.setStartThumbRight(this.startThumbX + (float) this.startThumbBitmap.getWidth());
            } else if (this.endThumbX == this.startThumbX + (float) this.startThumbBitmap.getWidth()) {
                this.setStartThumbRight(this.endThumbX + (float) this.endThumbBitmap.getWidth());
            }
            this.invalidate();
        }
    }

    /**
     * Every layout puts the end handle at its rightmost position and the cursor at the track
     * start, and rebuilds the mask and cursor rectangles from the current handle positions.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setStartThumbRight(getMeasuredWidth() - this.endThumbBitmap.getWidth());
        RectF startMask = this.startMaskRect;
        startMask.left = this.startThumbBitmap.getWidth();
        startMask.top = this.thumbTop;
        startMask.bottom = this.startThumbBitmap.getHeight() + this.thumbTop;
        startMask.right = this.startThumbX + this.startThumbBitmap.getWidth();
        RectF endMask = this.endMaskRect;
        endMask.right = this.endThumbX;
        endMask.top = this.thumbTop;
        endMask.bottom = this.endThumbBitmap.getHeight() + this.thumbTop;
        endMask.left = this.endThumbX;
        RectF cursor = this.cursorRect;
        cursor.left = this.startThumbBitmap.getWidth();
        cursor.right = this.startThumbBitmap.getWidth() + this.cursorWidth;
        cursor.top = this.thumbTop;
        cursor.bottom = this.thumbTop + this.startThumbBitmap.getHeight();
        this.cursorCenterX = (cursor.left + cursor.right) / 2.0F;
    }


    /**
     * Handle bitmaps, paints and dp sizes are fixed here; rectangles start empty and get their
     * bounds in onLayout.
     */
    public VideoTrimmer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        int count = 10;
        this.countImage = count;
        Bitmap startBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_trimmer_start);
        this.startThumbBitmap = startBitmap;
        Bitmap endBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_trimmer_end);
        this.endThumbBitmap = endBitmap;
        // Attribute index 0 of the VideoTrimmer styleable sets showBackground, defaulting to true,
        // and the array is recycled right after reading it.
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.VideoTrimmer, 0, 0);
        this.showBackground = array.getBoolean(0, true);
        array.recycle();
        this.thumbTop = DimensionUtils.dpToPx(context, 18);
        this.lineInset = DimensionUtils.dpToPx(context, 1);
        this.cursorWidth = DimensionUtils.dpToPx(context, 2);
        this.touchPadding = DimensionUtils.dpToPx(context, 12);
        // Label size is in sp, so it follows the user's font scale, unlike the dp sizes above.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        this.thumbnails = new ArrayList<>();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#41ECFF"));
        this.cursorPaint = paint;
        Paint paint2 = new Paint();
        paint2.setColor(ContextCompat.getColor(context, R.color.colorButton));
        paint2.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint2.setTextSize(textSize);
        paint2.setTextAlign(Paint.Align.CENTER);
        this.timeTextPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setColor(Color.parseColor("#80000000"));
        this.maskPaint = paint3;
        Paint paint4 = new Paint();
        paint4.setStrokeWidth(this.cursorWidth);
        paint4.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint4.setColor(ContextCompat.getColor(context, R.color.colorButton));
        this.linePaint = paint4;
        this.cursorRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        this.startMaskRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        this.endMaskRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    }

    // Extracts evenly spaced frames of the video as thumbnails
    @DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.customview.VideoTrimmer$setVideo$1", f = "VideoTrimmer.kt", l = {}, m = "invokeSuspend")
    private final class FrameLoader extends i_2 implements p<Object, Object, Object> {
        // The video whose frames this loader extracts; m passes it on to the instance that
        // actually runs.
        private final Video newVideo;

        // Builds a fresh instance through m and runs its body q with Unit as the result.
        @Override
        public final Object h(Object scope, Object continuation) {
            return ((FrameLoader) (Object) this.m(scope, (d_2) continuation)).q(Unit.INSTANCE);
        }

        // Runs on the IO dispatcher, so the view is redrawn through postInvalidate rather than
        // invalidate.
        @Override
        public final Object q(Object result) {
            ResultKt.throwOnFailure(result);
            Video video = this.newVideo;

            VideoTrimmer.this.endTime = video.duration;
            ArrayList<Bitmap> thumbnails = VideoTrimmer.this.thumbnails;
            synchronized (thumbnails) {
                // Registering as active and clearing in one locked block keeps an older loader
                // from adding frames after the list has been cleared for this video.
                VideoTrimmer.this.activeLoader = this;
                thumbnails.clear();
            }
            VideoTrimmer.this.video = video;
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(video.url);
                // Duration is in milliseconds and getFrameAtTime takes microseconds. With 25000 ms
                // the interval is 2500 ms, or 2500000 µs. A duration under 10 ms makes the integer
                // interval 0, so every frame is taken at time 0.
                long interval = video.duration / VideoTrimmer.this.getCountImage() * 1000;
                int number = VideoTrimmer.this.getCountImage();
                for (int index = 0; index < number; index++) {
                    // Each frame is taken from the middle of its slot, e.g. 1250000, 3750000 and
                    // so on for the interval above.
                    long timeUs = index * interval + interval / 2;
                    Bitmap frame;
                    try {
                        frame = mediaMetadataRetriever.getFrameAtTime(timeUs);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        frame = null;
                    }
                    synchronized (thumbnails) {
                        // Checked before every add, so a loader that has been replaced stops
                        // without touching the newer loader's frames.
                        if (VideoTrimmer.this.activeLoader != this) {
                            break;
                        }
                        // When the first frame cannot be read the list is still empty and nothing
                        // is added, so the row can end with fewer than 10 thumbnails.
                        if (frame == null) {
                            // Repeat the previous frame when this one can't be read
                            if (!thumbnails.isEmpty()) {
                                frame = thumbnails.get(thumbnails.size() - 1);
                                thumbnails.add(frame);
                            }
                        } else {
                            thumbnails.add(frame);
                        }
                    }
                    // Redraws after each frame so thumbnails appear one by one while loading goes
                    // on.
                    VideoTrimmer.this.postInvalidate();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                try {
                    // Releasing in finally frees the retriever whether extraction finished, broke
                    // off early or threw.
                    mediaMetadataRetriever.release();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            return Unit.INSTANCE;
        }

        // Creates the instance that runs the body, carrying newVideo and the given completion.
        @Override
        public final d_2<Unit> m(Object value, d_2<?> completion) {
            return (d_2<Unit>) (d_2) new FrameLoader(this.newVideo, completion);
        }

        FrameLoader(Video newVideo, d_2<?> completion) {
            super(2, (d_2) completion);
            this.newVideo = newVideo;
        }
    }
}
