package cn.gardario.ime;

/**
 * Boolean resource IDs under type byte 0x0c. This class holds one entry.
 */
public final class R$bool {
	public static final int config_swipeDisambiguation = 0x7f0c0000;
}
