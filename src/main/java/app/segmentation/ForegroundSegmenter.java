/*
 * Builds an on-device ML Kit segmenter at construction and offers two steps: segment submits a
 * bitmap for asynchronous segmentation, and composeMask turns the mask state in maskBuffer, width
 * and height into a cut-out of an image. Before submitting, segment logs input-image details
 * through a shared VisionLogger, at most once per 30 seconds per event. The SegmentationCallback
 * registered on each detection task receives this instance; composeMask reads whatever mask state
 * is present when it is called, and on a fresh instance the buffer is empty and both dimensions
 * are zero, so no mask pixels are written.
 */
package app.segmentation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.gz0;
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import app.ui.BackgroundExecutor;
import app.ui.ExecutorSource;
import app.ui.MainNavigator;
import app.ui.ThreadPools;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;

import app.model.FailureListener;

import app.events.LogEventBuilder;

import app.logging.ImageFormatType;
import app.logging.ImageInfo;
import app.logging.ImageSourceType;
import app.logging.LoggerOptions;
import app.logging.LoggerRegistry;
import app.logging.VisionEvent;
import app.logging.VisionLogger;

import app.builders.ImageInfoBuilder;

import app.encoding.SegmentationLogger;
import app.encoding.SegmentationEvent;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.tasks.CancelToken;
import app.tasks.PendingTask;
import app.tasks.TaskExecutors;

import app.calls.DetectionCall;

import app.segmenter.SegmenterFactory;
import app.segmenter.SegmenterTask;

import app.versions.LibraryVersions;

import app.options.SegmenterOptions;
import app.options.SegmenterOptionsBuilder;

import app.vision.VisionImage;

import app.records.LogRecord;

import app.jobs.LogJob;

import app.errors.DetectorException;

import app.callbacks.SegmentationCallback;

import app.listeners.SuccessListenerAdapter;

public final class ForegroundSegmenter {
    /**
     * Holds a SegmenterImpl; segment casts it back before each submission.
     */
    public final Object segmenter;
    /**
     * Treated as a ByteBuffer of floats everywhere it is read here; any other type makes
     * composeMask throw ClassCastException.
     */
    public Comparable maskBuffer;
    public final ProcessListener listener;
    /**
     * Mask dimensions in pixels; composeMask expects at least width times height floats in
     * maskBuffer.
     */
    public int width;
    public int height;

    public ForegroundSegmenter(ProcessListener listener) {
        gz0.g(listener,"listener");
        this.listener = listener;
        // An empty buffer keeps composeMask from failing on a fresh instance, since zero width and
        // height mean no reads.
        maskBuffer = ByteBuffer.allocate(0);

        SegmenterOptionsBuilder builder = new SegmenterOptionsBuilder();
        builder.detectorMode = 2;


        SegmenterOptions options = new SegmenterOptions(builder);

        // Both the segmenter task factory and the executor come from the process-wide MlKitContext
        // registry.
        MlKitContext context = MlKitContext.getInstance();
        SegmenterFactory factory = (SegmenterFactory) context.get(SegmenterFactory.class);
        SegmenterTask segmenterI = (SegmenterTask) factory.get(options);
        ExecutorSource appCallback = (ExecutorSource) context.get(ExecutorSource.class);
        Executor executor = (Executor) appCallback.executorProvider.get();


        SegmenterImpl impl = new SegmenterImpl(segmenterI,executor);
        // Creation is logged once per instance, before the segmenter field is assigned.
        SegmentationLogger.getInstance().log(new MainNavigator(27, options), SegmentationEvent.ON_DEVICE_SEGMENTATION_CREATE);
        this.segmenter = impl;

    }

    public final void segment(Bitmap image) {
        gz0.g(image, "image");
        // startTime brackets only the VisionImage construction; the difference is later logged as
        // durationMs.
        long startTime = SystemClock.elapsedRealtime();
        VisionImage inputImage = new VisionImage(image);

        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        int allocationByteCount = image.getAllocationByteCount();


        // The registry lock is taken twice; Java monitors are reentrant, so the inner block does
        // not deadlock and the logger map is created at most once.
        Class<LoggerRegistry> registryLock = LoggerRegistry.class;
        VisionLogger logger;
        synchronized (registryLock) {
            // inlined builder validation; both required properties are always set here
            byte setFlags = (byte) ((byte) 1 | 2);
            if (setFlags != 3) {
                StringBuilder missing = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    missing.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    missing.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }
            // The logger is looked up by these options in a map created on first use.
            LoggerOptions loggerOptions = new LoggerOptions("vision-common", true, 1);
            synchronized (registryLock) {
                if (LoggerRegistry.loggers == null) {
                    LoggerRegistry.loggers = new LazyInstanceMap(1);
                }
                logger = (VisionLogger) LoggerRegistry.loggers.get(loggerOptions);
            }
        }

        long constructionTime = SystemClock.elapsedRealtime() - startTime;
        VisionEvent event = VisionEvent.INPUT_IMAGE_CONSTRUCTION;
        long now = SystemClock.elapsedRealtime();
        HashMap lastLogTimes = logger.lastLogTimes;
        // log the image construction at most once every 30 seconds
        if (lastLogTimes.get(event) == null || now - (Long) lastLogTimes.get(event) > TimeUnit.SECONDS.toMillis(30L)) {
            // The new time is stored before the record is built, so the next window starts now
            // even if the background job fails.
            lastLogTimes.put(event, now);
            ImageInfoBuilder infoBuilder = new ImageInfoBuilder(10);
            infoBuilder.format = ImageFormatType.BITMAP;
            infoBuilder.source = ImageSourceType.BITMAP;
            // Masking with 0x7fffffff clears the sign bit: a non-negative value is unchanged,
            // while -1 becomes 2147483647.
            infoBuilder.byteSize = allocationByteCount & 0x7fffffff;
            infoBuilder.height = imageHeight & 0x7fffffff;
            infoBuilder.width = imageWidth & 0x7fffffff;
            infoBuilder.durationMs = constructionTime & 0x7fffffffffffffffL;
            // Rotation is always recorded as 0 for bitmap input.
            infoBuilder.rotation = Integer.valueOf(0).intValue() & 0x7fffffff;
            ImageInfo imageInfo = new ImageInfo(infoBuilder);
            LogEventBuilder eventBuilder = new LogEventBuilder(8);
            eventBuilder.imageInfo = imageInfo;
            LogRecord record = new LogRecord(eventBuilder);
            PendingTask versionTask = logger.versionTask;
            // The version comes from the logger's task when it has succeeded, otherwise from
            // LibraryVersions by the logger's library name.
            String version = versionTask.isSuccessful() ? (String) versionTask.getResult() : LibraryVersions.instance.getVersion(logger.libraryName);
            Object sharedPool = ThreadPools.shared;
            // The record is sent on a background executor, so segment does not wait for logging.
            BackgroundExecutor.INSTANCE.execute(new LogJob(logger, record, event, version, 13));
        }

        SegmenterImpl segmenterImpl = (SegmenterImpl) this.segmenter;
        PendingTask segmenterTask;
        // Holding the segmenter's monitor makes the first branch's check and the submission one
        // step; each branch yields a PendingTask, so the listeners below attach the same way on
        // failure, and an image of 31 by 100 pixels, for example, gets a failed task from the
        // third branch.
        synchronized (segmenterImpl) {
            if (segmenterImpl.o.get()) {
                segmenterTask = gz0.h(new DetectorException("This detector is already closed!"));
            } else if (inputImage.width >= 32 && inputImage.height >= 32) {
                segmenterTask = segmenterImpl.p.d(segmenterImpl.r, new DetectionCall(segmenterImpl, 6, inputImage), (CancelToken) segmenterImpl.q.p);
            } else {
                segmenterTask = gz0.h(new DetectorException("InputImage width and height should be at least 32!"));
            }
        }

        // The callback receives this instance, and both listeners run on TaskExecutors.DEFAULT;
        // failures go to a fresh FailureListener instead of being thrown from segment.
        SegmentationCallback callback = new SegmentationCallback(1,this);
        SuccessListenerAdapter then = new SuccessListenerAdapter(callback);
        segmenterTask.addListener(TaskExecutors.DEFAULT, then);
        segmenterTask.addFailureListener(TaskExecutors.DEFAULT, new FailureListener());
    }

    public final Bitmap composeMask(Bitmap image) {
        gz0.g(image,"image");
        Bitmap source = image;
        // The mask matches the input's size and config, yet the loop fills only width by height
        // pixels from the stored dimensions; setPixel throws if those exceed the image size.
        Bitmap mask = Bitmap.createBitmap(image.getWidth(), image.getHeight(), source.getConfig());

        gz0.f(mask,"createBitmap(image.width\u2026age.height, image.config)");
        int h = this.height;

        // write the float mask buffer into the mask bitmap as green with inverted confidence as alpha
        for (int i = 0; i < h; ++i) {
            // Relative getFloat advances the buffer four bytes per pixel in row-major order, and
            // fewer floats than width times height raise BufferUnderflowException; the rewind
            // after the loop resets the position so a later call rereads the same mask.
            int w = this.width;
            for (int j = 0; j < w; ++j) {
                // Example: confidence 0.25 gives (1 - 0.25) * 255 = 191.25, so alpha 191;
                // confidence 1.0 gives alpha 0.
                double f1 = (1.0 - ((ByteBuffer) this.maskBuffer).getFloat()) * 255;

                mask.setPixel(j, i, Color.argb((int) f1, 0, 255, 0));
            }
        }

        ((Buffer)((ByteBuffer) maskBuffer)).rewind();

        // cut the masked area out of the source image
        Bitmap descBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        gz0.f(descBitmap,"createBitmap(mask.width,\u2026 Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(descBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The source is drawn first, at identity, so it becomes the destination that the mask cuts
        // from.
        canvas.drawBitmap(source, new Matrix(), null);
        // DST_OUT scales the destination by one minus the mask alpha: a pixel with confidence 1.0
        // has mask alpha 0 and stays whole, alpha 191 keeps about 25 percent, and full alpha
        // erases it.
        canvas.drawBitmap(mask, new Matrix(), paint);
        paint.setXfermode(null);
        // The returned bitmap is always ARGB_8888, whatever the input config.
        return descBitmap;
    }
}
