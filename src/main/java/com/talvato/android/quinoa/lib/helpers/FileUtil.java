package com.talvato.android.quinoa.lib.helpers;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.talvato.android.quinoa.lib.Tracer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Utility class for dealing with files
 */
public class FileUtil {

    private static final Tracer TRACER = new Tracer("FileUtil");


    /**
     * Zip a given file.
     */
    public void zipIt(String inputFilePath, String compressedFilePath) {

        try {
            // Create the GZIP output stream
            FileOutputStream fos = new FileOutputStream(compressedFilePath);
            GZIPOutputStream goStream = new GZIPOutputStream(fos);

            // The nested blocks close the input first and the GZIP stream last. Closing goStream
            // writes the gzip trailer, so the output is not a complete gzip file until that close
            // runs.
            try {
                // Open the input file
                BufferedInputStream inStream = new BufferedInputStream(new FileInputStream(inputFilePath));
                try {
                    // Transfer bytes from the input file to the GZIP output stream
                    copyStream(inStream, goStream);
                } finally {
                    inStream.close();
                }
            } finally {
                // Complete the GZIP file
                goStream.close();
            }
        } catch (IOException e) {
            // Errors are logged and swallowed, so the caller gets no signal that the output is
            // missing or partial.
            TRACER.traceError(e);
        }
    }

    /**
     * Concatenates multiple gzipped files into larger files. This use of byte buffer is safe:
     * GZIP is a block-based compression algorithm. Each compressed block can be encoded and decoded independently.
     */
    public void concatenateGzippedFiles(Collection<File> gzippedFiles, int maxConcatenatedFileSizeInBytes) {
        // Splits files, in iteration order, into consecutive batches whose summed lengths stay
        // within the limit. With a limit of 100, files of 40, 50, 30 and 80 bytes give batches
        // [40, 50], [30] and [80].
        SparseArray<List<File>> listOfBatchedFiles = new SparseArray<>();

        long currentBatchedFileSize = 0L;
        int batchedFilesIndex = 0;
        for (File gzippedFile : gzippedFiles) {
            long gzippedFileLength = gzippedFile.length();
            // A file that alone exceeds the limit still starts its own batch. If the first file
            // does, index 0 is skipped and never filled.
            if (currentBatchedFileSize + gzippedFileLength > maxConcatenatedFileSizeInBytes) {
                batchedFilesIndex++;
                currentBatchedFileSize = gzippedFileLength;
            } else {
                currentBatchedFileSize += gzippedFileLength;
            }

            List<File> batchedFiles = listOfBatchedFiles.get(batchedFilesIndex);
            if (batchedFiles == null) {
                batchedFiles = new ArrayList<>();
                listOfBatchedFiles.put(batchedFilesIndex, batchedFiles);
            }
            batchedFiles.add(gzippedFile);
        }

        for (int i = 0; i < listOfBatchedFiles.size(); i++) {
            List<File> batchedFiles = listOfBatchedFiles.get(i);
            // A batch with a single file has nothing to merge.
            if (batchedFiles != null && batchedFiles.size() >= 2) {
                concatenateGzippedFiles(batchedFiles);
            }
        }
    }


    /**
     * Concatenates gzipped files into one single file
     *
     * @param gzippedFiles The gzipped files to be concatenated
     */
    private void concatenateGzippedFiles(@NonNull List<File> gzippedFiles) {
        try {
            // The first file becomes the merged result: it is opened in append mode, and the raw
            // bytes of the others are added after it. A run of gzip members read in sequence
            // decodes to the joined contents.
            File firstFile = gzippedFiles.get(0);
            FileOutputStream firstFileOutputStream = new FileOutputStream(firstFile, true);

            List<InputStream> restOfFileInputStreams = new ArrayList<>();
            for (int i = 1; i < gzippedFiles.size(); i++) {
                File file = gzippedFiles.get(i);
                restOfFileInputStreams.add(new FileInputStream(file));

            }
            // The streams are read one after another in list order, so the merged file keeps the
            // batch order.
            SequenceInputStream sequenceInputStream = new SequenceInputStream(Collections.enumeration(restOfFileInputStreams));

            try {
                copyStream(sequenceInputStream, firstFileOutputStream);
            } finally {
                sequenceInputStream.close();
                firstFileOutputStream.close();
            }

            // Remove the rest of the zipped files
            for (int i = 1; i < gzippedFiles.size(); i++) {
                gzippedFiles.get(i).delete();
            }
        } catch (IOException e) {
            TRACER.traceError(e);
        }
    }

    /**
     * Takes a gzip compressed file and writes its contents out to the specified output path
     */
    public void unzipIt(String compressedFilePath, String outputFilePath) {

        try {
            // Open and create gzip file to read from
            File file = new File(compressedFilePath);
            FileInputStream fis = new FileInputStream(file);
            GZIPInputStream gis = new GZIPInputStream(fis);

            try {
                // Open and create output file to write to
                OutputStream out;
                out = new BufferedOutputStream(new FileOutputStream(new File(outputFilePath)));

                try {
                    // Transfer bytes from the compressed file to the output file
                    copyStream(gis, out);
                } finally {
                    out.close();
                }
            } finally {
                gis.close();
            }
        } catch (IOException e) {
            // Errors are logged and not rethrown.
            TRACER.traceError(e);
        }
    }

    /**
     * Reads in the contents of a file
     *
     * @return the contents of the file
     */
    public String readFile(String filePath) throws IOException {
        // Unlike the gzip helpers, this rethrows IOException to the caller.
        File f = new File(filePath);
        FileInputStream fi = new FileInputStream(f);
        StringBuffer sb = new StringBuffer("");

        byte[] buffer = new byte[1024];
        int n;
        try {
            while ((n = fi.read(buffer)) != -1) {
                sb.append(new String(buffer, 0, n));
            }
        } finally {
            fi.close();
        }
        return sb.toString();
    }

    /**
     * reads the lines in a file
     *
     * @param file The file to read
     * @return list of lines in the file
     */
    public List<String> readLinesFromFile(File file) throws IOException {

        List<String> lines = new ArrayList<>();
        FileReader readerFile = new FileReader(file);
        BufferedReader reader = new BufferedReader(readerFile);

        try {
            String currentLine;
            while ((currentLine = reader.readLine()) != null) {
                lines.add(currentLine);
            }
        } finally {
            reader.close();
        }
        return lines;
    }

    /**
     * Writes content to a file
     */
    public void writeFile(String filePath, String content) throws IOException {
        File f = new File(filePath);
        // createNewFile does nothing if the file already exists. FileWriter then truncates it, so
        // any old content is replaced.
        f.createNewFile();
        BufferedWriter bw = new BufferedWriter(new FileWriter(filePath));

        StringReader stringReader = new StringReader(content);
        try {
            int n;
            char[] buffer = new char[1024];
            while ((n = stringReader.read(buffer)) != -1) {
                bw.write(buffer, 0, n);
            }
        } finally {
            bw.close();
        }
    }

    /**
     * Append a string to the end of the file
     *
     * @param file    The file to append to
     * @param content string content to append
     */
    public void appendToFile(File file, String content) throws IOException {
        // Append mode: existing content is kept, and the file is created if absent.
        FileWriter fileWriter = new FileWriter(file, true);
        BufferedWriter writer = new BufferedWriter(fileWriter);
        try {
            writer.write(content);
        } finally {
            writer.close();
        }
    }

    /**
     * Transfers bytes from the input stream to the output stream
     */
    public void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int count;

        // read returns -1 at end of stream. Neither stream is closed here; the caller owns both.
        while ((count = in.read(buffer)) >= 0) {
            out.write(buffer, 0, count);
        }
    }

    /**
     * Tries to convert a file into a byte array
     *
     * @return byte[] from file
     */
    public byte[] toByteArray(File file) throws IOException {
        byte[] buffer = new byte[(int) file.length()];
        FileInputStream fis = new FileInputStream(file);
        try {
            fis.read(buffer);
        } finally {
            fis.close();
        }
        return buffer;
    }

    /**
     * @return the files in the collection excluding fileToExclude, if it's not null
     */
    public Collection<File> getFilesExcept(Collection<File> files, File fileToExclude) {
        // With a null exclusion, the same collection instance is returned. Otherwise a new list
        // keeps the original order, and matching uses File.equals on the path.
        if (fileToExclude != null) {
            Collection<File> filteredFiles = new ArrayList<File>();

            for (File file : files) {
                if (!file.equals(fileToExclude)) {
                    filteredFiles.add(file);
                }
            }
            files = filteredFiles;
        }

        return files;
    }

    /**
     * @return the files in the collection excluding filesToExclude, if it's not null
     */
    public Collection<File> getFilesExcept(Collection<File> files, Collection<File> filesToExclude) {
        // With a null exclusion, the same collection instance is returned. Otherwise a new list
        // keeps the original order, and matching goes through filesToExclude.contains.
        if (filesToExclude != null) {
            Collection<File> filteredFiles = new ArrayList<File>();

            for (File file : files) {
                if (!filesToExclude.contains(file)) {
                    filteredFiles.add(file);
                }
            }
            files = filteredFiles;
        }

        return files;
    }
}
