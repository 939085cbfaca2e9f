/*
 * Orders SortModel items by their sort letter for an A-Z list. "@" goes before every other letter,
 * "#" goes after every other letter, and the rest are compared as strings.
 */
package com.mirovio.xdt.utils;

import com.mirovio.xdt.modle.SortModel;

import java.util.Comparator;

public class SortModelComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast to SortModel, so the comparator only accepts SortModel elements.
        return compareBySortLetters((SortModel) o1, (SortModel) o2);
    }

    public int compareBySortLetters(SortModel a, SortModel b) {
        // 这里主要是用来对A-Z的ListView里面的数据进行排序
        if (a.getSortLetters().equals(b.getSortLetters())) {
            return 0;
        } else if (a.getSortLetters().equals("@")
                || b.getSortLetters().equals("#")) {
            return -1;
        } else if (a.getSortLetters().equals("#")
                || b.getSortLetters().equals("@")) {
            return 1;
        } else {
            return a.getSortLetters().compareTo(b.getSortLetters());
        }
    }

}
