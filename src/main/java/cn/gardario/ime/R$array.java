package cn.gardario.ime;

/**
 * Array resource IDs under type byte 0x0e. Code looks them up by this number, so a value must not
 * be changed by hand without the resource table changing with it.
 */
public final class R$array {
	public static final int UMageList = 0x7f0e0000;

	public static final int UMgenderList = 0x7f0e0001;
}
