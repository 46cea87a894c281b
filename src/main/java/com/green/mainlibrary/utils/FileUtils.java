/*
 * Gives paths for app folders on external storage and the app cache directory, and checks a file
 * against an expected MD5 hex string. The folder getters create a folder when it is absent; only
 * getOutputMediaFile reports a failed creation, by returning null.
 */
package com.green.mainlibrary.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtils {
  public static String getDirPath() {
    String fhpath = Environment.getExternalStorageDirectory() + "/fanghe";
    File dirfh = new File(fhpath);
    if (!dirfh.exists()) {
      // Only one level is created, and the path is returned even when mkdir fails.
      dirfh.mkdir();
    }
    return dirfh.getPath();
  }

  public static String getVideoPath() {
    String fhpath = Environment.getExternalStorageDirectory() + "/Video";
    File dirfh = new File(fhpath);
    if (!dirfh.exists()) {
      dirfh.mkdir();
    }
    return dirfh.getPath();
  }

  public static String getDCIMPath() {
    String fhpath = Environment.getExternalStorageDirectory() + "/DCIM";
    File dirfh = new File(fhpath);
    if (!dirfh.exists()) {
      dirfh.mkdir();
    }
    return dirfh.getPath();
  }

  public static String getOutputMediaFile() {

    File mediaStorageDir = new File(
        Environment.
            getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        "fangHe");

    // 如果文件夹不存在，则创建文件夹
    if (!mediaStorageDir.exists()) {
      if (!mediaStorageDir.mkdirs()) {
        return null;
      }
    }
    return mediaStorageDir.getPath();
  }

  public static boolean checkFileMd5(String path, String md5shouldBe) {
    // No expected hash means no check: true is returned without opening the file.
    if (TextUtils.isEmpty(md5shouldBe)) {
      return true;
    }

    try {
      int len = 0;
      byte[] buffer = new byte[1024];
      MessageDigest digest = MessageDigest.getInstance("MD5");
      InputStream in = new FileInputStream(path);
      // Reads in 1024-byte chunks; len is the count actually read, so a short final chunk hashes
      // only its filled bytes.
      while ((len = in.read(buffer, 0, 1024)) != -1) {
        digest.update(buffer, 0, len);
      }
      in.close();
      BigInteger bigInteger = new BigInteger(1, digest.digest());
      // Gives zero-padded lowercase hex of 32 characters, e.g. a digest starting 0x00 0x1f yields
      // "001f..."; TextUtils.equals then compares case-sensitively.
      String md5 = String.format("%032x", bigInteger);
      if (TextUtils.equals(md5shouldBe, md5)) {
        return true;
      } else {
        return false;
      }
    } catch (Exception e) {
      // Unreadable or missing files end here, and the method returns false.
      e.printStackTrace();
    }

    return false;
  }

  /**
   * 获取应用缓存目录，外部存储可用时优先使用外部缓存目录
   */
  public static String getDiskCachePath(Context context) {
    String cachePath = null;
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
        || !Environment.isExternalStorageRemovable()) {
      File externalCacheDir = context.getExternalCacheDir();
      if (externalCacheDir != null) {
        cachePath = context.getExternalCacheDir().getPath();
      }
    }
    if (cachePath == null) {
      // The internal cache is the fallback when external storage is unusable or has no cache
      // directory.
      cachePath = context.getCacheDir().getPath();
    }
    return cachePath;
  }
}
