/*
 * Tests ZipUtil.unzip and FileUtil.readFileAsString on files in a temporary folder. The unzip test
 * builds a small theme archive and checks that both real entries come out with their contents. It
 * also checks that an entry whose name climbs out of the target folder is not written beside it.
 * The text test checks that both kinds of line break are dropped and that a missing file reads as
 * an empty string.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
   @Rule public TemporaryFolder tmp = new TemporaryFolder();

   @Test
   public void unzipExtractsEntriesAndSkipsOnesOutsideTheFolder() throws Exception {
      File zip = tmp.newFile("theme.zip");
      try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
         // A file entry whose folders have no entries of their own, listed first.
         out.putNextEntry(new ZipEntry("theme/inputs/mask.txt"));
         out.write("m".getBytes(StandardCharsets.UTF_8));
         out.putNextEntry(new ZipEntry("theme/"));
         out.putNextEntry(new ZipEntry("theme/system_log.json"));
         out.write("{\"a\":[]}".getBytes(StandardCharsets.UTF_8));
         out.putNextEntry(new ZipEntry("../evil.txt"));
         out.write("x".getBytes(StandardCharsets.UTF_8));
      }
      File outDir = new File(tmp.getRoot(), "out");
      // The target folder is passed as a path ending in a separator.
      ZipUtil.unzip(zip.getPath(), outDir.getPath() + File.separator);
      assertEquals("m", FileUtil.readFileAsString(new File(outDir, "theme/inputs/mask.txt").getPath()));
      assertEquals("{\"a\":[]}", FileUtil.readFileAsString(new File(outDir, "theme/system_log.json").getPath()));
      // Resolved against out, ../evil.txt would land in the temporary root, so that is where its
      // absence is checked.
      assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
   }

   @Test
   public void readFileAsStringDropsLineBreaksAndGivesEmptyForMissingFile() throws Exception {
      File file = tmp.newFile("lines.txt");
      Files.write(file.toPath(), "a\nb\r\nc".getBytes(StandardCharsets.UTF_8));
      // In a\nb\r\nc both the LF and the CRLF are dropped, which leaves abc.
      assertEquals("abc", FileUtil.readFileAsString(file.getPath()));
      assertEquals("", FileUtil.readFileAsString(new File(tmp.getRoot(), "none").getPath()));
   }
}
