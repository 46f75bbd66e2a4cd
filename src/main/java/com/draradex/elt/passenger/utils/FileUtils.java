/*
 * Builds the app's storage paths: a base folder under the external storage root, named subfolders
 * within it, an APK download location that falls back to internal storage, and a database file
 * location. Most methods join a base path and a name with the inherited getFilePathName, create
 * directories with makeDirs or mkdirs, and report failure by returning null or false rather than
 * throwing.
 */
package com.draradex.elt.passenger.utils;

import android.content.Context;
import android.os.Environment;

import cn.gl.lib.utils.BaseFileUtils;

import java.io.File;
import java.io.IOException;

public class FileUtils extends BaseFileUtils {
    public static final String CONFIG_PATH = "cfg"; // 配置文件存放路径
    public static final String IMG_PATH_MEMSHIP = "membership"; // 会员图片存放目录（头图）
    public static final String IMG_AVATAR = "avatar"; // 人员头像存放目录
    public static final String BASE_PATH = "TuanDuiBao";
    public static final String CIRCLE_PATH = "circle";
    public static final String SUPERVISE_PATH = "supervise"; // 管控名片图片外部目录
    public static final String APK_PATH = "apk"; // 升级APK外部目录
    public static final String SEND_PATH = "send";
    public static final String IMG_PRIZE = "prize"; // 保存奖品图片
    public static final String DB_PATH = "db";
    public static final String LOCAL_SAVE_PATH = "TDB_images"; // 保存到本地路径（公共）
    public static final String BIG = "big";
    public static final String SMALL = "small";
    public static final String TRANSFER_VOICE_PATH= "transferVoice"; //转化的mp3语音消息缓存路径

    public static String externalFilesDir(Context context) {
        // Without usable external storage this returns null, and the path helpers below then
        // produce null or fall back; the context argument is not read.
        if (!externalExist()) {
            return null;
        }

        return getFilePathName(
                Environment.getExternalStorageDirectory().getAbsolutePath(),
                BASE_PATH);
    }

    /**
     * Subfolder names meant for clearing; DB_PATH, IMG_AVATAR and LOCAL_SAVE_PATH are not among
     * them.
     */
    public static String[] getClearPaths() {
        String[] paths = {APK_PATH, SEND_PATH, CIRCLE_PATH, SUPERVISE_PATH,
                IMG_PRIZE,
                IMG_PATH_MEMSHIP,
                TRANSFER_VOICE_PATH,
                CONFIG_PATH
        };
        return paths;
    }

    public static boolean deleteApkFile(Context context) {
        boolean isDel = false;

        String path = getApkCacheDir(context);
        if (null != path) {
            File file = new File(path);
            if (file.exists()) {
                deleteDir(path);
                // True only says the directory existed when deleteDir ran.
                isDel = true;
            }
        }

        return isDel;
    }

    private static String getApkCacheDir(Context context) {
        String path = getFilePathName(externalFilesDir(context), APK_PATH);
        // When the external path is null, the APK folder moves under the app's internal files
        // directory.
        if (null == path) {
            path = getFilePathName(context.getFilesDir().getAbsolutePath(),
                    APK_PATH);
        }

        return path;
    }

    public static String makeApkCacheFileName(Context context) {

        String fileName = null;
        String path = getApkCacheDir(context);

        // The folder must exist or be creatable before the fixed file name is appended; otherwise
        // null is returned.
        if (null != path && makeDirs(path)) {
            String apkFilename = "TuanDuiBao.apk";
            fileName = getFilePathName(path, apkFilename);
        }

        return fileName;
    }

    /**
     * 获取图片缓存名称（去掉扩展名）
     */
    public static String getCusPicName(String picture) {

        String cusPicName = "";

        if (null == picture) {
            return cusPicName;
        } else {
            cusPicName = picture;
        }

        // Cuts at the last dot: "a/b.jpg" gives "a/b", while "pic" has no dot and comes back
        // whole.
        int pos = picture.lastIndexOf(".");
        if (-1 != pos) {
            cusPicName = picture.substring(0, pos);
        }

        return cusPicName;
    }

    public static String getExternalCfgPath(Context context) {

        String path = null;

        String external_dir = externalFilesDir(context);
        path = getFilePathName(external_dir,
                FileUtils.CONFIG_PATH);
        if (null != path) {
            // A path whose folder cannot be created is reported as null.
            if (!makeDirs(path)) {
                path = null;
            }
        }

        return path;
    }

    public static File createDatabaseFile(Context context, String dbName) {

        String path = null;
        String external_dir = externalFilesDir(context);
        path = getFilePathName(external_dir, FileUtils.DB_PATH);

        File dbFile = null;
        if (null == path) {
            return dbFile;
        }

        File dbPath = new File(path);
        if (!dbPath.exists()) {
            if (!dbPath.mkdirs()) {
                return dbFile;
            }
        }

        dbFile = new File(path, dbName);
        // An existing file is returned as is, so a database already there is kept; a new empty
        // file is created only when absent, and any failure yields null.
        if (!dbFile.exists()) {
            try {
                if (!dbFile.createNewFile()) {
                    dbFile = null;
                }
            } catch (IOException e) {
                dbFile = null;
            }
        }

        return dbFile;
    }
}
