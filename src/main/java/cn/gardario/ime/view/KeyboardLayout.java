/*
 * Builds a keyboard model from an XML layout resource: rows, keys with positions, overall width
 * and height, and up to two keys whose first code is -1, which setShifted latches. The constructor
 * sets default key sizes from the display width. parseLayout then walks the XML events, creating a
 * KeyboardRow for each Row tag and a KeyboardKey for each Key tag at a running x/y, advancing x
 * after every key and y after every row. getNearbyKeys builds a cached 10×5 grid on its first call
 * from maxWidth, height and the key list. It must therefore be called only after parsing, and the
 * grid is never rebuilt.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;

import cn.gardario.ime.App;
import cn.gardario.ime.R;
import cn.gardario.ime.util.Logger;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public final class KeyboardLayout
{
	private boolean shifted;
    private int height;
    private int maxWidth;   
    /**
     * Holds 50 cells (10 columns by 5 rows), each an array of indexes into keys for the keys near
     * that cell.
     */
    private int[][] gridCache;
    /**
     * Holds the first two keys whose first code is -1, with their indexes in keys; an index of -1
     * means no such key was found for that slot.
     */
    private KeyboardKey[] modifierKeys = new KeyboardKey[2];
    private int[] modifierKeyIndexes = { -1, -1 };

    /**
     * Also contains rows skipped for another mode, because each row is added before the mode
     * check.
     */
    private ArrayList rows = new ArrayList();
    private int gridCellWidth;
    private int gridCellHeight;
    /**
     * Stores the square of keyWidth × keyScale, so distances can be compared as squares without a
     * square root. For example, keyWidth 108 gives (int) 194.4 = 194, and 194² = 37636.
     */
    private int nearbyThresholdSq;
    private static float keyScale = 1.8F;
    private int currentMode;
    private List keys;
    private List specialKeys;
    int displayWidth;
    int displayHeight;
    int leftPadding;
    int topPadding;
    int keyHeight;
    int keyWidth;
    
    public KeyboardLayout(Context context, int layoutResId, int displayWidth, int displayHeight)
    {
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;

        Logger.logDebug("MyKeyboard", "Display w*h: " + this.displayWidth + "*" + this.displayHeight);

        this.leftPadding = 0;
        // By default keys are square and a tenth of the display width wide. Attributes on the
        // Keyboard tag replace these values during parsing.
        this.keyWidth = (this.displayWidth / 10);
        this.topPadding = 0;
        this.keyHeight = this.keyWidth;

        this.keys = new ArrayList();
        this.specialKeys = new ArrayList();

        // currentMode is never changed from 0, so every row that declares a non-zero keyboardMode
        // is skipped.
        this.currentMode = 0;
        Logger.logDebug("MyKeyboard", "MyKeyboard w*h: " + this.keyWidth + "*" + this.keyHeight + " " + App.getInstance().getDensity());

        // The parser is closed after parsing. parseLayout catches its own exceptions, so the close
        // is always reached.
        XmlResourceParser parser = context.getResources().getXml(layoutResId);
        parseLayout(context, parser);
        parser.close();
    }

    /**
     * A dimension value becomes a pixel offset, and a fraction is resolved against base and
     * rounded. For example, 10% of a base of 1080 gives 108. If the attribute is missing or has
     * any other type, the default is returned.
     */
    static int readDimension(TypedArray a, int index, int base, int defaultValue)
    {
        int value = defaultValue;
        TypedValue typedValue = a.peekValue(index);

        if (typedValue != null)
        {
            if (typedValue.type == TypedValue.TYPE_DIMENSION)
                value = a.getDimensionPixelOffset(index, defaultValue);
            else if (typedValue.type == TypedValue.TYPE_FRACTION)
                value = Math.round(a.getFraction(index, base, base, defaultValue));
        }

        return value;
    }

    private void parseLayout(Context context, XmlResourceParser parser)
    {
        // x and y are the running position of the next key. inRow and inKey record which element
        // the next END_TAG closes.
        int x = 0;
        int y = 0;
        int inRow = 0;
        int inKey = 0;
        KeyboardRow row = null;
        KeyboardKey key = null;
        Resources res = context.getResources();

        try
        {
            int eventType;
            do
            {
                eventType = parser.next();

                if (eventType == XmlPullParser.START_TAG)
                {
                    String name = parser.getName();

                    if ("Row".equals(name))
                    {
                        inRow = 1;
                        // Each row starts again at the left edge.
                        x = 0;
                        row = new KeyboardRow(res, this, parser);
                        this.rows.add(row);

                        // Skip rows that belong to another keyboard mode
                        if ((row.keyboardMode == 0) || (row.keyboardMode == this.currentMode))
                            continue;
                        int skippedEvent;

                        // Consumes events up to the matching Row end tag or the end of the
                        // document. The skipped row's keys are never created and its height is
                        // never added to y. The continue re-tests the outer condition, which holds
                        // because eventType is still START_TAG.
                        do
                            skippedEvent = parser.next();
                        while ((skippedEvent != XmlPullParser.END_DOCUMENT) && ((skippedEvent != XmlPullParser.END_TAG) || (!parser.getName().equals("Row"))));
                        
                    	inRow = 0;
                        continue;
                    }
                    else if ("Key".equals(name))
                    {
                        inKey = 1;
                        // Each key is placed at the current x and y and is added both to the flat
                        // list and to its row.
                        key = new KeyboardKey(res, row, x, y, parser);
                        this.keys.add(key);
                        // Keys with first code -1 fill the first empty modifier slot; a third such
                        // key goes only into specialKeys. Keys with first code -6 go only into
                        // specialKeys.
                        if (key.keyCodes[0] == -1)
                        {
                            for (int i = 0; i < this.modifierKeys.length; ++i)
                            {
                                if (this.modifierKeys[i] != null)
                                    continue;
                                this.modifierKeys[i] = key;
                                this.modifierKeyIndexes[i] = (this.keys.size() - 1);
                                break;
                            }

                            this.specialKeys.add(key);
                        }
                        else if (key.keyCodes[0] == -6)
                        {
                            this.specialKeys.add(key);
                        }
                       
                        row.keys.add(key);
                        continue;
                    }
                    
                    if (!"Keyboard".equals(name))
                        continue;
                    // Reads the Keyboard tag's sizes. Key width and horizontal gap resolve against
                    // the display width, key height and vertical gap against the display height,
                    // and the key height defaults to 50 px.
                    TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard);
                    this.keyWidth = readDimension(a, R.styleable.Keyboard_keyWidth, this.displayWidth, this.displayWidth / 10);
                    this.keyHeight = readDimension(a, R.styleable.Keyboard_keyHeight, this.displayHeight, 50);
                    this.leftPadding = readDimension(a, R.styleable.Keyboard_horizontalGap, this.displayWidth, 0);
                    this.topPadding = readDimension(a, R.styleable.Keyboard_verticalGap, this.displayHeight, 0);
                    // The nearby threshold is set only here, from the keyWidth just read.
                    this.nearbyThresholdSq = ((int)(keyWidth * keyScale));
                    this.nearbyThresholdSq *= this.nearbyThresholdSq;
                    a.recycle();
                }

                if (eventType == XmlPullParser.END_TAG)
                {
                    if (inKey != 0)
                    {
                        // Advances x by the key's gap plus its width. maxWidth keeps the right
                        // edge of the widest row, gaps included.
                        x += key.gap + key.width;

                        if (x > this.maxWidth)
                        {
                            this.maxWidth = x;
                        }

                        inKey = 0;
                    }
                    else if (inRow != 0)
                    {
                        // After a kept row ends, y advances by the row height plus its vertical
                        // gap.
                        y += row.height;
                       
                        y += row.verticalGap;
                        inRow = 0;
                    }
                }
            }
            while (eventType != XmlPullParser.END_DOCUMENT);
        }
        catch (Exception e)
        {
            Log.e("MyKeyboard", "Parse error:" + e);
            e.printStackTrace();
        }

        // For example, four rows of 160 px with a 10 px gap give y = 680. With a topPadding of 10
        // the height is 670. After a parse error, height still reflects the rows read so far.
        this.height = (y - this.topPadding);

        Logger.logDebug("MyKeyboard", "TotalHeight " + this.height);
    }

    public final List getKeys()
    {
        return this.keys;
    }

    public final boolean setShifted(boolean shifted)
    {
        // Every stored modifier key gets the new latch state. The return value is true only when
        // the keyboard's shift state actually changes.
        int i = this.modifierKeys.length;
        boolean b = false;
        KeyboardKey[] arrayOfKeyboardKey = this.modifierKeys;

        for (int j = 0; j < i; j++) // j < 2
        {
        	KeyboardKey key = arrayOfKeyboardKey[j];

            if (key != null)
            {
                key.latched = shifted;
            }
        }

        if (this.shifted != shifted)
        {
            b = true;
            this.shifted = shifted;
        }

        return b;
    }

    public final int[] getNearbyKeys(int x, int y)
    {
        if (this.gridCache == null)
        {
            // Cell sizes are ceiling divisions, so 10 columns and 5 rows cover the whole keyboard.
            // For example, maxWidth 1080 gives cells 108 wide, and height 670 gives cells 134
            // tall.
            this.gridCellWidth = ((this.maxWidth + 10 - 1) / 10);//ceiling(maxWidth / 10)
            this.gridCellHeight = ((this.height + 5 - 1) / 5);//ceiling(height / 5)
            this.gridCache = new int[50][];
            // A scratch array sized to the number of keys, large enough even if every key is near
            // a cell. Each cell then gets an exact-length copy.
            int[] nearby = new int[keys.size()];
            int gridWidth = this.gridCellWidth * 10;
            int gridHeight = this.gridCellHeight * 5;

            for (int cellX = 0; cellX < gridWidth; cellX = cellX + this.gridCellWidth)
            {
                for (int cellY = 0; cellY < gridHeight; cellY = cellY + this.gridCellHeight)
                {
                    int count = 0;

                    for (int index = 0; index < keys.size(); index++)
                    {
                        KeyboardKey key = (KeyboardKey)keys.get(index);
                        // A key is skipped only when all four corners of the cell are at or beyond
                        // the threshold. Any corner strictly inside the threshold lists the key
                        // for that cell.
                        if ((key.distanceSquared(cellX, cellY) >= this.nearbyThresholdSq) && (key.distanceSquared(cellX + this.gridCellWidth - 1, cellY) >= this.nearbyThresholdSq) && (key.distanceSquared(cellX + this.gridCellWidth - 1, cellY + this.gridCellHeight - 1) >= this.nearbyThresholdSq) && (key.distanceSquared(cellX, cellY + this.gridCellHeight - 1) >= this.nearbyThresholdSq))
                        {
                            continue;
                        }

                        nearby[(count++)] = index;
                    }

                    int[] cell = new int[count];
                    System.arraycopy(nearby, 0, cell, 0, count);

                    // The cell index is row × 10 + column.
                    this.gridCache[(cellY / this.gridCellHeight * 10 + cellX / this.gridCellWidth)] = cell;
                }
            }
        }

        // Points outside [0, maxWidth) by [0, height) get a new empty array.
        if ((x < 0) || (x >= this.maxWidth) || (y < 0) || (y >= this.height))
        {
            return new int[0];
        }

        // For example, x 500 and y 300 with 108×134 cells give 300 / 134 = 2 and 500 / 108 = 4, so
        // k = 24. The cached array itself is returned, so a caller that changes it changes later
        // results.
        int k = y / this.gridCellHeight * 10 + x / this.gridCellWidth;

        return k < 50 ? this.gridCache[k] : new int[0];
    }

    public final int getHeight()
    {
        return this.height;
    }

    public final boolean isShifted()
    {
        return this.shifted;
    }
}
