package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for com.zomato.photofilters.imageprocessors.Filter (Zomato AndroidPhotoFilters, not served; its
 * sub-filters run in the native NativeImageProcessor library). Here the filter's steps run in Java: tone curves,
 * brightness, contrast and colour overlay on each channel, then saturation. apply changes the bitmap in place
 * (a mutable copy when it is immutable) and returns it; a filter with no steps returns it unchanged.
 */
public final class Filter {
    public final String name;
    private final int[][] lut = new int[3][256];
    private float saturation = 1f;
    private boolean identity = true;

    public Filter(String name) {
        this.name = name;
        for (int c = 0; c < 3; c++) {
            for (int v = 0; v < 256; v++) {
                lut[c][v] = v;
            }
        }
    }

    /** Tone curve through the knots (x0, y0, x1, y1, ...), linear between them; channel -1 = all three. */
    public final Filter curve(int channel, int... knots) {
        for (int c = 0; c < 3; c++) {
            if (channel != -1 && channel != c) {
                continue;
            }
            for (int v = 0; v < 256; v++) {
                int x = lut[c][v];
                int k = 2;
                while (k < knots.length - 2 && knots[k] < x) {
                    k += 2;
                }
                float t = (x - knots[k - 2]) / (float) Math.max(1, knots[k] - knots[k - 2]);
                lut[c][v] = clamp(Math.round(knots[k - 1] + t * (knots[k + 1] - knots[k - 1])));
            }
        }
        identity = false;
        return this;
    }

    public final Filter brightness(int add) {
        return map(1f, add);
    }

    public final Filter contrast(float factor) {
        return map(factor, 128 - 128 * factor);
    }

    /** Adds depth times the colour's share (0..1) to each channel. */
    public final Filter overlay(int depth, float red, float green, float blue) {
        float[] add = {depth * red, depth * green, depth * blue};
        for (int c = 0; c < 3; c++) {
            for (int v = 0; v < 256; v++) {
                lut[c][v] = clamp(Math.round(lut[c][v] + add[c]));
            }
        }
        identity = false;
        return this;
    }

    /** 1 keeps the colours, 0 leaves grey, above 1 strengthens them. */
    public final Filter saturation(float level) {
        saturation *= level;
        identity = false;
        return this;
    }

    public final Bitmap apply(Bitmap bitmap) {
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (identity) {
            return out;
        }
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = lut[0][Color.red(p)];
            int g = lut[1][Color.green(p)];
            int b = lut[2][Color.blue(p)];
            if (saturation != 1f) {
                float grey = 0.299f * r + 0.587f * g + 0.114f * b;
                r = clamp(Math.round(grey + (r - grey) * saturation));
                g = clamp(Math.round(grey + (g - grey) * saturation));
                b = clamp(Math.round(grey + (b - grey) * saturation));
            }
            pixels[i] = Color.argb(Color.alpha(p), r, g, b);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private Filter map(float factor, float add) {
        for (int c = 0; c < 3; c++) {
            for (int v = 0; v < 256; v++) {
                lut[c][v] = clamp(Math.round(lut[c][v] * factor + add));
            }
        }
        identity = false;
        return this;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
