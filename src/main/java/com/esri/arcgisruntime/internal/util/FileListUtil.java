/*
 * Checks that every named file exists before turning the names into a list.
 */
package com.esri.arcgisruntime.internal.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtil;

public final class FileListUtil {

  // checks if files exist and converts to string list
  public static List<String> listExistingFiles(Iterable<String> fileNames) {
    // Returns null as soon as one name is missing, but returns an empty list when fileNames itself
    // is null.
    if (fileNames != null) {
      for (String fileName : fileNames) {
        if (!new File(fileName).exists()) {
          LogUtil.log("File does not exist: " + fileName);
          return null;
        }
      }

      return CertificateArrays.toList(fileNames.iterator());
    }

    return new ArrayList<>();
  }
}
