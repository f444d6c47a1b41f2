/*
 * Lets the user erase or restore parts of a bitmap by touch. workBitmap is the edited image, drawn
 * over overlayBitmap and written through canvas, while sourceBitmap is the base that
 * resetWorkBitmap copies from. onDraw applies zoom and pan and records clipBounds, which onTouch
 * needs to turn finger positions into bitmap coordinates. onTouch follows the first set flag:
 * freeDrawing or cropEnabled draws smoothed strokes, pickerEnabled removes a colour range, and
 * gesturesEnabled pans. setMode decides whether a stroke clears pixels or paints the overlay back.
 */
package app.imageeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader.TileMode;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnTouchListener;

import app.effects.EraserFragment;

import java.util.ArrayList;

public final class MaskPaintView extends View implements OnTouchListener {
    public Paint bitmapPaint;
    public Paint brushCirclePaint;
    public Paint brushPaint;
    public Bitmap sourceBitmap;
    public Bitmap workBitmap;
    public Canvas canvas;
    public Paint cursorPaint;
    public Paint crosshairPaint;
    public int cursorX;
    public int cursorY;
    public Rect clipBounds;
    public int mode;
    public Paint maskPaint;
    public Path strokePath;
    public Bitmap overlayBitmap;
    public Paint overlayPaint;
    public int touchX;
    public int touchY;
    public float touchRadius;
    /**
     * Scale used by onDraw; the stroke width, marker radius, offset and blur are divided by it so
     * they keep their on-screen size.
     */
    public float zoom;
    public float lastTouchX;
    public float lastTouchY;
    public float panX;
    public float panY;
    public ScaleGestureDetector scaleDetector;
    public int scaledHeight;
    public int scaledWidth;
    public int viewHeight;
    public int viewWidth;
    public int[] pixelBuffer;
    public int scaledOffsetY;
    public boolean freeDrawing;
    public boolean cropEnabled;
    public boolean pickerEnabled;
    public int strokeWidth;
    public int requestedStrokeWidth;
    public boolean gesturesEnabled;
    public int offsetY;
    public int smoothness;
    /**
     * Per-channel tolerance for the colour picker, applied either side of the picked red, green
     * and blue values.
     */
    public int threshold;
    public EraserFragment binding;
    public int lastPaintX;
    public int lastPaintY;
    public int bitmapHeight;
    public int bitmapWidth;
    public ArrayList history;
    public ArrayList redoHistory;
    
    /**
     * The first set flag, in the order pickerEnabled, freeDrawing, cropEnabled, decides what
     * shows. The picker shows threshold and brush offset, free drawing shows offset and
     * smoothness, and crop shows only offset. With no flag set nothing changes, and hiding makes
     * all three rows invisible.
     */
    public final void setControlsVisible(boolean visible) {
        if (visible) {
            if (pickerEnabled) {
                binding.thresholdLayout.setVisibility(View.VISIBLE);
            } else if (freeDrawing) {
                binding.thresholdLayout.setVisibility(View.INVISIBLE);
                binding.brushOffsetLayout.setVisibility(View.VISIBLE);
                binding.smoothnessLayout.setVisibility(View.VISIBLE);
                return;
            } else if (!cropEnabled) {
                return;
            } else {
                binding.thresholdLayout.setVisibility(View.INVISIBLE);
            }
            binding.brushOffsetLayout.setVisibility(View.VISIBLE);
        } else {
            binding.thresholdLayout.setVisibility(View.INVISIBLE);
            binding.brushOffsetLayout.setVisibility(View.INVISIBLE);
        }
        binding.smoothnessLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The wand gets a blue cursor and red circle with no crosshair; brush crop gets a red circle
     * and crosshair with no cursor; otherwise all three are transparent.
     */
    public void updatePaintColors(boolean magicWandEnabled, boolean brushCropEnabled) {
        Paint xHairPaint = crosshairPaint;
        Paint brushPaint = this.brushCirclePaint;
        Paint cursorPaint = this.cursorPaint;
        if (magicWandEnabled) {
            cursorPaint.setColor(Color.BLUE);
            brushPaint.setColor(Color.RED);
            xHairPaint.setColor(Color.TRANSPARENT);

        } else {
            cursorPaint.setColor(Color.TRANSPARENT);
            if (brushCropEnabled) {
                brushPaint.setColor(Color.RED);
                xHairPaint.setColor(Color.RED);
            } else {
                brushPaint.setColor(Color.TRANSPARENT);
                xHairPaint.setColor(Color.TRANSPARENT);
            }
        }
        invalidate();
    }

    /**
     * Replaces the edited image with a fresh ARGB_8888 copy of sourceBitmap. The copy is drawn
     * with brushPaint, so its xfermode applies, which is why the picker sets that xfermode to null
     * first.
     */
    public void resetWorkBitmap() {
        workBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Config.ARGB_8888);
        canvas.setBitmap(workBitmap);
        canvas.drawBitmap(sourceBitmap, 0, 0, brushPaint);
        invalidate();
    }

    /**
     * Creates a new Paint, dropping any xfermode, shader or blur from setMode; onTouch calls
     * setMode on the next event to reapply them. Because setColor runs after setAlpha, the brush
     * ends opaque white.
     */
    public void initBrush() {
        this.brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.brushPaint.setAlpha(0);
        this.brushPaint.setColor(Color.WHITE);
        this.brushPaint.setStrokeWidth((float) this.strokeWidth);
        this.brushPaint.setStyle(Style.STROKE);
        this.brushPaint.setStrokeJoin(Join.ROUND);
        this.brushPaint.setStrokeCap(Cap.ROUND);
        this.brushPaint.setAntiAlias(true);
    }

    /**
     * Sets every pixel whose three channels all fall in the inclusive ranges to 0, which is fully
     * transparent, and returns the result as a new bitmap. Bounds below 0 or above 255 only widen
     * the match.
     */
    public Bitmap removeColorRange(Bitmap bitmap, int red, int maxRed, int green, int maxGreen, int blue, int maxBlue) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[(width * height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                if (Color.red(pixels[index]) >= red && Color.red(pixels[index]) <= maxRed && Color.green(pixels[index]) >= green && Color.green(pixels[index]) <= maxGreen && Color.blue(pixels[index]) >= blue && Color.blue(pixels[index]) <= maxBlue) {
                    pixels[index] = 0;
                }
            }
        }
        Bitmap masked = Bitmap.createBitmap(pixels, width, height, Config.ARGB_8888);

        new EraserLoadTask(this).execute();
        return masked;
    }

    /**
     * Returns a new ARGB_8888 bitmap built from the current edit's pixel array, or null before
     * workBitmap exists; it also stores the size and pixels in the bitmapWidth, bitmapHeight and
     * pixelBuffer fields.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = workBitmap;
        if (bitmap == null) {
            return null;
        }
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = workBitmap.getHeight();
        pixelBuffer = new int[(bitmapWidth * bitmapHeight)];
        workBitmap.getPixels(pixelBuffer, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        Bitmap resultBitmap = Bitmap.createBitmap(pixelBuffer, bitmapWidth, bitmapHeight, Config.ARGB_8888);
        return resultBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float f;
        int halfPaintStroke;
        scaledWidth = workBitmap.getScaledWidth(canvas);
        scaledHeight = workBitmap.getScaledHeight(canvas);
        // Scaling before translating puts pan in bitmap units: a drag of 100 screen pixels at zoom
        // 2 moves panX by 50.
        canvas.scale(zoom, zoom, scaledWidth / 2, scaledHeight / 2);
        canvas.translate(panX, panY);
        // The overlay is drawn first so that areas erased from workBitmap reveal it, at the alpha
        // setMode gives overlayPaint.
        canvas.drawBitmap(overlayBitmap, 0, 0, overlayPaint);
        canvas.drawBitmap(workBitmap, 0, 0, bitmapPaint);
        // Clip bounds taken after the transform give the visible region in bitmap coordinates;
        // onTouch ignores touches until this first draw has set them.
        clipBounds = canvas.getClipBounds();
        // The stroke in progress is only previewed here; it reaches workBitmap on ACTION_UP.
        canvas.drawPath(strokePath, brushPaint);
        if (pickerEnabled) {
            cursorPaint.setColor(Color.TRANSPARENT);
            // crosshair around the cursor with a small gap at its centre
            canvas.drawLine((float) (cursorX - (strokeWidth / 2)), (float) cursorY, (float) (cursorX - 2), (float) cursorY, crosshairPaint);
            f = (float) (cursorX + 2);
            float f2 = (float) cursorY;
            halfPaintStroke = cursorX;
            canvas.drawLine(f, f2, (float) ((strokeWidth / 2) + halfPaintStroke), (float) cursorY, crosshairPaint);
            f = (float) cursorX;
            canvas.drawLine(f, (float) (cursorY - (strokeWidth / 2)), f, (float) (cursorY - 2), crosshairPaint);
            f = (float) cursorX;
            float f6 = (float) (cursorY + 2);
            canvas.drawLine(f, f6, f, (float) (cursorY + (strokeWidth / 2)), crosshairPaint);
            canvas.drawCircle((float) cursorX, (float) cursorY, (float) (strokeWidth / 2), crosshairPaint);
        }
        canvas.drawCircle((float) touchX, (float) touchY, touchRadius, brushCirclePaint);
        canvas.drawCircle((float) cursorX, (float) cursorY, (float) (strokeWidth / 2), cursorPaint);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public boolean onTouch(View touchView, MotionEvent event) {
        // Reapplying the mode on each event restores the brush settings that initBrush dropped
        // after the last stroke.
        setMode(mode);
        if (clipBounds == null) {
            return false;
        }
        // Maps the touch into bitmap coordinates: zoom 2, clip left 100 and event x 60 give touchX
        // 130.
        touchX = (int) (((float) clipBounds.left) + (event.getX() / zoom));
        touchY = (int) (((float) clipBounds.top) + (event.getY() / zoom));
        cursorX = touchX;
        cursorY = touchY - scaledOffsetY;
        touchRadius = 10.0F / zoom;

        // With a requested width of 40, this gives 20 at zoom 2 and 13 at zoom 3 after truncation.
        int strokeWidth = (int) (this.requestedStrokeWidth / this.zoom);
        this.strokeWidth = strokeWidth;
        brushPaint.setStrokeWidth((float) strokeWidth);
        invalidate();
        this.scaledOffsetY = (int) ((float) this.offsetY / this.zoom);
        // This is recomputed after scaledOffsetY is refreshed, so the cursor uses the offset for
        // the current zoom.
        this.cursorY = this.touchY - scaledOffsetY;
        invalidate();
        if (freeDrawing || cropEnabled) {
            brushPaint.setStrokeWidth((float) strokeWidth);
            cursorPaint.setColor(Color.BLUE);
            brushCirclePaint.setColor(Color.RED);
            crosshairPaint.setColor(Color.TRANSPARENT);
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP) {
                    setControlsVisible(true);
                    // The last segment runs straight to the lift point. The path is then drawn
                    // into workBitmap, clearing pixels in mode 0 or painting overlay pixels
                    // through the shader in mode 1.
                    strokePath.lineTo((float) cursorX, (float) cursorY);
                    canvas.drawPath(strokePath, brushPaint);
                    initBrush();
                    strokePath.reset();
                    new EraserLoadTask(this).execute();
                } else if (action != MotionEvent.ACTION_MOVE) {
                    return false;
                } else {
                    float dx = Math.abs((float) (cursorX - lastPaintX));
                    float dy = Math.abs((float) (cursorY - lastPaintY));
                    // Moves under 4 pixels on both axes are skipped. Each accepted point adds a
                    // curve controlled by the previous point and ending at the midpoint, which
                    // smooths the line: going from (10,10) to (20,14) adds a curve ending at
                    // (15,12).
                    if (dx >= 4 || dy >= 4) {
                        int midX = (cursorX + lastPaintX) / 2;
                        int midY = (cursorY + lastPaintY) / 2;
                        strokePath.quadTo((float) lastPaintX, (float) lastPaintY, (float) midX, (float) midY);
                        lastPaintX = cursorX;
                        lastPaintY = cursorY;
                        canvas.drawPath(strokePath, maskPaint);
                    }
                }
            } else {
                // Controls stay hidden while the finger is down; lastPaintX and lastPaintY seed
                // the distance check used in ACTION_MOVE.
                setControlsVisible(false);
                strokePath.reset();
                strokePath.moveTo((float) cursorX, (float) cursorY);
                lastPaintX = cursorX;
                lastPaintY = cursorY;
                canvas.drawPath(strokePath, maskPaint);
            }
            invalidate();
        } else if (pickerEnabled) {
            cursorPaint.setColor(Color.TRANSPARENT);
            brushCirclePaint.setColor(Color.RED);
            crosshairPaint.setColor(Color.RED);
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                setControlsVisible(false);
                invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (cursorY > workBitmap.getHeight()) {
                    System.out.println("     ");
                }
                try {
                    // getPixel throws for coordinates outside the bitmap, for example when the
                    // offset cursor lies above its top edge.
                    int pickedColor = workBitmap.getPixel(cursorX, cursorY);
                    int pickedRed = Color.red(pickedColor);
                    int pickedGreen = Color.green(pickedColor);
                    int pickedBlue = Color.blue(pickedColor);
                    System.out.println("### r g b " + pickedRed + " " + pickedGreen + " " + pickedBlue);
                    // Picking (200,100,50) with threshold 20 removes pixels with red 180..220,
                    // green 80..120 and blue 30..70.
                    int redMin = pickedRed - threshold;
                    int redMax = pickedRed + threshold;
                    int greenMin = pickedGreen - threshold;
                    int greenMax = pickedGreen + threshold;
                    int blueMin = pickedBlue - threshold;
                    int blueMax = pickedBlue + threshold;
                    // black picks leave the bitmap unchanged
                    if (pickedRed != 0 || pickedGreen != 0 || pickedBlue != 0) {
                        // The result comes from workBitmap, so strokes already made carry over
                        // into the new base.
                        sourceBitmap = removeColorRange(workBitmap, redMin, redMax, greenMin, greenMax, blueMin, blueMax);
                        brushPaint.setXfermode(null);
                        resetWorkBitmap();
                        bitmapPaint.setAlpha(255);
                        invalidate();
                    }
                    try {
                        setControlsVisible(true);
                    } catch (Exception e) {
                        // ignored
                    }
                } catch (Exception e) {
                    // picking failed; the bitmap stays as it is
                }
            }
        } else if (gesturesEnabled) {
            // Panning below is skipped while the detector reports a scale in progress.
            scaleDetector.onTouchEvent(event);
            // Masking keeps only the action code and drops the pointer-index bits of multi-touch
            // events.
            int action2 = event.getAction() & MotionEvent.ACTION_MASK;
            float currentX;
            float currentY;
            if (action2 != MotionEvent.ACTION_DOWN) {
                if (action2 == MotionEvent.ACTION_UP) {
                    lastTouchX = 0;
                    lastTouchY = 0;
                    invalidate();
                } else if (action2 == MotionEvent.ACTION_MOVE) {
                    currentX = (event.getX() - 0) / this.zoom;
                    currentY = (event.getY() - 0) / this.zoom;
                    if (!scaleDetector.isInProgress()) {
                        float dx = currentX - lastTouchX;
                        float dy = currentY - lastTouchY;
                        panX += dx;
                        panY += dy;
                        // keep the panned image partly inside the view
                        if (panX <= -scaledWidth * 0.5) {
                            panX = -(float) (scaledWidth * 0.5);
                        }
                        if (panY <= -scaledHeight * 0.5) {
                            panY = -(float) (scaledHeight * 0.5);
                        }
                        if (panX >= viewWidth * 0.5) {
                            panX = (float) (viewWidth * 0.5);
                        }
                        if (zoom > 2.2) {
                            if (panY >= viewHeight * 0.35) {
                                panY = (float) (viewHeight * 0.35);
                            }
                        } else {
                            if (panY >= viewHeight * 0.55) {
                                panY = (float) (viewHeight * 0.55);
                            }
                        }
                        invalidate();
                    }
                    // These are updated even during a pinch, so panning afterwards starts from the
                    // latest finger position.
                    lastTouchX = currentX;
                    lastTouchY = currentY;
                }
            } else {
                currentX = (event.getX() - 0) / this.zoom;
                currentY = (event.getY() - 0) / this.zoom;
                lastTouchX = currentX;
                lastTouchY = currentY;
            }
        }
        invalidate();
        // The event is consumed once clipBounds exists, except that the drawing branch returns
        // false for actions other than down, move and up.
        return true;
    }

    /**
     * Only calls super; the owner must assign the bitmaps, canvas, all paints, strokePath,
     * scaleDetector, binding and a nonzero zoom before the view draws or takes touches.
     */
    public MaskPaintView(Context context) {
        super(context);
    }

    public void setThreshold(int value) {
        threshold = value;
        invalidate();
    }

    public void setSmoothness(int value) {
        this.smoothness = value;
        // Like the stroke width, the blur radius is divided by zoom; setMode rebuilds this filter
        // in mode 0 and removes it in mode 1.
        this.brushPaint.setMaskFilter(new BlurMaskFilter((float) (this.smoothness / this.zoom), Blur.NORMAL));
        invalidate();
    }

    /**
     * onTouch repeats this derivation on each event, so a later zoom change takes effect on the
     * next touch.
     */
    public void setPaintStrokeWidth(int value) {
        requestedStrokeWidth = value;

        this.touchRadius = 10.0F / this.zoom;
        int strokeWidth = (int) (requestedStrokeWidth / this.zoom);
        this.strokeWidth = strokeWidth;
        brushPaint.setStrokeWidth((float) strokeWidth);
        invalidate();
        brushPaint.setStrokeWidth((float) strokeWidth);
        invalidate();
    }

    /**
     * Mode 0 erases: the brush clears pixels with a blurred edge and the overlay is hidden. Mode 1
     * restores: the brush paints overlayBitmap's pixels through a clamped shader and the overlay
     * shows at alpha 150. Mode 2 only hides the overlay and skips the redraw, and any other value
     * just stores the mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        Paint maskPaint = this.maskPaint;
        Paint overlayPaint = this.overlayPaint;
        if (mode == 0) {
            overlayPaint.setAlpha(0);
            brushPaint.setColor(Color.WHITE);
            brushPaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
            brushPaint.setMaskFilter(new BlurMaskFilter((float) (this.smoothness / this.zoom), Blur.NORMAL));
            maskPaint.setAlpha(0);
            maskPaint.setColor(Color.TRANSPARENT);
        } else if (mode == 1) {
            overlayPaint.setAlpha(150);
            brushPaint.setXfermode(null);
            brushPaint.setMaskFilter(null);
            maskPaint.setAlpha(0);
            brushPaint.setColor(Color.WHITE);
            brushPaint.setShader(new BitmapShader(overlayBitmap, TileMode.CLAMP, TileMode.CLAMP));
        } else if (mode == 2) {
            overlayPaint.setAlpha(0);
            return;
        } else {
            return;
        }
        invalidate();
    }
}
