package com.mirovio.xdt.modle;

import java.io.Serializable;

/**
 * A courier in the A-Z list: its name and the upper-case initial of the name's pinyin ("#" when
 * it does not start with a letter). Returned to the order screen in an Intent, so it is
 * Serializable.
 */
public class SortModel implements Serializable {
    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
