package cn.gardario.ime;

/**
 * XML resource IDs under type byte 0x05. The keyboard definitions are declared out of numeric
 * order.
 */
public final class R$xml {
	/**
	 * This is the XML fuzz, separate from R$layout.fuzz.
	 */
	public final static int fuzz = 0x7f050000;
	/**
	 * method is index 1.
	 */
	public final static int method = 0x7f050001;
	/**
	 * num_only and phone are 0x02 and 0x03.
	 */
	public final static int num_only = 0x7f050002;
	/**
	 * phone is 0x03, the last entry before preferences.
	 */
	public final static int phone = 0x7f050003;
	/* keyboard definition */

	public final static int preferences = 0x7f050004;
	/**
	 * The qwerty set: cn is 0x05, cn_num 0x06, cn_symbol 0x07, en 0x08, en_num 0x09 and en_symbol
	 * 0x0a.
	 */
	public final static int qwerty_cn = 0x7f050005;
	/**
	 * Its num variant, at 0x06, sorts before it.
	 */
	public final static int qwerty_cn_symbol = 0x7f050007;
	/**
	 * qwerty_cn_num is 0x06.
	 */
	public final static int qwerty_cn_num = 0x7f050006;
	/**
	 * The t9 set: cn is 0x0b, cn_num 0x0c, cn_symbol 0x0d, en 0x0e, en_num 0x0f and en_symbol
	 * 0x10.
	 */
	public final static int t9_cn = 0x7f05000b;
	/**
	 * t9_en is 0x0e.
	 */
	public final static int t9_en = 0x7f05000e;
	/**
	 * qwerty_en is 0x08.
	 */
	public final static int qwerty_en = 0x7f050008;
	/**
	 * qwerty_en_symbol is 0x0a.
	 */
	public final static int qwerty_en_symbol = 0x7f05000a;
	/**
	 * qwerty_en_num is 0x09.
	 */
	public final static int qwerty_en_num = 0x7f050009;
	/**
	 * t9_cn_symbol is 0x0d.
	 */
	public final static int t9_cn_symbol = 0x7f05000d;
	/**
	 * t9_cn_num is 0x0c.
	 */
	public final static int t9_cn_num = 0x7f05000c;
	/**
	 * t9_en_symbol is 0x10, the highest XML index.
	 */
	public final static int t9_en_symbol = 0x7f050010;
	/**
	 * t9_en_num is 0x0f.
	 */
	public final static int t9_en_num = 0x7f05000f;

}
