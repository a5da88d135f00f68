/*
 * Static file and byte helpers that copy files, map MIME types to file extensions, read whole
 * files or streams into byte arrays, and convert native images to bytes. They also open output
 * streams after making sure the parent directory exists. The directory passed to setTempDir() is
 * kept so that getTempDir() can return it without asking the native environment.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreByteArray;
import com.esri.arcgisruntime.internal.jni.CoreImage;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileIoUtil {

  /**
   * Null until setTempDir() is called, and shared by every caller in the process.
   */
  private static String sEnvironmentTempDir;

  public static File copyFile(File src, File dst) throws IOException {
    // Try-with-resources closes both streams even when a read or write fails; an existing dst is
    // truncated and overwritten.
    try (FileInputStream inputStream = new FileInputStream(src); FileOutputStream outputStream = new FileOutputStream(dst)) {
      byte[] buffer = new byte[4096];

      int count;
      // read returns the number of bytes it filled, and only that many are written, so a
      // 10000-byte file is copied as 4096, 4096 and 1808 bytes.
      while ((count = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, count);
      }
    }
    return dst;
  }

  public static String mimeTypeToExtension(String mime) {
    // A null mime throws NullPointerException from the String switch, and any unlisted type, such
    // as "audio/mpeg", falls through to "bin".
    switch (mime) {
      case "video/x-msvideo":
        return "avi";
      case "text/csv":
        return "csv";
      case "application/msword":
        return "doc";
      case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
        return "docx";
      case "video/mp4":
        return "f4v";
      case "video/x-flv":
        return "flv";
      case "image/gif":
        return "gif";
      case "text/html":
        return "html";
      case "image/jpeg":
        return "jpeg";
      case "video/quicktime":
        return "mov";
      case "video/mpeg":
        return "mpeg";
      case "application/pdf":
        return "pdf";
      case "image/png":
        return "png";
      case "application/vnd.ms-powerpoint":
        return "ppt";
      case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
        return "pptx";
      case "application/x-shockwave-flash":
        return "swf";
      case "image/tif":
        return "tif";
      case "text/plain":
        return "txt";
      case "application/vnd.ms-excel":
        return "xls";
      case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
        return "xlsx";
      case "text/xml":
        return "xml";
      case "application/zip":
        return "zip";
      case "application/octet-stream":
        return "bin";
      default:
        return "bin";
    }
  }

  public static void setTempDir(String tempDir) {
    sEnvironmentTempDir = tempDir;
    // The same value is also handed to the native runtime environment, while getTempDir() reads
    // only the Java copy.
    CoreArcGISRuntimeEnvironment.setTempDirectory(tempDir);
  }

  public static byte[] readFileBytes(File file) throws IOException {
    if (file == null) {
      return null;
    }

    // The stream is closed in finally whether or not reading succeeds.
    FileInputStream fis = new FileInputStream(file);
    try {
      return readStreamBytes(fis);
    } finally {
      fis.close();
    }
  }

  public static byte[] imageToBytes(CoreImage coreImage) {
    if (coreImage != null) {
      CoreByteArray byteArray = coreImage.toByteArray();

      if (byteArray != null) {
        byte[] bytes = byteArray.getBytes();
        // The native byte array is disposed once its bytes have been copied into the Java array.
        byteArray.dispose();

        return bytes;
      }
    }

    return null;
  }

  public static byte[] readFileBytesFromPath(String filePath) throws IOException {
    File file = new File(filePath);
    byte[] bytes = new byte[(int) file.length()];
    BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file));

    inputStream.read(bytes, 0, bytes.length);
    inputStream.close();
    return bytes;
  }

  public static byte[] readStreamBytes(InputStream is) throws IOException {
    if (is != null) {
      // Reads in 1024-byte chunks until end of stream and collects them in memory. The stream is
      // left open for the caller to close.
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] buf = new byte[1024];

      while (true) {
        int n = is.read(buf, 0, buf.length);
        if (n == -1) {
          return bos.toByteArray();
        }
        bos.write(buf, 0, n);
      }
    }

    return null;
  }

  public static String getTempDir() {
    return sEnvironmentTempDir;
  }

  public static FileOutputStream openOutputStream(File file) throws IOException {
    ArgumentChecks.checkNotNull(file, "file");
    // An existing target must be a writable file that is not a directory.
    if (file.exists()) {
      if (file.isDirectory()) {
        throw new IOException("File '" + file + "' exists but is a directory");
      }

      if (!file.canWrite()) {
        throw new IOException("File '" + file + "' cannot be written to");
      }
    } else {
      File parent = file.getParentFile();
      // mkdirs() also returns false when the directory already exists, so isDirectory() tells that
      // case apart from a real failure to create it.
      if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
        throw new IOException("Directory '" + parent + "' could not be created");
      }
    }

    return new FileOutputStream(file);
  }
}
