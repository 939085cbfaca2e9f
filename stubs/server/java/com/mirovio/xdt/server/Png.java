/*
 * Makes a one-colour 8-bit RGB PNG for a picture name: the colour comes from the name's hash and
 * the size from a "_WxH" suffix, clamped to 1..2000 pixels a side; solid writes the deflated rows
 * and the IHDR, IDAT and IEND chunks, each with its CRC.
 */
package com.mirovio.xdt.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Solid-colour PNG pictures for the image host: the colour comes from the picture's name, the size
 * from a "_WIDTHxHEIGHT" part of the name (e.g. bg_750x400.png), else 200x200.
 */
final class Png {

    private static final Pattern SIZE = Pattern.compile("_(\\d{1,4})x(\\d{1,4})(?:\\.[A-Za-z]+)?$");

    private Png() {
    }

    static byte[] forName(String name) {
        int width = 200;
        int height = 200;
        Matcher m = SIZE.matcher(name);
        if (m.find()) {
            width = Math.max(1, Math.min(2000, Integer.parseInt(m.group(1))));
            height = Math.max(1, Math.min(2000, Integer.parseInt(m.group(2))));
        }
        return solid(width, height, colourOf(name));
    }

    /** A light, name-dependent colour as 0xRRGGBB. */
    static int colourOf(String name) {
        int h = name.hashCode();
        int r = 96 + ((h >>> 16) & 0xff) * 159 / 255;
        int g = 96 + ((h >>> 8) & 0xff) * 159 / 255;
        int b = 96 + (h & 0xff) * 159 / 255;
        return (r << 16) | (g << 8) | b;
    }

    static byte[] solid(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) {
                z.write(row);
            }
            z.close();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(width);
            d.writeInt(height);
            d.writeByte(8);   // bit depth
            d.writeByte(2);   // colour type RGB
            d.writeByte(0);
            d.writeByte(0);
            d.writeByte(0);
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes("US-ASCII");
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
