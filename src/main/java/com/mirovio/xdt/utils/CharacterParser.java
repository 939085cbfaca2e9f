/*
 * Turns a string into pinyin one char at a time through pinyin4j. A single shared instance is
 * created lazily, and its output format is set once in the constructor. convert asks PinyinHelper
 * for each char's readings, keeps the first, and otherwise appends the char itself.
 */
package com.mirovio.xdt.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转换成拼音: each Chinese character becomes its (first) reading in lower case without
 * tone, e.g. "快递" gives "kuaidi"; other characters are kept as they are.
 */
public class CharacterParser {

    private static CharacterParser instance;

    private final HanyuPinyinOutputFormat format;

    /**
     * synchronized so two threads calling this for the first time cannot build two instances.
     */
    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    private CharacterParser() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so lü comes out as lv.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * A null chs throws at chs.length(); an empty string gives "".
     */
    public String convert(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                Logger.error(CharacterParser.class, e.toString());
            }
            // readings is null for a non-Chinese char and stays null when the format is rejected,
            // so both cases append c unchanged.
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
