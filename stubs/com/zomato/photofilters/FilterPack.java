/*
 * Builds the editor's filter list in a fixed order. The context is never used here, because none
 * of these Java filters reads a resource through it.
 */
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the filter pack of Zomato AndroidPhotoFilters (not served), FilterPack.getFilterPack(Context),
 * with the "Normal" entry (an empty filter) first, as the editor's 17 filter labels expect. The pack's filters
 * are rebuilt in Java ({@link Filter}), so nothing needs the native NativeImageProcessor library.
 */
public final class FilterPack {
    private static final int RED = 0;
    private static final int GREEN = 1;
    private static final int BLUE = 2;
    private static final int RGB = -1;

    private FilterPack() {
    }

    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Normal"));
        // Each tone curve here runs in straight lines between its knots, while the library's
        // tone-curve sub-filter fits a smooth spline through them, so the tones come out slightly
        // different.
        filters.add(new Filter("Struck")
                .curve(RGB, 0, 0, 80, 43, 149, 102, 201, 173, 255, 255)
                .curve(RED, 0, 0, 125, 147, 255, 255)
                .curve(GREEN, 0, 0, 57, 76, 103, 130, 167, 192, 211, 229, 255, 255)
                .curve(BLUE, 0, 0, 38, 62, 103, 89, 255, 255));
        filters.add(new Filter("Clarendon")
                .curve(RED, 0, 0, 56, 68, 196, 206, 255, 255)
                .curve(GREEN, 0, 0, 46, 77, 160, 200, 255, 255)
                .curve(BLUE, 0, 0, 33, 86, 126, 220, 255, 255)
                .contrast(1.2f));
        filters.add(new Filter("Old Man")
                .brightness(30)
                .saturation(0.8f)
                .contrast(1.3f)
                .overlay(100, 0.2f, 0.2f, 0.1f));
        filters.add(new Filter("Mars")
                .contrast(1.5f)
                .brightness(10));
        filters.add(new Filter("Rise")
                .curve(BLUE, 0, 0, 39, 70, 150, 200, 255, 255)
                .curve(RED, 0, 0, 45, 64, 170, 190, 255, 255));
        filters.add(new Filter("April")
                .brightness(5)
                .contrast(1.5f)
                .saturation(1.5f)
                .overlay(150, 0.6f, 0.3f, 0.3f));
        filters.add(new Filter("Amazon")
                .curve(BLUE, 0, 0, 11, 40, 36, 99, 86, 151, 167, 209, 255, 255));
        filters.add(new Filter("Starlit")
                .curve(RGB, 0, 0, 34, 6, 69, 23, 100, 58, 150, 154, 176, 196, 207, 233, 255, 255));
        filters.add(new Filter("Whisper")
                .curve(RGB, 0, 0, 174, 109, 255, 255)
                .curve(RED, 0, 0, 70, 114, 157, 145, 255, 255)
                .curve(GREEN, 0, 0, 109, 138, 255, 255)
                .curve(BLUE, 0, 0, 113, 152, 255, 255));
        filters.add(new Filter("Lime")
                .curve(BLUE, 0, 0, 165, 114, 255, 255));
        filters.add(new Filter("Haan")
                .contrast(1.3f)
                .brightness(60)
                .curve(GREEN, 0, 0, 113, 142, 255, 255));
        filters.add(new Filter("Blue Mess")
                .curve(RED, 0, 0, 86, 34, 117, 41, 146, 80, 170, 151, 200, 214, 225, 242, 255, 255)
                .brightness(30));
        filters.add(new Filter("Adele")
                .saturation(0f));
        filters.add(new Filter("Cruz")
                .saturation(0f)
                .contrast(1.3f)
                .brightness(20));
        filters.add(new Filter("Metropolis")
                .saturation(0f)
                .contrast(1.7f)
                .brightness(70));
        filters.add(new Filter("Audrey")
                .curve(RED, 0, 0, 124, 138, 255, 255)
                .saturation(0.2f)
                .contrast(1.3f)
                .brightness(20));
        return filters;
    }
}
