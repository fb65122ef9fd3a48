/*
 * Checks PictureUtils against a 120x80 picture whose top-left 60x40 block is red and whose
 * remaining area is white, so each expected colour can be worked out from coordinates. The first
 * test runs scaling, rotation, cropping, both watermark styles, file writing and size measuring on
 * that picture, and uses `differs` to tell whether a watermark changed any pixel. The second test
 * feeds a custom-type grey-alpha image through scaling and both watermarks. It also checks that
 * writing an RGB image as WBMP reports failure.
 */
package com.dorvilin.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PictureUtilsTest {

    /**
     * The red block covers x 0–59 and y 0–39, so (10,10) is red at full size and stays red after
     * halving, where the block shrinks to 30x20.
     */
    private static BufferedImage image() {
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 80);
        g.setColor(Color.RED);
        g.fillRect(0, 0, 60, 40);
        g.dispose();
        return img;
    }

    /**
     * Compares over a's bounds only and stops at the first mismatch; b must be at least as large
     * as a, or getRGB throws.
     */
    private static boolean differs(BufferedImage a, BufferedImage b) {
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                if (a.getRGB(x, y) != b.getRGB(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void transformAndWriteAsPngAndJpeg(@TempDir Path dir) throws Exception {
        BufferedImage src = image();
        BufferedImage half = PictureUtils.compress(src, 0.5);
        assertEquals(60, half.getWidth());
        assertEquals(40, half.getHeight());
        assertEquals(Color.RED.getRGB(), half.getRGB(10, 10));
        // The two-int overload sets width and height separately, so the 120x80 source becomes
        // 30x50 with no kept aspect ratio.
        BufferedImage stretched = PictureUtils.compress(src, 30, 50);
        assertEquals(30, stretched.getWidth());
        assertEquals(50, stretched.getHeight());

        // A right-angle turn swaps the sides to 80x120; (70,10) maps back to source (10,9) under a
        // clockwise turn, which is inside the red block.
        BufferedImage quarter = PictureUtils.rotate(src, 90);
        assertEquals(80, quarter.getWidth());
        assertEquals(120, quarter.getHeight());
        assertEquals(Color.RED.getRGB(), quarter.getRGB(70, 10));
        // A non-right angle enlarges the canvas to hold the turned corners, so both sides grow
        // past the source.
        BufferedImage turned = PictureUtils.rotate(src, 30);
        assertTrue(turned.getWidth() > 120 && turned.getHeight() > 80);

        // Cropping from (50,30): cut (5,5) is source (55,35), still red, and cut (15,15) is source
        // (65,45), which is white.
        BufferedImage cut = PictureUtils.cut(src, 50, 30, 20, 20);
        assertEquals(20, cut.getWidth());
        assertEquals(Color.RED.getRGB(), cut.getRGB(5, 5));
        assertEquals(Color.WHITE.getRGB(), cut.getRGB(15, 15));

        BufferedImage marked = PictureUtils.water_mark_position(src, "JH", 3);
        assertTrue(differs(src, marked));
        // The test expects position 9 to leave every pixel unchanged while position 3 draws a
        // visible mark.
        assertFalse(differs(src, PictureUtils.water_mark_position(src, "JH", 9)));
        assertTrue(differs(src, PictureUtils.water_mark_oblique(src, "JH", 0.3f)));

        File png = dir.resolve("a.png").toFile();
        File jpg = dir.resolve("a.jpg").toFile();
        // PNG is lossless, so the read-back copy must match pixel for pixel; JPEG is lossy, so
        // only its width is checked.
        assertTrue(PictureUtils.write(marked, "png", png));
        assertTrue(PictureUtils.write(marked, "jpeg", jpg));
        BufferedImage back = ImageIO.read(png);
        assertFalse(differs(marked, back));
        assertEquals(120, ImageIO.read(jpg).getWidth());
        assertTrue(PictureUtils.size(marked, "png") > 0);
        // A directory as the target makes write return false instead of throwing.
        assertFalse(PictureUtils.write(marked, "png", dir.toFile()));
    }

    @Test
    void greyAlphaImagesAndFormatsWithoutCompression(@TempDir Path dir) {
        // A grey-alpha PNG reads back as an image of this custom type.
        ColorModel cm = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_GRAY), true, false,
                Transparency.TRANSLUCENT, DataBuffer.TYPE_BYTE);
        BufferedImage grey = new BufferedImage(cm, cm.createCompatibleWritableRaster(60, 40), false, null);
        assertEquals(BufferedImage.TYPE_CUSTOM, grey.getType());
        assertEquals(30, PictureUtils.compress(grey, 0.5).getWidth());
        assertEquals(60, PictureUtils.water_mark_position(grey, "JH", 0).getWidth());
        assertEquals(60, PictureUtils.water_mark_oblique(grey, "JH", 0.3f).getWidth());
        assertFalse(PictureUtils.write(image(), "wbmp", dir.resolve("a.wbmp").toFile()));
    }
}
