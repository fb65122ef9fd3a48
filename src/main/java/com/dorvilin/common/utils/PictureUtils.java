/*
 * Edits images in memory with Java2D and stores them with ImageIO. Scaling, rotation and both text
 * watermarks draw into a new image, keeping the source pixel type except TYPE_CUSTOM, which
 * becomes TYPE_INT_ARGB, while rotation yields TYPE_INT_RGB; cut instead returns a view of the
 * source. write stores an image to a file with explicit full-quality compression and reports
 * success as a boolean, while image2InputStream encodes to memory and returns the bytes with their
 * length, which size reads. Watermark placement relies on textWidth, a per-character width
 * estimate, and rotation on CalcRotatedSize for the enlarged canvas.
 */
package com.dorvilin.common.utils;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.FileImageOutputStream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 图片操作工具类
 */
public class PictureUtils {

    private final static Logger LOGGER = LoggerFactory.getLogger(FileUtils.class);

    private PictureUtils() {
    }

    /**
     * 图片写入文件
     *
     * @param source     BufferedImage
     * @param formatName String
     * @param file       File
     * @return boolean
     */
    public static boolean write(BufferedImage source, String formatName, File file) {
        // Returns false without touching the file when the format is blank, the file is null or a
        // directory, or ImageIO has no writer for the format.
        boolean result = false;
        if (StringUtils.isNotBlank(formatName) && (file != null && !file.isDirectory())) {
            final Iterator<ImageWriter> iter = ImageIO.getImageWritersByFormatName(formatName);
            ImageWriter writer;
            FileImageOutputStream out = null;
            if (iter.hasNext()) {
                writer = iter.next();
            } else {
                return result;
            }
            final ImageWriteParam param = writer.getDefaultWriteParam();
            try {
                // If the chosen writer does not support explicit compression, setCompressionMode
                // throws UnsupportedOperationException and the catch turns that into false.
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                //设置压缩质量为最高
                param.setCompressionQuality(1.0f);
                if (!file.exists()) {
                    // The file is created first when absent.
                    file.createNewFile();
                }
                out = new FileImageOutputStream(file);
                writer.setOutput(out);
                // Null stream metadata and an IIOImage without thumbnails or metadata leave the
                // writer on its defaults apart from the quality set above.
                writer.write(null, new IIOImage(source, null, null), param);
                result = true;
            } catch (Exception ex) {
                // The exception is logged, and callers only see false.
                LOGGER.error("BufferedImage Write 异常：{}", ex.getMessage(), ex);
            } finally {
                // Once a writer was found, it is disposed and the stream closed on every path; a
                // close failure is ignored.
                writer.dispose();
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return result;
    }

    /**
     * 获取本地缓存图像的文件大小
     *
     * @param image 本地缓存图像
     * @param type  获取类型
     * @return 文件大小，失败时为-1
     */
    public static int size(BufferedImage image, String type) {
        // Encodes the whole image just to measure it: -1 means an IOException occurred, while 0
        // comes from ImageIO.write finding no writer for the type.
        return image2InputStream(image, type).getLength();
    }

    /**
     * 根据本地缓存图片获得Input
     *
     * @param image 本地缓存图像
     * @param type  获取类型
     * @return 输入流及长度
     */
    public static BufferedImageInputStream image2InputStream(BufferedImage image, String type) {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            // ImageIO.write returns false and writes nothing when no writer matches type; that
            // result is not checked, so the stream is then empty with length 0.
            ImageIO.write(image, type, bos);
            // toByteArray copies the buffer, so the returned stream stays readable after bos is
            // closed.
            return new BufferedImageInputStream(new ByteArrayInputStream(bos.toByteArray()), bos.size());
        } catch (IOException e) {
            LOGGER.error("获取文件大小失败：{}", e.getMessage(), e);
        } finally {
            if (bos != null) try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an IOException; the stream is null and the length is -1.
        return new BufferedImageInputStream(-1);
    }


    /**
     * Pairs an encoded image's bytes, as a stream, with their count; a null stream with length -1
     * marks a failed encode.
     */
    public static class BufferedImageInputStream {
        private InputStream inputStream;

        private int length;

        public BufferedImageInputStream() {
        }

        public BufferedImageInputStream(InputStream inputStream, int length) {
            this.inputStream = inputStream;
            this.length = length;
        }

        public BufferedImageInputStream(int length) {
            this.length = length;
        }

        public InputStream getInputStream() {
            return inputStream;
        }

        public void setInputStream(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }
    }


    /**
     * 比例压缩，保持图片不收拉伸
     *
     * @param source BufferedImage
     * @param rate   double > 0.0
     * @return BufferedImage
     */
    public static BufferedImage compress(BufferedImage source, double rate) {
        return compress(source, 0, 0, rate);
    }

    /**
     * 指定图片大小进行拉伸压缩
     *
     * @param source BufferedImage
     * @param width  int
     * @param height int
     * @return BufferedImage
     */
    public static BufferedImage compress(BufferedImage source, int width, int height) {
        // A rate of 0.0 turns off ratio scaling, so width and height are used as given and the
        // image may be stretched.
        return compress(source, width, height, 0.0);
    }


    /**
     * 图片压缩
     *
     * @param source BufferedImage
     * @param width  int <= 0 通过rate计算
     * @param height int <= 0 通过rate计算
     * @param rate   double > 0.0 width 和height 参数失效启动按比例压缩
     * @return BufferedImage
     */
    public static BufferedImage compress(BufferedImage source, int width, int height, double rate) {
        // A positive rate overrides width and height; e.g. 400x300 at rate 0.5 gives 200x150, and
        // products are truncated, so 0.333 on 100 pixels gives 33.
        if (rate > 0.0) {
            width = (int) (source.getWidth() * rate);
            height = (int) (source.getHeight() * rate);
        }
        // Width and height must come out above zero, or the BufferedImage constructor throws
        // IllegalArgumentException; TYPE_CUSTOM cannot be passed to it, hence the ARGB fallback.
        final BufferedImage target = new BufferedImage(width, height,
                source.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : source.getType());
        final Graphics graphics = target.getGraphics();
        // getScaledInstance with SCALE_SMOOTH does the resampling; drawImage then copies the
        // result onto the target at the origin.
        graphics.drawImage(source.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
        graphics.dispose();
        return target;
    }

    /**
     * BufferedImage旋转 角度
     *
     * @param source BufferedImage
     * @param angel  int 0-360
     * @return BufferedImage
     */
    public static BufferedImage rotate(BufferedImage source, int angel) {
        // The canvas grows to the bounding size CalcRotatedSize estimates, so the corners of the
        // turned image stay on it.
        Rectangle rect_des = CalcRotatedSize(new Rectangle(new Dimension(source.getWidth(),
                source.getHeight())), angel);
        // A new TYPE_INT_RGB image starts with every pixel black, so canvas the rotated source
        // does not cover stays black.
        BufferedImage targetImage = new BufferedImage(rect_des.width, rect_des.height,
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = targetImage.createGraphics();
        // Translating by half the size difference centres the source in the larger canvas; the
        // rotation then pivots on the source centre, using integer halves.
        g2.translate(((rect_des.width - source.getWidth()) / 2),
                (rect_des.height - source.getHeight()) / 2);
        g2.rotate(Math.toRadians(angel), source.getWidth() / 2, source.getHeight() / 2);
        g2.drawImage(source, null, null);
        g2.dispose();
        return targetImage;
    }

    /**
     * 图片截取
     *
     * @param source BufferedImage
     * @param x      int 坐标  左上角
     * @param y      int 坐标  左上角
     * @param width  int 宽度
     * @param height int 高度
     * @return BufferedImage
     */
    public static BufferedImage cut(BufferedImage source, int x, int y, int width, int height) {
        // getSubimage returns a view sharing pixel data with source, so drawing on either changes
        // both; a rectangle reaching outside source makes it throw RasterFormatException.
        return source.getSubimage(x, y, width, height);
    }

    /**
     * 添加图片水印 屏幕左上 右上 左下 右下
     *
     * @param source   BufferedImage
     * @param position int 0 1 2 3 左上 右上 左下 右下  其他值不添加水印
     * @param text     String 水印
     * @return 添加水印后的图片
     */
    public static BufferedImage water_mark_position(BufferedImage source, String text, int position) {
        //获取图片宽高
        int width = source.getWidth();
        // The font size below is (width + height) / 40, e.g. 35 for an 800x600 image, and SRC_ATOP
        // at alpha 0.3 blends the text over the copied pixels.
        int height = source.getHeight();
        //水印字体
        final String FONT_NAME = "微软雅黑";
        //水印字体  0 plain  1 bold 2 italic
        final int FONT_STYLE = Font.BOLD;
        //水印字体大小
        final int FONT_SIZE = (width + height) / 40;
        //水印字体颜色
        final Color FONT_COLOR = Color.black;
        //水印透明度
        final float ALPHA = 0.3f;
        //水印角度
        final float ROTATE = 0.0f;
        //建立指定宽高的目标图片
        BufferedImage target = new BufferedImage(width, height,
                source.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : source.getType());
        Graphics2D graphics = target.createGraphics();
        //放置原图片到目标画板中
        graphics.drawImage(source, 0, 0, width, height, null);
        //设置水印颜色
        graphics.setColor(FONT_COLOR);
        //设置字体和字号
        graphics.setFont(new Font(FONT_NAME, FONT_STYLE, FONT_SIZE));
        //设置透明度
        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, ALPHA));
        //设置旋转角度
        graphics.rotate(ROTATE);
        //放置水印的坐标点
        switch (position) {
            // The y passed to drawString is the text baseline, so FONT_SIZE keeps top-row text
            // inside the image while height puts the baseline on the bottom edge.
            case 0:
                graphics.drawString(text, 0, FONT_SIZE);
                break;
            case 1:
                // Right alignment subtracts textWidth's estimate rather than measured glyph
                // widths, so the right margin follows that estimate.
                graphics.drawString(text, width - textWidth(text, FONT_SIZE), FONT_SIZE);
                break;
            case 2:
                graphics.drawString(text, 0, height);
                break;
            case 3:
                graphics.drawString(text, width - textWidth(text, FONT_SIZE), height);
                break;
            // Any other position draws nothing, and the unmarked copy is returned.
            default:
        }
        graphics.dispose();
        return target;
    }

    /**
     * 图片整屏斜轴
     *
     * @param source BufferedImage
     * @param rotate float 弧度
     * @param text   String 水印
     * @return 添加水印后的图片
     */
    public static BufferedImage water_mark_oblique(BufferedImage source, String text, float rotate) {
        //获取图片宽高
        int width = source.getWidth();
        int height = source.getHeight();
        //水印字体
        final String FONT_NAME = "微软雅黑";
        //水印字体  0 plain  1 bold 2 italic
        final int FONT_STYLE = Font.BOLD;
        //水印字体大小
        final int FONT_SIZE = (width + height) / 40;
        //水印字体颜色
        final Color FONT_COLOR = Color.black;
        //水印透明度
        final float ALPHA = 0.3f;
        //水印角度
        final float ROTATE = rotate;
        //建立指定宽高的目标图片
        BufferedImage target = new BufferedImage(width, height,
                source.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : source.getType());
        Graphics2D graphics = target.createGraphics();
        //放置原图片到目标画板中
        graphics.drawImage(source, 0, 0, width, height, null);
        //设置水印颜色
        graphics.setColor(FONT_COLOR);
        //设置字体和字号
        graphics.setFont(new Font(FONT_NAME, FONT_STYLE, FONT_SIZE));
        //设置透明度
        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, ALPHA));
        //设置旋转角度
        graphics.rotate(ROTATE);
        //放置水印的坐标点
        int i, j;
        // Rows and columns are spaced by twice the font size on top of the text itself.
        int split = FONT_SIZE * 2;
        // Empty text gives a width of 0, and an image with width + height under 40 gives
        // FONT_SIZE 0; each divides as 1 instead.
        int xWidth = textWidth(text, FONT_SIZE);
        // Column and row counts add one so the tiling reaches past the right and bottom edges.
        int xCanNum = width / Math.max(xWidth, 1) + 1;
        int yCanNum = height / Math.max(FONT_SIZE, 1) + 1;
        for (i = 1; i <= yCanNum; i++) {
            int y = FONT_SIZE * i + split * i;
            for (j = 0; j < xCanNum; j++) {
                int x = xWidth * j + split * j;
                // Each column moves up by one row step (FONT_SIZE + split), which together with
                // the graphics rotation set earlier forms slanted lines. Example 800x600:
                // FONT_SIZE 35, split 70; row 1 starts at y 105, its column 1 lands at y 0 and
                // column 2 at y -105, so later columns draw above the top while lower rows fill
                // the area.
                graphics.drawString(text, x, y - (FONT_SIZE + split) * j);
            }
        }
        graphics.dispose();
        return target;
    }


    /**
     * rotate()旋转后，图像会被截取，这里计算去除截取后的size
     *
     * @param src  Rectangle
     * @param angel int
     * @return Rectangle
     */
    private static Rectangle CalcRotatedSize(Rectangle src, int angel) {
        // if angel is greater than 90 degree, we need to do some conversion...
        // 如果旋转的角度大于90度做相应的转换
        if (angel >= 90) {
            // Each odd multiple of 90 degrees swaps width and height: 90 or 270 swaps, 180 keeps
            // them.
            if (angel / 90 % 2 == 1) {
                int temp = src.height;
                src.height = src.width;
                src.width = temp;
            }
            // Only the remainder below 90 degrees is measured from here, so 180 leaves the size
            // unchanged and 135 is treated as 45 on the swapped rectangle.
            angel = angel % 90;
        }
        // r is half the diagonal and len the chord a corner travels when turned by the angle; its
        // projections give the growth on each side. For 100x100 at 45 degrees: r about 70.7, len
        // about 54.1, growth 20 per side after truncation, so 140x140.
        double r = Math.sqrt(src.height * src.height + src.width * src.width) / 2;
        double len = 2 * Math.sin(Math.toRadians(angel) / 2) * r;
        double angel_alpha = (Math.PI - Math.toRadians(angel)) / 2;
        double angel_dalta_width = Math.atan((double) src.height / src.width);
        double angel_dalta_height = Math.atan((double) src.width / src.height);
        int len_dalta_width = (int) (len * Math.cos(Math.PI - angel_alpha - angel_dalta_width));
        int len_dalta_height = (int) (len * Math.cos(Math.PI - angel_alpha - angel_dalta_height));
        int des_width = src.width + len_dalta_width * 2;
        int des_height = src.height + len_dalta_height * 2;
        return new Rectangle(new Dimension(des_width, des_height));
    }


    /**
     * 文字长度计算
     *
     * @param text     String
     * @param fontSize int 字体大小
     * @return 文字宽度
     */
    private static int textWidth(String text, int fontSize) {
        char[] chars = text.toCharArray();
        // Odd font sizes round up to the next even number before halving; e.g. 35 becomes 36, so a
        // narrow char counts 21 pixels and a wide one 36.
        fontSize = fontSize % 2 == 0 ? fontSize : (fontSize + 1);
        int fontSize2 = fontSize / 2 + 3;
        int width = 0;
        for (char c : chars) {
            // A char's class comes from its byte count in the platform default charset: one byte
            // counts as narrow, more as wide; "ab" plus one CJK char at size 36 gives 21 + 21 + 36
            // = 78 where that charset encodes the CJK char in several bytes.
            int len = String.valueOf(c).getBytes().length;
            if (len != 1) {
                width = width + fontSize;
            } else {
                width = width + fontSize2;
            }
        }
        return width;
    }
}
