/*
 * Collects Chinese names from the device contacts. loadContactNames queries the contacts provider
 * only when READ_CONTACTS is granted. It cuts each display name down to its first run of CJK
 * characters with trimToChinese and keeps the non-empty results. Any exception ends the scan and
 * returns what was collected so far.
 */
package cn.gardario.ime.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

public class ContactNameLoader {
    private static ContactNameLoader instance;
    private static final String TAG = ContactNameLoader.class.getSimpleName();

    public static ContactNameLoader getInstance() {
        if (instance == null) {
            instance = new ContactNameLoader();
        }
        return instance;
    }

    /**
     * Skips to the first char in U+4E00–U+9FA5, then keeps chars up to the next one outside that
     * range, and a single remaining char becomes empty. For example, "Dr.王小明Jr" gives "王小明", "A李"
     * gives "", and a name with no such char gives "". Null or empty input is returned as is.
     */
    private static String trimToChinese(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
        int len = str.length();
        int st = 0;
        int chineseTop = len;

        while (st < len) {
            char c = str.charAt(st);
            if (c >= 0x4e00 && c <= 0x9fa5) {
                chineseTop = st;
                break;
            }
            st++;
        }
        // When chineseTop is 0 the string already starts with a CJK char, so no cut is needed.
        if (chineseTop != 0) {
            str = str.substring(chineseTop);
        }

        len = str.length();
        st = 0;
        chineseTop = len;

        while (st < len) {
            char c = str.charAt(st);
            if (c < 0x4e00 || c > 0x9fa5) {
                chineseTop = st;
                break;
            }
            st++;
        }

        str = str.substring(0, chineseTop);

        if (str.length() == 1) {
            str = "";
        }

        return str;
    }

    public static List getContactNames(Context context) {
        return loadContactNames(context);
    }

    private static List loadContactNames(Context context) {
        List names = new LinkedList();
        try {
            // Without the permission only a debug message is logged and the list stays empty.
            if (PermissionUtil.hasPermission(context, "android.permission.READ_CONTACTS")) {
                ContentResolver cr = context.getContentResolver();
                if (cr == null || ContactsContract.Contacts.CONTENT_URI == null) {
                    return names;
                }
                Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int index = cursor.getColumnIndex("display_name");
                        String name = cursor.getString(index);
                        name = trimToChinese(name);
                        if (!TextUtils.isEmpty(name)) {
                            // Trimming an already trimmed name returns it unchanged, since it is a
                            // single run of two or more such characters.
                            name = trimToChinese(name);
                            names.add(name);
                        }
                    }
                    cursor.close();
                }
            } else {
                Logger.logDebugMessage("getContactNames no Permission");
            }
        } catch (Exception e) {
        }
        return names;
    }
}
