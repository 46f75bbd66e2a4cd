// Working replacement of the cn.gl.lib utilities library, written for this project from the app's
// calls (no registry serves it): path and directory helpers that utils.FileUtils inherits.
package cn.gl.lib.utils;

import android.os.Environment;

import java.io.File;

public class BaseFileUtils {

    /** 外部存储是否可用 */
    public static boolean externalExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 目录加文件名；目录为 null 时返回 null */
    public static String getFilePathName(String dir, String name) {
        if (dir == null || name == null) return null;
        return new File(dir, name).getAbsolutePath();
    }

    /** 目录已存在或创建成功返回 true */
    public static boolean makeDirs(String path) {
        if (path == null) return false;
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** 删除目录及其下所有文件 */
    public static boolean deleteDir(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }
}
