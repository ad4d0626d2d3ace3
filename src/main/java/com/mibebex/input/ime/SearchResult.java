/*
 * Holds one parsed engine reply; the constructor starts every field at an empty or false value so
 * callers can read the fields without null checks even when parsing fails.
 */
package com.mibebex.input.ime;

import java.util.ArrayList;

public final class SearchResult {
    public int version;
    public String splitPinyin; //内核返回的分割后的拼音
    public ArrayList candidateHanzi;  //候选汉字
    public ArrayList candidatePy;	//候选拼音
    public boolean bupScreen; // 判断是否为布屏词
    final Py2Word owner;

    public SearchResult(Py2Word aOwner) {
        owner = aOwner;

        splitPinyin = "";
        bupScreen = false;

        candidateHanzi = new ArrayList();
        candidatePy = new ArrayList();
    }
}
