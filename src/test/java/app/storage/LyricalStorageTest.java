/*
 * Checks under Robolectric, with a plain Application, that LyricalStorage.deleteRecursively
 * removes a folder holding subfolders and a file and returns true. It also checks that it returns
 * false for a path that does not exist.
 */
package app.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LyricalStorageTest {
   @Rule public TemporaryFolder tmp = new TemporaryFolder();

   @Test
   public void deleteRecursivelyRemovesATreeAndGivesFalseForAMissingPath() throws Exception {
      File root = tmp.newFolder("theme");
      // The file sits two folders down, so deletion must empty the inner folders before removing
      // them.
      new File(root, "a/b").mkdirs();
      Files.write(new File(root, "a/b/file.txt").toPath(), new byte[10]);
      assertTrue(LyricalStorage.deleteRecursively(root));
      assertFalse(root.exists());
      assertFalse(LyricalStorage.deleteRecursively(new File(tmp.getRoot(), "missing")));
   }
}
