/*
 * Runs demo mains and checks what they print by capturing System.out. One test builds the fixed
 * folder AIFeatureTest reads, writes two feature files into it and deletes the folder afterwards.
 * Another packs two feature records into a temporary file and checks the line printed for each
 * record.
 */
package com.dorvilin.test.data;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvilin.common.model.device._inner.PublicExecuteModify;
import com.dorvilin.common.model.device.ai_feature.DAIFeatureV1;
import com.dorvilin.common.utils.DDataUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataDemoTest {

    private final Path folder = AIFeatureTest.Dir.toPath();
    /**
     * Set only after this class creates the folder, so cleanUp never deletes one that already
     * existed; the test first asserts it is absent.
     */
    private boolean created;

    /**
     * Restores the old stream in finally even if run throws, and drops carriage returns so
     * expected text holds on any line-ending convention.
     */
    private static String out(Runnable run) {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            run.run();
        } finally {
            System.setOut(old);
        }
        return new String(bytes.toByteArray()).replace("\r", "");
    }

    @AfterEach
    void cleanUp() throws Exception {
        if (created) {
            try (Stream<Path> paths = Files.walk(folder)) {
                // Files.walk yields parents before children; reverse order deletes contents before
                // their folders.
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    @Test
    void pluDiscountPrintsItsSeparators() {
        String line = "----------------------------\n";
        // TestPLUDiscount is expected to print exactly two separator lines and nothing else.
        assertEquals(line + line, out(() -> TestPLUDiscount.main(new String[0])));
    }

    @Test
    void mainComparesTheTwoFeatureFiles() throws Exception {
        assertFalse(Files.exists(folder));
        Files.createDirectories(folder);
        created = true;
        // Identical content in both files prints "true"; changing the second to "y" prints
        // "false".
        Files.write(folder.resolve("TMS_FD_10.tms"), "AIF\tx".getBytes(StandardCharsets.UTF_8));
        Files.write(folder.resolve("TMS_FD_10_1.tms"), "AIF\tx".getBytes(StandardCharsets.UTF_8));
        assertEquals("true\n", out(() -> AIFeatureTest.main(new String[0])));
        Files.write(folder.resolve("TMS_FD_10_1.tms"), "AIF\ty".getBytes(StandardCharsets.UTF_8));
        assertEquals("false\n", out(() -> AIFeatureTest.main(new String[0])));
    }

    @Test
    void writePrintsOneLinePerFeatureRecord(@TempDir Path dir) throws Exception {
        DAIFeatureV1 apple = new DAIFeatureV1().setLabel_name("1").setNick_name("apple")
                .setWeight(new int[]{1, 2}).setFeature_specials(new String[]{"a", "b", "c"})
                .setCounter(new int[]{3}).setCreates(new String[]{"230101"});
        DAIFeatureV1 pear = new DAIFeatureV1().setLabel_name("2").setNick_name("pear")
                .setWeight(new int[]{4}).setFeature_specials(new String[]{"d"})
                .setCounter(new int[]{1}).setCreates(new String[]{"230102"});
        File tms = dir.resolve("TMS_FD_5.tms").toFile();
        // Packs both records under the "AIF" key into file text; write then prints nick name and
        // counter per record, such as "apple-3" from counter {3}.
        String file = DDataUtils.Public_Package_Reflex(Arrays.asList(new PublicExecuteModify("AIF", apple, pear)), true);
        Files.write(tms.toPath(), file.getBytes(StandardCharsets.UTF_8));
        assertEquals("apple-3\npear-1\n", out(() -> AIFeatureTest.write(tms, null)));
    }
}
