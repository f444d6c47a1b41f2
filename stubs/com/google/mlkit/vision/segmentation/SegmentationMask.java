package com.google.mlkit.vision.segmentation;

import java.nio.ByteBuffer;

/**
 * Stand-in for com.google.mlkit.vision.segmentation.SegmentationMask (ML Kit segmentation-selfie, not served):
 * width*height float confidences, row by row, that a pixel belongs to the foreground (0..1).
 */
public final class SegmentationMask {
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    public SegmentationMask(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
