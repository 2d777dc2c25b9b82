/*
 * Bridges app streams and ParcelFileDescriptors. pipeTo hands the caller the write end of a pipe.
 * A daemon WriteThread then drains the read end into a temp file in the cache dir and afterwards
 * copies that file into the target stream. pipeFrom instead copies the input completely into a
 * temp file on the calling thread and returns a read-only descriptor on that file. writeMode tells
 * whether an open mode string is one of the two write modes.
 */
package com.valretor.superdupersmsmanager.utils;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.valretor.superdupersmsmanager.SdmmsConsts;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves stream data such as MMS attachments between streams and
 * ParcelFileDescriptors by buffering it in temp files in the cache dir.
 */
public class ParcelFileDescriptorUtil {

    public static final String TAG = "ParcelFileDescriptorUtil";

    /**
     * Runs the same two-stage copy as WriteThread through a temp file prefixed sdmms_r. The whole
     * input is spooled to disk before any byte reaches mOut.
     */
    static class ReadThread extends Thread {
		final InputStream mIn;
		final OutputStream mOut;
		final Uri mUri;
		final Context mContext;
	
		ReadThread(Context context, InputStream in, OutputStream out, Uri uri) {
			super("ParcelFileDescriptor ReadThread");
			mIn = in;
			mOut = out;
			mUri = uri;
			mContext = context;
			// As a daemon, a stalled copy does not keep the process alive at exit.
			setDaemon(true);
		}
	
		@Override
		public void run() {
			final File outputDir = mContext.getCacheDir();
			final File outputFile;
			final OutputStream fileOutputStream;
			try {
                // createTempFile creates a new, uniquely named file, so concurrent threads never
                // share one.
                outputFile = File.createTempFile("sdmms_r", "tmp", outputDir);
                fileOutputStream = new FileOutputStream(outputFile);
            } catch (IOException e) {
                Log.e(TAG, "WriteThread create file error on uri: " + mUri.toString());
				e.printStackTrace();
				return;
			}
			byte[] buf = new byte[8192];
			int len;
			
			if(SdmmsConsts.DEBUG_TEMP_FILE) Log.i(TAG, "Started ReadThread on uri: " + mUri.toString());
	
			try {
				// The loop stops at -1 for end of stream. A read that returns 0 would also end it.
				while ((len = mIn.read(buf)) > 0) {
					if(SdmmsConsts.DEBUG_TEMP_FILE) Log.i(TAG, "Started ReadThread wrote buf length: " + len);
					fileOutputStream.write(buf, 0, len);
				}
				// The file is closed before it is reopened so that every byte is written before
				// the second pass reads it.
				fileOutputStream.flush();
				fileOutputStream.close();
	
                InputStream fileInputStream = new FileInputStream(outputFile);
                while ((len = fileInputStream.read(buf)) > 0) {
                    if(SdmmsConsts.DEBUG_TEMP_FILE) Log.i(TAG, "Started WriteThread wrote buf length: " + len);
                    mOut.write(buf, 0, len);
                }
				mOut.flush();
				fileInputStream.close();

			} catch (IOException e) {
				Log.e(TAG, "ReadThread on uri: " + mUri.toString());
				e.printStackTrace();
			} finally {
				// Both streams are closed on success and on IOException. Errors from close are
				// ignored.
				try {
					mIn.close();
				} catch (IOException e) {
				}
				try {
					mOut.close();
				} catch (IOException e) {
				}
			}
            // This runs after the finally block, so the temp file is removed after both a normal
            // copy and a caught IOException.
            outputFile.delete();
			if(SdmmsConsts.DEBUG_TEMP_FILE) Log.i(TAG, "Finished ReadThread on uri: " + mUri.toString());
		}
	}

	/**
	 * Used by pipeTo, where mIn is the read end of the pipe. The copy to mOut starts only once the
	 * caller closes the write end and read reports end of stream.
	 */
	static class WriteThread extends Thread {
		final Context mContext;
		final InputStream mIn;
		final OutputStream mOut;
		final Uri mUri;
	
		WriteThread(Context context, InputStream in, OutputStream out, Uri uri) {
			super("ParcelFileDescriptor WriteThread id");
			mContext = context;
			mIn = in;
			mOut = out;
			mUri = uri;
			setDaemon(true);
		}
	
		@Override
		public void run() {
			final File outputDir = mContext.getCacheDir();
			final File outputFile;
			final OutputStream fileOutputStream;
			try {
                outputFile = File.createTempFile("sdmms_w", "tmp", outputDir);
                fileOutputStream = new FileOutputStream(outputFile);
            } catch (IOException e) {
                Log.e(TAG, "WriteThread create file error on uri: " + mUri.toString());
				e.printStackTrace();
				return;
			}
			byte[] buf = new byte[8192];
			int len;
			
			if(SdmmsConsts.DEBUG_TEMP_FILE) Log.i(TAG, "Started WriteThread on uri: " + mUri.toString());
	
			try {
				// This blocks on the pipe until the other side writes or closes.
				while ((len = mIn.read(buf)) > 0) {
					if(SdmmsConsts.DEBUG_TEMP_FILE) Log.i(TAG, "Started WriteThread wrote buf length: " + len);
					fileOutputStream.write(buf, 0, len);
				}
				fileOutputStream.flush();
				fileOutputStream.close();
	
                InputStream fileInputStream = new FileInputStream(outputFile);
                while ((len = fileInputStream.read(buf)) > 0) {
                    if(SdmmsConsts.DEBUG_TEMP_FILE) Log.i(TAG, "Started WriteThread wrote buf length: " + len);
                    mOut.write(buf, 0, len);
                }
                mOut.flush();
                fileInputStream.close();
                if(SdmmsConsts.DEBUG_TEMP_FILE) Log.i(TAG, "Finished WriteThread " );

			} catch (IOException e) {
				Log.e(TAG, "WriteThread on uri: " + mUri.toString());
				e.printStackTrace();
			} finally {
				try {
					mIn.close();
				} catch (IOException e) {
				}
				try {
					mOut.close();
				} catch (IOException e) {
				}
			}
            // The temp file is deleted only after mOut has received the data or the copy has
            // failed.
            outputFile.delete();
			if(SdmmsConsts.DEBUG_TEMP_FILE) Log.i(TAG, "Finished WriteThread on uri: " + mUri.toString());
		}
	}

	/**
	 * Example: the caller writes 20 KB to the returned descriptor and closes it. The thread stores
	 * the data in reads of up to 8192 bytes, copies it to out, then closes out and the pipe's read
	 * end.
	 */
	static public ParcelFileDescriptor pipeTo(Context context, OutputStream out, Uri uri) throws IOException {
		final ParcelFileDescriptor[] fds = ParcelFileDescriptor.createPipe();
		// fds[0] is the pipe's read end and fds[1] its write end.
		final ParcelFileDescriptor snk = fds[0];
		final ParcelFileDescriptor src = fds[1];

        // Closing mIn in the thread also closes snk through AutoCloseInputStream.
        new WriteThread(context, new ParcelFileDescriptor.AutoCloseInputStream(snk), out, uri).start();

		// Returns immediately. The caller owns src and must close it, or WriteThread never reaches
		// end of stream.
		return src;
	}

	/**
	 * Blocks the calling thread until in is fully read. Returns null if the temp file cannot be
	 * created or an IOException occurs.
	 */
	static public ParcelFileDescriptor pipeFrom(Context context, InputStream in, Uri uri) throws IOException {
		final ParcelFileDescriptor[] fds = ParcelFileDescriptor.createPipe();
		final ParcelFileDescriptor snk = fds[0];
		final ParcelFileDescriptor src = fds[1];
		
        // Both pipe ends are closed unused. The result is a descriptor on the temp file instead.
        snk.close();
        src.close();
        File outputDir = context.getCacheDir();
        final File outputFile;
        final OutputStream fileOutputStream;
        try {
            outputFile = File.createTempFile("sdmms_r", "tmp", outputDir);
            fileOutputStream = new FileOutputStream(outputFile);
        } catch (IOException e) {
            Log.e(TAG, "WriteThread create file error on uri: " + uri.toString());
            e.printStackTrace();
            return null;
        }
        byte[] buf = new byte[8192];
        int len;

        if(SdmmsConsts.DEBUG_TEMP_FILE) Log.i(TAG, "Started ReadThread on uri: " + uri.toString());

        try {
            while ((len = in.read(buf)) > 0) {
                if(SdmmsConsts.DEBUG_TEMP_FILE) Log.i(TAG, "Started ReadThread wrote buf length: " + len);
                fileOutputStream.write(buf, 0, len);
            }
            fileOutputStream.flush();
            fileOutputStream.close();

            ParcelFileDescriptor outputFileDescriptor =
            		ParcelFileDescriptor.open(outputFile, ParcelFileDescriptor.MODE_READ_ONLY);

            // The open descriptor keeps the data readable after the file leaves the cache dir.
            outputFile.delete();
            return outputFileDescriptor;

        } catch (IOException e) {
            Log.e(TAG, "ReadThread on uri: " + uri.toString());
            e.printStackTrace();
        } finally {
            try {
                // in is closed after the copy succeeds or fails, but not on the earlier return
                // when temp-file creation fails.
                in.close();
            } catch (IOException e) {
            }
        }
        // Reached only after a caught IOException. The temp file is removed and null is returned.
        outputFile.delete();
        if(SdmmsConsts.DEBUG_TEMP_FILE) Log.i(TAG, "Finished ReadThread on uri: " + uri.toString());
        return null;
	}

	/**
	 * Only exactly "w" or "wt" give true. "rw", "wa" and null give false.
	 */
	public static boolean writeMode(String mode) {
		return "w".equals(mode) || "wt".equals(mode);
	}
	
}
