/*
 * Draws an audio waveform as a horizontally scrollable track with a start handle, an end handle
 * and a progress thumb, and turns touches into changes of the selected range or the playback
 * position. Positions are integer progress units (setDuration divides milliseconds by 100);
 * progressToPixel maps them to screen x and pixelToProgress maps back, both shifted by a scroll
 * offset derived from startSample. onTouchEvent picks a touchMode on ACTION_DOWN, and DragListener
 * turns movement into either a clamped dragOffset for the grabbed handle or a new scroll position.
 * ACTION_UP commits the value and reports it in milliseconds to the DormeTixListener. The waveform
 * is drawn only after setSoundFile has turned the frame gains into normalised heights in
 * soundValues, which onDraw samples once per pixel column.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.customview.dormetix;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.activity.n_2;

import app.dormetix.DormeTixListener;
import app.dormetix.PixelAnimationUpdateListener;
import app.dormetix.SeekBarResetListener;

import com.google.android.gms.internal.ads.gc1;
import com.videotoaudio.videotomp3.R;

import androidx.core.content.ContextCompat;

import soundfile.SoundFile;

import ui.touch.TwoFingerMoveDetector;

import util.DimensionUtils;

public final class DormeTixSeekBar extends View {
   public static final int DEFAULT_STATE = 0;
   /**
    * Progress captured when the thumb is grabbed; onDraw places the thumb from this value plus
    * dragOffset while touchMode is 2.
    */
   public int savedProgress;
   public DormeTixListener cutterListener;
   /**
    * Horizontal drag distance in pixels for the grabbed handle or thumb, added only by
    * progressToPixel for the matching thumbId and reset to 0 on down and up.
    */
   public float dragOffset;
   /**
    * minOffset and maxOffset bound dragOffset so a handle stays inside the track and keeps 10
    * units from the other handle.
    */
   public float minOffset;
   public float maxOffset;
   public SoundFile soundFile;
   /**
    * Heights between 0 and 1, spread evenly across totalWidth; a pixel column picks the index that
    * matches its share of the track width.
    */
   public double[] soundValues;
   /**
    * Scroll position in progress units; getStartPixel subtracts half the view width, so this is
    * the track position shown at the view's horizontal centre.
    */
   public int startSample;
   /**
    * startSample as it was at ACTION_DOWN, the base that oldPixelToProgress measures scrolling
    * from.
    */
   public int oldStartSample;
   /**
    * Accumulated scroll position in pixels; DragListener subtracts each move and converts it back
    * into startSample.
    */
   public float startPixel;
   /**
    * Time of ACTION_DOWN, used to tell a tap under 150 ms from a drag.
    */
   public long downTime;
   public boolean showLeftLabel;
   public boolean showRightLabel;
   public final int labelGap;
   /**
    * Extra pixels around each handle and the thumb that still count as a hit.
    */
   public final int handleSlop;
   public int waveHeight;
   public final int waveTop;
   public final int bottomMargin;
   public final RectF waveRect;
   public final Paint waveBackgroundPaint;
   public final Paint progressPaint;
   // -1 idle, 0 touch inside the track, 1 touch outside it, 2 progress thumb, 3 start handle, 4 end handle
   public int touchMode;
   public float zoom;
   public int selectedWaveColor;
   public final Rect textBounds;
   public Bitmap centerHandle;
   public Bitmap startHandle;
   public Bitmap endHandle;
   public final int handleWidth;
   public final int handleHeight;
   /**
    * Track length in pixels: view width less four handle widths, times zoom; also the divisor of
    * every pixel to progress conversion.
    */
   public float totalWidth;
   public final Paint labelPaint;
   public Paint bitmapPaint;
   public final Paint cutPaint;
   public Paint wavePaint;
   public int valueLabelTextColor;
   public float valueLabelTextSize;
   /**
    * maxProgress, progress, startProgress and endProgress share one unit; with setDuration it is
    * 100 ms.
    */
   public int maxProgress;
   public int progress;
   public int startProgress;
   public int endProgress;
   public TwoFingerMoveDetector moveDetector;


   public DormeTixSeekBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      DimensionUtils.dpToPx(this.getContext(), 1);
      this.labelGap = DimensionUtils.dpToPx(this.getContext(), 2);
      this.handleSlop = DimensionUtils.dpToPx(this.getContext(), 4);
      this.waveHeight = DimensionUtils.dpToPx(this.getContext(), 140);
      this.waveTop = DimensionUtils.dpToPx(this.getContext(), 54);
      this.bottomMargin = DimensionUtils.dpToPx(this.getContext(), 12);
      this.waveRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
      Paint backgroundPaint = new Paint();
      Context viewContext = this.getContext();
      backgroundPaint.setColor(ContextCompat.getColor(viewContext, R.color.colorBackgroundWave));
      this.waveBackgroundPaint = backgroundPaint;
      Paint linePaint = new Paint();
      linePaint.setColor(ContextCompat.getColor(this.getContext(), R.color.colorLineProgress));
      linePaint.setAntiAlias(false);
      linePaint.setStrokeWidth(DimensionUtils.dpToPxFloat(this.getContext(), 2));
      this.progressPaint = linePaint;
      this.touchMode = -1;
      this.zoom = 1.0F;
      new RectF();
      this.selectedWaveColor = -16776961;
      this.textBounds = new Rect();
      this.centerHandle = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.dormetix_handle_center);
      this.startHandle = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.dormetix_handle_start);
      this.endHandle = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.dormetix_handle_end);
      this.handleWidth = this.startHandle.getWidth();
      this.handleHeight = this.startHandle.getHeight();
      // The view is not measured yet, so this uses a width of 0; onMeasure and
      // onConfigurationChanged compute it again.
      this.totalWidth = (this.getMeasuredWidth() - this.handleWidth * 4) * this.zoom;
      this.labelPaint = new Paint(1);
      this.bitmapPaint = new Paint();
      Paint secondaryWavePaint = new Paint();
      Paint cutLinePaint = new Paint();
      cutLinePaint.setAntiAlias(false);
      cutLinePaint.setStrokeWidth(DimensionUtils.dpToPxFloat(this.getContext(), 2));
      cutLinePaint.setColor(ContextCompat.getColor(this.getContext(), R.color.colorLineCut));
      this.cutPaint = cutLinePaint;
      this.wavePaint = new Paint();
      this.labelPaint.setStyle(Paint.Style.FILL);
      if (attrs != null) {
         // Attribute values are read by position in the styleable array; the defaults apply when
         // an attribute is absent.
         TypedArray array = context.obtainStyledAttributes(attrs, n_2.a);
         this.selectedWaveColor = array.getColor(0, -16776961);
         array.getColor(2, -7829368);
         this.valueLabelTextColor = array.getColor(6, -1);
         this.valueLabelTextSize = array.getDimension(7, (float) ((int) TypedValue.applyDimension(2, 12.0F, context.getResources().getDisplayMetrics())));
         // The attribute range is raised to at least 20 units.
         this.maxProgress = Math.max(array.getInt(1, 11), 20);
         this.progress = array.getInt(5, 0);
         this.startProgress = array.getInt(4, 0);
         this.endProgress = array.getInt(3, this.maxProgress);
         array.recycle();
      } else {
         // Without attributes the label is 16 sp and white, and the range is 0 to 20.
         this.valueLabelTextSize = (float) ((int) TypedValue.applyDimension(2, 16.0F, context.getResources().getDisplayMetrics()));
         this.valueLabelTextColor = -1;
         this.maxProgress = 20;
         this.endProgress = 20;
      }

      this.bitmapPaint = new Paint();
      this.bitmapPaint.setAntiAlias(false);
      secondaryWavePaint.setAntiAlias(false);
      secondaryWavePaint.setStrokeWidth(DimensionUtils.dpToPxFloat(context, 1));
      secondaryWavePaint.setColor(ContextCompat.getColor(context, R.color.colorWaveSecondary));
      this.wavePaint = new Paint();
      this.wavePaint.setAntiAlias(false);
      this.wavePaint.setColor(this.selectedWaveColor);
      // The 140 dp set above is replaced, so the waveform height is 120 dp from here on.
      this.waveHeight = DimensionUtils.dpToPx(this.getContext(), 120);
      // Every touch event is also fed to this detector, and its moves reach DragListener, which
      // edits this view's fields.
      this.moveDetector = new TwoFingerMoveDetector(new DragListener());
   }


   /**
    * Inverse of progressToPixel measured from the scroll offset at ACTION_DOWN instead of the
    * current one, so DragListener can turn the accumulated startPixel into a new startSample.
    */
   public static final int oldPixelToProgress(DormeTixSeekBar bar, float pixel) {
      return gc1.g((pixel + bar.getOldStartPixel()) / bar.totalWidth * bar.maxProgress);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Screen x of the cut lines, including dragOffset when the matching handle is being dragged.
      int startX = this.progressToPixel(1, this.startProgress);
      int endX = this.progressToPixel(0, this.endProgress);
      this.progressToPixel(-1, 0);
      this.progressToPixel(-1, this.maxProgress);
      int paddingTop = this.getPaddingTop();
      int waveTop = this.waveTop;
      int bottom = this.getMeasuredHeight() - this.getPaddingBottom();
      int bottomMargin = this.bottomMargin;
      // The background band runs the full width from the wave top to bottomMargin above the bottom
      // padding, whether or not a sound file is set.
      RectF rect = this.waveRect;
      rect.left = 0.0F;
      rect.top = (float) (paddingTop + waveTop);
      rect.right = (float) this.getMeasuredWidth();
      rect.bottom = (float) (bottom - bottomMargin);
      canvas.drawRect(rect, this.waveBackgroundPaint);
      if (this.soundFile != null) {
         int offsetPixel = this.getStartPixel();
         // Screen x where the track ends: totalWidth is the track length, and offsetPixel is how
         // far its start lies left of x = 0.
         int endPixel = gc1.g(this.totalWidth) - offsetPixel;
         int centerY = this.waveHeight / 2 + waveTop;
         int visibleStart;
         // A negative offset means the track starts inside the view, so columns left of
         // -offsetPixel have no sound.
         if (offsetPixel < 0) {
            visibleStart = -offsetPixel;
         } else {
            visibleStart = 0;
         }

         int visibleEnd = endPixel > this.getMeasuredWidth() ? this.getMeasuredWidth() : endPixel;
         int visibleWidth = visibleEnd - visibleStart;
         // Number of samples that fall on the visible columns; the unselected parts step through
         // them proportionally from firstSample.
         int visibleSamples = gc1.g(this.soundValues.length * visibleWidth / this.totalWidth);
         int firstSample;
         if (offsetPixel < 0) {
            firstSample = 0;
         } else {
            firstSample = gc1.g(this.soundValues.length * offsetPixel / this.totalWidth);
         }

         Paint selectedPaint = this.wavePaint;
         Context context = this.getContext();
         // The selected part takes colorWave from resources on every draw, and the parts outside
         // the handles take colorWaveDisabled below.
         selectedPaint.setColor(ContextCompat.getColor(context, R.color.colorWave));
         int x = startX < visibleStart ? visibleStart : startX;
         int selectedEnd = endX > visibleEnd ? visibleEnd : endX;

         // Selected part of the waveform
         while (x < selectedEnd) {
            // Converts the column to a track pixel, so the sample index follows the scroll
            // position; it is clamped into the array because rounding at either end can leave it.
            int pixel = x + offsetPixel;
            int index = gc1.g(this.soundValues.length * pixel / this.totalWidth);
            if (index < 0) {
               index = 0;
            }

            if (index >= this.soundValues.length) {
               index = this.soundValues.length - 1;
            }

            // Heights are at most 1, so each line spans at most waveHeight, centred on centerY.
            float amplitude = (float) (this.soundValues[index] * this.waveHeight / 2);
            canvas.drawLine((float) x, (float) centerY - amplitude, (float) x, (float) centerY + amplitude, this.wavePaint);
            ++x;
         }

         this.wavePaint.setColor(ContextCompat.getColor(this.getContext(), R.color.colorWaveDisabled));

         // Part before the start handle
         for (int i = visibleStart; i < startX; ++i) {
            // Only columns up to the visible end are drawn; the index is clamped to the last
            // visible sample instead of the array end.
            if (i <= visibleEnd) {
               int index = (i - visibleStart) * visibleSamples / visibleWidth + firstSample;
               if (index < 0) {
                  index = 0;
               }

               int lastIndex = visibleSamples + firstSample;
               if (index >= lastIndex) {
                  index = lastIndex - 1;
               }

               float amplitude = (float) (this.soundValues[index] * this.waveHeight / 2);
               canvas.drawLine((float) i, (float) centerY - amplitude, (float) i, (float) centerY + amplitude, this.wavePaint);
            }
         }

         // Part after the end handle
         for (int i = endX; i < visibleEnd; ++i) {
            // Columns left of the visible start are skipped, and the index is clamped to the last
            // element of soundValues.
            if (i >= visibleStart) {
               int index = (i - visibleStart) * visibleSamples / visibleWidth + firstSample;
               if (index < 0) {
                  index = 0;
               }

               if (index >= this.soundValues.length) {
                  index = this.soundValues.length - 1;
               }

               float amplitude = (float) (this.soundValues[index] * this.waveHeight / 2);
               canvas.drawLine((float) i, (float) centerY - amplitude, (float) i, (float) centerY + amplitude, this.wavePaint);
            }
         }
      }

      int lineTop = this.getPaddingTop() + waveTop;
      this.getMeasuredHeight();
      this.getPaddingBottom();
      // While the thumb is dragged, savedProgress plus dragOffset decides its position; otherwise
      // progress does.
      float progressX = (float) this.progressToPixel(2, this.touchMode == 2 ? this.savedProgress : this.progress);
      float startLineX = (float) startX;
      float top = (float) lineTop;
      float lineBottom = top + this.waveHeight;
      Paint cutLinePaint = this.cutPaint;
      canvas.drawLine(startLineX, top, startLineX, lineBottom, cutLinePaint);
      float endLineX = (float) endX;
      canvas.drawLine(endLineX, top, endLineX, top + this.waveHeight, cutLinePaint);
      canvas.drawLine(progressX, top, progressX, top + this.waveHeight, this.progressPaint);
      float thumbX = (float) this.progressToPixel(2, this.touchMode == 2 ? this.savedProgress : this.progress);
      float handleTop = (float) waveTop;
      Bitmap startBitmap = this.startHandle;
      // The start handle hangs left of its cut line at the wave top, and the end handle sits right
      // of its line at the bottom, so the two hit areas in onTouchEvent are in different vertical
      // halves.
      canvas.drawBitmap(startBitmap, startLineX - (float) this.handleWidth, handleTop + 0.0F, this.bitmapPaint);
      Bitmap endBitmap = this.endHandle;
      canvas.drawBitmap(endBitmap, endLineX, (float) this.getMeasuredHeight() - (float) this.handleHeight - (float) bottomMargin, this.bitmapPaint);
      Bitmap centerBitmap = this.centerHandle;
      // The thumb bitmap is centred on the progress line and drawn above the wave top.
      canvas.drawBitmap(centerBitmap, thumbX - (float) centerBitmap.getWidth() / 2.0F, handleTop - (float) centerBitmap.getHeight(), this.bitmapPaint);
      int labelBase = this.getPaddingTop() + waveTop;
      // The thumb label shows the progress recomputed from its drawn x, so it follows a drag
      // before the value is committed.
      int value = this.pixelToProgress(thumbX);
      float labelY = (float) (labelBase - startBitmap.getHeight());
      float gap = (float) this.labelGap;
      this.drawLabel(canvas, value, thumbX, labelY - gap);
      // The handle labels appear only while their handle is held; ACTION_UP clears both flags.
      if (this.showLeftLabel) {
         this.drawLabel(canvas, this.pixelToProgress(startLineX), startLineX, (float) labelBase - gap);
      }

      if (this.showRightLabel) {
         this.drawLabel(canvas, this.pixelToProgress(endLineX), endLineX, (float) labelBase - gap);
      }

   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      super.performClick();
      if (!this.isEnabled()) {
         return false;
      } else {
        // Below 5 units there is no handle or thumb hit testing; touches only reach the move
        // detector.
        if (this.maxProgress < 5) {
            this.moveDetector.onTouchEvent(event);
        } else {
            int bottom = this.getMeasuredHeight() - this.bottomMargin;
            float startX = (float) this.progressToPixel(-1, this.startProgress);
            float endX = (float) this.progressToPixel(-1, this.endProgress);
            float minX = (float) this.progressToPixel(-1, 0);
            float maxX = (float) this.progressToPixel(-1, this.maxProgress);
            float progressX = (float) this.progressToPixel(-1, this.progress);
            Bitmap thumb = this.centerHandle;
            int slop = this.handleSlop;
            // Half the thumb width plus the slop on each side of the progress line.
            int thumbRange = thumb.getWidth() / 2 + slop;
            if (event.getAction() == 0) {
                this.downTime = System.currentTimeMillis();
                this.oldStartSample = this.startSample;
                this.dragOffset = 0.0F;
                float touchX = event.getX();
                float touchY = event.getY();
                float width = (float) this.handleWidth;
                float slopPixels = (float) slop;
                // Start handle test first: from one handle width plus slop left of the start line
                // to slop right of it, above the handle bottom. It is checked before the end
                // handle and thumb, so it wins where areas overlap.
                if (startX - width - slopPixels <= touchX && touchX <= slopPixels + startX && touchY < (float) (thumb.getHeight() + this.waveTop) && touchY > 0.0F) {
                    this.showLeftLabel = true;
                    this.touchMode = 3;
                    this.minOffset = (float) this.progressToPixel(-1, 0) - startX;
                    // Example: end at 80 keeps the start handle between the track start and 70,
                    // ten units before the end.
                    this.maxOffset = (float) this.progressToPixel(-1, this.endProgress - 10) - startX;
                } else if (endX - slopPixels <= touchX && touchX <= width + endX + slopPixels && touchY > (float) this.waveHeight / 2.0F + (float) this.waveTop && touchY < (float) bottom) {
                    this.showRightLabel = true;
                    this.touchMode = 4;
                    this.minOffset = (float) this.progressToPixel(-1, this.startProgress + 10) - endX;
                    this.maxOffset = (float) this.progressToPixel(-1, this.maxProgress) - endX;
                } else if (progressX - (float) thumbRange <= touchX && touchX <= (float) thumbRange + progressX && touchY < (float) this.waveTop) {
                    this.savedProgress = this.progress;
                    this.touchMode = 2;
                    this.minOffset = (float) this.progressToPixel(-1, 0) - progressX;
                    this.maxOffset = (float) this.progressToPixel(-1, this.maxProgress) - progressX;
                } else if (minX > touchX || maxX < touchX) {
                    this.touchMode = 1;
                } else {
                    this.touchMode = 0;
                }
                // Every branch above sets a mode other than -1, so parents are asked to stop
                // intercepting for the whole gesture.
                if (this.touchMode != -1) {
                    disallowParentIntercept(this.getParent(), true);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                this.showLeftLabel = false;
                this.showRightLabel = false;
                int mode = this.touchMode;
                // No gesture is active, for example after an ACTION_UP while the tap animation
                // runs; the event still reaches the detector.
                if (mode == -1) {
                    this.dragOffset = 0.0F;
                    this.moveDetector.onTouchEvent(event);
                    return true;
                }

                if (mode == 0) {
                    this.startPixel = (float) this.progressToPixel(-1, this.startSample);
                    // A short tap moves the progress thumb to the touched position
                    if (System.currentTimeMillis() - this.downTime < 150L) {
                        float touchX = event.getX();
                        int target = this.pixelToProgress(touchX);
                        DormeTixListener listener = this.cutterListener;
                        if (listener != null) {
                            // Listener values are in milliseconds here, since progress units are
                            // multiplied by 100.
                            listener.onTrackStop(target * 100, true);
                        }
                        // Touches are refused while the animation runs; the animator runs from 0
                        // to the pixel distance between the touch and the current thumb over 250
                        // ms, and its listeners are given this view and the target.
                        this.setEnabled(false);
                        this.dragOffset = 0.0F;
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, touchX - (float) this.progressToPixel(-1, this.progress));
                        animator.setDuration(250L);
                        animator.addUpdateListener(new PixelAnimationUpdateListener(this));
                        animator.addListener(new SeekBarResetListener(this, target));
                        animator.start();
                    }
                } else if (mode == 1) {
                    this.startPixel = (float) this.progressToPixel(-1, this.startSample);
                } else {
                    int value;
                    int thumbId;
                    if (mode == 3) {
                        value = this.startProgress;
                        thumbId = 1;
                    } else if (mode == 4) {
                        value = this.endProgress;
                        thumbId = 0;
                    } else {
                        value = this.savedProgress;
                        thumbId = 2;
                    }
                    // touchMode is still set here, so progressToPixel includes dragOffset for the
                    // released handle; converting back gives the new value. Example: start 20, 800
                    // px track, 100 units, dragOffset 80 px moves the handle from 160 to 240 px of
                    // track, which is 30.
                    int newProgress = this.pixelToProgress((float) this.progressToPixel(thumbId, value));
                    this.pixelToProgress((float) this.progressToPixel(-1, newProgress));
                    this.dragOffset = 0.0F;
                    int releasedMode = this.touchMode;
                    DormeTixListener listener = this.cutterListener;
                    if (releasedMode == 3) {
                        this.startProgress = newProgress;
                        if (listener != null) {
                            // The start handle reports through onTrackStart, the end handle
                            // through onThumbChanged and the thumb through onTrackStop, each with
                            // true and in milliseconds.
                            listener.onTrackStart(newProgress * 100, true);
                        }
                    } else if (releasedMode == 4) {
                        this.endProgress = newProgress;
                        if (listener != null) {
                            listener.onThumbChanged(newProgress * 100, true);
                        }
                    } else {
                        this.progress = newProgress;
                        if (listener != null) {
                            listener.onTrackStop(newProgress * 100, true);
                        }
                    }
                    // Re-enables the view on every handle or thumb release.
                    this.setEnabled(true);
                }

                // Resets the gesture and lets parents intercept again before the event goes to the
                // detector below.
                this.touchMode = -1;
                disallowParentIntercept(this.getParent(), false);

            }

            // Down and move events reach the detector here, which is where DragListener receives
            // the movement.
            this.moveDetector.onTouchEvent(event);
            this.invalidate();

        }

        return true;
      }
   }

   @Override
   public final boolean performClick() {
      super.performClick();
      return false;
   }

   /**
    * Takes milliseconds and resets the range to the whole track, with the scroll position in the
    * middle. Example: 10000 ms gives 100 units and startSample 50; with an 800 px track in a 1000
    * px view the start pixel is 50 * 8 - 500 = -100, so the track begins 100 px in.
    */
   public void setDuration(int duration) {
      boolean valid = false;
      if (duration >= 1000) {
         valid = true;
      }

      if (!valid) {
          // Durations under 1000 ms are rejected before any field changes.
          throw new IllegalArgumentException("duration must larger than 1s.".toString());
      } else {
         this.endProgress = this.maxProgress = duration / 100;
         this.startSample = duration / 200;
         this.oldStartSample = this.startSample;
         this.startPixel = (float) this.progressToPixel(-1, this.startSample);
         this.clampProgressRange();
         this.invalidate();
      }
   }

   /**
    * Takes milliseconds, clamps the stored value to 0 to maxProgress, and notifies the listener
    * with false; equal values after dividing by 100 cause no update.
    */
   public void setProgress(int progressMs) {
      int value = progressMs / 100;
      if (this.progress != value) {
         this.progress = value;
         if (value < 0) {
            this.progress = 0;
         }

         int current = this.progress;
         int max = this.maxProgress;
         if (current >= max) {
            this.progress = max;
         }

         DormeTixListener listener = this.cutterListener;
         if (listener != null) {
            listener.onTrackStop(progressMs / 100, false);
         }

         this.invalidate();
      }
   }

   /**
    * Takes progress units, clamps through clampProgressRange and notifies onTrackStart with false
    * when the value changed; it redraws either way.
    */
   public void setStartProgress(int startProgress) {
      if (startProgress != this.startProgress) {
         this.startProgress = startProgress;
         this.clampProgressRange();
         DormeTixListener listener = this.cutterListener;
         if (listener != null) {
            listener.onTrackStart(this.startProgress, false);
         }
      }

      this.invalidate();
   }

   /**
    * Same as setStartProgress for the end handle, notifying onThumbChanged.
    */
   public void setEndProgress(int endProgress) {
      if (endProgress != this.endProgress) {
         this.endProgress = endProgress;
         this.clampProgressRange();
         DormeTixListener listener = this.cutterListener;
         if (listener != null) {
            listener.onThumbChanged(this.endProgress, false);
         }
      }

      this.invalidate();
   }

   public void setCutterListener(DormeTixListener listener) {
      this.cutterListener = listener;
   }

   public final void setValueLabelTextColor(int color) {
      this.valueLabelTextColor = color;
      this.invalidate();
   }

   public final void setValueLabelTextSize(float textSize) {
      if (!(textSize > 0.0F)) {
         throw new IllegalArgumentException("Value label text size must be a positive number.".toString());
      }
      this.valueLabelTextSize = textSize;
      this.invalidate();
   }

   public final int getEndProgress() {
      return this.endProgress;
   }

   /**
    * Content height without padding; onMeasure adds the padding to it.
    */
   public final int getSize() {
      return this.waveTop + this.bottomMargin + this.waveHeight;
   }

   public final int getStartProgress() {
      return this.startProgress;
   }

   /** Second names of the start handle's progress (the start-reduce button). */
   public final int getIndex() {
      return this.startProgress;
   }

   /**
    * Writes the field directly, without clamping, notifying or redrawing.
    */
   public final void setIndex(int index) {
      this.startProgress = index;
   }

   public final int getValueLabelTextColor() {
      return this.valueLabelTextColor;
   }

   public final float getValueLabelTextSize() {
      return this.valueLabelTextSize;
   }

   // Smooths the frame gains and normalises them into heights between 0 and 1.
   public void setSoundFile(SoundFile soundFile) {
      int frameCount = soundFile.getNumFrames();
      int[] frameGains = soundFile.getFrameGains();
      double[] smoothed = new double[frameCount];
      if (frameCount < 3) {
         this.soundValues = new double[3];
      } else {
         // First pass: three-point moving average of the frame gains, with two-point averages at
         // the ends.
         smoothed[0] = frameGains[0] / 2.0 + frameGains[1] / 2.0;
         int last = frameCount - 1;

         for (int i = 1; i < last; ++i) {
            smoothed[i] = frameGains[i - 1] / 3.0 + frameGains[i] / 3.0 + frameGains[i + 1] / 3.0;
         }

         smoothed[last] = frameGains[frameCount - 2] / 2.0 + frameGains[last] / 2.0;
         // Starts at 1, so all-zero gains still give a positive maximum.
         double maxGain = 1.0;

         for (int i = 0; i < frameCount; ++i) {
            if (smoothed[i] > maxGain) {
               maxGain = smoothed[i];
            }
         }

         double scale;
         // Gains are scaled into 0 to 255 only when the maximum exceeds 255; smaller gains keep
         // their scale.
         if (maxGain > 255.0) {
            scale = 255 / maxGain;
         } else {
            scale = 1.0;
         }

         // A histogram of the scaled gains lets the next loops drop outliers at both ends.
         int[] histogram = new int[256];
         double maxScaled = 0.0;

         for (int i = 0; i < frameCount; ++i) {
            int value = (int) (smoothed[i] * scale);
            if (value < 0) {
               value = 0;
            }

            if (value > 255) {
               value = 255;
            }

            if ((double) value > maxScaled) {
               maxScaled = value;
            }

            ++histogram[value];
         }

         double minGain = 0.0;
         int sum = 0;
         // Raises the floor until about 5% of frames (frameCount / 20) are counted, so the
         // quietest frames read as silence. Example: with 1000 frames it stops after 50 frames.
         while (minGain < 255.0 && sum < frameCount / 20) {
            sum += histogram[(int) minGain];
            minGain += 1.0;
         }

         sum = 0;
         // Lowers the ceiling until about 2% of frames (frameCount / 45) are counted, so the
         // loudest peaks are cut off; it never goes below 2.
         while (maxScaled > 2.0 && sum < frameCount / 45) {
            sum += histogram[(int) maxScaled];
            maxScaled -= 1.0;
         }

         double[] heights = new double[frameCount];
         double range = maxScaled - minGain;

         for (int i = 0; i < frameCount; ++i) {
            // Maps the floor to 0 and the ceiling to 1, clamps, then squares. Example: floor 10,
            // ceiling 110, value 60 gives 0.5, stored as 0.25.
            double height = range > 0.0 ? (smoothed[i] * scale - minGain) / range : 0.0;
            if (height < 0.0) {
               height = 0.0;
            }

            if (height > 1.0) {
               height = 1.0;
            }

            heights[i] = height * height;
         }

         // Short files are stretched by linear interpolation, four values per frame under 200
         // frames and two under 400, so the waveform has enough points. Example: previous 0.4 and
         // current 0.8 give 0.5, 0.6, 0.7, 0.8.
         if (frameCount < 200) {
            double[] upsampled = new double[frameCount * 4];
            // The first frame ramps up from zero: a height of 0.4 gives 0.1, 0.2, 0.3, 0.4.
            upsampled[0] = heights[0] * 0.25;
            double first = heights[0];
            upsampled[1] = first * 0.5;
            upsampled[2] = 0.75 * first;
            upsampled[3] = first;

            for (int i = 1; i < frameCount; ++i) {
               int j = i * 4;
               int previous = i - 1;
               upsampled[j] = (heights[previous] * 3 + heights[i]) * 0.25;
               upsampled[j + 1] = (heights[previous] + heights[i]) * 0.5;
               upsampled[j + 2] = (heights[i] * 3 + heights[previous]) * 0.25;
               upsampled[j + 3] = heights[i];
            }
            heights = upsampled;
         } else if (frameCount < 400) {
            double[] upsampled = new double[frameCount * 2];
            upsampled[0] = heights[0] * 0.5;
            upsampled[1] = heights[0];

            for (int i = 1; i < frameCount; ++i) {
               int j = i * 2;
               upsampled[j] = (heights[i - 1] + heights[i]) * 0.5;
               upsampled[j + 1] = heights[i];
            }
            heights = upsampled;
         }

         int length = heights.length;
         // Second smoothing pass, done in place, so each value mixes in the already smoothed value
         // before it.
         heights[0] = heights[0] / 2.0 + heights[1] / 2.0;
         int lastHeight = length - 1;

         for (int i = 1; i < lastHeight; ++i) {
            heights[i] = heights[i - 1] / 3.0 + heights[i] / 3.0 + heights[i + 1] / 3.0;
         }

         heights[lastHeight] = heights[length - 2] / 2.0 + heights[lastHeight] / 2.0;
         this.soundValues = heights;
      }

      this.soundFile = soundFile;
      this.invalidate();
   }

   /**
    * Walks every ancestor and calls requestDisallowInterceptTouchEvent on each until the parent is
    * null.
    */
   public static void disallowParentIntercept(ViewParent parent, boolean disallow) {
      if (parent != null) {
         parent.requestDisallowInterceptTouchEvent(disallow);
         disallowParentIntercept(parent.getParent(), disallow);
      }
   }

   private final float getOldStartPixel() {
      // Same formula as getStartPixel but from oldStartSample and without passing through gc1.g.
      return (float) this.oldStartSample * this.totalWidth / (float) this.maxProgress - (float) (this.getMeasuredWidth() / 2);
   }

   private final int getStartPixel() {
      // Pixel offset of the track start: startSample in pixels minus half the view width. A
      // negative value means the track begins inside the view.
      return gc1.g((float) this.startSample * this.totalWidth / (float) this.maxProgress - (float) (this.getMeasuredWidth() / 2));
   }

   /**
    * Keeps the range in order: an end of -1 or past maxProgress becomes maxProgress, and a start
    * at or past the end moves to 10 units before it. Example: max 100, end 150 and start 100 give
    * end 100 and start 90.
    */
   public final void clampProgressRange() {
      int end = this.endProgress;
      if (end == -1 || end > this.maxProgress) {
         this.endProgress = this.maxProgress;
      }

      if (this.startProgress >= this.endProgress) {
         this.startProgress = this.endProgress - 10;
      }

   }

   public final void drawLabel(Canvas canvas, int value, float x, float y) {
      String text = gc1.c(value);
      Paint paint = this.labelPaint;
      paint.setTextSize(this.valueLabelTextSize);
      paint.setColor(this.valueLabelTextColor);
      paint.getTextBounds(text, 0, text.length(), this.textBounds);
      // Centres the text on x using its measured bounds; y is the text baseline.
      canvas.drawText(text, x - this.textBounds.width() / 2.0F - (float) this.textBounds.left, y, paint);
   }

   public final int pixelToProgress(float x) {
      // Inverse of progressToPixel with no drag offset. Example: 800 px track, 100 units, start
      // pixel -100: x = 300 gives (300 - 100) / 800 * 100 = 25.
      return gc1.g((x + (float) this.getStartPixel()) / this.totalWidth * (float) this.maxProgress);
   }

   // thumbId: 1 start handle, 0 end handle, 2 progress thumb; the drag offset applies only to the dragged one.
   public final int progressToPixel(int thumbId, int value) {
      int offsetPixel = this.getStartPixel();
      // Mode 0 also lets the offset move the progress thumb, so the thumb follows a dragOffset set
      // while mode 0 is active.
      float offset = thumbId == 1 && this.touchMode == 3
              || thumbId == 0 && this.touchMode == 4
              || thumbId == 2 && this.touchMode == 0
              || thumbId == 2 && this.touchMode == 2 ? this.dragOffset : 0.0F;
      // Example: 100 units on an 800 px track with start pixel -100 puts value 25 at 200 + 100 =
      // 300, before rounding by gc1.g.
      return gc1.g((float) value * this.totalWidth / (float) this.maxProgress + offset - (float) offsetPixel);
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      this.totalWidth = (this.getMeasuredWidth() - this.handleWidth * 4) * this.zoom;
      this.startPixel = (float) this.progressToPixel(-1, this.startSample);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Bitmaps are decoded again only if they were recycled, so the first attach keeps the ones
      // decoded in the constructor.
      if (this.centerHandle.isRecycled()) {
         this.centerHandle = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.dormetix_handle_center);
      }

      if (this.startHandle.isRecycled()) {
         this.startHandle = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.dormetix_handle_start);
      }

      if (this.endHandle.isRecycled()) {
         this.endHandle = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.dormetix_handle_end);
      }
   }

   @Override
   public final void onDetachedFromWindow() {
      // The handle bitmaps are recycled here and decoded again in onAttachedToWindow.
      Bitmap bitmap = this.centerHandle;
      if (bitmap != null) {
         bitmap.recycle();
      }

      bitmap = this.startHandle;
      if (bitmap != null) {
         bitmap.recycle();
      }

      bitmap = this.endHandle;
      if (bitmap != null) {
         bitmap.recycle();
      }

      super.onDetachedFromWindow();
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // getMeasuredWidth is read before setMeasuredDimension, so this uses the width stored by the
      // previous measure pass.
      this.totalWidth = (this.getMeasuredWidth() - this.handleWidth * 4) * this.zoom;
      this.startPixel = (float) this.progressToPixel(-1, this.startSample);
      int width = View.getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
      // Width follows the parent's spec, and height is fixed at the padding plus getSize.
      this.setMeasuredDimension(width, this.getPaddingTop() + this.getSize() + this.getPaddingBottom());
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.invalidate();
   }

   /**
    * Receives movement from the detector and applies it according to the touchMode chosen on
    * ACTION_DOWN.
    */
   public final class DragListener extends TwoFingerMoveDetector.EmptyListener {
      @Override
      public final void onGestureMove(TwoFingerMoveDetector detector) {
         PointF translation = detector.lastTranslation;
         DormeTixSeekBar bar = DormeTixSeekBar.this;
         // Translations add up over the gesture; for a handle or the thumb the sum is clamped to
         // the bounds set on ACTION_DOWN.
         float offset = bar.dragOffset + translation.x;
         int mode = bar.touchMode;
         if (mode == 3 || mode == 4 || mode == 2) {
            bar.dragOffset = Math.min(Math.max(offset, bar.minOffset), bar.maxOffset);
         }

         mode = bar.touchMode;
         if (mode == 0 || mode == 1) {
            int sample = bar.startSample;
            // Stop scrolling past either end of the track
            if ((sample >= 0 || !(translation.x > 0.0F)) && (sample <= bar.maxProgress || !(translation.x < 0.0F))) {
               // Scrolling moves the track opposite to the finger, and startSample is recomputed
               // from the accumulated pixels relative to the scroll offset at ACTION_DOWN.
               bar.startPixel -= translation.x;
               bar.startSample = DormeTixSeekBar.oldPixelToProgress(bar, bar.startPixel);
            }
         }

      }
   }
}
