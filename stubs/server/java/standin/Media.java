// Part of the stand-in for the app's backend server: the tiny media files it serves under /media/,
// made here in memory (no file is fetched): PNG pictures, a short WAV tone (lessons and audio),
// a one-page PDF handout, a zip with a folder of word clips (silent MP3 frames, one file a word, as the
// app's zip viewer lists them), and a placeholder download for the update check.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Media {

    private Media() {
    }

    static void make(Map<String, StandInServer.Raw> into) {
        into.put("/media/banner.png", png(320, 120, new Color(0x3F8CFF)));
        into.put("/media/course.png", png(160, 90, new Color(0xFF9900)));
        into.put("/media/avatar.png", png(64, 64, new Color(0x66BB6A)));
        into.put("/media/flag.png", png(48, 32, new Color(0xE53935)));
        into.put("/media/qrcode.png", png(96, 96, Color.DARK_GRAY));
        into.put("/media/lesson.wav", new StandInServer.Raw("audio/wav", wav()));
        into.put("/media/numbers.wav", new StandInServer.Raw("audio/wav", wav()));
        into.put("/media/handout.pdf", new StandInServer.Raw("application/pdf", pdf("Greetings: hello, good morning, thank you.")));
        into.put("/media/words.zip", new StandInServer.Raw("application/zip", zip(silentMp3(), "words/01_hello.mp3", "words/02_thank you.mp3", "words/03_good morning.mp3")));
        into.put("/media/app.apk", new StandInServer.Raw("application/vnd.android.package-archive",
                zip("stand-in update package\n".getBytes(StandardCharsets.UTF_8), "README.txt")));
    }

    /** Uploads (forum pictures, avatars) are kept here too and served at the returned URL. */
    static String keep(Map<String, StandInServer.Raw> into, String base, String name, byte[] bytes) {
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".bin";
        String path = "/media/upload/" + (into.size() + 1) + ext;
        String type = ext.equalsIgnoreCase(".png") ? "image/png" : ext.matches("(?i)\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        into.put(path, new StandInServer.Raw(type, bytes));
        return base + path.substring(1);
    }

    private static StandInServer.Raw png(int w, int h, Color color) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new StandInServer.Raw("image/png", out.toByteArray());
    }

    /** One second of a 440 Hz tone, 8 kHz, 8-bit mono PCM. */
    private static byte[] wav() {
        int rate = 8000, n = rate;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeInt(out, 36 + n);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16);
        writeShort(out, 1);        // PCM
        writeShort(out, 1);        // mono
        writeInt(out, rate);
        writeInt(out, rate);       // bytes per second
        writeShort(out, 1);        // block align
        writeShort(out, 8);        // bits per sample
        writeAscii(out, "data");
        writeInt(out, n);
        for (int i = 0; i < n; i++) out.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return out.toByteArray();
    }

    /** A one-page PDF showing one line of text; the xref offsets are counted as it is written. */
    private static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 40 760 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Half a second of MPEG-1 layer III silence: 44.1 kHz mono 128 kbit/s frames of 417 bytes whose side
     *  information is all zero (no coded data). */
    private static byte[] silentMp3() {
        byte[] frames = new byte[19 * 417];
        for (int at = 0; at < frames.length; at += 417) {
            frames[at] = (byte) 0xFF;
            frames[at + 1] = (byte) 0xFB;
            frames[at + 2] = (byte) 0x90;
            frames[at + 3] = (byte) 0xC4;
        }
        return frames;
    }

    /** A zip whose entries (paths) all hold the same bytes. */
    private static byte[] zip(byte[] content, String... names) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(content);
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        for (int i = 0; i < 4; i++) out.write(v >>> (8 * i));
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >>> 8);
    }
}
