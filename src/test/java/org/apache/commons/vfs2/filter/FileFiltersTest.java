/*
 * Runs Commons VFS file filters over a temporary folder of four small files, passing each filter
 * through FileFilterSelector. Each test compares the sorted base names that the filter selects.
 */
package org.apache.commons.vfs2.filter;

import static org.junit.Assert.assertEquals;

import com.samsung.android.app.networkstoragemanager.NsmTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.vfs2.FileFilterSelector;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.VFS;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

@RunWith(NsmTestRunner.class)
public class FileFiltersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FileObject folder;

    @Before
    public void setUp() throws Exception {
        for (String name : new String[] {"a.txt", "b.TXT", "c.jpg", "notes.txt.bak"}) {
            File file = tmp.newFile(name);
            Files.write(file.toPath(), name.getBytes());
        }
        // Only a.txt and c.jpg get fixed times. b.TXT and notes.txt.bak keep the time they were
        // written, which the age test expects to be past the cutoff.
        new File(tmp.getRoot(), "a.txt").setLastModified(1_000_000_000_000L);
        new File(tmp.getRoot(), "c.jpg").setLastModified(1_600_000_000_000L);
        folder = VFS.getManager().resolveFile(tmp.getRoot().toURI());
    }

    /**
     * FileFilterSelector looks only at the folder's direct children, so the folder itself never
     * meets the filter. Sorting makes each list independent of listing order.
     */
    private List<String> select(org.apache.commons.vfs2.FileFilter filter) throws Exception {
        return Arrays.stream(folder.findFiles(new FileFilterSelector(filter)))
                .map(f -> f.getName().getBaseName()).sorted().collect(Collectors.toList());
    }

    @Test
    public void wildcardSelectsByBaseNameWithCaseRule() throws Exception {
        // Matching is case-sensitive by default and covers the whole base name, so b.TXT and
        // notes.txt.bak both fail *.txt.
        assertEquals(Arrays.asList("a.txt"), select(new WildcardFileFilter("*.txt")));
        assertEquals(Arrays.asList("a.txt", "b.TXT"), select(new WildcardFileFilter(IOCase.INSENSITIVE, "*.txt")));
        // Several patterns act as alternatives: ?.txt takes the one-letter a.txt and *.j*g takes
        // c.jpg.
        assertEquals(Arrays.asList("a.txt", "c.jpg"), select(new WildcardFileFilter("?.txt", "*.j*g")));
    }

    @Test
    public void ageSelectsOlderOrNewerThanCutoff() throws Exception {
        long cutoff = 1_600_000_000_000L;
        // The default filter takes files that are not newer than the cutoff. c.jpg, whose time
        // equals the cutoff exactly, therefore counts as old.
        assertEquals(Arrays.asList("a.txt", "c.jpg"), select(new AgeFileFilter(cutoff)));
        assertEquals(Arrays.asList("b.TXT", "notes.txt.bak"), select(new AgeFileFilter(cutoff, false)));
    }
}
