/*
 * Holds a pair of strings, a tag and its text, fixed at construction.
 */
package app.model;

import com.google.android.gms.internal.ads.gz0;

public final class TaggedText {
    public final String tag;
    public final String text;

    public TaggedText(String str, String str2) {
        gz0.g(str, "tag");
        this.tag = str;
        this.text = str2;
    }
}
