/*
 * Tests FileName's paths built from date, account, project, name parts and type, JLabel's split of
 * a label string, and DInfo's info text.
 */
package com.dorvilin.common.model.file;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvilin.common.ai.JLabel;
import com.dorvilin.common.em.Project;
import com.dorvilin.common.model.device.info.DInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

class FileNameTest {

    private static final Date DAY = new Date(1700000000000L);
    /**
     * Formatted in the default time zone, so the expected date follows the machine it runs on.
     */
    private static final String YYMMDD = new SimpleDateFormat("yyMMdd").format(DAY);

    @Test
    void pathsFromParts() {
        FileName f = new FileName().setDate(DAY).setAccount("acc").project(Project.BASIC_PLU).addName("img", "a").setType("png");
        // Paths join the date, the account, the project's path, the name parts and the type as the
        // extension.
        assertEquals(YYMMDD + "/acc/basic/plu/img/a.png", f.public_fileName());
        assertEquals(YYMMDD + "/acc/basic/plu/img/a.png", f.server_fileName());
        // A name that already has an extension is used as is, and the type is ignored.
        assertEquals("acc/x.jpg", new FileName().setAccount("acc").setName("x.jpg").setType("png").server_dir());
        assertEquals("acc/x.txt", new FileName().setAccount("acc").project(null).setName("x").setType("txt").server_fileName());
        // Without a name, a run of digits is used with the extension ".jh".
        assertTrue(new FileName().setAccount("acc").server_fileName().matches("acc/\\d+\\.jh"));
        assertEquals("acc", new FileName().setAccount("acc").server_dir());
        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        // Without a date the current day is used; a type with a leading dot gets no second dot.
        assertTrue(new FileName().setAccount("acc").setType(".bin").public_dir().matches(today + "/acc/\\d+\\.bin"));
        assertEquals(today + "/acc", new FileName().setAccount("acc").public_dir());
    }

    @Test
    void labelToAndFromItsString() {
        JLabel label = new JLabel("apple_red");
        assertEquals("apple", label.getLabel_name());
        assertEquals("red", label.getNick_name());
        assertEquals("apple_red", label.label_str());
        // Only the first two underscore parts are kept.
        assertEquals("apple_red", new JLabel("apple_red_x").label_str());
        JLabel only = new JLabel("apple");
        assertEquals("apple", only.getNick_name());
        // With no second part, the nick name repeats the label, and label_str gives six digits.
        assertTrue(only.label_str().matches("\\d{6}"));
    }

    @Test
    void deviceInfoText() {
        // info() writes the first value, then the second and third in brackets, the third after an
        // underscore.
        assertEquals("A [-][_1]", new DInfo("A", null, "1").info());
        assertEquals("~ [7][]", new DInfo(null, "7").info());
    }
}
