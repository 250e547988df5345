package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {
   /**
    * outDir is joined by plain concatenation, so it must end with a separator. All errors are
    * swallowed and can leave a partial extraction; the streams are closed on every path.
    */
   public static void unzip( String path, String outDir ) {
      try {     File outFolder = new File( outDir );
         if ( !outFolder.isDirectory() ){
            outFolder.mkdirs();
         }
         String outDirCanonical = outFolder.getCanonicalPath();
         try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(path))) {
            ZipEntry entryIn;
            while ((entryIn = zipInputStream.getNextEntry()) != null) {
               String entryPath = outDir + entryIn.getName();
               // skip entries that would land outside the output folder
               if (!new File(entryPath).getCanonicalPath().startsWith(outDirCanonical + File.separator)) {
                  continue;
               }
               if (entryIn.isDirectory()) {
                  File entryFolder = new File(entryPath);
                  if (!entryFolder.isDirectory()) {
                     entryFolder.mkdirs();
                  }
               } else {
                  // Parent folders are created here, so a file entry may come before its folder
                  // entry or have none.
                  new File(entryPath).getParentFile().mkdirs();
                  try (FileOutputStream fileOut = new FileOutputStream(entryPath, false)) {
                     byte[] buffer = new byte[1024];
                     int len;
                     while ((len = zipInputStream.read(buffer)) != -1) {
                        fileOut.write(buffer, 0, len);
                     }
                     zipInputStream.closeEntry();
                  }
               }
            }
         }
      } catch (Throwable e) {
      }
   }

   /**
    * Rounds up to a power of two, e.g. 5 gives 8 and 8 stays 8. Inputs 0 and 1 both give 1 because
    * the shift count wraps at 32.
    */
   public static int nextPowerOfTwo( int x ) {
      return 1 << 32 - Integer.numberOfLeadingZeros( x - 1 );
   }
}
