/*
 * Rewrites text one character at a time into forms nearer plain Latin letters, for text aimed at
 * the GSM 7-bit default alphabet. Each character is tested with GsmAlphabet.charToGsm, and,
 * depending on the constructor flag, every character or only the failing ones goes through NFKD
 * decomposition, combining-mark removal and fixed Latin and Greek substitutions. A running offset
 * maps source indices onto the output builder as replacements change its length.
 */
package com.garsaza.superdupermms.mms.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.android.internal.telephony.GsmAlphabet;

import java.text.Normalizer;
import java.util.regex.Pattern;

public class UnicodeFilter {
    /**
     * Matches the combining marks that NFKD splits off base letters; dropping them turns é into e.
     */
    private static final Pattern DIACRITICS_PATTERN =
            Pattern.compile("\\p{InCombiningDiacriticalMarks}");
    /**
     * When true, characters the GSM test accepts are left untouched; when false, every character
     * is rewritten.
     */
    private boolean mStripNonDecodableOnly;

    public UnicodeFilter(boolean stripNonDecodableOnly) {
        mStripNonDecodableOnly = stripNonDecodableOnly;
    }

    /**
     * A null source fails in the StringBuilder constructor; empty input returns an empty result.
     */
    public CharSequence filter(CharSequence source) {

        StringBuilder filtered = new StringBuilder(source);

        // Replacements may change the length, so track the shift between source and output positions
        int offset = 0;

        // Loop and span copy use source indices; the builder is addressed through i + offset
        // instead.
        int sourceLength = source.length();
        for (int i = 0; i < sourceLength; i++) {
            char c = source.charAt(i);

            // See if we can encode this in the GSM 7 bit default alphabet
            boolean canBeEncoded = true;
            // Any exception from charToGsm, called with its throw flag set, marks the character as
            // not encodable.
            try {
                GsmAlphabet.charToGsm(c, true);
            } catch (Exception e) {
                canBeEncoded = false;
            }

            // We want to strip anything non-decodable so don't bother checking the character
            if (!mStripNonDecodableOnly || !canBeEncoded) {
                String s = String.valueOf(c);
                // NFKD runs before the tables so accented forms reach them bare: ά decomposes to α
                // plus a combining accent, the pattern drops the accent, and the table then gives
                // A.
                String normalizedString = Normalizer.normalize(s, Normalizer.Form.NFKD);
                normalizedString = DIACRITICS_PATTERN.matcher(normalizedString).replaceAll("");
                // Œ and œ have no NFKD decomposition, so they are spelled out as two letters here.
                normalizedString = normalizedString.replace("\u0152", "OE");
                normalizedString = normalizedString.replace("\u0153", "oe");
                // Remove accents manually
                normalizedString = normalizedString.replace("\u0141", "L");
                normalizedString = normalizedString.replace("\u0142", "l");
                normalizedString = normalizedString.replace("\u0110", "DJ");
                normalizedString = normalizedString.replace("\u0111", "dj");
                // Replace all GREEK characters with their latin equivalent
                normalizedString = normalizedString.replace("\u0391", "A");
                normalizedString = normalizedString.replace("\u0392", "B");
                normalizedString = normalizedString.replace("\u0395", "E");
                normalizedString = normalizedString.replace("\u0396", "Z");
                normalizedString = normalizedString.replace("\u0397", "H");
                normalizedString = normalizedString.replace("\u0399", "I");
                normalizedString = normalizedString.replace("\u039A", "K");
                normalizedString = normalizedString.replace("\u039C", "M");
                normalizedString = normalizedString.replace("\u039D", "N");
                normalizedString = normalizedString.replace("\u039F", "O");
                normalizedString = normalizedString.replace("\u03A1", "P");
                normalizedString = normalizedString.replace("\u03A4", "T");
                normalizedString = normalizedString.replace("\u03A5", "Y");
                normalizedString = normalizedString.replace("\u03A7", "X");
                // Replace all greek characters (lowercase) with latin equivalent or uppercase equivalent
                normalizedString = normalizedString.replace("\u03B1", "A");
                normalizedString = normalizedString.replace("\u03B2", "B");
                // Lowercase letters without a Latin look-alike become their Greek capital, so each
                // basic lowercase Greek letter, final sigma included, leaves this table as a
                // capital.
                normalizedString = normalizedString.replace("\u03b3", "\u0393");
                normalizedString = normalizedString.replace("\u03b4", "\u0394");
                normalizedString = normalizedString.replace("\u03b5", "E");
                normalizedString = normalizedString.replace("\u03b6", "Z");
                normalizedString = normalizedString.replace("\u03b7", "H");
                normalizedString = normalizedString.replace("\u03b8", "\u0398");
                normalizedString = normalizedString.replace("\u03b9", "I");
                normalizedString = normalizedString.replace("\u03ba", "K");
                normalizedString = normalizedString.replace("\u03bb", "\u039b");
                normalizedString = normalizedString.replace("\u03bc", "M");
                normalizedString = normalizedString.replace("\u03bd", "N");
                normalizedString = normalizedString.replace("\u03be", "\u039e");
                normalizedString = normalizedString.replace("\u03bf", "O");
                normalizedString = normalizedString.replace("\u03c0", "\u03A0");
                normalizedString = normalizedString.replace("\u03c1", "P");
                normalizedString = normalizedString.replace("\u03c3", "\u03A3");
                normalizedString = normalizedString.replace("\u03c4", "T");
                normalizedString = normalizedString.replace("\u03c5", "Y");
                normalizedString = normalizedString.replace("\u03c6", "\u03A6");
                normalizedString = normalizedString.replace("\u03c7", "X");
                normalizedString = normalizedString.replace("\u03c8", "\u03A8");
                normalizedString = normalizedString.replace("\u03c9", "\u03A9");
                normalizedString = normalizedString.replace("\u03C2", "\u03A3");
                // The one-character slot at source index plus offset is swapped for the whole
                // replacement.
                filtered.replace(i + offset, i + offset + 1, normalizedString);
                // Œ at source index 2 becomes OE, offset goes from 0 to 1, and source index 3 is
                // then written at output index 4; a lone combining mark becomes an empty string
                // and lowers offset by 1.
                offset += normalizedString.length() - 1;
            }
        }

        // Keep the spans of spanned input
        if (source instanceof Spanned) {
            // The SpannableString wraps the rewritten text; spans are copied with their source
            // start and end indices, not shifted by offset.
            SpannableString spannable = new SpannableString(filtered);
            // Carry the original spans over
            TextUtils.copySpansFrom((Spanned) source, 0, sourceLength, null, spannable, 0);
            return spannable;
        } else {
            return filtered.toString();
        }
    }
}
