package com.talvato.android.quinoa.lib.helpers;

/**
 * General utilities around dealing with paths
 */
public class PathHelper {

    /**
     * @param path The path that references a file. Doesn't have to actually exist.
     * @return The extension of the file: for example, the extension of '/tmp/test.txt' would return 'txt'
     */
    public static String getFileExtension(String path) {
        String mediaURLTrimmed = path.trim();
        // This takes the last dot anywhere in the trimmed path, directories included:
        // "/tmp/a.b/file" yields "b/file". A trailing dot yields "".
        int lastIndexOf = mediaURLTrimmed.lastIndexOf('.');
        if (lastIndexOf < 0) {
            return "";
        } else {
            return mediaURLTrimmed.substring(lastIndexOf + 1);
        }
    }

    /**
     * @return The 'stripped' path for the given path, where the extension (if it has one) is stripped
     */
    public static String stripFileExtension(String path) {
        String mediaURLTrimmed = path.trim();
        // The result is always trimmed. The dot rule matches getFileExtension, so "/tmp/a.b/file"
        // becomes "/tmp/a".
        int lastIndexOf = mediaURLTrimmed.lastIndexOf('.');
        if (lastIndexOf >= 0) {
            return mediaURLTrimmed.substring(0, lastIndexOf);
        }

        return mediaURLTrimmed;
    }
}
