package app.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class FileUtil {
   /**
    * Line breaks are dropped, so "a\nb" reads as "ab". Any failure, including a missing file,
    * returns an empty string; the stream is closed on every path.
    */
   public static String readFileAsString(String filePath) {
      try (FileInputStream ins = new FileInputStream(new File(filePath))) {
         BufferedReader in = new BufferedReader(new InputStreamReader(ins));

         StringBuilder stringBuilder = new StringBuilder();

         String line;
         while ((line = in.readLine()) != null) {
            stringBuilder.append(line);
         }
         return stringBuilder.toString();
      } catch (Throwable e) {}
      return "";
   }
}
