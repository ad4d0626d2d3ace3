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

/**
 * Parses a keyboard XML into keys and rows and computes the total height. It also keeps a 10 by 5
 * grid of keys near each cell for touch lookup.
 */
public final class KeyboardLayout
{
	private boolean shifted;
    private int height;
    private int maxWidth;   
    private int[][] gridCache;
    /**
     * Up to two keys with code -1 are recorded here. setShifted toggles their on state.
     */
    private KeyboardKey[] modifierKeys = new KeyboardKey[2];
    private int[] modifierKeyIndexes = { -1, -1 };

    private ArrayList rows = new ArrayList();
    private int gridCellWidth;
    private int gridCellHeight;
    private int nearbyThresholdSq;
    /**
     * The nearby radius is 1.8 key widths. A 72 px key gives a 129 px radius, 16641 squared.
     */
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
    
    /**
     * The default key is one tenth of the display width and square. A Keyboard element in the XML
     * can override both.
     */
    public KeyboardLayout(Context paramContext, int paramInt1, int paramInt2, int paramInt3)
    {
        this.displayWidth = paramInt2;
        this.displayHeight = paramInt3;

        Logger.logDebug("MyKeyboard", "Display w*h: " + this.displayWidth + "*" + this.displayHeight);

        this.leftPadding = 0;
        this.keyWidth = (this.displayWidth / 10);
        this.topPadding = 0;
        this.keyHeight = this.keyWidth;

        this.keys = new ArrayList();
        this.specialKeys = new ArrayList();

        this.currentMode = 0;
        Logger.logDebug("MyKeyboard", "MyKeyboard w*h: " + this.keyWidth + "*" + this.keyHeight + " " + App.getInstance().getDensity());

        XmlResourceParser parser = paramContext.getResources().getXml(paramInt1);
        parseLayout(paramContext, parser);
        parser.close();
    }

    /**
     * Type 5 is a dimension and type 6 is a fraction of the base. For example, 10%p of 720 gives
     * 72. Any other or missing value returns the default.
     */
    static int readDimension(TypedArray paramTypedArray, int paramInt1, int paramInt2, int paramInt3)
    {
        int i = paramInt3;
        TypedValue typedValue = paramTypedArray.peekValue(paramInt1);

        if (typedValue != null)
        {
            if (typedValue.type == TypedValue.TYPE_DIMENSION)
                i = paramTypedArray.getDimensionPixelOffset(paramInt1, paramInt3);
            else if (typedValue.type == TypedValue.TYPE_FRACTION)
                i = Math.round(paramTypedArray.getFraction(paramInt1, paramInt2, paramInt2, paramInt3));
        }

        return i;
    }

    /**
     * Walks the XML events, where 2 is a start tag, 3 an end tag and 1 the end of the document.
     * Keys advance x within a row, and rows advance y by height plus gap. A parse error stops the
     * walk and keeps whatever was read.
     */
    private void parseLayout(Context paramContext, XmlResourceParser paramXmlResourceParser)
    {
        int x = 0;
        int y = 0;
        int inRow = 0;
        int inKey = 0;
        KeyboardRow localKeyboardRow = null;
        KeyboardKey localKeyboardKey = null;
        Resources localResources = paramContext.getResources();

        try
        {
            int eventType;
            do
            {
                eventType = paramXmlResourceParser.next();

                if (eventType == XmlPullParser.START_TAG)
                {
                    String str = paramXmlResourceParser.getName();

                    if ("Row".equals(str))
                    {
                        inRow = 1;
                        x = 0;
                        // Rows are added before the mode check, so skipped rows still appear in
                        // the rows list.
                        localKeyboardRow = new KeyboardRow(localResources, this, paramXmlResourceParser);
                        this.rows.add(localKeyboardRow);

                        // Skip rows that belong to another keyboard mode
                        if ((localKeyboardRow.keyboardMode == 0) || (localKeyboardRow.keyboardMode == this.currentMode))
                            continue;
                        int skippedEvent;

                        // Skips to the matching Row end tag, so the keys in a skipped row are
                        // never created. y is not advanced for that row.
                        do
                            skippedEvent = paramXmlResourceParser.next();
                        while ((skippedEvent != XmlPullParser.END_DOCUMENT) && ((skippedEvent != XmlPullParser.END_TAG) || (!paramXmlResourceParser.getName().equals("Row"))));
                        
                    	inRow = 0;
                        continue;
                    }
                    else if ("Key".equals(str))
                    {
                        inKey = 1;
                        localKeyboardKey = new KeyboardKey(localResources, localKeyboardRow, x, y, paramXmlResourceParser);
                        this.keys.add(localKeyboardKey);
                        // The key is still added to the row and to keys after the special
                        // handling.
                        if (localKeyboardKey.keyCodes[0] == -1)
                        {
                            for (int i1 = 0; i1 < this.modifierKeys.length; ++i1)
                            {
                                if (this.modifierKeys[i1] != null)
                                    continue;
                                this.modifierKeys[i1] = localKeyboardKey;
                                this.modifierKeyIndexes[i1] = (this.keys.size() - 1);
                                break;
                            }

                            this.specialKeys.add(localKeyboardKey);
                        }
                        else if (localKeyboardKey.keyCodes[0] == -6)
                        {
                            this.specialKeys.add(localKeyboardKey);
                        }
                       
                        localKeyboardRow.keys.add(localKeyboardKey);
                        continue;
                    }
                    
                    if (!"Keyboard".equals(str))
                        continue;
                    TypedArray localTypedArray = localResources.obtainAttributes(Xml.asAttributeSet(paramXmlResourceParser), R.styleable.Keyboard);
                    this.keyWidth = readDimension(localTypedArray, R.styleable.Keyboard_keyWidth, this.displayWidth, this.displayWidth / 10);
                    this.keyHeight = readDimension(localTypedArray, R.styleable.Keyboard_keyHeight, this.displayHeight, 50);
                    this.leftPadding = readDimension(localTypedArray, R.styleable.Keyboard_horizontalGap, this.displayWidth, 0);
                    this.topPadding = readDimension(localTypedArray, R.styleable.Keyboard_verticalGap, this.displayHeight, 0);
                    // Stored squared, so the later distance checks avoid a square root.
                    this.nearbyThresholdSq = ((int)(keyWidth * keyScale));
                    this.nearbyThresholdSq *= this.nearbyThresholdSq;
                    localTypedArray.recycle();
                }

                if (eventType == XmlPullParser.END_TAG)
                {
                    if (inKey != 0)
                    {
                        x += localKeyboardKey.gap + localKeyboardKey.width;

                        if (x > this.maxWidth)
                        {
                            this.maxWidth = x;
                        }

                        inKey = 0;
                    }
                    else if (inRow != 0)
                    {
                        y += localKeyboardRow.height;
                       
                        y += localKeyboardRow.verticalGap;
                        inRow = 0;
                    }
                }
            }
            while (eventType != XmlPullParser.END_DOCUMENT);
        }
        catch (Exception localException)
        {
            Log.e("MyKeyboard", "Parse error:" + localException);
            localException.printStackTrace();
        }

        // Height excludes the top padding. It includes the final row's vertical gap.
        this.height = (y - this.topPadding);

        Logger.logDebug("MyKeyboard", "TotalHeight " + this.height);
    }

    public final List getKeys()
    {
        return this.keys;
    }

    /**
     * Returns true only when the shift state actually changed. The modifier keys' on flags are set
     * either way.
     */
    public final boolean setShifted(boolean paramBoolean)
    {
        int i = this.modifierKeys.length;
        boolean b = false;
        KeyboardKey[] arrayOfKeyboardKey = this.modifierKeys;

        for (int j = 0; j < i; j++) // j < 2
        {
        	KeyboardKey localKeyboardKey = arrayOfKeyboardKey[j];

            if (localKeyboardKey != null)
            {
                localKeyboardKey.latched = paramBoolean;
            }
        }

        if (this.shifted != paramBoolean)
        {
            b = true;
            this.shifted = paramBoolean;
        }

        return b;
    }

    /**
     * Builds the grid lazily on first use, so the layout must be fully parsed first. A key belongs
     * to a cell if any of the cell's four corners lies within the threshold. Touches outside the
     * keyboard return an empty array.
     */
    public final int[] getNearbyKeys(int paramInt1, int paramInt2)
    {
        if (this.gridCache == null)
        {
            // With maxWidth 720, each cell is 72 px wide. With height 300, each cell is 60 px
            // tall.
            this.gridCellWidth = ((this.maxWidth + 10 - 1) / 10);//ceiling(maxWidth / 10)
            this.gridCellHeight = ((this.height + 5 - 1) / 5);//ceiling(height / 5)
            this.gridCache = new int[50][];
            // Scratch buffer sized for every key. Each cell gets a trimmed copy.
            int[] arrayOfInt = new int[keys.size()];
            int i = this.gridCellWidth * 10;
            int j = this.gridCellHeight * 5;

            for (int k = 0; k < i; k = k + this.gridCellWidth)
            {
                for (int i1 = 0; i1 < j; i1 = i1 + this.gridCellHeight)
                {
                    int i5 = 0;

                    for (int i6 = 0; i6 < keys.size(); i6++)
                    {
                        KeyboardKey localKeyboardKey = (KeyboardKey)keys.get(i6);
                        if ((localKeyboardKey.distanceSquared(k, i1) >= this.nearbyThresholdSq) && (localKeyboardKey.distanceSquared(k + this.gridCellWidth - 1, i1) >= this.nearbyThresholdSq) && (localKeyboardKey.distanceSquared(k + this.gridCellWidth - 1, i1 + this.gridCellHeight - 1) >= this.nearbyThresholdSq) && (localKeyboardKey.distanceSquared(k, i1 + this.gridCellHeight - 1) >= this.nearbyThresholdSq))
                        {
                            continue;
                        }

                        arrayOfInt[(i5++)] = i6;
                    }

                    int[] arrayOfInt1 = new int[i5];
                    System.arraycopy(arrayOfInt, 0, arrayOfInt1, 0, i5);

                    this.gridCache[(i1 / this.gridCellHeight * 10 + k / this.gridCellWidth)] = arrayOfInt1;
                }
            }
        }

        if ((paramInt1 < 0) || (paramInt1 >= this.maxWidth) || (paramInt2 < 0) || (paramInt2 >= this.height))
        {
            return new int[0];
        }

        int k = paramInt2 / this.gridCellHeight * 10 + paramInt1 / this.gridCellWidth;

        // The bounds check above keeps k within 0 to 49. The k < 50 check is only a fallback.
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
