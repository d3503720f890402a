/*
 * Static helpers for text files and directory trees. They read a file into a string and write or
 * append one, split a path into file and folder parts, and create parent folders. They also check
 * existence, copy, rename, delete or empty files and trees, list a directory by modification time,
 * and total sizes. writeFile creates missing parents through makeDirs, which gets them from
 * getFolderName, and computeDirSize checks its path with isFolderExist. Several methods report
 * failure through their return value or log it under the "FileUtils" tag, while copyFile throws
 * IOException. Each method first calls PatchProxy.proxy and returns the proxy's result when it
 * reports isSupported.
 */
package com.welsato.common.utils;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.base.log.HLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public class FileUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String readFile(final String absolutePath, final String charsetName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{absolutePath, charsetName}, null,
                changeQuickRedirect, true, 3228);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            File file = new File(absolutePath);
            String fileContent = "";
            // A missing path or a directory gives null. An empty file and a read failure both give
            // the empty string.
            if (!file.isFile()) {
                return null;
            } else {
                BufferedReader reader = null;

                try {
                    // An unknown charsetName throws UnsupportedEncodingException here; the catch
                    // logs it, and the method returns the empty string.
                    InputStreamReader isr = new InputStreamReader(
                            new FileInputStream(file), charsetName);
                    // readLine ends a line at \n, \r or \r\n, so every kind of line break in the
                    // file becomes \r\n in the result.
                    reader = new BufferedReader(isr);
                    StringBuilder builder = new StringBuilder(fileContent);
                    boolean firstLine = true;

                    // Lines are joined with "\r\n"
                    for (String line = null; (line =
                            reader.readLine()) != null; builder.append(line)) {
                        // The separator goes in before every line but the first, so "a\nb\n"
                        // reads back as "a\r\nb" and a trailing line break is not kept.
                        if (!firstLine) {
                            builder.append("\r\n");
                        }
                        firstLine = false;
                    }
                    fileContent = builder.toString();
                    return fileContent;
                } catch (Exception e) {
                    HLogger.tag("FileUtils").e(e);
                } finally {
                    // Closing the BufferedReader also closes the InputStreamReader and
                    // FileInputStream beneath it. A failure to close is ignored.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception e) {
                        }
                    }

                }

                // This line is reached only through the catch, when fileContent still holds its
                // initial empty string.
                return fileContent;
            }
        }
    }

    public static boolean writeFile(final String absolutePath, final String content,
            final boolean append) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{absolutePath, content, new Byte(append ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 3231);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (TextUtils.isEmpty(content)) {
            // Null or empty content returns false before touching the disk, so this method cannot
            // create an empty file or truncate an existing one.
            return false;
        } else {
            FileWriter writer = null;

            try {
                // The result of makeDirs is not checked. A path with no folder part, such as
                // "log.txt", still goes on to FileWriter and resolves against the working
                // directory.
                makeDirs(absolutePath);
                // FileWriter encodes with the platform default charset, unlike readFile, which
                // takes a charset name. With append false it truncates an existing file first.
                writer = new FileWriter(absolutePath, append);
                writer.write(content);
                return true;
            } catch (Exception e) {
                HLogger.tag("FileUtils").e(e);
                return false;
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public static boolean writeFile(final String absolutePath, final String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{absolutePath, content}, null,
                changeQuickRedirect, true, 3234);
        return result.isSupported ? (Boolean) result.result : writeFile(absolutePath, content, false);
    }

    public static String getFileName(final String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect,
                true, 3226);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(filePath)) {
            return filePath;
        } else {
            // This returns the text after the last separator. "/sdcard/a/b.txt" gives "b.txt",
            // "dir/" gives "", and a path without a separator comes back unchanged.
            int separatorIndex = filePath.lastIndexOf(File.separator);
            return separatorIndex != -1 ? filePath.substring(separatorIndex + 1) : filePath;
        }
    }

    public static String getFolderName(final String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect,
                true, 3221);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(filePath)) {
            return filePath;
        } else {
            int separatorIndex = filePath.lastIndexOf(File.separator);
            // This returns the text before the last separator. "/sdcard/a/b.txt" gives
            // "/sdcard/a", while "b.txt" and "/b.txt" both give "", the latter because the
            // separator is at index 0.
            return separatorIndex == -1 ? "" : filePath.substring(0, separatorIndex);
        }
    }

    public static boolean makeDirs(final String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect,
                true, 3216);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // The folders created are those that would contain filePath, not filePath itself; for
            // "/sdcard/a/b/c.txt" that is "/sdcard/a/b".
            String folderName = getFolderName(filePath);
            if (TextUtils.isEmpty(folderName)) {
                // An empty folder part, as for "c.txt" or "/c.txt", returns false and creates
                // nothing.
                return false;
            } else {
                File folder = new File(folderName);
                // An existing directory gives true with no work. Otherwise the result comes from
                // mkdirs, which is false when a regular file already occupies the folder's path.
                return !folder.exists() || !folder.isDirectory() ? folder.mkdirs() : true;
            }
        }
    }

    public static boolean isFileExist(final String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect,
                true, 3217);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            File file = new File(filePath);
            // The result is true only for an existing regular file, so a directory with that name
            // gives false.
            return !file.exists() || !file.isFile() ? false : true;
        }
    }

    public static boolean isFolderExist(final String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect,
                true, 3233);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            File file = new File(filePath);
            return !file.exists() || !file.isDirectory() ? false : true;
        }
    }

    public static void copyFile(String sourceFilePath, String destFilePath) throws IOException {
        if (!PatchProxy.proxy(new Object[]{sourceFilePath, destFilePath}, null,
                changeQuickRedirect, true, 3222).isSupported) {
            // Paths that are equal when case is ignored skip the copy, because opening the output
            // on the source would truncate it before reading. "/a/X" and "/a/x" are treated as the
            // same file.
            if (!sourceFilePath.equalsIgnoreCase(destFilePath)) {
                FileChannel fcin = null;
                FileChannel fcout = null;

                try {
                    fcin = (new FileInputStream(new File(sourceFilePath))).getChannel();
                    // FileOutputStream creates or truncates the destination but not its parent
                    // folders. A missing parent throws FileNotFoundException to the caller.
                    fcout = (new FileOutputStream(new File(destFilePath))).getChannel();
                    fcin.transferTo(0L, fcin.size(), fcout);
                    // The finally block closes this channel again, which has no effect, because
                    // closing an already closed channel does nothing under the Channel contract.
                    fcin.close();
                } finally {
                    if (fcin != null) {
                        fcin.close();
                    }

                    if (fcout != null) {
                        fcout.close();
                    }

                }

            }
        }
    }

    public static boolean deleteFile(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect,
                true, 3227);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (TextUtils.isEmpty(filePath)) {
            // An empty path counts as already deleted, as does a missing path just below; both
            // return true.
            return true;
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                return true;
            } else if (file.isFile()) {
                return file.delete();
            } else if (!file.isDirectory()) {
                return false;
            } else {
                File[] files = file.listFiles();
                // listFiles returns null on an I/O error or when the directory cannot be listed.
                // The method then reports false without deleting anything.
                if (files == null) {
                    return false;
                }
                int count = files.length;

                // Children are removed first, and their results ignored, because File.delete fails
                // on a non-empty directory.
                for (int i = 0; i < count; ++i) {
                    File f = files[i];
                    if (f.isFile()) {
                        f.delete();
                    } else if (f.isDirectory()) {
                        deleteFile(f.getAbsolutePath());
                    }
                }

                // The return value reflects only this final delete, which fails if any child
                // remained.
                return file.delete();
            }
        }
    }

    public static void renameFile(String srcFilePath, String dstFilePath) {
        if (!PatchProxy.proxy(new Object[]{srcFilePath, dstFilePath}, null,
                changeQuickRedirect, true, 3218).isSupported) {
            if (!TextUtils.isEmpty(srcFilePath)) {
                if (!TextUtils.isEmpty(dstFilePath)) {
                    File srcFile = new File(srcFilePath);
                    File dstFile = new File(dstFilePath);
                    // The boolean from renameTo is dropped, so the caller cannot tell whether the
                    // rename happened. Empty paths make this method do nothing.
                    srcFile.renameTo(dstFile);
                }
            }
        }
    }

    public static boolean emptyDir(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect,
                true, 3224);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            } else {
                String[] contentFiles = file.list();
                // list returns null both for a regular file and for an unreadable directory, so
                // either case gives false.
                if (contentFiles == null) {
                    return false;
                } else {
                    int count = contentFiles.length;

                    for (int i = 0; i < count; ++i) {
                        String fileName = contentFiles[i];
                        File dir = new File(filePath, fileName);
                        // A subdirectory is emptied first so that its own delete, which needs an
                        // empty directory, can succeed.
                        if (dir.isDirectory()) {
                            emptyDir(dir.getAbsolutePath());
                            dir.delete();
                        } else {
                            dir.delete();
                        }
                    }

                    // The result is true once the listing succeeded, even if some deletes failed.
                    // The directory at filePath itself is kept.
                    return true;
                }
            }
        }
    }

    public static void copyFolderContent(String src, String dest) {
        if (!PatchProxy.proxy(new Object[]{src, dest}, null, changeQuickRedirect,
                true, 3223).isSupported) {
            if (!TextUtils.isEmpty(src)) {
                if (!TextUtils.isEmpty(dest)) {
                    File srcFile = new File(src);
                    File destFile = new File(dest);
                    InputStream is = null;
                    OutputStream os = null;
                    if (srcFile.isDirectory()) {
                        if (!destFile.exists()) {
                            // mkdir creates one level only, so dest's parent must already exist.
                            // Its result is ignored, and copies into a folder that could not be
                            // made end in the catch below.
                            destFile.mkdir();
                        }
                        String[] fileNames = srcFile.list();
                        // A null listing counts as zero entries, so an unreadable directory copies
                        // nothing.
                        int count = fileNames == null ? 0 : fileNames.length;

                        for (int i = 0; i < count; ++i) {
                            String fileName = fileNames[i];
                            File copyFromFile = new File(srcFile, fileName);
                            File copyToFile = new File(destFile, fileName);
                            copyFolderContent(copyFromFile.getAbsolutePath(),
                                    copyToFile.getAbsolutePath());
                        }
                    } else {
                        // An existing destination file is overwritten. Any I/O error is swallowed
                        // without logging.
                        try {
                            is = new FileInputStream(srcFile);
                            os = new FileOutputStream(destFile);
                            byte[] buffer = new byte[1024];

                            int length;
                            // The copy runs in 1024-byte chunks until read returns -1 at end of
                            // stream.
                            while ((length = is.read(buffer)) > 0) {
                                os.write(buffer, 0, length);
                            }
                        } catch (Exception e) {
                        } finally {
                            // Each close has its own try. A stream left null by a failed open, or
                            // one that fails to close, then does not keep the other stream from
                            // closing.
                            try {
                                is.close();
                            } catch (Exception e) {
                            }

                            try {
                                os.close();
                            } catch (Exception e) {
                            }

                        }
                    }
                }
            }
        }
    }

    public static File[] getOrderedFiles(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect,
                true, 3219);
        if (result.isSupported) {
            return (File[]) result.result;
        } else {
            // A missing path or a regular file gives a null listing, which becomes an empty array
            // so callers can iterate without a null check.
            File[] files = (new File(path)).listFiles();
            if (files == null) {
                return new File[0];
            }
            Arrays.sort(files, (file, file2) -> {
                PatchProxyResult compareResult = PatchProxy.proxy(new Object[]{file, file2}, null, changeQuickRedirect, true, 3220);
                if (compareResult.isSupported) {
                    return (Integer) compareResult.result;
                }
                // The comparator uses the sign of the difference instead of casting it to int, so
                // files end up oldest first. A gap of 3,000,000,000 ms cast to int would become
                // -1,294,967,296 and reverse the order; here it still gives 1.
                long diff = file.lastModified() - file2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            });
            return files;
        }
    }

    public static long getFileOrDirLength(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true,
                3232);
        if (result.isSupported) {
            return (Long) result.result;
        } else if (!file.exists()) {
            return 0L;
        } else if (file.isFile()) {
            // Only regular files add their length. A directory contributes only what its children
            // add, and an unlistable directory counts as 0.
            return file.length();
        } else {
            File[] files = file.listFiles();
            if (files == null) {
                return 0L;
            } else {
                long sum = 0L;

                for (int i = 0; i < files.length; sum += getFileOrDirLength(files[i++])) {
                }

                return sum;
            }
        }
    }

    public static long computeDirSize(String dirPath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dirPath}, null, changeQuickRedirect,
                true, 3229);
        if (result.isSupported) {
            return (Long) result.result;
        } else if (!TextUtils.isEmpty(dirPath) && isFolderExist(dirPath)) {
            long size = 0L;

            try {
                File dir = new File(dirPath);
                // Pending directories wait in this queue, so deep nesting does not grow the call
                // stack.
                Queue<File> queue = new LinkedList<>();
                queue.add(dir);

                // Breadth-first walk over all nested directories
                while (!queue.isEmpty()) {
                    File[] files = ((File) queue.poll()).listFiles();
                    if (files == null) {
                        continue;
                    }
                    int count = files.length;

                    for (int i = 0; i < count; ++i) {
                        File file = files[i];
                        if (file.isDirectory()) {
                            queue.add(file);
                        }

                        // Directories also add their own length(), whose value the File API leaves
                        // unspecified. This total can therefore differ from getFileOrDirLength on
                        // the same tree.
                        size += file.length();
                    }
                }
            } catch (Exception e) {
                HLogger.tag("FileUtils").e(e);
            }

            // After an exception, the method returns the partial sum gathered so far.
            return size;
        } else {
            // An empty path, or one that is not an existing directory, gives 0.
            return 0L;
        }
    }

    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!PatchProxy.proxy(new Object[]{filePath, new Byte(deleteThisPath ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 3225).isSupported) {
            if (!TextUtils.isEmpty(filePath)) {
                try {
                    File file = new File(filePath);
                    // Children are always deleted, down to their own folders, whatever
                    // deleteThisPath says. The flag decides only whether filePath itself goes, so
                    // false empties a directory but keeps it.
                    if (file.isDirectory()) {
                        File[] files = file.listFiles();
                        for (int i = 0; i < files.length; ++i) {
                            deleteFolderFile(files[i].getAbsolutePath(), true);
                        }
                    }

                    if (deleteThisPath) {
                        if (!file.isDirectory()) {
                            file.delete();
                        } else if (file.listFiles().length == 0) {
                            // A directory is deleted only if emptying it left nothing behind.
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    HLogger.tag("FileUtils").e(e);
                }
            }
        }
    }

    public static String sizeToMb(long size) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{size}, null, changeQuickRedirect,
                true, 3230);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            DecimalFormat df = new DecimalFormat("0.0");
            // The size is divided by 1048576 (2^20) and shown with one decimal, using
            // DecimalFormat's default HALF_EVEN rounding. 1572864 gives "1.5M", and 1310720,
            // exactly 1.25, gives "1.2M". The decimal separator follows the default locale.
            return df.format(size / 1048576.0) + "M";
        }
    }
}
