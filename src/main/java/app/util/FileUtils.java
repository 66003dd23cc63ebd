/*
 * Helpers for files on Android storage: checking whether a path may be written, copying bundled
 * assets to disk, deleting media through the MediaStore, picking free file names, moving files and
 * saving bitmaps as PNG. copyAssetDir recurses and hands single files to copyAssetFile, which
 * streams them with copyStream; renameToUniqueName picks a free name and then moves by copy and
 * delete through moveFile. Most failures come back as false or null, but copyStream rethrows read
 * and write errors unchecked.
 */
package app.util;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.videolan.libvlc.util.AndroidUtil;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.VersionUtils;

public class FileUtils {

    public static boolean isWritablePath(String path) {
        if (path == null)
            return false;
        if (path.startsWith("file://"))
            path = path.substring(7);
        if (path.contains("content")) {
            return true;
        }
        // path should be absolute
        if (!path.startsWith("/"))
            return false;
        return (path.startsWith(LibsChecker.MEDIA_DIR)) ?
                true : //paths under the media directory count as writable
                !AndroidUtil.isKitKatOrLater() &&
                        new File(path).exists() && new File(path).canWrite(); //only checked before KitKat
    }

    /**
     * Creates or reuses outPath and streams the asset into it. copyStream rethrows IOException
     * unchecked, and the catch of Exception turns that into false as well.
     */
    private static boolean copyAssetFile(AssetManager assetManager, String fileName, String outPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(fileName);
            new File(outPath).createNewFile();
            out = new FileOutputStream(outPath);
            copyStream(in, out);
            out.flush();
            AttrResolver.closeQuietly(in);
            AttrResolver.closeQuietly(out);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            AttrResolver.closeQuietly(in);
            AttrResolver.closeQuietly(out);
            return false;
        }
    }

    /**
     * An empty listing returns false, and the recursion applies this to empty subfolders too.
     * Entries with a dot are copied as files; entries without one are recursed into as folders,
     * e.g. "intro.mp3" is copied while "fonts" is entered. Because of res &=, copying continues
     * after a failure, and the result is true only if every entry succeeded.
     */
    public static boolean copyAssetDir(AssetManager assetManager, String assetsDir, String outPath) {
        try {
            final String[] assets = assetManager.list(assetsDir);
            if (assets.length == 0) {
                return false;
            } else {
                new File(outPath).mkdirs();
                boolean res = true;
                for (String asset : assets) {
                    if (asset.contains(".")) {
                        res &= copyAssetFile(assetManager, assetsDir + "/" + asset,
                                outPath + "/" + asset);
                    } else {
                        res &= copyAssetDir(assetManager, assetsDir + "/" + asset,
                                outPath + "/" + asset);
                    }
                }
                return res;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void copyStream(InputStream in, OutputStream out)  {
        byte[] buffer = new byte[1024];
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // rethrown without declaring the checked exception
            throw FileUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased at run time, so the original checked exception propagates unchanged.
     * At the call site T is inferred as RuntimeException, so no throws clause is needed. The
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }


    /**
     * uris must not be empty, because only the first entry is deleted directly. If that delete
     * throws SecurityException on Android 11 or later, a MediaStore delete request covering all
     * the uris is built and its IntentSender is returned for the caller to launch. Otherwise the
     * result is (true, null) when a row was removed, or (false, null).
     */
    public static Pair<Boolean, IntentSender> deleteMediaUris(ArrayList<Uri> uris) {
        boolean result = false;
        IntentSender intentSender = null;

        try {
            final int deleted = AppConfig.instance.getContentResolver().delete(uris.get(0), null, null);
            if (deleted > 0) {
                result = true;
            }

        } catch (SecurityException e) {
            //Send the intent sender for request

            if(VersionUtils.isAndroid11OrLater()){
                final PendingIntent editPendingIntent = MediaStore.createDeleteRequest(AppConfig.instance.getContentResolver(), uris);
                intentSender = editPendingIntent.getIntentSender();
            }

        }

        return new Pair<>(result, intentSender);
    }

    /**
     * Delete a media file
     *
     * @return true on success
     */
    public static boolean deleteMediaFile(String path) {
        boolean result = false;
        try {
           String filePath = Uri.decode(FormatUtils.stripFileScheme(path));
            // MediaStore rows whose DATA column equals the path are removed first, then the file
            // itself. The result is true if either step removed something.
            if (AndroidUtil.isHoneycombOrLater()) {
                Uri uri = MediaStore.Files.getContentUri("external");
                    final int deleted = AppConfig.instance.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{filePath});
                    if (deleted > 0) {
                        result = true;
                    }
            }
            final File file = new File(filePath);
            if (file.exists()) {
                result |= file.delete();
            }
        } catch (IllegalArgumentException e) {
        }
        return result;
    }


    private static String getExtension(File file) {
        String name =  file.getName();
        int dotIndex = name.lastIndexOf(".");
        // Keeps the dot and only the last suffix: "clip.mp4" gives ".mp4", "a.tar.gz" gives ".gz",
        // and a name without a dot gives an empty string.
        return (dotIndex == -1) ?  "" : name.substring(dotIndex);
    }

    /**
     * Returns the text after the last slash, e.g. "/sdcard/Movies/a.mp4" gives "a.mp4"; a trailing
     * slash or a null path gives an empty string.
     */
    public static String getFileName(String path){
        if(path == null)
            return "";
        int lastSlashIndex = path.lastIndexOf("/");
        if(lastSlashIndex > -1){
            return path.substring(lastSlashIndex + 1);
        }else {
            return path;
        }
    }


    /**
     * extension must include its dot, because it is appended as is. If the image folder cannot be
     * made, names are tried in the external storage root instead.
     */
    public static String createUniqueImagePath(CharSequence value, String extension) {
        //get external device folders and files
        String basePath = Environment.getExternalStorageDirectory().getPath();
        if(!basePath.endsWith("/"))
            basePath += "/";

        //create our folder in ES_SVPE_Player/image directory
        String dirPath = basePath + "ES_SVPE_Player" + "/image/";
        File imageDir = new File(dirPath);

        imageDir.mkdirs();
        if (imageDir.isDirectory()) {
            basePath = dirPath;
        }

        //try up to 100 candidate file names until one is not taken
        final int MAX_FILENAME = 100;
        int index = 0;
        File file;
        String currentFilePath;
        String filename = "";

        // Only letters and digits are kept. For value "My Pic!" and ".png", the names tried are
        // "MyPic.png", then "MyPic1.png", up to "MyPic99.png".
        for (int i=0; i<value.length(); i++){
            if(Character.isLetterOrDigit(value.charAt(i)))
                filename += value.charAt(i);
        }

        currentFilePath = null;


        while (index < MAX_FILENAME){
            boolean isFree;
            if(index > 0){
                currentFilePath = basePath + filename + index + extension;
            }else {
                currentFilePath = basePath + filename + extension;
            }
            try {
                file = new File(currentFilePath);
                // A name counts as taken only when the file opens for reading; any exception,
                // including a missing file, marks it free.
                RandomAccessFile template = new RandomAccessFile(file, "r");
                template.close();
                isFree = false;
            } catch (Exception e) {
                isFree = true;
            }

            if(isFree){
                return currentFilePath;
            }else{
                index++;
            }

        }

        //every candidate name is taken
        return null;

    }
    /**
     * Keeps the original extension and adds a counter while the target exists. Moving "clip.mp4"
     * with fileName "holiday" tries "holiday.mp4", then "holiday(1).mp4", then "holiday(2).mp4",
     * and so on.
     */
    public static boolean renameToUniqueName(File file, String parent, String fileName) {
        System.out.println("FileUtils.renameFile remethod FileUtilsFileUtils");
        boolean result = false;
        String fileExtension = getExtension(file);
        System.out.println("FileUtils.renameFile extion   " + fileExtension);
        File newFile = new File(parent + "/" + fileName + fileExtension);
        int i = 1;
        while (newFile.exists() && i < Integer.MAX_VALUE) {
            newFile = new File(parent + "/" + fileName + "(" + i + ")" + fileExtension);
            i++;
            System.out.println("FileUtils.renameFile extion with new file   " + newFile);
        }

        result = moveFile(file.getPath(), newFile.getPath());
        if(result){
            System.out.println("FileUtils.renameFile extion   underrename ");
        }
        return result;
    }


    /**
     * Moves by copying the bytes into dest, which is created or truncated, and then deleting
     * source. The result is false for a missing source, an I/O error or a failed delete; after a
     * failed delete the copy stays at dest.
     */
    public static boolean moveFile(String source,String dest){

        File sourceFile= new File(source);
        File copy = null;
        copy = new File(dest);
        if(sourceFile.exists()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(sourceFile);
                FileOutputStream out = new FileOutputStream(copy);

                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.close();

                if(sourceFile.delete()){
                    System.out.println("FileUtils.renameFile delete ");
                    return true;
                }else {
                    return false;
                }

            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }


    /**
     * With no options, Files.move throws FileAlreadyExistsException, an IOException, when dest
     * exists. That case returns false, as does a missing source.
     */
    public static boolean moveFileNio(String source, String dest) {
        try {
            Path sourcePath = Paths.get(source), destPath = Paths.get(dest);
            if(Files.exists(sourcePath)) {
                 Files.move(sourcePath,destPath);
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void saveBitmap(Bitmap croppedImage, String fullOutPath){
        if(fullOutPath == null ){
            return;
        }

        File outFile = new File(fullOutPath);
        //create directories
        File mediaDirectory =  outFile.getParentFile();
        mediaDirectory.mkdirs();

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(outFile);
            if(croppedImage != null){
                // PNG is lossless, so the quality value is ignored. A null bitmap leaves the file
                // created but empty.
                croppedImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }


        try {
            fileOutputStream.flush();
        } catch (Exception e){}

        try {
            fileOutputStream.close();
        } catch (Exception e){}


    }
}
