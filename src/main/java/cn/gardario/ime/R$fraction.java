package cn.gardario.ime;

/**
 * Fraction resource IDs under type byte 0x0a. These entries hold key widths as fractions.
 */
public final class R$fraction {
	/**
	 * Large and small T9 key widths sit on adjacent indexes.
	 */
	public static final int t9_key_Width_large = 0x7f0a0000;
	public static final int t9_key_Width_small = 0x7f0a0001;
}
