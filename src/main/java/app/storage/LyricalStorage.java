/*
 * Holds the app's storage locations, its video category names and a recursive delete that keeps a
 * running total of bytes removed. All static fields are set in the static initializer. The path
 * helpers build locations under a "LyricalVideoStatus" folder in app-specific external storage, a
 * folder of the same name in internal storage, and a public DCIM subfolder. Only getExternalDir
 * and getLyricalFilesPath create their folders. The temp, status maker and zip subfolder helpers
 * build File objects without creating anything.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import java.io.File;

@SuppressLint("DefaultLocale")
public class LyricalStorage {
   public static File dcimDirectory;

   public static String englishCategory;

   static {
      // Static blocks may assign fields declared further down. None of those later declarations
      // has an initializer, so the values set here stay in place.
      dcimDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "LyricalVideoStatus" );
      newCategory = "New";

      magicEffectCategory = "Magic_Effect1";
      dialogueCategory = "Dialogue1";
      babyCategory = "Baby1";
      lyricsCategory = "Lyrics";
      loveCategory = "Love";
      happyBirthdayCategory = "Happy_Birthday";
      creativeMindCategory = "Creative_Mind";
      particleCategory = "Particle1";
      festivalCategory = "Festival";
      // This holds the same text as newCategory.
      newAlternateCategory = "New";
      ganeshaCategory = "ganesha1";
      krishnaCategory = "Krishna";
      anniversaryCategory = "Anniversary";
      motherFatherCategory = "Mother_Father";
      morningNightCategory = "Morning_night";
      friendshipCategory = "Friendship";
      congratulationCategory = "Congratulation";
      englishCategory = "English1";
      shivaCategory = "Shiva1";
      hanumanjiCategory = "Hanumanji1";
      punjabiCategory = "Punjabi1";
      tamilCategory = "Tamil1";
      // This starts the total that deleteRecursively adds to. Nothing shown resets it afterwards.
      deletedBytes = 0L;

   }

   public static File lyricalDirectory;
   public static long deletedBytes;

   public static String newCategory;
   public static String magicEffectCategory;
   public static String dialogueCategory;
   public static String babyCategory;
   public static String lyricsCategory;
   public static String loveCategory;
   public static String happyBirthdayCategory;
   public static String creativeMindCategory;
   public static String particleCategory;
   public static String festivalCategory;
   public static String newAlternateCategory;
   public static String ganeshaCategory;
   public static String krishnaCategory;
   public static String anniversaryCategory;
   public static String motherFatherCategory;
   public static String morningNightCategory;
   public static String friendshipCategory;
   public static String congratulationCategory;

   public static String shivaCategory;
   public static String hanumanjiCategory;
   public static String punjabiCategory;
   public static String tamilCategory;


   /**
    * getExternalFilesDir normally creates the folder itself, and mkdirs is a second attempt. The
    * empty appends leave the name and path unchanged, so the result is the external files folder
    * "LyricalVideoStatus".
    */
   public static File getExternalDir( Context context) {
      ContextWrapper wrapper = new ContextWrapper(context);
      StringBuilder dirName = new StringBuilder();
      dirName.append("");
      dirName.append("LyricalVideoStatus");
      File externalDir = wrapper.getExternalFilesDir(dirName.toString());
      String absolutePath = externalDir.getAbsolutePath();
      File dir = new File(absolutePath);
      if (!dir.exists()) {
         dir.mkdirs();
      }
      StringBuilder pathBuilder = new StringBuilder();
      pathBuilder.append(externalDir.getAbsolutePath());
      pathBuilder.append("");
      return new File(pathBuilder.toString());
   }

   public static File getTempDir(Context context) {
      // Only a path is built here, so callers must create the folder before writing into it.
      return new File(LyricalStorage.getExternalDir(context), ".temp");
   }
   public static File getStatusMakerDir(Context context) {
      return new File(LyricalStorage.getExternalDir(context), "StatusMaker13");
   }

   public static File getTempZipDir(Context context) {
      return new File(LyricalStorage.getExternalDir(context), ".tempZIP");
   }

   public static String getThemeRootPath(Context context) {
      // The trailing separator lets callers append entry names directly. ZipUtil.unzip needs this
      // when given this path as outDir.
      return LyricalStorage.getTempZipDir(context).getAbsolutePath() + File.separator;
   }

   /**
    * Videos go to the root of the external folder itself, not to a subfolder.
    */
   public static File getVideoDir(Context context) {
      return LyricalStorage.getExternalDir(context);
   }

   /**
    * Deletes a file or folder tree and returns whether the top item itself was removed. Each item's
    * size is added once, by the call that deletes it. A missing path returns false and adds nothing.
    */
   public static boolean deleteRecursively(File target) {
      boolean deleted = false;
      if (target.exists()) {
         if (target.isDirectory()) {
            File[] files = target.listFiles();
            // listFiles returns null on an I/O error, and then no children are visited.
            if (files != null && files.length > 0) {
               for (File file : files) {
                  // Child results are ignored. A child that cannot be removed leaves the folder
                  // non-empty, so the folder's own delete returns false.
                  deleteRecursively(file);
               }
            }
            deletedBytes += target.length();
            deleted = target.delete();
         } else {
            deletedBytes += target.length();
            deleted = target.delete();
         }
      }
      return deleted;
   }


   public static String getLyricalFilesPath(Activity activity){
      // Internal app storage is used here. The folder is created if missing, and the path is
      // returned with a trailing separator.
      File file = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "LyricalVideoStatus");
      if (!file.exists()){
         file.mkdirs();
      }
      return file.getAbsolutePath() + File.separator;
   }

   public static String getFfmpegPath( Context context ) {
      // Only a path is built, and nothing here checks that the file exists.
      return context.getFilesDir().getAbsolutePath() +
              File.separator +
              "ffmpeg";
   }
}
